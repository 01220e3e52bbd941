// Stands in for Google Mobile Ads' LoadAdError (play-services-ads is not on Maven Central): why an ad load ended without an ad.
package com.google.android.gms.ads;

public final class LoadAdError {

    /** The ad server had no ad for the request. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LoadAdError(" + code + ", " + message + ")";
    }
}
