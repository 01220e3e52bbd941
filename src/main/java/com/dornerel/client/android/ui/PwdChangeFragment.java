/*
 * Runs a change-password screen with three password fields: current, new and confirmation. Text
 * watchers and per-field validators rerun the same emptiness, length and match checks on each edit
 * or validation event. These checks update each field's label and error state and enable the
 * submit button only when all three pass. On submit the form is checked again with errors forced
 * on, then sent either through ChangePasswordViewModel, renewing the token first if it has
 * expired, or through NetUtils when the view carries a temporary token. A successful view-model
 * result stores the new credentials, re-authenticates and removes the fragment; a failure shows
 * the server message on the current-password field.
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
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.GsonBuilder;
import com.dornerel.client.android.R;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.customviews.CustomSubmitButton;
import com.dornerel.client.android.customviews.EditTextWithLabel;
import com.dornerel.client.android.customviews.PasswordStateListener;
import com.dornerel.client.android.databinding.PwdchangeRootBinding;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.StringUtils;
import com.dornerel.client.android.util.Utils;
import com.dornerel.client.android.viewmodel.ChangePasswordViewModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the submit button's click listener and as the hide listener of the
 * current-password field, so the one visibility toggle on that field drives all three fields
 * through onHidden.
 */
public class PwdChangeFragment extends BaseUpdateProfileFragment implements View.OnClickListener, PasswordStateListener {

    private static final String TAG = PwdChangeFragment.class.getSimpleName();
    private CustomSubmitButton btnSubmit;
    private boolean confirmFocusedOnce;
    private View mRootView;
    /**
     * Taken from the ViewInfo given to the constructor and used as the login when credentials are
     * saved and the user is re-authenticated after a successful change; the no-argument
     * constructor leaves it null.
     */
    private String emailId;
    private PwdchangeRootBinding pwdchangeRootBinding;
    private ChangePasswordViewModel changePasswordViewModel;

    public PwdChangeFragment() {
    }

    /**
     * Keeps the view description for later use, such as the tempToken check in submitForm and the
     * removal call after success.
     */
    public PwdChangeFragment(ViewInfo viewInfo)
    {
        super();
        this.viewInfo = viewInfo;
        this.emailId = viewInfo.emailPwdForReset;
    }

