/*
 * Looks up the nearest store for the task's latitude and longitude with one GET and saves the
 * first store returned as the automatically selected store in preferences. The constructor does
 * all of it: it fills the URL, marks isNWJobInProgress around the network call so cancelOperaion
 * can record a cancel, and then drops the response if it is empty or a cancel was recorded,
 * clearing that flag. parseJsonStringForSelectedStore copies the store fields, metadata and
 * brand-dependent flags into a Store; any failure there is reported to analytics and nothing is
 * saved.
 */
package com.dornerel.client.android.net;

import android.text.TextUtils;

import com.dornerel.client.android.model.Store;
import com.dornerel.client.android.preferences.AutoStoreInfoPreference;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HandleAutoStoreInfo {

	private static final String TAG = "HandleAutoStoreInfo";
	public static boolean isRequestInProgress;
	public static boolean isNWJobInProgress = false;
	public static boolean cancelNwOperation = false;
	static Object safety = null;

	public static int lastReqStatus = 0;

	public HandleAutoStoreInfo(ExternalNwTask externalNwTask) {

		if (externalNwTask == null)
			return;

		try {
			NWTaskObj nwTaskObj = (NWTaskObj) externalNwTask.getObj();
			String lattitude = nwTaskObj.getLatitude();
			String longitude = nwTaskObj.getLongitude();

			String storeLocationsUrl = AllURLs.getStoreLocatorCoOrdURL();

			// Each "%@" is replaced in turn: first with latitude, then longitude, then "1".
			storeLocationsUrl = storeLocationsUrl.replaceFirst("%@", lattitude)
					.replaceFirst("%@", longitude)
					.replaceFirst("%@", Integer.toString(1));

			if (LogAdapter.DEVELOPING) {
				LogAdapter.verbose(TAG, "######storeLocationsUrl:### " + storeLocationsUrl);
				LogAdapter.verbose(TAG, "######latitude:###### " + lattitude);
			}

			isNWJobInProgress = true;
			String myResponse = ExternalNwTaskHandler.getNWDataHttps(storeLocationsUrl,null,false,OmnitureTag.AUTO_STORE_INFO_ERROR);
			isNWJobInProgress = false;

			if (LogAdapter.DEVELOPING) {
				LogAdapter.verbose(TAG, "######storeLocationsUrl:***** myResponse " + myResponse);
			}

			// A cancel affects only this one response; the flag is reset so the next lookup is not
			// dropped.
			if (TextUtils.isEmpty(myResponse) || cancelNwOperation) {
				cancelNwOperation = false;
				return;
			}

			parseJsonStringForSelectedStore(myResponse);

		} catch (Exception e) {
			if (LogAdapter.DEVELOPING)
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
		}

	}

	public void parseJsonStringForSelectedStore(String json)
			throws JSONException {

		// Missing stores or metaData, a non-numeric latitude, or an absent pharmacy or fuel phone
		// key (getString throws) all land in the catch below.
		try {
			JSONObject storesDataJsonObject = new JSONObject(json);
			JSONArray storesArray = storesDataJsonObject.optJSONArray("stores");
			JSONObject storeJSON = storesArray.getJSONObject(0);

			Store selectedStore = new Store();
			selectedStore.setAddress(toCamelCase(
					storeJSON.optString("address")).trim());
			selectedStore.setCity(toCamelCase(storeJSON.optString("city"))
					.trim());
			selectedStore.setState(storeJSON.optString("state").trim());
			selectedStore.setZipCode(storeJSON.optString("postCode").trim());
			selectedStore.setDistance(storeJSON.optString("distance").trim());

			String externalStoreId = storeJSON.optString("externalStoreId");
			selectedStore.setExternalStoreId(externalStoreId);
			selectedStore.setStoreId(storeJSON.optString("storeId"));
			selectedStore.setBrandId(storeJSON.optString("brandId"));
			selectedStore
					.setLatitude(Double.valueOf(storeJSON.optString("latitude")));
			selectedStore.setLongitude(Double.valueOf(storeJSON.optString("longitude")));
			selectedStore.setName(storeJSON.optString("name"));
			selectedStore.setPhoneNumber(storeJSON.optString("phone"));

			JSONObject metaObject = storeJSON.optJSONObject("metaData");

			selectedStore.setDetails(metaObject.optString("storeDetails"));
			selectedStore.setStandardHours(metaObject.optString("storeHours"));

			// Pharmacy metadata is stored only when a pharmacy phone number is present; otherwise
			// Utils sets the no-pharmacy data.
			if (!TextUtils.isEmpty(metaObject
					.getString("pharmacyPhoneNumber"))) {
				selectedStore.setMetadata("PharmacyHours",
						metaObject.optString("pharmacyHours"));
				selectedStore.setMetadata("PharmacyPhone",
						metaObject.optString("pharmacyPhoneNumber"));
				selectedStore.setMetadata("PharmacyFax",
						metaObject.optString("pharmacyFaxNumber"));
				selectedStore.setMetadata("HasPharmacy",
						"1");
			} else {
				Utils.setNoPharmacyData(selectedStore);
			}

			// Only brand "66" reads these flags from the response, where "1" means true; every
			// other brand gets all of them set to true.
			if (storeJSON.optString("brandId").equalsIgnoreCase(
					"66")) {
				selectedStore.setJ4uAvailable(
						storeJSON.optString("j4u").equalsIgnoreCase("1"));
				selectedStore.setShowJustForUIcon(
						storeJSON.optString("j4uIcon").equalsIgnoreCase(
								"1"));
				selectedStore.setFuelStationAvailable(storeJSON
						.optString("fuelStation")
						.equalsIgnoreCase("1"));
				selectedStore.setDeliveryAvailable(storeJSON
						.optString("delivery").equalsIgnoreCase("1"));

				selectedStore.setFuelParticipating(storeJSON
						.optString("fuelParticipating")
						.equalsIgnoreCase("1"));
			} else {
				selectedStore.setJ4uAvailable(true);
				selectedStore.setShowJustForUIcon(true);
				selectedStore.setFuelStationAvailable(true);
				selectedStore.setDeliveryAvailable(true);

				selectedStore.setFuelParticipating(true);
			}

			// Unlike the flags above, this is read from "delivery" for every brand.
			selectedStore.setDeliveryAvailableForAds(storeJSON
					.optString("delivery").equalsIgnoreCase("1"));

			if (!TextUtils.isEmpty(metaObject
					.getString("fuelStationPhoneNumber"))) {
				selectedStore.setMetadata("HasFuel",
						"1");
				selectedStore.setMetadata("FuelStationPhone",
						metaObject
								.optString("fuelStationPhoneNumber"));
			} else {
				selectedStore.setMetadata("HasFuel",
						"0");
			}

			AutoStoreInfoPreference asPref = new AutoStoreInfoPreference(
					GlobalSettings.getSingleton().getAppContext());
			asPref.setSelectedStore(selectedStore, false);

		} catch (Exception e) {
			ExternalNwTaskHandler.parseErrorResponse_ForOmniture(OmnitureTag.AUTO_STORE_INFO_ERROR,"200",json);
		}

	}

	public static void cancelOperaion() {

		if (isRequestInProgress && isNWJobInProgress)
			cancelNwOperation = true;
	}

	/**
	 * Each word gets a leading space, so the result starts with a space, which callers trim; for
	 * example "MAIN  ST" splits into "MAIN", "" and "ST" and becomes " Main  St".
	 */
	static String toCamelCase(String s) {
		String[] parts = s.split(" ");
		String camelCaseString = "";
		for (String part : parts) {
			camelCaseString = camelCaseString + " " + toProperCase(part);
		}
		return camelCaseString;
	}

	static String toProperCase(String s) {
		// Empty words come from an empty string or a double space
		if (s.isEmpty()) {
			return s;
		}
		// Example: "hELLO" becomes "Hello".
		return s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();
	}
}
