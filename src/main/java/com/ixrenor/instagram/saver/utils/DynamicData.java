/*
 * Keeps the server-supplied ad unit IDs and a message in static fields, filled either from a
 * response model or from a SharedPreferences cache. Both paths end by calling
 * AdsManager.loadAdIds, which copies these fields and starts ad loads, so the fields must be set
 * before that call. The response path also writes the values to the cache, so
 * loadDynamicDataFromCache can restore them later.
 */
package com.ixrenor.instagram.saver.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.preference.PreferenceManager;

import com.ixrenor.instagram.saver.model.AppDynamicDataModel;

public class DynamicData {

    /**
     * Of these states, only Loaded is assigned in this class, and only on the response path.
     */
    public enum LoadStatus {
        NotLoadedYET,
        Loaded,
        Failed,
        Loading
    }

    public static String ADMOB_ID = "";
    public static String ADMOB_NATIVE_ID = "";
    public static String ADMOB_BANNER_ID = "";
    public static String ADMOB_INTERSTITIAL_ID = "";
    public static String REWARD_MAIN_ID = "";
    public static LoadStatus loadStatus = LoadStatus.NotLoadedYET;
    public static String ADMOB_BANNER_ID_2 = "";
    public static String ADMOB_BANNER_ID_3 = "";
    public static String ADMOB_INTERSTITIAL_ID_3 = "";

    public static String ADMOB_INTERSTITIAL_ID_2 = "";

    public static String OpenAppID = "";
    public static String Message = "";

    public static void loadDynamicDataFromResponse(Context mContext, AppDynamicDataModel response) {
        ADMOB_ID = response.getAdmobID();
        ADMOB_BANNER_ID = response.getAdmobBannerID();
        ADMOB_BANNER_ID_2 = response.getAdmobBannerID2();
        ADMOB_BANNER_ID_3 = response.getAdmobBannerID3();
        ADMOB_INTERSTITIAL_ID = response.getAdmobIntentialID();
        ADMOB_INTERSTITIAL_ID_2 = response.getAdmobIntentialID2();
        ADMOB_INTERSTITIAL_ID_3 = response.getAdmobIntentialID3();
        ADMOB_NATIVE_ID = response.getAdmobNativeID();
        REWARD_MAIN_ID = response.getRewardID();

        OpenAppID = response.getOpenAppID();
        Message = response.getMsg();
        // Set before loadAdIds and the cache write run, so a reader sees Loaded once the fields
        // are filled.
        loadStatus = LoadStatus.Loaded;
        AdsManager.loadAdIds(mContext);
        cacheDynamicData(mContext);
    }

    private static void cacheDynamicData(Context context){
        // Uses the default SharedPreferences file, which is separate from the package-named file
        // that Pref writes.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // Each apply saves asynchronously, so the values may not yet be on disk when the log line
        // below prints.
        editor.putString("ADMOB_ID", ADMOB_ID).apply();
        editor.putString("ADMOB_BANNER_ID", ADMOB_BANNER_ID).apply();
        editor.putString("ADMOB_BANNER_ID_2", ADMOB_BANNER_ID_2).apply();
        editor.putString("ADMOB_BANNER_ID_3", ADMOB_BANNER_ID_3).apply();
        editor.putString("ADMOB_INTERSTITIAL_ID", ADMOB_INTERSTITIAL_ID).apply();
        editor.putString("ADMOB_INTERSTITIAL_ID_2", ADMOB_INTERSTITIAL_ID_2).apply();
        editor.putString("ADMOB_INTERSTITIAL_ID_3", ADMOB_INTERSTITIAL_ID_3).apply();
        editor.putString("ADMOB_NATIVE_ID", ADMOB_NATIVE_ID).apply();
        editor.putString("REWARD_MAIN_ID", REWARD_MAIN_ID).apply();
        editor.putString("OpenAppID", OpenAppID).apply();
        editor.putString("Message", Message).apply();

        Log.d("ab_do", "Cache Done ! :)");
    }

    public static void loadDynamicDataFromCache(Context context){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A key that was never cached reads as an empty string, and this path leaves loadStatus
        // unchanged.
        ADMOB_ID = prefs.getString("ADMOB_ID", "");
        ADMOB_BANNER_ID = prefs.getString("ADMOB_BANNER_ID", "");
        ADMOB_BANNER_ID_2 = prefs.getString("ADMOB_BANNER_ID_2", "");
        ADMOB_BANNER_ID_3 = prefs.getString("ADMOB_BANNER_ID_3", "");
        ADMOB_INTERSTITIAL_ID = prefs.getString("ADMOB_INTERSTITIAL_ID", "");
        ADMOB_INTERSTITIAL_ID_2 = prefs.getString("ADMOB_INTERSTITIAL_ID_2", "");
        ADMOB_INTERSTITIAL_ID_3 = prefs.getString("ADMOB_INTERSTITIAL_ID_3", "");
        ADMOB_NATIVE_ID = prefs.getString("ADMOB_NATIVE_ID", "");
        REWARD_MAIN_ID = prefs.getString("REWARD_MAIN_ID", "");

        OpenAppID = prefs.getString("OpenAppID", "");
        Message = prefs.getString("Message", "");
        // Restored IDs are passed to AdsManager the same way as on the response path.
        AdsManager.loadAdIds(context);
    }


}
