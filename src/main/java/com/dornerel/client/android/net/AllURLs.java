package com.dornerel.client.android.net;

import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dornerel.client.android.libnet.NetworkConnection;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;

/**
 * Every service URL of the client. All of them are built on one server address, serverHost
 * (scheme, host and port, e.g. "http://127.0.0.1:8080"), which setServerHost changes.
 *
 * setUrlPrefix picks the environment by build type (1 QA1, 2 DEV, 3 PROD, 4 QA2, 5 QA3, 7 QA2
 * on the list service, 9 QI), stores it in BUILD_TYPE and rebuilds the URL fields. Every
 * environment is served by the same server address; the build type still decides the
 * environment-specific choices (change-password path, vaccine content environment) and what
 * callers read from BUILD_TYPE.
 *
 * Templates hold "%@" placeholders that callers fill in order with replaceFirst; the getter
 * comments list them.
 */
public class AllURLs {

    private static final String DEFAULT_SERVER_HOST = "http://127.0.0.1:8080";

    /**
     * Scheme, host and port of the back end, without a trailing slash.
     */
    private static String serverHost = DEFAULT_SERVER_HOST;

    /**
     * Current build type; PROD (3) until setUrlPrefix chooses another.
     */
    public static int BUILD_TYPE = 3;

    // Set by the application from its resources: "?" + brand / banner name, the web page paths
    // and the change-password path of each environment.
    public static String SAFEWAY_BRAND = "";
    public static String SAFEWAY_BANNER = "";
    public static String COUPON_POLICY_SERVICE_PATH;
    public static String ABOUT_US_SERVICE_PATH;
    public static String HELP_SERVICE_PATH;
    public static String PRIVACY_POLICY_SERVICE_PATH;
    public static String TERMS_OF_USE_SERVICE_PATH;
    public static String QA1_CHANGE_PASSWORD_URL;
    public static String QA2_CHANGE_PASSWORD_URL;
    public static String PROD_CHANGE_PASSWORD_URL;
    public static String DEV_CHANGE_PASSWORD_URL;

    // Keys sent with the requests; the loopback server accepts any value.
    public static final String VAL_OCP_APIM_SUBSCRIPTION = "client-apim-subscription-key";
    public static final String XAPI_REWARD_POINTS_APIM_SUBSCRIPTION_KEY = "client-rewards-subscription-key";
    public static final String SLOC_APIM_SUBSCRIPTION_KEY = "client-sloc-subscription-key";
    private static final String CLOUD_KEY = "client-cloud-signature-key";
    private static final String EXPERT_MAKER_AUTHENTICATION_KEY = "client-expertmaker-key";

    // Credentials the weekly ad web page asks for with HTTP authentication.
    public static final String WEEKLY_AD_RESPONSIVE_USERID = "weeklyad";
    public static final String WEEKLY_AD_RESPONSIVE_PASSWORD = "weeklyad";

    // Commands a web page sends as "<scheme>://<command>" links.
    public static final String SIGN_IN_COMMAND = "signin";
    public static final String SHOPPING_LIST_ADD_COMMAND = "shoppinglistadd";
    public static final String SHOPPING_LIST_REMOVE_COMMAND = "shoppinglistremove";

    /**
     * Path of the mobile ads configuration below getAEMAdsBaseURL().
     */
    public static final String MOBILE_ADS_PATH = "content/dam/data/mobile/mobileads/mobileadsv2.json";

    // Rebuilt by setUrlPrefix.
    public static String CLOUD_SERVICE_PREFIX_URL;
    public static String SECURE_SERVICE_PREFIX_URL;
    public static String COMPANION_OFFERS_URL;
    public static String J4U_YCS_IMAGE_PREFIX;
    /**
     * Cookie domain of the weekly ad pages; a "%@" in it would take the brand name.
     */
    public static String WEEKLY_AD_COOKIE_DOMAIN;
    public static ServiceEnv xApiEnv;
    public static ServiceEnv appointmentPlusEnv;
    public static ServiceEnv mScriptsEnv;
    public static VaccineContentEnv vaccineContentEnv;

    static {
        setUrlPrefix(BUILD_TYPE);
    }

    /**
     * Points every URL at another server, e.g. "http://127.0.0.1:9090". A trailing slash is
     * dropped; null or empty restores the default loopback address.
     */
    public static void setServerHost(String host) {
        if (TextUtils.isEmpty(host)) {
            serverHost = DEFAULT_SERVER_HOST;
        } else {
            serverHost = host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
        }
        setUrlPrefix(BUILD_TYPE);
    }

