/*
 * Exercises WebLoginActivity's two ways of picking up a login, the page-finished callback reading
 * cookies and the console-message callback, and also its back handling, the end of its
 * cookie-polling thread, a failing profile request and logout from MainActivity's drawer.
 * loginPage is the shared setup: it builds the page and plants the cookies, and each test then
 * fires a WebView callback by hand through Robolectric's shadow. waitForStart, header and text
 * read the outcome: the next started activity and the drawer header's labels. StubServer.shared()
 * is called once for the whole class before any test runs.
 */
package com.ixrenor.instagram.saver.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.ixrenor.instagram.saver.Host;
import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.activities.MainActivity;
import com.ixrenor.instagram.saver.activities.SplashActivity;
import com.ixrenor.instagram.saver.activities.WebLoginActivity;
import com.ixrenor.instagram.saver.api.Config;
import com.ixrenor.instagram.saver.dp.Functions;
import com.ixrenor.instagram.saver.model.MultiUserModel;
import com.ixrenor.instagram.saver.preferences.SharePrefs;
import com.ixrenor.instagram.saver.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Set;

/**
 * Login in the web page, from where the app takes over (the page's cookies, or its console), to
 * the main screen's drawer header; and logout from the drawer back to the logged-out screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Taken from the application rather than an activity, so a test can read the stored login
     * without keeping a page around.
     */
    private final SharePrefs prefs = SharePrefs.getInstance(RuntimeEnvironment.getApplication());

    @BeforeClass
    public static void server() throws Exception {
        StubServer.shared();
    }

    /** Opens the login page, stops its cookie poll and gives the page the user's cookies. */
    static WebLoginActivity loginPage(String userId, String session, String csrf) {
        WebLoginActivity page = Robolectric.buildActivity(WebLoginActivity.class).setup().get();
        page.setOn(false);
        // Each name=value pair needs its own setCookie call, because CookieManager sets one cookie
        // per call.
        for (String cookie : new String[]{"csrftoken=" + csrf, "sessionid=" + session, "ds_user_id=" + userId}) {
            CookieManager.getInstance().setCookie(Config.LOGIN_URL, cookie);
        }
        return page;
    }

    /**
     * Polls for up to five seconds, idling the main looper and sleeping 10 ms each turn so work on
     * other threads can post its start of an activity. It returns null if nothing started in time.
     */
    static Intent waitForStart(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return next;
    }

    /**
     * The drawer has its header at index 0.
     */
    static View header(MainActivity main) {
        return ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void cookiesLogInAndTheHeaderShowsTheUserOnceListed() throws Exception {
        // Logs the same user 1001 in twice with csrf tokens c1 and c2. Afterwards the account list
        // must hold exactly one entry carrying c2, so a second login updates the entry instead of
        // adding one.
        for (String csrf : new String[]{"c1", "c2"}) {
            WebLoginActivity page = loginPage("1001", "sess-alice-1001", csrf);
            WebView view = page.getWebView();
            // Firing onPageFinished by hand makes the page read the cookies just planted and go on
            // to MainActivity.
            shadowOf(view).getWebViewClient().onPageFinished(view, Config.LOGIN_URL);
            assertEquals(MainActivity.class.getName(), waitForStart(page).getComponent().getClassName());
        }
        // MULTIUSERLIST is stored as a JSON array of MultiUserModel and is parsed here with Gson.
        MultiUserModel[] accounts = new Gson().fromJson(prefs.getString(SharePrefs.MULTIUSERLIST), MultiUserModel[].class);
        assertEquals(1, accounts.length);
        assertEquals("c2", accounts[0].getCsrf());
        // None of the planted cookies holds a username, so this value was fetched after the
        // cookies were read.
        assertEquals("alice.travels", accounts[0].getUsername());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Alice Travels", text(header(main), R.id.textViewName));
        assertEquals("alice.travels", text(header(main), R.id.textViewUser));
        ImageView picture = header(main).findViewById(R.id.imageViewCover);
        // The profile picture arrives later, so the loop waits up to five seconds for the image
        // view to hold a BitmapDrawable.
        long end = System.currentTimeMillis() + 5000;
        while (!(picture.getDrawable() instanceof BitmapDrawable) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(picture.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void consoleMessageWithUserCookieLogsInAndRestarts() {
        WebLoginActivity page = loginPage("1002", "sess-bob-1002", "c3");
        // The ConsoleMessage arguments are the message, source id, line number and level; the
        // message carries the page's cookie string.
        shadowOf(page.getWebView()).getWebChromeClient().onConsoleMessage(new ConsoleMessage(
                "csrftoken=c3; ds_user_id=1002", "", 1, ConsoleMessage.MessageLevel.LOG));
        assertTrue(page.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // Clearing every cookie before the read shows that the login was stored outside the cookie
        // jar, since 1002 still comes back.
        CookieManager.getInstance().removeAllCookies(null);
        assertEquals("1002", new Functions(page).getUserId());
    }

    @Test
    public void failedProfileRequestHidesTheProgressAndReturnsToTheCaller() throws Exception {
        WebLoginActivity page = loginPage("9999", "sess-nobody-9999", "c9");
        WebView view = page.getWebView();
        shadowOf(view).getWebViewClient().onPageFinished(view, Config.LOGIN_URL);
        // The progress dialog is taken right after the callback, while the request for user 9999
        // is still running.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Waits up to five seconds for the failed request to finish the page. The progress must be
        // dismissed, and the caller still gets RESULT_OK.
        assertTrue(Host.runUntil(page::isFinishing, 5000));
        assertFalse(progress.isShowing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    @Test
    public void backReturnsToThePreviousPageOfTheLoginView() {
        WebLoginActivity page = Robolectric.buildActivity(WebLoginActivity.class).setup().get();
        page.setOn(false);
        WebView view = page.getWebView();
        // Two history entries give the WebView one page to return to. The first back press goes
        // back once and keeps the activity; the second, with no earlier page left, finishes it.
        shadowOf(view).pushEntryToHistory(Config.LOGIN_URL);
        shadowOf(view).pushEntryToHistory(Config.LOGIN_URL + "/accounts/password/reset/");
        page.onBackPressed();
        assertFalse(page.isFinishing());
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void cookiePollEndsWithTheLoginScreen() throws Exception {
        // Threads alive before setup are recorded so that Host.startedThread can pick out the one
        // WebLoginActivity started.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<WebLoginActivity> controller = Robolectric.buildActivity(WebLoginActivity.class).setup();
        Thread poll = Host.startedThread(before, WebLoginActivity.class);
        assertNotNull(poll);
        // Taking the activity through pause, stop and destroy must end the poll; join waits up to
        // three seconds before the liveness check.
        controller.pause().stop().destroy();
        poll.join(3000);
        assertFalse(poll.isAlive());
    }

    @Test
    public void logoutFromTheDrawerLeavesTheLoggedOutScreen() {
        // With user 1001 logged in, the account section of the drawer header is visible.
        AccountTest.loggedIn("1001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, header(main).findViewById(R.id.linearLayoutAccount).getVisibility());
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.action_login, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        // Started intents without a component come before the splash restart and are drained one
        // at a time.
        do next = shadowOf(main).getNextStartedActivity(); while (next.getComponent() == null); // the permission requests
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());

        // A fresh MainActivity after logout shows the app name and tag in place of the user's
        // details, hides the account section and shows the placeholder layout.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(main.getString(R.string.app_name), text(header(main), R.id.textViewName));
        assertEquals(main.getString(R.string.tag), text(header(main), R.id.textViewUser));
        assertEquals(View.GONE, header(main).findViewById(R.id.linearLayoutAccount).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.linearLayoutPlaceHold).getVisibility());
    }
}
