/*
 * Handles a scanned barcode end to end: it sends the code to the server, waits for the offer lists
 * that a scan result needs, matches the returned offer ids against the local database, and then
 * either clips them automatically or shows a result dialog. Control runs from
 * processScannedBarcode to onNetworkResultScan, then through fetchCouponData and onNetworkResult
 * until the needed lists are in, then through processToDisplayOffers to processScanResult, which
 * calls addOffers, addItem or ScanOfferDialogFragment. Clip replies come back through onClipCall,
 * which counts batches with callCount and scanAddAllId before removeFailedOffersFromCursor picks
 * the next dialog. State is shared through static ScanUtils fields and
 * mainActivity.isScanProgressDialogShown, which every response handler checks first.
 */
package com.dornerel.client.android.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.R;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.OfferUtil;
import com.dornerel.client.android.model.UpcScanOffers;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.preferences.GalleryTimeStampPreferences;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.ScanPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.AutoAdd;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.CouponStateInfo;
import com.dornerel.client.android.util.DialogButton;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.ScanUtils;
import com.dornerel.client.android.util.UnitTestHelperSuite;
import com.dornerel.client.android.util.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Subclasses supply the decoded barcode string and its type, and say whether it is EAN-13; the
 * rest of the scan flow lives here.
 */
public abstract class BaseScanFragment extends OfferBaseFragment {
	private static final String TAG = "BaseScanFragment";
	/**
	 * Static, so the last scan response is shared by every instance; it is set in
	 * onNetworkResultScan and read by processToDisplayOffers, addItem and ProcessOffersTask for
	 * the upc id.
	 */
	private static UpcScanOffers offers;
	protected LoginPreferences loginPrefs;
	protected ScanPreferences scanPrefs;
	protected String barcode;
	private Handler handler;
	private Offer offerToAnimate = null;
	/**
	 * Incremented once per batch-clip round in onPostExecute; onClipCall drops any reply whose id
	 * is neither -1 nor this value, so replies from an earlier round are ignored.
	 */
	private int scanAddAllId = 0; // used to track call id
	/**
	 * Set to the number of batches sent; each counted reply lowers it, and
	 * removeFailedOffersFromCursor runs when it reaches zero.
	 */
	private int callCount; //used for tracking the returns from clipping service
	/**
	 * Recreated for each scan response and filled with ids from -2 clip replies while auto-add is
	 * YES.
	 */
	private HashSet<String> failedOfferIds;

	protected View mainView;
	private ScanOfferDialogFragment scanDialogFragment;
	/**
	 * Keeps onClipCall from opening a second clipping error dialog while one is showing.
	 */
	private boolean isScanErrorDialogShown = false;

	protected abstract boolean isEAN13();

	protected abstract String getBarcodeStr();

