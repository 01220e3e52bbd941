package com.dornerel.client.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the receipts list call: one entry per purchase transaction.
 */
public class DigitalReceiptModel {

    @Expose
    @SerializedName("receiptHistoryItems")
    private List<ReceiptHistoryItem> receiptHistoryItems;

    /**
     * Null when the JSON has no "receiptHistoryItems" entry.
     */
    public List<ReceiptHistoryItem> getReceiptHistoryItems() {
        return receiptHistoryItems;
    }
}
