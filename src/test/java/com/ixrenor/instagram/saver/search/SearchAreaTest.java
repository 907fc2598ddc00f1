/*
 * Exercises user search, favourites, a profile's feed and IGTV tabs, the media viewer and the
 * Stories page against StubServer. Before each test a session for user 1001 is written to
 * SharePrefs. host() puts a fragment in a bare AppCompatActivity, search() types a name and waits
 * for a row count, and profile() opens SearchDetailActivity from a user id. fragment() then picks
 * the live fragment of a type from that activity. Media items for the viewer are built as JSON
 * text by item() and parsed with Gson into ItemModel, and Glide is torn down once after all tests.
 */
package com.ixrenor.instagram.saver.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixrenor.instagram.saver.Host;
import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.activities.FavoriteActivity;
import com.ixrenor.instagram.saver.activities.SearchDetailActivity;
import com.ixrenor.instagram.saver.activities.ShowActivity;
import com.ixrenor.instagram.saver.database.DatabaseHandler;
import com.ixrenor.instagram.saver.fragments.FeedFragment;
import com.ixrenor.instagram.saver.fragments.IGTVFragment;
import com.ixrenor.instagram.saver.fragments.SearchFragment;
import com.ixrenor.instagram.saver.fragments.StoryFragment;
import com.ixrenor.instagram.saver.model.story.ItemModel;
import com.ixrenor.instagram.saver.preferences.SharePrefs;
import com.ixrenor.instagram.saver.stubserver.StubServer;
import com.ixrenor.instagram.saver.utils.Utils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

