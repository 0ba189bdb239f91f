/* Stand-in for the SmartRefreshLayout 1.x footer factory (not served): builds the footer view of every new layout. */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;
import android.view.View;

public interface DefaultRefreshFooterCreator {
    View createRefreshFooter(Context context, RefreshLayout layout);
}
