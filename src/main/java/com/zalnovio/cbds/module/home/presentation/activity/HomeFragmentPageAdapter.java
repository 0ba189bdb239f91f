/*
 * Hands a FragmentPagerAdapter the list the caller passes in, storing that reference rather than a
 * copy, so pages come straight from it by index.
 */
package com.zalnovio.cbds.module.home.presentation.activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments, one page per fragment, in list order.
 */
public class HomeFragmentPageAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public HomeFragmentPageAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The position is used directly as a list index, so a position outside the list throws
        // from List.get.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, while getItem has no null check and relies on
        // positions staying below this count.
        return fragments == null ? 0 : fragments.size();
    }
}
