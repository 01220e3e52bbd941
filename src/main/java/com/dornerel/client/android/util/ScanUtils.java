package com.dornerel.client.android.util;

import android.database.Cursor;

import com.dornerel.client.android.model.UpcScanOffers;
import com.dornerel.client.android.ui.ViewInfo;

/**
 * Scan state held in static fields, so every screen reading or writing them shares one copy for
 * the whole process.
 */
public class ScanUtils {

	public static Cursor scanCursor;

	public static final String scanOrderByClause = "START_DATE  DESC, PURCHASE_IND";

	public static boolean ScanResultDone = true;

	public static int scanBarcodeType = -1;

	public final static String PREFETCH = "prefetch";

	public static final int PREFETCH_TYPE = -1;

	public static String scanBarcode = "";

	public static String barcode = "";

	public static UpcScanOffers scanOffers;

	public static UpcScanOffers scanRelatedOffers;

	public static ViewInfo viewInfo;

	public static boolean OmnitureOnAppLaunchLogAfterScan;

	public static boolean isBackFromScan = false;

	public static boolean isCalledResumeAfterScan = true;
	public static boolean isShutdownPopupShownBefore = false;

	// Valid UPC barcode found..
	public static boolean scanValidUpcCodeFound = false;

	public static int barcodeType = 0;

	/** The scan activity's pharmacy form: a prescription label's barcode, split into its number and store. */
	public static boolean isPharmacyScanReq = false;
	public static String prescriptionNumber = "";
	public static String pharmacyStoreNumber = "";

	/** Set when the scan activity ended without a result, so that the scan is opened again. */
	public static boolean ScanRelaunch = false;

	/***
	 * @return 0 if nothing in cursor, otherwise the number of rows in it
	 */
	public static int getOfferCount() {
		// A missing cursor counts as zero offers.
		if (scanCursor == null) {
			return 0;
		} else {
			return scanCursor.getCount();
		}
	}

}
