/*
 * Request parameters sent as an application/x-www-form-urlencoded body. The form entries are
 * encoded in UTF-8, and the separate query params map is used for the URL. Instances come only
 * from builder().build().
 */
package com.tortebex.framework.network;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class StringRequestParams extends RequestParams {

    private Map<String, String> formParams = new LinkedHashMap<>();

    private StringRequestParams(Builder builder) {
        setEnabled(builder.enabled);
        formParams = builder.formParams;
        params = builder.params;
    }

    /**
     * Encodes each entry as key=value followed by '&', so the output keeps a trailing ampersand.
     * For example, {a=1, b="x y"} becomes "a=1&b=x+y&", because URLEncoder turns a space into '+'.
     */
    private byte[] encode(Map<String, String> params, String paramsEncoding) {
        StringBuilder encodedParams = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                encodedParams.append(URLEncoder.encode(entry.getKey(), paramsEncoding));
                encodedParams.append('=');
                // A null key or value makes URLEncoder throw NullPointerException.
                encodedParams.append(URLEncoder.encode(entry.getValue(), paramsEncoding));
                encodedParams.append('&');
            }
            return encodedParams.toString().getBytes(paramsEncoding);
        } catch (UnsupportedEncodingException uee) {
            // The checked encoding exception is rethrown unchecked, so getBody declares no
            // exception.
            throw new RuntimeException("Encoding not supported: " + paramsEncoding, uee);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    // 0: url-encoded form
    @Override
    public int getRequestType() {
        return 0;
    }

    @Override
    public byte[] getBody() {
        // A null or empty form map gives a null body, which the adapter sends as an empty body
        // with no content type.
        return formParams == null || formParams.size() <= 0 ? null
                : encode(formParams, "UTF-8");
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    public static final class Builder {
        private boolean enabled;
        private Map<String, String> formParams;
        private Map<String, String> params;

        private Builder() {
        }

        public StringRequestParams build() {
            return new StringRequestParams(this);
        }
    }
}
