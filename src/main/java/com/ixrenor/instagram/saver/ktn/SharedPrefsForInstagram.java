/*
 * Wraps one private preferences file: setPreference writes all five ModelInstagramPref fields as
 * strings in one edit, getPreference reads them back into a new model, and clearSharePrefs wipes
 * the file so reads return the defaults again.
 */
package com.ixrenor.instagram.saver.ktn;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixrenor.instagram.saver.ktn.instawithlogin.ModelInstagramPref;

/**
 * The Instagram login used by the paste-link downloads. With no login stored, getPreference
 * answers session "", user id "oopsDintWork" and logged-in "false", which the callers read as
 * "not logged in".
 */
public class SharedPrefsForInstagram {

    private static final String PREFS_NAME = "instagram_login";
    private static final String SESSIONID = "sessionid";
    private static final String USERID = "ds_user_id";
    private static final String COOKIES = "cookies";
    private static final String CSRFTOKEN = "csrftoken";
    private static final String ISLOGGEDIN = "isLoggedIn";
    private static final String NO_USER = "oopsDintWork";

    private final SharedPreferences sharedPreferences;

    public SharedPrefsForInstagram(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public ModelInstagramPref getPreference() {
        // The values are passed in the same order setPreference writes them: session, user id,
        // cookies, CSRF token, logged-in flag.
        return new ModelInstagramPref(
                sharedPreferences.getString(SESSIONID, ""),
                sharedPreferences.getString(USERID, NO_USER),
                sharedPreferences.getString(COOKIES, ""),
                sharedPreferences.getString(CSRFTOKEN, ""),
                sharedPreferences.getString(ISLOGGEDIN, "false"));
    }

    public void setPreference(ModelInstagramPref preference) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // getPreference right after sees the new login.
        sharedPreferences.edit()
                .putString(SESSIONID, preference.PREFERENCE_SESSIONID)
                .putString(USERID, preference.PREFERENCE_USERID)
                .putString(COOKIES, preference.PREFERENCE_COOKIES)
                .putString(CSRFTOKEN, preference.PREFERENCE_CSRFTOKEN)
                .putString(ISLOGGEDIN, preference.PREFERENCE_ISINSTAGRAMLOGEDIN)
                .apply();
    }

    /**
     * Removes every key, the logged-in flag included, so the next read returns the defaults.
     */
    public void clearSharePrefs() {
        sharedPreferences.edit().clear().apply();
    }
}
