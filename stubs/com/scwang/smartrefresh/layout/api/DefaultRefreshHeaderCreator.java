/* Stand-in for the SmartRefreshLayout 1.x header factory (not served): builds the header view of every new layout. */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;
import android.view.View;

public interface DefaultRefreshHeaderCreator {
    View createRefreshHeader(Context context, RefreshLayout layout);
}
