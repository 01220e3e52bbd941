/*
 * Sends the address in GlobalSettings.emailToSend to the send-email endpoint, scoped to the
 * selected receipt when there is one, and reports the outcome to the calling SendEmailFragment.
 * The constructor does all the work synchronously. It builds the URL, builds and consumes the JSON
 * body, runs the request with the session token, and maps the reply to status 1 for success or -2
 * for failure. sendResult then posts that status to the task's handler.
 */
package com.dornerel.client.android.net;

import android.os.Handler;
import android.text.TextUtils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.libnet.NetworkConnectionHttps;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.SendEmailFragment;
import com.dornerel.client.android.util.LogAdapter;

import java.io.IOException;

import java.net.HttpURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HandleSendEmail extends BaseNetworkHandler {

	private static final String TAG = HandleSendEmail.class.getName();


	HandleSendEmail(ExternalNwTask task) {
		// A null task returns at once and posts no result, so the fragment never gets a callback.
		if ( task == null )
			return;
		 
		// The task object must be an NWTaskObj. Its fragment and handler go into the inherited
		// fields that sendResult reads later.
		final NWTaskObj taskObj = (NWTaskObj) task.getObj();

		fragment = taskObj.getFragment();
		handler = taskObj.getHandler();
		try {
			NetworkConnectionHttps networkHttps = new NetworkConnectionHttps();
			HttpURLConnection myResponse = null;
			String url = populateURLWithRequestParams();

			// getJsonData runs after the URL is built and clears emailToSend, so each stored
			// address is sent only once.
			myResponse = networkHttps.Execute(1,
					url, null, getJsonData(), GlobalSettings.getSingleton().getToken());
			if ( myResponse != null ) {
				String response = networkHttps.processEntity(myResponse);
				LogAdapter.verbose(TAG, "response: " + response);
				// A non-empty body counts as success whatever the status code is.
				if ( !TextUtils.isEmpty(response) ) {
					parseResponse();

					sendResult(handler, 1, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
				}else {
					// an empty body still counts as success when the status code is 200
                    InstrumentationCallbacks.requestAboutToBeSent(myResponse);
                    int responseCode;
                    try{
                        responseCode = myResponse.getResponseCode();
                        InstrumentationCallbacks.requestHarvestable(myResponse);
                    } catch(IOException e){
                        InstrumentationCallbacks.networkError(myResponse,e);
                        // Rethrowing hands a failed status read to the outer catch, which reports
                        // -2.
                        throw e;
                    }
                    if ( 200 == responseCode ) {
						sendResult(handler, 1, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
					}else {
						sendResult(handler, -2, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
					}
				}
			} else {
				sendResult(handler, -2, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
			}
		} catch (JSONException | IOException e) {
			sendResult(handler, -2, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
		}

	}

	/**
	 * Builds {"emails":[{"email":<address>}]}. If emailToSend is null, org.json's put drops the
	 * key, so the array holds one empty object.
	 */
	private String getJsonData() {
		
		JSONObject email = new JSONObject();
		JSONArray arrayEmail = new JSONArray();
		JSONObject jsonObj = new JSONObject();
		try {
			email.put("email", GlobalSettings.emailToSend);
			arrayEmail.put(email);
			jsonObj.put("emails", arrayEmail);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		GlobalSettings.emailToSend = null;
		return jsonObj.toString();
	}
	
	/**
	 * With receipt ID 42, the URL becomes the send-email URL followed by
	 * ?receiptIdentifyId=42&receiptIdentifyType=receiptId. With no receipt selected, the bare URL
	 * is used.
	 */
	private String populateURLWithRequestParams() {
		StringBuilder url = new StringBuilder();
		url.append(AllURLs.getSendEmailURL());
		if (GlobalSettings.selectedReceiptID != null) {
			url.append("?receiptIdentifyId=");
			url.append(GlobalSettings.selectedReceiptID);
			url.append("&receiptIdentifyType=receiptId");
		}
		
		return url.toString();
	}
	
	@Override
	protected void processRequest(ExternalNwTask task) {
	}
	
	private void parseResponse() throws JSONException {
		
	}

    @Override
    protected void sendResult(final Handler handler, final int status, final String error, final String errorStr) {

        // Only the status reaches the fragment; the error strings are ignored. Without a handler
        // or fragment, the result is dropped silently.
        if ( handler == null || fragment == null )
            return;

        // Posting through the handler runs the fragment callback on the handler's thread, not on
        // the thread that ran the request.
        handler.post(new Runnable() {
            @Override
            public void run() {

                ((SendEmailFragment)fragment).onNetworkResultSendEmail(status);
            }
        });
    }
}
