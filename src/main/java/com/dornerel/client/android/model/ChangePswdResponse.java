package com.dornerel.client.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of the change-password reply. A failed change lists its reasons under "subErrors"; each
 * entry keeps the JSON keys "error_code" and "message", so serialising the list again gives the
 * same keys back.
 */
public class ChangePswdResponse {

    @Expose
    @SerializedName("subErrors")
    private List<SubError> subErrors;

    public List<SubError> getSubErrors() {
        return subErrors;
    }

    /**
     * One reason of a failed change.
     */
    public static class SubError {
        @Expose
        @SerializedName("error_code")
        private String errorCode;
        @Expose
        @SerializedName("message")
        private String message;
    }
}
