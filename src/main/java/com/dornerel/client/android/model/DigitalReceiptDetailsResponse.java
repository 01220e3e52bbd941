package com.dornerel.client.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the receipt details call for one transaction: its formatted receipt text.
 */
public class DigitalReceiptDetailsResponse {

    @Expose
    @SerializedName("receiptTxt")
    private ReceiptTxt receiptTxt;

    public ReceiptTxt getReceiptTxt() {
        return receiptTxt;
    }
}
