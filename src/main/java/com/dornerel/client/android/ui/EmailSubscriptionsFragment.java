/*
 * Shows and edits the user's email subscription switches, keeping them in sync with the server and
 * with a local preferences copy. onCreateView inflates the data-bound layout, swaps in alternate
 * texts when a branding flag is off, then calls initViews before fetchSubscriptions. That order
 * matters because initViews creates the preferences object that the fallback path reads. Loading
 * and saving both go through the view model, and an expired token is renewed first; a boolean
 * tells the renewal which call follows. When the device is offline or a response fails, the
 * switches are filled from preferences. When the fragment is hidden or back is pressed, the switch
 * states are written to preferences and then pushed to the server.
 */
package com.dornerel.client.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.dornerel.client.android.R;
import com.dornerel.client.android.databinding.EmailSubsRootBinding;
import com.dornerel.client.android.model.EmailSubscriptionResponse;
import com.dornerel.client.android.preferences.SubscriptionsPreferences;
import com.dornerel.client.android.retrofit.RetrofitNetworkUtils;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.Utils;
import com.dornerel.client.android.viewmodel.EmailSubscriptionViewModel;

import java.util.Map;
import java.util.Set;

public class EmailSubscriptionsFragment extends BaseFragment {

    private static final String TAG = EmailSubscriptionsFragment.class.getName();

    private EmailSubscriptionViewModel mSubscriptionViewModel;
    private EmailSubsRootBinding mEmailSubsRootBinder;

    private SubscriptionsPreferences subscriptionsPreferences;
    /**
     * Subscription codes read from preferences in initViews; a row is shown only when its code is
     * in this set.
     */
    private Set<String> subsCodes;

    public EmailSubscriptionsFragment() {
    }

    public EmailSubscriptionsFragment(ViewInfo viewInfo) {
        this.viewInfo = viewInfo;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSubscriptionViewModel = ViewModelProviders.of(this).get(EmailSubscriptionViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogAdapter.verbose(TAG, "onCreateView");

        SafewayMainActivity.mViewInfo = viewInfo;
        setCustomActionbarTitle(getString(R.string.email_subs_title), true, null);

        mEmailSubsRootBinder = DataBindingUtil.inflate(inflater, R.layout.email_subs_root, container,
                false);

        // With the branding flag disabled, the four title and body texts for the first and recall
        // rows come from their alternate resources.
        if (Utils.isJOBannerWithUmbrellaBrandingFlagDisabled()){
            mEmailSubsRootBinder.emailSubsJ4uId.setText(GlobalSettings.getSingleton().getAppContext().getResources().getString(R.string.email_subs_j4u_title_jo));
            mEmailSubsRootBinder.emailSubsJ4uBodyId.setText(GlobalSettings.getSingleton().getAppContext().getResources().getString(R.string.email_subs_j4u_body_jo));
            mEmailSubsRootBinder.emailSubsRecallsId.setText(GlobalSettings.getSingleton().getAppContext().getResources().getString(R.string.email_subs_recalls_title_jo));
            mEmailSubsRootBinder.emailSubsRecallsBodyId.setText(GlobalSettings.getSingleton().getAppContext().getResources().getString(R.string.email_subs_recalls_body_jo));
        }

        initViews();

        OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.EMAIL_SUBSCRIPTION_PAGE_VIEW, null, -1, false);

        fetchSubscriptions();

        return mEmailSubsRootBinder.getRoot();
    }


    private void fetchSubscriptions() {
        if (!Utils.isNetworkActive(GlobalSettings.getSingleton().getUiContext())) {
            // Offline, no progress dialog is started; the switches simply show the last saved
            // preference values.
            alertDialog = Utils.showMessage(mainActivity, getString(R.string.no_network_title_label),
                    getString(R.string.no_network_description_label), null);
            initSwitchesFromPreferences();
        } else {
            startProgressDialog();

            if (Utils.isTokenExpired()) {
                callAPItoRenewToken(true);
            } else {
                callAPIToFetchSubscription();
            }
        }

    }

