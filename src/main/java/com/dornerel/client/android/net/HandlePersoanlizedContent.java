/*
 * Fetches exclusive-offer content for the current store and turns it into the personalized-deals
 * disclaimer saved in gallery preferences. The constructor builds the store-specific URL, performs
 * the GET inline and passes any non-empty response to parsePersonalizedContent. A parse failure is
 * reported under the personalized-content error tag rather than thrown. The parser stores the raw
 * banner name in global settings, then fills store name, capture date and address into a
 * disclaimer template.
 */
package com.dornerel.client.android.net;

import android.text.TextUtils;

import com.dornerel.client.android.R;
import com.dornerel.client.android.preferences.GalleryPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.TimeUtil;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class HandlePersoanlizedContent {

    private static final String TAG = "HandlePersonalizedContent";

    public HandlePersoanlizedContent() {

        String url = AllURLs.getExclusiveOfferContentURL();
        AllURLs obj = new AllURLs();
        StoreInfoPreferences locprefs = new StoreInfoPreferences(
                GlobalSettings.getSingleton().getAppContext());
        url = obj.addStoreIdToUrl(url, locprefs.getExternalStoreID());

        // A null or empty response leaves the saved disclaimer unchanged.
        String response = ExternalNwTaskHandler.getNWDataHttps(url, null, true, OmnitureTag.PERSONALIZED_CONTENT_ERROR);
        if (!TextUtils.isEmpty(response)) {

            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG, "personalized response: " + response);
            }
            try {
                parsePersonalizedContent(response);
            } catch (Exception e) {
                ExternalNwTaskHandler.parseErrorResponse_ForOmniture(OmnitureTag.PERSONALIZED_CONTENT_ERROR, "", response);
            }
        }

    }

    private void parsePersonalizedContent(String content) throws JSONException {
        // parse and save the details
        JSONObject objPersonalizedContent = new JSONObject(content);
        JSONObject objStore = null;
        JSONObject objCompetitor = null;
        try {
            objStore = objPersonalizedContent.optJSONObject("primaryStoreInfo");
        } catch (Exception e) {
            try {
                objStore = objPersonalizedContent.optJSONObject("storeInfo");
            } catch (Exception e5) {
            }
        }

        // Competitor info is optional. When it is absent, the competitor address and date stay
        // empty.
        objCompetitor = objPersonalizedContent.optJSONObject("competitorInfo");

        // Without store info nothing is saved.
        if (objStore != null) {

            SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
            String competitorAddress = "";
            String competitorDate = "";
            if (objCompetitor != null) {
                String competitorAddressTemp = "";
                String competitorDateTemp = "";

                competitorAddressTemp = objCompetitor.optString("address1")
                        + ", " + objCompetitor.optString("city") + ", "
                        + objCompetitor.optString("state") + " "
                        + objCompetitor.optString("zipCode");

                String captureDate = objCompetitor.optString("captureDt");
                // A competitor capture date that cannot be parsed is swallowed and leaves the date
                // empty. The store date below has no such guard, so its failure reaches the
                // constructor's error report.
                try {
                    competitorDateTemp = formatter.format(TimeUtil.getStartDateFromJSONString(captureDate));
                } catch (Exception e) {

                }
                competitorAddress = competitorAddressTemp;
                competitorDate = competitorDateTemp;
                if (LogAdapter.DEVELOPING) {
                    LogAdapter.verbose(TAG, "disclaimer: competitorDateString: " + competitorDate);
                }
            }

            String storeName = objStore.optString("bannerNm");

            GlobalSettings global = GlobalSettings.getSingleton();
            global.setBannerName(storeName);

            // A few banner names, matched ignoring case, are mapped to display spellings. A banner
            // of 0 becomes empty, which selects the generic disclaimer below. The raw value has
            // already been saved to global settings.
            if (!TextUtils.isEmpty(storeName)) {
                if (storeName.equalsIgnoreCase("Dominicks")) {
                    storeName = "Dominick's";

                } else if (storeName.equalsIgnoreCase("genuardis")) {
                    storeName = "Genuardi's";
                } else if (storeName.equalsIgnoreCase("randalls")) {
                    storeName = "Randall's";
                }else if (storeName.equalsIgnoreCase("0")) {
                    storeName = "";

                }
            }

            // optString returns an empty string for missing fields, so with every field absent the
            // address reads ", , , ".
            String address = objStore.optString("address1") + ", "
                    + objStore.optString("city") + ", "
                    + objStore.optString("state") + ", "
                    + objStore.optString("zipCode");

            String date = objStore.optString("captureDt");
            // Formats the date as two-digit month, two-digit day and four-digit year, separated by
            // slashes.
            String storeDate = formatter.format(TimeUtil.getStartDateFromJSONString(date));
            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG, "disclaimer: storeDateString: " + storeDate);
            }
            String disclaimer = GlobalSettings.getSingleton().getAppContext()
                    .getString(R.string.j4u_disclaimer_text);
            // With a banner name, the @@storeName, @@date and @@storeAddress placeholders in the
            // template are replaced. Without one, the generic disclaimer string is used instead.
            if (!TextUtils.isEmpty(storeName)) {

                if (TextUtils.isEmpty(storeName)) {
                    disclaimer = disclaimer.replace("@@storeName", "");
                } else {
                    disclaimer = disclaimer.replace("@@storeName", storeName);
                }

                if (TextUtils.isEmpty(storeDate)) {
                    disclaimer = disclaimer.replace("@@date", "");
                } else {
                    disclaimer = disclaimer.replace("@@date", storeDate);
                }

                if (TextUtils.isEmpty(address)) {
                    disclaimer = disclaimer.replace("@@storeAddress", "");
                } else {
                    disclaimer = disclaimer.replace("@@storeAddress", address);
                }
            } else {
                disclaimer = GlobalSettings.getSingleton().getAppContext()
                        .getString(R.string.offer_disclaimer_value_generic);
            }

            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG, "disclaimer: " + disclaimer);
            }

            GalleryPreferences prefs = new GalleryPreferences(GlobalSettings
                    .getSingleton().getAppContext());
            // Overwrites the disclaimer saved by an earlier fetch.
            prefs.setPersonalDealDisclaimer(disclaimer);

        }
    }
}
