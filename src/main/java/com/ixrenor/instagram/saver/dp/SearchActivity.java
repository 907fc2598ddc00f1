/*
 * Searches Instagram users by name and lists them: search() trims and URL-encodes the typed text,
 * shows the loader and hands it to SearchHandeler, and the reply arrives later as a JSONArray
 * event on the main thread, which hides the loader and replaces the adapter's rows. The activity
 * is an EventBus subscriber only between onStart and onStop, so results posted while it is stopped
 * are not delivered to it.
 */
package com.ixrenor.instagram.saver.dp;

import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrenor.instagram.saver.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * Host of the profile-picture search (the DP tool): a username goes to SearchHandeler, its users
 * arrive on EventBus and are listed by SearchAdapter, whose rows open DpViewActivity. Without an
 * Instagram login it shows LoginRequiredDialog instead.
 */
public class SearchActivity extends AppCompatActivity {

    SearchHandeler searchHandeler;
    SearchAdapter searchAdapter;
    Loader loader;
    EditText editTextSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView, or the inflated views
        // would keep the manifest theme; the "dark" flag of the "push" preferences picks which
        // one.
        setTheme(getSharedPreferences("push", MODE_PRIVATE).getBoolean("dark", false)
                ? R.style.facebook_theme_dark : R.style.facebook_theme_light);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.dp_downloader);
        // Returning here leaves searchHandeler, loader, searchAdapter and editTextSearch null,
        // which is why onUsers checks loader and adapter for null.
        if ("null".equals(new Functions(this).getUserId())) {
            new LoginRequiredDialog(this).showDialog();
            return;
        }
        searchHandeler = new SearchHandeler(this);
        loader = new Loader(this);
        searchAdapter = new SearchAdapter(this, new JSONArray(), 0);
        RecyclerView recyclerView = findViewById(R.id.recyclerViewUser);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(searchAdapter);
        editTextSearch = findViewById(R.id.editTextSearch);
        findViewById(R.id.imageViewSearch).setOnClickListener(v -> search());
        // Any editor action, not only a search key, runs the search, and returning true consumes
        // it.
        editTextSearch.setOnEditorActionListener((v, actionId, event) -> {
            search();
            return true;
        });
    }

    void search() {
        String query = editTextSearch.getText().toString().trim();
        // An empty or all-space query stops here, so no request is sent and the loader is not
        // shown.
        if (query.isEmpty()) {
            Toast.makeText(this, R.string.please_enter_user_name, Toast.LENGTH_SHORT).show();
            return;
        }
        loader.showOnlyAnimation();
        searchHandeler.getSearchResult(Uri.encode(query));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUsers(JSONArray users) {
        if (loader != null) loader.dismiss();
        if (searchAdapter != null) searchAdapter.setJsonArray(users);
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
