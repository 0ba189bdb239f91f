/*
 * Shows a comment's replies as "name:content" rows. The count is capped at three unless
 * setShowAll(true) has been called. It holds the list it is given rather than a copy, so changes
 * to that list show up here after a notify. Tapping any row calls one listener, which has no row
 * argument.
 */
package com.zalnovio.cbds.module.circle.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovio.cbds.R;
import com.zalnovio.cdbs.domain.bean.response.circle.CircleComment;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论回复
 */
public class CircleCommentChildAdapter extends RecyclerView.Adapter<CircleCommentChildAdapter.MyHolder> {

    private List<CircleComment.ReplyListBean> list;
    private Context context;
    /**
     * When false, getItemCount caps the visible rows at three.
     */
    private boolean isShowAll = false;

    public CircleCommentChildAdapter(Context context, List<CircleComment.ReplyListBean> circleComment) {
        this.context = context;
        // A null list is replaced by an empty list, so binding does not need to check for null.
        this.list = circleComment == null ? new ArrayList<>() : circleComment;
        this.notifyDataSetChanged();
    }

    public void setShowAll(boolean showAll) {
        isShowAll = showAll;
        this.notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.circle_item_comment_child, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder myHolder, int i) {
        // A null nickname is replaced by a fixed placeholder name before the colon.
        String name = list.get(i).getUser().getNickName();
        String cont = list.get(i).getContent();
        if (name != null){
            myHolder.tv.setText(name + ":" + cont);
        } else {
            myHolder.tv.setText("匿名用户" + ":" + cont);
        }
    }

    /**
     * For example, five replies give three rows, or five rows once show-all is on, and two replies
     * give two rows either way.
     */
    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        if (isShowAll) {
            return list.size();
        } else {
            if (list.size() > 3) {
                return 3;
            } else {
                return list.size();
            }
        }
    }

    /**
     * Empties the held list in place, which also empties the comment's own reply list when they
     * are the same object.
     */
    public void clearData() {
        if (list != null) {
            list.clear();
            this.notifyDataSetChanged();
        }

    }

    class MyHolder extends RecyclerView.ViewHolder {

        TextView tv;

        public MyHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.circle_child_item_text);
            // The listener is looked up at tap time, so a later setListener call applies to
            // holders that already exist.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onClick();
                    }
                }
            });
        }
    }

    public List<CircleComment.ReplyListBean> getList() {
        return list;
    }

    /**
     * Does not notify; the caller must call notifyDataSetChanged. A null list shows zero rows.
     */
    public void setList(List<CircleComment.ReplyListBean> list) {
        this.list = list;
    }

    public void setListener(OnClickItemListener listener) {
        this.listener = listener;
    }

    private OnClickItemListener listener;

    public interface OnClickItemListener {
        void onClick();
    }

    /**
     * Returns the position as the view type, so holders are not shared between positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
