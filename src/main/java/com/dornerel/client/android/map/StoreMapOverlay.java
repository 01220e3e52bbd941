/*
 * Puts one shared map view into a container and shows a list of stores on it as pins, with the pin
 * image chosen by the locator type. createView must run first: it inflates or reuses the static
 * map view, sets the controller and overlay list, and installs the item overlay that the other
 * methods work on. Drawing pins replaces the old pins, then zooms in and moves the map to their
 * center.
 */
package com.dornerel.client.android.map;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapController;
import com.google.android.maps.Overlay;
import com.dornerel.client.android.R;
import com.dornerel.client.android.model.Store;
import com.dornerel.client.android.ui.BaseFragment;
import com.dornerel.client.android.ui.StoreLocatorFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class StoreMapOverlay extends MapOverlay {

	private List<Overlay> mapOverlays;
	// Shared across instances so the map view is inflated only once
	public static SafewayAndroidMapView storeMapAndroid = null;
	private View view = null;
	private Drawable storePin, gasPin;
	private StoreItemizedOverlay<StoreOverlayItem> storeOverlay;
	private MapController mapController;
	private int locatorType = 0;
	private ViewGroup mapContainer;
	private StoreLocatorFragment baseFragment = null;

	private final int ZOOM_LEVEL_INIT = 5;

	private final int ZOOM_LEVEL_OVERLAY = 12;

	public StoreMapOverlay(View view, ViewGroup mapContainer,
			BaseFragment baseFragment, int locatorType) {
		super();
		this.view = view;
		this.mapContainer = mapContainer;
		this.baseFragment = (StoreLocatorFragment) baseFragment;
		this.locatorType = locatorType;
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		storePin = view.getResources().getDrawable(R.drawable.store_pin);
		gasPin = view.getResources().getDrawable(R.drawable.gasolinepin);

		// A map view made under another context, such as an earlier activity, is dropped and
		// inflated again for this inflater.
		if (null != storeMapAndroid
				&& storeMapAndroid.getContext() != inflater.getContext()) {
			storeMapAndroid = null;
		}
		if (null == storeMapAndroid) {
			// If inflation throws, storeMapAndroid stays null and the setup below is skipped.
			try {
				storeMapAndroid = (SafewayAndroidMapView) inflater.inflate(
						R.layout.store_map, null);
				storeMapAndroid.setBuiltInZoomControls(true);
			} catch (Exception e) {
			}

		} else {
			// A reused map view is still attached to its old parent and must be detached before
			// addView; this removes every child of that parent.
			ViewGroup parent = (ViewGroup) storeMapAndroid.getParent();
			parent.removeAllViews();
		}
		if (null != storeMapAndroid) {
			mapController = storeMapAndroid.getController();
			mapController.setZoom(ZOOM_LEVEL_INIT);
			try {
				mapContainer.addView(storeMapAndroid);
			} catch (Exception e) {
			}

			mapOverlays = storeMapAndroid.getOverlays();
			hideOverlayBallons();
			addOverlay();
		}
		// Returns the view given to the constructor; the map itself was placed in mapContainer.
		return view;
	}

	@Override
	public void hideOverlayBallons() {
		for (Overlay overlay : mapOverlays) {
			((StoreItemizedOverlay<StoreOverlayItem>) overlay)
					.hideOverlayBallon();
		}

	}

	@Override
	public void removeAllOverlays() {
		storeOverlay.clearOverlays();

	}

	@Override
	public void addOverlay() {

		// Types 0 and 3 use the store pin and type 1 the gas pin; any other value keeps whatever
		// storeOverlay already held.
		switch (locatorType) {
		case 0:
		case 3:

			storeOverlay = new StoreItemizedOverlay<StoreOverlayItem>(
					storePin, storeMapAndroid);
			break;
		case 1:
			storeOverlay = new StoreItemizedOverlay<StoreOverlayItem>(gasPin,
					storeMapAndroid);
			break;

		default:
			break;
		}
		// The map's overlay list ends up holding only this one overlay.
		mapOverlays.clear();
		mapOverlays.add(storeOverlay);
		storeOverlay.clearOverlays();
	}

	@Override
	public void drawPinsOverlay(final ArrayList<Store> nearbyList) {

		storeOverlay.clearOverlays();
		for (Store store : nearbyList) {

			// Degrees become integer microdegrees, so latitude 37.7749 gives 37774900; the cast
			// drops any further digits.
			GeoPoint overlayPoint = new GeoPoint(
					(int) (store.getLatitude() * 1E6),
					(int) (store.getLongitude() * 1E6));
			StoreOverlayItem overlayitem = new StoreOverlayItem(overlayPoint,
					store);
			overlayitem.setListener(baseFragment);
			storeOverlay.addOverlay(overlayitem);
		}

		// An empty list only clears the pins, and zoom and center stay as they were.
		if (nearbyList.size() > 0) {
			mapController.setZoom(ZOOM_LEVEL_OVERLAY);

			int[] value = getCenterLatLong(nearbyList);
			final GeoPoint centerPoint = new GeoPoint(value[0], value[1]);

			// If animateTo has not called back within 1000 ms, the timer thread posts setCenter to
			// the map view's UI thread, so the map still ends up centered.
			final Timer animationFailTimeout = new Timer();
			animationFailTimeout.schedule(new TimerTask() {
				@Override
				public void run() {
					animationFailTimeout.cancel();
					storeMapAndroid.post(new Runnable() {
						@Override
						public void run() {
							mapController.setCenter(centerPoint);
						}
					});
				}
			}, 1000);
			

			// When the animation finishes, its callback cancels the timer so the fallback does not
			// run as well.
			mapController.animateTo(centerPoint, new Runnable() {
				
				@Override
				public void run() {
					animationFailTimeout.cancel();
					animationFailTimeout.purge();
				}
			});
		}

		if (null != storeMapAndroid) {
			storeMapAndroid.invalidate();

		}

		hideOverlayBallons();

	}

	@Override
	public void setOnPanListener(SafewayMapsPanListener onPanListener) {

		storeMapAndroid.setOnPannedListener(onPanListener);

	}
}
