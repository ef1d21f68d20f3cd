/*
 * Three home-tab tests, each starting from a fresh AppHost launch. Pressing a carousel product
 * opens its detail. The daily sign-in first sends a logged-out user to the login screen and then
 * grants T币. The update offer queues a download whose success opens the package installer. The
 * first two tests dismiss the update offer with 以后再说; the third takes it.
 */
package com.brateria.taihe.p2p.activity.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.brateria.taihe.p2p.AppDriver;
import com.brateria.taihe.p2p.AppHost;
import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.StubBackend;
import com.brateria.taihe.p2p.activity.dlzc.DLZCActivity;
import com.brateria.taihe.p2p.activity.main.InvestItemDetailActivity;
import com.brateria.taihe.p2p.activity.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** The home tab: the carousel, the daily sign-in and the update offer. */
@RunWith(RobolectricTestRunner.class)
public class HomepageTest {

    @Rule
    public final StubBackend backend = new StubBackend();

    @Test
    public void carouselProductOpensItsDetail() {
        AppDriver driver = AppHost.run(null);
        driver.tap("以后再说"); // the update offer
        driver.press("车贷宝No160801");
        assertTrue(driver.top() instanceof InvestItemDetailActivity);
        assertTrue(driver.texts().toString(), driver.shows("5.50万")); // its amount left to invest
    }

    @Test
    public void dailySignIn() {
        AppDriver driver = AppHost.run(null);
        driver.tap("以后再说"); // the update offer
        driver.tap(R.id.txt_registration);
        assertTrue(driver.top() instanceof DLZCActivity);
        // Signing in returns to MainActivity, so the second tap on the same line does the sign-in
        // itself.
        driver.signIn("13800000001", "123456");
        assertTrue(driver.top() instanceof MainActivity);

        driver.tap(R.id.txt_registration);
        assertEquals("签到成功，获得5个T币", AppDriver.toast());

        // The same day, the home screen opened again answers that today is signed.
        driver.back();
        // The back above asks before leaving, and 确定 finishes MainActivity; a new one is then
        // opened to check the state it loads.
        driver.tap("确定");
        driver.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        TextView line = driver.top().findViewById(R.id.txt_registration);
        assertEquals("已签到", line.getText().toString());
        assertFalse(line.isEnabled());
    }

    @Test
    public void updateDownloadsAndOpensTheInstaller() {
        // Mounted external storage lets the update go to the download service, whose request is
        // read back through its shadow.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppDriver driver = AppHost.run(null);
        assertTrue(driver.texts().toString(), driver.shows("发现新版本 2.2.0.0"));
        driver.tap("立即更新");
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = shadowOf(downloads).getRequest(0);
        assertEquals(backend.server.url() + "/apk/app.apk", shadowOf(request).getUri().toString());

        // Marking the request successful and settling plays the end of the download; the last
        // intent sent out of the app must then view the file as an Android package.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        AppDriver.settle();
        driver.follow();
        Intent installer = driver.outside.get(driver.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
    }
}
