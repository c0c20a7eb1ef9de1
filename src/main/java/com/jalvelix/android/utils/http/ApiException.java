/*
 * Unchecked exception that carries an integer code alongside its message and cause. The cause-only
 * constructor passes an empty message, and the message-only constructor passes a null cause.
 */
package com.jalvelix.android.utils.http;

public class ApiException extends RuntimeException {
    private final int code;

    public ApiException(int code, String message) {
        this(code, message, null);
    }

    public ApiException(int code, Throwable cause) {
        this(code, "", cause);
    }

    public ApiException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
