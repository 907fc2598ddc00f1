/*
 * Persists one integer counter in its own preferences file, which callers read and overwrite to
 * track progress toward a review request.
 */
package com.ixrenor.instagram.saver.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts the back presses / saves that lead up to the in-app review request.
 */
public class Preference {

    private static final String PREFS_NAME = "in_app_review";
    private static final String KEY_TOKEN = "in_app_review_token";
    private final SharedPreferences sharedPreferences;

    public Preference(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public int getInAppReviewToken() {
        // The counter is 0 until the first update.
        return sharedPreferences.getInt(KEY_TOKEN, 0);
    }

    public void updateInAppReviewToken(int token) {
        // apply() saves asynchronously, so the new value is readable at once, but it reaches disk
        // later.
        sharedPreferences.edit().putInt(KEY_TOKEN, token).apply();
    }
}
