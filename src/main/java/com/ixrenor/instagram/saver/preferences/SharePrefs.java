package com.ixrenor.instagram.saver.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own preferences file: the Instagram session of the current account, its display data,
 * the saved accounts (MULTIUSERLIST, a JSON array of MultiUserModel) and small counters.
 * Missing keys read as "", false or 0.
 */
public class SharePrefs {

    public static final String ISINSTALOGIN = "IsInstaLogin";
    public static final String USERID = "UserID";
    public static final String SESSIONID = "SessionID";
    public static final String COOKIES = "Cookies";
    public static final String CSRF = "CSRF";
    public static final String FULLNAME = "FullName";
    public static final String USERNAME = "UserName";
    public static final String PROFILEIMAGEURL = "ProfileImageUrl";
    public static final String MULTIUSERLIST = "MultiUserList";

    private static final String PREFS_NAME = "InstaSaverPrefs";
    private static SharePrefs instance;
    private final Context appContext;
    private final SharedPreferences sharedPreferences;

    public SharePrefs(Context context) {
        appContext = context.getApplicationContext();
        sharedPreferences = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * One instance per application; a new application (process) gets a new one.
     */
    public static synchronized SharePrefs getInstance(Context context) {
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new SharePrefs(context);
        }
        return instance;
    }

    public void putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        String value = sharedPreferences.getString(key, "");
        return value == null ? "" : value;
    }

    public void putBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    public void putInt(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        return sharedPreferences.getInt(key, 0);
    }

    /**
     * Forgets the current account's session and display data (logout). The saved account list
     * and the counters stay.
     */
    public void clearSession() {
        sharedPreferences.edit().remove(COOKIES).remove(CSRF).remove(SESSIONID).remove(USERID)
                .remove(FULLNAME).remove(USERNAME).remove(PROFILEIMAGEURL)
                .putBoolean(ISINSTALOGIN, false).apply();
    }
}
