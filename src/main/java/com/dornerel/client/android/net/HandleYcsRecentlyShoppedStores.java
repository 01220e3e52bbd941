/*
 * Downloads the user's recently shopped stores and replaces the local recently-shopped table with
 * them. The constructor runs processRequest immediately: it fetches the stores URL with version
 * and API-key parameters, and parseJsonStringStore writes each store as a database row. sendResult
 * then posts a status of 1 for success or -2 for failure to the fragment through the handler taken
 * from the task object. The static flags and the safety lock are shared by all instances, through
 * releaseLock and cancelOperaion.
 */
package com.dornerel.client.android.net;

import android.content.ContentValues;
import android.os.Handler;
import android.text.TextUtils;

import com.dornerel.client.android.db.YcsRecentlyShoppedStoresDbManager;
import com.dornerel.client.android.libnet.NetworkConnection;
import com.dornerel.client.android.model.Store;
import com.dornerel.client.android.preferences.GalleryTimeStampPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.BaseFragment;
import com.dornerel.client.android.util.Constants;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class HandleYcsRecentlyShoppedStores {

	private BaseFragment fragment;
	private ArrayList<Store> result;
	private Handler handler = null;
	private static final String TAG = "HandleYcsRecentlyShoppedStores";
	/**
	 * Static, so these flags are shared by every instance and by any code that reads them.
	 */
	public static boolean isRequestInProgress = false;
	public static boolean isNWJobInProgress = false;
	public static boolean cancelNwOperation = false;
	/**
	 * Threads may wait on this object; releaseLock wakes them and then clears it.
	 */
	static Object safety = null;
	private NWTaskObj obj;
	private static final String EMLSM_SWY_API_KEY = "X-SWY_API_KEY";
	private static final String EMLSM_HEADER_VERSION = "X-SWY_VERSION";
	public static int lastReqStatus;
	private static String errorCode;
	private static String errDesc;
	private static final String SHOPPED_STORE = "shoppedstores";
	private static final String STORE_ID = "storeid";
	private static final String STORE_VISITED_COUNT = "visitedcount";
	private static final String STORE_ADDRESS = "address";
	private static final String STORE_CITY = "city";
	private static final String STORE_STATE= "state";
	private static final String STORE_POSTAL_CODE = "postalcode";
	private static final String STORE_LAST_VISITED = "lastvisited";
	private static final String BANNER = "banner";

	public HandleYcsRecentlyShoppedStores(ExternalNwTask extnwtask) {
		if (extnwtask != null) {
			if (LogAdapter.DEVELOPING)
				LogAdapter.verbose(TAG, "HandleYcsRecentlyShoppedStores getInstance");
			processRequest(extnwtask);
		}
	}

	public void processRequest(ExternalNwTask extnwtask) {

		// A null task object ends the request with no callback at all.
		NWTaskObj obj = (NWTaskObj) extnwtask.getObj();
		if (obj != null) {
			handler = obj.getHandler();
			fragment = obj.getFragment();
			String myResponse = null;
			String myNWCall = AllURLs.getYCSRecentShoppedStoresURL();
			// The version and API key are handed to getNWDataHttps as name/value pairs.
			List<NameValuePair> params = new ArrayList<NameValuePair>(1);
			params.add(new BasicNameValuePair(EMLSM_HEADER_VERSION,
					NetworkConnection.appVersion));
			params.add(new BasicNameValuePair(EMLSM_SWY_API_KEY,
					NetworkConnection.SWY_MOBILE_API_KEY));
			myResponse = ExternalNwTaskHandler.getNWDataHttps(myNWCall, params, true, OmnitureTag.RECENTLY_SHOPPED_STORES_ERROR);
			if (TextUtils.isEmpty(myResponse)) {
				// -2 is the failure status for an empty or missing response, matching the status
				// that parseJsonStringStore returns on a parse error.
				sendResult(-2);
			}
			else
			{
				int result = parseJsonStringStore(myResponse);
				sendResult(result);
			}
		}
	}


	

	/**
	 * Returns 1 when the top-level JSON was read and -2 when it could not be, for example when the
	 * "shoppedstores" array is missing, since getJSONArray throws.
	 */
	public int parseJsonStringStore(String inputString) {
		try {

			if (LogAdapter.DEVELOPING)
				LogAdapter.debug(TAG, "HandleYcsRecentlyShoppedStores Response" + inputString); 
			JSONObject mWbJsonObj = new JSONObject(inputString);
			JSONArray stores = mWbJsonObj.getJSONArray(SHOPPED_STORE);
			YcsRecentlyShoppedStoresDbManager mDbManager = null;
			
			// The fetch time is saved and the table cleared only when at least one store arrived,
			// so an empty list leaves the earlier rows in place.
			if(stores != null && stores.length() > 0)
			{
				Date date = new Date();
				GalleryTimeStampPreferences galleryTimeStampPreferences = new GalleryTimeStampPreferences(GlobalSettings.GetSingltone().getAppContext()); 
				galleryTimeStampPreferences.setPreferedStoresLastFetchedTs(date.getTime());
				
				mDbManager = new YcsRecentlyShoppedStoresDbManager();
				mDbManager.deleteTable();
			}

		
			// Reads times in the "yyyy-MM-dd'T'HH:mm:ss" form with a fraction and a numeric zone
			// offset; this depends on the fraction being cut to three digits first.
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ", Locale.US);
		
			
			
			if(stores != null)
			{
				for (int i = 0; i < stores.length(); i++) {
					// Each store has its own try, so one bad entry is skipped while the rest are
					// still inserted and the method still returns 1.
					try
					{
						JSONObject jsonObj1 = stores.getJSONObject(i);
						ContentValues mWbStoreValuesToInsert = new ContentValues();
	
						mWbStoreValuesToInsert.put(Constants.COL_STORE_ID, jsonObj1.optString(STORE_ID));
						mWbStoreValuesToInsert.put(Constants.COL_STORE_ADDRESS, jsonObj1.optString(STORE_ADDRESS));
						mWbStoreValuesToInsert.put(Constants.COL_STORE_CITY, jsonObj1.optString(STORE_CITY));
						mWbStoreValuesToInsert.put(Constants.COL_STORE_STATE, jsonObj1.optString(STORE_STATE));
						mWbStoreValuesToInsert.put(Constants.COL_STORE_NAME, jsonObj1.optString(BANNER));
						mWbStoreValuesToInsert.put(Constants.COL_STORE_ZIP_CODE, jsonObj1.optString(STORE_POSTAL_CODE));
						mWbStoreValuesToInsert.put("LAST_VISITED", jsonObj1.optString(STORE_LAST_VISITED));
						// The regex keeps only the first three fraction digits, so ".1234567"
						// becomes ".123" and is read as milliseconds.
						Date date = dateFormat.parse(jsonObj1.optString(STORE_LAST_VISITED).replaceFirst("(\\.\\d{3})\\d+", "$1"));
						mWbStoreValuesToInsert.put("LAST_VISITED_TIME_MILLIS", date.getTime());
						mDbManager.insertStoreInTable(mWbStoreValuesToInsert);
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			return -2;
		}
		return 1;
	}


	/**
	 * Posts so that the fragment callback runs on the handler's thread. If either the handler or
	 * the fragment is missing, the status is dropped.
	 */
	private void sendResult(final int status) {
		if (handler != null && fragment!=null)
			handler.post(new Runnable() {
				@Override
				public void run() {
					fragment.onNetworkResultRecentlyShopped(status);
					
				}
			});
	}
	

	/**
	 * Clears the in-progress flag, wakes every thread waiting on safety, and then drops the lock
	 * object so the next request starts without it.
	 */
	private void releaseLock() {
		isRequestInProgress = false;

		if (safety != null) {
			if (safety != null) {
				try {
					synchronized (safety) {
						safety.notifyAll();
					}
				} catch (Exception e) {

				}
				safety = null;
			}
			safety = null;
		}
	}

	/**
	 * Cancellation is flagged only while a request and its network job are both marked as running;
	 * otherwise the call does nothing.
	 */
	public static void cancelOperaion() {
		if (isRequestInProgress && isNWJobInProgress)
			cancelNwOperation = true;
	}
	
	/**
	 * Joins the re-cased parts with single spaces and no leading space, so "NEW YORK" becomes "New
	 * York".
	 */
	static String toCamelCase(String   s){
		   String[] parts = s.split(" ");
		   String camelCaseString = "";
		   for (String part : parts){
					 camelCaseString = camelCaseString + (camelCaseString.isEmpty() ? "" : " ")+toProperCase(part);
					}
		   return camelCaseString;
		}

		static String toProperCase(String s) {
		    return s.substring(0, 1).toUpperCase() +
		               s.substring(1).toLowerCase();
		}
}
