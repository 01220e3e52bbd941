/*
 * Fetches the stores near a latitude/longitude on a background thread and hands the result to the
 * store locator screen. doInBackground fills the store-locator URL, fetches it through
 * ExternalNwTaskHandler, and turns the JSON into Store objects with parseJsonStringStore.
 * onPostExecute then passes the list, or null on any failure, to StoreLocatorFragment on the UI
 * thread. The fragment field links the two steps: it is set in the background step and read after
 * it.
 */
package com.dornerel.client.android.net;

import android.os.AsyncTask;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;

import com.dornerel.client.android.model.Store;
import com.dornerel.client.android.ui.BaseFragment;
import com.dornerel.client.android.ui.StoreLocatorFragment;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HandleStoreInfo extends AsyncTask<NWTaskObj, Void, ArrayList<Store>>{

	private String TAG = HandleStoreInfo.class.getSimpleName();
	private Fragment fragment;
	/**
	 * Written into the URL as the number of stores requested.
	 */
	final private int MAX_STORE_NUMB = 10;

	@Override
	protected ArrayList<Store> doInBackground(NWTaskObj... object) {
		
		String myResponse = null;
		String latitude = object[0].getLatitude();
		String longitude = object[0].getLongitude();
		String zipcode = object[0].getZip();
		
		// The object must also be a StoreLocatorFragment, because onPostExecute casts this same
		// reference to that type.
		fragment = (BaseFragment)object[0].getObject();
		
		ArrayList<Store> myStoreInfo = new ArrayList<Store>();
		
		// The request is made only when both coordinates are present; otherwise myResponse stays
		// null and the task returns null.
		if ((latitude != null) && (longitude != null)) {
			// The template's %@ placeholders are filled in order: latitude first, then longitude,
			// then the store count.
			String myNWCall = AllURLs.getStoreLocatorCoOrdURL()
					.replaceFirst("%@", latitude)
					.replaceFirst("%@", longitude)
					.replaceFirst("%@", Integer.toString(MAX_STORE_NUMB));
			myResponse = ExternalNwTaskHandler.getNWDataHttps(myNWCall, null, false, OmnitureTag.NEARBY_STORE_INFO_ERROR);
		}
		// Null marks failure to the fragment, which is distinct from an empty list returned for a
		// response without stores.
		if (TextUtils.isEmpty(myResponse)) {
			return null;
		} else {
			try {
				myStoreInfo = parseJsonStringStore(myResponse);
			} catch (Exception e) {
				if(LogAdapter.DEVELOPING)
					LogAdapter.error(TAG, LogAdapter.stack2string(e));
				return null;
			}
			
			if(LogAdapter.DEVELOPING)
				LogAdapter.verbose(TAG, "--------------:" + myStoreInfo);
			
			return myStoreInfo;
		}
	}
	
	@Override
	protected void onPostExecute(ArrayList<Store> store) {
		((StoreLocatorFragment)fragment).onNetworkResult(store);
	}
	

	/**
	 * Returns an empty list when the response has no "stores" array, and throws JSONException when
	 * the input is not a JSON object.
	 */
	public ArrayList<Store> parseJsonStringStore(String inputString)
			throws JSONException {

		ArrayList<Store> storeArray = new ArrayList<Store>();

		JSONObject mWbJsonObj = new JSONObject(inputString);

		JSONArray stores = mWbJsonObj.optJSONArray("stores");

		if(stores==null)
			return storeArray;
		for (int i = 0; i < stores.length(); i++) {

			JSONObject jsonObj1 = stores.getJSONObject(i);
			Store storeObj = new Store();

			String address = jsonObj1.optString("address");
			// Address and city are re-cased and trimmed. State and postCode are only trimmed, so
			// their case is kept as sent.
			address = toCamelCase(address).trim();
			storeObj.setAddress(address);
			
			String city = jsonObj1.optString("city");
			city = toCamelCase(city).trim();
			storeObj.setCity(city);

			String state = jsonObj1.optString("state");
			state = state.trim();
			storeObj.setState(state);
			
			String zipCode = jsonObj1.optString("postCode");
			zipCode = zipCode.trim();
			storeObj.setZipCode(zipCode);
			
			String storeDistance = jsonObj1.optString("distance");
			storeDistance = storeDistance.trim();
			storeObj.setDistance(storeDistance);
			
			String storeNum = jsonObj1.optString("externalStoreId");
			storeObj.setExternalStoreId(storeNum);

			String storeIdx = jsonObj1.optString("storeId");
			storeObj.setStoreId(storeIdx);
			
			String latitude = jsonObj1.optString("latitude");
			// optString yields "" for a missing key, and Double.valueOf rejects it, so a store
			// without coordinates makes the whole parse throw and the task return null.
			Double latiVal = Double.valueOf(latitude);
			storeObj.setLatitude(latiVal);

			String longtitude = jsonObj1.optString("longitude");
			Double longtVal = Double.valueOf(longtitude);
			storeObj.setLongitude(longtVal);

			String storeNam = jsonObj1.optString("name");
			storeObj.setName(storeNam);

			String phone = jsonObj1.optString("phone");
			storeObj.setPhoneNumber(phone);
		
			//Display store details
			JSONObject metaData = jsonObj1.optJSONObject("metaData");
			String listElement = metaData.optString("storeDetails");
			storeObj.setDetails(listElement);
			listElement = metaData.optString("storeHours");
			storeObj.setStandardHours(listElement);

			//Extra information to support the extended model
			//Add pharmacy data
			if(!TextUtils.isEmpty(metaData.getString("pharmacyPhoneNumber")) )
			{
				listElement = metaData.optString("pharmacyHours");
				storeObj.setMetadata("PharmacyHours", listElement);
				
				listElement = metaData.optString("pharmacyPhoneNumber");
				storeObj.setMetadata("PharmacyPhone", listElement);
			
				listElement = metaData.optString("pharmacyFaxNumber");
				storeObj.setMetadata("PharmacyFax", listElement);
				
				// "HasPharmacy" is set to "1" only in this branch, so its presence alone shows
				// that pharmacy data was found.
				storeObj.setMetadata("HasPharmacy", "1");
			}
			
			//Add Fuel Station Data
			if(!TextUtils.isEmpty(metaData.getString("fuelStationPhoneNumber")) )
			{
				storeObj.setMetadata("HasFuel", "1");
				listElement = metaData.optString("fuelStationPhoneNumber");
				storeObj.setMetadata("FuelStationPhone", listElement);
			}
	
			storeArray.add(storeObj);
		}

		return storeArray;

	}

	/**
	 * Splits on single spaces and prefixes every part with a space. For example, "MAIN  STREET"
	 * gives " Main  Street", and the caller's trim removes the leading space.
	 */
	static String toCamelCase(String   s){
	   String camelCaseString = "";
	   try
	   {
		   String[] parts = s.split(" ");
		   for (String part : parts){
			   if (!TextUtils.isEmpty(part))
				   part = toProperCase(part);
			   else
				   part = "";
			   camelCaseString = camelCaseString + " "+ part;
			}

	   }
	   catch(Exception e)
	   {
		   // On any exception the input is returned unchanged.
		   camelCaseString = s;
	   }
	   return camelCaseString;
	}

	/**
	 * Uppercases the first character and lowercases the rest, so "hELLO" becomes "Hello". Empty
	 * input throws, which is why toCamelCase checks each part first.
	 */
	static String toProperCase(String s) {
	    return s.substring(0, 1).toUpperCase() +
	               s.substring(1).toLowerCase();
	}

}
