/*
 * Told by EditTextWithLabel's toggle whether the password is now masked.
 */
package com.dornerel.client.android.customviews;

public interface PasswordStateListener {
	public void onHidden(boolean isHidden);
}
