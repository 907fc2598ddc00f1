/*
 * Shows one person's profile picture in a zoomable view and lets the user download it as a .jpg,
 * with ads for non-premium users. The picture URL comes either from the "dp" intent extra or from
 * a background lookup by the "id" extra through PersonDetails. The download button reads the
 * shared dpUrl field and hands it to DownloadFileMain. For non-premium users, a banner is added
 * and an interstitial is preloaded into mInterstitialAd; the click handler shows that ad first and
 * downloads once it closes or fails to show.
 */
package com.ixrenor.instagram.saver.dp;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.ktn.DownloadFileMain;
import com.ixrenor.instagram.saver.preferences.Helper;
import com.ixrenor.instagram.saver.utils.AdsManager;
import com.ixrenor.instagram.saver.utils.LocaleManager;

import java.util.Objects;
import java.util.Random;

public class DpViewActivity extends AppCompatActivity {

    String name, id;
    PhotoView photoView;
    PersonDetails personDetails;
    String dpUrl = "";
    Boolean isDark;
    String tag = "DpView";

    private InterstitialAd mInterstitialAd;
    LinearLayout adContainer;
    AdView adView;
    AdRequest adRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is read from the "push" preferences and applied before super.onCreate and
        // setContentView so that the inflated layout picks it up.
        SharedPreferences pref = getSharedPreferences("push", Activity.MODE_PRIVATE);
        isDark = pref.getBoolean("dark", false);
        if (isDark)
            setTheme(R.style.facebook_theme_dark);
            else
                setTheme(R.style.facebook_theme_light);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dp_view);
        personDetails = new PersonDetails(DpViewActivity.this);

        photoView = findViewById(R.id.photo_view);

        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");

        setSupportActionBar(findViewById(R.id.toolbar));

        getSupportActionBar().setTitle("Dp of " + name);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Underscores replace spaces only after the title is set, so "Jane Doe" gives the title
        // "Dp of Jane Doe" but the file name "dp_of_Jane_Doe" plus a random number.
        name = name.replaceAll(" ", "_");

        Log.i(tag, id);
        // With no "dp" extra, the lookup by id runs on a separate thread, and its result lands in
        // dpUrl for the download handler; dpUrl is assigned only in this branch.
        if (getIntent().getStringExtra("dp") == null) {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    dpUrl = personDetails.getProfilePicture(id);
                    // Glide must attach to the view on the UI thread, so the load is posted back
                    // there, unless the screen was left in the meantime.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!isDestroyed()) Glide.with(DpViewActivity.this).load(dpUrl).into(photoView);
                        }
                    });
                }
            });
            thread.start();
        } else {
            Glide.with(this).load(getIntent().getStringExtra("dp")).into(photoView);
        }

        // Non-premium users get the ads SDK initialised, an interstitial preloaded for the first
        // download click and a banner added to llAdsBanner; premium users get that container
        // hidden.
        if (!Helper.isPremium()) {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            initInterstitialAd();
            adContainer = findViewById(R.id.llAdsBanner);

            adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(AdsManager.ADMOB_BANNER_ID_3);
            adContainer.addView(adView);

            adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
        else {
            adContainer = findViewById(R.id.llAdsBanner);
            if (adContainer != null) {
                adContainer.setVisibility(View.GONE);
            }
        }

        findViewById(R.id.llDownload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An interstitial is shown only when one has finished loading and the user is not
                // premium; otherwise the download starts at once and a fresh interstitial is
                // requested for the next click.
                if (mInterstitialAd != null && !Helper.isPremium()) {

                    mInterstitialAd.show(Objects.requireNonNull(DpViewActivity.this));
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // An empty dpUrl means no URL has been stored yet, so a toast is shown
                            // instead of a download. Random.nextInt can be negative, so a name may
                            // end like "dp_of_Jane_Doe-42"; the random suffix keeps repeated
                            // downloads from sharing one name.
                            if (dpUrl.equals("")) Toast.makeText(DpViewActivity.this, "Dp is not loaded yet", Toast.LENGTH_LONG).show();
                            else
                            DownloadFileMain.startDownloading(DpViewActivity.this, dpUrl, "dp_of_" + name + new Random().nextInt(), ".jpg");
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                             if (dpUrl.equals("")) Toast.makeText(DpViewActivity.this, "Dp is not loaded yet", Toast.LENGTH_LONG).show();
                             else
                            DownloadFileMain.startDownloading(DpViewActivity.this, dpUrl, "dp_of_" + name + new Random().nextInt(), ".jpg");
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Clearing the reference once the ad is on screen keeps a later click
                            // from showing the same ad again, and sends that click down the
                            // direct-download path.
                            mInterstitialAd = null;
                        }
                    });
                }
                else {
                    if (dpUrl.equals("")) Toast.makeText(DpViewActivity.this, "Dp is not loaded yet", Toast.LENGTH_LONG).show();
                    else
                    DownloadFileMain.startDownloading(DpViewActivity.this, dpUrl, "dp_of_" + name + new Random().nextInt(), ".jpg");
                    if (!Helper.isPremium()) initInterstitialAd();
                }
            }
        });

        LocaleManager.setLocale(this);
    }

    /**
     * Loading is asynchronous: mInterstitialAd stays null until onAdLoaded runs and is set back to
     * null on failure, and a null value makes the click handler download directly.
     */
    private void initInterstitialAd() {
        adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(Objects.requireNonNull(this),AdsManager.ADMOB_INTERSTITIAL_ID_SERVER_CLICK, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped with the saved locale so that resources resolve in the
        // chosen language from the start.
        super.attachBaseContext(LocaleManager.setLocale(newBase));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // adView exists only when the banner was created on the non-premium path, hence the null
        // check.
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
