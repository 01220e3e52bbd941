package com.dornerel.client.android.net;

/**
 * Result of one request as handed to LiveData observers: a status (an HTTP code, or 1 / -2 for
 * success / failure where the caller says so), the parsed body or error data, and the error code
 * and text when there are any.
 */
public class ResponseDataWrapper<T> {

    /**
     * Status of a call that got no HTTP reply at all. Above every HTTP code, so the "status > 299
     * means failure" checks treat it as a failure.
     */
    public static final int ERROR_CODE_FOR_NULL = 999;

    private int status;
    private T data;
    private String errorCode;
    private String errorString;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorString() {
        return errorString;
    }

    public void setErrorString(String errorString) {
        this.errorString = errorString;
    }
}
