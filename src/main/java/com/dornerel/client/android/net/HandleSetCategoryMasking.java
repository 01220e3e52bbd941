/*
 * Sends the hidden category IDs from the local category database to the preference endpoint under
 * the "hiddencategory" definition. This happens only for a logged-in user with a session token.
 * The outcome is stored in ErrorPreference as a category-masking error flag: true on any failure,
 * false on success. The request, response handling and flag update all run synchronously in the
 * constructor.
 */
package com.dornerel.client.android.net;

import android.text.TextUtils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.db.CategoryDbManager;
import com.dornerel.client.android.libnet.NetworkConnectionHttps;
import com.dornerel.client.android.preferences.ErrorPreference;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;

import java.io.IOException;

import java.net.HttpURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HandleSetCategoryMasking {

    private static final String TAG = "HandleSetCategoriesMasking";
    private String omniture_data;

    public HandleSetCategoryMasking(ExternalNwTask task) {
        // A null task, JSON building failure or empty token returns before the error flag is
        // written, so the previous flag value stays.
        if(task == null)
            return;

        JSONObject  jsonData=getJsonData();
        if(jsonData==null)
            return;

        String token=GlobalSettings.getSingleton().getToken();
        if(TextUtils.isEmpty(token)){
            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG, "getSetHiddenCategoriesURL token is empty ");
            }

            return;
        }
        HttpURLConnection myResponse = null;
        boolean teError=false;
        NetworkConnectionHttps networkHttps = null;
        if (LogAdapter.DEVELOPING) {
            LogAdapter.verbose(TAG, "@@@-#AllURLs.getSetHiddenCategoriesURL() " + AllURLs.getSetPreferenceURL());
        }
        // A user who is not logged in sends no request. myResponse stays null, so that case is
        // recorded as an error below.
        boolean bUserType=new LoginPreferences(GlobalSettings.getSingleton().getAppContext()).getIsLoggedIn();
        if(bUserType){
            networkHttps = new NetworkConnectionHttps();
            myResponse = networkHttps.Execute(2, AllURLs.getSetPreferenceURL(), null, jsonData.toString(), token);
        }

        if(myResponse!=null)
        {

            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG, "@@@-#AllURLs.getSetHiddenCategoriesURL()myResponse " + myResponse.toString());
            }
            String responseAsString = null;

            try {
                InstrumentationCallbacks.requestAboutToBeSent(myResponse);
                int responseCode;
                // Reading the status code can throw IOException. It is rethrown after the
                // instrumentation callback and then caught by the outer catch, which marks an
                // error.
                try{
                    responseCode = myResponse.getResponseCode();
                    InstrumentationCallbacks.requestHarvestable(myResponse);
                } catch(IOException e){
                    InstrumentationCallbacks.networkError(myResponse,e);
                    throw e;
                }
                if (LogAdapter.DEVELOPING) {
                    LogAdapter.verbose(TAG, " @@@-#got   response:" + responseCode);
                }
                // Codes from 299 up count as failure, so 200 through 298 count as success.
                if (responseCode >= 299 ) {
                    teError = true;

                    OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.SET_CATEGORY_MASKING_ERROR,responseCode+"","");
                } else {

                    // On success the body is read only for logging; nothing in it affects the
                    // flag.
                    responseAsString = networkHttps.processEntity(myResponse);
                    if (LogAdapter.DEVELOPING) {
                        LogAdapter.verbose(TAG, " @@@-#got   response:" + responseAsString);
                    }

                }

            } catch (Exception e) {
                // Any exception, including a rethrown IOException, marks the call as failed.
                teError = true;
            } finally {
                // The connection is closed on every path once it exists, whether the call
                // succeeded or failed.
                myResponse.disconnect();
            }
        }
        else {
            teError=true;
            OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.SET_CATEGORY_MASKING_ERROR,"","");
        }
        // Each completed run overwrites the flag, so it reflects only the most recent attempt.
        ErrorPreference preference = new
                ErrorPreference(GlobalSettings.getSingleton().getAppContext());
        if (teError) {
            preference.setCategoryMaskingError(true);
        } else {
            preference.setCategoryMaskingError(false);
        }
    }

    /**
     * Builds {"definitionId":"hiddencategory","values":[ids]}. If the database returns null,
     * "values" is left out and the request is still sent with only the definition ID. Null is
     * returned only when a put throws a JSONException.
     */
    private JSONObject getJsonData(){
        JSONObject jsonobj=new JSONObject();
        try {
            jsonobj.put("definitionId","hiddencategory");
            CategoryDbManager mMaskingCategoryDB=new CategoryDbManager();
            JSONArray hiddenCategoriesIdArray=mMaskingCategoryDB.getHiddenCategoryIDs();
            if(hiddenCategoriesIdArray!=null){
                omniture_data=hiddenCategoriesIdArray.toString();
                jsonobj.put("values",hiddenCategoriesIdArray);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return jsonobj;
    }

}
