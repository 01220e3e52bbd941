package com.dornerel.client.android.net;

import android.text.TextUtils;

import com.dornerel.client.android.libnet.NetworkConnection;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HandleAisleStoreAvailability {

	private static final String TAG = "HandleAisleStoreAvailability";
	 public static final int AISLE_LOC_AVAILABLE = 2;
	 public static final int AISLE_LOC_NOT_AVAILABLE = 3;
	public static final int RESET = 4;
	public static final int SYNC_IN_PROCCESS = 5;
	private static final String STORE_ID = "store_id";
	private static final String STATUS = "status";
	private static final String STORE_STATUS = "store_status";
	private static final String AISLE_ORDER = "aisle_order";
	private static final String RETAILER_STORE_ID = "retailer_store_id";

	public static final int CLOSED = 1;
	public static final int OPEN = 0;

	public static boolean isRequestInProgress = false;
	public static boolean isNWJobInProgress = false;
	// Aisle Order Validation part
	private String responseStoreId;
	private String requestStoreId;
	/**
	 * Holds "3" (AISLE_LOC_NOT_AVAILABLE) until a response whose retailer id matches the requested
	 * store.
	 */
	private String storeStatus = Integer.toString(AISLE_LOC_NOT_AVAILABLE);
	// JSON Obj
	private String aisleJsonData;
	public static boolean cancelNwOperation = false;
	static Object safety = null;
	public static boolean is_store_call_good=false;

	// Reference to object containing information about the NW task - created by
	// the main thread
	NWTaskObj obj;

	/**
	 * While a request is in progress, the task is queued and nothing is processed. Otherwise the
	 * first caller creates the monitor, and later callers block until releaseLock() notifies
	 * them. If a wait is interrupted, the lock is released and the request is still processed.
	 */
	public HandleAisleStoreAvailability(ExternalNwTask extask) {
		if (null != extask) {
			try {
				if (isRequestInProgress) {
					ExternalNwTaskQScheduler.getInstance().addTask(extask);
					return;
				}
				synchronized (HandleAisleStoreAvailability.class) {
					while (null != safety) {
						HandleAisleStoreAvailability.class.wait();
					}
					safety = new Object();
				}

			} catch (InterruptedException e) {
				releaseLock();
				if (LogAdapter.DEVELOPING) {
					LogAdapter.verbose("HandleAisleStoreAvailability",
							" getInstance InterruptedException :"
									+ e.toString());
				}
			}

			processRequest(extask);
		}
	}

	// Main Request is processed here
	public void processRequest(ExternalNwTask extask) {

		// Future calls to this constructor should not process requests till the
		// current NW request it serviced
		isRequestInProgress = true;

		// Every path below must reach releaseLock(), directly or through sendResult(). Otherwise
		// isRequestInProgress stays true and later tasks are only queued.
		obj = (NWTaskObj) extask.getObj();

		if (null == obj) {
			// release lock so that other operations can proceed
			releaseLock();
		} else {
			JSONObject orderInfo = new JSONObject();
			JSONObject storeInfoObj = new JSONObject();
			try {

				requestStoreId = obj.getStoreId();
				// With no store id, the lock is released and nothing is sent to the fragment.
				if (TextUtils.isEmpty(requestStoreId)) {
					releaseLock();
					return;
				}
				storeInfoObj.putOpt(STORE_ID, requestStoreId);

				orderInfo.putOpt(STORE_STATUS, storeInfoObj);

			} catch (JSONException e) {

				e.printStackTrace();
			}
			aisleJsonData = orderInfo.toString();
			// With no connection, the task reports -2 with status code 103 and never sends a
			// request.
			if (!NetworkConnection.checkNetworkConnection()) {
				sendResult(-2, 103,
						ExternalNwTaskHandler.errorCode,
						ExternalNwTaskHandler.errorString);

			} else {
				String url = AllURLs.getMyAisleStoreAvailabilityURL();
				if (LogAdapter.DEVELOPING)
					LogAdapter.verbose("HandleAisleStoreAvailability", "URL is "
							+ url);
				if (LogAdapter.DEVELOPING)
					LogAdapter.verbose("HandleAisleStoreAvailability",
							"JSON OBJECT is " + aisleJsonData);
				String myResponse = ExternalNwTaskHandler.postNWDataHttps(url, null,
						aisleJsonData, true, 0, OmnitureTag.AISLE_DATA_ERROR);
				if (!TextUtils.isEmpty(myResponse)) {
					int status = parseJSONForAisle(myResponse);
					// Status 1 is success. Both a parse failure and an empty response report -2.
					if (status == 1) {
						sendResult(1, -1, ExternalNwTaskHandler.errorCode,
								ExternalNwTaskHandler.errorString);
					} else {
						sendResult(-2, ExternalNwTaskHandler.statusCode,
								ExternalNwTaskHandler.errorCode,
								ExternalNwTaskHandler.errorString);
					}

				} else {
					sendResult(-2, ExternalNwTaskHandler.statusCode,
							ExternalNwTaskHandler.errorCode,
							ExternalNwTaskHandler.errorString);
				}
			}
		}
	}

	// Main JSON parser is here
	private int parseJSONForAisle(String myResponse) {
		// Returns 1 unless a JSONException occurs, which returns -2. A missing store_status or
		// retailer_store_id throws and so gives -2. The status is stored only when the retailer id
		// matches the request, ignoring case. aisle_order is stored whenever it is present.
		int status = 1;
		if (LogAdapter.DEVELOPING)
			LogAdapter.verbose("HandleAisleStoreAvailability", myResponse);
		// The response having "status"  and "aisle_order Array"
		try {

			final JSONObject jsonResponse = new JSONObject(myResponse);
			if (jsonResponse != null) {

				JSONObject obj = jsonResponse.getJSONObject(STORE_STATUS);

				if (obj != null) {
					responseStoreId = obj.getString(RETAILER_STORE_ID);
					if (!TextUtils.isEmpty(responseStoreId)
							&& responseStoreId
									.equalsIgnoreCase(requestStoreId)) {

						storeStatus = obj.getString(STATUS);

						StoreInfoPreferences ob = new StoreInfoPreferences(
								GlobalSettings.GetSingltone().getAppContext());
						ob.setMyAisleStoreStatus(storeStatus);
					}

					JSONArray orderobj = obj.optJSONArray(AISLE_ORDER);
					if (orderobj != null) {
						if (LogAdapter.DEVELOPING)
							LogAdapter.debug(
									"HandleAisleStoreAvailability",
									"AISLE_ORDER " + orderobj);
						StoreInfoPreferences ob = new StoreInfoPreferences(
								GlobalSettings.GetSingltone().getUiContext());
						ob.setMyAisleStoreOrder(orderobj.toString());
					}
				}
			}

		} catch (JSONException e) {
			if (LogAdapter.DEVELOPING) {
				e.printStackTrace();
				LogAdapter.verbose("HandleAisleStoreAvailability",
						"parse exception: " + e.toString());
			}
			status = -2;
		}
		return status;
	}

	// Send data to the UI Thread
	private void sendResult(final int status, final int statusCode, final String error_code, final String error_string) {
		// Release the lock as the NW job is complete
		releaseLock();
		
		// Any failure flags the aisle data for refresh. Success sets the static flag, which this
		// class never clears.
		if (status == 1) {
			is_store_call_good=true;
		}

		else {
			StoreInfoPreferences ob = new StoreInfoPreferences(GlobalSettings
					.GetSingltone().getAppContext());
			ob.setRefreshAisleData(true);
		}
		
		// The result goes only to a fragment with a handler. It runs on that handler's thread.
		if (obj.getHandler() != null && obj.getFragment() != null
				&& obj.getHandler() != null) {
			obj.getHandler().post(new Runnable() {
				public void run() {
					if (LogAdapter.DEVELOPING) {
						LogAdapter
								.verbose("HandleAisleStoreAvailability",
										"################### On sendResult:: posting the result");
					}
					obj.getFragment()
							.onNetworkResultAisleStoreAvailability(status,
									statusCode, error_code, error_string);
				}
			});
		}
	}

	private void updateStatus(String status) {
		StoreInfoPreferences ob = new StoreInfoPreferences(GlobalSettings
				.GetSingltone().getAppContext());
		ob.setMyAisleStoreStatus(status);
	}

	// A call to this method will release the lock, so that other requests can
	// be serviced.
	private void releaseLock() {
		// The flag is cleared before waiters are woken. Setting safety to null makes the next
		// caller create a fresh monitor instead of waiting.
		isRequestInProgress = false;
		synchronized (HandleAisleStoreAvailability.class) {
			if (null != safety) {
				// Release locks
				safety = null;
				HandleAisleStoreAvailability.class.notifyAll();
			}
		}
	}

	public static void cancelOperaion() {
		// The cancel flag is set only while both a request and its network job are in progress.
		if (isRequestInProgress && isNWJobInProgress) {
			cancelNwOperation = true;
		}
	}
}
