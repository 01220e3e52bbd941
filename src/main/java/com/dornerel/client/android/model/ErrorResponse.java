package com.dornerel.client.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Error body of the form {"errors":[{"code":..,"fieldName":..,"message":..}]}.
 */
public class ErrorResponse {

    @Expose
    @SerializedName("errors")
    private HttpErrorModel[] errors;

    /**
     * Null when the JSON has no "errors" entry.
     */
    public HttpErrorModel[] getErrors() {
        return errors;
    }
}
