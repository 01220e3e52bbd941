package com.dornerel.android.network.api;

/**
 * HTTP methods a handler can use. GET_STRING is a GET whose response body is handed over as the
 * raw text instead of being parsed as JSON.
 */
public enum NetworkModuleHttpMethods {
    GET("GET"),
    GET_STRING("GET"),
    POST("POST"),
    PUT("PUT"),
    DELETE("DELETE"),
    PATCH("PATCH");

    private final String methodName;

    NetworkModuleHttpMethods(String methodName) {
        this.methodName = methodName;
    }

    /** The method name sent on the wire. */
    public String getMethodName() {
        return methodName;
    }
}
