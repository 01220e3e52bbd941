package com.dornerel.authenticator.token.model;

import com.google.gson.annotations.SerializedName;

/**
 * Token answer of the sign-in service. rawValue is the access token itself, a JWT whose claims
 * name the user; refreshToken renews it once expiresIn seconds have passed.
 */
public class OktaAccessToken {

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

    public OktaAccessToken() {
    }

    public OktaAccessToken(String rawValue, String tokenType, long expiresIn, String refreshToken, String scope) {
        this.rawValue = rawValue;
        this.tokenType = tokenType;
        this.expiresIn = expiresIn;
        this.refreshToken = refreshToken;
        this.scope = scope;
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

    /** Name of the header that carries this token on a call. */
    public String getHeaderName() {
        return "Authorization";
    }

    /** Header value: the token type (Bearer when the answer named none) and the access token. */
    public String getHeaderValue() {
        String type = tokenType == null || tokenType.isEmpty() ? "Bearer" : tokenType;
        return type + " " + rawValue;
    }
}
