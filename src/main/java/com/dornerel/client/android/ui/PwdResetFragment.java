/*
 * Lets a user who is not signed in set a new password, checks the two password fields as they are
 * edited, and signs in with the new password once the server accepts it. onCreate gets a view
 * model whose factory receives the application's reset-password repository. onCreateView either
 * sends a signed-in user back or inflates the bound layout and wires the fields. A Save click runs
 * submitForm, which calls updatePassword or resetPasswordByQA, then callAuthenticateRoutine,
 * onAuthenticationResult, and onNetworkResultGetPreferredStore in turn. The progress dialog opened
 * in submitForm stays up across that chain until a failure or the final navigation closes it.
 */
package com.dornerel.client.android.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.dornerel.client.android.safeway.SafewayAndroidApp;
import com.dornerel.client.android.R;
import com.dornerel.client.android.customviews.CustomSubmitButton;
import com.dornerel.client.android.customviews.EditTextWithLabel;
import com.dornerel.client.android.customviews.PasswordStateListener;
import com.dornerel.client.android.databinding.PwdresetRootBinding;
import com.dornerel.client.android.model.UserProfile;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.preferences.GalleryPreferences;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.MyListOrderPreferences;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.reset_password.ResetPasswordResponse;
import com.dornerel.client.android.reset_password.ResetPasswordViewModel;
import com.dornerel.client.android.reset_password.ResetPasswordViewModelFactory;
import com.dornerel.client.android.reset_password.ResultWrapper;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.UnitTestHelperSuite;
import com.dornerel.client.android.util.Utils;

import java.util.List;

/**
 * Serves as the Save button's click listener and as the password field's hide listener, so
 * toggling visibility on the password field also applies to the confirm field.
 */
public class PwdResetFragment extends BaseFragment implements View.OnClickListener, PasswordStateListener {

    private static final String TAG = "PwdResetFragment";
    private EditTextWithLabel mPasswordEditText, mConfirmPasswordEditText;
    private CustomSubmitButton mSaveButton;
    private TextView mPasswordMessageTextView;
    private ScrollView mScrollView;
    /**
     * Set the first time the confirm field's validator runs and never reset in this class; until
     * then, validating the password field alone keeps Save disabled.
     */
    private boolean confirmFocusedOnce;
    private ResetPasswordViewModel mResetPasswordViewModel;

    /**
     * Public no-argument constructor for the platform to use when it recreates the fragment; it
     * does not assign viewInfo.
     */
    public PwdResetFragment() {
    }