    /**
     * Status codes above 299 are failures. On failure the switches are restored from preferences.
     * In the update path, saveSubscriptionPreferences has already stored the current switches, so
     * they stay as the user left them. A 400 or 401 ends silently, and any other error code shows
     * a message.
     */
    private void callAPItoRenewToken(boolean isApiToFetchSubscriptionNeededAfterRenewToken) {
        mSubscriptionViewModel.renewToken().observe(this, resultWrapper -> {
            if (resultWrapper.getStatus() > 299) {

                endProgressDialog();

                //Pre populate the switches from preferences
                initSwitchesFromPreferences();

                if (resultWrapper.getStatus() == 400 || resultWrapper.getStatus() == 401) {
                    // No error message for these statuses
                } else
                    RetrofitNetworkUtils.showErrorMessage(resultWrapper.getStatus(), OmnitureTag.GET_SUBSCRIPTION_ERROR, mainActivity);

            } else {
                // On success the deferred request runs. true comes from fetchSubscriptions, so the
                // fetch follows; false comes from updateSubscriptions, so the update follows.
                if (isApiToFetchSubscriptionNeededAfterRenewToken)
                    callAPIToFetchSubscription();
                else
                    callAPIToUpdateSubscription();
            }
        });
    }

    private void callAPIToFetchSubscription() {

        mSubscriptionViewModel.getEmailSubscriptions().observe(this, emailSubsResponseResultWrapper -> {

            EmailSubscriptionResponse emailSubscriptionResponse = (EmailSubscriptionResponse) emailSubsResponseResultWrapper.getData();

            endProgressDialog();

            LogAdapter.verbose(TAG, "onNetworkResultGetUserSubscriptions: " + emailSubsResponseResultWrapper.getStatus());
            // For example, a 500 leaves the preference values in place and shows an error, while a
            // 200 turns the response into a code-to-value map for initSwitches.
            if (emailSubsResponseResultWrapper.getStatus() > 299) {
                //Pre populate the switches from preferences
                initSwitchesFromPreferences();
                RetrofitNetworkUtils.showErrorMessage(emailSubsResponseResultWrapper.getStatus(), OmnitureTag.GET_SUBSCRIPTION_ERROR, mainActivity);
            } else {
                initSwitches(mSubscriptionViewModel.getSubscriptionValues(emailSubscriptionResponse));
            }
        });

    }

    private void updateSubscriptions() {
        if (!Utils.isNetworkActive(GlobalSettings.getSingleton().getUiContext())) {
            alertDialog = Utils.showMessage(mainActivity, getString(R.string.no_network_title_label),
                    getString(R.string.no_network_description_label), null);

        } else {

            if (Utils.isTokenExpired()) {
                callAPItoRenewToken(false);
            } else {
                callAPIToUpdateSubscription();
            }
        }
    }



    /**
     * No progress dialog is used here. Only a success (status 299 or lower) reaches analytics; a
     * failed update makes no visible change.
     */
    private void callAPIToUpdateSubscription() {
        mSubscriptionViewModel.updateEmailSubscriptions().observe(this, emailSubsResponseResultWrapper -> {

            EmailSubscriptionResponse emailSubscriptionResponse = (EmailSubscriptionResponse) emailSubsResponseResultWrapper.getData();
            LogAdapter.verbose(TAG, "onNetworkResultUpdateUserSubscriptions: " + emailSubsResponseResultWrapper.getStatus());

            if (emailSubsResponseResultWrapper.getStatus() <= 299)
                mSubscriptionViewModel.updateSuccessOmnituretracking(mSubscriptionViewModel.getSubscriptionValues(emailSubscriptionResponse));
        });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        LogAdapter.verbose(TAG, "onHiddenChanged");
        super.onHiddenChanged(hidden);
        // Becoming visible re-reads the server state; becoming hidden saves and uploads, the same
        // as pressing back.
        if (!hidden) {
            setCustomActionbarTitle(getString(R.string.email_subs_title), true, null);
            fetchSubscriptions();
        } else {
            saveSubscriptionPreferences();
            updateSubscriptions();
        }
    }

    @Override
    protected boolean onBackPressed() {
        saveSubscriptionPreferences();
        updateSubscriptions();

        return super.onBackPressed();
    }

    /**
     * All four switches are written, including those in rows hidden by updateSwitch.
     */
    private void saveSubscriptionPreferences() {
        subscriptionsPreferences.setJustForUEmailSubscription(mEmailSubsRootBinder.emailSubsJ4uSwitch.isChecked());
        subscriptionsPreferences.setWeeklyAdsEmailSubscription(mEmailSubsRootBinder.emailSubsWeeklySwitch.isChecked());
        subscriptionsPreferences.setDeliveryEmailSubscription(mEmailSubsRootBinder.emailSubsDeliverySwitch.isChecked());
        subscriptionsPreferences.setProductRecallsEmailSubscription(mEmailSubsRootBinder.emailSubsRecallsSwitch.isChecked());
    }

