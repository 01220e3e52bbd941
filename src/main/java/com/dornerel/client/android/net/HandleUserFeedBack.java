/*
 * Sends feedback JSON that the caller already built to the feedback URL, and reports the outcome
 * to a FeedbackFragment through the task's Handler. All of the work happens in the constructor;
 * processRequest does nothing. The constructor fills the fragment and handler fields from
 * BaseNetworkHandler, which sendResult reads. Status 1 means a 200–299 response. Status -2 covers
 * any other status, a null connection, or an IOException.
 */
package com.dornerel.client.android.net;

import android.os.Handler;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.libnet.NetworkConnectionHttps;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.FeedbackFragment;
import com.dornerel.client.android.util.LogAdapter;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import java.net.HttpURLConnection;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class HandleUserFeedBack extends BaseNetworkHandler {
	private final static String TAG = HandleUserFeedBack.class.getName();
	/**
	 * Not assigned anywhere in this class, so the fragment receives whatever it holds, null by
	 * default.
	 */
	private Map<String, String> subsValues;


	public HandleUserFeedBack(ExternalNwTask task) {

		// With a null task, the fields stay unset and no result is posted.
		if (task == null) {
			return;
		}


		NWTaskObj nWTaskObj = (NWTaskObj) task.getObj();
		// These must be set before any sendResult call, because sendResult returns silently when
		// fragment or handler is null.
		this.fragment = nWTaskObj.getFragment();
		this.handler = nWTaskObj.getHandler();
		try {
			final String json = nWTaskObj.getFeedbackJsoninfo();
			LogAdapter.verbose(TAG, "json: " + json);
			NetworkConnectionHttps networkConnectionHttps = new NetworkConnectionHttps();
			// Headers come from UcaHandlerBase.getHeaders(1) plus the app version. The token
			// argument of Execute is null here.
			List<NameValuePair> headers = new UcaHandlerBase().getHeaders(1);
			headers.add(new BasicNameValuePair("x-swy-client-version", GlobalSettings.getSingleton().getAppVersion()));
			HttpURLConnection httpsURLConnection = networkConnectionHttps.Execute(
					4,
					AllURLs.getUserFeedbackURL(),
					headers,
					json,
					null);

			int responseCode;
			if (httpsURLConnection != null) {
				InstrumentationCallbacks.requestAboutToBeSent(httpsURLConnection);
				try {
					responseCode = httpsURLConnection.getResponseCode();
					InstrumentationCallbacks.requestHarvestable(httpsURLConnection);
				} catch (IOException e) {
					InstrumentationCallbacks.networkError(httpsURLConnection, e);
					// Rethrown to the outer catch, which reports -2.
					throw e;
				}
				// A 204 reports 1; a 302 or 500 reports -2.
				if (responseCode >= 200 && responseCode < 300) {
					try {
						sendResult(handler, 1, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
					} catch (IllegalStateException e) {
					}
				} else {
					sendResult(handler, -2, ExternalNwTaskHandler.errorCode,
							ExternalNwTaskHandler.errorString);
				}
			}else{
				sendResult(handler, -2, ExternalNwTaskHandler.errorCode,
						ExternalNwTaskHandler.errorString);
			}
		} catch (IOException e) {
			sendResult(handler, -2, ExternalNwTaskHandler.errorCode,
					ExternalNwTaskHandler.errorString);
		}

	}

	@Override
	protected void processRequest(ExternalNwTask task) {}

	@Override
	protected void sendResult(Handler handler, final int status, final String errorCode, final String errDesc) {
		// The Runnable runs on the handler's thread and casts the inherited fragment to
		// FeedbackFragment.
		if (handler == null || fragment == null) {
			return;
		}

		handler.post(new Runnable() {
			@Override
			public void run() {
				((FeedbackFragment) fragment).onNetworkResultGetUserSubscriptions(status,
						errorCode, errDesc, subsValues);
			}
		});
	}

}
