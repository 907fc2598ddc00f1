/*
 * Tests AccountActivity with the saved accounts stored in SharePrefs as a JSON list of
 * MultiUserModel. Each account has a stale full name, so a later refresh from the server shows up.
 * loggedIn writes that list and marks its first id as the current user. The switch test taps both
 * rows, follows the restart intent into SplashActivity and waits for the refreshed profile. The
 * add test checks that the add icon opens WebLoginActivity.
 */
package com.ixrenor.instagram.saver.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.activities.AccountActivity;
import com.ixrenor.instagram.saver.activities.SplashActivity;
import com.ixrenor.instagram.saver.activities.WebLoginActivity;
import com.ixrenor.instagram.saver.model.MultiUserModel;
import com.ixrenor.instagram.saver.preferences.SharePrefs;
import com.ixrenor.instagram.saver.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/** The account screen: the saved accounts, a mark on the current one, switching and adding. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The server is obtained once for the class, before any activity sends a request.
     */
    @BeforeClass
    public static void server() throws Exception {
        StubServer.shared();
    }

    /**
     * Session ids by user id; account builds both its session id and its cookie string from this
     * map.
     */
    static final Map<String, String> SESSIONS = Map.of("1001", "sess-alice-1001", "1002", "sess-bob-1002");

    static MultiUserModel account(String id) {
        MultiUserModel account = new MultiUserModel();
        account.setUser_id(id);
        account.setSession_id(SESSIONS.get(id));
        account.setCookies("ds_user_id=" + id + "; sessionid=" + SESSIONS.get(id));
        // The "Stale" prefix marks a name only local data could give, so reading the server's name
        // later proves a refresh happened.
        account.setFullname("Stale " + id);
        account.setUsername("user" + id);
        return account;
    }

    /** Logs in as the first of the saved accounts. */
    public static SharePrefs loggedIn(String... ids) {
        SharePrefs prefs = SharePrefs.getInstance(RuntimeEnvironment.getApplication());
        MultiUserModel[] accounts = new MultiUserModel[ids.length];
        for (int i = 0; i < ids.length; i++) accounts[i] = account(ids[i]);
        // The whole array is stored as one JSON list under MULTIUSERLIST.
        prefs.putString(SharePrefs.MULTIUSERLIST, new Gson().toJson(accounts));
        // An empty ids array fails here at ids[0]; SESSIONID is not written by this helper.
        prefs.putString(SharePrefs.USERID, ids[0]);
        prefs.putString(SharePrefs.FULLNAME, accounts[0].getFullname());
        prefs.putBoolean(SharePrefs.ISINSTALOGIN, true);
        return prefs;
    }

    @Test
    public void tappingAnotherAccountSwitchesAndRestartsThroughSplash() throws Exception {
        SharePrefs prefs = loggedIn("1001", "1002");
        AccountActivity screen = Robolectric.buildActivity(AccountActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerViewAccount);
        // Measuring and laying out by hand gives the list a size, so it creates holders for both
        // rows.
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        View current = list.findViewHolderForAdapterPosition(0).itemView;
        View other = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, current.findViewById(R.id.imageViewCurrentAccount).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.imageViewCurrentAccount).getVisibility());
        // The header shows the FULLNAME written by loggedIn, still the stale one.
        assertEquals("Stale 1001", ((TextView) screen.findViewById(R.id.textViewName)).getText().toString());

        current.performClick();
        // Tapping the current account must show the account_already_selected toast.
        assertEquals(screen.getString(R.string.account_already_selected),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString());
        other.performClick();
        // Tapping the other account writes its id and session into SharePrefs before the restart
        // intent is checked.
        assertEquals("1002", prefs.getString(SharePrefs.USERID));
        assertEquals("sess-bob-1002", prefs.getString(SharePrefs.SESSIONID));
        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // The restart goes to SplashActivity carrying the ignore_ad action.
        assertEquals("ignore_ad", restart.getAction());

        // The splash refreshes the new account's profile from the server.
        Robolectric.buildActivity(SplashActivity.class, restart).setup();
        // Polls up to 5 s, idling the looper in 100 ms steps, because the profile answer arrives
        // asynchronously.
        long end = System.currentTimeMillis() + 5000;
        while (!prefs.getString(SharePrefs.FULLNAME).equals("Bob Cooks") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertEquals("Bob Cooks", prefs.getString(SharePrefs.FULLNAME));
        assertEquals("bob_cooks", prefs.getString(SharePrefs.USERNAME));
        // The picture URL contains the new username, so it came from bob's profile and not from
        // the stored account.
        assertTrue(prefs.getString(SharePrefs.PROFILEIMAGEURL).contains("pp_bob_cooks"));
    }

    @Test
    public void addButtonOpensTheLoginPage() {
        loggedIn("1001");
        AccountActivity screen = Robolectric.buildActivity(AccountActivity.class).setup().get();
        // The add icon must start WebLoginActivity.
        screen.findViewById(R.id.imageViewAccount).performClick();
        assertEquals(WebLoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
