// Stand-in for Cling's org.fourthline.cling.model.action.ActionException: a UPnP action error
// with its error code.
package org.fourthline.cling.model.action;

import org.fourthline.cling.model.types.ErrorCode;

public class ActionException extends Exception {

    private final int errorCode;

    public ActionException(ErrorCode errorCode, String message) {
        this(errorCode, message, null);
    }

    public ActionException(ErrorCode errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode.getCode();
    }

    public int getErrorCode() {
        return errorCode;
    }
}
