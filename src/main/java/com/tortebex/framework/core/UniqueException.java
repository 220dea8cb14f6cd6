package com.tortebex.framework.core;

/**
 * Checked exception carrying either a detail message or a cause.
 */
public class UniqueException extends Exception {

    public UniqueException(String detailMessage) {
        super(detailMessage);
    }

    public UniqueException(Throwable throwable) {
        super(throwable);
    }


}
