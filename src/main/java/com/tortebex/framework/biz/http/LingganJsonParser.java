package com.tortebex.framework.biz.http;

import com.alibaba.fastjson.JSON;
import com.tortebex.framework.network.HttpResponseParser;
import com.tortebex.framework.network.ParseException;

/**
 * Parses a response body, the JSON of one object, into a T (fastjson). An empty body gives null.
 */
public class LingganJsonParser<T> implements HttpResponseParser<T> {

    private final Class<T> clazz;

    public LingganJsonParser(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E> E parse(String result) throws ParseException {
        if (result == null || result.trim().isEmpty()) {
            return null;
        }
        try {
            return (E) JSON.parseObject(result, clazz);
        } catch (Exception e) {
            throw new ParseException(e);
        }
    }
}
