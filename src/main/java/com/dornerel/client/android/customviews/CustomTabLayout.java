/*
 * Tab layout that swaps each tab's view for a single-line centered TextView and restyles it on
 * selection. The constructor settles the text colors once from the theme and the layout's
 * attributes and registers the listener. setupWithViewPager then builds the text views and sets
 * their first typeface, and the listener changes it on each selection. A preference flag inverts
 * the scheme: the selected tab is normal and the others bold, with a white indicator and white
 * text that turns light gray when selected.
 */
package com.dornerel.client.android.customviews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.R;
import com.google.android.material.tabs.TabLayout;
import com.dornerel.client.android.preferences.AdobeTargetPreferences;
import com.dornerel.client.android.settings.GlobalSettings;

/**
 * Tab layout that shows each tab title in a custom text view.
 */
public class CustomTabLayout extends TabLayout {

    private float mTabTextSize;
    private int mTabTextAppearance;
    private ViewPager pager;
    private ColorStateList mTabTextColors;
    AdobeTargetPreferences mAdbPref;
    public CustomTabLayoutOnTabSelectedListener tabLayoutListener = null;

    private Context context;
    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        mAdbPref = new AdobeTargetPreferences(GlobalSettings.getSingleton().getAppContext());
        if(mAdbPref.isAdbFlipTextStle()) {
            setSelectedTabIndicatorColor(Color.WHITE);
        }

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TabLayout, defStyleAttr, com.dornerel.client.android.R.style.Widget_Design_TabLayout);
        // This text appearance, or the app's tab text appearance if none is set, gives the base
        // size and colors.
        mTabTextAppearance = attributes.getResourceId(22, com.dornerel.client.android.R.style.TextAppearance_Design_Tab);

        final TypedArray ta = context.obtainStyledAttributes(mTabTextAppearance, androidx.appcompat.R.styleable.TextAppearance);
        try {
            mTabTextSize = ta.getDimensionPixelSize(0, 0);
            mTabTextColors = ta.getColorStateList(3);
        } finally {
            // Recycled in finally so it is released even if a read throws; the outer array stays
            // open until the overrides are read.
            ta.recycle();
        }

        // Each later step overrides the one before: appearance colors, then an explicit text
        // color, then a selected color merged with the current default color, and last the flip
        // scheme.
        if (attributes.hasValue(23)) {
            // If there is an explicit text color set, use it over the default
            mTabTextColors = attributes.getColorStateList(23);
        }

        if (attributes.hasValue(21)) {
            // If we have an explicit selected text color set, any selected tab text color overrides takes priority
            final int selected = attributes.getColor(21, 0);
            mTabTextColors = createColorStateList(mTabTextColors.getDefaultColor(), selected);
        }

        if (attributes.hasValue(21)) {
            // If we have an explicit selected text color set, any selected tab text color overrides takes priority
            final int selected = attributes.getColor(21, 0);
            mTabTextColors = createColorStateList(mTabTextColors.getDefaultColor(), selected);
        }
        attributes.recycle();
        // Runs after every attribute read, so with the flag set this white and light gray pair
        // replaces any XML colors.
        if(mAdbPref.isAdbFlipTextStle()){
            mTabTextColors =createColorStateList(Color.WHITE, Color.LTGRAY);
        }

        // The listener acts only on tabs that already have a custom view, so tabs restyled before
        // setupWithViewPager are skipped.
        tabLayoutListener = new CustomTabLayoutOnTabSelectedListener();
        addOnTabSelectedListener(tabLayoutListener);

    }

    /**
     * Sets Tab Text style to customize Tab
     * @param viewPager
     */
    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        super.setupWithViewPager(viewPager);
        // Two tabs or fewer share the width evenly, and three or more scroll; for example, three
        // tabs give scrollable mode.
        if (getTabCount() <= 2) {
            setTabMode(TabLayout.MODE_FIXED);
            setTabGravity(TabLayout.GRAVITY_FILL);
        } else {
            setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        for (int i = 0; i < getTabCount(); i++) {
            Tab tab = getTabAt(i);
            if (tab != null) {
                // The listener casts getCustomView to TextView, so any other custom view type set
                // here would break it.
                TextView textView = new TextView(context);
                tab.setCustomView(textView);
                // The params are read after setCustomView, which attaches the view to the tab;
                // read before that, they would be null.
                textView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                textView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                textView.setMaxLines(1);

                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setPadding(0, 0, 0, 0);
                textView.setText(tab.getText());
                // The listener fires only on selection changes, so this sets the starting typeface
                // by the same rule; without the flag, unselected tabs keep the default.
                if (i == viewPager.getCurrentItem()) {
                    if(mAdbPref.isAdbFlipTextStle())
                        textView.setTypeface(null, Typeface.NORMAL);
                    else
                        textView.setTypeface(null, Typeface.BOLD);
                }else if(mAdbPref.isAdbFlipTextStle())
                    textView.setTypeface(null, Typeface.BOLD);
                // Null when neither the appearance nor the attributes give colors, leaving the
                // view's own color.
                if (mTabTextColors != null) {
                    textView.setTextColor(mTabTextColors);
                }
            }
        }

    }

    /**
     * The Listener that updates the tab text style when a tab is selected
     * or unselected.
     */
    public class CustomTabLayoutOnTabSelectedListener implements OnTabSelectedListener {

        private CustomTabLayoutOnTabSelectedListener() {
        }

        @Override
        public void onTabSelected(Tab tab) {
            TextView textView = (TextView) tab.getCustomView();
            if (textView != null) {
                if(mAdbPref.isAdbFlipTextStle())
                    textView.setTypeface(null, Typeface.NORMAL);
                else
                    textView.setTypeface(null, Typeface.BOLD);
            }
        }

        @Override
        public void onTabUnselected(Tab tab) {
            TextView textView = (TextView) tab.getCustomView();
            if (textView != null) {
                if(mAdbPref.isAdbFlipTextStle())
                    textView.setTypeface(null, Typeface.BOLD);
                else
                    textView.setTypeface(null, Typeface.NORMAL);
            }
        }

        /**
         * Reselecting keeps the current style.
         */
        @Override
        public void onTabReselected(Tab tab) {

        }
    }


    /**
     * A color state list uses the first spec that matches, and the empty set matches every state,
     * so the selected spec must come first or it would never show.
     */
    private static ColorStateList createColorStateList(int defaultColor, int selectedColor) {
        final int[][] states = new int[2][];
        final int[] colors = new int[2];
        int i = 0;
        states[i] = SELECTED_STATE_SET;
        colors[i] = selectedColor;
        i++;
        states[i] = EMPTY_STATE_SET;
        colors[i] = defaultColor;
        return new ColorStateList(states, colors);
    }
    public ColorStateList getmTabTextColors(){
        return mTabTextColors;
    }
}
