package com.pritania.wish;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.pritania.MainActivity;
import com.pritania.R;
import com.pritania.TestSupport;
import com.pritania.core.wish_list.EditWishActivity;
import com.pritania.core.wish_list.WishListActivity;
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

    private void send(String text) {
        ((EditText) w.findViewById(R.id.et_content)).setText(text);
        click(R.id.rl_confirm);
        TestSupport.waitFor(() -> w.findViewById(R.id.ll_success).isShown());
    }

    private ListView list() {
        ListView list = Robolectric.buildActivity(WishListActivity.class, shadowOf(w).getNextStartedActivity())
                .setup().get().findViewById(R.id.lv_wish);
        TestSupport.waitFor(() -> list.getAdapter() != null);
        return list;
    }

    private int icon() {
        return shadowOf(((ImageView) w.findViewById(R.id.iv_wish_list)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void blankRefusedThenWishesWithAdsOnAndOffReachTheList() {
        open("wish_send");
        ((EditText) w.findViewById(R.id.et_content)).setText(" ");
        click(R.id.rl_confirm);
        assertEquals("请输入愿望清单内容", ShadowToast.getTextOfLatestToast());
        send("想要蓝牙耳机");
        click(R.id.tv_continue);
        AdConfig.OPEN_AD = false;
        send("想要充电宝");
        click(R.id.tv_see_wish_list);
        ListView rows = list();
        assertEquals("想要充电宝", rows.getItemAtPosition(0));
        assertEquals("想要蓝牙耳机", rows.getItemAtPosition(1));
    }

    @Test
    public void unreadIconLightsUntilTheListIsOpened() {
        open("wish_unread");
        assertEquals(R.mipmap.ic_wish_list_no, icon());
        send("想要雨伞");
        editor.pause().resume();
        TestSupport.waitFor(() -> icon() == R.mipmap.ic_wish_list);
        click(R.id.cl_my_wish_list);
        list();
        editor.pause().resume();
        TestSupport.waitFor(() -> icon() == R.mipmap.ic_wish_list_no);
    }
}
