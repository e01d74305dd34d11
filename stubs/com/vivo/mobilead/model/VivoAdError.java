package com.vivo.mobilead.model;

/**
 * Stand-in for the vivo ads SDK: an error with its message.
 */
public class VivoAdError {
    private final int code;
    private final String message;

    public VivoAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getErrorMsg() {
        return message + " (" + code + ")";
    }
}
