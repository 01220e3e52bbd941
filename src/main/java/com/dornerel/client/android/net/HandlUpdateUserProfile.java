/*
 * Sends an update of the user profile and reports the outcome to a fragment. All work happens in
 * the constructor, on the calling thread. It takes the JSON body, pull flag, handler and fragment
 * from the task's NWTaskObj and sends the body with the session token. It then turns the reply's
 * ack field into 1 for success or -2 for failure. On success with the pull flag set, it refreshes
 * the profile through HandleUserProfile before posting the result through the handler.
 */
package com.dornerel.client.android.net;

import android.os.Handler;

import com.dornerel.client.android.libnet.NetworkConnectionHttps;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.BaseFragment;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import java.net.HttpURLConnection;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class HandlUpdateUserProfile {
    private static final String TAG = "HandlUpdateUserProfile";
    private boolean pullUserProfile = true;
    private Handler handler = null;
    private BaseFragment fragment;
    private String jsonObject;

    public HandlUpdateUserProfile(ExternalNwTask aTask) {
        HttpURLConnection conn = null;
        // Stays -2, the failure code, unless parseJson reads a success. Read and parse errors
        // leave it unchanged.
        int onlineOrder = -2;
        // A null task or payload returns without any callback, so the fragment hears nothing.
        if (aTask == null) return;

        NWTaskObj obj = (NWTaskObj) aTask.getObj();

        if (obj == null) return;

        jsonObject = obj.getRequestJsonBody();

        pullUserProfile = obj.getPullUserProfileFlag();

        handler = obj.getHandler();
        fragment = obj.getFragment();

        NetworkConnectionHttps myConnHttps = new NetworkConnectionHttps();

        String url = AllURLs.getUpdateCardURL();

        List<NameValuePair> qparams = null;
        // The flag is one-shot: it adds the digital-receipt attribute group to this request and is
        // then cleared, so the next update is sent without it.
        if(GlobalSettings.isUpdateCalledForDRUpdateFragment) {
            qparams = new ArrayList<>();
            qparams.add(new BasicNameValuePair("ATTRIBUTE_GROUP", "DIGITAL_RECEIPT_ATTR"));
            GlobalSettings.isUpdateCalledForDRUpdateFragment = false;
        }
        conn = myConnHttps.Execute(4, url, qparams, jsonObject, (GlobalSettings.getSingleton().getToken()));


        if (conn != null) {
            String result;
            try {
                result = myConnHttps.processEntity(conn);

                onlineOrder = parseJson(result);
                if (LogAdapter.DEVELOPING)
                    LogAdapter.verbose(TAG, "got Response" + result);

            } catch (IllegalStateException ise) {
                ise.printStackTrace();
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
            if (onlineOrder == 1 && pullUserProfile) {
                ExternalNwTask task = new ExternalNwTask(1);
                // This task carries the token string as its payload rather than an NWTaskObj.
                task.setObj(GlobalSettings.getSingleton().getToken());
                new HandleUserProfile(task);
                sendResult(handler, onlineOrder,"","");
            }else if (onlineOrder == 1) {
                sendResult(handler, onlineOrder,"","");
            } else {
                sendResult(handler, onlineOrder, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
            }
        } else {
            // With no connection, the error is tracked with an empty code and body, and the
            // fragment gets -2 with ExternalNwTaskHandler's shared error fields.
            OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.UPDATE_USER_PROFILE_ERROR, "", "");
            sendResult(handler, onlineOrder, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
        }
    }

    private int parseJson(String result) {
        JSONObject jObject = null;
        try {
            jObject = new JSONObject(result);
            // Example: {"ack":"0"} returns 1. A missing ack gives an empty string, which is
            // tracked as an error and returns -2. A body that is not JSON returns -2 without
            // tracking.
            String status = jObject.optString("ack");

            if (status.equals("0")) {
                return 1;
            } else {
                ExternalNwTaskHandler.parseErrorResponse_ForOmniture(OmnitureTag.UPDATE_USER_PROFILE_ERROR, "", result);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return -2;
    }

    private void sendResult(Handler handler, final int result, final String errorCode, final String errDesc) {
        // Without both a handler and a fragment, the result is dropped.
        if (handler != null && fragment != null)
            handler.post(new Runnable() {

                public void run() {
                    fragment.onUpdateUserProfile(result, errorCode, errDesc);
                }
            });
    }
}
