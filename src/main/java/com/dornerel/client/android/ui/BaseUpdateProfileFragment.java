/*
 * Abstract base for profile-edit forms. initViews must be called with the inflated root before
 * anything else, because it binds the submit button and error text. A submit click then runs the
 * subclass's validateOnSubmit, checks the network, hides the keyboard, shows a saving dialog and
 * calls processRequest. onNetworkResultUserProfile handles the reply: success stores userProfile
 * and goes back, failure shows server errors with a retry that calls processRequest again. A
 * separate focus mechanism records the last focused labelled field while the fragment is visible
 * and restores it when the fragment is shown again.
 */
package com.dornerel.client.android.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.R;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.customviews.CustomSubmitButton;
import com.dornerel.client.android.customviews.EditTextWithLabel;
import com.dornerel.client.android.model.UserProfile;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.Utils;

/**
 * This abstract fragment acts as a base class for update user profile fragments
 * like ChangeEmailFragment, UpdatePhoneNumberFragment, etc.
 */
public abstract class BaseUpdateProfileFragment extends BaseFragment {

    private static final String TAG = "BaseUpdateProfileFragment";

    protected CustomSubmitButton btnSubmit = null;
    protected EditTextWithLabel lastFocusedView = null;
    protected TextView errorMsg = null;
    protected UserProfilePreferences profilePrefs = null;
    /**
     * Replaced with a new empty instance in initViews; what subclasses put into it is what gets
     * saved on success.
     */
    protected UserProfile userProfile = null;
    private LoginPreferences loginpref = new LoginPreferences(GlobalSettings
            .getSingleton().getAppContext());

    private View view = null;
    /**
     * Starts true and is false while the fragment is hidden, so focus changes then don't replace
     * the recorded field.
     */
    private boolean canChangeLastFocus = true;
    /**
     * True only while onHiddenChanged is running, so code reached from the focus restore can tell
     * it apart from a user action.
     */
    protected boolean isHiddenChangedCalled = false;

