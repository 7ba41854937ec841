/*
 * Runs a two-level picker. A list of difficulties is shown first; choosing one shows a
 * three-column grid of levels inside it. Which mode is showing is recorded only in the visibility
 * of img_jibie and difficultyHint, and the back button reads it to decide between returning to the
 * list and finishing. Progress comes from UserInfo and level totals from
 * RoadValuesUtil.roadValuesList. Results from the next screen either reopen a difficulty, return
 * to the list or pass code 100 back up. An event bus event also closes the screen.
 */
package com.pritania.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.adapter.LevelAdapter;
import com.pritania.adapter.LevelDetailAdapter;
import com.pritania.advertisement.AdManage;
import com.pritania.advertisement.FunctionAdType;
import com.pritania.cache.user.UserInfo;
import com.pritania.event.PassOneLineDataEvent;
import com.pritania.game.Util.RoadValuesUtil;
import com.pritania.util.FastClickUtil;
import com.sw.basiclib.event.base.EventBusHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectLevelActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_jibie)
    ImageView img_jibie;
    @BindView(R.id.difficultyHint)
    TextView difficultyHint;
    @BindView(R.id.fl_ad)
    FrameLayout mFlAd;
    LevelAdapter levelAdapter;
    LevelDetailAdapter levelDetailAdapter;

    @Override
    protected int getLayout() {
        return R.layout.layout_difficulty;
    }

    @Override
    protected void initLayout() {
        //注册eventBus
        EventBusHelper.register(this);
        // Opens in list mode from the stored difficulty, and then a small banner ad is shown in
        // mFlAd.
        selectLevel(UserInfo.getGameLevel());
        AdManage.getInstance().showBannerAd(this, FunctionAdType.BANNER_ONE_LINE_SELECT_LEVEL, mFlAd, AdManage.BANNER_SMALL_HEIGHT, null);
    }

    /**
     * Entry point for picking a difficulty. It reads the stored progress for that difficulty code
     * and switches to the grid.
     */
    public void onLevelSelect(int code) {
        int level = UserInfo.getGameLevelDetail(code);
        selectLevelDetail(code, level);
    }

    @OnClick({R.id.returnButton})
    public void onclick(View view) {
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.returnButton:
                // A visible difficulty hint means the grid is showing, so Back returns to the list
                // and reloads progress. Only list mode finishes the activity.
                if (difficultyHint.getVisibility() == View.VISIBLE) {
                    //难度选择界面 点击返回
                    selectLevel(UserInfo.getGameLevel());
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * Each switch installs a new layout manager and adapter, replacing the previous ones instead
     * of reusing them.
     */
    private void selectLevel(int code) {
        img_jibie.setVisibility(View.VISIBLE);
        difficultyHint.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The stored zero-based difficulty becomes a count by adding one, e.g. 2 gives 3. The
        // total is the number of entries in roadValuesList.
        final LevelAdapter levelAdapter = new LevelAdapter(this, code + 1, RoadValuesUtil.roadValuesList.size());
        this.levelAdapter = levelAdapter;
        recyclerView.setAdapter(levelAdapter);
    }

    private void selectLevelDetail(int code, int level) {
        img_jibie.setVisibility(View.GONE);
        difficultyHint.setVisibility(View.VISIBLE);
        // The heading shows the difficulty one-based, so code 0 reads as difficulty 1.
        difficultyHint.setText(String.format("难度%d", code + 1));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // level + 1 likewise becomes a count. The total is the level count of the difficulty shown.
        final LevelDetailAdapter detailAdapter = new LevelDetailAdapter(this, code, level + 1, RoadValuesUtil.roadValuesList.get(code).size());
        this.levelDetailAdapter = detailAdapter;
        recyclerView.setAdapter(detailAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 reopens the grid of the difficulty named by the "level" extra, defaulting to 0.
        // Code 2 goes back to the list, and 100 is passed on to this screen's caller before
        // finishing. Other codes change nothing.
        if (resultCode == 1) {
            int level = data.getIntExtra("level", 0);
            selectLevelDetail(level, UserInfo.getGameLevelDetail(level));
            difficultyHint.setText(String.format("难度%d", level + 1));
        } else if (resultCode == 2) {
            selectLevel(UserInfo.getGameLevel());
        } else if (resultCode == 100) {
            setResult(100);
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops any further bus events from reaching this
        // screen while it is torn down.
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPassOneLineDataEvent(PassOneLineDataEvent event) {
        //收到事件后关闭该页面
        finish();
    }
}
