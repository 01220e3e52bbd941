/*
 * Sends the user's preferred store id to the server as one request made entirely inside the
 * constructor. getJsonData builds the request body, the session token from GlobalSettings is
 * attached, and NetworkConnection.Execute posts both to the preferred-store URL. The response is
 * only read for logging; nothing is returned to the caller or stored.
 */
package com.dornerel.client.android.net;

import android.text.TextUtils;

import com.dornerel.client.android.db.CategoryDbManager;
import com.dornerel.client.android.libnet.NetworkConnection;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HandleSetYcsPreferredStore {

	private static final String TAG = HandleSetYcsPreferredStore.class
			.getSimpleName();

	public HandleSetYcsPreferredStore(ExternalNwTask extnwtask) {

		if (extnwtask != null) {
			String token = null;
			NWTaskObj obj = (NWTaskObj) extnwtask.getObj();
			// Null only when building the JSON failed, and in that case no request is made at all.
			JSONObject data = getJsonData(obj.getStoreId());
			
			if (data != null) {
				token = GlobalSettings.GetSingltone().getToken();
				// Without a token the method returns before any network call, and the caller gets
				// no signal that nothing was sent.
				if (TextUtils.isEmpty(token) == true) {
					if (LogAdapter.DEVELOPING) {
						LogAdapter.verbose(TAG, "getSetHiddenCategoriesURL token is empty ");
					}
					return;
				}
				if (LogAdapter.DEVELOPING) {
					LogAdapter.verbose(
							TAG,
							"@@@-#AllURLs.getSetHiddenCategoriesURL() "
									+ AllURLs.getSetYCSPrefferedStoreIDURL());
				}
				NetworkConnection myConn = new NetworkConnection();
				HttpResponse myResponse = myConn.Execute(
						2,
						AllURLs.getSetYCSPrefferedStoreIDURL(), null,
						data.toString(), token);
				if (myResponse != null) {
					int httpStatusCode = myResponse.getStatusLine()
							.getStatusCode();

					if (LogAdapter.DEVELOPING) {
						LogAdapter.verbose(TAG, " @@@-#got   response:"
								+ httpStatusCode);
					}
					// Any status code below 299 is treated as success, and only then is the body
					// read, just to be logged.
					if (httpStatusCode < 299) {// successful get response
						try {
							String response = NetworkConnection
									.processEntity(myResponse);
							if (LogAdapter.DEVELOPING) {
								LogAdapter.verbose(TAG,
										" @@@-#got   response:" + response);
							}
						} catch (IllegalStateException e) {
						} catch (IOException e) {

						}
					}
				}
			}
		}
	}
	/**
	 * Builds a body of the form {"definitionId":"preferredstoreid","values":[storeID]}, with the
	 * id as the only array entry; returns null if a put throws.
	 */
	private JSONObject getJsonData(String storeID) {
		JSONObject jsondata = new JSONObject();
		try {
			
			jsondata.put("definitionId", "preferredstoreid");

			CategoryDbManager mDbManager = new CategoryDbManager();
			JSONArray list = new JSONArray();
			list.put(storeID);
			jsondata.put("values", list);
			
		} catch (JSONException e) {
			e.printStackTrace();
			jsondata = null;
		}
		return jsondata;
	}

}
