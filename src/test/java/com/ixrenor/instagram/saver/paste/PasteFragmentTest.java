/*
 * Runs PasteFragment inside a bare AppCompatActivity and plays the whole paste flow: a link goes
 * on the clipboard, the downloader button is clicked, a server button in the chooser dialog starts
 * the job, and the test waits for the files in Utils.FolderPathShow. showPage empties that folder
 * and builds a new activity and fragment before each test, with base pointing at the shared stub
 * server. A few tests instead point base at a local server that answers 403 and then drops the
 * connection, or at a closed port. A login is set up by writing a ModelInstagramPref through
 * SharedPrefsForInstagram, and the web-page servers are driven by followPage, which answers the
 * WebView's script callbacks by hand.
 */
package com.ixrenor.instagram.saver.paste;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrenor.instagram.saver.Host;
import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.activities.AccountActivity;
import com.ixrenor.instagram.saver.activities.WebLoginActivity;
import com.ixrenor.instagram.saver.fragments.PasteFragment;
import com.ixrenor.instagram.saver.ktn.SharedPrefsForInstagram;
import com.ixrenor.instagram.saver.ktn.instawithlogin.ModelInstagramPref;
import com.ixrenor.instagram.saver.login.AccountTest;
import com.ixrenor.instagram.saver.stubserver.StubServer;
import com.ixrenor.instagram.saver.utils.Utils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.Arrays;

/** Page 0: paste a post link, pick a server, the post's media land in the download folder. */
@RunWith(RobolectricTestRunner.class)
public class PasteFragmentTest {

    private String base;
    private AppCompatActivity activity;
    private PasteFragment fragment;

