package com.renbetro.mall.router.callback;

/**
 * 路由环节中的回调对象
 */
public interface RouterCallBacker<T> {
    /**
     * 回调时的方法
     */
    void onResult(T result);
}
