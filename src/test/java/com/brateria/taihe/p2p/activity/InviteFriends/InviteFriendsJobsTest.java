/*
 * Each test drives the app from launch through AppHost.run, dismisses 以后再说, logs in, opens the
 * invite-friends page from the account tab and checks it against the StubServer that the
 * StubBackend rule starts for that test. The first test reads the invite link, the friend list and
 * the rewards tab. It then checks that the share's text ends with that link and decodes the page's
 * QR bitmap with ZXing to compare it with the link. The second test cuts the network through
 * Robolectric's shadow ConnectivityManager as the page opens, then restores it and taps retry on
 * each tab in turn.
 */
package com.brateria.taihe.p2p.activity.InviteFriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ImageView;

import com.brateria.taihe.p2p.AppDriver;
import com.brateria.taihe.p2p.AppHost;
import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.StubBackend;
import com.brateria.taihe.p2p.ThApplication;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** Inviting friends: the link, a share, the friends, the rewards, the QR code. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendsJobsTest {

    @Rule
    public final StubBackend backend = new StubBackend();

    @Test
    public void linkShareFriendsRewardsAndQrCode() throws Exception {
        AppDriver driver = AppHost.run(null);
        driver.tap("以后再说");
        driver.login("13800000001", "123456");
        driver.tab(2);
        driver.tap(R.id.view_account_invite_friends);
        // The server listens on a free port chosen per test, so the expected link has to be built
        // from its URL rather than written out.
        String link = backend.server.url() + "/page/invite?inviter=13800000001";
        assertTrue(driver.texts().toString(), driver.texts().contains(link));
        // The first tab lists the seed's friends with their phone numbers masked.
        assertTrue(AppDriver.textsIn(driver.page(R.id.viewPage)).containsAll(Arrays.asList("138****0003", "139****0004")));
        driver.press("个人奖励");
        assertTrue(AppDriver.textsIn(driver.page(R.id.viewPage)).containsAll(Arrays.asList("好友首次投资", "20")));

        driver.tap("微信");
        // The share is the last Intent the app tried to send outside the app, so it is read from
        // the end of driver.outside.
        Intent share = driver.outside.get(driver.outside.size() - 1);
        // The app may wrap the send in a chooser; unwrapping EXTRA_INTENT reaches the text either
        // way.
        Intent send = Intent.ACTION_CHOOSER.equals(share.getAction()) ? (Intent) share.getParcelableExtra(Intent.EXTRA_INTENT) : share;
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).endsWith(link));

        Thread.sleep(1000); // the page takes one tap a second
        driver.tap(R.id.rightImg);
        Bitmap code = ((BitmapDrawable) ((ImageView) driver.top().findViewById(R.id.ivImg)).getDrawable()).getBitmap();
        // getPixels fills one ARGB int per pixel, row by row with a stride of the width; a 300 by
        // 300 code gives 90000 ints, the layout RGBLuminanceSource takes.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));
        // A drawn code, so read as pure: without the hint, about one port in fifteen isn't found.
        assertEquals(link, new QRCodeReader().decode(image, Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText());
    }

    @Test
    public void retryOnEachTabLoadsItsListOnceTheNetworkIsBack() {
        AppDriver driver = AppHost.run(null);
        driver.tap("以后再说");
        driver.login("13800000001", "123456");
        driver.tab(2);
        // The current network info is kept so that it can be restored once the page has failed.
        ConnectivityManager manager = (ConnectivityManager) ThApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // Clicked directly, not through driver.tap, so the network can be cut before the new page
        // loads; follow() then picks that page up.
        driver.top().findViewById(R.id.view_account_invite_friends).performClick();
        shadowOf(manager).setActiveNetworkInfo(null); // as the page opens
        driver.follow();
        assertTrue(AppDriver.textsIn(driver.page(R.id.viewPage)).contains("请检查网络连接"));

        shadowOf(manager).setActiveNetworkInfo(network);
        // The tap is kept to the views of the page now shown.
        driver.tapIn(driver.page(R.id.viewPage), "点击重试");
        assertTrue(AppDriver.textsIn(driver.page(R.id.viewPage)).contains("138****0003"));
        driver.press("个人奖励");
        // The rewards tab loaded offline as well, so it shows its own failure view and needs its
        // own retry.
        driver.tapIn(driver.page(R.id.viewPage), "点击重试");
        assertTrue(AppDriver.textsIn(driver.page(R.id.viewPage)).contains("好友首次投资"));
    }
}
