/*
 * Runs the sign-in screen. It builds the form from a data-bound layout and keeps the login
 * button's state and the field error labels in step with the email and password checks. On submit
 * it hands the credentials to SignInViewModel and observes the LiveData result.
 * onAuthenticationResult turns a failure status code into an inline field error, a message dialog
 * or another screen, and on success resets post-login preferences and back stacks. The success
 * result and the preferred-store callback can arrive in either order, so showSyncAll and
 * preferredStoreReceived let whichever comes second open the sync-all screen. Navigation fills a
 * fresh ViewInfo from this fragment's viewInfo and passes it to the main activity's
 * processFragmentStatus.
 */
package com.dornerel.client.android.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.Interface.UserProfileCallback;
import com.dornerel.client.android.R;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.customviews.CustomSubmitButton;
import com.dornerel.client.android.customviews.EditTextWithLabel;
import com.dornerel.client.android.databinding.LoginRootBinding;
import com.dornerel.client.android.model.UserProfile;
import com.dornerel.client.android.net.ExternalNwTask;
import com.dornerel.client.android.net.ExternalNwTaskScheduler;
import com.dornerel.client.android.net.NWTaskObj;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.preferences.GalleryPreferences;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.MyListOrderPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.responses.AuthenticationResult;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.Constants;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.SSOUtils;
import com.dornerel.client.android.util.ScanUtils;
import com.dornerel.client.android.util.StringUtils;
import com.dornerel.client.android.util.UnitTestHelperSuite;
import com.dornerel.client.android.util.Utils;
import com.dornerel.client.android.viewmodel.MainActivityViewModel;
import com.dornerel.client.android.viewmodel.SignInViewModel;
import com.squareup.picasso.Picasso;

import me.grantland.widget.AutofitTextView;

/**
 * Sign-in screen fragment
 */