    /** Scheme, host and port of the back end (see setServerHost), without a trailing slash. */
    public static String getServerHost() {
        return serverHost;
    }

    /**
     * Chooses the environment of the given build type and rebuilds the URL fields from the server
     * address.
     */
    public static void setUrlPrefix(int buildType) {
        BUILD_TYPE = buildType;
        CLOUD_SERVICE_PREFIX_URL = serverHost + "/cloud/";
        SECURE_SERVICE_PREFIX_URL = serverHost + "/secure/";
        COMPANION_OFFERS_URL = serverHost + "/";
        J4U_YCS_IMAGE_PREFIX = serverHost;
        WEEKLY_AD_COOKIE_DOMAIN = URI.create(serverHost).getHost();
        xApiEnv = new ServiceEnv(serverHost + "/", apimHeaders(VAL_OCP_APIM_SUBSCRIPTION));
        appointmentPlusEnv = new ServiceEnv(serverHost + "/appointmentplus/", new ArrayList<Pair<String, String>>());
        mScriptsEnv = new ServiceEnv(serverHost + "/pharmacy/", new ArrayList<Pair<String, String>>());
        switch (buildType) {
            case 1:
                vaccineContentEnv = VaccineContentEnv.QA1;
                break;
            case 4:
            case 7:
                vaccineContentEnv = VaccineContentEnv.QA2;
                break;
            case 5:
                vaccineContentEnv = VaccineContentEnv.PERF;
                break;
            case 2:
            case 9:
                vaccineContentEnv = VaccineContentEnv.STAGING;
                break;
            default:
                vaccineContentEnv = VaccineContentEnv.PROD;
                break;
        }
    }

    private static List<Pair<String, String>> apimHeaders(String key) {
        List<Pair<String, String>> headers = new ArrayList<>();
        headers.add(new Pair<>("Ocp-Apim-Subscription-Key", key));
        headers.add(new Pair<>("Content-Type", "application/json"));
        return headers;
    }

    /**
     * A page of the web site; path may start with "/" or not.
     */
    private static String webPage(String path) {
        if (path == null) {
            path = "";
        }
        return serverHost + "/web" + (path.startsWith("/") ? path : "/" + path);
    }

    /**
     * Fills the first "%@" of the URL with the store id, or with "" when it is null. For example
     * "a?storeId=%@" and "1234" give "a?storeId=1234".
     */
    public String addStoreIdToUrl(String url, String storeId) {
        if (url == null) {
            return null;
        }
        int at = url.indexOf("%@");
        if (at < 0) {
            return url;
        }
        return url.substring(0, at) + (storeId == null ? "" : storeId) + url.substring(at + 2);
    }

    // ---- names and keys ----

    /**
     * Banner name as the services and analytics use it, e.g. "safeway": the banner (else the
     * brand) without its leading "?", in lower case.
     */
    public static String getProperBannerName() {
        String name = !TextUtils.isEmpty(SAFEWAY_BANNER) ? SAFEWAY_BANNER : SAFEWAY_BRAND;
        if (name == null) {
            return "";
        }
        if (name.startsWith("?")) {
            name = name.substring(1);
        }
        return name.toLowerCase(Locale.US);
    }

    /**
     * The application name, URL-encoded for use in a query.
     */
    public static String getAppName() {
        return Uri.encode(NetworkConnection.appName == null ? "" : NetworkConnection.appName);
    }

    /**
     * Key appended to the signed text of cloud requests.
     */
    public static String getCloudKey() {
        return CLOUD_KEY;
    }

    public static String getExpertMakerAuthenticationKey() {
        return EXPERT_MAKER_AUTHENTICATION_KEY;
    }

    // ---- service bases ----

    /**
     * Base of the store locator calls, without a trailing slash.
     */
    public static String getAkamaiBaseURL() {
        return serverHost;
    }

    /**
     * Base of the mobile ads configuration and its images, with a trailing slash.
     */
    public static String getAEMAdsBaseURL() {
        return serverHost + "/";
    }

    public static String getAEMBaseURL() {
        return serverHost + "/";
    }

    /**
     * Base of the receipts and preferences calls, with a trailing slash.
     */
    public static String getAllReceiptsURLForRetrofitCall() {
        return serverHost + "/receipts/";
    }

