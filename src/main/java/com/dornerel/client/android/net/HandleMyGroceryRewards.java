/*
 * Loads the user's grocery rewards for the current store over HTTPS. It turns the JSON reply into
 * Offer objects and matching database rows, caches the list in RewardsUtil, and posts the outcome
 * to a fragment through a Handler. The task-based constructor either queues the task with the
 * scheduler while a request is flagged in progress, or takes a class-wide lock (the static safety
 * object, waited on under the class monitor), runs the load and releases the lock. The static
 * flags isRequestInProgress, isNWJobInProgress and cancelNwOperation are shared by all instances:
 * cancelOperaion raises the cancel flag, and processInitLoad reads it and clears it after each
 * result.
 */
package com.dornerel.client.android.net;

import android.content.ContentValues;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.dornerel.client.android.db.GroceryRewardDbManager;
import com.dornerel.client.android.libnet.NetworkConnectionHttps;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.OfferUtil;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.BaseFragment;
import com.dornerel.client.android.ui.MyGroceryRewardsFragment;
import com.dornerel.client.android.ui.OfferItemDetailsFragment;
import com.dornerel.client.android.util.CouponStateInfo;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.RewardsUtil;
import com.dornerel.client.android.util.TimeUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import java.net.HttpURLConnection;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HandleMyGroceryRewards {
	private static final String TAG = "HandleMyGroceryRewards";
	private String storeId = null;
	private String url;
	private BaseFragment fragment = null;
	private Handler handler = null;
	private static final String SUCCESS = "success";
	private static final int NOT_IN_SHOPPING_LIST = 0;
	private int listType = -1;
	/**
	 * Non-null while a load holds the class-wide lock; it is read and replaced under the
	 * HandleMyGroceryRewards.class monitor.
	 */
	private static Object safety = null;
	/**
	 * Set just before the HTTP call and cleared by releaseLock; cancelOperaion needs it set
	 * together with isRequestInProgress.
	 */
	public static boolean isNWJobInProgress = false;

	public static boolean isRequestInProgress = false;
	/**
	 * When true at the end of a load, a good response is still reported as status -2; every result
	 * path resets it to false.
	 */
	public static boolean cancelNwOperation = false;
	public static int lastReqStatus;

	/**
	 * Loads at once, without the lock or the queue; with no handler or fragment set, the offers
	 * only reach RewardsUtil and the database.
	 */
	public HandleMyGroceryRewards() {
		initializeServiceCall();
	}

	/**
	 * Only one load runs at a time. While a request is in progress the task is queued with the
	 * scheduler and nothing is loaded here. Otherwise the caller waits until no lock object is
	 * held, then creates one; releaseLock clears it and notifies the waiting callers.
	 */
	public HandleMyGroceryRewards(final ExternalNwTask nwTask) {
		if (nwTask == null) {
			return;
		}
		// The handler and fragment are taken before the load so sendResult can deliver to them; if
		// they stay null, results are dropped.
		NWTaskObj t_obj = (NWTaskObj) nwTask.getObj();
		if (t_obj != null) {
			handler = t_obj.getHandler();
			fragment = t_obj.getFragment();
		}
		try {
			if (isRequestInProgress) {
				ExternalNwTaskQScheduler.getInstance().addTask(nwTask);
				return;
			} else {
				synchronized (HandleMyGroceryRewards.class) {
					while (safety != null) {
						HandleMyGroceryRewards.class.wait();
					}
					safety = new Object();
				}
			}

		} catch (Exception e) {
			if (LogAdapter.DEVELOPING) {
				LogAdapter.verbose(TAG, " getInstance InterruptedException :" + e.toString());
				e.printStackTrace();
			}
		}

		initializeServiceCall();
		releaseLock();

	}


	/**
	 * The flag is held for the whole call so task constructors queue instead of loading;
	 * doNetworkOperation swallows every exception, so the reset after it always runs.
	 */
	public void processRequest() {
		isRequestInProgress = true;
		storeId = new StoreInfoPreferences(GlobalSettings.getSingleton()
				.getAppContext()).getExternalStoreID();
		doNetworkOperation();
		isRequestInProgress = false;
	}

	private void doNetworkOperation() {
		try {
			processInitLoad();
		} catch (Exception e) {
			// Nothing to do

		}
	}

	/**
	 * If storeId is empty, url keeps whatever it already held, which is null on a fresh instance.
	 */
	private void processInitLoad() {
		String response = null;
		HttpURLConnection urlConnection;
		List<org.apache.http.NameValuePair> headers;
		int status = -1;
		int count = 0;
		String token = GlobalSettings.getSingleton().getToken();
		if (null != storeId && !TextUtils.isEmpty(storeId)) {
			// Only the first %@ placeholder in the rewards URL is replaced by the store id.
			url = AllURLs.getMyGroceryRewardsURL().replaceFirst("%@", storeId);
		}

		headers = new ArrayList<>();
		// The token is sent as a cookie header and is also passed to Execute.
		headers.add(new BasicNameValuePair("Cookie",
				"swyConsumerDirectoryPro=" + token));
		headers.add(new BasicNameValuePair("Accept-Encoding", "gzip"));
		isNWJobInProgress = true;
		NetworkConnectionHttps networkConnection = new NetworkConnectionHttps();
		urlConnection = networkConnection.Execute(0, url, headers, null, token, 81);

		// A null connection is reported as status -2 with no list; the cancel flag is cleared so
		// the next request starts fresh.
		if (urlConnection == null) {
			OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.MYLIST_DELETE_ITEMS_ISL_ERROR, "", "");
			cancelNwOperation = false;
			sendResult(-2, 0, null);
			return;
		}

		try {
			status = urlConnection.getResponseCode();
			LogAdapter.info(TAG, status + " Response " + urlConnection.getResponseMessage());

			// Any code above 299 counts as failure, including redirects; only codes up to 299 go
			// on to read the body.
			if (status > 299 ) {
				OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.MYLIST_DELETE_ITEMS_ISL_ERROR, status + "", "");
				cancelNwOperation = false;
				sendResult(-2, 0, null);
				return;
			}

			// Offers are cached in RewardsUtil here, before the cancel check, so a cancelled load
			// still replaces the cached list and stored rows.
			response = networkConnection.processEntity(urlConnection);
			if (response != null) {
				Log.e(TAG, response);

				ArrayList<Offer> offers = parseGroceryOffers(response);
				RewardsUtil.setGrOfferList(offers);
				count = offers.size();
			}
		} catch (IllegalStateException | IOException e) {
			response = null;
			count = 0;
		}

		// Success needs a non-empty body and no cancel. For example, a body holding 3 offers gives
		// sendResult(1, 3, list); a body whose ack is not "0" still succeeds with an empty list
		// and a count of 0.
		if (!TextUtils.isEmpty(response) && !cancelNwOperation) {
			sendResult(1, count, RewardsUtil.getGrOfferList());
			cancelNwOperation = false;
			return;
		}
		OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.MYLIST_DELETE_ITEMS_ISL_ERROR, "", "");
		cancelNwOperation = false;
		sendResult(-2, 0, null);
	}

	/**
	 * The flags are cleared first. Then safety is nulled and notifyAll wakes the constructors
	 * waiting on the class monitor; one of them will take the lock next.
	 */
	private void releaseLock() {
		isRequestInProgress = false;
		isNWJobInProgress = false;
		if (safety != null) {
			try {
				synchronized (HandleMyGroceryRewards.class) {
					safety = null;
					HandleMyGroceryRewards.class.notifyAll();
				}
			} catch (Exception e) {
			}
		}

	}

	/**
	 * A cancel only takes effect while a request is running and its HTTP job has started; at any
	 * other time the call is ignored.
	 */
	public static void cancelOperaion() {
		if (isRequestInProgress && isNWJobInProgress) {
			cancelNwOperation = true;
		}
	}

	/**
	 * The finally block clears isRequestInProgress even when the load throws.
	 */
	private void initializeServiceCall() {

		storeId = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext()).getExternalStoreID();

		try {
			processInitLoad();
		} catch (Exception e) {
			if (LogAdapter.DEVELOPING) {
				LogAdapter.verbose(TAG, " getInstance InterruptedException :" + e.toString());
			}
		} finally {
			isRequestInProgress = false;
		}
	}

	/**
	 * The Runnable runs on the handler's thread, and isAdded is checked there because the fragment
	 * may detach before it runs. The two rewards fragments receive the status, the list size and
	 * the list; any other fragment receives the status and 1.
	 */
	private void sendResult(final int status, final int callId, final ArrayList<Offer> nwOfferList) {
		if (handler != null && fragment != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (fragment.isAdded()) {
						if((fragment instanceof MyGroceryRewardsFragment)
								|| (fragment instanceof OfferItemDetailsFragment)){
							fragment.onNetworkResult(status, (null != nwOfferList) ? nwOfferList.size() : 0, nwOfferList);
						} else{
							fragment.onNetworkResult(status, 1);
						}
					}
				}
			});
		}

	}

	/**
	 * Returns an empty list when ack is not "0" or the rewards array is missing. If a
	 * JSONException stops the loop partway, the offers parsed so far are returned and the database
	 * is left untouched, because the delete and insert come after the loop.
	 */
	private ArrayList<Offer> parseGroceryOffers(String response) {
		ArrayList<Offer> offers = new ArrayList<Offer>();
		ArrayList<ContentValues> contentValues = new ArrayList<ContentValues>();
		Offer mItem = null;
		ContentValues cValue = null;

		try {
			JSONObject respObj = new JSONObject(response);
			String successMsg = respObj.getString("ack");
			if (successMsg.equals("0")) {

				// throws if the result count is missing
				respObj.getInt("resultCount");
				// A missing array skips the database update entirely, unlike an empty array.
				JSONArray offersArray = respObj.optJSONArray("myGroceryRewardsList");
				if (null != offersArray) {
					for (int i = 0; i < offersArray.length(); i++) {
						boolean clipped = false;
						String value;
						mItem = new Offer();
						cValue = new ContentValues();

						JSONObject itemDetails = offersArray.getJSONObject(i);
						mItem.setOfferId(itemDetails.optString("groceryRewardId"));
						cValue.put("OFFER_ID", itemDetails.optString("groceryRewardId"));

						String status = itemDetails.optString("status");
						if(LogAdapter.DEVELOPING) {
							LogAdapter.detailedverbose("", "----->:::"+status);
						}

						// Status "C" or "D" counts as clipped; any other value, including an empty
						// or missing one, counts as not clipped.
						if(!TextUtils.isEmpty(status) && (status.equals("C") || status.equals("D"))){
							clipped = true;
							mItem.setClipStatus(1);
							cValue.put("IS_CLIPPED", 1);

						}else{
							clipped = false;
							mItem.setClipStatus(0);
							cValue.put("IS_CLIPPED", 0);
						}
						boolean isByList = itemDetails.optBoolean("isAddedToMyList");
						if (isByList) {
							mItem.setIsMylist(1);
							mItem.setStatus(Offer.OfferStatus.AddedToList);
							cValue.put("IS_MYLIST", 1);
						} else {
							mItem.setIsMylist(0);
							mItem.setStatus(Offer.OfferStatus.NotAdded);
							cValue.put("IS_MYLIST", 0);
						}

						String rewardId = itemDetails.optString("groceryRewardId");
						if (clipped && !TextUtils.isEmpty(rewardId)) {	// clipped rewards are added to the card list
							CouponStateInfo.updateMyCardOfferIds(rewardId);
						}

						cValue.put("DESCRIPTION", itemDetails.optString("description"));
						mItem.setDescription(itemDetails.optString("description"));

						cValue.put("IMAGE_LINK", itemDetails.optString("image"));
						mItem.setImageLink(itemDetails.optString("image"));

						cValue.put("START_DATE", TimeUtil.getStartDateFromJSONString(itemDetails.optString("startDate")).getTime());
						mItem.setStartDate(TimeUtil.getStartDateFromJSONString(itemDetails.optString("startDate")).getTime());

						cValue.put("END_DATE", TimeUtil.getEndOfDayFromJSONString(itemDetails.optString("endDate")).getTime());
						mItem.setEndDate(TimeUtil.getEndOfDayFromJSONString(itemDetails.optString("endDate")).getTime());

						String displayStartDate = itemDetails.optString("displayStartDate", "");
						long displayStartTimeLong = TimeUtil.getDisplayStartDateFromJSONString(displayStartDate).getTime();
						cValue.put("DISPLAY_START_DATE", displayStartTimeLong);
						mItem.setDisplayStartDate(displayStartTimeLong);

						long endDate = TimeUtil.getDisplayEndOfDayFromJSONString(itemDetails.optString("displayEndDate")).getTime();
						cValue.put("DISPLAY_END_DATE", endDate);
						mItem.setDisplayEndDate(endDate);
						cValue.put("GR_REWARD_ID", itemDetails.optString("groceryRewardId"));
						mItem.setRewardId(itemDetails.optString("groceryRewardId"));
						cValue.put("priceType", itemDetails.optString("priceType"));
						cValue.put("priceSubType", itemDetails.optString("priceSubType"));
						cValue.put("OFFER_PRICE", itemDetails.optString("offerPrice"));
						mItem.setOfferPrice(itemDetails.optString("offerPrice"));
						cValue.put("OFFER_TS", itemDetails.optString("offerTs"));
						cValue.put("USAGE_TYPE", itemDetails.optString("usageType"));
						value = itemDetails.optString("offerPgm");
						cValue.put("COUPON_TYPE", OfferUtil.getOfferTypeIntFromStr(value));
						mItem.setOfferTypeInt(OfferUtil.getOfferTypeIntFromStr(value));
						mItem.setType(Offer.OfferType.GroceryRewards);
						cValue.put("OFFER_SUB_PROGRAM", itemDetails.optString("offerSubPgm"));
						cValue.put("PURCHASE_IND", itemDetails.optString("purchaseInd"));
						cValue.put("CATEGORY_RANK", itemDetails.optString("categoryRank"));
						cValue.put("CLIP_TS", itemDetails.optString("clipTs"));
						cValue.put("title", itemDetails.optString("title"));
						mItem.setTitle(itemDetails.optString("title"));
						cValue.put("REWARDS_REQUIRED", itemDetails.optString("rewardsRequired"));

						// An empty value leaves rewardsRequired unset; a non-numeric value throws
						// NumberFormatException, which this method's JSONException handler does
						// not catch.
						if (!TextUtils.isEmpty(itemDetails.optString("rewardsRequired"))) {
							mItem.setRewardsRequired(Integer.parseInt(itemDetails.optString("rewardsRequired")));
						}

						cValue.put("BRAND", itemDetails.optString("brand"));
						cValue.put("DISCLAIMER", itemDetails.optString("generalDisclaimer"));
						mItem.setDisclaimer(itemDetails.optString("generalDisclaimer"));
						cValue.put("VENDOR_BANNER_CODE", itemDetails.optString("vndrBannerCd"));
						mItem.setVendorBannerCode(itemDetails.optString("vndrBannerCd"));
						cValue.put("CATEGORIES", itemDetails.optString("category"));
						mItem.setCategories(itemDetails.optString("category"));
						// Every parsed item is flagged IS_ADDEDMYGROCERY = 1, which matches the
						// delete filter below, so the next load replaces exactly these rows.
						mItem.setIsAddedMyGrocery(1);
						cValue.put("IS_ADDEDMYGROCERY", 1);
						offers.add(mItem);
						contentValues.add(cValue);
					}

					GroceryRewardDbManager dbMgr = new GroceryRewardDbManager();
					// The delete runs even for an empty array, so an empty reply clears the stored
					// rewards; the insert runs only when rows exist.
					dbMgr.deleteGroceryRewardItemFromDb("IS_ADDEDMYGROCERY = 1");
					if(contentValues.size() > 0) {
						dbMgr.insertGRItemsToDb(contentValues);
					}


				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return offers;
	}

}
