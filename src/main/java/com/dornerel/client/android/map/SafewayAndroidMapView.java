/*
 * Map view that reports one-finger drags as pans. The first touch stores the start point and zoom.
 * Move events flag a pan once the finger has travelled past a density-scaled distance while the
 * zoom is unchanged. On release with the zoom still the same, the map center goes to the listener
 * in degrees. Each event is then forwarded to the base MapView; printSamples can dump pointer
 * history in development builds.
 */
package com.dornerel.client.android.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.UiUtils;

public class SafewayAndroidMapView extends MapView {
	/**
	 * Cleared on each ACTION_DOWN and set only by ACTION_MOVE, so a release with no qualifying
	 * move reports nothing.
	 */
	private boolean				mapViewPanned	= false;
	private final String		TAG				= "SafewayAndroidMapView";

	/**
	 * Zoom captured at down, at the latest move and at up; a pan counts only when the three agree.
	 */
	private int					zoomLevel1;
	private int					zoomLevel2;
	private int					zoomLevel3;

	private int					x1, y1, x2, y2;
	/**
	 * Base threshold of 200 density-independent pixels, converted to pixels by each constructor;
	 * e.g. density 1.5 gives 300 px.
	 */
	private float				swipedistance	= 200;

	private Context context;

	public SafewayAndroidMapView(Context arg0, String arg1) {
		super(arg0, arg1);
		this.context = arg0;
		swipedistance=swipedistance*context.getResources().getDisplayMetrics().density;
	}

	public SafewayAndroidMapView(Context arg0, AttributeSet arg1, int arg2) {
		super(arg0, arg1, arg2);
		this.context = arg0;
		swipedistance=swipedistance*context.getResources().getDisplayMetrics().density;
	}

	public SafewayAndroidMapView(Context arg0, AttributeSet arg1) {
		super(arg0, arg1);
		this.context = arg0;
		swipedistance=swipedistance*context.getResources().getDisplayMetrics().density;
	}

	private SafewayMapsPanListener	panListener;

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	public boolean onTouchEvent(MotionEvent motionEvent) {
		boolean flag = false;
		try {
			if (LogAdapter.DEVELOPING)
				LogAdapter.debug(" SafewayAndroidMapView", "motionEvent.getAction() " + motionEvent.getAction());

			// Multi-touch events bypass the tracking below. Because getAction is not masked, only
			// plain down, up and move values hit a case.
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

						// zoomLevel2 is only refreshed by moves, but mapViewPanned is false unless
						// a move happened after this down, so a stale value cannot report a pan on
						// its own.
						if (zoomLevel1 == zoomLevel2 && zoomLevel2 == zoomLevel3 && mapViewPanned) {
							// The release must be more than the threshold from the start on x or
							// y; e.g. with 300 px, y going from 800 to 450 is 350 and is reported.
							if ((Math.abs(x1 - x2) > swipedistance) || (Math.abs(y1 - y2) > swipedistance)) {
								GeoPoint p = getMapCenter();
								if (LogAdapter.DEVELOPING)
									LogAdapter.debug(" SafewayAndroidMapView", "getLatitudeE6" + p.getLatitudeE6());
								if (LogAdapter.DEVELOPING)
									LogAdapter.debug(" SafewayAndroidMapView", "motionEvent.describeContents() " + p.getLongitudeE6());
								// Converts the center from microdegrees to degrees, e.g. 37500000
								// becomes 37.5. A listener must be set; any exception is caught
								// below, skipping super.onTouchEvent and returning false.
								panListener.onPanned(p.getLatitudeE6() / 1E6, p.getLongitudeE6() / 1E6);
							}
						}
					}
					break;

				case MotionEvent.ACTION_MOVE:
					zoomLevel2 = getZoomLevel();
					x2 = (int) motionEvent.getX();
					y2 = (int) motionEvent.getY();
					// A zoom change during the drag cancels the pan; if a second pointer appears
					// at the same zoom, the pan is cancelled too.
					if (zoomLevel1 != zoomLevel2 && motionEvent.getPointerCount() == 1) {
						mapViewPanned = false;
					} else if (zoomLevel1 == zoomLevel2) {
						if (motionEvent.getPointerCount() == 1) {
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

	/**
	 * Development-only dump of every historical and current pointer position in the event, written
	 * through the logger and standard output.
	 */
	void printSamples(MotionEvent ev) {
		if (LogAdapter.DEVELOPING) {
			final int historySize = ev.getHistorySize();
			final int pointerCount = ev.getPointerCount();
			for (int h = 0; h < historySize; h++) {
				LogAdapter.debug(TAG, "At time %d: " + ev.getHistoricalEventTime(h));
				for (int p = 0; p < pointerCount; p++) {
					System.out.printf("  pointer %d: (%f,%f)", ev.getPointerId(p), ev.getHistoricalX(p, h), ev
							.getHistoricalY(p, h));
				}
			}
			System.out.printf("At time %d:", ev.getEventTime());
			for (int p = 0; p < pointerCount; p++) {
				System.out.printf("  pointer %d: (%f,%f)", ev.getPointerId(p), ev.getX(p), ev.getY(p));
			}
		}
	}

	@Override
	public boolean onTrackballEvent(MotionEvent event) {
		return super.onTrackballEvent(event);
	}

	public void setOnPannedListener(SafewayMapsPanListener panListener2) {
		this.panListener = panListener2;
	}

}
