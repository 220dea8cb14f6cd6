/*
 * Carries the answer of the check made before paying: an int status, type and level plus three
 * texts for the notice and its buttons. It only holds values and gives the codes no meaning. It
 * implements Serializable, so it can be passed whole, for example in a Bundle or Intent.
 */
package com.renbetro.mall.order.entity;

import java.io.Serializable;

/**
 * Answer of the check before paying: status, the kind (type) and level of the notice and its texts.
 */
public class BeforePayVerifyDO implements Serializable {

    /**
     * The status, type and level codes are stored as received. Any meaning of their values is
     * decided where they are read.
     */
    private int status;
    private int type;
    private int level;
    private String message;
    /**
     * Label for the confirming button of the notice; cancelBtnText below holds the dismissing
     * button's label.
     */
    private String buttonText;
    private String cancelBtnText;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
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
}
