/*
 * A map item for one store: it carries the Store, picks its pin image and passes a click to a
 * listener along with that store.
 */
package com.dornerel.client.android.map;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.OverlayItem;
import com.dornerel.client.android.R;
import com.dornerel.client.android.model.Store;
import com.dornerel.client.android.settings.GlobalSettings;

public class StoreOverlayItem extends OverlayItem implements View.OnClickListener {

	private Store store;
	/**
	 * Both pins are loaded once per class in the static block from the application context, so
	 * GlobalSettings must hold that context before this class is first used. Every item shares
	 * these two drawables.
	 */
	private static Drawable storePin = null;
	private static Drawable gasPin = null;
	private OnStoreDetailsClickListener listener;

	public OnStoreDetailsClickListener getListener() {
		return listener;
	}

	public void setListener(OnStoreDetailsClickListener listener) {
		this.listener = listener;
	}

	static {
		storePin = GlobalSettings.GetSingltone().getAppContext()
				.getResources().getDrawable(R.drawable.store_pin);
		gasPin = GlobalSettings.GetSingltone().getAppContext()
				.getResources().getDrawable(R.drawable.gasolinepin);
	}

	public StoreOverlayItem(GeoPoint point, Store store) {
		// City and address become the item's title and snippet.
		super(point, store.getCity(), store.getAddress());

		this.store = store;

		String storeid = store.getStoreId();
		// Store id "0" gets the gas pin and any other non-empty id gets the store pin; a null or
		// empty id leaves the item without a marker of its own.
		if (!TextUtils.isEmpty(storeid)) {
			if (storeid.equals("0"))
				setMarker(boundCenterTop(gasPin));
			else
				setMarker(boundCenterTop(storePin));
		}
	}

	protected static Drawable boundCenterTop(Drawable marker) {
		marker.setBounds(-marker.getIntrinsicWidth() / 2, 0,
				marker.getIntrinsicWidth() / 2, marker.getIntrinsicHeight());
		return marker;
	}

	public Store getStore() {
		return store;
	}

	public void setStore(Store store) {
		this.store = store;
	}

	public void onClick(View v) {

		// With no listener set, a click does nothing.
		if (null != listener)
			listener.onStoreDetailsClick(v, store);
	}

}
