/*
 * Fetches a store's weekly special offers over the network, turns each JSON offer into a database
 * row, and reports the outcome to a fragment through a handler. The constructor serializes
 * requests. A class-level flag sends a task to the scheduler queue while another request is
 * running, and the shared safety monitor makes a later constructor wait until releaseLock notifies
 * it. processRequest may skip the network when the last result was a success within three hours.
 * Otherwise processInitLoad downloads the data, parseJsonStringWeekly rewrites the stored rows,
 * and sendResult records the status, stamps the time, releases the lock and posts the callback.
 * Static flags let cancelOperaion mark a running download so that its response is treated as a
 * failure.
 */
package com.dornerel.client.android.net;

import android.content.ContentValues;
import android.os.Handler;
import android.text.TextUtils;

import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.db.WeeklySpecialItemDbManager;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.preferences.GalleryTimeStampPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.BaseFragment;
import com.dornerel.client.android.util.DataEncryptionUtil;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is a handle class to fetch the Weekly Specials offers of a store.
 */
public class HandleWeeklySpecials {
	private final static String TAG = "HandleWeeklySpecials";
	private String url;
	private BaseFragment fragment;
	private Handler handler;
	/**
	 * Copied from the task only when it carries a fragment; when true, parsing adds rows without
	 * first deleting the stored offers.
	 */
	private boolean isStoreSelect = false;
	/**
	 * Number of rows handed to the database by the last parse, passed to the fragment in the
	 * callback.
	 */
	private int offersCount = 0;
	private boolean isManualRequest = false;
	/**
	 * Set when the three-hour shortcut is taken, so that sendResult does not refresh the stored
	 * timestamp.
	 */
	private boolean isFromStoredData = false;
	/* For checking status of last request */

	public static int lastReqStatus;

	/**
	 * Set by the constructor's test-and-set under the class lock and cleared only in releaseLock.
	 */
	public static boolean isRequestInProgress;
	/**
	 * Monitor shared by all instances; null means no constructor is holding it. The first caller
	 * creates it, later callers wait on it, and releaseLock notifies them and sets it back to
	 * null.
	 */
	static Object safety;
	/** Whether a network call is in progress. */
	public static boolean isNWJobInProgress;
	/** cancel nw. */
	public static boolean cancelNwOperation;

	/**
	 * JSON keys read from each offer item.
	 */
	public static final String PRICE_TITLE1 = "priceTitle";
	public static final String OFFER_SUB_PROGRAM = "offerSubPgm";
	public static final String PURCHASE_INDEX = "purchaseInd";
	private static final String EVENTS = "events";
	private static final String COMPANION_OFFERS = "companionOfferIds";
	/**
	 * Value written to the IS_MYLIST column for every parsed offer.
	 */
	private static final int NOT_IN_SHOPPING_LIST = 0;
	private static String START_DATE_STR = "startDateString";
	private static String END_DATE_STR = "endDateString";
	private static String START_DATE = "startDate";
	private static String PRICE = "price";
	private static String MORE_PRICE = "morePrice";
	private static String VERTIS_ID = "vertisId";
	private static String VERTIS_DESCRIPTION = "vertisDescription";
	private static String ITEM_IMAGE = "itemImage";

	/**
	 * Constructor with single parameter. This parameter is the external network
	 * task.
	 */
	public HandleWeeklySpecials(ExternalNwTask task) {
		// A null task takes no lock and processes nothing.
		if (task == null) {
			return;
		}
		try {

			// Reading and setting the flag in one synchronized block means two constructors can
			// never both see it as false.
			boolean busy;
			synchronized (HandleWeeklySpecials.class) {
				busy = isRequestInProgress;
				isRequestInProgress = true;
			}
			// A busy caller hands the task to the scheduler queue and returns without touching
			// safety or processing anything.
			if (busy) {
				ExternalNwTaskQScheduler.getInstance().addTask(task);
				return;
			}
			if (safety == null) {
				safety = new Object();
			} else {
				// If safety turns null between the check and the synchronized statement,
				// synchronizing on null throws NullPointerException, and a fresh monitor is
				// created instead of waiting.
				try {
					synchronized (safety) {
						safety.wait();
					}
				} catch (NullPointerException e) {
					safety = new Object();
				}
			}

		} catch (InterruptedException e) {
			if (LogAdapter.DEVELOPING) {
				LogAdapter.verbose(TAG, " getInstance InterruptedException :"
						+ e.toString());
			}
		}
		// Processing runs on the calling thread, so the constructor blocks until the network call
		// and parsing finish.
		processRequest(task);

	}

