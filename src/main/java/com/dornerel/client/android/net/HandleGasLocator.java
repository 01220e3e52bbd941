/*
 * Finds fuel stations near a coordinate pair, all inside the constructor. It fills the gas-locator
 * URL template with latitude, longitude and a limit, fetches it through ExternalNwTaskHandler, and
 * parses the "fuelStations" array into Store objects. It then posts the resulting list to the
 * fragment. On an empty response or a parse failure, the fragment gets storeArr unchanged, which
 * is the empty list it starts as; the status values are never forwarded.
 */
package com.dornerel.client.android.net;

import android.os.Handler;
import android.text.TextUtils;

import com.dornerel.client.android.model.Store;
import com.dornerel.client.android.ui.BaseFragment;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles Gas Locator related network queries.
 */

public class HandleGasLocator {

	private static final String TAG = "HandleGasLocator";
	private BaseFragment fragment = null;
	private Handler handler = null;

	/**
	 * Substituted as the third placeholder, capping the number of stations requested.
	 */
	private final int MAX_STORE_NUMB = 10;

	/**
	 * Starts empty, so failure paths deliver an empty list rather than null.
	 */
	ArrayList<Store> storeArr = new ArrayList<Store>();
	private String response = null;

	/**
	 * Handles Gas Locator related network queries. This consturctor performs
	 * the network actions as well.
	 * 
	 * @param nwTask
	 *            -the network task.
	 * 
	 */
	public HandleGasLocator(ExternalNwTask nwTask) {

		if (nwTask == null) {
			return;
		}

		NWTaskObj ioObj = (NWTaskObj) nwTask.getObj();

		if (ioObj == null) {
			return;
		}

		// get location information;
		String latitude = ioObj.getLatitude();
		String longitude = ioObj.getLongitude();

		ioObj.getZip();

		// The fragment comes from getObject(), not getFragment(), and must be a BaseFragment or
		// the cast throws.
		fragment = (BaseFragment) ioObj.getObject();
		handler = ioObj.getHandler();

		String url;
		// If either coordinate is null, no request is made; response stays null and the
		// empty-response branch runs.
		if (latitude != null && longitude != null) {

			// Each replaceFirst fills the next "%@" in order; for example "lat=%@&lng=%@&n=%@"
			// with "40.1" and "-75.2" becomes "lat=40.1&lng=-75.2&n=10". The replacement is a
			// regex replacement string, so "$" or "\" in a value would be interpreted.
			url = AllURLs.getGasLocatorCoOrdURL()
					.replaceFirst("%@", latitude).replaceFirst("%@", longitude)
					.replaceFirst("%@", Integer.toString(MAX_STORE_NUMB));

			response = ExternalNwTaskHandler.getNWDataHttps(url, null, false,
					OmnitureTag.GAS_LOCATOR_ERROR);
			LogAdapter.verbose(TAG, "url: " + url);
			LogAdapter.verbose(TAG, "response: " + response);
		}

		if (TextUtils.isEmpty(response)) {
			if (LogAdapter.DEVELOPING) {
				LogAdapter.verbose(TAG,
						"getting StoreInfo HttpResponse is null");
			}
			// Status -2 is passed, but sendResult ignores it, so the fragment just receives the
			// empty list.
			sendResult(handler, fragment, -2, ExternalNwTaskHandler.statusCode,
					ExternalNwTaskHandler.errorCode,
					ExternalNwTaskHandler.errorString);

			return;
		}
		try {
			storeArr = parseJsonStringStore(response);
		} catch (JSONException e) {
			if (LogAdapter.DEVELOPING) {
				LogAdapter.verbose(TAG, "getting StoreInfo parser exception: "
							+ e.toString());
			}
			sendResult(handler, fragment, -2, ExternalNwTaskHandler.statusCode,
					ExternalNwTaskHandler.errorCode,
					ExternalNwTaskHandler.errorString);
			// This service-call error is tracked only for a parse failure.
			OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.GAS_LOCATOR_ERROR, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
			return;
		}

		sendResult(handler, fragment, 1, ExternalNwTaskHandler.statusCode,
				ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
	}

	/**
	 * Parse the jsonString to a list of Stores
	 * 
	 * @return list of Stores.
	 */
	public ArrayList<Store> parseJsonStringStore(String jasonString)
			throws JSONException {
		ArrayList<Store> StoreArray = new ArrayList<Store>();
		JSONObject json = new JSONObject(jasonString);
		JSONArray array = json.getJSONArray("fuelStations");
		// Each station is parsed in its own try, so one bad entry is skipped and the rest are
		// kept; for example, an empty latitude makes Double.valueOf throw.
		for (int index = 0; index < array.length(); index++) {
			try {
				JSONObject obj = array.getJSONObject(index);

				Store curstore = new Store();

				curstore.setName(obj.optString("name"));
				curstore.setCity(toCamelCase(obj.optString("city")).trim());
				curstore.setState(obj.optString("state").trim());
				curstore.setZipCode(obj.optString("postCode").trim());
				curstore.setAddress(toCamelCase(obj.optString("address")).trim());
				curstore.setDistance(obj.optString("distance").trim());
				curstore.setStoreId(obj.optString("storeId"));
				curstore.setBrandId(obj.optString("stationId"));
				curstore.setPhoneNumber(obj.optString("phoneNumber"));
				Double latitude = Double.valueOf(obj.optString("latitude"));
				curstore.setLatitude(latitude);
				Double longitude = Double.valueOf(obj.optString("longitude"));
				curstore.setLongitude(longitude);
				curstore.setStandardHours(obj.optString("fuelHours"));

				StoreArray.add(curstore);
			} catch (Exception err) {
				err.printStackTrace();
			}
		}
		return StoreArray;
	}

	/**
	 * Only storeArr reaches the fragment; the status and error arguments are unused, and nothing
	 * is posted when the handler or fragment is null.
	 */
	private void sendResult(final Handler handler,final BaseFragment fragment, final int status,
			int statusCode, final String errorCode,
			final String errorString) {
		if (handler != null
				&& fragment  != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					fragment.onGasStoreNetworkResult(storeArr);
				}
			});
		}
	}
	
	/**
	 * Every part is prefixed with a space, so the result starts with one and callers trim it. For
	 * example, "NEW  york" splits into ["NEW","","york"] and becomes " New  York", which is
	 * trimmed to "New  York". A null input throws inside the try and is returned unchanged.
	 */
	private static String toCamelCase(String s){
	    String camelCaseString = "";
	    try{
		    String[] parts = s.split(" ");
		    for (String part : parts){
		        camelCaseString = camelCaseString + " " + (TextUtils.isEmpty(part) ? "" : toProperCase(part));
		    }
	    }catch(Exception e)
	    {
	    	return s;
	    }	    
	    return camelCaseString;
	}

	/**
	 * Needs a non-empty string; toCamelCase skips empty parts before calling it. "MAIN" becomes
	 * "Main".
	 */
	private static String toProperCase(String s) {
	    return s.substring(0, 1).toUpperCase() +
	               s.substring(1).toLowerCase();
	}
}
