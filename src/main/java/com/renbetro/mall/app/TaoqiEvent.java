package com.renbetro.mall.app;

import com.tortebex.framework.network.HttpResult;

public class TaoqiEvent {
    public HttpResult result;

    /**
     * The page the server answered, from the paging header currentNum (0 when absent).
     */
    public int getPage() {
        try {
            return Integer.parseInt(result.getHeaders().get("currentNum"));
        } catch (Exception e) {
            return 0;
        }
    }

    public int getPageIndex() {
        return getPage();
    }

    /**
     * Whether more pages follow, from the paging header hasNext.
     */
    public boolean hasMore() {
        return result != null && result.getHeaders() != null
                && Boolean.parseBoolean(result.getHeaders().get("hasNext"));
    }
}
