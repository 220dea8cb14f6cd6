package com.tortebex.framework.biz.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tortebex.framework.network.HttpResponseParser;
import com.tortebex.framework.network.ParseException;

import java.util.List;

/**
 * Like LingganJsonParser, for an envelope whose data is a JSON array: returns a List of T. A bare
 * array body is read as the list itself; a missing or null data gives null.
 */
public class LingganJsonArrayParser<T> implements HttpResponseParser<List<T>> {

    private final Class<T> clazz;

    public LingganJsonArrayParser(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E> E parse(String result) throws ParseException {
        if (result == null || result.trim().isEmpty()) {
            return null;
        }
        try {
            JSONObject envelope = LingganJsonParser.envelopeOf(result);
            if (envelope != null) {
                JSONArray data = envelope.getJSONArray(LingganJsonParser.KEY_DATA);
                return data == null ? null : (E) data.toJavaList(clazz);
            }
            return (E) JSON.parseArray(result, clazz);
        } catch (Exception e) {
            throw new ParseException(e);
        }
    }
}
