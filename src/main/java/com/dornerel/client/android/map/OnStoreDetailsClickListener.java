/*
 * Callback receiving the tapped view and the Store whose details are shown.
 */
package com.dornerel.client.android.map;

import android.view.View;

import com.dornerel.client.android.model.Store;

public interface OnStoreDetailsClickListener {
	void onStoreDetailsClick(View view, Store store);
}
