package com.vivo.ad.model;

/**
 * Stand-in for the vivo ads SDK: an error with its message.
 */
public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getErrorMsg() {
        return message + " (" + code + ")";
    }
}
