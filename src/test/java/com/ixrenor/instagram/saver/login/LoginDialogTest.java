/*
 * Checks which screen each button of the account dialog from DialogUtils.initLoginDialog starts,
 * using a bare AppCompatActivity as host. press builds and shows the dialog, clicks one button and
 * turns the next started activity into a short class name plus action. logIn sets up the logged-in
 * state the logout must wipe. The neutral-button test checks that this state is gone afterwards,
 * and the positive-button test clears only ISINSTALOGIN to see the target change.
 */
package com.ixrenor.instagram.saver.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ixrenor.instagram.saver.api.Config;
import com.ixrenor.instagram.saver.dp.Functions;
import com.ixrenor.instagram.saver.dp.UserDetails;
import com.ixrenor.instagram.saver.preferences.SharePrefs;
import com.ixrenor.instagram.saver.utils.DialogUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The account dialog of the drawer and the options menu. */
@RunWith(RobolectricTestRunner.class)
public class LoginDialogTest {

    /**
     * JUnit makes a new instance for each test, so every test builds its own host activity here.
     */
    private final Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final SharePrefs prefs = SharePrefs.getInstance(host);

    /**
     * Returns for example ".activities.SplashActivity ignore_ad"; an intent with no action gives
     * "null" through string concatenation, as the positive-button test expects. The looper is
     * idled after building the dialog so it is shown before getLatestDialog reads it, and again
     * after the click so the started activity is recorded.
     */
    private String press(int button) {
        DialogUtils.initLoginDialog(host);
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(host).getNextStartedActivity();
        return next.getComponent().getShortClassName() + " " + next.getAction();
    }

    /**
     * Puts the user id 1001 in three places: a ds_user_id cookie for Config.INSTAGRAM_URL, the
     * UserDetails login, and the SharePrefs id, name and login flag.
     */
    private void logIn() {
        CookieManager.getInstance().setCookie(Config.INSTAGRAM_URL, "ds_user_id=1001");
        new UserDetails(host).login();
        prefs.putString(SharePrefs.USERID, "1001");
        prefs.putString(SharePrefs.FULLNAME, "Alice Travels");
        prefs.putBoolean(SharePrefs.ISINSTALOGIN, true);
    }

    @Test
    public void logoutEndsTheSessionAndRestartsThroughSplash() {
        logIn();
        assertEquals(".activities.SplashActivity ignore_ad", press(DialogInterface.BUTTON_NEUTRAL));
        assertTrue(host.isFinishing());
        assertFalse(prefs.getBoolean(SharePrefs.ISINSTALOGIN));
        // Concatenating both values lets one assertion prove that each of them is empty.
        assertEquals("", prefs.getString(SharePrefs.USERID) + prefs.getString(SharePrefs.FULLNAME));
        // Functions reports the id as the text "null", so the cookie planted in logIn no longer
        // yields the user id.
        assertEquals("null", new Functions(host).getUserId());
    }

    @Test
    public void loggedInOffersSwitchAccountLoggedOutOffersLogin() {
        logIn();
        assertEquals(".activities.AccountActivity null", press(DialogInterface.BUTTON_POSITIVE));
        // Only the flag changes while the cookie and the other entries stay, so the flag alone
        // decides where the positive button leads.
        prefs.putBoolean(SharePrefs.ISINSTALOGIN, false);
        assertEquals(".activities.WebLoginActivity null", press(DialogInterface.BUTTON_POSITIVE));
    }
}
