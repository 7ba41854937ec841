/*
 * Shows one paged welfare category as a list or a two-column grid, with a skeleton placeholder,
 * pull to refresh, load more and a 404 view. initLayout creates the native ad handler, the adapter
 * and the observer on WelfareViewModel's welfare list. Every request goes through queryWelfareList
 * using page, and the observer uses isLoadMore to choose between replacing and appending rows.
 * EventBus events trigger a full redraw, a first-page reload or a single-row collect update.
 * Lifecycle callbacks are forwarded to the adapter so its native ads pause, resume and are
 * destroyed with the fragment.
 */
package com.pritania.core.welfare;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.anythink.nativead.api.ATNative;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritania.BaseFragment;
import com.pritania.R;
import com.pritania.advertisement.AdManage;
import com.pritania.advertisement.FunctionAdType;
import com.pritania.cache.config.SpConfig;
import com.pritania.config.Constant;
import com.pritania.core.login.LoginActivity;
import com.pritania.dialog.LoadingDialog;
import com.pritania.entity.MixProduct;
import com.pritania.event.CollectEvent;
import com.pritania.event.GuideEvent;
import com.pritania.event.HideFirstWelfareSkeletonEvent;
import com.pritania.event.LoginStatusEvent;
import com.pritania.event.WelfareStatusEvent;
import com.pritania.listener.WelfareListener;
import com.pritania.listener.WelfareListenerItem;
import com.pritania.util.CommonUtil;
import com.pritania.util.ConfigStyleHelper;
import com.pritania.util.DpAndPx;
import com.pritania.util.FastClickUtil;
import com.pritania.util.decoration.WelfareDecoration;
import com.pritania.widget.loadmore.DarkLoadMoreView;
import com.sw.basiclib.event.base.EventBusHelper;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WelfareFragment extends BaseFragment {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_404)
    LinearLayout mLl404;
    @BindView(R.id.rv_welfare)
    RecyclerView mRvWelfare;
    @BindView(R.id.v_skeleton)
    View mViewSkeleton;

    private static final String ARG_TYPE_ID = "TypeId";
    private static final String ARG_POSITION = "position";

    /**
     * The category id, sent as "id" in each request. With Constant.HOT_TYPE, load more always ends
     * after one page.
     */
    private int mTypeId;
    /**
     * The pager position, -1 when missing. Position 0 posts the first-skeleton and guide events,
     * and CollectEvent is matched against it.
     */
    private int position;

    private WelfareViewModel mWelfareViewModel;

    /**
     * The page number starts at 1. Load more increments it and reloadFirstPage resets it.
     * isLoadMore tells the observer to append rather than replace.
     */
    private int page = 1;
    private boolean isLoadMore = false;

    private WelfareAdapter mWelfareAdapter;
    private LoadingDialog mLoadingDialog;

    private SkeletonScreen mSkeleton;

    private ClassicsHeader classicsHeader;

    /**
     * Both values are read back in initLayout, where missing keys fall back to 0 and -1.
     */
    public static WelfareFragment newInstance(int typeId, int position) {
        WelfareFragment fragment = new WelfareFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE_ID, typeId);
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    private ATNative atNative;
    @Override
    protected int getLayout() {
        return R.layout.fragment_welfare;
    }

    @Override
    protected void initLayout() {
        // The ad size is three quarters of the screen width, with a height of a third of that.
        // Integer division applies: a width of 1080 gives 810 by 270.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels/4*3;
        int height = width/3;
        atNative = AdManage.getInstance().loadSelfRenderXXL(requireActivity(), width, height, FunctionAdType.SELF_FLOW_WELFARE);

        mTypeId = getArguments().getInt(ARG_TYPE_ID, 0);
        position = getArguments().getInt(ARG_POSITION, -1);
        EventBusHelper.register(this);
        // The skeleton is shown before any data arrives. The observer hides it on the first
        // response, whether or not that response succeeds.
        showSkeletonScreen();
        mLoadingDialog = new LoadingDialog(getContext());
        mWelfareViewModel = new ViewModelProvider(this).get(WelfareViewModel.class);
        int layoutId;
        if (ConfigStyleHelper.useVerticalStyle() || ConfigStyleHelper.useVerticalAndTurkeyStyle()) {
            layoutId = R.layout.item_welfare_vertical;
        } else {
            layoutId = R.layout.item_welfare;
        }

        // Passing false keeps the collect icon visible on every product row.
        mWelfareAdapter = new WelfareAdapter(layoutId, false);
        mWelfareAdapter.setNativeAdHandler(atNative);
        initResponseListener();

        // The vertical styles use a single-column list with 12dp by 9dp padding. Otherwise a
        // two-column grid with 5dp side padding and WelfareDecoration is used.
        if (ConfigStyleHelper.useVerticalStyle() || ConfigStyleHelper.useVerticalAndTurkeyStyle()) {
            mRvWelfare.setLayoutManager(new LinearLayoutManager(getContext()));
            int horizontalPadding = DpAndPx.dip2px(requireContext(), 12f);
            int verticalPadding = DpAndPx.dip2px(requireContext(), 9f);
            mRvWelfare.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        } else {
            mRvWelfare.setLayoutManager(new GridLayoutManager(getContext(), 2));
            int horizontalPadding = DpAndPx.dip2px(requireContext(), 5f);
            mRvWelfare.setPadding(horizontalPadding, 0, horizontalPadding, 0);
            mRvWelfare.addItemDecoration(new WelfareDecoration());
        }

        mRvWelfare.setAdapter(mWelfareAdapter);
        // Taps on the collect and exchange icons go to WelfareListenerItem; taps on the row go to
        // WelfareListener with this pager position.
        mWelfareAdapter.addChildClickViewIds(R.id.iv_collect, R.id.tv_exchange);
        mWelfareAdapter.setOnItemChildClickListener(new WelfareListenerItem(getActivity()));
        mWelfareAdapter.setOnItemClickListener(new WelfareListener(getActivity(), position));

        mRefreshLayout.setOnRefreshListener(refreshLayout -> reloadFirstPage());

        // page is incremented before the query so the request asks for the next page, and the flag
        // makes the observer append.
        mWelfareAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page += 1;
            isLoadMore = true;
            queryWelfareList();
        });
        mWelfareAdapter.getLoadMoreModule().setLoadMoreView(new DarkLoadMoreView());


        classicsHeader = new ClassicsHeader(requireContext());
        classicsHeader.setAccentColor(getResources().getColor(R.color.text_color_blue));
        mRefreshLayout.setRefreshHeader(classicsHeader);
    }

    private void hideSkeletonScreen() {
        if (mSkeleton != null) {
            mSkeleton.hide();
        }
    }

    /**
     * The previous skeleton is hidden first so only one is bound to mViewSkeleton at a time.
     */
    private void showSkeletonScreen() {
        hideSkeletonScreen();
        int layoutId;
        if (ConfigStyleHelper.useVerticalStyle() || ConfigStyleHelper.useVerticalAndTurkeyStyle()) {
            layoutId = R.layout.skeleton_welfare_vertical;
        } else {
            layoutId = R.layout.skeleton_welfare;
        }
        mSkeleton = Skeleton.bind(mViewSkeleton).load(layoutId).shimmer(false).show();
    }

    /**
     * FastClickUtil drops repeated taps on the same view id. Reload queries the current page and
     * isLoadMore as they are, without resetting them.
     */
    @OnClick(R.id.tv_reload)
    public void onclick(final View view) {
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }

        switch (view.getId()) {

            case R.id.tv_reload:
                if (mLoadingDialog != null) {
                    mLoadingDialog.show();
                }
                queryWelfareList();
                break;
            default:
                break;
        }

    }

    /**
     * Ensures HideFirstWelfareSkeletonEvent is posted once per fragment, and only from position 0.
     */
    private boolean isPostHideFirstWelfareSkeletonEvent = false;
    private void initResponseListener() {
        // A null list counts as a failure. A non-null list, even an empty one, hides the 404 view
        // and is wrapped by CommonUtil.wrapMixDataList before it replaces or extends the adapter
        // data.
        mWelfareViewModel.getWelfareList().observe(this, productList -> {
            hideSkeletonScreen();
            if (!isPostHideFirstWelfareSkeletonEvent) {
                if (position == 0) {
                    EventBusHelper.post(new HideFirstWelfareSkeletonEvent());
                    isPostHideFirstWelfareSkeletonEvent = true;
                }
            }

            if (mLoadingDialog != null) {
                mLoadingDialog.cancel();
            }

            if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                mRefreshLayout.finishRefresh();
            }

            if (productList != null) {
                //隐藏
                try {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        if (mLl404 != null) {
                            mLl404.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                List<MixProduct> welfareList = CommonUtil.wrapMixDataList(productList);
                if (!isLoadMore) {

                    // Only on a first-page load at position 0: the first product's pid becomes the
                    // skin when none is saved (-1) and its imgs are empty. A GuideEvent carries
                    // its amount cast to int.
                    if (position == 0 && !productList.isEmpty()) {
                        // 记录第一个welfare id
                        if (SpConfig.getSkinPid() == -1 && TextUtils.isEmpty(productList.get(0).getImgs())) {
                            //默认皮肤 - 就第一个福利
                            SpConfig.saveSkinPid(productList.get(0).getPid());
                        }

                        EventBusHelper.post(new GuideEvent((int) (productList.get(0).getAmount())));
                    }

                    mWelfareAdapter.setList(welfareList);
                } else {
                    mWelfareAdapter.addData(welfareList);
                }

                // 20 matches the page size requested. The raw product count is checked, not the
                // wrapped list, so 13 products ends loading while 20 allows another page.
                if (mTypeId != Constant.HOT_TYPE) {
                    if (productList.size() < 20) {
                        mWelfareAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        mWelfareAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    mWelfareAdapter.getLoadMoreModule().loadMoreEnd();
                }
            } else {
                // The 404 view appears only when the adapter holds no rows, so content that is
                // already loaded stays visible after a failed load more or refresh.
                mWelfareAdapter.getLoadMoreModule().loadMoreEnd();
                try {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        if (mLl404 != null && (mWelfareAdapter == null || mWelfareAdapter.getData() == null || mWelfareAdapter.getData().size() == 0)) {
                            mLl404.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * All values are sent as strings. The pageSize of "20" must stay equal to the 20 checked in
     * the observer.
     */
    private void queryWelfareList() {
        final HashMap<String, Object> params = new HashMap<>();
        params.put("id", String.valueOf(mTypeId));
        params.put("page", String.valueOf(page));
        params.put("pageSize", "20");
        mWelfareViewModel.queryWelfareList(params);
    }

    /**
     * A full redraw, so each row recomputes its exchange icon, badge and collect mark from the
     * current data and score.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWelfareStatusEvent(final WelfareStatusEvent event) {
        mWelfareAdapter.notifyDataSetChanged();
    }

    private void guide() {
        //do nothing
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatusEvent(LoginStatusEvent event) {
        // As a pull to refresh does, so the cards show the user's coins and collect marks.
        reloadFirstPage();
    }

    /**
     * Resetting both fields makes the response replace the list rather than append to it.
     */
    private void reloadFirstPage() {
        page = 1;
        isLoadMore = false;
        queryWelfareList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuideEvent(GuideEvent event) {
        if (position == 0) {
            guide();
        }
    }

    /**
     * Only the fragment at the event's pager position reacts. The event's position must index into
     * the adapter data. The iv_collect payload makes the adapter redraw only the collect icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectEvent(CollectEvent event) {
        if (position == event.getPagerPosition()) {
            mWelfareAdapter.getData().get(event.getPosition()).setCollect(event.isCollect());
            mWelfareAdapter.notifyItemChanged(event.getPosition(), R.id.iv_collect);
        }
    }

    /**
     * Unregisters first, so no events reach the adapter while its ads are destroyed.
     */
    @Override
    public void onDestroy() {
        EventBusHelper.unregister(this);
        super.onDestroy();
        if (mWelfareAdapter != null) {
            mWelfareAdapter.onDestroy();
        }
    }

    /**
     * A successful login posts LoginStatusEvent, which reloads the first page through
     * onLoginStatusEvent.
     */
    private void showLoginDialog() {
        LoginActivity.start(getActivity(), () -> EventBusHelper.post(new LoginStatusEvent(true)));
    }

    /**
     * An empty adapter triggers a query on every resume, which covers the first display and
     * earlier failed loads. Ads are resumed after super.onResume.
     */
    @Override
    public void onResume() {
        if (mWelfareAdapter != null) {
            if (mWelfareAdapter.getData() == null || mWelfareAdapter.getData().size() == 0) {
                queryWelfareList();
            }
        }
        super.onResume();

        if (mWelfareAdapter != null) {
            mWelfareAdapter.onResume();
        }
    }

    @Override
    public void onPause() {
        // Pauses every ad the adapter's items hold once the fragment itself is paused.
        super.onPause();
        if (mWelfareAdapter != null) {
            mWelfareAdapter.onPause();
        }
    }
}
