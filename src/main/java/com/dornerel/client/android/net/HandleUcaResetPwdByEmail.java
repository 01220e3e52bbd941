/*
 * Asks the server to send a password-reset email for the address carried in the task, and reports
 * the result to the calling fragment. The constructor builds a one-field JSON body and adds a
 * cust_id header holding the same address. It posts the request through the base class and feeds
 * the reply to parseJsonResponse. That parser copies the server's error code and message into the
 * static errorCode and errorString of ExternalNwTaskHandler, records fieldName, and sends a status
 * to the fragment on the handler's thread. A status other than 1 is also logged to AppDynamics.
 */
package com.dornerel.client.android.net;

import android.os.Handler;
import android.text.TextUtils;

import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.model.UserProfile;
import com.dornerel.client.android.ui.BaseFragment;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;

import java.util.List;

import static com.dornerel.client.android.net.ExternalNwTaskHandler.*;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HandleUcaResetPwdByEmail extends UcaHandlerBase {
    private static final String CUSTOMER_ID = "cust_id";
    private static final String TAG = "HandleResetPwdByEmail";
    private BaseFragment fragment;
    private Handler handler = null;
    private NWTaskObj task;
    /**
     * Set from the errors entries as they are parsed and handed to the fragment with every result.
     * It stays null when the reply has no errors array.
     */
    private String fieldName;
    String userEmail = null;
    UserProfile user;

    String userQuestion = null;
    String answer = null;

    public HandleUcaResetPwdByEmail(ExternalNwTask task) {

        // The task must not be null and its object must be a UserProfile, since both are used at
        // once.
        this.task = (NWTaskObj) task.getObj();
        user = (UserProfile) this.task.getObject();

        fragment = this.task.getFragment();
        handler = this.task.getHandler();
        // The task's id carries the email address. When it is empty, the constructor returns with
        // no request and no callback.
        userEmail = this.task.getId();
        if (TextUtils.isEmpty(userEmail))
            return;
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("emailId", userEmail);
        } catch (JSONException e) {
            // If put throws, only the trace is printed, and the body is still sent as built so
            // far.
            e.printStackTrace();
        }
        String jsonString = jsonObj.toString();

        // Request type 3 is used for both the headers and the post. The same address goes in the
        // cust_id header and in the body.
        List<NameValuePair> headers = getHeaders(3);
        headers.add(new BasicNameValuePair(CUSTOMER_ID, userEmail));
        headers.add(new BasicNameValuePair("Content-Type", "application/vnd.safeway.v1+json"));
        String myResponse = postNWDataHTTPs(3, AllURLs.resetUcaPwdByEmail(), headers, jsonString, false, OmnitureTag.RESET_PASSWORD_BY_EMAIL_ERROR);

        if (LogAdapter.DEVELOPING)
            LogAdapter.verbose(TAG, "myResponse:" + myResponse);
        try {
            // A body that is not valid JSON lands in the catch. It posts
            // -2 and is tracked under the same Omniture tag.
            parseJsonResponse(myResponse);
        } catch (JSONException e) {
            sendResult(handler, -2, errorCode, errorString);
            parseErrorResponse_ForOmniture(OmnitureTag.RESET_PASSWORD_BY_EMAIL_ERROR, "", myResponse);
        }
    }

    private void sendResult(Handler handler, final int status, final String errorCode,
                            final String errDesc) {

        // A status other than 1 is logged before the post, so -2 with code C and message M gives
        // the text " Reset Password By Email Failed C M".
        if (status != 1) {

            String stringBuffer = " Reset Password By Email Failed " + errorCode + " " + errDesc;
            AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, stringBuffer, true);
        }
        // Nothing is posted when the handler or fragment is missing.
        if (handler != null && fragment != null) {
            handler.post(new Runnable() {
                public void run() {
                    fragment.onNetworkResult(status, errorCode, errDesc, fieldName);
                }
            });
        }
    }

    private void parseUcaJsonResponse(String jsonResponse) throws JSONException {

        if (jsonResponse != null) {
            if (jsonResponse.equalsIgnoreCase("Not Acceptable")) {


                sendResult(handler, -2, "RSS01026E", errorString);
            }
        } else {
            if (jsonResponse == null) {

                sendResult(handler, 1, errorCode, errorString);
            } else {
                sendResult(handler, -2, errorCode, "Parse failed");
                OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.RESET_PASSWORD_BY_EMAIL_ERROR, errorCode, "Parse failed");
            }
        }
    }

    private String getChangeEmailJsonString(String userid, String password)
            throws JSONException {
        if (TextUtils.isEmpty(userid) || TextUtils.isEmpty(password))
            return null;
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("userId", userid);
        jsonObj.put("password", password);
        return jsonObj.toString();
    }

    private void parseJsonResponse(String jsonResponse) throws JSONException {

        if (jsonResponse != null) {
            JSONObject jsonBase = new JSONObject(jsonResponse);
            if (jsonBase.optString("error_code")!= null
                    || (jsonBase.optJSONArray("errors") != null && (jsonBase.optJSONArray("errors")).length() > 0)) {
                JSONArray erroArray = null;

                // The error text is looked for in errors first, then in subErrors, then in the
                // top-level fields, so a non-null errors array hides any subErrors.
                erroArray = jsonBase.optJSONArray("errors");

                // subErrors is optional; when it is absent the branches below handle the response.
                JSONArray subErroArray = jsonBase.optJSONArray("subErrors");

                if (erroArray != null) {

                    int len = erroArray.length();
                    for (int i = 0; i < len; ++i) {
                        JSONObject jsonObj = erroArray.getJSONObject(i);
                        // Each entry takes its code from the top-level error_code, and only
                        // message and fieldName come from the entry. Each entry checked is tracked
                        // in Omniture, and the loop stops at the first non-empty message. With
                        // messages "" and "Bad email", both entries are tracked and "Bad email" is
                        // posted.
                        errorCode = jsonBase.optString("error_code");
                        errorString = jsonObj.optString("message");
                        OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.RESET_PASSWORD_BY_EMAIL_ERROR, errorCode, errorString);
                        // fieldName is overwritten on each entry visited, so it ends up from the
                        // entry that stopped the loop, or from the last entry.
                        fieldName = jsonObj.optString("fieldName");
                        if (!TextUtils.isEmpty(errorString))
                            break;
                    }
                } else if (subErroArray != null) {

                    int len = subErroArray.length();
                    for (int i = 0; i < len; ++i) {
                        // Unlike the errors loop, entries here are not tracked in Omniture and
                        // fieldName is left unchanged.
                        JSONObject jsonObj = subErroArray.getJSONObject(i);
                        errorCode = jsonBase.optString("error_code");
                        errorString = jsonObj.optString("message");
                        if (!TextUtils.isEmpty(errorString))
                            break;
                    }
                } else {
                    // With neither array, both values come from the top level, and optString gives
                    // an empty string for a missing key.
                    errorCode = jsonBase.optString("error_code");
                    errorString = jsonBase.optString("message");
                }
                // This branch posts -2 even when every message found was empty.
                sendResult(handler, -2, errorCode, errorString);
            }
        } else {
            if (jsonResponse == null) {

                // A null reply posts status 1 with whatever errorCode and errorString currently
                // hold.
                sendResult(handler, 1, errorCode, errorString);
            } else {
                sendResult(handler, -2, errorCode, "Parse failed");
                OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.RESET_PASSWORD_BY_EMAIL_ERROR, errorCode, "Parse failed");
            }
        }
    }
}