    /**
     * viewInfo supplies the route (parent_view, child_view, from_view) and reset data
     * (emailPwdForReset, tempPassword, tempToken, isTempPasswordRoutine) that every later step
     * reads.
     */
    public PwdResetFragment(ViewInfo viewInfo) {
        this.viewInfo = viewInfo;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SafewayAndroidApp safewayAndroidApp = (SafewayAndroidApp) getActivity().getApplication();
        // The cast requires the application object to be a SafewayAndroidApp. ViewModelProviders
        // scopes the view model to this fragment, so it outlives configuration changes.
        mResetPasswordViewModel = ViewModelProviders.of(this, new ResetPasswordViewModelFactory(safewayAndroidApp.getResetPasswordRepo())).get(ResetPasswordViewModel.class);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Publishes viewInfo on the activity before any early return below, so it is set even when
        // no view is built.
        SafewayMainActivity.mViewInfo = viewInfo;
        // An already signed-in user gets no form: showPreviousScreen launches the route's earlier
        // screen, and null means this fragment has no view.
        if (GlobalSettings.getSingleton().getIsLoggedIn()) {
            showPreviousScreen();
            return null;
        } else if (viewInfo.isTempPasswordRoutine) {
            mainActivity.setTitle(R.string.new_password_header);
            setCustomActionbarTitle(getString(R.string.new_password_header), true, null);
        } else {
            mainActivity.setTitle(R.string.findemail_header);
            setCustomActionbarTitle(getString(R.string.findemail_header), true, null);
        }

        // The title is set before this check, so it still changes when no view is created.
        if (null == container)
            return null;

        // Only the two listed child_view values report the change-password page; every other value
        // reports the security-question page.
        if (viewInfo.child_view != 95000000 && viewInfo.child_view != 81700000) {
            OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.TROUBLE_SIGN_IN_SEC_QA, "", -1, false);
        } else {
            OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.TROUBLE_SIGN_IN_CHANGE_PWD, "", -1, false);
        }

        // attachToRoot is false because the fragment framework attaches the returned root to the
        // container itself.
        PwdresetRootBinding pwdresetRootBinding = DataBindingUtil.<PwdresetRootBinding>inflate(inflater, R.layout.pwdreset_root, container, false);
        pwdresetRootBinding.setResetPasswordViewModel(mResetPasswordViewModel);
        // Must run before setupData, which dereferences the view fields assigned here.
        initViewsFromBinding(pwdresetRootBinding);
        setupData();
        return pwdresetRootBinding.getRoot();
    }

    private void initViewsFromBinding(PwdresetRootBinding pwdresetRootBinding) {
        mScrollView = pwdresetRootBinding.scrollView1;
        mSaveButton = pwdresetRootBinding.buttonSave;
        mPasswordEditText = pwdresetRootBinding.editTextPassword;
        mConfirmPasswordEditText = pwdresetRootBinding.editTextConfirm;
        mPasswordMessageTextView = pwdresetRootBinding.textViewPasswordText;
    }

    private void setupData() {
        if (viewInfo.isTempPasswordRoutine) {
            mPasswordMessageTextView.setText(R.string.pwdreset_text_temp_passowrd);
        }

        mSaveButton.setOnClickListener(this);
        // Save starts disabled, and only the validators and text watchers below enable it.
        mSaveButton.setValidated(false);

        // Each field gets a validator, invoked through EditTextWithLabel, and a text watcher that
        // re-runs on every edit. Both write the Save button's validated state, so the last one to
        // run decides it.
        mPasswordEditText.setValidator(new ResetPasswordValidator(mPasswordEditText));
        mPasswordEditText.getField().addTextChangedListener(new ResetPasswordTextWatcher());


        mPasswordEditText.getCompositeEditTextOnFocus().addListener(
                new ScrollListener(mScrollView));
        // Visibility toggles on the password field call onHidden, which mirrors them onto the
        // confirm field.
        mPasswordEditText.setHideListener(this);


        mConfirmPasswordEditText.setValidator(new ResetPasswordValidator(mConfirmPasswordEditText));
        mConfirmPasswordEditText.getField().addTextChangedListener(new ResetPasswordTextWatcher());

        mConfirmPasswordEditText.getCompositeEditTextOnFocus().addListener(
                new ScrollListener(mScrollView));
        mConfirmPasswordEditText
                .getField()
                .setOnEditorActionListener(
                        new TextView.OnEditorActionListener() {
                            @Override
                            public boolean onEditorAction(TextView textView, int actionId,
                                                          KeyEvent event) {
                                // On the keyboard's Done action, focus is cleared and the keyboard
                                // hidden. Returning false leaves the event unconsumed for other
                                // handling, and any exception here is printed rather than
                                // rethrown.
                                if (actionId == EditorInfo.IME_ACTION_DONE) {

                                    // handle keyboard "done" button click
                                    try {
                                        mConfirmPasswordEditText.clearFocus();
                                        // After clearFocus the window may have no focused view,
                                        // and its window token is needed to hide the keyboard.
                                        if (mainActivity.getCurrentFocus() != null) {
                                            InputMethodManager imm = (InputMethodManager) mainActivity
                                                    .getSystemService(Activity.INPUT_METHOD_SERVICE);
                                            imm.hideSoftInputFromWindow(mainActivity.getCurrentFocus()
                                                            .getWindowToken(),
                                                    InputMethodManager.HIDE_NOT_ALWAYS);
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();

                                    }

                                }
                                return false;
                            }

                        });

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onHidden(boolean shouldhide) {
        // true hides the confirm field's text and false shows it, keeping it in step with the
        // password field.
        if (shouldhide)
            mConfirmPasswordEditText.hidePassword();
        else
            mConfirmPasswordEditText.showPassword();
    }


    /**
     * A null or empty list shows a generic server-error dialog whose positive button resubmits the
     * form. Otherwise only the first error with a non-empty code is shown on the password field
     * and reported. For example, errors [("", "a"), ("E1", "m")] display E1 and report "E1:m". If
     * no entry has a code, nothing is shown.
     */
    private void parseErrorJson(List<ResetPasswordResponse.Errors> mErrorList) {
        if (mErrorList == null || mErrorList.size() == 0) {
            final DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Resubmitting goes through submitForm again, so validation and the network
                    // check repeat before another request is sent.
                    submitForm();
                    dialog.dismiss();
                }
            };
            final DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            };

            displayServerErrors("", "", mPasswordEditText, positiveListener, negativeListener);
            return;
        }

        for (int i = 0; i < mErrorList.size(); i++) {
            ResetPasswordResponse.Errors errors = mErrorList.get(i);
            String code = errors.getCode();
            String message = errors.getMessage();

            if (!TextUtils.isEmpty(code)) {
                mPasswordEditText.setTag("password");
                mPasswordEditText.toggleError(true);
                displayServerErrors(code, message, mPasswordEditText, null, null);
                OmnitureTag.getInstance().trackLinkCallForTroubleSignIn(OmnitureTag.TROUBLE_SIGN_IN_CHANGE_PWD, true, code + ":" + message);
                break;
            }

        }
    }

    /**
     * Sends only when the view model accepts both fields on submit and a network is active. An
     * empty tempToken selects updatePassword with the account email, new password and temporary
     * password; a non-empty token selects resetPasswordByQA. The fragment is the lifecycle owner
     * of each observer.
     */
    private void submitForm() {
        if (mResetPasswordViewModel.validateOnSubmit(mPasswordEditText, mConfirmPasswordEditText)) {
            if (Utils.isNetworkActive(mainActivity)) {
                startProgressDialog();
                // Read only after validation has passed, so the text sent is what the view model
                // just accepted.
                String password = mPasswordEditText.getField().getText().toString();
                if (TextUtils.isEmpty(viewInfo.tempToken)) {
                    mResetPasswordViewModel.updatePassword(viewInfo.emailPwdForReset, password, viewInfo.tempPassword).observe(this, this::handleUpdatePasswordResponse);
                } else {
                    mResetPasswordViewModel.resetPasswordByQA(password, viewInfo.tempToken).observe(this, this::handleResetPasswordByQAResponse);
                }
            } else {// Network Error. There is no Network Connectivity
                Utils.showMessage(mainActivity,
                        mainActivity.getString(R.string.network_not_reachable),
                        mainActivity.getString(R.string.network_unreachable_desc), null);
            }
        }
    }

    /**
     * Status 1 is handled as success and keeps the progress dialog open while sign-in continues.
     * Any other status closes the dialog and hands the response's error list to parseErrorJson.
     */
    private void handleResetPasswordByQAResponse(ResultWrapper resultWrapper) {
        if (resultWrapper.getStatus() == 1) {
            OmnitureTag.getInstance().trackLinkCallForTroubleSignIn(OmnitureTag.TROUBLE_SIGN_IN_CHANGE_PWD, false, null);
            callAuthenticateRoutine();
        } else {
            endProgressDialog();
            parseErrorJson(resultWrapper.getErrorList());
        }
    }

    /**
     * Unlike the question-and-answer path, a failure here carries one error code and string rather
     * than a list. It is reported and shown on the password field without calling toggleError.
     */
    private void handleUpdatePasswordResponse(ResultWrapper resultWrapper) {
        if (resultWrapper.getStatus() == 1) {
            OmnitureTag.getInstance().trackLinkCallForTroubleSignIn(OmnitureTag.TROUBLE_SIGN_IN_CHANGE_PWD, false, null);
            callAuthenticateRoutine();
        } else {
            endProgressDialog();
            OmnitureTag.getInstance().trackLinkCallForTroubleSignIn(OmnitureTag.TROUBLE_SIGN_IN_CHANGE_PWD, true, resultWrapper.getErrorCode() + ":" + resultWrapper.getErrorString());
            mPasswordEditText.setTag("password");
            displayServerErrors(resultWrapper.getErrorCode(), resultWrapper.getErrorString(), mPasswordEditText, null, null);
        }
    }

    /**
     * Saves the email and new password and marks the user signed in before authentication is
     * attempted. The fragment itself is then passed to NetUtils.authenticateUser.
     */
    private void callAuthenticateRoutine() {

        String password = mPasswordEditText.getField().getText().toString();
        // Login routine
        LoginPreferences loginPreferences = new LoginPreferences(GlobalSettings.getSingleton().getAppContext());
        loginPreferences.setLoginCredentialsWithSecureSeed(viewInfo.emailPwdForReset, password);
        loginPreferences.setIsLoggedIn(true);
        NetUtils.authenticateUser(PwdResetFragment.this, viewInfo.emailPwdForReset, password);
    }

    @Override
    public void onClick(View v) {
        // The soft keyboard is hidden before submitting, so it does not cover the progress dialog
        // or any error that follows.
        if (v.getId() == mSaveButton.getId()) {
            Utils.forceSoftKeyboard(mScrollView, false);
            submitForm();
        }
    }

    /**
     * On failure, closes the progress dialog and maps the status code to a message, then returns.
     * On success, records the sign-in, starts prefetches and resets the view stack. It then either
     * fetches store data, leaving the dialog open for onNetworkResultGetPreferredStore, or closes
     * it and goes back when an rxNumber is present.
     */
    @Override
    public void onAuthenticationResult(boolean status, int statusCode) {

        if (LogAdapter.DEVELOPING)
            LogAdapter.verbose(TAG, "onAuthenticationResult status: " + status + "\tstatusCode: " + statusCode);

        if (GlobalSettings.is_unit_testing_enabled)
            UnitTestHelperSuite.getInstance().setProgressBarStatus(false);

        if (!status) {
            endProgressDialog();
            String title;
            String message;
            switch (statusCode) {
                // Codes 100 and 106 produce no dialog and no other action.
                case 100:
                case 106:
                    break;

                case 101:
                    title = getActivity().getString(R.string.account_update);
                    message = getActivity().getString(R.string.account_update_desc);
                    Utils.showMessage(getActivity(), title, message, null);
                    break;

                // Code 102 shows no dialog: it blanks the card and phone number in the stored
                // profile, saves it, and reports a sign-in error page.
                case 102:
                    UserProfilePreferences sp = new UserProfilePreferences(getActivity().getApplicationContext());
                    UserProfile up = sp.getUserProfile();
                    up.setSafeWayCard("");
                    up.setPhoneNumber("");
                    sp.setUserProfile(up);
                    OmnitureTag.setOption = "updateCardFailed";
                    OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.SIGNIN_ERROR, "", -1, false);
                    break;

                case 103:
                    title = getActivity().getString(R.string.network_unavailable);
                    message = getActivity().getString(R.string.network_unavailable_desc);
                    Utils.showMessage(getActivity(), title, message, null);
                    break;

                case 104:
                    title = getActivity().getString(R.string.sign_in);
                    message = getActivity().getString(R.string.sign_in_desc);
                    Utils.showMessage(getActivity(), title, message, null);
                    break;

                case 401:
                case 403:
                    // Login failure is not shown here
                    title = getActivity().getString(R.string.login_failed);
                    message = getActivity().getString(R.string.login_failed_desc);
                    break;

                case 301:
                case 304:
                case 305:
                case 306:
                case 307:
                case 308:
                case 404:
                    title = getActivity().getString(R.string.network_not_reachable);
                    message = getActivity().getString(R.string.network_unreachable_desc);
                    Utils.showMessage(getActivity(), title, message, null);
                    break;

                default:
                    // Server errors (5xx, 598, 599) and any other code
                    title = getString(R.string.server_not_reachable);
                    message = getActivity().getString(R.string.server_not_reachable_desc);
                    Utils.showMessage(getActivity(), title, message, null);
                    break;

            }// switch
            // Returning here skips every success step below after any failure code.
            return;
        }// status false

        String setOption = OmnitureTag.SUCCESFUL_SIGNIN;
        GlobalSettings.isFirstTimeAccessingJ4UFromHome = true;
        viewInfo.dontsendOmniture = true;
        OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.SUCCESFUL_SIGNIN, "", -1, false);

        //Xapi Reward Points
        NetUtils.fetchXAPIRewardPoints(true, true, new Handler(), statusCode, null);
        //Offer category sort order
        NetUtils.fetchAggregatedCategorySortOrder(true);

        // The scanned-product prefetch runs only on the listed parent_view route and only when a
        // non-empty barcode was carried in.
        if (viewInfo.parent_view == 80000000 && viewInfo.scannedBarcode != null && !TextUtils.isEmpty(viewInfo.scannedBarcode)) {
            NetUtils.fetchOfferForScannedProduct(null, "prefetch", -1);
        }
        //myListOdering should be called post authentication
        MyListOrderPreferences myListOrderPreferences = new MyListOrderPreferences(mainActivity);
        myListOrderPreferences.setMyListFirstAccessAfterLogin(true);
        GalleryPreferences aogpreferences = new GalleryPreferences(mainActivity);
        aogpreferences.setAOGalleryFirstAccessAfterLogin(true);
        // Clears every view queue except the one for this route's parent_view.
        ViewStack.getInstance().clearAllQueuesExcept(viewInfo.parent_view);
        // With no rxNumber, fetchStoreData continues the flow, and
        // onNetworkResultGetPreferredStore later closes the dialog. With an rxNumber, the flow
        // ends here and the user returns to the previous screen.
        if (TextUtils.isEmpty((viewInfo.rxNumber))) {
            mainActivity.fetchStoreData();
        } else {
            endProgressDialog();
            showPreviousScreen();
        }
    }

    /**
     * Adds a new screen with child_view 3 on the same parent_view. It copies the origin, sub-stack
     * flag, barcode data and notification and settings flags, and always sets dontsendOmniture.
     */
    private void showSyncAllScreen() {
        ViewInfo viewInfo = new ViewInfo();
        viewInfo.parent_view = this.viewInfo.parent_view;
        viewInfo.child_view = 3;
        viewInfo.from_view = this.viewInfo.from_view;
        viewInfo.addToSubStack = this.viewInfo.addToSubStack;
        viewInfo.dontsendOmniture = true;
        viewInfo.scannedBarcode = this.viewInfo.scannedBarcode;
        viewInfo.scannedBarcodeType = this.viewInfo.scannedBarcodeType;
        viewInfo.show_notification_screen = this.viewInfo.show_notification_screen;
        viewInfo.show_add_settings_screen = this.viewInfo.show_add_settings_screen;
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
    }


    /**
     * Decides which rules apply from the view id of its bound field. Example: before the confirm
     * field has validated, the password validator sets Save to false. The confirm field's first
     * validation sets the flag and then requires both a match and a valid length. After that, the
     * password validator's first result is always overwritten by the match-and-length check.
     */
    private class ResetPasswordValidator implements EditTextWithLabel.Validator {

        View view = null;

        ResetPasswordValidator(View v) {
            this.view = v;
        }

        @Override
        public void validate() {
            int viewId = view.getId();
            if (viewId == mPasswordEditText.getId()) {
                mSaveButton.setValidated(mResetPasswordViewModel.validatePasswordLength(false, false, mPasswordEditText) && confirmFocusedOnce && !mConfirmPasswordEditText.isError());
            } else if (view.getId() == mConfirmPasswordEditText.getId() && !confirmFocusedOnce) {
                confirmFocusedOnce = true;
            }
            if ((view.getId() == mPasswordEditText.getId() && confirmFocusedOnce)
                    || view.getId() == mConfirmPasswordEditText.getId()) {
                mSaveButton.setValidated(mResetPasswordViewModel.validateSamePassword(false, false, mPasswordEditText, mConfirmPasswordEditText) && mResetPasswordViewModel.validatePasswordLength(false, false, mPasswordEditText));
            }
        }
    }

    /**
     * Attached to both fields, it recomputes match-and-length on every edit without checking
     * confirmFocusedOnce. Typing can therefore enable Save even where the validator would not.
     */
    private class ResetPasswordTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            boolean isSamePassword, isPasswordLength;

            isSamePassword = mResetPasswordViewModel.validateSamePassword(false, false, mPasswordEditText, mConfirmPasswordEditText);

            isPasswordLength = mResetPasswordViewModel.validatePasswordLength(false, false, mPasswordEditText);

            mSaveButton.setValidated(isSamePassword && isPasswordLength);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected boolean onBackPressed() {
        return (super.onBackPressed());
    }

    /**
     * Restores the title each time the fragment becomes visible again, choosing the same header as
     * onCreateView by isTempPasswordRoutine.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (viewInfo.isTempPasswordRoutine) {
                mainActivity.setTitle(R.string.new_password_header);
                setCustomActionbarTitle(getString(R.string.new_password_header), true, null);
            } else {
                mainActivity.setTitle(R.string.findemail_header);
                setCustomActionbarTitle(getString(R.string.findemail_header), true, null);
            }

        }
    }

    /**
     * Closes the progress dialog opened in submitForm. A store-search result goes to the store
     * locator only while the fragment is attached to an activity. Otherwise the base class handles
     * the result and the sync screen is added.
     */
    @Override
    public void onNetworkResultGetPreferredStore(int statusCode, String message, String storeid,
                                                 boolean isSharedPref, boolean storeSearchFlag) {
        endProgressDialog();
        if (storeSearchFlag && getActivity() != null) {
            ((SafewayMainActivity) getActivity()).clearAndNavigateToStoreLocator();
        } else {
            super.onNetworkResultGetPreferredStore(statusCode, message, storeid, isSharedPref,
                    storeSearchFlag);
            showSyncAllScreen();
        }

    }

    /**
     * Builds the return route from this route. Parent 80000000 keeps child 80000000 and otherwise
     * uses 81000000. Parent 30000000 reuses a from_view of 30000000 or 36000000 and otherwise uses
     * 36310000. Any other parent becomes its own child; for example, parent 50 gives child 50.
     */
    private void showPreviousScreen() {
        ViewInfo viewInfo = new ViewInfo();
        viewInfo.parent_view = this.viewInfo.parent_view;

        if (this.viewInfo.parent_view == 80000000) {
            if (this.viewInfo.child_view == 80000000) {
                viewInfo.child_view = 80000000;
            } else {
                viewInfo.child_view = 81000000;
            }

        } else if (this.viewInfo.parent_view == 30000000) {
            if (this.viewInfo.from_view == 30000000 || this.viewInfo.from_view == 36000000) {
                viewInfo.child_view = this.viewInfo.from_view;
            } else {
                viewInfo.child_view = 36310000;
            }
        } else {
            viewInfo.child_view = this.viewInfo.parent_view;
        }
        viewInfo.scannedBarcode = this.viewInfo.scannedBarcode;
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.LAUNCH, viewInfo);
    }
}
