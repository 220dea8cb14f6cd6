/*
 * Base type for request parameters. It holds query parameters and an enabled flag, and lets
 * subclasses decide the body encoding, the request type code and the file to upload.
 */
package com.tortebex.framework.network;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数
 */
public abstract class RequestParams {
    protected boolean enabled = true;
    /**
     * A LinkedHashMap keeps the query parameters in insertion order.
     */
    protected Map<String, String> params = new LinkedHashMap<>();

    abstract int getRequestType();

    public RequestParams setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public abstract byte[] getBody();

    /**
     * Only FileUploadRequestParams overrides this, so other types return a File with an empty
     * path.
     */
    public File getFile(){
        return new File("");
    }
    public Map<String, String> getParams() {
        return params;
    }

}