/** Search, favourites, a profile's tabs, the viewer and the Stories page against the stand-in server (alice logged in). */
@RunWith(RobolectricTestRunner.class)
public class SearchAreaTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Base URL of StubServer, set in login() and used by item() to point media URLs at the server.
     */
    private String base;

    /**
     * Runs before each test and writes the login flag, cookies, user id and session id so that
     * screens behave as logged in. The Stories test clears this later to reach the logged-out
     * page.
     */
    @Before
    public void login() throws Exception {
        base = StubServer.shared().baseUrl();
        SharePrefs prefs = SharePrefs.getInstance(app);
        prefs.putBoolean(SharePrefs.ISINSTALOGIN, true);
        prefs.putString(SharePrefs.COOKIES, "ds_user_id=1001; sessionid=sess-alice-1001");
        prefs.putString(SharePrefs.USERID, "1001");
        prefs.putString(SharePrefs.SESSIONID, "sess-alice-1001");
    }

    /**
     * Glide is a process-wide singleton, so it is torn down once after the class rather than after
     * each test.
     */
    @AfterClass
    public static void glide() {
        Glide.tearDown();
    }

    @Test
    public void searchListsMatchingUsersAndAnEmptyNameIsRefused() throws Exception {
        View v = host(new SearchFragment()).requireView();
        EditText edit = v.findViewById(R.id.editTextSearch);
        // The field is focused before the search action, the same way as in search(). Pressing
        // search with the field empty must give the please_enter_user_name toast.
        focus(edit);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(app.getString(R.string.please_enter_user_name), toast());

        // Searching for a gives three rows, and clicking the first row must start a profile screen
        // with UserId 1001.
        RecyclerView list = search(v, "a", 3);
        // Each row reads username, then full name, so the start of the joined text fixes the order
        // of the first two results.
        assertTrue(Host.texts(list).startsWith("alice.travels\nAlice Travels\ncarol.private\n"));
        list.getChildAt(0).performClick();
        assertEquals("1001", shadowOf(app).getNextStartedActivity().getStringExtra("UserId"));
    }

    @Test
    public void favouriteToggledInSearchIsListedAndRemoved() throws Exception {
        // Toggling the star on bob's only result writes user 1002 to the favourites table straight
        // away.
        RecyclerView list = search(host(new SearchFragment()).requireView(), "bob", 1);
        list.getChildAt(0).findViewById(R.id.imageViewFavorite).performClick();
        assertTrue(new DatabaseHandler(app).checkFavUserData("1002"));
        // A condition that is never true makes runUntil use its whole limit, giving the row time
        // to redraw before its star icon is read.
        Host.runUntil(() -> false, 50);
        assertEquals(R.drawable.ic_baseline_star_24, star(list.getChildAt(0)));

        // A fresh FavoriteActivity reads the table and must list bob as its single row.
        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        RecyclerView rows = favorites.findViewById(R.id.recyclerViewStory);
        Host.runUntil(() -> rows.getChildCount() == 1, 2000);
        assertEquals("bob_cooks\nBob Cooks\n", Host.texts(rows));
        rows.getChildAt(0).performClick();
        assertEquals("1002", shadowOf(favorites).getNextStartedActivity().getStringExtra("UserId"));
        // Removing the only favourite from this screen empties the list, so the placeholder layout
        // shows.
        rows.getChildAt(0).findViewById(R.id.imageViewFavorite).performClick();
        assertFalse(new DatabaseHandler(app).checkFavUserData("1002"));
        assertEquals(View.VISIBLE, favorites.findViewById(R.id.linearLayoutPlaceHold).getVisibility());
    }

    @Test
    @Config(qualifiers = "w360dp-h260dp")
    public void profileFeedLoadsTheNextPageOnScrollAndStops() throws Exception {
        SearchDetailActivity profile = profile("1001");
        RecyclerView grid = fragment(profile, FeedFragment.class).requireView().findViewById(R.id.recyclerViewStory);
        // The first page holds three posts and the first scroll brings the count to five.
        assertTrue(Host.runUntil(() -> grid.getAdapter().getItemCount() == 3, 5000));
        Host.runUntil(() -> false, 100);
        grid.scrollBy(0, 500);
        assertTrue(Host.runUntil(() -> grid.getAdapter().getItemCount() == 5, 5000));
        Host.runUntil(() -> false, 100);
        grid.scrollBy(0, 500);
        // The third scroll is followed by a wait, and the count must still be five, so paging
        // stops once the server has no more posts.
        Host.runUntil(() -> false, 300);
        assertEquals(5, grid.getAdapter().getItemCount());
    }

    @Test
    public void feedTabShownAgainAfterIgtvStartsFromTheFirstPage() throws Exception {
        SearchDetailActivity profile = profile("1001");
        ViewPager pager = profile.findViewById(R.id.viewPager);
        RecyclerView first = fragment(profile, FeedFragment.class).requireView().findViewById(R.id.recyclerViewStory);
        assertTrue(Host.runUntil(() -> first.getAdapter().getItemCount() == 3, 5000));
        // Jumping to the IGTV page and back without smooth scrolling recreates the feed fragment's
        // view.
        pager.setCurrentItem(2, false);
        pager.setCurrentItem(0, false);
        RecyclerView again = fragment(profile, FeedFragment.class).requireView().findViewById(R.id.recyclerViewStory);
        // The identity check proves the list was rebuilt rather than kept, so the item count
        // checked next comes from a fresh load of the first page.
        assertTrue(again != first);
        Host.runUntil(() -> false, 500);
        assertEquals(3, again.getAdapter().getItemCount());
    }

    @Test
    public void viewerDownloadsTheItemOnScreen() throws Exception {
        // Makes Utils.FolderPath, the folder the file checks below look in.
        Utils.createFolder();
        // Item 11 has media_type 1 and only an image, while item 12 has media_type 2 and a
        // video_versions URL on the server, so its saved file is expected as an .mp4.
        ArrayList<ItemModel> items = new Gson().fromJson("[" + item("11", 1, "") + "," + item("12", 2,
                ",video_versions:[{url:'" + base + "media/v12.mp4'}]") + "]", new TypeToken<ArrayList<ItemModel>>() {}.getType());
        Intent intent = new Intent(app, ShowActivity.class).putExtra("Story", "1").putExtra("StoryList", items)
                .putExtra("Position", 0).putExtra("Code", "").putExtra("From", "");
        ShowActivity viewer = Robolectric.buildActivity(ShowActivity.class, intent).setup().get();
        ((ViewPager) viewer.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Download acts on the page on screen. After moving to position 1 only item 12's file is
        // written, and item 11's png never appears.
        viewer.findViewById(R.id.linearLayout_download).performClick();
        File file = new File(Utils.FolderPath, "insta_12.mp4");
        assertTrue(Host.runUntil(() -> file.length() > 0, 5000));
        assertFalse(new File(Utils.FolderPath, "insta_11.png").exists());
    }

    @Test
    public void viewerOfAPostThatFailedToLoadIgnoresItsButtons() throws Exception {
        // The viewer gets no StoryList, only the code NoSuchPost, so its post lookup fails.
        Intent intent = new Intent(app, ShowActivity.class).putExtra("Story", "0")
                .putExtra("Position", 0).putExtra("Code", "NoSuchPost").putExtra("From", "");
        ShowActivity viewer = Robolectric.buildActivity(ShowActivity.class, intent).setup().get();
        // The progress dialog shown during the lookup must close before the buttons are tried.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(Host.runUntil(() -> !progress.isShowing(), 5000));
        viewer.findViewById(R.id.linearLayout_download).performClick();
        viewer.findViewById(R.id.linearLayout_share).performClick();
        viewer.findViewById(R.id.linearLayout_repost).performClick();
        // Idling the main looper runs anything the three clicks posted, so the checks see the
        // result: no activity started and the viewer still open.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(viewer).getNextStartedActivity());
        assertFalse(viewer.isFinishing());
    }

    @Test
    public void igtvTabOpensTheViewerByCode() throws Exception {
        SearchDetailActivity profile = profile("1004");
        ViewPager pager = profile.findViewById(R.id.viewPager);
        // The IGTV tab is page 2, and the title check guards that index.
        pager.setCurrentItem(2);
        assertEquals("IGTV", pager.getAdapter().getPageTitle(2));
        View page = fragment(profile, IGTVFragment.class).requireView();
        RecyclerView grid = page.findViewById(R.id.recyclerViewStory);
        assertTrue(Host.runUntil(() -> grid.getAdapter().getItemCount() == 2, 5000));
        // The load button fetches a second page, taking the grid from two items to three. The wait
        // also requires three child views, so the third row exists to be clicked.
        page.findViewById(R.id.textViewLoad).performClick();
        assertTrue(Host.runUntil(() -> grid.getAdapter().getItemCount() == 3 && grid.getChildCount() == 3, 5000));
        grid.getChildAt(2).performClick();

        Intent intent = shadowOf(profile).getNextStartedActivity();
        // One joined string checks the Code, Story and From extras together.
        assertEquals("CD4veTv0003 0 IGTV", intent.getStringExtra("Code") + " " + intent.getStringExtra("Story") + " " + intent.getStringExtra("From"));
        ShowActivity viewer = Robolectric.buildActivity(ShowActivity.class, intent).setup().get();
        ViewPager media = viewer.findViewById(R.id.viewPager);
        // The viewer fetches the post by its code and must show exactly one media page.
        assertTrue(Host.runUntil(() -> media.getAdapter() != null && media.getAdapter().getCount() == 1, 5000));
    }

    @Test
    public void storiesPageListsTheTrayAndOpensAUser() throws Exception {
        RecyclerView tray = host(new StoryFragment()).requireView().findViewById(R.id.recyclerViewStories);
        // The tray shows four entries, and the second is bob, user 1002.
        assertTrue(Host.runUntil(() -> tray.getChildCount() == 4, 5000));
        assertTrue(Host.texts(tray).startsWith("alice.travels\nAlice Travels\nbob_cooks\n"));
        tray.getChildAt(1).performClick();
        assertEquals("1002", shadowOf(app).getNextStartedActivity().getStringExtra("UserId"));

        // After clearSession a newly hosted StoryFragment shows its placeholder instead of a tray.
        SharePrefs.getInstance(app).clearSession();
        View loggedOut = host(new StoryFragment()).requireView();
        assertEquals(View.VISIBLE, loggedOut.findViewById(R.id.linearLayoutPlaceHold).getVisibility());
    }

    /**
     * Adds the fragment to a plain activity's content view with commitNow, so requireView() works
     * as soon as this returns.
     */
    private <F extends Fragment> F host(F fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Types the name, taps the search icon and waits for exactly count rows. If the wait ends
     * without that count, the assertion fails the test.
     */
    private RecyclerView search(View page, String name, int count) throws Exception {
        EditText edit = page.findViewById(R.id.editTextSearch);
        focus(edit);
        edit.setText(name);
        page.findViewById(R.id.imageViewSearch).performClick();
        RecyclerView list = page.findViewById(R.id.recyclerViewUser);
        assertTrue(Host.runUntil(() -> list.getChildCount() == count, 5000));
        return list;
    }

    /** The user types into the field: it has the focus (Robolectric's activity reports it as set). */
    private static void focus(EditText edit) {
        edit.requestFocus();
        shadowOf((android.app.Activity) edit.getContext()).setCurrentFocus(edit);
    }

    /**
     * The Name, UserName and ProfileImage extras are empty, so the profile screen is opened from
     * the user id alone.
     */
    private SearchDetailActivity profile(String userId) {
        return Robolectric.buildActivity(SearchDetailActivity.class, new Intent(app, SearchDetailActivity.class)
                .putExtra("UserId", userId).putExtra("Name", "").putExtra("UserName", "").putExtra("ProfileImage", "")).setup().get();
    }

    /**
     * Returns the first attached fragment of the requested type, or fails the test and names the
     * type that is missing.
     */
    private static <F extends Fragment> F fragment(AppCompatActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /**
     * Builds a single-quoted JSON object with unquoted keys, which Gson's fromJson reads
     * leniently. For example, item("11", 1, "") gives
     * {id:'11',media_type:1,image_versions2:{candidates:[{url:'<base>media/i11.png'}]}}, and more
     * is inserted just before the closing brace.
     */
    private String item(String id, int type, String more) {
        return "{id:'" + id + "',media_type:" + type + ",image_versions2:{candidates:[{url:'" + base + "media/i" + id + ".png'}]}" + more + "}";
    }

    /**
     * Reads the resource id the favourite icon's drawable was created from, so tests compare
     * drawable resources rather than pixels.
     */
    private static int star(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.imageViewFavorite)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Reads the text of the message view inside the latest toast's view.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString();
    }
}
