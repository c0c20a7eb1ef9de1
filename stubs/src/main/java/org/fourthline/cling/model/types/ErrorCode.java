// Stand-in for Cling's org.fourthline.cling.model.types.ErrorCode: the UPnP action error codes
// the app and the stand-in devices use.
package org.fourthline.cling.model.types;

public enum ErrorCode {

    INVALID_ACTION(401, "Invalid Action"),
    INVALID_ARGS(402, "Invalid Args"),
    ACTION_FAILED(501, "Action Failed");

    private final int code;
    private final String description;

    ErrorCode(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
