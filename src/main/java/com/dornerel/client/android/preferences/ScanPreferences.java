/*
 * Saves the scan auto-add choice as its code string in the "SCAN_PREF" file, through the
 * preferences object inherited from BasePreferences.
 */
package com.dornerel.client.android.preferences;

import android.content.Context;
import android.content.SharedPreferences.Editor;

import com.dornerel.client.android.settings.AutoAdd;

public class ScanPreferences extends BasePreferences {

	private static final String FILENAME = "SCAN_PREF";
	private static final String SCAN_AUTOADD = "scan_autoadd";

	public ScanPreferences(Context context) {
		super(context, FILENAME);
	}

	public void setAutoAddSetting(AutoAdd autoAdd) {
		Editor editor = preferences.edit();

		// A null choice writes nothing and keeps any earlier stored code, though the empty edit is
		// still committed.
		if (autoAdd != null)
			editor.putString(SCAN_AUTOADD, autoAdd.getCode());

		editor.commit();
	}

	public AutoAdd getAutoAddSetting() {
		// When nothing has been saved, the ASK_AGAIN code is used as the default before it is
		// looked up.
		return AutoAdd.lookupByCode(preferences.getString(SCAN_AUTOADD, AutoAdd.ASK_AGAIN.getCode()));
	}
}
