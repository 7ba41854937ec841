/*
 * Hosts the card-compose screen: it asks the view model for card types using the platform id,
 * builds tabs and pages from the result, and jumps to a page when a GetCardChoiceEvent arrives. It
 * also fills three red-chat caches once. It runs a repeating 159-second timer with one-second
 * ticks, which has a simulated NPC post a random red-chat item every five seconds while the screen
 * is visible and all caches are filled. The same ticks count time since the exit dialog was last
 * shown, which decides whether toolbar back leaves at once or first shows a dialog leading to
 * RedChatActivity.
 */
package com.pritania.core.card_compose.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.silas.log.KLog;
import com.silas.toast.ToastUtil;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.advertisement.AdManage;
import com.pritania.advertisement.FunctionAdType;
import com.pritania.config.ConfigManager;
import com.pritania.config.Constant;
import com.pritania.core.card_compose.bean.CardComposeType;
import com.pritania.core.card_compose.helper.CardComposeTabHelper;
import com.pritania.core.card_compose.model.CardComposeTypeModel;
import com.pritania.core.card_compose.util.CardComposeDialogUtil;
import com.pritania.core.red_chat.activity.RedChatActivity;
import com.pritania.core.red_chat.bean.RedChatCardBean;
import com.pritania.core.red_chat.bean.RedChatRandomMsgBean;
import com.pritania.core.red_chat.bean.RedChatRandomStringBean;
import com.pritania.core.red_chat.model.RedChatModel;
import com.pritania.core.red_chat.util.SpRedChat;
import com.pritania.event.GetCardChoiceEvent;
import com.pritania.listener.OnFastClickListener;
import com.pritania.plugs.CommonCallBack;
import com.pritania.plugs.SimpleListener;
import com.pritania.util.DialogUtil;
import com.sw.basiclib.event.base.EventBusHelper;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.OnCountDownTimerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CardComposeActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.view_pager)
    ViewPager2 viewPager2;

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    /**
     * Empty until the type query returns, so until then switchPage shows the last-page toast for
     * any non-negative page.
     */
    private List<CardComposeType> mTypeList = new ArrayList<>();

    private CardComposeTypeModel cardComposeTypeModel;

    private Random random = new Random();
    /**
     * Ticks since the exit dialog was last shown; starting at 60 makes the first toolbar back
     * press show the dialog.
     */
    private int   exitTime = 60;

    private CountDownTimerSupport mTimer;
    /**
     * Set in onPause and cleared in onResume; the timer keeps ticking while paused, but the tick
     * and finish handlers send nothing.
     */
    private boolean isPause = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_card_compose;
    }

    @Override
    protected void initLayout() {
        // Registered here and unregistered in onDestroy, so onGetCardChoiceEvent is received for
        // the activity's whole life.
        EventBusHelper.register(this);
        cardComposeTypeModel = new ViewModelProvider(this).get(CardComposeTypeModel.class);
        tvTitleRight.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View view) {
                CardComposeDialogUtil.showCardComposeRule(CardComposeActivity.this);
            }
        });

        mToolBar.setNavigationOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View view) {
                // Leaves only when checkBack returns true; otherwise checkBack has shown the
                // dialog and the screen stays.
                if (checkBack()) {
                    setResult(Constant.RESULT_CODE_AD);
                    finish();
                }
            }
        });
        queryType();
        initResponseListener();
        initRedChatData();
        AdManage.getInstance().showAreaLimitInsert(this, FunctionAdType.INSERT_LIMIT_CARD_COMPOSE);
    }

    private void initResponseListener() {
        cardComposeTypeModel.getCardTypeResult().observe(this, typeList -> {
            if (typeList != null) {
                // A null result is ignored, keeping the earlier list and tabs.
                mTypeList = typeList;
                CardComposeTabHelper tabHelper = new CardComposeTabHelper(CardComposeActivity.this, typeList, false);
                tabHelper.init(tabLayout, viewPager2);
            }
        });
    }

    private void queryType() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appId", ConfigManager.getInstance().getPLATFORM_ID());
        cardComposeTypeModel.getCardType(map);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCardChoiceEvent(GetCardChoiceEvent event) {
        switchPage(event.getCardPage());
    }

    private void switchPage(int cardPage) {
        // Example: with 3 types, pages 0 to 2 are selected in both the tab bar and the pager, and
        // page 3 shows the toast instead.
        if (cardPage > mTypeList.size() - 1) {
            ToastUtil.showAtCenter("已经最后一页了");
        } else {
            tabLayout.selectTab(tabLayout.getTabAt(cardPage));
            viewPager2.setCurrentItem(cardPage);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.stop();
        }
        EventBusHelper.unregister(this);
    }


    /**
     * 首次进入时拉取并缓存红包聊天的消息、红包卡片和机器人名字
     */
    private void initRedChatData() {
        // Each cache is fetched only while its flag is unset, and a flag is set only after a
        // non-empty list is saved, so an empty or failed response is retried on the next visit.
        if (!SpRedChat.getIsSetNormalMsg()) {
            RedChatModel.getInstance().getRandomChatListMsg(this, new CommonCallBack<RedChatRandomMsgBean>() {
                @Override
                public void onCallBack(RedChatRandomMsgBean bean) {
                    KLog.d("mmm+有进来初始化红包聊天信息");
                    if (bean.getList() != null && bean.getList().size() > 0) {
                        SpRedChat.saveNormalMsg(bean);
                        SpRedChat.setIsSetNormalMsg();
                    }
                }

                @Override
                public void onError() {
                    KLog.d("mmm+有进来初始化红包聊天信息-出错了");
                }
            });
        }

        if (!SpRedChat.getIsRedCard()) {
            RedChatModel.getInstance().getRandomChatListCard(this, new CommonCallBack<RedChatCardBean>() {
                @Override
                public void onCallBack(RedChatCardBean bean) {
                    if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
                        SpRedChat.saveRedCardInfo(bean);
                        SpRedChat.setIsRedCard();
                    }
                }

                @Override
                public void onError() {

                }
            });
        }

        if (!SpRedChat.getIsSetRandomName()) {
            RedChatModel.getInstance().getRandomChatListName(this, new CommonCallBack<RedChatRandomStringBean>() {
                @Override
                public void onCallBack(RedChatRandomStringBean bean) {
                    // The head list only has to be non-null, while the name list must also be
                    // non-empty.
                    if (bean != null && bean.getHeadList() != null && bean.getNameList() != null
                            && bean.getNameList().size() > 0) {
                        SpRedChat.saveRandomRobotName(bean);
                        SpRedChat.setIsSetRandomName();
                    }
                }

                @Override
                public void onError() {

                }
            });
        }
    }

    private boolean checkBack() {
        // Example: the first press sets exitTime to 0 and shows the dialog; a press 10 ticks later
        // sees 10 < 60 and leaves; once 60 more ticks pass, the dialog shows again.
        if (exitTime < 60) {
            return true;
        }
        exitTime = 0;
        DialogUtil.showSVGAClickDialog(getSupportFragmentManager(), "red_paper_entrance.svga", new SimpleListener() {
            @Override
            public void onListen() {
                toLinkPageNormal(RedChatActivity.class);
            }
        });
        return false;

    }


    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
        // An existing timer is resumed; a null one, on first start or after it finished or was
        // cancelled, is replaced by a new one.
        if (mTimer != null) {
            mTimer.resume();
        } else {
            initTimer();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Only the flag changes here; the timer itself is not paused.
        isPause = true;
    }

    private void initTimer() {
        if (mTimer == null) {
            // 159 seconds in one-second steps; every tick also advances exitTime.
            mTimer = new CountDownTimerSupport(1000 * 159, 1000);
            mTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    KLog.d("mmm+" + millisUntilFinished);
                    exitTime++;
                    // Sends only while visible and not finishing, and only when the remaining time
                    // is an exact multiple of 5000 ms, such as 155000, so at most on every fifth
                    // tick.
                    if (!isPause && (millisUntilFinished % 5000 == 0) && !isFinishing()) {
                        // All three caches filled by initRedChatData must be present before
                        // anything is sent from a tick.
                        if (SpRedChat.getIsSetRandomName() &&
                                SpRedChat.getIsRedCard() &&
                                SpRedChat.getIsSetNormalMsg()

                        ) {
                            npcSendRedPaper(random.nextInt(7));
                        }
                    }
                }

                @Override
                public void onFinish() {
                    KLog.d("mmm+时间结束了");
                    // Must be cleared before npcSendRedPaper, which then starts a fresh timer so
                    // the cycle repeats. onFinish does not check the cache flags; paused, it sends
                    // nothing and the next onResume starts a fresh timer.
                    mTimer = null;
                    if (!isPause) {
                        npcSendRedPaper(random.nextInt(7));
                    }
                }

                @Override
                public void onCancel() {
                    // Clearing it lets the next onResume or npcSendRedPaper build a new timer.
                    mTimer = null;
                }


            });
            mTimer.start();
        }
    }


    /*
     * Describe:npc 模拟发送信息并喊自己领取
     */

    private void npcSendRedPaper(int type) {
        KLog.d("mmm+" + "进来了");
        // When called from onFinish the field is already null, so this starts the next 159-second
        // cycle; when called from onTick the timer is still running, and only a log line is
        // written.
        if (mTimer == null) {
            initTimer();
        } else {
            if (mTimer.isFinish()) {
                KLog.d("mmm+" + "进来了isFinish");

            } else {
                KLog.d("mmm+" + "另外情况");

            }
        }
        // 随机发送红包
        switch (type) {
            case 1:
                SpRedChat.sendCoinRed();
                break;
            case 2:
                SpRedChat.sendActiveRed();
                break;
            case 3:
            case 4:
                SpRedChat.sendCardRed();
                break;
            default:
                SpRedChat.sendNormalMsg();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // System back skips checkBack and leaves at once, with the same result code that the
        // toolbar path sets.
        setResult(Constant.RESULT_CODE_AD);
        super.onBackPressed();
    }
}
