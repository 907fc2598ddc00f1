/*
 * Loads the accounts that the user id saved in SharePrefs follows and shows them in a
 * swipe-to-refresh list, with followingObserver receiving each response. callFollowingApi turns
 * the spinner on and sends the request. The observer turns the spinner off, builds a new
 * SearchAdapter from the response, and shows the placeholder when the list is empty or the first
 * load failed. The activity is both listeners the adapter calls. A row tap opens
 * SearchDetailActivity, and a star tap moves the user into or out of the favourites table. The
 * observer is disposed in onDestroy.
 */
package com.ixrenor.instagram.saver.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.adapters.SearchAdapter;
import com.ixrenor.instagram.saver.api.CommonAPI;
import com.ixrenor.instagram.saver.database.DatabaseHandler;
import com.ixrenor.instagram.saver.interfaces.FavoriteClickInterface;
import com.ixrenor.instagram.saver.interfaces.FollowingClickInterface;
import com.ixrenor.instagram.saver.model.following.FollowingUserModel;
import com.ixrenor.instagram.saver.model.story.UserModel;
import com.ixrenor.instagram.saver.preferences.SharePrefs;
import com.ixrenor.instagram.saver.utils.DialogUtils;
import com.ixrenor.instagram.saver.utils.LocaleManager;
import com.ixrenor.instagram.saver.utils.Utils;

import io.reactivex.observers.DisposableObserver;

/**
 * The accounts the logged-in user follows. A tap opens the account's profile, the star toggles it
 * in the favourites; swipe down reloads.
 */
public class FollowingActivity extends AppCompatActivity implements FollowingClickInterface, FavoriteClickInterface {
    RecyclerView recyclerViewStory;
    SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout linearLayoutHolder;
    /**
     * Opened once in onCreate; FavClicked reads and writes the favourites through it.
     */
    DatabaseHandler databaseHandler;
    /**
     * Null until the first successful response; onError checks this to decide whether the
     * placeholder is needed.
     */
    SearchAdapter searchAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so the inflated views use
        // it; it is light when the "dark" flag is absent.
        if (getSharedPreferences("push", MODE_PRIVATE).getBoolean("dark", false)) {
            setTheme(R.style.facebook_theme_dark);
        } else {
            setTheme(R.style.facebook_theme_light);
        }
        super.onCreate(savedInstanceState);
        // The layout is shared with the favourites screen; the view ids below come from it.
        setContentView(R.layout.activity_favorite);
        databaseHandler = new DatabaseHandler(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.following));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerViewStory = findViewById(R.id.recyclerViewStory);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        linearLayoutHolder = findViewById(R.id.linearLayoutPlaceHold);
        recyclerViewStory.setLayoutManager(new LinearLayoutManager(this));
        // A pull repeats the same request, and the response replaces the whole list.
        swipeRefreshLayout.setOnRefreshListener(this::callFollowingApi);
        callFollowingApi();
    }

    private void callFollowingApi() {
        // When offline, no request is sent, the spinner stops and the current list stays as it is.
        if (new Utils(this).isNetworkAvailable()) {
            swipeRefreshLayout.setRefreshing(true);
            // Requests the followed accounts of the user id stored in SharePrefs.
            CommonAPI.getInstance(this).getFollowingUser(followingObserver,
                    SharePrefs.getInstance(this).getString(SharePrefs.USERID), "");
        } else {
            swipeRefreshLayout.setRefreshing(false);
            DialogUtils.toastIconInfo(this, getResources().getString(R.string.no_internet_connection));
        }
    }

    private final DisposableObserver<FollowingUserModel> followingObserver = new DisposableObserver<FollowingUserModel>() {
        @Override
        public void onNext(FollowingUserModel followingUserModel) {
            swipeRefreshLayout.setRefreshing(false);
            // The placeholder shows only when the response holds no users.
            linearLayoutHolder.setVisibility(followingUserModel.getUsers().isEmpty() ? View.VISIBLE : View.GONE);
            // A fresh adapter is built on each response, so a refresh replaces the rows rather
            // than appending to them. This activity is passed twice, once as the row-click
            // listener and once as the star-click listener.
            searchAdapter = new SearchAdapter(FollowingActivity.this, followingUserModel.getUsers(), FollowingActivity.this, FollowingActivity.this);
            recyclerViewStory.setAdapter(searchAdapter);
        }

        @Override
        public void onError(Throwable e) {
            swipeRefreshLayout.setRefreshing(false);
            // The placeholder appears only if nothing has loaded yet; after a failed refresh the
            // earlier list stays on screen.
            if (searchAdapter == null) linearLayoutHolder.setVisibility(View.VISIBLE);
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
            swipeRefreshLayout.setRefreshing(false);
        }
    };

    @Override
    public void FavClicked(int position, UserModel userModel) {
        // The user's pk, turned into text, is the key of the favourites table.
        String pk = String.valueOf(userModel.getPk());
        // Toggles the favourite: a stored pk is deleted, otherwise the name, username and picture
        // data are inserted. setIsFav keeps the in-memory model in step with the table, so the
        // redrawn row shows the matching star.
        if (databaseHandler.checkFavUserData(pk)) {
            databaseHandler.deleteFavInstaUser(pk);
            userModel.setIsFav(0);
        } else {
            databaseHandler.insertFavInstaUser(pk, userModel.getUsername(), userModel.getFull_name(),
                    userModel.getProfile_pic_id(), userModel.getProfile_pic_url());
            userModel.setIsFav(1);
        }
        // Redraws every row; the position argument is not used.
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    public void UserClick(int position, UserModel userModel) {
        Intent it = new Intent(this, SearchDetailActivity.class);
        // Each extra is sent as a String built by concatenation, so the numeric pk arrives as its
        // decimal text.
        it.putExtra("UserId", "" + userModel.getPk());
        it.putExtra("Name", "" + userModel.getFull_name());
        it.putExtra("UserName", "" + userModel.getUsername());
        it.putExtra("ProfileImage", "" + userModel.getProfile_pic_url());
        startActivity(it);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context so resources load in the language LocaleManager selects.
        super.attachBaseContext(LocaleManager.setLocale(base));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After disposal, a response that arrives late no longer reaches the destroyed activity's
        // views.
        followingObserver.dispose();
    }
}
