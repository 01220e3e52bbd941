package com.dornerel.client.android.util;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dornerel.client.android.preferences.ShowTipsPreferences;

/**
 * View helpers: unit conversion, and visibility, enabled state and alpha set on a view and
 * everything inside it.
 */
public class UiUtils {

    private UiUtils() {
    }

    /**
     * Density-independent pixels to whole screen pixels, rounded.
     */
    public static int dipsToPixels(Context context, float dips) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dips, metrics));
    }

    /**
     * Screen pixels to density-independent pixels.
     */
    public static float convertPixelsToDp(float px, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return px / metrics.density;
    }

    /**
     * Sets the visibility of the view and of every view inside it. A null view is ignored.
     */
    public static void setViewGroupVisibility(View view, int visibility) {
        if (view == null) {
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setViewGroupVisibility(group.getChildAt(i), visibility);
            }
        }
        view.setVisibility(visibility);
    }

    /**
     * Enables or disables the view and every view inside it. A null view is ignored.
     */
    public static void enableViewGroup(View view, boolean enabled) {
        if (view == null) {
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                enableViewGroup(group.getChildAt(i), enabled);
            }
        }
        view.setEnabled(enabled);
    }

    public static void setAlpha(View view, float alpha) {
        if (view != null) {
            view.setAlpha(alpha);
        }
    }

    /**
     * Shows the "added" button flat: no background, no raised shadow, and not clickable.
     */
    public static void setFlatAddedButton(Button button, Context context) {
        if (button == null) {
            return;
        }
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setStateListAnimator(null);
        button.setElevation(0);
        button.setClickable(false);
    }

    /**
     * The user did what the tip asks for, so the tip counter is set to its limit and the tip is
     * not shown again.
     */
    public static void disableTipOnClick(String tipsId, int limit) {
        ShowTipsPreferences preferences = new ShowTipsPreferences(null);
        if (preferences.isTipDisabled(tipsId) < limit) {
            preferences.disableTips(tipsId, limit);
        }
    }
}
