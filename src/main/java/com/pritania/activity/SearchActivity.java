/*
 * Runs the welfare search screen. Before a query it shows saved-history chips, hot-keyword chips
 * fetched from the server and an info-flow ad. After a query it swaps these for a result list. The
 * Enter key, the search button and every chip all call search(), which saves the keyword, rebuilds
 * the history chips and posts the request; a non-empty successful response fills the shared
 * WelfareAdapter and calls setListVisible(true). setListVisible switches between the suggestion
 * panel and the list. hasSearchBefore is recomputed whenever either chip set changes and decides
 * whether Back first leaves the results or closes the screen.
 */
package com.pritania.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.anythink.nativead.api.ATNative;
import com.gongwen.marqueen.util.Util;
import com.silas.umeng.statistics.StatisticsHelper;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.advertisement.AdManage;
import com.pritania.advertisement.FunctionAdType;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.cache.search.SpSearch;
import com.pritania.config.ConfigManager;
import com.pritania.config.Constant;
import com.pritania.core.welfare.WelfareAdapter;
import com.pritania.dialog.LoadingDialog;
import com.pritania.entity.MixProduct;
import com.pritania.entity.Product;
import com.pritania.event.GetActiveEvent;
import com.pritania.http.HttpAPI;
import com.pritania.http.MyHttpUtil;
import com.pritania.listener.OnFastClickListener;
import com.pritania.listener.SearchWelfareListener;
import com.pritania.model.SearchModel;
import com.pritania.model.bean.SearchHotData;
import com.pritania.plugs.Callable;
import com.pritania.util.CommonUtil;
import com.pritania.util.ConfigStyleHelper;
import com.pritania.util.DpAndPx;
import com.pritania.util.FastClickUtil;
import com.pritania.util.SoftKeyboardUtil;
import com.pritania.util.ToastUtil;
import com.pritania.util.decoration.WelfareDecoration;
import com.pritania.widget.MyFlowLayout;
import com.sw.basiclib.event.base.EventBusHelper;
import com.sw.basiclib.http.ClassCallBack;
import com.sw.basiclib.http.Result2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity extends BaseActivity {

    /**
     * True when at least one history or hot chip exists, so a suggestion page is worth returning
     * to. onBackPressed reads it to choose between closing and going back from results to
     * suggestions.
     */
    private boolean hasSearchBefore;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.fl_ad)
    FrameLayout mFlAd;
    @BindView(R.id.hot_flow_layout)
    MyFlowLayout hotFlowLayout;
    @BindView(R.id.sv_search_before_layout)
    View searchBeforeLayout;

    @BindView(R.id.cl_history_layout)
    View historyLayout;
    @BindView(R.id.search_history_flow_layout)
    MyFlowLayout historyFlowLayout;

    /**
     * Holds the result rows. It is created once in initLayout and refilled by each successful
     * search through setNewData.
     */
    private WelfareAdapter mAdapter;
    private LoadingDialog mLoadingDialog;
    /**
     * Native ad loader built in initLayout and handed to the adapter, which renders ads among the
     * result rows with it.
     */
    private ATNative atNative;

    @Override
    protected int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void initLayout() {
        //注册eventBus
        EventBusHelper.register(this);
        mLoadingDialog = new LoadingDialog(this);

        // The ad is sized to the full screen width and a quarter of that as height, e.g. 1080 px
        // wide gives 1080 x 270.
        int adWidth = getResources().getDisplayMetrics().widthPixels;
        int adHeight = getResources().getDisplayMetrics().widthPixels / 4;
        atNative = AdManage.getInstance().loadSelfRenderXXL(this, adWidth, adHeight, FunctionAdType.SELF_FLOW_WELFARE);

        int topPadding = DpAndPx.dip2px(this, 10f);

        int itemLayoutId;
        // The vertical styles use a single-column list with 12dp side padding. Otherwise a
        // two-column grid with WelfareDecoration is used and only the 10dp top padding applies, so
        // the item layout must match the chosen manager.
        if (ConfigStyleHelper.useVerticalStyle() || ConfigStyleHelper.useVerticalAndTurkeyStyle()) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            int leftRightPadding = DpAndPx.dip2px(this, 12f);
            recyclerView.setPadding(leftRightPadding, topPadding, leftRightPadding, 0);
            itemLayoutId = R.layout.item_welfare_vertical;
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            recyclerView.setPadding(0, topPadding, 0, 0);
            recyclerView.addItemDecoration(new WelfareDecoration());
            itemLayoutId = R.layout.item_welfare;
        }

        mAdapter = new WelfareAdapter(itemLayoutId, true);
        mAdapter.setNativeAdHandler(atNative);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SearchWelfareListener(this));

        // Only a non-null Enter ACTION_DOWN event triggers a search and is consumed. IME actions
        // that arrive with a null event, and the matching key-up, return false and fall through to
        // default handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            //    确认键已按下，并且是按下事件，返回true
            if (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
                search(etSearch.getText().toString().trim());
                return true;
            }
            return false;
        });

        // History is drawn synchronously from local storage. Hot keywords arrive later in a
        // callback, and both paths call setShowBefore so hasSearchBefore reflects whichever
        // finished last.
        initHistoryUI();

        hotFlowLayout.setMaxLine(2);
        getSearchHotData();
        AdManage.getInstance().showAreaLimitInsert(this, FunctionAdType.INSERT_LIMIT_SEARCH);
    }

    /**
     * Clears and rebuilds every history chip from the stored list, hiding the whole history block
     * when the list is empty. It is called again after each search and after clearing, so chips
     * never duplicate.
     */
    private void initHistoryUI() {
        List<String> historyList = SpSearch.getSearchHistoryList();
        historyFlowLayout.removeAllViews();
        if (Util.isEmpty(historyList)) {
            historyLayout.setVisibility(View.GONE);
        } else {
            historyLayout.setVisibility(View.VISIBLE);
            for (String keyword : historyList) {
                View view = getHistoryFlowItem(keyword);
                historyFlowLayout.addView(view);
            }
        }
        setShowBefore();
    }

    private void getSearchHotData() {
        SearchModel.getInstance().getSearchHotList(new Callable<SearchHotData>() {
            @Override
            public void call(SearchHotData data) {
                // A null result or an empty keyword list leaves the panels untouched and does not
                // recompute hasSearchBefore.
                if (data == null) {
                    return;
                }
                if (data.getList() != null && data.getList().size() != 0) {
                    for (String keyword : data.getList()) {
                        // Blank keywords are skipped, so a list of only blanks adds no chips. That
                        // leaves the child count at zero and takes the setListVisible(true) branch
                        // below.
                        if (!TextUtils.isEmpty(keyword)) {
                            View view = getHotFlowItem(keyword);
                            hotFlowLayout.addView(view);
                        }
                    }
                    if (hotFlowLayout.getChildCount() == 0) {
                        setListVisible(true);
                    } else {
                        setListVisible(false);
                    }
                    setShowBefore();
                }
            }
        });
    }

    private void setShowBefore() {
        // Either chip layout having children is enough. For example, no history but three hot
        // chips still sets the flag to true.
        if (hotFlowLayout.getChildCount() == 0 && historyFlowLayout.getChildCount() == 0) {
            hasSearchBefore = false;
        } else {
            hasSearchBefore = true;
        }
    }

    /**
     * Each call with false re-runs InfoFlowAdHelper.initAd on mFlAd, so returning from results to
     * suggestions loads the ad again.
     */
    private void setListVisible(boolean isVisible) {
        //如果显示列表，就需要隐藏推荐页面 && 广告位
        if (isVisible) {
            searchBeforeLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            mFlAd.setVisibility(View.GONE);
        } else {
            //显示热搜页面
            searchBeforeLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

            //搜索页信息流(94)
            mFlAd.setVisibility(View.VISIBLE);
            InfoFlowAdHelper.initAd(this, FunctionAdType.FLOW_INFO_SEARCH, mFlAd);
        }
    }

    private View getHotFlowItem(String keyword) {
        // The chip is inflated without a parent and then added to a flow layout by the caller. A
        // chip tap copies the keyword into the box, moves the cursor to its end and searches it.
        View view = getLayoutInflater().inflate(R.layout.item_search_flow, null, false);
        TextView tvTag = view.findViewById(R.id.tv_tag_text);
        tvTag.setText(keyword);
        tvTag.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View view) {
                etSearch.setText(keyword);
                etSearch.setSelection(keyword.length());
                search(keyword);
            }
        });
        return view;
    }

    private View getHistoryFlowItem(String keyword) {
        View view = getLayoutInflater().inflate(R.layout.item_search_flow, null, false);
        TextView tvTag = view.findViewById(R.id.tv_tag_text);
        tvTag.setText(keyword);
        tvTag.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View view) {
                etSearch.setText(keyword);
                etSearch.setSelection(keyword.length());
                search(keyword);
            }
        });
        return view;
    }

    private void search(String key) {
        // An empty or blank query (callers trim first) shows a toast and stops before history is
        // saved or a request is sent.
        if (TextUtils.isEmpty(key)) {
            ToastUtil.show("请输入想要搜索的福利");
            return;
        }

        //缓存搜索历史记录
        SpSearch.saveSearchHistory(key);
        // Rebuilding here moves the new keyword into the visible history at once, and it makes
        // hasSearchBefore true from then on.
        initHistoryUI();
        
        StatisticsHelper.onEvent(this, "search", key);
        mLoadingDialog.show();
        Map<String, String> params = new HashMap<>();

        String url = HttpAPI.URL_SEARCH;
        // The keyword is URL-encoded and appended after URL_SEARCH, so that constant must end where
        // the keyword value begins. appId follows as a further query parameter.
        url += Uri.encode(key);
        // For example, the keyword "red tea" becomes "red%20tea" followed by "&appId=" and the
        // platform id. The params map stays empty, so everything travels in the URL.
        url += "&appId=" + ConfigManager.getInstance().getPLATFORM_ID();

        MyHttpUtil
                .postPromisus(url, params).execute(new ClassCallBack<Result2<List<Product>>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mLoadingDialog.cancel();
                ToastUtil.show("没搜到相关福利，要不换个姿势再试试看~");
            }

            @Override
            public void onResponse(Result2<List<Product>> result, int id) {
                mLoadingDialog.cancel();
                try {
                    // Anything other than code 1 with a non-empty list counts as "nothing found":
                    // a toast is shown and the current view is kept.
                    if (null == result || result.getCode() != 1 || result.getData() == null || result.getData().size() == 0) {
                        ToastUtil.show("没搜到相关福利，要不换个姿势再试试看~");
                        return;
                    }
                    if (result.getData().size() != 0) {
                        // The products are wrapped into MixProduct rows before they replace the
                        // adapter's data. The keyboard is then hidden and the list is shown.
                        List<MixProduct> dataList = CommonUtil.wrapMixDataList(result.getData());
                        mAdapter.setNewData(dataList);
                        SoftKeyboardUtil.hideSoftKeyboard(SearchActivity.this);
                        setListVisible(true);
                    } else {
                        ToastUtil.show("没搜到相关福利，要不换个姿势再试试看~");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_search_history_delete, R.id.tv_search})
    public void onclick(View view) {
        // Search and clear-history are debounced per view id through FastClickUtil. Back is not.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_search:
                if (FastClickUtil.isFastClick(view.getId())) {
                    return;
                }
                search(etSearch.getText().toString().trim());
                break;
            case R.id.iv_search_history_delete:
                if (FastClickUtil.isFastClick(view.getId())) {
                    return;
                }
                //清除历史记录
                SpSearch.clearSearchHistory();
                initHistoryUI();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The result code is set before either branch, so the caller receives it whether this
        // press closes the screen or only leaves the results.
        setResult(Constant.RESULT_CODE_AD);
        if (!hasSearchBefore) {
            super.onBackPressed();
            return;
        }
        //返回顺序step1、搜索结果页返回热搜页面   step2、热搜页面finish
        if (recyclerView.getVisibility() == View.VISIBLE) {
            etSearch.setText("");
            setListVisible(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //隐藏键盘
        SoftKeyboardUtil.hideSoftKeyboard(this);
        // Null checks cover lifecycle calls that arrive before initLayout has created the adapter.
        // Pause, resume and destroy are forwarded so the adapter can manage its own content.
        if (mAdapter != null) {
            mAdapter.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (mAdapter != null) {
            mAdapter.onResume();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetActiveEvent(GetActiveEvent event) {
        //收到活跃事件后关闭页面
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //解绑eventBus
        EventBusHelper.unregister(this);
        if (mAdapter != null) {
            mAdapter.onDestroy();
        }
    }
}
