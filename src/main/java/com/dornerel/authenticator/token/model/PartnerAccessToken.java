package com.dornerel.authenticator.token.model;

import com.google.gson.annotations.SerializedName;

/**
 * Token answer of the sign-in service for a partner's scope (a partner web page the customer is
 * signed in to). rawValue is the access token passed on to the partner; refreshToken, when the
 * service rotates it, replaces the customer's refresh token.
 */
public class PartnerAccessToken {

    @SerializedName("access_token")
    private String rawValue;

    @SerializedName("token_type")
    private String tokenType;

    @SerializedName("expires_in")
    private long expiresIn;

    @SerializedName("refresh_token")
    private String refreshToken;

    @SerializedName("scope")
    private String scope;

    public PartnerAccessToken() {
    }

    public String getRawValue() {
        return rawValue;
    }

    public String getTokenType() {
        return tokenType;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getScope() {
        return scope;
    }
}
