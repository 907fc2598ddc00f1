/*
 * Robolectric tests of the two web screens. The tabbed download screen must show one tab per
 * InstaWebCategory value, in enum order, and selecting a tab must make that page's WebView load
 * the category's URL. The profile screen, started with a title extra, must load the PROFILE URL
 * and show that title in its action bar.
 */
package com.ixrenor.instagram.saver.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.google.android.material.tabs.TabLayout;
import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.activities.ProfileDownloadActivity;
import com.ixrenor.instagram.saver.activities.WebDownloadActivity;
import com.ixrenor.instagram.saver.utils.InstaWebCategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Test
    public void eachTabLoadsItsCategoryPage() {
        WebDownloadActivity activity = Robolectric.buildActivity(WebDownloadActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        InstaWebCategory[] categories = InstaWebCategory.values();
        assertEquals(categories.length, tabs.getTabCount());
        for (int i = 0; i < categories.length; i++) {
            tabs.getTabAt(i).select();
            // Selecting a tab queues the page switch on the main looper, and idling runs it, so
            // the page fragment and its view exist before the lookup below.
            shadowOf(Looper.getMainLooper()).idle();
            // FragmentPagerAdapter tags its page fragments as android:switcher:<pager id>:<item
            // id>, where the item id is the position unless getItemId is overridden.
            WebView web = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + i)
                    .requireView().findViewById(R.id.webView_insta);
            assertEquals(categories[i].getUrl(), shadowOf(web).getLastLoadedUrl());
        }
    }

    @Test
    public void profilePageShowsTheProfileCategoryUnderItsTitle() {
        ProfileDownloadActivity activity = Robolectric.buildActivity(ProfileDownloadActivity.class,
                new Intent().putExtra("title", " Download Dp")).setup().get();
        WebView web = activity.findViewById(R.id.webView_insta);
        assertEquals(InstaWebCategory.PROFILE.getUrl(), shadowOf(web).getLastLoadedUrl());
        assertEquals(" Download Dp", activity.getSupportActionBar().getTitle());
    }
}
