/*
 * Shows the tools screen and wires its tiles. Bio opens BoyMainActivity, DP opens SearchActivity,
 * and the toolbar's navigation icon finishes the activity.
 */
package com.ixrenor.instagram.saver.tools.activitys;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.databinding.ActivityToolsBinding;
import com.ixrenor.instagram.saver.dp.SearchActivity;
import com.ixrenor.instagram.saver.tools.bio.BoyMainActivity;

/**
 * The tools tiles. Only Bio and DP have a tool in the app; the other tiles open nothing.
 */
public class ToolsActivity extends AppCompatActivity {

    ActivityToolsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and before inflating, or the views are built
        // with the default theme. The "dark" flag in the "push" preferences picks dark, and the
        // theme is light when the flag is unset.
        setTheme(getSharedPreferences("push", MODE_PRIVATE).getBoolean("dark", false)
                ? R.style.facebook_theme_dark : R.style.facebook_theme_light);
        super.onCreate(savedInstanceState);
        // The binding's root must become the content view, so that the views the listeners below
        // attach to are the ones on screen.
        binding = ActivityToolsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.llBio.setOnClickListener(v -> startActivity(new Intent(this, BoyMainActivity.class)));
        binding.llDp.setOnClickListener(v -> startActivity(new Intent(this, SearchActivity.class)));
    }
}
