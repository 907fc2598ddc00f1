/*
 * Shows a searched user's profile header with Feed, Stories and IGTV tabs. The theme is picked
 * from the "dark" preference before super.onCreate. A banner ad is loaded only for users who are
 * not premium. The user id, name, username and image URL are read from intent extras. The name
 * fields and the Glide image load fill the header. The same UserId is passed to all three tab
 * fragments through a TabAdapter. The pager is set up before TabLayout is linked to it, and any
 * banner ad view is destroyed with the activity.
 */
package com.ixrenor.instagram.saver.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.adapters.TabAdapter;
import com.ixrenor.instagram.saver.fragments.FeedFragment;
import com.ixrenor.instagram.saver.fragments.IGTVFragment;
import com.ixrenor.instagram.saver.fragments.StoriesFragment;
import com.ixrenor.instagram.saver.preferences.Helper;
import com.ixrenor.instagram.saver.utils.AdsManager;
import com.ixrenor.instagram.saver.utils.LocaleManager;

public class SearchDetailActivity extends AppCompatActivity {

    String UserId = "";
    TabLayout tabLayout;
    ViewPager viewPager;
    TextView textViewName;
    TextView textViewUser;
    RoundedImageView circleImageViewUser;
    String IntentProfileUrl;
    String IntentUserName;
    String IntentFullName;
    SearchDetailActivity searchDetailActivity;
    boolean isDark;
    LinearLayout adContainer;
    AdRequest adRequest;
    AdView adView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme has to be in place before super.onCreate so the layout inflated below uses
        // dark or light styling.
        isDark = getSharedPreferences("push", MODE_PRIVATE).getBoolean("dark", false);
        if (isDark) {
            setTheme(R.style.facebook_theme_dark);

        } else {
            setTheme(R.style.facebook_theme_light);

        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_detail);
        searchDetailActivity = this;
        LocaleManager.setLocale(this);
        // The banner view is created and added only for users who are not premium. For premium
        // users adView stays null and the container is hidden if present.
        if (!Helper.isPremium()){
            MobileAds.initialize(this, initializationStatus -> {
            });
            adContainer = findViewById(R.id.llAdsBanner);
            adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(AdsManager.ADMOB_BANNER_ID_3);
            adContainer.addView(adView);
            adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            adContainer = findViewById(R.id.llAdsBanner);
            if (adContainer != null) {
                adContainer.setVisibility(View.GONE);
            }
        }

        textViewName = findViewById(R.id.textViewName);
        textViewUser = findViewById(R.id.textViewUser);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tab_layout);
        circleImageViewUser = findViewById(R.id.imageViewUser);

         // Each value comes from a string extra and is null when that extra is missing.
         UserId = getIntent().getStringExtra("UserId");
         IntentFullName = getIntent().getStringExtra("Name");
         IntentUserName = getIntent().getStringExtra("UserName");
         IntentProfileUrl = getIntent().getStringExtra("ProfileImage");

        // Any exception from setting the header text or starting the Glide load is printed, and
        // the screen continues without it.
        try {
            textViewName.setText(IntentFullName);
            textViewUser.setText(IntentUserName);
            Glide.with(searchDetailActivity)
                    .load(IntentProfileUrl)
                    .into(circleImageViewUser);
        } catch (Exception e) {
            e.printStackTrace();
        }

        findViewById(R.id.imageViewBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // setupViewPager must run first, because TabLayout builds its tabs from the pager's
        // adapter.
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);


    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleManager.setLocale(base));
    }


    private void setupViewPager(ViewPager viewPager) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible tab's fragment reaches
        // RESUMED, and the other tabs stay at STARTED.
        TabAdapter adapter = new TabAdapter(searchDetailActivity.getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // Tab order is Feed, Stories, then IGTV, and all fragments receive the same UserId.
        adapter.addFragment(FeedFragment.newInstance(UserId), searchDetailActivity.getResources().getString(R.string.feed));
        adapter.addFragment(StoriesFragment.newInstance(UserId), searchDetailActivity.getResources().getString(R.string.story));
        adapter.addFragment(IGTVFragment.newInstance(UserId), searchDetailActivity.getResources().getString(R.string.igtv));
        viewPager.setAdapter(adapter);

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The null check covers premium users, for whom no AdView is created. Destroying the view
        // releases the ad's resources with the activity.
        if (adView != null) adView.destroy();
        super.onDestroy();
    }
}
