/*
 * Keeps a shutdown message text and its type string in a private SharedPreferences file. Each
 * setter commits synchronously. Both getters return "" when the value is unset, so callers can
 * test for emptiness instead of null. cleanShutdownPref removes both values together.
 */
package com.dornerel.client.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.dornerel.client.android.settings.GlobalSettings;

public class ShutdownMessagingPreferences {

    private final String FILENAME = "SHUTDOWN_MESSAGING_PREF";
    private final String SHUTDOWN_MESSAGE = "Shutdown_Message";
    private final String SHUTDOWN_MESSAGE_TYPE = "Shutdown_Message_Type";

    private SharedPreferences preferences = null;

    public ShutdownMessagingPreferences(Context context) {
        if (context == null) {
            context = GlobalSettings.getSingleton()
                    .getAppContext();
        }
        preferences = context.getSharedPreferences(FILENAME,
                Context.MODE_PRIVATE);
    }

    public void setMessage(String message) {
        Editor editor = preferences.edit();
        editor.putString(SHUTDOWN_MESSAGE, message);
        editor.commit();
    }

    public String getMessage() {
        // Returns "" when nothing is stored, so an empty result means no message has been saved
        // since the last clean.
        return preferences.getString(SHUTDOWN_MESSAGE, "");
    }

    public void setMessageType(String type) {
        Editor editor = preferences.edit();
        editor.putString(SHUTDOWN_MESSAGE_TYPE, type);
        editor.commit();
    }

    public String getMessageType() {
        return preferences.getString(SHUTDOWN_MESSAGE_TYPE, "");
    }

    /**
     * Clears the whole file, removing the message and its type in one commit.
     */
    public void cleanShutdownPref() {
        Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }
}
