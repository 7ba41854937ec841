/*
 * Covers the home screen's welfare lists, paged in a ViewPager as a hot page 0 and an ordinary
 * page 1. Each page is a fragment holding a RecyclerView with a WelfareAdapter fed by the local
 * backend. Helpers find a page's fragment by the tag "android:switcher:<pager id>:<position>",
 * bind page-1 rows by hand, and wait with settle, which also moves the clock 50 ms on each pass.
 * The tests check paging and refresh, card rendering, skeleton, 404 and reload, the login, coin
 * and activity gates on a tap, reloading after login, and collect toggling. tearDown resets the
 * static ad and skin flags and the ATSDK state so no test leaks them into the next.
 */
package com.pritania.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.anythink.core.api.ATSDK;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritania.MainActivity;
import com.pritania.R;
import com.pritania.TestSupport;
import com.pritania.activity.EntityExchangeInfoActivity;
import com.pritania.activity.ProductDetailActivity;
import com.pritania.activity.SkinExchangeInfoActivity;
import com.pritania.advertisement.config.AdConfigManager;
import com.pritania.cache.config.SpConfig;
import com.pritania.config.Constant;
import com.pritania.core.login.LoginActivity;
import com.pritania.core.welfare.CollectCenterModel;
import com.pritania.core.welfare.WelfareAdapter;
import com.pritania.http.HttpAPI;
import com.pritania.util.FastClickUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.cache.active.SpActive;
import com.sw.basiclib.cache.score.SpScore;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** The home lists; on the hot page pid 1 costs 50 coins, 2 has images, 3 costs 500. A new user has 100 coins. */
@RunWith(RobolectricTestRunner.class)
public class WelfareListTest {
    private MainActivity home;

    @After
    public void tearDown() {
        AdConfig.OPEN_AD = true;
        Constant.IS_SKIN = false;
        ATSDK.reset();
    }

    private void start() {
        // visible() attaches and lays out the views, which findViewHolderForAdapterPosition needs
        // for the tapped rows.
        home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    private View page(int position) {
        // Returns null, and so throws, if the pager has not created that page yet.
        return home.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_welfare + ":" + position).getView();
    }

    private RecyclerView list(int position) {
        return page(position).findViewById(R.id.rv_welfare);
    }

    private WelfareAdapter adapter(int position) {
        return (WelfareAdapter) list(position).getAdapter();
    }

