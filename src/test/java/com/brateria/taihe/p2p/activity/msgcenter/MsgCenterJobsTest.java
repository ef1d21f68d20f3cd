/*
 * Drives the app from launch into the message center as the first test user and tracks the unread
 * count by counting the 新 markers on screen. The count goes from two, to one after opening a
 * payment notice, to none after the mark-all-read menu. Each count is checked again after leaving
 * and reopening the list, so the read state must last beyond the open screen.
 */
package com.brateria.taihe.p2p.activity.msgcenter;

import static org.junit.Assert.assertEquals;

import com.brateria.taihe.p2p.AppDriver;
import com.brateria.taihe.p2p.AppHost;
import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.StubBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Messages, read one by one or all at once, as the stand-in keeps them. */
@RunWith(RobolectricTestRunner.class)
public class MsgCenterJobsTest {

    @Rule
    public final StubBackend backend = new StubBackend();

    @Test
    public void openingOneMarksItReadAndReadAllMarksTheRest() {
        AppDriver driver = AppHost.run(null);
        driver.tap("以后再说");
        driver.login("13800000001", "123456");
        driver.tab(2);
        driver.tap(R.id.view_account_msg);
        assertEquals(2, unread(driver));

        driver.tapRow("回款通知");
        assertEquals(1, unread(driver));
        driver.back();
        driver.tap(R.id.view_account_msg);
        assertEquals(1, unread(driver));

        driver.tap(R.id.rightImg);
        driver.tap("全部标为已读");
        assertEquals(0, unread(driver));
        driver.back();
        driver.tap(R.id.view_account_msg);
        assertEquals(0, unread(driver));
    }

    /** The shown messages marked 新. */
    private static int unread(AppDriver driver) {
        // Collections.frequency counts only texts equal to 新, so a longer text that merely
        // contains it is not counted.
        return Collections.frequency(driver.texts(), "新");
    }
}
