/*
 * Holds the outcome of one HTTP call: status code, success flag, message, typed body and headers.
 * OkHttpAdapter fills the code, headers, body and message, and response interceptors may change
 * any of them.
 */
package com.tortebex.framework.network;

import okhttp3.Headers;

public class HttpResult<T> {
    /**
     * Stays at -1 until a response code is set.
     */
    private int statusCode = -1;//状态码
    private boolean success;//是否成功调用
    private String message;//描述为何成功/失败
    private T body;//返回的字符串消息体
    private Headers headers;//返回的头部信息

    /**
     * Copies everything except the body, so results with different body types can share status
     * data. Does nothing if either argument is null.
     */
    public static void copyFrom(HttpResult toHttpResult, HttpResult fromHttpResult) {
        if (toHttpResult == null || fromHttpResult == null) {
            return;
        }
        toHttpResult.setStatusCode(fromHttpResult.getStatusCode());
        toHttpResult.setSuccess(fromHttpResult.isSuccess());
        toHttpResult.setMessage(fromHttpResult.getMessage());
        toHttpResult.setHeaders(fromHttpResult.headers);
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setBody(T body) {
        this.body = body;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }


    public boolean isSuccess() {
        return success;
    }

    public T getBody() {
        return body;
    }

    public String getMessage() {
        return message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public Headers getHeaders() {
        return headers;
    }
}
