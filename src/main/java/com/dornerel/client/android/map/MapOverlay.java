/*
 * Abstract contract for a store map backend: subclasses build the map view, draw one pin per
 * store, manage their overlay and info balloons, and pass pan events to a listener. The shared
 * helper below finds the mean position of a list of stores.
 */
package com.dornerel.client.android.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dornerel.client.android.model.Store;

import java.util.ArrayList;

public abstract class MapOverlay {
	
	public abstract void setOnPanListener(SafewayMapsPanListener storeFragment);

	public abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	public abstract void drawPinsOverlay(ArrayList<Store> allStores);

	public abstract void addOverlay();

	public abstract void removeAllOverlays();

	public abstract void hideOverlayBallons();

	/**
	 * Averages latitudes and longitudes, then scales to microdegrees, truncating toward zero; e.g.
	 * stores at (37.0, -122.0) and (38.0, -121.0) give {37500000, -121500000}. An empty list
	 * divides 0 by 0, which gives NaN and casts to 0.
	 */
	protected int[] getCenterLatLong(ArrayList<Store> allStores) {
		double latitude = 0;
		double longitude = 0;
		for (Store store : allStores) {
			latitude = latitude + store.getLatitude();
			longitude = longitude + store.getLongitude();
		}
		latitude = latitude / (double) allStores.size();
		longitude = longitude / (double) allStores.size();
		int[] latLong = { (int) (latitude * 1e6), (int) (longitude * 1e6) };
		return latLong;
	}
}