    /**
     * Needs pwdchangeRootBinding and mRootView to be set, so onCreateView calls it only after
     * inflating the layout. The button is turned off first so it stays off until the checks report
     * all three fields valid.
     */
    private void initViews() {
        btnSubmit = (CustomSubmitButton) mRootView.findViewById(R.id.btnSubmit);
        validateSubmitButton(false);
        btnSubmit.setOnClickListener(this);
        // Each field gets the same three hooks: a validator bound to its own view, a watcher that
        // rechecks the whole form on every edit, and a focus listener that scrolls scrollView1.
        pwdchangeRootBinding.editTextExistingPassword.setValidator(new ResetPasswordValidator(pwdchangeRootBinding.editTextExistingPassword));
        pwdchangeRootBinding.editTextExistingPassword.getField().addTextChangedListener(new ResetPasswordTextWatcher());
        pwdchangeRootBinding.editTextExistingPassword.getCompositeEditTextOnFocus().addListener(new ScrollListener(pwdchangeRootBinding.scrollView1));
        // Only the current-password field shows the visibility toggle; its state reaches onHidden,
        // which applies it to all three fields.
        pwdchangeRootBinding.editTextExistingPassword.setPwdToggleVisible(true);
        pwdchangeRootBinding.editTextExistingPassword.setHideListener(this);

        pwdchangeRootBinding.editTextPassword.setValidator(new ResetPasswordValidator(pwdchangeRootBinding.editTextPassword));
        pwdchangeRootBinding.editTextPassword.getField().addTextChangedListener(new ResetPasswordTextWatcher());
        pwdchangeRootBinding.editTextPassword.getCompositeEditTextOnFocus().addListener(new ScrollListener(pwdchangeRootBinding.scrollView1));

        pwdchangeRootBinding.editTextConfirm.setValidator(new ResetPasswordValidator(pwdchangeRootBinding.editTextConfirm));
        pwdchangeRootBinding.editTextConfirm.getField().addTextChangedListener(new ResetPasswordTextWatcher());
        pwdchangeRootBinding.editTextConfirm.getCompositeEditTextOnFocus().addListener(new ScrollListener(pwdchangeRootBinding.scrollView1));
        // On the Done key of the last field, focus is dropped and the soft keyboard hidden;
        // returning false leaves the default editor-action handling in place.
        pwdchangeRootBinding.editTextConfirm.getField().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    try {
                        pwdchangeRootBinding.editTextConfirm.getField().clearFocus();
                        // The null check guards getWindowToken, since no view may hold focus after
                        // clearFocus.
                        if (mainActivity.getCurrentFocus() != null) {
                            InputMethodManager mgr = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                            mgr.hideSoftInputFromWindow(mainActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return false;
            }
        });
        addLastFocusListener(pwdchangeRootBinding.editTextExistingPassword, pwdchangeRootBinding.editTextPassword, pwdchangeRootBinding.editTextConfirm);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Publishes this screen's ViewInfo to the activity's static field and turns on the up
        // caret before the title is set.
        SafewayMainActivity.mViewInfo = viewInfo;
        SafewayMainActivity.mViewInfo.isUpCaretEnabled = true;
        setCustomActionbarTitle(getString(R.string.pwdchange_header), true, null);
        pwdchangeRootBinding = DataBindingUtil.inflate(inflater, R.layout.pwdchange_root, container, false);
        mRootView = pwdchangeRootBinding.getRoot();
        // The view model is scoped to this fragment and handed to the layout binding before
        // initViews wires the fields.
        changePasswordViewModel = ViewModelProviders.of(this).get(ChangePasswordViewModel.class);
        pwdchangeRootBinding.setChangePasswordViewModel(changePasswordViewModel);
        // ADJUST_RESIZE makes the keyboard shrink the layout rather than cover the fields;
        // onDestroyView sets ADJUST_PAN back.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        initViews();
        return mRootView;
    }

    /**
     * True masks all three fields and false reveals them, so the fields always share one
     * visibility state.
     */
    @Override
    public void onHidden(boolean checked) {
        if(checked) {
            pwdchangeRootBinding.editTextExistingPassword.hidePassword();
            pwdchangeRootBinding.editTextPassword.hidePassword();
            pwdchangeRootBinding.editTextConfirm.hidePassword();
        } else {
            pwdchangeRootBinding.editTextPassword.showPassword();
            pwdchangeRootBinding.editTextConfirm.showPassword();
            pwdchangeRootBinding.editTextExistingPassword.showPassword();
        }
    }

    @Override
    protected void processRequest() {
    }

    /**
     * Passes true for both flags, so empty fields show their blank-field errors even if the user
     * never typed in them. All three checks run before the results are combined, so every field
     * shows its state at once.
     */
    @Override
    protected boolean validateOnSubmit() {
        boolean isOldPasswordValidated = validateExistingPasswordLength(true, true);
        boolean isNewPasswordValidated = validatePasswordLength(true, true);
        boolean isPasswordSameValid = validateSamePassword(true, true);
        return isOldPasswordValidated && isNewPasswordValidated && isPasswordSameValid;
    }

    /**
     * Single-flag variant: empty and short input always show an error label, while a valid value
     * updates the label only when disp is true. Returns true only in the valid case.
     */
    private boolean validatePasswordLength(boolean disp) {
        boolean res = false;
        boolean show = true;
        String msg = "";
        if (TextUtils.isEmpty(pwdchangeRootBinding.editTextPassword.getField().getText().toString())) {
            msg = mainActivity.getString(R.string.blank_pwd_new);
        } else if (!StringUtils.isValidLength(pwdchangeRootBinding.editTextPassword.getField().getText().toString(), 8)) {
            msg = mainActivity.getString(R.string.sign_in_missing_pwd);
        } else {
            msg = mainActivity.getString(R.string.pwdreset_new);
            show = disp;
            res = true;
        }
        if (show) {
            pwdchangeRootBinding.editTextPassword.setLeftLabelText(msg);
            pwdchangeRootBinding.editTextPassword.toggleError(!res);
        }
        return res;
    }

