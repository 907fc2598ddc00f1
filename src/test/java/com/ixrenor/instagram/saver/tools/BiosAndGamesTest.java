/*
 * Checks two plain screens. In BoyMainActivity, the first fragment's list holds
 * R.array.array_technology and a row's copy button puts that row's text on the clipboard.
 * GamesActivity shows its toolbar title and finishes when a toolbar button is pressed.
 */
package com.ixrenor.instagram.saver.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.activities.GamesActivity;
import com.ixrenor.instagram.saver.tools.bio.BoyMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BiosAndGamesTest {

    @Test
    public void bioTabListsItsArrayAndCopiesOne() {
        BoyMainActivity bios = Robolectric.buildActivity(BoyMainActivity.class).setup().get();
        String[] expected = bios.getResources().getStringArray(R.array.array_technology);
        // The list lives in the first attached fragment.
        RecyclerView list = bios.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.recyler_view);
        // Measuring and laying out the list at 1080x2000 creates its view holders, so row 1 can be
        // found.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        assertEquals(expected.length, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        assertEquals(expected[1], ((TextView) row.itemView.findViewById(R.id.text)).getText().toString());
        // Copying row 1 must make exactly that string the clip's first item.
        row.itemView.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) bios.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(expected[1], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void gamesScreenOpensWithItsToolbarAndGoesBack() {
        GamesActivity games = Robolectric.buildActivity(GamesActivity.class).setup().get();
        Toolbar toolbar = games.findViewById(R.id.toolbar);
        assertEquals(games.getString(R.string.games), toolbar.getTitle().toString());
        // Every ImageButton child of the toolbar is clicked, which reaches the navigation icon
        // without looking it up by id.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(games.isFinishing());
    }
}
