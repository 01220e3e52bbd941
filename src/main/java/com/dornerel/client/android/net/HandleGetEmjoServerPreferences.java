/*
 * Reads server-side user preferences once a global token exists. When "code" is "success", each
 * entry in "definitions" is checked. A "hiddencategory" entry passes its values to
 * CategoryDbManager.updateCategoryMask. A "preferredstoreid" entry compares its first value with
 * the stored external store id, ignoring case. A JSONException stops the loop, so later
 * definitions are skipped.
 */
package com.dornerel.client.android.net;

import android.text.TextUtils;

import com.dornerel.client.android.db.CategoryDbManager;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HandleGetEmjoServerPreferences {
	private static final String TAG = HandleGetEmjoServerPreferences.class.getSimpleName();

	public HandleGetEmjoServerPreferences(ExternalNwTask task) {
		if (null == task) {
			return;
		}
		
		// With no token only a log line is written; no request is sent.
		if (TextUtils.isEmpty(GlobalSettings.GetSingltone().getToken())) {
			if (LogAdapter.DEVELOPING)
				LogAdapter.verbose(TAG, "GET_USER_PROFILE token is empty ");
		} else {
			if (LogAdapter.DEVELOPING)
				LogAdapter.verbose(TAG, "@@@-#AllURLs.getEMJOPreferencesURL() "+AllURLs.getEMJOPreferencesURL());
			String myResponse = ExternalNwTaskHandler.getNWDataHttps(AllURLs.getEMJOPreferencesURL(), null, true, com.dornerel.client.android.util.OmnitureTag.EMJO_SERVER_PREFERENCES_ERROR);
			if (LogAdapter.DEVELOPING)
				LogAdapter.verbose(TAG, "@@@-#myResponse "+myResponse);

			if (!TextUtils.isEmpty(myResponse)) {
				JSONObject jsonresponse;
				try {
					jsonresponse = new JSONObject(myResponse);
					String listId = jsonresponse.optString("code");
					if (listId.equals("success")) {
						JSONArray definition = jsonresponse.optJSONArray("definitions");
						if (definition != null) {
							int size = definition.length();
							for (int index = 0; index < size; index++) {
								JSONObject jsonitem = definition.getJSONObject(index);
								if (jsonitem.optString("definitionId").equalsIgnoreCase("hiddencategory")) {
									JSONArray catIds = jsonitem.optJSONArray("values");
									if (catIds != null) {
										CategoryDbManager db = new CategoryDbManager();
										db.updateCategoryMask(catIds);
									}

									if (LogAdapter.DEVELOPING)
										LogAdapter.debug(TAG, "@@@-#catIds "+catIds);
								} else if (jsonitem.optString("definitionId").equalsIgnoreCase("preferredstoreid")) {
									JSONArray storeIds = jsonitem.optJSONArray("values");
									String preferredStore = "";
									// Only the first value is used; a missing or empty array
									// leaves preferredStore empty.
									if (storeIds != null && storeIds.length() > 0) {
										preferredStore = storeIds.getString(0);
									}

									if (LogAdapter.DEVELOPING)
										LogAdapter.debug(TAG, "@@@-#preferredStore "+preferredStore);
									StoreInfoPreferences storeinfo = new StoreInfoPreferences(GlobalSettings.GetSingltone().getAppContext());
									if (!TextUtils.isEmpty(preferredStore)) {
										// Example: stored "" and server "123" fetch store 123
										// through HandleStoreInfoByStoreId. Stored "45" and server
										// "123" keep 45 as preferred. Equal ids, in any case, do
										// nothing.
										if (!storeinfo.getExternalStoreID().equalsIgnoreCase(preferredStore)) {
									
											if (LogAdapter.DEVELOPING)
												LogAdapter.debug(TAG, "@@@-#storeinfo.getExternalStoreID() "+storeinfo.getExternalStoreID());
									
											if (TextUtils.isEmpty(storeinfo.getExternalStoreID())) {
												ExternalNwTask externalTask = new ExternalNwTask(24);
												NWTaskObj obj = new NWTaskObj();
												obj.setStoreId(preferredStore);
												obj.isSelectedStore(true);
												externalTask.setObj(obj);
												new HandleStoreInfoByStoreId(externalTask);
											}else {
												// When the ids differ and a store is already stored,
												// the local store stays preferred over the server's
												// value.
												NetUtils.setYCSPreferredStore(storeinfo.getExternalStoreID());
											}
										}
									}else {
										// An empty server value re-registers the stored store as
										// preferred.
										NetUtils.setYCSPreferredStore(storeinfo.getExternalStoreID());
									}
								} 
							}
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
