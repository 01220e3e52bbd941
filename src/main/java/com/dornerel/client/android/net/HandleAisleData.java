/*
 * Builds an aisle request for the store in the task, posts it, stores the returned aisle sections
 * in the aisle table and flags the matching MyList rows, then reports a status to the task's
 * fragment. The whole flow runs from the constructor: a class-wide flag lets one request run at a
 * time, and tasks that arrive meanwhile go to ExternalNwTaskQScheduler. parseJSONForAisle fills
 * orderArray before each addAisleItemtoDb call reads it for sort keys, and may set
 * sCategoryToScrollTo, which sendResult hands to the fragment. sendResult is the exit point of
 * processRequest; it releases the lock before anything is posted back.
 */
package com.dornerel.client.android.net;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.db.AisleDbManager;
import com.dornerel.client.android.db.CategoryDbManager;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.db.ShoppingListDbManager;
import com.dornerel.client.android.libnet.NetworkConnectionHttps;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.OfferUtil;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.Constants;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HandleAisleData {

	private static final String TAG = "HandleAisleData";

	/**
	 * Set when a request starts and cleared only in releaseLock. While it is true, new tasks
	 * are queued instead of run.
	 */
	public static boolean isRequestInProgress;
	/**
	 * Together with isRequestInProgress, decides in cancelOperaion whether a cancel request is
	 * recorded.
	 */
	public static boolean isNWJobInProgress = false;
	public static boolean cancelNwOperation = false;
	/**
	 * Monitor that a second request waits on until releaseLock notifies it and drops it; null
	 * means no request has claimed it since the last release.
	 */
	static Object safety = null;
	private NWTaskObj obj;
	private String storeId;
	private final int zero = 0;
	private String aisleJsonData;
	private static final String AISLE = "aisle";
	private static final String UPC = "upc";
	private String sTextItem = null;
	private static final String SECTIONS = "sections";
	private String sCategoryToScrollTo = null;
	/**
	 * Store aisle names in the server's order; an aisle's position here, plus one, becomes its
	 * sort key.
	 */
	private ArrayList<String> orderArray = new ArrayList<String>();
	private CategoryDbManager categoryDB = null;
	/**
	 * 0 rebuilds all aisle data from MyList, 2 asks for the single Offer in the task, and any
	 * other value asks for MyList data of another offer type.
	 */
	private int syncType = 1;

	public HandleAisleData(ExternalNwTask externalNwTask) {
		// A null task does nothing and leaves the lock state untouched.
		if (externalNwTask == null)
			return;

		try {
			synchronized (HandleAisleData.class) {
			// Checked and set under the class lock, so two threads cannot both see the flag clear
			// and both start a request.
			if (isRequestInProgress) {
				ExternalNwTaskQScheduler.getInstance()
						.addTask(externalNwTask);
				return;
			} else {

				isRequestInProgress = true;
				// The first request creates the monitor; if one already exists, this thread blocks
				// on it until releaseLock calls notifyAll.
				if (safety == null) {
					safety = new Object();
				} else {
					synchronized (safety) {
						try {
							safety.wait();
						} catch (NullPointerException e) {
							safety = new Object();
						}
					}
				}
			}
			}

		} catch (InterruptedException e) {
			// After an interrupt the lock is cleared, but control still falls through to
			// processRequest below.
			releaseLock();
			if (LogAdapter.DEVELOPING)
				LogAdapter.verbose(TAG, " getInstance InterruptedException :"
						+ e.toString());
		}

		if (LogAdapter.DEVELOPING){ 
			LogAdapter.info( TAG, "Start Process Request: ");
		}
		
		processRequest(externalNwTask);
	}

	public void processRequest(ExternalNwTask externalNwTask) {

		// Set again here so a direct call to processRequest also marks a request as running.
		isRequestInProgress = true;
		try {
			obj = (NWTaskObj) externalNwTask.getObj();
		} catch (ClassCastException me) {
			// The task object is not an NWTaskObj, so the request fails with status 1 and the
			// handler's current codes.
			sendResult(1,
					ExternalNwTaskHandler.statusCode,
					ExternalNwTaskHandler.errorCode,
					ExternalNwTaskHandler.errorString);
			return;
		}
		if (obj == null) {
			sendResult(1,
					ExternalNwTaskHandler.statusCode,
					ExternalNwTaskHandler.errorCode,
					ExternalNwTaskHandler.errorString);
			return;
		}

		storeId = obj.getStoreId();
		// A missing store id fails with status -2, which later makes updateStatus ask for the
		// aisle data to be refreshed.
		if (storeId == null || TextUtils.isEmpty(storeId)) {
			AnalyticsModuleHelper.appDynamicsLogVerbose(TAG,
					"storeId is empty ", true);
			sendResult(-2,
					ExternalNwTaskHandler.statusCode,
					ExternalNwTaskHandler.errorCode,
					ExternalNwTaskHandler.errorString);
			return;
		}

		if (!NetworkConnectionHttps.checkNetworkConnection()) {
			// With no connection the result carries status code 103 instead of the handler's
			// current code.
			sendResult(-2,
					103,
					ExternalNwTaskHandler.errorCode,
					ExternalNwTaskHandler.errorString);
			return;
		}

		syncType = obj.getAisleSyncType();
		int offerType;
		// Example: syncType 0 reads MyList rows of offer type 3; syncType 1 reads type 4.
		if (syncType == 0) {
			offerType = 3;
		} else {
			offerType = 4;
		}

		Cursor offerCursor = null;
		JSONArray itemsArray = null;
		if (syncType != 2) {

			offerCursor = new DBQueries().getMyListData(null, offerType,
					Constants.AISLE_COLUMNS, storeId);
			itemsArray = Utils.createItemArrayForAisleJSON(offerCursor);

			if (offerCursor != null) {
				offerCursor.close();
			}

			if (itemsArray != null) {
				aisleJsonData = Utils.getMyAisleJSON(itemsArray, storeId);
			}

			// Kept as text so addAisleItemtoDb can compare it with each returned free-form item
			// and pick the category to scroll to.
			if (obj.getObject() != null)
				sTextItem = obj.getObject().toString();

		} else {

			// For syncType 2 the request covers only this one offer, turned into a cursor of aisle
			// columns.
			Offer offer = (Offer) obj.getObject();
			if (offer != null) {
			offerCursor = offer.createCursorForAisleRequestFromOffer();
			itemsArray = Utils.createItemArrayForAisleJSON(offerCursor);

			if (offerCursor != null) {
				offerCursor.close();
			}

			if (itemsArray != null) {
				aisleJsonData = Utils.getMyAisleJSON(itemsArray, storeId);
			}
			}

		}

		// No items, or no offer for syncType 2, leaves the JSON empty, so nothing is posted.
		if (TextUtils.isEmpty(aisleJsonData)) {
			AnalyticsModuleHelper.appDynamicsLogVerbose(TAG,
					" Aisle failed Empty Json ", true);
			sendResult(1,
					ExternalNwTaskHandler.statusCode,
					ExternalNwTaskHandler.errorCode,
					ExternalNwTaskHandler.errorString);
			return;
		}

		if (LogAdapter.DEVELOPING)
			LogAdapter.verbose(TAG, "json from client " + aisleJsonData.toString());
		String url = AllURLs.getMyAisleStoreDataURL();
		if (LogAdapter.DEVELOPING)
			LogAdapter.verbose(TAG, "URL is " + url);

		if (syncType == 0) {
			// A full sync (type 0) empties the aisle table and clears every MyList aisle flag
			// before posting, so only rows from this response are flagged afterwards; errors here
			// are printed and the request still goes out.
			try {
				// delete aisle table
				AisleDbManager amd = new AisleDbManager();
				amd.deleteAllInAisleTable();

				ShoppingListDbManager smd = new ShoppingListDbManager();

				// reset AISLE_DATA_FLAG in MyList table
				ContentValues values = new ContentValues();
				values.put("AISLE_DATA_FLAG", 0);

				smd.setMyListAisleFlagValue(values, null, null);

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		String myResponse = ExternalNwTaskHandler.postNWDataHTTPs(
				4, url,
				new NetUtils().getCloudSecurityHeaders(url), aisleJsonData,
				false, OmnitureTag.AISLE_DATA_ERROR);

		if (!TextUtils.isEmpty(myResponse)) {

			int retVal = parseJSONForAisle(myResponse);
			// 1 is full success; 6 and 1003 are reported as status code 1002; any other code,
			// including 1001 for a store that is not ready, becomes status -2.
			if (retVal == 1) {

				sendResult(1, -1,
						ExternalNwTaskHandler.errorCode,
						ExternalNwTaskHandler.errorString);

			} else if (retVal == 6
					|| retVal == 1003) {
				sendResult(-2, 1002,
						ExternalNwTaskHandler.errorCode,
						ExternalNwTaskHandler.errorString);
			} else {
				sendResult(-2,
						ExternalNwTaskHandler.statusCode,
						ExternalNwTaskHandler.errorCode,
						ExternalNwTaskHandler.errorString);
			}
			return;
		} else {
			sendResult(-2,
					ExternalNwTaskHandler.statusCode,
					ExternalNwTaskHandler.errorCode,
					ExternalNwTaskHandler.errorString);
			return;
		}

	}

	/**
	 * 
	 * Parse Json and update response to DB.
	 * 
	 * @param myResponse
	 *            JSON response
	 * @return int status
	 */
	private int parseJSONForAisle(String myResponse) {

		if (LogAdapter.DEVELOPING)
			LogAdapter.verbose(TAG, myResponse);

		// Returns 1 on success, 1003 when store_status is absent, 1001 when its status is a number
		// other than 2, and -2 for an empty response or a JSON error.
		if (TextUtils.isEmpty(myResponse)) {
			return -2;
		}

		try {

			JSONObject jasonObject = new JSONObject(myResponse);

			AisleDbManager amd = new AisleDbManager();

			// get store status
			JSONObject storeStatusJSONObject = jasonObject
					.optJSONObject("store_status");

			if (storeStatusJSONObject == null) {
				return 1003;
			}

			String status = null;
			if (storeStatusJSONObject != null) {
				status = storeStatusJSONObject.optString("status");
			}
			// The raw status string is saved to preferences before it is checked, so it is stored
			// even when parsing stops here.
			updateStoreStatus(status);

			try {
				// A missing or non-numeric status throws NumberFormatException, which is ignored,
				// so parsing goes on as if the status were 2.
				if (Integer.parseInt(status) != 2) {
					return 1001;
				}
			} catch (NumberFormatException e) {

			}

			JSONArray aisleOrder = storeStatusJSONObject
					.optJSONArray("aisle_order");

			if (aisleOrder != null) {

				if (LogAdapter.DEVELOPING)
					LogAdapter.debug(TAG, "AISLE_ORDER " + aisleOrder);

				for (int i = 0; i < aisleOrder.length(); i++) {
					// Names are trimmed so they can match section aisle names exactly in
					// addAisleItemtoDb.
					orderArray.add(aisleOrder.getString(i).trim());
				}
			}

			// Missing aisle_info or items throws JSONException and the method returns -2, but rows
			// already written by earlier steps stay.
			JSONObject aisleInfoObject = jasonObject
					.getJSONObject("aisle_info");
			JSONArray itemsArray = aisleInfoObject
					.getJSONArray("items");
			if (itemsArray != null && itemsArray.length() > 0) {

				for (int i = 0; i < itemsArray.length(); i++) {
					// Each item has its own catch, so one bad item is skipped and the rest are
					// still stored.
					try {

						JSONObject itemObj = itemsArray.optJSONObject(i);

						String categoryName = null;
						String text_item = itemObj.optString("title");
						String offerType = itemObj.optString("offertype");
						String offerId =itemObj.optString("offer_id");
						String upc = itemObj.optString("upc");
						if (LogAdapter.DEVELOPING)
							LogAdapter.verbose(TAG, " Json response for "
									+ itemObj.toString());

						// "sections" may be either an array or a single object
						JSONArray sectionsArray = null;
						JSONObject sectionsObj = null;
						try {
							sectionsArray = itemObj.getJSONArray(SECTIONS);
						} catch (Exception ex) {
							try {
								sectionsObj = itemObj.getJSONObject(SECTIONS);
							} catch (Exception ex2) {

							}
						}

						// A single sections object gives one aisle row; an array gives one row per
						// section, so an item can be listed in several aisles.
						if (sectionsObj != null) {
							categoryName = sectionsObj.optString(AISLE);
							addAisleItemtoDb(amd, categoryName, offerId,
									text_item, upc, offerType);

						} else if (sectionsArray != null) {
							for (int count = 0; count < sectionsArray.length(); count++) {

								JSONObject sectionsObject = sectionsArray
										.getJSONObject(count);
								if (sectionsObject != null) {
									categoryName = sectionsObject
											.optString(AISLE);
									addAisleItemtoDb(amd, categoryName, offerId,
											text_item, upc, offerType);
								}

							}
						}

						try {

							if (LogAdapter.DEVELOPING)
								LogAdapter.verbose(TAG, "Aisle Name for : " + text_item
										+ "---" + categoryName);

						} catch (Exception ex) {
							if (LogAdapter.DEVELOPING) {
								LogAdapter.verbose(TAG, "parse exception: "
										+ ex.toString());
							}
						}

					} catch (Exception ex) {
						if (LogAdapter.DEVELOPING) {
							LogAdapter.verbose(TAG, "parse exception: " + ex.toString());
						}
					}
				}
			}

			categoryDB = null;

		} catch (JSONException ex) {
			if (LogAdapter.DEVELOPING) {
				ex.printStackTrace();
				LogAdapter.verbose(TAG, "parse exception: " + ex.toString());
			}

			ExternalNwTaskHandler.parseErrorResponse_ForOmniture(
					OmnitureTag.AISLE_DATA_ERROR, "200", myResponse);

			return -2;
		}
		return 1;
	}

	/**
	 * Stores one aisle entry for an item and flags the matching MyList row.
	 * Aisles missing from the store's aisle order get sort key 3000.
	 */
	private void addAisleItemtoDb(AisleDbManager amd, String categoryName,
			String offerId, String text_item, String upc, String offerType) {

		ContentValues values = new ContentValues();
		// An item without an aisle name is not stored and its MyList flag is not set.
		if (!TextUtils.isEmpty(categoryName)) {
			int key = -1;
			if (orderArray != null) {
				// Example: aisle_order ["Produce", "Dairy"] gives "Dairy" index 1 and sort key 2;
				// an aisle not in the list gets index -1.
				key = orderArray.indexOf(categoryName);
				if (key > -1) {
					key = key + 1;
				}
			}
			if (key > 0) {

				values.put("AISLE_SORTKEY", key);
			} else {
				values.put("AISLE_SORTKEY", 3000);
			}

			values.put("AISLE_NAME", categoryName);
			values.put("STORE_ID", storeId);
			int offerTypeINT = OfferUtil.getProperOfferTypeForString(offerType);
			values.put("COUPON_TYPE", offerTypeINT);

			// With neither an offer id nor a title there is nothing to match a MyList row on, so
			// nothing is stored.
			if (Utils.checkForNull(offerId)) {
				if (Utils.checkForNull(text_item))
					return;

				else {
					// without an offer id the item is a UPC item or a free-form text item
					if (offerType.equalsIgnoreCase("UPC")) {
						values.put("COUPON_TYPE",
								OfferUtil.getOfferType(Offer.OfferType.UPC));
						// UPC items are keyed by their UPC and other items by their title, so
						// offerId holds the value later used to find the MyList row.
						offerId = upc;
					} else {
						values.put("COUPON_TYPE",
								OfferUtil
										.getOfferType(Offer.OfferType.TextItem));
						offerId = text_item;

						// Only done when the request carried a text item (not syncType 2); the
						// category state is updated for each free-form item returned.
						if (!TextUtils.isEmpty(sTextItem)) {

							if (categoryDB == null)
								categoryDB = new CategoryDbManager();
							categoryDB.updateCategoryState(
									30000000,
									1, categoryName,
									false);

							if (sTextItem.equalsIgnoreCase(text_item)) {

								// If the item appears in several sections, the last section read
								// is the one kept.
								sCategoryToScrollTo = categoryName;

							}
						}

					}
					values.put("OFFER_ID", offerId);
				}
			} else {
				values.put("OFFER_ID", offerId);
			}
			values.put("COUPON_TYPE", offerTypeINT);

			amd.insertAisleItemToDb(values);

			ShoppingListDbManager smd = new ShoppingListDbManager();

			// set AISLE_DATA_FLAG in MyList table
			ContentValues valuesU = new ContentValues();
			valuesU.put("AISLE_DATA_FLAG", 1);

			String whereClause = null;
			String whereArgs[] = null;

			// Free-form items are matched on the FREE_FORM_TEXT column with their title, all
			// others on OFFER_ID.
			if (OfferUtil.getProperOfferType(offerTypeINT) == Offer.OfferType.TextItem) {
				whereClause = "FREE_FORM_TEXT" + " = ? ";

			} else {
				whereClause = "OFFER_ID" + " = ? ";
			}
			whereArgs = new String[] { offerId };

			smd.setMyListAisleFlagValue(valuesU, whereClause, whereArgs);

		}
	}

	private void sendResult(final int status, final int statusCode,
			final String error_code, final String error_string) {
		// Cleared first so a new constructor call starts its own request instead of queuing, even
		// when no callback is sent below.
		releaseLock();
		// Without a handler and fragment no result is delivered and the refresh preference is left
		// as it was.
		if (obj != null && obj.getHandler() != null && obj.getFragment() != null) {

			if (status != 1) {
				AnalyticsModuleHelper.appDynamicsLogVerbose(TAG,
						" Aisle failed " + error_code + " " + error_string,
						true);
			}
			updateStatus(status);

			// The callback runs on the handler's thread and also passes the category to scroll to,
			// which stays null unless a returned free-form item matched the request's text.
			obj.getHandler().post(new Runnable() {
				@Override
				public void run() {
					if (LogAdapter.DEVELOPING) {
						LogAdapter.verbose(TAG,
								"###################On sendResult:: posting the result");
					}
					obj.getFragment().onNetworkResultAisleSync(status,
							statusCode, error_code, error_string, sCategoryToScrollTo);

				}
			});

		}
	}

	/**
	 * Resetting AisleStatus flag in Preference.
	 */
	private void updateStatus(int status) {
		StoreInfoPreferences storeprefs = new StoreInfoPreferences(
				GlobalSettings.getSingleton().getAppContext());
		// Cleared on every reported result and set back only when status is -2, so the next aisle
		// load retries after a failure.
		storeprefs.setRefreshAisleData(false);
		if (status == -2) {
			storeprefs.setRefreshAisleData(true);
		}
	}

	private void releaseLock() {
		synchronized (HandleAisleData.class) {
		isRequestInProgress = false;

		if (safety != null) {
			try {
				synchronized (safety) {
					safety.notifyAll();
				}
			} catch (Exception e) {
			}
			// Dropping the monitor means the next request that finds the flag clear creates a new
			// one rather than waiting.
			safety = null;
		}
		safety = null;
		}
	}

	public static void cancelOperaion() {
		// A cancel is recorded only while a request is running and its network job is marked in
		// progress.
		if (isRequestInProgress && isNWJobInProgress)
			cancelNwOperation = true;
	}

	private void updateStoreStatus(String data) {
		StoreInfoPreferences storeprefs = new StoreInfoPreferences(GlobalSettings
				.getSingleton().getAppContext());
		storeprefs.setMyAisleStoreStatus(data);
	}

}
