/*
 * Sends one HTTP request through a three-stage pipeline. Every registered HttpInterceptor may
 * first replace the url, method, headers protocol or params. OkHttpAdapter then performs the call
 * synchronously. The same interceptors then see the resulting HttpResult. The interceptor map is
 * static, so all HttpHelper instances share it.
 */
package com.tortebex.framework.network;

import com.tortebex.framework.core.LogUtils;
import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.network.Interceptor.HttpInterceptor;
import com.tortebex.framework.network.Interceptor.HttpInterceptor.InterceptorData;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpException;

public class HttpHelper {

    /**
     * A HashMap, so the order in which interceptors run is not defined.
     */
    private static Map<String, HttpInterceptor> interceptors = new HashMap<>();
    private static String[] methodNames = {"GET", "POST", "PUT", "DELETE", "HEAD", "OPTIONS", "TRACE", "PATCH"};
    /**
     * Passed to every adapter call. The adapter builds its static client only once, so only the
     * value in force on the first request decides whether the DNS interceptor is installed.
     */
    private boolean dnsEnabled = true;

    private <T> HttpResult<T> applyResponseInterceptors(HttpResult<T> result) {
        try {
            if (interceptors != null) {
                for (HttpInterceptor interceptor : interceptors.values()) {
                    // The return value is discarded, so an interceptor must change the result
                    // object in place to have any effect.
                    interceptor.handleResult(result);
                }
            }
        } catch (Exception e) {
            LogUtils.logErrorFormat("HttpHelper", e.getLocalizedMessage());
        }
        return result;
    }

    private InterceptorData applyRequestInterceptors(String url, int method, HttpBizProtocol bizProtocol, RequestParams params) {
        InterceptorData data = new InterceptorData(url, method, bizProtocol, params);
        try {
            if (interceptors != null) {
                for (HttpInterceptor interceptor : interceptors.values()) {
                    InterceptorData tempData = interceptor.handleRequest(data);
                    // A null return keeps the data from the previous interceptor instead of
                    // clearing it.
                    if (tempData != null) {
                        data = tempData;
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.logErrorFormat("HttpHelper", e.getLocalizedMessage());
        }
        return data;
    }


    public HttpResult<String> request(final String url,
                                      final int method,
                                      HttpBizProtocol bizProtocol,
                                      RequestParams params) throws HttpException, IOException {

        InterceptorData data = applyRequestInterceptors(url, method, bizProtocol, params);
        String newUrl = url;
        int newMethod = method;
        RequestParams newParams = params;
        HttpBizProtocol newProtocol = bizProtocol;
        if(data != null){
            // A null or empty url from the interceptors keeps the caller's url. The method is
            // always taken from the data, because an int cannot be absent.
            if(StringUtils.isNotEmpty(data.url)){
                newUrl = data.url;
            }
            newMethod = data.method;
            if(data.protocol != null){
                newProtocol = data.protocol;
            }
            if(data.params != null){
                newParams = data.params;
            }
        }

        // A new adapter for each call is cheap, because the adapter keeps its OkHttpClient in a
        // static field.
        OkHttpAdapter adapter = new OkHttpAdapter();
        HttpResult<String> result = adapter.request(newUrl, newMethod, newProtocol, newParams,dnsEnabled);
        return applyResponseInterceptors(result);
    }

    public void setDnsEnabled(boolean dnsEnabled) {
        this.dnsEnabled = dnsEnabled;
    }

    public boolean isDnsEnabled() {
        return dnsEnabled;
    }
}
