package com.tortebex.framework.network;

import java.util.Map;

/**
 * When no protocol is given, OkHttpAdapter substitutes one that returns no headers.
 */
public interface HttpBizProtocol {
    /**
     * 获取 Http Header 头部信息
     *
     * @return 携带的头部map信息
     */
    public Map<String, String> getHeaders();
}
