/*
 * Holds Facebook app-event name constants and a start-up routine that logs its start and
 * completion through the analytics helper around an environment step that reads the Facebook app
 * id string resources for the current build type. No exception leaves either routine: each catches
 * Exception and logs its message only when LogAdapter.DEVELOPING is true.
 */
package com.dornerel.client.android.util;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dornerel.client.android.R;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.settings.GlobalSettings;

public class FacebookUtils {

    private final static String TAG = "FacebookUtils";
    public static final String FB_EVENT_NAME_APP_LAUNCH = "FB_ALB_LAUNCH";
    public static final String FB_EVENT_NAME_REGISTRATION = "FB_ALB_REGISTRATION";
    public static final String FB_EVENT_NAME_SIGN_IN = "FB_ALB_LOGIN";
    public static final String FB_EVENT_NAME_SIGN_OUT = "FB_ALB_LOGOUT";

    public static void initFacebookSDK(Context context) {
        try {
            AnalyticsModuleHelper.appDynamicsLogVerbose(TAG,TAG + " : " + "Facebook SDK init - started",true);
            // switchFBEnv catches its own exceptions, so the completion log below still runs when
            // a resource lookup fails.
            switchFBEnv();
            if(LogAdapter.DEVELOPING){
            }
            AnalyticsModuleHelper.appDynamicsLogVerbose(TAG,TAG + " : " + "Facebook SDK init - completed",true);
        } catch (Exception e) {
            if(LogAdapter.DEVELOPING) {
                LogAdapter.error(TAG, e.getMessage());
            }
        }
    }

    public static void switchFBEnv() {
        String facebookAppId = "";
        try {
            facebookAppId = GlobalSettings.getSingleton().getAppContext().getResources().getString(R.string.facebook_app_id);
            // With AllURLs.BUILD_TYPE equal to 3, the facebook_app_id just read is checked; any
            // other value reads facebook_app_id_dev, and Resources throws if that string is
            // missing, which lands in the catch.
            if (AllURLs.BUILD_TYPE == 3) {
                if (!TextUtils.isEmpty(facebookAppId)) {

                }
            } else {
                if (!TextUtils.isEmpty(GlobalSettings.getSingleton().getAppContext().getResources().getString(R.string.facebook_app_id_dev))) {

                }
            }
        } catch (Exception e) {
            if(LogAdapter.DEVELOPING) {
                LogAdapter.error(TAG, e.getMessage());
            }
        }
    }

    /**
     * Event tracking is currently a no-op.
     */
    public static void sendFBEvent(String fbEventName){
    }

    /**
     * Event tracking with metadata is currently a no-op.
     */
    public static void sendFBEventWithValues(String eventName,Bundle eventMetaData) {
    }

}
