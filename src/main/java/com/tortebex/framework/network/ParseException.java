/*
 * Signals that a response could not be converted into a model.
 */
package com.tortebex.framework.network;

/**
 * 从response到model的转化异常
 */
public class ParseException extends Exception {
    public ParseException(String message) {
        super(message);
    }

    public ParseException(Throwable cause) {
        super(cause);
    }
}
