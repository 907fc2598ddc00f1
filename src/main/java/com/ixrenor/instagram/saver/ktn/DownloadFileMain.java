package com.ixrenor.instagram.saver.ktn;

import android.content.Context;

import com.ixrenor.instagram.saver.utils.Utils;

/**
 * Saves a media URL into the app's download folder as fileName + extension; may be called from
 * worker threads and the main thread alike.
 */
public class DownloadFileMain {

    public static void startDownloading(Context context, String url, String fileName, String extension) {
        // Links harvested from web pages may keep the quotes of the script result around them.
        String link = url == null ? null : url.replace("\"", "").trim();
        Utils.startDownload(link, Utils.FolderPath, context, fileName + extension, "Download");
    }
}
