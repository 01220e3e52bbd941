/*
 * Holds one offer's fields and derives a few flags from them: isClipped, isFlippWS and isCMSOffer
 * compare a field with a fixed code, and getDateRange joins the two date texts. As a Parcelable,
 * writeToParcel and the Parcel constructor must move the same fields in the same order, since a
 * Parcel carries values without names. blendOfferDetails fills only this object's empty fields
 * from another OfferObject and keeps every value already set. The upcList field starts as an empty
 * list, and both the Parcel constructor and getUpcList turn a null into an empty list.
 */
package com.dornerel.mcommerce.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One offer (coupon/deal) as the offer screens, the cart and the product cards show it. Read from the
 * offers JSON by Gson (field names are the JSON keys) and passed between screens as a Parcelable.
 */
public class OfferObject implements Parcelable {
    /** Status of an offer the user has clipped. */
    public static final String STATUS_CLIPPED = "C";
    /**
     * All string fields from id through flyerTypeForAnalytics go through the Parcel in this
     * declaration order. A new field must be written in writeToParcel and read in the Parcel
     * constructor at the same position. The later fields follow in the order the Parcel code
     * shows: the double, the eight boolean bytes, the two lists, then fromProductTitle.
     */
    private String id;
    private String title;
    private String desc;
    private String image;
    private String status;
    private String startDate;
    private String endDate;
    private String usageType;
    private String type;
    private String couponType;
    private String disclaimer;
    private String ts;
    private String purchaseInd;
    private String categoryRank;
    /**
     * Prices, progressVal and targetVal are kept as text exactly as received, and nothing in this
     * class parses them as numbers.
     */
    private String price;
    private String priceType;
    private String bogoMin;
    private String bogoMax;
    private String vndrBannerCd;
    private String offerPgm;
    private String offerSubPgm;
    private String ecomDescription;
    private String forUDescription;
    private String progressVal;
    private String targetVal;
    private String ofrPgmTyp;
    private String ofrProtoTyp;
    private String qualificationBehavior;
    private String bonusPathStatus;
    private String units;
    private String programSubtype;
    private String regularPrice;
    private String promoText;
    private String cmsBogoEndDate;
    private String productUpc;
    private String analyticsCarouselTitle;
    private String aemZoneAnalytics;
    private String apptentiveEvent;
    private String productImageUrl;
    private String productId;
    private String analyticsNavValue;
    private String dateAnalytics;
    private String flyerTypeForAnalytics;
    /** Title of the product whose UPC this offer was looked up for (set by OfferRepository). */
    private String fromProductTitle;
    /**
     * A value of 0.0 here counts as "not set" in blendOfferDetails, so a real zero progress is
     * replaced by the other offer's value.
     */
    private double progressPercentage;
    private boolean applied;
    private boolean clippable;
    private boolean challengeAchieved;
    private boolean deleted;
    private boolean freshPassBonusPath;
    private boolean healthCoupon;
    private boolean fromCouponOfAEMDealCarousel;
    private boolean cmsBogo;
    private List<String> imageList;
    /**
     * Starts empty, so an offer made with the no-argument constructor never has a null UPC list.
     * setUpcList(null) can still store null, and getUpcList repairs that the next time it is read.
     */
    private List<String> upcList = new ArrayList<>();

