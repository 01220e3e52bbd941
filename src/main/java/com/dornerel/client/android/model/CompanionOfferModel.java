package com.dornerel.client.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the companion gallery offers call: the offers of one store under "companionOffers".
 */
public class CompanionOfferModel {

    @Expose
    @SerializedName("companionOffers")
    private List<CompanionOffer> companionOffers;

    /**
     * Null when the JSON has no "companionOffers" entry.
     */
    public List<CompanionOffer> getCompanionOffers() {
        return companionOffers;
    }
}
