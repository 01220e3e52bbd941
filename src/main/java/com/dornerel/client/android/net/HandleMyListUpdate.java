/*
 * Pushes local shopping-list item changes to a remote update service and marks the items the
 * server accepts as synced. The task constructor serializes runs through the static monitor object
 * held in safety: a caller that finds a monitor waits until releaseLock swaps it out, then runs
 * processRequest and releases in turn. processRequest either sends the single MyListItem carried
 * by the task, or collects every unsynced, undeleted row from the database and posts them in
 * batches. Each post goes through createAndSendJsonBody and processJsonRequest, and
 * parseJsonResponse writes ITEM_STATUS 1 back for each item the server reports as a success.
 */
package com.dornerel.client.android.net;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.db.ShoppingListDbManager;
import com.dornerel.client.android.libnet.NetworkConnectionHttps;
import com.dornerel.client.android.model.MyListItem;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.Utils;

import java.util.ArrayList;
import java.util.List;

import java.net.HttpURLConnection;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HandleMyListUpdate {

    private static final String TAG = "HandleMyListUpdate";
    /**
     * Shared monitor that serializes requests; null means no request holds it. releaseLock sets it
     * back to null, and that change is what tells waiters they may go on.
     */
    static Object safety = null;
    private MyListItem myListItem = null;
    /**
     * While true, new tasks are handed back to ExternalNwTaskQScheduler instead of running;
     * releaseLock clears it.
     */
    private static boolean isRequestInProgress = false;

    /**
     * Runs a full database sync at once with no task, so it skips the monitor handshake and does
     * not call releaseLock.
     */
    public HandleMyListUpdate() {
        processRequest(null);
    }

    /**
     * Runs one queued update task. It returns without doing anything if the task carries no
     * NWTaskObj, re-queues the task while a request is in progress, and otherwise takes the
     * monitor or waits for it before sending.
     */
    public HandleMyListUpdate(ExternalNwTask externalNwTask)
    {
        NWTaskObj nwTaskObj = (NWTaskObj) externalNwTask.getObj();
        if(nwTaskObj == null)
        {
            return;
        }
        try
        {
            if(isRequestInProgress)
            {
                ExternalNwTaskQScheduler.getInstance().addTask(externalNwTask);
                return;
            } else
            if(safety == null)
            {
                // No monitor exists, so this caller takes it without waiting.
                safety = new Object();
            } else
            {
                try
                {
                    // Copying the field first lets the loop see when releaseLock replaces or
                    // clears safety; the wait ends once the field no longer points at the monitor
                    // this caller locked.
                    Object monitor = safety;
                    synchronized(monitor)
                    {
                        while(safety == monitor)
                            monitor.wait();
                    }
                }
                catch (NullPointerException e)
                {
                    // If safety was cleared between the null check and the copy, synchronizing on
                    // null throws, and the caller then creates a new monitor for itself.
                    safety = new Object();
                }
            }
        }catch(InterruptedException e)
        {
            // An interrupted wait is only logged, and the request still runs below.
            if(LogAdapter.DEVELOPING)
                LogAdapter.verbose(TAG, " getInstance InterruptedException :"+ e.toString());
        }

        processRequest(nwTaskObj);
        // processRequest catches its own exceptions, so the monitor is released and waiters are
        // woken after a failed send too.
        releaseLock();
    }

    public void processRequest(NWTaskObj nwTaskObj)
    {
        Cursor myListItems = null;
        try
        {
            // Reset on each call so an item from an earlier call on this instance is not sent
            // again.
            myListItem = null;
            try
            {
                // Only a task whose payload is a MyListItem selects the single-item path; any
                // other payload falls through to the full database sync.
                if(nwTaskObj != null && nwTaskObj.getObject() != null && (nwTaskObj.getObject() instanceof MyListItem)){
                    myListItem = (MyListItem)nwTaskObj.getObject();
                }
            }catch(Exception e)
            {
                e.printStackTrace();
            }
            StoreInfoPreferences storeInfoPrefs = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext());
            String serviceURL     = AllURLs.getMyListUpdateURL();
            // The first "%@" placeholder in the URL takes the external store ID.
            serviceURL = serviceURL.replaceFirst("%@", storeInfoPrefs.getExternalStoreID());
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            // The session token is sent as a Cookie header pair.
            nameValuePairs.add(new BasicNameValuePair("Cookie", "swyConsumerDirectoryPro="
                        + GlobalSettings.getSingleton().getToken()));


            if(myListItem != null)
            {
                JSONArray jsonArray = new JSONArray();
                if(myListItem != null) {
                    String id = myListItem.getShoppingListItemID();
                    // An item without a shopping-list ID is left out, and the post then carries an
                    // empty items array.
                    if(!TextUtils.isEmpty(id))
                        jsonArray.put(Utils.getUpdateJSONFromMyListItem(myListItem, storeInfoPrefs.getExternalStoreID()));
                }
                // post request
                createAndSendJsonBody(jsonArray, serviceURL, (List)nameValuePairs);

            } else
            if(myListItem == null)
            {
                // Get all items which has status of 0 in Item status and IS_DELETED = 0
                String externalStoreId = storeInfoPrefs.getExternalStoreID();
                ShoppingListDbManager shoppingListDbManager = new ShoppingListDbManager();
                StringBuilder itemStatusNotAddedStringBuilder = new StringBuilder();
                itemStatusNotAddedStringBuilder.append("ITEM_STATUS");
                itemStatusNotAddedStringBuilder.append("=");
                itemStatusNotAddedStringBuilder.append(0);
                itemStatusNotAddedStringBuilder.append(" AND ");
                itemStatusNotAddedStringBuilder.append("IS_DELETED");
                itemStatusNotAddedStringBuilder.append("=");
                itemStatusNotAddedStringBuilder.append(0);
                // Selects the rows with ITEM_STATUS=0 AND IS_DELETED=0, which are the ones the
                // server has not yet accepted.
                myListItems = shoppingListDbManager.getShoppingListCursorFromDb(itemStatusNotAddedStringBuilder.toString());
                if(myListItems != null)
                {
                    JSONArray jsonArray;

                    try
                    {
                        if(myListItems.moveToFirst())
                        {
                            myListItem = new MyListItem();
                            jsonArray= new JSONArray();
                            do {
                                myListItem = Utils.getShoppingListItemFromCursor(myListItems, myListItem);

                                if (myListItem != null) {
                                    String id = myListItem.getShoppingListItemID();
                                    if(!TextUtils.isEmpty(id))
                                        jsonArray.put(Utils.getUpdateJSONFromMyListItem(myListItem, externalStoreId));
                                }
                                // Batches hold 50 items: once the fiftieth item is added, the
                                // batch is posted and a new one started. With 120 rows that have
                                // IDs, this posts 50, then 50, then the remaining 20 after the
                                // loop.
                                if(jsonArray.length() > 49) {
                                    // post request
                                    createAndSendJsonBody(jsonArray, serviceURL, (List)nameValuePairs);
                                    jsonArray= new JSONArray();
                                }
                            }while(myListItems.moveToNext());
                            // The cursor is closed and nulled here so the finally block does not
                            // close it a second time.
                            myListItems.close();
                            myListItems = null;
                            // Sends the partial last batch. It is skipped when the item count was
                            // an exact multiple of 50 or no row had an ID.
                            if(jsonArray.length() > 0) {
                                // post request
                                createAndSendJsonBody(jsonArray, serviceURL, (List)nameValuePairs);
                            }
                        }
                    }
                    catch(JSONException e)
                    {
                        e.printStackTrace();
                    }

                }
            }
        }catch(Exception e)
        {
            if(LogAdapter.DEVELOPING)
                e.printStackTrace();
        }finally
        {
		    // Closes the cursor when an exception ended the loop early.
		    if(myListItems != null)
            {
                myListItems.close();
            }
        }
    }
    /**
     * Wraps the array as {"items": [...]} before posting.
     */
    private void createAndSendJsonBody(JSONArray jsonArray, String serviceURL,
                                       List<NameValuePair> nameValuePairs) throws Exception
    {
        JSONObject requestBody = new JSONObject();
        requestBody.put("items", (Object) jsonArray);

        // post request
        processJsonRequest(serviceURL, requestBody.toString(), nameValuePairs);
    }

    private void processJsonRequest(String serviceURL, String jsonStringBody,
                                    List<NameValuePair> nameValuePairs) throws Exception
    {
        NetworkConnectionHttps networkConnectionHttps   = new NetworkConnectionHttps();
        // Posts the body with the header pairs and the token; a null connection means no response
        // came back.
        HttpURLConnection Conn = networkConnectionHttps.Execute(4, serviceURL, nameValuePairs, jsonStringBody, GlobalSettings.getSingleton().getToken());

        if(Conn == null)
        {
            if(LogAdapter.DEVELOPING)
                LogAdapter.error(TAG,"HttpResponse is null");
            OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.MYLIST_UPDATE_ERROR,"", "");
            return;
        }
        String responseString = networkConnectionHttps.processEntity(Conn);

        if(LogAdapter.DEVELOPING)
            LogAdapter.debug(TAG, "Response===>>" + responseString);

        // An empty body is reported to analytics the same way as a missing connection, and no row
        // is marked synced.
        if(TextUtils.isEmpty(responseString)) {
            OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.MYLIST_UPDATE_ERROR,"", "");
            return;
        }

        parseJsonResponse(responseString);

    }

    private void parseJsonResponse(String jsonStringResponse) throws Exception
    {
        // Malformed JSON throws here and is caught in processRequest, so no rows change.
        JSONObject jsonResponse = new JSONObject(jsonStringResponse);

        JSONArray myListPOSTResponse = jsonResponse.optJSONArray("items");
        if(myListPOSTResponse != null) {
            String itemId = null;
            JSONObject jsonObject = null;
            int jsonLength = myListPOSTResponse.length();
            for(int i=0; i < jsonLength; i++ )
            {
                jsonObject = myListPOSTResponse.getJSONObject(i);
                // Only entries whose code is exactly "success" count. Other entries leave their
                // row at ITEM_STATUS 0, so the next full sync sends them again.
                if(jsonObject != null && jsonObject.optString("code").equals("success") )
                {
                    itemId = jsonObject.optString("id");
                    // Entries without a usable ID are skipped.
                    if((Utils.checkForNull(itemId)))
                        continue;

                    DBQueries dbQueries = new DBQueries();
                    ContentValues contentValues = new ContentValues();
                    // ITEM_STATUS 1 marks the row as synced, which keeps it out of the next
                    // full-sync query.
                    contentValues.put("ITEM_STATUS", 1);

                    dbQueries.updateMyListItem(contentValues, itemId);

                    if(LogAdapter.DEVELOPING)
                        LogAdapter.debug(TAG, itemId);
                }
            }
        }

    }

    /**
     * Clears the in-progress flag and wakes every waiter. It also drops the monitor so the next
     * caller creates a fresh one.
     */
    private void releaseLock()
    {
        // Cleared before waiters are woken so a woken task is not re-queued.
        isRequestInProgress = false;
        try
        {
            Object monitor = safety;
            if(monitor != null)
                try
                {
                    synchronized(monitor)
                    {
                        // safety is cleared only if no other caller has already replaced it.
                        // notifyAll then wakes every thread waiting on this monitor; each sees the
                        // changed field and leaves its wait loop.
                        if(safety == monitor)
                            safety = null;
                        monitor.notifyAll();
                    }
                }
                catch(Exception e)
                {
                    // Any failure still clears the monitor, so later callers create a new one
                    // instead of waiting.
                    safety = null;
                }
        }catch(Exception e)
        {
            safety = null;
        }
    }

}
