/*
 * Lists the user's favourite accounts, read from a local DatabaseHandler table, in a vertical
 * RecyclerView. When the list is empty a placeholder is shown, and pulling down reloads it.
 * FavoriteAdapter gets this activity and calls back into it. UserClick opens SearchDetailActivity
 * for a user, and FavClicked toggles that user's favourite row in the database and then reloads.
 * favUserList is one list shared with the adapter: setFavoriteList refills it in place, then
 * notifies the adapter.
 */
package com.ixrenor.instagram.saver.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.adapters.FavoriteAdapter;
import com.ixrenor.instagram.saver.database.DatabaseHandler;
import com.ixrenor.instagram.saver.model.FavModel;
import com.ixrenor.instagram.saver.preferences.Helper;
import com.ixrenor.instagram.saver.preferences.SharePrefs;
import com.ixrenor.instagram.saver.utils.AdsManager;
import com.ixrenor.instagram.saver.utils.LocaleManager;

import java.util.ArrayList;

public class FavoriteActivity extends AppCompatActivity {
    FavoriteActivity favoriteActivity;
    LinearLayout adContainer;
    AdView adView;
    AdRequest adRequest;
    RecyclerView recyclerViewStory;
    SharePrefs sharePrefs;
    FavoriteAdapter favoriteAdapter;
    ArrayList<FavModel> favUserList;
    LinearLayout linearLayoutHolder;
    SwipeRefreshLayout swipeRefreshLayout;
    DatabaseHandler databaseHandler;
    boolean isDark;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is read from the "dark" flag and applied before super.onCreate, so the layout
        // inflates with it; the default is light.
        SharedPreferences prefs = getSharedPreferences("push", MODE_PRIVATE);
        isDark = prefs.getBoolean("dark", false);
        if (isDark){
            setTheme(R.style.facebook_theme_dark);
        } else {
            setTheme(R.style.facebook_theme_light);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        favoriteActivity = this;

        // Non-premium users get a banner ad built in code and placed in llAdsBanner; for premium
        // users the container is hidden, and only if the layout has one.
        if (!Helper.isPremium()) {
            MobileAds.initialize(this, initializationStatus -> {
            });
            adContainer = this.findViewById(R.id.llAdsBanner);

            adView= new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(AdsManager.ADMOB_BANNER_ID);

            adContainer.addView(adView);
            adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            adContainer = this.findViewById(R.id.llAdsBanner);
            if (adContainer != null) {
                adContainer.setVisibility(View.GONE);
            }
        }

        LocaleManager.setLocale(this);

        // The database handler must exist before setFavoriteList first runs at the end of
        // onCreate, and for every later refresh or toggle.
        databaseHandler = new DatabaseHandler(favoriteActivity);
        sharePrefs = SharePrefs.getInstance(favoriteActivity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar just installed by setSupportActionBar, and the
        // home-as-up arrow it enables is handled in onOptionsItemSelected.
        getSupportActionBar().setTitle(getString(R.string.favorite_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        recyclerViewStory = findViewById(R.id.recyclerViewStory);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        linearLayoutHolder = findViewById(R.id.linearLayoutPlaceHold);

        // This same list instance is given to the adapter below and only ever cleared and
        // refilled, so the adapter keeps seeing current data; assigning a new list would cut it
        // off.
        favUserList = new ArrayList<>();

        swipeRefreshLayout.setOnRefreshListener(() -> setFavoriteList());

        LinearLayoutManager LLM = new LinearLayoutManager(favoriteActivity);
        recyclerViewStory.setLayoutManager(LLM);
        recyclerViewStory.setNestedScrollingEnabled(false);
        LLM.setOrientation(LinearLayoutManager.VERTICAL);
        favoriteAdapter = new FavoriteAdapter(favoriteActivity, favUserList, this);
        recyclerViewStory.setAdapter(favoriteAdapter);

        setFavoriteList();
    }

    /**
     * Reloads the full favourites list from the database, replacing the old contents, shows the
     * placeholder only when zero rows come back, and redraws every item. It ends by clearing the
     * pull-to-refresh spinner, which does nothing when it was called from onCreate or a toggle.
     */
    private void setFavoriteList() {

        ArrayList<FavModel> dbfavUserList = databaseHandler.getFavList();
        favUserList.clear();
        favUserList.addAll(dbfavUserList);

        if (favUserList.size() == 0) {
            linearLayoutHolder.setVisibility(View.VISIBLE);
        } else {
            linearLayoutHolder.setVisibility(View.GONE);
        }

        favoriteAdapter.notifyDataSetChanged();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleManager.setLocale(base));
    }

    /**
     * Every extra is built by concatenating with an empty string, so each is passed as a String: a
     * numeric pk of 123 becomes "123", and a null name becomes "null".
     */
    public void UserClick(int position, FavModel favObjUser) {
        Intent intent = new Intent(favoriteActivity, SearchDetailActivity.class);
        intent.putExtra("UserId", "" + favObjUser.getPk());
        intent.putExtra("Name", "" + favObjUser.getFull_name());
        intent.putExtra("UserName", "" + favObjUser.getUsername());
        intent.putExtra("ProfileImage", "" + favObjUser.getProfile_pic_url());
        startActivity(intent);
    }

    /**
     * Toggles favourite status by the user's pk as a string. If a row exists it is deleted,
     * otherwise username, full name, picture id and URL are inserted. Either way the list is
     * reloaded. Since every shown row came from the database, tapping one usually removes it and
     * it vanishes after the reload.
     */
    public void FavClicked(int position, FavModel favModel) {

        boolean isAvailable = databaseHandler.checkFavUserData(String.valueOf(favModel.getPk()));

        if (isAvailable) {
            databaseHandler.deleteFavInstaUser(String.valueOf(favModel.getPk()));
            setFavoriteList();
        } else {
            databaseHandler.insertFavInstaUser(String.valueOf(favModel.getPk()), favModel.getUsername(),
                    favModel.getFull_name(), favModel.getProfile_pic_id(), favModel.getProfile_pic_url() );
            setFavoriteList();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and is treated as a back press;
        // other items go to the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
