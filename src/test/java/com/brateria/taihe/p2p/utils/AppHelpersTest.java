package com.brateria.taihe.p2p.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.util.ArrayList;
import java.util.List;

/**
 * ImageLoadUtil and ApkDownloadUtil: rules the account tab (a user without an avatar) and the update
 * job rest on that no job test reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHelpersTest {

    @Test
    public void emptyOrNullUrlShowsThePlaceholder() {
        Context context = RuntimeEnvironment.getApplication();
        ImageView view = new ImageView(context);
        ImageLoadUtil.loadNormalImage(view, "", android.R.drawable.ic_delete, android.R.drawable.ic_input_add);
        assertEquals(android.R.drawable.ic_delete, shadowOf(view.getDrawable()).getCreatedFromResId());

        ImageView avatar = new ImageView(context);
        ImageLoadUtil.loadAvatarImage(avatar, null, android.R.drawable.ic_menu_add, android.R.drawable.ic_delete);
        assertEquals(android.R.drawable.ic_menu_add, shadowOf(avatar.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void downloadReportsProgressThenCompletionAndInstallStartsTheInstaller() {
        Application app = RuntimeEnvironment.getApplication();
        final List<String> events = new ArrayList<String>();
        final int[] downloadId = new int[1];
        ApkDownloadUtil.downloadApk(Uri.parse("http://localhost/app.apk"), new ApkDownloadUtil.DownloadListener() {
            public void onProgress(int id, long done, long total, int percent) {
                downloadId[0] = id;
                events.add("progress " + percent);
            }

            public void onDownloadFailed(int id, int code, String reason) {
                events.add("failed");
            }

            public void onDownloadComplete(int id, Uri uri) {
                events.add("complete");
            }
        });
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadowManager = shadowOf(manager);
        shadowOf(Looper.getMainLooper()).idle();
        DownloadManager.Request request = shadowManager.getRequest(downloadId[0]);
        shadowOf(request).setStatus(DownloadManager.STATUS_RUNNING);
        shadowOf(request).setTotalSize(200);
        shadowOf(request).setBytesSoFar(50);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ApkDownloadUtil.POLL_INTERVAL));
        assertEquals("progress 25", events.get(events.size() - 1));

        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        shadowOf(request).setBytesSoFar(200);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ApkDownloadUtil.POLL_INTERVAL));
        assertEquals("complete", events.get(events.size() - 1));
        int count = events.size();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ApkDownloadUtil.POLL_INTERVAL * 3));
        assertEquals("polling stops once the download is done", count, events.size());

        Uri file = Uri.parse("content://downloads/my_downloads/1");
        ApkDownloadUtil.installApk(app, file);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(file, intent.getData());
        assertEquals("application/vnd.android.package-archive", intent.getType());
    }
}
