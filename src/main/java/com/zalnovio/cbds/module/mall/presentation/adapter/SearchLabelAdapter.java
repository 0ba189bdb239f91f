/*
 * Feeds a list of search labels to an AdapterView, one text view per label, where tapping a label
 * opens the super search for that word. The list is set through setLabelList. Row views are
 * recycled by keeping a ViewHolder in each view's tag.
 */
package com.zalnovio.cbds.module.mall.presentation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovio.cbds.R;
import com.zalnovio.cdbs.domain.router.Navigation;

import java.util.List;

public class SearchLabelAdapter extends BaseAdapter {
    private List<String> labelList;

    @Override
    public int getCount() {
        // A null list counts as no rows, so the adapter can be attached before any labels are set.
        if (labelList != null)
            return labelList.size();
        return 0;
    }

    @Override
    public String getItem(int position) {
        if (labelList != null)
            return labelList.get(position);
        return "";
    }

    /**
     * This only swaps the reference; the caller must notify the AdapterView itself for the change
     * to show.
     */
    public void setLabelList(List<String> labelList) {
        this.labelList = labelList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new view is inflated and given a holder in its tag only the first time; a recycled
        // view gets its holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item_label, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tvSearchItem.setText(getItem(position));
        // The listener is replaced on every bind, so a recycled view searches for the label at its
        // current position.
        viewHolder.tvSearchItem.setOnClickListener(v -> Navigation.navigateToSuperSearch(getItem(position)));

        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        @BindView(R.id.tv_search_item)
        TextView tvSearchItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
