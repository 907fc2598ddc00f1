/*
 * Builds a two-tab pager from its view binding: position 0 gives an ImageSavedFragment, any other
 * position a VideoSavedFragment, and the tab strip takes its titles from getPageTitle.
 */
package com.ixrenor.instagram.saver.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.databinding.FragmentDownloadedBinding;

/**
 * Page 4 of the main screen: the saved files in two tabs, images and videos.
 */
public class DownloadedFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentDownloadedBinding binding = FragmentDownloadedBinding.inflate(inflater, container, false);
        // Only the visible tab is resumed, and each tab rescans the folder when it resumes.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // getItem is called only when the child fragment manager has no fragment for that
                // page yet, so a new instance is not made on every swipe.
                return position == 0 ? new ImageSavedFragment() : new VideoSavedFragment();
            }

            @Override
            public int getCount() {
                // The count of 2 must match the positions getItem and getPageTitle tell apart.
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.image : R.string.video);
            }
        });
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        return binding.getRoot();
    }
}
