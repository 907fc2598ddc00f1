/*
 * Shows the signed-in account's full name, username and profile picture from SharePrefs, with a
 * three-column grid of saved accounts read from a JSON list stored under SharePrefs.MULTIUSERLIST.
 * onCreate picks the light or dark theme from the "dark" flag in the "push" preferences before the
 * layout is inflated. It then either adds a banner ad or hides its container, depending on
 * Helper.isPremium(). Tapping the account image opens WebLoginActivity to add an account.
 * attachBaseContext wraps the context with LocaleManager so resources follow the chosen locale.
 */
package com.ixrenor.instagram.saver.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.adapters.AccountAdapter;
import com.ixrenor.instagram.saver.model.MultiUserModel;
import com.ixrenor.instagram.saver.preferences.Helper;
import com.ixrenor.instagram.saver.preferences.SharePrefs;
import com.ixrenor.instagram.saver.utils.AdsManager;
import com.ixrenor.instagram.saver.utils.LocaleManager;

import java.util.ArrayList;

public class AccountActivity extends AppCompatActivity {
    AccountActivity accountActivity;
    LinearLayout adContainer;
    private AdView adView;
    private AdRequest adRequest;
    AccountAdapter accountAdapter;
    ArrayList<MultiUserModel> multiUserModels;
    ImageView imageViewAccount;
    RecyclerView recyclerViewAccount;
    TextView textViewName, textViewUser;
    SharePrefs sharePrefs;
    RoundedImageView circleImageViewUser;

    boolean isDark;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView so the inflated views
        // take its attributes; when the flag was never stored it defaults to false, giving the
        // light theme.
        SharedPreferences prefs = getSharedPreferences("push", MODE_PRIVATE);
        isDark = prefs.getBoolean("dark", false);
        if (isDark){
            setTheme(R.style.facebook_theme_dark);
        } else {
            setTheme(R.style.facebook_theme_light);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);

        accountActivity = this;

        // sharePrefs must be assigned before initViews runs, because initViews reads the stored
        // account list through it.
        sharePrefs = SharePrefs.getInstance(accountActivity);

        LocaleManager.setLocale(this);
        initViews();

        // Non-premium users get a banner built in code and added to the llAdsBanner container;
        // premium users get that container set to GONE so it takes no space.
        if (!Helper.isPremium()) {
            MobileAds.initialize(this, initializationStatus -> {
            });
            adContainer = this.findViewById(R.id.llAdsBanner);

            adView= new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(AdsManager.ADMOB_BANNER_ID_2);

            adContainer.addView(adView);
            adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            adContainer = this.findViewById(R.id.llAdsBanner);
            adContainer.setVisibility(View.GONE);
        }

        findViewById(R.id.imageViewBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        textViewName = findViewById(R.id.textViewName);
        textViewUser = findViewById(R.id.textViewUser);
        circleImageViewUser = findViewById(R.id.imageViewUser);
        // The profile fields are filled inside a try, so a failure reading the prefs or starting
        // the image load is only logged and leaves the views as laid out.
        try {
            textViewName.setText(sharePrefs.getString(SharePrefs.FULLNAME));
            textViewUser.setText(sharePrefs.getString(SharePrefs.USERNAME));
            Glide.with(accountActivity)
                    .load(sharePrefs.getString(SharePrefs.PROFILEIMAGEURL))
                    .into(circleImageViewUser);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets up the account grid. An adapter is attached only when a non-empty JSON string is
     * stored, so with no saved accounts the grid stays empty. The add-account click listener is
     * set in either case.
     */
    private void initViews() {
        imageViewAccount = this.findViewById(R.id.imageViewAccount);

        recyclerViewAccount = findViewById(R.id.recyclerViewAccount);

        multiUserModels = new ArrayList<>();

        // Three columns per row, so seven saved accounts fill three rows laid out as 3, 3 and 1.
        GridLayoutManager GLM = new GridLayoutManager(accountActivity, 3);
        recyclerViewAccount.setLayoutManager(GLM);
        recyclerViewAccount.setNestedScrollingEnabled(false);
        GLM.setOrientation(GridLayoutManager.VERTICAL);

        Gson gson = new Gson();

        if (SharePrefs.getInstance(accountActivity).getString(SharePrefs.MULTIUSERLIST) != null &&
                !SharePrefs.getInstance(accountActivity).getString(SharePrefs.MULTIUSERLIST).equals("")) {

            // The anonymous TypeToken carries the generic ArrayList<MultiUserModel> type, so Gson
            // builds MultiUserModel objects rather than untyped maps.
            multiUserModels = gson.fromJson(sharePrefs.getString(SharePrefs.MULTIUSERLIST), new TypeToken<ArrayList<MultiUserModel>>() {
            }.getType());

            accountAdapter = new AccountAdapter(accountActivity, multiUserModels);
            recyclerViewAccount.setAdapter(accountAdapter);
            accountAdapter.notifyDataSetChanged();
        }
        imageViewAccount.setOnClickListener(view -> {
            startActivity(new Intent(accountActivity, WebLoginActivity.class));
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The locale is applied to the base context here, before the activity loads any resources,
        // so strings in the layout come out in that language.
        super.attachBaseContext(LocaleManager.setLocale(base));
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