    @Before
    public void showPage() throws Exception {
        base = StubServer.shared().baseUrl();
        // listFiles gives null when the folder does not exist, hence the empty array in that case.
        File[] old = Utils.FolderPathShow.listFiles();
        for (File f : old == null ? new File[0] : old) f.delete();
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme must be set before setup runs onCreate, so it is in place when the fragment
        // inflates its views.
        host.get().setTheme(R.style.facebook_theme_light);
        activity = host.setup().get();
        fragment = new PasteFragment();
        // commitNow attaches the fragment at once, so its binding and views exist when a test
        // starts.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @Test
    public void photoPostServer1SavesOnePng() throws Exception {
        // The igshid query must not reach the file name; saved names follow
        // owner_shortcode_index.extension.
        pasteAndPick("p/CAl1ce00001/?igshid=x", R.id.dig_btn_met0);
        waitForFiles("alice.travels_CAl1ce00001_0.png");
    }

    @Test
    public void carouselServer3SavesEveryItemWithTheOwner() throws Exception {
        // The three-item carousel gives one file per item, numbered 0 to 2 in order, each with the
        // extension of its media type.
        pasteAndPick("reel/CAl1ce00003/", R.id.dig_btn_met2);
        waitForFiles("alice.travels_CAl1ce00003_0.png", "alice.travels_CAl1ce00003_1.mp4", "alice.travels_CAl1ce00003_2.png");
    }

    @Test
    public void loggedInServer4SavesTheVideo() throws Exception {
        loggedInAsAlice();
        pasteAndPick("p/CAl1ce00002/", R.id.dig_btn_met3);
        waitForFiles("alice.travels_CAl1ce00002_0.mp4");
    }

    @Test
    public void privatePostAfterAnAccountSwitchDownloadsWithTheChosenAccount() throws Exception {
        // Accounts 1002 and 1001 are listed, and the Instagram preference starts with 1002's
        // session.
        AccountTest.loggedIn("1002", "1001");
        new SharedPrefsForInstagram(activity).setPreference(new ModelInstagramPref("sess-bob-1002", "1002",
                "ds_user_id=1002; sessionid=sess-bob-1002", "csrf", "true"));
        RecyclerView accounts = Robolectric.buildActivity(AccountActivity.class).setup().get().findViewById(R.id.recyclerViewAccount);
        // Measuring and laying out the list at 1000 by 1000 creates its view holders, so the one
        // at position 1, the other account, can be clicked to switch to it.
        accounts.measure(1000, 1000);
        accounts.layout(0, 0, 1000, 1000);
        accounts.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Carol's post is seen by alice, who follows her, and not by bob.
        pasteAndPick("p/CaR0lPrivatePost01xYz/", R.id.dig_btn_met3);
        waitForFiles("carol.private_CaR0lPrivatePost01xYz_0.png");
    }

    @Test
    public void privatePostLoggedOutAsksToLogIn() {
        // Logged out, a private post leads to a dialog with the urlisprivate message instead of
        // the server chooser. Its positive button starts WebLoginActivity for a result.
        paste(base + "p/CaR0lPrivatePost01xYz/");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.urlisprivate), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WebLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void emptyClipboardAsksForAValidLink() {
        // With nothing on the clipboard the field stays empty, a toast asks for a valid link and
        // no dialog is shown.
        activity.getSystemService(ClipboardManager.class).clearPrimaryClip();
        fragment.getBinding().linearLayoutDownloader.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", fragment.getBinding().editTextPasteUrl.getText().toString());
        assertEquals(activity.getString(R.string.enter_valid), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void webPageServersSaveAPhotoLinkedTwiceOnce() throws Exception {
        // The result page links the photo from its preview and from its button. The WebView hands the
        // anchors over in quotes: read undecoded, the two links differ and the photo is saved twice.
        String link = base + "media/scontent_CAl1ce00001_0.jpg?stp=dst-jpg&_nc_ht=scontent";
        pasteAndPick("p/CAl1ce00001/", R.id.dig_btn_met5);
        // The anchors arrive as one quoted string with "@_@" between the links. A result of 1
        // means the doubled link started a single download.
        assertEquals(1, followPage("\"" + link + "@_@" + link + "\""));
        // Swapping the shortcode builds the same kind of link for post 00004, which is fetched
        // through the other web-page server.
        link = link.replace("00001", "00004");
        pasteAndPick("p/CAl1ce00004/", R.id.dig_btn_met4);
        assertEquals(1, followPage("\"" + link + "@_@" + link + "\""));
        // Two posts with one photo each must leave exactly two files.
        assertTrue(Host.runUntil(() -> saved().length == 2, 15000));
    }

    @Test
    public void webPageWithoutAMediaLinkGivesUpWithAMessage() {
        pasteAndPick("p/CAl1ce00001/", R.id.dig_btn_met4);
        // The anchors hold only relative paths and no media link. The loop then answers the same
        // way at 20 polls spaced 3.5 s of looper time apart, after which the progress must be
        // closed with the somthing toast.
        followPage("\"/@_@/faq\"");
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
            shadowOf(fragment.getBinding().webViewInsta).getLastEvaluatedJavascriptCallback().onReceiveValue("\"/@_@/faq\"");
        }
        assertFalse(fragment.progressDralogGenaratinglink.isShowing());
        assertEquals(activity.getString(R.string.somthing), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void profileLinkOnServer4ShowsTheErrorOnce() throws Exception {
        pasteAndPick("alice.travels/", R.id.dig_btn_met3);
        // A profile link instead of a post fails on server 4. Once the progress closes, the latest
        // toast must be error_occ.
        assertTrue(Host.runUntil(() -> !fragment.progressDralogGenaratinglink.isShowing(), 10000));
        assertEquals(activity.getString(R.string.error_occ), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedInServer3LostConnectionClosesTheDialogWithAMessage() throws Exception {
        loggedInAsAlice();
        // The post answers 403, then the connection of the login check is lost.
        HttpServer site = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // calls counts requests: the first gets 403 with no body, since -1 means no response body,
        // and every later one is closed without any response.
        int[] calls = {0};
        site.createContext("/", ex -> {
            if (calls[0]++ == 0) ex.sendResponseHeaders(403, -1);
            ex.close();
        });
        site.start();
        try {
            // Pointing base at this server sends the pasted link, and the requests built from it,
            // here instead of to the stub server.
            base = "http://127.0.0.1:" + site.getAddress().getPort() + "/";
            pasteAndPick("p/CAl1ce00001/", R.id.dig_btn_met2);
            assertTrue(Host.runUntil(() -> !fragment.progressDralogGenaratinglink.isShowing(), 10000));
            assertEquals(activity.getString(R.string.somthing), ShadowToast.getTextOfLatestToast());
        } finally {
            site.stop(0);
        }
    }

    @Test
    public void loggedInRequestFailingAfterThePageClosedShowsAMessage() throws Exception {
        loggedInAsAlice();
        // The socket is bound only to get a free port and is closed at once, so every request to
        // base is refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            base = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        pasteAndPick("p/CAl1ce00001/", R.id.dig_btn_met0);
        // The fragment is removed while its request is still failing, so the failure is handled
        // after the page is gone; the progress must still close and the somthing toast must
        // appear.
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        assertTrue(Host.runUntil(() -> !fragment.progressDralogGenaratinglink.isShowing(), 10000));
        assertEquals(activity.getString(R.string.somthing), ShadowToast.getTextOfLatestToast());
    }

    private void loggedInAsAlice() {
        new SharedPrefsForInstagram(activity).setPreference(new ModelInstagramPref("sess-alice-1001", "1001",
                "ds_user_id=1001; sessionid=sess-alice-1001", "csrf", "true"));
    }

    /**
     * Plays the download site in the WebView: the page loads, its form script answers null, and at
     * the first poll the link script answers with the page's anchors as the WebView hands them over,
     * a JSON string. Returns how many downloads that started.
     */
    private int followPage(String anchors) {
        WebView web = fragment.getBinding().webViewInsta;
        ShadowWebView page = shadowOf(web);
        // Finishing the page with its last loaded URL makes the fragment run its form script,
        // whose callback is answered with "null" next.
        page.getWebViewClient().onPageFinished(web, page.getLastLoadedUrl());
        page.getLastEvaluatedJavascriptCallback().onReceiveValue("null");
        // Advancing the clock by 3100 ms reaches the first poll, which evaluates the link script
        // whose callback receives the anchors.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        // The toast count is taken before the answer, so the difference counts only downloads
        // started by these anchors.
        int toasts = ShadowToast.shownToastCount();
        page.getLastEvaluatedJavascriptCallback().onReceiveValue(anchors);
        return ShadowToast.shownToastCount() - toasts;
    }

    private void paste(String link) {
        activity.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("link", link));
        fragment.getBinding().linearLayoutDownloader.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pasteAndPick(String path, int server) {
        // server is the id of a button in the chooser dialog, and the progress dialog must be
        // showing right after the pick.
        paste(base + path);
        ShadowDialog.getLatestDialog().findViewById(server).performClick();
        assertTrue(fragment.progressDralogGenaratinglink.isShowing());
    }

    /** Waits until the download folder holds exactly these files and the progress dialog has closed. */
    private void waitForFiles(String... names) throws InterruptedException {
        // names is sorted in place so it can be compared with saved(), which sorts too. The result
        // of runUntil is ignored, and the assertions below report what differs.
        Arrays.sort(names);
        Host.runUntil(() -> Arrays.equals(names, saved()) && !fragment.progressDralogGenaratinglink.isShowing(), 15000);
        assertArrayEquals(names, saved());
        // Only the first file in sorted order is checked for content.
        assertTrue(new File(Utils.FolderPathShow, names[0]).length() > 0);
        assertFalse(fragment.progressDralogGenaratinglink.isShowing());
    }

    private static String[] saved() {
        // Files ending in .part are left out, so downloads still being written do not count. When
        // the folder is missing the result is null, and Arrays.equals is then false.
        String[] files = Utils.FolderPathShow.list((dir, name) -> !name.endsWith(".part"));
        if (files != null) Arrays.sort(files);
        return files;
    }
}
