package com.dornerel.mcommerce.android.util;

import java.util.UUID;

/**
 * Settings of the search-suggestion and product-search (BloomReach) services of a server
 * environment ({@link ServerEnv#getBloomReachEnv()}): base URLs on the environment's host, the
 * account and domain, and the visitor cookie sent with each request.
 */
public class BloomReachEnv {

    private final String host;
    private final String banner;

    public BloomReachEnv(String host, String banner) {
        this.host = host;
        this.banner = banner;
    }

    public String getAccountId() {
        return "6000";
    }

    public String getBannerUrl() {
        return host + "/bloomreach";
    }

    /** Visitor cookie: stable for one host, so the service sees one visitor per install. */
    public String getCookie() {
        return "uid=" + UUID.nameUUIDFromBytes(host.getBytes()).toString();
    }

    /** The visitor cookie in the form the suggest service takes it. */
    public String getCookie2() {
        return getCookie();
    }

    public String getDomainKey() {
        return banner;
    }

    public String getPersonalizedSubscriptionKey() {
        return "bloomReachEnv-personalizedSubscriptionKey";
    }

    /** A new id for each request. */
    public String getRequestId() {
        return UUID.randomUUID().toString();
    }

    public String getSellerCarouselBase() {
        return host + "/bloomreach";
    }

    public String getSubscriptionKey() {
        return "bloomReachEnv-subscriptionKey";
    }

    public String getSuggestBase() {
        return host + "/bloomreach/suggest";
    }

    /** The suggest service of the enhanced auto-complete (suggestions limited by their filters). */
    public String getSuggestBaseEnhanced() {
        return host + "/bloomreach/suggest/enhanced";
    }

    public String getSuggestBaseV2Url() {
        return host + "/bloomreach/suggest/v2";
    }
}