    /**
     * The two flags decide when feedback appears. An empty field shows the blank-password error
     * only when validationWhenHidingKeyboard is true, otherwise it gets the plain label with no
     * error. A short or valid value changes the label only when validationWhenModifyingText is
     * true. From the text watcher (false, false), an empty field gets the plain label, no error,
     * and returns false, which keeps submit off.
     */
    private boolean validateExistingPasswordLength(boolean validationWhenModifyingText, boolean validationWhenHidingKeyboard) {
        //Check empty
        if (TextUtils.isEmpty(pwdchangeRootBinding.editTextExistingPassword.getField().getText().toString())) {
            pwdchangeRootBinding.editTextExistingPassword.setLeftLabelText(mainActivity.getString(validationWhenHidingKeyboard ? R.string.blank_pwd : R.string.pwdchange_existing));
            pwdchangeRootBinding.editTextExistingPassword.toggleError(validationWhenHidingKeyboard);
            return false;
        }
        //Check length
        else if (!StringUtils.isValidLength(pwdchangeRootBinding.editTextExistingPassword.getField().getText().toString(), 8)) {
            if (validationWhenModifyingText) {
                pwdchangeRootBinding.editTextExistingPassword.setLeftLabelText(mainActivity.getString(R.string.sign_in_missing_pwd));
                pwdchangeRootBinding.editTextExistingPassword.toggleError(true);
            }
            return false;
        }
        //If password is valid
        else if (validationWhenModifyingText) {
            pwdchangeRootBinding.editTextExistingPassword.setLeftLabelText(mainActivity.getString(R.string.pwdchange_existing));
            pwdchangeRootBinding.editTextExistingPassword.toggleError(false);
        }
        return true;
    }

    /**
     * Same pattern as the single-flag new-password check, applied to the current-password field
     * with its own blank message.
     */
    private boolean validateExistingPasswordLength(boolean disp) {
        boolean res = false;
        boolean show = true;
        String msg = "";
        if (TextUtils.isEmpty(pwdchangeRootBinding.editTextExistingPassword.getField().getText().toString())) {
            msg = mainActivity.getString(R.string.blank_pwd);
        } else if (!StringUtils.isValidLength(pwdchangeRootBinding.editTextExistingPassword.getField().getText().toString(), 8)) {
            msg = mainActivity.getString(R.string.sign_in_missing_pwd);
        } else {
            msg = mainActivity.getString(R.string.pwdchange_existing);
            show = disp;
            res = true;
        }
        if (show) {
            pwdchangeRootBinding.editTextExistingPassword.setLeftLabelText(msg);
            pwdchangeRootBinding.editTextExistingPassword.toggleError(!res);
        }
        return res;
    }

    /**
     * Mirrors the current-password check; the second flag only decides whether an empty field
     * shows the blank-new-password error or the plain label.
     */
    private boolean validatePasswordLength(boolean validationWhenModifyingText, boolean isFormValid) {
        //Check empty
        if (TextUtils.isEmpty(pwdchangeRootBinding.editTextPassword.getField().getText().toString())) {
            pwdchangeRootBinding.editTextPassword.setLeftLabelText(mainActivity.getString(isFormValid ? R.string.blank_new_pwd : R.string.pwdreset_new));
            pwdchangeRootBinding.editTextPassword.toggleError(isFormValid);
            return false;
        }
        //Check length
        else if (!StringUtils.isValidLength(pwdchangeRootBinding.editTextPassword.getField().getText().toString(), 8)) {
            if (validationWhenModifyingText) {
                pwdchangeRootBinding.editTextPassword.setLeftLabelText(mainActivity.getString(R.string.sign_in_missing_pwd));
                pwdchangeRootBinding.editTextPassword.toggleError(true);
            }
            return false;
        }
        //If password is valid
        else if (validationWhenModifyingText) {
            pwdchangeRootBinding.editTextPassword.setLeftLabelText(mainActivity.getString(R.string.pwdreset_new));
            pwdchangeRootBinding.editTextPassword.toggleError(false);
        }
        return true;
    }

