/*
 * Tests the wish editor, mostly opened from the home screen's wish button after login, against the
 * local backend. open fills editor and w. send types a wish, confirms it and waits for the success
 * panel. list builds the wish list from the intent the editor last started and waits for its
 * adapter. tearDown restores the static AdConfig.OPEN_AD, which one test switches off.
 */
package com.pritania.wish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pritania.MainActivity;
import com.pritania.R;
import com.pritania.TestSupport;
import com.pritania.config.Constant;
import com.pritania.core.wish_list.EditWishActivity;
import com.pritania.core.wish_list.WishListActivity;
import com.pritania.core.wish_list.WishRuleActivity;
import com.sw.basiclib.advertisement.config.AdConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The wish editor, from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class WishEditTest {
    /**
     * The controller is kept so tests can pause, resume or deliver a new intent to the same
     * editor.
     */
    private ActivityController<EditWishActivity> editor;
    private EditWishActivity w;

    @After
    public void tearDown() {
        AdConfig.OPEN_AD = true;
    }

    private void open(String user) {
        TestSupport.login(user);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.btn_wish).performClick();
        editor = Robolectric.buildActivity(EditWishActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        w = editor.get();
    }

    private void click(int id) {
        w.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private EditText box() {
        return w.findViewById(R.id.et_content);
    }

    private void send(String text) {
        box().setText(text);
        click(R.id.rl_confirm);
        // The success panel appears only once the backend has answered, hence the wait instead of
        // a fixed idle.
        TestSupport.waitFor(() -> w.findViewById(R.id.ll_success).isShown());
    }

    private ListView list() {
        // Consumes the editor's next started intent, so it must follow right after the action that
        // opened the list.
        ListView list = Robolectric.buildActivity(WishListActivity.class, shadowOf(w).getNextStartedActivity())
                .setup().get().findViewById(R.id.lv_wish);
        TestSupport.waitFor(() -> list.getAdapter() != null);
        return list;
    }

    private int icon() {
        // The resource id the list icon was drawn from; comparing it tells whether the unread icon
        // is lit.
        return shadowOf(((ImageView) w.findViewById(R.id.iv_wish_list)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void blankRefusedThenWishesWithAdsOnAndOffReachTheList() {
        open("wish_send");
        assertEquals("心愿单", ((TextView) w.findViewById(R.id.tv_title_name)).getText().toString());
        // A wish made only of spaces is refused with a toast and nothing is sent.
        box().setText(" ");
        click(R.id.rl_confirm);
        assertEquals("请输入愿望清单内容", ShadowToast.getTextOfLatestToast());
        send("想要蓝牙耳机");
        assertTrue(w.getSharedPreferences("sp_wish_list", 0).getAll().containsValue(true)); // today's wish
        // Continue empties the box and brings the edit panel back for another wish.
        click(R.id.tv_continue);
        assertEquals("", box().getText().toString());
        assertTrue(w.findViewById(R.id.cl_edit).isShown());
        AdConfig.OPEN_AD = false;
        send("想要充电宝");
        // Opening the list finishes the editor. The list shows the newest wish first, so the
        // second wish sits at row 0.
        click(R.id.tv_see_wish_list);
        assertTrue(w.isFinishing());
        ListView rows = list();
        assertEquals("想要充电宝", rows.getItemAtPosition(0));
        assertEquals("想要蓝牙耳机", rows.getItemAtPosition(1));
    }

    @Test
    public void unreadIconLightsUntilTheListIsOpened() {
        open("wish_unread");
        // A new user starts with the unread icon off.
        assertEquals(R.mipmap.ic_wish_list_no, icon());
        send("想要雨伞");
        // The icon is refreshed on resume, so pausing and resuming lets it light after a wish is
        // sent.
        editor.pause().resume();
        TestSupport.waitFor(() -> icon() == R.mipmap.ic_wish_list);
        click(R.id.cl_my_wish_list);
        list();
        // After the list has been opened, the next resume turns the icon off again. Back then
        // returns RESULT_CODE_AD.
        editor.pause().resume();
        TestSupport.waitFor(() -> icon() == R.mipmap.ic_wish_list_no);
        w.onBackPressed();
        assertEquals(Constant.RESULT_CODE_AD, shadowOf(w).getResultCode());
    }

    @Test
    public void startAndNewIntentFillTheBoxRulesOpenToolbarCloses() {
        // No login here: start passes the text in the intent, and the editor fills the box with
        // it.
        TestSupport.backend();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EditWishActivity.start(host, "想要台灯");
        editor = Robolectric.buildActivity(EditWishActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        w = editor.get();
        assertEquals("想要台灯", box().getText().toString());
        EditWishActivity.start(host, "想要拼图");
        // A new intent to the running editor replaces the box text with the new wish.
        editor.newIntent(shadowOf(host).getNextStartedActivity());
        assertEquals("想要拼图", box().getText().toString());
        // Both rule icons must start the rules screen, and building each one checks that it sets
        // up.
        for (int rule : new int[] {R.id.iv_rule_1, R.id.iv_rule_2}) {
            click(rule);
            Intent next = shadowOf(w).getNextStartedActivity();
            assertEquals(WishRuleActivity.class.getName(), next.getComponent().getClassName());
            Robolectric.buildActivity(WishRuleActivity.class, next).setup(); // shows the rules
        }
        ((ViewGroup) w.findViewById(R.id.toolbar)).getChildAt(0).performClick(); // the navigation button
        assertTrue(w.isFinishing());
        assertEquals(Constant.RESULT_CODE_AD, shadowOf(w).getResultCode());
    }
}
