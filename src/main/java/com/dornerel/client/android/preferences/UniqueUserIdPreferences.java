/*
 * Stores one unique user id string in the private "LOG_USER_ID_PREF" preferences file. The
 * constructor uses the GlobalSettings application context when passed null, and getUniqueId
 * returns null until setUniqueId has run.
 */
package com.dornerel.client.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.dornerel.client.android.settings.GlobalSettings;

public class UniqueUserIdPreferences {

    private final String UNIQUE_USER_ID = "UNIQUEUSERID";

    public final String FILENAME = "LOG_USER_ID_PREF";

    private final SharedPreferences preferences;

    public UniqueUserIdPreferences( Context context ) {
        if ( context == null ) {
            context = GlobalSettings.getSingleton().getAppContext();
        }

        preferences = context.getSharedPreferences( FILENAME, Context.MODE_PRIVATE );
    }

    /**
     * Stores the given unique user id in preferences
     */
    public void setUniqueId( String uuid ) {
        SharedPreferences.Editor editor = preferences.edit();
        // The literal key matches the UNIQUE_USER_ID value; setter and getter must keep using the
        // same key or stored ids stop being found.
        editor.putString( "UNIQUEUSERID", uuid );
        editor.commit();
    }

    public String getUniqueId() {
        return preferences.getString( "UNIQUEUSERID", null );
    }
}
