package com.ixrenor.instagram.saver.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.databinding.ActivityGoodbyeBinding;

/**
 * Goodbye screen shown when the user leaves through the exit dialog.
 */
public class ThankYouActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        boolean isDark = getSharedPreferences("push", MODE_PRIVATE).getBoolean("dark", false);
        setTheme(isDark ? R.style.facebook_theme_dark : R.style.facebook_theme_light);
        super.onCreate(savedInstanceState);
        ActivityGoodbyeBinding binding = ActivityGoodbyeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Once the goodbye has shown, the app closes with every screen of its task.
        binding.getRoot().postDelayed(this::finishAffinity, 2000);
    }
}
