/*
 * Queues a download of the url with the system DownloadManager, using the given title and
 * description, and saves it as update.apk in the app's external files directory.
 */
package com.example.yqzyb.util.download;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

public class DownloadApk {

    public static void downloadApk(Context context, String url, String title, String desc) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setDescription(desc);
        // The notification shows while downloading and stays after the download completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // A null directory type puts the file at the root of the app-specific external files
        // directory.
        request.setDestinationInExternalFilesDir(context, null, "update.apk");
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
    }
}
