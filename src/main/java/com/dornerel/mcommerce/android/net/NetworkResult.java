/*
 * Carries one request's outcome from NetworkConnection: status, body text, content type, headers
 * and an optional NetworkError. Callers check failed() before trusting the body. When failed()
 * rejects a non-JSON content type it also stores a new error, so getError() is non-null after any
 * call that returned true for that reason.
 */
package com.dornerel.mcommerce.android.net;

import com.dornerel.mcommerce.android.nwhandler.NetworkError;
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages;

import java.util.List;
import java.util.Map;

public class NetworkResult {

    private int httpStatusCode;
    private String outputContent;
    private NetworkError err;
    private String resultContentType;
    /**
     * Defaults to true, so failed() rejects non-JSON content types unless a caller turns this off
     * first.
     */
    private boolean expectingJsonResponse = true;
    private Map<String, List<String>> responseHeaders;

    public int getHttpStatusCode() {
        return httpStatusCode;
    }

    public void setHttpStatusCode(int httpStatusCode) {
        this.httpStatusCode = httpStatusCode;
    }

    public String getOutputContent() {
        return outputContent;
    }

    public void setOutputContent(String outputContent) {
        this.outputContent = outputContent;
    }

    public NetworkError getError() {
        return err;
    }

    public void setError(NetworkError ne) {
        this.err = ne;
    }

    public String getResultContentType() {
        return resultContentType;
    }

    public void setResultContentType(String resultType) {
        this.resultContentType = resultType;
    }

    public Map<String, List<String>> getResponseHeaders() {
        return responseHeaders;
    }

    public void setResponseHeaders(Map<String, List<String>> hdrs) {
        responseHeaders = hdrs;
    }

    /*
    Checks if API result failed, i.e., contains an error, has an HTTP status of 400 or above,
    or is not JSON when a JSON response is expected
     */
    public boolean failed(String tag) {

        // An existing error takes priority and is never replaced by the checks below.
        if (err != null)
            return true;

        else if (httpStatusCode >= 400) {
            return true;

        } else if (resultContentType != null && expectingJsonResponse &&
                !resultContentType.contains("json") && !resultContentType.contains("octet-stream")) {
            // Only a non-null type is checked, so a response without one passes.
            // "application/json; charset=utf-8" and "application/octet-stream" pass, while
            // "text/html" with status 200 fails and gets the service-problem error tagged with
            // tag.
            err = new NetworkError(NetworkErrorMessages.ERROR_SERVICE_PROBLEM.getErrorCode(), NetworkErrorMessages.ERROR_SERVICE_PROBLEM.getErrorMessage(), httpStatusCode, tag);
            return true;

        } else {

            return false;
        }
    }

    public boolean isExpectingJsonResponse() {
        return expectingJsonResponse;
    }

    public void setExpectingJsonResponse(boolean flag) {
        expectingJsonResponse = flag;
    }
}
