/*
 * Forwards password-reset and password-update requests to a ResetPasswordRepository and checks the
 * email, password and confirm-password fields of EditTextWithLabel views. Each request method
 * hands back the repository's MutableLiveData of ResultWrapper, except that an empty email or
 * access token returns null instead. Each validator reads its messages through the main activity
 * held by the GlobalSettings singleton, so that activity must be set before any validator runs.
 * Each validator then writes a label and an error state into the field view it checks.
 */
package com.dornerel.client.android.reset_password;

import android.text.TextUtils;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dornerel.client.android.R;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.customviews.EditTextWithLabel;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.SafewayMainActivity;
import com.dornerel.client.android.util.StringUtils;

public class ResetPasswordViewModel extends ViewModel {

    private static final String TAG = "ResetPasswordViewModel";

    public ObservableField<EditTextWithLabel> emailError = new ObservableField<>();
    public ObservableField<EditTextWithLabel> passwordError = new ObservableField<>();
    public ObservableField<EditTextWithLabel> confirmPasswordError = new ObservableField<>();

    /**
     * Every request method delegates to this one repository, which is the instance the factory
     * passes in.
     */
    private ResetPasswordRepository resetPasswordByEmailRepository;

    public ResetPasswordViewModel(ResetPasswordRepository resetPasswordByEmailRepository){
        this.resetPasswordByEmailRepository = resetPasswordByEmailRepository;
    }

    /**
     * TextUtils.isEmpty covers both null and "", so either one returns null instead of a LiveData;
     * callers must null-check before observing.
     */
    public MutableLiveData<ResultWrapper> resetPasswordByEmail(String email){
        if(TextUtils.isEmpty(email)){
            return null;
        }else{
            return resetPasswordByEmailRepository.resetPasswordByEmailApi(email);
        }
    }

