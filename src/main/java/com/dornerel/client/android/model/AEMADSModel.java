package com.dornerel.client.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model of the AEM mobile ads configuration: the list of ad slots under "mobileAds".
 */
public class AEMADSModel {

    @Expose
    @SerializedName("mobileAds")
    private ArrayList<MobileAds> mobileAds;

    /**
     * Null when the JSON has no "mobileAds" entry.
     */
    public ArrayList<MobileAds> getMobileAds() {
        return mobileAds;
    }
}
