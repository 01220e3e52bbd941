package com.dornerel.mcommerce.android.util;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * Base URLs, keys and headers of the back-end services the shopping program calls, all derived
 * from one host (the loopback stand-in server when run here; Settings.serverEnv holds the one in use). Each
 * service group is one nested environment; values are computed on each read, so a new
 * ServerEnv set in Settings applies to the next request.
 */
public class ServerEnv {

    /** Host used when none is given: this machine. */
    public static final String DEFAULT_HOST = "http://127.0.0.1:8080";

    private final String host;
    private final String banner;

    public ServerEnv() {
        this(DEFAULT_HOST);
    }

    public ServerEnv(String host) {
        this(host, "shop");
    }

    public ServerEnv(String host, String banner) {
        this.host = host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
        this.banner = banner;
    }

    public String getHost() {
        return host;
    }

    /** Host of the banner's content: images and settings files. */
    public String getBannerHost() {
        return host + "/content";
    }

    /**
     * Base URL of a numbered service (NWHandlerBaseNetworkModule.getService): 1 customer
     * accounts, 2 orders, 3 payments and slots, 4 stores, 7 cart, 8 subscriptions; others go to
     * the gateway root. xapi services sit under the gateway's /xapi path.
     */
    public String getServiceBaseUrl(int service, boolean isXApi) {
        String root = isXApi ? host + "/xapi" : host;
        switch (service) {
            case 1: return root + "/uca";
            case 2: return root + "/erums";
            case 3: return root + "/payments";
            case 4: return root + "/stores";
            case 7: return root + "/carts";
            case 8: return root + "/subscriptions";
            default: return root;
        }
    }

    private static List<Pair<String, String>> keyHeaders(String key) {
        List<Pair<String, String>> headers = new ArrayList<>();
        headers.add(new Pair<>("Ocp-Apim-Subscription-Key", key));
        headers.add(new Pair<>("Content-Type", "application/json"));
        return headers;
    }

    public AEMEnv getAEMEnv() {
        return new AEMEnv();
    }

    public AemZoneEnv getAemZoneEnv() {
        return new AemZoneEnv();
    }

    public BloomReachEnv getBloomReachEnv() {
        return new BloomReachEnv(host, banner);
    }

    public CitrusAdEnv getCitrusAdEnv() {
        return new CitrusAdEnv();
    }

    public CriteoEnv getCriteoEnv() {
        return new CriteoEnv();
    }

    public ERumsEnv getERumsEnv() {
        return new ERumsEnv();
    }

    public GamesEnv getGamesEnv() {
        return new GamesEnv();
    }

    public GeoMarketingPushNotificationEnv getGeoMarketingPushNotificationEnv() {
        return new GeoMarketingPushNotificationEnv();
    }

    public ListSyncXapiEnv getListSyncXapiEnv() {
        return new ListSyncXapiEnv();
    }

    public PersonalizedGridEnv getPersonalizedGridEnv() {
        return new PersonalizedGridEnv();
    }

    public ProgramSearchEnv getProgramSearchEnv() {
        return new ProgramSearchEnv();
    }

    public PurchaseHistoryEnv getPurchaseHistoryEnv() {
        return new PurchaseHistoryEnv();
    }

    public SLocEnv getSLocEnv() {
        return new SLocEnv();
    }

    public WalledGardenEnv getWalledGardenEnv() {
        return new WalledGardenEnv();
    }

    public WalletTokenVaultEnv getWalletTokenVaultEnv() {
        return new WalletTokenVaultEnv();
    }

    public XApiEnv getXApiEnv() {
        return new XApiEnv();
    }

    /** Settings of the AEM services. */
    public class AEMEnv {
        public String getHost() {
            return host;
        }

        public String getSubscriptionKey() {
            return "aEMEnv-subscriptionKey";
        }

        public String getXAPIBaseUrl() {
            return host + "/xapi";
        }

    }

