/*
 * Presents a feedback form with a topic spinner, an email field and a comment field, and posts the
 * entries as a JSON body through FeedbackViewModel. Focus listeners show or clear per-field
 * errors, while the text watchers and the spinner listener call enableOrDisableButton so the
 * submit button's validated state tracks whether all three inputs are currently acceptable.
 * Tapping submit re-checks the fields in a fixed order and builds the body with generateJson from
 * the entered values, the user profile loaded in onResume and a store id. It then shows a progress
 * dialog until the observed status arrives. A 2xx status leads to a success dialog whose OK button
 * clears the comment and topic; any other status shows a server-unreachable dialog.
 */
package com.dornerel.client.android.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dornerel.client.android.R;
import com.dornerel.client.android.customviews.CustomSubmitButton;
import com.dornerel.client.android.databinding.FragmentFeedbackFormBinding;
import com.dornerel.client.android.model.UserProfile;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.DialogButton;
import com.dornerel.client.android.util.StringUtils;
import com.dornerel.client.android.util.Utils;
import com.dornerel.client.android.viewmodel.FeedbackViewModel;

import java.util.Map;

/**
 * Fragment showing the feedback form.
 */
public class FeedbackFragment extends BaseFragment implements View.OnClickListener {

    private Context mContext;
    /**
     * Selected topic label; null while the spinner sits on position 0 (the prompt entry) or
     * nothing is selected, which keeps the submit button unvalidated.
     */
    private String mTopicStr = null;
    protected CustomSubmitButton btnSubmit = null;
    private SafewayMainActivity mActivity;
    private FeedbackFragment mThisFragment;
    /**
     * Store id sent with the feedback; taken from the view info, and when empty generateJson fills
     * it from the selected store in StoreInfoPreferences.
     */
    private String mStoreId = null;
    /**
     * Both profile fields are loaded in onResume, and generateJson reads them, so a submit relies
     * on onResume having run first.
     */
    private UserProfile userProfile;
    private UserProfilePreferences userProfilePref;
    private FragmentFeedbackFormBinding fragmentFeedbackFormBinding;
    private FeedbackViewModel feedbackViewModel;
    /**
     * Trimmed email and comment captured on each submit click before validation; generateJson
     * reads these rather than the fields themselves.
     */
    private String mEmailStr;
    private String mCommentsStr;
    /**
     * JSON keys for the request body; clubCardNumber, storeId and type are written as literals in
     * generateJson instead.
     */
    private static final String TOPIC = "topic";
    private static final String EMAIL = "email";
    private static final String CUSTOMERID = "customerId";
    private static final String NUMBER = "number";
    private static final String POSTALCODE = "postalCode";
    private static final String COMMENTS = "comments";
    private static final String PHONE = "phone";


    /**
     * Feedback Fragment constructor.
     */
    public FeedbackFragment() {
        // Required empty public constructor
    }

