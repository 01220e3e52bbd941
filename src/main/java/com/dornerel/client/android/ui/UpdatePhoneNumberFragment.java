/*
 * Lets the user replace their stored phone number using a new-number field and a confirmation
 * field, both formatted as typed. Each keystroke re-runs the length and equality checks without
 * error labels to enable or disable the save button. The per-field validator shows error labels
 * and records whether the confirm field has been visited. validateOnSubmit runs both checks with
 * labels, and processRequest either warns that the number is unchanged or sends the old and new
 * digits through the view model. That view model's LiveData feeds updatePhoneNumberObserver, which
 * reduces the response to a status, error code and message for onNetworkResultUserProfile.
 */
package com.dornerel.client.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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

import com.dornerel.client.android.R;
import com.dornerel.client.android.customviews.EditTextWithLabel;
import com.dornerel.client.android.databinding.ChangePhoneRootBinding;
import com.dornerel.client.android.model.UpdatePhoneNumberResponse;
import com.dornerel.client.android.net.ResponseDataWrapper;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.repo.UpdateProfileRepository;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.CustomPhoneFormatter;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.StringUtils;
import com.dornerel.client.android.util.Utils;
import com.dornerel.client.android.viewmodel.UpdatePhoneNumberViewModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state is held in the binding, the view model and confirmFocusedOnce; the save button,
 * progress dialog, profile prefs and viewInfo come from the base fragment.
 */
public class UpdatePhoneNumberFragment extends BaseUpdateProfileFragment {

    private static final String TAG = "UpdatePhoneNumberFragment";
    private View mRootView = null;
    private UpdatePhoneNumberViewModel changePhonenumberViewModel;
    private ChangePhoneRootBinding changePhoneRootBinding;
    /**
     * Digit count checked by validatePhoneLength after dashes are stripped, so a formatted
     * "555-123-4567" counts as ten.
     */
    public static final int MIN_PHONE_LENGTH = 10;
    /**
     * Set the first time the confirm field's validator runs; until then, validating the phone
     * field alone leaves save disabled.
     */
    private boolean confirmFocusedOnce = false;

    /**
     * A null wrapper is ignored; status 1 reports success with empty code and message, and
     * anything else is reported with status -2.
     */
    Observer<ResponseDataWrapper<UpdatePhoneNumberResponse>> updatePhoneNumberObserver = responseWrapper -> {
        int statusCode = -2;
        String errorMessage = null;
        String errorCode = null;
        if (responseWrapper != null) {
            if (responseWrapper.getStatus() == 1) {
                onNetworkResultUserProfile(1, "", "");
            } else {
                try {
                    // The error string is parsed as a JSON object holding "errorCode" and either
                    // "subErrors" or a top-level "message".
                    JSONObject errorObject = new JSONObject(responseWrapper.getErrorString());
                    errorCode = errorObject.getString("errorCode");
                    if (errorObject.has("subErrors")) {
                        JSONArray subErrorArray = errorObject.getJSONArray("subErrors");
                        // Each pass overwrites errorMessage, so with several sub-errors only the
                        // last one's message is reported.
                        for (int i = 0; i < subErrorArray.length(); i++) {
                            JSONObject object = subErrorArray.getJSONObject(i);
                            errorMessage = object.getString("message");
                        }
                    } else {
                        errorMessage = errorObject.getString("message");
                    }
                } catch (JSONException e) {
                    // A parse failure still falls through to the call below, passing whatever was
                    // read before it, possibly null code and message.
                    e.printStackTrace();
                }
                onNetworkResultUserProfile(statusCode, errorCode, errorMessage);
            }
        }
    };


    /**
     * No-argument constructor for when the framework recreates the fragment; viewInfo is then left
     * unset here.
     */
    public UpdatePhoneNumberFragment() {
        super();
    }

