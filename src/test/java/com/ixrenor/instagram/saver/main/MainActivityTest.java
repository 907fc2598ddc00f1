/*
 * Checks MainActivity's start through SplashActivity and the main screen's own features: page
 * switching from the bottom bar and the drawer, the dark-mode and language restarts, the exit
 * dialog, the remote update prompt and the first-run tutorial. Every test runs at a fixed screen
 * of 411 by 891 dp at xxhdpi. main() builds the activity and gives its start-up work 300 ms before
 * the test looks. dialogsOf counts the dialogs of one class shown during the test. The stub server
 * is fetched before each test, and the remote-config property is cleared after each so it cannot
 * reach the next test.
 */
package com.ixrenor.instagram.saver.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.ixrenor.instagram.saver.Host;
import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.activities.MainActivity;
import com.ixrenor.instagram.saver.activities.SplashActivity;
import com.ixrenor.instagram.saver.activities.ThankYouActivity;
import com.ixrenor.instagram.saver.dialogs.RemoteUpdateDialog;
import com.ixrenor.instagram.saver.fragments.DownloadedFragment;
import com.ixrenor.instagram.saver.fragments.StoryFragment;
import com.ixrenor.instagram.saver.stubserver.StubServer;
import com.ixrenor.instagram.saver.tools.activitys.ToolsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** The start and the main screen's own jobs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class MainActivityTest {

    @Before
    public void server() throws Exception {
        StubServer.shared();
    }

    @After
    public void noRemoteConfig() {
        System.clearProperty("app.remoteconfig.file");
    }

    private static MainActivity main() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The condition never holds, so runUntil spends its whole 300 ms and lets work started at
        // launch run before the test reads the screen.
        Host.runUntil(() -> false, 300);
        return main;
    }

    private static String title(MainActivity main) {
        return ((Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString();
    }

    private static long dialogsOf(Class<? extends Dialog> type) {
        // Counts every dialog shown so far in the test, whether still open or not, that is an
        // instance of type; subclasses count too.
        return ShadowDialog.getShownDialogs().stream().filter(type::isInstance).count();
    }

    @Test
    public void unpaidStartPassesTheAppOpenAdAndShowsFivePages() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it found. An unpaid first start
        // must relaunch SplashActivity itself with the action ignore_ad.
        assertTrue(Host.runUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null, 5000));
        assertEquals(SplashActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("ignore_ad", next[0].getAction());

        // Starting a new splash with that intent gets past the app-open ad; Host.follow then leads
        // on to MainActivity within five seconds.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class, next[0]).setup().get();
        MainActivity main = Host.follow(again, MainActivity.class, 5000);
        assertEquals(5, ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    @Test
    public void bottomBarAndDrawerSwitchPagesAndOpenScreens() throws Exception {
        MainActivity main = main();
        ViewPager pager = main.findViewById(R.id.viewPager);
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.action_downloader);
        assertEquals(4, pager.getCurrentItem());
        assertTrue(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(4) instanceof DownloadedFragment);
        assertEquals(main.getString(R.string.downloaded), title(main));

        NavigationView drawer = main.findViewById(R.id.nav_view);
        // Drawer items are picked by position: item 3 selects pager page 3, the stories page,
        // while item 5 starts ToolsActivity instead of changing the page.
        main.onNavigationItemSelected(drawer.getMenu().getItem(3));
        assertEquals(3, pager.getCurrentItem());
        assertTrue(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(3) instanceof StoryFragment);
        assertEquals(main.getString(R.string.stories), title(main));

        main.onNavigationItemSelected(drawer.getMenu().getItem(5));
        assertEquals(ToolsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void darkModeSwitchRestartsThroughTheSplashWithTheDarkTheme() throws Exception {
        MainActivity light = main();
        Switch darkMode = ((NavigationView) light.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.switchDarkMode);
        // The click must store dark=true in the "push" preferences and finish the activity,
        // restarting through the splash with ignore_ad.
        darkMode.performClick();

        assertTrue(light.getSharedPreferences("push", 0).getBoolean("dark", false));
        assertTrue(light.isFinishing());
        Intent restart = shadowOf(light).getNextStartedActivity();
        assertEquals("ignore_ad", restart.getAction());
        MainActivity dark = Host.follow(Robolectric.buildActivity(SplashActivity.class, restart).setup().get(), MainActivity.class, 5000);
        TypedValue lightColour = new TypedValue(), darkColour = new TypedValue();
        // Both activities resolve the backgroundColor attribute from their themes; different data
        // shows the restarted one took the dark theme.
        light.getTheme().resolveAttribute(R.attr.backgroundColor, lightColour, true);
        dark.getTheme().resolveAttribute(R.attr.backgroundColor, darkColour, true);
        assertNotEquals(lightColour.data, darkColour.data);
    }

    @Test
    public void languageChoiceRestartsInThatLanguage() throws Exception {
        MainActivity main = main();
        // Picking French starts a restart with FLAG_ACTIVITY_CLEAR_TASK set. Launched from that
        // intent, the activity must report fr as its first locale and show the paste item's French
        // title.
        shadowOf(main).clickMenuItem(R.id.local_French);
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        MainActivity again = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertEquals("fr", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("Coller le lien", ((BottomNavigationView) again.findViewById(R.id.navigation)).getMenu()
                .findItem(R.id.action_paste).getTitle().toString());
    }

    @Test
    public void backAsksToExitAndYesShowsTheGoodbyeScreen() throws Exception {
        MainActivity main = main();
        // Back does not leave at once but shows the exit dialog.
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // Yes in the exit dialog starts ThankYouActivity, finishes the main screen and dismisses
        // the dialog.
        exit.findViewById(R.id.textViewYes).performClick();
        assertEquals(ThankYouActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertFalse(exit.isShowing());
    }

    @Test
    public void remoteVersionAbove101ShowsTheUpdatePrompt() throws Exception {
        // With no remote config file set, the first launch must show no update prompt.
        main();
        assertEquals(0, dialogsOf(RemoteUpdateDialog.class));

        // The remote settings are read from the file named by the app.remoteconfig.file property;
        // version=102 is above the 101 the test name gives as the limit, so the second launch
        // shows exactly one prompt.
        File settings = File.createTempFile("remote", ".properties");
        Files.writeString(settings.toPath(), "version=102\n");
        System.setProperty("app.remoteconfig.file", settings.getPath());
        MainActivity main = main();
        assertEquals(1, dialogsOf(RemoteUpdateDialog.class));
        // The prompt spans the screen's width, as MainActivity asks.
        View content = ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(main.getWindow().getDecorView().getWidth(), content.getWidth());
    }

    @Test
    public void tutorialShowsOnTheFirstRunOnly() throws Exception {
        // Two launches in one test: the first shows one AlertDialog, the tutorial, and the second
        // adds none, so the running count stays at 1.
        main();
        assertEquals(1, dialogsOf(AlertDialog.class));
        main();
        assertEquals(1, dialogsOf(AlertDialog.class));
    }
}
