/*
 * Receives Firebase data messages, adds a push ID taken from the payload, and lets Localytics
 * decide whether each message belongs to it. For a message Localytics accepts, the data is copied
 * into a Bundle. A payment_success or payment_failed category goes to the ZTP navigation helper,
 * but only when the QR code screen is showing; any other category is shown as a Localytics push
 * notification. Nothing further happens here for messages Localytics rejects. The two private
 * helpers build a Bundle from a map and post a plain notification that opens the main activity.
 */
package com.dornerel.client.android.pushmessages;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.localytics.android.Localytics;
import com.dornerel.andztp.util.Utils;
import com.dornerel.client.android.R;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.SafewayMainActivity;
import com.dornerel.client.android.util.LogAdapter;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Service to handle push messages from Firebase.
 */
public class SwyFirebaseMessagingService extends FirebaseMessagingService {
	private static final String TAG = "SwyFirebaseMessagingService";

	@Override
	public void onMessageReceived(RemoteMessage message) {
		Map<String, String> map = message.getData();
        if (map != null) {
			// The payload map is changed in place before Localytics sees it. When there is no "ll"
			// key, or its JSON has no "ca" field, pushId is stored as an empty string.
			map.put("pushId", getRequestPushID(map));
			if(Localytics.handleFirebaseMessage(map)) {
				Bundle b = new Bundle();
                Set<Map.Entry<String, String>> entrySet = map.entrySet();
                String category = null;
                for (Map.Entry<String, String> entry : entrySet) {
                    b.putString(entry.getKey(),entry.getValue());
					if(LogAdapter.DEVELOPING) {
						LogAdapter.verbose(TAG, "KEY : " + entry.getKey() + " VALUE : " + entry.getValue());
					}
				}
				// The category is read only after every entry has been copied. The comparison
				// ignores case, so "PAYMENT_FAILED" also takes the payment branch, while a null
				// category falls through to displayPushNotification.
				category = b.getString("category");
				if (category != null && (category.equalsIgnoreCase("payment_success") || category.equalsIgnoreCase("payment_failed"))) {
					// Payment results are never shown as notifications. If the app context is null
					// or the QR screen is not visible, nothing happens for them.
					if (GlobalSettings.getSingleton().getAppContext() != null && Utils.isQRCodeScreenVisible(GlobalSettings.getSingleton().getAppContext())) {
						com.dornerel.client.android.util.Utils.navigateToZTP(category, "", false);
					}
				} else {
					Localytics.displayPushNotification(b);
				}
			}
		}
	}

	/**
	 * Parses the value under "ll" as JSON and returns its "ca" string. A missing key gives "". A
	 * value that is not a JSON object, including a null value (which becomes "null"), or one with
	 * no "ca" field, is logged and also gives "".
	 */
	private String getRequestPushID(Map map) {
		String pushId = "";
		if(map != null && map.containsKey("ll")){
			try {
				JSONObject json = new JSONObject(String.valueOf(map.get("ll")));
				pushId = json.getString("ca");
			} catch (JSONException e) {
				LogAdapter.debug(TAG, "JSONException while trying to set push ID"+e.getMessage());			}
		}
		return pushId;
	}

	private Bundle convertMap(Map<String, String> map) {
        Set<Map.Entry<String, String>> entrySet;
        // The Bundle is sized to the map, and a null map yields an empty Bundle.
        Bundle b = new Bundle((map != null) ? map.size() : 0);
		if(map != null) {
            entrySet = map.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
			    b.putString(entry.getKey(),entry.getValue());
			}
		}
		return b;
	}
	
	private void showNotification(String body) {
		// A null or empty body posts nothing.
		if (!TextUtils.isEmpty(body)) {
			Intent intent = new Intent(this, SafewayMainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// With request code 0 and FLAG_ONE_SHOT, the pending intent can be sent once.
			// CLEAR_TOP closes any activities above an existing main activity in the task.
			PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
					PendingIntent.FLAG_ONE_SHOT);

			NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
					.setSmallIcon(R.drawable.ic_launcher)
					.setContentTitle("FCM Message")
					.setContentText(body)
					.setAutoCancel(true)
					.setDefaults(Notification.DEFAULT_SOUND| Notification.DEFAULT_VIBRATE)
					.setContentIntent(pendingIntent);

			NotificationManager notificationManager =
					(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			// Because the ID is fixed at 0, each post replaces the previous notification rather
			// than adding another.
			notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
		}
	}
}
