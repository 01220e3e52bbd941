/*
 * Pairs a dialog button's title with its click listener; both are set in the constructor, and
 * either can be replaced later through its setter.
 */
package com.dornerel.client.android.util;

import android.content.DialogInterface;

public class DialogButton {

	private String name;
	private DialogInterface.OnClickListener listener;

	public DialogButton(String buttonName, DialogInterface.OnClickListener listener) {
		this.name = buttonName;
		this.listener = listener;
	}

	public void setListener(DialogInterface.OnClickListener listener) {
		this.listener = listener;
	}

	public void setButtonTitle(String buttonName) {
		name = buttonName;
	}

	public String getButtonName() {
		return name;
	}

	public DialogInterface.OnClickListener getListener() {
		return listener;
	}

}
