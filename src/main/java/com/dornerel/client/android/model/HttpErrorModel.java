/*
 * Carries one error entry, a code, a field name and a message, that can pass between Android
 * components as a Parcel; the only constructor reads from a Parcel, and CREATOR calls it.
 */
package com.dornerel.client.android.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HttpErrorModel implements Parcelable {
    private String code;
    private String fieldName;
    private String message;

    /**
     * Reads the three strings in the same order writeToParcel writes them; changing one order
     * without the other shifts values into the wrong fields.
     */
    protected HttpErrorModel(Parcel in) {
        code = in.readString();
        fieldName = in.readString();
        message = in.readString();
    }

    public static final Creator<HttpErrorModel> CREATOR = new Creator<HttpErrorModel>() {
        @Override
        public HttpErrorModel createFromParcel(Parcel in) {
            return new HttpErrorModel(in);
        }

        @Override
        public HttpErrorModel[] newArray(int size) {
            return new HttpErrorModel[size];
        }
    };

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }

    public String getFieldName() {
        return fieldName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(fieldName);
        dest.writeString(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
