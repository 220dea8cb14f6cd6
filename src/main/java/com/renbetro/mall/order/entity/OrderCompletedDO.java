package com.renbetro.mall.order.entity;

import java.io.Serializable;

/**
 * The user's order waiting to be completed: a notice (status 1 shows it) and the link its button opens.
 */
public class OrderCompletedDO implements Serializable {

    private int status;
    private String message;
    private String buttonText;
    private String cancelBtnText;
    private String actionUrl;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getCancelBtnText() {
        return cancelBtnText;
    }

    public void setCancelBtnText(String cancelBtnText) {
        this.cancelBtnText = cancelBtnText;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }
}
