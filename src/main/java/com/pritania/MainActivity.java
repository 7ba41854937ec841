/*
 * initLayout builds the home screen: a tab pager of welfare lists and a row of buttons that open
 * the other screens. Most buttons start their screen for a result with request code 0. The answer
 * and wish buttons first pass through afterLogin. onActivityResult then looks only at the result
 * code.
 */
package com.pritania;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pritania.activity.ActiveStrategyActivity;
import com.pritania.activity.AnswerActivity;
import com.pritania.activity.SearchActivity;
import com.pritania.activity.SelectLevelActivity;
import com.pritania.advertisement.AdManage;
import com.pritania.advertisement.FunctionAdType;
import com.pritania.config.Constant;
import com.pritania.core.card_compose.activity.CardComposeActivity;
import com.pritania.core.card_compose.activity.CardComposeRecordActivity;
import com.pritania.core.login.LoginActivity;
import com.pritania.core.welfare.WelfareFragment;
import com.pritania.core.wish_list.EditWishActivity;
import com.pritania.plugs.SimpleListener;
import com.sw.basiclib.cache.user.SpUser;

/**
 * Home screen: the welfare pages (the hot type first) and an entry to each screen. A screen that comes back with
 * RESULT_CODE_AD brings the main interstitial.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initLayout() {
        // The two arrays are read as parallel lists: page i shows titles[i] and loads type
        // typeIds[i]. welfare_type_titles sets the page count, so welfare_type_ids needs at least
        // as many entries.
        String[] titles = getResources().getStringArray(R.array.welfare_type_titles);
        int[] typeIds = getResources().getIntArray(R.array.welfare_type_ids);
        ViewPager viewPager = findViewById(R.id.vp_welfare);
        // With this behavior only the page on screen is resumed; the pages beside it stay started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return WelfareFragment.newInstance(typeIds[position], position);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.tab_welfare)).setupWithViewPager(viewPager);

        open(R.id.btn_search, SearchActivity.class);
        // The answer screen is started for a result with request code 0, like the screens wired by
        // open, so its result code reaches onActivityResult.
        findViewById(R.id.btn_answer).setOnClickListener(v -> afterLogin(() -> startActivityForResult(new Intent(this, AnswerActivity.class), 0)));
        open(R.id.btn_level, SelectLevelActivity.class);
        open(R.id.btn_card_compose, CardComposeActivity.class);
        open(R.id.btn_card_record, CardComposeRecordActivity.class);
        open(R.id.btn_active_strategy, ActiveStrategyActivity.class);
        findViewById(R.id.btn_wish).setOnClickListener(v -> afterLogin(() -> EditWishActivity.start(this, "")));
    }

    /** Opens a screen that needs a user at once, or through LoginActivity once the login is done. */
    private void afterLogin(SimpleListener entry) {
        if (SpUser.checkLogin()) {
            entry.onListen();
        } else {
            LoginActivity.start(this, entry);
        }
    }

    /**
     * Wires one button to start its screen for a result with request code 0; that request code is
     * never checked later.
     */
    private void open(int buttonId, Class<?> screen) {
        findViewById(buttonId).setOnClickListener((View v) -> startActivityForResult(new Intent(this, screen), 0));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code passes here: a result of RESULT_CODE_AD from any screen started above
        // shows the interstitial, with no listener for its outcome.
        if (resultCode == Constant.RESULT_CODE_AD) {
            AdManage.getInstance().showInsertAd(this, FunctionAdType.INSERT_MAIN, null);
        }
    }
}
