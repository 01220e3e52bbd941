/*
 * Sends a new password to the reset-by-question endpoint and reports the outcome to the task's
 * fragment. The constructor does all the work: it reads the password and a temporary token from
 * the task, builds a one-field JSON body, posts it with the token sent both as a bearer
 * Authorization header and as a cookie, then parses the reply. An empty password ends the
 * constructor with no callback. Every other outcome goes through sendResult, which posts the
 * status and any server error array to the fragment on the handler's thread.
 */
package com.dornerel.client.android.net;

import android.os.Handler;
import android.text.TextUtils;

import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.ui.BaseFragment;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HandleResetPasswordByQA {

	private static final String TAG = "HandleResetPasswordByQA";
	/**
	 * Filled only when the server answers with ack 1. It stays null on success and on transport
	 * failures, and the fragment receives it with the status.
	 */
	private JSONArray errorArray;
	private Handler handler = null;
	private NWTaskObj task;
    private BaseFragment fragment;
	String userpwd = null;
	String tempToken = null;


	public HandleResetPasswordByQA(ExternalNwTask dataSource) {
		task = (NWTaskObj) dataSource.getObj();
		fragment = task.getFragment();
		handler = task.getHandler();

		// The task's id field carries the new password here. When it is empty the constructor
		// returns without calling sendResult, so the fragment gets no callback at all.
		userpwd = task.getId();
		if (TextUtils.isEmpty(userpwd)) {
			return;
		}
		tempToken = task.getToken();

        if (TextUtils.isEmpty(userpwd)) {
            AnalyticsModuleHelper.appDynamicsLogVerbose( TAG, ": User password is empty", true );
            return;
        }

		// generateJsonObject returns null only if the put fails. Then myResponse stays null, and
		// the empty-response branch below reports -2.
		JSONObject jsonObject = generateJsonObject();
		String myResponse = null;

		if (jsonObject != null) {
			List<NameValuePair> httpHeaders = new ArrayList<NameValuePair>();
			// The same temporary token authenticates the request twice: once as a Bearer
			// credential and once as the value of the cookie below.
			String tempTokenHeader = "Bearer " + tempToken;
			NameValuePair newPair = new BasicNameValuePair("Authorization", tempTokenHeader);
			httpHeaders.add(newPair);

			String swyConsumerHeader = "swyConsumerDirectoryPro=" + tempToken;
			NameValuePair newCookiePair = new BasicNameValuePair("Cookie", swyConsumerHeader);
			httpHeaders.add(newCookiePair);

			myResponse = ExternalNwTaskHandler.postNWDataHTTPs(4, AllURLs.resetPwdByQa(), httpHeaders, jsonObject.toString(),false, OmnitureTag.RESET_PASSWORD_BY_QA_ERROR);
		}


		// A null or empty reply counts as a failure and skips parsing.
		if (TextUtils.isEmpty(myResponse)) {
			// We received an erroneous response, abort processing and notify user.
			sendResult(handler, -2, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
			return;
		}

		if (LogAdapter.DEVELOPING) {
			LogAdapter.verbose(TAG, "myResponse:" + myResponse);
		}
		try {
			parseJsonResponse(myResponse);
		} catch (JSONException e) {
            // Reached on malformed JSON or when "ack" is missing or not an integer. The raw reply
            // is also recorded under the reset-by-question error tag.
            sendResult( handler, -2, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString );
            ExternalNwTaskHandler.parseErrorResponse_ForOmniture(OmnitureTag.RESET_PASSWORD_BY_QA_ERROR, "", myResponse);
		}

	}

	/**
	 * Any status other than 1 is logged as a failure. The fragment callback is dispatched only
	 * when both the handler and the fragment exist, and it runs later on the handler's thread,
	 * reading errorArray as it stands then.
	 */
	private void sendResult(final Handler handler, final int status, final String error_code, final String errorString) {
		if (status != 1) {
			AnalyticsModuleHelper.appDynamicsLogVerbose( TAG, " Reset Password by QA Failed " + error_code + " " + errorString, true );
		}

		if (null != handler && (null != fragment)) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					fragment.onNetworkResultChangePwdQA(status, errorArray);
				}
			});
		}
	}

	/**
	 * Maps the ack value to a status. Ack 0 becomes status 1. Ack 1 becomes -2 with the server's
	 * errors captured. Any other value becomes -2 with "Parse failed". For example,
	 * {"ack":1,"errors":[...]} stores the array and then reports -2.
	 */
	private void parseJsonResponse(String myResponse) throws JSONException {

		JSONObject resultTokens = new JSONObject(myResponse);
		int ack = resultTokens.getInt("ack");
		if (ack == 1) {
			// Must be assigned before sendResult, since the posted runnable hands this field to
			// the fragment.
			errorArray = resultTokens.optJSONArray("errors");
            ExternalNwTaskHandler.parseErrorResponse_ForOmniture(OmnitureTag.RESET_PASSWORD_BY_QA_ERROR, "", myResponse);
			sendResult(handler, -2, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
		} else if (ack == 0) {
			sendResult(handler, 1, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
		} else {
			sendResult(handler, -2, ExternalNwTaskHandler.errorCode, "Parse failed" );
			OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.RESET_PASSWORD_BY_QA_ERROR, ExternalNwTaskHandler.errorCode, "Parse failed");
		}

	}

	/**
	 * Builds {"userId":..., "password":...} from the two arguments, or returns null when either
	 * one is empty.
	 */
	private String getChangeEmailJsonString(String newEmail, String password) throws JSONException {
		if (TextUtils.isEmpty(newEmail) || TextUtils.isEmpty(password))
			return null;

		/* serialize the JSONObject */
		JSONObject json = new JSONObject();
		json.put("userId", newEmail);
		json.put("password", password);
		return json.toString();
	}

	/**
	 * Produces {"newPassword": userpwd}. A null return signals that the put failed.
	 */
	private JSONObject generateJsonObject() {

		JSONObject json = new JSONObject();
		try {
			json.put("newPassword", userpwd);
		} catch (JSONException e) {
			json = null;
		}
		return json;

	}

}
