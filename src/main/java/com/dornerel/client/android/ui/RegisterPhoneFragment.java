/*
 * Lets a user enter and check a phone number during sign-up, or change the phone number on an
 * existing profile when child_view is 11. Typing goes through a phone formatter and a validator,
 * and both set the shared isValidated flag and show the Go button only for a ten-digit number. Go
 * sends the number with dashes removed to the view model, and every outcome is routed into
 * onNetworkResult. That method either moves on to the profile-creation screen, carrying the
 * registration fields with it, or starts a profile update that answers through
 * onNetworkResultUserProfile. On failure it shows a conflict banner or an error dialog. The back
 * key asks for confirmation until sureExit is set.
 */
package com.dornerel.client.android.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.dornerel.client.android.R;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.customviews.CustomSubmitButton;
import com.dornerel.client.android.customviews.EditTextWithLabel;
import com.dornerel.client.android.databinding.RegisterPhoneRootBinding;
import com.dornerel.client.android.model.RegisterPhoneModel;
import com.dornerel.client.android.model.UserProfile;
import com.dornerel.client.android.net.ExternalNwTask;
import com.dornerel.client.android.net.ExternalNwTaskScheduler;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.Constants;
import com.dornerel.client.android.util.CustomPhoneFormatter;
import com.dornerel.client.android.util.DialogButton;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.StringUtils;
import com.dornerel.client.android.util.Utils;
import com.dornerel.client.android.viewmodel.RegisterPhoneViewModel;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This Fragment class is used for Phone Number validation
 */
