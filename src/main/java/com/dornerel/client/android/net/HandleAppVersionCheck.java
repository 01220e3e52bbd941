/*
 * Asks the server for the latest published version of this app and, when that version is higher
 * than the installed versionName, calls doAppUpgrade on the main activity. The whole check runs
 * inside the constructor as one blocking network call. Any failure, including a version part that
 * is not a number, is caught and printed.
 */
package com.dornerel.client.android.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.SafewayMainActivity;
import com.dornerel.client.android.util.LogAdapter;

import org.json.JSONObject;

public class HandleAppVersionCheck {

	public HandleAppVersionCheck(ExternalNwTask extask) {

		
		//To check App version
		Context context = GlobalSettings.GetSingltone().getAppContext();
		
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);

			String appVersion = pi.versionName;
			String appId = pi.packageName;

			
			// Queries the market endpoint on the server host with this package name and a fixed
			// en_US locale.
			String url = AllURLs.getServerHost() + "/api/market?app="+appId+"&locale=en_US";
			
			if (LogAdapter.DEVELOPING)
				LogAdapter.verbose("HandleAppVersionCheck", "url: " + url);

			String response = ExternalNwTaskHandler.getNWDataHttps(url, null, false, "HandleAppVersionCheck");

			if (!TextUtils.isEmpty(response)) {

				if (LogAdapter.DEVELOPING)
					LogAdapter
							.verbose("HandleAppVersionCheck", "response: " + response);
				
				JSONObject myJSONObect = new JSONObject(response);

				String latestVersion = myJSONObect.optString("version");
				if (LogAdapter.DEVELOPING)
					LogAdapter
							.debug("HandleAppVersionCheck", "@#@#latestVersion: "
								+ latestVersion + " appVersion: " + appVersion);

				if (!TextUtils.isEmpty(latestVersion)
						&& !TextUtils.isEmpty(appVersion)
						&& !latestVersion.equals(appVersion)) {

					// Dotted parts are compared as integers, but only as many parts as the shorter
					// version has. For server "2.10.1" against app "2.9", it compares 2 with 2,
					// then 10 with 9, and because 10 is larger it triggers the upgrade.
					String[] storeVer = latestVersion.split("\\.");
					String[] appVer = appVersion.split("\\.");
					int len = 0;
					if (storeVer.length > appVer.length) {
						len = appVer.length;
					} else {
						len = storeVer.length;
					}

					for (int i = 0; i < len; i++) {

						int storeVal = Integer.parseInt(storeVer[i]);
						int appVal = Integer.parseInt(appVer[i]);

						// The first part that differs decides the result, and if the app's part is
						// the larger one nothing happens. When all compared parts match, as with
						// "2.1" and "2.1.3", no upgrade is triggered.
						if (storeVal != appVal) {
							
							if (storeVal > appVal) {
								
								//display the app upgrade message here
								SafewayMainActivity mainUiContext = (SafewayMainActivity) GlobalSettings.GetSingltone()
										.getUiContext();

								//To display top message here
								mainUiContext.doAppUpgrade();
							}

							return;
						}
					}

				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
