/*
 * Shows the games layout, themed light or dark from the "dark" flag in the "push" preferences; the
 * toolbar's navigation button closes the screen.
 */
package com.ixrenor.instagram.saver.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.databinding.ActivityGamesBinding;

/**
 * The games screen: its toolbar and back. The game tiles name games the app doesn't hold.
 */
public class GamesActivity extends AppCompatActivity {

    ActivityGamesBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is chosen before super.onCreate so the inflated layout picks it up.
        setTheme(getSharedPreferences("push", MODE_PRIVATE).getBoolean("dark", false)
                ? R.style.facebook_theme_dark : R.style.facebook_theme_light);
        super.onCreate(savedInstanceState);
        binding = ActivityGamesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationOnClickListener(v -> finish());
    }
}
