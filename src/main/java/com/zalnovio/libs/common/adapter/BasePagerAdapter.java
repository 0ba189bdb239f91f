package com.zalnovio.libs.common.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pager over a fixed list of fragments; titles come from subclasses (getPageTitle).
 * Java callers list the fragments, Kotlin callers pass an array.
 */
public class BasePagerAdapter extends FragmentPagerAdapter {

    private final Fragment[] mFragments;

    public BasePagerAdapter(FragmentManager fm, Fragment[] fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragments = fragments;
    }

    public BasePagerAdapter(FragmentManager fm, Fragment first, Fragment... others) {
        this(fm, join(first, others));
    }

    private static Fragment[] join(Fragment first, Fragment[] others) {
        Fragment[] all = new Fragment[others.length + 1];
        all[0] = first;
        System.arraycopy(others, 0, all, 1, others.length);
        return all;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments[position];
    }

    @Override
    public int getCount() {
        return mFragments.length;
    }
}
