package com.brateria.taihe.p2p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brateria.taihe.p2p.activity.main.GesturePassword.GestureActivity;
import com.brateria.taihe.p2p.activity.main.LaunchActivity;
import com.brateria.taihe.p2p.activity.main.MainActivity;
import com.brateria.taihe.p2p.utils.THSharePreferencesHelperUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The start job: LaunchActivity, the gesture check, the guide, then MainActivity's four tabs filled from the server. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Rule
    public final StubBackend backend = new StubBackend();

    @Test
    public void launchReachesMainWithItsTabsFilled() throws Exception {
        Activity activity = AppHost.run(null).top();

        assertTrue(activity instanceof MainActivity);
        assertEquals(4, ((ViewGroup) activity.findViewById(R.id.main)).getChildCount());
        List<String> texts = texts(activity.getWindow().getDecorView(), new ArrayList<String>());
        assertTrue(texts.toString(), texts.contains("剩余可投 5.50万元")); // 首页 recommended products: 车贷宝160801's amount left
        assertTrue(texts.toString(), texts.contains("乐转")); // 投资 tabs
        assertTrue(texts.toString(), texts.contains("车贷宝160801")); // 投资 list
        assertEquals("2.1.0.0", THSharePreferencesHelperUtil.getGuidePageVersion(activity));
    }

    @Test
    public void loggedInUserMeetsTheGestureScreens() {
        Context app = ThApplication.getInstance();
        THSharePreferencesHelperUtil.setUserToken(app, "token");
        assertEquals(GestureActivity.GESTURE_SET_CODE, gestureKeyAfterLaunch(new Intent()));

        THSharePreferencesHelperUtil.setIsPromptSettingGestures(app, true);
        THSharePreferencesHelperUtil.setLockPattern(app, "pattern");
        assertEquals(GestureActivity.GESTURE_VERIFY_CODE, gestureKeyAfterLaunch(new Intent()));

        // Back from the gesture screens, the launch goes on without asking again.
        assertEquals(-1, gestureKeyAfterLaunch(new Intent().putExtra(LaunchActivity.IS_FROM_GESTURE, true)));
    }

    private static int gestureKeyAfterLaunch(Intent intent) {
        Robolectric.buildActivity(LaunchActivity.class, intent).setup();
        AppHost.settle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        if (!GestureActivity.class.getName().equals(next.getComponent().getClassName())) {
            return -1;
        }
        return next.getIntExtra(GestureActivity.GESTURE_KEY, -1);
    }

    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }
}
