/*
 * Turns a url, a numeric method code, a header protocol and request parameters into an OkHttp
 * request. It executes the request synchronously and copies the response into an
 * HttpResult<String>. A missing protocol or missing params is replaced with an empty default. The
 * single OkHttpClient is static and built lazily, with a double check under a lock.
 */
package com.tortebex.framework.network;

import com.tortebex.framework.core.LogUtils;
import com.tortebex.framework.network.Interceptor.HappyDnsInterceptor;
import com.tortebex.framework.network.volley.toolbox.HttpUtils;
import com.tortebex.framework.network.volley.toolbox.OkHttp3Stack;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpAdapter {

    private static OkHttpClient client;

    /**
     * dnsEnabled matters only on the call that first builds the client. Later calls reuse that
     * client whatever flag they pass.
     */
    private OkHttpClient createClient(boolean dnsEnabled) {
        if (client == null) {
            // The lock is the OkHttp3Stack class object, not this class.
            synchronized (OkHttp3Stack.class) {
                if (client == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    if (dnsEnabled) {
                        builder.interceptors().add(new HappyDnsInterceptor());
                    }
                    // The connect, read and write timeouts are each 60000 ms, which is 60 seconds.
                    builder.connectTimeout(60000, TimeUnit.MILLISECONDS);
                    builder.readTimeout(60000, TimeUnit.MILLISECONDS);
                    builder.writeTimeout(60000, TimeUnit.MILLISECONDS);
                    client = builder.build();
                }
            }
        }
        return client;
    }

    // method: 0 GET, 1 POST, 2 PUT, 3 DELETE, 4 HEAD, 5 OPTIONS, 6 TRACE, 7 PATCH
    private Request.Builder applyMethod(int method, Request.Builder builder, RequestParams params) {
        switch (method) {
            case 0:
                return builder.get();
            case 3:
                return builder.delete();
            case 1:
                // Only POST, PUT and PATCH build a body from the params.
                RequestBody requestBody = toRequestBody(params);
                return builder.post(requestBody);
            case 2:
                requestBody = toRequestBody(params);
                return builder.put(requestBody);
            case 7:
                requestBody = toRequestBody(params);
                return builder.patch(requestBody);
            case 4:
                return builder.head();
            case 5:
                // OPTIONS and TRACE are sent with no body.
                return builder.method("OPTIONS", (RequestBody) null);
            case 6:
                return builder.method("TRACE", (RequestBody) null);
        }
        // Any code outside 0 to 7, such as 8, ends here.
        throw new IllegalStateException("Unknown method type.");
    }

    // request type: 0 form, 1 JSON, 2 file upload
    private RequestBody toRequestBody(RequestParams params) {
        RequestBody body = null;
        // The form type is the default. Case 0 uses it unchanged, and the other cases overwrite
        // it.
        MediaType type = MediaType.parse("application/x-www-form-urlencoded; charset=UTF-8");
        // A null body returns before the type switch, so an empty form or JSON body sends an empty
        // body with no content.
        if (params.getBody() == null) {
            return RequestBody.create(null, new byte[0]);
        }
        switch (params.getRequestType()) {
            case 1:
                type = MediaType.parse("application/json; charset=UTF-8");
                body = RequestBody.create(type, params.getBody());
                break;
            case 2:
                // Every upload is labelled image/jpeg, whatever the file actually contains.
                type = MediaType.parse("image/jpeg");
                File file = params.getFile();
                MultipartBody.Builder bb = new MultipartBody.Builder();
                // Sends one form part named "file", with the file's own name as the filename.
                bb.setType(MultipartBody.FORM).addFormDataPart("file", file.getName(), RequestBody.create(type, file));
                body = bb.build();
                break;
            case 0:
                body = RequestBody.create(type, params.getBody());
                break;
            // Any request type other than 0, 1 or 2 throws.
            default:
                throw new RuntimeException("invalid request type !!");
        }
        return body;
    }

    private Response execute(String url, int method,
                             HttpBizProtocol protocol,
                             RequestParams params,boolean dnsEnabled) throws IOException {
        // Missing params become an empty url-encoded form.
        if (params == null) {
            params = StringRequestParams.builder().build();
        }
        if (protocol == null) {
            LogUtils.logErrorFormat("OkHttpAdapter", "request has no biz protocol!!");
            protocol = new HttpBizProtocol() {
                @Override
                public Map<String, String> getHeaders() {
                    return new HashMap<>();
                }
            };
        }

        OkHttpClient client = createClient(dnsEnabled);
        Request.Builder builder = new Request.Builder();
        // The params map is handed to HttpUtils.buildUrl with UTF-8 encoding. The protocol's
        // header map becomes the request headers.
        builder.url(HttpUtils.buildUrl(url, params.getParams(), "UTF-8"))
                .headers(Headers.of(protocol.getHeaders()));
        // applyMethod changes the builder in place, so its return value is not needed.
        applyMethod(method, builder, params);
        Request request = builder.build();

        Call call = client.newCall(request);
        // Blocks the calling thread until the response arrives. A network failure surfaces as
        // IOException, while any HTTP status, including errors, returns normally.
        Response response = call.execute();
        return response;
    }
    /**
     * The success flag is never set here, so it stays false unless an interceptor sets it.
     */
    public HttpResult<String> request(String url, int method, HttpBizProtocol protocol,
                                      RequestParams params,boolean dnsEnabled) throws IOException {
        Response okHttpResponse = execute(url, method, protocol, params,dnsEnabled);
        HttpResult<String> result = new HttpResult<>();
        result.setStatusCode(okHttpResponse.code());
        result.setHeaders(okHttpResponse.headers());
        // string() reads the whole body into memory and closes it.
        result.setBody(okHttpResponse.body().string());
        result.setMessage(okHttpResponse.message());
        return result;
    }
}
