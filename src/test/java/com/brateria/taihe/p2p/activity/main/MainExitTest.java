/*
 * Checks the exit question in two places. On MainActivity, reached through AppHost, 取消 closes the
 * dialog and keeps the activity, while 确定 finishes it and empties the driver's stack. On
 * LaunchActivity, built directly, the same choices apply and no activity starts after leaving.
 */
package com.brateria.taihe.p2p.activity.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.brateria.taihe.p2p.AppDriver;
import com.brateria.taihe.p2p.AppHost;
import com.brateria.taihe.p2p.StubBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main tabs: back on the splash and on MainActivity asks before leaving the app. */
@RunWith(RobolectricTestRunner.class)
public class MainExitTest {

    @Rule
    public final StubBackend backend = new StubBackend();

    @Test
    public void backAsksBeforeExiting() {
        // On MainActivity.
        AppDriver driver = AppHost.run(null);
        driver.tap("以后再说"); // the update offer
        Activity main = driver.back();
        assertTrue(driver.texts().toString(), driver.shows("是否退出星辰金融客户端"));
        driver.tap("取消");
        assertNull(AppDriver.dialog());
        assertTrue(driver.top() == main && !main.isFinishing());
        driver.back();
        driver.tap("确定");
        assertTrue(main.isFinishing());
        assertTrue(driver.stack.isEmpty());

        // On the splash, before it moves on: 取消 stays, 确定 leaves and nothing opens after.
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Built from the package's launcher intent and taken through setup, so the splash is
        // showing when back is pressed.
        Activity launch = Robolectric.buildActivity(LaunchActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        launch.onBackPressed();
        assertTrue(driver.texts().toString(), driver.shows("是否退出星辰金融客户端"));
        // The driver's stack emptied at the exit above, so the splash dialog's buttons are clicked
        // directly rather than tapped through the driver.
        driver.find("取消").performClick();
        assertNull(AppDriver.dialog());
        assertFalse(launch.isFinishing());
        launch.onBackPressed();
        driver.find("确定").performClick();
        assertTrue(launch.isFinishing());
        // Settling first lets the splash's pending work run, so an empty next started activity
        // means it did not move on.
        AppDriver.settle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
