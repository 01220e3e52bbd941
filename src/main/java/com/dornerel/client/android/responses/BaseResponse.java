/*
 * Holds the expiresAt, status and sessionToken strings that Gson fills from the reply's JSON keys
 * of the same names, and passes them between Android components as a Parcelable.
 */
package com.dornerel.client.android.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BaseResponse implements Parcelable {

    @SerializedName("expiresAt")
    private String expiresAt;
    @SerializedName("status")
    private String status;
    @SerializedName("sessionToken")
    private String sessionToken;

    public String getExpiresAt() {
        return expiresAt;
    }

    public String getStatus() {
        return status;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    /**
     * Reads the three strings in the order writeToParcel writes them; changing one order without
     * the other would swap the values.
     */
    protected BaseResponse(Parcel in) {
        expiresAt = in.readString();
        status = in.readString();
        sessionToken = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(expiresAt);
        dest.writeString(status);
        dest.writeString(sessionToken);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Android to rebuild a BaseResponse from a parcel; newArray gives an array of the
     * given size with null entries.
     */
    public static final Parcelable.Creator<BaseResponse> CREATOR = new Parcelable.Creator<BaseResponse>() {
        @Override
        public BaseResponse createFromParcel(Parcel in) {
            return new BaseResponse(in);
        }

        @Override
        public BaseResponse[] newArray(int size) {
            return new BaseResponse[size];
        }
    };
}
