/*
 * Runs an account-registration form. It inflates one of two data-bound layouts, depending on a
 * banner check. It then wires five labelled inputs to validators and text watchers that keep the
 * submit button enabled only while the form passes. On submit it builds a UserProfile and observes
 * the view model's registration LiveData. Failures become per-field errors. On success a
 * background call runs, credentials and profile go to preferences, an offer allocation is
 * requested, and the fragment moves to the next screen. Typed values are copied into ViewInfo
 * objects when leaving for the terms or privacy pages or on back, so the form can be refilled
 * later.
 */
package com.dornerel.client.android.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dornerel.client.android.R;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.customviews.CustomSubmitButton;
import com.dornerel.client.android.customviews.EditTextWithLabel;
import com.dornerel.client.android.databinding.RegisterFormRootBinding;
import com.dornerel.client.android.databinding.RegisterFormRootNaiBinding;
import com.dornerel.client.android.model.RegisterUcaEmailModel;
import com.dornerel.client.android.model.RegistrationData;
import com.dornerel.client.android.model.UserProfile;
import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.net.ResponseDataWrapper;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LocalyticsUtils;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.Utils;
import com.dornerel.client.android.viewmodel.RegistrationViewMdel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the submit button, the terms link, the two accept and privacy
 * texts and the two checkbox rows. It is the checked-change listener only for the terms box.
 */
