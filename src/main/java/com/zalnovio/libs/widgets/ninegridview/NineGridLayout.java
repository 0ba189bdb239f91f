package com.zalnovio.libs.widgets.ninegridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of up to nine pictures. One picture takes two thirds of the width, four pictures form a
 * 2 x 2 square, any other count fills rows of three. Cells are square with a small gap. The image
 * views and the loading come from an ImageLoaderInterface.
 */
public class NineGridLayout extends ViewGroup {

    private static final int MAX_COUNT = 9;

    private final int gap;
    private final List<String> urls = new ArrayList<>();
    private int columns = 3;

    public NineGridLayout(Context context) {
        this(context, null);
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gap = Math.round(4 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Replaces the shown pictures with the first nine of urls. A null or empty list hides the grid.
     */
    public void setImageUrls(List<String> urls, ImageLoaderInterface loader) {
        removeAllViews();
        this.urls.clear();
        if (urls == null || urls.isEmpty() || loader == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        this.urls.addAll(urls.subList(0, Math.min(urls.size(), MAX_COUNT)));
        columns = this.urls.size() == 4 ? 2 : 3;
        for (int i = 0; i < this.urls.size(); i++) {
            ImageView imageView = loader.createImageView(getContext(), i, i, new ArrayList<>(urls));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(imageView, generateDefaultLayoutParams());
            loader.displayImage(getContext(), imageView, this.urls.get(i));
        }
    }

    private int cellSize(int width) {
        if (urls.size() == 1) {
            return (width - gap) * 2 / 3;
        }
        return (width - 2 * gap) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        if (count == 0) {
            setMeasuredDimension(width, 0);
            return;
        }
        int inner = width - getPaddingLeft() - getPaddingRight();
        int cell = cellSize(inner);
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(spec, spec);
        }
        int rows = (count + columns - 1) / columns;
        int height = rows * cell + (rows - 1) * gap + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cell = child.getMeasuredWidth();
            int left = getPaddingLeft() + (i % columns) * (cell + gap);
            int top = getPaddingTop() + (i / columns) * (cell + gap);
            child.layout(left, top, left + cell, top + cell);
        }
    }

    public interface ImageLoaderInterface {
        /**
         * Makes the view for one cell. position is the cell, index the picture's index in
         * urlList (the same number: cell i shows picture i); urlList holds every url passed in.
         */
        ImageView createImageView(Context context, int position, int index, List<String> urlList);

        void displayImage(Context context, ImageView imageView, String url);
    }
}
