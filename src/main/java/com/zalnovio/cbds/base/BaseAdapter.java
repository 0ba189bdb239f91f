/*
 * Adapter that keeps one list of body items plus at most one foot row after them, and routes
 * RecyclerView's create and bind calls by position. Positions 0 to size-1 are body rows, whose
 * view types come from getEntityViewType; position size is the foot, typed TYPE_FOOT. Each body
 * holder's itemView is cast to BaseItemView and passed with its position to onBindBodyViewHolder,
 * while the foot gets the body count on each bind. Every data change calls notifyDataSetChanged,
 * and scrollMoreEntity attaches load-more listeners to a RecyclerView or a NestedScrollView.
 */
package com.zalnovio.cbds.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 基础 Adapter
 * 数据列表(body) + 可选的底部布局(foot)。子类创建条目 ViewHolder，并按 body 位置绑定数据
 */
public abstract class BaseAdapter<DATA> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type of the foot row; body view types come from getEntityViewType.
     */
    private static final int TYPE_FOOT = Integer.MIN_VALUE;

    /**
     * updateData and moreData copy items into this list. getBody and getData return the live list
     * itself, so changes made through them only show after a notify call.
     */
    private final List<DATA> body = new ArrayList<>();
    /**
     * Null means there is no foot row; getItemCount adds one row only while it is set.
     */
    private CustomHeadOrFootView footView;

    public OnItemClickListener<DATA> itemClickListener;

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T data);
    }

    public interface OnLastVisiblePositionListener {
        /**
         * 列表滑到最后一条
         */
        void onRecyclerView(int currentPosition);

        /**
         * 外层 NestedScrollView 滑到底部
         */
        void onNestedScrollView();
    }

    public OnItemClickListener<DATA> getOnItemClickListener() {
        return itemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener<DATA> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 刷新：替换全部数据
     */
    public void updateData(List<DATA> data) {
        body.clear();
        // A null list just empties the body.
        if (data != null) {
            body.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * 加载更多：追加数据
     */
    public void moreData(List<DATA> data) {
        if (data != null) {
            body.addAll(data);
        }
        // Notifies even for null, so the foot is bound again with the current count.
        notifyDataSetChanged();
    }

    /**
     * MODE_UPDATE replaces the data, any other mode appends it.
     */
    public void setData(String mode, List<DATA> data) {
        // Only an exact MODE_UPDATE replaces the data. MODE_MORE, null or any other string appends
        // it.
        if (BasePresenter.MODE_UPDATE.equals(mode)) {
            updateData(data);
        } else {
            moreData(data);
        }
    }

    /**
     * Same as updateData.
     */
    public void setData(List<DATA> data) {
        updateData(data);
    }

    /**
     * Same as getBody.
     */
    public List<DATA> getData() {
        return body;
    }

    public void remove(int position) {
        // Out-of-range positions, including the foot position, are ignored.
        if (isSimpleBody(position)) {
            body.remove(position);
            notifyDataSetChanged();
        }
    }

    public void remove(DATA data) {
        // Removes the first element equal to data and notifies only if one was found.
        if (body.remove(data)) {
            notifyDataSetChanged();
        }
    }

    public void clear() {
        body.clear();
        notifyDataSetChanged();
    }

    public List<DATA> getBody() {
        return body;
    }

    public int getBodySize() {
        return body.size();
    }

    public DATA getItemData(int position) {
        return isSimpleBody(position) ? body.get(position) : null;
    }

    /**
     * Whether the position is a body position.
     */
    public boolean isSimpleBody(int position) {
        // With 3 items, positions 0 to 2 are body rows and position 3, the foot, is not.
        return position >= 0 && position < body.size();
    }

    /**
     * The foot shows after the last body row and is told the body size on every bind.
     */
    public void addFootView(CustomHeadOrFootView footView) {
        this.footView = footView;
        notifyDataSetChanged();
    }

    /**
     * Load-more trigger. For a RecyclerView the listener's onRecyclerView is called when scrolling
     * stops with the last row visible; for a NestedScrollView its onNestedScrollView is called when
     * the scroll reaches the bottom.
     */
    public void scrollMoreEntity(View view, final OnLastVisiblePositionListener listener) {
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                    super.onScrollStateChanged(rv, newState);
                    // Reacts only when scrolling settles, not on every scrolled pixel.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE || listener == null) {
                        return;
                    }
                    int last = lastVisiblePosition(rv.getLayoutManager());
                    // With 10 items and a foot, the count is 11, so this fires once position 10
                    // (the foot) is visible; without a foot it fires at row 9. A last value of -1
                    // (unknown layout manager or nothing visible) never fires.
                    if (last >= 0 && last >= getItemCount() - 1) {
                        listener.onRecyclerView(last);
                    }
                }
            });
        } else if (view instanceof NestedScrollView) {
            ((NestedScrollView) view).setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Only downward scrolls of a view that has a child are checked.
                    if (listener == null || v.getChildCount() == 0 || scrollY <= oldScrollY) {
                        return;
                    }
                    // The bottom is reached when scrollY meets the child height minus the viewport
                    // height. With a child of 2000 px and a view of 800 px, it fires at scrollY
                    // 1200 or more.
                    if (scrollY >= v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                        listener.onNestedScrollView();
                    }
                }
            });
        }
    }

    private static int lastVisiblePosition(RecyclerView.LayoutManager manager) {
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            // Returns one position per span, and passing null lets the manager allocate the array.
            // The largest position across the spans is the last visible row.
            int[] positions = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null);
            int last = -1;
            for (int position : positions) {
                last = Math.max(last, position);
            }
            return last;
        }
        // Any other layout manager reports -1, so the RecyclerView trigger never fires for it.
        return -1;
    }

    /**
     * Whether body rows fade in when they are bound; false unless overridden.
     */
    protected boolean isLoadingScrollAlpha() {
        return false;
    }

    /**
     * View type of the body row at the position; 0 unless overridden.
     */
    protected int getEntityViewType(int position) {
        return 0;
    }

    protected abstract BaseViewHolder<?, ?> onCreateBodyViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindBodyViewHolder(BaseItemView<DATA> itemView, int position, int viewType);

    @Override
    public int getItemCount() {
        return body.size() + (footView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (isSimpleBody(position)) {
            return getEntityViewType(position);
        }
        // Every position that is not a body position is treated as the foot.
        return TYPE_FOOT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOT) {
            // The single footView instance is reused for each foot holder. It is detached from any
            // earlier parent first, because a view with a parent cannot be added to another one.
            if (footView.getParent() instanceof ViewGroup) {
                ((ViewGroup) footView.getParent()).removeView(footView);
            }
            return new RecyclerView.ViewHolder(footView) {
            };
        }
        return onCreateBodyViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (isSimpleBody(position)) {
            // The cast expects onCreateBodyViewHolder to return holders whose itemView is a
            // BaseItemView of DATA.
            onBindBodyViewHolder((BaseItemView<DATA>) holder.itemView, position, getEntityViewType(position));
            if (isLoadingScrollAlpha()) {
                // Alpha is reset to 0 and animated to 1 over 300 ms on every bind, including
                // rebinds after notifyDataSetChanged.
                holder.itemView.setAlpha(0f);
                holder.itemView.animate().alpha(1f).setDuration(300).start();
            }
        } else if (footView != null) {
            // The foot receives the body size, for example 0 for an empty list.
            footView.setMsg(body.size());
        }
    }
}
