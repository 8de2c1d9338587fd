// Stand-in for SmartRefreshLayout (the layout handed to refresh and load-more listeners).
package com.scwang.smartrefresh.layout.api;

/** The refresh layout as its listeners see it. */
public interface RefreshLayout {
}
