/*
 * Holds the fields of a token renewal reply and carries them through a Parcel. All six fields are
 * written and read in the same order, with expires_in as an int. Only the access token and the
 * refresh token have accessors.
 */
package com.dornerel.client.android.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RenewTokenResponse implements Parcelable {
    private String access_token;
    private String token_type;
    /**
     * Stored as the number it was given; nothing in this class turns it into a point in time.
     */
    private int expires_in;
    private String scope;
    private String refresh_token;
    private String id_token;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    /**
     * Reads mirror writeToParcel: strings throughout except expires_in, read with readInt in third
     * place; moving that readInt to another position would misread every field after it.
     */
    protected RenewTokenResponse(Parcel in) {
        access_token = in.readString();
        token_type = in.readString();
        expires_in = in.readInt();
        scope = in.readString();
        refresh_token = in.readString();
        id_token = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(access_token);
        dest.writeString(token_type);
        dest.writeInt(expires_in);
        dest.writeString(scope);
        dest.writeString(refresh_token);
        dest.writeString(id_token);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RenewTokenResponse> CREATOR = new Creator<RenewTokenResponse>() {
        @Override
        public RenewTokenResponse createFromParcel(Parcel in) {
            return new RenewTokenResponse(in);
        }

        @Override
        public RenewTokenResponse[] newArray(int size) {
            return new RenewTokenResponse[size];
        }
    };
}
