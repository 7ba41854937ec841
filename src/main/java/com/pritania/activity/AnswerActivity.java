/*
 * Quiz hub that shows the user's avatar, coins and answer energy, spends one energy to open
 * AnswerDetailActivity for one of three categories, and offers a dialog to refill energy by reward
 * video or by paying 500 coins. Energy is read and changed only through UserInfo, keyed by the
 * logged-in uid, and is re-read at every check rather than cached. refreshUserData redraws after
 * each change and on resume. Both back routes set Constant.RESULT_CODE_AD before closing.
 */
package com.pritania.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.silas.umeng.statistics.StatisticsHelper;
import com.pritania.BaseActivity;
import com.pritania.MyApplication;
import com.pritania.R;
import com.pritania.advertisement.AdManage;
import com.pritania.advertisement.FunctionAdType;
import com.pritania.cache.user.UserInfo;
import com.pritania.common.ScoreManager;
import com.pritania.config.Constant;
import com.pritania.dialog.EnergyDialog;
import com.pritania.entity.ScoreBean;
import com.pritania.model.ScoreModel;
import com.pritania.util.DialogUtil;
import com.pritania.util.FastClickUtil;
import com.pritania.util.ImageUtils;
import com.pritania.util.MediaPlayerUtil;
import com.pritania.util.ToastUtil;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.cache.score.SpScore;
import com.sw.basiclib.cache.user.SpUser;

public class AnswerActivity extends BaseActivity {
    @BindView(R.id.tv_rule)
    TextView tvRule;

    @Override
    protected void initLayout() {
        tvRule.setText("1.每日金币轻松拿 5000 + ；\n" +
                "2.体力闪电用于答题，每次答题扣除一个体力闪电；当体力值不足时，每 15 分钟会增加一个体力闪电；\n" +
                "3.用户每答对1题，则获得奖励金币，全部答对，可领取惊喜奖励，观看广告获得金币随机翻倍；\n" +
                "4.活动最终解释权归本公司所有。");
        refreshUserData();

        // Insert and banner ads load only when AdConfig.OPEN_AD is on; the banner fills mFlAd at
        // AdManage.BANNER_SMALL_HEIGHT.
        if (AdConfig.OPEN_AD) {
            AdManage.getInstance().showInsertAd(this, FunctionAdType.INSERT_ANSWER, null);
            AdManage.getInstance().showBannerAd(this, FunctionAdType.BANNER_ANSWER, mFlAd, AdManage.BANNER_SMALL_HEIGHT, null);
        }
    }

    @BindView(R.id.free_answer_iv_head)
    ImageView free_answer_iv_head;
    @BindView(R.id.free_answer_tv_gold)
    TextView free_answer_tv_gold;

    @BindView(R.id.tv_active)
    TextView tv_active;

    @BindView(R.id.fl_ad)
    FrameLayout mFlAd;

    /**
     * Redraws the header from stored data, and only when a user is logged in. Each view is
     * null-checked because unbind clears the fields and reward callbacks can call this later.
     */
    private void refreshUserData() {
        if (SpUser.checkLogin()) {
            if (free_answer_iv_head != null) {
                ImageUtils.loadRound(free_answer_iv_head, SpUser.getUserInfo().getIconUrl());
            }
            if (free_answer_tv_gold != null) {
                free_answer_tv_gold.setText("金币：" + SpScore.getNoZeroScoreStr());
            }
            if (tv_active != null) {
                // Shows energy against a fixed cap of 5, so 3 stored energy reads 3/5. The same 5
                // is the limit checked in onCoin.
                tv_active.setText(String.format("%d/5", UserInfo.getAnswerEnergy(SpUser.getUserInfo().getUid())));
            }
        }
    }