    /**
     * Compares the trimmed confirmation and new passwords. A match always clears the error; a
     * mismatch shows it only when disp is true, using the blank message for an empty confirmation
     * and the mismatch message otherwise.
     */
    private boolean validateSamePassword(boolean disp) {
        boolean res = false;
        String confirmPassword = pwdchangeRootBinding.editTextConfirm.getField().getText().toString().trim();
        res = confirmPassword.equals(pwdchangeRootBinding.editTextPassword.getField().getText().toString().trim());
        if (res) {
            pwdchangeRootBinding.editTextConfirm.toggleError(false);
            pwdchangeRootBinding.editTextConfirm.setLeftLabelText(mainActivity.getString(R.string.pwdreset_confirm).toString());
        } else if (disp) {
            pwdchangeRootBinding.editTextConfirm.toggleError(true);
            if (TextUtils.isEmpty(confirmPassword)) {
                pwdchangeRootBinding.editTextConfirm.setLeftLabelText(mainActivity.getString(R.string.blank_pwd).toString());
            } else {
                pwdchangeRootBinding.editTextConfirm.setLeftLabelText(mainActivity.getString(R.string.password_mismatch).toString());
            }
        }
        return res;
    }

    /**
     * Emptiness is tested on the raw text first, then equality with the new password after
     * trimming both, and only then length. So a confirmation that differs from the new password
     * reports a mismatch rather than a length error.
     */
    private boolean validateSamePassword(boolean validationWhenModifyingText, boolean validationWhenHidingKeyboard) {
        String confirmPassword = pwdchangeRootBinding.editTextConfirm.getField().getText().toString().trim();
        //Check same passwords
        boolean isSame = confirmPassword.equals(pwdchangeRootBinding.editTextPassword.getField().getText().toString().trim());

        //Check empty
        if (TextUtils.isEmpty(pwdchangeRootBinding.editTextConfirm.getField().getText().toString())) {
            pwdchangeRootBinding.editTextConfirm.setLeftLabelText(mainActivity.getString(validationWhenHidingKeyboard ? R.string.blank_confirm_pwd : R.string.pwdreset_confirm));
            pwdchangeRootBinding.editTextConfirm.toggleError(validationWhenHidingKeyboard);
            return false;
        }
        //Check for equality
        else if (!isSame) {
            if (validationWhenModifyingText) {
                pwdchangeRootBinding.editTextConfirm.setLeftLabelText(mainActivity.getString(R.string.password_mismatch));
                pwdchangeRootBinding.editTextConfirm.toggleError(true);
            }
            return false;
        }
        //Check length
        else if (!StringUtils.isValidLength(pwdchangeRootBinding.editTextConfirm.getField().getText().toString(), 8)) {
            if (validationWhenModifyingText) {
                pwdchangeRootBinding.editTextConfirm.setLeftLabelText(mainActivity.getString(R.string.sign_in_missing_pwd));
                pwdchangeRootBinding.editTextConfirm.toggleError(true);
            }
            return false;
        }
        //If password is valid
        else if (validationWhenModifyingText) {
            pwdchangeRootBinding.editTextConfirm.setLeftLabelText(mainActivity.getString(R.string.pwdreset_confirm));
            pwdchangeRootBinding.editTextConfirm.toggleError(false);
        }
        return true;
    }

