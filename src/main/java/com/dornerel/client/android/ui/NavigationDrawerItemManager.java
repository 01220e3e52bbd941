/*
 * Builds the navigation drawer adapter in a fixed order. Home, weekly ad and the offers entry come
 * first, then one grey sub-item per string in the offers array, then the header entries from the
 * navigation items array. Scan is dropped when the camera flag is off, and pharmacy when the
 * global setting is off. Each header entry gets its icon by matching its text against string
 * resources.
 */
package com.dornerel.client.android.ui;

import android.content.Context;

import com.dornerel.client.android.R;
import com.dornerel.client.android.adapter.NavAdapter;
import com.dornerel.client.android.adapter.NavItem;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.Utils;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class NavigationDrawerItemManager {

    private Context context;
    private String[] mOffers;
    private List<String> mNavigationDrawerItems;
    private NavAdapter mAdapter;

    public NavigationDrawerItemManager(Context context) {
        this.context = context;
    }

    /**
     * Creates a fresh adapter on every call and also keeps it in mAdapter.
     */
    public NavAdapter createNavigationDrawerItems() {
        mAdapter = new NavAdapter(context);
        NavItem homeItem = new NavItem(context.getString(R.string.nav_home), R.drawable.ic_navdrawer_home);
        mAdapter.addItem(homeItem);

        NavItem weeklyAdItem = new NavItem(context.getString(R.string.nav_weekly_ad), R.drawable.ic_navdrawer_weeklyad);
        mAdapter.addItem(weeklyAdItem);

        NavItem justForU = new NavItem(context.getString(R.string.nav_just4u), R.drawable.ic_navdrawer_just4u);
        mAdapter.addItem(justForU);

        mOffers = context.getResources().getStringArray(R.array.just_4_u);
        for (String item : mOffers) {
            NavItem navItem = new NavItem(item, true);
            navItem.setIconRes(R.drawable.ic_navdrawer_just4ugray);
            mAdapter.addItem(navItem);
        }

        // Copied into a LinkedList because Arrays.asList gives a fixed-size list whose remove
        // would throw.
        mNavigationDrawerItems = new LinkedList<>(Arrays.asList(context.getResources().getStringArray(R.array.navigation_drawer_items)));

        if (!SafewayMainActivity.isCameraFeatureAvailable) {
            // remove(Object) drops the first entry equal to the label and leaves the list
            // unchanged when none matches.
            mNavigationDrawerItems.remove(context.getString(R.string.nav_scan));
        }

        if (!GlobalSettings.is_rx_enabled) {
            mNavigationDrawerItems.remove(context.getString(R.string.nav_pharmacy));
        }
        for (String headerItem : mNavigationDrawerItems) {
            // An entry that matches none of the labels keeps icon 0.
            int itemIcon = 0;
            NavItem navItem = new NavItem(headerItem);
            if (headerItem.equals(context.getString(R.string.nav_all_offers))) {
                itemIcon = R.drawable.ic_navdrawer_alloffers;
            } else if (headerItem.equals(context.getString(R.string.nav_locator))) {
                itemIcon = R.drawable.ic_navdrawer_locator;
            } else if (headerItem.equals(context.getString(R.string.nav_mycard))) {
                // The card icon depends on Utils.isSafewayBanner().
                if (Utils.isSafewayBanner()) {
                    itemIcon = R.drawable.ic_navdrawer_mycard;
                } else {
                    itemIcon = R.drawable.ic_navdrawer_mycardbanners;
                }
                // My card and my list start with a counter of 0; the other entries set none.
                navItem.setCounter(0);
            } else if (headerItem.equals(context.getString(R.string.nav_mylist))) {
                itemIcon = R.drawable.ic_navdrawer_mylist;
                navItem.setCounter(0);
            } else if (headerItem.equals(context.getString(R.string.nav_scan))) {
                itemIcon = R.drawable.ic_navdrawer_scan;
            } else if (headerItem.equals(context.getString(R.string.nav_pharmacy))) {
                itemIcon = R.drawable.ic_navdrawer_pharmacy;
            } else if (headerItem.equals(context.getString(R.string.nav_more))) {
                itemIcon = R.drawable.ic_navdrawer_more;
            }
            navItem.setIconRes(itemIcon);
            mAdapter.addItem(navItem);
        }

        return mAdapter;
    }

}
