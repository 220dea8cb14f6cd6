package com.tortebex.framework.network.volley.toolbox;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class HttpUtils {

    /**
     * Appends the params to the url as an encoded query string ("?" or, when the url already has a
     * query, "&"). Null or no params give the url unchanged; a null value is sent as an empty one.
     */
    public static String buildUrl(String url, Map<String, String> params, String encoding) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        char separator = url.indexOf('?') >= 0 ? '&' : '?';
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                sb.append(separator)
                        .append(URLEncoder.encode(entry.getKey(), encoding)).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), encoding));
                separator = '&';
            }
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Encoding not supported: " + encoding, e);
        }
        return sb.toString();
    }
}
