/*
 * Fetches the logged-in user's preference definitions and applies the "hiddencategory" values as
 * category masks in the local database. The constructor runs the whole request on the calling
 * thread. It needs a non-empty token from GlobalSettings and the logged-in flag from
 * LoginPreferences, calls NetworkConnectionHttps, and parses the JSON body. Only a body whose
 * "code" is "success" reaches handleResponseArray. A non-success code, a status of 299 or more, or
 * no connection is tagged through OmnitureTag as CATEGORIES_MASKING_ERROR.
 */
package com.dornerel.client.android.net;

import android.text.TextUtils;

import com.dornerel.client.android.db.CategoryDbManager;
import com.dornerel.client.android.libnet.NetworkConnectionHttps;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.OmnitureTagKt;

import java.net.HttpURLConnection;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This class is used for getting mask categories from services and updating in database.
 */
public class HandleGetCategoriesMasking {

	private static final String TAG = "HandleGetCategoriesMasking";

	private static final String DEFINITIONS = "definitions";
	private static final String SUCCESS = "success";

	/**
	 * All the work happens here. A null task or an empty token returns at once, with no error tag.
	 */
	public HandleGetCategoriesMasking(ExternalNwTask task){
		if (task == null) {
			return;
		}
		HttpURLConnection urlConnection = null;
		GlobalSettings globalSettings = GlobalSettings.getSingleton();
		String token = globalSettings.getToken();
		if (TextUtils.isEmpty(token)){
			if (LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, "GET_USER_PROFILE token is empty ");
			return;
		}

		LoginPreferences loginPreferences = new LoginPreferences(GlobalSettings.getSingleton().getAppContext());
		boolean isLoggedIn = loginPreferences.getIsLoggedIn();
		NetworkConnectionHttps network = null;
		// When the user is not logged in, urlConnection stays null, so the final else branch tags
		// an error with an empty status.
		if (isLoggedIn) {
			network = new NetworkConnectionHttps(); 
			urlConnection = network.Execute(0, AllURLs.getSetPreferenceURL(), null, "", token);
		}
		
		if (urlConnection != null) {
			if (LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, "@@@-#AllURLs.getHiddenCategoriesURL()" + "myResponse " + urlConnection.toString());

			try {
				int status = urlConnection.getResponseCode();
				if (LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, " @@@response code:" + status);

				// Any status below 299 counts as success: 200 and 204 proceed, while 299 and 404
				// go to the error branch.
				if (status < 299) {
					String strResponse = network.processEntity(urlConnection);
					if (LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, " @@@response:" + strResponse);

					// An empty body returns without tagging any error.
					if (TextUtils.isEmpty(strResponse)) {
						return;
					}
					JSONObject jObject = new JSONObject(strResponse);
					// optString yields "" when "code" is absent, so a missing code is tagged as an
					// error with the HTTP status, for example "200".
					if (jObject.optString("code").equals(SUCCESS)) {
						JSONArray jsonArray = jObject.optJSONArray(DEFINITIONS);
						if (jsonArray != null && jsonArray.length() > 0) {
							handleResponseArray(jsonArray);
						}
				
					}else {
						OmnitureTagKt omnitureTag = OmnitureTag.getInstance();
						omnitureTag.trackLinkCallForServiceCallError(OmnitureTag.CATEGORIES_MASKING_ERROR, status + "", "");
					}		
				} else {
					OmnitureTagKt omnitureTag = OmnitureTag.getInstance();
					omnitureTag.trackLinkCallForServiceCallError(OmnitureTag.CATEGORIES_MASKING_ERROR, status + "", "");
				}

			} catch(Exception ex){
				if (LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, " Exception:" + ex.toString());
			}
		} else {
			OmnitureTagKt omnitureTag = OmnitureTag.getInstance();
			omnitureTag.trackLinkCallForServiceCallError(OmnitureTag.CATEGORIES_MASKING_ERROR, "", "");			
		}
	}


	/**
	 * Scans the definitions in order and skips entries that are not objects. Each entry whose
	 * definitionId equals "hiddencategory", ignoring case, has its "values" array passed to a new
	 * CategoryDbManager, so several matching entries each apply an update.
	 */
	private void handleResponseArray(JSONArray jsonArray) {
		for(int i=0 ; i < jsonArray.length() ; i++){
			JSONObject jsonObject = jsonArray.optJSONObject(i);
			if (jsonObject != null) {
			String defId = jsonObject.optString("definitionId");
			if (defId.equalsIgnoreCase("hiddencategory")) {
				JSONArray	catIds = jsonObject.optJSONArray("values");
				if (catIds != null) {
					CategoryDbManager catDb = new CategoryDbManager();
					catDb.updateCategoryMask(catIds);
				}
				if (LogAdapter.DEVELOPING) LogAdapter.debug(TAG, "@@@-#catIds " + catIds);
			}
			}
		}
	}
}
