/*
 * Describes one weekly special offer and makes it Parcelable so it can travel between Android
 * components. Most loosely typed fields are held as Object and pass through writeValue/readValue,
 * the String fields through writeString/readString, and the three lists each follow a presence
 * byte. writeToParcel and the Parcel constructor must handle the fields in the same order, and
 * CREATOR calls that constructor to rebuild an instance.
 */
package com.dornerel.client.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * <code>WeeklySpecial</code>
 *
 * Data Model class for a weekly special
 *
 * */

public class WeeklySpecial implements Parcelable {

    /**
     * Declared as Object, like most fields here, so it accepts any value; writeValue can parcel
     * only the kinds it supports, such as String, boxed numbers, Boolean, List, Map, Parcelable or
     * Serializable, and throws a RuntimeException for anything else.
     */
    private Object priceType;
    private Object priceSubType;
    private Object image;
    private Object offerPrice;
    private Object description;
    private Object status;
    /**
     * startDate and endDate stay raw Strings with no parsing; writeString/readString carry a null
     * as null.
     */
    private String startDate;
    private String endDate;
    private Object offerTs;
    private Object usageType;
    private Object offerPgm;
    private Object offerSubPgm;
    private Object purchaseInd;
    private Object commonPromoCodes;
    private Object categoryRank;
    private Object clipTs;
    /**
     * Null and empty are kept apart: null is written as a single 0x00 byte, while an empty list is
     * written as 0x01 and a zero-size list, and it comes back as an empty ArrayList.
     */
    private List<String> events = null;
    /**
     * writeList passes each element to writeValue, so every entry must be of a kind writeValue
     * supports.
     */
    private List<Object> redemptions = null;
    /**
     * id is an Object, so callers must cast it to whatever type was stored.
     */
    private Object id;
    private String storeId;
    private String title;
    private String vertisId;
    private String itemImage;
    /**
     * price and morePrice are Strings, so this class does no arithmetic or rounding on them.
     */
    private String price;
    private String morePrice;
    private Object link;
    private String vertisDescription;
    private List<String> categories = null;
    private String startDateString;
    private String endDateString;
    private Object featureCategories;
    private Object htmldescription;

    /**
     * Reads each field in the exact order writeToParcel wrote it. Adding, removing or reordering a
     * field in only one of the two methods shifts every later read onto the wrong bytes, so values
     * land in the wrong fields or reading throws.
     */
    protected WeeklySpecial(Parcel in) {
        // readValue reads the type tag that writeValue wrote before the value and rebuilds the
        // value of that type, using the given loader for any class it must load.
        priceType = in.readValue(Object.class.getClassLoader());
        priceSubType = in.readValue(Object.class.getClassLoader());
        image = in.readValue(Object.class.getClassLoader());
        offerPrice = in.readValue(Object.class.getClassLoader());
        description = in.readValue(Object.class.getClassLoader());
        status = in.readValue(Object.class.getClassLoader());
        startDate = in.readString();
        endDate = in.readString();
        offerTs = in.readValue(Object.class.getClassLoader());
        usageType = in.readValue(Object.class.getClassLoader());
        offerPgm = in.readValue(Object.class.getClassLoader());
        offerSubPgm = in.readValue(Object.class.getClassLoader());
        purchaseInd = in.readValue(Object.class.getClassLoader());
        commonPromoCodes = in.readValue(Object.class.getClassLoader());
        categoryRank = in.readValue(Object.class.getClassLoader());
        clipTs = in.readValue(Object.class.getClassLoader());
        // Example: events = ["a", "b"] was written as 0x01 and then a two-entry list, so this
        // branch builds an ArrayList and readList appends both strings; the 0x00 written for a
        // null list takes the else branch.
        if (in.readByte() == 0x01) {
            events = new ArrayList<String>();
            // readList fills the list it is given, so the restored events is always an ArrayList,
            // whatever List type was written.
            in.readList(events, String.class.getClassLoader());
        } else {
            events = null;
        }
        // This flag byte must be read even when it is 0x00, or id would be read from the wrong
        // position.
        if (in.readByte() == 0x01) {
            redemptions = new ArrayList<Object>();
            in.readList(redemptions, Object.class.getClassLoader());
        } else {
            redemptions = null;
        }
        id = in.readValue(Object.class.getClassLoader());
        storeId = in.readString();
        title = in.readString();
        vertisId = in.readString();
        itemImage = in.readString();
        price = in.readString();
        morePrice = in.readString();
        link = in.readValue(Object.class.getClassLoader());
        vertisDescription = in.readString();
        // Third presence flag; it sits between vertisDescription and startDateString on both
        // sides.
        if (in.readByte() == 0x01) {
            categories = new ArrayList<String>();
            in.readList(categories, String.class.getClassLoader());
        } else {
            categories = null;
        }
        startDateString = in.readString();
        endDateString = in.readString();
        featureCategories = in.readValue(Object.class.getClassLoader());
        // htmldescription is last here and last in writeToParcel, so nothing follows it in the
        // parcel.
        htmldescription = in.readValue(Object.class.getClassLoader());
    }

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

    public Object getImage() {
        return image;
    }

