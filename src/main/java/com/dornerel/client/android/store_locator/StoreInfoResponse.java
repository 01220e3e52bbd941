/*
 * Wraps the stores array of a store lookup reply, each element parsed by Gson into a
 * StoreDetailsResponse.
 */
package com.dornerel.client.android.store_locator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StoreInfoResponse {

    @SerializedName("stores")
    @Expose
    private ArrayList<StoreDetailsResponse> stores;

    public ArrayList<StoreDetailsResponse> getStores() {
        return stores;
    }

}
