// Stand-in for SmartRefreshLayout 1.x (not served): what a header may ask of its layout, as the
// tree's RefreshHeaderWrapper calls it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
    /** Takes the header's layout-params background colour when the header is set up. */
    void requestDrawBackgroundForHeader(int backgroundColor);
}
