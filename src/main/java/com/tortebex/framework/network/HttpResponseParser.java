/*
 * Converts a response string into a model object, reporting failure with ParseException.
 */
package com.tortebex.framework.network;

public interface HttpResponseParser<T> {
    <T> T parse(String result) throws ParseException;
}
