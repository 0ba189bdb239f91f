/*
 * Shows each string of a given list as one row inflated from a list-item layout, and reports the
 * tapped row's text and index to a listener. The list is kept by reference, so changes to it
 * appear only after the RecyclerView is notified.
 */
package com.zalnovio.cbds.module.xmap.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovio.cbds.R;

import java.util.List;

/**
 * The row count always equals the size of the list passed to the constructor, so that list must
 * not be null.
 */
public class MapItemAdapter extends RecyclerView.Adapter<MapItemAdapter.MapMenuViewHolder> {

    private List<String> data;
    private OnItemClickListener onItemClickListener;

    public MapItemAdapter(List<String> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public MapMenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_play_list_dialog, parent, false);
        return new MapMenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MapMenuViewHolder holder, final int position) {
        holder.tvName.setText(data.get(position));
        // The listener is read when a row is tapped, not when it is bound, so
        // setOnItemClickListener must be called before the user can tap. A listener set after
        // binding is still used.
        holder.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time, and the text is read from the
                // list again at click time.
                onItemClickListener.OnItemClick(data.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(String itemName, int position);
    }


    /**
     * Looks up the name text and the clickable root once per holder from their ids, so that
     * binding only sets text and a click handler.
     */
    static class MapMenuViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private RelativeLayout rlRoot;

        public MapMenuViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvMenuName);
            rlRoot = itemView.findViewById(R.id.rl_root);
        }
    }
}
