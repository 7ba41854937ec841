/*
 * Exercises the search screen, opened from the home screen's search button, against the local
 * backend whose seeded hot keywords and products feed the results. setUp builds the screen and
 * waits for the hot keyword chips. The tests then type or tap keywords, wait out the loading
 * dialog with await, and check the result list, toasts, search history and the gates that a result
 * tap passes. tearDown restores the static AdConfig.OPEN_AD, which one test switches off, so later
 * tests see ads enabled again.
 */
package com.pritania.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.pritania.MainActivity;
import com.pritania.R;
import com.pritania.TestSupport;
import com.pritania.activity.SearchActivity;
import com.pritania.cache.search.SpSearch;
import com.pritania.config.Constant;
import com.pritania.core.welfare.WelfareAdapter;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.cache.active.SpActive;
import com.sw.basiclib.cache.score.SpScore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Hot keywords and products are the backend's seed. */
@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {
    private SearchActivity s;
    private EditText box;
    private RecyclerView list;
    private ViewGroup hot;

    @Before
    public void setUp() {
        TestSupport.backend();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.btn_search).performClick();
        s = Robolectric.buildActivity(SearchActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        box = s.findViewById(R.id.et_search);
        list = s.findViewById(R.id.recycler_view);
        hot = s.findViewById(R.id.hot_flow_layout);
        // The chips come from an HTTP answer on another thread, so the looper is run until they
        // are added.
        TestSupport.waitFor(() -> hot.getChildCount() > 0);
    }

    @After
    public void tearDown() {
        AdConfig.OPEN_AD = true;
    }

    private int shown(int id) {
        return s.findViewById(id).getVisibility();
    }

    private static void click(View v) {
        v.performClick();
        // Advances main-looper time by a second after the click so delayed posts run too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Waits out the loading dialog, then lays results out. */
    private static void await() {
        // The dialog is captured before waiting. Null means no loading dialog was ever shown, and
        // the extra second afterwards lets the results lay out.
        Dialog loading = ShadowDialog.getLatestDialog();
        TestSupport.waitFor(() -> loading == null || !loading.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void search(String key) {
        box.setText(key);
        click(s.findViewById(R.id.tv_search));
        await();
    }

    @Test
    public void hotChipsInTwoLinesSearchThenBackTwiceCloses() {
        assertEquals(6, hot.getChildCount());
        // At an exact width of 1 pixel each chip would need a line of its own, so a height of two
        // chips shows the layout stops at two lines of the six chips.
        hot.measure(View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY), 0); // a chip a line
        assertEquals(hot.getChildAt(0).getMeasuredHeight() + hot.getChildAt(1).getMeasuredHeight(), hot.getMeasuredHeight());
        click(hot.getChildAt(0));
        await();
        assertEquals("耳机", box.getText().toString());
        // Tapping the chip fills the box and puts the cursor after its two characters.
        assertEquals(2, box.getSelectionEnd());
        assertEquals(2, ((WelfareAdapter) list.getAdapter()).getData().size());
        assertEquals(View.GONE, shown(R.id.sv_search_before_layout));

        // The first back clears the search and returns to the pre-search layout; only the second
        // one finishes the screen.
        s.onBackPressed();
        assertEquals(View.VISIBLE, shown(R.id.sv_search_before_layout));
        assertEquals("", box.getText().toString());
        s.onBackPressed();
        assertTrue(s.isFinishing());
        assertEquals(Constant.RESULT_CODE_AD, shadowOf(s).getResultCode());
    }

    @Test
    public void emptyKeywordNoResultAndHistory() {
        // A blank keyword is refused with a toast and is not recorded in the history.
        search("  ");
        assertEquals("请输入想要搜索的福利", ShadowToast.getTextOfLatestToast());
        search("不存在的福利");
        assertEquals("没搜到相关福利，要不换个姿势再试试看~", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, shown(R.id.sv_search_before_layout));

        // Three searches, by button, by the Enter key and by a history chip. History lists the
        // newest first, so before the chip tap it reads [雨伞, 充电宝, 不存在的福利]. Index 1 is 充电宝, and
        // searching it again moves it to the front.
        search("充电宝");
        box.setText("雨伞");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        await();
        click(((ViewGroup) s.findViewById(R.id.search_history_flow_layout)).getChildAt(1)); // 充电宝
        await();
        assertEquals(View.VISIBLE, shown(R.id.cl_history_layout));
        assertEquals("[充电宝, 雨伞, 不存在的福利]", SpSearch.getSearchHistoryList().toString());
        // Clearing the history hides its whole section.
        click(s.findViewById(R.id.iv_search_history_delete));
        assertEquals(View.GONE, shown(R.id.cl_history_layout));
    }

    /** Taps the first result; checks and confirms its dialog if message is set. */
    private void tap(String message) {
        // Clicks the first result row. When message is non-null, the latest alert must carry it,
        // and its positive button is pressed.
        click(list.getChildAt(0));
        if (message != null) {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(message, shadowOf(dialog).getMessage().toString());
            click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        }
    }

    private String started() {
        // Consumes the next started intent and gives its class name relative to the app package.
        return shadowOf(s).getNextStartedActivity().getComponent().getShortClassName();
    }

    @Test
    public void resultTapPassesTheGates() {
        search("耳机");
        // Logged out, a result tap goes straight to the login screen.
        tap(null);
        assertEquals(".core.login.LoginActivity", started());

        TestSupport.login("search_gates");
        SpScore.saveScore(100);
        // With 100 coins the item is too dear. Confirming the ad version of the dialog watches an
        // ad, which grants the 100 coins the toast reports.
        tap("金币不足，赶紧看广告赚金币吧");
        TestSupport.waitFor(() -> "获得100金币".equals(ShadowToast.getTextOfLatestToast()));
        // With ads off, the not-enough-coins message no longer mentions ads.
        AdConfig.OPEN_AD = false;
        SpScore.saveScore(100);
        tap("金币不足，赶紧赚金币吧");
        // With 1000 coins and 20 activity both gates pass, and confirming the dialog opens the
        // exchange form.
        SpScore.saveScore(1000);
        SpActive.saveActive(20);
        tap("");
        assertEquals(".activity.EntityExchangeInfoActivity", started());

        SpActive.saveActive(5);
        // At 5 activity the dialog asks for 15 more, so the item needs 20.
        tap("活跃度不足哟～\n该稀有福利还需要15活跃度");
        assertTrue(s.isFinishing()); // by its GetActiveEvent
    }
}
