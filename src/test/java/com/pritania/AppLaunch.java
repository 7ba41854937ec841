package com.pritania;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric, its host here: the backend stand-in on a free port, then the manifest's
 * launcher activity (MyApplication first), then the texts the home screen shows. Run: mvn test -Dtest=AppLaunch
 */
@RunWith(RobolectricTestRunner.class)
public class AppLaunch {

    @Test
    public void launch() {
        TestSupport.backend();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.pritania");
        MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().visible().get();
        TestSupport.waitFor(() -> home.findViewById(R.id.rv_welfare) != null
                && ((ViewGroup) home.findViewById(R.id.rv_welfare)).getChildCount() > 0);
        System.out.println("=== " + launch.getComponent().getClassName() + " shows:");
        print(home.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