    public void setImage(Object image) {
        this.image = image;
    }

    public Object getOfferPrice() {
        return offerPrice;
    }

    public void setOfferPrice(Object offerPrice) {
        this.offerPrice = offerPrice;
    }

    public Object getDescription() {
        return description;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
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

    public Object getOfferTs() {
        return offerTs;
    }

    public void setOfferTs(Object offerTs) {
        this.offerTs = offerTs;
    }

    public Object getUsageType() {
        return usageType;
    }

    public void setUsageType(Object usageType) {
        this.usageType = usageType;
    }

    public Object getOfferPgm() {
        return offerPgm;
    }

    public void setOfferPgm(Object offerPgm) {
        this.offerPgm = offerPgm;
    }

    public Object getOfferSubPgm() {
        return offerSubPgm;
    }

    public void setOfferSubPgm(Object offerSubPgm) {
        this.offerSubPgm = offerSubPgm;
    }

    public Object getPurchaseInd() {
        return purchaseInd;
    }

    public void setPurchaseInd(Object purchaseInd) {
        this.purchaseInd = purchaseInd;
    }

    public Object getCommonPromoCodes() {
        return commonPromoCodes;
    }

    public void setCommonPromoCodes(Object commonPromoCodes) {
        this.commonPromoCodes = commonPromoCodes;
    }

    public Object getCategoryRank() {
        return categoryRank;
    }

    public void setCategoryRank(Object categoryRank) {
        this.categoryRank = categoryRank;
    }

    public Object getClipTs() {
        return clipTs;
    }

    public void setClipTs(Object clipTs) {
        this.clipTs = clipTs;
    }

    /**
     * Returns the held list itself, which may be null, so changes the caller makes show up in the
     * next writeToParcel.
     */
    public List<String> getEvents() {
        return events;
    }

    public void setEvents(List<String> events) {
        this.events = events;
    }

    public List<Object> getRedemptions() {
        return redemptions;
    }

    public void setRedemptions(List<Object> redemptions) {
        this.redemptions = redemptions;
    }

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVertisId() {
        return vertisId;
    }

    public void setVertisId(String vertisId) {
        this.vertisId = vertisId;
    }

    public String getItemImage() {
        return itemImage;
    }

    public void setItemImage(String itemImage) {
        this.itemImage = itemImage;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMorePrice() {
        return morePrice;
    }

    public void setMorePrice(String morePrice) {
        this.morePrice = morePrice;
    }

    public Object getLink() {
        return link;
    }

    public void setLink(Object link) {
        this.link = link;
    }

    public String getVertisDescription() {
        return vertisDescription;
    }

    public void setVertisDescription(String vertisDescription) {
        this.vertisDescription = vertisDescription;
    }

    public List<String> getCategories() {
        return categories;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public String getStartDateString() {
        return startDateString;
    }

    public void setStartDateString(String startDateString) {
        this.startDateString = startDateString;
    }

    public String getEndDateString() {
        return endDateString;
    }

    public void setEndDateString(String endDateString) {
        this.endDateString = endDateString;
    }

    public Object getFeatureCategories() {
        return featureCategories;
    }

    public void setFeatureCategories(Object featureCategories) {
        this.featureCategories = featureCategories;
    }

    public Object getHtmldescription() {
        return htmldescription;
    }

    public void setHtmldescription(Object htmldescription) {
        this.htmldescription = htmldescription;
    }

    /**
     * 0 means the parcelled contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(priceType);
        dest.writeValue(priceSubType);
        dest.writeValue(image);
        dest.writeValue(offerPrice);
        dest.writeValue(description);
        dest.writeValue(status);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeValue(offerTs);
        dest.writeValue(usageType);
        dest.writeValue(offerPgm);
        dest.writeValue(offerSubPgm);
        dest.writeValue(purchaseInd);
        dest.writeValue(commonPromoCodes);
        dest.writeValue(categoryRank);
        dest.writeValue(clipTs);
        // readList fills a list the reader supplies and cannot return null, so this byte is the
        // only way the reader can restore a null events.
        if (events == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            // writeList records the size and then sends each element through writeValue, so an
            // element of an unsupported type makes this throw.
            dest.writeList(events);
        }
        if (redemptions == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(redemptions);
        }
        dest.writeValue(id);
        dest.writeString(storeId);
        dest.writeString(title);
        dest.writeString(vertisId);
        dest.writeString(itemImage);
        dest.writeString(price);
        dest.writeString(morePrice);
        dest.writeValue(link);
        dest.writeString(vertisDescription);
        if (categories == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(categories);
        }
        dest.writeString(startDateString);
        dest.writeString(endDateString);
        dest.writeValue(featureCategories);
        dest.writeValue(htmldescription);
    }

    /**
     * Android finds this public static field by name when unparcelling, so it is used even though
     * nothing in this code refers to it.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<WeeklySpecial> CREATOR = new Parcelable.Creator<WeeklySpecial>() {
        @Override
        public WeeklySpecial createFromParcel(Parcel in) {
            return new WeeklySpecial(in);
        }

        @Override
        public WeeklySpecial[] newArray(int size) {
            return new WeeklySpecial[size];
        }
    };
}
