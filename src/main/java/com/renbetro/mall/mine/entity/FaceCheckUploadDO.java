package com.renbetro.mall.mine.entity;

import java.io.Serializable;

/**
 * Answer of the face picture upload: success, a message and the result (the verify URL).
 */
public class FaceCheckUploadDO implements Serializable {

    private boolean success;
    private String msg;
    private String result;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
