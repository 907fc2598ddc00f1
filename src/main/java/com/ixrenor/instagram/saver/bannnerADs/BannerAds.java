/*
 * Loads one Google Mobile Ads banner into a given container, unless Helper.isPremium() reports a
 * premium user, in which case nothing is created. The constructor builds the AdView and requests
 * it. The ad is shown only once a load succeeds, replacing whatever the container held. Failed
 * loads are requested again up to MAX_NUM_OF_RETRIES times in a row, and a success resets that
 * count.
 */
package com.ixrenor.instagram.saver.bannnerADs;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.ixrenor.instagram.saver.preferences.Helper;
import com.ixrenor.instagram.saver.utils.AdsManager;

public class BannerAds {
    private static final String TAG = "bannerads";
    AdView adView;
    private Context context;
    private FrameLayout adsContainer;
    private int retry_count = 0;
    private int MAX_NUM_OF_RETRIES = 5;

    public BannerAds(Context context, FrameLayout adsContainer) {
        this.context = context;
        this.adsContainer = adsContainer;
        // A null context skips all ad work and leaves adView null.
        if (context != null)
            initAds();
    }

    private void initAds() {
        retry_count = 0;
        if (!Helper.isPremium()) {
            adView = new AdView(context);
            adView.setAdUnitId(AdsManager.ADMOB_BANNER_ID_3);
            adView.setAdSize(AdSize.BANNER);

            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // With the limit of 5, the first load plus five retries make six attempts; on
                    // the sixth failure retry_count is already 5, so no new request is made.
                    if (retry_count < MAX_NUM_OF_RETRIES) {
                        adView.loadAd(new AdRequest.Builder().build());
                        retry_count++;
                    }
                    Log.d(TAG, "onAdFailedToLoad: " + retry_count + " " + loadAdError.getMessage());
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    retry_count = 0;
                    if (adsContainer != null) {
                        // Clearing first also detaches this AdView if an earlier load had already
                        // added it, since addView throws when the child still has a parent. A null
                        // container still lets the ad load but never shows it.
                        adsContainer.removeAllViews();
                        adsContainer.addView(adView);
                    }
                    Log.d(TAG, "onAdLoaded: ");
                }
            });
            adView.loadAd(new AdRequest.Builder().build());
        }
    }


}
