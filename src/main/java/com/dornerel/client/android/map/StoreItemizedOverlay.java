/*
 * Itemized overlay for store pins on a Google map, backed by its own list of StoreOverlayItem.
 * Each add or clear calls populate(), and createItem and size read from the same list by index.
 * Taps open a StoreBalloonOverlayView, and the shadow pass is not drawn.
 */
package com.dornerel.client.android.map;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;

public class StoreItemizedOverlay<Item extends OverlayItem> extends BalloonItemizedOverlay<StoreOverlayItem> {

	private ArrayList<StoreOverlayItem>	overlays	= new ArrayList<StoreOverlayItem>();

	public StoreItemizedOverlay(Drawable defaultMarker, MapView mapView) {

		super(boundCenterTop(defaultMarker), mapView);
	}

	/**
	 * Centers the marker horizontally on the point with its top edge there; e.g. 40 x 60 gives
	 * bounds (-20, 0, 20, 60). A null marker is returned unchanged.
	 */
	protected static Drawable boundCenterTop(Drawable marker) {
		if (marker != null)
			marker.setBounds(-marker.getIntrinsicWidth() / 2, 0, marker.getIntrinsicWidth() / 2, marker
					.getIntrinsicHeight());
		return marker;
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		// Only the non-shadow pass is drawn, so pins have no shadow.
		if (!shadow)
			super.draw(canvas, mapView, shadow);
	}

	public void hideOverlayBallon() {
		hideBalloon();
	}

	/**
	 * populate() follows every change so the overlay matches the list; skipping it would leave
	 * size and createItem out of step with what is drawn.
	 */
	public void clearOverlays() {
		overlays.clear();
		populate();
	}

	public void addOverlay(StoreOverlayItem storeOverlayItem) {
		overlays.add(storeOverlayItem);
		populate();
	}

	@Override
	protected StoreOverlayItem createItem(int i) {
		return overlays.get(i);
	}

	@Override
	public int size() {
		return overlays.size();
	}

	@Override
	protected BalloonOverlayView<StoreOverlayItem> createBalloonOverlayView() {
		return new StoreBalloonOverlayView<Item>(getMapView().getContext(), getBalloonBottomOffset());
	}
}
