package com.dornerel.mcommerce.android.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.MenuRes;
import androidx.appcompat.view.menu.MenuBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's bottom tab bar. The host hands it the views of its layout (mItemContainer,
 * which receives one tab per menu item, and mBackgroundView, the bar's frame), then the menu of
 * tabs with a listener. A tap on a tab selects it and tells the listener its menu item id; a tap
 * on the selected tab tells it as reselected.
 */
public class BottomNavigationBar {

    /** Position of the home tab (the first item of the bottom bar menu). */
    public static final int BNB_HOME_ITEM_POSITION = 0;

    /** Told of taps on the tabs, by menu item id. */
    public interface OnMenuTabClickListener {
        void onMenuTabSelected(int menuItemId);

        void onMenuTabReSelected(int menuItemId);
    }

    private final Context context;

    /** Holds the tab views. */
    public ViewGroup mItemContainer;

    /** The bar's frame; shown and hidden with the bar. */
    public View mBackgroundView;

    private final List<View> tabs = new ArrayList<>();
    private final List<Integer> tabIds = new ArrayList<>();
    private OnMenuTabClickListener listener;
    private int selectedPosition = -1;

    public BottomNavigationBar(Context context) {
        this.context = context;
    }

    /**
     * Makes one tab per item of the menu resource menuRes (its title and icon), in menu order, and
     * keeps listener for the taps. The first tab starts selected; the listener is not told.
     */
    public void setItemsFromMenuRes(@MenuRes int menuRes, OnMenuTabClickListener listener) {
        this.listener = listener;
        Menu menu = new MenuBuilder(context);
        new MenuInflater(context).inflate(menuRes, menu);
        tabs.clear();
        tabIds.clear();
        if (mItemContainer != null) {
            mItemContainer.removeAllViews();
        }
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView tab = new TextView(context);
            tab.setId(item.getItemId());
            tab.setText(item.getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            tab.setContentDescription(item.getTitle());
            final int position = i;
            tab.setOnClickListener(v -> selectTabAtPosition(position, true));
            if (mItemContainer != null) {
                mItemContainer.addView(tab, new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            }
            tabs.add(tab);
            tabIds.add(item.getItemId());
        }
        if (!tabs.isEmpty()) {
            markSelected(0);
        }
    }

    /**
     * Selects the tab at position as a tap would: the listener is told it was selected, or
     * reselected when it already was. A position outside the tabs is ignored.
     */
    public void selectTabAtPosition(int position, boolean animate) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        boolean reselected = position == selectedPosition;
        markSelected(position);
        if (listener == null) {
            return;
        }
        int menuItemId = tabIds.get(position);
        if (reselected) {
            listener.onMenuTabReSelected(menuItemId);
        } else {
            listener.onMenuTabSelected(menuItemId);
        }
    }

    public void showBar() {
        setBarVisibility(View.VISIBLE);
    }

    public void hideBar() {
        setBarVisibility(View.GONE);
    }

    private void setBarVisibility(int visibility) {
        if (mBackgroundView != null) {
            mBackgroundView.setVisibility(visibility);
        }
        if (mItemContainer != null) {
            mItemContainer.setVisibility(visibility);
        }
    }

    private void markSelected(int position) {
        selectedPosition = position;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == position);
        }
    }
}