    /**
     * Base of the rewards scorecard call, with a trailing slash.
     */
    public static String getXAPIRewardPointsUrl() {
        return serverHost + "/";
    }

    /**
     * Base of the account (customer) service, without a trailing slash.
     */
    public static String getUcaEnv() {
        return serverHost + "/uca";
    }

    /**
     * Host of the password reset service, without a trailing slash.
     */
    public static String getNativePasswordResetEnv() {
        return getUcaEnv();
    }

    /**
     * Base URL of the weekly ad pages; its "%@" takes the banner name.
     */
    public static String getWeeklyAdEnv() {
        return serverHost + "/weeklyads/%@";
    }

    // ---- account service ----

    public static String getAccountRegistrationUcaURL() {
        return getUcaEnv() + "/customers/register";
    }

    public static String getUcaUserProfileURL(String customerId) {
        return getUcaEnv() + "/customers/" + customerId;
    }

    public static String getUcaEMJOPreferencesURL(String customerId) {
        return getUcaEnv() + "/customers/" + customerId + "/stores";
    }

    public static String getUcaUpdateStoreURL(String customerId) {
        return getUcaEnv() + "/customers/" + customerId + "/stores";
    }

    public static String getUcaUserSubscriptionsURL(String customerId) {
        return getUcaEnv() + "/customers/" + customerId + "/subscriptions";
    }

    public static String getRewardPointsUcaURL(String customerId) {
        return getUcaEnv() + "/customers/" + customerId + "/rewards";
    }

    public static String getUpdateAccountProfileURL() {
        return getUcaEnv() + "/profile";
    }

    public static String changeEmailIdURL() {
        return getUcaEnv() + "/userid";
    }

    public static String changeUcaPwdURL() {
        return getUcaEnv() + "/pwd";
    }

    public static String resetPwdByQa() {
        return getUcaEnv() + "/pwd/reset/qa";
    }

    public static String resetUcaPwdByEmail() {
        return getUcaEnv() + "/pwd/reset/email";
    }

    public static String updatePwdURL() {
        return getUcaEnv() + "/pwd/update";
    }

    /**
     * Base of the change-password call, with a trailing slash: the change-password path of the
     * current environment below the server address (QA1 for 1, QA2 for 4, 5 and 7, DEV for 2 and
     * 9, PROD otherwise), or the account service when that path is not set.
     */
    public static String getChangeUcaPwdURL() {
        String path;
        switch (BUILD_TYPE) {
            case 1:
                path = QA1_CHANGE_PASSWORD_URL;
                break;
            case 4:
            case 5:
            case 7:
                path = QA2_CHANGE_PASSWORD_URL;
                break;
            case 2:
            case 9:
                path = DEV_CHANGE_PASSWORD_URL;
                break;
            default:
                path = PROD_CHANGE_PASSWORD_URL;
                break;
        }
        String url = TextUtils.isEmpty(path) ? getUcaEnv() : serverHost + (path.startsWith("/") ? path : "/" + path);
        return url.endsWith("/") ? url : url + "/";
    }

    // ---- offers, list and profile service ----

    public static String getAuthentificationURL() {
        return serverHost + "/emjo/auth";
    }

    public static String getUserProfileURL() {
        return serverHost + "/emjo/profile";
    }

    public static String getUpdateCardURL() {
        return serverHost + "/emjo/profile/clubcard";
    }

    public static String getEMJOPreferencesURL() {
        return serverHost + "/emjo/preferences";
    }

    /**
     * Read (GET) and write (POST) of the hidden categories.
     */
    public static String getSetPreferenceURL() {
        return serverHost + "/emjo/preferences/categories";
    }

    public static String getSetYCSPrefferedStoreIDURL() {
        return serverHost + "/emjo/preferences/store";
    }

    /**
     * Template: store id.
     */
    public static String getAllMfgCouponsURL() {
        return serverHost + "/emjo/offers/mf?storeId=%@";
    }

    /**
     * Template: store id.
     */
    public static String getAllPdCouponsURL() {
        return serverHost + "/emjo/offers/pd?storeId=%@";
    }

    /**
     * Template: store id.
     */
    public static String getJ4uAnonymousPath() {
        return serverHost + "/emjo/offers/anonymous?storeId=%@";
    }

