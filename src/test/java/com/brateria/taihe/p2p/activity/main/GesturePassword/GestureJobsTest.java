/*
 * Runs the gesture password through four launches after one login: setting it with two matching
 * drawings, a wrong drawing then the right one, five wrong drawings that force a new sign-in, and
 * the forgotten-pattern path back to the login screen. Each launch is a fresh AppDriver on the
 * same logged-in state. draw turns a digit string into touch events on the pattern view and
 * returns the activity that follows.
 */
package com.brateria.taihe.p2p.activity.main.GesturePassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.brateria.android.common.widget.LockPatternView;
import com.brateria.taihe.p2p.AppDriver;
import com.brateria.taihe.p2p.AppHost;
import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.StubBackend;
import com.brateria.taihe.p2p.activity.dlzc.DLZCActivity;
import com.brateria.taihe.p2p.activity.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The gesture password a logged-in user sets at launch and draws at the next ones. */
@RunWith(RobolectricTestRunner.class)
public class GestureJobsTest {

    @Rule
    public final StubBackend backend = new StubBackend();

    @Test
    public void setByDrawingTwiceThenEachLaunchAsksForItOrALogin() {
        AppDriver first = AppHost.run(null);
        first.tap("以后再说");
        first.login("13800000001", "123456");

        AppDriver driver = new AppDriver();
        assertTrue(driver.launch() instanceof GestureActivity);
        // Done before any cell is drawn, so the setting step must keep working after its activity
        // is recreated.
        driver.stack.peek().recreate(); // the phone turned before the first drawing
        AppDriver.settle();
        draw(driver, "0125");
        assertTrue(driver.shows("请再次绘制解锁图案"));
        assertTrue(draw(driver, "0125") instanceof MainActivity);
        assertEquals("手势密码设置成功", AppDriver.toast());

        driver = new AppDriver();
        assertTrue(driver.launch() instanceof GestureActivity);
        draw(driver, "0124");
        // One wrong drawing leaves four tries, so five wrong drawings in a row, as below, use them
        // all up.
        assertTrue(driver.texts().toString(), driver.shows("密码错误,还可以再输入4次"));
        assertTrue(draw(driver, "0125") instanceof MainActivity);

        driver = new AppDriver();
        driver.launch();
        for (int i = 0; i < 5; i++) {
            draw(driver, "0124");
        }
        assertTrue(driver.shows("手势密码已失效,请重新登录"));
        assertTrue(driver.tap("确定") instanceof DLZCActivity);
        assertTrue(driver.signIn("13800000001", "123456") instanceof MainActivity);

        // After the new sign-in the pattern is set again with two matching drawings, so the next
        // launch asks for it and offers 忘记手势密码.
        driver = new AppDriver();
        driver.launch();
        draw(driver, "0125");
        draw(driver, "0125");
        driver = new AppDriver();
        driver.launch();
        driver.tap("忘记手势密码");
        assertTrue(driver.tap("重新登录") instanceof DLZCActivity);
        assertTrue(driver.signIn("13800000001", "123456") instanceof MainActivity);
    }

    /** Draws through the cells (0-8, row by row) of the shown pattern view, as a finger does. */
    private static android.app.Activity draw(AppDriver driver, String cells) {
        LockPatternView view = driver.top().findViewById(R.id.lockPatternView);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length(); i++) {
            int cell = cells.charAt(i) - '0';
            // Cells run row by row, so the column is cell % 3 and the row cell / 3, each mapped to
            // the centre of its third: cell 5 is column 2, row 1, giving x at 5/6 of the width and
            // y at 3/6 of the height.
            float x = view.getWidth() * (cell % 3 * 2 + 1) / 6f;
            float y = view.getHeight() * (cell / 3 * 2 + 1) / 6f;
            // All events share the down time t; the first is a down, the rest are moves 10 ms
            // apart, and the up comes 5 ms after the last move at the same point.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == cells.length() - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10 + 5, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        return driver.follow();
    }
}
