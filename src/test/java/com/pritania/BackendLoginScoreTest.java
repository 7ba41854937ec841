/*
 * Runs login and coin changes against the backend server. JUnit builds a fresh instance for each
 * test, so each test starts the backend once through the field. One test covers a logged-out
 * welfare tap that leads to login, then adding coins, spending them and refusing an overdraw. The
 * others cover an empty name and reloading a balance changed on the server.
 */
package com.pritania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.pritania.backend.BackendServer;
import com.pritania.core.login.LoginActivity;
import com.pritania.event.LoginStatusEvent;
import com.pritania.listener.WelfareListener;
import com.pritania.model.ScoreModel;
import com.sw.basiclib.cache.score.SpScore;
import com.sw.basiclib.cache.user.SpUser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BackendLoginScoreTest {
    private final BackendServer server = TestSupport.backend();

    /**
     * Set by the EventBus subscriber, so waitFor can poll until login has posted its event.
     */
    private boolean loginPosted;

    @Subscribe
    public void onLogin(LoginStatusEvent event) {
        loginPosted = true;
    }

    @Test
    public void loggedOutWelfareTapLogsInThenCoinsAreAddedAndConsumed() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        View card = new View(home);
        card.setId(R.id.btn_login); // FastClickUtil drops a repeat of the last id: use one no other test taps
        new WelfareListener(home, 0).onItemClick(null, card, 0);
        // The subscriber is registered only around the login submit, so it catches that
        // LoginStatusEvent and no event from other tests.
        EventBus.getDefault().register(this);
        TestSupport.submitLogin(shadowOf(home).getNextStartedActivity(), "backend-coins");
        TestSupport.waitFor(() -> loginPosted);
        EventBus.getDefault().unregister(this);
        // A new user's balance after login is 100, the base for the sums below.
        assertEquals(100, SpScore.getScore());

        ScoreModel model = ScoreModel.getInstance();
        Context context = MyApplication.getAppContext();
        // A one-element array lets the callback lambdas write the returned score.
        int[] answered = {0};
        model.addScore(context, ScoreModel.ID_ADD_SCORE_4, "50", ScoreModel.TYPE_SCORE_1,
                bean -> answered[0] = bean.getScore());
        // 100 + 50 = 150.
        TestSupport.waitFor(() -> answered[0] == 150);
        model.consumeScore(context, "1", "30", bean -> answered[0] = bean.getScore());
        // 150 - 30 = 120.
        TestSupport.waitFor(() -> answered[0] == 120);

        // 121 is one more than the 120 balance, so the success callback must never run. Instead
        // the shortage toast appears and both the local and server balances stay at 120.
        model.consumeScore(context, "1", "121", bean -> fail("consumed past the balance"));
        TestSupport.waitFor(() -> "金币不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(120, SpScore.getScore());
        assertEquals(120, server.score(SpUser.getUserInfo().getUid()));
    }

    @Test
    public void emptyNameIsRefused() {
        LoginActivity login = TestSupport.submitLogin(null, "  ");
        // Running the main looper lets the refusal toast post before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(SpUser.checkLogin());
    }

    @Test
    public void updateScoreAndLoginAgainReloadFromBackend() {
        TestSupport.login("backend-reload");
        String uid = SpUser.getUserInfo().getUid();
        // Server-side changes reach the app only through a refresh: 100 + 7 = 107 after
        // updateScore.
        server.addScore(uid, 7);
        MyApplication.updateScore();
        TestSupport.waitFor(() -> SpScore.getScore() == 107);

        server.addScore(uid, 3);
        // Logging in again with the same name keeps the uid and reloads 107 + 3 = 110.
        TestSupport.login("backend-reload");
        assertEquals(uid, SpUser.getUserInfo().getUid());
        assertEquals(110, SpScore.getScore());
    }
}
