/*
 * Result screen after a quiz round: it shows how many answers were right, computes a coin reward
 * and walks the user through claiming it with reward videos. The claim button's current label is
 * the only state of that flow. The first ad credits coin, the next credits coin * 2 more, and the
 * last label just closes the screen. An info-flow ad fills mFlAd.
 */
package com.pritania.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.silas.umeng.statistics.StatisticsHelper;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.advertisement.FunctionAdType;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.common.ScoreManager;
import com.pritania.entity.ScoreBean;
import com.pritania.model.ScoreModel;
import com.pritania.util.FastClickUtil;
import com.pritania.util.MediaPlayerUtil;
import com.pritania.util.ScreenUtil;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;

public class AnswerResultActivity extends BaseActivity {
    @BindView(R.id.free_answer_result_iv_head)
    ImageView free_answer_result_iv_head;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_point)
    TextView tv_point;

    @BindView(R.id.btn_lingqu)
    TextView btn_lingqu;

    @BindView(R.id.tv_again)
    TextView tv_again;

    @BindView(R.id.fl_ad)
    FrameLayout mFlAd;

    @BindView(R.id.cl_result)
    ConstraintLayout mClResult;

    /**
     * Reward for this round, set once in initLayout and reused by both claim steps.
     */
    int coin;

    @Override
    protected void initLayout() {
        // The success extra is the number of correct answers, or 0 if it is absent. coin adds
        // whatever addRandomScore returns, so 3 correct answers and a return of 50 give 53.
        int score = getIntent().getIntExtra("success", 0);
        tv_title.setText(String.format("恭喜你，答对%d题", score));
        coin = score + ScoreManager.getInstance().addRandomScore(this);
        tv_point.setText(String.valueOf(coin));
        btn_lingqu.setText("领取答题金币");

        // The card width is 78% of the screen width, truncated, so a 1080 px screen gives 842.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mClResult.getLayoutParams();
        layoutParams.width = (int) (ScreenUtil.getScreenWidth() * 0.78);
        mClResult.setLayoutParams(layoutParams);

        InfoFlowAdHelper.initAd(this, FunctionAdType.FLOW_INFO_ANSWER, mFlAd);
    }

    @OnClick({R.id.btn_lingqu, R.id.tv_again})
    public void onclick(View view) {
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.tv_again:
                finish();
                break;

            case R.id.btn_lingqu:
                // On the double label, a watched video adds coin * 2 on top of the first credit,
                // so 106 more for a coin of 53. It also moves the button to the replay label and
                // hides tv_again.
                if ("翻倍金币X2".equals(btn_lingqu.getText())) {
                    MediaPlayerUtil.showRewardVideoAd(AnswerResultActivity.this, FunctionAdType.VIDEO_ANSWER_GET_SCORE, new RewardVideoAdCallBackImpls() {
                        @Override
                        public void onReward() {
                            StatisticsHelper.onEventObject(AnswerResultActivity.this, "reward_ad_da_ti");

                            // Views are null-checked because this reward callback may run after
                            // the bindings have been cleared.
                            if (tv_title != null) {
                                tv_title.setText(String.format("恭喜您！奖励翻倍了，获得%d个金币", coin * 2));
                            }
                            if (tv_point != null) {
                                tv_point.setText(String.valueOf(coin * 2));
                            }
                            if (btn_lingqu != null) {
                                btn_lingqu.setText("再来一局吧");
                            }
                            if (tv_again != null) {
                                tv_again.setVisibility(View.GONE);
                            }

                            // The score result is ignored; the screen already shows the new amount
                            // before the request answers.
                            ScoreModel.getInstance().addScore(AnswerResultActivity.this, ScoreModel.ID_ADD_SCORE_4, String.valueOf(coin * 2), ScoreModel.TYPE_SCORE_1, (ScoreBean bean) -> {
                            });
                        }
                    });
                } else if ("再来一局吧".equals(btn_lingqu.getText())) {
                    finish();
                } else {
                    // Any other label, including the initial one set in initLayout, counts as the
                    // first claim. Coins are credited only after the video's reward.
                    MediaPlayerUtil.showRewardVideoAd(AnswerResultActivity.this, FunctionAdType.VIDEO_ANSWER_GET_SCORE, new RewardVideoAdCallBackImpls() {
                        @Override
                        public void onReward() {
                            StatisticsHelper.onEventObject(AnswerResultActivity.this, "reward_ad_da_ti");

                            if (tv_title != null) {
                                tv_title.setText(String.format("恭喜您！成功领取%d个金币哦", coin));
                            }
                            if (tv_point != null) {
                                tv_point.setText(String.valueOf(coin));
                            }
                            if (btn_lingqu != null) {
                                btn_lingqu.setText("翻倍金币X2");
                            }
                            if (tv_again != null) {
                                // Made visible here so the user can close the screen with tv_again
                                // instead of doubling.
                                tv_again.setVisibility(View.VISIBLE);
                            }

                            ScoreModel.getInstance().addScore(AnswerResultActivity.this, ScoreModel.ID_ADD_SCORE_4, String.valueOf(coin), ScoreModel.TYPE_SCORE_1, (ScoreBean bean) -> {
                            });
                        }
                    });
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_free_answer_result;
    }

}
