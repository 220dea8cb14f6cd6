package com.tortebex.framework.biz.manager;

import com.alibaba.fastjson.JSONObject;
import com.tortebex.framework.biz.http.LingganJsonParser;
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
 * getHttpBizProtocol(). The result's status code is the HTTP status, or, for a delivered (2xx)
 * response with an envelope, the envelope's "code"; its message is the envelope's "message" when
 * there is one (else the HTTP reason). success means a 2xx code. With a parser, the body of a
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
        JSONObject envelope = LingganJsonParser.envelopeOf(result.getBody());
        if (envelope != null) {
            try {
                Integer envelopeCode = envelope.getInteger(LingganJsonParser.KEY_CODE);
                if (envelopeCode != null && code >= 200 && code < 300) {
                    code = envelopeCode;
                    result.setStatusCode(code);
                }
            } catch (RuntimeException e) {
                // a code that is no number leaves the HTTP status
            }
            String message = envelope.getString(LingganJsonParser.KEY_MESSAGE);
            if (message != null) {
                result.setMessage(message);
            }
        }
        result.setSuccess(code >= 200 && code < 300);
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
