/*
 * Holds a login outcome, made up of a login flag, a status code, an error code and an error
 * description, as a java.util.Observable. Only setLoginState and setStatusCode notify observers,
 * and each passes its new value boxed as a Boolean or an Integer, so observers must tell the two
 * apart by type. The error setters and the constructors do not notify. An error code and
 * description set before the status therefore become visible to observers when setStatusCode
 * fires.
 */
package com.dornerel.client.android.responses;

import java.util.Observable;

public class AuthenticationResult extends Observable {

    private boolean isLoginState;
    private int statusCode;
    private String errorCode;
    private String errorDesc;

    public AuthenticationResult() {
        super();
    }

    public AuthenticationResult(boolean isLoginState, int statusCode,
            String errorCode, String errorDesc) {
        this.isLoginState = isLoginState;
        this.statusCode = statusCode;
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
    }

    public AuthenticationResult(int statusCode,
                                String errorCode, String errorDesc) {
        this.statusCode = statusCode;
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
    }

    public AuthenticationResult(boolean isLoginState,int statusCode) {
        this.isLoginState = isLoginState;
        this.statusCode = statusCode;
    }

    public boolean isLoginState() {
        return isLoginState;
    }

    public void setLoginState(boolean isLoginState) {
        this.isLoginState = isLoginState;
        // notifyObservers does nothing unless setChanged has raised the flag, and the flag is
        // cleared again after the observers run.
        setChanged();
        notifyObservers(isLoginState);
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
        setChanged();
        notifyObservers(statusCode);
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }


}