    /**
     * Template: store id.
     */
    public static String getExclusiveOfferContentURL() {
        return serverHost + "/emjo/content/personalized?storeId=%@";
    }

    /**
     * Template: store id.
     */
    public static String getRecentPurchasesURL() {
        return serverHost + "/emjo/purchases/recent?storeId=%@";
    }

    public static String getRedeemedOfferURL() {
        return serverHost + "/emjo/offers/redeemed";
    }

    /**
     * The offers on the user's card (clipped deals and coupons). Template: store id.
     */
    public static String getMyCardURL() {
        return serverHost + "/emjo/offers/mycard?storeId=%@";
    }

    public static String clipURL() {
        return serverHost + "/emjo/offers/clip";
    }

    /**
     * Template: store id.
     */
    public static String clipAndAddToShppoingListURL() {
        return serverHost + "/emjo/list/clip?storeId=%@";
    }

    /**
     * Ends with "?", so callers append "storeId=..." directly.
     */
    public static String updateListURL() {
        return serverHost + "/emjo/list?";
    }

    /**
     * Template: store id.
     */
    public static String getMyListUpdateURL() {
        return serverHost + "/emjo/list/items?storeId=%@";
    }

    public static String getISLAddItemURL() {
        return serverHost + "/emjo/list/items/add";
    }

    /**
     * Template: store id. Already has a query, so "&all=y" can follow.
     */
    public static String getISLDeleteItemURL() {
        return serverHost + "/emjo/list/items/delete?storeId=%@";
    }

    /**
     * Template: store id.
     */
    public static String getMyListDeleteAllURL() {
        return serverHost + "/emjo/list/all?storeId=%@";
    }

    /**
     * Template: store id.
     */
    public static String getExpertMakerOffersURL() {
        return serverHost + "/emjo/expertmaker/offers?storeId=%@";
    }

    public static String getExpertMakerClippingURL() {
        return serverHost + "/emjo/expertmaker/clip";
    }

    /**
     * Template after the offer id and type: household id, postal code, store id, count.
     */
    public static String getRelatedOffersInExpertMaker(String offerId, String offerType) {
        return serverHost + "/emjo/expertmaker/related?offerId=" + Uri.encode(offerId) + "&offerPgm="
                + Uri.encode(offerType) + "&hhid=%@&postalCode=%@&storeId=%@&count=%@";
    }

    /**
     * Template: UPC, UPC type, store id, household id.
     */
    public static String getScanUrl() {
        return serverHost + "/emjo/scan?upc=%@&upcType=%@&storeId=%@&hhid=%@";
    }

    /**
     * Template: UPC, category id, store id, household id.
     */
    public static String getScanSimilarOffersUrl() {
        return serverHost + "/emjo/scan/similar?upc=%@&categoryId=%@&storeId=%@&hhid=%@";
    }

    /**
     * Template: latitude, longitude, count.
     */
    public static String getRecentShoppedStoresURL() {
        return serverHost + "/emjo/stores/recent?lat=%@&lon=%@&count=%@";
    }

    /**
     * Template: store id.
     */
    public static String getYCSOffersURL() {
        return serverHost + "/emjo/offers/ycs?storeId=%@";
    }

    public static String getYCSRecentShoppedStoresURL() {
        return serverHost + "/emjo/stores/ycs";
    }

    public static String getMyAisleStoreDataURL() {
        return serverHost + "/emjo/aisle/data";
    }

    public static String getMyAisleStoreAvailabilityURL() {
        return serverHost + "/emjo/aisle/availability";
    }

    /**
     * Callers append "?receiptIdentifyId=..." when a receipt is chosen.
     */
    public static String getSendEmailURL() {
        return serverHost + "/emjo/receipts/email";
    }

    public static String getSaveSubscriptionURL() {
        return serverHost + "/emjo/subscriptions/save";
    }

    public static String getUpdateEmailAddressSubscription() {
        return serverHost + "/emjo/subscriptions/email";
    }

    public static String getInstantAllocationURL() {
        return serverHost + "/xapi/offers/instantallocation";
    }

    // ---- rewards ----

    /**
     * Template: store id.
     */
    public static String getGetGroceryRewardsGalleryURL() {
        return serverHost + "/rewards/service/gallery/offer/gr?storeId=%@";
    }

    /**
     * Template: store id.
     */
    public static String getMyGroceryRewardsURL() {
        return serverHost + "/rewards/service/myrewards?storeId=%@";
    }

