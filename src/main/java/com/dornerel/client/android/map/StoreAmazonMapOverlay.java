/*
 * Map backend built on the Amazon maps classes. createView reuses one static map view while the
 * context is unchanged, attaches it to the container and installs a single itemized overlay whose
 * pin depends on the locator type. drawPinsOverlay then fills that overlay with one item per store
 * and zooms and centers on their mean position. hideOverlayBallons works only because addOverlay
 * keeps the map's overlay list down to this one overlay.
 */
package com.dornerel.client.android.map;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.geo.maps.GeoPoint;
import com.amazon.geo.maps.MapController;
import com.amazon.geo.maps.Overlay;
import com.dornerel.client.android.R;
import com.dornerel.client.android.model.Store;
import com.dornerel.client.android.ui.BaseFragment;
import com.dornerel.client.android.ui.StoreLocatorFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class StoreAmazonMapOverlay extends MapOverlay {
	/**
	 * Static, so one map view is shared by every instance until a different context asks for it.
	 */
	public static SafewayAmazonMapView				storeMap				= null;
	private final int									ZOOM_LEVEL_INIT			= 5;
	private final int									ZOOM_LEVEL_OVERLAY		= 12;
	private View										view					= null;
	private ViewGroup									mapContainer;
	private Drawable									storePin;
	private Drawable									gasPin;
	private MapController								mapController;
	private StoreItemizedOverlayAmazon<StoreOverlayItemAmazon>	storeOverlay;
	private List<Overlay>								mapOverlays;
	private StoreLocatorFragment						baseFragment			= null;
	private int											locatorType				= 0;

	/**
	 * baseFragment must be a StoreLocatorFragment or the cast throws; mapType picks the pin in
	 * addOverlay.
	 */
	public StoreAmazonMapOverlay(View view, ViewGroup mapContainer, BaseFragment baseFragment,
			int mapType) {
		this.view = view;
		this.baseFragment = (StoreLocatorFragment) baseFragment;
		this.mapContainer = mapContainer;
		this.locatorType = mapType;
		
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		storePin = view.getResources().getDrawable(R.drawable.store_pin);
		gasPin = view.getResources().getDrawable(R.drawable.gasolinepin);
		// A map view built for another context is dropped and inflated anew.
		if (storeMap != null && storeMap.getContext() != inflater.getContext()) {
			storeMap = null;
		}
		if (storeMap == null) {
			try {
				
				storeMap = (SafewayAmazonMapView) inflater.inflate(R.layout.store_amzmap, null);
				storeMap.setBuiltInZoomControls(true);
			} catch (Exception e) {
				// DO nothing...
			}
		} else {
			// The reused view still sits in its old parent; clearing that parent lets addView
			// below attach it, but also removes any other children of that parent.
			ViewGroup parent = (ViewGroup) storeMap.getParent();
			parent.removeAllViews();
		}
		mapController = storeMap.getController();
		mapController.setZoom(ZOOM_LEVEL_INIT);
		try {
			// addView throws if the map still has a parent; the exception is ignored.
			mapContainer.addView(storeMap);
		} catch (Exception e) {
		}
		mapOverlays = storeMap.getOverlays();
		hideOverlayBallons();
		addOverlay();
		// Returns the view given to the constructor, not the map.
		return view;
	}

	@Override
	public void setOnPanListener(SafewayMapsPanListener storeFragment) {
		storeMap.setOnPannedListener(storeFragment);
	}

	@Override
	public void hideOverlayBallons() {
		// Removing the overlay ballons
		for (Overlay storeOverlays : mapOverlays) {
			((StoreItemizedOverlayAmazon<?>) storeOverlays).hideOverlayBallon();
		}
	}

	@Override
	public void removeAllOverlays() {

		storeOverlay.clearOverlays();

	}

	@Override
	public void addOverlay() {
		// Type 0 and 3 use the store pin and 1 the gas pin; any other value keeps the previous
		// storeOverlay, or null if none was built.
		switch (locatorType) {
			case 0:
				storeOverlay = new StoreItemizedOverlayAmazon<StoreOverlayItemAmazon>(storePin, storeMap);
				break;
			case 1:
				storeOverlay = new StoreItemizedOverlayAmazon<StoreOverlayItemAmazon>(gasPin, storeMap);
				break;
				
			case 3:
				storeOverlay = new StoreItemizedOverlayAmazon<StoreOverlayItemAmazon>(storePin, storeMap);
		}
		// Clearing first leaves exactly one overlay on the map, which hideOverlayBallons relies
		// on.
		mapOverlays.clear();
		mapOverlays.add(storeOverlay);
		storeOverlay.clearOverlays();
	}

	@Override
	public void drawPinsOverlay(ArrayList<Store> allStores) {
		// Items are rebuilt from scratch, so calling twice with the same stores does not duplicate
		// pins.
		storeOverlay.clearOverlays();
		for (Store store : allStores) {
			GeoPoint point = newPoint(store);
			StoreOverlayItemAmazon overlayItem = new StoreOverlayItemAmazon(point, store);
			overlayItem.setListener(baseFragment);
			storeOverlay.addOverlay(overlayItem);
		}
		// center the map on the stores; the timer sets the center if the animation does not finish
		if (allStores.size() > 0) {
			mapController.setZoom(ZOOM_LEVEL_OVERLAY);
			int[] latAndLong = getCenterLatLong(allStores);
			final GeoPoint centerPoint = new GeoPoint(latAndLong[0], latAndLong[1]);
			// After 1000 ms the Timer thread has the main thread set the center, unless animateTo's
			// completion runnable has cancelled it first.
			final Timer animationFailTimeout = new Timer();
			
			animationFailTimeout.schedule(new TimerTask() {
				@Override
				public void run() {
					// Cancelling inside its own task ends the timer thread after this run. The map
					// is touched only on the main thread, so the post through the main looper is
					// required.
					animationFailTimeout.cancel();
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							mapController.setCenter(centerPoint);
						}
					});

				}
			}, 1000);
			mapController.animateTo(centerPoint, new Runnable() {

				@Override
				public void run() {

					animationFailTimeout.cancel();
					animationFailTimeout.purge();

				}
			});
		}
		if (storeMap != null) {
			storeMap.invalidate();
		}
		hideOverlayBallons();
	}
	
	/**
	 * Degrees to truncated microdegrees; e.g. 37.1234567 becomes 37123456.
	 */
	private GeoPoint newPoint(Store store) {
		return new GeoPoint((int) (store.getLatitude() * 1e6), (int) (store.getLongitude() * 1e6));
	}

}
