package com.dornerel.android.network.model;

/**
 * A failed network call as the network layer reports it: the error text (for an HTTP error the
 * response body, so handlers can parse the server's error JSON), the HTTP status (or
 * {@link #UNKNOWN_ERROR_CODE} when no response arrived), an optional error code, the request tag
 * and the exception that caused it, if any.
 */
public class BaseNetworkError {

    /** Text used when a call failed without any message of its own. */
    public static final String UNKNOWN_ERROR = "Unknown error";
    /** Status used when no HTTP response was received (connection, timeout or parse failure). */
    public static final int UNKNOWN_ERROR_CODE = -1;
    /** Text used when a successful call carried no usable content. */
    public static final String EMPTY_RESPONSE = "Empty response";
    /** Status used for a response without content. */
    public static final int EMPTY_RESPONSE_CODE = 204;

    private String errorString;
    private int httpStatus;
    private String errorCode;
    private String tag;
    private Throwable cause;

    public BaseNetworkError() {
        this(UNKNOWN_ERROR, UNKNOWN_ERROR_CODE);
    }

    public BaseNetworkError(String errorString, int httpStatus) {
        this.errorString = errorString;
        this.httpStatus = httpStatus;
    }

    public String getErrorString() {
        return errorString;
    }

    public void setErrorString(String errorString) {
        this.errorString = errorString;
    }

    public int getHttpStatus() {
        return httpStatus;
    }

    public void setHttpStatus(int httpStatus) {
        this.httpStatus = httpStatus;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Throwable getCause() {
        return cause;
    }

    public void setCause(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public String toString() {
        return "BaseNetworkError{httpStatus=" + httpStatus + ", errorCode=" + errorCode
                + ", tag=" + tag + ", errorString=" + errorString + "}";
    }
}
