/*
 * Fetches the user's recently shopped stores near the saved current location, replaces the local
 * store table with the parsed list, and posts a status to the requesting fragment through its
 * handler. The constructor runs the whole request on the caller's thread. Requests are serialized
 * by static class state. If one is marked in progress, the new task goes to
 * ExternalNwTaskQScheduler. Otherwise the caller waits for the safety token, and each return path
 * of processRequest gives it back through releaseLock. Status 1 means the parse succeeded, even
 * with no stores. -2 means an empty response or an unreadable reply.
 */
package com.dornerel.client.android.net;

import android.content.ContentValues;
import android.os.Handler;
import android.text.TextUtils;

import com.dornerel.client.android.db.YcsRecentlyShoppedStoresDbManager;
import com.dornerel.client.android.model.Store;
import com.dornerel.client.android.preferences.AutoStoreInfoPreference;
import com.dornerel.client.android.preferences.GalleryTimeStampPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.BaseFragment;
import com.dornerel.client.android.util.Constants;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class HandleRecentlyShoppedStores {

    private static final String TAG = "HandleYcsRecentlyShoppedStores";
    private NWTaskObj obj;
    private ArrayList<Store> result;
    private BaseFragment fragment;
    private static String errDesc;
    private static String errorCode;
    public static int lastReqStatus;
    /**
     * Set by processRequest and cleared by releaseLock. The constructor reads it to queue a task,
     * and cancelOperaion reads it before setting its flag.
     */
    public static boolean isRequestInProgress = false;
    public static boolean isNWJobInProgress = false;
    public static boolean cancelNwOperation = false;
    /**
     * Non-null only while a request holds the token. It is read and written only under the class
     * monitor, which is also what waiters wait on.
     */
    static Object safety = null;
    /**
     * Both this and fragment come from the task object, and sendResult posts a result only when
     * both are set.
     */
    private Handler handler = null;

    public HandleRecentlyShoppedStores(ExternalNwTask task) {
        if (task != null) {
            try {
                if (isRequestInProgress) {
                    // The queued task is the whole outcome for this instance: it sends no request
                    // and does not touch the lock.
                    ExternalNwTaskQScheduler.getInstance().addTask(task);
                    return;
                }

                // The first caller takes the token. A later caller waits for notifyAll from
                // releaseLock until it is free, and then takes it. An interrupt ends the wait, and
                // the request then runs anyway.
                synchronized (HandleRecentlyShoppedStores.class) {
                    while (safety != null) {
                        HandleRecentlyShoppedStores.class.wait();
                    }
                    safety = new Object();
                }
            } catch (InterruptedException e) {
                if (LogAdapter.DEVELOPING) {
                    LogAdapter.verbose(TAG, " getInstance InterruptedException :" + e.toString());
                }
            }
            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG, "HandleYcsRecentlyShoppedStores getInstance");
            }
            processRequest(task);
        }
    }

    public void processRequest(ExternalNwTask task) {
        NWTaskObj obj = (NWTaskObj) task.getObj();
        // A null payload gives the lock back and ends without posting any result to a fragment.
        if (obj == null) {
            releaseLock();
            return;
        }
        isRequestInProgress = true;
        AutoStoreInfoPreference autostore = new AutoStoreInfoPreference(
                GlobalSettings.GetSingltone().getAppContext());
        String latitude = autostore.getCurrentLatitude();
        String longitude = autostore.getCurrentLongitude();
        handler = obj.getHandler();
        fragment = obj.getFragment();
        // The %@ placeholders are filled left to right with latitude, longitude and then 10.
        String myResponse = ExternalNwTaskHandler.getNWDataHttps(
                AllURLs.getRecentShoppedStoresURL().replaceFirst("%@", latitude)
                        .replaceFirst("%@", longitude).replaceFirst("%@", "10"), null, true, OmnitureTag.RECENTLY_SHOPPED_STORES_ERROR);

        // An empty or null reply sends -2 without parsing, so the stored table is left as it was.
        if (TextUtils.isEmpty(myResponse)) {
            sendResult(-2);
            return;
        }
        int result = parseJsonStringStore(myResponse);
        sendResult(result);
    }

    /**
     * Returns 1 unless the top level fails: invalid JSON or a missing "stores" array, which makes
     * getJSONArray throw, gives -2. The table is cleared only when resultCount is above 0 and the
     * array has items, so a reply with no stores keeps the old rows. An error inside one entry
     * skips only that row. Example: three stores with one malformed entry leaves two rows and
     * returns 1.
     */
    public int parseJsonStringStore(String inputString) {
        int status = 1;
        try {
            if (LogAdapter.DEVELOPING) {
                LogAdapter.debug(TAG, "HandleYcsRecentlyShoppedStores Response"
                        + inputString);
            }
            final String METADATA = "metaData";
            final String PHARMACY_PHNO = "pharmacyPhoneNumber";
            final String PHARMACY_HOURS = "pharmacyHours";
            final String STORE_NAME = "name";
            final String STORE_HOURS = "storeHours";
            final String STORE_DETAILS = "storeDetails";
            final String FUEL_STATION_HOURS = "fuelStationHours";
            final String FUEL_PHONENO = "fuelStationPhoneNumber";
            final String SHOPPED_STORE = "stores";
            final String STORE_ID = "storeId";
            final String EXT_STORE_ID = "externalStoreId";
            final String STORE_ADDRESS = "address";
            final String STORE_CITY = "city";
            final String STORE_STATE = "state";
            final String STORE_POSTAL_CODE = "postCode";
            final String STORE_LAST_VISITED = "lastVisit";
            final String LATITUDE = "latitude";
            final String LONGITUDE = "longitude";
            final String DISTANCE = "distance";
            final String PHONENO = "phone";

            YcsRecentlyShoppedStoresDbManager db = null;
            // The seven S letters match the seven fraction digits the reply carries, but parsing
            // works only after they are cut to three below.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ", Locale.US);

            JSONObject jsonObject = new JSONObject(inputString);
            // A missing resultCount reads as 0, and then the stores array is ignored even if it
            // has entries.
            int count = jsonObject.optInt("resultCount", 0);

            JSONArray jsonArray = jsonObject.getJSONArray(SHOPPED_STORE);

            if (count > 0 && jsonArray != null) {
                if (jsonArray.length() > 0) {
                    // The database manager exists only when there is at least one entry, and the
                    // loop runs only in that case, so the insert below never gets a null manager.
                    db = new YcsRecentlyShoppedStoresDbManager();
                    db.deleteTable();
                }
                for (int index = 0; index < jsonArray.length(); index++) {
                    try {
                        JSONObject jsonObj = jsonArray.getJSONObject(index);
                        ContentValues cv = new ContentValues();
                        cv.put(Constants.COL_STORE_ID, jsonObj.optString(STORE_ID));
                        cv.put(Constants.COL_EXTERNALSTORE_ID, jsonObj.optString(EXT_STORE_ID));
                        // The address is trimmed but the city is not. Both come back from
                        // toCamelCase with a leading space.
                        cv.put(Constants.COL_STORE_ADDRESS, toCamelCase(jsonObj.optString(STORE_ADDRESS).trim()));
                        cv.put(Constants.COL_STORE_CITY, toCamelCase(jsonObj.optString(STORE_CITY)));
                        cv.put(Constants.COL_STORE_STATE, jsonObj.optString(STORE_STATE));
                        cv.put(Constants.COL_STORE_NAME, jsonObj.optString(STORE_NAME));
                        cv.put(Constants.COL_STORE_PHONE, jsonObj.optString(PHONENO));
                        cv.put(Constants.COL_DISTANCE, jsonObj.optString(DISTANCE));
                        cv.put(Constants.COL_STORE_ZIP_CODE, jsonObj.optString(STORE_POSTAL_CODE));
                        // The raw lastVisit string is kept here, and the parsed milliseconds go in
                        // a separate column below.
                        cv.put("LAST_VISITED", jsonObj.optString(STORE_LAST_VISITED));
                        // optDouble returns NaN when the field is missing or not a number, and
                        // that NaN is stored as is.
                        cv.put(Constants.COL_LATITUDE, jsonObj.optDouble(LATITUDE));
                        cv.put(Constants.COL_LONGITUDE, jsonObj.optDouble(LONGITUDE));

                        try {
                            // A missing or unparsable date leaves this column unset. optString
                            // gives "" for a missing field, which fails to parse. Fraction digits
                            // past the milliseconds are dropped, so S reads milliseconds only.
                            cv.put("LAST_VISITED_TIME_MILLIS", simpleDateFormat.parse(jsonObj.optString(STORE_LAST_VISITED).replaceFirst("(\\.\\d{3})\\d+", "$1")).getTime());
                        } catch (ParseException e) {
                        }

                        // Without a metaData object, the six hour and phone columns are left unset
                        // for this row.
                        JSONObject jsonMetaData = jsonObj.optJSONObject(METADATA);

                        if (jsonMetaData != null) {
                            cv.put(Constants.COL_PHARMA_HOURS, jsonMetaData.optString(PHARMACY_HOURS));
                            cv.put(Constants.COL_PHARMA_PH_NO, jsonMetaData.optString(PHARMACY_PHNO));
                            cv.put(Constants.COL_STORE_HOURS, jsonMetaData.optString(STORE_HOURS));
                            cv.put(Constants.COL_STORE_DETAILS, jsonMetaData.optString(STORE_DETAILS));
                            cv.put(Constants.COL_FUEL_HOURS, jsonMetaData.optString(FUEL_STATION_HOURS));
                            cv.put(Constants.COL_FUEL_PHNO, jsonMetaData.optString(FUEL_PHONENO));
                        }
                        db.insertStoreInTable(cv);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = -2;
        }
        return status;
    }

    /**
     * The lock is given back before the result is delivered, so a waiting request can start right
     * away. Only status 1 records the fetch time in epoch milliseconds.
     */
    private void sendResult(final int status) {
        releaseLock();
        if (status == 1) {
            GalleryTimeStampPreferences galleryTsPref = new GalleryTimeStampPreferences(GlobalSettings.GetSingltone().getAppContext());
            galleryTsPref.setPreferedStoresLastFetchedTs(new Date().getTime());
        }
        if (handler == null || fragment == null) {
            return;
        }

        // Posting to the fragment's handler runs the callback on that handler's thread, not on the
        // thread that did the request.
        handler.post(new Runnable() {
            @Override
            public void run() {
                fragment.onNetworkResultRecentlyShopped(status);
            }
        });
    }

    /**
     * Clears the flag, drops the token and wakes every waiter, so the next one takes it.
     */
    private void releaseLock() {
        synchronized (HandleRecentlyShoppedStores.class) {
            isRequestInProgress = false;
            if (safety != null) {
                safety = null;
                HandleRecentlyShoppedStores.class.notifyAll();
            }
        }
    }

    /**
     * To Cancel the operation
     */
    public static void cancelOperaion() {
        // The flag is set only when both a request and a network job are marked in progress.
        // Otherwise the call does nothing.
        if (isRequestInProgress && isNWJobInProgress) {
            cancelNwOperation = true;
        }
    }
    
    /**
     * Splits on single spaces and puts a space before every part, so the result always starts with
     * a space. Example: "NEW  YORK" gives parts "NEW", "" and "YORK", which become " New  York".
     * Empty input gives a single space.
     */
    static String toCamelCase(String s){
        String[] parts = s.split(" ");
        String camelCaseString = "";
        for (String part : parts){
            camelCaseString = camelCaseString + " " + toProperCase(part);
        }
        return camelCaseString;
    }

    static String toProperCase(String s) {
        // Empty parts come from empty input or repeated spaces
        if (s.isEmpty()) {
            return s;
        }
        // Upper-cases the first character and lower-cases the rest using the default locale.
        // Example: "mAIN" becomes "Main".
        return s.substring(0, 1).toUpperCase() +
                s.substring(1).toLowerCase();
    }
}