    /**
     * Initializes the view (fragment) with values.
     *
     * @param view - View or fragment with which we are working.
     */
    protected void initViews(View view) {

        this.view = view;

        profilePrefs = new UserProfilePreferences(GlobalSettings
                .getSingleton().getAppContext());
        userProfile = new UserProfile();

        btnSubmit = (CustomSubmitButton) this.view.findViewById(R.id.buttonSubmit);
        // The submit button starts out unvalidated each time the views are set up.
        btnSubmit.setValidated(false);

        errorMsg = (TextView) this.view.findViewById(R.id.textViewChangeError);

        InstrumentationCallbacks.setOnClickListenerCalled(btnSubmit, new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                btnSubmit.requestFocus();

                if (validateOnSubmit()) {

                    // Without a network connection only a message dialog appears, with no progress
                    // dialog and no request.
                    if (Utils.isNetworkActive(mainActivity)) {

                        InputMethodManager imm = (InputMethodManager) mainActivity
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(btnSubmit.getWindowToken(),
                                0);

                        loginpref.getUserWithSecureSeed();

                        EditTextWithLabel passwordField = (EditTextWithLabel) view
                                .findViewById(R.id.editTextPassword);

                        // The progress dialog opened here is closed by endProgressDialog when the
                        // result arrives.
                        startProgressDialog(getString(R.string.progress_dialog_saving_label));
                        processRequest();

                    } else {

                        Utils.showMessage(
                                mainActivity,
                                mainActivity
                                        .getString(R.string.network_not_reachable),
                                mainActivity
                                        .getString(R.string.network_unreachable_desc),
                                null);
                    }
                }
            }
        });
    }

    @Override
    public void onNetworkResultUserProfile(int resultCode, String errorCode, String errorMessage) {
        // A reply after the fragment is detached is dropped before getString or any view is
        // touched, since both need an attached fragment.
        if (!isAdded()) {
            return;
        }

        // Retry shows the saving dialog again and re-sends the request through the subclass's
        // processRequest.
        DialogInterface.OnClickListener btnPositive = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                startProgressDialog(getString(R.string.progress_dialog_saving_label));
                processRequest();
            }
        };

        DialogInterface.OnClickListener btnNegative = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        };

        endProgressDialog();

        // Only resultCode 1 takes the success path; any other value is handled as an error.
        if (resultCode == 1) {

            // Only ChangeEmailFragment and UpdatePhoneNumberFragment are tracked here, with the
            // error flag false; other subclasses save without tracking.
            if (this instanceof ChangeEmailFragment) {
                OmnitureTag.getInstance().trackLinkForAccountUpdate(
                        OmnitureTag.ACCOUNT_UPDATE_CHANGE_EMAIL, false, "");
            } else if (this instanceof UpdatePhoneNumberFragment) {
                OmnitureTag.getInstance().trackLinkForAccountUpdate(
                        OmnitureTag.ACCOUNT_UPDATE_CHANGE_PHONE, false, "");
            }

            LogAdapter.verbose(TAG, "Updated successfully");
            // The profile is saved before the error text is hidden and the screen goes back, so
            // the previous screen can read the updated preferences.
            profilePrefs.setUserProfile(userProfile);
            errorMsg.setVisibility(TextView.GONE);
            mainActivity.onBackPressed();

        } else {

            LogAdapter.verbose(TAG, "Received error: " + errorCode);

            if (this instanceof ChangeEmailFragment) {
                // The tag is "userId" or "phoneNumber" depending on the subclass, and is set
                // before errorMsg goes to displayServerErrors. The tracked detail joins code and
                // message, so code E1 with message Bad gives "E1:Bad".
                errorMsg.setTag("userId");
                OmnitureTag.getInstance().trackLinkForAccountUpdate(
                        OmnitureTag.ACCOUNT_UPDATE_CHANGE_EMAIL, true, errorCode + ":" + errorMessage);
                AnalyticsModuleHelper.fireTag("change_email_error");
            } else if (this instanceof UpdatePhoneNumberFragment) {
                errorMsg.setTag("phoneNumber");
                OmnitureTag.getInstance().trackLinkForAccountUpdate(
                        OmnitureTag.ACCOUNT_UPDATE_CHANGE_PHONE, true, errorCode + ":" + errorMessage);
                AnalyticsModuleHelper.fireTag("change_phone_error");
            }

            displayServerErrors(errorCode, errorMessage, errorMsg, btnPositive, btnNegative);
        }
    }

    /**
     * This method validates the form before submit.
     *
     * @return boolean - True is valid, else false.
     */
    protected abstract boolean validateOnSubmit();

    /**
     * This method returns the root view of the fragment.
     *
     * @return View - Root view or fragment view.
     */
    protected abstract View getRootView();

    /**
     * This method processes the request for server, getting values from the
     * views and adding to the network request params.
     */
    protected abstract void processRequest();

    @Override
    public void onHiddenChanged(boolean hidden) {

        isHiddenChangedCalled = true;
        super.onHiddenChanged(hidden);

        if (!hidden) {

            // Clearing the root's focus first lets the recorded field take focus back; if no field
            // was recorded, the root gets focus.
            if (lastFocusedView != null) {
                getRootView().clearFocus();
                lastFocusedView.getField().requestFocus();
            } else {
                getRootView().requestFocus();
            }
            canChangeLastFocus = true;
        } else {
            // While hidden, recording is frozen so the last field focused before hiding is the one
            // restored.
            canChangeLastFocus = false;
        }

        isHiddenChangedCalled = false;
    }

    protected void addLastFocusListener(final EditTextWithLabel editTextWithLabel) {

        editTextWithLabel.setLastFocusListener(new EditTextWithLabel.LastFocusListener() {

            @Override
            public void onLastFocused() {
                // Recording happens only while canChangeLastFocus is true; each field keeps its
                // own listener.
                if (canChangeLastFocus) {
                    lastFocusedView = editTextWithLabel;
                }
            }
        });
    }

    /**
     * Registers every given field in order; passing none does nothing.
     */
    protected void addLastFocusListener(EditTextWithLabel... editTextsWithLabel) {
        for (EditTextWithLabel editTextWithLabel : editTextsWithLabel) {
            addLastFocusListener(editTextWithLabel);
        }
    }
}
