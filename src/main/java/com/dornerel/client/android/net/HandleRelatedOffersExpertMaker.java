/*
 * Fetches the offers related to one offer, looks each returned id up in the local database, and
 * posts the offers it finds, with a status, to the requesting fragment. The constructor runs the
 * request on the caller's thread. The URL's %@ placeholders are filled in order with household id,
 * postal code, store id and DETAIL_COUNTER. parseJsonString builds listRelatedOffers, and the
 * Runnable posted by sendResult reads it.
 */
package com.dornerel.client.android.net;

import android.text.TextUtils;

import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.OfferUtil;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HandleRelatedOffersExpertMaker {

    private static final String TAG = "HandleRelatedOffersExpertMaker";
    NWTaskObj obj;
    /**
     * Fills the last %@ placeholder in the URL.
     */
    private static final String DETAIL_COUNTER = "0";

    public HandleRelatedOffersExpertMaker(ExternalNwTask task) {
        if (task != null) {
            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG, "HandleYourClubSpeicals getInstance");
            }
            processRequest(task);
        }
    }

    public void processRequest(ExternalNwTask task) {
        // Kept in a field because sendResult reads the handler and fragment from it. A null
        // payload ends the request with no result posted.
        obj = (NWTaskObj) task.getObj();
        if (obj == null) {
            return;
        }

        String url = AllURLs.getRelatedOffersInExpertMaker(obj.getOfferId(),
                OfferUtil.getOfferTypeForRelatedOffersInEM(obj.getOfferType()));

        UserProfilePreferences userProfilePref = new UserProfilePreferences(GlobalSettings.GetSingltone().getAppContext());

        url = url.replaceFirst("%@", userProfilePref.getUserProfile()
                .getHhid());
        url = url.replaceFirst("%@", userProfilePref.getUserProfile()
                .getPostalCode());

        String storeId;
        // Uses the home store first and then the selected store's external id. Any exception on
        // the way, such as no selected store, leaves an empty id, and the request is still sent.
        try {
            storeId = userProfilePref.getUserHomeStore();
            if (TextUtils.isEmpty(storeId)) {
                StoreInfoPreferences storeInfoPref = new StoreInfoPreferences(GlobalSettings.GetSingltone().getAppContext());
                storeId = storeInfoPref.getSelectedStore().getExternalStoreId();
            }
        } catch (Exception e) {
            storeId = "";
        }
        String myResponse = ExternalNwTaskHandler.getNWDataHttps(url
                .replaceFirst("%@", storeId)
                .replaceFirst("%@", DETAIL_COUNTER), null, true, TAG);

        // An empty reply sends -2 with the status and error values ExternalNwTaskHandler holds.
        // listRelatedOffers is still null here unless an earlier parse on this instance set it.
        if (TextUtils.isEmpty(myResponse)) {
            sendResult(-2,
                    false,
                    ExternalNwTaskHandler.statusCode, ExternalNwTaskHandler.errorCode,
                    ExternalNwTaskHandler.errorString);
        } else {
            // parse the json
            int result = parseJsonString(myResponse);
            // A non-empty reply always passes -1 as the HTTP status, whatever parseJsonString
            // returns.
            sendResult(result, false, -1,
                    ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
        }

    }

    public static final String ACK = "ack";
    public static final String TOTAL_COUNT = "totalCount";
    public static final String RELATED_OFFER_ITEMS = "relatedOfferItems";
    public static final String OFFER_ID = "offerId";
    public static final String OFFER_PGM = "offerPgm";

    private ArrayList<Offer> listRelatedOffers;

    /**
     * Returns -2 for invalid JSON, or when ack is missing or not "0". Otherwise it returns 1, even
     * when no offer is found. An item missing offerId or offerPgm is skipped, and so is an id with
     * no local offer. Example: totalCount 3, with one id missing from the database, gives two
     * offers and status 1. A totalCount of 0 ignores the array.
     */
    private int parseJsonString(String inputString) {

        if (LogAdapter.DEVELOPING) {
            LogAdapter.info("", "----->::Started parse EM_RelatedOffers:" + inputString);
        }

        try {
            JSONObject jsonMain = new JSONObject(inputString);

            String ack = jsonMain.optString(ACK);

            if (TextUtils.isEmpty(ack) || !ack.equalsIgnoreCase("0")) {
                return -2;
            }

            int arrayCounter = jsonMain.optInt(TOTAL_COUNT);
            JSONArray relatedOfferItems = jsonMain.optJSONArray(RELATED_OFFER_ITEMS);

            // Created before the loop, so any reply that gets past the ack check leaves a non-null
            // list, possibly empty.
            listRelatedOffers = new ArrayList<Offer>();

            if (arrayCounter > 0 && relatedOfferItems != null) {
                DBQueries db = new DBQueries();
                for (int j = 0; j < relatedOfferItems.length(); j++) {
                    try {
                        JSONObject jsonTopObject = relatedOfferItems
                                .getJSONObject(j);

                        String offerId = jsonTopObject.getString(OFFER_ID);
                        String offerType = jsonTopObject.getString(OFFER_PGM);

                        Offer.OfferType type = OfferUtil.getOfferTypeForRelatedOffersInEMByString(offerType);

                        try {
                            Offer offer = db.getOfferByOfferId(type, offerId, false);
                            if (offer != null) {
                                listRelatedOffers.add(offer);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } catch (Exception e) {
                        // Ignore this error
                    }
                }
            }

            if (LogAdapter.DEVELOPING) {
                LogAdapter.info("", "----->::Ended parse EM_RelatedOffers");
            }
        } catch (JSONException e1) {
            if (LogAdapter.DEVELOPING) {
                LogAdapter.error(TAG, "parseJsonString Error:" + e1 + ":" + e1.getMessage());
            }
            e1.printStackTrace();
            return -2;
        }

        return 1;
    }

    /**
     * Does nothing without a handler and fragment. The Runnable reads listRelatedOffers when it
     * runs on the handler's thread, not at the moment it is posted.
     */
    private void sendResult(final int status, final boolean isHierarchy, final int statusCode, final String error_code, final String error_string) {
        if (obj.getHandler() == null || obj.getFragment() == null) {
            return;
        }

        obj.getHandler().post(new Runnable() {

            public void run() {
                obj.getFragment().onNetworkResult(status, listRelatedOffers, isHierarchy, statusCode, error_code, error_string);
            }
        });
    }

}
