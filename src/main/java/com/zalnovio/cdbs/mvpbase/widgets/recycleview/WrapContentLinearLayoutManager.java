/*
 * LinearLayoutManager whose layout pass catches an IndexOutOfBoundsException thrown by the
 * superclass and logs it as a warning instead of crashing. That pass is abandoned, and a later
 * layout pass has to succeed.
 */
package com.zalnovio.cdbs.mvpbase.widgets.recycleview;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @Description: 纵向 LinearLayoutManager，数据在布局过程中被替换时（RecyclerView 报
 * "Inconsistency detected" 的 IndexOutOfBoundsException）不崩溃，等下一次布局再显示新数据
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    private static final String TAG = "WrapContentLLM";

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.w(TAG, "layout skipped: " + e.getMessage());
        }
    }
}
