/*
 * Base fragment that, each time a subclass screen is resumed or shown again, waits one second and
 * may then show a rewards reminder tooltip on the bottom navigation tab at index 4. The tooltip
 * appears only if the main activity still allows it, no tooltip from this path is already up, the
 * user is logged in, the store has grocery enabled, the weekly reminder is due and both anchor
 * views are visible. Showing it clears the activity's allow flag and stores the time. A separate
 * method waits for the content view's next layout pass before showing the store-change tip.
 */
package com.dornerel.client.android.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewTreeObserver;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.R;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.RewardsPreferences;
import com.dornerel.client.android.preferences.ShowTipsPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.tips.ActionItem;
import com.dornerel.client.android.tips.QuickAction;

import java.util.Date;

/**
 * Base fragment for screens shown with the bottom navigation. Shows the
 * tips anchored to the bottom navigation.
 */
public abstract class BottomNavFragment extends BaseFragment {

    /**
     * Does nothing unless the stored tip flag is true; the listener removes itself on its first
     * call, so each call of this method shows the tip at most once.
     */
    protected void showStoreChangeLiloMessageTip() {

        if (isShowStoreChangeLiloMessageTip()) {
            // By this event we get the root decor view.
            final View superRootView = mainActivity.getWindow().getDecorView()
                    .findViewById(android.R.id.content);

            // Now we can register the OnGlobalLayoutListener to get size before the very beginning.
            superRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.
                    OnGlobalLayoutListener() {
                @Override
                @SuppressLint("NewApi")
                public void onGlobalLayout() {
                    superRootView.getViewTreeObserver().
                            removeOnGlobalLayoutListener(this);
                    showStoreChange_LiloMessageTip_onBottomNav();
                }
            });
        }
    }

    /**
     * Reads the "tipStoreChangeLiloStatus" preference, which is false when it has never been set.
     */
    protected boolean isShowStoreChangeLiloMessageTip() {
        final ShowTipsPreferences showTipsPreferences = new ShowTipsPreferences(GlobalSettings.
                getSingleton().getAppContext());
        return showTipsPreferences.getTipsBooleanValue(
                "tipStoreChangeLiloStatus", false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting on tab 4's custom view delays the check by one second; if that tab has no custom
        // view, nothing is scheduled.
        View view = mainActivity.getBottomTab(4).
                getCustomView();
        if (view != null) {
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showGRBottomNavReminder();
                }
            }, 1000l);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Same delayed check as onResume, run only when the fragment becomes visible again; hiding
        // it does nothing.
        if(!hidden){
            View view = mainActivity.getBottomTab(4).
                    getCustomView();
            if (view != null) {
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showGRBottomNavReminder();
                    }
                }, 1000l);
            }
        }
    }

    private void showGRBottomNavReminder() {
        RewardsPreferences rewardsPreferences = new RewardsPreferences(mainActivity);
        StoreInfoPreferences storeInfoPreferences = new StoreInfoPreferences(mainActivity);
        LoginPreferences loginPreferences = new LoginPreferences(mainActivity);
        // isBottomNavTooltipPresent keeps tooltips from stacking: it is set just before show and
        // cleared by the dismiss listener below.
        if (mainActivity.isShowRewardsReminderTooltip() && !isBottomNavTooltipPresent) {
            if (loginPreferences.getIsLoggedIn() &&
                    (storeInfoPreferences.isStoreGroceryAndGasEnabled() ||
                            storeInfoPreferences.isStoreGroceryEnabledOnly())) {
                // The finishing check keeps the popup from being shown on an activity that is
                // closing.
                if (rewardsPreferences.shouldShowWeeklyReminder() && !mainActivity.isFinishing()) {
                    final View anchor = mainActivity.getBottomTab();
                    final View imageView = mainActivity.getBottomTab(4).getCustomView().
                            findViewById(R.id.bottom_tab_icon);
                    if (anchor != null && imageView != null && imageView.getVisibility() == View.VISIBLE &&
                            anchor.getVisibility() == View.VISIBLE) {
                        QuickAction.reset();
                        final QuickAction mQuickAction = QuickAction.
                                getInstance(mainActivity);
                        ActionItem nextItem = new ActionItem();
                        nextItem.setTitle(mainActivity.getResources().
                                getString(R.string.tips_gr_reminder));
                        mQuickAction.addActionItem(nextItem);
                        // Tapping the popup's arrow view dismisses the popup.
                        InstrumentationCallbacks.setOnClickListenerCalled(mQuickAction.getArrowUp(),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mQuickAction.dismiss();
                                        mQuickAction.getActionItem(0);
                                    }
                                });
                        mQuickAction.setOnDismissListener(new QuickAction.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                isBottomNavTooltipPresent = false;
                            }
                        });
                        // The allow flag is cleared before the position check, so if the icon
                        // reports a zero coordinate this call shows nothing and later calls stop
                        // at the flag check above until the flag is set true again.
                        mainActivity.setShowRewardsReminderTooltip(false);

                        int xPos = 0;
                        int yPos = 0;
                        final int[] location = new int[2];
                        imageView.getLocationOnScreen(location);
                        xPos = location[0];
                        yPos = location[1];
                        // A zero x or y is taken to mean the icon is not placed on screen yet; the
                        // current time in milliseconds is stored only once the tooltip has
                        // actually been shown.
                        if (xPos != 0 && yPos != 0) {
                            isBottomNavTooltipPresent = true;
                            mQuickAction.show(xPos, yPos, imageView, mainActivity.getResources().
                                    getString(R.string.tips_gr_reminder));
                            rewardsPreferences.
                                    setWeeklyReminderLastUpdate(new Date().getTime());
                        }
                    }
                }

            }
        }
    }
}
