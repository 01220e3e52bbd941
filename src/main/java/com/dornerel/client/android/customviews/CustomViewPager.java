package com.dornerel.client.android.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be turned off.
 * 
 * 
 */
public class CustomViewPager extends ViewPager {

    /**
     * When false, touches are neither handled nor intercepted, so pages cannot be swiped, but
     * setCurrentItem still changes pages.
     */
    private boolean mSwipeble = true;
    private int tabIndex =-1;
    private boolean mAisleEnabled;
    /**
     * Default constructor containing context and view layout.
     * 
     * @param context
     *            is an interface to global information about an application
     *            environment.
     * @param attrs
     *            are the XML attributes of the view.
     */
    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This method allows CustomViewPager to handle touchscreen events of view
     * pager.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Exceptions from the superclass touch handling are swallowed.
        try {
            if (mSwipeble) {
                return super.onTouchEvent(event);
            }
        } catch (Exception e) {
            // nothing need to be done.
        }

        // Reached when swiping is off or the superclass threw; the event is reported as not
        // consumed.
        return false;
    }

    /**
     * This method allows CustomViewPager to intercept touchscreen events of
     * view pager.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Exceptions from the superclass touch handling are swallowed.
        try {
            if (mSwipeble) {
                return super.onInterceptTouchEvent(event);
            }
        } catch (Exception e) {
            // Do not need to implement anything
        }
        return false;
    }

    /**
     * Sets the view pager to the swiping state.
     * 
     * @param swipeable
     *            is a boolean referring to whether view pager is enabled for
     *            swiping.
     */
    public void setSwipeable(boolean swipeable) {
        mSwipeble = swipeable;
    }

    @Override
    public void setCurrentItem(int currentItem, boolean smoothScrolling) {
        super.setCurrentItem(currentItem, smoothScrolling);

    }

    /**
     * Stores the aisle sort flag together with its tab index; tabIndex stays -1 until this is
     * called.
     */
    public void setAisleSortEnabled(boolean enabled,int index){
        mAisleEnabled = enabled;
        this.tabIndex = index;
    }

}
