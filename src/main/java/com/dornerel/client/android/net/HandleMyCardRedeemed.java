/*
 * Downloads the user's redeemed offers over HTTPS and replaces the locally stored redeemed list
 * with them, one database row per redemption. The constructor admits one request at a time through
 * the class-wide isRequestInProgress flag; a task that arrives while another runs is handed to the
 * external task queue scheduler instead. processRequest fetches the response, parseMyCardJSON
 * turns its deals and coupons arrays into rows, clears the old rows and inserts the new ones, and
 * sendResult records the refresh time on success, clears the flag and posts the outcome through
 * the task's handler. Result codes are 1 for success and -2 for an empty response or any parse or
 * database failure.
 */
package com.dornerel.client.android.net;

import android.content.ContentValues;
import android.os.Handler;
import android.text.TextUtils;

import com.dornerel.client.android.db.MyCardInfoDbManager;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.OfferUtil;
import com.dornerel.client.android.preferences.GalleryTimeStampPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.BaseFragment;
import com.dornerel.client.android.ui.RedeemedExpiredOffer;
import com.dornerel.client.android.util.Constants;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.TimeUtil;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HandleMyCardRedeemed {

	private static final String TAG = "HandleRedeemedOffers";
	/**
	 * Keys read from each entry of the deals and coupons arrays; deals use name and categoryType,
	 * coupons use brand, category and the two disclaimer keys.
	 */
	private static final String COMPETITOR_NAME = "competitorName";
	private static final String COMPETITOR_PRICE = "competitorPrice";
	private static final String USAGE_TYPE = "usageType";
	private static final String RANK_ID = "rankID";
	private static final String PRICE_TYPE = "priceType";
	private static final String REGULAR_PRICE = "regularPrice";
	private static final String CATEGORY = "category";
	private static final String CATEGORY_RANK = "categoryRank";
	private static final String CATEGORY_TYPE = "categoryType";
	private static final String START_DATE = "startDate";
	private static final String END_DATE = "endDate";
	private static final String DESCRIPTION = "description";
	private static final String OFFER_PRICE = "offerPrice";
	private static final String BRAND = "brand";
	private static final String NAME = "name";
	private static final String MANUFACTURER_DISCLAIMER = "manufacturerDisclaimer";
	private static final String GENERAL_DISCLAIMER = "generalDisclaimer";
	private static final String DISCLAIMER = "disclaimer";
	private static final String IMAGE = "image";
	private static final String ARRIVAL_RANK = "arrivalRank";
	private static final String EXPIRY_RANK = "expiryRank";

	/**
	 * Further per-entry keys; for coupons couponID takes the place of offerID as the row's offer
	 * id.
	 */
	private static final String CLIP_TS = "clipTs";
	private static final String OFFER_TS = "offerTs";
	private static final String OFFER_ID = "offerID";
	private static final String CC_COUPON_ID = "couponID";
	private static final String PURCHASE_RANK = "purchaseRank";
	private static final String PURCHASE_INDEX = "purchaseInd";
	private static final String PRICE_TITLE = "priceTitle";

	/**
	 * Top-level key of the deals array, followed by the redemptions key and the keys read inside
	 * each element of an entry's redemptions array.
	 */
	private static final String DEALS = "deals";
	private static final String REDEMPTION = "redemptions";
	private static final String REDEMPTION_DATE = "date";
	private static final String REDEMPTION_STORE = "storeLocation";
	private static final String REDEMPTION_COUNT = "count";

	/**
	 * Monitor created when a request starts; releaseLock notifies any thread waiting on it and
	 * then clears it.
	 */
	private Object safety = null;
	/**
	 * Taken from the task object; the result callback is posted through it, so the callback runs
	 * on that handler's thread.
	 */
	private Handler handler;

	private BaseFragment fragment;

	public static int lastReqStatus;
	/**
	 * Shared by all instances: set when tryStartRequest admits a request and cleared by
	 * releaseLock, both of which change it under the class monitor.
	 */
	public static boolean isRequestInProgress = false;
	public static boolean isNWJobInProgress = false;
	public static boolean cancelNwOperation = false;
	/**
	 * NWTaskObj contains handler and fragment. EXECUTES A REQUEST FROM EXTERNAL QUEUE OR
	 * PLACES REQUEST INTO QUEUE AND PROCEEDS TO NEXT REQUEST.
	 * 
	 * @param task
	 */
	public HandleMyCardRedeemed(ExternalNwTask task) {
		// A null task does nothing.
		if (task != null) {
			// The check and the setting of the flag happen in one synchronized step, so two
			// callers cannot both start; the caller that loses has its task queued and this
			// instance does no further work.
			if (!tryStartRequest()) {
				ExternalNwTaskQScheduler.getInstance().addTask(task);
				return;
			} else {
				try {
					// Creates the monitor that releaseLock later notifies and clears.
					if (safety == null)
						safety = new Object();
					else
						synchronized (safety) {
							safety.wait();
						} // Use synchronized Always, otherwise no notify
							// will work
				} catch (InterruptedException e) {
					// An interrupted wait is only logged; the request still goes ahead.
					if (LogAdapter.DEVELOPING)
						LogAdapter.verbose(TAG, " getInstance InterruptedException :" + e.toString());
				}
				// Runs the whole request synchronously on the calling thread.
				processRequest(task);
			}
		}
	}

	/**
	 * process Request do all NW operations and broadcast release lock and notify the locked threads
	 * 
	 * @param task
	 */
	public void processRequest(ExternalNwTask task) {
		// Keeps the flag set for callers that reach processRequest directly; the null-task path
		// and each sendResult call clear it again through releaseLock.
		isRequestInProgress = true;
		NWTaskObj taskObj = (NWTaskObj) task.getObj();

		String response = null;
		// Without a task object there is no handler to answer through, so the flag is released and
		// no result is posted.
		if (taskObj == null) {
			releaseLock();
			return;
		}
		// The fragment field is only overwritten when the task carries one.
		handler = taskObj.getHandler();
		if (taskObj.getFragment() != null) {
			fragment = taskObj.getFragment();
		}
		try {
			// The status code, error code and error string for this reply are read afterwards from
			// static fields of ExternalNwTaskHandler.
			response = ExternalNwTaskHandler.getNWDataHttps(AllURLs.getRedeemedOfferURL(), null, true, TAG);
			if (!TextUtils.isEmpty(response)) {
				// A parse or database failure inside the parser is rethrown as JSONException and
				// reported as -2 below.
				int result = parseMyCardJSON(response);
				// On a parsed response the status code passed on is -1; the HTTP status is passed
				// only on the empty-response path below.
				sendResult(result, false, -1, ExternalNwTaskHandler.errorCode,
						ExternalNwTaskHandler.errorString);
			} else {
				// An empty or null body is reported as -2 without touching the database, so
				// previously stored redemptions remain.
				sendResult(-2, false, ExternalNwTaskHandler.statusCode,
						ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
			}
		} catch (JSONException e) {
			// If the failure came during the database step, the old rows may already be deleted
			// and only some of the new ones inserted.
			sendResult(-2, false, -1,
					ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
			e.printStackTrace();
		}

	}

	/**
	 * Parse redeemed offers JSON DO ALL DB OPERATIONS HERE ONLY.
	 * 
	 * @param inputString
	 * @return -2 for empty input, otherwise 1
	 * @throws JSONException
	 */
	private int parseMyCardJSON(String inputString) throws JSONException {
		ContentValues couponValue;
		ContentValues pdValue;
		try {
			JSONObject jObj;
			JSONArray jArray;
			JSONArray couponsArray;
			// Feeds only the debug log: it counts deal entries in the first loop and coupon
			// redemption rows in the second.
			int kount = 0;
			couponValue = new ContentValues();
			pdValue = new ContentValues();
			ArrayList<ContentValues> couponContentValues = new ArrayList<ContentValues>();
			ArrayList<ContentValues> pdContentValues = new ArrayList<ContentValues>();
			JSONObject job1 = null;

			// Returns -2 before anything is stored, leaving the database unchanged.
			if (TextUtils.isEmpty(inputString)) {
				return -2;
			}
			if (LogAdapter.DEVELOPING) {
				LogAdapter.debug(TAG, inputString);
			}
			// A malformed top-level document throws here and leaves through the outer catch as a
			// JSONException, before any rows are deleted.
			jObj = new JSONObject(inputString);

			// A missing deals array is treated like an empty one.
			jArray = jObj.optJSONArray(DEALS);

			if (jArray != null && jArray.length() > 0) {
				for (int i = 0; i < jArray.length(); i++) {
					// Each entry has its own catch, so an exception ends only that entry and the
					// loop moves on to the next one.
					try {
						JSONObject pd_deals = jArray.optJSONObject(i);
						++kount;
						if (LogAdapter.DEVELOPING) {
							LogAdapter.debug(TAG, "kount " + kount + " PD deals:::::" + pd_deals.toString());
						}

						String offerId = pd_deals.optString(OFFER_ID);
						// An entry needs an offer id and a category type; a JSON null is read back
						// by optString as the text "null", hence the extra comparison, so
						// categoryType null skips the entry.
						if (TextUtils.isEmpty(offerId) || TextUtils.isEmpty(pd_deals.optString(CATEGORY_TYPE))
								|| pd_deals.optString(CATEGORY_TYPE).equalsIgnoreCase("null")) {
							continue;
						}

						JSONArray redeemArr = pd_deals.optJSONArray(REDEMPTION);

						// An entry with no redemptions array, or whose first redemption is not an
						// object, produces no rows; an empty array passes this check but its loop
						// runs zero times.
						if (redeemArr == null
								|| (redeemArr != null && redeemArr.length() > 0 && redeemArr.optJSONObject(0) == null)) {
							continue;
						}
						// One row per redemption: a deal redeemed three times yields three rows
						// sharing the deal's fields and differing in redemption date, store and
						// count.
						for (int i1 = 0; i1 < redeemArr.length(); i1++) {

							try {
								// optJSONObject returns null for a non-object element; the later
								// job1.optString call then throws, ending this entry while rows
								// already added for it stay in the list.
								job1 = redeemArr.optJSONObject(i1);
							} catch (Exception e) {
								break;
							}

							// A fresh ContentValues per row, because each one is kept in the list
							// by reference.
							pdValue = new ContentValues();
							pdValue.put(Constants.COL_OFFER_ID, offerId);
							// Every stored redemption row is marked clipped and not on the list.
							pdValue.put(Constants.COL_IS_CLIPPED, 1);
							pdValue.put(Constants.COL_IS_MYLIST, 0);

							pdValue.put(Constants.COL_TITLE, pd_deals.optString(NAME));
							pdValue.put(
									Constants.COL_DESCRIPTION,
									((pd_deals.optString(DESCRIPTION) != null)
											&& (!pd_deals.optString(DESCRIPTION).equalsIgnoreCase("null")) ? pd_deals
											.optString(DESCRIPTION) : ""));
							// Start and end dates are stored as epoch milliseconds from TimeUtil;
							// the end date goes through the end-of-day parser.
							pdValue.put(Constants.COL_START_DATE,
									TimeUtil.getStartDateFromJSONString(pd_deals.optString(START_DATE)).getTime());
							TimeUtil.getEndOfDayFromJSONString(pd_deals.optString(END_DATE)).getTime();
							pdValue.put(Constants.COL_END_DATE,
									TimeUtil.getEndOfDayFromJSONString(pd_deals.optString(END_DATE)).getTime());
							String pType = pd_deals.optString(PRICE_TYPE);
							String tempPrice = pd_deals.optString(OFFER_PRICE);
							// A JSON null price becomes an empty price.
							if (tempPrice == null || tempPrice.equals("null")) {
								tempPrice = "";
							}
							// Example: priceType F with offerPrice 2.99 stores "Free"; offerPrice
							// 0, 0.0 or the letter O, in any case, also stores "Free"; any other
							// text is stored as given.
							if ((pType.equalsIgnoreCase("F")) || (tempPrice.equalsIgnoreCase("0"))
									|| (tempPrice.equalsIgnoreCase("0.0")) || (tempPrice.equalsIgnoreCase("O"))) {
								tempPrice = "Free";
							}

							pdValue.put(Constants.COL_OFFER_PRICE, tempPrice);
							pdValue.put(Constants.COL_DISCLAIMER, (pd_deals.optString(DISCLAIMER) == null) ? ""
									: pd_deals.optString(DISCLAIMER));
							pdValue.put(Constants.COL_IMAGE_LINK, pd_deals.optString(IMAGE));
							pdValue.put(Constants.COL_CATEGORIES, pd_deals.optString(CATEGORY_TYPE));
							pdValue.put(Constants.COL_OFFER_TS,
									(pd_deals.optString(OFFER_TS) == null) ? "" : pd_deals.optString(OFFER_TS));
							pdValue.put(Constants.COL_CLIP_TS,
									(pd_deals.optString(CLIP_TS) == null) ? "" : pd_deals.optString(CLIP_TS));
							pdValue.put(Constants.COL_CATEGORY_RANK,
									(pd_deals.optString(CATEGORY_RANK) == null) ? "" : pd_deals.optString(CATEGORY_RANK));
							pdValue.put(Constants.COL_REGULAR_PRICE, pd_deals.optString(REGULAR_PRICE));
							pdValue.put(Constants.COL_COMPETITOR_NAME, pd_deals.optString(COMPETITOR_NAME));
							pdValue.put(Constants.COL_COMPETITOR_PRICE, pd_deals.optString(COMPETITOR_PRICE));
							pdValue.put(Constants.COL_USAGE_TYPE, pd_deals.optString(USAGE_TYPE));
							pdValue.put(Constants.COL_RANK_ID, pd_deals.optString(RANK_ID));
							// The purchase indicator and the empty or zero description, store,
							// clip and event columns are fixed values for every redeemed deal row.
							pdValue.put(Constants.COL_PURCHASE_IND, "B");
							pdValue.put(Constants.COL_PRICE_TITLE1,
									(pd_deals.optString(PRICE_TITLE) == null) ? "" : pd_deals.optString(PRICE_TITLE));
							pdValue.put(Constants.COL_DETAILED_DESCRIPTION, "");
							pdValue.put(Constants.COL_STORE_ID, "");
							pdValue.put(Constants.COL_CLIP_ID, "0");
							// The type value is what tells deal rows from coupon rows, since both
							// go through the same insert method.
							pdValue.put(Constants.COL_TYPE, OfferUtil.getOfferType(Offer.OfferType.PersonalizedDeals));
							pdValue.put(Constants.COL_EVENTS, "");
							pdValue.put(Constants.COL_PURCHASE_RANK, pd_deals.optString(PURCHASE_RANK));

							// The redemption date is stored twice: raw under the redemption-date
							// column and, under REDEEM_DATE_DAY, as the string TimeUtil derives
							// from it.
							String redeemDateDay = TimeUtil.getStringDateFromLong(job1.optString(REDEMPTION_DATE));
							pdValue.put("REDEEM_DATE_DAY", redeemDateDay);
							pdValue.put(Constants.COL_REDEMPTION_DATE, job1.optString(REDEMPTION_DATE));
							pdValue.put(Constants.COL_REDEMPTION_STORE, job1.optString(REDEMPTION_STORE));
							pdValue.put(Constants.COL_REDEEMPTION_COUNT, job1.optString(REDEMPTION_COUNT));

							pdContentValues.add(pdValue);

						}
					} catch (Exception e) {
					}
				}
			}
			// Resets the log counter for the coupon pass.
			kount = 0;
			// Coupons follow the same validation and one-row-per-redemption rules as deals, keyed
			// by couponID and category instead.
			couponsArray = jObj.optJSONArray("coupons");
			if (couponsArray != null && couponsArray.length() > 0) {
				for (int i = 0; i < couponsArray.length(); i++) {
					try {
						// getJSONObject throws on a non-object element; the per-entry catch then
						// skips that coupon.
						JSONObject couponDealsObject = couponsArray.getJSONObject(i);
						String offerId = couponDealsObject.optString(CC_COUPON_ID);
						if (TextUtils.isEmpty(offerId) || TextUtils.isEmpty(couponDealsObject.optString(CATEGORY))
								|| couponDealsObject.optString(CATEGORY).equalsIgnoreCase("null")) {
							continue;
						}

						JSONArray redeemArr = couponDealsObject.optJSONArray(REDEMPTION);

						if (redeemArr == null
								|| (redeemArr != null && redeemArr.length() > 0 && redeemArr.optJSONObject(0) == null)) {
							continue;
						}
						for (int i1 = 0; i1 < redeemArr.length(); i1++) {

							try {
								job1 = redeemArr.optJSONObject(i1);
							} catch (Exception e) {
								break;
							}

							couponValue = new ContentValues();
							++kount;
							if (LogAdapter.DEVELOPING) {
								LogAdapter.debug(TAG, "kount " + kount + " CC deals:::::" + couponDealsObject.toString());
							}
							couponValue.put(Constants.COL_OFFER_ID, couponDealsObject.optString(CC_COUPON_ID));
							couponValue.put(Constants.COL_IS_CLIPPED, 1);
							couponValue.put(Constants.COL_IS_MYLIST, 0);

							// Coupons take their title from brand rather than name.
							couponValue.put(Constants.COL_TITLE,
									(couponDealsObject.optString(BRAND) == null) ? "" : couponDealsObject.optString(BRAND));
							couponValue.put(
									Constants.COL_DESCRIPTION,
									((couponDealsObject.optString(DESCRIPTION) != null)
											&& (!couponDealsObject.optString(DESCRIPTION).equalsIgnoreCase("null")) ? couponDealsObject
											.optString(DESCRIPTION) : ""));

							couponValue.put(Constants.COL_START_DATE,
									TimeUtil.getStartDateFromJSONString(couponDealsObject.optString(START_DATE)).getTime());
							TimeUtil.getEndOfDayFromJSONString(couponDealsObject.optString(END_DATE)).getTime();
							couponValue.put(Constants.COL_END_DATE,
									TimeUtil.getEndOfDayFromJSONString(couponDealsObject.optString(END_DATE)).getTime());
							String pType = couponDealsObject.optString(PRICE_TYPE);
							String tempPrice = couponDealsObject.optString(OFFER_PRICE);
							if (tempPrice == null || tempPrice.equals("null")) {
								tempPrice = "";
							}

							if ((pType.equalsIgnoreCase("F")) || (tempPrice.equalsIgnoreCase("0"))
									|| (tempPrice.equalsIgnoreCase("0.0")) || (tempPrice.equalsIgnoreCase("O"))) {
								tempPrice = "Free";
							}

							couponValue.put(Constants.COL_OFFER_PRICE, tempPrice);
							// The general disclaimer wins; the manufacturer disclaimer is used
							// only when the general one is empty or missing.
							if (TextUtils.isEmpty(couponDealsObject.optString(GENERAL_DISCLAIMER))) {

								couponValue.put(Constants.COL_DISCLAIMER,
										(couponDealsObject.optString(MANUFACTURER_DISCLAIMER) == null) ? "" : couponDealsObject
												.optString(MANUFACTURER_DISCLAIMER));
							} else {

								couponValue.put(Constants.COL_DISCLAIMER,
										(couponDealsObject.optString(GENERAL_DISCLAIMER) == null) ? "" : couponDealsObject
												.optString(GENERAL_DISCLAIMER));
							}
							couponValue.put(Constants.COL_IMAGE_LINK, (couponDealsObject.optString(IMAGE) == null) ? ""
									: couponDealsObject.optString(IMAGE));
							couponValue.put(Constants.COL_CATEGORIES, couponDealsObject.optString(CATEGORY));
							couponValue.put(Constants.COL_CATEGORY_RANK, couponDealsObject.optString(CATEGORY_RANK));
							couponValue.put(Constants.COL_CLIP_TS, couponDealsObject.optString(CLIP_TS));
							couponValue.put(Constants.COL_OFFER_TS, couponDealsObject.optString(OFFER_TS));
							couponValue.put(Constants.COL_PURCHASE_RANK, couponDealsObject.optString(PURCHASE_RANK));
							couponValue.put(Constants.COL_REGULAR_PRICE, couponDealsObject.optString(REGULAR_PRICE));
							couponValue.put(Constants.COL_ARRIVAL_RANK, couponDealsObject.optString(ARRIVAL_RANK));
							couponValue.put(Constants.COL_EXPIRY_RANK, couponDealsObject.optString(EXPIRY_RANK));
							couponValue.put(Constants.COL_USAGE_TYPE, couponDealsObject.optString(USAGE_TYPE));
							couponValue.put(Constants.COL_PURCHASE_IND, "B");
							// Coupon rows never carry a price title.
							couponValue.put(Constants.COL_PRICE_TITLE1, "");
							couponValue.put(Constants.COL_COMPETITOR_NAME, couponDealsObject.optString(COMPETITOR_NAME));
							couponValue.put(Constants.COL_COMPETITOR_PRICE, couponDealsObject.optString(COMPETITOR_PRICE));
							couponValue.put(Constants.COL_RANK_ID, couponDealsObject.optString(RANK_ID));
							couponValue.put(Constants.COL_ARRIVAL_RANK, couponDealsObject.optString(ARRIVAL_RANK));
							couponValue.put(Constants.COL_EXPIRY_RANK, couponDealsObject.optString(EXPIRY_RANK));
							couponValue.put(Constants.COL_DETAILED_DESCRIPTION, "");
							couponValue.put(Constants.COL_DETAILED_DESCRIPTION, "");
							couponValue.put(Constants.COL_STORE_ID, "");
							couponValue.put(Constants.COL_CLIP_ID, "0");
							// Marks the row as a coupon-centre offer.
							couponValue.put(Constants.COL_TYPE, OfferUtil.getOfferType(Offer.OfferType.CouponCenter));
							couponValue.put(Constants.COL_EVENTS, "");
							String redeemDateDay = TimeUtil.getStringDateFromLong(job1.optString(REDEMPTION_DATE));
							couponValue.put("REDEEM_DATE_DAY", redeemDateDay);
							couponValue.put(Constants.COL_REDEMPTION_DATE, job1.optString(REDEMPTION_DATE));
							couponValue.put(Constants.COL_REDEMPTION_STORE, job1.optString(REDEMPTION_STORE));
							couponValue.put(Constants.COL_REDEEMPTION_COUNT, job1.optString(REDEMPTION_COUNT));

							couponContentValues.add(couponValue);

						}
					} catch (Exception e) {

					}
				}
			}
			// Old rows are deleted only after both arrays have been parsed, so a top-level parse
			// failure leaves them in place.
			final MyCardInfoDbManager db = new MyCardInfoDbManager();
			// Full replacement: a successful parse that yields no rows still empties the stored
			// redeemed list.
			db.deleteAllRedeemed();
			if (pdContentValues != null) {

				// Deal rows are inserted before coupon rows, each in response order.
				for (ContentValues val : pdContentValues) {
					db.insertRedeemedInfoItemToDb(val);
				}
			}
			if (couponContentValues != null) {

				for (ContentValues val : couponContentValues) {
					db.insertRedeemedInfoItemToDb(val);
				}
			}
		} catch (Exception e) {
			// Every failure, database errors included, leaves as a JSONException so that
			// processRequest reports -2.
			throw new JSONException(e.toString());
		}

		// 1 is returned even when no rows were produced.
		return 1;

	}

	/**
	 * Stores the refresh timestamp on success, releases the lock and posts the result to the fragment.
	 * 
	 * @param result
	 * @param iSHeirarchy
	 * @param statusCode
	 * @param error_code
	 * @param error_string
	 */
	private void sendResult(final int result, final boolean iSHeirarchy, final int statusCode,
			final String error_code, final String error_string) {
		GalleryTimeStampPreferences gts = new GalleryTimeStampPreferences(GlobalSettings.GetSingltone().getAppContext());
		// Only a successful refresh records the current time; on failure the previous timestamp is
		// kept.
		if (result == 1) {
			gts.setMyCardRedeemedTs(new Date().getTime());
		}

		// The flag is cleared before the callback is posted, so a request started from the
		// callback is admitted rather than queued.
		releaseLock();
		// Only a RedeemedExpiredOffer fragment with a handler is notified; otherwise the result is
		// dropped after the timestamp and flag updates.
		if (handler != null && fragment != null && fragment instanceof RedeemedExpiredOffer) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					// Runs later on the handler's thread, reporting offer type NONE.
					fragment.onNetworkResult(result, Offer.OfferType.NONE, iSHeirarchy, statusCode, error_code, error_string);
				}
			});
		}

	}

	/**
	 * notify other blocked threads
	 */
	private void releaseLock() {
		// Uses the same class monitor as the static synchronized tryStartRequest, so clearing the
		// flag cannot interleave with an admission check.
		synchronized (HandleMyCardRedeemed.class) {
			isRequestInProgress = false;
		}
		if (safety != null) {
			if (safety != null) {
				try {
					synchronized (safety) {
						// Wakes any thread waiting on this request's monitor; the monitor is then
						// dropped so the next request creates its own.
						safety.notifyAll();
					}
				} catch (Exception e) {
				}
				safety = null;
			}
			safety = null;
		}
	}

	/**
	 * Check-and-set of the shared flag under the class monitor: marks a request as running and
	 * returns true only if none is running; the constructor uses the answer to choose between
	 * running now and queuing.
	 */
	private static synchronized boolean tryStartRequest() {
		if (isRequestInProgress)
			return false;
		isRequestInProgress = true;
		return true;
	}
}
