package com.tortebex.framework.biz.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tortebex.framework.network.HttpResponseParser;
import com.tortebex.framework.network.ParseException;

/**
 * Parses the server's JSON envelope {"code": int, "message": text, "data": payload} and returns
 * the payload as a T (fastjson). A body without an envelope is read as the payload itself; an
 * empty body or a null data gives null.
 */
public class LingganJsonParser<T> implements HttpResponseParser<T> {

    public static final String KEY_CODE = "code";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_DATA = "data";

    private final Class<T> clazz;

    public LingganJsonParser(Class<T> clazz) {
        this.clazz = clazz;
    }

    /**
     * The envelope of a response body, or null when the body is not a JSON object holding a "code"
     * together with "data" or "message".
     */
    public static JSONObject envelopeOf(String body) {
        if (body == null || !body.trim().startsWith("{")) {
            return null;
        }
        try {
            JSONObject obj = JSON.parseObject(body);
            if (obj != null && obj.containsKey(KEY_CODE)
                    && (obj.containsKey(KEY_DATA) || obj.containsKey(KEY_MESSAGE))) {
                return obj;
            }
        } catch (Exception e) {
            // not JSON: no envelope
        }
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E> E parse(String result) throws ParseException {
        if (result == null || result.trim().isEmpty()) {
            return null;
        }
        try {
            JSONObject envelope = envelopeOf(result);
            if (envelope != null) {
                return (E) envelope.getObject(KEY_DATA, clazz);
            }
            return (E) JSON.parseObject(result, clazz);
        } catch (Exception e) {
            throw new ParseException(e);
        }
    }
}
