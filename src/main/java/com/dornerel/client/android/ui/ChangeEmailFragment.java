/*
 * Shows a change-email screen with a new-email field and a confirm field, checks them as the user
 * types and on submit, and sends the change through UpdateEmailIdViewModel; the password field is
 * hidden. Each edit runs ChangeEmailTextWatcher, which re-checks the form without showing errors
 * and enables or disables the save button. ChangeEmailValidator runs the checks that do show
 * errors for one field, and uses confirmFocusedOnce to note whether the confirm field has been
 * reached. processRequest rejects an address equal to the stored one and otherwise asks the view
 * model to update it. updateEmailObserver either reads an error message from the JSON error
 * string, or renews the access token and stores the new email locally before reporting success.
 */
package com.dornerel.client.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dornerel.authenticator.sso.repository.SSOAccountRepository;
import com.dornerel.client.android.safeway.SafewayAndroidApp;
import com.dornerel.client.android.R;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.customviews.EditTextWithLabel;
import com.dornerel.client.android.databinding.ChangeEmailRootBinding;
import com.dornerel.client.android.model.UpdateEmailIdResponse;
import com.dornerel.client.android.net.ResponseDataWrapper;
import com.dornerel.client.android.preferences.AppPreferences;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.repo.UpdateProfileRepository;
import com.dornerel.client.android.retrofit.RetrofitNetworkUtils;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.store_locator.StoreLocatorViewModel;
import com.dornerel.client.android.store_locator.StoreLocatorViewModelFactory;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.StringUtils;
import com.dornerel.client.android.util.Utils;
import com.dornerel.client.android.viewmodel.UpdateEmailIdViewModel;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses base-class members btnSubmit, profilePrefs, loginPreferences, mainActivity and
 * isHiddenChangedCalled; the binding must be inflated before initViews, because the scroll
 * listeners take its scrollView1.
 */
public class ChangeEmailFragment extends BaseUpdateProfileFragment {

    private TextView changeEmailText=null;
    private View mRootView = null;
    /**
     * Set the first time the confirm field's validator runs and never reset; until then the email
     * and password branches of the validator keep the submit button unvalidated.
     */
    private boolean confirmFocusedOnce = false;
    /**
     * The three field references are null until initViews assigns them from the inflated root.
     */
    private EditTextWithLabel password = null;
    private EditTextWithLabel email = null;
    private EditTextWithLabel confirm = null;
    private static final String TAG = "ChangeEmailFragment";

    private UpdateEmailIdViewModel updateEmailIdViewModel;
    private ChangeEmailRootBinding changeEmailRootBinding;

    public ChangeEmailFragment() {
        super();
    }


    /**
     * Stores the navigation info; onCreateView copies it into the activity's static mViewInfo.
     */
    public ChangeEmailFragment(ViewInfo viewInfo) {
        super();
        this.viewInfo=viewInfo;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Copies this fragment's view info into the activity's static field each time the view is
        // created.
        SafewayMainActivity.mViewInfo = viewInfo;
        setCustomActionbarTitle(getString(R.string.change_email_title), true, null);
        changeEmailRootBinding = DataBindingUtil.inflate(inflater, R.layout.change_email_root, container, false);
        mRootView = changeEmailRootBinding.getRoot();
        // ADJUST_RESIZE shrinks the window above the keyboard so the scroll view can keep focused
        // fields reachable; onDestroyView switches back to ADJUST_PAN.
        getActivity().getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The view model is scoped to this fragment and built with a new UpdateProfileRepository;
        // it must exist before initViews, which subscribes to its live data.
        updateEmailIdViewModel = (ViewModelProviders.of(this, new UpdateEmailIdViewModel.Factory(new UpdateProfileRepository(
        )))).get(UpdateEmailIdViewModel.class);
        initViews();

        SafewayAndroidApp app = (SafewayAndroidApp)getActivity().getApplication();
        // Banner subscriptions are fetched each time the view is created; the result is not
        // observed here.
        StoreLocatorViewModel storeLocatorViewModel = ViewModelProviders.of(this, new StoreLocatorViewModelFactory(app.getStoreLocatorRepo())).get(StoreLocatorViewModel.class);
        storeLocatorViewModel.fetchBannerSubscriptions();


        return mRootView;
    }


