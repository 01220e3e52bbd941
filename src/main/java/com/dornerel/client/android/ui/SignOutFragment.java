/*
 * Runs the sign-out screen. It shows the signed-in email and one of two disclaimers, picked by the
 * multi-list setting. When the button is pressed, it asks for a shopping-list fetch, then wipes
 * stored user data, tokens, caches and database state on a worker thread, and routes the user to
 * the sign-in view. Work on the worker thread that touches views, such as resetting the badges, is
 * posted back to the UI thread. onCreateView must run before a click, because it caches the host
 * activity that clearData later uses.
 */
package com.dornerel.client.android.ui;

import android.content.Context;
import android.net.http.HttpResponseCache;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.R;
import com.dornerel.client.android.db.CategoryDbManager;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.net.ExternalNwTaskScheduler;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.preferences.AppPreferences;
import com.dornerel.client.android.preferences.GalleryTimeStampPreferences;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.MyListOrderPreferences;
import com.dornerel.client.android.preferences.RewardsPreferences;
import com.dornerel.client.android.preferences.SortTypePreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.preferences.SubscriptionsPreferences;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.CouponStateInfo;
import com.dornerel.client.android.util.LocalyticsUtils;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureContextData;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.OmnitureTagKt;
import com.dornerel.client.android.util.SSOUtils;
import com.dornerel.client.android.util.Utils;

import java.io.IOException;

public class SignOutFragment extends BaseFragment implements View.OnClickListener {
    private Button mBtnSignOut = null;
    private TextView mUserId = null;
    private NetUtils netUtils = new NetUtils();
    private SortTypePreferences sortTypePreferences = new SortTypePreferences(null);
    /**
     * Read once in onCreateView. It decides which of the two disclaimer views is visible.
     */
    private boolean isMultiListEnabled = false;
    /**
     * Cached in onCreateView and read later by clearData on the worker thread, so a sign-out click
     * before the view is created would find it unset.
     */
    private SafewayMainActivity mainActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The tracking call runs before the container null check, so it fires even when no view is
        // built; its screen id is the same number as child_view in getViewInfo.
        OmnitureTag.getInstance().trackOmnitureCall(false, null,null, null, null, 52000000, OmnitureTag.SIGNOUT_SCREEN, null, null, null, null, null, null, null);
        mainActivity = (SafewayMainActivity) getActivity();
        getActivity().setTitle(getString(R.string.logout_button_title));
        setCustomActionbarTitle(getString(R.string.logout_button_title), true,null);
        // Publishes this screen's parent and child ids as the activity's current view info.
        SafewayMainActivity.mViewInfo = getViewInfo();
        Context appContext = getActivity().getApplicationContext();
        LinearLayout linearLayout = null;

        // With no container, no view is built, but the title, action bar and tracking above have
        // already been applied.
        if (container == null) {
            return null;
        }

        linearLayout = (LinearLayout) inflater.inflate(R.layout.logout_root, container, false);
        //initUI
        mUserId = (TextView) linearLayout.findViewById(R.id.textViewSignUserId);
        // The instance is not kept.
        new LoginPreferences(getActivity());
        UserProfilePreferences userProfilePreferences = new UserProfilePreferences(GlobalSettings.getSingleton().getAppContext());
        TextView action_text_please_sign_out = (TextView) linearLayout.findViewById(R.id.textViewPleaseSignOut);
        action_text_please_sign_out.setText(appContext.getString(R.string.please_sign_out, appContext.getString(R.string.app_name)));
        isMultiListEnabled = sortTypePreferences.isMultiListEnable();
        // Exactly one disclaimer shows: with multi-list enabled, the plain disclaimer is GONE and
        // the multi-list layout is VISIBLE, and the other way round when it is disabled.
        linearLayout.findViewById(R.id.textViewSignOutDisclaimer).setVisibility(isMultiListEnabled ? View.GONE : View.VISIBLE);
        linearLayout.findViewById(R.id.layout_multi_list_signout_disclaimer).setVisibility(isMultiListEnabled ? View.VISIBLE : View.GONE);
        mUserId.setText(userProfilePreferences.getUserEmail());
        mBtnSignOut = (Button) linearLayout.findViewById(R.id.buttonSignout);
        // Registers this fragment as the button's click listener through the instrumentation
        // wrapper, so onClick below receives the tap.
        InstrumentationCallbacks.setOnClickListenerCalled(mBtnSignOut, this);

