/*
 * Loads the grocery rewards gallery for the selected store and reports the offer count back to a
 * fragment. The task constructor serializes runs with static flags and a static lock object. While
 * a request is marked in progress, the task goes back to ExternalNwTaskQScheduler. Otherwise the
 * constructor waits on the current lock until releaseLock clears it, then loads and releases.
 * processInitLoad performs the HTTP call, records a timestamp, parses offers through RewardsUtil
 * and posts the outcome through sendResult. cancelOperaion sets a static flag that turns the next
 * finished load into an error result.
 */
package com.dornerel.client.android.net;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.dornerel.client.android.libnet.NetworkConnectionHttps;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.preferences.RewardsInfoPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.BaseFragment;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.OmnitureTagKt;
import com.dornerel.client.android.util.RewardsUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import java.net.HttpURLConnection;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class HandleGroceryRewards {

	public static int lastReqStatus;
	private String storeId = null;
	private Handler handler = null;

	private BaseFragment fragment=null;
	private int listType = -1;

	/**
	 * Set just before the HTTP call in processInitLoad and cleared only in releaseLock; together
	 * with isRequestInProgress it gates cancelOperaion.
	 */
	public static boolean isNWJobInProgress;
	/**
	 * Set by processRequest and cleared in the finally blocks and in releaseLock; while true, the
	 * task constructor requeues its task.
	 */
	public static boolean isRequestInProgress = false;
	private static final String TAG = "HandleGroceryRewards";
	private String url;
	private static final int NOT_IN_SHOPPING_LIST =0;
	/**
	 * Read and reset by processInitLoad once the response has been handled.
	 */
	public static boolean cancelNwOperation = false;
	private static final String SUCCESS = "success";

	/**
	 * Handler and fragment come from the task's NWTaskObj. If that object is null, both stay null
	 * and sendResult posts nothing.
	 */
	public HandleGroceryRewards(ExternalNwTask task) {

		if (task == null) {
			return;
		}
		NWTaskObj obj = (NWTaskObj) task.getObj();

		if (obj != null) {
			handler = obj.getHandler();
			fragment = obj.getFragment();
		}
		try {
			if (isRequestInProgress) {
				ExternalNwTaskQScheduler.getInstance().addTask(task);
				return;
			}

			// With no lock object, this call creates one and proceeds. Otherwise it waits until
			// releaseLock notifies and sets safety to null, which ends the loop because safety no
			// longer refers to the object waited on.
			if (safety == null) {
				safety = new Object();
			} else {
				try {
					Object gate = safety;
					synchronized (gate) {
						while (safety == gate) {
							gate.wait();
						}
					}
				} catch (NullPointerException e) {
					//Ignore exception and just proceed
					safety = new Object();
				}
			}
		} catch (Exception e) {
			// Any exception here, including an interrupt during wait, is only logged, and the load
			// below still runs.
			if (LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, " getInstance InterruptedException :" + e.toString());
		}

		// The load runs before releaseLock, so waiting constructors wake only after this instance
		// has posted its result.
		initializeServiceCall();
		releaseLock();
	}

	/**
	 * Loads at once without the queue or the lock. Handler and fragment stay null, so no result is
	 * posted.
	 */
	public HandleGroceryRewards() {
		initializeServiceCall();
	}

	/**
	 * The in-progress flag is cleared again in doNetworkOperation's finally block, whatever the
	 * outcome.
	 */
	public void processRequest() {
		isRequestInProgress = true;
		storeId = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext()).getExternalStoreID();
		doNetworkOperation();
	}

	private void doNetworkOperation() {
		try {
				processInitLoad();
		} catch (Exception e){

		} finally {
			isRequestInProgress = false;
		}
	}

	private void processInitLoad() {
		if ((storeId != null) && (!TextUtils.isEmpty(storeId))) {
			// Puts the store id in place of the first "%@" placeholder, so id "1234" turns
			// ".../%@/..." into ".../1234/...".
			url = AllURLs.getGetGroceryRewardsGalleryURL().replaceFirst("%@", storeId);
		}
		GlobalSettings globalSettings = GlobalSettings.getSingleton();
		String token = globalSettings.getToken();
		NetworkConnectionHttps network = null;
		HttpURLConnection urlConnection = null;
		List<NameValuePair> headers=new ArrayList<NameValuePair>() ;
		// The token goes both in this cookie header and as the token argument to Execute.
		headers.add(new BasicNameValuePair("Cookie", "swyConsumerDirectoryPro=" + token));
		headers.add(new BasicNameValuePair("Accept-Encoding", "gzip"));

		isNWJobInProgress = true;
		network = new NetworkConnectionHttps();
		urlConnection = network.Execute(0, url, headers, null, token , 81);

		// With no connection, the fragment receives status -2 along with the codes held in
		// ExternalNwTaskHandler.
		if (urlConnection == null) {

			OmnitureTagKt omnitureTag = OmnitureTag.getInstance();
			omnitureTag.trackLinkCallForServiceCallError(OmnitureTag.GROCERY_REWARDS_GALLERY_ERROR, "", "");
			sendResult(-2, false, ExternalNwTaskHandler.statusCode, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString, false);
			return;
		}


		ArrayList<Offer> staticOfferList = null;
		String response = null;

		try {
			int status = urlConnection.getResponseCode();
			LogAdapter.info(TAG , status+" Response "+urlConnection.getResponseMessage());

			// Only statuses above 299 fail here, so 299 itself is treated as success.
			if (status > 299) {
				OmnitureTagKt omnitureTag = OmnitureTag.getInstance();
				omnitureTag.trackLinkCallForServiceCallError(OmnitureTag.GROCERY_REWARDS_GALLERY_ERROR, status+"", "");
				sendResult(-2, false, ExternalNwTaskHandler.statusCode, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString, false);
				return;
			}

			String strResponse = network.processEntity(urlConnection);
			Log.e("HandleGroceryRewards", String.valueOf(strResponse));

			if (strResponse != null) {
				RewardsInfoPreferences rewardsInfoPreferences = new RewardsInfoPreferences(GlobalSettings.getSingleton().getAppContext());
				// The timestamp, in milliseconds, is stored whenever a body arrives, before
				// parsing.
				rewardsInfoPreferences.setRewardPointsTs((new Date()).getTime());
				staticOfferList = RewardsUtil.handleLegacyAPIHandlerResponse(strResponse);
			} else {
				Log.e("TAG", "error returns");
			}
			// An IllegalStateException or IOException skips this assignment, leaving response null
			// so the check below reports an error.
			response = strResponse;

		} catch (IllegalStateException e) {

		} catch (IOException e) {


		}

		// An empty body or a pending cancel yields -2. Clearing the flag keeps the cancel from
		// affecting the next load.
		if ((TextUtils.isEmpty(response)) || cancelNwOperation == true) {
			OmnitureTagKt omnitureTag =OmnitureTag.getInstance();
			omnitureTag.trackLinkCallForServiceCallError(OmnitureTag.GROCERY_REWARDS_GALLERY_ERROR, "", "");
			cancelNwOperation = false;
			sendResult(-2, false, ExternalNwTaskHandler.statusCode, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString, false);
			return;
		}
		// On success, the offer count is the status, so 12 parsed offers send status 12 with
		// statusCode -1.
		sendResult(staticOfferList.size(), false, -1, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString, false);
		cancelNwOperation = false;
	}


	/**
	 * Clears both flags, wakes every constructor waiting on the current lock, and nulls the lock
	 * so their wait loops exit.
	 */
	private void releaseLock() {
		isRequestInProgress = false;
		isNWJobInProgress = false;
		// Notify the waiting thread
		if (safety != null) {
			try {
				synchronized (safety) {
					safety.notifyAll();
					safety = null;
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Shared by all instances; null means no run currently holds the lock.
	 */
	private static Object safety;

	/**
	 * Takes effect only while both flags are set, that is, after processInitLoad has started the
	 * HTTP call.
	 */
	public static void cancelOperaion() {
		if (isRequestInProgress && isNWJobInProgress) {
			cancelNwOperation = true;
		}
	}

	/**
	 * Same sequence as processRequest, except it does not set isRequestInProgress first;
	 * exceptions are only logged.
	 */
	private void initializeServiceCall() {
		storeId = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext()).getExternalStoreID();

		try {
			processInitLoad();
		} catch (Exception e) {
			if (LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, " getInstance InterruptedException :" + e.toString());
		} finally {
			isRequestInProgress = false;
		}

	}

	/**
	 * Posting to the handler runs onNetworkResult on the handler's thread, always with type
	 * GroceryRewards and a final argument of 0. The result is dropped if the handler or fragment
	 * is missing.
	 */
	private void sendResult(final int status, final boolean isHierarchy,
			final int statusCode, final String error_code,
			final String error_string, final boolean isStoreSelect) {

		// Send the result
		if (handler != null && fragment != null) {
			handler.post(new Runnable() {
				public void run() {
					fragment.onNetworkResult(status, Offer.OfferType.GroceryRewards,
							isHierarchy, statusCode, error_code,
							error_string, isStoreSelect, 0);

				}
			});
		}
	}


}
