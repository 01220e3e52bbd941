package com.dornerel.client.android.model;

import java.util.ArrayList;

/**
 * One aisle row of the aisle table: its name, sort key, offer type and the ids of the offers in it.
 */
public class Aisle {

    private String name;
    private int sortKey;
    private Offer.OfferType type;
    private final ArrayList<String> offers = new ArrayList<String>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSortKey() {
        return sortKey;
    }

    public void setSortKey(int sortKey) {
        this.sortKey = sortKey;
    }

    public Offer.OfferType getType() {
        return type;
    }

    public void setType(Offer.OfferType type) {
        this.type = type;
    }

    /**
     * The live list, in the order the ids were added.
     */
    public ArrayList<String> getOffers() {
        return offers;
    }

    /**
     * Adds one offer id to the list; it does not replace the ids already held.
     */
    public void setOffers(String offerId) {
        offers.add(offerId);
    }
}
