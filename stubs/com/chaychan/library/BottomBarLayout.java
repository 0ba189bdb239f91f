/*
 * Stand-in for com.chaychan.library.BottomBarLayout (not served): a horizontal row of
 * BottomBarItem children bound to a ViewPager. Tapping an item selects it, switches the pager
 * and then calls the OnItemSelectedListener; setCurrentItem selects without calling it.
 */
package com.chaychan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

public class BottomBarLayout extends LinearLayout {
    private ViewPager mViewPager;
    private boolean mSmoothScroll = true;
    private int mCurrentItem;
    private OnItemSelectedListener mOnItemSelectedListener;

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition);
    }

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindItems();
    }

    private void bindItems() {
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            View child = getChildAt(i);
            child.setOnClickListener(v -> {
                int previous = mCurrentItem;
                setCurrentItem(position);
                if (mOnItemSelectedListener != null) {
                    mOnItemSelectedListener.onItemSelected(getBottomItem(position), previous, position);
                }
            });
        }
        updateStatus();
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        bindItems();
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentItem = position;
                updateStatus();
            }
        });
        mViewPager.setCurrentItem(mCurrentItem, false);
    }

    public void setSmoothScroll(boolean smoothScroll) {
        mSmoothScroll = smoothScroll;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    public void setCurrentItem(int currentItem) {
        mCurrentItem = currentItem;
        if (mViewPager != null && mViewPager.getCurrentItem() != currentItem) {
            mViewPager.setCurrentItem(currentItem, mSmoothScroll);
        }
        updateStatus();
    }

    private BottomBarItem getBottomItem(int position) {
        View child = getChildAt(position);
        return child instanceof BottomBarItem ? (BottomBarItem) child : null;
    }

    private void updateStatus() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BottomBarItem) {
                ((BottomBarItem) child).setStatus(i == mCurrentItem);
            } else {
                child.setSelected(i == mCurrentItem);
            }
        }
    }
}
