/*
 * Checked exception pairing a numeric code and a display message with its cause.
 */
package com.bradevex.mooken.network.response;

/**
 * Api 异常
 */
public class ApiException extends Exception {
    public int code;
    public String message;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }
}
