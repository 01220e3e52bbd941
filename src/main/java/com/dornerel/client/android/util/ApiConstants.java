/*
 * Holds integer ids for nine server environments and picks the app-version-check URL for the
 * active one. setUrlPrefix records the environment in BUILD_TYPE and points
 * CLOUD_APP_VERSION_CHECK_SERVICE_NIMBUS at one of the per-environment strings.
 * getCloudServiceAppVersionUrl returns whatever was chosen last. Every URL string is built when
 * the class loads, from AllURLs.getServerHost() followed by "/".
 */
package com.dornerel.client.android.util;

import com.dornerel.client.android.net.AllURLs;

/**
 * This is the place holder for constants related to service api.
 */
public class ApiConstants {

    public static final int SAFEWAY_QA1 = 1;

    public static final int SAFEWAY_DEV = 2;

    public static final int SAFEWAY_PROD = 3;

    public static final int SAFEWAY_QA2 = 4;

    public static final int SAFEWAY_QA3 = 5;

    public static final int PERF = 6;

    public static final int SAFEWAY_QA2_NIMBUS_QA = 7;

    public static final int SAFEWAY_QAI = 8;

    public static final int SAFEWAY_QI = 9;

    /**
     * Starts as SAFEWAY_PROD and changes only through setUrlPrefix.
     */
    public static int BUILD_TYPE = SAFEWAY_PROD;

    public static final String NIMBUS_OKTA_CHECK_PROD = AllURLs.getServerHost() + "/";

    public static final String NIMBUS_OKTA_CHECK_QA1 = AllURLs.getServerHost() + "/";

    public static final String CLOUD_APP_VERSION_CHECK_SERVICE_NIMBUS_PROD = AllURLs.getServerHost() + "/";

    public static final String CLOUD_APP_VERSION_CHECK_SERVICE_NIMBUS_QA = AllURLs.getServerHost() + "/";

    public static final String CLOUD_APP_VERSION_CHECK_SERVICE_NIMBUS_QA1 = AllURLs.getServerHost() + "/";

    public static final String CLOUD_APP_VERSION_CHECK_SERVICE_NIMBUS_QA2 = AllURLs.getServerHost() + "/";

    public static final String CLOUD_APP_VERSION_CHECK_SERVICE_NIMBUS_QAI = AllURLs.getServerHost() + "/";

    /**
     * Not final: setUrlPrefix overwrites it, and it keeps its load-time value until then.
     */
    public static String CLOUD_APP_VERSION_CHECK_SERVICE_NIMBUS = AllURLs.getServerHost() + "/";

    /**
     * Maps the environment id to a URL constant; several ids share a target. For example,
     * SAFEWAY_DEV (2) selects the QAI string and SAFEWAY_QA1 (1) selects the QA2 string.
     * SAFEWAY_PROD (3) and any unlisted id, such as 42, reach the final else and select PROD.
     * BUILD_TYPE is set to the raw argument either way.
     */
    public static void setUrlPrefix(int environment) {
        BUILD_TYPE = environment;
        if (environment == SAFEWAY_QA3) {
            CLOUD_APP_VERSION_CHECK_SERVICE_NIMBUS = CLOUD_APP_VERSION_CHECK_SERVICE_NIMBUS_QA1;
        } else if (environment == SAFEWAY_QA2) {
            CLOUD_APP_VERSION_CHECK_SERVICE_NIMBUS = CLOUD_APP_VERSION_CHECK_SERVICE_NIMBUS_QA2;
        } else if (environment == SAFEWAY_QA1) {
            CLOUD_APP_VERSION_CHECK_SERVICE_NIMBUS = CLOUD_APP_VERSION_CHECK_SERVICE_NIMBUS_QA2;
        } else if (environment == SAFEWAY_QAI) {
            CLOUD_APP_VERSION_CHECK_SERVICE_NIMBUS = CLOUD_APP_VERSION_CHECK_SERVICE_NIMBUS_QA1;
        } else if (environment == SAFEWAY_DEV) {
            CLOUD_APP_VERSION_CHECK_SERVICE_NIMBUS = CLOUD_APP_VERSION_CHECK_SERVICE_NIMBUS_QAI;
        } else if (environment == PERF) {
            CLOUD_APP_VERSION_CHECK_SERVICE_NIMBUS = CLOUD_APP_VERSION_CHECK_SERVICE_NIMBUS_QA1;
        } else if (environment == SAFEWAY_QA2_NIMBUS_QA) {
            CLOUD_APP_VERSION_CHECK_SERVICE_NIMBUS = CLOUD_APP_VERSION_CHECK_SERVICE_NIMBUS_QA;
        } else if (environment == SAFEWAY_QI) {
            CLOUD_APP_VERSION_CHECK_SERVICE_NIMBUS = CLOUD_APP_VERSION_CHECK_SERVICE_NIMBUS_QAI;
        } else {
            CLOUD_APP_VERSION_CHECK_SERVICE_NIMBUS = CLOUD_APP_VERSION_CHECK_SERVICE_NIMBUS_PROD;
        }
    }

    /**
     * Returns the current selection, which is the load-time value if setUrlPrefix has not been
     * called.
     */
    public static String getCloudServiceAppVersionUrl() {
        return CLOUD_APP_VERSION_CHECK_SERVICE_NIMBUS;
    }

}
