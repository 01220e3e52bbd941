/*
 * Fetches the recent-purchases list for the current store, stores each item as a row through
 * PurchaseHistoryDbManager and reports the outcome to a RecentPurchasesFragment on its handler.
 * The constructor lets one request run at a time. A caller that finds another request running puts
 * its task back on ExternalNwTaskQScheduler. Otherwise it waits on the shared safety monitor until
 * releaseLock clears it, then runs processRequest. processRequest builds the URL, downloads and
 * parses the response, and each path after the task object check ends in sendResult, which saves
 * the timestamp on success, calls releaseLock and posts the result.
 */
package com.dornerel.client.android.net;

import android.content.ContentValues;
import android.os.Handler;
import android.text.TextUtils;

import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.db.PurchaseHistoryDbManager;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.preferences.GalleryTimeStampPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.BaseFragment;
import com.dornerel.client.android.ui.RecentPurchasesFragment;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HandlePurchaseHistory {
	/*
	 * Static class level boolean to indicate if class is handling request from
	 * main source at the moment
	 */
	private static final String TAG = "HandlePurchaseHistory";
	/**
	 * Set under the class monitor by the constructor and cleared by releaseLock; while it is true,
	 * new tasks are re-queued instead of run.
	 */
	static public boolean isRequestInProgress = false;
	static public boolean isNWJobInProgress = false;
	static public boolean cancelNwOperation = false;
	/**
	 * Monitor that a starting request waits on; releaseLock notifies it and sets it to null, which
	 * ends the wait loop in the constructor.
	 */
	static Object safety;
	static public int lastReqStatus;

	private Handler handler;
	/**
	 * Stays null when the task carries no fragment, and then sendResult posts nothing.
	 */
	private BaseFragment fragment;
	/**
	 * When true, parsing adds rows without first deleting the stored history.
	 */
	private boolean isStoreChange = false;
	private int offersCount = 0;
    private String storeId;

	/**
	 * 
	 * @param task
	 *            handles the callback from one of the officialapi call. If needed, it launches the call. if not, if
	 *            puts it back on the queue
	 */
	public HandlePurchaseHistory(ExternalNwTask task) {
		if (task == null) {
			return;
		}

		try {
			boolean busy;
			// Reading and setting the flag in one monitor block means only one caller can see it
			// false and go on to run the request.
			synchronized (HandlePurchaseHistory.class) {
				busy = isRequestInProgress;
				isRequestInProgress = true;
			}
			if (busy) {

				// The busy caller's task goes back on the queue and this instance does no further
				// work.
				ExternalNwTaskQScheduler.getInstance().addTask(task);
				return;
			} else {
				if (safety == null) {
					safety = new Object();

				} else {
					try {
						Object gate = safety;
						synchronized (gate) {
							// Loops on identity rather than on a single wakeup, so a spurious
							// wakeup does not end the wait; it ends once safety no longer refers
							// to this object.
							while (safety == gate) {
								gate.wait();
							}
						}
					} catch (NullPointerException npe) {
						// Reached when safety became null between the null check and the
						// synchronized block, so there is nothing to wait for and a new marker is
						// made.
						safety = new Object();
					}

				}
			}
		} catch (InterruptedException intexcp) {
			// An interrupted wait is only logged; the request still runs below.
			if (LogAdapter.DEVELOPING) {
				LogAdapter.verbose(TAG, " getInstance InterruptedException :" + intexcp.toString());
			}
		}
		processRequest(task);

	}

	/**
	 * 
	 * @param task
	 *            This method processes the retrieval of recent purchases from
	 *            the recent purchases URL.
	 */

	public void processRequest(ExternalNwTask task) {
		isRequestInProgress = true;
		NWTaskObj nwTaskObj = (NWTaskObj) task.getObj();
		// Without a NWTaskObj there is no handler or fragment to notify, so the lock is released
		// and nothing is reported.
		if (nwTaskObj == null) {
			AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, " NWTaskObj obj is null", true);
			releaseLock();
			return;
		}
		this.handler = nwTaskObj.getHandler();
		if (nwTaskObj.getFragment() != null) {
			this.fragment = nwTaskObj.getFragment();
		}
		this.isStoreChange = nwTaskObj.isStoreSelect();
		StoreInfoPreferences preferences = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext());
		this.storeId = preferences.getExternalStoreID();
		// With no external store ID no request is sent, and the fragment gets status -2 with the
		// network handler's last status code.
		if (this.storeId != null && false == TextUtils.isEmpty(this.storeId)) {
			try {
				String formatedURL;
				String unFormatedURL = AllURLs.getRecentPurchasesURL();
				formatedURL = new AllURLs().addStoreIdToUrl(unFormatedURL, this.storeId);

				String response = ExternalNwTaskHandler.getGZEnabledNWDataHttps(formatedURL, null, true, OmnitureTag.PURCHASE_HISTORY_ERROR);
				// An empty download is reported as status -2 with status code 105.
				if (TextUtils.isEmpty(response)) {
					sendResult(-2, false, 105,
									ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString, isStoreChange);
					return;
				}

				int parseResult = parseRecentPurchasesJSON(response);

				// The parse result, 1, -1 or -2, is passed on unchanged with status code -1.
				sendResult(parseResult, false, -1, ExternalNwTaskHandler.errorCode,
								ExternalNwTaskHandler.errorString, isStoreChange);

			} catch (JSONException e) {
				// A JSON failure reports -2 and is also tracked as a purchase-history service
				// error.
				sendResult(-2, false, -1,
								ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString, isStoreChange);
				e.printStackTrace();
				OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.PURCHASE_HISTORY_ERROR, "", "");

				return;
			}
		} else {
			sendResult(-2, false, ExternalNwTaskHandler.statusCode, ExternalNwTaskHandler.errorCode,
							ExternalNwTaskHandler.errorString, isStoreChange);
		}

	}

	/**
	 * 
	 * This method parses response published data from Server and stores in the A local database.
	 * 
	 * @return -2 for an empty response, -1 if any item failed to be stored, 1 otherwise
	 * @throws JSONException
	 *             If any parse error happens due to technical exception
	 */

	private int parseRecentPurchasesJSON(String responseString) throws JSONException {
		try {
			if (TextUtils.isEmpty(responseString)) {
				return -2;
			}
			if (LogAdapter.DEVELOPING) {
				LogAdapter.debug(TAG, responseString);
			}
			JSONObject jsonRootObject = new JSONObject(responseString);
			// If the response has no items array, nothing is deleted or inserted and the method
			// returns 1.
			JSONArray recentPurchasesArray = jsonRootObject.optJSONArray("items");
			PurchaseHistoryDbManager purchaseHistoryDbManager = new PurchaseHistoryDbManager();
			boolean parseError = false;
			if (recentPurchasesArray != null) {
				int length = recentPurchasesArray.length();
				// On a normal refresh the old history is cleared first so the table holds only
				// this response; a store change keeps existing rows.
				if (!this.isStoreChange) {
					purchaseHistoryDbManager.deleteAllPurchaseHistory();
				}
				for (int i = 0; i < length; i++) {
					JSONObject recentPurchasesObject = recentPurchasesArray.getJSONObject(i);
					// A failure on one item is caught here so the remaining items are still
					// stored, and the method then returns -1.
					try {
						ContentValues cv = new ContentValues();
						JSONArray relatedOfferArray = recentPurchasesObject.optJSONArray("relatedOffers");
						cv.put("STORE_ID", this.storeId);
						cv.put("UPC_ID", recentPurchasesObject.optString("upcId"));
						cv.put("ITEM_TYPE", recentPurchasesObject.optString("itemType"));
						cv.put("CLIP_ID", recentPurchasesObject.optString("listClipId"));
						cv.put("CLIP_STATUS", recentPurchasesObject.optString("clipStatus"));
						cv.put("TITLE", recentPurchasesObject.optString("titleDsc1"));
						cv.put("DESCRIPTION", recentPurchasesObject.optString("prodDsc1"));
						cv.put("CATEGORY_RANK", recentPurchasesObject.optInt("categoryRank"));
						cv.put("PURCHASE_RANK", recentPurchasesObject.optString("purchaseRank"));
						cv.put("RECENT_PURCHASE_RANK", recentPurchasesObject.optInt("purchaseRecencyRank"));
						cv.put("OFFER_RANK", recentPurchasesObject.optInt("offerRank"));
						cv.put("ALPHA_RANK", recentPurchasesObject.optInt("alphaRank"));
						cv.put("CATEGORY_ID", recentPurchasesObject.optInt("categoryId"));
						cv.put("CATEGORIES", recentPurchasesObject.optString("categoryName"));
						JSONArray offerArray;
						int offerArrayLength = 0;
						// OFFER_COUNT counts related offers whose offerPgm is not YCS: for
						// offerPgm values MF, YCS and PD it is 2. A related offer without offerPgm
						// throws, so that item is not stored and is counted as a failure.
						if (relatedOfferArray != null) {
							offerArrayLength = relatedOfferArray.length();
							if (offerArrayLength > 0) {
								offerArray = new JSONArray();
								for (int j = 0; j < relatedOfferArray.length(); j++) {
									JSONObject offerObject = relatedOfferArray.getJSONObject(j);
									if (!offerObject.get("offerPgm").equals("YCS")) {
										offerArray.put(offerObject.get("offerPgm"));
									}
								}
								cv.put("OFFER_COUNT", offerArray.length());
							} else {
								cv.put("OFFER_COUNT", 0);
							}
						} else {
							cv.put("OFFER_COUNT", 0);
						}

						// The whole relatedOffers JSON text is stored, YCS entries included.
						cv.put("OFFER_ARRAY", recentPurchasesObject.optString("relatedOffers"));
						purchaseHistoryDbManager.insertPurchaseHistoryItemToDb(cv);

					} catch (Exception e) {
						e.printStackTrace();
						parseError = true;
					}

				}
			}

			if (parseError) {
				return -1;
			} else {
				return 1;
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Reached when the body is not valid JSON or an items entry is not an object; the raw
			// body is reported to analytics with HTTP status 200.
			ExternalNwTaskHandler.parseErrorResponse_ForOmniture(OmnitureTag.PURCHASE_HISTORY_ERROR, "200", responseString);
			return 1;
		}
	}

	/**
	 * 
	 * @param status
	 *            Result of the operation
	 * @param iSHeirarchy
	 * @param statusCode
	 */
	private void sendResult(final int status, final boolean iSHeirarchy, final int statusCode, final String error_code, final String error_string,
					final boolean isStoreSelect) {
		// Only status 1 updates the purchase-history timestamp.
		if (status == 1) {
			saveTimeStamp();
		}
		// The lock is freed before the callback is posted, so the next queued request does not
		// wait for the UI.
		releaseLock();

		if (this.handler != null && this.fragment != null) {
			if (this.fragment instanceof RecentPurchasesFragment) {
				// The callback runs on the handler's thread, where the fragment receives the
				// status and error details.
				this.handler.post(new Runnable() {

					@Override
					public void run() {
						fragment.onNetworkResult(status, Offer.OfferType.NONE, iSHeirarchy, statusCode, error_code, error_string, isStoreSelect, offersCount);

					}
				});
			}

		}

	}

	/**
	 * Wakes all waiters, drops the monitor and then clears the flag, so that the next constructor
	 * creates a new one.
	 */
	private void releaseLock() {
		// Done under the class monitor so clearing safety and isRequestInProgress cannot
		// interleave with the constructor's check-and-set of the flag.
		synchronized (HandlePurchaseHistory.class) {
		if (null != safety) {
			if (null != safety) {
				try {
					synchronized (safety) {
						// notifyAll wakes every waiter in the constructor, and nulling safety
						// before the block ends makes their identity check fail so they proceed.
						safety.notifyAll();
						safety = null;
					}
				} catch (Exception exp) {

				}
				safety = null;
			}
			safety = null;
		}
		isRequestInProgress = false;
		}

	}

	/**
	 * Stores the current time in epoch milliseconds as the purchase-history timestamp.
	 */
	private void saveTimeStamp() {
		GalleryTimeStampPreferences galleryTimeStampPreferences = new GalleryTimeStampPreferences(GlobalSettings.getSingleton().getAppContext());
		galleryTimeStampPreferences.setMyCardPurchaseHistoryTs(new Date().getTime());
	}
}
