/*
 * Pager adapter that shows one pre-built view per page. It loads that page's image path into the
 * view's PhotoView and passes taps and long presses to the listeners the activity sets. Pages are
 * matched by position across both lists, so imgs needs an entry for every view.
 */
package com.zalnovio.cbds.module.comm;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import cc.shinichi.library.view.photoview.OnViewTapListener;
import cc.shinichi.library.view.photoview.PhotoView;

import com.zalnovio.cbds.R;
import com.zalnovio.cbds.utils.GlideUtils;

import java.util.List;

public class PicasaViewerAdapter extends PagerAdapter {
    private List<View> views;
    private List<String> imgs;
    private MOnLongClickListener mOnLongClickListener;

    private OnFinishListener onFinishListener;

    public PicasaViewerAdapter(List<View> views, List<String> imgs) {
        this.views = views;
        this.imgs = imgs;
    }


    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Pages are the views themselves, so instantiateItem returns the view and the match is by
        // identity.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, int position) {

        final View view = views.get(position);
        final String img = imgs.get(position);

        PhotoView pvContentView = (PhotoView) view.findViewById(R.id.pvContentView);

        pvContentView.setOnViewTapListener(new OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                // The finish listener is looked up on each tap, so it can be set after pages are
                // created.
                onFinishListener.onFinish();
            }
        });

        // The long-press handler is attached only if a listener is already set when the page is
        // instantiated; a page built earlier keeps none.
        if (mOnLongClickListener != null) {
            pvContentView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnLongClickListener.onLongClick(img);
                    // Returning true consumes the press.
                    return true;
                }
            });
        }




        GlideUtils.defaultBanner2(container.getContext(), pvContentView, img);

        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view at this position from the container. It stays in views and is added
        // back if the page is instantiated again.
        container.removeView(views.get(position));
    }

    void setMOnLongClickListener(PicasaViewerAdapter.MOnLongClickListener mOnLongClickListener) {
        this.mOnLongClickListener = mOnLongClickListener;
    }

    interface MOnLongClickListener {
        void onLongClick(String paths);
    }

    interface OnFinishListener {
        void onFinish();
    }

    void setOnFinishListener(PicasaViewerAdapter.OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }
}
