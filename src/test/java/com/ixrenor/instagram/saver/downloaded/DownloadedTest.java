/*
 * Tests the Downloaded screen and PreviewActivity against real files written into
 * Utils.FolderPathShow before each test: one image and one video whose contents are their own
 * names. The Downloaded fragment sits in a plain AppCompatActivity, and its pager's child
 * fragments are read for their grids. A tap on a grid cell is checked through the Intent it
 * starts. The preview tests build PreviewActivity straight from an Intent carrying the file list
 * and a position, then use delete and share.
 */
package com.ixrenor.instagram.saver.downloaded;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixrenor.instagram.saver.Host;
import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.activities.PreviewActivity;
import com.ixrenor.instagram.saver.fragments.DownloadedFragment;
import com.ixrenor.instagram.saver.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

/** The Downloaded page (image and video tabs) and the preview screen over the download folder. */
@RunWith(RobolectricTestRunner.class)
public class DownloadedTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private File image, video;

    /**
     * Runs both before and after each test, so roots left by an earlier test in this class or
     * elsewhere never point at old storage.
     */
    @Before
    @After
    public void forgetFileProviderRoots() throws Exception {
        Host.forgetFileProviderRoots();
    }

    @Before
    public void saveFiles() throws Exception {
        // The folder must exist before save writes into it.
        Utils.createFolder();
        image = save("insta_1.png");
        video = save("insta_2.mp4");
    }

    private static File save(String name) throws Exception {
        File file = new File(Utils.FolderPathShow, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writing the file name as its content lets the share test tell which file a Uri
            // resolves to.
            out.write(name.getBytes());
        }
        return file;
    }

    private static RecyclerView grid(Fragment tab) {
        return tab.requireView().findViewById(R.id.recyclerViewStory);
    }

    private static void tap(View view) {
        // Idling after the click lets posted work, such as a dialog or an activity start, run
        // before the assertions.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savedImageAndVideoAppearInTheirTabsAndATapOpensThePreview() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DownloadedFragment downloaded = new DownloadedFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, downloaded).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = downloaded.requireView().findViewById(R.id.viewPager);
        // Selecting page 1 and idling shows and lays out the video tab, so its grid has a child
        // view to tap.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();

        // Child fragment order follows the pager: index 0 is the image tab and index 1 the video
        // tab.
        RecyclerView images = grid(downloaded.getChildFragmentManager().getFragments().get(0));
        RecyclerView videos = grid(downloaded.getChildFragmentManager().getFragments().get(1));
        assertEquals(1, images.getAdapter().getItemCount());
        assertEquals(1, videos.getAdapter().getItemCount());

        tap(videos.getChildAt(0));
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview receives only the video tab's own list, so position 0 there is the video.
        assertEquals(Arrays.asList(video), preview.getSerializableExtra("ImageDataFile"));
        assertEquals(0, preview.getIntExtra("Position", -1));
    }

    private PreviewActivity preview(int position) {
        Intent intent = new Intent(app, PreviewActivity.class)
                .putExtra("ImageDataFile", new ArrayList<>(Arrays.asList(image, video)))
                .putExtra("Position", position);
        return Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
    }

    @Test
    public void previewOpensAtTheTappedFileAndDeleteRemovesIt() {
        PreviewActivity activity = preview(1);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());

        // Delete asks for confirmation first; the second tap hits the delete text in the newest
        // dialog.
        tap(activity.findViewById(R.id.linearLayout_delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.textViewDelete));
        // Only the file at position 1, the video, is removed; the image stays on disk and the
        // pager drops to one page.
        assertFalse(video.exists());
        assertTrue(image.exists());
        assertEquals(1, pager.getAdapter().getCount());
    }

    @Test
    public void shareSendsTheFile() throws Exception {
        PreviewActivity activity = preview(0);
        tap(activity.findViewById(R.id.linearLayout_share));

        // Share starts a chooser, and the ACTION_SEND intent is wrapped in its EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Reading through the content resolver proves the shared Uri resolves to the image at
        // position 0, whose content is its own name.
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertEquals("insta_1.png", new String(in.readAllBytes()));
        }
    }
}
