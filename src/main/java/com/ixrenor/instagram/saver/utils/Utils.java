/*
 * Bundles static helpers for downloading, sharing, store links, permissions and the remote
 * app-data fetch. A download goes from startDownload to a new thread running download(), which
 * uses the shared OkHttpClient and writes a ".part" file before renaming it. The result then
 * returns to the main thread through runOnMain, where the file is scanned and then shared, sent to
 * Instagram or reported. Sharing builds FileProvider content URIs in sendFileIntent and starts
 * activities through the private startActivity, which adds NEW_TASK for non-Activity contexts.
 * Shared mutable state is FolderPath/FolderPathShow and DynamicData.loadStatus.
 */
package com.ixrenor.instagram.saver.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Patterns;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.api.AppDynamicDataClient;
import com.ixrenor.instagram.saver.model.AppDynamicDataModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * App-wide helpers: the download folder and downloads, sharing, store/feedback links, file names,
 * user agents, toasts and the app-data fetch. Static members may be called from any thread; UI
 * work is moved to the main thread.
 */
public class Utils {

    private static final String TAG = "Utils";
    /**
     * The package that repost intents are restricted to; the tests also compare against it.
     */
    public static final String INSTAGRAM_PACKAGE = "com.instagram.android";
    /**
     * Web store page prefix; the package name is appended, e.g. PLAY_STORE_URL + getPackageName()
     * in setShareApp.
     */
    private static final String PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=";
    private static final String DEVELOPER_NAME = "Ixrenor";

    /**
     * The one download folder: Download/InSaver on the shared storage (the public Downloads
     * folder), below the root the FileProvider's external-path serves. FolderPath (with a
     * trailing "/") is where downloads are written, FolderPathShow the same folder for the
     * saved-files screens. createFolder resolves both again from the current storage.
     */
    public static String FolderPath = downloadFolder().getPath() + "/";
    public static File FolderPathShow = downloadFolder();

    /**
     * The storage permissions the app requests; hasPermissions ignores each one on API levels
     * where it no longer applies.
     */
    public static final String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final int perRequest = 102;

    /** Mobile browsers, for page and API requests. */
    public static final String[] UserAgentsList = new String[]{
            "Mozilla/5.0 (Linux; Android 12; SM-G991B) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/104.0.0.0 Mobile Safari/537.36",
            "Mozilla/5.0 (iPhone; CPU iPhone OS 15_6 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/15.6 Mobile/15E148 Safari/604.1",
            "Mozilla/5.0 (Linux; Android 11; Pixel 5) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/103.0.0.0 Mobile Safari/537.36"};

    /** Desktop browsers, for the login page; as long as UserAgentsList (callers mix the indexes). */
    public static final String[] UserAgentsListLogin = new String[]{
            "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/104.0.0.0 Safari/537.36",
            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/104.0.0.0 Safari/537.36",
            "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/15.6 Safari/605.1.15"};

    /**
     * A single client shared by all downloads, so connections and threads are pooled instead of
     * being created per file.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Used only by isNetworkAvailable; the static helpers take their own context.
     */
    private final Context context;

    public Utils(Context context) {
        this.context = context;
    }