    /**
     * Feedback Fragment constructor.
     *
     * @param vi view info holding the store id
     */
    public FeedbackFragment(ViewInfo vi) {
        // Keeps the view info for back-press removal and takes its store id; the no-argument
        // constructor leaves the store id null, so generateJson then falls back to preferences.
        mContext = GlobalSettings.getSingleton().getMainActivity();
        viewInfo = vi;
        mStoreId = vi.storeId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

     /**
     * Inflates the feedback form layout.
     */
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root view itself from
        // onCreateView.
        fragmentFeedbackFormBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_feedback_form, container, false);
        setCustomActionbarTitle(getString(R.string.tab_feedback_title), true, null);
        // Resizes the activity window to make room for the soft keyboard while this form is shown.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // ViewModelProviders.of(this) scopes the view model to this fragment; it is then handed to
        // the binding and later used by onClick to send the request.
        feedbackViewModel = ViewModelProviders.of(this).get(FeedbackViewModel.class);
        fragmentFeedbackFormBinding.setFeedbackViewModel(feedbackViewModel);
        View mainView = fragmentFeedbackFormBinding.getRoot();
        initViews(mainView);
        return mainView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Initialize views and their listeners.
     *
     * @param mainView Inflated view.
     */
    protected void initViews(View mainView) {
        //Initialize elements
        mActivity = (SafewayMainActivity) getActivity();
        // Kept so the Observer registration inside the anonymous click path can pass this fragment
        // as the lifecycle owner.
        mThisFragment = this;
        btnSubmit = (CustomSubmitButton) mainView.findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(this);
        // Starts unvalidated; only enableOrDisableButton changes this once topic, email and
        // comment all pass.
        btnSubmit.setValidated(false);
        // Unlimited lines with horizontal scrolling off make the comment text wrap and grow
        // downward instead of scrolling sideways.
        fragmentFeedbackFormBinding.etComment.setMaxLines(Integer.MAX_VALUE);
        fragmentFeedbackFormBinding.etComment.setHorizontallyScrolling(false);
        // isFocused is ignored, so the email check runs both when the field gains and when it
        // loses focus.
        fragmentFeedbackFormBinding.etEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocused) {
                checkValidEmail();
            }
        });
        fragmentFeedbackFormBinding.etComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocused) {
                checkValidComments();
            }
        });
        fragmentFeedbackFormBinding.spinnerTopic.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView parent, View view, int pos, long id) {
                // Position 0 is treated as the prompt: no topic is kept, and the content
                // description reads only the prompt text for screen readers.
                if(pos == 0) {
                    mTopicStr = null;
                    fragmentFeedbackFormBinding.spinnerTopic.setContentDescription(mActivity.getString(R.string.select_topic_text) + ". ");
                    enableOrDisableButton();
                }else {
                    // The chosen entry's label becomes the topic sent to the server; hiding the
                    // select-topic label removes the marker shown by selectSinnerTopic.
                    mTopicStr = parent.getItemAtPosition(pos).toString();
                    fragmentFeedbackFormBinding.spinnerTopic.setContentDescription(mTopicStr +". "+ mActivity.getString(R.string.select_topic_text) + ". ");
                    fragmentFeedbackFormBinding.txtLabelSelectTopic.setVisibility(View.GONE);
                    enableOrDisableButton();
                }
            }
            // Clears the topic without calling enableOrDisableButton, so the button keeps its last
            // state until another input changes.
            public void onNothingSelected(AdapterView<?> arg0) {
                mTopicStr = null;
            }
         });

        // Every edit re-evaluates the submit button; the per-field error text is updated only on
        // focus changes or submit.
        fragmentFeedbackFormBinding.etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                enableOrDisableButton();
            }
        });

        fragmentFeedbackFormBinding.etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                enableOrDisableButton();
            }
        });
    }

   @Override
   public void onResume() {
       super.onResume();
       // Reloaded on each resume; a non-null stored email overwrites whatever is in the email
       // field, and the loaded profile supplies generateJson.
       userProfilePref = new UserProfilePreferences(GlobalSettings.getSingleton().getAppContext());
       userProfile = userProfilePref.getUserProfile();
       if (userProfile.getEmail() != null) {
           fragmentFeedbackFormBinding.etEmail.setText(userProfile.getEmail());
       }
   }

    /**
     * Used for setting the button validation.
     */
    private void enableOrDisableButton() {
        // All three must hold: a chosen topic, a trimmed email that passes
        // StringUtils.isValidEmail, and a non-blank comment. For example, a topic, a passing email
        // and a comment of only spaces gives the unvalidated state. The content description
        // mirrors the state for accessibility.
        if (mTopicStr != null && StringUtils.isValidEmail(fragmentFeedbackFormBinding.etEmail.getText().toString().trim())
                && !TextUtils.isEmpty(fragmentFeedbackFormBinding.etComment.getText().toString().trim())) {
            btnSubmit.setValidated(true);
            btnSubmit.setContentDescription(GlobalSettings.getSingleton().getMainActivity().getResources().getString(R.string.submit_button_enabled));
        } else {
            btnSubmit.setValidated(false);
            btnSubmit.setContentDescription(GlobalSettings.getSingleton().getMainActivity().getResources().getString(R.string.submit_button_disabled));
        }
    }

    /**
     * Click listener of buttons presents inside this fragment.
     *
     * @param v view
     */
    @Override
    public void onClick(View v) {
        // In the shown code only the submit button registers this fragment as its click listener.
        if (v.getId() == btnSubmit.getId()) {
            hideKeyboard();
            mEmailStr = fragmentFeedbackFormBinding.etEmail.getText().toString().trim();
            mCommentsStr = fragmentFeedbackFormBinding.etComment.getText().toString().trim();
            // Checks run in a fixed order and each submit reports one problem, except when all
            // three inputs are empty, which shows all three markers at once; e.g. a chosen topic
            // with empty email and empty comment shows only the empty-email error.
            if (TextUtils.isEmpty(fragmentFeedbackFormBinding.etEmail.getText().toString().trim()) && TextUtils.isEmpty(fragmentFeedbackFormBinding.etComment.getText().toString().trim()) && mTopicStr == null) {
                emptyEmailEditText();
                emptyCommentEditText();
                selectSinnerTopic();
            } else if (mTopicStr == null) {
                selectSinnerTopic();
            } else if (TextUtils.isEmpty(fragmentFeedbackFormBinding.etEmail.getText().toString().trim())) {
                emptyEmailEditText();
            } else if (TextUtils.isEmpty(fragmentFeedbackFormBinding.etComment.getText().toString().trim())) {
                emptyCommentEditText();
            } else if (!StringUtils.isValidEmail(fragmentFeedbackFormBinding.etEmail.getText().toString().trim())) {
                // Unlike the empty-email case, the hint stays enabled while the format error is
                // shown.
                fragmentFeedbackFormBinding.inputLayoutEmail.setHintEnabled(true);
                fragmentFeedbackFormBinding.inputLayoutEmail.setErrorEnabled(true);
                fragmentFeedbackFormBinding.inputLayoutEmail.setError(getString(R.string.email_error));
            } else {
                // No request is made without an active network; a no-network message dialog is
                // shown instead.
                if (Utils.isNetworkActive(GlobalSettings.getSingleton().getUiContext())){
                    JsonObject feedbackDataBody = generateJson();
                   // The progress-dialog check keeps a second tap from starting another request
                   // while one is pending.
                   if(feedbackDataBody !=null && !TextUtils.isEmpty(feedbackDataBody.toString()) && !isProgressDialogShowing()) {
                        startProgressDialog(getString(R.string.txt_sending_feedback));
                        // init() is called on the view model before each getFeedbackResponse call.
                        feedbackViewModel.init();
                            // The observer is bound to this fragment's lifecycle, and the Integer
                            // it receives is treated as an HTTP status.
                            feedbackViewModel.getFeedbackResponse(feedbackDataBody).observe(mThisFragment, new Observer<Integer>() {
                                @Override
                                public void onChanged(Integer integer) {
                                    // Any status from 200 to 299 maps to code 1 (success);
                                    // anything else, e.g. 404 or 500, maps to -2, which
                                    // onNetworkResultGetUserSubscriptions shows as the
                                    // server-unreachable dialog.
                                    if (integer >= 200 && integer < 300) {
                                        onNetworkResultGetUserSubscriptions(1, "", "", null);
                                    } else {
                                        onNetworkResultGetUserSubscriptions(-2, "", "", null);
                                    }
                                }
                            });
                      }
                }else{
                    alertDialog = Utils.showMessage(mainActivity, getString(R.string.no_network_title_label), getString(R.string.no_network_description_label), null);
                }
            }
        }
    }

    /**
     * Shows the empty Email ID error
     */
    private void emptyEmailEditText() {
        // The floating hint is turned off while the empty-email error shows; checkValidEmail turns
        // it back on only when the field is empty on a focus change.
        fragmentFeedbackFormBinding.inputLayoutEmail.setHintEnabled(false);
        fragmentFeedbackFormBinding.inputLayoutEmail.setErrorEnabled(true);
        fragmentFeedbackFormBinding.inputLayoutEmail.setError(getString(R.string.email_empty_error));
    }

    /**
     * Shows the empty comment field error
     */
    private void emptyCommentEditText() {
        fragmentFeedbackFormBinding.inputLayoutComment.setHintEnabled(false);
        fragmentFeedbackFormBinding.inputLayoutComment.setErrorEnabled(true);
        fragmentFeedbackFormBinding.inputLayoutComment.setError(getString(R.string.comments_empty_error));
    }

    /**
     * Shows the select topic label
     */
    private void selectSinnerTopic() {
        // Showing this label is the only topic error marker; onItemSelected hides it again when a
        // real topic is picked.
        fragmentFeedbackFormBinding.txtLabelSelectTopic.setVisibility(View.VISIBLE);
    }


    /**
     * Requests focus on the view and shows the keyboard
     */
    private void requestFocus(View view) {
        // Forces the keyboard visible only if the view actually took focus.
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Check Valid email
      */
    private void checkValidEmail(){
        // An empty field clears any error rather than flagging it, so focus changes never show an
        // empty-email error; that is reported only on submit.
        if(TextUtils.isEmpty(fragmentFeedbackFormBinding.etEmail.getText().toString().trim())){
            fragmentFeedbackFormBinding.inputLayoutEmail.setHintEnabled(true);
            // Replaces the background with a fresh drawable built from the current one's constant
            // state whenever the error is cleared.
            fragmentFeedbackFormBinding.etEmail.setBackground(fragmentFeedbackFormBinding.etEmail.getBackground().getConstantState().newDrawable());
            fragmentFeedbackFormBinding.inputLayoutEmail.setErrorEnabled(false);
            fragmentFeedbackFormBinding.inputLayoutEmail.setError(null);

        }else if(StringUtils.isValidEmail(fragmentFeedbackFormBinding.etEmail.getText().toString().trim())){
            fragmentFeedbackFormBinding.etEmail.setBackground(fragmentFeedbackFormBinding.etEmail.getBackground().getConstantState().newDrawable());
            fragmentFeedbackFormBinding.inputLayoutEmail.setError(null);
            fragmentFeedbackFormBinding.inputLayoutEmail.setErrorEnabled(false);
        }else{
            // Non-empty text that fails the email check shows the format error without touching
            // the hint.
            fragmentFeedbackFormBinding.inputLayoutEmail.setErrorEnabled(true);
            fragmentFeedbackFormBinding.inputLayoutEmail.setError(getString(R.string.email_error));
        }
    }

    /**
     * Check Valid comment
      */
     private void checkValidComments(){
         // Comments have no format rule, so both branches clear the error; they differ only in
         // re-enabling the hint when the field is empty.
         if(TextUtils.isEmpty(fragmentFeedbackFormBinding.etComment.getText().toString().trim())){
             fragmentFeedbackFormBinding.inputLayoutComment.setHintEnabled(true);
             fragmentFeedbackFormBinding.etComment.setBackground(fragmentFeedbackFormBinding.etComment.getBackground().getConstantState().newDrawable());
             fragmentFeedbackFormBinding.inputLayoutComment.setErrorEnabled(false);
             fragmentFeedbackFormBinding.inputLayoutComment.setError(null);
         }else{
             fragmentFeedbackFormBinding.etComment.setBackground(fragmentFeedbackFormBinding.etComment.getBackground().getConstantState().newDrawable());
             fragmentFeedbackFormBinding.inputLayoutComment.setError(null);
             fragmentFeedbackFormBinding.inputLayoutComment.setErrorEnabled(false);
         }
     }

    /**
     * Sets inner title.
     *
     * @param hidden Hidden Boolean.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Restores the action bar title when this fragment becomes visible again after being
        // hidden.
        if (!hidden) {
            setCustomActionbarTitle(getString(R.string.tab_feedback_title), true, null);
        }
    }

    /**
     * Hides/closes the keyboard from any active views on screen (EditText, AutoCompleteText etc)
     */
    @Override
    protected void hideKeyboard() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Does nothing when the view or its window token is absent, e.g. before the view is
            // attached; any exception thrown here is ignored.
            if (inputMethodManager !=null && getView() != null && getView().getWindowToken() != null)  {
                inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Generating JSon object
     *
     * @return JsonObject
     */
    private JsonObject generateJson() {
        // Falls back to the selected store's external id and caches it in mStoreId, so later
        // submits skip the preferences lookup.
        if (TextUtils.isEmpty(mStoreId)) {
            StoreInfoPreferences mStoreInfoPreferences = new StoreInfoPreferences(getActivity());
            mStoreId = mStoreInfoPreferences.getSelectedStore().getExternalStoreId();
        }
        JsonObject mainObject = new JsonObject();
        JsonObject listArray1 = new JsonObject();
        JsonArray listArray2 = new JsonArray();
        // Topic, email and comments are the values captured in onClick, not re-read from the
        // fields here.
        mainObject.addProperty(TOPIC, mTopicStr);
        mainObject.addProperty(EMAIL, mEmailStr);
        mainObject.addProperty(CUSTOMERID,userProfile.getSafeCustGuID());
        // Club card and household id are joined into one string, e.g. card 123 and household 456
        // become "123,HHID:456".
        mainObject.addProperty("clubCardNumber", userProfilePref.getCormaClubCard() + ",HHID:" + userProfilePref.getHHIDPreference());
        mainObject.addProperty(POSTALCODE, userProfile.getPostalCode());
        mainObject.addProperty(COMMENTS, mCommentsStr);
        mainObject.addProperty("storeId", mStoreId);
        // phone is an array holding a single object with type "mobile" and the stored phone
        // number.
        listArray1.addProperty("type", "mobile");
        listArray1.addProperty(NUMBER, userProfilePref.getUserPhoneNumber());
        listArray2.add(listArray1);
        mainObject.add(PHONE, listArray2);
        return mainObject;
    }

    public void onNetworkResultGetUserSubscriptions(int callBackCode, String s, String s1, Map<String, String> map) {
        // Closes the progress dialog opened in onClick before either result dialog is shown.
        if (isProgressDialogShowing()) {
            endProgressDialog();
        }
       // Code 1 comes from a 2xx status in onClick; every other code takes the error dialog.
       if(callBackCode ==1) {
           // Only the success dialog uses pBtn, so tapping OK clears the form only after a
           // successful send.
           Utils.showMessageDialog(getString(R.string.tab_feedback_title) , getString(R.string.feedback_sent_success_msg), new DialogButton(getString(R.string.ok_text), pBtn), null, null, 3);
       }else{
           // The error dialog only dismisses itself, leaving the form contents in place.
           Utils.showMessageDialog(getString(R.string.tab_feedback_title) , getString(R.string.server_not_reachable_desc), new DialogButton(getString(R.string.ok_text), new DialogInterface.OnClickListener() {
               public void onClick(DialogInterface dialog, int which) {
                   dialog.dismiss();
               }
           }), null, null, 3);
       }
    }

    /**
     * Positive button handler.
     */
    DialogInterface.OnClickListener pBtn = new DialogInterface.OnClickListener() {
        // Clears the form before dismissing the success dialog.
        public void onClick(DialogInterface dialog, int which) {
            clearDataFromFeilds();
            dialog.dismiss();
        }
    };

    /**
     * After Success clear data from feilds
     */
    private void clearDataFromFeilds() {
        // The email is kept; resetting the spinner to its prompt entry lets the selection listener
        // null the topic, and the now-empty comment is enough for enableOrDisableButton to
        // unvalidate the button.
        fragmentFeedbackFormBinding.etComment.setText("");
        fragmentFeedbackFormBinding.spinnerTopic.setSelection(0);
        enableOrDisableButton();
    }

    /**
     * Handles the onBackClick functionality
     *
     * @return Boolean
     */
    @Override
    protected boolean onBackPressed() {
        // Tells the main activity to remove this fragment's view info before the base back
        // handling runs.
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.REMOVE, viewInfo);
        return super.onBackPressed();
    }
}
