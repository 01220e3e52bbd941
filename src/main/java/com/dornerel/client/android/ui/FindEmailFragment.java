/*
 * A screen that collects an email address and asks for a password reset through
 * ResetPasswordViewModel. onCreate gets the view model from a factory built on the application's
 * reset-password repository. onCreateView inflates the data-bound layout, keeps references to its
 * views and prefills the field from viewInfo.emailPwdForReset. Each edit runs a validation with
 * both flags false to enable the submit button, while the Done key and a submit click run it with
 * both flags true; a click that passes checks the network, shows progress and observes the reset
 * result. Success adds a follow-on screen, failure shows a dialog or an inline error, and both are
 * tracked with OmnitureTag.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.safeway.SafewayAndroidApp;
import com.dornerel.client.android.R;
import com.dornerel.client.android.customviews.CustomSubmitButton;
import com.dornerel.client.android.customviews.EditTextWithLabel;
import com.dornerel.client.android.databinding.FindemailRootBinding;
import com.dornerel.client.android.reset_password.ResetPasswordViewModel;
import com.dornerel.client.android.reset_password.ResetPasswordViewModelFactory;
import com.dornerel.client.android.reset_password.ResultWrapper;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.StringUtils;
import com.dornerel.client.android.util.Utils;

public class FindEmailFragment extends BaseFragment implements View.OnClickListener {
    private CustomSubmitButton mSubmitButton;
    /**
     * Holds the trimmed field text captured on the last submit click; validation reads the field
     * itself, not this value.
     */
    private String emailStr;
    private EditTextWithLabel mEmailTextField;
    private ScrollView mScrollView;
    private ResetPasswordViewModel mResetPasswordViewModel;

    /**
     * Stores the navigation info that onCreateView and handleResponse read; with the empty
     * constructor, viewInfo must be set another way before onCreateView dereferences it.
     */
    public FindEmailFragment(ViewInfo viewInfo) {
        this.viewInfo = viewInfo;
    }

    public FindEmailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast requires the host application to be SafewayAndroidApp, or it throws
        // ClassCastException.
        SafewayAndroidApp application = (SafewayAndroidApp)getActivity().getApplication();

        //getting the view model instance;
        mResetPasswordViewModel = ViewModelProviders
                .of(this, new ResetPasswordViewModelFactory(application.getResetPasswordRepo()))
                .get(ResetPasswordViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Provide the latest info to MainActivity
        SafewayMainActivity.mViewInfo = viewInfo;
        // The title is reset_password when isResetPassword is true, otherwise findemail_header; it
        // is set before the container check, so the title changes even when no view is built.
        setCustomActionbarTitle(getString(viewInfo.isResetPassword ? R.string.reset_password : R.string.findemail_header), true, null);
        // With no container, nothing is inflated and mEmailTextField stays null, which is why
        // onPause checks it.
        if(container == null) {
            return null;
        }
        //view binding
        FindemailRootBinding binding = DataBindingUtil.inflate(inflater, R.layout.findemail_root,
                container, false);
        // ADJUST_RESIZE shrinks the window for the keyboard so the scroll view can move the
        // focused field into view; onDestroyView switches back to ADJUST_PAN.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        binding.setResetPasswordViewModel(mResetPasswordViewModel);

        initViewsFromBinding(binding);
        setupData();
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mEmailTextField != null) {
            mEmailTextField.removeValidator();
        }
    }

    private void initViewsFromBinding(FindemailRootBinding binding) {
        mEmailTextField = binding.editTextEmail;
        mSubmitButton = binding.buttonSubmit;
        mScrollView = binding.scrollView1;
    }

    private void setupData() {

        mEmailTextField.setText(viewInfo.emailPwdForReset);
        mEmailTextField.getField().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action is handled, and returning false leaves the editor's default
                // action handling in place.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    try {
                        mEmailTextField.clearFocus();
                        // Runs the same full validation as a submit click, with both flags true,
                        // unlike the text watcher.
                        mResetPasswordViewModel.validateInput(true, true, mEmailTextField);
                        // getCurrentFocus can be null after clearFocus, and its window token is
                        // needed to hide the keyboard.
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
        // TextUtils.isEmpty treats null and an empty string alike, so the label shows only for
        // real prefilled text.
        if (!TextUtils.isEmpty(viewInfo.emailPwdForReset)) {
            mEmailTextField.getField().setText(viewInfo.emailPwdForReset);
            mEmailTextField.setLeftLabelVisibility(View.VISIBLE);
        }
        // The watcher is attached after prefilling, so prefilling does not fire it; the initial
        // button state is set on the next line instead.
        mEmailTextField.getField().addTextChangedListener(new EmailTextWatcher());
        mEmailTextField.getCompositeEditTextOnFocus().addListener(new ScrollListener(mScrollView));
        mSubmitButton.setValidated(StringUtils.isValidEmail(viewInfo.emailPwdForReset));

        // This is the only place in this class where the fragment is attached to the submit button
        // as its click handler.
        InstrumentationCallbacks.setOnClickListenerCalled(mSubmitButton,this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == mSubmitButton.getId()) {
            //Collapsing the keyboard onClick on ResetPassword button
            Utils.forceSoftKeyboard(mScrollView,false);
            emailStr = mEmailTextField.getField().getText().toString().trim();

            //validate the inputs
            if(mResetPasswordViewModel.validateInput(true, true, mEmailTextField)){
                //invoke the reset password api
                resetPassword(emailStr);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Restores pan mode before the view is torn down, undoing the resize mode set in
        // onCreateView.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Sets the title again when the fragment is shown, because other screens may have changed
        // it while this one was hidden.
        if (!hidden) {
            setCustomActionbarTitle(getString(viewInfo.isResetPassword ? R.string.reset_password : R.string.findemail_header), true, null);
        }
    }


    private class EmailTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs on every edit, so the button turns on or off as the text becomes valid or
            // invalid.
            mSubmitButton.setValidated(mResetPasswordViewModel.validateInput(false, false, mEmailTextField));
        }
    }


    /**
     * Reset Password call for Email input field
     * @param emailId User input EmailId provided in Email Input Field
     */
    private void resetPassword(String emailId) {

        // When offline, only a dialog is shown; no progress dialog starts and no request is made.
        if (!Utils.isNetworkActive(mainActivity)) {
            Utils.showMessage(mainActivity, mainActivity.getString(R.string.network_not_reachable),
                    mainActivity.getString(R.string.network_unreachable_desc), null);
        }else {
            startProgressDialog();

            // Each passing click adds a new observer tied to this fragment's lifecycle, and the
            // progress dialog is closed before the result is handled.
            mResetPasswordViewModel.resetPasswordByEmail(emailId).observe(this, resultWrapper -> {
                endProgressDialog();
                handleResponse(resultWrapper);
            });
        }
    }


    /**
     * Response handling of reset password
     * @param resultWrapper contains response of the api call
     */
    private void handleResponse(ResultWrapper resultWrapper) {
        // A status of 1 is treated as success; any other value takes the error branch.
        if (resultWrapper.getStatus() == 1) {
            endProgressDialog();

            // The next screen's ViewInfo copies parent_view, scannedBarcode and addToSubStack from
            // this screen and turns on the up caret.
            ViewInfo viewInfo = new ViewInfo();
            viewInfo.parent_view = this.viewInfo.parent_view;
            viewInfo.child_view = 300000000;
            viewInfo.isUpCaretEnabled = true;
            viewInfo.scannedBarcode = this.viewInfo.scannedBarcode;
            viewInfo.addToSubStack = this.viewInfo.addToSubStack;
            SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
            OmnitureTag.getInstance().trackOmnitureCall(true, mainActivity.getString(R.string.forgot_password), null, null,
                    null, 10000001, null, "forgot_password_success",
                    null, null, null, null, null, null);
        } else {
            // Error tracking also passes the error code, the field name and the error string.
            OmnitureTag.getInstance().trackOmnitureCall(true, mainActivity.getString(R.string.forgot_password), null, null, null, 10000001, null,
                    "forgot_password_error", null, null, null, resultWrapper.getErrorCode(), "EmailTextField", resultWrapper.getErrorString());
            // If both the code and the message are empty, a generic service-problem dialog is
            // shown; otherwise a message such as a server error string becomes the field's label
            // and the field is set to its error state.
            if (TextUtils.isEmpty(resultWrapper.getErrorCode()) && TextUtils.isEmpty(resultWrapper.getErrorString())) {
                String desc = GlobalSettings.getSingleton().getAppContext().getString(R.string.service_problem_text);
                String title = GlobalSettings.getSingleton().getAppContext().getString(R.string.service_problem_title);
                Utils.showMessage(mainActivity, title, desc, null);
            } else {
                mEmailTextField.setLeftLabelText(resultWrapper.getErrorString());
                mEmailTextField.toggleError(true);
            }
        }
    }
}
