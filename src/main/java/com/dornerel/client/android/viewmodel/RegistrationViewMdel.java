/*
 * Holds registration form state and validates the form's EditTextWithLabel fields, switching each
 * field's left label and error state as it checks them. injectRepository fetches the
 * RegistrationRepository singleton and stores the LiveData it returns, which
 * getRegistrationResponse later exposes. callInstantAllocationApi reuses the stored repository, so
 * injectRepository or fetchEmailValidateResponse must have run first. The validators read text
 * from the views rather than from the bound strings, and validateOnSubmit runs every one of them
 * with full label refresh plus the terms check. Label text comes from string resources, mostly
 * resolved through the main activity held by GlobalSettings.
 */
package com.dornerel.client.android.viewmodel;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import androidx.core.content.ContextCompat;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dornerel.client.android.R;
import com.dornerel.client.android.customviews.EditTextWithLabel;
import com.dornerel.client.android.model.UserProfile;
import com.dornerel.client.android.net.ResponseDataWrapper;
import com.dornerel.client.android.repo.RegistrationRepository;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.BaseFragment;
import com.dornerel.client.android.ui.ViewInfo;
import com.dornerel.client.android.util.StringUtils;
import com.dornerel.client.android.util.Utils;

public class RegistrationViewMdel extends BaseObservableViewModel {

    /**
     * Null until injectRepository or fetchEmailValidateResponse assigns the singleton.
     */
    private RegistrationRepository registrationRepository;
    /**
     * Set only by injectRepository, so getRegistrationResponse returns null before that call.
     */
    private MutableLiveData<ResponseDataWrapper> mutableLiveData;
    public String firstName;
    public String lastName;
    public String email;
    public String password;
    public String card;

    public ObservableField<EditTextWithLabel> emailError = new ObservableField<>();
    public ObservableField<EditTextWithLabel> passwordError = new ObservableField<>();
    /**
     * Each call replaces the stored LiveData with whatever the repository returns for this
     * fragment and profile, and getRegistrationResponse hands out the current one.
     */
    public void injectRepository(BaseFragment fragment, UserProfile userProfile) {
        registrationRepository = RegistrationRepository.getInstance();
        mutableLiveData = registrationRepository.getRegistrationResponse(fragment,userProfile);
    }

    public LiveData<ResponseDataWrapper> getRegistrationResponse() {
        return mutableLiveData;
    }

    /**
     * Also assigns registrationRepository, so calling this first is enough for
     * callInstantAllocationApi to have a repository. The email is passed through as given, not
     * trimmed.
     */
    public MutableLiveData<ResponseDataWrapper> fetchEmailValidateResponse(String emailId) {
        registrationRepository = RegistrationRepository.getInstance();
        return registrationRepository.fetchRegistrationValidateEmailResponse(emailId);
    }

    /**
     * Uses the repository stored by an earlier injectRepository or fetchEmailValidateResponse
     * call; if neither has run, registrationRepository is still null here.
     */
    public MutableLiveData<ResponseDataWrapper> callInstantAllocationApi(String firstName, String lastName, String email, String password) {
        return registrationRepository.callInstantAllocationApi(firstName, lastName, email, password);
    }

