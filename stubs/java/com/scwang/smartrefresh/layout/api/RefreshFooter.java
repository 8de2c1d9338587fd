// Stand-in for SmartRefreshLayout (a footer shown while loading more).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * SmartRefreshLayout's RefreshFooter also has animation and state callbacks.
 */
public interface RefreshFooter {

    /** The view put at the bottom of the layout while a load-more runs. */
    View getView();
}