        // Consume all touches on the root layout
        linearLayout.setOnTouchListener(new View.OnTouchListener()

        {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch, so taps on empty areas never reach views
                // stacked beneath this fragment.
                return true;
            }
        });
        return linearLayout;

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == mBtnSignOut.getId()) {
               try {
                   // Any exception from the fetch is printed and swallowed, so sign-out continues
                   // either way.
                   NetUtils.fetchShoppingList(true, this, null, true, false);
               } catch (Exception e) {
                   e.printStackTrace();
               }
               // Starts the data wipe on its own thread; the navigation below does not wait for it
               // to finish.
               resetDataOnSignout();
            //Localytics Integration
            LocalyticsUtils.setCustomerTag(false);
            // Both the view stack and the pending queues are emptied before the sign-in view is
            // added, so it lands on an empty navigation state.
            ViewStack.getInstance().clearViewStack(22200000);
            ViewStack.getInstance().clearAllQueues();
            ViewInfo launchSignIn = new ViewInfo();
            launchSignIn.parent_view = 96000000;
            launchSignIn.child_view = 98000000;
            launchSignIn.addToSubStack = true;
            // Adds the sign-in view to the sub-stack, as set by addToSubStack.
            SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, launchSignIn);
        }
    }

    /**
     * Builds this screen's navigation identity; isUpCaretEnabled turns on the up caret for it.
     */
    public ViewInfo getViewInfo() {
        ViewInfo viewInfo = new ViewInfo();
        viewInfo.parent_view = 20000000;
        viewInfo.child_view = 52000000;
        viewInfo.isUpCaretEnabled = true;
        return viewInfo;
    }

    private void resetDataOnSignout() {
        // clearData runs off the UI thread. The finally block sends the sign-out tracking action
        // even if clearing throws.
        Thread thread = new Thread(() -> {
            try {
                clearData();
                // Runs after clearData, so the attributes sent are the values after clearing.
                LocalyticsUtils.setAllAttributesToLocalytics();
            } catch (Exception ne) {
                LogAdapter.error("SignOutFragment", "Exception when clearing all values: " + ne.getMessage());
            } finally {
                //Omniture Integration
                OmnitureContextData data = new OmnitureContextData();
                data.setDefaultValues(null, null, OmnitureTag.SIGNOUT_SCREEN, null, null, null, OmnitureTag.SIGN_OUT);
                OmnitureTagKt.getInstance().trackActionOrStateCall(true, data);
            }
        });
        thread.start();

    }

    /**
     * Each step has its own try block, so a failure in one does not skip the next. The
     * deleteAllGalleries call and the code after the cache block have no guard, though, so an
     * exception there goes to the catch in resetDataOnSignout and skips every step after it.
     */
    private void clearData() {
        try {
            // The token is nulled before the preferences are cleared.
            GlobalSettings.getSingleton().setToken(null);
            GlobalSettings.getSingleton().clearPreferences(true);
            mainActivity.resetNavMode();
        } catch (Exception e) {
        }
        try {
            ExternalNwTaskScheduler.getInstance().emptyQueue();
        } catch (Exception ne) {
        }
        Utils.deleteAllGalleries();
        try {
            StoreInfoPreferences storeInfoPreferences = new StoreInfoPreferences(getActivity());
            // Marks aisle data for refresh on the next store-info use.
            storeInfoPreferences.setRefreshAisleData(true);
            //Sets to default state
            RewardsPreferences rewardsPreferences = new RewardsPreferences(mainActivity);
            // Setting 0L puts the weekly reminder back in its default state, as the comment above
            // says.
            rewardsPreferences.setWeeklyReminderLastUpdate(0L);
        } catch (Exception e) {
        }

        //Reset category states to default
        try {
            final CategoryDbManager categoryDbManager = new CategoryDbManager();
            // Every listed category gets the same arguments: state 0, an empty string and true.
            categoryDbManager.updateCategoryState(13000000, 0, "", true);
            categoryDbManager.updateCategoryState(12000000, 0, "", true);
            categoryDbManager.updateCategoryState(70000000, 0, "", true);
            categoryDbManager.updateCategoryState(15000000, 0, "", true);
            categoryDbManager.updateCategoryState(20000000, 0, "", true);
            categoryDbManager.updateCategoryState(27000000, 0, "", true);
        } catch (Exception e) {
        }
        // set the Gallery time stamps to zero
        try {
            final GalleryTimeStampPreferences galleryTimeStampPreferences = new GalleryTimeStampPreferences(getActivity());
            // Every gallery-related timestamp is reset to 0L.
            galleryTimeStampPreferences.setManufactureCouponTs(0L);
            galleryTimeStampPreferences.setPersonalizedDealTs(0L);
            galleryTimeStampPreferences.setAggregatePreferenceTs(0L);
            galleryTimeStampPreferences.setListTs(0L);
            galleryTimeStampPreferences.setPreferedStoresLastFetchedTs(0L);
            galleryTimeStampPreferences.setMyCardPurchaseHistoryTs(0L);
            galleryTimeStampPreferences.setSubscriptionsTs(0L);
        } catch (Exception e) {
        }

        try {
            MyListOrderPreferences myListOrderPreferences = new MyListOrderPreferences(this.getActivity());
            // The getter is called twice; the null check keeps clear() from running on a missing
            // map.
            if (myListOrderPreferences.getMyListExpandCollapseState() != null)
                myListOrderPreferences.getMyListExpandCollapseState().clear();
        } catch (Exception e) {
        }

        //reset my saving strings to default
        try {
            CouponStateInfo.resetMyListStrings();
            CouponStateInfo.resetMyCardString();
        } catch (Exception e) {
        }

        //reset category sort order to default
        try {
            DBQueries dbquery = new DBQueries();
            dbquery.updateCategorySortOrderWithDefault();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //reset sort type and subscription preferences to default
        try {
            // A new instance is built here; the fragment's own sortTypePreferences field is not
            // used for this.
            new SortTypePreferences(null).clear();
            new SubscriptionsPreferences().clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A static filter setting is reset directly to 0.
        GlobalSettings.offerFilterSetting = 0;
        //Remove Multi list item from the database
        try {
            DBQueries dbquery = new DBQueries();
            dbquery.deleteAllMultiListItems();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Badge updates touch views, and clearData runs on the worker thread, so they are posted
        // to the UI thread.
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mainActivity.setShowRewardsBadge(0);
                mainActivity.setMyListBadgeCount(0);
            }
        });
        // getInstalled returns the cache installed for the process, and delete removes its stored
        // responses; an IOException is printed.
        HttpResponseCache httpResponseCache = HttpResponseCache.getInstalled();
        try {
            httpResponseCache.delete();
        } catch (IOException e) {
            e.printStackTrace();
        }
        AppPreferences preferences = new AppPreferences(GlobalSettings.getSingleton().getAppContext());
        // The tokens are set to empty strings, not null, before the authenticator handshake below.
        preferences.setAccessToken("");
        preferences.setRefreshToken("");
        SSOUtils.handshakeWithAuthenticator();

        // Runs last, after the authenticator handshake.
        Utils.clearZtpPreferences();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The title is otherwise set only in onCreateView, so it is reapplied each time the
        // fragment becomes visible again.
        if (!hidden) {
            setCustomActionbarTitle(getString(R.string.logout_button_title), true, null);
        }
    }
}