    @Bindable
    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    @Bindable
    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @Bindable
    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @Bindable
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Bindable
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }


    /**
     * Prefills the form from ViewInfo. A field is copied only when its value is non-null and
     * non-empty, so blank values keep the current field. Every copied value makes the left label
     * of the one passed view visible, whichever field it came from. If all five values are empty,
     * the view is not touched.
     */
    public void setRegistrationFields(ViewInfo viewInfo, EditTextWithLabel editTextWithLabel) {
        if (!TextUtils.isEmpty(viewInfo.regFirstName)) {
            setFirstName(viewInfo.regFirstName);
            editTextWithLabel.setLeftLabelVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(viewInfo.regLastName)) {
            setLastName(viewInfo.regLastName);
            editTextWithLabel.setLeftLabelVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(viewInfo.regEmail)) {
            setEmail(viewInfo.regEmail);
            editTextWithLabel.setLeftLabelVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(viewInfo.regPwd)) {
            setPassword(viewInfo.regPwd);
            editTextWithLabel.setLeftLabelVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(viewInfo.regCard)) {
            setCard(viewInfo.regCard);
            editTextWithLabel.setLeftLabelVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true only for 2 to 30 characters. The blank and length checks both use the trimmed
     * text, so two spaces plus "a" (length 1) fails. showRed only affects the blank case;
     * shouldRefreshLabel affects the length-failure and success labels.
     */
    public boolean validateFirstName(EditTextWithLabel firstName, boolean shouldRefreshLabel, boolean showRed) {
        String firstNameValue = firstName.getField().getText().toString().trim();
        if (TextUtils.isEmpty(firstNameValue)) {
            firstName.toggleError(showRed);
            // The blank label is written even when shouldRefreshLabel is false; showRed chooses
            // between the blank-field message and the plain field title.
            firstName.setLeftLabelText(GlobalSettings.getSingleton().getMainActivity().getString(showRed ? R.string.first_name_field_blank : R.string.regform_first_name));
            return false;
        } else if (firstNameValue.length() >= 2 && firstNameValue.length() <= 30) {
        } else {
            if (shouldRefreshLabel) {
                firstName.setLeftLabelText(GlobalSettings.getSingleton().getMainActivity().getString(R.string.reg_invalid_length_for_first_name));
                firstName.toggleError(true);
            }
            return false;
        }

        if (shouldRefreshLabel) {
            firstName.setLeftLabelText(GlobalSettings.getSingleton().getMainActivity().getString(R.string.regform_first_name));
            firstName.toggleError(false);
        }
        return true;
    }

    /**
     * Applies the same rules as validateFirstName: the text is trimmed, a blank value fails with a
     * label chosen by showRed, and 2 to 30 characters passes. For example "Li" passes, while a
     * 31-character name fails and, with shouldRefreshLabel, shows the length error.
     */
    public boolean validateLastName(EditTextWithLabel lastName, boolean shouldRefreshLabel, boolean showRed) {
        String lastNameValue = lastName.getField().getText().toString().trim();
        if (TextUtils.isEmpty(lastNameValue)) {
            lastName.setLeftLabelText(GlobalSettings.getSingleton().getMainActivity().getString(showRed ? R.string.last_name_field_blank : R.string.regform_last_name));
            lastName.toggleError(showRed);
            return false;
        } else if (lastNameValue.length() >= 2 && lastNameValue.length() <= 30) {
        } else {
            if (shouldRefreshLabel) {
                lastName.setLeftLabelText(GlobalSettings.getSingleton().getMainActivity().getString(R.string.reg_invalid_length_for_last_name));
                lastName.toggleError(true);
            }
            return false;
        }
        if (shouldRefreshLabel) {
            lastName.setLeftLabelText(GlobalSettings.getSingleton().getMainActivity().getString(R.string.regform_last_name));
            lastName.toggleError(false);
        }
        return true;
    }

    /**
     * A blank value fails as in the name validators. A non-blank value fails when
     * StringUtils.isValidEmail rejects it or when isEmailValid is true. isEmailValid true makes
     * even a well-formed address fail and selects the RSS01021E label; the missing-userid message
     * is used only when isEmailValid is false.
     */
    public boolean validateEmail(EditTextWithLabel emailId, boolean shouldRefreshLabel, boolean showRed, boolean isEmailValid) {
        String emailValue = emailId.getField().getText().toString().trim();
        if (TextUtils.isEmpty(emailValue)) {
            emailId.setLeftLabelText(GlobalSettings.getSingleton().getMainActivity().getString(showRed ? R.string.userid_field_blank : R.string.regform_email));
            emailId.toggleError(showRed);
            return false;
        } else if (!StringUtils.isValidEmail(emailId.getField().getText().toString().trim()) || isEmailValid) {
            if (shouldRefreshLabel) {
                if (isEmailValid) {
                    emailId.setLeftLabelText(getString(R.string.RSS01021E));
                } else {
                    emailId.setLeftLabelText(GlobalSettings.getSingleton().getMainActivity().getString(R.string.sign_in_missing_userid));
                }
                emailId.toggleError(true);
            }
            return false;
        } else {
            if (shouldRefreshLabel) {
                emailId.setLeftLabelText(GlobalSettings.getSingleton().getMainActivity().getString(R.string.regform_email));
                emailId.toggleError(false);
            }
            return true;
        }
    }

    /**
     * Binding adapter for the "error" attribute. It writes the value's toString into the left
     * label, and a null value leaves the current label unchanged. It never changes the error
     * state.
     */
    @BindingAdapter("error")
    public static void setError(EditTextWithLabel view, Object errorMessage) {
        if (errorMessage != null) {
            view.setLeftLabelText(errorMessage.toString());
        }
    }

    /**
     * Unlike the other validators, the password is not trimmed. Surrounding spaces count toward
     * the length, and a value of only spaces is not blank. The length rule is delegated to
     * StringUtils.isValidLength with 8.
     */
    public boolean validatePassword(EditTextWithLabel pwd, boolean shouldRefreshLabel, boolean showRed) {
        String pwdVal = pwd.getField().getText().toString();
        if (TextUtils.isEmpty(pwdVal)) {
            pwd.setLeftLabelText(getString(showRed ? R.string.blank_pwd : R.string.update_profile_pwd));
            pwd.toggleError(showRed);
            return false;
        } else if (!StringUtils.isValidLength(pwdVal, 8)) {
            if (shouldRefreshLabel) {
                pwd.setLeftLabelText(getString(R.string.sign_in_missing_pwd));
                pwd.toggleError(true);
            }
            return false;
        } else {
            if (shouldRefreshLabel) {
                pwd.setLeftLabelText(getString(R.string.update_profile_pwd));
                pwd.toggleError(false);
            }
            return true;
        }
    }

    /**
     * An empty card field is valid and always resets to the plain loyalty label without error,
     * whatever isRedCard is. A non-empty value is checked with StringUtils.isValidClubcardLength.
     * isRedCard only decides whether the label and error state are updated, not the result.
     */
    public boolean validateClubCardLength(EditTextWithLabel clubCardField, boolean isRedCard) {
        String clubCardVal = clubCardField.getField().getText().toString().trim();
        if (TextUtils.isEmpty(clubCardVal)) {
            clubCardField.setLeftLabelText(GlobalSettings.getSingleton().getMainActivity().getString(R.string.regform_loyalty_label));
            clubCardField.toggleError(false);
            return true;
        } else if (!StringUtils.isValidClubcardLength(clubCardField.getField().getText().toString().trim())) {
            if (isRedCard) {
                clubCardField.setLeftLabelText(GlobalSettings.getSingleton().getMainActivity().getString(R.string.club_card_length_error_msg));
                clubCardField.toggleError(true);
            }
            return false;
        } else {
            if (isRedCard) {
                clubCardField.setLeftLabelText(GlobalSettings.getSingleton().getMainActivity().getString(R.string.regform_loyalty_label));
                clubCardField.toggleError(false);
            }
            return true;
        }
    }

    /**
     * Combines results with &, which evaluates every operand; with && the first false result would
     * skip the remaining validators. The terms check runs with showError true and the club card
     * check with isRedCard true. The result is true only if all six pass, and an empty club card
     * counts as passing.
     */
    public boolean validateOnSubmit(EditTextWithLabel firstName,
                                    EditTextWithLabel lastName,
                                    EditTextWithLabel emailId,
                                    EditTextWithLabel pwd,
                                    EditTextWithLabel clubCode,
                                    boolean isEmailValid,
                                    CheckBox checkBox) {
        // every field is validated so that all labels get refreshed
        boolean isValid = validateFirstName(firstName, true, true)
                & validateLastName(lastName, true, true)
                & validateEmail(emailId, true, true, isEmailValid)
                & validatePassword(pwd, true, true)
                & validateTerms(true, checkBox)
                & validateClubCardLength(clubCode, true);
        return isValid;
    }

    /**
     * Returns the checkbox state whatever showError is. With showError false nothing visual
     * changes. With showError true, a checked box gets the gray text color, while an unchecked one
     * gets the red color plus an accessibility announcement of the terms error.
     */
    public boolean validateTerms(boolean showError, CheckBox terms) {
        boolean isChecked = terms.isChecked();
        if (showError && isChecked) {
            terms.setTextColor(ContextCompat.getColor(GlobalSettings.getSingleton().getMainActivity(), R.color.safeway_standard_gray));
        } else if (showError) {
            terms.setTextColor(ContextCompat.getColor(GlobalSettings.getSingleton().getMainActivity(), R.color.safeway_standard_red_2));
            Utils.sendAccessibilityMessage(GlobalSettings.getSingleton().getMainActivity().getResources().getString(R.string.dsc_error_terms_of_use));
        }
        return isChecked;
    }
}
