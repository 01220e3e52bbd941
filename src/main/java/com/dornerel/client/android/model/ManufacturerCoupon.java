/*
 * Describes one manufacturer coupon and lets it cross Android component boundaries as a Parcel.
 * The protected constructor, reached through CREATOR, reads fields back in exactly the order
 * writeToParcel writes them, so the two methods form one wire format that must be edited together.
 * Each list is preceded by a one-byte flag so that a null list survives the round trip as null.
 * The getters and setters hold values as given, with no parsing of the date, rank or price
 * strings.
 */
package com.dornerel.client.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * No public constructor exists; a new instance comes from CREATOR or a subclass, and the setters
 * then overwrite fields in place.
 */
public class ManufacturerCoupon implements Parcelable {

    /**
     * Object fields go through Parcel.writeValue and readValue, which handle only types Parcel
     * knows, such as strings, boxed numbers, maps and lists; any other runtime type makes
     * writeToParcel throw.
     */
    private Object priceType;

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

    private String offerSubPgm;

    private String purchaseInd;

    private Object commonPromoCodes;

    private String categoryRank;

    private Object clipTs;

    /**
     * Unlike in GrOffer, events here holds Strings and is read back with the String class loader.
     */
    private List<String> events = null;

    private List<Object> redemptions = null;

    private String couponID;

    private String brand;

    private String generalDisclaimer;

    private String category;

    private String vndrBannerCd;

    private String purchaseRank;

    private String arrivalRank;

    private String expiryRank;

    protected ManufacturerCoupon(Parcel in) {
        // readValue reads the type tag that writeValue put first, so a null priceType comes back
        // as null and a String as a String.
        priceType = in.readValue(Object.class.getClassLoader());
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
        offerSubPgm = in.readString();
        purchaseInd = in.readString();
        commonPromoCodes = in.readValue(Object.class.getClassLoader());
        categoryRank = in.readString();
        clipTs = in.readValue(Object.class.getClassLoader());
        // Flag byte 0x01 means writeToParcel saw a non-null list; an empty list still gets 0x01
        // and comes back as an empty ArrayList, while a null list gets 0x00 and nothing more is
        // read for it.
        if (in.readByte() == 0x01) {
            events = new ArrayList<>();
            // readList appends into the fresh list; the loader is what Parcel uses to resolve
            // element classes, and plain strings do not need it.
            in.readList(events, String.class.getClassLoader());
        } else {
            events = null;
        }
        if (in.readByte() == 0x01) {
            redemptions = new ArrayList<>();
            // Elements were written with writeValue, so each is rebuilt from its own type tag, and
            // the same marshalling limits as the Object fields apply.
            in.readList(redemptions, Object.class.getClassLoader());
        } else {
            redemptions = null;
        }
        // After both lists, the remaining eight strings follow in declaration order.
        couponID = in.readString();
        brand = in.readString();
        generalDisclaimer = in.readString();
        category = in.readString();
        vndrBannerCd = in.readString();
        purchaseRank = in.readString();
        arrivalRank = in.readString();
        expiryRank = in.readString();
    }

    /**
     * Parcel looks up this public static field when it rebuilds a ManufacturerCoupon, for example
     * as an element of the list in ManufacturingCouponsResponse; newArray only sizes the array and
     * leaves every slot null.
     */
    public static final Creator<ManufacturerCoupon> CREATOR = new Creator<ManufacturerCoupon>() {
        @Override
        public ManufacturerCoupon createFromParcel(Parcel in) {
            return new ManufacturerCoupon(in);
        }

        @Override
        public ManufacturerCoupon[] newArray(int size) {
            return new ManufacturerCoupon[size];
        }
    };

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

    public String getOfferSubPgm() {
        return offerSubPgm;
    }

    public void setOfferSubPgm(String offerSubPgm) {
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
     * Returns the live list, not a copy, so edits through it are written by the next
     * writeToParcel.
     */
    public List<String> getEvents() {
        return events;
    }

    /**
     * Keeps the given reference; null is allowed and is encoded as the 0x00 flag.
     */
    public void setEvents(List<String> events) {
        this.events = events;
    }

    public List<Object> getRedemptions() {
        return redemptions;
    }

    public void setRedemptions(List<Object> redemptions) {
        this.redemptions = redemptions;
    }

    public String getCouponID() {
        return couponID;
    }

    public void setCouponID(String couponID) {
        this.couponID = couponID;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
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

    public String getVndrBannerCd() {
        return vndrBannerCd;
    }

    public void setVndrBannerCd(String vndrBannerCd) {
        this.vndrBannerCd = vndrBannerCd;
    }

    public String getPurchaseRank() {
        return purchaseRank;
    }

    public void setPurchaseRank(String purchaseRank) {
        this.purchaseRank = purchaseRank;
    }

    public String getArrivalRank() {
        return arrivalRank;
    }

    public void setArrivalRank(String arrivalRank) {
        this.arrivalRank = arrivalRank;
    }

    public String getExpiryRank() {
        return expiryRank;
    }

    public void setExpiryRank(String expiryRank) {
        this.expiryRank = expiryRank;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue prefixes each Object field with a type tag that the constructor's readValue
        // relies on, so it cannot be swapped for writeString without changing the reader too.
        dest.writeValue(priceType);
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
        dest.writeString(offerSubPgm);
        dest.writeString(purchaseInd);
        dest.writeValue(commonPromoCodes);
        dest.writeString(categoryRank);
        dest.writeValue(clipTs);
        // Worked case: events = ["a"] writes 0x01 and then the list, while events = null writes
        // only 0x00, and the reader then moves straight on to the redemptions flag.
        if (events == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(events);
        }
        if (redemptions == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(redemptions);
        }
        // A null String here is written by writeString and read back as null by readString, so
        // these optional values need no flag byte.
        dest.writeString(couponID);
        dest.writeString(brand);
        dest.writeString(generalDisclaimer);
        dest.writeString(category);
        dest.writeString(vndrBannerCd);
        dest.writeString(purchaseRank);
        dest.writeString(arrivalRank);
        dest.writeString(expiryRank);
    }

    /**
     * Returning 0 declares that no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
