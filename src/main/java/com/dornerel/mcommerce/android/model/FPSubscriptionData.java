/*
 * Holds subscription state that Gson writes straight into private fields through their
 * @SerializedName keys; there are no setters and no explicit constructor, so callers only read it
 * through getters. The two nested enums turn the service's status and plan strings into constants,
 * and CampaignRules carries the nested campaignRules object. Nothing here computes or checks
 * values: dates, fees, pricing and savings stay as the raw strings the service sent.
 */
package com.dornerel.mcommerce.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The user's delivery subscription ("FreshPass") as the subscription service reports it: plan
 * code and type, status, fees, renewal/expiry dates, a pending plan change and the savings so far.
 * Dates use the service's "yyyy-MM-dd'T'HH:mm:ss" form.
 */
public class FPSubscriptionData implements Serializable {

    /** Subscription states; {@code optStatus} is the service's value, {@code subscriptionStatus} the display text. */
    public enum SubscriptionStatusTypes {
        @SerializedName("ACTIVE") ACTIVE("ACTIVE", "Active"),
        @SerializedName("TRIAL") TRIAL("TRIAL", "Trial"),
        @SerializedName("PENDING_ACTIVATION") PENDING_ACTIVATION("PENDING_ACTIVATION", "Pending activation"),
        @SerializedName("PENDING_CANCELLATION") PENDING_CANCELLATION("PENDING_CANCELLATION", "Pending cancellation"),
        @SerializedName("SUSPENDED") SUSPENDED("SUSPENDED", "Suspended"),
        @SerializedName("CANCELLED") CANCELLED("CANCELLED", "Cancelled");

        /**
         * The display text differs from the wire value only in casing and spacing, e.g.
         * PENDING_CANCELLATION gives "Pending cancellation".
         */
        private final String optStatus;
        private final String subscriptionStatus;

        SubscriptionStatusTypes(String optStatus, String subscriptionStatus) {
            this.optStatus = optStatus;
            this.subscriptionStatus = subscriptionStatus;
        }

        public String getOptStatus() {
            return optStatus;
        }

        public String getSubscriptionStatus() {
            return subscriptionStatus;
        }
    }

    /** Plan types; {@code type} is the service's value. */
    public enum SubscriptionType {
        @SerializedName("ANNUAL") ANNUAL_PLAN("ANNUAL"),
        @SerializedName("MONTHLY") MONTHLY_PLAN("MONTHLY");

        private final String type;

        SubscriptionType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    /** Campaign rules of the plan. */
    public static class CampaignRules implements Serializable {
        /**
         * Boxed Boolean that stays null when the rules omit the flag, so callers must handle null
         * as well as true and false.
         */
        @SerializedName("disableChangePlan")
        private Boolean disableChangePlan;

        public Boolean getDisableChangePlan() {
            return disableChangePlan;
        }
    }

    /**
     * status and subscriptionStatus come from separate keys and are filled independently; either
     * is null when its key is missing.
     */
    @SerializedName("status")
    private SubscriptionStatusTypes status;
    @SerializedName("subscriptionStatus")
    private SubscriptionStatusTypes subscriptionStatus;
    @SerializedName("subscriptionType")
    private SubscriptionType subscriptionType;
    @SerializedName("pendingSubscriptionType")
    private SubscriptionType pendingSubscriptionType;
    /**
     * Kept boxed so a missing key stays null here; isPlanChangeAvailable() folds that null into
     * false.
     */
    @SerializedName("isPlanChangeAvailable")
    private Boolean isPlanChangeAvailable;
    /**
     * Primitive booleans: when their key is absent they keep Java's default false.
     */
    @SerializedName("isSheerVerified")
    private boolean sheerVerified;
    @SerializedName("isPromoExpired")
    private boolean promoExpired;
    @SerializedName("campaignRules")
    private CampaignRules campaignRules;
    @SerializedName("subscriptionCode")
    private String subscriptionCode;
    @SerializedName("reasonCode")
    private String reasonCode;
    /**
     * The key text must match the service's JSON character for character; changing it would leave
     * the expiry date null.
     */
    @SerializedName("curentPlanExpiryDate")
    private String curentPlanExpiryDate;
    @SerializedName("fee")
    private String fee;
    @SerializedName("pendingSubsCode")
    private String pendingSubsCode;
    @SerializedName("renewalDate")
    private String renewalDate;
    @SerializedName("pendingFee")
    private String pendingFee;
    @SerializedName("pricingDetail")
    private String pricingDetail;
    @SerializedName("pendingPricingDetail")
    private String pendingPricingDetail;
    @SerializedName("discountType")
    private String discountType;
    @SerializedName("discountEndDate")
    private String discountEndDate;
    @SerializedName("promoInfo")
    private String promoInfo;
    @SerializedName("lifeSavings")
    private String lifeSavings;
    @SerializedName("timeSavings")
    private String timeSavings;

    public SubscriptionStatusTypes getStatus() {
        return status;
    }

    public SubscriptionStatusTypes getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public SubscriptionType getSubscriptionType() {
        return subscriptionType;
    }

    public SubscriptionType getPendingSubscriptionType() {
        return pendingSubscriptionType;
    }

    /**
     * Boolean.TRUE.equals returns false for both null and FALSE, so a missing key reads as no
     * change available and no unboxing NullPointerException can happen.
     */
    public boolean isPlanChangeAvailable() {
        return Boolean.TRUE.equals(isPlanChangeAvailable);
    }

    public boolean isSheerVerified() {
        return sheerVerified;
    }

    public boolean isPromoExpired() {
        return promoExpired;
    }

    /**
     * Returns null when the answer has no campaignRules object.
     */
    public CampaignRules getCampaignRules() {
        return campaignRules;
    }

    public String getSubscriptionCode() {
        return subscriptionCode;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public String getCurentPlanExpiryDate() {
        return curentPlanExpiryDate;
    }

    public String getFee() {
        return fee;
    }

    public String getPendingSubsCode() {
        return pendingSubsCode;
    }

    public String getRenewalDate() {
        return renewalDate;
    }

    public String getPendingFee() {
        return pendingFee;
    }

    public String getPricingDetail() {
        return pricingDetail;
    }

    public String getPendingPricingDetail() {
        return pendingPricingDetail;
    }

    public String getDiscountType() {
        return discountType;
    }

    public String getDiscountEndDate() {
        return discountEndDate;
    }

    public String getPromoInfo() {
        return promoInfo;
    }

    public String getLifeSavings() {
        return lifeSavings;
    }

    public String getTimeSavings() {
        return timeSavings;
    }
}
