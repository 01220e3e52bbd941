/*
 * Read-only summary of one past transaction, with its number, timestamp, total, savings and
 * purchased-item count all kept as strings and moved between components as a Parcel. The class
 * offers only getters, and the protected Parcel constructor, used by CREATOR, reads the five
 * strings in the order writeToParcel writes them.
 */
package com.dornerel.client.android.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ReceiptHistoryItem implements Parcelable {

    private String transactionNbr;
    private String transactionTs;
    private String totalAmt;
    private String savingsAmt;
    private String itemPurchasedCnt;

    public String getTransactionNbr() {
        return transactionNbr;
    }

    public String getTransactionTs() {
        return transactionTs;
    }

    public String getTotalAmt() {
        return totalAmt;
    }

    public String getSavingsAmt() {
        return savingsAmt;
    }

    public String getItemPurchasedCnt() {
        return itemPurchasedCnt;
    }


    /**
     * These reads must stay in the same order as the writes in writeToParcel, because parceled
     * strings carry no field names.
     */
    protected ReceiptHistoryItem(Parcel in) {
        transactionNbr = in.readString();
        transactionTs = in.readString();
        totalAmt = in.readString();
        savingsAmt = in.readString();
        itemPurchasedCnt = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(transactionNbr);
        dest.writeString(transactionTs);
        dest.writeString(totalAmt);
        dest.writeString(savingsAmt);
        dest.writeString(itemPurchasedCnt);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name when unparceling; newArray returns an array of the
     * requested size with every slot null.
     */
    public static final Creator<ReceiptHistoryItem> CREATOR = new Creator<ReceiptHistoryItem>() {
        @Override
        public ReceiptHistoryItem createFromParcel(Parcel in) {
            return new ReceiptHistoryItem(in);
        }

        @Override
        public ReceiptHistoryItem[] newArray(int size) {
            return new ReceiptHistoryItem[size];
        }
    };
}
