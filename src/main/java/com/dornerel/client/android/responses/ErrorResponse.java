/*
 * Maps an error body through Gson into two pairs of fields, errorCode with errorSummary and code
 * with message, and makes it Parcelable by writing the four strings in a fixed order. Any of the
 * four may be null when its JSON key is absent.
 */
package com.dornerel.client.android.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse implements Parcelable {

    @SerializedName("errorCode")
    private String errorCode;
    @SerializedName("errorSummary")
    private String errorSummary;
    @SerializedName("code")
    private String code;
    @SerializedName("message")
    private String message;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorSummary() {
        return errorSummary;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Reads the strings in the same order writeToParcel writes them, so the two must change
     * together.
     */
    protected ErrorResponse(Parcel in) {
        errorCode = in.readString();
        errorSummary = in.readString();
        code = in.readString();
        message = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(errorCode);
        dest.writeString(errorSummary);
        dest.writeString(code);
        dest.writeString(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this; it rebuilds an ErrorResponse through the Parcel constructor.
     */
    public static final Parcelable.Creator<ErrorResponse> CREATOR = new Parcelable.Creator<ErrorResponse>() {
        @Override
        public ErrorResponse createFromParcel(Parcel in) {
            return new ErrorResponse(in);
        }

        @Override
        public ErrorResponse[] newArray(int size) {
            return new ErrorResponse[size];
        }
    };
}
