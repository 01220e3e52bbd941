/*
 * Collects an email address for a digital receipt and sends it through NetUtils. A click on send
 * hides the keyboard, validates the address and stores it in GlobalSettings.emailToSend. When the
 * network is up, it then shows progress and calls NetUtils.sendReceiptEmail with this fragment.
 * The result comes back through onNetworkResultSendEmail, which ends the progress and shows a
 * success or failure dialog. onAttach keeps the host activity, and onCreateView and the result
 * dialog both depend on it.
 */
package com.dornerel.client.android.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.R;
import com.dornerel.client.android.customviews.CustomSubmitButton;
import com.dornerel.client.android.customviews.EditTextWithLabel;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.StringUtils;
import com.dornerel.client.android.util.Utils;

public class SendEmailFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set only in onAttach, and only when the host is the main activity type; otherwise it stays
     * null.
     */
    private SafewayMainActivity mActivity;
    private View mRootView;
    private ViewInfo mViewInfo;

    private EditTextWithLabel mEdtEmail;
    CustomSubmitButton mBtnSend;

    public SendEmailFragment(ViewInfo viewInfo) {
        this.mViewInfo = viewInfo;
    }

    public SendEmailFragment() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (container == null) {
            return null;
        }

        // Marks the global state as coming from receipts and publishes this screen's ViewInfo
        // before the layout is built.
        GlobalSettings.isNavigatingFromReceipts = true;
        SafewayMainActivity.mViewInfo = mViewInfo;
        mRootView = inflater.inflate(R.layout.send_email_screen, container, false);
        mActivity.setTitle(R.string.text_digital_receipts_send_email);
        mainActivity.setCustomActionbarForReceipts();

        initUI();

        return mRootView;
    }

    private void initUI() {
        mEdtEmail = (EditTextWithLabel) mRootView.findViewById(R.id.edt_email);
        mBtnSend = (CustomSubmitButton) mRootView.findViewById(R.id.btn_send);
        InstrumentationCallbacks.setOnClickListenerCalled(mBtnSend, this);
    }

    @Override
    public void onAttach(Context context) {
        // Both onAttach overloads store the host the same way, so mActivity is set whichever one
        // the framework calls; if both run, it is simply set twice.
        super.onAttach(context);
        if (context instanceof SafewayMainActivity) {
            mActivity = (SafewayMainActivity) context;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof SafewayMainActivity) {
            mActivity = (SafewayMainActivity) activity;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == mBtnSend.getId()) {
            InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            // Both flags true: a blank field shows the blank-field error, and a malformed address
            // shows the invalid-address label.
            boolean isValidEmail = validateEmailFormat(true,true);
            if (isValidEmail){
                // The trimmed address is handed over through the global field rather than as an
                // argument, so it is set before sendReceiptEmail is called.
                GlobalSettings.emailToSend = mEdtEmail.getField().getText().toString().trim();
                if (!Utils.isNetworkActive(GlobalSettings.getSingleton().getUiContext())) {
                    alertDialog = Utils.showMessage(mainActivity, getString(R.string.no_network_title_label), getString(R.string.no_network_description_label), null);
                } else {
                    startProgressDialog();
                    NetUtils.sendReceiptEmail(this);
                }
            }
        }
    }

    /**
     * Trims the field and returns false when it is blank or fails StringUtils.isValidEmail, true
     * otherwise. isBlank chooses the error state and label for the blank case. isValid decides
     * whether the malformed and valid cases update the error state and label at all.
     */
    private boolean validateEmailFormat(boolean isValid, boolean isBlank) {
        boolean blankEditField = TextUtils.isEmpty(mEdtEmail.getField().getText().toString().trim());
        if (blankEditField) {
            mEdtEmail.toggleError(isBlank);
            mEdtEmail.setLeftLabelText(mainActivity.getString(isBlank ? R.string.userid_field_blank : R.string.regform_email));
            return false;
        }

        if (!StringUtils.isValidEmail(mEdtEmail.getField().getText().toString().trim())) {
            if (isValid) {
                mEdtEmail.toggleError(true);
                mEdtEmail.setLeftLabelText(mainActivity.getString(R.string.sign_in_missing_userid));
            }

            return false;
        }

        if (isValid) {
            mEdtEmail.toggleError(false);
            mEdtEmail.setLeftLabelText(mainActivity.getString(R.string.regform_email));
        }

        return true;
    }

    /**
     * Progress ends first in every case; status 1 counts as success, and any other value shows the
     * failure message.
     */
    public void onNetworkResultSendEmail(final int status){
        endProgressDialog();
        if (status == 1){
            showMessageDialog(true);
        } else {
            showMessageDialog(false);
        }
    }

    /**
     * Builds a plain dialog on the host activity with no title and a transparent window background
     * behind the custom layout; the OK view only dismisses it.
     */
    private void showMessageDialog(boolean isSuccess){
        final Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null){
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // set the custom dialog components - text and button
        dialog.setContentView(R.layout.send_email_custom_dialog_layout);
        TextView txtMessage = (TextView) dialog.findViewById(R.id.txt_message);
        if (isSuccess){
            txtMessage.setText(getResources().getString(R.string.email_sent_success));
        } else {
            txtMessage.setText(getResources().getString(R.string.email_sent_failure));
        }
        View txtOk = dialog.findViewById(R.id.txt_ok);

        InstrumentationCallbacks.setOnClickListenerCalled(txtOk, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