	protected abstract int getBarcodeType();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A fresh fragment starts with no scan in progress; otherwise a stale true would block
		// processScannedBarcode.
		mainActivity.isScanProgressDialogShown = false; // reset this flag
		loginPrefs = new LoginPreferences(mainActivity);
		scanPrefs = new ScanPreferences(mainActivity);
		try {
			// The prefetch reply reaches onNetworkResultScan, which drops it unless a scan is in
			// progress and its id matches ScanUtils.barcode.
			if (loginPrefs.getIsLoggedIn())
				NetUtils.fetchOfferForScannedProduct(this, "prefetch", -1);
			// Clears the static results of the previous scan; the cursor is closed before it is
			// dropped so its database resources are released.
			ScanUtils.scanValidUpcCodeFound = false;
			ScanUtils.scanOffers = null;
			if (ScanUtils.scanCursor != null) {
				ScanUtils.scanCursor.close();
				ScanUtils.scanCursor = null;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Prefers the barcode stored in ViewInfo only when a rescan is requested and that barcode is
	 * non-empty; otherwise it asks the subclass for the current decode.
	 */
	private String getBarcodeStr(ViewInfo vi) {
		String barcode = "";
		if (vi.rescanBarcode && !TextUtils.isEmpty(vi.scannedBarcode)) {
			barcode = vi.scannedBarcode;
		} else {
			barcode = getBarcodeStr();
		}
		return barcode;
	}

	/**
	 * Same choice as for the string; -1 in scannedBarcodeType means no stored type, so the
	 * subclass type is used.
	 */
	private int getBarcodeType(ViewInfo vi) {
		int barcodeType;
		if (vi.rescanBarcode && vi.scannedBarcodeType > -1) {
			barcodeType = vi.scannedBarcodeType;
		} else {
			barcodeType = getBarcodeType();
		}
		return barcodeType;
	}

	@Override
	public void onResume() {
		super.onResume();
		// get the view info and process the scan
		if (!TextUtils.isEmpty(viewInfo.scannedBarcode) && viewInfo.rescanBarcode && viewInfo.scannedBarcodeType > -1) {
			processScannedBarcode();
			viewInfo.rescanBarcode = false;
		} else {
			// reset them if no data in viewInfo
			viewInfo.scannedBarcode = "";
			viewInfo.scannedBarcodeType = -1;
		}
		// The activity keeps a reference to this fragment's viewInfo.
		mainActivity.mViewInfo = viewInfo;
		setCustomActionbarTitle(getString(R.string.tab_scan_title), true, null);
	}

	protected void processScannedBarcode() {
		// cannot do ui stuff when fragment is not added to activity
		if (isAdded() && Utils.isNetworkActive(mainActivity)) {
			if (LogAdapter.DEVELOPING)
				LogAdapter.debug(TAG, "processScannedBarcode: " + getBarcodeStr(viewInfo));
			// Set before the request; processScanResult only acts while this stays true, and every
			// failure path resets it.
			ScanUtils.scanValidUpcCodeFound = true;
			barcode = getBarcodeStr(viewInfo);
			// A new request goes out only when no scan is in progress, unless a rescan forces it,
			// and never while a result dialog is on screen.
			if (!mainActivity.isScanProgressDialogShown
					|| viewInfo.rescanBarcode) {
				if (!isScanDialogVisible()) {
					// The flag is raised before the request so the response handlers accept the
					// reply; ScanUtils.barcode is kept so the reply can be matched against
					// upcIdToFetch.
					mainActivity.isScanProgressDialogShown = true;
					ScanUtils.barcode = getBarcodeStr(viewInfo);
					ScanUtils.barcodeType = getBarcodeType(viewInfo);
					final boolean isSendScan = NetUtils.fetchOfferForScannedProduct(this, ScanUtils.barcode,
							ScanUtils.barcodeType);
					if (LogAdapter.DEVELOPING)
						LogAdapter.verbose(TAG, "############ Barcode Send to server " + ScanUtils.barcode
								+ "UPC type: " + ScanUtils.barcodeType + "############");
					if (isSendScan) {
						// show scanning progress dialog only when the network  call has actually went out.
						startProgressDialog(getString(R.string.finding_item), new DialogInterface.OnCancelListener() {
							@Override
							public void onCancel(DialogInterface dialog) {
								mainActivity.isScanProgressDialogShown = false;
								ScanUtils.scanValidUpcCodeFound = false;
							}
						});
					}
				}
			}
		} else if (!Utils.isNetworkActive(null)) {
			// showNoNetworkMessage clears showNoNetworkDialog, so the message appears once until
			// the activity raises the flag again.
			if (mainActivity.showNoNetworkDialog) {
				showNoNetworkMessage();
			}
		}

	}

	@Override
	public void showNoNetworkMessage() {
		// Strings come from the UI context held in GlobalSettings, and the OK button leaves the
		// screen through the activity's back handling.
		String title = GlobalSettings.getSingleton().getUiContext().getString(R.string.network_not_reachable);
		String Message = GlobalSettings.getSingleton().getUiContext().getString(R.string.network_unreachable_desc);
		final SafewayMainActivity mainActivity = GlobalSettings.getSingleton().getMainActivity();
		// Cleared here so processScannedBarcode does not show the message again.
		mainActivity.showNoNetworkDialog = false;
		DialogButton okBtn = new DialogButton(mainActivity.getString(android.R.string.ok),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						mainActivity.onBackPressed();

					}
				});
		alertDialog = Utils.showMessageDialog(title, Message, okBtn, null, null, 3);
	}

	@Override
	public void onNetworkResultScan(int statusCode, int netjpapiErrorCode, String offerApiErrorCodes,
			String displayMessage, UpcScanOffers upcOffers, boolean isOfferApiRequest, String upcIdToFetch) {
		// Replies arriving after the fragment is detached are dropped before any state changes.
		if (!isAdded()) return;
		try {
			ScanUtils.isCalledResumeAfterScan = false;
			//The following hashset will hold the list of offers that failed to auto clip,
			// before a new scan is being made. We clear out the hashset at the begining of each scan.
			failedOfferIds = new HashSet<String>();
			// The scan was cancelled or never started, as with the prefetch call from onCreate, so
			// the reply is not wanted.
			if (!mainActivity.isScanProgressDialogShown) {
				return;
			}
			// Ignore the response when a scan dialog is already shown or when it belongs to another barcode
			if (isScanDialogVisible() || !ScanUtils.barcode.equals(upcIdToFetch)) {
				return;
			}
			offers = upcOffers;
			if (offers != null) {
				// The search term becomes the upc id, the divider and the scanned code; tracking
				// later sends it as "scan:" followed by this value.
				barcode = upcOffers.getUpcId() + OmnitureTag.SCAN_SEARCH_TERM_DIVIDER + ScanUtils.barcode;
			}

			// Success needs status 1, a category that is neither empty nor the text "null", and a
			// description other than "?". The offer lists are then loaded with isAnonymous true so
			// the step runs even offline, and the progress dialog stays open.
			if (statusCode == 1 && offers != null && !TextUtils.isEmpty(offers.getCategory())
					&& !offers.getCategory().equals("null") && !offers.getUpcDescription().equals("?")) {
				fetchCouponData(false, true, false);
				return;
			}
		} catch (Exception e) {
			// An exception here resets the valid-code flag and returns before the error dialog is
			// built.
			ScanUtils.scanValidUpcCodeFound = false;
			if (LogAdapter.DEVELOPING) {
				LogAdapter.verbose(TAG, "onNetworkResult" + e + ":" + e.getMessage());
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
			return;
		}
		// Reached for every reply that did not pass the success check above.
		endProgressDialog();
		ScanUtils.scanValidUpcCodeFound = false;
		AlertDialog alert;
		try {
			alert = new AlertDialog.Builder(mainActivity).create();
			alert.setCancelable(true);

			String errorTitle = "";
			String errorMessage = "";
			// Status -2 with a server message shows that message; any other failure shows the
			// generic no-products text and fires the scan_error tag.
			if (statusCode == -2 && !TextUtils.isEmpty(displayMessage)) {
				errorTitle = GlobalSettings.getSingleton().getUiContext()
						.getString(R.string.scan_problem_title);
				errorMessage = displayMessage;
			} else {
				errorTitle = GlobalSettings.getSingleton().getUiContext()
						.getString(R.string.scan_no_products_title);
				errorMessage = GlobalSettings.getSingleton().getUiContext()
						.getString(R.string.scan_no_products_message);
				AnalyticsModuleHelper.fireTag("scan_error");
			}

			alert.setTitle(errorTitle);
			alert.setMessage(errorMessage);

			// The failed scan is tracked with a result count of 0.
			OmnitureTag.setOption = errorTitle + ":" + errorMessage;
			OmnitureTag.getInstance().trackSearchCount(81000000,
					"scan:" + barcode, 0, -1);
			alert.setButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Disabled the scan process after dialog closed
					mainActivity.isScanProgressDialogShown = false;
					ScanUtils.scanValidUpcCodeFound = false;
				}
			});

