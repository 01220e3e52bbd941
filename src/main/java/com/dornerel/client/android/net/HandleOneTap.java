/*
 * Clips offers and adds them to the shopping list through the clip endpoint, then stores the list
 * ids the server returns in the local shopping-list database. The task constructor reads one
 * offer, its type and its tag object from the task object and posts the clip JSON that was
 * prepared beforehand. It then parses the status of each returned item, marks the coupon state and
 * reports the outcome through sendResult. On failure, sendResult rolls back local state and posts
 * a callback to the fragment or main activity on the handler's thread. The no-argument constructor
 * scans list rows not yet synced, builds clip JSON for each one, and posts them in batches through
 * processBatchAddService, whose response writes each row's list id. Both constructors do their
 * network and database work inline.
 */
package com.dornerel.client.android.net;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Handler;
import android.text.TextUtils;

import com.dornerel.client.android.OneTapAddButton;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.db.ShoppingListDbManager;
import com.dornerel.client.android.model.MyListItem;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.OfferUtil;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.OfferBaseFragment;
import com.dornerel.client.android.ui.SafewayMainActivity;
import com.dornerel.client.android.util.CouponStateInfo;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HandleOneTap {
    private static final String TAG = "HandleOneTapTransaction";
    ShoppingListDbManager dbManager = null;
    private String offerId;
    private Offer.OfferType offerType;
    /**
     * Tag object of the clipped offer. parseJsonResponse writes the returned list id into it, and
     * it is passed to the fragment callback.
     */
    private Utils.TagObject offer;
    private MyListItem myListItem = null;
    /**
     * Task data. sendResult and parseJsonResponse also read it for the handler, fragment and
     * activity, so it must be set before either one runs.
     */
    NWTaskObj obj = null;

    /**
     * This function acts as the service for the one - tap clip operation
     */
    public HandleOneTap(ExternalNwTask twt) {
        myListItem = null;
        // With no task object there is nothing to clip and no handler to notify, so the
        // constructor returns without a callback.
        obj = (NWTaskObj) twt.getObj();
        if (obj == null) {
            return;
        }

        try {
            offerId = obj.getOfferId();
            offerType = obj.getOfferType();
            offer = obj.getTagObject();
            // A request that carries companion offers skips these checks. Otherwise it needs an
            // offer id (text items excepted) and a tag object, and if either is missing the
            // constructor returns without sending any result.
            if (obj.getCompanionOffers() == null) {
                if (offerId == null && offerType != Offer.OfferType.TextItem) {
                    return;
                }

                if (offer == null) {
                    return;
                }
            }

            // build the url for the clip request
            StoreInfoPreferences locprefs = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext());
            // The first %@ placeholder in the endpoint template is replaced by the external store
            // id. replaceFirst reads its first argument as a regular expression, and %@ matches
            // literally.
            String url = AllURLs.clipAndAddToShppoingListURL().replaceFirst("%@",
                    locprefs.getExternalStoreID());
            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG,
                        "URL for One Tap is " + url);
            }

            // get the JSON object
            obj = (NWTaskObj) twt.getObj();
            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG,
                        "JSON OBJECT is " + obj.getClipJsonString());
            }
            // Check if the offer type is weekly specials and if the user is logged in
            boolean loggedIn = false;
            // Only weekly-specials clips use the stored login flag. Every other type sends the
            // request as logged in. The flag is passed through to postNWDataHttps.
            if (offerType == Offer.OfferType.WeeklySpecials) {
                LoginPreferences prefs = new LoginPreferences(GlobalSettings
                        .getSingleton().getAppContext());
                loggedIn = prefs.getIsLoggedIn();
            } else
                loggedIn = true;
            LogAdapter.verbose(TAG, "JSON String: " + obj.getClipJsonString());
            // Posts the clip JSON that the caller built. A null or empty response counts as
            // failure.
            String response = ExternalNwTaskHandler.postNWDataHttps(url, null, obj
                            .getClipJsonString(), loggedIn, 48,
                    OmnitureTag.ONETAP_ERROR);
            if (LogAdapter.DEVELOPING) {
                LogAdapter.debug(TAG, "Response===>>" + response);
            }
            if (TextUtils.isEmpty(response)) {
                if (LogAdapter.DEVELOPING)
                    LogAdapter.error(TAG, "HttpResponse is null");
                // The server gave no body to parse, so the failure reports the error code and text
                // that ExternalNwTaskHandler recorded last.
                sendResult(obj.getHandler(), obj.getOfferBaseFragment(), -2, obj, -1,
                        ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
                return;
            } else {
                // parseJsonResponse returns true once it has already reported a failure through
                // sendResult, so returning here prevents a second callback.
                if (parseJsonResponse(response)) {
                    return;
                }
            }

            // After success, each affected offer id is marked as on the card and added to the
            // clip-in-progress set. With companion offers enabled, only the companion offers are
            // marked, and a null list marks nothing. sendResult then removes offerId from the
            // in-progress set if it is there.
            if (GlobalSettings.isCompanionOffersEnabled) {
                List<Offer> companionOffers = obj.getCompanionOffers();
                if (companionOffers != null) {
                    for (Offer o : companionOffers) {
                        CouponStateInfo.updateMyCardOfferIds(o.getOfferId());
                        CouponStateInfo.updateClipInProgressOfferIds(o.getOfferId());
                    }
                }

            } else {
                CouponStateInfo.updateMyCardOfferIds(offerId);
                CouponStateInfo.updateClipInProgressOfferIds(offerId);
            }

            sendResult(obj.getHandler(), obj.getOfferBaseFragment(), 1, obj, -1,
                    ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
        } catch (Exception e) {
            // Any exception, including a JSON parse error thrown from parseJsonResponse, is
            // reported as result -2 with the last recorded handler error.
            if (LogAdapter.DEVELOPING)
                e.printStackTrace();
            sendResult(obj.getHandler(), obj.getOfferBaseFragment(), -2, obj, -1,
                    ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
        }

    }

    /**
     * Batch sync with no callbacks. Every row with ITEM_STATUS 0 and IS_DELETED 0 that still has
     * an empty list item id becomes clip JSON and is posted. Rows that already have a list id are
     * skipped.
     */
    public HandleOneTap() {

        myListItem = null;

        try {
            StoreInfoPreferences locprefs = new StoreInfoPreferences(
                    GlobalSettings.getSingleton().getAppContext());
            String url = AllURLs.clipAndAddToShppoingListURL().replaceFirst("%@",
                    locprefs.getExternalStoreID());
            String storeid = locprefs.getExternalStoreID();
            // Selects rows the server has not confirmed yet. parseJsonItemsResponse sets
            // ITEM_STATUS to 1 on each row it confirms, which keeps that row out of later scans.
            String whereClause = "ITEM_STATUS" + "="
                    + 0 + " AND "
                    + "IS_DELETED" + "=" + 0;
            ShoppingListDbManager dbs = new ShoppingListDbManager();
            Cursor mCursor = dbs
                    .getShoppingListCursorFromDb(whereClause);

            if (mCursor != null) {
                try {
                    if (mCursor.moveToFirst()) {
                        myListItem = new MyListItem();
                        JSONArray jArray = new JSONArray();

                        do {
                            // The same MyListItem instance is passed in and replaced by the
                            // helper's return value. A null return skips the row but still runs
                            // the batch-size check.
                            myListItem = Utils
                                    .getShoppingListItemFromCursor(mCursor,
                                            myListItem);
                            if (myListItem != null
                                    && TextUtils.isEmpty(myListItem
                                    .getShoppingListItemID())) {
                                // Coupon-like types can add two entries. A card clip (type C)
                                // comes before the list entry (type L), and it is added only when
                                // the offer is not yet on the card or its card add is still in
                                // progress. Every other type sends only the list entry.
                                switch (myListItem.getItemType()) {
                                    case StoreCoupon:
                                    case CouponCenter:
                                    case ManufactureCoupon:
                                    case PersonalizedDeals: {
                                        // Manipulate the Offer Clip JSON Object
                                        Offer.OfferStatus status = CouponStateInfo.getOfferStatus(myListItem.getOfferId(), myListItem.getItemType());
                                        JSONObject listCouponOfferClipObject = Utils.generateAddJson(myListItem, storeid, "L");
                                        if (status == Offer.OfferStatus.NotAdded || status == Offer.OfferStatus.AddedToCardInProgress) {
                                            JSONObject clipCouponOfferClipObject = Utils.generateAddJson(myListItem, storeid, "C");
                                            // For a coupon we first add the Card Object followed by list Object
                                            if (clipCouponOfferClipObject != null) {
                                                jArray.put(clipCouponOfferClipObject);
                                            }
                                        }
                                        // We directly add the list offer object
                                        if (listCouponOfferClipObject != null) {
                                            jArray.put(listCouponOfferClipObject);
                                        }
                                        break;
                                    }

                                    default: {
                                        JSONObject listOfferClipObject = Utils.generateAddJson(myListItem, storeid, "L");
                                        if (listOfferClipObject != null) {
                                            jArray.put(listOfferClipObject);
                                        }

                                        break;
                                    }
                                }
                            }

                            // The size check runs after each row, so a batch is posted once it
                            // holds 50 or more entries and a new array is started. A coupon row
                            // can add two entries, so a batch that held 49 grows to 51. Example:
                            // 120 single-entry rows are sent as 50, 50 and then 20.
                            if (jArray.length() > 49) {
                                createAndSendJsonBody(jArray, url);
                                jArray = new JSONArray();
                            }
                        } while (mCursor.moveToNext());
                        mCursor.close();
                        mCursor = null;
                        // Whatever is left below the threshold is sent after the cursor is used
                        // up. An empty remainder sends nothing.
                        if (jArray.length() > 0) {
                            createAndSendJsonBody(jArray, url);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // Closes the cursor if an exception left it open. On the normal path it was
                    // already closed and set to null.
                    if (mCursor != null)
                        mCursor.close();
                    mCursor = null;

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Wraps the entries in an object under the items key and posts the batch inline.
     */
    private void createAndSendJsonBody(JSONArray arr, String url) throws JSONException {
        JSONObject mainObj = new JSONObject();
        mainObj.put("items", arr);
        processBatchAddService(mainObj.toString(), url);
    }

    /*
     * This function is used to send results back to the main thread typically
     * the handler is the main thread ui handler fields are the error fields set
     * during exception handling
     */
    private void sendResult(final Handler m, final OfferBaseFragment fragment, final int result, final NWTaskObj obj,
                            final int code, final String errcode, final String errdesc) {

        try {
            // Any clip-in-progress entry for offerId is cleared first, on success and failure
            // alike. The flag is kept because the failure rollback below depends on it.
            boolean isOfferClipInProgress = CouponStateInfo.isOfferClipInProgress(offerId);
            if (isOfferClipInProgress) {
                CouponStateInfo.deleteClipInProgressOfferIds(offerId);
            }

            // On failure, if the offer was in progress, this removes the offer's card id and list
            // id and flags that the list changed. When a tag object exists, it also hard-deletes
            // the database rows that carry that offer id.
            if (result != 1) {
                AnalyticsModuleHelper.appDynamicsLogVerbose(TAG," Coupon  one tap clip failed " + errcode + " " + errdesc, true);
                if (isOfferClipInProgress) {
                    GlobalSettings.isMylistItemUpdated = true;
                    CouponStateInfo.deleteMyCardOfferId(offerId);
                    CouponStateInfo.deleteMyListOfferIds(offerId, null);
                    if (offer != null && isOfferClipInProgress) {
                        DBQueries dbQueries = new DBQueries();
                        dbQueries.hardDeleteAllMyListItems("OFFER_ID" + " = ? ",
                                new String[]{offerId}, "OFFER_ID" + " = ? ",
                                new String[]{offerId});
                    }
                }

            }

            if (m != null) {
                // With neither a fragment nor a main activity there is no receiver, so nothing is
                // posted.
                if (fragment == null && obj.getMainActivity() == null)
                    return;

                // The callback runs on the handler's thread. isAdded is checked there because the
                // fragment may have been detached while the request was running.
                m.post(new Runnable() {
                    public void run() {
                        if (fragment != null && fragment.isAdded()) {
                            // A -2 result deletes the list rows before the fragment is told. With
                            // companion offers enabled it deletes the tag object's companion
                            // offers; otherwise it deletes offerId.
                            if (result == -2) {
                                if (GlobalSettings.isCompanionOffersEnabled) {
                                    if (offer != null && offer.companionOffers != null && offer.companionOffers.size() > 0) {
                                        DBQueries dbQueries = new DBQueries();
                                        dbQueries.hardDeleteAllMyListItems(offer.companionOffers);
                                    }
                                } else {
                                    ArrayList<String> offerIds = new ArrayList<>();
                                    offerIds.add(offerId);
                                    DBQueries dbQueries = new DBQueries();
                                    dbQueries.hardDeleteAllMyListItems(offerIds);
                                }

                            } else {
                                // On success with the one-tap add button, the list badge is set to
                                // the companion count when there is at least one. Otherwise the My
                                // List nav counter is refreshed.
                                if (GlobalSettings.addButton instanceof OneTapAddButton) {
                                    SafewayMainActivity main = (SafewayMainActivity)fragment.getActivity();
                                    if (main != null) {
                                        if (obj.companionOffers != null) {
                                            int count = obj.companionOffers.size();
                                            if (count > 0) {
                                                main.setMyListBadgeCount(count);
                                            } else {
                                                main.setNavItemCounter("My List", true, true);
                                            }
                                        } else {
                                            main.setNavItemCounter("My List", true, true);
                                        }
                                    }
                                }
                            }

                            fragment.onClipCall(result, errcode, errdesc, offer);

                        } else if (obj.getMainActivity() != null && obj.getMainActivity() instanceof SafewayMainActivity) {
                            SafewayMainActivity main = (SafewayMainActivity)obj.getMainActivity();
                            main.handleClipCallResult(result, errcode, errdesc);
                        }
                    }
                });
            }
        } catch (Exception e) {
            // An exception while reporting is logged only in developer builds, and the caller gets
            // no other signal.
            if (LogAdapter.DEVELOPING)
                LogAdapter.warn(TAG, e.getLocalizedMessage());

        }
    }

    /**
     * Applies a batch response. Each list (L) item whose clipId passes Utils.checkForNull has that
     * id stored as SHOPPINGLIST_ITEM_ID, with ITEM_STATUS set to 1. Card (C) items are ignored,
     * and so are items with no reference id unless they are text items. The update is chosen by
     * each item's own itemType, mapped to a number. Value 0 matches on description and quantity
     * text, value 7 on reference id and type, and any other value on reference id alone.
     */
    private void parseJsonItemsResponse(String response) throws Exception {
        JSONObject obj = new JSONObject(response);
        JSONArray items = obj.optJSONArray("items");
        if (items != null) {
            int size = items.length();
            for (int i = 0; i < size; i++) {
                JSONObject item = items.getJSONObject(i);
                String clipType = item.optString("clipType");
                if (clipType.equals("L")) {
                    String itemType = item.optString("itemType");
                    Offer.OfferType offerType = OfferUtil.getOfferTypeForRelatedOffersInEMByString(itemType);
                    int itemTypeValue = OfferUtil.getOfferTypeInt(offerType);
                    String qtyDesc = item.optString("qtyDsc");
                    String desc = item.optString("description");

                    String refId = item.optString("itemId");
                    // Weekly-specials items are matched by referenceId instead of itemId.
                    if (offerType == Offer.OfferType.WeeklySpecials)
                        refId = item.optString("referenceId");

                    String listId = item.optString("clipId");

                    if (!Utils.checkForNull(listId)) {
                        if (Utils.checkForNull(refId) && offerType != Offer.OfferType.TextItem)
                            continue;

                        DBQueries dbQueries = new DBQueries();
                        ContentValues values = new ContentValues();
                        values.put("SHOPPINGLIST_ITEM_ID", listId);
                        values.put("ITEM_STATUS", 1);

                        if (itemTypeValue != 0) {
                            if (itemTypeValue != 7) {
                                dbQueries.updateMyListOfferItem(values, refId);
                            } else {
                                dbQueries.updateMyListItem(
                                        values, refId, itemTypeValue);
                            }
                        } else {
                            dbQueries.updateMyListItemForManualItem(values, desc, qtyDesc, itemTypeValue);
                        }
                        if (LogAdapter.DEVELOPING) {
                            LogAdapter.debug(TAG, listId);
                        }
                    }

                }
            }

        }

    }

    /**
     * Returns true when it has already sent a failure result, and false when every item succeeded.
     * The first item with an empty or 0 status stops parsing and reports its own errorCd and
     * errorMsg; items before it have already been written to the database. A response without an
     * items array reports the handler's last error and also logs it under the one-tap error tag.
     * Unlike the batch parser, successful items dispatch on the request's offer type.
     */
    private boolean parseJsonResponse(String response) throws Exception {
        JSONObject responseJson = new JSONObject(response);
        JSONArray items = responseJson.optJSONArray("items");
        if (items != null) {
            int size = items.length();
            for (int i = 0; i < size; i++) {
                JSONObject item = items.getJSONObject(i);
                String status = item.optString("status");
                if (TextUtils.isEmpty(status) || status.equals("0")) {
                    String errCode = item.optString("errorCd");
                    String errorMsg = item.optString("errorMsg");
                    sendResult(obj.getHandler(), obj.getOfferBaseFragment(), -2, obj, -1,
                            errCode, errorMsg);
                    return true;
                } else {
                    String clipType = item.optString("clipType");
                    if (clipType.equals("L")) {
                        String refId = item.optString("itemId");
                        if (offerType == Offer.OfferType.WeeklySpecials)
                            refId = item.optString("referenceId");

                        String listId = item.optString("clipId");

                        // When a tag object is present, a text item takes any returned list id. For
                        // other types, the list id is kept only when the reference id matches the
                        // tag object's offer id.
                        if (offer != null && (offerType == Offer.OfferType.TextItem || refId.equals(offer.offerId)))
                            offer.shoppingListItemID = listId;

                        if (!Utils.checkForNull(listId)) {
                            if (Utils.checkForNull(refId) && offerType != Offer.OfferType.TextItem)
                                continue;

                            DBQueries dbQueries = new DBQueries();
                            ContentValues values = new ContentValues();
                            values.put("SHOPPINGLIST_ITEM_ID", listId);
                            values.put("ITEM_STATUS", 1);

                            // Text items are matched by the tag object's title, coupon types by
                            // reference id alone, and all other types by reference id and numeric
                            // type.
                            if (offerType == Offer.OfferType.TextItem) {
                                dbQueries.updateMyListItemForManualItem(values, offer.title, OfferUtil.getOfferTypeInt(offerType));
                            } else if (offerType == Offer.OfferType.CouponCenter
                                    || offerType == Offer.OfferType.ManufactureCoupon
                                    || offerType == Offer.OfferType.StoreCoupon) {
                                dbQueries.updateMyListOfferItem(values, refId);
                            } else {
                                dbQueries.updateMyListItem(values, refId, OfferUtil.getOfferTypeInt(offerType));
                            }
                            if (LogAdapter.DEVELOPING) {

                                LogAdapter.debug(TAG, listId);

                            }
                        }
                    }
                }
            }
        } else {
            sendResult(obj.getHandler(), obj.getOfferBaseFragment(), -2, obj, -1,
                    ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
            ExternalNwTaskHandler.parseErrorResponse_ForOmniture(OmnitureTag.ONETAP_ERROR,
                    ExternalNwTaskHandler.errorCode, response);
            return true;
        }
        return false;
    }


    /**
     * Posts one batch as logged in. A null response, or any response whose lowercased text
     * contains "error" anywhere, ends processing without updating any row, so those rows keep
     * ITEM_STATUS 0 and qualify for a later scan. Exceptions are caught here, so a failed batch
     * does not stop the batches after it.
     */
    private void processBatchAddService(String postBody, String url) {
        try {
            if (!TextUtils.isEmpty(postBody)) {
                if (LogAdapter.DEVELOPING)
                    LogAdapter.verbose(TAG, "URL for One Tap is " + url);

                String Response = ExternalNwTaskHandler.postNWDataHttps(url, null, postBody, true,
                        48, OmnitureTag.ONETAP_ERROR);
                if (LogAdapter.DEVELOPING)
                    LogAdapter.debug(TAG, "#@@Response===>>" + Response);

                if (Response == null) {
                    if (LogAdapter.DEVELOPING)
                        LogAdapter.error(TAG, "HttpResponse is null");
                    return;

                } else if (Response.toLowerCase().contains("error")) {
                    if (LogAdapter.DEVELOPING)
                        LogAdapter.error(TAG, "HttpResponse Error");

                    try {
                        JSONObject obj = new JSONObject(Response);
                        JSONArray items = obj.optJSONArray("errors");

                        if (items != null) {
                            items.getJSONObject(0).optString("code");
                            items.getJSONObject(0).optString("msg");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                parseJsonItemsResponse(Response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
