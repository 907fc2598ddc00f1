/*
 * Runs DatabaseHandler's favourites calls against a Robolectric application context in one test,
 * so each step sees the state the one before it left. The steps are one insert, lookups by id, a
 * read-back of the list and a delete.
 */
package com.ixrenor.instagram.saver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixrenor.instagram.saver.database.DatabaseHandler;
import com.ixrenor.instagram.saver.model.FavModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The favourites table: insert, check and delete; values travel as SQL parameters. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    @Test
    public void insertCheckDelete() {
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        // The username and full name carry apostrophes, so both the insert and the later read-back
        // must cope with quote characters.
        db.insertFavInstaUser("42", "o'brien", "Pat O'Brien", "pic_1", "http://127.0.0.1/p.jpg");
        assertTrue(db.checkFavUserData("42"));
        // A quoted id with an OR clause must match no row; only the exact stored id "42" counts as
        // a favourite.
        assertFalse(db.checkFavUserData("0' OR '1'='1"));

        ArrayList<FavModel> list = db.getFavList();
        assertEquals(1, list.size());
        // String.valueOf turns getPk's value into text so it compares with the inserted "42"
        // whatever its type.
        assertEquals("42", String.valueOf(list.get(0).getPk()));
        assertEquals("Pat O'Brien", list.get(0).getFull_name());
        assertEquals("http://127.0.0.1/p.jpg", list.get(0).getProfile_pic_url());

        db.deleteFavInstaUser("42");
        assertFalse(db.checkFavUserData("42"));
        // After the delete the list must be empty, so no second row was left behind by the insert.
        assertTrue(db.getFavList().isEmpty());
    }
}
