/*
 * Fetches the remote feature configuration and turns on numbered GlobalSettings slots: rx→1, ph→2,
 * fl→3, rw→4, em→5, sa→6. Flags that are false or absent leave their slots as they were, so this
 * code never switches a feature off.
 */
package com.dornerel.client.android.net;

import android.text.TextUtils;

import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;

import org.json.JSONObject;

public class HandleConfigurationService
{
	private static final String TAG = "HandleConfigurationService";

	public HandleConfigurationService(ExternalNwTask task)
	{
		String myResponse = ExternalNwTaskHandler.getNWDataHttps(AllURLs.getConfigSericeURL(), null, false, TAG);
		if (!TextUtils.isEmpty(myResponse))
		{
			if (LogAdapter.DEVELOPING)
				LogAdapter.verbose(TAG, myResponse);

			JSONObject config;
			try
			{
				config = new JSONObject(myResponse);

				// getString throws when "ack" is missing; the catch below swallows that, so
				// nothing is set.
				String ack = config.getString("ack");
				if (ack.equals("0"))
				{
					// Without a "features" object, an acknowledged response changes nothing.
					JSONObject jsnObject = config.optJSONObject("features");
					if (jsnObject != null)
					{
						if (jsnObject.optBoolean("rx"))
						{
							GlobalSettings.setConfiginfo(1, true);
						}
						if (jsnObject.optBoolean("ph"))
						{
							GlobalSettings.setConfiginfo(2, true);

						}
						if (jsnObject.optBoolean("fl"))
						{
							GlobalSettings.setConfiginfo(3, true);

						}
						if (jsnObject.optBoolean("rw"))
						{
							GlobalSettings.setConfiginfo(4, true);

						}
						if (jsnObject.optBoolean("em"))
						{
							GlobalSettings.setConfiginfo(5, true);

						}
						if (jsnObject.optBoolean("sa"))
						{
							GlobalSettings.setConfiginfo(6, true);

						}

					}
				}
			}
			catch (Exception ex)
			{
				if (LogAdapter.DEVELOPING)
					LogAdapter.verbose(TAG, "Exception : " + ex.toString());
			}

		}
	}
}
