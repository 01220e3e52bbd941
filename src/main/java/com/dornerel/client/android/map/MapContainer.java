/*
 * RelativeLayout that reports press, release and cancel touches to one listener before its
 * children see them, without ever taking the gesture from them. EmbeddedMapOverlay uses it to
 * learn when a drag on the map starts and ends.
 */
package com.dornerel.client.android.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class MapContainer extends RelativeLayout
{
	private OnTouchListener mListener;

	public interface OnTouchListener {
        public abstract void onTouch(MotionEvent event);
    }

	public MapContainer(Context context) {super(context);}
	public MapContainer(Context context, AttributeSet attrs) {super(context, attrs);}

	public void setListener(OnTouchListener listener) {
		mListener = listener;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event)
    {
        // Move events are not forwarded, so the listener sees only the start and end of a gesture.
        switch(event.getAction())
        {
            case MotionEvent.ACTION_DOWN: {
            	if (mListener != null) {
                    mListener.onTouch(event);
                }
                break;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
            	if (mListener != null) {
                    mListener.onTouch(event);
                }
                break;
            }
        }

        // The default result is returned, so the events still reach the map inside the container.
        return super.onInterceptTouchEvent(event);
    }
}
