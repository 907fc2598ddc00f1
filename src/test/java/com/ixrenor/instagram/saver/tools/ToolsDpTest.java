/*
 * Covers the tools tiles and the profile-picture flow. The bio tile opens BoyMainActivity, and the
 * DP tile leads to a user search and then to DpViewActivity, whose download saves a picture named
 * after the user. Login for this flow is the cookies string in the dp_user preferences; without it
 * SearchActivity shows a login dialog whose cancel finishes the screen. Another test lets the
 * picture lookup thread finish and only then runs the main looper after the screen is destroyed,
 * expecting no failure. A last test checks that Loader's dialog shows the message it was given.
 */
package com.ixrenor.instagram.saver.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrenor.instagram.saver.Host;
import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.dp.DpViewActivity;
import com.ixrenor.instagram.saver.dp.Loader;
import com.ixrenor.instagram.saver.dp.SearchActivity;
import com.ixrenor.instagram.saver.stubserver.StubServer;
import com.ixrenor.instagram.saver.tools.activitys.ToolsActivity;
import com.ixrenor.instagram.saver.tools.bio.BoyMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

/** The tools tiles and the DP tool (it needs dp.LoginRequiredDialog, so WebLoginActivity, in the build). */
@RunWith(RobolectricTestRunner.class)
public class ToolsDpTest {

    @Test
    public void bioTileOpensTheBios() throws Exception {
        ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class).setup().get();
        tools.findViewById(R.id.llBio).performClick();
        // Reaching BoyMainActivity within the wait is the whole assertion.
        Host.follow(tools, BoyMainActivity.class, 5000);
    }

    @Test
    public void dpSearchLeadsToASavedProfilePicture() throws Exception {
        StubServer.shared();
        // The DP screens read their login cookies from the dp_user preferences file, not from
        // SharePrefs.
        RuntimeEnvironment.getApplication().getSharedPreferences("dp_user", 0).edit()
                .putString("cookies", "ds_user_id=1002; sessionid=sess-bob-1002").commit();
        // An undeclared screen fails to start, as on a device.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class).setup().get();
        tools.findViewById(R.id.llDp).performClick();
        SearchActivity search = Host.follow(tools, SearchActivity.class, 5000);
        ((EditText) search.findViewById(R.id.editTextSearch)).setText("alice");
        search.findViewById(R.id.imageViewSearch).performClick();
        RecyclerView users = search.findViewById(R.id.recyclerViewUser);
        assertTrue(Host.runUntil(() -> users.getAdapter().getItemCount() == 1, 10000));
        users.measure(0, 0);
        users.layout(0, 0, 1080, 2000);
        // Opening the only result starts DpViewActivity, whose title is built from the full name.
        users.findViewHolderForAdapterPosition(0).itemView.performClick();
        DpViewActivity dp = Host.follow(search, DpViewActivity.class, 5000);
        assertEquals("Dp of Alice Travels", dp.getSupportActionBar().getTitle());
        // The picture loads in the background, so download is retried up to 100 times about 100 ms
        // apart until the not-loaded toast stops appearing. The toast is reset before each try so
        // that an earlier one is not read again.
        for (int i = 0; i < 100; i++) {
            ShadowToast.reset();
            dp.findViewById(R.id.llDownload).performClick();
            if (!"Dp is not loaded yet".equals(ShadowToast.getTextOfLatestToast())) break;
            Host.runUntil(() -> false, 100);
        }
        // The saved file name starts from the full name with the space turned into an underscore,
        // so Alice Travels gives a name beginning dp_of_Alice_Travels and ending in .jpg.
        assertTrue(Host.runUntil(() -> BulkDownloaderTest.saved("dp_of_Alice_Travels", ".jpg"), 10000));
    }

    @Test
    public void pictureLookupEndingAfterTheScreenIsLeftLoadsNothing() throws Exception {
        StubServer.shared();
        RuntimeEnvironment.getApplication().getSharedPreferences("dp_user", 0).edit()
                .putString("cookies", "ds_user_id=1002; sessionid=sess-bob-1002").commit();
        // The threads alive now are recorded so that the one DpViewActivity starts can be picked
        // out afterwards.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DpViewActivity.class)
                .putExtra("id", "1001").putExtra("name", "Alice Travels");
        // The main thread runs nothing posted to it until it idles, so the lookup's answer waits
        // until the screen has been left.
        ActivityController<DpViewActivity> dp = Robolectric.buildActivity(DpViewActivity.class, intent).create().start().resume();
        // If the lookup thread is found, joining it lets its answer be posted before the screen
        // goes away.
        Thread lookup = Host.startedThread(before, DpViewActivity.class);
        if (lookup != null) lookup.join(10000);
        // Destroying the screen first and idling afterwards makes the posted answer run against a
        // destroyed activity; the test passes if that throws nothing.
        dp.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dp.get().isDestroyed());
    }

    @Test
    public void loaderShowsTheMessageItIsGiven() {
        // setProgress comes after setMessage, and the label must still show the message text.
        Loader loader = new Loader(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        loader.showOnlyAnimation();
        loader.setMessage("Searching alice");
        loader.setProgress(40);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Searching alice", ((TextView) dialog.findViewById(R.id.loading_txt_view)).getText().toString());
    }

    @Test
    public void loggedOutDpAsksForALogin() {
        // No dp_user cookies are written in this test, so the search screen opens with the login
        // dialog.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.tvLogin));
        dialog.findViewById(R.id.tvCancel).performClick();
        // Idling runs any work the cancel click posted before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(search.isFinishing());
    }
}
