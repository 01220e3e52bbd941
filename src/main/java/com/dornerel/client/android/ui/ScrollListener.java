package com.dornerel.client.android.ui;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

/**
 * Focus listener for fields inside a ScrollView. After each layout pass while a field has focus,
 * it scrolls so that the field's top lines up with the top of the ScrollView.
 */
public class ScrollListener implements View.OnFocusChangeListener {
    private ScrollView mRootView;
    private boolean shouldFocus = false;
    private View focusedView;

    public ScrollListener(ScrollView view) {
        mRootView = view;
        ViewTreeObserver observer = mRootView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new CustomGlobalLayoutListener());
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Losing focus stops the scrolling. focusedView keeps the last view but is only read while
        // shouldFocus is true.
        shouldFocus = hasFocus;
        focusedView = view;
    }

    private class CustomGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            if (shouldFocus) {
                int[] location = new int[]{0,0};
                focusedView.getLocationOnScreen(location);
                int[] rootLocation = new int[]{0,0};
                mRootView.getLocationOnScreen(rootLocation);
                // Example: a field 600 below the ScrollView's top, with scroll 100, scrolls to y 700.
                int scroll = location[1] - rootLocation[1] + mRootView.getScrollY();
                mRootView.scrollTo(0, scroll);
            }
        }
    }
}