    /** Settings of the AemZone services. */
    public class AemZoneEnv {
        /** Headers of a zone (home content) request; a fresh list each call. */
        public List<Pair<String, String>> getAemZoneHeaders() {
            return keyHeaders("aemZoneEnv-subscriptionKey");
        }

    }

    /** Settings of the CitrusAd services. */
    public class CitrusAdEnv {
        public String getUrl() {
            return host + "/citrusad";
        }

    }

    /** Settings of the Criteo services. */
    public class CriteoEnv {
        public String getSubscriptionKeyForImpressionsClicks() {
            return "criteoEnv-subscriptionKeyForImpressionsClicks";
        }

        public String getSubscriptionKeyForLoad() {
            return "criteoEnv-subscriptionKeyForLoad";
        }

        public String getUrl() {
            return host + "/criteo";
        }

    }

    /** Settings of the ERums services. */
    public class ERumsEnv {
        public String getPaymentV2Url() {
            return host + "/erums/payment/v2";
        }

        public String getSubscriptionKey() {
            return "eRumsEnv-subscriptionKey";
        }

    }

    /** Settings of the Games services. */
    public class GamesEnv {
        public String getSubscriptionKey() {
            return "gamesEnv-subscriptionKey";
        }

        public String getUrl() {
            return host + "/games";
        }

    }

    /** Settings of the GeoMarketingPushNotification services. */
    public class GeoMarketingPushNotificationEnv {
        public String getApiKeyForGeoMarkingPushNotification() {
            return "geoMarketingPushNotificationEnv-apiKeyForGeoMarkingPushNotification";
        }

    }

    /** Settings of the ListSyncXapi services. */
    public class ListSyncXapiEnv {
        public String getBaseUrl() {
            return host + "/xapi/listsync";
        }

        public String getSubscriptionKey() {
            return "listSyncXapiEnv-subscriptionKey";
        }

    }

    /** Settings of the PersonalizedGrid services. */
    public class PersonalizedGridEnv {
        public String getSubscriptionKey() {
            return "personalizedGridEnv-subscriptionKey";
        }

        public String getUrl() {
            return host + "/xapi/personalizedgrid";
        }

    }

    /** Settings of the ProgramSearch services. */
    public class ProgramSearchEnv {
        public String getBannerUrl() {
            return host + "/xapi/programsearch";
        }

        public String getBaseUrl() {
            return host + "/xapi/programsearch";
        }

        public String getProgramSearchSubsKey() {
            return "programSearchEnv-programSearchSubsKey";
        }

    }

    /** Settings of the PurchaseHistory services. */
    public class PurchaseHistoryEnv {
        public String getBaseUrl() {
            return host + "/xapi/purchasehistory";
        }

        public String getSubscriptionKey() {
            return "purchaseHistoryEnv-subscriptionKey";
        }

    }

    /** Settings of the SLoc services. */
    public class SLocEnv {
        public String getUrl() {
            return host + "/sloc";
        }

        public String getSubscriptionKey() {
            return "sLocEnv-subscriptionKey";
        }

        /** Headers of a request to this service; a fresh, mutable list each call. */
        public List<Pair<String, String>> getHeaders() {
            return keyHeaders(getSubscriptionKey());
        }

    }

    /** Settings of the WalledGarden services. */
    public class WalledGardenEnv {
        public String getBannerUrl() {
            return host + "/walledgarden";
        }

    }

    /** Settings of the WalletTokenVault services. */
    public class WalletTokenVaultEnv {
        public String getSubscriptionKey() {
            return "walletTokenVaultEnv-subscriptionKey";
        }

    }

    /** Settings of the XApi services. */
    public class XApiEnv {
        public String getSubscriptionKey() {
            return "xApiEnv-subscriptionKey";
        }

        public String getUrl() {
            return host + "/xapi";
        }

        /** Headers of a request to this service; a fresh, mutable list each call. */
        public List<Pair<String, String>> getHeaders() {
            return keyHeaders(getSubscriptionKey());
        }

    }

}
