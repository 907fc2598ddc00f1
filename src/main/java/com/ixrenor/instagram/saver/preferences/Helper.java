package com.ixrenor.instagram.saver.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Premium (subscription) state, kept in its own preferences file. isPremium answers before
 * initInstance (the last known state, false at start; the file is the truth once there is a context) and after clean (the instance is reopened
 * from the application context): a restarted MainActivity runs the old one's onDestroy, and so
 * clean, after the new one's onCreate.
 */
public class Helper {

    private static final String PREFS_NAME = "premium";
    private static final String KEY_PREMIUM = "isPremium";

    private static Helper instance;
    private static Context appContext;
    private static boolean lastKnownPremium = false;

    private final SharedPreferences sharedPreferences;

    private Helper(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized void initInstance(Context context) {
        appContext = context.getApplicationContext();
        instance = new Helper(appContext);
        lastKnownPremium = instance.sharedPreferences.getBoolean(KEY_PREMIUM, false);
    }

    private static Helper get() {
        if (instance == null && appContext != null) {
            instance = new Helper(appContext);
        }
        return instance;
    }

    public static synchronized boolean isPremium() {
        Helper helper = get();
        if (helper != null) {
            lastKnownPremium = helper.sharedPreferences.getBoolean(KEY_PREMIUM, false);
        }
        return lastKnownPremium;
    }

    public static synchronized void setPremiumState(boolean premium) {
        lastKnownPremium = premium;
        Helper helper = get();
        if (helper != null) {
            helper.sharedPreferences.edit().putBoolean(KEY_PREMIUM, premium).apply();
        }
    }

    /**
     * Drops the instance; the stored state stays and the next call reopens it.
     */
    public static synchronized void clean() {
        instance = null;
    }
}
