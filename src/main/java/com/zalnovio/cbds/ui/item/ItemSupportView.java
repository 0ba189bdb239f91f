/*
 * Shows one support entry string as a single line of text, with every constructor chaining to the
 * three-argument one that caches the text view.
 */
package com.zalnovio.cbds.ui.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zalnovio.cbds.R;
import com.zalnovio.cbds.annotation.LayoutResId;
import com.zalnovio.cbds.base.BaseItemView;

@LayoutResId(R.layout.view_support)
public class ItemSupportView extends BaseItemView<String> {
    private TextView tvSupportName;

    public ItemSupportView(Context context) {
        this(context, null);
    }

    public ItemSupportView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemSupportView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after super, which must already have inflated itemView, so the lookup finds the
        // text view.
        initFindView();
    }

    private void initFindView() {
        tvSupportName = itemView.findViewById(R.id.tvSupportName);
    }

    @Override
    protected void bindData(final String item, final int position) {
        tvSupportName.setText(item);
    }
}
