/*
 * Stores a list of pull messages as one comma-joined string under a single key, and splits it back
 * into a list on read. Writing replaces the whole list, and removeMessage deletes the key.
 */
package com.dornerel.client.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.dornerel.client.android.settings.GlobalSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ServerPullMessagingPreferences {

	private final String FILENAME = "SERVER_PULL_MESSAGING_PREF";
	private final String PULL_MESSAGE = "Pull_Message";

	private SharedPreferences preferences = null;

	public ServerPullMessagingPreferences(Context context) {
		if (context == null) {
			context = GlobalSettings.getSingleton().getAppContext();
		}
		preferences = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
	}

	public void setMessage(List<String> message) {
		Editor editor = preferences.edit();
		// Joins with ",", so ["a","b"] is stored as "a,b". Any element that itself holds a comma
		// comes back as two elements.
		editor.putString(PULL_MESSAGE, TextUtils.join(",", message));
		editor.commit();
	}

	public List<String> getMessage() {
		String messages = preferences.getString(PULL_MESSAGE, "");
		// For the "" default, TextUtils.split returns an empty array, so an unset key yields an
		// empty list. Wrapping in ArrayList gives the caller a list it can add to or remove from.
		List<String> messageList = new ArrayList<>(Arrays.asList(TextUtils.split(messages, ",")));
	    return messageList;
	}

	public void removeMessage() {
		Editor editor = preferences.edit();
		editor.remove(PULL_MESSAGE);
		editor.commit();
	}
}