public class SignInFragment extends BaseFragment implements View.OnClickListener, TextView.OnEditorActionListener,
        UserProfileCallback
{
    /**
     * Log tag for the verbose messages that are written only when LogAdapter.DEVELOPING is set.
     */
    private static final String TAG = "SignInFragment";

    /**
     * Minimum length passed to StringUtils.isValidLength when the password is checked; a password
     * that fails that check keeps the login button unvalidated.
     */
    public static final int MIN_PASSWORD_LENGTH = 8;

    /**
     * Created in initializeVariables and attached to every NWTaskObj built here, both the sign-in
     * credentials and the club card update task.
     */
    private Handler authHandler;

    /**
     * Credentials object for the current attempt; rebuilt on each submit and in
     * updateUserProfileAndContent, then handed to the view model's authentication call.
     */
    private NWTaskObj auth;


    /**
     * Set to this in initializeVariables so anonymous dialog listeners can pass the fragment to
     * NWTaskObj.setFragment.
     */
    private BaseFragment mBaseFragment;

    /**
     * Armed by a successful sign-in when the preferred-store result has not come yet;
     * onNetworkResultGetPreferredStore clears it and opens the sync-all screen.
     */
    private boolean showSyncAll = false;

    // The preferred store's result that came before the sign-in's own (both are posted from other threads).
    private boolean preferredStoreReceived = false;

    /**
     * Password text read at submit; handleOkta sends this value, but reads the email again from
     * the field.
     */
    private String mPasswordValue;

    //UI variables
    private EditTextWithLabel mEmailTextField;
    private EditTextWithLabel mPasswordTextField;
    private CustomSubmitButton mLoginButton;
    private Button mForgotButton;
    private Button mSignUpButton;
    /**
     * Activity captured in initializeVariables; if it is still null, onPause knows the form was
     * never built and skips its work.
     */
    private Context nContext;
    private AutofitTextView mPleaseSignInTextView;


    private TextView mUpgradedAppSignInMessageTextView;
    private TextView mReturningUserParagraph3TextView;
    private TextView mHeaderTextView;
    private TextView mReturningUserMessagePart1TextView;

    /**
     * Spinner shown while a request runs; showProgressDialog replaces any old one, and
     * dismissDialog and onDestroy cancel it and clear the reference.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Obtained in onCreate through the custom factory, scoped to this fragment, and bound into the
     * layout as its view model variable.
     */
    private SignInViewModel mSignViewModel;
    private TextView mReturningUserHeaderTextView;
    private TextView mReturningSubHeader1TextView;
    private LinearLayout mReturningUserMessageLayout;
    private LinearLayout mNewViewUmbrellaBrandingLayout;

    /**
     * Constructor
     */
    public SignInFragment()
    {
        // Default entry: fixed parent and child view values, no up caret and no scanned barcode.
        viewInfo = new ViewInfo();
        viewInfo.parent_view = 98000000;
        viewInfo.child_view = 97000000;
    }

    /**
     * Opens the screen under the given parent and child, with the up caret, and copies the barcode
     * currently held in ScanUtils into viewInfo so later screens built from viewInfo carry it.
     */
    public SignInFragment(int parent_view, int child_view)
    {
        viewInfo = new ViewInfo();
        viewInfo.isUpCaretEnabled = true;
        viewInfo.parent_view = parent_view;
        viewInfo.child_view = child_view;
        viewInfo.scannedBarcode = ScanUtils.barcode;
    }

    /**
     * Adopts the caller's ViewInfo itself rather than a new one, so the up caret, view values and
     * barcode written here are also visible to the caller through that object.
     */
    public SignInFragment(ViewInfo viewInfo, int parent_view, int child_view) {
        this.viewInfo = viewInfo;
        viewInfo.isUpCaretEnabled = true;
        viewInfo.parent_view = parent_view;
        viewInfo.child_view = child_view;
        viewInfo.scannedBarcode = ScanUtils.barcode;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // ViewModelProvider with this fragment as owner returns the instance kept in the
        // fragment's ViewModelStore, so a recreated view gets the same SignInViewModel.
        mSignViewModel = new ViewModelProvider( this, new SignInViewModel.Factory()).get(SignInViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Publishes this screen's ViewInfo as the main activity's current one before either early
        // return below.
        SafewayMainActivity.mViewInfo=viewInfo;

        // A user who is already signed in never sees the form: the previous screen is shown and no
        // view is returned. Every view field and nContext then stay null, which onResume, onPause
        // and onActivityCreated check for.
        if (GlobalSettings.getSingleton().getIsLoggedIn())
        {
            SSOUtils.showPreviousScreen(viewInfo);
            return null;
        }
        else
        {
            if (container == null) // Nothing to show if there is no parent container
            {
                return null;
            }
            // Must run before the form is wired, because it sets nContext, mBaseFragment and
            // authHandler, which the keyboard helper and the sign-in tasks use.
            initializeVariables();

            setCustomActionbarTitle(getString(R.string.login_button_title), true, null);

            // attachToParent is false because the fragment framework adds the returned root view
            // to the container itself.
            LoginRootBinding binding = DataBindingUtil.inflate(inflater, R.layout.login_root, container, false);

            mainActivity.setStatusBarBgColor(R.color.safeway_standard_red);

            // The action bar background is set to the standard red here; onDestroyView resets only
            // the soft input mode, not this color or the hidden bottom tabs.
            mainActivity.getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.safeway_standard_red)));
            mainActivity.hideBottomTabLayout();

            //binding view model to dataBindinng variable
            binding.setSignViewModel(mSignViewModel);

            //initializing views
            initViewsFromBinding(binding);

            //setting data for views
            setupData();

            // Runs after the views are bound and filled, because it switches their visibility and
            // builds link spans from their current text.
            setUIForNAIBanner();

            // When coming back from a password reset, the form is filled with the reset email and
            // new password and submitted at once.
            if (viewInfo.isResetPassword)
            {
                setSignInFlowForResetPassword();
            }

            return binding.getRoot();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Replaces the calling thread's StrictMode policy with one that permits all operations, so
        // disk or network work on the main thread is no longer flagged from this point on.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
    }


    private void setSignInFlowForResetPassword()
    {
        // Both values come from viewInfo as set by the screen that opened this one; each setText
        // fires the text watchers, so the button state is updated before handleSingInClick
        // validates.
        String emailForResetPw = viewInfo.emailForResetPw;
        String newPassword = viewInfo.newPassword;
        //set text in EMAIL field
        this.mEmailTextField.getField().setText(emailForResetPw);

        //set text in PASSWORD field
        this.mPasswordTextField.getField().setText(newPassword);
        //call sign in click
        handleSingInClick(mLoginButton);
    }

    /**
     * Initialize variables
     */
    private void initializeVariables()
    {
        // Becomes null only if the fragment is not attached to an activity; the null check in
        // onPause depends on this field.
        nContext = getActivity();


        // Analytics page-view tracking is skipped when viewInfo's dontsendOmniture flag is set; a
        // successful sign-in sets that flag, so a rebuilt form does not report the page again.
        if (!viewInfo.dontsendOmniture)
            OmnitureTag.getInstance().trackOmnitureCall(false, OmnitureTag.STR_ACCOUNT, OmnitureTag.SIGNIN, null, null, 10000001, OmnitureTag.SIGNOUT_SCREEN,
                    null, null, null, null, null, null,null);
        // authHandler, created just below on the thread running onCreateView, is bound to that
        // thread's looper, so work posted to it runs on the UI thread.
        mBaseFragment = this;
        //Handler for authentication
        authHandler = new Handler();
    }

    /**
     * initialize views
     */
    private void initViewsFromBinding(LoginRootBinding binding)
    {
        // Copies each bound view into a field; every other method reads these fields, so a view
        // renamed in the layout must be remapped here.
        mReturningUserHeaderTextView=binding.textReturningUserHeader;
        mReturningSubHeader1TextView=binding.textReturningUserSubheader1;
        mHeaderTextView= binding.txtHeader;
        mUpgradedAppSignInMessageTextView= binding.txtUpgradedAppSigninMessage;
        mReturningUserParagraph3TextView= binding.textReturningUserParagraph3;
        mPleaseSignInTextView = binding.textViewPleaseSign;
        mReturningUserMessagePart1TextView=binding.txtReturningUserMessagePart1;
        mEmailTextField = binding.editTextEmail;
        mPasswordTextField = binding.editTextPassword;
        mLoginButton = binding.buttonLogin;
        mForgotButton = binding.buttonForgot;
        mSignUpButton = binding.buttonSignUp;
        mReturningUserMessageLayout=binding.layoutReturningUsersMessage;
        mNewViewUmbrellaBrandingLayout=binding.layoutNewViewUmbrellaBranding;
    }

    private void setupData()
    {
        // The prompt string is formatted with the sign-in name resource as its single argument.
        mPleaseSignInTextView.setText(getActivity().getString(R.string.please_sign, getActivity().getString(R.string.name_signin)));
        // The button starts unvalidated and with the dimmed description; SignInTextWatcher and the
        // validators switch it once both fields pass.
        mLoginButton.setValidated(false);
        mLoginButton.setContentDescription(mainActivity.getString(R.string.login_button_dimmed));
        //Setup text change listeners
        mEmailTextField.getField().addTextChangedListener(new SignInTextWatcher());
        // Each field gets its own watcher instance, but every watcher re-checks both fields.
        mPasswordTextField.getField().addTextChangedListener(new SignInTextWatcher());

        // All four views route their clicks to onClick, which tells them apart by view id.
        InstrumentationCallbacks.setOnClickListenerCalled(mLoginButton, this); // Setup on click listeners
        InstrumentationCallbacks.setOnClickListenerCalled(mForgotButton, this); // Setup on click listeners
        InstrumentationCallbacks.setOnClickListenerCalled(mSignUpButton, this); // Setup on click listeners
        // The password wrapper view is registered as well; onClick matches its id to let the
        // sensor choose the orientation.
        InstrumentationCallbacks.setOnClickListenerCalled(mPasswordTextField, this); // Setup on click listeners

        // Only the password field handles editor actions; onEditorAction hides the keyboard for
        // send, done, go or Enter.
        mPasswordTextField.getField().setOnEditorActionListener(this); // Dismiss the keyboard
    }

    private void setUIForNAIBanner()
    {
        // The layout changes only on banners where Utils.isNAIBanner is true: the returning-user
        // block, header and upgraded-app notice replace the plain prompt, with links built from
        // their text.
        if(Utils.isNAIBanner())
        {
            if (Utils.isJewelOscoFlavor() || Utils.isAcmeMarketFlavor())
            {
                // Two flavors also get a gray background and bold headers on the returning-user
                // block.
                mReturningUserMessageLayout.setBackgroundColor(getResources().getColor(R.color.acme_light_gray));
                mReturningUserHeaderTextView.setTypeface(null, Typeface.BOLD);
                mReturningSubHeader1TextView.setTypeface(null,Typeface.BOLD);
            }
            mReturningUserMessageLayout.setVisibility(View.VISIBLE);
            mHeaderTextView.setVisibility(View.VISIBLE);
            mPleaseSignInTextView.setVisibility(View.GONE);
            mUpgradedAppSignInMessageTextView.setVisibility(View.VISIBLE);
            // Spans are built even when the umbrella-branding branch below hides these views
            // again.
            createClickableSpanForReturningUserLinks();

            if(Utils.isJOwithUmbrellaBrandingFlagEnabledOrOtherNAI())
            {
                // With umbrella branding, the returning-user block, header and notice are hidden
                // again, and the branding layout and a left-aligned prompt are shown in their
                // place.
                mReturningUserMessageLayout.setVisibility(View.GONE);
                mNewViewUmbrellaBrandingLayout.setVisibility(View.VISIBLE);
                mHeaderTextView.setVisibility(View.GONE);
                mUpgradedAppSignInMessageTextView.setVisibility(View.GONE);
                mPleaseSignInTextView.setVisibility(View.VISIBLE);
                mPleaseSignInTextView.setGravity(Gravity.LEFT);
                // Padding is given in dp and converted for the display density; for example, 30dp
                // becomes 90px at a density of 3.
                int sign_in_text_padding = Utils.convertDpToPx(getActivity(), 30.0f);
                mPleaseSignInTextView.setPadding(0,0,0,sign_in_text_padding);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fields are null when onCreateView returned early. Validators are attached here and
        // removed in onPause, so they work only while the screen is resumed. Both use isSubmit
        // false, so a blank field resets its label instead of showing an error.
        if (null != mEmailTextField && null != mPasswordTextField) {
            mEmailTextField.setValidator(new SignInValidator(mEmailTextField, false));
            mPasswordTextField.setValidator(new SignInValidator(mPasswordTextField, false));
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // nContext is null when onCreateView returned before initializeVariables, which means
        // there are no fields or keyboard to handle.
        if (nContext == null)
            return;

        //Hide the keyboard
        setInputMethodManager(getView());

        //Remove the validators when the fragment is paused or destroyed.
        mEmailTextField.removeValidator();
        mPasswordTextField.removeValidator();

    }
    @Override
    public boolean onBackPressed() {

        /**
         * Mark the notification deep linking as done when going back
         */
        SafewayMainActivity.IS_ET_NOTIFICATION_DEEP_LINKING_DONE = true;

        // Sets the activity's deep-linking flag before this, then leaves it to the base class to
        // decide whether the back press is consumed.
        return super.onBackPressed();
    }

    @Override
    public void onDestroyView()
    {
        // The soft input mode is set on the activity window, so it stays in effect for whatever
        // screen is shown next.
        super.onDestroyView();

        //Let the window pan when the soft keyboard is shown
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onDestroy()
    {
        // Cancels any spinner still held, showing or not, so it is not left on the activity after
        // the fragment is gone.
        if(mProgressDialog != null)
        {
            //Do not have to check isshowing. if mProgressDialog is not null it might be valid or
            // may be dismissed
            mProgressDialog.cancel();
            mProgressDialog = null;
        }

        super.onDestroy();
    }

    /**
     * Click listeners
     */
    @Override
    public void onClick(View v)
    {
        // Dispatches on the clicked view's id; ids not listed here are ignored.
        switch (v.getId())
        {
            // The same path is used by the reset-password auto-submit and by onStart's
            // callOnClick.
            case R.id.buttonLogin:
                handleSingInClick(v);
                break;

            // The forgot button opens trouble-signing-in with isResetPassword false; the inline
            // link spans and the dialog pass true.
            case R.id.buttonForgot:
                showTroubleSigningInScreen(false);

                break;

            case R.id.editTextPassword: // let the sensor decide the orientation
                ((Activity) nContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                break;

            case R.id.facebook_unavailable_layout:
                showFacebookUnavailableLayout();
                break;
            case R.id.buttonSignUp:
                // Same registration path as the sign-up link span in the returning-user paragraph.
                beginRegistration();
                break;
        }
    }

    /**
     * Handles sign in click, checks if the form is valid,
     * and authenticates with OKTA
     *
     * @param v view clicked
     */
    private void handleSingInClick(View v) {

        //Dismiss the keyboard
        setInputMethodManager(v);
            /* Validate form, check user credentials */
        try{GlobalSettings.getSingleton().clearPreferences(false);}catch(Exception e){}

        // Stored preferences have just been cleared with false, and any exception there was
        // swallowed so it cannot block the attempt. validateOnSubmit then checks both fields with
        // their errors shown.
        if (validateOnSubmit())
        {
            // Reset so that a preferred-store result left over from an earlier attempt cannot open
            // the sync-all screen for this one.
            preferredStoreReceived = false;
            // The spinner goes up before the request; onAuthenticationResult and
            // onNetworkResultGetPreferredStore take it down.
            showProgressDialog();
            auth = new NWTaskObj();

            // A failure while filling in the credentials is logged and reported, but the attempt
            // still goes ahead with whatever auth holds.
            try {
                auth.setUsername(mEmailTextField.getField().getText().toString());
                String pwd = mPasswordTextField.getField().getText().toString();
                auth.setPassword(pwd);
            } catch (Exception e) {

                if(LogAdapter.DEVELOPING)
                {
                    LogAdapter.verbose(TAG, " Exception: "+e.getMessage());
                }
                AnalyticsModuleHelper.appReportError(e);

            }
            auth.setHandler(authHandler);
            auth.setFragment(mBaseFragment);

            // Read outside the try block, so handleOkta has the password even if the block above
            // threw partway.
            mPasswordValue = mPasswordTextField.getField().getText().toString();

            // When FF_FAILED is set, a configuration fetch is started first; both branches then
            // authenticate, and nothing here waits for that fetch to finish.
            if(GlobalSettings.FF_FAILED){
                mSignViewModel.getConfigurationService();
                handleOkta();
            }else{
                handleOkta();
            }
        }
    }

    /**
     * Each call adds a new observer on the returned LiveData. Using the view lifecycle owner stops
     * delivery once the view is destroyed, and LiveData delivers on the main thread. A null value
     * is skipped, so only a real result reaches onAuthenticationResult.
     */
    private void handleOkta() {
        LiveData<AuthenticationResult> liveData = mSignViewModel.authenticateOkta(auth,mEmailTextField.getField().getText().toString(), mPasswordValue);
        liveData.observe(getViewLifecycleOwner(), new Observer<AuthenticationResult>() {
            @Override
            public void onChanged(@Nullable AuthenticationResult authenticateResult) {
                if(authenticateResult!=null)
                {
                    onAuthenticationResult(authenticateResult.isLoginState(), authenticateResult.getStatusCode());
                }
            }
        });
    }

    /**
     * Offers to reset the password, which opens trouble-signing-in with isResetPassword true, or
     * to cancel and dismiss.
     */
    private void showFacebookUnavailableLayout() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.facebook_signin);
        builder.setMessage(R.string.facebook_sign_in_details);
        builder.setPositiveButton(R.string.reset_password, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showTroubleSigningInScreen(true);
            }
        });

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Builds the next screen's ViewInfo from this one. For example, parent 98000000 becomes
     * 97000000, and because the original parent is neither 80000000 nor 30000000 the child is
     * 92000000; an original parent of 80000000 keeps that parent and gets child 81400000.
     */
    private void showTroubleSigningInScreen(boolean isResetPassword) {
        ViewInfo viewInfo = new ViewInfo();

        viewInfo.parent_view = this.viewInfo.parent_view == 98000000 ? 97000000 : this.viewInfo.parent_view;

        viewInfo.child_view = this.viewInfo.parent_view != 80000000 &&
                this.viewInfo.parent_view != 30000000 ? 92000000
                : 81400000;

        if (viewInfo.child_view == 92000000) {
            //sending edit text contents of email to troubleSigningIn fragment to pre-populate the user name.
            viewInfo.emailPwdForReset = mEmailTextField.getField().getText().toString().trim();
        }
        // The forgot button's id is sent as viewId in every case, including calls from the link
        // spans and the dialog.
        viewInfo.viewId = mForgotButton.getId();

        viewInfo.isUpCaretEnabled = true;

        // Barcode, barcode type, sub-stack flag and origin view are copied unchanged into the next
        // screen's ViewInfo.
        viewInfo.scannedBarcode = this.viewInfo.scannedBarcode;
        viewInfo.scannedBarcodeType = this.viewInfo.scannedBarcodeType;
        viewInfo.isResetPassword=isResetPassword;
        viewInfo.addToSubStack=this.viewInfo.addToSubStack;
        viewInfo.from_view = this.viewInfo.from_view;
        // Sets the trimmed email on every path, whatever the child value.
        viewInfo.emailPwdForReset = mEmailTextField.getField().getText().toString().trim();

        // ADD places the new screen on top; this fragment keeps its own viewInfo.
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
    }

    /**
     * Editor Action
     *
     * @param v
     * @param actionId
     * @param event
     * @return
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        // Acts only when a KeyEvent is supplied; a null event returns false and leaves the action
        // to default handling. With an event, send, done, go or an Enter key code hide the
        // keyboard and consume the action.
        if (event != null)
        {
            if ((actionId == EditorInfo.IME_ACTION_SEND) ||
                    (actionId == EditorInfo.IME_ACTION_DONE) ||
                    (actionId == EditorInfo.IME_ACTION_GO) ||
                    (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
            {
                setInputMethodManager(v);
                return true;
            }
        }
        return false;
    }

    //Hides the soft keyboard
    private void setInputMethodManager(View view)
    {
        // Relies on nContext, set in initializeVariables; a null view is skipped because its
        // window token is needed.
        InputMethodManager inputMethodManager = (InputMethodManager) nContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != inputMethodManager && null != view)
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Method to show the clubcard popup
     */


    private void showClubCardPopup() {
        // Asks for a club card number or phone number. Submit needs at least one of them and
        // queues a profile update with the spinner shown; cancel stores the user as logged out.
        LayoutInflater li = LayoutInflater.from(nContext);
        // Inflated with no parent, so layout params from the root of clubcardupdate are not
        // applied.
        final View clubCardView = li.inflate(R.layout.clubcardupdate, null);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                nContext);
        alertDialogBuilder.setView(clubCardView);
        alertDialogBuilder.setTitle(R.string.update_account);
        alertDialogBuilder.setMessage(R.string.please_update_your_account).setCancelable(false)
                .setPositiveButton(R.string.submit,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                EditText cardNumberField = clubCardView
                                        .findViewById(R.id.clubcardedit);

                                EditText phoneNumberField = clubCardView.findViewById(R.id.phoneNumberEdit);
                                // Stops only when both fields are empty; one filled field is
                                // enough to send the update.
                                if (TextUtils.isEmpty(cardNumberField.getText().toString())
                                    && TextUtils.isEmpty(phoneNumberField.getText().toString())) {
                                    Utils.ShowToastMessage(getActivity().getString(R.string.please_enter_clubcard_to_update), -1, "", "");
                                    return;
                                }
                                UserProfile userProfile = new UserProfile();


                                // Values are sent untrimmed, and either one may be an empty
                                // string.
                                userProfile.setSafeWayCard(cardNumberField.getText().toString());

                                userProfile.setPhoneNumber(phoneNumberField.getText().toString());
                                // This local auth hides the field; it is a separate object from
                                // the sign-in credentials.
                                NWTaskObj auth = new NWTaskObj();
                                auth.setHandler(authHandler);
                                auth.setFragment(mBaseFragment);
                                auth.setObject(userProfile);
                                // Queued on the shared scheduler with task code 14, carrying the
                                // same handler and fragment as the sign-in credentials.
                                ExternalNwTask task = new ExternalNwTask(14);
                                task.setObj(auth);
                                ExternalNwTaskScheduler.getInstance()
                                        .addTask(task);

                                showProgressDialog();

                            }
                        })
                .setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Declining the update stores the logged-in flag as false in
                                // LoginPreferences.
                                LoginPreferences loginPreferences = new LoginPreferences(getActivity().getApplicationContext());
                                loginPreferences.setIsLoggedIn(false);
                                dialog.cancel();

                            }
                        });

        alertDialogBuilder.show();
    }

    /**
     * @param ctx     The current context from which a dialog is suppose to displayed
     * @param title   The title of the dialog that popsup
     * @param message The message that is getting displayed on the popup
     */
    private void showInvalidClubCard(Context ctx, String title, String message) {

        // The single button set with setButton dismisses the dialog and opens showClubCardPopup
        // straight away.
        AlertDialog.Builder invalidDialog = new AlertDialog.Builder(ctx);
        AlertDialog alertDialog = invalidDialog.create();
        // The only way out is OK, which opens the club card popup.
        alertDialog.setCancelable(false);
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setButton(ctx.getString(R.string.ok_text),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        showClubCardPopup();
                    }
                });
        alertDialog.show();
    }

    /**
     * This method is invoked after completion of login.
     * <p/>
     * On failure the status code decides what is shown, e.g.
     * invalid username and password, phone number needed,
     * clubcard update or password change.
     * <p/>
     *
     * @param status
     * @param statusCode
     */
    @Override
    public void onAuthenticationResult(boolean status, int statusCode)
    {

        //check if its developing
        if (LogAdapter.DEVELOPING)
            LogAdapter.verbose(TAG, "onAuthenticationResult status: " + status + "\tstatusCode: " + statusCode);

        // Dismissed but still referenced; the next showProgressDialog or dismissDialog cancels it
        // and clears the field.
        if (mProgressDialog != null)
        {
            mProgressDialog.dismiss();
        }

        // Tells the test helper the spinner is gone, matching the true set in showProgressDialog.
        if(GlobalSettings.is_unit_testing_enabled)
        {
            UnitTestHelperSuite.getInstance().setProgressBarStatus(false);
        }

        if (status == false)
        {
            AnalyticsModuleHelper.appDynamicsLogVerbose(TAG," SignInFragment : onAuthenticationResult status : " + status + "statusCode : " + statusCode,true);
            /*
             * based on the status code do the following 1. if it is needPhone,
             * show phoneUI 2. if it is just wrong password, show the invalid
             * password *
             */

            switch (statusCode)
            {
                // 104 and 107 put a message on the email label and switch it to the error state.
                case 104:
                case 107:
                    mEmailTextField.setLeftLabelText(getString(R.string.RSS01025E));
                    mEmailTextField.toggleError(true);
                    break;
                // 106 and 108 both open the change-password screen; only 106 is kept out of the
                // login_failed event fired below.
                case 106:
                case 108:
                    showUpdatePasswordScreen();
                    break;
                case 100:
                    showPhoneFragment();
                    break;
                case 101:
                    Utils.showMessage(
                            getActivity(),
                            getActivity().getString(R.string.account_update),
                            getActivity().getString(R.string.account_update_desc), null);
                    break;
                // 102 shows the invalid club card dialog, whose OK opens the card popup, then
                // blanks card and phone in the stored profile and sets the analytics option to
                // updateCardFailed.
                case 102:
                    showInvalidClubCard(
                            getActivity(),
                            getActivity().getString(R.string.invalid_club_card),
                            getActivity().getString(R.string.invalid_phone_number_club_card));

                    UserProfilePreferences profilePreferences = new UserProfilePreferences(getActivity().getApplicationContext());
                    UserProfile userProfile = profilePreferences.getUserProfile();
                    userProfile.setSafeWayCard("");
                    userProfile.setPhoneNumber("");

                    profilePreferences.setUserProfile(userProfile);

                    OmnitureTag.setOption="updateCardFailed";
                    break;
                case 103:
                    Utils.showMessage(
                            getActivity(),
                            getActivity().getString(R.string.network_unavailable),
                            getActivity().getString(R.string.network_unavailable_desc), null);
                    break;
                // 301 and 404 show the same not-reachable message as the 304 to 308 group below.
                case 301:
                case 404:
                    Utils.showMessage(getActivity(),
                            getActivity().getString(R.string.network_not_reachable),
                            getActivity().getString(R.string.network_unreachable_desc), null);
                    break;
                case 304:
                case 305:
                case 306:
                case 307:
                case 308:
                    Utils.showMessage(getActivity(),
                            getActivity().getString(R.string.network_not_reachable),
                            getActivity().getString(R.string.network_unreachable_desc), null);
                    break;
                // 401 and 403 show the login-failed message on the email label rather than in a
                // dialog.
                case 401://invalid login
                case 403:
                    mEmailTextField.setLeftLabelText(mainActivity.getString(R.string.login_failed_msg));
                    mEmailTextField.toggleError(true);
                    break;
                case 400:
                    mEmailTextField.setLeftLabelText(mainActivity.getString(R.string.invalid_grant));
                    mEmailTextField.toggleError(true);
                    break;
                // The listed 5xx codes and any code not listed elsewhere fall through to the
                // server-not-reachable dialog.
                case 500:
                case 501:
                case 502:
                case 503:
                case 504:
                case 505:
                case 506:
                case 507:
                case 508:
                case 509:
                case 510:
                case 511:
                case 598:
                case 599:
                default:
                    Utils.showMessage(getActivity(),
                            getString(R.string.server_not_reachable),
                            getActivity().getString(R.string.server_not_reachable_desc), null);
                    break;
            }
            // For example, 108 opens change-password and still fires login_failed; 106 opens the
            // same screen without it, and 101 shows the account update message without it.
            if (statusCode != 106 && statusCode != 101)
            {
                AnalyticsModuleHelper.fireTag("login_failed");
            }
        }
        else
        {
            // Success path: sets the home first-access flag in GlobalSettings, and
            // dontsendOmniture so a rebuilt form skips page-view tracking.
            GlobalSettings.isFirstTimeAccessingJ4UFromHome = true;
            viewInfo.dontsendOmniture = true;
            // Prefetches an offer only for the two parent and child pairs shown, and only with a
            // non-empty scanned barcode.
            if ((viewInfo.parent_view == 80000000 && viewInfo.child_view == 81200000
                    && viewInfo.scannedBarcode != null && !TextUtils.isEmpty(viewInfo.scannedBarcode)) ||
                    (viewInfo.parent_view == 30000000 && viewInfo.child_view == 36330000 &&
                            viewInfo.scannedBarcode != null && !TextUtils.isEmpty(viewInfo.scannedBarcode)))
            {
                NetUtils.fetchOfferForScannedProduct(null, "prefetch", -1);
            }

            //Reset the first access after login variables to true when logged in
            MyListOrderPreferences myListOrderPreferences = new MyListOrderPreferences(nContext);
            // Both first-access flags are set true again for the list order and gallery
            // preferences after each login.
            myListOrderPreferences.setMyListFirstAccessAfterLogin(true);

            GalleryPreferences galleryPreferences = new GalleryPreferences(nContext);
            galleryPreferences.setAOGalleryFirstAccessAfterLogin(true);

            // Back-stack queues of every section except this parent are dropped.
            ViewStack.getInstance().clearAllQueuesExcept(viewInfo.parent_view);

            // The sync-all screen is armed only without an rxNumber.
            // onNetworkResultGetPreferredStore consumes it once, or it is shown at once when the
            // preferred store came first. With an rxNumber, the previous screen is shown at once instead.
            if (TextUtils.isEmpty(viewInfo.rxNumber) && preferredStoreReceived)
                SSOUtils.showSyncAllScreen(viewInfo);
            else if (TextUtils.isEmpty(viewInfo.rxNumber))
                showSyncAll = true;

            // With an rxNumber the sync-all flags above are left untouched;
            // SSOUtils.callAPIsUnhandled gets the status code and the previous screen is shown.
            if (!TextUtils.isEmpty(viewInfo.rxNumber)) {
                SSOUtils.callAPIsUnhandled(statusCode);
                SSOUtils.showPreviousScreen(viewInfo);
            }

        }

    }

    /**
     * Show progress dialog
     */
    public void showProgressDialog()
    {
        // At most one spinner exists at a time: an old one is cancelled and dropped before the new
        // one is built.
        if(mProgressDialog != null)
        {
            //Do not have to check isshowing. if mProgressDialog is not null it might be valid or
            // may be dismissed
            mProgressDialog.cancel();
            mProgressDialog = null;
        }
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setMessage(getString(R.string.progress_dialog_label));
        // The back key can cancel it, but a touch outside cannot.
        mProgressDialog.setCancelable(true);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
        if(GlobalSettings.is_unit_testing_enabled)
        {
            // Tells the test helper a spinner is showing; cleared again in onAuthenticationResult.
            UnitTestHelperSuite.getInstance().setProgressBarStatus(true);
        }
    }

    /**
     * TextWatcher class for sign in screen
     */
    private class SignInTextWatcher implements TextWatcher
    {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after)
        {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count)
        {
        }

        @Override
        public void afterTextChanged(Editable editable)
        {

            // Silent checks of both fields on every edit, with no error labels shown; the button
            // is validated only when both pass.
            boolean emailValid = validateEmailFormat(false, false);
            boolean passswordValid = validatePasswordLength(false, false);
            mLoginButton.setValidated((emailValid && passswordValid));
        }

    }

    /**
     * Checks the trimmed email. If it is empty, it is marked as an error only when submitForm is
     * set, and the label reads the blank-field message on submit or the plain email label
     * otherwise. A badly formed email shows an error only when showErrorFlag is set; a valid one
     * clears the error only then. Any false result dims the button's content description, and true
     * sets it to the login title.
     */
    private boolean validateEmailFormat(boolean showErrorFlag, boolean submitForm) {
        if (TextUtils.isEmpty(mEmailTextField.getField().getText().toString().trim())) {
            mEmailTextField.toggleError(submitForm);
            mLoginButton.setContentDescription(mainActivity.getString(R.string.login_button_dimmed));
            mEmailTextField.setLeftLabelText(mainActivity.getString(submitForm ? R.string.userid_field_blank : R.string.regform_email));
            return false;
        } else if (!StringUtils.isValidEmail(mEmailTextField.getField().getText().toString().trim())) {
            if (showErrorFlag) {
                mEmailTextField.toggleError(true);
                mLoginButton.setContentDescription(mainActivity.getString(R.string.login_button_dimmed));
                mEmailTextField.setLeftLabelText(mainActivity.getString(R.string.sign_in_missing_userid));
            }
            return false;
        } else {
            if(showErrorFlag) {
                mEmailTextField.toggleError(false);
                mEmailTextField.setLeftLabelText(mainActivity.getString(R.string.regform_email));
            }
        }
        mLoginButton.setContentDescription(mainActivity.getString(R.string.login_button_title));

        return true;
    }

    /**
     * Same pattern for the password, which is not trimmed, so leading or trailing spaces are part
     * of the text checked against MIN_PASSWORD_LENGTH. Both checks write the button's content
     * description, so the one run last wins: on submit a valid email with an empty password ends
     * dimmed.
     */
    private boolean validatePasswordLength(boolean showErrorFlag, boolean submitForm) {
        if (TextUtils.isEmpty(mPasswordTextField.getField().getText().toString())) {
            mPasswordTextField.setLeftLabelText(mainActivity.getString(submitForm ? R.string.blank_pwd : R.string.password_placeholder));
            mPasswordTextField.toggleError(submitForm);
            mLoginButton.setContentDescription(mainActivity.getString(R.string.login_button_dimmed));
            return false;
        }
        if (!StringUtils.isValidLength(mPasswordTextField.getField().getText().toString(), MIN_PASSWORD_LENGTH)) {
            if (showErrorFlag){
                mPasswordTextField.setLeftLabelText(mainActivity.getString(R.string.sign_in_missing_pwd));
                mPasswordTextField.toggleError(true);
            }
            mLoginButton.setContentDescription(mainActivity.getString(R.string.login_button_dimmed));
            return false;
        }
        if(showErrorFlag){
            mPasswordTextField.setLeftLabelText(mainActivity.getString(R.string.password_placeholder));
            mPasswordTextField.toggleError(false);
        }
        mLoginButton.setContentDescription(mainActivity.getString(R.string.login_button_title));

        return true;
    }

    /**
     * Both checks are run into separate variables before combining, so a failing email does not
     * stop the password from getting its error label on the same submit.
     */
    private boolean validateOnSubmit() {
        boolean emailValid = validateEmailFormat(true, true);
        boolean passswordValid = validatePasswordLength(true, true);
        return (emailValid && passswordValid);
    }

    /**
     * Rebuilds auth from the current fields with the same handler and fragment as a submit, but
     * sends nothing and shows no spinner.
     */
    @Override
    public void updateUserProfileAndContent()
    {

        auth = new NWTaskObj();

        try {
            auth.setUsername(mEmailTextField.getField().getText().toString());
            String pwd = mPasswordTextField.getField().getText().toString();
            auth.setPassword(pwd);

        } catch (Exception e) {

            if(LogAdapter.DEVELOPING)
            {
                LogAdapter.verbose(TAG, " Exception: "+e.getMessage());
            }
            AnalyticsModuleHelper.appReportError(e);
        }
        auth.setHandler(authHandler);
        auth.setFragment(mBaseFragment);

    }

    /**
     * Show change password screen when 106 or 108 is returned
     */
    public void showUpdatePasswordScreen()
    {
        // The typed password goes as tempPassword and the email as emailPwdForReset, with child
        // 94000000 under the same parent and no up caret; onStart reads tempPassword back if that
        // screen returns here.
        ViewInfo view_Info = new ViewInfo();
        view_Info.isUpCaretEnabled = false;
        view_Info.isTempPasswordRoutine = true;
        view_Info.isTempPasswordIntent = false;
        view_Info.tempPassword = mPasswordTextField.getField()
                .getText().toString();
        view_Info.emailPwdForReset = mEmailTextField.getField().getText().toString();
        view_Info.parent_view = viewInfo.parent_view;
        view_Info.child_view = 94000000;
        view_Info.from_view = viewInfo.from_view;
        view_Info.scannedBarcode = viewInfo.scannedBarcode;
        view_Info.scannedBarcodeType = viewInfo.scannedBarcodeType;
        view_Info.addToSubStack = viewInfo.addToSubStack;

        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, view_Info);

        // Expects mProgressDialog to be set, as it is after a submit; dismiss keeps the reference.
        mProgressDialog.dismiss();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        // Runs after onCreateView, so the null check on mEmailTextField covers only the
        // early-return paths there.
        super.onActivityCreated(savedInstanceState);
        //if it is coming from troubleloggingin screen to reset password,
        //then pre-populate the email
        if (mEmailTextField != null && !TextUtils.isEmpty(viewInfo.emailPwdForReset))
        {
            mEmailTextField.setText(viewInfo.emailPwdForReset);
        }
    }

    /**
     * onStart() function
     */
    @Override
    public void onStart() {
        // Pre-fills the password from tempPassword each time the fragment starts, as long as that
        // value is non-empty.
        super.onStart();
        //if it is coming from update password screen to signin,
        //then pre-populate the password from the temp password
        if (mPasswordTextField != null && !(TextUtils.isEmpty(viewInfo.tempPassword))) {
            mPasswordTextField.setText(viewInfo.tempPassword);
        }
        //if it is an intent and coming from update password screen then
        // perform a click event on login
        if (viewInfo.isTempPasswordIntent) {
            // Cleared before the click, so a later onStart does not submit again.
            viewInfo.isTempPasswordIntent = false;

            // callOnClick goes through onClick to handleSingInClick, which still validates the
            // form first.
            mLoginButton.callOnClick();
        }

    }

    /**
     * Shows the phone number view.
     */
    private void showPhoneFragment() {
        // The phone screen gets a bare ViewInfo with only this parent and child 11; no barcode or
        // origin is passed on.
        ViewInfo viewInfo = new ViewInfo();
        viewInfo.parent_view = this.viewInfo.parent_view;
        viewInfo.child_view = 11;
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
    }

    /**
     * Registration needs a store: without a stored external store id the store locator opens in
     * REGISTER mode, otherwise the sign-up screen opens directly.
     */
    private void beginRegistration() {
        OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.REGISTRATION, "", -1, false);
        try {
            // Drops Picasso's cached copy of the banner image URL so it is loaded again; a failure
            // here is only printed.
            Picasso.with(mainActivity.getApplicationContext()).invalidate(Constants.BANNER_IMAGE_URL);
        } catch (Exception e) {
            e.printStackTrace();
        }
        StoreInfoPreferences storeInfoPreferences = new StoreInfoPreferences(null);
        String storeId = storeInfoPreferences.getExternalStoreID();
        if (TextUtils.isEmpty(storeId)) {
            /**Showing Store Locator screen*/
            ViewInfo viewInfo = new ViewInfo();
            viewInfo.viewId = mSignUpButton.getId();
            // Same parent mapping as showTroubleSigningInScreen: 98000000 becomes 97000000, and
            // any other parent is kept.
            viewInfo.parent_view = this.viewInfo.parent_view == 98000000 ? 97000000 : this.viewInfo.parent_view;

            viewInfo.child_view = 40000000;
            viewInfo.locatorCallType= ViewInfo.LocatorCallType.REGISTER;
            viewInfo.locatorType=3;
            viewInfo.isUpCaretEnabled = true;
            viewInfo.addToSubStack = this.viewInfo.addToSubStack;
            viewInfo.scannedBarcode = this.viewInfo.scannedBarcode;
            viewInfo.scannedBarcodeType = this.viewInfo.scannedBarcodeType;

            SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
        } else {
            launchSignUpFragment();
        }
    }

    /**
     * Callback method after the get Preferred store API is completed.
     * <p>
     * On success, checks the preferred store and its banner and shows
     * the sync screen or the store locator.
     *
     * @param action - state of the operation success/failure
     * @param preferredStore - preferred storeID
     * @param preferredStoreName - preferred store name
     * @param isCold - cold store true/false
     * @param shouldShowStoreLocator - show the store locator right away
     */
    @Override
    public void onNetworkResultGetPreferredStore(int action, String preferredStore, String preferredStoreName, boolean isCold, boolean shouldShowStoreLocator) {

        // The spinner is dismissed and the sign-in tracked first. shouldShowStoreLocator goes
        // straight to the locator; an action of 1 is the success path, and any other value also
        // ends at the locator.
        if(mProgressDialog!=null)
            mProgressDialog.dismiss();

        OmnitureTag.getInstance().trackOmnitureCall(true, OmnitureTag.SIGNIN, null, null, null,
                        10000001, null, "sign-in", null, null, null, null,
                        null,null);

        if (shouldShowStoreLocator)
        {
            //Proceed further and show stores screen
            proceedToShowStoreLocator();
            return;
        }

        //Ideal case is when preferred store ID is successfully fetched. so check for action parameter
        if(action == 1){
            //Display Grocery Ads
            setFullScreenAd(true);


            StoreInfoPreferences storeInfoPreferences = new StoreInfoPreferences(null);
            // The branch for child 97000000 handles the store itself. With no stored store it
            // opens the locator; with a store from another banner on banners where isNAIBanner is
            // true it clears the store and opens the locator; otherwise it opens sync-all at once,
            // without the handshake flags.
            if(this.viewInfo.child_view  == 97000000){//Launch Store locator if no preferred store
                if(TextUtils.isEmpty(storeInfoPreferences.getExternalStoreID()))
                    Utils.navigateToStoreLocator(this.viewInfo);
                else {
                    String brandID = storeInfoPreferences.getBrandId();

                    //Check if the preferred brand received is proper or not
                    if (!Utils.isPreferredStoreIsOfCurrentBanner(brandID.trim()) && Utils.isNAIBanner())
                    {
                        proceedToShowStoreLocator();
                        return;
                    }
                    SSOUtils.showSyncAllScreen(this.viewInfo);
                }
            }else{
                // Other children use the same banner check, except that the brand id is used
                // untrimmed.
                String brandID = storeInfoPreferences.getBrandId();
                if (!Utils.isPreferredStoreIsOfCurrentBanner(brandID) && Utils.isNAIBanner()) {
                    proceedToShowStoreLocator();
                    return;
                }

                // The second arrival acts. If sign-in came first it armed showSyncAll, which is
                // cleared here before showing sync-all. If this result is first,
                // preferredStoreReceived makes onAuthenticationResult show sync-all itself when it
                // arrives.
                if(showSyncAll){
                    showSyncAll = false;
                    SSOUtils.showSyncAllScreen(this.viewInfo);
                } else {
                    preferredStoreReceived = true;
                }
            }

        } else {
            // On failure the spinner is cancelled and cleared, and the locator opens with this
            // viewInfo.
            dismissDialog();
            Utils.navigateToStoreLocator(this.viewInfo);
        }
    }

    private void proceedToShowStoreLocator()
    {
        // ViewModelProviders.of(this) gives a MainActivityViewModel scoped to this fragment, and
        // its onCreate runs before the locator opens.
        MainActivityViewModel mainActivityViewModel = ViewModelProviders.of(this, new MainActivityViewModel.Factory()).get(MainActivityViewModel.class);
        mainActivityViewModel.onCreate();

        //Show store locator screen
        dismissDialog();

        //Clear existing store id from preferences as its from different banner
        StoreInfoPreferences storeInfoPreferences = new StoreInfoPreferences(null);
        // Stored store info is cleared and every back-stack queue is dropped;
        // isStoreLocatorLoadedForCrossBannerStore is set before navigating.
        storeInfoPreferences.clear();

        ViewStack.getInstance().clearAllQueues();
        GlobalSettings.isStoreLocatorLoadedForCrossBannerStore = true;
        Utils.navigateToStoreLocator(this.viewInfo);
    }

    @Override
    public void onHiddenChanged(boolean hidden){

        super.onHiddenChanged(hidden);
        // Puts the sign-in title back each time the fragment is shown again, because hide and show
        // do not rerun onCreateView.
        if(!hidden){
            setCustomActionbarTitle(getString(R.string.login_button_title), true, null);
        }
    }

    /**
     * Builds link spans at fixed character offsets in the layout's text, so the offsets must match
     * each flavor's string resources; editing that text without moving the offsets shifts or
     * breaks the links.
     */
    private void createClickableSpanForReturningUserLinks()
    {
        /**
         *Initializing clickable span for TROUBLE SIGNING IN  link in sign in page
         */

        ClickableSpan mClickableSpanTrouble = new ClickableSpan() {
            // Each of the three spans underlines its text and otherwise keeps the default link
            // drawing.
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {

                //track omniture for trouble sign in click
                OmnitureTag.getInstance().trackActionForResetPassword(false);

                // Tracked with false (trouble signing in), then it opens the reset flow.
                showTroubleSigningInScreen(true);
            }
        };

        // Opens the same screen as the trouble span; only the tracking flag differs.
        ClickableSpan mClickableSpanResetPassword = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {

                //track omniture for reset password and trouble sign in click
                //true for reset password clicked
                OmnitureTag.getInstance().trackActionForResetPassword(true);
                showTroubleSigningInScreen(true);
            }
        };


        //signUP
        ClickableSpan mClickableSpanSignup = new ClickableSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {

                beginRegistration();
            }
        };
        // Built from the plain string, so any styling already on the view's text is dropped.
        SpannableString part1Span = new SpannableString(mReturningUserMessagePart1TextView.getText().toString());

        // Fixed ranges 51 to 63 and 56 to 68 are used for two flavors only; the rest get only the
        // span found by the search below.
        if(Utils.isShawsFlavor())
        {
            part1Span.setSpan(mClickableSpanTrouble, 51, 63, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            part1Span.setSpan(new ForegroundColorSpan((ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.label_color))), 51, 63, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        else if(Utils.isStarMarketFlavor())
        {
            part1Span.setSpan(mClickableSpanTrouble, 56, 68, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            part1Span.setSpan(new ForegroundColorSpan((ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.label_color))), 56, 68, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        String paragraphText = mReturningUserMessagePart1TextView.getText().toString();
        // Found by searching for the literal phrase; the end is the start plus the phrase's 12
        // characters. For example, a match at index 30 covers 30 to 42.
        int resetPasswordStart = paragraphText.indexOf("new password");
        int resetPasswordEnd = resetPasswordStart + 12;

        if(Utils.isShawsFlavor())
        {
            // The same fixed range also gets the reset span, on top of the trouble span set above.
            part1Span.setSpan(mClickableSpanResetPassword, 51, 63, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            part1Span.setSpan(new ForegroundColorSpan((ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.label_color))), 51, 63, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        else if(Utils.isStarMarketFlavor())
        {
            part1Span.setSpan(mClickableSpanResetPassword, 56, 68, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            part1Span.setSpan(new ForegroundColorSpan((ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.label_color))), 56, 68, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        part1Span.setSpan(mClickableSpanResetPassword, resetPasswordStart, resetPasswordEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        part1Span.setSpan(new ForegroundColorSpan((ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.label_color))), resetPasswordStart, resetPasswordEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        //returning user paragraph 3 with sign up link
        SpannableString returningUserSpan3 = new SpannableString(mReturningUserParagraph3TextView.getText().toString());
        // The first eight characters of paragraph 3 become the sign-up link.
        returningUserSpan3.setSpan(mClickableSpanSignup, 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        returningUserSpan3.setSpan(new ForegroundColorSpan((ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.label_color))), 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        //Upgraded app message
        SpannableString upgradedAppSpan = new SpannableString(mUpgradedAppSignInMessageTextView.getText().toString());

        // The bold range depends on flavor: 40 to 66 for two flavors, 60 to 66 for two others, and
        // none for the rest.
        if(Utils.isShawsFlavor()||Utils.isStarMarketFlavor())
        {
            upgradedAppSpan.setSpan(new StyleSpan(Typeface.BOLD), 40, 66, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        else if(Utils.isAcmeMarketFlavor() || Utils.isJewelOscoFlavor())
        {
            upgradedAppSpan.setSpan(new StyleSpan(Typeface.BOLD), 60, 66, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
            // The trouble link at 40 to 59 is set for every flavor, in the sign-in link color.
            upgradedAppSpan.setSpan(mClickableSpanTrouble, 40, 59, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            upgradedAppSpan.setSpan(new ForegroundColorSpan((ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.color_signin_link))), 40, 59, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);



        mReturningUserMessagePart1TextView.setText(part1Span);
        // LinkMovementMethod is what lets the ClickableSpans in each view receive taps.
        mReturningUserMessagePart1TextView.setMovementMethod(LinkMovementMethod.getInstance());

        mReturningUserParagraph3TextView.setText(returningUserSpan3);
        mReturningUserParagraph3TextView.setMovementMethod(LinkMovementMethod.getInstance());

        mUpgradedAppSignInMessageTextView.setText(upgradedAppSpan);
        mUpgradedAppSignInMessageTextView.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Validator attached to one field. validate shows errors for its own field, checks the other
     * one silently, then sets the button state.
     */
    private class SignInValidator implements EditTextWithLabel.Validator {
        private final Boolean isSubmit;
        View view = null;
        SignInValidator (View view, boolean pIsSubmit) {
            this.view = view;
            isSubmit = pIsSubmit;
        }
        @Override
        public void validate() {
            // && short-circuits: if the field's own check fails, the other field is not checked,
            // so its label and the button description are left as they were.
            if (view.getId() == mEmailTextField.getId()) {
                mLoginButton.setValidated(validateEmailFormat(true, isSubmit) && validatePasswordLength(false, isSubmit));
            } else if (view.getId() == mPasswordTextField.getId()) {
                mLoginButton.setValidated(validatePasswordLength(true, isSubmit) && validateEmailFormat(false, isSubmit));
            }
        }
    }

    /**
     * Method to dismiss the dialog
     */
    private void dismissDialog()
    {
        // Cancels the spinner and clears the field, unlike the dismiss in onAuthenticationResult,
        // which keeps the reference.
        if(mProgressDialog != null)
        {
            //Do not have to check isshowing. if mProgressDialog is not null it might be valid or may be dismissed
            mProgressDialog.cancel();
            mProgressDialog = null;
        }

    }
}
