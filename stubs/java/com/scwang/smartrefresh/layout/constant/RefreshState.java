// Stand-in for SmartRefreshLayout 1.x (not served): the layout's refresh state, passed to a
// header's state-change method; the tree's RefreshHeaderWrapper names no state.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
}
