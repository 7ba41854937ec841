/*
 * Exercises the card compose screen, its record screen and the red-chat caches the compose screen
 * fills. Activities are opened through controllers kept in opened, and each is destroyed after the
 * test, so no screen's timers run on into the next test. Time is advanced on the main looper, so
 * the countdown and robot-message ticks can be counted exactly.
 */
package com.pritania;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.anythink.core.api.ATSDK;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.pritania.advertisement.config.AdConfigManager;
import com.pritania.config.Constant;
import com.pritania.core.card_compose.activity.CardComposeActivity;
import com.pritania.core.card_compose.activity.CardComposeRecordActivity;
import com.pritania.core.card_compose.adpater.CardComposeRecordTypePagerAdapter;
import com.pritania.core.card_compose.bean.CardComposeRecord;
import com.pritania.core.red_chat.activity.RedChatActivity;
import com.pritania.core.red_chat.bean.RedChatRandomMsgBean;
import com.pritania.core.red_chat.bean.RedChatRandomStringBean;
import com.pritania.core.red_chat.util.SpRedChat;
import com.pritania.event.GetCardChoiceEvent;
import com.pritania.http.HttpAPI;
import com.sw.basiclib.event.base.EventBusHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CardComposeTest {
    /**
     * Every controller opened by open, kept so tearDown can destroy it. A test that closes one
     * early removes it first.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        TestSupport.backend();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }

    @After
    public void tearDown() {
        opened.forEach(c -> c.pause().stop().destroy());
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * The reset comes after the button click and before the target opens, so SHOWN holds only what
     * the target screen shows during setup.
     */
    private <T extends Activity> T openFromHome(int button, Class<T> type) {
        MainActivity home = open(MainActivity.class, null);
        home.findViewById(button).performClick();
        ATSDK.reset();
        return open(type, shadowOf(home).getNextStartedActivity());
    }

    private static void waitForCaches() {
        // Polls until all three red-chat caches report as set, which is the condition the robot
        // messages wait for.
        TestSupport.waitFor(() -> SpRedChat.getIsSetNormalMsg() && SpRedChat.getIsRedCard() && SpRedChat.getIsSetRandomName());
    }

    private static void idleFor(int seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * The toolbar's first child is taken to be its back button. One second is idled afterwards so
     * the click's posted work runs.
     */
    private static void clickBack(Activity activity) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getChildAt(0).performClick();
        idleFor(1);
    }

    @Test
    public void tabsRulesInterstitialAndChoicePastTheEnd() {
        CardComposeActivity activity = openFromHome(R.id.btn_card_compose, CardComposeActivity.class);
        // Opening the compose screen shows the main interstitial once.
        assertEquals(List.of(AdConfigManager.getInstance().getTopOnInsert()), ATSDK.SHOWN);
        activity.findViewById(R.id.tv_title_right).performClick();
        TextView rules = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.card_compose_rule), rules.getText().toString());
        // GetCardChoiceEvent(2) moves the pager to index 2 of the three tabs, and that page's item
        // view holds the card name.
        TestSupport.waitFor(() -> ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabCount() == 3);
        EventBusHelper.post(new GetCardChoiceEvent(2));
        idleFor(1);
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        View page = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(2).itemView;
        assertEquals("银卡", ((TextView) page).getText().toString());

        // Index 3 is past the last page (0 to 2), so the event only toasts and the pager stays at
        // 2.
        EventBusHelper.post(new GetCardChoiceEvent(3));
        assertEquals("已经最后一页了", ShadowToast.getTextOfLatestToast());
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void savedRedChatCacheIsNotFetchedAgain() {
        // The normal-message cache is written and flagged as set before the screen opens, so the
        // screen keeps it and the message drawn is "mine".
        SpRedChat.saveNormalMsg(new Gson().fromJson("{\"list\":[\"mine\"]}", RedChatRandomMsgBean.class));
        SpRedChat.setIsSetNormalMsg();
        open(CardComposeActivity.class, null);
        waitForCaches();
        SpRedChat.sendNormalMsg();
        assertEquals("mine", SpRedChat.getChatList().get(0).getContent());
    }

    @Test
    public void robotsPostOnFiveSecondTicksOnlyOnceCachesAreFullAndTheCountdownRestarts() {
        // The robot-name cache is preset. The host is pointed at port 1, so the other fetches
        // fail. With the caches incomplete, no robot posts even after 150 s.
        SpRedChat.saveRandomRobotName(new Gson().fromJson("{\"nameList\":[\"r\"],\"headList\":[]}", RedChatRandomStringBean.class));
        SpRedChat.setIsSetRandomName();
        HttpAPI.HOST = "http://127.0.0.1:1";
        open(CardComposeActivity.class, null);
        idleFor(150);
        assertEquals(0, SpRedChat.getChatList().size());
        opened.remove(0).pause().stop().destroy();

        // A fresh backend lets a second screen fill the caches. Its first robot message lands
        // between 3 and 4 s of idling, then one more every 5 s.
        TestSupport.backend();
        open(CardComposeActivity.class, null);
        waitForCaches();
        idleFor(3);
        assertEquals(0, SpRedChat.getChatList().size());
        idleFor(1);
        assertEquals(1, SpRedChat.getChatList().size());
        idleFor(5);
        assertEquals(2, SpRedChat.getChatList().size());
        idleFor(155); // 29 more ticks, the 159 s finish and the restarted countdown's first 5 s tick
        // 2 + 29 + 1 + 1 = 33 messages.
        assertEquals(33, SpRedChat.getChatList().size());
    }

    @Test
    public void toolbarBackShowsDialogToRedChatThenCloses() {
        CardComposeActivity activity = open(CardComposeActivity.class, null);
        waitForCaches();
        // Four seconds give the chat one robot message before back is pressed, the one
        // RedChatActivity later lists.
        idleFor(4);
        clickBack(activity);
        // Tapping the dialog's svga view starts RedChatActivity. idleFor(0) runs the pending work
        // without moving time.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_svga).performClick();
        idleFor(0);
        RedChatActivity chat = open(RedChatActivity.class, shadowOf(activity).getNextStartedActivity());
        assertEquals(1, ((RecyclerView) chat.findViewById(R.id.rv_red_chat)).getAdapter().getItemCount());

        // A second back, with no dialog left, finishes the screen with RESULT_CODE_AD.
        clickBack(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Constant.RESULT_CODE_AD, shadowOf(activity).getResultCode());
    }

    @Test
    public void recordScreenTabsListRecordsOfTheirStatusThenBack() {
        CardComposeRecordActivity activity = openFromHome(R.id.btn_card_record, CardComposeRecordActivity.class);
        AdConfigManager ads = AdConfigManager.getInstance();
        // The record screen shows the banner and then the interstitial.
        assertEquals(List.of(ads.getTopOnBanner(), ads.getTopOnInsert()), ATSDK.SHOWN);
        assertEquals("奖品记录", ((TextView) activity.findViewById(R.id.tv_title_name)).getText().toString());
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals("合成中待领取", tabs.getTabAt(0).getText() + "" + tabs.getTabAt(1).getText());
        ViewPager pager = activity.findViewById(R.id.vpPic);
        // Each tab's page lists only the records of that tab's status.
        TestSupport.waitFor(() -> names(pager, 0).equals(List.of("蓝牙耳机", "保温杯")) && names(pager, 1).equals(List.of("充电宝")));
        clickBack(activity);
        assertEquals(Constant.RESULT_CODE_AD, shadowOf(activity).getResultCode());
    }

    /**
     * A page whose fragment has no view yet gives an empty list, so waitFor keeps polling instead
     * of failing.
     */
    private static List<String> names(ViewPager pager, int position) {
        RecyclerView list = (RecyclerView) ((CardComposeRecordTypePagerAdapter) pager.getAdapter()).getItem(position).getView();
        return list == null ? List.of()
                : ((BaseQuickAdapter<CardComposeRecord, ?>) list.getAdapter()).getData().stream().map(CardComposeRecord::getName).toList();
    }
}
