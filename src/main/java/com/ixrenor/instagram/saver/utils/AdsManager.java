/*
 * Holds ad unit IDs and three preloaded interstitial ads in static fields shared across the app,
 * using the Google Mobile Ads SDK. loadAdIds copies the IDs from DynamicData and starts the loads,
 * and each load callback stores the ad in its slot or clears the slot on failure. Each show method
 * displays its slot's ad if one is ready and then starts a fresh load for that slot. The app-open
 * ad is not kept in a slot; it is loaded and shown in one call.
 */
package com.ixrenor.instagram.saver.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ixrenor.instagram.saver.preferences.SharePrefs;

public class AdsManager {

    public static String REWARD_MAIN_ID = "";
    public static String ADMOB_NATIVE_ID = "";
    public static String ADMOB_BANNER_ID = "";


    /**
     * Private and set only in loadAdIds, so showOpenAppAd uses whatever ID that method last
     * copied.
     */
    private static String OpenAppID = "";
    public static String ADMOB_BANNER_ID_3 = "";
    public static String ADMOB_BANNER_ID_2 = "";
    public static String ADMOB_INTERSTITIAL_ID_2 = "";
    public static String ADMOB_INTERSTITIAL_ID_3 = "";
    public static String ADMOB_INTERSTITIAL_ID_SERVER_CLICK = "";
    /**
     * Each slot is null until its load succeeds and is reset to null when a load fails.
     */
    public static InterstitialAd mInterstitialAdServerClick;
    public static InterstitialAd mInterstitialAdGoToAction;
    public static InterstitialAd mInterstitialAdGift;


    /**
     * context must be an Activity, otherwise the cast throws and the catch drops the exception
     * silently. When no ad is ready, the callback is never attached or called, so callers cannot
     * count on it to continue.
     */
    public static void showAdmobInterstitialAdServerClick(Context context, FullScreenContentCallback fullScreenContentCallback) {
        try {

            if (mInterstitialAdServerClick != null) {
                mInterstitialAdServerClick.show((Activity) context);
                mInterstitialAdServerClick.setFullScreenContentCallback(fullScreenContentCallback);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");

            }
            // A reload starts whether or not an ad was shown, so an empty slot gets another load
            // attempt on each call.
            loadInterstitialAdServerClick(context);
        } catch (Exception ex) {
        }
    }

    public static void loadInterstitialAdServerClick(Context context) {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous: the slot is filled later by the callback, and a show before
        // then finds it null.
        InterstitialAd.load(context, ADMOB_INTERSTITIAL_ID_SERVER_CLICK, adRequest, new InterstitialAdLoadCallback() {

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAdServerClick = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

                mInterstitialAdServerClick = null;
            }
        });
    }


    /**
     * Same flow as the server-click method, using the mInterstitialAdGoToAction slot and the
     * ADMOB_INTERSTITIAL_ID_2 unit.
     */
    public static void showAdmobInterstitialGoToAction(Context context, FullScreenContentCallback fullScreenContentCallback) {
        try {

            if (mInterstitialAdGoToAction != null) {
                mInterstitialAdGoToAction.show((Activity) context);
                mInterstitialAdGoToAction.setFullScreenContentCallback(fullScreenContentCallback);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");

            }
            loadInterstitialAdGoToAction(context);
        } catch (Exception ex) {
        }
    }

    public static void loadInterstitialAdGoToAction(Context context) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, ADMOB_INTERSTITIAL_ID_2, adRequest, new InterstitialAdLoadCallback() {

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAdGoToAction = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

                mInterstitialAdGoToAction = null;
            }
        });
    }

    /**
     * Same flow again for the gift slot. loadAdIds preloads this slot only while gift_count is
     * below 5, but this method reloads it on every call.
     */
    public static void showAdmobInterstitialGiftBtn(Context context, FullScreenContentCallback fullScreenContentCallback) {
        try {

            if (mInterstitialAdGift != null) {
                mInterstitialAdGift.show((Activity) context);
                mInterstitialAdGift.setFullScreenContentCallback(fullScreenContentCallback);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");

            }
            loadInterstitialGiftBtn(context);
        } catch (Exception ex) {
        }
    }

    public static void loadInterstitialGiftBtn(Context context) {
        AdRequest adRequest = new AdRequest.Builder().build();

        // Uses ADMOB_INTERSTITIAL_ID_3 and logs both outcomes, including the load error message on
        // failure.
        InterstitialAd.load(context, ADMOB_INTERSTITIAL_ID_3, adRequest, new InterstitialAdLoadCallback() {

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                Log.d("ab_do", "onAdLoaded Gift");
                mInterstitialAdGift = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

                Log.d("ab_do", "onAdFailedToLoad Gift " + loadAdError.getMessage());
                mInterstitialAdGift = null;
            }
        });
    }

    /**
     * Loads the app-open ad with OpenAppID and shows it; next runs once the ad is dismissed, or
     * when it fails to load or to show.
     */
    public static void showOpenAppAd(Activity activity, Runnable next) {
        AppOpenAd.load(activity, OpenAppID, new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {

            @Override
            public void onAdLoaded(AppOpenAd appOpenAd) {
                // The callback is attached before show, so both dismissal and show failure reach
                // next; with the load-failure path, next runs on each of the three outcomes.
                appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        next.run();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        next.run();
                    }
                });
                appOpenAd.show(activity);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                next.run();
            }
        });
    }

    /**
     * DynamicData calls this after filling its fields, on both the response path and the cache
     * path. The IDs must be copied before the loads below because each load reads its ID field.
     */
    public static void loadAdIds(Context context) {


        ADMOB_BANNER_ID = DynamicData.ADMOB_BANNER_ID;
        ADMOB_BANNER_ID_2 = DynamicData.ADMOB_BANNER_ID_2;
        ADMOB_BANNER_ID_3 = DynamicData.ADMOB_BANNER_ID_3;
        // The server-click slot takes DynamicData's unnumbered interstitial ID.
        ADMOB_INTERSTITIAL_ID_SERVER_CLICK = DynamicData.ADMOB_INTERSTITIAL_ID;
        ADMOB_INTERSTITIAL_ID_2 = DynamicData.ADMOB_INTERSTITIAL_ID_2;
        ADMOB_INTERSTITIAL_ID_3 = DynamicData.ADMOB_INTERSTITIAL_ID_3;
        ADMOB_NATIVE_ID = DynamicData.ADMOB_NATIVE_ID;
        REWARD_MAIN_ID = DynamicData.REWARD_MAIN_ID;
        OpenAppID = DynamicData.OpenAppID;


        loadInterstitialAdServerClick(context);
        loadInterstitialAdGoToAction(context);

        SharePrefs sharePrefs = SharePrefs.getInstance(context);
        int click_count = sharePrefs.getInt("gift_count");
        // The gift ad is preloaded only while the stored gift_count is under 5: a count of 4 loads
        // it, and 5 or more does not.
        if (click_count < 5) {
            loadInterstitialGiftBtn(context);
        }
    }

}
