/*
 * Runs a camera barcode scanner screen that hands each accepted code either to a pharmacy parser
 * or to a server lookup for product offers. Results and flags go into static fields on ScanUtils
 * and OmnitureTag rather than being returned, so other screens read them after scanning ends.
 * onScanStatusUpdate sends at most one lookup and shows a progress dialog. onNetworkResult, called
 * back through HandleScanService.ScanResultReceiver, closes that dialog and either stores the
 * offers or shows an alert. Every exit path, including back, cancel, pause and destroy, goes
 * through doneScanning.
 */
package com.dornerel.client.android.ui;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ebay.redlasersdk.BarcodeResult;
import com.ebay.redlasersdk.BarcodeScanActivity;
import com.dornerel.client.android.R;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.model.UpcScanOffers;
import com.dornerel.client.android.net.HandleScanService;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.Constants;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.ScanUtils;
import com.dornerel.client.android.util.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ScanActivity extends BarcodeScanActivity implements HandleScanService.ScanResultReceiver {
	/**
	 * Barcode type string that pharmacy mode compares against; in that mode any other type is
	 * ignored.
	 */
	public static final String EAN13 = "EAN-13";

	/**
	 * Read once in the constructor and used to pick between the action bar (API 11 and up) and
	 * in-layout buttons, and to resize the scan view (API 8 and up).
	 */
	int mCurrentApiVersion;
	private ActionBar actionBar;
	private SafewayMainActivity mainActivity;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	Display mDisplay;
	String mRequestedOrientation;
	ImageView scanView = null;
	TextView scanErrorTextView;
	TextView hintTextView;
	Button toggleTorchButton;
	Button requestImageButton;
	private ProgressDialog dialog = null;
	private boolean isMultiScan = false;
	/**
	 * Sent in place of a barcode, together with PREFETCH_TYPE, for the request onCreate makes for
	 * logged-in users.
	 */
	public static final String PREFETCH = "prefetch";
	public static final String INTENT_MULTI_SCAN = "intent_multi_scan";
	public static final int PREFETCH_TYPE = -1;
	private boolean isInRange = false;
	private LoginPreferences loginPref;
	private String barcode;
	/**
	 * Set when the first accepted barcode is sent; it blocks further sends, and onNetworkResult
	 * treats any result that arrives while it is false as not being a scan result.
	 */
	private boolean sendNetworkReq = false;
	Button doneButton;
	private ArrayList<String> dirtyBarcodes;
	ImageView overlayIcon;

	public ScanActivity() {
		super();

		mCurrentApiVersion = Build.VERSION.SDK_INT;
	}

	private void configureTypesOfBarcodeSuppored() {
		enabledTypes.setEan13(true);
		enabledTypes.setEan8(true);
		enabledTypes.setEan5(true);
		enabledTypes.setEan2(true);
		enabledTypes.setUpce(true);
		enabledTypes.setCode128(true);
		enabledTypes.setCode39(true);
		enabledTypes.setCode93(true);
		enabledTypes.setITF(true);
		enabledTypes.setCodabar(true);
		enabledTypes.setGS1Databar(true);
		enabledTypes.setGS1DatabarExpanded(true);
		enabledTypes.setQRCode(true);
		enabledTypes.setDataMatrix(true);
		enabledTypes.setPDF417(true);
	}

	@SuppressLint({ "InlinedApi", "NewApi" })
	@Override
	public void onCreate(Bundle icicle) {
		// The logged-in prefetch reuses the lookup call, with PREFETCH as the barcode and -1 as
		// the type.
		super.onCreate(icicle);

		loginPref = new LoginPreferences(this.getApplicationContext());
		if(loginPref.getIsLoggedIn())
			NetUtils.fetchOfferForScannedProduct(this, null, PREFETCH, PREFETCH_TYPE);

		// reset scan product fields
		ScanUtils.prescriptionNumber = "";
		// Clears the previous session's results so later screens cannot read stale values; the old
		// cursor is closed here because ScanUtils keeps it open after a successful lookup.
		ScanUtils.pharmacyStoreNumber = "";
		ScanUtils.scanValidUpcCodeFound = false;
		ScanUtils.scanOffers = null;
		ScanUtils.ScanRelaunch = false;
		if(ScanUtils.scanCursor != null) {
			ScanUtils.scanCursor.close();
			ScanUtils.scanCursor = null;
		}
		
		configureTypesOfBarcodeSuppored();
		dirtyBarcodes = new ArrayList<String>();

		// Android requires window features to be requested before setContentView, so this must
		// stay above it.
		requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
		WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
		mDisplay = wm.getDefaultDisplay();

		mainActivity = (SafewayMainActivity) GlobalSettings.GetSingltone().getUiContext();
		setContentView(R.layout.scan_root_overlay);

		if(mCurrentApiVersion >= 11 ) {
			actionBar = getActionBar();
			if(actionBar != null) {
				actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
				actionBar.setDisplayHomeAsUpEnabled(true);
				actionBar.setIcon(null);
				actionBar.setLogo(null);
				actionBar.setDisplayShowHomeEnabled(false);
				actionBar.setDisplayUseLogoEnabled(false);
				actionBar.setTitle(getString(R.string.scan));
				actionBar.show();
			}
		} else {
			((LinearLayout)findViewById(R.id.done_buttons_view)).setVisibility(View.VISIBLE);
			((ImageView)findViewById(R.id.ic_action_up)).setVisibility(View.VISIBLE);
			((ImageView)findViewById(R.id.ic_action_up)).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					resetFlagsOnBack();
					doneScanning();
				}
			});

			doneButton = (Button)findViewById(R.id.button_done);
			doneButton.setVisibility(View.VISIBLE);
			doneButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					resetFlagsOnBack();					
					doneScanning();
				}
			});
		}

		scanErrorTextView = (TextView)findViewById(R.id.scan_view_error_text);
		scanErrorTextView.setVisibility(View.INVISIBLE);

		overlayIcon = (ImageView)findViewById(R.id.overlay_icon);
		// Pharmacy mode uses its own overlay graphic; the flag is set elsewhere before this screen
		// starts.
		if(ScanUtils.isPharmacyScanReq) {
			overlayIcon.setBackgroundResource(R.drawable.scan_pharmacy_overlay);
		} else {
			overlayIcon.setBackgroundResource(R.drawable.scan_overlay);
		}
		
		scanView = (ImageView) findViewById(R.id.scan_view);

		if(mCurrentApiVersion >= 8) {
			// The scan area is sized from the display, for example 1080 x 1920 gives 810 x 633,
			// since 1920 * 0.33 = 633.6 is cut down to 633.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					(int)(mDisplay.getWidth() * 0.75f), (int)(mDisplay.getHeight() * 0.33f));
			lp.gravity = Gravity.CENTER;
			scanView.setLayoutParams(lp);
		}

		toggleTorchButton = (Button)findViewById(R.id.button_toggle_torch);
		toggleTorchButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Flips whatever state the torch is in now, so each tap alternates it on and off.
				boolean state = getTorch();
				setTorch(!state);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Checked on each resume, so the torch button is hidden on devices without a torch.
		if (isTorchAvailable()) {
			toggleTorchButton.setVisibility(View.VISIBLE);
			toggleTorchButton.setEnabled(true);
		} else {
			toggleTorchButton.setEnabled(false);
			toggleTorchButton.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaving the screen always ends pharmacy mode, so the next scan defaults to product
		// lookup unless the caller sets the flag again.
		ScanUtils.isPharmacyScanReq = false;
		doneScanning();
	}

	@Override
	protected void onPause() {
		super.onPause();
		ScanUtils.isPharmacyScanReq = false;
		doneScanning();
	}

	@Override
	protected void onError(int error) {
		Log.d("RLSampleScannerActivity", "Received an error from the Camera.");
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		boolean result;
		switch (item.getItemId()) {
		case android.R.id.home:
			// Back through the action bar also clears the pharmacy result fields before ending the
			// scan.
			resetFlagsOnBack();
			doneScanning();
			result = true;
			break;

		default:
			result = super.onOptionsItemSelected(item);
			break;

		}
		return result;
	}

	@Override
	protected void onScanStatusUpdate(Map<String, Object> info) {
		// The scanner reports codes found since the last update under this key; an empty or absent
		// set does nothing.
		Set<BarcodeResult> allResults = (Set<BarcodeResult>) info.get("NewFoundBarcodes");
		boolean resType = false;

		if(allResults != null && allResults.size() > 0) {
			if(!isMultiScan) {
				Iterator<BarcodeResult> iter = allResults.iterator();
				while (iter.hasNext()) {
					BarcodeResult barcode = iter.next();

					// In pharmacy mode only EAN-13 codes are accepted; otherwise any type is.
					// Partial reads are always skipped.
					if(ScanUtils.isPharmacyScanReq) {
						if(EAN13.equals(barcode.getBarcodeType())) {
							resType = true;
						} else {
							resType = false;
						}
					} else {
						resType = true;
					}

					if(resType && !barcode.isPartialBarcode) {
						ScanUtils.scanValidUpcCodeFound = true;
						this.barcode = barcode.barcodeString.toString();

						// A pharmacy code is parsed and scanning ends at once with no network
						// call; break stops any further codes in the same update from overwriting
						// the result.
						if(ScanUtils.isPharmacyScanReq) {
							splitBarcode(barcode.barcodeString.toString());
							doneScanning();
							break;
						} else {
							// Only the first accepted non-pharmacy code triggers a lookup; later
							// reads while it is pending or after it returns are ignored.
							if(!sendNetworkReq) {
								sendNetworkReq = true;

								// The scan frame is hidden while the lookup runs and shown again
								// only by the error branch below.
								scanView.setVisibility(View.INVISIBLE);
								final String barcodeString = barcode.barcodeString;
								ScanUtils.barcode = barcodeString;
								ScanUtils.barcodeType = barcode.barcodeType;
								NetUtils.fetchOfferForScannedProduct(this, null, barcodeString, barcode.barcodeType);

								if(LogAdapter.DEVELOPING) {
									LogAdapter.verbose("ScanActivity", "############ Barcode Send to server " + 
											barcodeString + "" + 
											"UPC type: " + barcode.barcodeType + 
											"############");
								}

								// Drops any earlier progress dialog before making a new one, so
								// only one is ever held in the field.
								if(dialog != null) {
									dialog.dismiss();
									dialog = null;
								}

								dialog = new ProgressDialog(this);
								dialog.setMessage(getString(R.string.finding_item));
								dialog.setIndeterminate(true);
								dialog.setCancelable(true);
								dialog.setCanceledOnTouchOutside(false);
								dialog.show();
								// Cancelling the wait sets the relaunch flag and clears the found
								// flag, which later screens can read to start a new scan.
								dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
									@Override
									public void onCancel(DialogInterface dialog) {
										ScanUtils.ScanRelaunch = true;
										ScanUtils.scanValidUpcCodeFound = false;
										doneScanning();
									}
								});
							} 
						}
					} 
				}

				// Shows the error text when this update held codes but none was accepted, for
				// example a non-EAN-13 code in pharmacy mode.
				if(!ScanUtils.scanValidUpcCodeFound) {
					scanErrorTextView.setVisibility(View.VISIBLE);
					scanView.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * Needs at least 11 characters, which an EAN-13 code has: "1234567890128" gives prescription
	 * "1234567" and store "8901".
	 */
	private void splitBarcode(final String barcode) {
		if(!TextUtils.isEmpty(barcode)) {
			ScanUtils.prescriptionNumber = barcode.substring(0, 7);
			ScanUtils.pharmacyStoreNumber = barcode.substring(7, 11);
		}
	}

	private void resetFlagsOnBack() {
		ScanUtils.isPharmacyScanReq = false;
		ScanUtils.scanValidUpcCodeFound = false;
		ScanUtils.prescriptionNumber = "";
		ScanUtils.pharmacyStoreNumber = "";
	}

	/**
	 * Receives the server results 
	 */
	@SuppressLint("NewApi")
	public void onNetworkResult(int status, int statusCode, String error_code,
			String error_string, UpcScanOffers offers) {
		try {
			if(dialog != null) {
				dialog.dismiss();
				dialog = null;
			}

			// Results that arrive while no barcode has been sent just end scanning.
			if(!sendNetworkReq) {
				doneScanning();
				return;
			}
			
			// Success needs status 1 plus a real category (not empty and not the text "null") and
			// a description other than "?". An exception anywhere in this block, including from a
			// null description, takes the catch path.
			if(status == 1 &&
					offers != null &&
					!TextUtils.isEmpty(offers.getCategory()) &&
					!offers.getCategory().equals("null") &&
					!offers.getUpcDescription().equals("?")) {
				ScanUtils.scanOffers = offers;
				LoginPreferences loginPrefs = new LoginPreferences(this.getApplicationContext());
				boolean sendErrorOmniture = true;
				
				if(loginPrefs.getIsLoggedIn() && 
						(offers.getOffer() != null && offers.getOffer().size() > 0)) {
					OmnitureTag.setOption = "";
					OmnitureTag.scanServerOfferCount = offers.getOffer().size();
					// Starts from every offer id the server sent, spaces removed, then takes out
					// each id found in the local database, so what is left names offers the
					// database lacks.
					OmnitureTag.scanMissingOffers = ScanUtils.scanOffers.getOffersString();
					OmnitureTag.scanMissingOffers = formatString(OmnitureTag.scanMissingOffers);
					
					DBQueries db = new DBQueries();
					// The cursor stays open in ScanUtils when it has rows; the next onCreate
					// closes it.
					ScanUtils.scanCursor =  db.getScannedOfferDetails(ScanUtils.scanOffers, ScanUtils.scanOrderByClause);
					
					if(ScanUtils.scanCursor != null && ScanUtils.scanCursor.moveToFirst()) {
						sendErrorOmniture = false;
						int dbCount = ScanUtils.scanCursor.getCount();
						String offerId = "";
						do {
							offerId = ScanUtils.scanCursor.getString(ScanUtils.scanCursor.getColumnIndexOrThrow(Constants.COL_OFFER_ID));
							OmnitureTag.scanMissingOffers = removeOfferIdFromString(OmnitureTag.scanMissingOffers, offerId);
						} while(ScanUtils.scanCursor.moveToNext());
						
						OmnitureTag.getInstance().trackSearchCount(81000000, "scan:"+barcode, dbCount, -1);
					} else if(ScanUtils.scanCursor != null) {
						// An empty cursor is closed here, and sendErrorOmniture stays true so the
						// block below records zero results and clears the field.
						ScanUtils.scanCursor.close();
					}
				}

				// Also reached when the user is not logged in or the server sent no offers; it
				// strips brackets and tracks a count of 0.
				if(sendErrorOmniture) {
					OmnitureTag.scanMissingOffers = removeOfferIdFromString(OmnitureTag.scanMissingOffers, "");
					OmnitureTag.setOption = "";
					OmnitureTag.getInstance().trackSearchCount(81000000, "scan:"+barcode, 0, -1);
					ScanUtils.scanCursor = null;
				}

				ScanUtils.isPharmacyScanReq = false;
				doneScanning();
				return;
			}
		} catch(Exception e) {
			ScanUtils.ScanRelaunch = true;
			ScanUtils.scanValidUpcCodeFound = false;
			doneScanning();
			if(LogAdapter.DEVELOPING) {
				LogAdapter.verbose("Scan Activity", "onNetworkResult" +e+":"+e.getMessage());
				LogAdapter.error("Scan Activity", LogAdapter.stack2string(e));
			}

			return;
		}

		// Every failed lookup (bad status, missing category, "?" description) falls through to the
		// alert below.
		ScanUtils.scanValidUpcCodeFound = false;

		try {
			AlertDialog ad = new AlertDialog.Builder(this).create();
			ad.setCancelable(true);
			String message = "";
			String title = "";
			// Alert text is chosen in order: no network first, then a server error string when
			// status is -2, otherwise a generic no-products message.
			if(!Utils.isNetworkActive(null)) {
				title = GlobalSettings.GetSingltone().getUiContext().getString(R.string.network_not_reachable);
				message = GlobalSettings.GetSingltone().getUiContext().getString(R.string.network_unreachable_desc);
			}
			else if(status == -2 && !TextUtils.isEmpty(error_string)) {
				title = GlobalSettings.GetSingltone().getUiContext().getString(R.string.scan_problem_title);
				message = error_string;
			}
			else {
				title = GlobalSettings.GetSingltone().getUiContext().getString(R.string.scan_no_products_title);
				message = GlobalSettings.GetSingltone().getUiContext().getString(R.string.scan_no_products_message);
			}

			ad.setTitle(title);
			ad.setMessage(message);
			// The shown title and message are recorded with the zero-result search event.
			OmnitureTag.setOption = title+":"+message;
			OmnitureTag.getInstance().trackSearchCount(81000000, "scan:" + barcode, 0, -1);

			// Tapping OK sets the relaunch flag, as the progress cancel does, and ends scanning.
			ad.setButton(getString(R.string.ok), new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					ScanUtils.ScanRelaunch = true;
					ScanUtils.scanValidUpcCodeFound = false;
					doneScanning();
				}
			});
			ad.show();
		} catch(Exception e) {
			ScanUtils.ScanRelaunch = true;
			ScanUtils.scanValidUpcCodeFound = false;
			doneScanning();
		}
	}
	
	/**
	 * Removes brackets, then deletes one whole id from a comma-separated list. Padding both sides
	 * with commas means "2" cannot match inside "22". For "1,22,3", removing "22" finds index 2
	 * and end 5, giving "1,3". Removing the last id "3" leaves a trailing comma: "1,22,". An empty
	 * or null list is returned unchanged.
	 */
	private static String removeOfferIdFromString(String offerIdString,  String offerId) {
		String str = offerIdString;

		if(!TextUtils.isEmpty(str)) {
			if(str.contains("[")) {
				str = str.replace("[", "");
			}

			if(str.contains("]")) {
				str = str.replace("]", "");
			}

			if(!TextUtils.isEmpty(offerId)) {
				int start = ("," + str + ",").indexOf("," + offerId + ",");
				if(start >= 0) {
					int end = Math.min(start + offerId.length() + 1, str.length());
					str = str.substring(0, start) + str.substring(end);
				}
			}
		}
        
		return str;
	}
	
	/**
	 * Removes every space so the ids are separated by bare commas, as removeOfferIdFromString
	 * expects: "[1, 22, 3]" becomes "[1,22,3]".
	 */
	private static String formatString(String offerIdString) {
		String str = offerIdString;
		if(!TextUtils.isEmpty(str)) {
			str = str.replaceAll(" ", "");
		}
        
		return str;
	}
}
