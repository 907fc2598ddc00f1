/*
 * Shows one tab for each InstaWebCategory value, in declaration order; each page is a new
 * WebImageFragment for that category. setupWithViewPager links the tab strip to the pager and
 * takes the tab titles from getPageTitle.
 */
package com.ixrenor.instagram.saver.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.databinding.ActivityWebDownloadBinding;
import com.ixrenor.instagram.saver.fragments.WebImageFragment;
import com.ixrenor.instagram.saver.utils.InstaWebCategory;

/**
 * One tab per InstaWebCategory, each the category's download page in a WebImageFragment.
 */
public class WebDownloadActivity extends AppCompatActivity {

    ActivityWebDownloadBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the inflated views use it.
        setTheme(getSharedPreferences("push", MODE_PRIVATE).getBoolean("dark", false)
                ? R.style.facebook_theme_dark : R.style.facebook_theme_light);
        super.onCreate(savedInstanceState);
        binding = ActivityWebDownloadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        final InstaWebCategory[] categories = InstaWebCategory.values();
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // The pager calls this only for a page that has no fragment yet, and each call
                // builds a new one.
                return new WebImageFragment(categories[position]);
            }

            @Override
            public int getCount() {
                return categories.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                String name = categories[position].name();
                // The first letter of the constant name stays upper case and the rest becomes
                // lower case; a constant named ABC_DEF becomes "Abc_def".
                return name.charAt(0) + name.substring(1).toLowerCase();
            }
        });
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }
}
