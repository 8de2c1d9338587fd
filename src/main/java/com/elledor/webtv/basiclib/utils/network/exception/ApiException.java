/*
 * Checked exception that carries an integer code next to its message; BaseRequest builds one for
 * each failure and passes it to SimpleCallBack.onError instead of throwing it.
 */
package com.elledor.webtv.basiclib.utils.network.exception;

/**
 * A failed request: the code is the server's own code from the reply body (for example 202 for
 * nothing to show), or one of the codes below when no usable reply came.
 */
public class ApiException extends Exception {

    /** The server could not be reached, or answered with an HTTP error and no reply body of ours. */
    public static final int NETWORK_ERROR = 1001;
    /** The reply was not {"code":..,"msg":..,"data":..}, or its data did not fit the expected type. */
    public static final int PARSE_ERROR = 1002;

    /**
     * Either the server's code (any value but 200, which means success) or NETWORK_ERROR or
     * PARSE_ERROR.
     */
    private final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