    /**
     * Result handler for the view-model path: what equal to 1 means success, and any other value,
     * such as the -2 from callAPIToFetchData, means failure. The base class handler runs first,
     * and the progress dialog is closed on both branches.
     */
    @Override
    public void onNetworkResultChangePassword(int what,String errorCode, String message){
        super.onNetworkResultUpdatePassword(what, errorCode, message);
        if (what == 1) {
            //Success
            OmnitureTag.getInstance().trackLinkForAccountUpdate(OmnitureTag.ACCOUNT_UPDATE_CHANGE_PWD, false, "");
            // Credentials are saved and authentication started before the fragment is removed,
            // while the confirmation field that callAuthenticateRoutine reads is still present.
            callAuthenticateRoutine();
            SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.REMOVE, viewInfo);
        } else {
            // The server's message replaces the current-password field's label. The tracking call
            // receives errorCode and message joined by a colon.
            pwdchangeRootBinding.editTextExistingPassword.setTag("changePassword");
            pwdchangeRootBinding.editTextExistingPassword.toggleError(true);
            pwdchangeRootBinding.editTextExistingPassword.setLeftLabelText(message);
            OmnitureTag.getInstance().trackLinkForAccountUpdate(OmnitureTag.ACCOUNT_UPDATE_CHANGE_PWD, true, errorCode+":"+message);
            AnalyticsModuleHelper.fireTag("change_password_error");
        }
        endProgressDialog();
    }

    /**
     * Takes the new password from the confirmation field and the login from emailId. It stores
     * both through LoginPreferences, marks the session logged in, then starts authentication,
     * passing this fragment.
     */
    private void callAuthenticateRoutine() {
        String password = pwdchangeRootBinding.editTextConfirm.getField().getText().toString();
        LoginPreferences prefs = new LoginPreferences(GlobalSettings.getSingleton().getAppContext());
        prefs.setLoginCredentialsWithSecureSeed(emailId, password);
        prefs.setIsLoggedIn(true);
        NetUtils.authenticateUser(this, emailId, password);
    }

    /**
     * In initViews only the submit button is given this listener; any other id is ignored.
     */
    public void onClick(View v) {
        if (v.getId() == btnSubmit.getId()) {
            submitForm();
        }
    }

    @Override
    public void onDestroyView() {
        // Restores the pan mode replaced in onCreateView before the base teardown runs.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        SafewayMainActivity.hideActionBarItems(false);
        super.onDestroyView();
    }

    /**
     * Nothing is sent unless validateOnSubmit passes and the network is reachable; with no network
     * an alert is shown instead. The password sent comes from the confirmation field, which
     * validation matched to the new password after trimming. The email comes from
     * UserProfilePreferences, not from emailId.
     */
    private void submitForm() {
        if (validateOnSubmit()) {
            if (Utils.isNetworkActive(mainActivity)) {
                startProgressDialog();
                String existingPwd = pwdchangeRootBinding.editTextExistingPassword.getField().getText().toString();
                String newPassword = pwdchangeRootBinding.editTextConfirm.getField().getText().toString();
                UserProfilePreferences shopperPreferences = new UserProfilePreferences(GlobalSettings.getSingleton().getAppContext());
                String json = generateJsonObject(existingPwd, newPassword, shopperPreferences.getUserEmail());
                // An empty tempToken selects the view-model path: the JSON is passed to init, then
                // the token is renewed first if it has expired, otherwise the change request is
                // observed at once. A present tempToken sends only the new password and that token
                // through NetUtils, with no current password.
                if(TextUtils.isEmpty(viewInfo.tempToken)) {
                    changePasswordViewModel.init(json);
                    if (Utils.isTokenExpired()) {
                        callAPItoRenewToken();
                    } else {
                        callAPIToFetchData();
                    }
                } else {
                    NetUtils.changePasswordQA(this, newPassword, viewInfo.tempToken);
                }

            } else {
                Utils.showMessage(mainActivity, mainActivity.getString(R.string.network_not_reachable), mainActivity.getString(R.string.network_unreachable_desc), null);

            }
        }
    }

    /**
     * A status above 299 closes the progress dialog and stops here; 299 or below goes on to the
     * change request.
     */
    private void callAPItoRenewToken() {
        changePasswordViewModel.renewToken().observe(this, getResponse -> {
            if (getResponse.getStatus() > 299) {
                endProgressDialog();
            } else {
                callAPIToFetchData();
            }
        });
    }

    /**
     * Any status outside 200 to 299 counts as a failure. The error data is serialized with Gson
     * and read as a JSON array, and the first object's "message" becomes the shown text; if
     * parsing fails the message stays null. For example, 401 reaches the handler with what set to
     * -2, while 204 reaches it with 1.
     */
    private void callAPIToFetchData() {
        changePasswordViewModel.getChangePasswordResponse().observe(this, getResponse -> {
            if (getResponse.getStatus() < 200 || getResponse.getStatus() >= 300) {
                String jsonObj = new GsonBuilder().create().toJson(getResponse.getData());
                String message = null;
                try {
                    JSONArray arr = new JSONArray(jsonObj);
                    message = arr.getJSONObject(0).getString("message");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                onNetworkResultChangePassword(-2, getResponse.getErrorCode(), message);
            } else {
                onNetworkResultChangePassword(1, "", "");
            }
        });
    }

    /**
     * Builds a body with "password" set to the new password, "oldPassword" to the current one and
     * "emailId" to the given email, returned as a JSON string.
     */
    private String generateJsonObject(String existingPwd, String newPassword, String emailId) {
        JSONObject profileObj = new JSONObject();
        try {
            profileObj.put("password", newPassword);
            profileObj.put("oldPassword", existingPwd);
            profileObj.put("emailId", emailId);
        } catch (JSONException e) {
            profileObj = null;
        }
        return profileObj.toString();
    }

    /**
     * Shared by the watchers and validators; how the button reflects the flag is left to
     * Utils.validateSaveButton.
     */
    private void validateSubmitButton(boolean valid) {
        Utils.validateSaveButton(valid, btnSubmit);
    }

    /**
     * Reapplies the screen title each time the fragment is shown again after being hidden.
     */
    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        if (!isHidden) {
            setCustomActionbarTitle(getString(R.string.pwdchange_header), true, null);
        }
    }

    /**
     * Returns the root inflated in onCreateView, which stays null until that method has run.
     */
    @Override
    protected View getRootView() {
        return mRootView;
    }

    /**
     * Any edit in any of the three fields rechecks all three with both flags false. So while
     * typing, only empty fields change, getting their plain label with the error cleared. Short or
     * valid values leave the labels alone, and the combined result only drives the submit button.
     */
    private class ResetPasswordTextWatcher implements TextWatcher {

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) { }

        public void afterTextChanged(Editable s) {
            // All three checks run before combining, so each field's empty state is refreshed even
            // when an earlier check fails.
            boolean isSamePwd = validateSamePassword(false, false);
            boolean passwordLen = validatePasswordLength(false, false);
            boolean existingPwd = validateExistingPasswordLength(false, false);
            validateSubmitButton(isSamePwd && passwordLen && existingPwd);
        }
    }

    /**
     * Bound to one field's view; validate compares that view's id with the three fields, so the
     * field being validated gets full feedback while the other two are checked quietly.
     */
    private class ResetPasswordValidator implements EditTextWithLabel.Validator {
        View view;
        ResetPasswordValidator(View view) {
            this.view = view;
        }

        @Override
        public void validate() {
            //Only validate while the first tab is selected
            if(mainActivity.getSelectedTabIndex() != 0) {
                return;
            }
            // Later checks run only while the earlier ones pass
            if(view.getId() == pwdchangeRootBinding.editTextExistingPassword.getId()) {
                // The first call passes true for the modifying flag, so this field shows short and
                // valid labels. The others pass false and react only to emptiness, as
                // isHiddenChangedCalled decides. For example, an empty current password fails the
                // first check, the remaining two never run, and submit turns off.
                boolean valid = validateExistingPasswordLength(true, isHiddenChangedCalled)
                        && validateSamePassword(false, isHiddenChangedCalled)
                        && validatePasswordLength(false, isHiddenChangedCalled);
                validateSubmitButton(valid);
            }
            else if(view.getId() == pwdchangeRootBinding.editTextPassword.getId()) {
                boolean valid = validatePasswordLength(true, isHiddenChangedCalled)
                        && validateSamePassword(false, isHiddenChangedCalled)
                        && validateExistingPasswordLength(false, isHiddenChangedCalled);
                validateSubmitButton(valid);
            }
            else if(view.getId() == pwdchangeRootBinding.editTextConfirm.getId()) {
                boolean valid = validateSamePassword(true, isHiddenChangedCalled)
                        && validatePasswordLength(false, isHiddenChangedCalled)
                        && validateExistingPasswordLength(false, isHiddenChangedCalled);
                validateSubmitButton(valid);
            }
        }
    }
}
