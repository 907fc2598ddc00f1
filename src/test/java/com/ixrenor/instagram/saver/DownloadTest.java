/*
 * Robolectric tests that serve bytes from a loopback HttpServer and check the downloaded file, the
 * result toast and the repost intent. Each test starts the server and recreates the download
 * folder. Downloads finish on background threads and report through the main looper, so the tests
 * repeatedly idle that looper until the expected toast or started activity appears, for up to 10
 * seconds.
 */
package com.ixrenor.instagram.saver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.ixrenor.instagram.saver.ktn.DownloadFileMain;
import com.ixrenor.instagram.saver.utils.Utils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import static org.robolectric.Shadows.shadowOf;

/** Downloads started from a worker thread land in the download folder (no DownloadManager). */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    private static final byte[] DATA = "not-really-a-png".getBytes();
    private HttpServer server;
    private String base;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which base then reads back.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/media/", exchange -> {
            // Only paths ending in "/123_n.jpg" return 200 with DATA; every other path is a 404,
            // and -1 means no body.
            boolean found = exchange.getRequestURI().getPath().endsWith("/123_n.jpg");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? DATA.length : -1);
            if (found) exchange.getResponseBody().write(DATA);
            exchange.close();
        });
        server.start();
        // Creates the download folder under Robolectric's storage, which the assertions read
        // through FolderPathShow.
        Utils.createFolder();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/media/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void downloadFromWorkerThreadLandsInDownloadFolder() throws Exception {
        String url = base + "123_n.jpg?stp=dst";
        // getImageFilenameFromURL turns "…/123_n.jpg?stp=dst" into "123_n", so the expected file
        // is "user_123_n.png" with the ".png" extension passed in.
        Thread worker = new Thread(() -> DownloadFileMain.startDownloading(context, url,
                "user_" + Utils.getImageFilenameFromURL(url), ".png"));
        worker.start();
        // join only waits for the call itself; the file and toast are awaited through
        // waitForToast.
        worker.join();
        String saved = context.getString(R.string.saved_to) + " " + Utils.FolderPathShow.getPath();
        waitForToast(saved);
        assertArrayEquals(DATA, Files.readAllBytes(new File(Utils.FolderPathShow, "user_123_n.png").toPath()));
    }

    @Test
    public void repostHandsTheFileToInstagramAsContentUri() throws Exception {
        Utils.startDownload(base + "123_n.jpg", Utils.FolderPath, context, "repost.png", "Repost");
        Intent intent = null;
        for (long end = System.currentTimeMillis() + 10000; intent == null && System.currentTimeMillis() < end; ) {
            // Runs the runnables the download thread posted to the main looper, one of which
            // starts the Instagram intent.
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(10);
        }
        assertEquals(Utils.INSTAGRAM_PACKAGE, intent.getPackage());
        Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The expected URI shows the authority "<package>.provider" and the "external" root
        // covering Download/InSaver.
        assertEquals("content://com.ixrenor.instagram.saver.provider/external/Download/InSaver/repost.png", uri.toString());
    }

    @Test
    public void failedDownloadLeavesNoFileAndSaysSo() throws Exception {
        // "gone.jpg" is answered with 404, so download() returns null before any file or .part
        // file is written.
        Thread worker = new Thread(() -> Utils.startDownload(base + "gone.jpg", Utils.FolderPath, context,
                "gone.png", "Share"));
        worker.start();
        worker.join();
        waitForToast(context.getString(R.string.error_occ));
        // The "Share" action is never reached, and no file with the target name exists.
        assertFalse(new File(Utils.FolderPathShow, "gone.png").exists());
    }

    private static void waitForToast(String text) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        // Main-looper tasks run only when idled, so the loop idles until the latest toast matches
        // or 10 seconds pass.
        while (!text.equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }
}
