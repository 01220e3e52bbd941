/*
 * Shows the screen confirming that a password-reset email was sent, with the address and a login
 * button that routes the user back toward sign-in. onCreate builds the reset-password view model
 * from the application's repository. onCreateView then publishes this fragment's ViewInfo as the
 * main activity's current view, sets the title, inflates the data-bound layout and fills it from
 * that shared ViewInfo. Taps on the login and back buttons arrive through onClick, and the login
 * branch picks one of three navigation paths from the ViewInfo flags. A reset request's result
 * goes to handleResponse, which sends an analytics event and, on failure, shows the server error
 * with retry and OK actions.
 */
package com.dornerel.client.android.ui;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.safeway.SafewayAndroidApp;
import com.dornerel.client.android.R;
import com.dornerel.client.android.databinding.EmailpwdresetRootBinding;
import com.dornerel.client.android.reset_password.ResetPasswordViewModel;
import com.dornerel.client.android.reset_password.ResetPasswordViewModelFactory;
import com.dornerel.client.android.reset_password.ResultWrapper;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.Utils;

public class EmailPwdResetFragment extends BaseFragment implements View.OnClickListener {

    private ResetPasswordViewModel mResetPasswordViewModel;
    private TextView mEmailTextMessageTextView;
    private TextView mLoginButton;
    /**
     * Reset address taken from the ViewInfo in setupData; the retry action in handleResponse sends
     * the request again for this same value.
     */
    private String email;

    public EmailPwdResetFragment() {
    }

    public EmailPwdResetFragment(ViewInfo viewInfo) {
        this.viewInfo = viewInfo;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SafewayAndroidApp app = (SafewayAndroidApp) getActivity().getApplication();
        ResetPasswordViewModelFactory factory = new ResetPasswordViewModelFactory(app.getResetPasswordRepo());
        mResetPasswordViewModel = ViewModelProviders.of(this, factory).get(ResetPasswordViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The shared ViewInfo is assigned before the container check and before setupData, which
        // reads it back, so setupData must keep running after this line.
        SafewayMainActivity.mViewInfo = viewInfo;
        // Without a container no view is inflated, and the fragment returns no view.
        if (container == null) {
            return null;
        }
        SafewayMainActivity.hideHomeButton();
        setCustomActionbarTitle();
        // The title is the reset-password string when the ViewInfo's isResetPassword flag is set,
        // and the reset-sent string otherwise.
        setCustomTitleViewText(viewInfo.isResetPassword ? getResources().getString(R.string.reset_password):getResources().getString(R.string.title_password_reset_sent));
        EmailpwdresetRootBinding emailpwdresetRootBinding = DataBindingUtil.inflate(inflater, R.layout.emailpwdreset_root, container, false);
        emailpwdresetRootBinding.setResetPasswordViewModel(mResetPasswordViewModel);
        backButton.setVisibility(View.VISIBLE);
        // The back button and, in setupData, the login button both use this fragment as their
        // listener; onClick tells them apart by view id.
        backButton.setOnClickListener(this);
        initViewsFromBinder(emailpwdresetRootBinding);
        setupData();
        return emailpwdresetRootBinding.getRoot();
    }

    private void initViewsFromBinder(EmailpwdresetRootBinding binding) {
        mEmailTextMessageTextView = binding.emailTextMessageTextView;
        mLoginButton = binding.buttonLogin;
    }

    private void setupData() {
        ViewInfo viewInfo = SafewayMainActivity.mViewInfo;
        email =  viewInfo.emailPwdForReset;
        mEmailTextMessageTextView.setText(mainActivity.getString(R.string.email_pwd_reset_text_part1, email));
        mLoginButton.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {

        SafewayMainActivity.hideActionBarItems(false);
        super.onDestroyView();
    }

    @Override
    protected boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonLogin:
                handleLoginButtonAction();
                break;

            case R.id.button_back:
               mainActivity.onBackPressed();
                break;
        }
    }


    /**
     * The local viewInfo always points to the same object as this.viewInfo, so the first two
     * branches change the fragment's own ViewInfo before passing it on as an ADD.
     */
    private void handleLoginButtonAction() {
        ViewInfo viewInfo;
        // For a view on a sub-stack, the sub-stack is cleared first, and the child view for
        // sign-in is chosen from the current parent and from_view.
        if (this.viewInfo.addToSubStack) {
            ViewStack.getInstance().clearSubStack();
            int childViewForSignIn = Utils.getChildViewForSignin(this.viewInfo.parent_view, this.viewInfo.from_view);
            viewInfo = this.viewInfo;
            viewInfo.child_view = childViewForSignIn;
            viewInfo.addToSubStack = true;
            SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
        } else if (this.viewInfo.parent_view == 97000000) {
            viewInfo = this.viewInfo;
            viewInfo.parent_view = 98000000;
            viewInfo.child_view = 97000000;
            viewInfo.addToSubStack = true;
            SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
        } else {
            // Two entries are popped in a row: the ViewInfo returned by the first removeView is
            // the argument of the second. The reset email is copied onto each result, and the last
            // one is dispatched as a REMOVE. Any exception is only printed, so no navigation
            // happens.
            try {
                ViewInfo emailInfo = ViewStack.getInstance().removeView(this.viewInfo.parent_view, this.viewInfo);
                emailInfo.emailPwdForReset = this.viewInfo.emailPwdForReset;
                ViewInfo loginInfo = ViewStack.getInstance().removeView(this.viewInfo.parent_view, emailInfo);
                loginInfo.emailPwdForReset = this.viewInfo.emailPwdForReset;
                SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.REMOVE, loginInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void resetPassword(final String email) {
        if (!Utils.isNetworkActive(mainActivity)) {
            Utils.showMessage(mainActivity,
                    mainActivity.getString(com.dornerel.client.android.R.string.network_not_reachable),
                    mainActivity.getString(com.dornerel.client.android.R.string.network_unreachable_desc), null);
        } else {
            startProgressDialog();
            // Observing with the fragment as lifecycle owner means the result only arrives while
            // the fragment is active. The progress dialog started above is ended there.
            mResetPasswordViewModel.resetPasswordByEmail(email).observe(this, result -> {
                endProgressDialog();
                handleResponse(result);
            });
        }
    }

    /**
     * Any status other than 1 counts as a failure.
     */
    private void handleResponse(ResultWrapper result) {
        DialogInterface.OnClickListener onTryAgainAction = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startProgressDialog();
                resetPassword(email);
            }
        };

        DialogInterface.OnClickListener onOKAction = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        endProgressDialog();
        if (result.getStatus() != 1) {
			OmnitureTag.getInstance().
                    trackLinkCallForTroubleSignIn(OmnitureTag.TROUBLE_SIGN_IN, true, (result.getErrorCode() + ":" + result.getErrorString()));
            displayServerErrors(result.getErrorCode() != null ? result.getErrorCode() : "",
                    result.getErrorString() != null ? result.getErrorString() : "", null, onTryAgainAction, onOKAction);
        } else {
            OmnitureTag.getInstance().trackLinkCallForTroubleSignIn(OmnitureTag.TROUBLE_SIGN_IN, false, null);
        }
    }
}
