/*
 * Sends one newly added list item to an add endpoint and writes the returned id back to the
 * matching local row. The constructor flags a request under the class lock and queues the task if
 * one was already flagged. Otherwise it may wait on m_safety before calling processRequest.
 * processRequest checks the task data, and processInitLoad posts the task's sync info and hands a
 * non-empty response to parseJson. The exit paths of both methods call releaseLock, which clears
 * the flags and wakes any constructor waiting on m_safety.
 */
package com.dornerel.client.android.net;

import android.content.ContentValues;
import android.text.TextUtils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.libnet.NetworkConnectionHttps;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.OfferUtil;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.BaseFragment;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import java.net.HttpURLConnection;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HandleSyncEachAddedItemToISL {

	private static final String TAG = "HandleSyncEachAddedItemToISL";

	/**
	 * Object a constructor waits on when it is still set; releaseLock notifies its waiters and
	 * sets it to null.
	 */
	private static Object m_safety = null;
	public static boolean cancelNwOperation = false;
	public static boolean isNWJobInProgress = false;
	private static boolean isRequestInProgress = false;
	public static int lastReqStatus;
	private String offerId;
	
	private String url;
	private BaseFragment fragment;
	private Offer offer;
	/**
	 * Only incremented inside the developer log call, so it counts nothing when logging is off.
	 */
	private static int countOfCall = 0;

	/**
	 * If a request is running, the task is queued and this instance stops. Otherwise the call
	 * marks a request as running and proceeds, waiting on the monitor only if one is still set.
	 */
	public HandleSyncEachAddedItemToISL(ExternalNwTask nwTask) {

		if (nwTask == null) return;

		if(LogAdapter.DEVELOPING)
			LogAdapter.error(TAG, "HandleSyncEachAddedItemToISL " + countOfCall++);
		
		try {
			boolean busy;
			// Read and set together under the class lock, so two constructors cannot both see the
			// idle state.
			synchronized (HandleSyncEachAddedItemToISL.class) {
				busy = isRequestInProgress;
				isRequestInProgress = true;
			}
			if (busy) {
				ExternalNwTaskQScheduler scheduler = ExternalNwTaskQScheduler.getInstance();
				scheduler.addTask(nwTask);
				
				return;
			} else {
				if (m_safety == null) {
					m_safety = new Object();
				} else {
					try {
						synchronized (m_safety) {
							m_safety.wait();
						}
					} catch (NullPointerException e) {
						m_safety = new Object();
					}
				}
			}
		} catch (Exception e) {
			// Any other failure releases the turn and is logged, and the request still runs below.
			releaseLock();
			
			if(LogAdapter.DEVELOPING)
				LogAdapter.verbose(TAG, " getInstance InterruptedException :" + e.toString());
		}

		processRequest(nwTask);
	}

	public void processRequest(ExternalNwTask nwTask) {
		isRequestInProgress = true;
		
		// A missing task object, sync info or offer releases the turn and returns without a
		// network call.
		NWTaskObj nwTaskObj = (NWTaskObj) nwTask.getObj();

		if(nwTaskObj == null) {
			releaseLock();
			return;
		}
		if(nwTaskObj.getSynclistinfo() == null){
			releaseLock();
			return;
		}
		if(nwTaskObj.getOffer() == null){
			releaseLock();
			return;
		}
		
		offer = nwTaskObj.getOffer();
		processInitLoad(nwTaskObj);
	}
	
	private void processInitLoad(NWTaskObj nwTaskObj) {
		this.fragment = nwTaskObj.getFragment();

		url = AllURLs.getISLAddItemURL();
		
		String token = GlobalSettings.getSingleton().getToken();
		List<org.apache.http.NameValuePair> headers = new ArrayList<>();

		headers.add(new BasicNameValuePair("Cookie","swyConsumerDirectoryPro=" + token));

		isNWJobInProgress = true;
		NetworkConnectionHttps connection = new NetworkConnectionHttps();

		// The sync info string is the POST body.
		HttpURLConnection conn = connection.Execute(4, url, headers,
				nwTaskObj.getSynclistinfo(), token, 45);

		if(LogAdapter.DEVELOPING)
			LogAdapter.debug(TAG, nwTaskObj.getSynclistinfo());
		
		if (conn == null) {
			releaseLock();
			return;
		} else{
		
			String result = null;
			try {
				InstrumentationCallbacks.requestAboutToBeSent(conn);
				int nStatusCode = 0;
				
				try{
					nStatusCode = conn.getResponseCode();
					InstrumentationCallbacks.requestHarvestable(conn);
				} catch (IOException exception) {
					
					InstrumentationCallbacks.networkError(conn, exception);
					throw exception;
				}
				
				// A status above 299 is reported with its code and releases the turn without
				// parsing; the connection is still disconnected in finally.
				if(nStatusCode > 299) {
					cancelNwOperation = false;
					OmnitureTag.getInstance().trackLinkCallForServiceCallError(
							OmnitureTag.SYNC_EACH_ADDED_ITEM_TO_ISL_ERROR, "" + nStatusCode, "");	
					releaseLock();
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
			
			// A canceled call or an empty body is reported to analytics; the cancel flag is reset
			// on both branches.
			if (!TextUtils.isEmpty(result) && !cancelNwOperation) {
				
				parseJson(result);
				releaseLock();
				cancelNwOperation = false;
			} else {
				cancelNwOperation = false;
				OmnitureTag.getInstance().trackLinkCallForServiceCallError(
						OmnitureTag.SET_YCS_PREFERRED_STORE_ERROR, "", "");	
				releaseLock();
			}
		
		}
	}

	/**
	 * Reads only the first returned item's id; a non-empty id is stored as SHOPPINGLIST_ITEM_ID
	 * with ITEM_STATUS 1 on the row matched by offer id and type, and a missing items array throws
	 * and is reported.
	 */
	synchronized private void parseJson(String output) {

		try {
			JSONObject jObject = new JSONObject(output);
			JSONArray jArray = jObject.optJSONArray("items");
			
			String itemStatus = jArray.getJSONObject(0).optString("id");
			
			if (!TextUtils.isEmpty(itemStatus)) {
				ContentValues cValues = new ContentValues();
				cValues.put("SHOPPINGLIST_ITEM_ID", itemStatus);
				cValues.put("ITEM_STATUS", Integer.valueOf(1));

				DBQueries dbQueries = new DBQueries();
				dbQueries.updateMyListItem(cValues, offer.getOfferId(),OfferUtil.getOfferTypeInt(offer.getType()));
				
				if(LogAdapter.DEVELOPING)
					LogAdapter.debug(TAG, itemStatus);
				}
		} catch (JSONException e) {
			ExternalNwTaskHandler.parseErrorResponse_ForOmniture(OmnitureTag.SYNC_EACH_ADDED_ITEM_TO_ISL_ERROR,
					"", output);
			e.printStackTrace();
		} catch (Exception e) {
			ExternalNwTaskHandler.parseErrorResponse_ForOmniture(OmnitureTag.SYNC_EACH_ADDED_ITEM_TO_ISL_ERROR,
					"", output);
			e.printStackTrace();
		}
	}
	
	/**
	 * Holds the class lock while notifying on m_safety, so a constructor cannot set a new object
	 * between the notify and the reset to null.
	 */
	private void releaseLock() {
		synchronized (HandleSyncEachAddedItemToISL.class) {
		isRequestInProgress = false;
		isNWJobInProgress = false;

		if (m_safety != null) {
			if (m_safety != null) {
				try {
					synchronized (m_safety) {
						m_safety.notifyAll();
					}
				} catch (Exception e) {
				}
				m_safety = null;
			}
			m_safety = null;
		}
		}
	}
	
	/**
	 * Has an effect only while a request is flagged and processInitLoad is on the network.
	 */
	public static void cancelOperaion(){
		if(isRequestInProgress && isNWJobInProgress)
			cancelNwOperation = true;
	}
}
