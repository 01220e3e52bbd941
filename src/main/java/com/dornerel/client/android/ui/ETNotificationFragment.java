/*
 * Runs the notification landing screen. When opened from a notification it copies offer and
 * campaign fields from viewInfo; otherwise it copies them from static fields on the main activity.
 * onResume marks deep linking as done and resets the action bar title. When ET_M is non-empty it
 * starts a preferences update with this fragment passed in, and shows a progress dialog for
 * logged-in users. onNetworkResultGetPreferredStore then opens the store locator, handles the
 * notification attributes, or closes the dialog.
 */
package com.dornerel.client.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.dornerel.client.android.R;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;

/**
 * Provides the ET Notification Screen
 */

public class ETNotificationFragment extends ETUtilFragment {

    /**
     * Tag used for the verbose log lines in this class.
     */
    private static final String TAG = "ETNotificationFragment";
    private View mRootView;

    public ETNotificationFragment(final ViewInfo viewInfo) {
        super(viewInfo.parent_view);
        this.viewInfo = viewInfo;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Keeps an activity reference that is already set; only an unset field is filled from the
        // attached activity.
        if (mainActivity == null) {
            mainActivity = (SafewayMainActivity) activity;
        }
        try {
            // A host that is not an AppCompatActivity makes the title setup throw; the exception
            // is logged and attachment continues.
            initCustomActionBar(activity);
        } catch (ClassCastException e) {
            LogAdapter.verbose(TAG, "onAttach ClassCastException");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            SafewayMainActivity.mViewInfo = viewInfo;

            // The notification path blanks the URL, section and category, and leaves the sort
            // order as it was.
            if (viewInfo.bFromETNotification == true) {
                mOfferId = viewInfo.offerId;
                mOfferType = viewInfo.offerType;
                mUrl = "";
                mETSection = "";
                mETCategory = "";
                mETCampaignID = viewInfo.mCampaignID;
            } else {
                // Otherwise every value, including the sort order, comes from the main activity's
                // static fields.
                mOfferId = SafewayMainActivity.ET_OFFER_ID;
                mOfferType = SafewayMainActivity.ET_OFFER_TYPE;
                mUrl = SafewayMainActivity.ET_URL;
                mETSection = SafewayMainActivity.ET_SECTION;
                mETCategory = SafewayMainActivity.ET_CATEGORY;
                mETCampaignID = SafewayMainActivity.ET_CAMPAIGN_ID;
                mETSortBy = SafewayMainActivity.ET_SORT_BY;
            }
            // Cleared on each view creation; onBackPressed sets it again.
            isBackPressed = false;

        } catch (Exception e) {
            LogAdapter.verbose(TAG, "onCreateView");
            // Any exception while copying the fields makes this return no view.
            return null;
        }
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {

            // Set before any other step, so it stays true even if a later step throws.
            SafewayMainActivity.IS_ET_NOTIFICATION_DEEP_LINKING_DONE = true;
            initCustomActionBar(mainActivity);
            LoginPreferences loginPreferences = new LoginPreferences(GlobalSettings.getSingleton().getAppContext());
            boolean isUserLoggedIn = loginPreferences.getIsLoggedIn();

            // A null or empty ET_M skips both the dialog and the preferences update.
            if (SafewayMainActivity.ET_M != null && SafewayMainActivity.ET_M.length() > 0) {
                // The dialog appears only for logged-in users, but the update below runs either
                // way.
                if (isUserLoggedIn){
                    startProgressDialog(mainActivity.getString(R.string.notification_progress_dialog_label));
                }

                // Passes this fragment into the update, and the class overrides the
                // preferred-store result callback.
                NetUtils.updatePreferences(null, this);
            }
        } catch (Exception e) {
            LogAdapter.verbose(TAG, "onResume");
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    protected boolean onBackPressed() {

        isBackPressed = true;
        return super.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Restores the title and home display on the action bar before the view is torn down.
        super.onDestroyView();
    }

    /**
     * Uses getActivity() rather than its parameter, so the cast needs a host that is an
     * AppCompatActivity.
     */
    private void initCustomActionBar(Activity activity) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.notification_title));
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(true);
    }

    @Override
    public void onNetworkResultGetPreferredStore(int errorCode, String preferredStoreId, String status, boolean showAlertMessage, boolean showInvalidPreferredStoreErrorMessage) {
        // Goes to the store locator only while an activity is still attached; otherwise a new
        // notification is handled, or the dialog from onResume is closed.
        if (showInvalidPreferredStoreErrorMessage && getActivity()!=null) {
            ((SafewayMainActivity) getActivity()).clearAndNavigateToStoreLocator();
        } else {
            if (isItNewNotification) {
                handleETAttributes();
            } else {
                endProgressDialog();
            }
        }
    }
}
