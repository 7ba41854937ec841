/*
 * Shows a two-tab record screen. Each tab is backed by a CardComposeRecordFragment that receives
 * its one-based tab index as a string, and the tabs are paged through a ViewPager linked to the
 * TabLayout. Banner and interstitial ads are requested only when AdConfig.OPEN_AD is on, and both
 * toolbar back and system back return RESULT_CODE_AD.
 */
package com.pritania.core.card_compose.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.pritania.BaseActivity;
import com.pritania.BaseFragment;
import com.pritania.R;
import com.pritania.advertisement.AdManage;
import com.pritania.advertisement.FunctionAdType;
import com.pritania.config.Constant;
import com.pritania.core.card_compose.adpater.CardComposeRecordTypePagerAdapter;
import com.pritania.core.card_compose.fragement.CardComposeRecordFragment;
import com.pritania.listener.OnFastClickListener;
import com.sw.basiclib.advertisement.config.AdConfig;

import java.util.ArrayList;
import java.util.List;

public class CardComposeRecordActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.fl_ad)
    FrameLayout mFlAd;
    @BindView(R.id.vpPic)
    ViewPager vpPic;

    private CardComposeRecordTypePagerAdapter typePagerAdapter;
    private List<String> list = new ArrayList<>();
    private List<BaseFragment> baseFragments = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_card_compose_record;
    }

    @Override
    protected void initLayout() {
        mToolbar.setNavigationOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View view) {
                setResult(Constant.RESULT_CODE_AD);
                finish();
            }
        });
        mTvTitleName.setText("奖品记录");
        initTab();
        // banner广告
        if (AdConfig.OPEN_AD) {
            // The banner goes into mFlAd at the small banner height; no listener is passed for
            // either ad.
            AdManage.getInstance().showBannerAd(this, FunctionAdType.BANNER_CARD_COMPOSE_RECORD, mFlAd, AdManage.BANNER_SMALL_HEIGHT, null);
            AdManage.getInstance().showInsertAd(this, FunctionAdType.INSERT_CARD_COMPOSE_RECORD, null);
        }
    }

    private void initTab() {
        // The titles set the page count, because the loop below adds one fragment per title.
        list.add("合成中");
        list.add("待领取");
        typePagerAdapter = new CardComposeRecordTypePagerAdapter(getSupportFragmentManager(), list, baseFragments);
        vpPic.setAdapter(typePagerAdapter);
        mTabLayout.setupWithViewPager(vpPic);
        // With two pages, a limit of 2 keeps both fragments alive while switching tabs.
        vpPic.setOffscreenPageLimit(2);
        vpPic.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Fragments are added after the adapter is set, into the same list passed to its
        // constructor; page i gets argument i + 1, so the arguments are "1" and "2" in tab order.
        for (int i = 0; i < list.size(); i++) {
            baseFragments.add(CardComposeRecordFragment.newInstance(String.valueOf(i + 1)));
        }
    }

    @Override
    public void onBackPressed() {
        setResult(Constant.RESULT_CODE_AD);
        super.onBackPressed();
    }
}
