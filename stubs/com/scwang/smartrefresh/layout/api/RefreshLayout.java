// Stand-in for SmartRefreshLayout's RefreshLayout (com.scwang.smartrefresh.layout.api): the layout as handed to
// the refresh and load-more listeners.
package com.scwang.smartrefresh.layout.api;

/**
 * Only these two of the real interface's many methods are here.
 */
public interface RefreshLayout {
    void finishRefresh();

    void finishLoadMore();
}
