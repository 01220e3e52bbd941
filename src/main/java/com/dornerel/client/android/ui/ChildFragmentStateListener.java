/*
 * Declares one callback, refreshParentUI, for implementers to refresh UI.
 */
package com.dornerel.client.android.ui;

public interface ChildFragmentStateListener {
	    void refreshParentUI();
	}
