/*
 * Start screen that applies the saved theme, resets several preference flags, loads dynamic data
 * and then decides where to go. Premium users go to MainActivity after a delay: 500 ms when the
 * intent action is "ignore_ad" and 3000 ms otherwise. An "openURL" extra opens that link in a
 * browser instead. Non-premium users first see an app-open ad, whose callback restarts this
 * activity with action "ignore_ad", so the second pass goes straight to MainActivity. Before each
 * move to MainActivity, callStoriesDetailApi fetches the user's profile, and storyObserver saves
 * the name, username and picture URL.
 */
package com.ixrenor.instagram.saver.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.api.CommonAPI;
import com.ixrenor.instagram.saver.model.detail.FullDetailModel;
import com.ixrenor.instagram.saver.preferences.Helper;
import com.ixrenor.instagram.saver.preferences.SharePrefs;
import com.ixrenor.instagram.saver.utils.AdsManager;
import com.ixrenor.instagram.saver.utils.DialogUtils;
import com.ixrenor.instagram.saver.utils.DynamicData;
import com.ixrenor.instagram.saver.utils.Utils;

import io.reactivex.observers.DisposableObserver;

public class SplashActivity extends AppCompatActivity {
    public static final String TAG = "SplashActivity";
    SplashActivity splashActivity;
    Context context;
    SharePrefs prefs;
    boolean isDark;
    int index;
    /**
     * Milliseconds between steps of the title reveal.
     */
    long delay = 200;
    CharSequence charSequence;
    TextView textViewTitle;
    Handler handler = new Handler();
    // Reveals charSequence one more character per step
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // index starts at 0, so the first run shows nothing. Runs repeat while index stays
            // within the length. For a 5-character title there are six runs, and the last one
            // shows all five characters.
            textViewTitle.setText(charSequence.subSequence(0, index++));
            if (index <= charSequence.length()) {
                handler.postDelayed(runnable, delay);
            }
        }
    };
    CommonAPI commonClassForAPI;

    private DisposableObserver<FullDetailModel> storyObserver = new DisposableObserver<FullDetailModel>() {

        @Override
        public void onNext(FullDetailModel fullDetailModel) {
            try {
                // Each value comes from a chain of getters. If any link is missing it throws and
                // is caught, leaving only the keys already written. For example, a missing HD
                // profile keeps the name and username but not the picture URL.
                SharePrefs prefs = SharePrefs.getInstance(splashActivity);
                prefs.putString(SharePrefs.FULLNAME, fullDetailModel.getUser_detail().getUser().getFull_name());
                prefs.putString(SharePrefs.USERNAME, fullDetailModel.getUser_detail().getUser().getUsername());
                prefs.putString(SharePrefs.PROFILEIMAGEURL, fullDetailModel.getUser_detail().getUser().getHdProfileModel().getUrl());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onComplete() {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme is read from the "dark" flag in the "push" preferences, defaulting to light,
        // and must be set before super.onCreate and setContentView so the layout uses it.
        isDark = getSharedPreferences("push", MODE_PRIVATE).getBoolean("dark", false);

        if (isDark)
            setTheme(R.style.facebook_theme_dark);
        else
            setTheme(R.style.facebook_theme_light);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        TextView txtProgress = findViewById(R.id.loading_txt_view);
        Animation animFadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_text);
        txtProgress.setAnimation(animFadeIn);

        DynamicData.loadDynamicDataFromCache(this);
        Utils.getDynamicData(this);

        splashActivity = this;
        context = this;
        prefs = new SharePrefs(this);
        commonClassForAPI = CommonAPI.getInstance(this);

        textViewTitle = findViewById(R.id.textViewTitle);

        // The seven "isPopular" flags are reset to false on every start of this screen.
        prefs.putBoolean("isPopularHashtag", false);
        prefs.putBoolean("isPopularShadow", false);
        prefs.putBoolean("isPopularPanorama", false);
        prefs.putBoolean("isPopularGrid", false);
        prefs.putBoolean("isPopularFont", false);
        prefs.putBoolean("isPopularBio", false);
        prefs.putBoolean("isPopularDP", false);

        // Helper must be initialised before isPremium is read just below.
        Helper.initInstance(getApplicationContext());

        if (Helper.isPremium()) {
            // "ignore_ad" is the action set by the restart after the app-open ad, so this pass
            // skips the ad.
            if (getIntent().getAction() != null && getIntent().getAction().equals("ignore_ad")) {
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    callStoriesDetailApi();
                    Intent iMain = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(iMain);
                }, 500);

            }
            else if (getIntent().getStringExtra("openURL") != null && !getIntent().getStringExtra("openURL").isEmpty()) {
                Uri uri = Uri.parse(getIntent().getStringExtra("openURL"));
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The first attempt targets one browser package. If that package is missing, the
                // package is cleared so any app that handles the link can open it. This branch
                // neither fetches the profile nor starts MainActivity.
                intent.setPackage("com.android.chrome");
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    intent.setPackage(null);
                    startActivity(intent);
                }
            } else {
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    callStoriesDetailApi();
                    Intent iMain = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(iMain);
                }, 3000);

            }
        } else {
            if (getIntent().getAction() != null && getIntent().getAction().equals("ignore_ad")) {
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    callStoriesDetailApi();
                    Intent iMain = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(iMain);
                }, 500);
            } else {
                // The app-open ad comes first; once it is dismissed or fails, the splash starts again
                // with "ignore_ad" and moves on.
                AdsManager.showOpenAppAd(this, () -> {
                    startActivity(new Intent(this, SplashActivity.class).setAction("ignore_ad"));
                    finish();
                });
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        splashActivity = this;
    }

    public void callStoriesDetailApi() {
        try {
            // The profile fetch needs a network and the API client. It passes the stored user id
            // and an empty second argument, and results go to storyObserver.
            if (new Utils(splashActivity).isNetworkAvailable()) {
                if (commonClassForAPI != null) {
                    commonClassForAPI.getFullDetailFeed(storyObserver, SharePrefs.getInstance(splashActivity).getString(SharePrefs.USERID), "");
                }
            } else
                DialogUtils.toastIconInfo(splashActivity, getResources().getString(R.string.no_internet_connection));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the observer from receiving a late response after the activity is
        // destroyed.
        storyObserver.dispose();

    }

    @Override
    public void onBackPressed() {

    }
}
