/*
 * Turns a response body holding a JSON array into a List of clazz elements with fastjson, wrapping
 * any parse failure in ParseException.
 */
package com.tortebex.framework.biz.http;

import com.alibaba.fastjson.JSON;
import com.tortebex.framework.network.HttpResponseParser;
import com.tortebex.framework.network.ParseException;

import java.util.List;

/**
 * Like LingganJsonParser, for a body that is a JSON array: returns a List of T.
 */
public class LingganJsonArrayParser<T> implements HttpResponseParser<List<T>> {

    private final Class<T> clazz;

    public LingganJsonArrayParser(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E> E parse(String result) throws ParseException {
        // A null, empty or whitespace-only body, such as "  ", gives null rather than an empty
        // list.
        if (result == null || result.trim().isEmpty()) {
            return null;
        }
        try {
            return (E) JSON.parseArray(result, clazz);
        } catch (Exception e) {
            throw new ParseException(e);
        }
    }
}
