// Stand-in for SmartRefreshLayout 1.x (not served): the layout as its headers see it; the tree's
// RefreshHeaderWrapper asks nothing of it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