    private void initViews(){
        // Lets the base class set up its own views from the same root before the fields below are
        // wired.
        super.initViews(mRootView);
        changeEmailText = mRootView.findViewById(R.id.textViewChangeEmail);

        password = mRootView.findViewById(R.id.editTextPassword);
        // Each field gets its own validator and watcher, but every watcher checks the whole form,
        // so a keystroke in any field re-evaluates all of it.
        password.setValidator(new ChangeEmailValidator(password));
        password.getField().addTextChangedListener(new ChangeEmailTextWatcher());
        password.getCompositeEditTextOnFocus().addListener(new ScrollListener(changeEmailRootBinding.scrollView1));

        email = mRootView.findViewById(R.id.editTextEmail);
        email.setValidator(new ChangeEmailValidator(email));
        email.getField().addTextChangedListener(new ChangeEmailTextWatcher());
        email.getCompositeEditTextOnFocus().addListener(new ScrollListener(changeEmailRootBinding.scrollView1));

        confirm = mRootView.findViewById(R.id.editTextConfirm);
        confirm.setValidator(new ChangeEmailValidator(confirm));
        confirm.getField().addTextChangedListener(new ChangeEmailTextWatcher());
        confirm.getCompositeEditTextOnFocus().addListener(new ScrollListener(changeEmailRootBinding.scrollView1));


        // Fills the intro text with the currently stored email address.
        changeEmailText.setText(getString(R.string.change_email_text, profilePrefs.getUserEmail()));

        // On the keyboard's Done action, clears focus from the confirm field and hides the
        // keyboard; returning false leaves the action unconsumed, so default handling still runs.
        confirm.getField().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    try {
                        confirm.getField().clearFocus();
                        // The keyboard is hidden only if some view still holds focus, since
                        // getCurrentFocus can be null after the clear above.
                        if (mainActivity.getCurrentFocus() != null) {
                            InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(mainActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return false;
            }
        });
        // With the password hidden, only the two email checks decide whether the form is valid.
        password.setVisibility(View.GONE);
        addLastFocusListener(email, confirm);

        // Submit starts disabled until the watchers find both email fields valid.
        Utils.validateSaveButton(false, btnSubmit);
        // Observed with this fragment as lifecycle owner, so responses are delivered only while it
        // is active.
        updateEmailIdViewModel.getUpdateEmailIdIdResponseLiveData().observe(this, updateEmailObserver);

    }

    @Override
    protected void processRequest() {

        // Only a non-empty field is sent; an empty one is just logged to analytics.
        if (!TextUtils.isEmpty(email.getField().getText().toString())) {

            UserProfilePreferences userProfilePreferences = new UserProfilePreferences(GlobalSettings.getSingleton().getAppContext());
            if(userProfilePreferences.getUserEmail().equals(email.getField().getText().toString().trim())){
                endProgressDialog();
                Utils.showMessage(mainActivity, "", mainActivity.getString(R.string.text_existing_email_alert_message), null);
            }else {
                try {
                    // Sends the stored old email and the trimmed new one; the result comes back
                    // through updateEmailObserver, and an exception thrown here is logged to
                    // analytics and the error log.
                    updateEmailIdViewModel.getChangeEmailResponse(profilePrefs.getUserEmail(), email.getField().getText().toString().trim());
                } catch (Exception e) {
                    AnalyticsModuleHelper.appDynamicsLogVerbose(TAG,
                            TAG + " : Generic exception handling  " + e.getMessage(),
                            true);
                    LogAdapter.error(TAG, e.getMessage());
                }
            }
        } else {
            AnalyticsModuleHelper.appDynamicsLogVerbose(TAG,TAG+" : New email is empty",true);
        }
    }

