package com.dornerel.client.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A private preferences file opened by name, for the preference classes that extend it.
 */
public abstract class BasePreferences {

	protected final SharedPreferences preferences;

	protected BasePreferences(Context context, String fileName) {
		preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
	}

	/**
	 * Removes every key in the file; the write is committed before this returns.
	 */
	public void clear() {
		preferences.edit().clear().commit();
	}
}