public class RegisterFormFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Sent as the analytics error message when the server returns a null or empty error array.
     */
    private static final String                                 STR_REQUEST_FAILED = "request failed";
    private static final String TAG = RegisterFormFragment.class.getSimpleName();
    private View                                                view;
    private TextView                                            error, phone;
    private ScrollView                                          mRootView = null;
    private EditTextWithLabel                                   email, firstName, lastName, password, card;
    /**
     * Set true when the server answers RSS01021E or RSS01022E for the email. It is passed into
     * every validateEmail call and cleared as soon as the email text changes.
     */
    private boolean                                             isEmailExisting = false;
    private CheckBox                                            terms, offers, myMixxEmail;
    private CustomSubmitButton                                  btnSubmit;
    private TextView                                            mTxtStayConnected, mTxtAccept, mTxtPrivacy,
            mTxtMyMixxProgramHeader, mTxtMyMixxDesc, termsLink;
    private RelativeLayout                                      mLytEmail, mLytReceipt;
    private UserProfile                                         userProfile = null;
    /**
     * Set when the terms link is tapped while the form already passes validation. onHiddenChanged
     * uses it once to turn the submit button back on when this fragment is shown again.
     */
    private boolean                                             isSubmitEnabled = false;
    private RegistrationViewMdel                                registrationViewMdel;
    /**
     * Holds the last non-list payload of the registration response. HandleSuccessResponse reads
     * the club card number and customer id from it.
     */
    private RegistrationData                                    registrationData;
    /**
     * Only one of these two bindings is inflated, chosen by Utils.isNAIBanner(). The other stays
     * null.
     */
    private RegisterFormRootBinding                             registerFormRootBinding;
    private RegisterFormRootNaiBinding                          registerFormRootNaiBinding;
    private String                                              storeId ;
    public RegisterFormFragment()
    {
    }

    /**
     * The ViewInfo supplies the phone text, the offers, terms and receipt states to restore, and
     * the parent and child ids used for navigation.
     */
    public RegisterFormFragment(ViewInfo viewInfo)
    {
        this.viewInfo = viewInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Publishes this fragment's ViewInfo through a static field of the main activity.
        SafewayMainActivity.mViewInfo = viewInfo;
        mainActivity.setTitle(getString(R.string.regform_title));
        setCustomActionbarTitle(getString(R.string.regform_title), true, null);
        // The same banner check is repeated below, so the binding inflated here is the one given
        // the view model and read for the field references.
        if (Utils.isNAIBanner()){
            registerFormRootNaiBinding = DataBindingUtil.inflate(inflater,R.layout.register_form_root_nai, container, false);
        }else {
            registerFormRootBinding = DataBindingUtil.inflate(inflater, R.layout.register_form_root, container, false);
        }
        // Resize mode shrinks the scroll view above the soft keyboard. onDestroyView switches back
        // to pan mode, and onHiddenChanged reapplies resize.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // ViewModelProviders.of(this) scopes the view model to this fragment, so a repeated call
        // returns the same instance while the fragment lives.
        registrationViewMdel = ViewModelProviders.of(this).get(RegistrationViewMdel.class);
            if (Utils.isNAIBanner()) {
                registerFormRootNaiBinding.setRegistrationViewMdel(registrationViewMdel);
                view = registerFormRootNaiBinding.getRoot();
                // Must run before initViews, which dereferences firstName, lastName, email,
                // password and card.
                initViewsFromBinder(registerFormRootNaiBinding);
            } else {
                registerFormRootBinding.setRegistrationViewMdel(registrationViewMdel);
                view = registerFormRootBinding.getRoot();
                initViewsFromBinder(registerFormRootBinding);
            }
        // Reports the page view of the registration screen to the analytics tag helper.
        OmnitureTag.getInstance().trackOmnitureCall(false, mainActivity.getApplicationContext().getString(R.string.regform_title), null, null,
                null, 9 ,OmnitureTag.REGISTRATION_ACCOUNT_SIGNUP, null, null, null,null,  null, null ,null);
        // Runs last because it needs both the root view and the view model assigned above.
        initViews();
        return view;
    }

    /**
     * Looks up the plain views, lets the view model set up each input from the ViewInfo, then
     * attaches a validator and a text watcher to every field. It finishes by building the linked
     * privacy disclaimer.
     */
    public void initViews()
    {
        mTxtMyMixxProgramHeader = view.findViewById(R.id.textViewMyMixxProgram);
        mTxtMyMixxDesc = view.findViewById(R.id.textViewMyMixxDesc);
        if (Utils.isJOBannerWithUmbrellaBrandingFlagDisabled()) {
            mTxtMyMixxDesc.setText(GlobalSettings.getSingleton().getAppContext().getResources().getString(R.string.regform_mymixx_description_jo));
            mTxtMyMixxProgramHeader.setText(GlobalSettings.getSingleton().getAppContext().getResources().getString(R.string.regform_mymixx_title_jo));
        }

        error = view.findViewById(R.id.textViewRegisterError);
        phone = view.findViewById(R.id.textViewRegisterPhone);
        // Formats the stored registration phone into the regform_phone string resource.
        phone.setText(mainActivity.getString(R.string.regform_phone, viewInfo.regPhone));
        // First Name
        registrationViewMdel.setRegistrationFields(viewInfo,firstName);
        firstName.setValidator(new RegisterFormValidator(firstName));
        firstName.getField().addTextChangedListener(new RegisterFormTextWatcher(firstName));
        // Last Name
        registrationViewMdel.setRegistrationFields(viewInfo,lastName);
        lastName.setValidator(new RegisterFormValidator(lastName));
        lastName.getField().addTextChangedListener(new RegisterFormTextWatcher(lastName));
        // Email
        registrationViewMdel.setRegistrationFields(viewInfo,email);
        email.setValidator(new RegisterFormValidator(email));
        email.getField().addTextChangedListener(new RegisterFormTextWatcher(email));
        // Password
        registrationViewMdel.setRegistrationFields(viewInfo,password);
        password.setValidator(new RegisterFormValidator(password));
        password.getField().addTextChangedListener(new RegisterFormTextWatcher(password));
        float density = getResources().getDisplayMetrics().density;
        // Club Card Number
        registrationViewMdel.setRegistrationFields(viewInfo,card);
        card.setValidator(new RegisterFormValidator(card));
        card.getField().addTextChangedListener(new RegisterFormTextWatcher(card));
        // MyMixx program
        if (Utils.isNAIBanner())
            view.findViewById(R.id.layout_mymixx).setVisibility(View.VISIBLE);
        // Email Offers
        offers = view.findViewById(R.id.checkboxEmail);
        // Restored from the ViewInfo. fetchIntoToViewInfo and onBackPressed both write true, so
        // the box returns checked after either path.
        offers.setChecked(viewInfo.regOffers);
        // Submit
        btnSubmit = view.findViewById(R.id.buttonSubmit);
        // Submit starts disabled. Only the terms listener, the validators, the text watchers and
        // onHiddenChanged turn it on.
        btnSubmit.setValidated(false);
        InstrumentationCallbacks.setOnClickListenerCalled(btnSubmit, this);
        // Terms & Conditions
        terms = view.findViewById(R.id.checkboxTerms);
        // The listener is attached before setChecked. Restoring regTerms as true therefore runs
        // onCheckedChanged and re-evaluates the submit button at once.
        terms.setOnCheckedChangeListener(this);
        terms.setChecked(viewInfo.regTerms);
        termsLink = view.findViewById(R.id.checkboxTermsLink);
        InstrumentationCallbacks.setOnClickListenerCalled(termsLink, this);
        myMixxEmail = view.findViewById(R.id.checkbox_email);
        // The receipt box is checked only for "y", in any case. Null or other values leave the
        // layout's default.
        if (null != viewInfo.isReceiptByMail && viewInfo.isReceiptByMail.equalsIgnoreCase("y")) {
            myMixxEmail.setChecked(true);
        }
        mLytEmail = view.findViewById(R.id.lyt_checkbox_email);
        mLytReceipt = view.findViewById(R.id.lyt_checkbox_receipts);

        // Taps on the surrounding row layouts are handled in onClick, which toggles the matching
        // checkbox.
        InstrumentationCallbacks.setOnClickListenerCalled(mLytEmail, this);
        InstrumentationCallbacks.setOnClickListenerCalled(mLytReceipt, this);

        mTxtAccept = view.findViewById(R.id.txt_part1);
        mTxtPrivacy = view.findViewById(R.id.txt_privacy_policy);

        InstrumentationCallbacks.setOnClickListenerCalled(mTxtAccept, this);
        InstrumentationCallbacks.setOnClickListenerCalled(mTxtPrivacy, this);
        // Must come after mTxtPrivacy, mLytReceipt, mLytEmail, offers and myMixxEmail are found,
        // because the umbrella layout code uses all of them.
        if (Utils.isJOwithUmbrellaBrandingFlagEnabledOrOtherNAI()) {
            handleUmbrellaBannerUI();
        }
        TextView disclaimer = (TextView) view.findViewById(R.id.disclaimer_text);
        String privacy_Text = getString(R.string.privacy_disclaimer_text);
        SpannableString disclaimerText = new SpannableString(privacy_Text);
        // Spans the first occurrence of "Privacy Policy", whose length is 14. For example, in
        // "Read our Privacy Policy." indexOf gives 9, so the URL and colour cover characters 9 to
        // 23. The string resource must contain that exact phrase for the bounds to be valid.
        disclaimerText.setSpan(new URLSpan(AllURLs.getPrivacyPolicyURL()), privacy_Text.indexOf("Privacy Policy"), privacy_Text.indexOf("Privacy Policy") + 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        disclaimerText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.standard_link_color)), privacy_Text.indexOf("Privacy Policy"), privacy_Text.indexOf("Privacy Policy") + 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        disclaimer.setText(disclaimerText);
        // LinkMovementMethod is what makes the URLSpan react to taps inside a TextView.
        disclaimer.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Hides the stay-connected line, the program header and description, the "and" text and the
     * privacy link, then resets margins for the umbrella-branded layout.
     */
    private void handleUmbrellaBannerUI() {
        mTxtStayConnected = view.findViewById(R.id.textViewStayConnected);

        mTxtStayConnected.setVisibility(View.GONE);
        mTxtMyMixxProgramHeader.setVisibility(View.GONE);
        mTxtMyMixxDesc.setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.txt_and)).setVisibility(View.GONE);
        mTxtPrivacy.setVisibility(View.GONE);

        // Margin values are in dp; applyParams converts each one to pixels with the screen
        // density.
        applyParams((LinearLayout) view.findViewById(R.id.checkboxTermsLayout), 20, 10, 20, 0);
        applyParams(mLytReceipt, 0, 20, 0, 0);
        applyParams(mLytEmail, 0, 10, 0, 0);

        applyParams(offers, 20, 3, 10, 0);
        applyParams(myMixxEmail, 20, 3, 10, 0);
    }

    /**
     * Casts the layout params to RelativeLayout.LayoutParams, so each view passed must have a
     * RelativeLayout as its parent. The new margins take effect only when the params are set back
     * on the view.
     */
    private void applyParams(View offers, int left, int top, int right, int bottom) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) offers.getLayoutParams();
        layoutParams.setMargins(Utils.convertDpToPx(getContext(), left),
                Utils.convertDpToPx(getContext(), top),
                Utils.convertDpToPx(getContext(), right),
                Utils.convertDpToPx(getContext(), bottom));
        offers.setLayoutParams(layoutParams);

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Only the terms box is registered with this listener, so other boxes never reach here.
        if (compoundButton.getId() == terms.getId()) {
            if (!checked)
                btnSubmit.setValidated(false);
            else {
                // Unchecking disables submit outright. Checking enables it only if all five field
                // checks pass, and && stops at the first failing one.
                btnSubmit.setValidated(registrationViewMdel.validateFirstName(firstName,false, false)&&
                        registrationViewMdel.validateLastName(lastName,false, false) &&
                        registrationViewMdel.validateEmail(email,false, false, isEmailExisting)&&
                        registrationViewMdel.validatePassword(password,false, false) &&
                        registrationViewMdel.validateClubCardLength(card, false));
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id, so each clickable view in the form needs a distinct id.
        if (view.getId() == btnSubmit.getId()) {
            submitForm();
        } else if (view.getId() == termsLink.getId()) {
            // If the form already passes before the terms page opens, the flag lets
            // onHiddenChanged re-enable submit when the user comes back.
            if (registrationViewMdel.validateOnSubmit(firstName,lastName,email,password,card, isEmailExisting, terms))
            {
                isSubmitEnabled = true;
            }

            // The snapshot of typed values travels with the terms page's ViewInfo and is added to
            // the sub stack.
            ViewInfo tempViewInfo = fetchIntoToViewInfo();
            tempViewInfo.webUrl = AllURLs.getTermsOfUseURL();
            tempViewInfo.parent_view = viewInfo.parent_view;
            tempViewInfo.child_view = 10;
            tempViewInfo.viewId = R.id.termsofuse;
            SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, tempViewInfo);
        } else if (view.getId() == mLytEmail.getId()) {
            // Row taps flip the checkbox state, so tapping anywhere on the row behaves like
            // tapping the box.
            if (offers.isChecked())
                offers.setChecked(false);
            else
                offers.setChecked(true);

        } else if (view.getId() == mLytReceipt.getId()) {
            if (myMixxEmail.isChecked())
                myMixxEmail.setChecked(false);
            else
                myMixxEmail.setChecked(true);
        } else if (view.getId() == mTxtAccept.getId()) {
            // Toggling terms here also fires onCheckedChanged, which recomputes the submit button.
            if (terms.isChecked())
                terms.setChecked(false);
            else
                terms.setChecked(true);
        } else if (view.getId() == mTxtPrivacy.getId()) {
            // Opens the privacy page with a fresh snapshot of the form, added through the main
            // activity's fragment dispatcher.
            ViewInfo tempViewInfo = fetchIntoToViewInfo();
            tempViewInfo.parent_view = 9;
            tempViewInfo.child_view = 2;
            tempViewInfo.webUrl = AllURLs.getPrivacyPolicyURL();
            tempViewInfo.viewId = R.id.privacy_policy;
            SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, tempViewInfo);
        }
    }

    /**
     * Copies the current text of all five fields and the terms state into a new ViewInfo marked
     * for the sub stack. Offers and receipt-by-mail are always written as true and "y", whatever
     * the boxes show.
     */
    private ViewInfo fetchIntoToViewInfo() {
        ViewInfo context = new ViewInfo();
        context.activity = getActivity();
        context.isUpCaretEnabled = true;
        context.regPhone = viewInfo.regPhone;
        context.regFirstName = firstName.getField().getText().toString();
        context.regLastName = lastName.getField().getText().toString();
        context.regEmail = email.getField().getText().toString();
        context.regOffers = true; // Default
        context.regTerms = terms.isChecked();
        context.regCard = card.getField().getText().toString();
        context.regPwd = password.getField().getText().toString();
        context.isReceiptByMail = "y"; // Default
        context.addToSubStack = true;
        return context;
    }

    @Override
    public void onDestroyView() {
        // Puts the window back to pan mode before the view goes, undoing the resize mode set in
        // onCreateView.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onDestroyView();
    }

    /**
     * Saves the typed form into this fragment's ViewInfo and removes the validators from email,
     * card and password; first and last name keep theirs. For the four listed parent views it
     * re-adds the ViewInfo with child view 7 and consumes the back press. Otherwise it copies the
     * values to the previous sub-stack entry and defers to the base class.
     */
    @Override
    protected boolean onBackPressed()
    {
        viewInfo.regFirstName = firstName.getField().getText().toString();
        viewInfo.regLastName = lastName.getField().getText().toString();
        viewInfo.regEmail = email.getField().getText().toString();
        viewInfo.regOffers = true; // Default
        viewInfo.regTerms = terms.isChecked();
        viewInfo.regCard = card.getField().getText().toString();
        viewInfo.regPwd = password.getField().getText().toString();
        viewInfo.isReceiptByMail = "y"; // Default
        email.removeValidator();
        card.removeValidator();
        password.removeValidator();

        if(viewInfo.parent_view == 97000000
                || viewInfo.parent_view == 98000000
                || viewInfo.parent_view == 96000000
                || viewInfo.parent_view == 10180000)
        {
            viewInfo.child_view = 7;
            SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
            return true;
        }

        // IF THIS IS ADDED TO SUB STACK, PASS ON THE INFO TO THE PREVIOUS OBJECT
        try {
            // size() - 2 is the entry just below the top; with three entries it reads index 1. The
            // catch handles a null sub stack or entry.
            ViewInfo tempViewInfo = ViewStack.viewsSubStack.get(ViewStack.viewsSubStack.size() - 2);
            tempViewInfo.regFirstName = viewInfo.regFirstName;
            tempViewInfo.regLastName = viewInfo.regLastName;
            tempViewInfo.regEmail = viewInfo.regEmail;
            tempViewInfo.regSecQ = viewInfo.regSecQ;
            tempViewInfo.regOffers = viewInfo.regOffers;
            // The terms state is read from the live checkbox rather than the copy made above; both
            // hold the same value here.
            tempViewInfo.regTerms = terms.isChecked();
            tempViewInfo.regCard = viewInfo.regCard;
            tempViewInfo.regSecA = viewInfo.regSecA;
            tempViewInfo.regPwd = viewInfo.regPwd;
            tempViewInfo.isReceiptByMail = viewInfo.isReceiptByMail;
        }
        catch (NullPointerException e)
        {
            e.printStackTrace();
        }
        return super.onBackPressed();

    }

    /**
     * Hides the old error, closes the keyboard and scrolls to the phone line, then validates the
     * whole form. Only a valid form with an active network builds the profile and starts the
     * request; with no network, a message is shown instead.
     */
    private void submitForm() {
        try {
            error.setVisibility(View.GONE);

            // Closing the keyboard is wrapped on its own so that any failure there does not stop
            // the submission.
            try {
                if(mainActivity.getCurrentFocus() != null) {
                    InputMethodManager keyboard = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    keyboard.hideSoftInputFromWindow(mainActivity.getCurrentFocus().getWindowToken(), 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Scrolls the root so the top of the form, starting at the phone text, is visible
            // where errors appear.
            view.scrollTo(0, phone.getTop());

            if (registrationViewMdel.validateOnSubmit(firstName,lastName,email,password,card, isEmailExisting, terms))
            {
                if (Utils.isNetworkActive(mainActivity))
                {
                    startProgressDialog();
                    userProfile = new UserProfile();
                    userProfile.setEmail(email.getField().getText().toString());
                    // The email serves as both the email and the user id of the new profile.
                    userProfile.setUid(email.getField().getText().toString());
                    userProfile.setFirstName(firstName.getField().getText().toString());
                    userProfile.setLastName(lastName.getField().getText().toString());
                    userProfile.setPassword(password.getField().getText().toString());
                    // Dashes are stripped, for example "555-123-4567" becomes "5551234567".
                    userProfile.setPhoneNumber(viewInfo.regPhone.replace("-", ""));
                    // Email offers are sent as "Y" or "N" from the checkbox.
                    userProfile.setEmailOffers(offers.isChecked() ? "Y" : "N");
                    // Trimmed first, then cut to 11 characters if exactly 12 long.
                    userProfile.setSafeWayCard(sanitizeClubCardNumber(card.getField().getText().toString().trim()));
                    // Terms are sent as the text "true" or "false".
                    userProfile.setmTerms(String.valueOf(terms.isChecked()));
                    // On the NAI banner, the digital receipt is always set to "EMAIL".
                    if (Utils.isNAIBanner())
                        userProfile.setmDigitalReceipt("EMAIL");

                    // The profile must be handed to the view model before
                    // fetchRegistrationResponse observes the registration result, since the
                    // request is built from it.
                    registrationViewMdel.injectRepository(this,userProfile);
                    fetchRegistrationResponse();

                }
                else
                {
                    Utils.showMessage(mainActivity, mainActivity.getString(R.string.network_not_reachable),
                            mainActivity.getString(R.string.network_unreachable_desc), null);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }



    /**
     * Runs the authentication call off the main thread in doInBackground. onPostExecute then works
     * on the UI thread, so it can touch views and preferences. It depends on userProfile and
     * registrationData being set before execute.
     */
    private class HandleSuccessResponse extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... params)
        {
            Utils.callOktaAuthn(userProfile);
            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            super.onPostExecute(result);

            LoginPreferences loginPrefs = new LoginPreferences(GlobalSettings.getSingleton().getAppContext());
            // Stores the new email and password as login credentials and marks the user as logged
            // in.
            loginPrefs.setLoginCredentialsWithSecureSeed(userProfile.getEmail(), userProfile.getPassword());
            // The club card number and customer id come from the registration response, not from
            // the form.
            userProfile.setCoremaClubCardNumber(registrationData.getClubcardnumber());
            userProfile.setSafeCustGuID(registrationData.getCustomerid());
            loginPrefs.setIsLoggedIn(true);
            // User info is decoded from the token held in GlobalSettings. Only its phone number
            // emptiness and hhid are used.
            UserProfile user = Utils.getUserInfoFromOktaClaim(GlobalSettings.getSingleton().getToken());

            // If the token carries no phone number, the saved profile's phone is cleared to an
            // empty string.
            if (TextUtils.isEmpty(user.getPhoneNumber()))
                userProfile.setPhoneNumber("");

            userProfile.setHhid(user.getHhid());
            UserProfilePreferences userProfilePreferences = new UserProfilePreferences(GlobalSettings.getSingleton().getAppContext());
            userProfilePreferences.setUserProfile(userProfile);

            // The analytics session is keyed by the GUID read back from preferences just after the
            // profile is saved.
            AnalyticsModuleHelper.addUserSession("UserId", userProfilePreferences.getSafewayGUID());
            // The allocation call's observer then calls onNetworkResultAccountRegistration with
            // status 1, which finishes registration.
            callInstantOfferAllocationApi();
        }
    }


    /**
     * Validates the field it was created for with the first flag true. It then enables submit only
     * if the other fields checked in that branch were focused at least once, show no error, and
     * terms pass. The branches differ: first name checks all four others, last name skips first
     * name, and email, password and card skip both name fields.
     */
    public class RegisterFormValidator implements EditTextWithLabel.Validator
    {
        View view = null;
        RegisterFormValidator(View view)
        {
            this.view = view;
        }

        @Override
        public void validate()
        {
            if (view.getId() == firstName.getId()) {
                boolean valid = registrationViewMdel.validateFirstName(firstName,true, false);
                btnSubmit.setValidated(valid && lastName.isFocusedOnce() && !lastName.isError() && email.isFocusedOnce() &&
                        !email.isError() && password.isFocusedOnce() && !password.isError() && !card.isError() &&
                        registrationViewMdel.validateTerms(false,terms));
            }
            if (view.getId() == lastName.getId()) {
                boolean valid = registrationViewMdel.validateLastName(lastName,true, false);
                btnSubmit.setValidated(valid && email.isFocusedOnce() && !email.isError()
                        && password.isFocusedOnce() && !password.isError() && !card.isError() && registrationViewMdel.validateTerms(false,terms));

            }
            if (view.getId() == email.getId()) {
                boolean valid = registrationViewMdel.validateEmail(email,true, false, isEmailExisting);

                // A valid email with an active network also asks the server whether the address is
                // in use. The answer arrives in fetchEmailValidateResponseObserver and then
                // onNetworkResult.
                if (valid && Utils.isNetworkActive(mainActivity))
                    fetchEmailValidationResponse(email.getField().getText().toString().trim());

                btnSubmit.setValidated(valid  && password.isFocusedOnce() && !password.isError() && !card.isError() && registrationViewMdel.validateTerms(false,terms));

            }
            if (view.getId() == password.getId()) {
                boolean valid = registrationViewMdel.validatePassword(password,true, false);
                btnSubmit.setValidated(valid && email.isFocusedOnce() && !email.isError() && !card.isError() && registrationViewMdel.validateTerms(false,terms));
            }
            if (view.getId() == card.getId()) {
                boolean valid = registrationViewMdel.validateClubCardLength(card,true);
                btnSubmit.setValidated(valid && email.isFocusedOnce() && !email.isError() && password.isFocusedOnce() && !password.isError() && registrationViewMdel.validateTerms(false,terms));
            }
        }
    }

    /**
     * After every edit in any field, re-runs all five field checks plus the terms check, and sets
     * submit from the combined result.
     */
    private class RegisterFormTextWatcher implements TextWatcher
    {
        View view;
        RegisterFormTextWatcher(View view)
        {
            this.view = view;
        }
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {

        }
        public void afterTextChanged(Editable editable)
        {
            // Editing the email clears the server's in-use verdict, so the new address is not
            // rejected because of the old one.
            if (view.getId() == email.getId())
                isEmailExisting = false;
            boolean isFirstName = registrationViewMdel.validateFirstName(firstName,false, false);
            boolean isLastName = registrationViewMdel.validateLastName(lastName,false, false);
            boolean isEmail = registrationViewMdel.validateEmail(email,false, false, isEmailExisting);
            boolean isPassword = registrationViewMdel.validatePassword(password,false, false);
            btnSubmit.setValidated( isFirstName && isLastName && isEmail && isPassword && registrationViewMdel.validateClubCardLength(card,false) && registrationViewMdel.validateTerms(false,terms));
        }
    }

    /**
     * Only status -2 is handled, as a failure. Status 1 from the email check just closes the
     * progress dialog.
     */
    @Override
    public void onNetworkResult(int statusCode, String errorCode, String errorMessage, String errorModelCode) {
        endProgressDialog();
        // Observers can fire after the fragment is detached; returning early avoids touching views
        // and resources then.
        if (!isAdded()) return;
        if (statusCode == -2) {

            // In the error dialogs, OK re-runs submitForm and cancel only dismisses.
            DialogInterface.OnClickListener okClickListener = (dialog, which) -> submitForm();
            DialogInterface.OnClickListener cancelClickListener = (dialog, which) -> dialog.dismiss();
            // With no error code and no message, a generic service-problem dialog is shown instead
            // of a field error.
            if (errorMessage == null && errorCode == null && mainActivity != null) {
                endProgressDialog();
                String serviceProblemText = mainActivity.getString(R.string.service_problem_text);
                String serviceProblemTitle = mainActivity.getString(R.string.service_problem_title);
                Utils.showMessage(mainActivity, serviceProblemTitle, serviceProblemText, null);
            } else if (null != errorModelCode) {
                // errorModelCode picks where the error is shown: "userId" marks the email field,
                // "clubCardNumber" marks the card field, and anything else goes to the general
                // error text, which is scrolled into view.
                switch (errorModelCode) {
                    case "userId":
                        email.toggleError(true);
                        email.setTag("userId");
                        displayServerErrors(errorCode, errorMessage, email, okClickListener, cancelClickListener);
                        btnSubmit.setValidated(false);
                        // These two codes set the flag that keeps validateEmail failing until the
                        // address is edited.
                        if (errorCode.equals("RSS01021E") || errorCode.equals("RSS01022E"))
                            isEmailExisting = true;
                        break;
                    case "clubCardNumber":
                        card.toggleError(true);
                        card.setTag("clubCardNumber");
                        displayServerErrors(errorCode, errorMessage, card, okClickListener, cancelClickListener);
                        btnSubmit.setValidated(false);
                        break;
                    default:
                        displayServerErrors(errorCode, errorMessage, error, okClickListener, cancelClickListener);
                        view.scrollTo(0, error.getTop());
                        break;
                }
                // Reports every field-level failure to analytics with the server error code.
                OmnitureTag.getInstance().trackOmnitureCall(true, OmnitureTag.REGISTRATION_SIGN_UP_SUBSECTION_1, null, null,
                        null, 7 ,OmnitureTag.REGISTRATION_ACCOUNT_SIGNUP, OmnitureTag.STR_APP_ERROR, null, null,null,
                        errorCode, OmnitureTag.REGISTRATION_ERROR_FEATURE, errorMessageDesc);

            }
        }
    }

    /**
     * Status 1 means success and comes from the allocation callback. Any other status carries the
     * server error array to parseErrorJson.
     */
    @Override
    public void onNetworkResultAccountRegistration(int statusCode, JSONArray serviceErrors) {
        if (!isAdded()) return;
        endProgressDialog();
        if (statusCode == 1)
        {
            if (!TextUtils.isEmpty(card.getField().getText().toString().trim()))
            {}
            storeId = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext()).getSelectedStoreId();
            OmnitureTag.getInstance().trackOmnitureCall(true, OmnitureTag.REGISTRATION_SIGN_UP_SUBSECTION_1, null, null,
                    null, 7,OmnitureTag.REGISTRATION_ACCOUNT_SIGNUP, OmnitureTag.STR_REGISTRATION_SUCCESS, null, null,null,
                    null, null, null);

            // Flags the next login as the first one in a private preference file. commit writes it
            // synchronously before navigating.
            GlobalSettings.getSingleton().getMainActivity().getSharedPreferences("FirstLoginPreference", Context.MODE_PRIVATE).edit().putBoolean
                    ("FirstLogin",true).commit();
            // One-shot static flag: it is reset before the rewards view is removed, so the removal
            // happens once per registration flow.
            if (GlobalSettings.removeRewardsFromBackstackOnRegFlow)
            {
                GlobalSettings.removeRewardsFromBackstackOnRegFlow = false;
                ViewInfo viewInfo = new ViewInfo();
                viewInfo.parent_view = 22200000;
                viewInfo.child_view = 22200000;
                SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.REMOVE, viewInfo);
            }
            // Moves on to the follow-up screen, then enables the full-screen ad.
            showSyncAllScreen();
            setFullScreenAd(true);
        }
        else
        {
            parseErrorJson(serviceErrors);
        }
    }

    /**
     * A null or empty array gives one analytics event with STR_REQUEST_FAILED and a generic error.
     * Otherwise each object's code, fieldName and message are read with optString, so a missing
     * key yields "". Each error is reported and routed to its field. For example,
     * {"code":"X","fieldName":"lastName","message":"m"} marks last name in error and tags it
     * "lastName". Submit is disabled after every entry.
     */
    private void parseErrorJson(JSONArray serviceErrors) {
        DialogInterface.OnClickListener okClickListener = (dialog, which) -> submitForm();
        DialogInterface.OnClickListener cancelClickListener = (dialog, which) -> dialog.dismiss();
        if (serviceErrors == null || serviceErrors.length() == 0) {
            OmnitureTag.getInstance().trackOmnitureCall(true, OmnitureTag.REGISTRATION_SIGN_UP_SUBSECTION_1, null, null,
                    null, 7 ,OmnitureTag.REGISTRATION_ACCOUNT_SIGNUP, OmnitureTag.STR_APP_ERROR, null, null,null,
                    null, OmnitureTag.REGISTRATION_ERROR_FEATURE, STR_REQUEST_FAILED);
            displayServerErrors("", "", null, okClickListener, cancelClickListener);
            return;
        }
        try {

            for (int i = 0; i < serviceErrors.length(); i++) {
                JSONObject serviceError = serviceErrors.optJSONObject(i);
                if (null != serviceError) {
                    String errorCode = serviceError.optString("code");
                    String fieldName = serviceError.optString("fieldName");
                    String errorMessage = serviceError.optString("message");
                    OmnitureTag.getInstance().trackOmnitureCall(true, OmnitureTag.REGISTRATION_SIGN_UP_SUBSECTION_1, null, null,
                            null, 7 ,OmnitureTag.REGISTRATION_ACCOUNT_SIGNUP, OmnitureTag.STR_APP_ERROR, null, null,null,
                            errorCode, OmnitureTag.REGISTRATION_ERROR_FEATURE, errorMessage);

                    switch (fieldName) {
                        case "userId":
                            email.toggleError(true);
                            email.setTag("userId");
                            displayServerErrors(errorCode, errorMessage, email, okClickListener, cancelClickListener);
                            if (errorCode.equals("RSS01021E") || errorCode.equals("RSS01022E"))
                                isEmailExisting = true;
                            break;
                        case "clubCardNumber":
                            card.setTag("clubCardNumber");
                            card.toggleError(true);
                            displayServerErrors(errorCode, errorMessage, card, okClickListener, cancelClickListener);
                            break;
                        case "password":
                            password.toggleError(true);
                            // Password errors always show code RSS01027E, not the code the server
                            // sent.
                            displayServerErrors("RSS01027E", errorMessage, password, okClickListener, cancelClickListener);
                            break;
                        case "firstName":
                            firstName.toggleError(true);
                            firstName.setTag("firstName");
                            displayServerErrors(errorCode, errorMessage, firstName, okClickListener, cancelClickListener);
                            break;
                        case "lastName":
                            lastName.toggleError(true);
                            lastName.setTag("lastName");
                            displayServerErrors(errorCode, errorMessage, lastName, okClickListener, cancelClickListener);
                            break;
                        default:
                            displayServerErrors(errorCode, errorMessage, error, okClickListener, cancelClickListener);
                            break;
                    }
                } else {
                    displayServerErrors("", "", error, okClickListener, cancelClickListener);
                }
                btnSubmit.setValidated(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getSecQCode(String secQ) {
        if (secQ.equalsIgnoreCase(mainActivity.getString(R.string.Q1_short)))
            return "Q1";
        else if (secQ.equalsIgnoreCase(mainActivity.getString(R.string.Q2_short)))
            return "Q2";
        else if (secQ.equalsIgnoreCase(mainActivity.getString(R.string.Q3_short)))
            return "Q3";
        else if (secQ.equalsIgnoreCase(mainActivity.getString(R.string.Q4_short)))
            return "Q4";
        else if (secQ.equalsIgnoreCase(mainActivity.getString(R.string.Q5_short)))
            return "Q5";
        else
            return null;
    }

    /**
     * Cuts a card number of exactly 12 characters to its first 11, for example "123456789012"
     * becomes "12345678901". Other lengths are returned unchanged.
     */
    private String sanitizeClubCardNumber(String cardNumber) {
        if (cardNumber.length() == 12) {
            cardNumber = cardNumber.substring(0, 11);
        }
        return cardNumber;
    }

    /**
     * Called when a page added on top, such as terms or privacy, hides or reveals this fragment.
     * On reveal it restores the title and, if isSubmitEnabled was set, re-enables submit once.
     * Resize mode is reapplied in both cases.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mainActivity.setTitle(getString(R.string.regform_title));
            setCustomActionbarTitle(getString(R.string.regform_title), true, null);
            if (isSubmitEnabled) {
                isSubmitEnabled = false;
                btnSubmit.setValidated(true);
            }

        }
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Marks that navigation came from registration, updates customer tags for analytics, then adds
     * the next screen. Barcode and notification or settings flags carry over from this ViewInfo.
     */
    private void showSyncAllScreen() {
        GlobalSettings.isNavigatedFromRegistration = true;
        LocalyticsUtils.setCustomerTagRegistered();
        LocalyticsUtils.setAllAttributesToLocalytics();
        ViewInfo newViewInfo = new ViewInfo();
        newViewInfo.parent_view = viewInfo.parent_view;
        newViewInfo.child_view = 3;
        // Inside the sub stack, the original from_view is passed on. Otherwise this fragment's
        // child view becomes the origin.
        newViewInfo.from_view = viewInfo.addToSubStack ? viewInfo.from_view : viewInfo.child_view;
        newViewInfo.dontsendOmniture = true;
        newViewInfo.show_notification_screen = viewInfo.show_notification_screen;
        newViewInfo.show_add_settings_screen = viewInfo.show_add_settings_screen;
        newViewInfo.scannedBarcode = viewInfo.scannedBarcode;
        newViewInfo.scannedBarcodeType = viewInfo.scannedBarcodeType;
        newViewInfo.addToSubStack = viewInfo.addToSubStack;
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, newViewInfo);
    }

    /**
     * A status-1 response is checked for getNotInUse: true only ends the dialog, and false reports
     * RSS01021E on the email. Any other response is parsed as JSON. The last subErrors message
     * wins, and a missing subErrors array leaves both code and message null. A null wrapper
     * becomes the text "null", fails to parse, and ends in the generic service dialog.
     */
    private Observer<ResponseDataWrapper> fetchEmailValidateResponseObserver = responseDataWrapper -> {
        String errorCode = null;
        String errorMessageDesc = null;
        if (responseDataWrapper != null && responseDataWrapper.getStatus() == 1) {
            RegisterUcaEmailModel ucaEmailModel = (RegisterUcaEmailModel) responseDataWrapper.getData();
            if (ucaEmailModel.getNotInUse()) {
                onNetworkResult(1, null, null, null);
            } else {
                onNetworkResult(-2, "RSS01021E", null, "userId");
            }
        } else {
            JSONException ex = null;

            try {
                JSONObject json_data = new JSONObject(String.valueOf(responseDataWrapper != null ? responseDataWrapper.getData() : null));
                JSONArray subErrors = json_data.getJSONArray("subErrors");
                errorCode = json_data.getString("errorCode");
                for (int i = 0; i < subErrors.length(); i++) {
                    errorMessageDesc = subErrors.getJSONObject(i).getString("message");
                }
            } catch (JSONException e) {
                ex = e;
            }

            if (ex != null)
                ex.printStackTrace();

            onNetworkResult(-2, errorCode, errorMessageDesc, "userId");
        }
    };

    private void fetchRegistrationResponse() {
        startProgressDialog();
        // Each call adds a new observer to the LiveData the view model returns, bound to this
        // fragment's lifecycle.
        registrationViewMdel.getRegistrationResponse().observe(this, responseDataWrapper -> {
            // Error bodies arrive as a list. They are not cast, so registrationData keeps any
            // earlier value.
            if (!(responseDataWrapper.getData() instanceof ArrayList)) {
                registrationData = (RegistrationData) responseDataWrapper.getData();
            }
            // A 2xx status with a card number in the payload starts the success task. A 2xx
            // payload with a null card number starts nothing.
            if (responseDataWrapper.getStatus() >= 200 && responseDataWrapper.getStatus() < 300) {
                if (registrationData.getClubcardnumber() != null) {
                    HandleSuccessResponse task = new HandleSuccessResponse();
                    task.execute();
                }
            } else {
                Gson responseBody = new GsonBuilder().create();
                // The error payload is serialized with Gson and reparsed as a JSONArray. A body
                // that is not an array leaves jResArray null, which parseErrorJson treats as a
                // generic failure.
                String strErrorBody = responseBody.toJson(responseDataWrapper.getData());
                JSONArray jResArray = null;
                try {
                    jResArray = new JSONArray(strErrorBody);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                onNetworkResultAccountRegistration(-2, jResArray);
            }
        });
    }

    /**
     * Shows progress and observes the server's in-use check for the trimmed email. The result goes
     * to the shared email observer.
     */
    private void fetchEmailValidationResponse(String email) {
        startProgressDialog();
        registrationViewMdel.fetchEmailValidateResponse(email).observe(this, fetchEmailValidateResponseObserver);
    }

    /**
     * Two overloads are needed because each layout generates its own binding class, though both
     * expose the same five field ids.
     */
    private void initViewsFromBinder(RegisterFormRootBinding registerFormRootBinding) {
        firstName = registerFormRootBinding.editTextFirstName;
        lastName = registerFormRootBinding.editTextLastName;
        email = registerFormRootBinding.editTextEmail;
        password = registerFormRootBinding.editTextPassword;
        card = registerFormRootBinding.editTextLoyalty;
    }
    private void initViewsFromBinder(RegisterFormRootNaiBinding registerFormRootNaiBinding) {
        firstName = registerFormRootNaiBinding.editTextFirstName;
        lastName = registerFormRootNaiBinding.editTextLastName;
        email = registerFormRootNaiBinding.editTextEmail;
        password = registerFormRootNaiBinding.editTextPassword;
        card = registerFormRootNaiBinding.editTextLoyalty;
    }
    /**
     * Reads back the profile saved in HandleSuccessResponse, together with the external store id
     * and the token kept in GlobalSettings, and requests the offer allocation. The observer is
     * tied to the view lifecycle and calls the success handler with status 1 whatever status the
     * allocation returns.
     */
    private void callInstantOfferAllocationApi(){
        String safeCustGuID, hhid, externalStoreID, authToken;
        UserProfilePreferences userProfilePreferences = new UserProfilePreferences(getContext());
        UserProfile userProfile = userProfilePreferences.getUserProfile();
        safeCustGuID = userProfile.getSafeCustGuID();
        hhid = userProfile.getHhid();
        externalStoreID = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext()).getExternalStoreID();
        authToken = GlobalSettings.getSingleton().getRandomUUIDfromPref();
        registrationViewMdel.callInstantAllocationApi(externalStoreID,safeCustGuID,hhid,authToken).observe(getViewLifecycleOwner(), responseDataWrapper -> {
            if (responseDataWrapper.getStatus()==1){
                onNetworkResultAccountRegistration(1, null);
            } else {
                onNetworkResultAccountRegistration(1, null);
            }
        });
    }
}
