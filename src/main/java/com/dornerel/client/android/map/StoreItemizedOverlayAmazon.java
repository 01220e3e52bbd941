/*
 * Holds the store pins for an Amazon maps MapView and hands them to the balloon overlay base
 * class, supplying StoreBalloonOverlayViewAmazon as its balloon view. Items live in a plain list,
 * and every add or clear calls populate() so the base overlay reads size() and createItem(i)
 * again.
 */
package com.dornerel.client.android.map;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.amazon.geo.maps.MapView;
import com.amazon.geo.maps.OverlayItem;

import java.util.ArrayList;

public class StoreItemizedOverlayAmazon<Item extends OverlayItem> extends
	BalloonItemizedOverlayAmz<StoreOverlayItemAmazon> {

	private ArrayList<StoreOverlayItemAmazon> overlays = new ArrayList<StoreOverlayItemAmazon>();

	public StoreItemizedOverlayAmazon(Drawable defaultMarker, MapView mapView) {
		super(boundCenterTop(defaultMarker), mapView);
	}

	/**
	 * Sets bounds so the marker's origin is the middle of its top edge; a 40x60 image gets (-20,
	 * 0, 20, 60). The drawable is changed in place and returned.
	 */
	protected static Drawable boundCenterTop(Drawable marker) {
		marker.setBounds(-marker.getIntrinsicWidth() / 2, 0,
				marker.getIntrinsicWidth() / 2, marker.getIntrinsicHeight());
		return marker;
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {

		// The shadow pass is skipped, so markers are drawn without shadows.
		if (!shadow) {

			super.draw(canvas, mapView, shadow);

		}
	}

	public void hideOverlayBallon() {
		
		hideBalloon();

	}

	public void clearOverlays() {
		
		overlays.clear();
		populate();
	}

	public void addOverlay(StoreOverlayItemAmazon overlay) {

		overlays.add(overlay);
		populate();

	}

	@Override
	protected StoreOverlayItemAmazon createItem(int i) {
	
		return overlays.get(i);
	}

	public int size() {
		return overlays.size();
	}

	@Override
	protected BalloonOverlayViewAmz<StoreOverlayItemAmazon> createBalloonOverlayView() {
		
		return new StoreBalloonOverlayViewAmazon<StoreOverlayItemAmazon>(getMapView().getContext(),
				getBalloonBottomOffset());
	}
}
