/*
 * Plays the same role as StoreOverlayItem but is built on the Amazon maps GeoPoint and OverlayItem
 * types: it holds a Store, chooses its pin and passes clicks to a listener.
 */
package com.dornerel.client.android.map;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.amazon.geo.maps.GeoPoint;
import com.amazon.geo.maps.OverlayItem;
import com.dornerel.client.android.R;
import com.dornerel.client.android.model.Store;
import com.dornerel.client.android.settings.GlobalSettings;

public class StoreOverlayItemAmazon extends OverlayItem implements View.OnClickListener {

	private Store store;
	/**
	 * Both pins are read once, in the static block, through the application context held by
	 * GlobalSettings, and all items share them. boundCenterTop changes their bounds in place, so
	 * every item sees the same bounds.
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

	public StoreOverlayItemAmazon(GeoPoint point, Store store) {
		super(point, store.getCity(), store.getAddress());

		this.store = store;

		String storeid = store.getStoreId();
		// Id "0" selects the gas pin and other non-empty ids the store pin; a null or empty id
		// sets no marker.
		if (!TextUtils.isEmpty(storeid)) {
			if (storeid.equals("0"))
				setMarker(boundCenterTop(gasPin));
			else
				setMarker(boundCenterTop(storePin));
		}
	}

	/**
	 * Centers the marker horizontally on its origin with its top edge at the origin; a 30x50 image
	 * gets bounds (-15, 0, 15, 50).
	 */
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

		// The listener receives the clicked view and this item's store; without a listener the
		// click is ignored.
		if (null != listener)
			listener.onStoreDetailsClick(v, store);
	}

}