			alert.show();
		} catch (Exception e) {
			// If the dialog cannot be built, both flags are cleared so a new scan can start.
			ScanUtils.scanValidUpcCodeFound = false;
			mainActivity.isScanProgressDialogShown = false;
		}
	}

	/**
	 * Fetch the offers needed to show the scan result.
	 * 
	 * @param isForcePull
	 *            force a pull from the server
	 * @param isAnonymous
	 *            continue even when the network is not active
	 * @param isPrefetch
	 *            flag to indicate whether this is a call triggered by auto fetch
	 * 
	 */
	@Override
	protected void fetchCouponData(boolean isForcePull, boolean isAnonymous, boolean isPrefetch) {

		// With isAnonymous true, as in onNetworkResultScan, the fetch runs even without a network.
		if (Utils.isNetworkActive(null) || isAnonymous) {
			// Lists are fetched only while a scan is in progress.
			if (mainActivity.isScanProgressDialogShown) {
				// don't process the data while a scan dialog is already shown
				if (isScanDialogVisible()) {
					return;
				}
				// Each flag becomes true once its list needs no more waiting: either the fetch
				// call returned true or onNetworkResult later records the reply.
				ccOffLine = false;
				pdOffLine = false;
				mylistOffLine = false;
				companionOffLine = false;
				// check if logged in or anonymous call
				final LoginPreferences loginPrefs = new LoginPreferences(getActivity().getApplicationContext());
				if (loginPrefs.getIsLoggedIn()) {
					// Companion offers replace the coupon and personalized lists when enabled; the
					// Utils helpers may change the force-pull flag before it is passed on.
					if (GlobalSettings.isCompanionOffersEnabled) {
						companionOffLine = NetUtils.getCompanionOffers(this, Utils.forcePullIfOffersLoadedFromLegacyAPI(isForcePull), isPrefetch, new Handler());
					} else {
						isForcePull = Utils.forcePullIfOffersLoadedFromNewAPI(isForcePull);
						ccOffLine = NetUtils.fetchManufactureCoupons(this, new Handler(), isForcePull, isPrefetch);
						pdOffLine = NetUtils.fetchPersonalizedDeal(this, new Handler(), isForcePull, isPrefetch);
					}
					// Logged-in users do not need the anonymous list, so its flag starts as done.
					j4uAnonOffline = true;
					mylistOffLine = NetUtils.fetchShoppingList(false, this, new Handler(), isForcePull, isPrefetch);
				} else {
					// Anonymous users wait only on this list; the others are marked done.
					j4uAnonOffline = NetUtils.fetchJ4UAnonymous(this, new Handler(), isForcePull, isPrefetch);
					ccOffLine = true;
					pdOffLine = true;
					mylistOffLine = true;
					companionOffLine = true;
				}
				// Ready condition: companion done, or both coupon and personalized done, plus the
				// anonymous list. For a logged-in user with companion offers, companionOffLine
				// true and j4uAnonOffline true means results show at once, without waiting for the
				// shopping list. Otherwise onNetworkResult finishes the job and the progress text
				// is updated.
				if ((companionOffLine || (pdOffLine && ccOffLine )) && j4uAnonOffline) {
					// since 'my list' is optional (may or may
					// not have any offers), check for only
					// coupon
					// card and personalized deal
					processToDisplayOffers();
				} else {
					try {
						if (dialog != null) dialog.setMessage("Downloading Offers");
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} else {
			// No network and not anonymous: the progress dialog closes and the offline message is
			// shown.
			endProgressDialog();
			showNoNetworkMessage();
			return;
		}
	}

	/**
	 * Handle the response from the server
	 */
	@Override
	public void onNetworkResult(final int statusCode, final Offer.OfferType offerType, final boolean isForcePull,
								int netjpapiErrorCode, String offerApiErrorCodes, String displayMessage,
								final boolean isAnonymous, final int runCount) {
		// cannot do ui stuff when fragment is not added to activity
		if (!isAdded()) return;

		// List replies are used only during a scan, and not once a result dialog is on screen.
		if (mainActivity.isScanProgressDialogShown) {
			// don't process the data while a scan dialog is already shown
			if (isScanDialogVisible()) {
				return;
			}

			// we got server response. Now display the data in DB
			if (offerType == null) {
				// A null type is counted as the anonymous list reply.
				j4uAnonOffline = true;
			} else {

				// Each case marks its list done whatever the status, so a failed list does not
				// block the result; the fetch timestamp is saved only on status 1. The weekly
				// specials flag is not part of the ready check.
				switch (offerType) {
					case WeeklySpecials:
						wsOffLine = true;
						if (statusCode == 1) {
							if (wsOffLine) {
								new GalleryTimeStampPreferences(getActivity()).setWeeklySpecialTs(new Date().getTime());
							}
						}
						break;
					case CouponCenter:
						ccOffLine = true;
						if (statusCode == 1) {
							if (ccOffLine) {
								new GalleryTimeStampPreferences(getActivity()).setManufactureCouponTs(new Date()
																											  .getTime());
							}
						}
						break;
					case PersonalizedDeals:
						pdOffLine = true;
						if (statusCode == 1) {
							if (pdOffLine) {
								new GalleryTimeStampPreferences(getActivity()).setPersonalizedDealTs(new Date()
																											 .getTime());
							}
						}
						break;
					case TextItem:
						mylistOffLine = true;
						if (statusCode == 1) {
							if (mylistOffLine) {
								new GalleryTimeStampPreferences(getActivity()).setListTs(new Date().getTime());
							}
						}
						break;
					case CompanionOffer:
						companionOffLine = true;
						if (statusCode == 1) {
							if (companionOffLine) {
								new GalleryTimeStampPreferences(getActivity()).setCompanionTs(new Date().getTime());
							}
						}
						break;
				}
			}
			// Same ready check as fetchCouponData, run after each reply, so the result is shown
			// when the last needed list arrives.
			if ((companionOffLine || (pdOffLine && ccOffLine)) && j4uAnonOffline) {
				endProgressDialog();
				processToDisplayOffers();
			}
		}
	}

	private static String formatString(String text) {
		// Removes every space; null or empty text is returned unchanged.
		return !TextUtils.isEmpty(text) ? text.replaceAll(" ", "") : text;
	}

	private void processToDisplayOffers() {
		// nothing to display when the scan response is missing or the scan failed
		if (offers == null || TextUtils.isEmpty(offers.getCategory()) || offers.getCategory().equals("null") || offers.getUpcDescription().equals("?")) {
			return;
		}
		ScanUtils.scanOffers = offers;
		boolean no_result = true;
		LoginPreferences loginPrefs = new LoginPreferences(mainActivity);

		if (offers.getOffer() != null && offers.getOffer().size() > 0) {
			OmnitureTag.setOption = "";
			// scanMissingOffers starts as the server's offer list without spaces, and each id
			// found locally is then removed. What remains is the set of returned offers that are
			// not in the local database.
			OmnitureTag.scanServerOfferCount = offers.getOffer().size();
			OmnitureTag.scanMissingOffers = ScanUtils.scanOffers.getOffersString();
			OmnitureTag.scanMissingOffers = formatString(OmnitureTag.scanMissingOffers);
			// fetch the offers returned by the UpcScan API that are found in the db and remove them
			// from OmnitureTag.scanMissingOffers for omniture tracking.
			ScanUtils.scanCursor = new DBQueries().getScannedOfferDetails(ScanUtils.scanOffers, "START_DATE  DESC, PURCHASE_IND");
			if ((ScanUtils.scanCursor != null) && (ScanUtils.scanCursor.moveToFirst())) { // Found
				// corresponding offers
				// in DB.
				no_result = false;
				int numItems = ScanUtils.scanCursor.getCount();
				do {
					String offerId = ScanUtils.scanCursor.getString(ScanUtils.scanCursor
																					.getColumnIndexOrThrow("OFFER_ID"));
					OmnitureTag.scanMissingOffers = removeOfferIdFromString(OmnitureTag.scanMissingOffers,
																			offerId);
				} while (ScanUtils.scanCursor.moveToNext());
				// Tracked with the number of matching local rows as the result count.
				OmnitureTag.getInstance().trackSearchCount(81000000,
														   "scan:" + barcode, numItems,
														   -1);
			} else if (ScanUtils.scanCursor != null) {
				// An empty cursor is closed here; no_result stays true, so the reference is nulled
				// below.
				ScanUtils.scanCursor.close();
			}
		}
		if (no_result) {
			// With an empty id this call only strips the brackets from the list.
			OmnitureTag.scanMissingOffers = removeOfferIdFromString(OmnitureTag.scanMissingOffers, "");
			OmnitureTag.setOption = "";
			OmnitureTag.getInstance().trackSearchCount(81000000,
													   "scan:" + barcode, 0,
													   -1);
			ScanUtils.scanCursor = null;
		}
		// Runs whether or not local matches were found; processScanResult decides between clipping
		// and the dialog.
		processScanResult();
	}

	public void addItem(UpcScanOffers upcItemOffers, Offer offer) {
		// Stored so that showClippingErrorDialog can retry with the same offer.
		offerToAnimate = offer;
		if (!Utils.isNetworkActive(null)) {
			showNoNetworkMessage();
			return;
		}

		//Create offer object for upc item
		Offer upcItem = new Offer();
		upcItem.setType(Offer.OfferType.TextItem);
		upcItem.setCategory(upcItemOffers.getCategory());
		upcItem.setTitle(upcItemOffers.getUpcDescription());
		Offer.OfferType offerType = OfferUtil.getOfferType(upcItem.getOfferTypeInt());

		// With no offer passed in, the product item itself is animated.
		if (offerToAnimate == null) {
			offerToAnimate = upcItem;
		}

		//Fire animation
		animateOffer(offerToAnimate);

		String offerTypeString = OfferUtil.getOfferTypeForOmniture(offerType);
		OmnitureTag.getInstance().trackActionffersClip("barcodescan", offerTypeString,
														 offers.getUpcId(), upcItem.getOfferId(), upcItem.getTitle(), "0");
		//Store this upc item in db
		db.addEachItemToMyList(upcItem, "TB_SHOPPING_LIST", "", upcItemOffers.getUpcDescription());

		LoginPreferences loginPrefs = new LoginPreferences(mainActivity);

		boolean isLoggedIn = loginPrefs.getIsLoggedIn();
		if (isLoggedIn) { // if user logged in then do a server sync
			// The server sync reports back through the four-argument onClipCall.
			NetUtils.syncItemToEMJOC(upcItem.getTagObject(), this);
		} else {
			endProgressDialog();
			// Without a login there is no server step, so a success with call id -1 is simulated
			// to move on to the dialog step.
			onClipCall(-1, 1, null, null, null);
		}

	}

	public void addOffers(Offer offerToAnimate) {
		this.offerToAnimate = offerToAnimate;
		if (!Utils.isNetworkActive(null)) {
			showNoNetworkMessage();
			return;
		}
		// With no offer given, a Handler is made on this thread so the background task can post
		// the animation of its first row back here.
		if (offerToAnimate != null) {
			animateOffer(offerToAnimate);
		} else {
			handler = new Handler();
		}
		ProcessOffersTask task = new ProcessOffersTask();
		// The task reads the cursor left by processToDisplayOffers in ScanUtils.scanCursor.
		task.execute(ScanUtils.scanCursor);
	}

	public void onClipCall(int callId, int statusCode, String sentOfferIds, String failedOfferIds, List<String> failedOffers) {
		if (!isAdded()) {
			return;
		}
		// Id -1 marks a single, non-batch call; any other id must match the current batch round.
		if (!(callId == -1 || callId == scanAddAllId)) {
			return;
		}
		// Example: two batches sent make callCount 2; the first success lowers it to 1 and the
		// second to 0, which triggers removeFailedOffersFromCursor. A -1 call after addItem finds
		// callCount already 0 and goes straight on.
		if (statusCode == 1) {
			if (callCount > 0) {
				callCount--;
			}
			ScanPreferences spp = new ScanPreferences(mainActivity);
			if (callCount == 0) {
				removeFailedOffersFromCursor();
			}
		} else if (statusCode == -2 && 
				scanPrefs.getAutoAddSetting() == AutoAdd.YES && failedOffers != null) {
			this.failedOfferIds.addAll(failedOffers);
			if (callCount > 0) {
				callCount--;
			}
			if (callCount == 0) {
				removeFailedOffersFromCursor();
			}
		} else {
			// Any other -2 shows the error dialog once; other statuses are ignored.
			if (statusCode == -2 && !isScanErrorDialogShown) {
				showClippingErrorDialog();
			}
		}
	}
	
	/*
	 * Uses the failedOfferIds set and removes each corresponding offer from ScanUtils.ScanOffers along with 
	 * updating the cursor returned from Db. This check will only take place if the auto-add setting is yes. If not
	 * then we need to show an error message to the user and he can try to clip again or go Back to server_for_scan_results 
	 * page.
	 */
	private void removeFailedOffersFromCursor() {
		// if cursor reference is not null and the offer count returned is not higher than the number of failed offers,
		// show the clipping error dialog
		if ((ScanUtils.scanCursor != null) && (ScanUtils.getOfferCount() <= 0 
				|| (ScanUtils.scanCursor != null 
				&& ScanUtils.getOfferCount() <= failedOfferIds.size()))) {
 			showClippingErrorDialog();
		} else {
			if (ScanUtils.scanCursor != null) {
				if (this.failedOfferIds.size() > 0 && scanPrefs.getAutoAddSetting() == AutoAdd.YES) {
					/*
					 * Get a reference to the Map which contains the list of offers
					 * Then using the set of all failed OffersIds, cycle through them
					 * and remove the offer from the list for each corresponding offerId
					 * and then get a new cursor reference.
					 */
					Map<String, String> offers = ScanUtils.scanOffers.getOffer();
					Iterator<String> iterator = failedOfferIds.iterator();
					while (iterator.hasNext()) {
						String offerId = iterator.next();
						offers.remove(offerId);
					}
					// The cursor is requeried from the reduced offer map with the same ordering as
					// processToDisplayOffers.
					ScanUtils.scanCursor = db.getScannedOfferDetails(ScanUtils.scanOffers, "START_DATE  DESC, PURCHASE_IND");
				} else if (this.failedOfferIds.size() > 0 && scanPrefs.getAutoAddSetting() != AutoAdd.YES) {
					// Without auto-add YES, any failure shows the error instead of the result
					// dialog.
					showClippingErrorDialog();
					return;
				}
			}
			// if the user is logged in and is in ask-again mode, then show the ask again dialog before launching 
			// the offers dialog. If not logged in, go directly for the dialog launch.
			final LoginPreferences loginPrefs = new LoginPreferences(GlobalSettings.getSingleton().getAppContext());
			// In ask-again mode a logged-in user gets ScanAutoAddDialogFragment; an open result
			// dialog is closed first and told a second dialog follows.
			if (scanPrefs.getAutoAddSetting() == AutoAdd.ASK_AGAIN && loginPrefs.getIsLoggedIn()) {
				if (scanDialogFragment != null) {
					scanDialogFragment.setIsSecondDialogShown(true);
					scanDialogFragment.dismiss();
				}
				new ScanAutoAddDialogFragment().show(getFragmentManager(), "dialog");
			} else {
				launchOfferDialog();
			}
		}
	}

	private void showClippingErrorDialog() {
		DialogInterface.OnClickListener tryAgainPositiveButtonListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				isScanErrorDialogShown = false;
				// Try again repeats the same path processScanResult chose: batch clipping when
				// offers exist, otherwise adding the product item.
				if (ScanUtils.getOfferCount() > 0) {
					addOffers(offerToAnimate);
				} else {
					addItem(ScanUtils.scanOffers, offerToAnimate);
				}
			}
		};
		DialogInterface.OnClickListener tryAgainCancelButtonListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				isScanErrorDialogShown = false;
				dialog.dismiss();
				// reset the scan flag after a delay
				Handler updateHandler = new Handler();
				// The in-progress flag stays set for 3 seconds after cancel, so scans in that
				// window are not started.
				updateHandler.postDelayed(new Runnable() {
					public void run() {
						mainActivity.isScanProgressDialogShown = false;
					}
				}, 3000); // 3 second delay
			}
		};

		isScanErrorDialogShown = true;
		// The plural text is used when the cursor holds 2 or more rows.
		String message = (ScanUtils.scanCursor != null
				&& ScanUtils.scanCursor.getCount() >= 2) ? mainActivity
				.getString(R.string.scan_dialog_problem_plural) : mainActivity
				.getString(R.string.scan_dialog_problem_singular);
		Utils.showMessageDialog(
				null,
				message,
				new DialogButton(mainActivity.getString(R.string.tryagain_placeholder),
						tryAgainPositiveButtonListener),
				new DialogButton(mainActivity.getString(R.string.cancel_placeholder),
						tryAgainCancelButtonListener), null, 3);
		return;
	}

	@Override
	public void onClipCall(int statusCode, String tagData, String errorTxt, Utils.TagObject tagObject) {
		// Item sync replies carry no batch id, so -1 is passed to skip the round check.
		onClipCall(-1, statusCode, tagData, errorTxt, null);
	}
	

	@Override
	public void onStop() {
		super.onStop();

	}

	private static String removeOfferIdFromString(String offerList, String offerId) {
		// Example: from "[a1,b2,c3]" remove "b2". With brackets stripped and commas added at both
		// ends, ",a1,b2,c3," matches ",b2," at 3, which is where b2 starts in "a1,b2,c3". The end
		// is min(3+2+1, 8) = 6, giving "a1," plus "c3". Removing "c3" leaves "a1,b2,". Only whole
		// ids match, so "b" does not remove "b2".
		if (!TextUtils.isEmpty(offerList)) {
			if (offerList.contains("[")) {
				offerList = offerList.replace("[", "");
			}
			if (offerList.contains("]")) {
				offerList = offerList.replace("]", "");
			}
			if (!TextUtils.isEmpty(offerId)) {
				int start = ("," + offerList + ",").indexOf("," + offerId + ",");
				if (start >= 0) {
					int end = Math.min(start + offerId.length() + 1, offerList.length());
					offerList = offerList.substring(0, start) + offerList.substring(end);
				}
			}
		}
		return offerList;
	}

	private void processScanResult() {
		// The progress dialog closes before any clipping or dialog starts.
		endProgressDialog();


		// Nothing happens if the scan was cancelled or failed, since those paths clear the flag or
		// leave scanOffers null.
		if (ScanUtils.scanValidUpcCodeFound && ScanUtils.scanOffers != null) {
			final ViewInfo vi = new ViewInfo();
			// Auto-add YES clips without asking; otherwise the dialog lets the user choose, with
			// this fragment as its target.
			if (scanPrefs.getAutoAddSetting() == AutoAdd.YES) {
				if (ScanUtils.getOfferCount() > 0) {
					addOffers(null);
				} else {
					addItem(ScanUtils.scanOffers, null);
				}
			} else {
				scanDialogFragment = new ScanOfferDialogFragment(viewInfo);
				scanDialogFragment.setTargetFragment(this, 0);
				scanDialogFragment.show(getFragmentManager(), "dialog");
			}
		}

	}

	private void animateOffer(Offer animationOffer) {
		// The overlay animation needs permission to draw over other apps, and is skipped without
		// it.
		if (animationOffer != null && Settings.canDrawOverlays(mainActivity)) {
			// animate towards the center of the screen
			Display display = mainActivity.getWindowManager().getDefaultDisplay();
			Point size = new Point();
			display.getSize(size);
			// Example: a 1080x1920 display targets (540, 960).
			int[] targetCoordinate = {size.x / 2, size.y / 2};
			mainActivity.playOfferAnimation(this, animationOffer, targetCoordinate, false);
		}
	}

	@Override
	public void offerAnimationFinished(SafewayMainActivity mainActivity, Offer animatedOffer, boolean status) {
		// Removes the overlay added for the animation.
		mainActivity.clearWindowManager();
	}



	private void launchOfferDialog() {
		// Under auto-add YES no dialog has been shown yet, so one is created;
		// commitAllowingStateLoss avoids an exception if the activity state was already saved.
		// Otherwise the open dialog switches to its success text.
		if (scanPrefs.getAutoAddSetting() == AutoAdd.YES) {
			if (!this.getActivity().isFinishing()) {
				scanDialogFragment = new ScanOfferDialogFragment(viewInfo);
				getFragmentManager().beginTransaction().add(scanDialogFragment, "dialog").commitAllowingStateLoss();
			}
		} else {
			if (scanDialogFragment != null) {
				scanDialogFragment.changeToSuccessVerbiage();
			}
		}
	}
	
	@Override
	public void startProgressDialog(String message) {

		if (mainActivity != null) {
			try {
				// Any earlier progress dialog is dismissed first, so only one is shown.
				if (dialog != null) {
					try {
						dialog.dismiss();
					} catch (Exception e) {
						// no need to handle this
					}
					dialog = null;
				}
				dialog = ProgressDialog.show(mainActivity, "", message, true);
				// The back key may cancel it, but a touch outside does not.
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(false);
				if (LogAdapter.DEVELOPING) {
					LogAdapter.detailedverbose("SOURCE", "Unit Test:----->>--inside start dialog");

				}
				if (GlobalSettings.is_unit_testing_enabled) {
					UnitTestHelperSuite.getInstance().setProgressBarStatus(true);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}


	private boolean isScanDialogVisible() {
		// Counts as visible only when the dialog fragment exists and its dialog is showing.
		return scanDialogFragment == null ? false : (scanDialogFragment.getDialog() != null && scanDialogFragment.getDialog().isShowing());
	}
	
	/**
	 * Shows the scan title with a back button that behaves like the system back key.
	 */
	private void setActionBarTitle() {
		mainActivity.setTitle(getString(R.string.tab_scan_title));
		SafewayMainActivity.hideHomeButton();
		setCustomActionbarTitle();
		setCustomTitleViewText(getString(R.string.tab_scan_title));
		backButton.setVisibility(View.VISIBLE);
		InstrumentationCallbacks.setOnClickListenerCalled(backButton, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mainActivity.onBackPressed();
			}
		}); 
	}

	/**
	 * Restores the action bar title and home display before the view goes away.
	 */
	@Override
	public void onDestroyView() {
		((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(true);
		((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
		super.onDestroyView();
	}

	/**
	 * The background step walks the cursor and turns unclipped offers into JSON batches, saving
	 * each clip locally; the UI step sends one network call per batch, all under the same round
	 * id.
	 */
	private class ProcessOffersTask extends AsyncTask<Cursor, Void, List<JSONArray>> {
		final StoreInfoPreferences storeInfo = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext());

		@Override
		protected List<JSONArray> doInBackground(Cursor... params) {
			JSONArray batchArray = null;
			Cursor scanCursor = params[0];
			List<JSONArray> batchResult = new ArrayList<JSONArray>();
			List<Utils.TagObject> offerList = new ArrayList<Utils.TagObject>(); // used to save clipped offers to db
			try {
				StringBuilder sb = new StringBuilder();
				// An empty or missing cursor gives a null result, which onPostExecute treats as a
				// success with nothing to send.
				if ((scanCursor != null) && scanCursor.moveToFirst()) {
					String itemOfferId;
					String offerTypeStr = "";
					Offer.OfferType offerType;
					Offer.OfferStatus offerStatus;
					Utils.TagObject tagObj;
					String title = "";

					do {
						itemOfferId = scanCursor.getString(scanCursor.getColumnIndexOrThrow("OFFER_ID"));
						// Ids are joined with "|" for tracking, for example "a1|b2".
						if (sb.toString().length() > 0) {
							sb.append("|");
						}
						sb = sb.append(itemOfferId);
						title = scanCursor.getString(scanCursor.getColumnIndexOrThrow("TITLE"));
						int couponType = scanCursor.getInt(scanCursor.getColumnIndexOrThrow("COUPON_TYPE"));
						offerType = OfferUtil.getOfferType(couponType);
						offerTypeStr = OfferUtil.getOfferTypeForOmniture(offerType);

						offerStatus = CouponStateInfo.getOfferStatus(itemOfferId, offerType);
						// Offers already added to the list are skipped, except text items, which
						// are always sent.
						if (offerStatus != Offer.OfferStatus.AddedToList || offerType == Offer.OfferType.TextItem) {
							String clipCategory = "";
							int catCol = scanCursor.getColumnIndexOrThrow("CATEGORIES");
							if (catCol > -1) {
								clipCategory = scanCursor.getString(catCol);
							}
							tagObj = new Utils.TagObject(null, itemOfferId, offerType, offerStatus, clipCategory, couponType);
							if (offerType == Offer.OfferType.CouponCenter
									|| offerType == Offer.OfferType.ManufactureCoupon
									|| offerType == Offer.OfferType.StoreCoupon) {
								tagObj.vndrBannerCd = scanCursor.getString(scanCursor
																				   .getColumnIndex("VENDOR_BANNER_CODE"));
							}
							batchArray = Utils.generateJSONArray(batchArray, tagObj, true);
							// Batches close at cursor positions 2, 5, 8 and so on, or at the last
							// row. With 5 rows that are all clippable, that gives rows 0–2 and
							// 3–4.
							if (scanCursor.isLast() || ((scanCursor.getPosition() + 1) % 3 == 0)) {
								// send at most three offers per batch
								batchResult.add(batchArray);
								batchArray = null;
							}
							offerList.add(tagObj);
						}
						// The first row gives the animation offer when none was passed in; it is
						// posted to the handler because the background thread must not touch
						// views.
						if (scanCursor.getPosition() == 0 && offerToAnimate == null) {
							// create an offer object from the first row to animate
							offerToAnimate = new Offer();
							offerToAnimate.setOfferId(itemOfferId);
							offerToAnimate.setOfferTypeInt(couponType);
							offerToAnimate.setImageLink(scanCursor.getString(scanCursor
																					 .getColumnIndexOrThrow("IMAGE_LINK")));
							handler.post(new Runnable() {
								public void run() {
									animateOffer(offerToAnimate);
								}
							});
						}

					} while (scanCursor.moveToNext());
					//Persisting the clip offer info for recommended section
					if (!offerList.isEmpty()) {
						for (Utils.TagObject obj : offerList) {
							// Clips are saved to the local database before the server confirms
							// them.
							db.clipOfferAndSaveToLocalDb(obj, obj.offerType, storeInfo.getExternalStoreID(), true);
						}
					}

					// we will not know the offer id or the title for a batch of offers.
					if (scanCursor.getCount() > 1) {
						offerTypeStr = "";
						title = "";
					}

					OmnitureTag.getInstance().trackActionffersClip("barcodescan", offerTypeStr,
																	 offers.getUpcId(), sb.toString(), title, ""
																			 + scanCursor.getCount());
				} else {
					batchResult = null;
				}
			} catch (Exception e) {
				if (LogAdapter.DEVELOPING) {
					LogAdapter.error(TAG, "addOffers::" + LogAdapter.stack2string(e));
				}
				batchResult = null;
			}
			return batchResult;
		}

		@Override
		protected void onPostExecute(List<JSONArray> result) {
			JSONObject batchObject = new JSONObject();
			// Set before anything is sent so that replies count down from the batch total; a null
			// result means 0.
			callCount = result == null ? 0 : result.size();
			try {

				if (result != null && !result.isEmpty()) {
					// A new round id makes onClipCall ignore replies from earlier rounds.
					scanAddAllId++;
					for (JSONArray ja : result) {
						batchObject.put("items", ja);
						NetUtils.clipBatchOffer(BaseScanFragment.this, batchObject.toString(), scanAddAllId);

						batchObject = new JSONObject();
					}
				} else{
					// Nothing to send, so a success is simulated and the flow moves straight to
					// the dialog step.
					onClipCall(-1, 1, null, null, null);
				}

			} catch (Exception e) {
				if (LogAdapter.DEVELOPING) {
					LogAdapter.error(TAG, "addOffers::" + LogAdapter.stack2string(e));
				}
			}
		}
	}
}
