package com.renbetro.mall.router.callback;

/**
 * 可以进行路由回调的对象
 */
public interface RouterCallBackPerformer {
    /**
     * @return 回调ID，存在的话说明有需要进行回调处理的地方
     */
    String getCallbackId();
}
