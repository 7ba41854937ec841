/*
 * Drives the quiz flow through its screens against the local backend from TestSupport. A user logs
 * in, opens the answer hub from the home screen's answer button, and the tests check energy
 * spending and refills, the energy dialog, a played quiz and the coin claims on the result screen.
 * openHub fills hubScreen, hub and uid, so it must run before click or energyAfter is used on the
 * hub. Every click is followed by idling the main looper so the work it posts runs before the
 * assertions.
 */
package com.pritania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritania.activity.AnswerActivity;
import com.pritania.activity.AnswerDetailActivity;
import com.pritania.activity.AnswerResultActivity;
import com.pritania.cache.user.UserInfo;
import com.pritania.config.Constant;
import com.sw.basiclib.cache.score.SpScore;
import com.sw.basiclib.cache.user.SpUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * Kept as well as hub so a test can recreate the activity and read the new instance.
     */
    private ActivityController<AnswerActivity> hubScreen;
    private AnswerActivity hub;
    /**
     * The logged-in user's id, read from SpUser right after login; tests use it to change energy
     * locally and to read or credit the backend score.
     */
    private String uid;

    /**
     * Logs in first so the answer button opens the hub rather than the login screen. The hub is
     * built from the intent the home screen actually started, so its extras match a real launch.
     */
    private void openHub(String name) {
        TestSupport.login(name);
        uid = SpUser.getUserInfo().getUid();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_answer).performClick();
        hubScreen = Robolectric.buildActivity(AnswerActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        hub = hubScreen.get();
    }

    private static void click(Activity screen, int id) {
        // Lets one second of main-looper time pass before the click, then runs whatever the click
        // posted.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Opens the energy dialog from the hub's energy label, taps the option with the given id, and
     * returns the label afterwards, such as "1/5".
     */
    private String energyAfter(int id) {
        click(hub, R.id.tv_active);
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return ((TextView) hub.findViewById(R.id.tv_active)).getText().toString();
    }

    @Test
    public void spendingEnergyToZeroOpensTheDialog() {
        openHub("q-spend");
        // Once set up, the ad container holds exactly one view.
        assertEquals(1, ((ViewGroup) hub.findViewById(R.id.fl_ad)).getChildCount()); // the banner
        int[] categories = {R.id.tv_mobile_game, R.id.tv_literature, R.id.tv_brain_storming};
        // Five picks cycle through the three categories as 0,1,2,0,1, so the expected type extras
        // are 2,3,4,2,3; each pick spends one of the five starting energy points.
        for (int i = 0; i < 5; i++) {
            click(hub, categories[i % 3]);
            assertEquals(2 + i % 3, shadowOf(hub).getNextStartedActivity().getIntExtra("type", 0));
        }
        // With energy at zero, a sixth pick starts nothing and shows a dialog instead.
        click(hub, R.id.tv_literature);
        assertNull(shadowOf(hub).getNextStartedActivity());
        assertNotNull(ShadowDialog.getLatestDialog());
        click(hub, R.id.iv_back);
        assertEquals(Constant.RESULT_CODE_AD, shadowOf(hub).getResultCode());
    }

    @Test
    public void loggedOutEntryLogsInFirstThenACategorySpendsOneEnergy() {
        // Nobody is logged in here, so the answer button first starts the login screen, and only
        // after login does the home screen start the hub.
        TestSupport.backend();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_answer).performClick();
        TestSupport.login(shadowOf(main).getNextStartedActivity(), "q-entry");
        hub = Robolectric.buildActivity(AnswerActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        click(hub, R.id.tv_mobile_game);
        // A fresh user starts at 5 energy, and one category pick leaves 4.
        assertEquals(4, UserInfo.getAnswerEnergy(SpUser.getUserInfo().getUid()));
    }

    @Test
    public void energyDialogBackWithoutItsListenerCloses() {
        openHub("q-rotate");
        click(hub, R.id.tv_active);
        assertNotNull(hub.getSupportFragmentManager().findFragmentByTag("energy_dialog"));
        // The tagged dialog fragment exists before recreation and must be gone afterwards, once
        // the looper has run.
        hub = hubScreen.recreate().get();
        ShadowLooper.idleMainLooper();
        assertNull(hub.getSupportFragmentManager().findFragmentByTag("energy_dialog"));
    }

    @Test
    public void videoAddsOneAndCoinsRefill() {
        openHub("q-refill");
        // Five subtractions take the energy from 5 to 0.
        for (int i = 0; i < 5; i++) {
            UserInfo.subAnswerEnergy(uid);
        }
        // Watching the video adds one point (0 to 1). Paying with coins then fails on the new
        // user's 100 coins, leaving 1/5 and showing the not-enough-coins alert.
        assertEquals("1/5", energyAfter(R.id.tv_energy_video));
        assertEquals("1/5", energyAfter(R.id.tv_energy_coin));
        assertEquals("金币不足，赶紧看广告赚金币吧", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // The backend credit reaches the local cache only through updateScore: 100 + 1000 = 1100.
        TestSupport.backend().addScore(uid, 1000);
        MyApplication.updateScore();
        TestSupport.waitFor(() -> SpScore.getScore() == 1100);
        // The coin refill costs 500 (1100 to 600). The next coin tap finds energy full, shows the
        // full toast and charges nothing, so the backend stays at 600.
        energyAfter(R.id.tv_energy_coin);
        TestSupport.waitFor(() -> SpScore.getScore() == 600);
        assertEquals("5/5", energyAfter(R.id.tv_energy_coin));
        assertEquals("您的体力已满哦", ShadowToast.getTextOfLatestToast());
        assertEquals(600, TestSupport.backend().score(uid));
    }

    @Test
    public void energyComesBackEveryFifteenMinutes() {
        // Works with no login under the id "u": one point taken (5 to 4) is still missing after 14
        // minutes, is back after the 15th, and stays capped at 5 after another hour.
        UserInfo.subAnswerEnergy("u");
        for (int[] step : new int[][]{{14, 4}, {1, 5}, {60, 5}}) { // minutes on, energy
            ShadowLooper.idleMainLooper(step[0], TimeUnit.MINUTES);
            assertEquals(step[1], UserInfo.getAnswerEnergy("u"));
        }
    }

    @Test
    public void playedQuizOpensTheResultWithTheRightCount() {
        TestSupport.backend();
        // Opens a quiz of type 4 directly and waits for the backend's questions to fill the
        // choices.
        Activity detail = Robolectric.buildActivity(AnswerDetailActivity.class,
                new Intent().putExtra("type", 4)).setup().get();
        ViewGroup choices = detail.findViewById(R.id.ll_choices);
        TestSupport.waitFor(() -> choices.getChildCount() > 0);
        // Three picks at choice positions 1, 2 and 1 make two right answers, so the result screen
        // is started with success 2.
        for (int pick : new int[]{1, 2, 1}) {
            choices.getChildAt(pick).performClick();
        }
        assertEquals(2, shadowOf(detail).getNextStartedActivity().getIntExtra("success", -1));
        // The intent from the finished quiz was already taken above, so null shows a further click
        // starts nothing while the screen finishes.
        choices.getChildAt(0).performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void claimThenDoubleCreditsTheBackend() {
        openHub("q-claim");
        Activity result = Robolectric.buildActivity(AnswerResultActivity.class,
                new Intent().putExtra("success", 2)).setup().get();
        assertEquals("恭喜你，答对2题", ((TextView) result.findViewById(R.id.tv_title)).getText().toString());
        // The reward is read from the screen instead of being fixed, so the test holds for any
        // reward value.
        int coin = Integer.parseInt(((TextView) result.findViewById(R.id.tv_point)).getText().toString());
        // The backend starts the user at 100. The first claim adds coin and the second (double)
        // adds twice as much, so a reward of 20 would give 120 and then 160. A third tap only
        // closes the screen.
        for (int credited : new int[]{coin, 3 * coin}) {
            click(result, R.id.btn_lingqu);
            TestSupport.waitFor(() -> TestSupport.backend().score(uid) == 100 + credited);
        }
        click(result, R.id.btn_lingqu);
        assertTrue(result.isFinishing());
    }
}
