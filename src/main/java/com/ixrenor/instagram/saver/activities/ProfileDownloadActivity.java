/*
 * Hosts a WebImageFragment in PROFILE mode under a toolbar. onCreate chooses a dark or light theme
 * from the "dark" flag in the "push" preferences before the views exist. It then titles the
 * toolbar with the intent's "title" extra and puts the fragment in the container. Up navigation
 * finishes the activity.
 */
package com.ixrenor.instagram.saver.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.fragments.WebImageFragment;
import com.ixrenor.instagram.saver.utils.InstaWebCategory;

import java.util.Objects;

public class ProfileDownloadActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme must be set before super.onCreate and setContentView, or the inflated views
        // would not use it.
        boolean isDark = getSharedPreferences("push", MODE_PRIVATE).getBoolean("dark", false);
        if (isDark) {
            setTheme(R.style.facebook_theme_dark);

        } else {
            setTheme(R.style.facebook_theme_light);

        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_download);
        setSupportActionBar(findViewById(R.id.toolbar));
        // The toolbar set on the line above provides the action bar. Without it, requireNonNull
        // would throw here.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));

        displayProfileFragment();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    private void displayProfileFragment() {
        // replace clears any fragment already in the container, so only one profile fragment is
        // shown.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new WebImageFragment(InstaWebCategory.PROFILE)).commit();
    }
}
