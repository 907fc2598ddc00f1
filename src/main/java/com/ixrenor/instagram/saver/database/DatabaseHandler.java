/*
 * Wraps SQLiteOpenHelper around a single favourites table. Inserts and deletes are keyed by the
 * user pk, checkFavUserData tests whether a pk is stored, and getFavList reads every row into
 * FavModel objects ordered by _id. Each method opens the database on the calling thread and blocks
 * it while its statement runs.
 */
package com.ixrenor.instagram.saver.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixrenor.instagram.saver.model.FavModel;

import java.util.ArrayList;

/**
 * The favourite Instagram users, one row per user pk, listed in the order they were added.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "insaver.db";
    /**
     * Raising this version runs onUpgrade, which drops and recreates the table and loses all saved
     * favourites.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_FAVOURITES = "favourites";
    private static final String KEY_ID = "_id";
    private static final String KEY_PK = "pk";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_FULL_NAME = "full_name";
    private static final String KEY_PROFILE_PIC_ID = "profile_pic_id";
    private static final String KEY_PROFILE_PIC_URL = "profile_pic_url";

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The UNIQUE constraint on pk is what makes the CONFLICT_REPLACE insert act as an upsert.
        db.execSQL("CREATE TABLE " + TABLE_FAVOURITES + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + KEY_PK + " TEXT NOT NULL UNIQUE, " + KEY_USERNAME + " TEXT, " + KEY_FULL_NAME + " TEXT, "
                + KEY_PROFILE_PIC_ID + " TEXT, " + KEY_PROFILE_PIC_URL + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FAVOURITES);
        onCreate(db);
    }

    /**
     * Adds the user, or replaces the stored row of the same pk.
     */
    public void insertFavInstaUser(String pk, String username, String fullName, String profilePicId,
                                    String profilePicUrl) {
        ContentValues values = new ContentValues();
        values.put(KEY_PK, pk);
        values.put(KEY_USERNAME, username);
        values.put(KEY_FULL_NAME, fullName);
        values.put(KEY_PROFILE_PIC_ID, profilePicId);
        values.put(KEY_PROFILE_PIC_URL, profilePicUrl);
        // REPLACE deletes the conflicting row and inserts a new one. A re-added user therefore
        // gets a new AUTOINCREMENT _id and moves to the end of getFavList.
        getWritableDatabase().insertWithOnConflict(TABLE_FAVOURITES, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public boolean checkFavUserData(String pk) {
        try (Cursor cursor = getReadableDatabase().query(TABLE_FAVOURITES, new String[]{KEY_PK},
                KEY_PK + " = ?", new String[]{pk}, null, null, null)) {
            // Returns true when at least one row matches. try-with-resources closes the cursor on
            // every path.
            return cursor.moveToFirst();
        }
    }

    public void deleteFavInstaUser(String pk) {
        // Deleting a pk that is not stored changes nothing.
        getWritableDatabase().delete(TABLE_FAVOURITES, KEY_PK + " = ?", new String[]{pk});
    }

    public ArrayList<FavModel> getFavList() {
        ArrayList<FavModel> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE_FAVOURITES, null, null, null,
                null, null, KEY_ID)) {
            while (cursor.moveToNext()) {
                // getColumnIndexOrThrow throws if a column is missing instead of reading from
                // index -1.
                list.add(new FavModel(
                        cursor.getString(cursor.getColumnIndexOrThrow(KEY_PK)),
                        cursor.getString(cursor.getColumnIndexOrThrow(KEY_USERNAME)),
                        cursor.getString(cursor.getColumnIndexOrThrow(KEY_FULL_NAME)),
                        cursor.getString(cursor.getColumnIndexOrThrow(KEY_PROFILE_PIC_ID)),
                        cursor.getString(cursor.getColumnIndexOrThrow(KEY_PROFILE_PIC_URL))));
            }
        }
        // An empty table gives an empty list, never null.
        return list;
    }
}
