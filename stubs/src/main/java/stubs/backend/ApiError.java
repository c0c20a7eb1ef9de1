// Stand-in for the app's backend server (outside code): an error answer of a call.
package stubs.backend;

/**
 * Thrown by a handler to answer with a failing envelope: {"code": code, "errMsg": message}.
 * The app treats every code other than 0 as a failure.
 */
public class ApiError extends RuntimeException {
    public static final int BAD_REQUEST = 400;
    public static final int NOT_LOGGED_IN = 401;
    public static final int FORBIDDEN = 403;
    public static final int NOT_FOUND = 404;
    public static final int CONFLICT = 409;
    public static final int WRONG_CODE = 1001;
    public static final int WRONG_PASSWORD = 1002;
    public static final int NO_SUCH_USER = 1003;
    public static final int NOT_ENOUGH_POINTS = 1004;

    public final int code;

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }
}
