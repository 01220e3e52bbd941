/*
 * Deletes shopping-list rows from the local database and posts their item ids to a delete
 * endpoint, or asks the endpoint to delete every item. The task constructor queues the task while
 * another request is flagged. Otherwise it takes a class-wide turn through the safety object and
 * runs initializeServiceCall, which either goes straight to processInitLoad for delete-all or
 * walks the list rows in processRequest. processRequest posts the rows in batches through
 * doNetworkOperation and processInitLoad. Responses go to parseJson or parseDeleteAllJSON, and
 * failures go through sendResult to the fragment on its handler.
 */
package com.dornerel.client.android.net;

import android.database.Cursor;
import android.os.Handler;
import android.text.TextUtils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.libnet.NetworkConnectionHttps;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.OfferUtil;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.BaseFragment;
import com.dornerel.client.android.util.CouponStateInfo;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.OmnitureTagKt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import java.net.HttpURLConnection;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HandleSyncDeleteItemToISL {

	private static final String TAG = "HandleSyncDeleteItemToISL";

	/**
	 * Non-null while an instance holds the turn; constructors wait on the class monitor until
	 * releaseLock sets it back to null.
	 */
	private static Object safety = null;
	/**
	 * Set by cancelOperaion; after a response, a true value discards it, and processInitLoad
	 * resets it to false on both branches.
	 */
	public static boolean cancelNwOperation = false;
	private static final String SUCCESS = "success";
	public static boolean isNWJobInProgress = false;
	public static boolean isRequestInProgress = false;
	public static int lastReqStatus;
	
	/**
	 * POST body for the next call, built by doNetworkOperation and replaced by an empty items
	 * array in delete-all mode.
	 */
	private String jsonObjForPost = null;
	private String url;
	private String storeId = null;
	private int deleteCount = 0;
	/**
	 * Batch size: with 120 posted rows, processRequest sends batches of 49 and 49, then 22 after
	 * the loop.
	 */
	private final int deleteChunk = 49;
	/**
	 * Selects the delete-all URL and parser, and makes sendResult restore items on failure.
	 */
	private boolean bIsDeleteAll = false;


	private BaseFragment fragment = null;
	private Handler handler = null;
	/**
	 * Stays -1 unless the task sets it; it is also passed to restoreDeletedMyListItems on a failed
	 * delete-all.
	 */
	private int listType = -1;

	
	/**
	 * Runs the whole request on the calling thread; a null task leaves the instance without doing
	 * any work.
	 */
	public HandleSyncDeleteItemToISL(ExternalNwTask nwTask) {

		if (nwTask == null) {
			return;
		}

		NWTaskObj nw = (NWTaskObj) nwTask.getObj();
		if (nw != null) {
			handler = nw.getHandler();
			fragment = nw.getFragment();
			bIsDeleteAll = nw.getMyListDeleteAll();
			listType = nw.getListType();
		}

		try {
			// While another request is flagged, the task goes to the scheduler and this instance
			// sends nothing.
			if (isRequestInProgress) {
				ExternalNwTaskQScheduler scheduler = ExternalNwTaskQScheduler
						.getInstance();
				scheduler.addTask(nwTask);
				return;
			} else {
				synchronized (HandleSyncDeleteItemToISL.class) {
					// Loops rather than waiting once, because notifyAll wakes every waiter and
					// only one may claim safety.
					while (safety != null) {
						HandleSyncDeleteItemToISL.class.wait();
					}
					safety = new Object();
				}
			}
		} catch (Exception e) {
			// An interrupt or other failure here is only logged, and the request still runs below.
			if(LogAdapter.DEVELOPING)
				LogAdapter.verbose(TAG, " getInstance InterruptedException :"
					+ e.toString());
		}

		initializeServiceCall();
		// Clears the flags and safety so a waiting constructor can take its turn.
		releaseLock();
	}

	/**
	 * Uses no queue or lock; handler and fragment stay null, so sendResult posts nothing, and
	 * bIsDeleteAll stays false, so processRequest always runs.
	 */
	public HandleSyncDeleteItemToISL() {
		initializeServiceCall();
	}

	public void processRequest() {
		isRequestInProgress = true;		
		StoreInfoPreferences storeInfoPref = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext());
		storeId = storeInfoPref.getExternalStoreID();

		DBQueries dbQueries = null;
		Cursor goodDealsCursor = null;
		int itemType = -1;
		String tpr = null;
		
		try {
			dbQueries = new DBQueries();
			// Reads the item id, offer id, free text and type for each list row of the current
			// store.
			goodDealsCursor = dbQueries.getMyListData(null, 5, new String[] {"SHOPPINGLIST_ITEM_ID", "OFFER_ID", "FREE_FORM_TEXT", "ITEM_TYPE"}, storeId);

			if (goodDealsCursor != null && goodDealsCursor.moveToFirst()) {
				JSONObject jsonEachObject = null;
				JSONArray jsonArray = new JSONArray();
				String itemId = null;
				do {
					itemId = goodDealsCursor.getString(goodDealsCursor
							.getColumnIndex("SHOPPINGLIST_ITEM_ID"));
					itemType = goodDealsCursor.getInt(goodDealsCursor
							.getColumnIndexOrThrow("ITEM_TYPE"));
					
					// tpr is the offer id, or the free text when the offer id is empty; it is the
					// OFFER_ID value used for the hard delete.
					if(TextUtils.isEmpty(goodDealsCursor.getString(goodDealsCursor
						.getColumnIndex("OFFER_ID"))))
						tpr = goodDealsCursor.getString(goodDealsCursor
									.getColumnIndex("FREE_FORM_TEXT"));
					else
						tpr = goodDealsCursor.getString(goodDealsCursor.getColumnIndex("OFFER_ID"));
					
					if (listType == 1) {  // list screen
						String[] selectionArgs = new String[1];
						// Rows of any type except 6, 7 and 0 are not added to the batch; they are
						// only unmapped, cleared from coupon state and restored locally.
						if (!(itemType ==  6 || itemType == 7 || itemType == 0)){
							selectionArgs[0] = goodDealsCursor.getString(goodDealsCursor.getColumnIndex("OFFER_ID"));
							dbQueries.deleteItem("TB_MULTILIST_MAPPING", "OFFER_ID" + "=?", selectionArgs);
							
							CouponStateInfo.deleteMyShoppingListOfferId( selectionArgs[0]);
							// Restore the clipped item so that it can be de-clipped again later.
							dbQueries.restoreDeletedMyListItems(selectionArgs[0], itemType);
						} else {
							
							dbQueries.hardDeleteAllMyListItems(null, null, "OFFER_ID" + " = ? ",new String[] { tpr });
							jsonEachObject = new JSONObject();
							jsonEachObject.put("id", itemId);
							// Without the NIMBUS setting the store id goes into each item; with
							// it, processInitLoad puts the store id in the URL instead.
							if (!GlobalSettings.is_NIMBUS_URL && storeId != null) {
								jsonEachObject.put("storeId", storeId);
							}
							
							jsonArray.put(jsonEachObject);
							deleteCount++;
						} 
						
						// Checked for every row, but deleteCount only grows for rows added to the
						// batch.
						if (deleteCount >= deleteChunk ) {
							doNetworkOperation(jsonArray);
							deleteCount = 0;
							jsonArray = new JSONArray();
						}
					} else { // Delete from DB.
						
						String[] filterValueArray = { tpr };

						dbQueries = new DBQueries();
						dbQueries.hardDeleteAllMyListItems(null, null, "OFFER_ID" + " = ? ",
								filterValueArray);

						jsonEachObject = new JSONObject();
						jsonEachObject.put("id", itemId);

						if (!GlobalSettings.is_NIMBUS_URL && storeId != null) {
							jsonEachObject.put("storeId", storeId);
						}
						
						jsonArray.put(jsonEachObject);
						deleteCount++;

						if (deleteCount >= deleteChunk ) {
							doNetworkOperation(jsonArray);
						
							deleteCount = 0;
							jsonArray = new JSONArray();
						}
					}
				} while (goodDealsCursor.moveToNext());
				
				// post the remaining items
				doNetworkOperation(jsonArray);
					
			} else
				if (goodDealsCursor != null)
					goodDealsCursor.close();
			
		} catch (Exception e) {
			// An exception ends the loop, so rows already batched but not yet posted are not sent.
			e.printStackTrace();
		} finally {
			if (goodDealsCursor != null)
				goodDealsCursor.close();
		}
	}

	/**
	 * A null or empty array sends nothing, so after exactly 98 rows the final call after the loop
	 * is a no-op.
	 */
	private void doNetworkOperation(JSONArray jsonArray){
		try {
			if (jsonArray != null && jsonArray.length() > 0) {
				JSONObject itemsJsonArray = new JSONObject();
				itemsJsonArray.put("items", jsonArray);
				jsonObjForPost = itemsJsonArray.toString();

				if(TextUtils.isEmpty(jsonObjForPost))				
					return;
				
				processInitLoad();
			}
			
		} catch (Exception e) {
		}
	}
	private void processInitLoad() {
				
				// The store id replaces the first %@ in the URL, or an empty string replaces it
				// when there is no store id.
				if (GlobalSettings.is_NIMBUS_URL){
					if (storeId != null && !TextUtils.isEmpty(storeId))
						url = AllURLs.getISLDeleteItemURL().replaceFirst("%@", storeId);
					else
						url = AllURLs.getISLDeleteItemURL().replaceFirst("%@", "");
					// Delete-all appends all=y and overwrites the batch body with an empty items
					// array.
					if (bIsDeleteAll) {
						url += "&all=y";
						jsonObjForPost = "{\"" + "items" + "\":" + "[]}";	
					}
						
				} else
					url = AllURLs.getISLDeleteItemURL();
				
				String token = GlobalSettings.getSingleton().getToken();
				List<org.apache.http.NameValuePair> headers = new ArrayList<>();

				// The token goes both in the cookie header and as an argument to Execute.
				headers.add(new BasicNameValuePair("Cookie","swyConsumerDirectoryPro=" + token));

				isNWJobInProgress = true;
				NetworkConnectionHttps connection = new NetworkConnectionHttps();
				HttpURLConnection conn = connection.Execute(
						4, url, headers, jsonObjForPost,
						token, 46);

				// A missing connection is reported to analytics and sent to the fragment as -2.
				if (conn == null) {
					OmnitureTag.getInstance()
							.trackLinkCallForServiceCallError(
									OmnitureTag.MYLIST_DELETE_ITEMS_ISL_ERROR,
									"", "");
					sendResult(-2);
					return;
				}

				String result = null;
				
				try {
					InstrumentationCallbacks.requestAboutToBeSent(conn);
					int nStatusCode = 0;

					try {
						nStatusCode = conn.getResponseCode();
						InstrumentationCallbacks.requestHarvestable(conn);
					} catch (IOException exception) {

						InstrumentationCallbacks.networkError(conn, exception);
						throw exception;
					}

					// Any status above 299 fails before the body is read; the finally block still
					// disconnects.
					if (nStatusCode > 299) {
						OmnitureTag.getInstance()
								.trackLinkCallForServiceCallError(
										OmnitureTag.MYLIST_DELETE_ITEMS_ISL_ERROR,
										""+ nStatusCode, "");
						sendResult(-2);
						return;
					}
					result = connection.processEntity(conn);
				} catch (IllegalStateException e) {
					result = null;
				} catch (IOException e) {
					result = null;
				} finally {
					conn.disconnect();
				}

				if (!TextUtils.isEmpty(result) && !cancelNwOperation) {
							// The parser matches the URL choice made above: delete-all responses
							// only in NIMBUS mode.
							if (GlobalSettings.is_NIMBUS_URL && bIsDeleteAll)
								parseDeleteAllJSON(result);
							else
								parseJson(result);
							
							cancelNwOperation = false;
				} else {
					OmnitureTag.getInstance()
							.trackLinkCallForServiceCallError(
									OmnitureTag.MYLIST_DELETE_ITEMS_ISL_ERROR,
									"", "");
					cancelNwOperation = false;
					sendResult(-2);
				}
	}
	
	/**
	 * Only the first returned item's code is checked; on success it logs analytics, hard-deletes
	 * every list row and resets clip state, without notifying the fragment.
	 */
	private void parseDeleteAllJSON(String output) {
		try {
			JSONObject jsonObject = new JSONObject(output);
			JSONArray jsonArray = jsonObject.getJSONArray("items");
			// An empty items array throws here, which leads to -2 and, in delete-all mode, the
			// restore in sendResult.
			JSONObject jsonObject_items = (JSONObject) jsonArray.get(0);
			String itemValue = jsonObject_items.optString("code");

			if (itemValue.equals(SUCCESS)) {
				OmnitureTag.getInstance()
						.trackListAction(OmnitureTagKt.ListAction.RemoveAll,
								OfferUtil.getViewByOffer(Offer.OfferType.TextItem),
								"MYLIST");

				DBQueries dbQueries = new DBQueries();
				dbQueries.hardDeleteAllMyListItems(null, null, null, null);
				CouponStateInfo.resetClipinProgress();
			} else {
				sendResult(-2);
			}
		} catch (JSONException e) {
			ExternalNwTaskHandler.parseErrorResponse_ForOmniture(
					OmnitureTag.MYLIST_DELETE_ITEMS_ISL_ERROR, "", output);
			sendResult(-2);
		} catch (Exception e) {
			ExternalNwTaskHandler.parseErrorResponse_ForOmniture(
					OmnitureTag.MYLIST_DELETE_ITEMS_ISL_ERROR, "", output);
			sendResult(-2);			
		}
	}
	
	/**
	 * For each returned item it clears the clip-in-progress id whatever the code, and hard-deletes
	 * the row by SHOPPINGLIST_ITEM_ID only on success; parse errors go to analytics but not to the
	 * fragment.
	 */
	private void parseJson(String output) {

		try {
			JSONObject jsonObject = new JSONObject(output);
			// A missing items key gives null, so length() throws and the generic catch reports it.
			JSONArray jsonArray = jsonObject.optJSONArray("items");
			JSONObject jsonObject_items;
			String itemValue;
			int jsonArrayLength = jsonArray.length();
			String offerIdStr;
			for (int i = 0; i < jsonArrayLength; i++) {
				jsonObject_items = (JSONObject) jsonArray.get(i);
				itemValue = jsonObject_items.optString("code");
				offerIdStr = jsonObject_items.optString("id");
				
				CouponStateInfo.deleteClipInProgressOfferIds(offerIdStr);
				if (itemValue.equals(SUCCESS)) {
					if (!TextUtils.isEmpty(offerIdStr)) {
						String[] offerIdStrArray = { offerIdStr };
						DBQueries dbQueries = new DBQueries();
						dbQueries.hardDeleteAllMyListItems(
								"SHOPPINGLIST_ITEM_ID" + " = ? ",
								offerIdStrArray, null, null);
					}
				}
			}
		} catch (JSONException e) {
			ExternalNwTaskHandler.parseErrorResponse_ForOmniture(
					OmnitureTag.MYLIST_DELETE_ITEMS_ISL_ERROR, "", output);
		} catch (Exception e) {
			ExternalNwTaskHandler.parseErrorResponse_ForOmniture(
					OmnitureTag.MYLIST_DELETE_ITEMS_ISL_ERROR, "", output);
		}
	}

	/**
	 * Clears both flags, drops the monitor, then wakes every waiter.
	 */
	private void releaseLock() {
		synchronized (HandleSyncDeleteItemToISL.class) {
			isRequestInProgress = false;
			isNWJobInProgress = false;
			safety = null;
			HandleSyncDeleteItemToISL.class.notifyAll();
		}
	}

	/**
	 * Has an effect only while both flags are true, that is, while processInitLoad is on the
	 * network.
	 */
	public static void cancelOperaion() {
		if (isRequestInProgress && isNWJobInProgress)
			cancelNwOperation = true;
	}
	
	private void initializeServiceCall() {

		StoreInfoPreferences storeInfoPref = new StoreInfoPreferences(
				GlobalSettings.getSingleton().getAppContext());
		storeId = storeInfoPref.getExternalStoreID();
		try {			
			
			// The delete-all path sets the flag itself because it skips processRequest, which
			// normally sets it.
			if(GlobalSettings.is_NIMBUS_URL && bIsDeleteAll){
				isRequestInProgress = true;  
				processInitLoad();
			}
			else				
				processRequest();
			
		} catch (Exception e) {
			if(LogAdapter.DEVELOPING)
				LogAdapter.verbose(TAG, " getInstance InterruptedException :"
					+ e.toString());
		}
		finally{
			// Clears the flag even when the call throws, so later tasks are not queued forever.
			isRequestInProgress = false;
		}
	}

	private void sendResult(final int result) {
		if (result==-2 && bIsDeleteAll){
			/*
			 * If deleting all items fails, restore the deleted items in my list.
			 */
			DBQueries dbQueries = new DBQueries();
			ArrayList<Integer> itemsList = dbQueries.getItemsFromMyListToRestore();
			
			dbQueries = new DBQueries();
			dbQueries.restoreDeletedMyListItems(itemsList, listType);
		}
		
		// Delivered on the handler's thread, and only if the fragment is still added when the
		// runnable runs.
		if (handler != null && fragment != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if(fragment.isAdded())
						fragment.onNetworkResult(result, 0, "", "", "", "");
				}

			});
		}
	}
}
