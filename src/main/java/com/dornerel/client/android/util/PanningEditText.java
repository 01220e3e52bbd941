package com.dornerel.client.android.util;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit text that, when it gains focus, asks its parents to scroll it into view, so the field
 * stays visible above the keyboard while the window is resized.
 */
public class PanningEditText extends AppCompatEditText {

    public PanningEditText(Context context) {
        super(context);
    }

    public PanningEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PanningEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            post(new Runnable() {
                @Override
                public void run() {
                    requestRectangleOnScreen(new Rect(0, 0, getWidth(), getHeight()), false);
                }
            });
        }
    }
}
