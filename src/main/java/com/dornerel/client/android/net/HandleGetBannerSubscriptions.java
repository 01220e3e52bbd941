/*
 * Fetches the user's banner subscriptions inside the constructor and caches them. The response's
 * "subscriptionDetails" array is reduced to a set of non-empty subscriptionCode values. That set
 * is saved to SubscriptionsPreferences and stamped with the current time in
 * GalleryTimeStampPreferences. Nothing is sent back to a caller or fragment. An empty response
 * returns silently, and a parse failure is only recorded under the get-subscription error tag.
 */
package com.dornerel.client.android.net;

import android.os.Handler;
import android.text.TextUtils;

import com.dornerel.client.android.preferences.GalleryTimeStampPreferences;
import com.dornerel.client.android.preferences.SubscriptionsPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.BaseFragment;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HandleGetBannerSubscriptions {
    public HandleGetBannerSubscriptions(ExternalNwTask nwTask) {
        this.task = nwTask;
        if (nwTask == null) {
            return;
        }

        // The request needs nothing from the task; no headers are passed.
        String myResponse = ExternalNwTaskHandler.getNWDataHttps(AllURLs.getBannerSubscriptionsURL(), null, false, OmnitureTag.GET_SUBSCRIPTION_ERROR);

        if (TextUtils.isEmpty(myResponse)) {
            return;
        }
        if (LogAdapter.DEVELOPING)
            LogAdapter.debug("HandleGetBannerSubscriptions", "myResponse:" + myResponse);

        try {

            parseJsonResponse(myResponse);

        } catch (JSONException e) {

            // Both catches record the same thing, passing "200" as the status together with the
            // raw body.
            ExternalNwTaskHandler.parseErrorResponse_ForOmniture(OmnitureTag.GET_SUBSCRIPTION_ERROR, "200", myResponse);
        } catch (Exception e) {

            ExternalNwTaskHandler.parseErrorResponse_ForOmniture(OmnitureTag.GET_SUBSCRIPTION_ERROR, "200", myResponse);
        }
    }

    private static final String TAG = "HandleGetBannerSubscriptions";
    private Handler handler = null;

    private void parseJsonResponse(String response) throws Exception {
        JSONObject jObject = new JSONObject(response);

        // optJSONArray returns null when the key is missing; length() then throws, and the
        // constructor's generic catch records it.
        JSONArray subscriptionArray = jObject.optJSONArray("subscriptionDetails");
        // A set drops repeated codes; for example ["A","A","B"] is saved as {A, B}.
        Set<String> subList = new HashSet<String>();

        for (int i = 0; i < subscriptionArray.length(); i++) {
            String subCode = subscriptionArray.getJSONObject(i).optString("subscriptionCode");

            if (!TextUtils.isEmpty(subCode)) {
                subList.add(subCode);
            }
        }

        // With no codes, both the previously saved codes and the timestamp stay unchanged.
        if (subList.size() > 0) {
            SubscriptionsPreferences sp = new SubscriptionsPreferences();
            sp.setSubscriptionCodes(subList);

            GalleryTimeStampPreferences gpreferences = new GalleryTimeStampPreferences(GlobalSettings.getSingleton().getAppContext());
            // The timestamp is stored in milliseconds since the epoch.
            gpreferences.setSubscriptionsTs(new Date().getTime());
        }
    }

    private ExternalNwTask task;
    private BaseFragment fragment;

}
