package com.dornerel.mcommerce.android.model.offer;

import com.google.gson.annotations.SerializedName;

/** Where offer images are served: host and path prefix, from the app configuration. */
public class OfferImageModel {
    @SerializedName("host")
    private String host;
    @SerializedName("path")
    private String path;

    public String getHost() {
        return host;
    }

    public String getPath() {
        return path;
    }
}
