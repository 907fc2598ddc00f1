/*
 * Hosts six bio-list fragments as swipeable tabs. onCreate picks a light or dark theme from a
 * stored flag, inflates the layout, registers the fragments and their titles with a PagerAdapter
 * and connects the TabLayout to the ViewPager. The toolbar's navigation button finishes the
 * activity. onBackPressed first gives the visible fragment's child back stack a chance to pop
 * before the default back handling.
 */
package com.ixrenor.instagram.saver.tools.bio;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixrenor.instagram.saver.R;

public class BoyMainActivity extends AppCompatActivity {

    boolean isDark;
    PagerAdapter pagerAdapter;
    TabLayout tabLayout;
    Toolbar toolbar;
    ViewPager viewPager;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Reads the "dark" flag from the private "push" preferences, defaulting to false, and
        // applies the theme before setContentView so that the inflated views use its attributes.
        isDark = getSharedPreferences("push", MODE_PRIVATE).getBoolean("dark", false);
        if (isDark) {
            setTheme(R.style.facebook_theme_dark);
        } else {
            setTheme(R.style.facebook_theme_light);
        }
        setContentView(R.layout.activity_main_boy);
        // Must run after setContentView, since findViewById returns null until the layout is
        // inflated, and before viewPager and tabLayout are used below.
        getViews();
        toolbar = findViewById(R.id.toolbarFrames);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
        // Fragments are added in the same order as their titles; setupWithViewPager then builds
        // the tabs from the adapter that was just set on the pager.
        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new Bios1BoyFragment(), "Boy 1");
        pagerAdapter.addFragment(new Bios2BoyFragment(), "Boy 2");
        pagerAdapter.addFragment(new Bios3BoyFragment(), "Boy 3");
        pagerAdapter.addFragment(new Bios1GirlFragment(), "Girl 4");
        pagerAdapter.addFragment(new Bios2GirlFragment(), "Girl 5");
        pagerAdapter.addFragment(new Bios3GirlFragment(), "Girl 6");
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    private void getViews() {
        tabLayout = findViewById(R.id.mTabLayout);
        viewPager = findViewById(R.id.viewPager);
    }

    
    public void onBackPressed() {
        // Handles the first fragment that is null or visible. If no fragment matches, the loop
        // ends and the back press has no effect.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment == null) {
                super.onBackPressed();
                finish();
                return;
            } else if (fragment.isVisible()) {
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                if (childFragmentManager.getFragments() == null) {
                    super.onBackPressed();
                    finish();
                    return;
                } else if (childFragmentManager.getBackStackEntryCount() > 0) {
                    childFragmentManager.popBackStack();
                    return;
                } else {
                    super.onBackPressed();
                    return;
                }
            }
        }
    }
}
