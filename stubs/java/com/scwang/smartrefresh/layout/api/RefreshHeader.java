// Stand-in for SmartRefreshLayout (a header shown while refreshing).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * SmartRefreshLayout's RefreshHeader also has animation and state callbacks.
 */
public interface RefreshHeader {

    /** The view put at the top of the layout while a refresh runs. */
    View getView();
}
