/*
 * Groups what is known about a scanned UPC: its id, description, category and category id, a map
 * from offer ids to property strings, and a list of Offer objects. The constructor sets the four
 * strings to empty, while the map and the list stay null until setOffer or setListJ4UOffers is
 * called.
 */
package com.dornerel.client.android.model;

import java.util.ArrayList;
import java.util.HashMap;

public class UpcScanOffers {

    private String upcId;
    private String upcDescription;
    private String category;
    private String categoryId;
    private HashMap<String, String> offer = null;
    private ArrayList<Offer> listOffers = null;

    public UpcScanOffers() {
        setUpcId("");
        setUpcDescription("");
        setCategory("");
        setCategoryId("");
    }

    public String getUpcId() {
        return upcId;
    }

    public void setUpcId(String upcId) {
        this.upcId = upcId;
    }

    public String getUpcDescription() {
        return upcDescription;
    }

    public void setUpcDescription(String upcDescription) {
        this.upcDescription = upcDescription;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Creates the map on first use and then stores the pair; calling again with an
     * offerCompositeId already present replaces its earlier properties string.
     */
    public void setOffer(String offerCompositeId, String propertiesString) {
        if (offer == null)
            offer = new HashMap<>();
        offer.put(offerCompositeId, propertiesString);

    }

    public HashMap<String, String> getOffer() {
        return offer;
    }

    /**
     * Returns the key set in its bracketed string form, for example "[a, b]" for two keys in the
     * map's iteration order; setOffer must have been called at least once first, because offer is
     * null until then.
     */
    public String getOffersString() {
        return offer.keySet().toString();
    }


    public void setListJ4UOffers(ArrayList<Offer> listOffers) {
        this.listOffers = listOffers;
    }

    /**
     * Returns the list last passed to setListJ4UOffers, or null if it was never set.
     */
    public ArrayList<Offer> getUpcJ4uOffers() {
        return listOffers;
    }


}