    /**
     * All five bound views land here and are told apart by id. A tap flagged by
     * FastClickUtil.isFastClick returns before any energy is read or spent.
     */
    @OnClick({R.id.tv_brain_storming, R.id.tv_literature, R.id.tv_mobile_game, R.id.iv_back, R.id.tv_active})
    public void onclick(View view) {
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                setResult(Constant.RESULT_CODE_AD);
                finish();
                break;

            case R.id.tv_active:
                showGetEnergyDialog();
                break;

            case R.id.tv_mobile_game:
                // Zero or negative energy opens the refill dialog instead of a quiz. Otherwise one
                // energy is subtracted before the quiz starts, so the count already reflects it
                // when onResume redraws. The three category buttons differ only in the type extra:
                // 2, 3 or 4.
                if (UserInfo.getAnswerEnergy(SpUser.getUserInfo().getUid()) <= 0) {
                    showGetEnergyDialog();
                    return;
                }
                UserInfo.subAnswerEnergy(SpUser.getUserInfo().getUid());
                startActivity(new Intent(AnswerActivity.this, AnswerDetailActivity.class)
                        .putExtra("type", 2));
                break;

            case R.id.tv_literature:
                if (UserInfo.getAnswerEnergy(SpUser.getUserInfo().getUid()) <= 0) {
                    showGetEnergyDialog();
                    return;
                }
                UserInfo.subAnswerEnergy(SpUser.getUserInfo().getUid());
                startActivity(new Intent(AnswerActivity.this, AnswerDetailActivity.class)
                        .putExtra("type", 3));
                break;

            case R.id.tv_brain_storming:
                if (UserInfo.getAnswerEnergy(SpUser.getUserInfo().getUid()) <= 0) {
                    showGetEnergyDialog();
                    return;
                }
                UserInfo.subAnswerEnergy(SpUser.getUserInfo().getUid());
                startActivity(new Intent(AnswerActivity.this, AnswerDetailActivity.class)
                        .putExtra("type", 4));
                break;

            default:
                break;
        }

    }

    /**
     * A new dialog is added on each call. commitAllowingStateLoss avoids the exception a plain
     * commit throws once the activity state has been saved.
     */
    private void showGetEnergyDialog() {
        EnergyDialog dialog = new EnergyDialog();
        dialog.setListener(new EnergyDialog.Listener() {
            @Override
            public void onVideo() {
                // Energy is granted only in onReward, one point per watched video, followed by a
                // redraw.
                MediaPlayerUtil.showRewardVideoAd(AnswerActivity.this, FunctionAdType.VIDEO_ANSWER_ADD_ENERGY, new RewardVideoAdCallBackImpls() {
                    @Override
                    public void onReward() {
                        StatisticsHelper.onEventObject(AnswerActivity.this, "reward_ad_da_ti");
                        UserInfo.addAnswerEnergy(SpUser.getUserInfo().getUid(), 1);
                        refreshUserData();
                    }
                });
            }

            @Override
            public void onCoin() {
                // The coin refill needs at least 500 coins, so a balance of 480 shows the
                // earn-coins dialog. With 500 or more and energy already at 5 or above, it only
                // shows a toast; otherwise it asks ScoreModel to consume 500.
                if (ScoreManager.getInstance().getScore() >= 500) {
                    if (UserInfo.getAnswerEnergy(SpUser.getUserInfo().getUid()) >= 5) {
                        ToastUtil.show("您的体力已满哦");
                    } else {
                        ScoreModel.getInstance().consumeScore(AnswerActivity.this,
                                "1",
                                "500",
                                (ScoreBean bean) -> {
                                    // Runs only once the consume request reports back. The cached
                                    // score is refreshed, energy is updated through UserInfo, and
                                    // then the header is redrawn.
                                    MyApplication.updateScore();
                                    UserInfo.updateAnswerEnergy(SpUser.getUserInfo().getUid());
                                    refreshUserData();
                                });
                    }
                } else {
                    DialogUtil.showGetScoreDialog(AnswerActivity.this,"金币不足，赶紧看广告赚金币吧","1",false);
                }
            }
        });
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(dialog, "energy_dialog");
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws on every return, so coins and energy changed on other screens show up here.
        refreshUserData();
    }

    @Override
    public void onBackPressed() {
        setResult(Constant.RESULT_CODE_AD);
        super.onBackPressed();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_free_answer;
    }
}
