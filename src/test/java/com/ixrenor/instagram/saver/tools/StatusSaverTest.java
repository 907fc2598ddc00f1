/*
 * Writes a small picture and an empty .nomedia file into the statuses folder under external
 * storage. It then checks that statueSaverActivity lists only the picture and that tapping it
 * copies the same bytes into Utils.FolderPathShow. A second test opens the screen without writing
 * the folder first and expects the no-status text and the grant-permission view.
 */
package com.ixrenor.instagram.saver.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrenor.instagram.saver.Host;
import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.activities.statueSaverActivity;
import com.ixrenor.instagram.saver.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class StatusSaverTest {

    @Test
    public void listsAStatusAndSavesItToTheDownloadFolder() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        folder.mkdirs();
        byte[] data = "status-picture".getBytes();
        Files.write(new File(folder, "s1.jpg").toPath(), data);
        // The .nomedia file is written too, and one item is expected, so the list must leave it
        // out.
        Files.write(new File(folder, ".nomedia").toPath(), new byte[0]);
        statueSaverActivity activity = Robolectric.buildActivity(statueSaverActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // With one item listed, the no-result text is hidden.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.noresultfound).getVisibility());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The copy keeps the name s1.jpg, and the byte comparison proves that the content was
        // copied, not just that a file was created.
        File saved = new File(Utils.FolderPathShow, "s1.jpg");
        assertTrue(Host.runUntil(saved::exists, 10000));
        assertArrayEquals(data, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void noStatusSaysSo() {
        statueSaverActivity activity = Robolectric.buildActivity(statueSaverActivity.class).setup().get();
        TextView empty = activity.findViewById(R.id.noresultfound);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(activity.getString(R.string.oops_no_status_found), empty.getText().toString());
        // Alongside the empty text, the grantpermissionand11 view is shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.grantpermissionand11).getVisibility());
    }
}
