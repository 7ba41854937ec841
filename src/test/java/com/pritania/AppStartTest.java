/*
 * Follows the launch from the manifest's launcher intent to MainActivity, then through its button
 * to ActiveStrategyActivity. It checks the screen's title and that back finishes it with
 * Constant.RESULT_CODE_AD. Handing that result to the home screen must show the main interstitial
 * exactly once.
 */
package com.pritania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.anythink.core.api.ATSDK;
import com.pritania.activity.ActiveStrategyActivity;
import com.pritania.advertisement.config.AdConfigManager;
import com.pritania.config.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensActiveStrategyWhoseBackBringsTheMainInterstitial() {
        TestSupport.backend();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.pritania");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // The application object is already created and its static context set before the first
        // activity is checked.
        assertTrue(MyApplication.getAppContext() instanceof MyApplication);

        home.findViewById(R.id.btn_active_strategy).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ActiveStrategyActivity.class.getName(), started.getComponent().getClassName());

        ActiveStrategyActivity screen = Robolectric.buildActivity(ActiveStrategyActivity.class, started).setup().get();
        assertEquals("活跃度攻略", ((TextView) screen.findViewById(R.id.tv_title_name)).getText().toString());

        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertEquals(Constant.RESULT_CODE_AD, shadowOf(screen).getResultCode());

        // Resetting here leaves SHOWN with only what handling the result shows.
        ATSDK.reset();
        // The home screen gets the code the closed screen set, and no data, just as
        // onActivityResult would.
        shadowOf(home).receiveResult(started, shadowOf(screen).getResultCode(), null);
        assertEquals(Collections.singletonList(AdConfigManager.getInstance().getTopOnInsert()), ATSDK.SHOWN);
    }
}
