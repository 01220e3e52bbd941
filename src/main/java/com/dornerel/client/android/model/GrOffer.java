/*
 * Holds one grocery reward offer as decoded from JSON by Gson: each @SerializedName key maps to
 * the field below it, and the getters and setters only read and replace fields, with no checks or
 * conversion. Dates, timestamps, price and ranks stay as the raw strings the payload carried, so
 * any parsing or comparing happens in callers. Fields typed Object take whatever shape Gson gives
 * an untyped JSON value, such as a String, a Double for numbers or a map for nested objects.
 * GroceryRewards holds these offers as the elements of its grOffers list.
 */
package com.dornerel.client.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * No constructor is declared, so Gson builds an instance through the implicit no-argument
 * constructor and then sets fields reflectively; any key absent from the JSON leaves its field at
 * the Java default.
 */
public class GrOffer {

    /**
     * Declared as Object, so a JSON number arrives as a Double and a JSON object as a map, and
     * callers must check the runtime type before casting.
     */
    @SerializedName("priceType")
    @Expose
    private Object priceType;
    @SerializedName("priceSubType")
    @Expose
    private Object priceSubType;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Held as text rather than a number, so any arithmetic needs a caller-side parse that can fail
     * on unexpected input.
     */
    @SerializedName("offerPrice")
    @Expose
    private String offerPrice;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Copied from the payload as a plain string with no format check, so an unexpected date format
     * only shows up where a caller parses it.
     */
    @SerializedName("startDate")
    @Expose
    private String startDate;
    @SerializedName("endDate")
    @Expose
    private String endDate;
    @SerializedName("offerTs")
    @Expose
    private String offerTs;
    @SerializedName("usageType")
    @Expose
    private String usageType;
    @SerializedName("offerPgm")
    @Expose
    private String offerPgm;
    @SerializedName("offerSubPgm")
    @Expose
    private Object offerSubPgm;
    @SerializedName("purchaseInd")
    @Expose
    private String purchaseInd;
    @SerializedName("commonPromoCodes")
    @Expose
    private Object commonPromoCodes;
    @SerializedName("categoryRank")
    @Expose
    private String categoryRank;
    @SerializedName("clipTs")
    @Expose
    private Object clipTs;
    /**
     * Starts null and stays null when the key is missing or null in the JSON, while an empty JSON
     * array gives an empty list, so callers must handle both; elements follow the same untyped
     * rules as the Object fields.
     */
    @SerializedName("events")
    @Expose
    private List<Object> events = null;
    @SerializedName("redemptions")
    @Expose
    private List<Object> redemptions = null;
    @SerializedName("groceryRewardId")
    @Expose
    private String groceryRewardId;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * A primitive int: a missing key or a JSON null leaves 0, so 0 cannot be told apart from an
     * absent value, and a value that is not a whole number makes Gson fail the whole parse.
     */
    @SerializedName("rewardsRequired")
    @Expose
    private int rewardsRequired;
    @SerializedName("brand")
    @Expose
    private Object brand;
    @SerializedName("generalDisclaimer")
    @Expose
    private String generalDisclaimer;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("vndrBannerCd")
    @Expose
    private Object vndrBannerCd;
    /**
     * Follows the same int rules as rewardsRequired: absent or null in the JSON reads back as 0.
     */
    @SerializedName("specialRank")
    @Expose
    private int specialRank;

    @SerializedName("displayStartDate")
    @Expose
    private String displayStartDate;

    @SerializedName("displayEndDate")
    @Expose
    private String displayEndDate;


    public Object getPriceType() {
        return priceType;
    }

    public void setPriceType(Object priceType) {
        this.priceType = priceType;
    }

    public Object getPriceSubType() {
        return priceSubType;
    }

    public void setPriceSubType(Object priceSubType) {
        this.priceSubType = priceSubType;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getOfferPrice() {
        return offerPrice;
    }

    public void setOfferPrice(String offerPrice) {
        this.offerPrice = offerPrice;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getOfferTs() {
        return offerTs;
    }

    public void setOfferTs(String offerTs) {
        this.offerTs = offerTs;
    }

    public String getUsageType() {
        return usageType;
    }

    public void setUsageType(String usageType) {
        this.usageType = usageType;
    }

    public String getOfferPgm() {
        return offerPgm;
    }

    public void setOfferPgm(String offerPgm) {
        this.offerPgm = offerPgm;
    }

    public Object getOfferSubPgm() {
        return offerSubPgm;
    }

    public void setOfferSubPgm(Object offerSubPgm) {
        this.offerSubPgm = offerSubPgm;
    }

    public String getPurchaseInd() {
        return purchaseInd;
    }

    public void setPurchaseInd(String purchaseInd) {
        this.purchaseInd = purchaseInd;
    }

    public Object getCommonPromoCodes() {
        return commonPromoCodes;
    }

    public void setCommonPromoCodes(Object commonPromoCodes) {
        this.commonPromoCodes = commonPromoCodes;
    }

    public String getCategoryRank() {
        return categoryRank;
    }

    public void setCategoryRank(String categoryRank) {
        this.categoryRank = categoryRank;
    }

    public Object getClipTs() {
        return clipTs;
    }

    public void setClipTs(Object clipTs) {
        this.clipTs = clipTs;
    }

    /**
     * Returns the stored list itself, so changes made through it change this offer.
     */
    public List<Object> getEvents() {
        return events;
    }

    /**
     * Stores the caller's list reference as is; passing null gives the same state as a payload
     * without events.
     */
    public void setEvents(List<Object> events) {
        this.events = events;
    }

    public List<Object> getRedemptions() {
        return redemptions;
    }

    public void setRedemptions(List<Object> redemptions) {
        this.redemptions = redemptions;
    }

    public String getGroceryRewardId() {
        return groceryRewardId;
    }

    public void setGroceryRewardId(String groceryRewardId) {
        this.groceryRewardId = groceryRewardId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getRewardsRequired() {
        return rewardsRequired;
    }

    public void setRewardsRequired(int rewardsRequired) {
        this.rewardsRequired = rewardsRequired;
    }

    public Object getBrand() {
        return brand;
    }

    public void setBrand(Object brand) {
        this.brand = brand;
    }

    public String getGeneralDisclaimer() {
        return generalDisclaimer;
    }

    public void setGeneralDisclaimer(String generalDisclaimer) {
        this.generalDisclaimer = generalDisclaimer;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Object getVndrBannerCd() {
        return vndrBannerCd;
    }

    public void setVndrBannerCd(Object vndrBannerCd) {
        this.vndrBannerCd = vndrBannerCd;
    }

    public int getSpecialRank() {
        return specialRank;
    }

    public void setSpecialRank(int specialRank) {
        this.specialRank = specialRank;
    }

    public String getDisplayStartDate() {
        return displayStartDate;
    }

    public void setDisplayStartDate(String displayStartDate) {
        this.displayStartDate = displayStartDate;
    }

    public String getDisplayEndDate() {
        return displayEndDate;
    }

    public void setDisplayEndDate(String displayEndDate) {
        this.displayEndDate = displayEndDate;
    }
}
