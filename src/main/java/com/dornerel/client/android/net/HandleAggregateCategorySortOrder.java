/*
 * Downloads the aggregate category order with cloud security headers and turns each category's
 * position in the returned array into its default sort index in a global map. After a successful
 * parse, it records the fetch time and has the database reapply category sort order. The default
 * order is used when logged out, and the calculated order when logged in. Parsing lives in a
 * static method that takes the raw response string.
 */
package com.dornerel.client.android.net;

import android.text.TextUtils;

import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.preferences.GalleryTimeStampPreferences;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;

import java.util.Date;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the AggregateCategory sort order from the REST Service
 */
public class HandleAggregateCategorySortOrder {

    /**
     * Static and final, this is read once when the class is first initialised. It needs the app
     * context available by then, and later store changes do not alter it.
     */
    private static final String storeId = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext()).getExternalStoreID();
    private static final String TAG = "HandleAggregateCategorySortOrder";

    public HandleAggregateCategorySortOrder(ExternalNwTask data) {

        String url = AllURLs.getAggregateCategorySortOrderURL();
        java.util.List<org.apache.http.NameValuePair> headersMap = new NetUtils().getCloudSecurityHeaders(url);
        String responseString = ExternalNwTaskHandler.getNWDataHttps(url, headersMap, false,
                OmnitureTag.AGGREGATE_CATEGORY_SORT_ERROR);
        // A null or empty response returns without touching the map, the timestamp or the
        // database.
        if(TextUtils.isEmpty(responseString)){
            return;
        }
        try {
            parseResponseJSON(responseString);
        } catch (JSONException e) {
            if (LogAdapter.DEVELOPING)
                LogAdapter.error(TAG, LogAdapter.stack2string(e));
        }
    }

    public static void parseResponseJSON(String responseString) throws JSONException
    {
        if (LogAdapter.DEVELOPING) LogAdapter.verbose(TAG,"\tparse aggregate category sort order inputString: " + responseString);
        if(TextUtils.isEmpty(responseString)) return;
        try {
            JSONArray jsonArray = new JSONArray(responseString);
            // The array index becomes the sort value: [{"Category":"A"},{"Category":"B"}] puts A→0
            // and B→1. A repeated category keeps its later index, and the map is not cleared, so
            // categories missing from this response keep earlier values.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject currentObject = jsonArray.getJSONObject(i);
                // A missing "Category" throws JSONException. Entries already put remain, but the
                // timestamp and database update are skipped.
                String aggregateCategory = currentObject.getString("Category");
                GlobalSettings.aggregateCategoryDefaultSortOrderMap.put(aggregateCategory, i);
            }

            // Sets the time at which the server call took place
            new GalleryTimeStampPreferences(GlobalSettings.getSingleton().getAppContext())
                    .setAggregatePreferenceTs((new Date().getTime()));

            final LoginPreferences loginCntxt = new LoginPreferences(GlobalSettings.getSingleton().getAppContext());

            DBQueries dbQueries = new DBQueries();
            // The login state at parse time decides which order the database applies.
            if (!loginCntxt.getIsLoggedIn()) {
                dbQueries.updateCategorySortOrderWithDefault();
            } else {
                dbQueries.updateCategorySortOrderWithCalculatedOrder();
            }
        } catch (JSONException e) {
            // The JSONException is handled here and reported with status "200", so it does not
            // reach the constructor's catch.
            ExternalNwTaskHandler.parseErrorResponse_ForOmniture(OmnitureTag.AGGREGATE_CATEGORY_SORT_ERROR,
                    "200", responseString);
            e.printStackTrace();
        }
    }

}
