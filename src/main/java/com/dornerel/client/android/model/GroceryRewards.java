/*
 * Wraps a grocery rewards response decoded by Gson: ack and errors come through as sent,
 * resultCount is a primitive int that reads 0 when absent, and grOffers holds the decoded GrOffer
 * entries.
 */
package com.dornerel.client.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroceryRewards {
    @SerializedName("ack")
    @Expose
    private String ack;
    @SerializedName("errors")
    @Expose
    private Object errors;
    @SerializedName("resultCount")
    @Expose
    private int resultCount;
    /**
     * Null rather than empty when the JSON omits the key, so check for null before iterating.
     */
    @SerializedName("grOffers")
    @Expose
    private List<GrOffer> grOffers = null;

    public String getAck() {
        return ack;
    }

    public void setAck(String ack) {
        this.ack = ack;
    }

    public Object getErrors() {
        return errors;
    }

    public void setErrors(Object errors) {
        this.errors = errors;
    }

    public int getResultCount() {
        return resultCount;
    }

    public void setResultCount(int resultCount) {
        this.resultCount = resultCount;
    }

    public List<GrOffer> getGrOffers() {
        return grOffers;
    }

    public void setGrOffers(List<GrOffer> grOffers) {
        this.grOffers = grOffers;
    }
}
