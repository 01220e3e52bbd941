package com.dornerel.android.network.model;

/**
 * The outcome of one network call: the parsed output, the HTTP status, the request tag and, when
 * the call failed, the error. A successful call has a non-null output and no error.
 *
 * @param <T> type the response body was parsed into
 */
public class BaseNetworkResult<T> {

    private T outputContent;
    private int httpStatusCode;
    private String tag;
    private BaseNetworkError error;

    public BaseNetworkResult() {
    }

    public BaseNetworkResult(T outputContent) {
        this.outputContent = outputContent;
    }

    public T getOutputContent() {
        return outputContent;
    }

    public void setOutputContent(T outputContent) {
        this.outputContent = outputContent;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }

    public void setHttpStatusCode(int httpStatusCode) {
        this.httpStatusCode = httpStatusCode;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public BaseNetworkError getError() {
        return error;
    }

    public void setError(BaseNetworkError error) {
        this.error = error;
    }

    /**
     * The same error as {@link #getError()}; callers read it under both names.
     */
    public BaseNetworkError getErr() {
        return error;
    }

    @Override
    public String toString() {
        return "BaseNetworkResult{httpStatusCode=" + httpStatusCode + ", tag=" + tag
                + ", error=" + error + ", outputContent=" + outputContent + "}";
    }
}