    public UpdatePhoneNumberFragment(ViewInfo infoObject) {
        super();
        viewInfo = infoObject;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        // Publishes this screen's viewInfo on the main activity's static field.
        SafewayMainActivity.mViewInfo = viewInfo;
        setCustomActionbarTitle(getString(R.string.change_phone_title), true,null);
        changePhoneRootBinding = DataBindingUtil.inflate(inflater, R.layout.change_phone_root, container, false);
        mRootView = changePhoneRootBinding.getRoot();
        // The factory supplies the view model with a new repository; the provider scopes the view
        // model to this fragment.
        changePhonenumberViewModel = ViewModelProviders.of(this, new UpdatePhoneNumberViewModel.Factory(new UpdateProfileRepository())).get(UpdatePhoneNumberViewModel.class);
        // Resize mode lets the layout shrink above the keyboard so the scroll view can bring the
        // focused field into view; onDestroyView puts pan mode back.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        initViews();
        return mRootView;
    }


    private void initViews() {
        LogAdapter.verbose(TAG, "Initializing views");
        super.initViews(mRootView);
        // Both fields get the same validator and formatter types; the validator tells the two
        // fields apart by view id.
        changePhoneRootBinding.editTextPhone.setValidator(new ChangePhoneValidator(changePhoneRootBinding.editTextPhone));
        changePhoneRootBinding.editTextPhone.getField().addTextChangedListener(new ChangePhoneTextWatcher(changePhoneRootBinding.editTextPhone));
        // Scrolls scrollView1 when the composite field takes focus.
        changePhoneRootBinding.editTextPhone.getCompositeEditTextOnFocus().addListener(new ScrollListener(changePhoneRootBinding.scrollView1));
        changePhoneRootBinding.editTextConfirm.setValidator(new ChangePhoneValidator(changePhoneRootBinding.editTextConfirm));
        changePhoneRootBinding.editTextConfirm.getField().addTextChangedListener(new ChangePhoneTextWatcher(changePhoneRootBinding.editTextConfirm));
        changePhoneRootBinding.editTextConfirm.getCompositeEditTextOnFocus().addListener(new ScrollListener(changePhoneRootBinding.scrollView1));
        if (profilePrefs.getUserPhoneNumber() != null) {
            StringBuilder unformattedNumber = new StringBuilder(profilePrefs.getUserPhoneNumber());
            // The dash at 6 goes in first so the later insert at 3 does not shift its position,
            // e.g. "5551234567" becomes "555123-4567", then "555-123-4567"; the stored number
            // needs at least six characters.
            unformattedNumber.insert(6, "-");
            unformattedNumber.insert(3, "-");
            changePhoneRootBinding.textViewChangePhone.setText(getString(R.string.change_phone_text, unformattedNumber.toString()));
        } else {
            changePhoneRootBinding.textViewChangePhone.setText(mainActivity.getString(R.string.change_phone_text_nonumber));
        }

        changePhoneRootBinding.editTextConfirm.getField().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On Done, the confirm field loses focus and the keyboard is hidden; clearing
                // focus also lets the validator run for this field.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    try {
                        changePhoneRootBinding.editTextConfirm.clearFocus();
                        if(mainActivity.getCurrentFocus() != null){
                            InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(mainActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Returning false leaves the Done action unconsumed, so the default editor
                // handling still runs.
                return false;
            }
        });


