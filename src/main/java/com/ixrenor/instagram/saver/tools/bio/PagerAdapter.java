package com.ixrenor.instagram.saver.tools.bio;

import androidx.fragment.app.FragmentManager;

import com.ixrenor.instagram.saver.adapters.TabAdapter;

/**
 * The bio tabs: a page's position is the order of addFragment, its tab text the title given there.
 */
public class PagerAdapter extends TabAdapter {

    public PagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }
}
