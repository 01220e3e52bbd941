/*
 * Asks the server to remove every item in the user's list for the current store, doing all the
 * work inside the constructor. If the server acknowledges with "0", it records the action for
 * analytics and hard-deletes the local list items. An ack of "1", or a reply that cannot be
 * parsed, is reported as an error for analytics. Any non-empty reply then moves the purchase
 * history timestamp back three hours.
 */
package com.dornerel.client.android.net;

import android.text.TextUtils;

import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.OfferUtil;
import com.dornerel.client.android.preferences.GalleryTimeStampPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.OmnitureTagKt;

import org.json.JSONObject;

public class HandleMyListDeleteAll {
	private static final String TAG = "HandleMyListDeleteAll";

	public HandleMyListDeleteAll() {

		if (LogAdapter.DEVELOPING)
			LogAdapter.debug(TAG, "DEV HandleMyListDeleteAll - URL :: "	+ AllURLs.getMyListDeleteAllURL());

		String storeId = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext()) .getExternalStoreID();
		String url = AllURLs.getMyListDeleteAllURL();
		// When storeId is empty or the literal text "null", the placeholder is replaced with an
		// empty string instead of an id.
		String serverResponse = ExternalNwTaskHandler.postNWDataHTTPs(3,(TextUtils.isEmpty(storeId) || storeId.equalsIgnoreCase("null")) ? url .replaceFirst("%@", "") : url.replaceFirst("%@", storeId), null, null, true,	OmnitureTag.MYLIST_DELETEALL_ERROR);
		// An empty response returns here, so the timestamp shift at the end is skipped.
		if (TextUtils.isEmpty(serverResponse)) {
			return;
		}

		if (LogAdapter.DEVELOPING)
			LogAdapter.debug(TAG,	"DEV HandleMyListDeleteAll - serverResponse :: "
							+ serverResponse);

		try {
			JSONObject jsonObject = new JSONObject(serverResponse);

			String successMsg = jsonObject.getString("ack");

			// Ack values other than "0" and "1" neither delete nor report.
			if ("0".equals(successMsg)) {
				OmnitureTag.getInstance().trackListAction(OmnitureTagKt.ListAction.RemoveAll,	OfferUtil.getViewByOffer(Offer.OfferType.TextItem), "MYLIST");
				DBQueries dbQuery = new DBQueries();
				dbQuery.hardDeleteAllMyListItems(null, null, null, null);
			} else if ("1".equals(successMsg)) {
				if (LogAdapter.DEVELOPING)
					LogAdapter.warn(TAG, jsonObject.getString("errors"));
				ExternalNwTaskHandler.parseErrorResponse_ForOmniture(OmnitureTag.MYLIST_DELETEALL_ERROR, "", serverResponse);
			}
		} catch (Exception e) {
			e.printStackTrace();

			if (LogAdapter.DEVELOPING)
				LogAdapter.warn(TAG, LogAdapter.stack2string(e));
			ExternalNwTaskHandler.parseErrorResponse_ForOmniture(OmnitureTag.MYLIST_DELETEALL_ERROR, "", serverResponse);
		}

		GalleryTimeStampPreferences galleryTimeStampPreferences = new GalleryTimeStampPreferences(GlobalSettings.getSingleton().getAppContext());
		long time = galleryTimeStampPreferences.getMyCardPurchaseHistoryTs();
		// 1000 * 60 * 60 * 3 = 10,800,000 ms, which is three hours and fits in an int. The shift
		// runs after success and after failure alike.
		time = time - 1000 * 60 * 60 * 3; // setting time to 3 hours old
		galleryTimeStampPreferences.setMyCardPurchaseHistoryTs(time);

	}

}