    private void initViews() {

        if (Utils.isJOBannerWithUmbrellaBrandingFlagDisabled()){
            mEmailSubsRootBinder.emailJ4uIcon.setBackground(GlobalSettings.getSingleton().getAppContext().getResources().getDrawable(R.drawable.email_subs_j4u_jo));
        }

        subscriptionsPreferences = new SubscriptionsPreferences();
        subsCodes = subscriptionsPreferences.getSubscriptionCodes();

        mSubscriptionViewModel.hideOptionsForNAI(mEmailSubsRootBinder);
    }

    /**
     * Uses the convention that statusCode 1 means success. Otherwise the switches fall back to
     * preferences, and no error is shown here.
     */
    public void onNetworkResultGetUserSubscriptions(int statusCode, String errorCodeFromResponse,
                                                    String message, Map<String, String> subscriptionInfo) {

        LogAdapter.verbose(TAG, "onNetworkResultGetUserSubscriptions: " + statusCode);
        endProgressDialog();
        if (statusCode == 1) {
            initSwitches(subscriptionInfo);
        } else {
            //Pre populate the switches from preferences
            initSwitchesFromPreferences();
        }

    }

    public void onNetworkResultUpdateUserSubscriptions(int statusCode, String errorCodeFromResponse,
                                                       String message, Map<String, String> updatedSubscriptionInfo) {
        LogAdapter.verbose(TAG, "onNetworkResultUpdateUserSubscriptions");
        if (statusCode == 1) {
            mSubscriptionViewModel.updateSuccessOmnituretracking(updatedSubscriptionInfo);
        }
    }

    /**
     * The first switch reads code "MM" when the branding flag is disabled and "J4U" otherwise. The
     * results are then saved to preferences, so a later offline fallback reflects the last server
     * state.
     */
    private void initSwitches(Map<String, String> subscriptionInfo) {

        if (Utils.isJOBannerWithUmbrellaBrandingFlagDisabled()){
            updateSwitch(subscriptionInfo, "MM",
                    mEmailSubsRootBinder.emailSubsJ4uSwitch, mEmailSubsRootBinder.emailSubsJ4uLayout);
        } else {
            updateSwitch(subscriptionInfo, "J4U",
                    mEmailSubsRootBinder.emailSubsJ4uSwitch, mEmailSubsRootBinder.emailSubsJ4uLayout);
        }

        updateSwitch(subscriptionInfo, "EmailSave",
                mEmailSubsRootBinder.emailSubsWeeklySwitch, mEmailSubsRootBinder.emailSubsWeeklyLayout);
        updateSwitch(subscriptionInfo, "GroceryDel",
                mEmailSubsRootBinder.emailSubsDeliverySwitch, mEmailSubsRootBinder.emailSubsDeliveryLayout);
        updateSwitch(subscriptionInfo, "ProdRecall",
                mEmailSubsRootBinder.emailSubsRecallsSwitch, mEmailSubsRootBinder.emailSubsRecallsLayout);

        saveSubscriptionPreferences();
    }

    /**
     * The switch is on only when the map value for the code equals "S". For example,
     * {"EmailSave":"S"} turns the weekly switch on, while "U" or a missing key turns it off. A
     * null subsCodes hides every row. A hidden row's switch keeps its previous checked state.
     */
    private void updateSwitch(Map<String, String> subscriptionInfo, String subsCode, SwitchCompat switchToBeSet
            , View subsCodeLayout) {
        if (subsCodes != null && subsCodes.contains(subsCode)) {
            subsCodeLayout.setVisibility(View.VISIBLE);
            switchToBeSet.setChecked(subscriptionInfo.containsKey(subsCode)
                    && subscriptionInfo.get(subsCode).equals("S"));
        } else {
            subsCodeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sets all four switches from stored values whether or not their rows are visible. It needs
     * subscriptionsPreferences, which initViews creates.
     */
    private void initSwitchesFromPreferences() {

        mEmailSubsRootBinder.emailSubsJ4uSwitch.setChecked(subscriptionsPreferences.isJustForUEmailSubscriptionEnabled());
        mEmailSubsRootBinder.emailSubsWeeklySwitch.setChecked(subscriptionsPreferences.isWeeklyAdsEmailSubscriptionEnabled());
        mEmailSubsRootBinder.emailSubsDeliverySwitch.setChecked(subscriptionsPreferences.isDeliveryEmailSubscriptionEnabled());
        mEmailSubsRootBinder.emailSubsRecallsSwitch.setChecked(subscriptionsPreferences.isProductRecallsEmailSubscriptionEnabled());
    }

}
