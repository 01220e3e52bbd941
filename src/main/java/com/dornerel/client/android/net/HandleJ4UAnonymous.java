/*
 * Supplies BaseGalleryNetworkHandler with the anonymous gallery path, no token, and no offer type
 * or Omniture tag. It parses the response's "manufacturerCoupons" array through
 * HandleManufactureCoupons.parseMFArray.
 */
package com.dornerel.client.android.net;

import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.util.LogAdapter;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HandleJ4UAnonymous extends BaseGalleryNetworkHandler {

	protected String TAG = "HandleJ4UAnonymous";

	public HandleJ4UAnonymous(ExternalNwTask task) {
		super(task);
	}

	@Override
	protected String getURL() {
		return AllURLs.getJ4uAnonymousPath();
	}

	@Override
	protected boolean isTokenUsed() {
		return false;
	}

	@Override
	protected Offer.OfferType getOfferType() {
		return null;
	}

	/**
	 * Returns -1 when the parse reports truncation, 1 otherwise, and -2 on any failure. A map
	 * entry missing or of the wrong type also throws and ends in -2. offersCount is taken from the
	 * result map.
	 */
	@Override
	protected int parseInitLoad(String strResponse) {
		LogAdapter.verbose(TAG, "Starting parsing of response: " + strResponse);

		JSONObject jObject;

		try {
			jObject = new JSONObject(strResponse);
			JSONArray offerListArray = jObject.optJSONArray("manufacturerCoupons");
			Map<String, Object> result = HandleManufactureCoupons.parseMFArray(offerListArray, storeId, isStoreSelect, true);
			boolean bIfTruncated = (Boolean)result.get("bIfTruncated");
			offersCount = (Integer)result.get("offersCount");

			return bIfTruncated ?  -1 : 1;
		} catch (JSONException e) {
			if (LogAdapter.DEVELOPING) LogAdapter.error(TAG, "parseJsonString Error:" + e + ":" + e.getMessage());
			return-2;
		} catch (Exception ex) {
			if (LogAdapter.DEVELOPING) LogAdapter.error(TAG, "parseJsonString: " + LogAdapter.stack2string(ex));
			return -2;
		}
	}

	@Override
	protected String getOmnitureTag() {
		return null;
	}

}
