// Stand-in for SmartRefreshLayout 1.x (not served): what a header may ask of its layout. The member
// names are those the tree's RefreshHeaderWrapper calls.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
    /** Takes the header's layout-params value a when the header is set up. */
    void b(int value);
}