	/**
	 * This is responsible for processing a particular request
	 *
	 */
	public void processRequest(ExternalNwTask task) {
		isRequestInProgress = true;
		NWTaskObj obj = (NWTaskObj) task.getObj();
		// A task without its object still releases the lock, so that waiting constructors are
		// woken.
		if (obj == null) {
			AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, "NWTaskObj obj == null", true);
			releaseLock();
			return;
		}

		// Fragment, store-select flag and handler are taken only when present; otherwise these
		// fields keep their current values.
		if (obj.getFragment() != null) {

			fragment = obj.getFragment();

			isStoreSelect = obj.isStoreSelect();
		}
		if (obj.getHandler() != null) {

			handler = obj.getHandler();
		}

		isManualRequest = obj.isManualRequest();
		/* To check whether it was already called within 3 hours. */
		GalleryTimeStampPreferences pref = new GalleryTimeStampPreferences(
				GlobalSettings.getSingleton().getAppContext());
		// Milliseconds since the last stored success timestamp.
		long date = (new Date().getTime() - pref.getWeeklySpecialTs());
		// The window is 3*60*60*1000 = 10,800,000 ms. For example, a success stamped two hours ago
		// gives 7,200,000, which is below the limit, so a non-manual request reuses stored data
		// when lastReqStatus is 1. A manual request always goes to the network.
		if (!isManualRequest && lastReqStatus == 1
				&& (date < (3 * 60 * 60 * 1000))) {

			// Reports success from the stored data without any network call. The stored
			// timestamp is kept, so the three-hour window is not restarted.
			isFromStoredData = true;
			sendResult(1, false, ExternalNwTaskHandler.statusCode,
					ExternalNwTaskHandler.errorCode,
					ExternalNwTaskHandler.errorString, isStoreSelect);
			return;
		} else {
			processInitLoad(obj);
		}

	}

	/**
	 * Util method to process for init loading
	 *
	 *
	 *            NWTaskObj
	 */
	private void processInitLoad(NWTaskObj obj) {
		if (obj == null) {
			return;
		}
		String response;
		// Unlike processRequest, this overwrites the fragment even when the task's fragment is
		// null.
		fragment = obj.getFragment();

		String storeId = obj.getId();
		// With no store id the request fails with status -2 and status code -1 before any URL is
		// built.
		if (TextUtils.isEmpty(storeId)) {
			if (LogAdapter.DEVELOPING) {
				LogAdapter
						.verbose(
								TAG,
								"store id is empty..so weekly special not available");
			}
			AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, "storeId is empty", true);
			sendResult(-2, false, -1, ExternalNwTaskHandler.errorCode,
					ExternalNwTaskHandler.errorString, isStoreSelect);
			return;
		}

		NetUtils net = new NetUtils();
		// The URL is the weekly-specials base URL with the store id appended directly.
		url = AllURLs.getWeeklySpecialsURL() + storeId;

		// The flag is true only around the blocking download, which is the only time
		// cancelOperaion can set the cancel flag.
		isNWJobInProgress = true;
		response = ExternalNwTaskHandler.getNWDataHttps(url,
				net.getCloudSecurityHeaders(url), false,
				OmnitureTag.WEEKLY_SPECIALS_ERROR);
		isNWJobInProgress = false;
		LogAdapter.verbose(TAG, "response: " + response);
		// An empty response or a pending cancel ends in failure. The cancel flag is cleared here
		// so that it does not affect the next request.
		if (TextUtils.isEmpty(response) || cancelNwOperation) {
			cancelNwOperation = false;
			sendResult(-2, false, ExternalNwTaskHandler.statusCode,
					ExternalNwTaskHandler.errorCode,
					ExternalNwTaskHandler.errorString, isStoreSelect);

			return;
		}
		// Parsing returns 1 or -2, and the result is reported with status code -1.
		int status = parseJsonStringWeekly(response);
		sendResult(status, false, -1, ExternalNwTaskHandler.errorCode,
				ExternalNwTaskHandler.errorString, isStoreSelect);

	}

	/**
	 *
	 * @param status
	 *            1 on success, -2 on failure
	 * @param isHierarchy
	 *            whether request is for go hierarchy or not.
	 */
	private void sendResult(final int status, final boolean isHierarchy,
			final int statusCode, final String error_code,
			final String error_string, final boolean isStoreSelect) {
		// The status is static, so it is shared by all instances and drives the three-hour
		// shortcut of later requests.
		lastReqStatus = status;
		// Only a success that came from the network refreshes the timestamp; a shortcut result
		// keeps the old one.
		if (status == 1 && !isFromStoredData) {
			GalleryTimeStampPreferences pref = new GalleryTimeStampPreferences(
					GlobalSettings.getSingleton().getAppContext());
			pref.setWeeklySpecialTs(new Date().getTime());
		}
		// The lock is released before the callback is posted, so a waiting request can start while
		// the fragment is still being notified.
		releaseLock();
		// The callback is posted only when both a handler and a fragment are set. It runs on the
		// handler's thread and reads offersCount at that time.
		if (handler != null) {
			if (fragment != null) {
				handler.post(new Runnable() {

					public void run() {
						fragment.onNetworkResult(status,
								Offer.OfferType.WeeklySpecials, isHierarchy,
								statusCode, error_code, error_string,
								isStoreSelect, offersCount);
					}
				});
			}
		}
	}

	/**
	 * For parsing the list of weekly specials data and store it locally.
	 *
	 * @param data
	 *            the data
	 * @return the int
	 */
	private int parseJsonStringWeekly(String data) {
		JSONObject rootObj = null;
		JSONArray ws;// weekly special Array
		synchronized (this) {

			if (!TextUtils.isEmpty(data)) {
				try {
					rootObj = new JSONObject(data);

					// If the weeklySpecials array is missing, no items are parsed, but the delete
					// and an empty insert still run and the result is 1 with offersCount 0.
					ws = rootObj.optJSONArray("weeklySpecials");

					if (LogAdapter.DEVELOPING) {
						LogAdapter.verbose(TAG,
								"Started weekly special parsing");
					}

					ArrayList<ContentValues> weeklySpecialItemValues = new ArrayList<ContentValues>();
					if (ws != null) {

						for (int i = 0; i < ws.length(); i++) {
							try {
								JSONObject item = ws.getJSONObject(i);
								ContentValues itemValue = new ContentValues();

								// An item whose vertisId reads as the text null, as a JSON null
								// does through optString, is skipped.
								if (item.optString(VERTIS_ID) != null
										&& !item.optString(VERTIS_ID)
												.equalsIgnoreCase("null")) {
									itemValue.put(
											"OFFER_ID",
											item.optString(VERTIS_ID));
								} else {
									continue;
								}

								/*
								 * For our internal use of maintaining an offer
								 * array. ideally this value will be 0, just
								 * before this offer is inserted to DB. This
								 * value will be 1, only when it is present in
								 * the shopping list.
								 */
								itemValue.put("IS_MYLIST",
										NOT_IN_SHOPPING_LIST);

								itemValue.put(
										"TITLE",
										item.optString("title").trim());
								String title = item.optString("title").trim();
								// TITLE is already filled in, but an item with an empty or null
								// title is never added to the list.
								if (!TextUtils.isEmpty(title)
										&& !title.equalsIgnoreCase("null")// ensure title is there to display
										) {
									itemValue.put(
											"DESCRIPTION",
											item.optString(VERTIS_DESCRIPTION).trim());

									Long start_date = 0L, end_date = 0L;
									String start = DataEncryptionUtil
											.cleanJSONData(item
													.optString(START_DATE_STR));
									String end = DataEncryptionUtil
											.cleanJSONData(item
													.optString(END_DATE_STR));

									// If either formatted date string is empty, the plain
									// startDate and endDate fields are used instead, and the end
									// is moved to the end of its day.
									if (TextUtils.isEmpty(start)
											|| TextUtils.isEmpty(end)) {

										start_date = TimeUtil
												.getStartDateFromJSONString(
														item.optString(START_DATE))
												.getTime();
										end_date = TimeUtil
												.getEndOfDayFromJSONString(
														item.optString("endDate"))
												.getTime();

									} else {
										try {
											start = start.substring(0,
													start.length());
											end = end.substring(0,
													end.length());
											// Day and month names are read in English, whatever
											// the device locale.
											SimpleDateFormat formatter = new SimpleDateFormat(
													"EEE, dd MMM yyyy HH:mm:ss", Locale.ENGLISH);
											Date startDate = formatter
													.parse(start);
											start_date = startDate.getTime();
											Date endDate = formatter.parse(end);
											// The parsed end date is likewise stretched to the end
											// of its day, so an offer stays current for its whole
											// last day.
											end_date = TimeUtil
													.getEndOfDayFromDate(
															endDate).getTime();

										} catch (Exception e) {
											// fall back to the plain date fields
											e.printStackTrace();
											start_date = TimeUtil
													.getStartDateFromJSONString(
															item.optString(START_DATE))
													.getTime();
											end_date = TimeUtil
													.getEndOfDayFromJSONString(
															item.optString(
																	"endDate")
																	).getTime();

										}
									}
									itemValue.put(
											"START_DATE",
											start_date);
									itemValue
											.put("END_DATE",
													end_date);
									boolean isFreeAvailable = false;
									JSONArray eventsArray = item
											.optJSONArray(EVENTS);
									/*
									 * The below condition is only for verifying
									 * contents of the json
									 */
									String eventsString = "";
									// Events are joined with a backquote, for example ["FREE","X"]
									// becomes "FREE`X", and any FREE entry marks the offer as
									// free.
									if (eventsArray != null &&
											!eventsArray.toString().equalsIgnoreCase("null")&& !TextUtils.isEmpty(eventsArray.toString())) {
										for (int index = 0; index < eventsArray
												.length(); index++) {
											if (eventsArray.optString(index)
													.equalsIgnoreCase("FREE")) {
												isFreeAvailable = true;
											}
											if (index == 0) {
												eventsString = eventsArray
														.optString(index);
											} else {
												eventsString = eventsString
														+ "`"
														+ eventsArray.optString(index);
											}
										}
									}

									itemValue.put(
											"EVENTS",
											eventsString);

									String price = item.optString(PRICE);
									String priceType = item
											.optString("priceType");
									if (price == null) {
										price = "";
									}
									// The price is shown as Free when any event is FREE, when
									// priceType is F, or when the price reads 0, 0.0 or O.
									if (isFreeAvailable
											|| priceType
													.equalsIgnoreCase("F")
											|| price.equalsIgnoreCase("0")
											|| price.equalsIgnoreCase("0.0")
											|| price.equalsIgnoreCase("O")) {
										price = "Free";
									}
									itemValue.put(
											"OFFER_PRICE",
											price);

									itemValue.put(
											"IMAGE_LINK",
											item.optString(ITEM_IMAGE));

									// getJSONArray throws when categories is missing. The per-item
									// catch then drops only this item.
									JSONArray categoriesArray = item
											.getJSONArray("categories");
									String categories = "";
									for (int j = 0; j < categoriesArray.length(); j++) {

										if (j == 0) {
											categories = categoriesArray
													.optString(j);
										} else {
											categories = categories
													+ "`"
													+ categoriesArray
															.optString(j);
										}

									}
									// Events are appended to the categories, for example
									// categories "A`B" with events "FREE" give "A`B`FREE".
									if (TextUtils.isEmpty(eventsString)) {
										itemValue.put(
												"CATEGORIES",
												categories);
									} else {
										itemValue.put(
												"CATEGORIES",
												categories + "`"
														+ eventsString);
									}
									// The check runs after CATEGORIES is filled in, but an item
									// without categories is still dropped.
									if (TextUtils.isEmpty(categories)
											|| categories
													.equalsIgnoreCase("null")) {
										continue;

									}

									itemValue.put(
											"DETAILED_DESCRIPTION",
											item.optString(MORE_PRICE).trim());
									itemValue
											.put("STORE_ID",
													item.optString("storeId"));
									// The purchase indicator defaults to L when it is empty or
									// reads null.
									itemValue
											.put("PURCHASE_IND",
													(!TextUtils.isEmpty(item
															.optString(PURCHASE_INDEX)) && !item
															.optString(
																	PURCHASE_INDEX)
															.equals("null")) ? item
															.optString(PURCHASE_INDEX)
															: "L");
									itemValue
											.put("PRICE_TITLE1",
													item.optString(PRICE_TITLE1));
									itemValue
											.put("OFFER_SUB_PROGRAM",
													item.optString(OFFER_SUB_PROGRAM));
									itemValue
											.put("COMPANION_OFFERS",
													item.optString(COMPANION_OFFERS));
									/*
									 * Only offers that have not yet ended are
									 * added.
									 */
									if (end_date >= (new Date()).getTime()) {
										weeklySpecialItemValues.add(itemValue);
									}
								}
							} catch (Exception e) {
								// A failure inside one item skips only that item; the loop
								// continues with the next one.
								e.printStackTrace();

								if (LogAdapter.DEVELOPING) {
									LogAdapter
											.error(TAG,
													"parseJsonStringWeekly thrown exception for an item: "
															+ e.toString());
								}

							}

						}
					}
					if (LogAdapter.DEVELOPING) {
						LogAdapter.verbose(TAG,
								"Ended weekly special parsing");
					}

					WeeklySpecialItemDbManager dbManager = new WeeklySpecialItemDbManager();
					// A normal load clears all stored offers before inserting. A store-select load
					// adds rows to the ones already stored.
					if (!isStoreSelect)
						dbManager.deleteWeeklySpecialItemFromDb(null); // delete all offers first.
					offersCount = weeklySpecialItemValues.size();

					// Now insert all offers from the web service.
					dbManager.insertWsItemsToDb(weeklySpecialItemValues);

					return 1;

				} catch (JSONException e) {
					e.printStackTrace();
					// A root JSON error or any later failure is reported to analytics together
					// with the raw response, and the result is -2.
					ExternalNwTaskHandler.parseErrorResponse_ForOmniture(
							OmnitureTag.WEEKLY_SPECIALS_ERROR, "", data);
					if (LogAdapter.DEVELOPING) {
						LogAdapter.error(TAG, "parseJsonStringWeekly Error:"
								+ e + ":" + e.getMessage());
					}
				} catch (Exception e) {
					e.printStackTrace();
					ExternalNwTaskHandler.parseErrorResponse_ForOmniture(
							OmnitureTag.WEEKLY_SPECIALS_ERROR, "", data);
					if (LogAdapter.DEVELOPING) {
						LogAdapter.error(
								TAG,
								"parseJsonStringWeekly "
										+ LogAdapter.stack2string(e));
					}
				}
				return -2;

			}
			// Empty data yields -2 without touching the database.
			return -2;

		}
	}

	/**
	 * Releases the lock and wakes up waiting requests.
	 */
	private void releaseLock() {
		// Wakes every waiting constructor, drops the monitor, and then clears the flag, so the
		// next first caller creates a new one.
		synchronized (HandleWeeklySpecials.class) {
		if (safety != null) {
			if (safety != null) {
				try {
					synchronized (safety) {
						safety.notifyAll();
					}
				} catch (Exception e) {
				}
				safety = null;
			}
			safety = null;
		}
		// The flag is cleared under the same class lock that the constructor's test-and-set uses.
		isRequestInProgress = false;
		}
	}

	/***
	 * This is No Synchronized method. It cancels the on-going network
	 * operation, if any.
	 */
	public static void cancelOperaion() {
		// The cancel flag is set only while both a request and its download are in progress.
		// processInitLoad sees it after the download returns and discards the response.
		if (isRequestInProgress) {
			if (isNWJobInProgress) {

				cancelNwOperation = true;
			}
		}
	}

}
