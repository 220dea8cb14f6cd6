/*
 * Request parameters whose body is a JSON string sent as UTF-8 with type application/json. They
 * are created through builder().setBody(...).build().
 */
package com.tortebex.framework.network;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class JsonRequestParams extends RequestParams {
    protected String body;

    /**
     * Copies all three builder fields. The builder has no setter for enabled, so it stays false.
     */
    protected JsonRequestParams(Builder builder) {
        setEnabled(builder.enabled);
        params = builder.params;
        body = builder.body;
    }

    public static Builder builder() {
        return new Builder();
    }

    // 1: JSON body
    @Override
    public int getRequestType() {
        return 1;
    }

    @Override
    public byte[] getBody() {
        try {
            // A null body yields null, and the adapter then sends an empty body with no content
            // type.
            return body == null ? null : body.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only if the UTF-8 encoding throws.
        return null;
    }

    public static final class Builder {
        private boolean enabled;
        private Map<String, String> params;
        private String body;

        private Builder() {
        }

        public Builder setBody(String body) {
            this.body = body;
            return this;
        }

        public JsonRequestParams build() {
            return new JsonRequestParams(this);
        }
    }
}
