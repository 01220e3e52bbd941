// Stands in for the bank-account (ConnectPay) SDK's error.
package com.obrelia.cpsdk.external;

public class CPSDKError {
    private final String message, code;

    public CPSDKError(String message, String code) {
        this.message = message;
        this.code = code;
    }

    public String getMessage() { return message; }

    public String getCode() { return code; }
}