        addLastFocusListener(changePhoneRootBinding.editTextPhone, changePhoneRootBinding.editTextConfirm);
        // Save starts disabled; only the text watcher and validators can turn it on.
        Utils.validateSaveButton(false, btnSubmit);
        // Observing with the fragment as lifecycle owner stops delivery once the fragment is
        // destroyed.
        changePhonenumberViewModel.getUpdatePhoneNumberResponseLiveData().observe(UpdatePhoneNumberFragment.this, updatePhoneNumberObserver);
    }


    @Override
    protected void processRequest() {
        // The number is read from a fresh preferences object built on the app context, not from
        // profilePrefs.
        UserProfilePreferences preferences = new UserProfilePreferences(GlobalSettings.getSingleton().getAppContext());
        String existingPhoneNum = preferences.getUserPhoneNumber();
        Editable newPhoneNum = changePhoneRootBinding.editTextPhone.getField().getText();
        // The stored number has no dashes, so the typed value is stripped before comparing; a
        // match means nothing would change.
        if (existingPhoneNum != null && newPhoneNum != null && existingPhoneNum.equals(newPhoneNum.toString().replace("-", ""))) {
            // The progress dialog shown for the submit is closed here, since no request follows to
            // close it.
            endProgressDialog();
            Utils.showMessage(mainActivity, "", mainActivity.getString(R.string.text_existing_phone_alert_message), null);
        } else {
            // The view model gets the profile, the current number and the new digits; its result
            // arrives through updatePhoneNumberObserver.
            changePhonenumberViewModel.getChangePhoneResponse(userProfile, preferences.getUserPhoneNumber(),
                    changePhoneRootBinding.editTextPhone.getField().getText().toString().replace("-", ""));
        }
    }

    @Override
    protected boolean validateOnSubmit() {
        // The match check is called before the && so it runs even when the length check fails,
        // giving both fields their error labels.
        boolean valid = validatePhoneLength(true,true);
        valid = validateSamePhoneNumbers(true,true) && valid;

        return valid;
    }

    /**
     * needErrorMessage controls labels only for a non-empty field; an empty field always has its
     * label set, with retainError choosing between the error text and the normal label.
     */
    private boolean validatePhoneLength(boolean needErrorMessage, boolean retainError) {
        boolean validLength = true;

        if (TextUtils.isEmpty(changePhoneRootBinding.editTextPhone.getField().getText().toString().replace("-", ""))) {
            changePhoneRootBinding.editTextPhone.setLeftLabelText(mainActivity.getString(retainError ? R.string.change_phone_error5 : R.string.change_phone_nbr));
            // With retainError false this clears the error state, so silent checks while typing
            // reset an emptied field to its normal look.
            changePhoneRootBinding.editTextPhone.toggleError(retainError);
            validLength = false;
        } else {
            String phoneString = changePhoneRootBinding.editTextPhone.getField().getText().toString().replace("-", "");

            if (!StringUtils.isValidLength(phoneString, MIN_PHONE_LENGTH)){
                if(needErrorMessage){
                    changePhoneRootBinding.editTextPhone.setLeftLabelText(mainActivity.getString(R.string.change_phone_error4));
                    changePhoneRootBinding.editTextPhone.toggleError(true);
                }
                validLength = false;
            } else {
                if(needErrorMessage) {
                    changePhoneRootBinding.editTextPhone.setLeftLabelText(mainActivity.getString(R.string.change_phone_nbr));
                    changePhoneRootBinding.editTextPhone.toggleError(false);
                }
            }
        }

        return validLength;
    }


    /**
     * Compares the formatted texts, dashes included; both fields use the same formatter, so equal
     * digits give equal text.
     */
    private boolean validateSamePhoneNumbers(boolean needErrorMessage, boolean retainError) {
        boolean validLength = true;

        String confirmText = changePhoneRootBinding.editTextConfirm.getField().getText().toString().trim();

        String phoneText = changePhoneRootBinding.editTextPhone.getField().getText().toString().trim();

        // An empty confirm field fails, following the same retainError rule as an empty phone
        // field.
        if (confirmText.length() == 0) {
            changePhoneRootBinding.editTextConfirm.setLeftLabelText(mainActivity.getString(retainError ? R.string.change_phone_error3 : R.string.change_phone_confirm));
            changePhoneRootBinding.editTextConfirm.toggleError(retainError);
            validLength = false;
        } else if (!confirmText.equals(phoneText)) {
            if(needErrorMessage) {
                changePhoneRootBinding.editTextConfirm.setLeftLabelText(mainActivity.getString(R.string.change_phone_error1));
                changePhoneRootBinding.editTextConfirm.toggleError(true);
            }
            validLength = false;
        } else {
            if(needErrorMessage) {
                changePhoneRootBinding.editTextConfirm.setLeftLabelText(mainActivity.getString(R.string.change_phone_confirm));
                changePhoneRootBinding.editTextConfirm.toggleError(false);
            }
        }

        return validLength;
    }


    @Override
    public void onDestroyView() {
        // Restores pan mode, replacing the resize mode set in onCreateView before the view is torn
        // down.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The title is set again when the fragment is shown after being hidden.
            setCustomActionbarTitle(getString(R.string.change_phone_title), true,null);
        }
    }


    @Override
    protected View getRootView() {
        return mRootView;
    }

    /**
     * Adds the shared formatting of CustomPhoneFormatter and, after each change, recomputes
     * whether save is enabled.
     */
    private class ChangePhoneTextWatcher extends CustomPhoneFormatter {

        ChangePhoneTextWatcher(EditTextWithLabel textWithLabel) {
            super(textWithLabel);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            super.beforeTextChanged(s, start, count, after);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
        }

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            // Both checks run so each field's label state is refreshed
            boolean samePhoneNumbers = validateSamePhoneNumbers(false,false);
            boolean validPhoneLength = validatePhoneLength(false,false);
            // Save is enabled only when the confirm text matches and the number is long enough;
            // these silent checks change labels only for emptied fields.
            Utils.validateSaveButton(samePhoneNumbers && validPhoneLength, btnSubmit);
        }
    }


    private class ChangePhoneValidator implements EditTextWithLabel.Validator {

        View view = null;

        ChangePhoneValidator(View view) {
            this.view = view;
        }

        @Override
        public void validate() {
            LogAdapter.verbose(TAG, "Validating input");
            // Validation is skipped unless the main activity's first tab is selected.
            if (mainActivity.getSelectedTabIndex() != 0) {
                return;
            }
            if (view.getId() == changePhoneRootBinding.editTextPhone.getId()) {
                // An earlier error on this field is kept only after onHiddenChanged has been
                // called.
                boolean shouldRetainError = isHiddenChangedCalled && changePhoneRootBinding.editTextPhone.wasError();
                // Requires the confirm field to have been visited and not be in error. When it has
                // been visited, the block below recomputes and replaces this result.
                boolean enabled = validatePhoneLength(true,shouldRetainError) && confirmFocusedOnce && !changePhoneRootBinding.editTextConfirm.isError();
                Utils.validateSaveButton(enabled, btnSubmit);
            } else if (view.getId() == changePhoneRootBinding.editTextConfirm.getId()) {
                // The first validation of the confirm field marks it visited, which also turns on
                // matching checks when the phone field is validated later.
                if(!confirmFocusedOnce){confirmFocusedOnce = true;}
            }
             if ((view.getId() == changePhoneRootBinding.editTextPhone.getId() && confirmFocusedOnce) 
                     || view.getId() == changePhoneRootBinding.editTextConfirm.getId()) {

                 // Because && binds tighter than ?:, this reads the phone field's error state when
                 // validating the phone after confirm was visited, and otherwise the confirm
                 // field's.
                 boolean shouldRetainError =  view.getId() == changePhoneRootBinding.editTextPhone.getId() && confirmFocusedOnce ?
                         changePhoneRootBinding.editTextPhone.wasError() : changePhoneRootBinding.editTextConfirm.wasError();

                // Only the match check shows labels here; the length check runs silently so the
                // phone field's label is left as it was.
                boolean enabled = validateSamePhoneNumbers(true,isHiddenChangedCalled && shouldRetainError) && validatePhoneLength(false,isHiddenChangedCalled && shouldRetainError);
                Utils.validateSaveButton(enabled, btnSubmit);
            }
        }
    }

}
