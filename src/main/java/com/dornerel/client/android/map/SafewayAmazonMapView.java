/*
 * Map view that turns a one-finger drag into a pan report. ACTION_DOWN records the start point and
 * zoom, and ACTION_MOVE marks the gesture as a pan once it has moved far enough at the same zoom.
 * ACTION_UP then sends the new map center, in degrees, to the registered listener. Every event
 * still goes on to the base MapView, so normal map handling is kept.
 */
package com.dornerel.client.android.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.amazon.geo.maps.GeoPoint;
import com.amazon.geo.maps.MapView;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.UiUtils;

public class SafewayAmazonMapView extends MapView {
	/**
	 * Only ACTION_MOVE sets this true, so a tap with no movement never reaches the listener.
	 */
	private boolean				mapViewPanned	= false;

	/**
	 * Zoom levels read at down, at the last move and at up; a pan is reported only when all three
	 * match, so zoom gestures are not reported as pans.
	 */
	private int					zoomLevel1;
	private int					zoomLevel2;
	private int					zoomLevel3;

	private int					x1, y1, x2, y2;
	/**
	 * Pan threshold in density-independent pixels; each constructor multiplies it by screen
	 * density, so on a density 2.0 screen it becomes 400 px.
	 */
	private float				swipedistance	= 200;

	private Context context;

	public SafewayAmazonMapView(Context arg0, String arg1) {
		super(arg0, arg1);
		this.context = arg0;
		swipedistance=swipedistance*context.getResources().getDisplayMetrics().density;
	}

	public SafewayAmazonMapView(Context arg0, AttributeSet arg1, int arg2) {
		super(arg0, arg1, arg2);
		this.context = arg0;
		swipedistance=swipedistance*context.getResources().getDisplayMetrics().density;
	}

	public SafewayAmazonMapView(Context arg0, AttributeSet arg1) {
		super(arg0, arg1);
		this.context = arg0;
		swipedistance=swipedistance*context.getResources().getDisplayMetrics().density;
	}

	private SafewayMapsPanListener	panListener;

	@Override
	public boolean onTouchEvent(MotionEvent motionEvent) {
		
		if (LogAdapter.DEVELOPING)
			LogAdapter.debug(" SafewayAndroidMapView", "motionEvent.getAction() " + motionEvent.getAction());
		boolean flag = false;
		try {

			// Events with more than one pointer skip tracking and go straight to the base class.
			// getAction is compared unmasked, so only the plain down, up and move actions are
			// tracked.
			if (motionEvent.getPointerCount() == 1)
				switch (motionEvent.getAction()) {
				case MotionEvent.ACTION_DOWN:
					mapViewPanned = false;
					zoomLevel1 = getZoomLevel();
					x1 = (int) motionEvent.getX();
					y1 = (int) motionEvent.getY();
					break;
				case MotionEvent.ACTION_UP:
					if (motionEvent.getPointerCount() == 1) {

						x2 = (int) motionEvent.getX();
						y2 = (int) motionEvent.getY();
						zoomLevel3 = getZoomLevel();

						if (zoomLevel1 == zoomLevel2 && zoomLevel2 == zoomLevel3 && mapViewPanned) {
							// The final offset must exceed the full threshold on either axis; e.g.
							// with 400 px, a drag from x 100 to x 550 is reported.
							if ((Math.abs(x1 - x2) > swipedistance) || (Math.abs(y1 - y2) > swipedistance)) {
								GeoPoint p = getMapCenter();
								if (LogAdapter.DEVELOPING)
									LogAdapter.debug(" SafewayAndroidMapView", "getLatitudeE6" + p.getLatitudeE6());
								if (LogAdapter.DEVELOPING)
									LogAdapter.debug(" SafewayAndroidMapView", "motionEvent.describeContents() "
										+ p.getLongitudeE6());
								// setOnPannedListener must have been called first. Any exception
								// in this method skips super.onTouchEvent, and false is returned.
								panListener.onPanned(p.getLatitudeE6() / 1E6, p.getLongitudeE6() / 1E6);
							}
						}
					}
					break;

				case MotionEvent.ACTION_MOVE:
					zoomLevel2 = getZoomLevel();
					x2 = (int) motionEvent.getX();
					y2 = (int) motionEvent.getY();
					if (zoomLevel1 != zoomLevel2 && motionEvent.getPointerCount() == 1) {
						mapViewPanned = false;
					} else if (zoomLevel1 == zoomLevel2) {
						if (motionEvent.getPointerCount() == 1) {
							// Move uses one pixel less than the threshold that up checks.
							if ((Math.abs(x1 - x2) > (swipedistance - 1)) || (Math.abs(y1 - y2)) > (swipedistance - 1)) {
								mapViewPanned = true;
							} else {
								break;
							}
						} else {
							mapViewPanned = false;
						}
					}
					break;
				}
			flag = super.onTouchEvent(motionEvent);

		} catch (Exception e) {
			// Invalid Gesture
		}
		return flag;
	}
	
	public void setOnPannedListener(SafewayMapsPanListener panListener) {
		this.panListener = panListener;
	}

}
