/*
 * Looks up offers for a scanned UPC and delivers the result on the task's handler to a fragment, a
 * ScanResultReceiver, or both. The constructor builds the scan URL from the UPC, its type, the
 * selected store and the household id, then fetches it. parseJsonStringStore fills an
 * UpcScanOffers and, as side effects, sets isSuccessful, errorCode and errorString. The
 * constructor then picks status 1 or -2 from those fields and calls sendResult, which also
 * publishes usable results to ScanUtils.scanOffers. For the UPC "prefetch" the request is sent but
 * no result is reported.
 */
package com.dornerel.client.android.net;

import android.os.Handler;
import android.text.TextUtils;

import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.model.UpcScanOffers;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.BaseFragment;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.ScanUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HandleScanService {

	/**
	 * Starts out empty. It is replaced by the parse result, which is null on an error ack.
	 */
	UpcScanOffers offers;
	private final static String TAG = "HandleScanService";
	private BaseFragment fragment = null;
	private Handler handler = null;

	/**
	 * Set from the server's errors array and reported only when the ack is not "0". Otherwise the
	 * shared ExternalNwTaskHandler values are reported instead.
	 */
	private String errorCode = "";
	private String errorString = "";
	private final static int NOT_IN_SHOPPING_LIST = 0;
	/**
	 * Defaults to true and is set again by each parse, so it is meaningful only after
	 * parseJsonStringStore returns normally.
	 */
	private boolean isSuccessful = true;
	/** A scan screen that is no fragment (ScanActivity), set as the task's object. */
	private ScanResultReceiver receiver;

	/** Receives the scan's result on the handler's thread: status 1 for a product found, -2 for an error. */
	public interface ScanResultReceiver {
		void onNetworkResult(int status, int statusCode, String error_code, String error_string, UpcScanOffers offers);
	}

	public HandleScanService(ExternalNwTask dataSource) {
		offers = new UpcScanOffers();
		NWTaskObj pTask;

		// A null data source or task returns before handler, fragment or receiver are set, so no
		// result is sent.
		if (dataSource == null) {
			return;
		} else {
			pTask = (NWTaskObj) dataSource.getObj();
		}
		if (pTask == null) {
			return;
		}

		String upcCode = pTask.getUpcCode();
		Integer upctype = pTask.getUpcType();
		if (pTask.getFragment() != null)
			fragment = pTask.getFragment();
		if (pTask.getObject() instanceof ScanResultReceiver)
			receiver = (ScanResultReceiver) pTask.getObject();
		handler = pTask.getHandler();

		String str = null;
		
		String myURL;
		if (!TextUtils.isEmpty(upcCode)) {
			// The first two "%@" placeholders in the template take the UPC and its type, and the
			// store branch below fills the next two in order.
			str = AllURLs.getScanUrl().replaceFirst("%@", upcCode).replaceFirst("%@", upctype.toString());

			StoreInfoPreferences selectedStore = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext());
			String selectedStoreId = selectedStore.getSelectedStoreId();
			// With no selected store, both remaining placeholders become empty. Otherwise they
			// take the store id and then the household id.
			if (selectedStoreId == null) {
				myURL = str.replaceFirst("%@", "").replaceFirst("%@", "");
			} else {
				myURL = str.replaceFirst("%@", selectedStoreId).replaceFirst("%@",
						GlobalSettings.getSingleton().getHHID());
			}
		} else {
			// With an empty UPC, myURL stays null, and the fetch below is still made with it.
			myURL = null;
		}

		if (LogAdapter.DEVELOPING) {
			LogAdapter.verbose(TAG, "Scan Request : " + myURL);
		}

		boolean inAuth = GlobalSettings.getSingleton().getIsLoggedIn();
		NetUtils netUtils = new NetUtils();

		// "prefetch" is a sentinel UPC. The response is discarded and no result is sent to the
		// fragment.
		if ("prefetch".equals(upcCode)) {
			ExternalNwTaskHandler.getNWDataHttps(myURL, netUtils.getCloudSecurityHeaders(myURL), inAuth,
					OmnitureTag.SCAN_SERVICE_ERROR);
			AnalyticsModuleHelper.appDynamicsLogVerbose( TAG, "Scan Prefetch service", true );
		} else {
			String response_str = ExternalNwTaskHandler.getNWDataHttps(myURL, netUtils.getCloudSecurityHeaders(myURL),
					inAuth, OmnitureTag.SCAN_SERVICE_ERROR);

			// An empty reply reports -2 with the shared handler's status code, error code and
			// error text.
			if (TextUtils.isEmpty(response_str)) {
				if (LogAdapter.DEVELOPING)
					LogAdapter.verbose(TAG, "getting upc scan HttpResponse is null");
				AnalyticsModuleHelper.appDynamicsLogVerbose( TAG, " response is empty", true );
				sendResult(handler, fragment, -2, ExternalNwTaskHandler.statusCode,
						ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString, upcCode);
				return;
			}

			LogAdapter.verbose(TAG, "response: " + response_str);

			try {
				// HTTP request was successful
				offers = parseJsonStringStore(response_str);

			} catch (JSONException e) {
				e.printStackTrace();
				if (LogAdapter.DEVELOPING)
					LogAdapter.verbose(TAG, "getting upc scan parser exception: " + e.toString());
				AnalyticsModuleHelper.appDynamicsLogVerbose( TAG, " Error parsing", true );
				sendResult(handler, fragment, -2, ExternalNwTaskHandler.statusCode,
						ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString, upcCode);
				OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.SCAN_SERVICE_ERROR, "", "");
				return;
			}
			// isSuccessful is false only when the server's ack was not "0". In that case this
			// class's own error fields are reported rather than the shared ones.
			if (isSuccessful) {
				sendResult(handler, fragment, 1, ExternalNwTaskHandler.statusCode,
						ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString, upcCode);

			} else {
				AnalyticsModuleHelper.appDynamicsLogVerbose( TAG, " Error in scan", true );
				sendResult(handler, fragment, -2, ExternalNwTaskHandler.statusCode,
						errorCode, errorString, upcCode);
			}
		}
	}

	/**
	 * Returns null for empty input or for any ack other than "0", and a populated object for ack
	 * "0". getString("ack") also accepts a numeric 0, which org.json turns into the string "0". A
	 * missing ack throws JSONException to the caller.
	 */
	public UpcScanOffers parseJsonStringStore(String inputString) throws JSONException {
		UpcScanOffers mUpcScanOffers = new UpcScanOffers();
		if (LogAdapter.DEVELOPING)
			LogAdapter.verbose(TAG, "\tparse upc scan inputString: " + inputString);

		if (TextUtils.isEmpty(inputString))
			return null;

		JSONObject jsonObject = new JSONObject(inputString);

		String acknowledgement = jsonObject.getString("ack");
		JSONArray offerList;
		if (acknowledgement.equals("0")) {// success
			isSuccessful = true;
			String upcId;
			try {
				// optString yields an empty string for a missing key instead of throwing.
				upcId = jsonObject.optString("upc_id");
				mUpcScanOffers.setUpcId(upcId);
			} catch (Exception e) {
				e.printStackTrace();
				mUpcScanOffers.setUpcId(jsonObject.optString(""));
			}
			String upcDesc;
			try {
				upcDesc = jsonObject.optString("upc_dsc");
				mUpcScanOffers.setUpcDescription(upcDesc);
			} catch (Exception e) {
				e.printStackTrace();
				mUpcScanOffers.setUpcDescription(jsonObject.optString(""));
			}

			String category;
			try {
				category = jsonObject.optString("j4u_cat");
				mUpcScanOffers.setCategory(category);
			} catch (Exception e) {
				e.printStackTrace();
				mUpcScanOffers.setCategory(jsonObject.optString(""));
			}

			String categoryId;
			try {
				categoryId = jsonObject.optString("cat_id");
				mUpcScanOffers.setCategoryId(categoryId);
			} catch (Exception e) {
				e.printStackTrace();
				mUpcScanOffers.setCategoryId(jsonObject.optString(""));
			}

			String offerId;
			try {
				JSONObject json_data = new JSONObject(inputString);
				offerList = json_data.optJSONArray("offers");
				// If the offers array is absent, or its first element is null, the object returns
				// with only the descriptive fields set.
				if (jsonObject.optJSONArray("offers") == null)
					return mUpcScanOffers;
				if (jsonObject.optJSONArray("offers").opt(0) == null)
					return mUpcScanOffers;

				for (int i = 0; i < offerList.length(); i++) {

					// If an entry lacks offer_id or offer_type, the loop stops at that entry. The
					// broad catch keeps the offers already added and still returns the object.
					JSONObject jsonChildNode = offerList.getJSONObject(i);
					offerId = jsonChildNode.getString("offer_id");
					String offerType = jsonChildNode.getString("offer_type");
					mUpcScanOffers.setOffer(offerId, offerType);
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
				// the ones reported. Every entry is tracked separately.
				JSONArray errObj = jsonObject.optJSONArray("errors");
				if (errObj != null) {
					for (int i = 0; i < errObj.length(); i++) {
						JSONObject jsonChildNode = errObj.getJSONObject(i);
						code = jsonChildNode.optString("code");
						message = jsonChildNode.optString("message");
						errorCode = code;
						errorString = message;
						OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.SCAN_SERVICE_ERROR,
								errorCode, errorString);
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return null;
	}

	/**
	 * Returns early only when handler, fragment and receiver are all null. ScanUtils.scanOffers is
	 * updated only when the category is non-empty and not the literal "null" and the description
	 * is not "?". Each target gets a post only if the handler exists. The fragment call passes
	 * false and the UPC; HandleScanSimilarOffersService passes true and null. Both runnables read
	 * the offers field when they run.
	 */
	private void sendResult(Handler handler, final BaseFragment fragment, final int status, final int statusCode,
			final String error_code, final String error_string, final String upcCode) {

		if ((null == handler) && (null == fragment) && (null == receiver)) {
			return;
		}
		final UpcScanOffers mOffers = offers;
		if (mOffers != null) {
			if (!TextUtils.isEmpty(mOffers.getCategory()) && !mOffers.getCategory().equals("null") && !offers.getUpcDescription().equals("?"))
				ScanUtils.scanOffers = offers;
		}
		if (null != fragment && null != handler) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					fragment.onNetworkResultScan(status, statusCode, error_code, error_string, offers, false, upcCode);
				}
			});
		}
		if (null != receiver && null != handler) {
			// Captures the receiver reference at posting time for use inside the runnable.
			final ScanResultReceiver r = receiver;
			handler.post(new Runnable() {
				@Override
				public void run() {
					r.onNetworkResult(status, statusCode, error_code, error_string, offers);
				}
			});
		}

	}

}
