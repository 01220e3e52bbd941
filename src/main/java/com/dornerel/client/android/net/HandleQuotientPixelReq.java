/*
 * Sends a single tracking pixel request carrying the product type, device ID and, when present,
 * household ID, without using the response. The constructor either re-queues the task while
 * another request runs or waits once on the shared safety monitor, then calls processRequest,
 * which always ends in releaseLock.
 */
package com.dornerel.client.android.net;

import android.text.TextUtils;

import com.dornerel.client.android.R;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;

public class HandleQuotientPixelReq {
	static public boolean isRequestInProgress = false;
	static public boolean isNWJobInProgress = false;
	static public boolean cancelNwOperation = false;
	static Object safety;
	private final static String TAG = "HandleQuotientPixelReq";

	public HandleQuotientPixelReq(ExternalNwTask task) {
		if (task == null) {
			return;
		}

		try {
			if (isRequestInProgress) {
				// A busy caller's task goes back on the queue and this instance does nothing more.
				ExternalNwTaskQScheduler.getInstance().addTask(task);
				return;
			} else {
				if (safety == null) {
					safety = new Object();
				} else {
					try {
						Object lock = safety;
						synchronized (lock) {
							// Waits only if safety is still the object it locked; one notify from
							// releaseLock ends the wait.
							if (lock == safety) {
								lock.wait();
							}
						}
					} catch (NullPointerException npe) {
						safety = new Object();
					}
				}
			}

		} catch (InterruptedException intexcp) {
			if (LogAdapter.DEVELOPING) {
				LogAdapter.verbose(TAG, " getInstance InterruptedException :" + intexcp.toString());
			}
		}
		processRequest();
	}

	/**
	 * Sends the tracking pixel request with the device ID and, if present, the household ID.
	 */
	public void processRequest() {
		isRequestInProgress = true;
		try {
			String key = GlobalSettings.getSingleton().getHHID();
			String apiURLTemplate = AllURLs.getServerHost() + "/bcn?action=id&product=riq&productType=%@&os=Android&idfa=%@";
			// replaceFirst fills the %@ markers left to right: the first becomes the product type
			// from resources, the second the device ID.
			apiURLTemplate = apiURLTemplate.replaceFirst("%@",  GlobalSettings.getSingleton().getAppContext().getResources().getString(R.string.quotient_pixel_product_type));
			apiURLTemplate = apiURLTemplate.replaceFirst("%@", GlobalSettings.getSingleton().getDeviceId());
			if (!TextUtils.isEmpty(key)) {
				apiURLTemplate += "&userID=" + key;
			}
			ExternalNwTaskHandler.getNWDataHttps(apiURLTemplate, null, false, OmnitureTag.QUOTIENT_PIXEL_TRACKING);

		} catch (Exception e) {
		}
		// Any failure above is swallowed, so the lock is released on every path.
		releaseLock();
	}

	private void releaseLock() {
		isRequestInProgress = false;
		if (null != safety) {
			Object lock = safety;
			if (null != lock) {
				try {
					// Nulls safety and wakes waiters inside the monitor, so a woken waiter finds a
					// marker that no longer matches.
					synchronized (lock) {
						safety = null;
						lock.notifyAll();
					}
				} catch (Exception exp) {
				}
				safety = null;
			}
			safety = null;
		}
	}
}