    /**
     * Status 1 starts the token renewal; any other status is handled as a failure whose error
     * string is parsed as JSON.
     */
    Observer<ResponseDataWrapper<UpdateEmailIdResponse>> updateEmailObserver = wrapper -> {
        if (wrapper != null) {
            if (wrapper.getStatus() == 1) {
                renewAccessToken(wrapper);

            } else {
                JSONObject jsonObject;
                String errorMessage = null;
                String errorCode = null;
                JSONArray jsonArray;
                JSONObject jsonObject1;
                try {
                    jsonObject = new JSONObject(wrapper.getErrorString());
                    // errorCode is read first, so if it is absent the JSONException skips the
                    // message lookup and both values stay null. With subErrors, each pass
                    // overwrites errorMessage, so the last entry wins:
                    // [{message:"x"},{message:"y"}] reports "y".
                    errorCode = jsonObject.getString("errorCode");
                    if (jsonObject.has("subErrors")) {
                        jsonArray = jsonObject.getJSONArray("subErrors");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            jsonObject1 = jsonArray.getJSONObject(i);
                            errorMessage = jsonObject1.getString("message");
                        }
                    } else {
                        errorMessage = jsonObject.getString("message");
                    }
                } catch (JSONException e) {
                    LogAdapter.error(TAG, e.getMessage());
                }
                // Reached even when parsing failed, passing whatever code and message were read.
                onNetworkResultUserProfile(-2, errorCode, errorMessage);
            }
        }
    };

    /**
     * Renews the access token, then records the new email in preferences and the SSO account and
     * reports success through onNetworkResultUserProfile.
     */
    private void renewAccessToken(ResponseDataWrapper<UpdateEmailIdResponse> wrapper){

        SSOAccountRepository ssoAccountRepository = new SSOAccountRepository(GlobalSettings.getSingleton().getMainActivity());
        // Login credentials are saved only when the renewal status is below 300, but the profile
        // email, SSO account email and success report follow for any status.
        RetrofitNetworkUtils.renewExpiredTokenFromAPI().observe(this,tokenResponseWrapper -> {
            if(tokenResponseWrapper.getStatus() < 300) {
                AppPreferences appPreferences = new AppPreferences(getContext());
                appPreferences.setAccessToken(GlobalSettings.getSingleton().getToken());
                // Stores the new email as the login id, with an empty password, the renewed token
                // and the stored refresh token and client credentials.
                loginPreferences.setLoginCredentialsWithSecureSeed( wrapper.getData().getEmailId(), "", GlobalSettings.getSingleton().getToken(),
                        appPreferences.getRefreshToken(), appPreferences.getClientId(),
                        appPreferences.getClientSecret());
            }
            UserProfilePreferences userProfilePreferences = new UserProfilePreferences(GlobalSettings.getSingleton().getAppContext());
            userProfilePreferences.setProfileEmail(wrapper.getData().getEmailId());

            // requireNonNull throws if the response has no email id, and success is then not
            // reported.
            ssoAccountRepository.setLocalSSOAccountEmail(Objects.requireNonNull(wrapper.getData().getEmailId()));

            onNetworkResultUserProfile(1,"", "");
        });
    }



    /**
     * Returns false for a blank password or one that fails StringUtils.isValidLength with 8. For a
     * blank field, isEmptyValidation chooses between the blank-error label with the error shown
     * and the neutral label with the error cleared. isChanged only decides whether the length
     * check updates the label and error state.
     */
    private boolean validatePasswordLength(boolean isChanged, boolean isEmptyValidation) {
        boolean isValidated = true;

        if (TextUtils.isEmpty(password.getField().getText().toString().trim())) {
            String pasString = isEmptyValidation ? mainActivity.getString(R.string.blank_pwd)
                    : mainActivity.getString(R.string.update_profile_pwd);
            password.setLeftLabelText(pasString);
            password.toggleError(isEmptyValidation);
            return false;
        }

        if (!StringUtils.isValidLength(password.getField().getText().toString(), 8)) {
            if (isChanged) {
                String pasString = mainActivity.getString(R.string.sign_in_missing_pwd);
                password.setLeftLabelText(pasString);
                password.toggleError(true);
            }
            isValidated = false;
        } else {
            if (isChanged) {
                password.toggleError(false);
                String pasString = mainActivity.getString(R.string.update_profile_pwd);
                password.setLeftLabelText(pasString);
            }
        }

        return isValidated;
    }


    /**
     * Returns true only for a non-blank address that passes StringUtils.isValidEmail;
     * isEmptyValidation and isChanged affect the label and error state in the same way as in the
     * password check.
     */
    private boolean validateEmailFormat(boolean isChanged, boolean isEmptyValidation) {
        boolean isValidated = true;

        if (TextUtils.isEmpty(email.getField().getText().toString().trim())) {
            String emailString = isEmptyValidation ? mainActivity.getString(R.string.userid_field_blank)
                    : mainActivity.getString(R.string.change_email_address);
            email.setLeftLabelText(emailString);
            email.toggleError(isEmptyValidation);
            return false;
        }


        if (!StringUtils.isValidEmail(email.getField().getText().toString().trim())) {
            if (isChanged) {
                String pasString = mainActivity.getString(R.string.sign_in_missing_userid);
                email.setLeftLabelText(pasString);
                email.toggleError(true);

            }
            isValidated = false;
        } else {
            if (isChanged) {

                String pasString = mainActivity.getString(R.string.change_email_address);
                email.setLeftLabelText(pasString);
                email.toggleError(false);
            }
        }

        return isValidated;
    }


    private boolean validateSameEmails(boolean isChanged, boolean isEmptyValidation) {
        boolean isValidated = true;

        String confirmString = confirm.getField().getText().toString().trim();
        String emailString = email.getField().getText().toString().trim();

        if (confirmString.length() == 0) {
            String confString = isEmptyValidation ? mainActivity.getString(R.string.change_email_error3)
                    : mainActivity.getString(R.string.change_email_confirm);
            confirm.setLeftLabelText(confString);
            confirm.toggleError(isEmptyValidation);
            return false;
        }

        if (!confirmString.equalsIgnoreCase(emailString)) {
            if (isChanged) {
                String pasString = mainActivity.getString(R.string.change_email_error1);
                confirm.setLeftLabelText(pasString);
                confirm.toggleError(true);
            }
            isValidated = false;
        } else {
            if (isChanged) {
                String pasString = mainActivity.getString(R.string.change_email_confirm);
                confirm.setLeftLabelText(pasString);
                confirm.toggleError(false);
            }
        }

        return isValidated;

    }

    /**
     * Both calls run before the && so each field shows its error even when the other fails; the
     * password check also runs with errors shown, but its result is ignored.
     */
    @Override
    protected boolean validateOnSubmit() {
        boolean isEmailValid = validateEmailFormat(true, true);
        boolean isConfirmValid = validateSameEmails(true, true);
        validatePasswordLength(true, true);

        return isEmailValid && isConfirmValid;
    }

    @Override
    public void onDestroyView() {
        // Detaches the validators before the view goes away and puts back the ADJUST_PAN mode that
        // onCreateView replaced.
        password.removeValidator();
        email.removeValidator();
        confirm.removeValidator();

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onDestroyView();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Re-applies the action bar title each time the fragment is shown again.
            setCustomActionbarTitle(getString(R.string.change_email_title), true, null);
        }
    }

    /**
     * Bound to one field; validate() runs only the checks for the field it was created with.
     */
    private class ChangeEmailValidator implements EditTextWithLabel.Validator {

        View view = null;

        ChangeEmailValidator(View view) {
            this.view = view;
        }

        @Override
        public void validate() {

            // Skips every check unless the main activity's selected tab index is 0.
            if (mainActivity.getSelectedTabIndex() != 0) {
                return;
            }

            // Password
            if (view.getId() == password.getId()) {
                boolean isPasswordValid = validatePasswordLength(true, isHiddenChangedCalled);
                btnSubmit.setValidated(isPasswordValid && confirmFocusedOnce && !confirm.isError());
            }

            // Email
            if (view.getId() == email.getId()) {
                boolean isEmailValid = validateEmailFormat(true, isHiddenChangedCalled);
                btnSubmit.setValidated(isEmailValid && confirmFocusedOnce && !confirm.isError());
            }

            // The first validation of the confirm field unlocks the submit button for later email
            // checks.
            if (view.getId() == confirm.getId() && !confirmFocusedOnce) {
                confirmFocusedOnce = true;
            }

            // Email confirm
            if ((view.getId() == email.getId() && confirmFocusedOnce) || view.getId() == confirm.getId()) {
                // For the confirm field, or the email field once confirm has been reached, this
                // result replaces the value set above. The format check passes isChanged false so
                // the email label is not rewritten a second time, and it is skipped when the
                // emails do not match.
                btnSubmit.setValidated(validateSameEmails(true, isHiddenChangedCalled) && validateEmailFormat(false, isHiddenChangedCalled));
            }
        }
    }

    private class ChangeEmailTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit in any field with isChanged false, so a field's label is only
            // reset when it is blank and no errors are shown. All three checks run, but only the
            // two email results enable the button.
            boolean isEmailValidated = validateEmailFormat(false, false);
            validatePasswordLength(false, false);
            boolean isConfirmEmailValidated = validateSameEmails(false, false);
            Utils.validateSaveButton(isEmailValidated && isConfirmEmailValidated, btnSubmit);
        }
    }


    @Override
    protected View getRootView() {
        return mRootView;
    }

}
