/*
 * RecyclerView adapter that shows a list of strings, one per row in a single text view. setList
 * replaces the backing list and refreshes every row.
 */
package com.zalnovio.libs.widgets.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovio.libs.widgets.R;

import java.util.List;

public class UpdateVerAdapter extends RecyclerView.Adapter<UpdateVerAdapter.UpdateVerHolder> {

  private LayoutInflater mInflater;
  /**
   * Held by reference as passed in; it stays null until setList is called, and null counts as
   * empty.
   */
  private List<String> list;

  public UpdateVerAdapter(FragmentActivity context) {
    mInflater = LayoutInflater.from(context);
  }

  public void setList(List<String> list) {
    this.list = list;
    notifyDataSetChanged();
  }

  @NonNull @Override public UpdateVerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflated without a parent, so the layout parameters on the row's XML root are not applied
    // against the RecyclerView.
    View inflate = mInflater.inflate(R.layout.item_update_tips, null, false);
    return new UpdateVerHolder(inflate);
  }

  @Override public void onBindViewHolder(@NonNull UpdateVerHolder holder, int position) {
    holder.tvTips.setText(list.get(position));
  }

  @Override public int getItemCount() {
    // A null or empty list gives zero rows, so onBindViewHolder is never called while the list is
    // null.
    if (list != null && list.size() > 0) return list.size();
    return 0;
  }

  public class UpdateVerHolder extends RecyclerView.ViewHolder {
    TextView tvTips;

    public UpdateVerHolder(View view) {
      super(view);
      // Looked up once per holder and reused on every bind.
      tvTips = (TextView) view.findViewById(R.id.tv_tips);
    }
  }
}