    /**
     * Only the token is checked; applicationName is passed on as given. An empty token is logged
     * verbosely before null is returned.
     */
    public MutableLiveData<ResultWrapper> resetPasswordByQA(String accessToken, String applicationName){
        if(TextUtils.isEmpty(accessToken)){
            AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, "ResetPasswordByQA: User password is empty", true);
            return null;
        }else{
            return resetPasswordByEmailRepository.resetPasswordByQA(accessToken, applicationName);
        }
    }

    /**
     * The three values are not checked here, and the start log is written before the repository
     * call.
     */
    public MutableLiveData<ResultWrapper> updatePassword(String sessionToken, String password, String confirmPassword){
        AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, "UpdatePassword: Start Update Password", true);
        return resetPasswordByEmailRepository.updatePassword(sessionToken, password, confirmPassword);
    }

    /**
     * Both validators run before their results are combined, so both fields show their state at
     * once; writing the calls inside a single && expression would skip the confirm check when the
     * password fails. Passing true for markAsRequired makes an empty field show blank_pwd with the
     * error on.
     */
    public boolean validateOnSubmit(EditTextWithLabel passwordTextField, EditTextWithLabel confirmTextField) {
        boolean showError = true;
        boolean toggleError = true;
        boolean isValidPassword = validatePasswordLength(showError, toggleError, passwordTextField);
        boolean isValidConfirmation = validateSamePassword(showError, toggleError, passwordTextField, confirmTextField);
        return isValidPassword && isValidConfirmation;
    }

    /**
     * Data binding adapter for the "error" and "toggleError" attributes; because requireAll is
     * false, a missing toggleError arrives as false. A null error leaves the label and error state
     * as they were.
     */
    @BindingAdapter(requireAll = false, value = {"error", "toggleError"})
    public static void setError(EditTextWithLabel editTextWithLabel, Object error, boolean showError) {
        if (error != null) {
            editTextWithLabel.setLeftLabelText(error.toString());
            editTextWithLabel.toggleError(showError);
        }
    }

    /**
     * Has three outcomes: empty text, text that fails StringUtils.isValidLength with 8, or valid
     * text with the neutral pwdreset_new label. Unlike the confirm check, the text is not trimmed.
     */
    public boolean validatePasswordLength(boolean showError, boolean markAsRequired, EditTextWithLabel passwordTextField) {
        SafewayMainActivity activity = GlobalSettings.getSingleton().getMainActivity();
        String errorMessage;
        boolean isValid;

        if (TextUtils.isEmpty(passwordTextField.getField().getText().toString())) {
            errorMessage = activity.getString(markAsRequired ? R.string.blank_pwd : R.string.pwdreset_new);

            // With markAsRequired false, an empty field first gets the neutral label with the
            // error off. If showError is true, the block below then turns the error on, because
            // isValid is false.
            if (!markAsRequired) {
                passwordTextField.setLeftLabelText(errorMessage);
                passwordTextField.toggleError(markAsRequired);
            }
            isValid = false;

        } else if (!StringUtils.isValidLength(passwordTextField.getField().getText().toString(), 8)) {
            errorMessage = activity.getString(R.string.sign_in_missing_pwd);
            isValid = false;

        } else {
            errorMessage = activity.getString(R.string.pwdreset_new);
            isValid = true;
        }

        // With showError false, nothing is written to the field except in the empty, not-required
        // case above.
        if (showError) {
            passwordTextField.setLeftLabelText(errorMessage);
            passwordTextField.toggleError(!isValid);
        }
        return isValid;
    }
    /**
     * Compares the trimmed texts, so "abc " matches "abc". The confirm field is updated on every
     * call. Two empty fields return true but take the else branch; validateOnSubmit still fails in
     * that case, because validatePasswordLength rejects the empty password.
     */
    public boolean validateSamePassword(boolean showError, boolean markAsRequired,EditTextWithLabel passwordTextField,EditTextWithLabel confirmField) {
        SafewayMainActivity activity = GlobalSettings.getSingleton().getMainActivity();
        String errorMessage;
        String confirmString = confirmField.getField().getText().toString().trim();
        boolean isValid = confirmString.equals(passwordTextField.getField().getText().toString().trim());

        if (isValid && !TextUtils.isEmpty(confirmString)) {
            confirmField.setLeftLabelText(activity.getString(R.string.pwdreset_confirm));
            confirmField.toggleError(false);

        } else {
            if (TextUtils.isEmpty(confirmString)) {
                errorMessage = activity.getString(markAsRequired ? R.string.blank_pwd : R.string.pwdreset_confirm);
            } else {
                errorMessage = activity.getString(R.string.password_mismatch);
            }
            confirmField.setLeftLabelText(errorMessage);
            // The error styling follows markAsRequired, so with false a mismatch message is shown
            // without the error state.
            confirmField.toggleError(markAsRequired);
        }

        return isValid;
    }

    /**
     * Follows the same pattern as validatePasswordLength, but trims the text before the empty
     * check and the StringUtils.isValidEmail check.
     */
    public boolean validateInput(boolean showError, boolean markAsRequired, EditTextWithLabel emailTextField) {
        SafewayMainActivity activity = GlobalSettings.getSingleton().getMainActivity();

        String errorMessage;
        boolean isValid;

        if (TextUtils.isEmpty(emailTextField.getField().getText().toString().trim())) {
            errorMessage = activity.getString(markAsRequired ? R.string.userid_field_blank : R.string.email_placeholder);
            isValid = false;
            // As with the password, a blank field that is not required is reset to the placeholder
            // label with the error off.
            if (!markAsRequired){
                emailTextField.setLeftLabelText(errorMessage);
                emailTextField.toggleError(markAsRequired);
            }
        } else if (!StringUtils.isValidEmail(emailTextField.getField().getText().toString().trim())) {
            errorMessage = activity.getString(R.string.sign_in_missing_userid);
            isValid = false;

        } else {
            errorMessage = activity.getString(R.string.email_placeholder);
            isValid = true;
        }

        if (showError) {
            emailTextField.setLeftLabelText(errorMessage);
            emailTextField.toggleError(!isValid);
        }

        return isValid;
    }
}
