/*
 * Pages a list of fragments in a pager, with each tab title taken from a parallel list at the same
 * index.
 */
package com.zalnovio.cbds.module.store.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class StoreAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final List<String> titles;


    public StoreAdapter(@NonNull FragmentManager fm, List<Fragment> data, List<String> titles) {
        super(fm);
        this.fragments = data;
        // Both lists are kept by reference, so later changes to them show through, and titles
        // needs at least as many entries as fragments.
        this.titles = titles;

    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        // Page count comes from fragments alone; with 3 fragments and 2 titles, getPageTitle(2)
        // throws IndexOutOfBoundsException.
        return fragments.size();
    }
}
