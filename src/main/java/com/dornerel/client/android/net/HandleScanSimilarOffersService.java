/*
 * Fetches offers related to a scanned UPC and category, looks up their ids in the local offer
 * database in rank order, and posts the result to the task's fragment through its handler. The
 * constructor builds the URL, fetches it, and lets parseJsonStringStore fill an UpcScanOffers
 * while setting isSuccessful and the error fields. It then reports status 1 or -2 through
 * sendResult, which also stores any non-null result in ScanUtils.scanRelatedOffers.
 */
package com.dornerel.client.android.net;

import android.os.Handler;
import android.text.TextUtils;

import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.UpcScanOffers;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.BaseFragment;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.ScanUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HandleScanSimilarOffersService {

	/**
	 * Rebuilt on each successful parse. It holds only the offers found in the local database.
	 */
	private ArrayList<Offer> listSimilarOffers;
	UpcScanOffers offers;
	private final static String TAG = "HandleScanSimilarOffersService";
	private BaseFragment fragment = null;
	private Handler handler = null;

	private String errorCode = "";
	private String errorString = "";
	private boolean isSuccessful = true;

	public HandleScanSimilarOffersService(ExternalNwTask dataSource) {
		offers = new UpcScanOffers();
		NWTaskObj pTask;

		// A null data source or task returns before the handler and fragment are set, so no result
		// is sent.
		if (dataSource == null) {
			return;
		} else {
			pTask = (NWTaskObj) dataSource.getObj();
		}
		if (pTask == null) {
			return;
		}

		String upcCode = pTask.getUpcCode();
		String catId = pTask.getCategoryId();
		if (pTask.getFragment() != null)
			fragment = pTask.getFragment();
		handler = pTask.getHandler();

		String myURL = null;
		
		StoreInfoPreferences selectedStore = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext());
		String selectedStoreId = selectedStore.getSelectedStoreId();
		// The four "%@" placeholders are filled in order: UPC, category id, selected store id,
		// household id.
		myURL = AllURLs.getScanSimilarOffersUrl().replaceFirst("%@", upcCode).replaceFirst("%@", catId)
				.replaceFirst("%@", selectedStoreId).replaceFirst("%@", GlobalSettings.getSingleton().getHHID());

		if (LogAdapter.DEVELOPING) {
			LogAdapter.verbose(TAG, "Scan Related Offers Request : " + myURL);
		}

		boolean inAuth = GlobalSettings.getSingleton().getIsLoggedIn();
		NetUtils netUtils = new NetUtils();
		String response_str = ExternalNwTaskHandler.getNWDataHttps(myURL, netUtils.getCloudSecurityHeaders(myURL),
				inAuth, OmnitureTag.SCAN_SIMILAR_OFFERS_ERROR);

		// An empty reply reports -2 with the shared handler's status code, error code and error
		// text.
		if (TextUtils.isEmpty(response_str)) {
			if (LogAdapter.DEVELOPING)
				LogAdapter.verbose(TAG, "getting upc scan related offers HttpResponse is null");
			AnalyticsModuleHelper.appDynamicsLogVerbose( TAG, " response is empty", true );
			sendResult(handler, fragment, -2, ExternalNwTaskHandler.statusCode,
					ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
			return;
		}

		try {
			offers = parseJsonStringStore(response_str);
		} catch (JSONException e) {
			if (LogAdapter.DEVELOPING)
				LogAdapter.verbose(TAG, "getting upc scan related offers parser exception: " + e.toString());
			AnalyticsModuleHelper.appDynamicsLogVerbose( TAG, " Error parsing", true );
			sendResult(handler, fragment, -2, ExternalNwTaskHandler.statusCode,
					ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
            // A parse failure also records the raw body under the similar-offers error tag.
            ExternalNwTaskHandler.parseErrorResponse_ForOmniture( OmnitureTag.SCAN_SIMILAR_OFFERS_ERROR, "", response_str );

			return;
		}
		// False only when the server's ack was not "0". In that case the error code and message
		// taken from the response are reported.
		if (isSuccessful) {
			sendResult(handler, fragment, 1, ExternalNwTaskHandler.statusCode,
					ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);

		} else {
			AnalyticsModuleHelper.appDynamicsLogVerbose( TAG, " Error in scan", true );
			sendResult(handler, fragment, -2, ExternalNwTaskHandler.statusCode,
					errorCode, errorString);
		}
	}

	/**
	 * Returns null for empty input or for any ack other than "0". On success it returns an object
	 * that carries the upc and category ids, plus the resolved related offers when there are any.
	 */
	public UpcScanOffers parseJsonStringStore(String inputString) throws JSONException {
		UpcScanOffers mUpcScanOffers = new UpcScanOffers();
		if (LogAdapter.DEVELOPING)
			LogAdapter.verbose(TAG, "\tparse upc scan related offers inputString: " + inputString);

		if (TextUtils.isEmpty(inputString))
			return null;

		JSONObject jsonObject = new JSONObject(inputString);

		String acknowledgement = jsonObject.getString("ack");
		if (acknowledgement.equals("0")) {// success
			JSONArray offerList;
			isSuccessful = true;
			String upcId;
			try {
				upcId = jsonObject.optString("upc_id");
				mUpcScanOffers.setUpcId(upcId);
			} catch (Exception e) {
				mUpcScanOffers.setUpcId(jsonObject.optString(""));
			}

			String categoryId;
			try {
				categoryId = jsonObject.optString("cat_id");
				mUpcScanOffers.setCategoryId(categoryId);
			} catch (Exception e) {
				mUpcScanOffers.setCategoryId(jsonObject.optString(""));
			}

			String offerId;
			try {
				JSONObject json_data = new JSONObject(inputString);
				offerList = json_data.optJSONArray("related_offers");
				// If "related_offers" is absent, or its first element is null, the object returns
				// without an offer list being set.
				if (jsonObject.optJSONArray("related_offers") == null)
					return mUpcScanOffers;
				if (jsonObject.optJSONArray("related_offers").opt(0) == null)
					return mUpcScanOffers;
				DBQueries dbQueries = new DBQueries();
				listSimilarOffers = new ArrayList<Offer>();
				// Keyed by rank, so a duplicate rank keeps the last offer id seen. For example,
				// ranks 1, 2 and 2 give two entries.
				HashMap<Integer, String> uniqueListOfOffer = new HashMap<Integer, String>();
				for (int i = 0; i < offerList.length(); i++) {
					JSONObject jsonChildNode = offerList.getJSONObject(i);
					offerId = jsonChildNode.getString("offer_id");
					int rank = jsonChildNode.getInt("rank");
					uniqueListOfOffer.put(rank, offerId);
				}

				try {

					// offers are looked up in rank order, starting at rank 1
					for(int i = 1; i <= uniqueListOfOffer.size();i++) {

						// Keys are tried from 1 up to the map's size. With ranks 1, 2 and 5 the
						// size is 3, so keys 1, 2 and 3 are tried and the offer at rank 5 is never
						// looked up.
						Offer myOffer = dbQueries.getOfferByOfferId(uniqueListOfOffer.get(i));
						// Offers missing from the local database are dropped, so the list can be
						// shorter than the number of ranks.
						if (null != myOffer)
							listSimilarOffers.add(myOffer);
					}

					mUpcScanOffers.setListJ4UOffers(listSimilarOffers);

				} catch (Exception e) {
					e.printStackTrace();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			return mUpcScanOffers;
		} else {
			isSuccessful = false;
			try {
				String code = "", message = "";
				// Each entry overwrites errorCode and errorString, so the last entry's values are
				// reported. Unlike the scan handler, nothing is tracked here.
				JSONArray errObj = jsonObject.optJSONArray("errors");
				if (errObj != null) {
					for (int i = 0; i < errObj.length(); i++) {
						JSONObject jsonChildNode = errObj.getJSONObject(i);
						code = jsonChildNode.optString("code");
						message = jsonChildNode.optString("message");
						errorCode = code;
						errorString = message;
					}
				}

			} catch (Exception e) {
			}

		}
		return null;
	}

	/**
	 * Returns early only when both handler and fragment are null. Any non-null offers object is
	 * stored for other screens before posting. The fragment callback passes true and a null UPC to
	 * mark these as related offers.
	 */
	private void sendResult(Handler handler, final BaseFragment fragment, final int status, final int statusCode,
			final String error_code, final String error_string) {

		if ((null == handler) && (null == fragment)) {
			return;
		}
		final UpcScanOffers mOffers = offers;
		if (mOffers != null) {
			ScanUtils.scanRelatedOffers = offers;
		}

		if (null != fragment) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					fragment.onNetworkResultScan(status, statusCode, error_code, error_string, offers, true, null);
				}
			});
		}

	}

}
