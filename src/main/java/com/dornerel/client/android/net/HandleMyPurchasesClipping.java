/*
 * Handles a one-tap action from purchase history that adds a purchased UPC item to the shopping
 * list, clips or lists its related offers, and reports the outcome to the screen that started it.
 * The constructor reads the task's tag object and the store ID, then builds the request body,
 * which already writes the new list rows and offer states locally. It then posts the body and
 * parses the reply. parseJsonResponse reconciles each returned entry with the local database and
 * CouponStateInfo, filling the badge counters, addError, clippedOffers and clipFailedOffers.
 * sendResult logs failures and, on the UI handler, shows an error toast, raises the My List badge
 * and calls the fragment back. Instance fields carry state from one step to the next, so the steps
 * depend on running in this order on one instance.
 */
package com.dornerel.client.android.net;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.dornerel.client.android.R;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.db.ShoppingListDbManager;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.OfferUtil;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.OfferBaseFragment;
import com.dornerel.client.android.ui.SafewayMainActivity;
import com.dornerel.client.android.util.CouponStateInfo;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.Utils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HandleMyPurchasesClipping {

    private static final String TAG = "HandleOffersBatchCliping";

    ShoppingListDbManager dbManager = null;
    /**
     * Item IDs whose card clip failed, with their offer type. List entries for these IDs that come
     * later in the same reply are stored as not synced.
     */
    private HashMap<String, Offer.OfferType> clipFailedOffers = new HashMap<>();
    /**
     * Offers placed in the request body, keyed by offer ID; they are looked up again when the
     * server confirms a card clip.
     */
    private HashMap<String, Offer> clippedOffers = new HashMap<>();
    private DBQueries db = null;
    private int myCardBadgeCounter = 0;
    /**
     * Counts confirmed list additions. The UI runnable adds one to the My List badge per count and
     * runs this counter down to zero.
     */
    private int myListBadgeCounter = 0;
    private Handler uiHandler = null;
    /**
     * Set by parseJsonResponse when any card clip fails; it selects the -2 result and the error
     * toast.
     */
    private boolean addError = false;
    private Utils.TagObject offer;
    private String currentStoreId;
    private Offer UPCOffer;
    private String offerId;

    public HandleMyPurchasesClipping(ExternalNwTask externalNwTask) {
        NWTaskObj nwTaskObj = (NWTaskObj) externalNwTask.getObj();

        NWTaskObj externalNwTaskObj = (NWTaskObj) externalNwTask.getObj();
        if(externalNwTaskObj == null)
        {
            return;
        }
        try
        {
            // The tag object carries the purchased item (UPC, title, category) and its related
            // offers; without it there is nothing to send.
            offer = externalNwTaskObj.getTagObject();
            if(offer == null){
                return;
            }

            StoreInfoPreferences storeInfoPrefs = new StoreInfoPreferences(
                    GlobalSettings.getSingleton().getAppContext());
            currentStoreId = storeInfoPrefs.getExternalStoreID();
            String serviceURL  = AllURLs.clipAndAddToShppoingListURL();

            // The first "%@" in the URL is replaced by the external store ID.
            serviceURL = serviceURL.replaceFirst("%@", currentStoreId);
            if (LogAdapter.DEVELOPING)
                LogAdapter.verbose(TAG, "URL for One Tap is " + serviceURL);

            nwTaskObj = (NWTaskObj) externalNwTask.getObj();
            uiHandler = nwTaskObj.getHandler();
            // db must exist before the request body is built, because building the body writes
            // list rows through db.
            db = new DBQueries();

            // The body is built before the post, so local list rows and CouponStateInfo states are
            // already updated even when the post fails.
            String response = ExternalNwTaskHandler.postNWDataHttps(serviceURL,
                    null, getJsonRequestBodyForMyPurchasesClipping(offer), true, 52,
                    OmnitureTag.MYPURCHASES_CLIPPING_ERROR);

            if (LogAdapter.DEVELOPING)
                LogAdapter.debug(TAG, "Response===>>" + response);
            // A null response goes to the UI as result -2, with the error code and text held by
            // ExternalNwTaskHandler.
            if (response == null) {
                if (LogAdapter.DEVELOPING)
                    LogAdapter.error(TAG, "HttpResponse is null");
                sendResult(nwTaskObj.getHandler(), nwTaskObj.getOfferBaseFragment(), -2, nwTaskObj, -1, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
                return;
            }

            // The result is 1 when every card clip succeeded and -2 otherwise.
            int parseResult = parseJsonResponse(response);
            sendResult(nwTaskObj.getHandler(), nwTaskObj.getOfferBaseFragment(), parseResult, nwTaskObj, -1, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);

        }catch(Exception e)
        {
            // Any exception, including a missing itemType in the reply, ends as result -2 and an
            // analytics error event.
            if(LogAdapter.DEVELOPING)
                e.printStackTrace();
            sendResult(nwTaskObj.getHandler(), nwTaskObj.getOfferBaseFragment(), -2, nwTaskObj, -1, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
            //In Analytics
            OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.MYPURCHASES_CLIPPING_ERROR,"", "");
        }
    }

    /**
     * Logs any result other than 1. If both the handler and the fragment exist, it then posts the
     * UI work to the handler's thread.
     */
    private void sendResult(Handler uiHandler,
                            final OfferBaseFragment offerActivity, final int resultCode,
                            NWTaskObj nwTaskObj, int noOfOffers, String errorCode, String errString) {
        if(resultCode != 1){
            try {
                AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, "    MyPurchases clip failed " +
                        errorCode+" "+errString, true);
            } catch(Exception exception) {
                if (LogAdapter.DEVELOPING)
                    LogAdapter.warn(TAG, exception.getLocalizedMessage());
            }
        }
        if(uiHandler != null && offerActivity != null)
        {
            final int status        = resultCode;
            uiHandler.post(new Runnable() {

                @Override
                public void run() {
                    // The runnable does nothing if the fragment is no longer attached when it
                    // runs.
                    if(offerActivity.isAdded()){
                        if(status != 1) {
                            // The toast appears only when the reply reported a failed card clip. A
                            // -2 caused by a missing response leaves addError false, so that case
                            // shows no toast.
                            if(addError) {
                                Toast.makeText(GlobalSettings.getSingleton().getAppContext(), GlobalSettings.getSingleton().getAppContext().getResources().getString(R.string.multi_add_error), Toast.LENGTH_SHORT).show();
                            }
                        }

                        SafewayMainActivity mActivity =(SafewayMainActivity)offerActivity.getActivity();

                        // The My List badge is left alone when getParentView returns 30000000.
                        if(offerActivity.getParentView() != 30000000){

                            // Raises the badge once per confirmed list addition. Counting the
                            // field down to zero keeps a second run from adding the same count
                            // again.
                            while(myListBadgeCounter > 0){
                                mActivity.setNavItemCounter("My List", true ,true);
                                myListBadgeCounter--;
                            }
                        }

                        // The fragment receives the status, the error details and the original tag
                        // object.
                        offerActivity.onClipCall( status, errorCode, errString, offer);

                    }


                }
            });
        }
    }

    /**
     * Walks the reply's items array and applies each entry according to its clipType: "L" for list
     * additions and "C" for card clips. Returns -2 if any card clip failed and 1 otherwise; a
     * reply with no items array returns 1.
     */
    private int parseJsonResponse(String jsonStringResponse) throws Exception {
        JSONObject jsonResponse = new JSONObject(jsonStringResponse);
        JSONArray myListPOSTResponse = jsonResponse.optJSONArray("items");
        // Reset so the result reflects only this reply.
        addError = false;
        if(myListPOSTResponse != null) {
            String itemId = null, status = null, shoppingListItemId = null, clipTs = null, itemType = null; //the item id be offerId for Offers  and upcId For UPC;
            JSONObject jsonObject = null;
            int jsonLength = myListPOSTResponse.length();
            for(int i=0; i < jsonLength; i++ )
            {
                jsonObject = myListPOSTResponse.getJSONObject(i);

                itemId = jsonObject.optString("itemId");
                shoppingListItemId = jsonObject.optString("clipId");
                status = jsonObject.optString("status");
                clipTs = jsonObject.optString("clipTs");
                // Unlike the optString calls above, getString throws when itemType is missing,
                // which aborts the whole parse.
                itemType = jsonObject.getString("itemType");
                Offer.OfferType offerType= OfferUtil.getOfferTypeForRelatedOffersInEMByString(itemType);


                if(jsonObject.optString("clipType").equals("L") ) {
                    // Status "1" means the list addition succeeded; any other status leaves the
                    // row as it was.
                    if(status.equalsIgnoreCase("1")) {
                        myListBadgeCounter++;
                        if (!Utils.checkForNull(shoppingListItemId) && !Utils.checkForNull(itemId)) {

                            ContentValues contentValues = new ContentValues();
                            contentValues.put("SHOPPINGLIST_ITEM_ID",
                                    shoppingListItemId);

                            // A list entry whose card clip failed earlier in this reply is kept
                            // unsynced with ITEM_STATUS 0; otherwise it is marked 1. Only failures
                            // from entries earlier in the array are visible here.
                            if(clipFailedOffers.containsKey(itemId)) {
                                contentValues.put("ITEM_STATUS", 0);
                            } else {
                                contentValues.put("ITEM_STATUS", 1);
                            }
                            db.updateMyListItem(contentValues, itemId, OfferUtil.getOfferTypeInt(offerType));

                            if (LogAdapter.DEVELOPING)
                                LogAdapter.debug(TAG, shoppingListItemId);
                        }
                    }

                    if(LogAdapter.DEVELOPING)
                        LogAdapter.debug(TAG, shoppingListItemId);

                } else if(jsonObject.optString("clipType").equals("C")) {
                    if(status.equalsIgnoreCase("1")) {
                        // A successful clip marks the offer as on the card. The server's clip ID,
                        // and its timestamp when present, are copied onto the offer built for the
                        // request, which is then saved to the card table.
                        CouponStateInfo.updateMyCardOfferIds(itemId);
                        // The offer comes from the map filled while the request was built, so the
                        // reply's itemId must match an offer ID that was sent.
                        Offer clippedOffer = clippedOffers.get(itemId);
                        clippedOffer.setIsClipped(1);
                        clippedOffer.setClipStatus(1);
                        clippedOffer.setClipID(shoppingListItemId);
                        if(!TextUtils.isEmpty(clipTs)) {
                            clippedOffer.setClipTs(clipTs);
                        }
                        db.saveOffertoMyCardDb(clippedOffer,currentStoreId);
                        myCardBadgeCounter++;
                    }else{
                        //failed to clip, so remove from myCard Clip in progress list
                        addError = true;
                        // The failure is recorded for later list entries. The offer's card and
                        // list states and its shopping-list row are removed, and the my-list row
                        // is flagged as deleted.
                        clipFailedOffers.put(itemId, offerType);
                        CouponStateInfo.deleteMyCardOfferId(itemId);
                        CouponStateInfo.deleteMyListOfferIds(itemId,offerType);
                        // The ID is SQL-escaped with DatabaseUtils before it goes into the WHERE
                        // clause.
                        new ShoppingListDbManager().deleteShoppingListItemFromDb("OFFER_ID" + "=" + DatabaseUtils.sqlEscapeString(itemId));
                        if ((!Utils.checkForNull(itemId))) {
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("IS_DELETED", 1);
                            contentValues.put("ITEM_STATUS", 0);
                            db.updateMyListItem(contentValues, itemId, OfferUtil.getOfferTypeInt(offerType));
                            if(LogAdapter.DEVELOPING)
                                LogAdapter.debug(TAG, shoppingListItemId);
                        }

                    }
                    // In both branches the clip is no longer in progress.
                    CouponStateInfo.deleteClipInProgressOfferIds(itemId);
                    if(LogAdapter.DEVELOPING)
                        LogAdapter.debug(TAG, itemId);
                }
            }
        }
        if(addError){
            return -2;
        }else
        return 1;
    }
    /**
     * Builds the JSON request body that adds the purchased item and its offers.
     * @param clipObject the purchased item with its offers
     * @return the request body
     * @throws JSONException
     */
    private String getJsonRequestBodyForMyPurchasesClipping(Utils.TagObject clipObject) throws JSONException {

        JSONObject requestBody = new JSONObject();
        JSONArray itemsArray = new JSONArray();
        Utils.TagObject mPurchasesTagObject = clipObject;
        // The related offers arrive from the tag object as a JSON array, and offerId is read from
        // every entry with getString.
        JSONArray offerItemsArray = new JSONArray(mPurchasesTagObject.getUPCOffers());
        // The UPC item gets one "L" entry only if it is not already on the list. It is also added
        // to the local list right away and marked as added in CouponStateInfo.
        if (CouponStateInfo.getOfferStatus(mPurchasesTagObject.upcId, Offer.OfferType.UPC) != Offer.OfferStatus.AddedToList) {
            //this item is not added yet.. add
            JSONObject upcItemJson = new JSONObject();
            upcItemJson.put("clipType", "L");
            upcItemJson.put("itemId", mPurchasesTagObject.upcId);
            upcItemJson.put("itemType", "UPC");
            upcItemJson.put("categoryId", mPurchasesTagObject.categoryId);
            itemsArray.put(upcItemJson);
            UPCOffer = new Offer();
            UPCOffer.setType(Offer.OfferType.UPC);
            UPCOffer.setTitle(mPurchasesTagObject.title);
            UPCOffer.setDescription(mPurchasesTagObject.desc);
            UPCOffer.setUpcId(mPurchasesTagObject.upcId);
            UPCOffer.setOfferId(mPurchasesTagObject.upcId);
            UPCOffer.setCategory(mPurchasesTagObject.category);
            UPCOffer.setCategoryID(mPurchasesTagObject.categoryId);
            UPCOffer.setOfferTypeInt(7);

            CouponStateInfo.updateMyListOfferIds(mPurchasesTagObject.upcId, Offer.OfferType.UPC);
            db.addEachItemToMyList(UPCOffer, "", currentStoreId, "");
        }
        //Send Analytics Tracker for Single Click Clip in My Purchase
        OmnitureTag.getInstance().trackActionffersClip("singleclip", "", "", mPurchasesTagObject.offerId, mPurchasesTagObject.title,"0");

        if (offerItemsArray.length() > 0) {

            StringBuilder eventPropBuilder = new StringBuilder();
            int jsonOffersLength = offerItemsArray.length();
            JSONObject jsonOfferObject = null;
            JSONObject addedItemJsonObject = null;
            Offer currentOffer = null;
            Offer.OfferStatus offerStatus;

            for (int i = 0; i < jsonOffersLength; i++) {
                jsonOfferObject = (JSONObject) offerItemsArray.get(i);
                // separate the offer ids with a pipe
                if (eventPropBuilder.toString().length() > 0) {
                    eventPropBuilder.append("|");
                }
                eventPropBuilder.append(jsonOfferObject.getString("offerId")); //offer status need to be checked based on offer ID

                offerStatus = CouponStateInfo.getOfferStatus((jsonOfferObject.getString("offerId")), null);
                /*
                * check if the Coupon is added or not and only add the required coupons.
                 */
                if(offerStatus != Offer.OfferStatus.AddedToList) {
                    //only PD, SC and MF offers are added
                    if(jsonOfferObject.getString("offerPgm").equalsIgnoreCase("PD") ||
                            jsonOfferObject.getString("offerPgm").equalsIgnoreCase("SC") ||
                            jsonOfferObject.getString("offerPgm").equalsIgnoreCase("MF") ) {
                        //if the offer is already on the card, only add it to the list
                        String clipType = "C";
                        // Offers not yet on the card (NotAdded or AddedToCardInProgress) get two
                        // entries: a "C" clip followed by an "L" list entry. Any other status
                        // besides AddedToList means the card already holds the offer, so only one
                        // "L" entry is sent.
                        int loopCount = 2;
                        if (offerStatus != Offer.OfferStatus.NotAdded && offerStatus != Offer.OfferStatus.AddedToCardInProgress) {
                            clipType = "L";
                            loopCount = 1;
                        }

                        for (int k = 0; k < loopCount; k++) {
                            try {
                                addedItemJsonObject = new JSONObject();
                                // At k 0 the offer is loaded from the database and the first entry
                                // written. In the one-entry "L" case the list row is also added
                                // here, while in the two-entry case it is added at k 1.
                                if (k == 0) {
                                    currentOffer = db.getOfferByOfferId(OfferUtil.getOfferTypeForRelatedOffersInEMByString(jsonOfferObject.getString("offerPgm")), jsonOfferObject.getString("offerId"), false);
                                    addedItemJsonObject.put("clipType", clipType);
                                    if(clipType != "C") {
                                        db.addEachItemToMyList(currentOffer, "", currentStoreId, "");
                                        CouponStateInfo.updateMyListOfferIds(jsonOfferObject.getString("offerId"), null);
                                    }
                                } else{
                                    db.addEachItemToMyList(currentOffer, "", currentStoreId, "");
                                    addedItemJsonObject.put("clipType", "L");
                                    CouponStateInfo.updateMyListOfferIds(jsonOfferObject.getString("offerId"), null);
                                }
                                addedItemJsonObject.put("itemId", jsonOfferObject.getString("offerId"));
                                addedItemJsonObject.put("itemType", jsonOfferObject.getString("offerPgm"));
                                // MF entries carry a vendor banner code, sent as an empty string
                                // when none is stored.
                                if(jsonOfferObject.getString("offerPgm").equalsIgnoreCase("MF")){
                                    String vendorBannerCode = new DBQueries().getVendorBannerCode(jsonOfferObject.getString("offerId"));
                                    if (TextUtils.isEmpty(vendorBannerCode)) {
                                        vendorBannerCode = "";
                                    }

                                    addedItemJsonObject.put("vndrBannerCd", vendorBannerCode);
                                }
                                itemsArray.put(addedItemJsonObject);
                            } catch (JSONException e) {
                                // A JSON error stops this offer's loop, and entries already added
                                // stay in the body.
                                e.printStackTrace();
                                break;
                            }
                        }
                    }
                    // The first offer object seen for each ID is kept for the clip reconciliation
                    // in parseJsonResponse.
                    if (!clippedOffers.containsKey(jsonOfferObject.getString("offerId"))) {
                        clippedOffers.put(jsonOfferObject.getString("offerId"), currentOffer);
                    }
                }
            }
            // The last field is the number of related offers, including ones already on the list.
            OmnitureTag.getInstance().trackActionffersClip("multiclip", "", "", eventPropBuilder.toString(), "", String.valueOf(offerItemsArray.length()));
        }
        // Wraps the entries as {"items": [...]}.
        requestBody.put("items", itemsArray);
        return requestBody.toString();

    }

}
