/*
 * Base class for hooks that HttpHelper runs around each request. Both hooks pass their input
 * through unchanged by default, so subclasses override only what they need.
 */
package com.tortebex.framework.network.Interceptor;

import com.tortebex.framework.network.HttpBizProtocol;
import com.tortebex.framework.network.HttpResult;
import com.tortebex.framework.network.RequestParams;

public abstract class HttpInterceptor<T> {
    public HttpResult<T> handleResult(HttpResult<T> result) {
        return result;
    }


    /**
     * HttpHelper keeps the previous data if this returns null.
     */
    public InterceptorData handleRequest(InterceptorData data) {
        return data;
    }

    /**
     * Mutable holder whose public fields an interceptor may edit in place or replace with a new
     * instance.
     */
    public static class InterceptorData {
        public String url;
        public int method;
        public HttpBizProtocol protocol;
        public RequestParams params;

        public InterceptorData(String url, int method, HttpBizProtocol protocol, RequestParams params) {
            this.url = url;
            this.method = method;
            this.protocol = protocol;
            this.params = params;
        }
    }

}
