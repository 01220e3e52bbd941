/*
 * Gson fills these fields from the companion gallery reply, matching each one by its serialized
 * name. The class has no setters or logic, so values are read only through the getters. Prices,
 * dates, timestamps and ranks all arrive as text, so comparing them as numbers or times needs a
 * parse first, and that parse must handle a missing or malformed value.
 */
package com.dornerel.client.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One offer of the companion gallery reply. offerType is the program ("MF", "SC" or "PD"), which
 * decides whether the offer is stored as a coupon or a personalized deal. Every field is read
 * as Gson leaves it, so any of them may be null.
 */
public class CompanionOffer {

    @Expose
    @SerializedName("offerId")
    private String offerId;

    @Expose
    @SerializedName("offerType")
    private String offerType;

    @Expose
    @SerializedName("offerSubPgm")
    private String offerSubPgm;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("startDate")
    private String startDate;

    @Expose
    @SerializedName("endDate")
    private String endDate;

    /**
     * offerPrice, priceType and regularPrice keep the server's text as sent; nothing here checks
     * that they hold numbers.
     */
    @Expose
    @SerializedName("offerPrice")
    private String offerPrice;

    @Expose
    @SerializedName("priceType")
    private String priceType;

    @Expose
    @SerializedName("regularPrice")
    private String regularPrice;

    @Expose
    @SerializedName("priceTitle1")
    private String priceTitle1;

    @Expose
    @SerializedName("disclaimer")
    private String disclaimer;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("categoryType")
    private String categoryType;

    /**
     * Ranks are strings, so sorting by them compares characters: "10" would come before "9" unless
     * the values are parsed first.
     */
    @Expose
    @SerializedName("categoryRank")
    private String categoryRank;

    /**
     * When the key is absent, Gson leaves the list null rather than empty.
     */
    @Expose
    @SerializedName("events")
    private List<String> events;

    /**
     * offerTs and clipTs stay raw strings, with no format or time zone applied here.
     */
    @Expose
    @SerializedName("offerTs")
    private String offerTs;

    @Expose
    @SerializedName("clipTs")
    private String clipTs;

    @Expose
    @SerializedName("purchaseRank")
    private String purchaseRank;

    @Expose
    @SerializedName("arrivalRank")
    private String arrivalRank;

    @Expose
    @SerializedName("expiryRank")
    private String expiryRank;

    @Expose
    @SerializedName("rankID")
    private String rankID;

    @Expose
    @SerializedName("usageType")
    private String usageType;

    @Expose
    @SerializedName("purchaseInd")
    private String purchaseInd;

    /**
     * Ids of related offers, null when the key is absent. They are not checked against any offerId
     * here.
     */
    @Expose
    @SerializedName("companionOfferIds")
    private List<String> companionOfferIds;

    public String getOfferId() {
        return offerId;
    }

    public String getOfferType() {
        return offerType;
    }

    public String getOfferSubPgm() {
        return offerSubPgm;
    }

    public String getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getOfferPrice() {
        return offerPrice;
    }

    public String getPriceType() {
        return priceType;
    }

    public String getRegularPrice() {
        return regularPrice;
    }

    public String getPriceTitle1() {
        return priceTitle1;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public String getImage() {
        return image;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public String getCategoryRank() {
        return categoryRank;
    }

    /**
     * Returns the list Gson built, not a copy, so a caller's changes are seen by every later
     * reader of this offer.
     */
    public List<String> getEvents() {
        return events;
    }

    public String getOfferTs() {
        return offerTs;
    }

    public String getClipTs() {
        return clipTs;
    }

    public String getPurchaseRank() {
        return purchaseRank;
    }

    public String getArrivalRank() {
        return arrivalRank;
    }

    public String getExpiryRank() {
        return expiryRank;
    }

    public String getRankID() {
        return rankID;
    }

    public String getUsageType() {
        return usageType;
    }

    public String getPurchaseInd() {
        return purchaseInd;
    }

    public List<String> getCompanionOfferIds() {
        return companionOfferIds;
    }
}
