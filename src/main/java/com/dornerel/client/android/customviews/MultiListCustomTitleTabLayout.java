/*
 * TabLayout that works out one tab text ColorStateList at construction and applies it to the title
 * view inside each tab's custom view whenever a tab is added. The colors come from the text
 * appearance named by the Material TabLayout attributes. An explicit tab text color replaces them,
 * and an explicit selected color is merged with the default color. Every addTab overload calls the
 * base method first and then colors the tab.
 */
package com.dornerel.client.android.customviews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.R;
import com.google.android.material.tabs.TabLayout;

public class MultiListCustomTitleTabLayout extends TabLayout {
    private ColorStateList mTabTextColors;
    private float mTabTextSize;
    private int mTabTextAppearance;

    public MultiListCustomTitleTabLayout(Context context) {
        this(context, null);
    }

    public MultiListCustomTitleTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiListCustomTitleTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Any failure while reading attributes is printed and leaves the color list as far as it
        // got; if it is still null, tabs stay uncolored.
        try {
            // Reads the Material TabLayout attributes with the app's Widget_Design_TabLayout style
            // as the default.
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabLayout, defStyleAttr,
                    com.dornerel.client.android.R.style.Widget_Design_TabLayout);

            mTabTextAppearance = a.getResourceId(22, com.dornerel.client.android.R.style.TextAppearance_Design_Tab);
            // Size and colors first come from the referenced text appearance; the explicit
            // attributes below override them.
            final TypedArray ta = context.obtainStyledAttributes(
                    mTabTextAppearance, R.styleable.TextAppearance);
            try {
                mTabTextSize = ta.getDimensionPixelSize(0, 0);
                mTabTextColors = ta.getColorStateList(3);
            } finally {
                ta.recycle();
            }

            if (a.hasValue(23)) {
                // If we have an explicit text color set, use it instead
                mTabTextColors = a.getColorStateList(23);
            }

            if (a.hasValue(21)) {
                // We have an explicit selected text color set, so we need to merge it with the
                // current colors.
                final int selected = a.getColor(21, 0);
                // Unselected tabs keep the current default color; selected tabs get the explicit
                // color.
                mTabTextColors = createColorStateList(mTabTextColors.getDefaultColor(), selected);
            }
            a.recycle();
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void addTab(@NonNull Tab tab) {
        super.addTab(tab);
        // The base call runs first, so the tab's custom view must already be set before it is
        // added.
        setTextColor(tab);
    }

    @Override
    public void addTab(@NonNull Tab tab, int position) {
        super.addTab(tab, position);
        setTextColor(tab);
    }

    @Override
    public void addTab(@NonNull Tab tab, boolean setSelected) {
        super.addTab(tab, setSelected);
        setTextColor(tab);
    }

    @Override
    public void addTab(@NonNull Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);
        setTextColor(tab);
    }

    private static ColorStateList createColorStateList(int defaultColor, int selectedColor) {
        final int[][] states = new int[2][];
        final int[] colors = new int[2];
        int i = 0;

        // The selected spec must come first: a ColorStateList uses the first spec that matches,
        // and the empty set after it matches every state.
        states[i] = SELECTED_STATE_SET;
        colors[i] = selectedColor;
        i++;

        // Default enabled state
        states[i] = EMPTY_STATE_SET;
        colors[i] = defaultColor;
        i++;

        return new ColorStateList(states, colors);
    }

    private void setTextColor(Tab tab) {
        // Needs a non-null custom view; a custom view without the tvtitle view is left uncolored.
        TextView textView = (TextView) tab.getCustomView().findViewById(com.dornerel.client.android.R.id.tvtitle);
        if(textView != null && mTabTextColors != null) {
            textView.setTextColor(mTabTextColors);
        }
    }
}