public class RegisterPhoneFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Log tag passed to LogAdapter by every logging call in this class.
     */
    private static final String TAG = "RegisterPhoneFragment";

    private EditTextWithLabel phone = null;

    /**
     * Shared by RegisterPhoneValidator and RegisterPhoneTextWatcher, and each of them sets btnGo's
     * visibility from it right after writing it.
     */
    private boolean isValidated = false;

    private View mRootView = null;

    /**
     * Starts a validation request when clicked, and is visible only while the entered number
     * passes the ten-digit check or was prefilled from viewInfo.
     */
    private View btnGo;

    private CustomSubmitButton btnLogin = null;

    private TextView tvRegPhoneText;

    private ImageView checkOutBanner;
    /**
     * When true, the back key skips the exit confirmation and goes to the base class. It is set at
     * creation for child_view 11, and again after the user confirms leaving.
     */
    private boolean sureExit = false;
    private RegisterPhoneRootBinding registerPhoneRootBinding;
    private RegisterPhoneViewModel registerPhoneViewModel;
    /**
     * Static, so the outcome of a banner prefetch by any earlier instance is still seen by later
     * instances. The conflict branch of onNetworkResult reads it to decide whether to load the
     * remote banner.
     */
    private static boolean isImageDownloaded;

    public RegisterPhoneFragment() {
    }

    /**
     * The ViewInfo gives this screen's place in the view stack and carries the registration fields
     * entered on earlier screens.
     */
    public RegisterPhoneFragment(ViewInfo vinfo) {
        this.viewInfo = vinfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Publishes this screen's ViewInfo to the main activity's static field before anything
        // else runs.
        SafewayMainActivity.mViewInfo = viewInfo;
        // child_view 11 means the number updates an existing profile, so exit needs no
        // confirmation and success goes to updateProfilePhoneNumber.
        if (viewInfo.child_view == 11) {
            sureExit = true;
        }
        mainActivity.setTitle(getString(R.string.reg_phone_title));
        setCustomActionbarTitle(getString(R.string.reg_phone_title), true, null);
        mainActivity.setStatusBarBgColor(R.color.safeway_standard_red);
        mainActivity.getSupportActionBar().setBackgroundDrawable(
                new ColorDrawable(ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.safeway_standard_red)));

        // attachToRoot is false because the fragment framework attaches the returned root view
        // itself.
        registerPhoneRootBinding = DataBindingUtil.inflate(inflater, R.layout.register_phone_root, container, false);
        mRootView = registerPhoneRootBinding.getRoot();
        // The view model is scoped to this fragment through ViewModelProviders, so it outlives
        // configuration changes of the view.
        registerPhoneViewModel = ViewModelProviders.of(this).get(RegisterPhoneViewModel.class);
        // Prefetch the banner image so it can be shown later without delay
        final ImageView tempImageView = new ImageView(mainActivity.getApplicationContext());
        // The temporary ImageView is never added to a layout. Its callback only records whether
        // the download worked and then drops the drawable, so a later load of the same URL in the
        // conflict branch can be quick.
        Picasso.with(mainActivity.getApplicationContext())
                .load(Constants.BANNER_IMAGE_URL).into(tempImageView, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {
                tempImageView.setImageDrawable(null);
                isImageDownloaded = true;
            }

            @Override
            public void onError() {
                tempImageView.setImageDrawable(null);
                isImageDownloaded = false;
            }
        });

        // init
        initViews();

        // Records the page view for the registration phone step. The error path later makes the
        // same call with true and the error details.
        OmnitureTag.getInstance().trackOmnitureCall(false, mainActivity.getApplicationContext().getString(
                R.string.reg_phone_title), "", "", "", 7, OmnitureTag.REGISTRATION_PHONE_NO_FOR_CHECK_OUT, "", "", "", "", "", "", "");

        // ADJUST_RESIZE shrinks the layout above the keyboard so the field and Go button stay
        // visible, and onDestroyView sets ADJUST_PAN again.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //Return the root view
        return mRootView;
    }

    /**
     * Initializes the components in this screen
     */
    private void initViews() {
        // Must run after mRootView is set in onCreateView, because every lookup here goes through
        // it.
        LogAdapter.verbose(TAG, "Initializing views");
        checkOutBanner = mRootView.findViewById(R.id.checkout_icon);
        tvRegPhoneText = mRootView.findViewById(R.id.register_phone_text);

        btnGo = mRootView.findViewById(R.id.register_phone_go);
        btnGo.setOnClickListener(this);

        phone = (EditTextWithLabel) mRootView.findViewById(R.id.editTextPhone);
        // regPhone is saved on success in onNetworkResult, so coming back to this screen refills
        // the field, puts the cursor at the end and shows Go without another check.
        if (!TextUtils.isEmpty(viewInfo.regPhone)) {
            phone.getField().setText(viewInfo.regPhone);
            phone.getField().setSelection(phone.getField().getText().length());
            btnGo.setVisibility(View.VISIBLE);
        }
        // The watcher formats the text and toggles Go on every edit. The validator also sets the
        // label text and the error state.
        phone.getField().addTextChangedListener(new RegisterPhoneTextWatcher(phone));
        phone.setValidator(new RegisterPhoneValidator(phone));

        phone.getField().setOnEditorActionListener(new TextView.OnEditorActionListener() {


            // On the Done action this only hides the keyboard. Returning false lets the default
            // editor handling still run.
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                try {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (mainActivity.getCurrentFocus() != null) {
                            imm.hideSoftInputFromWindow(
                                    mainActivity.getCurrentFocus()
                                            .getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS
                            );
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });

        // Get the login button
        btnLogin = (CustomSubmitButton) mRootView.findViewById(R.id.buttonLogin);

        // The login button is marked validated but starts invisible, and its clicks go to onClick
        // along with Go.
        btnLogin.setValidated(true);
        btnLogin.setVisibility(View.INVISIBLE);
        btnLogin.setOnClickListener(this);

    }

    /**
     * Handles click events for each button
     */
    @Override
    public void onClick(final View v) {
        // On Go, the progress dialog is started before the request, and every result path later
        // ends it. Dashes are removed before sending, so 123-456-7890 is sent as 1234567890.
        if (v.getId() == btnGo.getId()) {
            //go
            startProgressDialog(mainActivity.getString(R.string.progress_dialog_checking_label));
            hideKeyboard();
            phone.getField().clearFocus();

            // If an earlier feature-flag fetch failed, a new one is queued. It runs beside the
            // phone check and is not waited for.
            if (GlobalSettings.FF_FAILED) {
                callFeatureFlag();
            }
            fetchPhoneValidationResponse(phone.getField().getText().toString().replaceAll("-", ""));
        } else if (v.getId() == btnLogin.getId()) {
            // Login removes two entries from the ViewStack, first this view and then the view that
            // removal returned, and launches whatever the second removal returns.
            ViewInfo removedView = ViewStack.getInstance().removeView(viewInfo.parent_view, viewInfo);
            removedView = ViewStack.getInstance().removeView(removedView.parent_view, removedView);
            SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.LAUNCH, removedView);
        }
    }

    /**
     * Observes the view model's LiveData with this fragment as lifecycle owner, so results stop
     * arriving once the fragment is destroyed. A wrapper with status 1 is a success, and only a
     * model with getNotInUse true gives result 1. A number already in use becomes failure code
     * RSS01103E, which brings up the conflict banner in onNetworkResult.
     */
    private void fetchPhoneValidationResponse(String phoneNo) {
        registerPhoneViewModel.fetchRegisterPhoneApiResponse(phoneNo).observe(this, registerPhoneModelResponseWrapper -> {
            if (registerPhoneModelResponseWrapper != null && registerPhoneModelResponseWrapper.getStatus() == 1) {

                RegisterPhoneModel registerPhoneModel = (RegisterPhoneModel) registerPhoneModelResponseWrapper.getData();
                if (registerPhoneModel.getNotInUse()) {
                    onNetworkResult(1, null, null, null);
                } else {
                    onNetworkResult(-2, "RSS01103E", null, "");
                }
            } else {

                String errorCode = null;
                String errorMessage = null;
                String statusCode = null;

                if (registerPhoneModelResponseWrapper != null && registerPhoneModelResponseWrapper.getData() != null) {
                    try {
                        // The failure data is parsed from its toString form as a JSON object with
                        // subErrors, errorCode and status fields.
                        JSONObject respObj = new JSONObject(registerPhoneModelResponseWrapper.getData().toString());
                        // subErrors is read first. If it is missing, getJSONArray throws before
                        // errorCode and status are read, so both stay null and the generic branch
                        // below is taken.
                        JSONArray subErrors = respObj.getJSONArray("subErrors");
                        errorCode = respObj.getString("errorCode");
                        statusCode = respObj.getString("status");

                        // Each pass overwrites errorMessage, so it ends as the last sub-error's
                        // message. An empty array leaves it null.
                        for (int i = 0; i < subErrors.length(); i++) {
                            JSONObject subError = subErrors.getJSONObject(i);
                            errorMessage = subError.getString("message");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // A status of "406" passes the server's code and message through. A null status,
                // from missing data or a parse failure, sends only nulls. Any other status, for
                // example "500", is reported as RSS01010E with an empty message.
                if (statusCode != null && statusCode.equals("406")) {
                    onNetworkResult(-2, errorCode, errorMessage, "");
                } else if (statusCode == null) {
                    onNetworkResult(-2, null, null, "");
                } else {
                    onNetworkResult(-2, "RSS01010E", "", "");
                }

            }
        });
    }

    /**
     * Queues an ExternalNwTask built with 20. Any exception is ignored so that the Go click still
     * goes on to the phone check.
     */
    private void callFeatureFlag() {
        try {
            ExternalNwTask task = new ExternalNwTask(
                    20);
            ExternalNwTaskScheduler.getInstance().addTask(task);
        } catch (Exception e) {
        }
    }

    /**
     * resultCode 1 means success and anything else is failure. The isAdded check drops results
     * that arrive after the fragment has left its activity, before any view is touched.
     */
    @Override
    public void onNetworkResult(int resultCode, String errCode,
                                String errorMsg, String method) {
        if (!isAdded()) {
            return;
        }

        // Retry sends the field's current text again with dashes removed, so a number edited after
        // the error is what gets checked.
        DialogInterface.OnClickListener retryListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int id) {
                startProgressDialog();
                fetchPhoneValidationResponse(phone.getField().getText().toString().replaceAll("-", ""));
            }
        };

        DialogInterface.OnClickListener dismissListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int id) {
                dialog.dismiss();
            }
        };

        // On success in the update flow the progress dialog stays open, and
        // onNetworkResultUserProfile closes it.
        if (resultCode == 1) {
            // success
            if (viewInfo.child_view == 11) {
                updateProfilePhoneNumber();
            } else {
                ViewInfo createProfileFragmentViewInfo = new ViewInfo();
                createProfileFragmentViewInfo.isUpCaretEnabled = true;
                createProfileFragmentViewInfo.parent_view = viewInfo.parent_view;
                // child_view becomes 81900000 when parent_view is 80000000 or 30000000, and 9
                // otherwise.
                createProfileFragmentViewInfo.child_view = viewInfo.parent_view == 80000000 ||
                        viewInfo.parent_view == 30000000 ? 81900000 : 9;
                createProfileFragmentViewInfo.regFirstName = viewInfo.regFirstName;
                createProfileFragmentViewInfo.regLastName = viewInfo.regLastName;
                createProfileFragmentViewInfo.regEmail = viewInfo.regEmail;
                createProfileFragmentViewInfo.regSecQ = viewInfo.regSecQ;
                createProfileFragmentViewInfo.regOffers = viewInfo.regOffers;
                createProfileFragmentViewInfo.regTerms = viewInfo.regTerms;
                createProfileFragmentViewInfo.regCard = viewInfo.regCard;
                createProfileFragmentViewInfo.regSecA = viewInfo.regSecA;
                createProfileFragmentViewInfo.regPwd = viewInfo.regPwd;
                // The formatted text, dashes included, is stored back into viewInfo so initViews
                // can restore it if the user returns here.
                viewInfo.regPhone = phone.getField().getText().toString();
                createProfileFragmentViewInfo.regPhone = viewInfo.regPhone; //current entered phone number
                createProfileFragmentViewInfo.scannedBarcode = viewInfo.scannedBarcode;
                createProfileFragmentViewInfo.scannedBarcodeType = viewInfo.scannedBarcodeType;
                createProfileFragmentViewInfo.isReceiptByMail = viewInfo.isReceiptByMail; //Email Receipt
                createProfileFragmentViewInfo.from_view = viewInfo.from_view;
                createProfileFragmentViewInfo.addToSubStack = viewInfo.addToSubStack;
                SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, createProfileFragmentViewInfo);
                endProgressDialog();
            }
        } else {
            endProgressDialog();
            // RSS01103E, set by fetchPhoneValidationResponse for a number in use, and RSS01105E
            // switch to the conflict layout. The prompt and Go are hidden, the banner and padding
            // are shown, and the phone_conflict tag is fired.
            if (!TextUtils.isEmpty(errCode) && (errCode.equals("RSS01103E") || errCode.equals("RSS01105E"))) {
                checkOutBanner.setImageResource(R.drawable.partner_stores);
                // The local partner_stores image set just before is the placeholder. It is
                // replaced only if the earlier prefetch worked, and it is set again if this load
                // fails.
                if (isImageDownloaded)
                    Picasso.with(mainActivity.getApplicationContext()).load(Constants.BANNER_IMAGE_URL).into(checkOutBanner, new com.squareup.picasso.Callback() {
                        @Override
                        public void onError() {
                            checkOutBanner.setImageResource(R.drawable.partner_stores);
                        }

                        @Override
                        public void onSuccess() {

                        }
                    });
                tvRegPhoneText.setVisibility(View.GONE);
                btnGo.setVisibility(View.GONE);
                mRootView.findViewById(R.id.checkout_padding).setVisibility(View.VISIBLE);
                AnalyticsModuleHelper.fireTag("phone_conflict");
                checkOutBanner.setVisibility(View.VISIBLE);
                OmnitureTag.getInstance().trackOmnitureCall(true, null, null, null, null, 7,
                        mainActivity.getApplicationContext().getString(R.string.reg_phone_title),
                        mainActivity.getApplicationContext().getString(R.string.registration_error),
                        null, null, null, errCode, errorMsg, method);
            } else {
                // Any other error puts the normal prompt, icon and spacing back, in case an
                // earlier conflict had changed them.
                tvRegPhoneText.setVisibility(View.VISIBLE);
                checkOutBanner.setImageResource(R.drawable.ic_checkout);
                mRootView.findViewById(R.id.checkout_padding).setVisibility(View.GONE);
            }

            phone.setTag("phoneNumber");

            // Show a generic service problem alert when no error details are available
            if (errCode == null && errorMsg == null && mainActivity != null) {
                endProgressDialog();
                String errorText = mainActivity.getString(R.string.service_problem_text);
                String title = mainActivity.getString(R.string.service_problem_title);
                Utils.showMessage(mainActivity, title,
                        errorText, null).show();
            } else {
                // Errors with a code or a message go to the base class's displayServerErrors with
                // retry and dismiss actions. Only the case where both are null, such as a missing
                // status, shows the generic service alert.
                displayServerErrors(errCode, errorMsg, phone, retryListener, dismissListener);
            }
        }
    }

    /**
     * Returns true to consume the back key while the confirmation dialog is shown. The negative
     * button has no listener, so cancelling leaves the user on this screen.
     */
    @Override
    protected boolean onBackPressed() {

        if (!sureExit) {
            DialogInterface.OnClickListener yesListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int id) {
                    GlobalSettings.removeRewardsFromBackstackOnRegFlow = false;

                    sureExit = true;
                    phone.removeValidator();
                    // After confirming, parent_view 10180000 returns to the welcome registration
                    // view, 98000000 adds this ViewInfo again with child_view 97000000, and any
                    // other parent uses the activity's normal back.
                    if (viewInfo.parent_view == 10180000) {
                        welcomeRegistrationBack();
                    } else if (viewInfo.parent_view == 98000000) {
                        viewInfo.child_view = 97000000;
                        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
                    } else {
                        mainActivity.onBackPressed();
                    }

                }
            };

            DialogButton positiveBtn = new DialogButton(
                    mainActivity.getString(R.string.exit_signup_placeholder), yesListener);
            DialogButton negativeBtn = new DialogButton(
                    mainActivity.getString(R.string.cancel_placeholder), null);
            // Show the alert
            Utils.showMessageDialog(mainActivity.getString(R.string.reg_exit_title),
                    mainActivity.getString(R.string.reg_exit_text), positiveBtn, negativeBtn, null, 3);
            return true;
        } else {
            return super.onBackPressed();
        }
    }

    @Override
    public void onDestroyView() {
        // The soft input mode set in onCreateView is put back before the view is torn down.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onDestroyView();
    }

    /*
    Action to perform when signIn option is selected.
     */
    @Override
    protected void signInAction() {
        // If removing this view returns null, a new view with parent 98000000 and child 97000000
        // is launched. Otherwise the view is removed once more and a sign-in view with child_view
        // 10000001 is added through SKIP_ADD.
        ViewInfo removedView = ViewStack.getInstance().removeView(viewInfo.parent_view, viewInfo);

        if (removedView == null) {
            ViewInfo viewInfo = new ViewInfo();
            viewInfo.parent_view = 98000000;
            viewInfo.child_view = 97000000;
            SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.LAUNCH, viewInfo);
        } else {
            removedView = ViewStack.getInstance().removeView(viewInfo.parent_view, viewInfo);
            ViewInfo signInViewInfo = new ViewInfo();
            signInViewInfo.child_view = 10000001;
            SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.SKIP_ADD, signInViewInfo);
        }
    }

    /**
     * Marks the user as logged in before navigating. It removes this view and adds a view with
     * child_view 3 that carries the scanned barcode and the notification and settings flags.
     * dontsendOmniture is set on the new view.
     */
    private void showSyncAllScreen() {
        LoginPreferences loginPrefs = new LoginPreferences(
                GlobalSettings.getSingleton().getAppContext());
        loginPrefs.setIsLoggedIn(true);
        ViewInfo viewInfo = new ViewInfo();
        viewInfo.parent_view = this.viewInfo.parent_view;
        viewInfo.child_view = 3;
        viewInfo.dontsendOmniture = true;
        viewInfo.scannedBarcode = this.viewInfo.scannedBarcode;
        viewInfo.show_notification_screen = this.viewInfo.show_notification_screen;
        viewInfo.show_add_settings_screen = this.viewInfo.show_add_settings_screen;
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.REMOVE, this.viewInfo);
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
    }

    /**
     * Handles the reply to updateProfilePhoneNumber and closes the progress dialog left open by
     * onNetworkResult. Success goes to showSyncAllScreen. RSS01010E is shown as the ServiceError
     * case with an empty message, and retry sends the update again under a saving label.
     */
    @Override
    public void onNetworkResultUserProfile(int resultCode, String errCode, String errorMsg) {
        if (!isAdded()) {
            return;
        }
        DialogInterface.OnClickListener retryListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int id) {
                startProgressDialog(getString(R.string.progress_dialog_saving_label));
                updateProfilePhoneNumber();
            }
        };
        DialogInterface.OnClickListener dismissListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int id) {
                dialog.dismiss();
            }
        };
        endProgressDialog();
        if (resultCode == 1) {
            // success
            LogAdapter.verbose(TAG, "Updated successfully");
            showSyncAllScreen();
        } else {
            LogAdapter.verbose(TAG, "Received error: " + errCode);
            phone.setTag("phoneNumber");
            if (errCode.equalsIgnoreCase("RSS01010E")) {
                displayServerErrors("ServiceError", "", phone, retryListener, dismissListener);
            } else {
                displayServerErrors(errCode, errorMsg, phone,
                        retryListener, dismissListener);
            }
        }
    }

    /**
     * Sends a UserProfile that holds only the phone number, with dashes removed, and passes this
     * fragment to NetUtils so the result can come back through onNetworkResultUserProfile.
     */
    private void updateProfilePhoneNumber() {
        new UserProfilePreferences(GlobalSettings.getSingleton().getAppContext());
        UserProfile profile = new UserProfile();
        profile.setPhoneNumber(phone.getField().getText().toString().replace("-", ""));
        NetUtils.updateUserProfile(this, profile);
    }

    /**
     * Adds a view with parent 96000000 and child 98000000, with the up caret enabled.
     */
    private void welcomeRegistrationBack() {
        ViewInfo viewInfo = new ViewInfo();
        viewInfo.parent_view = 96000000;
        viewInfo.child_view = 98000000;
        viewInfo.isUpCaretEnabled = true;
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Sets this screen's action bar title again when it is shown after being hidden behind
        // another fragment.
        if (!hidden) {
            setCustomActionbarTitle(getString(R.string.reg_phone_title), true, null);
        }
    }

    //Validation logic for phone number field
    private class RegisterPhoneValidator implements EditTextWithLabel.Validator {
        /**
         * The view being checked. Only a view whose id matches the phone field is checked, and for
         * any other view isValidated keeps its last value.
         */
        View v = null;

        RegisterPhoneValidator(View v) {
            this.v = v;
        }

        /**
         * The empty check trims the text, but the length check does not. A blank entry gets the
         * change_phone_error5 label, text that fails isValidLength against 10 gets
         * reg_phone_error, and anything else gets the normal label with the error cleared.
         */
        @Override
        public void validate() {
            LogAdapter.verbose(TAG, "Validating input");

            // check for mobile field
            if (v.getId() == phone.getId()) {
                String mobileStr = phone.getField().getText().toString()
                        .replace("-", "").trim();
                if (TextUtils.isEmpty(mobileStr)) {
                    phone.setLeftLabelText(mainActivity.getString(R.string.change_phone_error5));
                    phone.toggleError(true);
                    isValidated = false;
                } else if (!StringUtils.isValidLength(phone.getField()
                        .getText().toString().replace("-", ""), 10)) {
                    phone.setLeftLabelText(mainActivity.getString(R.string.reg_phone_error));
                    phone.toggleError(true);
                    isValidated = false;
                } else {
                    phone.setLeftLabelText(mainActivity.getString(R.string.reg_phone_label));
                    phone.toggleError(false);
                    isValidated = true;
                }
            }
            // Go's visibility is set from isValidated on every run, so a failed check hides a Go
            // button that was shown before.
            if (isValidated) {
                btnGo.setVisibility(View.VISIBLE);
            } else {
                btnGo.setVisibility(View.GONE);
            }
        }
    }

    //Phone number field formatter.
    private class RegisterPhoneTextWatcher extends CustomPhoneFormatter {
        /**
         * Formatting is left to CustomPhoneFormatter. beforeTextChanged and onTextChanged only
         * pass through to it.
         */
        RegisterPhoneTextWatcher(EditTextWithLabel field) {
            super(field);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            super.beforeTextChanged(s, start, count, after);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            super.onTextChanged(s, start, before, count);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The formatter runs first, so the length check sees the formatted text with its
            // dashes removed. Only Go is toggled here, and the error labels change only in
            // RegisterPhoneValidator.validate.
            super.afterTextChanged(s);
            if (StringUtils.isValidLength(phone.getField().getText().toString()
                    .replace("-", ""), 10)) {
                isValidated = true;
            } else {
                isValidated = false;
            }
            if (isValidated) {
                btnGo.setVisibility(View.VISIBLE);

            } else {
                btnGo.setVisibility(View.GONE);
            }
        }
    }
}
