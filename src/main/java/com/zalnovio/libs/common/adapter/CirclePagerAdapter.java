package com.zalnovio.libs.common.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Pager over fixed fragments whose tab titles come from a list and can change later
 * (setPageTitle); a tab layout set up with the pager shows the new title.
 */
public class CirclePagerAdapter extends BasePagerAdapter {

    private final List<String> mTitles;

    public CirclePagerAdapter(FragmentManager fm, List<String> titles, Fragment first, Fragment... others) {
        super(fm, first, others);
        mTitles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < mTitles.size() ? mTitles.get(position) : null;
    }

    public void setPageTitle(int position, String title) {
        mTitles.set(position, title);
        notifyDataSetChanged();
    }
}