    // ---- cloud services ----

    /**
     * Callers append the store id.
     */
    public static String getWeeklySpecialsURL() {
        return serverHost + "/cloud/weeklyspecials?storeId=";
    }

    /**
     * Template: latitude, longitude, count.
     */
    public static String getStoreLocatorCoOrdURL() {
        return serverHost + "/cloud/stores?lat=%@&lon=%@&count=%@";
    }

    /**
     * Template: latitude, longitude, count.
     */
    public static String getGasLocatorCoOrdURL() {
        return serverHost + "/cloud/fuel?lat=%@&lon=%@&count=%@";
    }

    /**
     * Template: the store id goes in place of "%@storeId".
     */
    public static String getStoreByStoreIdURL() {
        return serverHost + "/cloud/store?storeId=%@storeId";
    }

    public static String getBannerSubscriptionsURL() {
        return serverHost + "/secure/subscriptions/banner";
    }

    public static String getCustomerAisleFeedBackURL() {
        return serverHost + "/cloud/aisle/feedback";
    }

    public static String getAggregateCategorySortOrderURL() {
        return serverHost + "/cloud/categories/sortorder";
    }

    public static String getConfigSericeURL() {
        return serverHost + "/cloud/config";
    }

    /**
     * Template: app name, store id, app version, OS release, zip code. Already has a query, so
     * "&envt=..." can follow.
     */
    public static String getCloudServiceAppVersionUrl() {
        return serverHost + "/cloud/appversion?appName=%@&storeId=%@&version=%@&os=%@&zip=%@";
    }

    public static String getServerPullMessagingURL() {
        return serverHost + "/cloud/messages";
    }

    public static String getUserFeedbackURL() {
        return serverHost + "/cloud/feedback/mobile";
    }

    /**
     * Base of the feedback call ("feedback/mobile" below it), with a trailing slash.
     */
    public static String getUserFeedbackRetrofitURL() {
        return serverHost + "/cloud/";
    }

    // ---- web pages and images ----

    public static String getAboutUsURL() {
        return webPage(ABOUT_US_SERVICE_PATH);
    }

    public static String getCouponPolicyURL() {
        return webPage(COUPON_POLICY_SERVICE_PATH);
    }

    public static String getHelpURL() {
        return webPage(HELP_SERVICE_PATH);
    }

    public static String getPrivacyPolicyURL() {
        return webPage(PRIVACY_POLICY_SERVICE_PATH);
    }

    public static String getTermsOfUseURL() {
        return webPage(TERMS_OF_USE_SERVICE_PATH);
    }

    public static String getThirdParty_OpenSourceUseURL() {
        return webPage("/open-source-notices.html");
    }

    public static String getContactUsURL() {
        return webPage("/contact-us.html");
    }

    public static String getForgotPasswordUrl() {
        return webPage("/account/forgot-password.html");
    }

    public static String getMarketingUrl() {
        return webPage("/rewards/introduction.html");
    }

    public static String getRewardWebPageURL() {
        return webPage("/rewards/index.html");
    }

    public static String getRewardsProgramUrl() {
        return webPage("/rewards/program.html");
    }

    public static String getProgramDetailURLforTakeOver() {
        return webPage("/rewards/program-details.html");
    }

    public static String getGroceryFaqUrl() {
        return webPage("/rewards/faq.html");
    }

    public static String getOnClickMonopolyAdUrl() {
        return webPage("/rewards/game.html");
    }

    /**
     * Template: banner query (brand name), store id.
     */
    public static String getWeeklyAdURL() {
        return webPage("/weeklyad/?banner=%@&store=%@");
    }

    public static String getFullScreenAdsImageUrl() {
        return webPage("/images/fullscreen-ad.png");
    }

    public static String getMyStoreBannerUrl() {
        return webPage("/images/mystore-banner.png");
    }

    /**
     * Address, headers and request data of one partner service, as the pharmacy module is
     * configured with them.
     */
    public static class ServiceEnv {
        private final String url;
        private final List<Pair<String, String>> headers;

        ServiceEnv(String url, List<Pair<String, String>> headers) {
            this.url = url;
            this.headers = headers;
        }

        public String getUrl() {
            return url;
        }

        public List<Pair<String, String>> getHeaders() {
            return headers;
        }

        /**
         * No request data is configured for these services.
         */
        public Parcelable getData() {
            return null;
        }
    }
}
