/*
 * Holds one deal record as plain mutable fields and lets Android move it between components as a
 * Parcel. writeToParcel flattens every field in a fixed sequence, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same sequence, so the two methods share one
 * wire layout. String fields go through writeString and readString, the Object-typed fields
 * through writeValue and readValue, and each of the two lists is preceded by a presence byte so
 * that a null list comes back as null. The getters and setters only read or replace a field and do
 * no checking or copying.
 */
package com.dornerel.client.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PersonalizedDeal implements Parcelable {

    private String priceType;
    /**
     * Typed as Object, so it holds whatever value it is given, but it is parceled with writeValue,
     * which only handles types Parcel knows (String, boxed numbers, Map, List, Parcelable and the
     * like) and throws a RuntimeException for anything else.
     */
    private Object priceSubType;
    private String image;
    private String offerPrice;
    private String description;
    private String status;
    private String startDate;
    private String endDate;
    private String offerTs;
    private String usageType;
    private String offerPgm;
    private Object offerSubPgm;
    private String purchaseInd;
    private Object commonPromoCodes;
    private String categoryRank;
    private Object clipTs;
    /**
     * Starts as null rather than empty, and the parcel code keeps null and empty apart, so a
     * reader gets whichever one the writer had.
     */
    private List<Object> events = null;
    private List<Object> redemptions = null;
    private String name;
    private String offerID;
    private String rankID;
    private String disclaimer;
    private String regularPrice;
    private Object competitorPrice;
    private String priceTitle;
    private String limits;
    private String categoryType;
    private Object competitorName;

    /**
     * Must read fields in exactly the order writeToParcel writes them: Parcel stores values by
     * position with no names, so moving, adding or dropping a read here without the matching
     * change in writeToParcel shifts every later field onto the wrong value.
     */
    protected PersonalizedDeal(Parcel in) {
        priceType = in.readString();
        // readValue first reads the type tag that writeValue stored, so a null written there comes
        // back as null and a String comes back as a String.
        priceSubType = in.readValue(Object.class.getClassLoader());
        image = in.readString();
        offerPrice = in.readString();
        description = in.readString();
        status = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        offerTs = in.readString();
        usageType = in.readString();
        offerPgm = in.readString();
        offerSubPgm = in.readValue(Object.class.getClassLoader());
        purchaseInd = in.readString();
        commonPromoCodes = in.readValue(Object.class.getClassLoader());
        categoryRank = in.readString();
        clipTs = in.readValue(Object.class.getClassLoader());
        // The presence byte comes before the list: 0x01 means list data follows, and any other
        // value means events was null when written and nothing more belongs to it.
        if (in.readByte() == 0x01) {
            events = new ArrayList<Object>();
            // readList appends into the new ArrayList, so a list written as 0x01 plus zero entries
            // comes back as an empty list, not as null.
            in.readList(events, Object.class.getClassLoader());
        } else {
            events = null;
        }
        // Same presence-byte scheme as events, and it has to be read after events because
        // writeToParcel writes it after events.
        if (in.readByte() == 0x01) {
            redemptions = new ArrayList<Object>();
            in.readList(redemptions, Object.class.getClassLoader());
        } else {
            redemptions = null;
        }
        // Reading resumes right after the redemptions block; the order of these remaining strings
        // and values mirrors the tail of writeToParcel.
        name = in.readString();
        offerID = in.readString();
        rankID = in.readString();
        disclaimer = in.readString();
        regularPrice = in.readString();
        competitorPrice = in.readValue(Object.class.getClassLoader());
        priceTitle = in.readString();
        limits = in.readString();
        categoryType = in.readString();
        competitorName = in.readValue(Object.class.getClassLoader());
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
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
     * Returns the stored reference itself, so changes made through the returned list change this
     * deal's list.
     */
    public List<Object> getEvents() {
        return events;
    }

    /**
     * Accepts null; a null list is later parceled as a single 0x00 byte.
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOfferID() {
        return offerID;
    }

    public void setOfferID(String offerID) {
        this.offerID = offerID;
    }

    public String getRankID() {
        return rankID;
    }

    public void setRankID(String rankID) {
        this.rankID = rankID;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public String getRegularPrice() {
        return regularPrice;
    }

    public void setRegularPrice(String regularPrice) {
        this.regularPrice = regularPrice;
    }

    public Object getCompetitorPrice() {
        return competitorPrice;
    }

    public void setCompetitorPrice(Object competitorPrice) {
        this.competitorPrice = competitorPrice;
    }

    public String getPriceTitle() {
        return priceTitle;
    }

    public void setPriceTitle(String priceTitle) {
        this.priceTitle = priceTitle;
    }

    public String getLimits() {
        return limits;
    }

    public void setLimits(String limits) {
        this.limits = limits;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public Object getCompetitorName() {
        return competitorName;
    }

    public void setCompetitorName(Object competitorName) {
        this.competitorName = competitorName;
    }


    /**
     * Writes fields in the exact order the Parcel constructor reads them; the flags argument is
     * not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(priceType);
        // writeValue puts a type tag ahead of the value so readValue can rebuild it, which is why
        // the Object-typed fields use it rather than writeString.
        dest.writeValue(priceSubType);
        dest.writeString(image);
        dest.writeString(offerPrice);
        dest.writeString(description);
        dest.writeString(status);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(offerTs);
        dest.writeString(usageType);
        dest.writeString(offerPgm);
        dest.writeValue(offerSubPgm);
        dest.writeString(purchaseInd);
        dest.writeValue(commonPromoCodes);
        dest.writeString(categoryRank);
        dest.writeValue(clipTs);
        // Example: with events null only 0x00 is written; with events holding two items, 0x01 is
        // written followed by the list's size and its two values, and the constructor rebuilds a
        // two-element ArrayList.
        if (events == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(events);
        }
        // Written after events and before name, matching the read order in the constructor.
        if (redemptions == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(redemptions);
        }
        dest.writeString(name);
        dest.writeString(offerID);
        dest.writeString(rankID);
        dest.writeString(disclaimer);
        dest.writeString(regularPrice);
        dest.writeValue(competitorPrice);
        dest.writeString(priceTitle);
        dest.writeString(limits);
        dest.writeString(categoryType);
        dest.writeValue(competitorName);
    }

    /**
     * Returns 0 because no field holds a file descriptor, so the CONTENTS_FILE_DESCRIPTOR bit is
     * not needed.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by name to rebuild instances, so it must stay public static and
     * be named CREATOR; createFromParcel hands the Parcel to the protected constructor, and
     * newArray only allocates an array whose slots are null.
     */
    public static final Creator<PersonalizedDeal> CREATOR = new Creator<PersonalizedDeal>() {
        @Override
        public PersonalizedDeal createFromParcel(Parcel in) {
            return new PersonalizedDeal(in);
        }

        @Override
        public PersonalizedDeal[] newArray(int size) {
            return new PersonalizedDeal[size];
        }
    };
}
