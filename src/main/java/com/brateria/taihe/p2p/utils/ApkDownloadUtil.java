/*
 * Downloads an APK through the system DownloadManager and reports progress on the main thread.
 * downloadApk enqueues the request and posts a runnable on the shared main-looper handler. That
 * runnable calls checkStatus every POLL_INTERVAL milliseconds until it returns false after a
 * success, a failure or a vanished download. installApk is separate and opens the system installer
 * for a given URI.
 */
package com.brateria.taihe.p2p.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.brateria.taihe.p2p.ThApplication;

/**
 * 新版本安装包下载（系统 DownloadManager）。进度、失败和完成都在主线程交给 DownloadListener
 */
public class ApkDownloadUtil {

    public interface DownloadListener {
        void onProgress(int downloadId, long downloadedBytes, long totalBytes, int percent);

        void onDownloadFailed(int downloadId, int errorCode, String errorReason);

        void onDownloadComplete(int downloadId, Uri localFileUri);
    }

    /** 查询下载状态的间隔（毫秒） */
    static final long POLL_INTERVAL = 500;

    static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    /**
     * Bound to the main looper, so every listener callback from polling runs on the UI thread; all
     * downloads share this handler.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 开始下载
     *
     * @param uri      安装包地址
     * @param listener 进度、失败、完成的回调
     */
    public static void downloadApk(Uri uri, final DownloadListener listener) {
        Context context = ThApplication.getInstance();
        final DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setMimeType(APK_MIME_TYPE);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS,
                System.currentTimeMillis() + ".apk");
        final long id = manager.enqueue(request);
        // The first check is posted rather than run inline. The runnable re-posts itself with this
        // while checkStatus returns true, so pending, running and paused downloads keep being
        // polled.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (checkStatus(manager, id, listener)) {
                    handler.postDelayed(this, POLL_INTERVAL);
                }
            }
        });
    }

    /**
     * 查询一次下载状态并告诉 listener
     *
     * @return 下载还没结束时为 true
     */
    static boolean checkStatus(DownloadManager manager, long id, DownloadListener listener) {
        Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(id));
        int status;
        long downloaded = 0;
        long total = -1;
        int reason = 0;
        try {
            // If no row exists for the id, polling ends with a failure report.
            if (cursor == null || !cursor.moveToFirst()) {
                // 下载已被移除（例如在通知栏取消）
                listener.onDownloadFailed((int) id, DownloadManager.ERROR_UNKNOWN, "下载已取消");
                return false;
            }
            status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            downloaded = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Reaching this point means the row was read, so status is always assigned.
        switch (status) {
        case DownloadManager.STATUS_SUCCESSFUL:
            // A final 100 percent progress call comes before the completion callback.
            listener.onProgress((int) id, downloaded, total, 100);
            listener.onDownloadComplete((int) id, manager.getUriForDownloadedFile(id));
            return false;
        case DownloadManager.STATUS_FAILED:
            listener.onDownloadFailed((int) id, reason, "下载失败，错误码：" + reason);
            return false;
        default:
            // total is -1 until the size is known, which gives 0 percent; for example, 1,500,000
            // of 6,000,000 bytes gives 150,000,000 / 6,000,000 = 25.
            int percent = total > 0 ? (int) (downloaded * 100 / total) : 0;
            listener.onProgress((int) id, downloaded, total, percent);
            return true;
        }
    }

    /**
     * 打开系统安装界面
     */
    public static void installApk(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, APK_MIME_TYPE);
        // NEW_TASK lets a non-activity context start the installer, and the read grant lets the
        // installer open a content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
