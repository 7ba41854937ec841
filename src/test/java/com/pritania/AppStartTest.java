package com.pritania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.pritania.activity.ActiveStrategyActivity;
import com.pritania.config.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensActiveStrategyAndBackReturnsAdResult() {
        TestSupport.backend();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.pritania");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertTrue(MyApplication.getAppContext() instanceof MyApplication);

        home.findViewById(R.id.btn_active_strategy).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ActiveStrategyActivity.class.getName(), started.getComponent().getClassName());

        ActiveStrategyActivity screen = Robolectric.buildActivity(ActiveStrategyActivity.class, started).setup().get();
        assertEquals("活跃度攻略", ((TextView) screen.findViewById(R.id.tv_title_name)).getText().toString());

        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertEquals(Constant.RESULT_CODE_AD, shadowOf(screen).getResultCode());
    }
}
