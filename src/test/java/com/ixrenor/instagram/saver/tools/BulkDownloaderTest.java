/*
 * Checks InstagramBulkDownloaderSearch. Logged in with bob's cookies, searching a username fills
 * the profile header and a grid whose first page has three posts. The load-more button brings the
 * count to five and then hides, and tapping a post saves a file into Utils.FolderPathShow. Logged
 * out, the screen shows its login-required text and disables the name field. saved() is also used
 * by ToolsDpTest to find a downloaded file.
 */
package com.ixrenor.instagram.saver.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrenor.instagram.saver.Host;
import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.activities.InstagramBulkDownloaderSearch;
import com.ixrenor.instagram.saver.preferences.SharePrefs;
import com.ixrenor.instagram.saver.stubserver.StubServer;
import com.ixrenor.instagram.saver.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class BulkDownloaderTest {

    @Test
    public void listsAUsersPostsPageByPageAndSavesOne() throws Exception {
        StubServer.shared();
        SharePrefs prefs = SharePrefs.getInstance(RuntimeEnvironment.getApplication());
        prefs.putBoolean(SharePrefs.ISINSTALOGIN, true);
        prefs.putString(SharePrefs.COOKIES, "ds_user_id=1002; sessionid=sess-bob-1002");
        InstagramBulkDownloaderSearch activity = Robolectric.buildActivity(InstagramBulkDownloaderSearch.class).setup().get();
        EditText name = activity.findViewById(R.id.dfsadasdas);
        name.setText("alice.travels");
        // The search starts from the keyboard's search action on dfsadasdas, not from a button.
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView grid = activity.findViewById(R.id.recyclerview_profile_long);
        assertTrue(Host.runUntil(() -> grid.getAdapter().getItemCount() == 3, 10000));
        assertEquals("Alice Travels", ((TextView) activity.findViewById(R.id.profile_long_id_textview)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.profile_long_approved_imageview).getVisibility());
        // The post count starts with 5 while the first page holds only three posts, which is why
        // load more is offered.
        assertTrue(((TextView) activity.findViewById(R.id.profile_post_number_textview)).getText().toString().startsWith("5"));

        activity.findViewById(R.id.floatingloadmore).performClick();
        assertTrue(Host.runUntil(() -> grid.getAdapter().getItemCount() == 5, 10000));
        // Once all five posts are listed, the load-more button is gone.
        assertEquals(View.GONE, activity.findViewById(R.id.floatingloadmore).getVisibility());

        // Layout is forced so that the view holder at position 1 exists to be clicked.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 2000);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The saved file must start with the username and an underscore and, for this post, end in
        // .mp4.
        assertTrue(Host.runUntil(() -> saved("alice.travels_", ".mp4"), 10000));
    }

    @Test
    public void loggedOutItSaysTheBulkDownloaderNeedsALogin() {
        SharePrefs.getInstance(RuntimeEnvironment.getApplication()).putBoolean(SharePrefs.ISINSTALOGIN, false);
        InstagramBulkDownloaderSearch activity = Robolectric.buildActivity(InstagramBulkDownloaderSearch.class).setup().get();
        assertEquals(activity.getString(R.string.as_of_the_new_api_update_you_can_use_the_bilk_downloader_only_if_your_account_is_logged_in),
                ((TextView) activity.findViewById(R.id.profile_long_bio_textview)).getText().toString());
        // The name field is disabled, so no search can be started.
        assertFalse(activity.findViewById(R.id.dfsadasdas).isEnabled());
    }

    /**
     * Returns true if any name in FolderPathShow starts with prefix and ends with extension. A
     * null listing counts as no match; for example, prefix alice.travels_ with .mp4 matches
     * alice.travels_1.mp4 but not alice.travels_1.jpg.
     */
    static boolean saved(String prefix, String extension) {
        String[] names = Utils.FolderPathShow.list();
        if (names != null) for (String n : names) if (n.startsWith(prefix) && n.endsWith(extension)) return true;
        return false;
    }
}
