package com.dornerel.client.android.reset_password;

import java.util.List;

/**
 * Outcome of a password reset call as the reset screens read it: status 1 for success, -2 for a
 * failure with its error code, text and field name.
 */
public class ResultWrapper {

    private int status;
    private String errorCode;
    private String errorString;
    private String fieldName;
    private List<ResetPasswordResponse.Errors> errorList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    /**
     * The per-field errors of the reply; null, since the repository reports a single code and
     * text.
     */
    public List<ResetPasswordResponse.Errors> getErrorList() {
        return errorList;
    }
}
