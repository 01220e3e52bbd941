/*
 * Carries a receipt's logo, barcode and formatted text through a Parcel, writing and reading the
 * three strings in one fixed order.
 */
package com.dornerel.client.android.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ReceiptTxt implements Parcelable {
    /**
     * Parceled like the other two fields but exposed through no getter or setter in this class.
     */
    private String logo;
    private String barcode;
    private String formattedReceiptText;

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getFormattedReceiptText() {
        return formattedReceiptText;
    }

    /**
     * Reads follow writeToParcel exactly: logo, then barcode, then the formatted text.
     */
    protected ReceiptTxt(Parcel in) {
        logo = in.readString();
        barcode = in.readString();
        formattedReceiptText = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(logo);
        dest.writeString(barcode);
        dest.writeString(formattedReceiptText);
    }

    public static final Creator<ReceiptTxt> CREATOR = new Creator<ReceiptTxt>() {
        @Override
        public ReceiptTxt createFromParcel(Parcel in) {
            return new ReceiptTxt(in);
        }

        @Override
        public ReceiptTxt[] newArray(int size) {
            return new ReceiptTxt[size];
        }
    };
}
