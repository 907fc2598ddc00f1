/*
 * Tests HomeFragment against StubServer with carol (user 1003) logged in through SharePrefs.
 * openFeed hosts the fragment in a bare AppCompatActivity and waits until the three posts of the
 * first page are bound; each test starts from that state, and the next page brings the feed to
 * six. The tests click bound rows and check the effects: files appearing in Utils.FolderPathShow,
 * intents the host starts, a released player, and a PostAdapter row bound twice. Reflection
 * reaches private fields of HomeFragment and SwipeRefreshLayout where no public hook exists.
 */
package com.ixrenor.instagram.saver.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ixrenor.instagram.saver.Host;
import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.activities.SearchDetailActivity;
import com.ixrenor.instagram.saver.activities.ShowActivity;
import com.ixrenor.instagram.saver.adapters.PostAdapter;
import com.ixrenor.instagram.saver.fragments.HomeFragment;
import com.ixrenor.instagram.saver.interfaces.TimelineClickInterface;
import com.ixrenor.instagram.saver.model.timeline.TimelineItemModel;
import com.ixrenor.instagram.saver.preferences.SharePrefs;
import com.ixrenor.instagram.saver.stubserver.StubServer;
import com.ixrenor.instagram.saver.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

import io.reactivex.observers.DisposableObserver;

