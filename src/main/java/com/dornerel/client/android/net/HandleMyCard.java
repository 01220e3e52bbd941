/*
 * Downloads the offers clipped to the user's card for the stored store, rebuilds the my card table
 * from them and reports the outcome to the task's fragment. The constructor does this in order:
 * fetch, parse, build every row with addMyCardRows, clear the table, insert the rows, then add
 * their categories. The reported status code and error texts come from static fields of
 * ExternalNwTaskHandler, read after the fetch. The report is posted to the task's handler rather
 * than called directly.
 */
package com.dornerel.client.android.net;

import android.content.ContentValues;
import android.text.TextUtils;

import com.dornerel.client.android.db.CategoryDbManager;
import com.dornerel.client.android.db.MyCardInfoDbManager;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.OfferUtil;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HandleMyCard {

    /**
     * Fetches the offers on the user's card (AllURLs.getMyCardURL: {"deals": [...], "coupons": [...]},
     * in the deal and coupon shapes of the galleries), replaces the my card table with them and reports to the
     * task's fragment as onNetworkResult(status, NONE, ...): 1 when stored, -2 when there was no answer or it
     * held neither list.
     */
    public HandleMyCard(ExternalNwTask task) {
        final NWTaskObj obj = (NWTaskObj) task.getObj();
        // Without a task object there is no one to report to, so nothing is fetched or stored.
        if (obj == null) {
            return;
        }
        String storeId = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext()).getExternalStoreID();
        // For store "1234" the template becomes ".../emjo/offers/mycard?storeId=1234". A null
        // store id leaves the parameter empty.
        String response = ExternalNwTaskHandler.getNWDataHttps(new AllURLs().addStoreIdToUrl(AllURLs.getMyCardURL(), storeId), null, true, "mycard");
        int status = -2;
        try {
            JSONObject body = TextUtils.isEmpty(response) ? null : new JSONObject(response);
            // One list is enough: {"deals": []} still clears the whole table, coupons included,
            // and reports 1.
            if (body != null && (body.has("deals") || body.has("coupons"))) {
                ArrayList<ContentValues> rows = new ArrayList<ContentValues>();
                // Deals and coupons name their id, title and category with different keys. The
                // type sets each row's COUPON_TYPE.
                addMyCardRows(rows, body.optJSONArray("deals"), "offerID", "name", "categoryType", Offer.OfferType.PersonalizedDeals, storeId);
                addMyCardRows(rows, body.optJSONArray("coupons"), "couponID", "brand", "category", Offer.OfferType.CouponCenter, storeId);
                MyCardInfoDbManager db = new MyCardInfoDbManager();
                // All rows are built before this delete, so an exception while reading the offers
                // leaves the old card in place.
                db.deleteAllInMyCard();
                ArrayList<ContentValues> categories = new ArrayList<ContentValues>();
                for (ContentValues row : rows) {
                    db.insertMyCardInfoItemToDb(row);
                    ContentValues category = new ContentValues();
                    category.put("CATEGORIES", row.getAsString("CATEGORIES"));
                    categories.add(category);
                }
                // the card's categories are known to the category list (names already there are kept)
                new CategoryDbManager().insertCategoryToDb(categories);
                status = 1;
            }
        } catch (Exception e) {
            if (LogAdapter.DEVELOPING) {
                LogAdapter.error("HandleMyCard", "my card: " + e);
            }
        }
        // Copied into final locals so the Runnable, which runs later on the handler's thread,
        // reports the values as they are now rather than what the shared static fields hold by
        // then.
        final int result = status;
        final int code = ExternalNwTaskHandler.statusCode;
        final String error = ExternalNwTaskHandler.errorCode;
        final String message = ExternalNwTaskHandler.errorString;
        // Without a handler or fragment the table is still replaced, but no result is reported.
        if (obj.getHandler() != null && obj.getFragment() != null) {
            obj.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    obj.getFragment().onNetworkResult(result, Offer.OfferType.NONE, false, code, error, message);
                }
            });
        }
    }

    /** One my card row per offer of the list that has an id and a category; every one is clipped, at the store asked for. */
    private static void addMyCardRows(List<ContentValues> rows, JSONArray offers, String idKey, String titleKey,
                                      String categoryKey, Offer.OfferType type, String storeId) {
        // A missing or non-array list arrives as null and adds no rows.
        for (int i = 0; offers != null && i < offers.length(); i++) {
            JSONObject o = offers.optJSONObject(i);
            // optString gives "" for an absent key. So offers missing an id or a category are
            // skipped, as are entries that are not objects.
            if (o == null || TextUtils.isEmpty(o.optString(idKey)) || TextUtils.isEmpty(o.optString(categoryKey))) {
                continue;
            }
            ContentValues v = new ContentValues();
            v.put("OFFER_ID", o.optString(idKey));
            v.put("IS_CLIPPED", 1);
            v.put("IS_MYLIST", 0);
            v.put("TITLE", o.optString(titleKey));
            v.put("DESCRIPTION", o.optString("description"));
            // Dates are stored as epoch milliseconds. The end date is moved to the end of its day,
            // so the whole last day falls inside the range.
            v.put("START_DATE", TimeUtil.getStartDateFromJSONString(o.optString("startDate")).getTime());
            v.put("END_DATE", TimeUtil.getEndOfDayFromJSONString(o.optString("endDate")).getTime());
            v.put("OFFER_PRICE", o.optString("offerPrice"));
            v.put("IMAGE_LINK", o.optString("image"));
            v.put("CATEGORIES", o.optString(categoryKey));
            v.put("CATEGORY_RANK", o.optInt("categoryRank"));
            v.put("OFFER_TS", o.optLong("offerTs"));
            v.put("CLIP_TS", o.optString("clipTs"));
            v.put("PURCHASE_IND", o.optString("purchaseInd"));
            v.put("PURCHASE_RANK", o.optInt("purchaseRank"));
            v.put("ARRIVAL_RANK", o.optInt("arrivalRank"));
            v.put("EXPIRY_RANK", o.optInt("expiryRank"));
            v.put("RANK_ID", o.optInt("rankID"));
            v.put("USAGE_TYPE", o.optString("usageType"));
            v.put("REGULAR_PRICE", o.optString("regularPrice"));
            v.put("DISCLAIMER", o.optString("disclaimer"));
            v.put("PRICE_TITLE1", o.optString("priceTitle"));
            // This reply carries no detailed description, events or clip id, so these columns get
            // fixed values.
            v.put("DETAILED_DESCRIPTION", "");
            v.put("EVENTS", "");
            v.put("CLIP_ID", "0");
            v.put("STORE_ID", storeId == null ? "" : storeId);
            v.put("COUPON_TYPE", OfferUtil.getOfferType(type));
            rows.add(v);
        }
    }
}
