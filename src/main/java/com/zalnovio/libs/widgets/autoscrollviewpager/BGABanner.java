/*
 * Shows a paged banner whose pages come from setData, which inflates one view per model. The inner
 * PageAdapter adds those views to the ViewPager and hands each one to the caller's Adapter to
 * fill. A bottom row holds a tip and one dot per page, and both setData and the page-change
 * listener go through showPosition to highlight the dot and set the tip. autoPlayTask turns the
 * page every three seconds by reposting itself. It is stopped on touch-down, detach and hiding,
 * and restarted on touch-up, attach and showing.
 */
package com.zalnovio.libs.widgets.autoscrollviewpager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture banner: pages inflated from one layout and filled by an Adapter, turning every few
 * seconds and pausing while touched. Dots at the bottom show the current page, with its tip (if
 * any) beside them.
 */
public class BGABanner extends FrameLayout {

    /**
     * Milliseconds between automatic turns, and also the first delay after each restart.
     */
    private static final long AUTO_PLAY_INTERVAL = 3000;

    private final ViewPager viewPager;
    private final LinearLayout pointContainer;
    private final TextView tipView;
    /**
     * One inflated page per model, aligned by index with models; PageAdapter hands out these same
     * views instead of creating new ones.
     */
    private final List<View> views = new ArrayList<>();
    private List<?> models = new ArrayList<>();
    /**
     * May be null or shorter than the page list; pages past its end show no tip.
     */
    private List<String> tips;
    private Adapter adapter;

    /**
     * Advances one page and wraps: with 3 pages at index 2, (2 + 1) % 3 = 0 scrolls back to the
     * first. It reposts itself on every run, so once posted it keeps going until removeCallbacks;
     * with one page or none it only reposts.
     */
    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (views.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % views.size(), true);
            }
            postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGABanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(8);
        bottom.setPadding(padding, padding / 2, padding, padding / 2);
        tipView = new TextView(context);
        tipView.setTextColor(Color.WHITE);
        tipView.setSingleLine(true);
        // Weight 1 on zero width gives the tip all the width the dots leave, so the dots keep
        // their size whatever the tip's length.
        bottom.addView(tipView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        pointContainer = new LinearLayout(context);
        bottom.addView(pointContainer, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The bottom row overlays the pager's lower edge because both are children of this
        // FrameLayout.
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        // Keeps dots and tip in step with both swipes and automatic turns.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    /**
     * One page per model, each inflated from layoutResId and handed to the Adapter with its model.
     * tips may be null; otherwise tips.get(i) is shown for page i.
     */
    public void setData(@LayoutRes int layoutResId, List<?> models, List<String> tips) {
        // A null list becomes empty, giving no pages, hidden dots and no auto-play.
        this.models = models == null ? new ArrayList<>() : models;
        this.tips = tips;
        // Old pages are dropped and every page is inflated again, and a new PagerAdapter replaces
        // the old one on the pager.
        views.clear();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < this.models.size(); i++) {
            // attachToRoot is false: the pager supplies layout params, but PageAdapter adds the
            // view itself when the page is instantiated.
            views.add(inflater.inflate(layoutResId, viewPager, false));
        }
        viewPager.setAdapter(new PageAdapter());
        buildPoints();
        // Highlights the first dot and tip right away for the new data.
        showPosition(0);
        // Restarts the timer for the new page count; it only posts while attached and with more
        // than one page.
        startAutoPlay();
    }

    private void buildPoints() {
        pointContainer.removeAllViews();
        // A single page shows no dots.
        pointContainer.setVisibility(views.size() > 1 ? VISIBLE : GONE);
        // Dots are 6 dp wide with 3 dp on each side, so their centres are 12 dp apart.
        int size = dp(6);
        for (int i = 0; i < views.size(); i++) {
            View point = new View(getContext());
            // Each dot gets its own drawable so showPosition can recolour one without the others;
            // the colour is set there, not here.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            point.setBackground(dot);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = size / 2;
            lp.rightMargin = size / 2;
            pointContainer.addView(point, lp);
        }
    }

    private void showPosition(int position) {
        for (int i = 0; i < pointContainer.getChildCount(); i++) {
            GradientDrawable dot = (GradientDrawable) pointContainer.getChildAt(i).getBackground();
            // The current dot is opaque white, and the others are white at alpha 0x80, about half.
            dot.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
        }
        // A missing tip list or a position past its end clears the text instead of leaving the
        // previous page's tip.
        boolean hasTip = tips != null && position < tips.size();
        tipView.setText(hasTip ? tips.get(position) : null);
    }

    private void startAutoPlay() {
        // Removing first means repeated calls never stack two pending runs of the task.
        removeCallbacks(autoPlayTask);
        // A banner filled before it is attached posts nothing here; onAttachedToWindow starts it
        // later.
        if (views.size() > 1 && isAttachedToWindow()) {
            postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The masked action keeps secondary-finger events apart, so only the first finger down
        // stops auto-play and only the last up or a cancel restarts it.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(autoPlayTask);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoPlay();
        }
        // Touches still reach the pager; this only watches them.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the repost loop so a detached banner leaves no pending callbacks.
        removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The super constructor can get here before the fields are set.
        if (viewPager == null) {
            return;
        }
        // Starting here is still subject to startAutoPlay's page-count and attachment checks.
        if (visibility == VISIBLE) {
            startAutoPlay();
        } else {
            removeCallbacks(autoPlayTask);
        }
    }

    private int dp(int value) {
        // Rounded to the nearest pixel: at density 2.75, dp(6) = 16.5, which becomes 17 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private class PageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key, so identity is the match.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = views.get(position);
            container.addView(view);
            if (adapter != null) {
                // Filled on every instantiation, so a page the pager destroyed and creates again
                // is refilled with the same model.
                adapter.fillBannerItem(BGABanner.this, view, models.get(position), position);
            }
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches the view; it stays in views for reuse.
            container.removeView((View) object);
        }
    }

    /**
     * Fills one page view with its model.
     */
    public interface Adapter {
        void fillBannerItem(BGABanner banner, View itemView, Object model, int position);
    }
}