/** The home feed of a logged-in user (carol: her own posts and alice's, six posts in two pages). */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private AppCompatActivity host;
    private HomeFragment home;
    private RecyclerView timeline;

    /**
     * Roots are dropped after each test as well as in openFeed, because share builds its Uri
     * through FileProvider.
     */
    @After
    public void forgetFileProviderRoots() throws Exception {
        Host.forgetFileProviderRoots();
    }

    @Before
    public void openFeed() throws Exception {
        Host.forgetFileProviderRoots();
        StubServer.shared();
        SharePrefs prefs = SharePrefs.getInstance(RuntimeEnvironment.getApplication());
        // Login flag, user id and session id go into SharePrefs before the fragment is added,
        // since it starts loading as soon as it is created.
        prefs.putBoolean(SharePrefs.ISINSTALOGIN, true);
        prefs.putString(SharePrefs.USERID, "1003");
        prefs.putString(SharePrefs.SESSIONID, "sess-carol-1003");
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home = new HomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        timeline = home.requireView().findViewById(R.id.recyclerViewTimeline);
        // Three rows mean the first page is bound; every test relies on this starting point.
        assertTrue(Host.runUntil(() -> count() == 3, 10000));
    }

    private int count() {
        return timeline.getAdapter().getItemCount();
    }

    /** Scrolls to the end; a next page shows the progress bar until it has come. */
    private void scrollToEnd() throws InterruptedException {
        // 100000 pixels is far more than three rows, so this reaches the end and triggers the next
        // page; waiting for the bar to be GONE waits for that page.
        timeline.scrollBy(0, 100000);
        assertTrue(Host.runUntil(() -> host.findViewById(R.id.progressBar).getVisibility() == View.GONE, 10000));
    }

    /** Alice's carousel (image, video, image): the fourth post, on the second page. */
    private RecyclerView.ViewHolder carousel() throws InterruptedException {
        scrollToEnd();
        // After the long scroll, row 3 may be off screen and have no holder, so it is scrolled
        // into view again.
        timeline.scrollToPosition(3);
        // Layout runs on the looper, so the holder appears only once runUntil has idled it.
        assertTrue(Host.runUntil(() -> timeline.findViewHolderForAdapterPosition(3) != null, 2000));
        return timeline.findViewHolderForAdapterPosition(3);
    }

    @Test
    public void feedLoadsTwoPagesAndStops() throws Exception {
        scrollToEnd();
        assertEquals(6, count());
        // A second scroll to the end after the last page must show no progress bar and add no
        // rows, so loading stops at six.
        timeline.scrollBy(0, 100000);
        assertEquals(View.GONE, host.findViewById(R.id.progressBar).getVisibility());
        // Half a second of idling gives any extra request time to add rows before the count is
        // checked again.
        Host.runUntil(() -> false, 500);
        assertEquals(6, count());
    }

    @Test
    public void refreshLoadsTheFirstPageAgain() throws Exception {
        scrollToEnd();
        assertEquals(6, count());
        SwipeRefreshLayout refresh = host.findViewById(R.id.swipeRefreshLayout);
        // The refresh listener is private in SwipeRefreshLayout, so it is fetched by reflection
        // and called as a pull would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // Going back to three rows shows the refresh replaced the list with page one instead of
        // appending to it.
        assertTrue(Host.runUntil(() -> count() == 3, 10000));
    }

    @Test
    public void downloadSavesThePost() throws Exception {
        timeline.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageViewDownloadTimeline).performClick();
        // The download runs asynchronously, so the test polls up to 10 s for this exact file name.
        File saved = new File(Utils.FolderPathShow, "insta_2000000_1001.png");
        assertTrue(Host.runUntil(saved::exists, 10000));
    }

    @Test
    public void downloadOfACarouselSavesEveryItem() throws Exception {
        RecyclerView.ViewHolder carousel = carousel();
        // The carousel row hides its play icon even though its second item is a video.
        assertEquals(View.GONE, carousel.itemView.findViewById(R.id.imageViewPlay).getVisibility());
        carousel.itemView.findViewById(R.id.imageViewDownloadTimeline).performClick();
        // Each carousel item becomes its own file, with .mp4 for the video and .png for the
        // images.
        for (String name : new String[]{"instagram_2000021.png", "instagram_2000022.mp4", "instagram_2000023.png"}) {
            assertTrue(name, Host.runUntil(new File(Utils.FolderPathShow, name)::exists, 10000));
        }
    }

    @Test
    public void carouselOpensInTheViewerAsAPagePerItem() throws Exception {
        carousel().itemView.findViewById(R.id.imageViewTimeline).performClick();
        // The viewer is built from the intent the image click started, as the system would build
        // it.
        ShowActivity viewer = Robolectric.buildActivity(ShowActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ViewPager pages = viewer.findViewById(R.id.viewPager);
        // The pager's adapter can still be null right after setup, so the test waits for it before
        // counting pages.
        assertTrue(Host.runUntil(() -> pages.getAdapter() != null, 10000));
        assertEquals(3, pages.getAdapter().getCount());
        // One page and one dot per carousel item.
        assertEquals(3, ((ViewGroup) viewer.findViewById(R.id.linearLayoutDots)).getChildCount());
        pages.setCurrentItem(1);
        // Page 1 is the carousel's video, so its play icon shows.
        assertEquals(View.VISIBLE, pages.getChildAt(1).findViewById(R.id.imageViewPlay).getVisibility());
        viewer.findViewById(R.id.linearLayout_download).performClick();
        // Download in the viewer, with page 1 selected, must save the video item.
        assertTrue(Host.runUntil(new File(Utils.FolderPathShow, "insta_2000022.mp4")::exists, 10000));
    }

    @Test
    public void shareDownloadsThePostThenOpensTheShareSheet() throws Exception {
        timeline.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageViewShareTimeline).performClick();
        Intent[] chooser = {null};
        // Share downloads first and then starts a chooser; the start is polled for because the
        // download is asynchronous.
        assertTrue(Host.runUntil(() -> (chooser[0] = shadowOf(host).getNextStartedActivity()) != null, 10000));
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        // The stream ends in the name share saves under the InSaver folder, which uses the
        // instagram_ prefix rather than the insta_ one the download button uses.
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/InSaver/instagram_2000000.png"));
    }

    @Test
    public void authorAndStoryUserOpenTheirProfiles() throws Exception {
        // The first post's author row opens SearchDetailActivity with alice's id, names and
        // picture, so the first post is hers.
        timeline.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linearLayoutUsers).performClick();
        Intent profile = shadowOf(host).getNextStartedActivity();
        assertEquals(SearchDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("1001", profile.getStringExtra("UserId"));
        assertEquals("Alice Travels", profile.getStringExtra("Name"));
        assertEquals("alice.travels", profile.getStringExtra("UserName"));
        assertTrue(profile.getStringExtra("ProfileImage").contains("pp_alice.travels"));

        // The first entry in the story strip opens the logged-in user's own profile, 1003.
        RecyclerView stories = host.findViewById(R.id.recyclerViewPost);
        stories.getChildAt(0).performClick();
        assertEquals("1003", shadowOf(host).getNextStartedActivity().getStringExtra("UserId"));
    }

    @Test
    public void failedStoriesStillEndTheSpinner() throws Exception {
        // Clearing the session makes the stories request fail; the spinner must stop on failure
        // too, not only on success.
        SharePrefs.getInstance(RuntimeEnvironment.getApplication()).clearSession();
        AppCompatActivity other = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragment loggedOut = new HomeFragment();
        other.getSupportFragmentManager().beginTransaction().add(android.R.id.content, loggedOut).commitNow();
        SwipeRefreshLayout refresh = loggedOut.requireView().findViewById(R.id.swipeRefreshLayout);
        assertTrue("the refresh spinner stops", Host.runUntil(() -> !refresh.isRefreshing(), 10000));
    }

    @Test
    public void openingTheFeedAsksForNoPost() throws Exception {
        HomeFragment fresh = new HomeFragment();
        int[] answers = {0};
        // The private observer is swapped in before the fragment is attached, so any post request
        // made on open would be counted here.
        Field postObserver = HomeFragment.class.getDeclaredField("disposableObserver");
        postObserver.setAccessible(true);
        postObserver.set(fresh, new DisposableObserver<JsonObject>() {
            @Override
            public void onNext(JsonObject jsonObject) {
                answers[0]++;
            }

            @Override
            public void onError(Throwable e) {
                answers[0]++;
            }

            @Override
            public void onComplete() {
            }
        });
        AppCompatActivity other = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        other.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fresh).commitNow();
        // Two seconds are allowed for a request to answer; zero answers mean none was made.
        Host.runUntil(() -> answers[0] > 0, 2000);
        assertEquals(0, answers[0]);
    }

    @Test
    public void playingAgainReleasesTheFirstPlayer() throws Exception {
        timeline.scrollToPosition(1);
        assertTrue(Host.runUntil(() -> timeline.findViewHolderForAdapterPosition(1) != null, 2000));
        View play = timeline.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageViewPlay);
        play.performClick();
        Field player = HomeFragment.class.getDeclaredField("player");
        player.setAccessible(true);
        // The playback looper's thread identifies this player and ends when the player is
        // released.
        Thread first = ((SimpleExoPlayer) player.get(home)).getPlaybackLooper().getThread();
        play.performClick();
        // The second click replaces the player, and the first one's thread must end within 5 s.
        assertTrue("the first player is released", Host.runUntil(() -> !first.isAlive(), 5000));
    }

    @Test
    public void aPostWithoutImagesGetsItsOwnCaptionAndActions() throws Exception {
        // Two posts built from JSON: A with one image candidate and B with none.
        ArrayList<TimelineItemModel> posts = new Gson().fromJson("[" + post("A", "[{url:'x.png'}]") + "," + post("B", "[]") + "]",
                new TypeToken<ArrayList<TimelineItemModel>>() {}.getType());
        String[] downloaded = {null};
        PostAdapter adapter = new PostAdapter(host, posts, new TimelineClickInterface() {
            public void UserProfileClick(int position, TimelineItemModel model) {
            }

            public void TimelineImageClick(int position, TimelineItemModel model) {
            }

            public void DownloadClick(int position, TimelineItemModel model) {
                downloaded[0] = model.getCode();
            }

            public void RepostClick(int position, TimelineItemModel model) {
            }

            public void ShareClick(int position, TimelineItemModel model) {
            }
        });
        // One view holder is bound to A and then rebound to B, as recycling would do, so every
        // field must then show B.
        PostAdapter.ViewHolder row = adapter.onCreateViewHolder(timeline, 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        // A caption left over from the first bind would read Post A here.
        assertEquals("Post B", row.textViewTag.getText().toString());
        row.imageViewDownload.performClick();
        // The click reports B, so the handler does not keep the post from the first bind.
        assertEquals("B", downloaded[0]);
    }

    /**
     * Builds single-quoted JSON, which Gson's fromJson reads leniently; candidates is inserted raw
     * as the image list.
     */
    private static String post(String code, String candidates) {
        return "{code:'" + code + "',media_type:1,taken_at:1650000000,like_count:1,user:{full_name:'Alice'},"
                + "caption:{text:'Post " + code + "'},image_versions2:{candidates:" + candidates + "}}";
    }
}