    /**
     * Leaves every field at its default except upcList, which gets its empty-list initializer.
     */
    public OfferObject() {
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them. If one read is out of place,
     * every later field gets the wrong value or the read fails on a type mismatch. CREATOR is the
     * caller.
     */
    protected OfferObject(Parcel in) {
        id = in.readString();
        title = in.readString();
        desc = in.readString();
        image = in.readString();
        status = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        usageType = in.readString();
        type = in.readString();
        couponType = in.readString();
        disclaimer = in.readString();
        ts = in.readString();
        purchaseInd = in.readString();
        categoryRank = in.readString();
        price = in.readString();
        priceType = in.readString();
        bogoMin = in.readString();
        bogoMax = in.readString();
        vndrBannerCd = in.readString();
        offerPgm = in.readString();
        offerSubPgm = in.readString();
        ecomDescription = in.readString();
        forUDescription = in.readString();
        progressVal = in.readString();
        targetVal = in.readString();
        ofrPgmTyp = in.readString();
        ofrProtoTyp = in.readString();
        qualificationBehavior = in.readString();
        bonusPathStatus = in.readString();
        units = in.readString();
        programSubtype = in.readString();
        regularPrice = in.readString();
        promoText = in.readString();
        cmsBogoEndDate = in.readString();
        productUpc = in.readString();
        analyticsCarouselTitle = in.readString();
        aemZoneAnalytics = in.readString();
        apptentiveEvent = in.readString();
        productImageUrl = in.readString();
        productId = in.readString();
        analyticsNavValue = in.readString();
        dateAnalytics = in.readString();
        flyerTypeForAnalytics = in.readString();
        // After the 43 strings come one double and then one byte for each of the eight booleans,
        // matching the writes.
        progressPercentage = in.readDouble();
        // Any nonzero byte reads as true, which matches the 1 or 0 that writeToParcel writes.
        applied = in.readByte() != 0;
        clippable = in.readByte() != 0;
        challengeAchieved = in.readByte() != 0;
        deleted = in.readByte() != 0;
        freshPassBonusPath = in.readByte() != 0;
        healthCoupon = in.readByte() != 0;
        fromCouponOfAEMDealCarousel = in.readByte() != 0;
        cmsBogo = in.readByte() != 0;
        // createStringArrayList returns null when a null list was written. imageList keeps that
        // null, but upcList is replaced by an empty list to keep it non-null.
        imageList = in.createStringArrayList();
        List<String> upcs = in.createStringArrayList();
        upcList = upcs != null ? upcs : new ArrayList<>();
        // fromProductTitle is read last, after both lists, because that is where writeToParcel
        // puts it.
        fromProductTitle = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the same order the Parcel constructor reads, and flags is not used. Any field
        // added to one method must go at the same position in the other, or the read gets shifted
        // values.
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeString(image);
        dest.writeString(status);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(usageType);
        dest.writeString(type);
        dest.writeString(couponType);
        dest.writeString(disclaimer);
        dest.writeString(ts);
        dest.writeString(purchaseInd);
        dest.writeString(categoryRank);
        dest.writeString(price);
        dest.writeString(priceType);
        dest.writeString(bogoMin);
        dest.writeString(bogoMax);
        dest.writeString(vndrBannerCd);
        dest.writeString(offerPgm);
        dest.writeString(offerSubPgm);
        dest.writeString(ecomDescription);
        dest.writeString(forUDescription);
        dest.writeString(progressVal);
        dest.writeString(targetVal);
        dest.writeString(ofrPgmTyp);
        dest.writeString(ofrProtoTyp);
        dest.writeString(qualificationBehavior);
        dest.writeString(bonusPathStatus);
        dest.writeString(units);
        dest.writeString(programSubtype);
        dest.writeString(regularPrice);
        dest.writeString(promoText);
        dest.writeString(cmsBogoEndDate);
        dest.writeString(productUpc);
        dest.writeString(analyticsCarouselTitle);
        dest.writeString(aemZoneAnalytics);
        dest.writeString(apptentiveEvent);
        dest.writeString(productImageUrl);
        dest.writeString(productId);
        dest.writeString(analyticsNavValue);
        dest.writeString(dateAnalytics);
        dest.writeString(flyerTypeForAnalytics);
        dest.writeDouble(progressPercentage);
        // Each boolean is written as one byte, 1 for true and 0 for false, and the constructor
        // reads it back with != 0.
        dest.writeByte((byte) (applied ? 1 : 0));
        dest.writeByte((byte) (clippable ? 1 : 0));
        dest.writeByte((byte) (challengeAchieved ? 1 : 0));
        dest.writeByte((byte) (deleted ? 1 : 0));
        dest.writeByte((byte) (freshPassBonusPath ? 1 : 0));
        dest.writeByte((byte) (healthCoupon ? 1 : 0));
        dest.writeByte((byte) (fromCouponOfAEMDealCarousel ? 1 : 0));
        dest.writeByte((byte) (cmsBogo ? 1 : 0));
        // writeStringList accepts a null list. For upcList that null comes back as an empty list,
        // while imageList stays null.
        dest.writeStringList(imageList);
        dest.writeStringList(upcList);
        dest.writeString(fromProductTitle);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the Parcel contents hold no file descriptors.
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild an OfferObject from a Parcel.
     * newArray gives the typed array that is used when offers are unparcelled as an array.
     */
    public static final Creator<OfferObject> CREATOR = new Creator<OfferObject>() {
        @Override
        public OfferObject createFromParcel(Parcel in) {
            return new OfferObject(in);
        }

        @Override
        public OfferObject[] newArray(int size) {
            return new OfferObject[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

    public String getUsageType() {
        return usageType;
    }

    public void setUsageType(String usageType) {
        this.usageType = usageType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public String getPurchaseInd() {
        return purchaseInd;
    }

    public void setPurchaseInd(String purchaseInd) {
        this.purchaseInd = purchaseInd;
    }

    public String getCategoryRank() {
        return categoryRank;
    }

    public void setCategoryRank(String categoryRank) {
        this.categoryRank = categoryRank;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getBogoMin() {
        return bogoMin;
    }

    public void setBogoMin(String bogoMin) {
        this.bogoMin = bogoMin;
    }

    public String getBogoMax() {
        return bogoMax;
    }

    public void setBogoMax(String bogoMax) {
        this.bogoMax = bogoMax;
    }

    public String getVndrBannerCd() {
        return vndrBannerCd;
    }

    public void setVndrBannerCd(String vndrBannerCd) {
        this.vndrBannerCd = vndrBannerCd;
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

    public String getEcomDescription() {
        return ecomDescription;
    }

    public void setEcomDescription(String ecomDescription) {
        this.ecomDescription = ecomDescription;
    }

    public String getForUDescription() {
        return forUDescription;
    }

    public void setForUDescription(String forUDescription) {
        this.forUDescription = forUDescription;
    }

    public String getProgressVal() {
        return progressVal;
    }

    public void setProgressVal(String progressVal) {
        this.progressVal = progressVal;
    }

    public String getTargetVal() {
        return targetVal;
    }

    public void setTargetVal(String targetVal) {
        this.targetVal = targetVal;
    }

    public String getOfrPgmTyp() {
        return ofrPgmTyp;
    }

    public void setOfrPgmTyp(String ofrPgmTyp) {
        this.ofrPgmTyp = ofrPgmTyp;
    }

    public String getOfrProtoTyp() {
        return ofrProtoTyp;
    }

    public void setOfrProtoTyp(String ofrProtoTyp) {
        this.ofrProtoTyp = ofrProtoTyp;
    }

    public String getQualificationBehavior() {
        return qualificationBehavior;
    }

    public void setQualificationBehavior(String qualificationBehavior) {
        this.qualificationBehavior = qualificationBehavior;
    }

    public String getBonusPathStatus() {
        return bonusPathStatus;
    }

    public void setBonusPathStatus(String bonusPathStatus) {
        this.bonusPathStatus = bonusPathStatus;
    }

    public String getUnits() {
        return units;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public String getProgramSubtype() {
        return programSubtype;
    }

    public void setProgramSubtype(String programSubtype) {
        this.programSubtype = programSubtype;
    }

    public String getRegularPrice() {
        return regularPrice;
    }

    public void setRegularPrice(String regularPrice) {
        this.regularPrice = regularPrice;
    }

    public String getPromoText() {
        return promoText;
    }

    public void setPromoText(String promoText) {
        this.promoText = promoText;
    }

    public String getCmsBogoEndDate() {
        return cmsBogoEndDate;
    }

    public void setCmsBogoEndDate(String cmsBogoEndDate) {
        this.cmsBogoEndDate = cmsBogoEndDate;
    }

    public String getProductUpc() {
        return productUpc;
    }

    public void setProductUpc(String productUpc) {
        this.productUpc = productUpc;
    }

    public String getAnalyticsCarouselTitle() {
        return analyticsCarouselTitle;
    }

    public void setAnalyticsCarouselTitle(String analyticsCarouselTitle) {
        this.analyticsCarouselTitle = analyticsCarouselTitle;
    }

    public String getAemZoneAnalytics() {
        return aemZoneAnalytics;
    }

    public void setAemZoneAnalytics(String aemZoneAnalytics) {
        this.aemZoneAnalytics = aemZoneAnalytics;
    }

    public String getApptentiveEvent() {
        return apptentiveEvent;
    }

    public void setApptentiveEvent(String apptentiveEvent) {
        this.apptentiveEvent = apptentiveEvent;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public void setProductImageUrl(String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }

    public String getProductId() {
        return productId;
    }

    /** The offer's product (its BPN id); the same value as {@link #getProductId()}. */
    public String getBpnId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getAnalyticsNavValue() {
        return analyticsNavValue;
    }

    public void setAnalyticsNavValue(String analyticsNavValue) {
        this.analyticsNavValue = analyticsNavValue;
    }

    public String getDateAnalytics() {
        return dateAnalytics;
    }

    public void setDateAnalytics(String dateAnalytics) {
        this.dateAnalytics = dateAnalytics;
    }

    public String getFlyerTypeForAnalytics() {
        return flyerTypeForAnalytics;
    }

    public void setFlyerTypeForAnalytics(String flyerTypeForAnalytics) {
        this.flyerTypeForAnalytics = flyerTypeForAnalytics;
    }

    public String getFromProductTitle() {
        return fromProductTitle;
    }

    public void setFromProductTitle(String fromProductTitle) {
        this.fromProductTitle = fromProductTitle;
    }

    public double getProgressPercentage() {
        return progressPercentage;
    }

    public void setProgressPercentage(double progressPercentage) {
        this.progressPercentage = progressPercentage;
    }

    public boolean isApplied() {
        return applied;
    }

    public void setApplied(boolean applied) {
        this.applied = applied;
    }

    public boolean isClippable() {
        return clippable;
    }

    public void setClippable(boolean clippable) {
        this.clippable = clippable;
    }

    public boolean isChallengeAchieved() {
        return challengeAchieved;
    }

    public void setChallengeAchieved(boolean challengeAchieved) {
        this.challengeAchieved = challengeAchieved;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public boolean isFreshPassBonusPath() {
        return freshPassBonusPath;
    }

    public void setFreshPassBonusPath(boolean freshPassBonusPath) {
        this.freshPassBonusPath = freshPassBonusPath;
    }

    public boolean isHealthCoupon() {
        return healthCoupon;
    }

    public void setHealthCoupon(boolean healthCoupon) {
        this.healthCoupon = healthCoupon;
    }

    public boolean isFromCouponOfAEMDealCarousel() {
        return fromCouponOfAEMDealCarousel;
    }

    public void setFromCouponOfAEMDealCarousel(boolean fromCouponOfAEMDealCarousel) {
        this.fromCouponOfAEMDealCarousel = fromCouponOfAEMDealCarousel;
    }

    /**
     * Returns the same field as isApplied, and getClippable below does the same for clippable, so
     * either accessor name gives the same value.
     */
    public boolean getApplied() {
        return applied;
    }

    public boolean getClippable() {
        return clippable;
    }

    /**
     * This flag is stored on its own and is set separately from isCMSOffer, which is worked out
     * from ofrProtoTyp.
     */
    public boolean isCMSBogo() {
        return cmsBogo;
    }

    public void setCMSBogo(boolean cmsBogo) {
        this.cmsBogo = cmsBogo;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    /** UPCs the offer applies to; never null. */
    public List<String> getUpcList() {
        // Swaps a null for a new empty list and stores it, so a later call returns that same list.
        // The live list is returned, not a copy, so a caller that adds to it changes this offer.
        if (upcList == null) upcList = new ArrayList<>();
        return upcList;
    }

    public void setUpcList(List<String> upcList) {
        this.upcList = upcList;
    }

    /** An offer is clipped once its status is "C". */
    public boolean isClipped() {
        // Calling equalsIgnoreCase on the constant makes a null status give false instead of
        // throwing. Both "C" and "c" count as clipped.
        return STATUS_CLIPPED.equalsIgnoreCase(status);
    }

    /** Weekly-ad (flyer) offers carry the coupon type "WS". */
    public boolean isFlippWS() {
        // Matching ignores case, so "ws" also counts as a weekly-ad offer, and a null couponType
        // gives false.
        return "WS".equalsIgnoreCase(couponType);
    }

    /** Offers built from the content system have the proto type "CMS". */
    public boolean isCMSOffer() {
        // Unlike the two checks above, this comparison is case-sensitive: "cms" or a null
        // ofrProtoTyp gives false.
        return "CMS".equals(ofrProtoTyp);
    }

    /** "startDate - endDate", or whichever of the two is known; null when neither is. */
    public String getDateRange() {
        // An empty string counts as unknown, the same as null. For example, start "Mon" with end
        // "Sun" gives "Mon - Sun", and start "Mon" with an empty end gives just "Mon".
        boolean hasStart = startDate != null && !startDate.isEmpty();
        boolean hasEnd = endDate != null && !endDate.isEmpty();
        if (hasStart && hasEnd) return startDate + " - " + endDate;
        if (hasEnd) return endDate;
        if (hasStart) return startDate;
        return null;
    }

    /**
     * Fills the fields this offer lacks from another copy of the same offer (e.g. the stored one),
     * keeping every value already set here.
     */
    public void blendOfferDetails(OfferObject other) {
        // With a null source, the offer is left unchanged.
        if (other == null) return;
        // A field is filled only when it is null, so an empty string counts as set and is kept.
        // For example, a title of "" here stays "" even when the other offer has "Save".
        if (id == null) id = other.id;
        if (title == null) title = other.title;
        if (desc == null) desc = other.desc;
        if (image == null) image = other.image;
        if (status == null) status = other.status;
        if (startDate == null) startDate = other.startDate;
        if (endDate == null) endDate = other.endDate;
        if (usageType == null) usageType = other.usageType;
        if (type == null) type = other.type;
        if (couponType == null) couponType = other.couponType;
        if (disclaimer == null) disclaimer = other.disclaimer;
        if (ts == null) ts = other.ts;
        if (purchaseInd == null) purchaseInd = other.purchaseInd;
        if (categoryRank == null) categoryRank = other.categoryRank;
        if (price == null) price = other.price;
        if (priceType == null) priceType = other.priceType;
        if (bogoMin == null) bogoMin = other.bogoMin;
        if (bogoMax == null) bogoMax = other.bogoMax;
        if (vndrBannerCd == null) vndrBannerCd = other.vndrBannerCd;
        if (offerPgm == null) offerPgm = other.offerPgm;
        if (offerSubPgm == null) offerSubPgm = other.offerSubPgm;
        if (ecomDescription == null) ecomDescription = other.ecomDescription;
        if (forUDescription == null) forUDescription = other.forUDescription;
        if (progressVal == null) progressVal = other.progressVal;
        if (targetVal == null) targetVal = other.targetVal;
        if (ofrPgmTyp == null) ofrPgmTyp = other.ofrPgmTyp;
        if (ofrProtoTyp == null) ofrProtoTyp = other.ofrProtoTyp;
        if (qualificationBehavior == null) qualificationBehavior = other.qualificationBehavior;
        if (bonusPathStatus == null) bonusPathStatus = other.bonusPathStatus;
        if (units == null) units = other.units;
        if (programSubtype == null) programSubtype = other.programSubtype;
        if (regularPrice == null) regularPrice = other.regularPrice;
        if (promoText == null) promoText = other.promoText;
        if (cmsBogoEndDate == null) cmsBogoEndDate = other.cmsBogoEndDate;
        if (productUpc == null) productUpc = other.productUpc;
        if (analyticsCarouselTitle == null) analyticsCarouselTitle = other.analyticsCarouselTitle;
        if (aemZoneAnalytics == null) aemZoneAnalytics = other.aemZoneAnalytics;
        if (apptentiveEvent == null) apptentiveEvent = other.apptentiveEvent;
        if (productImageUrl == null) productImageUrl = other.productImageUrl;
        if (productId == null) productId = other.productId;
        if (analyticsNavValue == null) analyticsNavValue = other.analyticsNavValue;
        if (dateAnalytics == null) dateAnalytics = other.dateAnalytics;
        if (flyerTypeForAnalytics == null) flyerTypeForAnalytics = other.flyerTypeForAnalytics;
        // 0.0 counts as missing, so an offer whose progress is really zero takes the other offer's
        // percentage, such as 40.0.
        if (progressPercentage == 0.0) progressPercentage = other.progressPercentage;
        // An empty image list also counts as missing. The other offer's list object is assigned
        // directly, so afterwards both offers share the same list.
        if (imageList == null || imageList.isEmpty()) imageList = other.imageList;
        // getUpcList first makes sure this offer's list is not null. The other offer's UPCs are
        // copied into a new list, so later changes to one offer's UPCs don't reach the other.
        if (getUpcList().isEmpty() && other.upcList != null) upcList = new ArrayList<>(other.upcList);
        // These three flags merge with OR, so true on either side makes them true here. The other
        // booleans, such as applied, deleted and challengeAchieved, keep this object's value, and
        // so does fromProductTitle.
        cmsBogo = cmsBogo || other.cmsBogo;
        healthCoupon = healthCoupon || other.healthCoupon;
        clippable = clippable || other.clippable;
    }
}
