package com.tortebex.framework.biz.manager;

import com.alibaba.fastjson.JSON;
import com.tortebex.framework.network.HttpBizProtocol;
import com.tortebex.framework.network.HttpHelper;
import com.tortebex.framework.network.HttpResponseParser;
import com.tortebex.framework.network.HttpResult;
import com.tortebex.framework.network.ParseException;
import com.tortebex.framework.network.RequestParams;

import java.io.IOException;

import org.apache.http.HttpException;

/**
 * Base of the managers that call the server. A request carries the headers of
 * getHttpBizProtocol(). success means a 2xx status; the message of an answer that failed is the
 * "message" of its JSON body when it has one (else the HTTP reason). With a parser, the body of a
 * successful result is the parsed payload.
 */
public class BaseManager {

    /** Headers sent with every request; null sends none. */
    public HttpBizProtocol getHttpBizProtocol() {
        return null;
    }

    public HttpResult request(HttpHelper httpHelper, String url, int method, RequestParams params)
            throws ParseException, IOException, HttpException {
        HttpResult<String> result = httpHelper.request(url, method, getHttpBizProtocol(), params);
        int code = result.getStatusCode();
        result.setSuccess(code >= 200 && code < 300);
        String body = result.getBody();
        if (!result.isSuccess() && body != null && body.trim().startsWith("{")) {
            try {
                String message = JSON.parseObject(body).getString("message");
                if (message != null) {
                    result.setMessage(message);
                }
            } catch (RuntimeException e) {
                // not JSON: the HTTP reason stays
            }
        }
        return result;
    }

    public <T, K> HttpResult<K> request(HttpHelper httpHelper, String url, int method,
                                        RequestParams params, HttpResponseParser<T> parser)
            throws ParseException, IOException, HttpException {
        return requestWithParser(httpHelper, url, method, params, parser);
    }

    public <T, K> HttpResult<K> requestWithParser(HttpHelper httpHelper, String url, int method,
                                                  RequestParams params, HttpResponseParser<T> parser)
            throws ParseException, IOException, HttpException {
        HttpResult raw = request(httpHelper, url, method, params);
        HttpResult<K> result = new HttpResult<>();
        HttpResult.copyFrom(result, raw);
        if (raw.isSuccess()) {
            result.setBody(parser.<K>parse((String) raw.getBody()));
        }
        return result;
    }
}