    @SuppressWarnings("deprecation")
    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private static File downloadFolder() {
        // Resolved anew on each call, so a storage root that changes after class load is picked up
        // by createFolder.
        return new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS + "/InSaver");
    }

    public static void createFolder() {
        // Both fields are recomputed together, so the path string and the File always name the
        // same folder.
        FolderPathShow = downloadFolder();
        FolderPath = FolderPathShow.getPath() + "/";
        // A failed mkdirs is only logged; the following download() then gets false from mkdirs and
        // returns null.
        if (!FolderPathShow.exists() && !FolderPathShow.mkdirs()) {
            Log.e(TAG, "cannot create " + FolderPath);
        }
    }

    /**
     * Downloads url into folderPath/fileName on a worker thread, then on the main thread:
     * "Share" opens the share sheet, "Repost" hands the file to Instagram, anything else
     * ("Download") only reports where it was saved. May be called from any thread.
     */
    public static void startDownload(final String url, final String folderPath, final Context context,
                                     final String fileName, final String action) {
        // Without a context no toast can be shown, so the call ends silently.
        if (context == null) {
            return;
        }
        if (url == null || url.isEmpty()) {
            ShowToast(context, context.getString(R.string.error_occ));
            return;
        }
        // Shown on the caller's thread path before the worker starts, so it appears before any
        // result toast.
        ShowToast(context, context.getString(R.string.download_started));
        new Thread(() -> {
            // The blocking network call runs off the main thread; null means any failure.
            final File file = download(url, new File(folderPath), fileName);
            // Scanning, sharing and toasts run on the main thread even when startDownload was
            // called from a worker.
            runOnMain(() -> {
                if (file == null) {
                    ShowToast(context, context.getString(R.string.error_occ));
                    return;
                }
                // Registers the file with the media store so galleries list it.
                MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{file.getPath()}, null, null);
                boolean isVideo = file.getName().endsWith(".mp4");
                if ("Share".equals(action)) {
                    if (isVideo) {
                        shareVideo(context, file.getPath());
                    } else {
                        shareImage(context, file.getPath());
                    }
                } else if ("Repost".equals(action)) {
                    shareImageVideoOnInstagram(context, file.getPath(), isVideo);
                } else {
                    // getParent() has no trailing slash, e.g. "<storage>/Download/InSaver", which
                    // matches FolderPathShow.getPath().
                    ShowToast(context, context.getString(R.string.saved_to) + " " + file.getParent());
                }
            });
        }).start();
    }

    /**
     * Blocking: writes the body to a ".part" file and renames it when complete. Null on failure.
     */
    static File download(String url, File folder, String fileName) {
        // An uncreatable folder fails the download before any request is sent.
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        // Characters not allowed in file names become "_", e.g. "a/b:c.png" becomes "a_b_c.png".
        File file = new File(folder, fileName.replaceAll("[\\\\/:*?\"<>|]", "_"));
        // The body goes to "<name>.part", so the final name exists only once the transfer has
        // completed.
        File part = new File(folder, file.getName() + ".part");
        try {
            // Every download uses the first mobile user agent.
            Request request = new Request.Builder().url(url).header("User-Agent", UserAgentsList[0]).build();
            try (Response response = client.newCall(request).execute()) {
                ResponseBody body = response.body();
                // A non-2xx status or missing body returns before the .part file is opened, so
                // nothing is written.
                if (!response.isSuccessful() || body == null) {
                    return null;
                }
                // Try-with-resources closes both streams before the rename, so all bytes are
                // flushed.
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
            }
            if (file.exists()) {
                // An earlier file with the same name is removed because renameTo onto an existing
                // file is platform-dependent.
                file.delete();
            }
            return part.renameTo(file) ? file : null;
        } catch (Exception e) {
            Log.e(TAG, "download failed: " + url, e);
            part.delete();
            return null;
        }
    }

    public static void shareImage(Context context, String path) {
        shareFile(context, path, "image/*");
    }

    public static void shareVideo(Context context, String path) {
        shareFile(context, path, "video/*");
    }

    private static void shareFile(Context context, String path, String type) {
        try {
            Intent intent = sendFileIntent(context, path, type);
            // Any failure, such as getUriForFile rejecting a path outside the provider's roots,
            // ends in the generic error toast.
            startActivity(context, Intent.createChooser(intent, context.getString(R.string.share_image_via)));
        } catch (Exception e) {
            Log.e(TAG, "share failed", e);
            ShowToast(context, context.getString(R.string.error_occ));
        }
    }

    public static void shareImageVideoOnInstagram(Context context, String path, boolean isVideo) {
        try {
            Intent intent = sendFileIntent(context, path, isVideo ? "video/*" : "image/*");
            // Restricting the package means only that app can receive the intent; if it is absent,
            // startActivity throws ActivityNotFoundException.
            intent.setPackage(INSTAGRAM_PACKAGE);
            startActivity(context, intent);
        } catch (ActivityNotFoundException e) {
            ShowToast(context, context.getString(R.string.instagram_not_installed));
        } catch (Exception e) {
            Log.e(TAG, "repost failed", e);
            ShowToast(context, context.getString(R.string.error_occ));
        }
    }

    /**
     * ACTION_SEND of the file as a content URI of the app's FileProvider ("<package>.provider").
     */
    private static Intent sendFileIntent(Context context, String path, String type) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // The read grant applies to URIs in the data and the ClipData, so listing the URI here
        // lets the receiving app open it.
        intent.setClipData(ClipData.newRawUri("", uri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    private static void startActivity(Context context, Intent intent) {
        // Starting an activity from a non-Activity context, such as the application, requires
        // NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void setShareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_app_message) + "\n"
                + PLAY_STORE_URL + activity.getPackageName());
        startActivity(activity, Intent.createChooser(intent, activity.getString(R.string.share_app)));
    }

    public static void openAppInPlayStore(Context context, String packageName) {
        // The market: scheme opens the store app; openStore falls back to the web URL when no app
        // handles it.
        openStore(context, "market://details?id=" + packageName, PLAY_STORE_URL + packageName);
    }

    public static void setMoreApps(Activity activity) {
        openStore(activity, "market://search?q=pub:" + DEVELOPER_NAME,
                "https://play.google.com/store/apps/developer?id=" + DEVELOPER_NAME);
    }

    private static void openStore(Context context, String marketUri, String webUrl) {
        try {
            // If neither URI can be handled, the user gets a no-app toast instead of a crash.
            startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(marketUri)));
        } catch (ActivityNotFoundException e) {
            try {
                startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
            } catch (ActivityNotFoundException e2) {
                ShowToast(context, context.getString(R.string.no_app_found));
            }
        }
    }

    public static void setFeedBack(Activity activity) {
        // A mailto: URI with SENDTO limits the targets to email apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " "
                + activity.getString(R.string.feedback));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ShowToast(activity, activity.getString(R.string.no_app_found));
        }
    }

    /**
     * Opens the installed app, or its store page when it is not installed.
     */
    public static void setOpenApp(Activity activity, String packageName) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            openAppInPlayStore(activity, packageName);
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * Answers true when every permission that still applies on this API level is granted, false
     * while one is missing (callers then request Utils.permissions). Storage writes need no
     * permission from Android 11, storage reads none from Android 13 (READ_MEDIA_* instead).
     */
    public static boolean hasPermissions(Context context, String... permissionList) {
        // A null context or list counts as granted.
        if (context == null || permissionList == null) {
            return true;
        }
        for (String permission : permissionList) {
            // Skipped on API 30 and above, so e.g. on API 33 only permissions other than the two
            // storage ones are checked.
            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                continue;
            }
            if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                continue;
            }
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Fetches the app data (ad ids, server message). DynamicData.loadStatus is Loading meanwhile,
     * then Loaded (set by DynamicData) or Failed.
     */
    public static void getDynamicData(final Context context) {
        // Set before enqueueing, so readers see Loading for the whole request; the outcome then
        // sets Loaded or Failed.
        DynamicData.loadStatus = DynamicData.LoadStatus.Loading;
        try {
            AppDynamicDataClient.getApi().getData().enqueue(new Callback<AppDynamicDataModel>() {
                @Override
                public void onResponse(Call<AppDynamicDataModel> call, retrofit2.Response<AppDynamicDataModel> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        try {
                            DynamicData.loadDynamicDataFromResponse(context, response.body());
                            // The early return leaves the status to DynamicData; a parse exception
                            // falls through to Failed.
                            return;
                        } catch (Exception e) {
                            Log.e(TAG, "app data", e);
                        }
                    }
                    DynamicData.loadStatus = DynamicData.LoadStatus.Failed;
                }

                @Override
                public void onFailure(Call<AppDynamicDataModel> call, Throwable t) {
                    Log.e(TAG, "app data", t);
                    DynamicData.loadStatus = DynamicData.LoadStatus.Failed;
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "app data", e);
            DynamicData.loadStatus = DynamicData.LoadStatus.Failed;
        }
    }

    /**
     * The server message for display: "" when there is none, literal "\n" sequences as line
     * breaks, surrounding blanks trimmed.
     */
    public static String formatMessageFromTheServer(String message) {
        if (message == null) {
            return "";
        }
        // e.g. "Hi\\nthere " with a literal backslash-n becomes "Hi", a line break and "there".
        return message.replace("\\n", "\n").trim();
    }

    /**
     * "5 minutes ago" style text for a time in epoch milliseconds.
     */
    public static String getTimeAgoString(long timeMillis, Context context) {
        // Future times clamp to 0, and integer division floors, e.g. 150 s ago gives "2 minutes"
        // and 7,200,000 ms ago gives "2 hours".
        long seconds = Math.max(0, System.currentTimeMillis() - timeMillis) / 1000;
        if (seconds < 60) {
            return seconds + " " + context.getString(R.string.second_ago);
        } else if (seconds < 3600) {
            return seconds / 60 + " " + context.getString(R.string.minutes_ago);
        } else if (seconds < 86400) {
            return seconds / 3600 + " " + context.getString(R.string.hours_ago);
        }
        return seconds / 86400 + " " + context.getString(R.string.day_ago);
    }

    public static boolean checkURL(String url) {
        // The URL is trimmed before matching, so surrounding spaces do not fail the check; null
        // gives false.
        return url != null && Patterns.WEB_URL.matcher(url.trim()).matches();
    }

    public static int getRandomNumber(int bound) {
        // bound must be positive, otherwise nextInt throws IllegalArgumentException; the result
        // lies in 0..bound-1.
        return new Random().nextInt(bound);
    }

    public static String getVideoFilenameFromURL(String url) {
        return getFilenameFromURL(url);
    }

    public static String getImageFilenameFromURL(String url) {
        return getFilenameFromURL(url);
    }

    /**
     * The last path segment of url without query, fragment and extension, e.g.
     * ".../v/123_n.jpg?stp=x" gives "123_n"; the time in milliseconds when there is none.
     */
    private static String getFilenameFromURL(String url) {
        String name = url == null ? "" : url.replace("\"", "").trim();
        int cut = name.indexOf('?');
        name = cut >= 0 ? name.substring(0, cut) : name;
        cut = name.indexOf('#');
        name = cut >= 0 ? name.substring(0, cut) : name;
        name = name.substring(name.lastIndexOf('/') + 1);
        cut = name.lastIndexOf('.');
        // cut > 0 keeps a name that only starts with a dot, such as ".cfg", whole.
        name = cut > 0 ? name.substring(0, cut) : name;
        // Anything outside letters, digits, ".", "_" and "-" becomes "_", e.g. "a b" becomes
        // "a_b".
        name = name.replaceAll("[^A-Za-z0-9._-]", "_");
        // An empty result, for example from a URL ending in "/", falls back to the current time so
        // the name is never empty.
        return name.isEmpty() ? String.valueOf(System.currentTimeMillis()) : name;
    }

    /**
     * A short toast; safe from worker threads (it is shown on the main thread).
     */
    public static void ShowToast(Context context, String message) {
        if (context == null) {
            return;
        }
        // Only the application context is captured, so a posted toast does not reference the
        // caller's context.
        final Context appContext = context.getApplicationContext();
        final String text = message == null ? "" : message;
        runOnMain(() -> Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show());
    }

    static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // On the main thread the runnable runs immediately, before the call returns; elsewhere
            // it is queued on the main looper.
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