    /** TestSupport.waitFor letting time pass too (layout frames, animations). */
    private static void settle(BooleanSupplier condition) {
        TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    private Intent tap(int position) {
        FastClickUtil.isFastClick(0); // its last id and time outlive a test; item views all have NO_ID
        // Moves the clock a second so this tap lands well after any earlier one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // Always taps the hot list on page 0, whatever page the other helpers use.
        list(0).findViewHolderForAdapterPosition(position).itemView.performClick();
        settle(() -> true);
        // Null when the tap only showed a dialog or did nothing.
        return shadowOf(home).getNextStartedActivity();
    }

    /** Checks the latest dialog's message (unless null), confirms it and returns the screen it started. */
    private Intent confirm(String message) {
        if (message != null) {
            assertEquals(message, String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        }
        // Presses the positive button even when message is null, so a dialog must be showing.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(() -> true);
        return shadowOf(home).getNextStartedActivity();
    }

    private void startPage1() {
        TestSupport.backend();
        start();
        ((ViewPager) home.findViewById(R.id.vp_welfare)).setCurrentItem(1);
        settle(() -> adapter(1).getData().size() == 23); // 20 products, an ad row after every 6th
    }

    private View row(int position) {
        // Builds a fresh holder of the row's view type and binds it outside the RecyclerView, so
        // rows off screen can be checked too.
        return row(adapter(1).createViewHolder(list(1), adapter(1).getItemViewType(position)), position);
    }

    private View row(BaseViewHolder holder, int position) {
        adapter(1).bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static int image(View row, int id) {
        // The resource id the drawable was created from, as Robolectric records it; icons are
        // compared by this id.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private void startHot() {
        TestSupport.backend();
        start();
        settle(() -> adapter(0).getData().size() == 5);
    }

    @Test
    public void ordinaryPagePagesToTheEndAndRefreshesPageOne() {
        startPage1();
        WelfareAdapter adapter = adapter(1);
        assertEquals(LoadMoreStatus.Complete, adapter.getLoadMoreModule().getLoadMoreStatus());

        // Scrolling to the last row triggers load-more. Page 2 adds one product (23 to 24 rows),
        // after which the module reports End.
        list(1).scrollToPosition(adapter.getItemCount() - 1);
        settle(() -> adapter.getData().size() == 24);
        assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());

        list(1).scrollToPosition(0);
        ((SmartRefreshLayout) page(1).findViewById(R.id.refresh_layout)).autoRefresh();
        settle(() -> adapter.getData().size() == 23);
    }

    /** Page 1 starts 101 (150 coins, a day old), 102 (200 coins, price 49), 103 (a week old), ..., 106 (hot). */
    @Test
    public void cardsFollowTheRulesAndAnAdRowCollapsesWithoutAnAd() {
        // Saved before the list loads so the cards are drawn against 200 coins.
        SpScore.saveScore(200);
        startPage1();
        BaseViewHolder holder = adapter(1).createViewHolder(list(1), adapter(1).getItemViewType(0));
        View first = row(holder, 0);
        // 101 costs 150, which is at most the 200 coins, so the card shows the exchange icon and
        // the day-old "new" badge, and has no original price.
        assertEquals("150", ((TextView) first.findViewById(R.id.tv_current_price)).getText().toString());
        assertEquals(View.INVISIBLE, first.findViewById(R.id.tv_original_price).getVisibility());
        assertEquals(R.mipmap.ic_exchange, image(first, R.id.tv_exchange));
        assertEquals(R.mipmap.ic_float_new, image(first, R.id.iv_hot_new));
        // Rebinding the same holder checks that the original price becomes visible again. It shows
        // 49.0, struck through, and 102's price of 200 gets the ic_get icon.
        View second = row(holder, 1); // the same card, recycled
        TextView original = second.findViewById(R.id.tv_original_price);
        assertEquals("原价:49.0", original.getText().toString());
        assertEquals(View.VISIBLE, original.getVisibility());
        assertEquals(Paint.STRIKE_THRU_TEXT_FLAG, original.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        assertEquals(R.mipmap.ic_get, image(second, R.id.tv_exchange));
        // The week-old row 2 has no badge, while row 5 (106) carries the hot badge.
        assertEquals(View.GONE, row(2).findViewById(R.id.iv_hot_new).getVisibility());
        assertEquals(R.mipmap.ic_float_hot0, image(row(5), R.id.iv_hot_new));

        // Row 6 is the ad row after the sixth product. With its native ad cleared and ATSDK.setAd
        // given false for the self-render placement, the rebound row collapses to GONE with zero
        // height.
        assertEquals(View.VISIBLE, row(6).findViewById(R.id.self_render_view).getVisibility());
        adapter(1).getData().get(6).setNativeAd(null);
        ATSDK.setAd(AdConfigManager.getInstance().getTopOnSelfRenderXXL(), 1, false);
        View empty = row(6);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(0, empty.getLayoutParams().height);
    }

    @Test
    public void skeletonUntilTheAnswerThen404AndReloadOfTheHotPage() throws Exception {
        // A loopback socket that never answers keeps the request pending, so the skeleton replaces
        // v_skeleton meanwhile.
        ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        HttpAPI.HOST = "http://127.0.0.1:" + silent.getLocalPort();
        start();
        settle(() -> true);
        assertNull("the skeleton stands in place of v_skeleton", page(0).findViewById(R.id.v_skeleton));

        // Closing the socket makes the pending request fail, which shows the 404 view and puts
        // v_skeleton back.
        silent.close();
        View ll404 = page(0).findViewById(R.id.ll_404);
        settle(() -> ll404.getVisibility() == View.VISIBLE);
        assertNotNull(page(0).findViewById(R.id.v_skeleton));

        // With the backend now reachable, reload fills the hot page's five items in one page,
        // hides the 404 view and stores skin pid 1.
        TestSupport.backend();
        page(0).findViewById(R.id.tv_reload).performClick();
        settle(() -> adapter(0).getData().size() == 5);
        assertEquals(View.GONE, ll404.getVisibility());
        assertEquals(LoadMoreStatus.End, adapter(0).getLoadMoreModule().getLoadMoreStatus());
        assertEquals(1, SpConfig.getSkinPid());
    }

    @Test
    public void tapPassesLoginCoinsAndActivityGatesThenExchanges() {
        startHot();
        // Logged out, tapping a card opens the login screen.
        assertEquals(LoginActivity.class.getName(), tap(0).getComponent().getClassName());
        TestSupport.login("wf_gates");
        tap(2);
        // pid 3 costs 500 against 100 coins, and confirming the ad version of the dialog credits
        // coins.
        confirm("金币不足，赶紧看广告赚金币");
        // the list was drawn before login (0 coins); the credited coins redraw pid 1's icon
        settle(() -> list(0).findViewHolderForAdapterPosition(0) != null
                && image(list(0).findViewHolderForAdapterPosition(0).itemView, R.id.tv_exchange) == R.mipmap.ic_exchange);
        SpActive.saveActive(10);
        tap(0);
        // With 10 activity, pid 1 still asks for 10 more.
        confirm("活跃度不足哟～\n该稀有福利还需要10活跃度");
        tap(0);
        // The second tap's dialog, once confirmed, opens the exchange form. Exchanging pid 1
        // charges its 50 coins, leaving 150.
        EntityExchangeInfoActivity exchange = Robolectric.buildActivity(EntityExchangeInfoActivity.class, confirm(null)).setup().get();
        exchange.findViewById(R.id.btn_exchange).performClick();
        settle(exchange::isFinishing);
        assertEquals(150, SpScore.getScore());

        Constant.IS_SKIN = true; // pid 1 is of product type 1
        // The current alert is kept so the wait below can tell when the skin tap shows a new one.
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        tap(0);
        settle(() -> ShadowAlertDialog.getLatestAlertDialog() != tip);
        assertEquals(SkinExchangeInfoActivity.class.getName(), confirm(null).getComponent().getClassName());

        // With ads off and 150 coins, pid 3's dialog drops the ad wording. Opening its exchange
        // form directly still refuses with a toast and keeps the form open.
        AdConfig.OPEN_AD = false;
        tap(2);
        confirm("金币不足，赶紧赚金币");
        EntityExchangeInfoActivity.start(home, 1, adapter(0).getData().get(2), false, "");
        EntityExchangeInfoActivity refused = Robolectric.buildActivity(EntityExchangeInfoActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        refused.findViewById(R.id.btn_exchange).performClick();
        settle(() -> "金币不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(refused.isFinishing());
    }

    @Test
    public void loginFromALoggedOutCardReloadsTheListWithTheUsersMarks() {
        TestSupport.login("wf_relogin");
        // Runs a collect-state request for pid 1 as this user and waits for its callback.
        boolean[] marked = {false};
        CollectCenterModel.getInstance().getCollectState(null, 1, false, data -> marked[0] = true);
        TestSupport.waitFor(() -> marked[0]);
        // Clearing the user prefs and zeroing coins leaves the app logged out while the backend
        // keeps the user's data.
        RuntimeEnvironment.getApplication().getSharedPreferences("sp_user", 0).edit().clear().commit();
        SpScore.saveScore(0);

        startHot();
        // Logging in again from a card's login screen reloads the list, so card 0 shows the user's
        // collect mark and, with coins restored, the exchange icon.
        TestSupport.login(tap(0), "wf_relogin");
        settle(() -> adapter(0).getData().get(0).isCollect());
        View card = list(0).findViewHolderForAdapterPosition(0).itemView;
        assertEquals(R.mipmap.ic_welfare_select, image(card, R.id.iv_collect));
        assertEquals(R.mipmap.ic_exchange, image(card, R.id.tv_exchange));
    }

    @Test
    public void collectIconTogglesItsRowAndDetailCollectUpdatesTheCard() {
        startHot();
        TestSupport.login("wf_collect");
        ImageView icon = list(0).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_collect);
        // Tapping the collect icon toggles only that row: the toast appears and the icon turns
        // selected.
        icon.performClick();
        settle(() -> "成功点亮，刷新可置顶皮肤".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.ic_welfare_select, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // The exchange button on row 1 runs the same coin gate as a card tap.
        list(0).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_exchange).performClick();
        assertEquals("金币不足，赶紧看广告赚金币", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));

        // Tapping card 1 opens its detail. Collecting there must mark row 1's data in the list's
        // adapter too.
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, tap(1)).setup().get();
        assertEquals("蓝牙耳机", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(4 + 2, ((ViewGroup) detail.findViewById(R.id.ll_imgs)).getChildCount()); // and its 2 images
        detail.findViewById(R.id.iv_collect).performClick();
        settle(() -> adapter(0).getData().get(1).isCollect());
    }
}
