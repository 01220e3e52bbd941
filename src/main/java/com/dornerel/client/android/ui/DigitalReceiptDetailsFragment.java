/*
 * Shows the text of one digital receipt and lets the user open more options for it. onCreateView
 * sets shared static state, inflates the data-bound layout, registers this fragment with the
 * activity for more-options clicks, disables the more-options button and starts the load.
 * fetchDetails checks the network, shows a progress dialog, renews the token first if it has
 * expired and then requests the details through the view model, with each result handled in a
 * LiveData observer tied to this fragment. When usable text arrives, the Text tags are turned into
 * plain lines, bound to the layout, and the more-options button is enabled. Otherwise the button
 * stays disabled.
 */
package com.dornerel.client.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.dornerel.client.android.R;
import com.dornerel.client.android.databinding.ReceiptDetailLayoutBinding;
import com.dornerel.client.android.model.DigitalReceiptDetailsResponse;
import com.dornerel.client.android.model.ReceiptTxt;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.Utils;
import com.dornerel.client.android.viewmodel.DigitalReceiptDetailsViewModel;

public class DigitalReceiptDetailsFragment extends OfferBaseFragment implements SafewayMainActivity.MoreOptionsListener {

    /**
     * Set only in onAttach when the host is a SafewayMainActivity; onCreateView and the observers
     * dereference it, so this fragment depends on that host.
     */
    private SafewayMainActivity mActivity;
    /**
     * Null when built with the no-argument constructor; onCreateView then leaves the activity's
     * static view info as it was.
     */
    private ViewInfo mViewInfo;
    private DigitalReceiptDetailsViewModel mReceiptDetailsViewModel;
    private ReceiptDetailLayoutBinding mDRBinder;

    public DigitalReceiptDetailsFragment() {
        super();
    }

    public DigitalReceiptDetailsFragment(ViewInfo viewInfo) {
        this.mViewInfo = viewInfo;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the view model outlives configuration changes that recreate
        // the view.
        mReceiptDetailsViewModel = ViewModelProviders.of(this).get(DigitalReceiptDetailsViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // With no container, nothing is registered or fetched and no view is returned.
        if (container == null) {
            return null;
        }
        // These are static fields shared with the rest of the app, and they are set again each
        // time the view is created; the view info only when this fragment was given one.
        GlobalSettings.isNavigatingFromReceipts = true;
        if (mViewInfo != null) {
            SafewayMainActivity.mViewInfo = mViewInfo;
        }
        mDRBinder = DataBindingUtil.inflate(inflater, R.layout.receipt_detail_layout, container, false);
        mActivity.setTitle(R.string.text_digital_receipts);
        mainActivity.digitalReceiptDetailFragmentListenr = this;
        mainActivity.setCustomActionbarForReceipts();
        initUI();
        OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.MY_RECEIPT_DETAILS_LANDING, "", -1, false);
        return mDRBinder.getRoot();
    }

    private void initUI() {
        // The button stays disabled until callAPIToFetchData receives non-blank receipt text.
        mActivity.mImgMoreOption.setClickable(false);
        fetchDetails();
    }

    /**
     * This method will fetch the receipt details.
     */
    private void fetchDetails() {
        // When offline, no progress dialog is started and no request is made.
        if (!Utils.isNetworkActive(GlobalSettings.getSingleton().getUiContext())) {
            this.showNoNetworkMessage();
        } else {
            startProgressDialog();
            if (Utils.isTokenExpired()) {
                callAPItoRenewToken();
            } else {
                callAPIToFetchData();
            }
        }
    }

    /**
     *  This method will call API to renew the token
     */
    private void callAPItoRenewToken() {
        mReceiptDetailsViewModel.renewToken().observe(this, response -> {
            // Any status above 299 counts as failure; the dialog is closed here because
            // callAPIToFetchData, which would otherwise close it, is not reached.
            if (response.getStatus() > 299) {
                endProgressDialog();
                handleFailureResponse();
            } else {
                // Token renewed, proceed to fetch the receipt details
                callAPIToFetchData();
            }
        });
    }

    /**
     * This method will call API and fetch the data
     */
    private void callAPIToFetchData() {
        mReceiptDetailsViewModel.getDigitalReceiptDetailsData().observe(this, response -> {
            DigitalReceiptDetailsResponse receiptData = (DigitalReceiptDetailsResponse) response.getData();
            // Closes the dialog opened in fetchDetails, whichever branch follows.
            endProgressDialog();
            String receiptText = null;
            if (response.getStatus() > 299) {
                Resources res = mActivity.getResources();
                Utils.showMessage(mActivity, res.getString(R.string.receipts_dialog_title), res.getString(R.string.messge_receipts_unavailable), null);
                handleFailureResponse();
            } else {
                ReceiptTxt receiptTxt = receiptData.getReceiptTxt();
                if (receiptTxt != null && receiptTxt.getFormattedReceiptText() != null) {
                    receiptText = receiptTxt.getFormattedReceiptText();
                }
                // Text that is only whitespace, such as "   ", trims to length 0 and is handled as
                // a failure, so the button stays disabled.
                if (receiptText == null || receiptText.trim().length() <= 0) {
                    handleFailureResponse();
                } else {
                    mActivity.mImgMoreOption.setClickable(true);
                    handleSuccessResponse(receiptText);
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SafewayMainActivity) {
            this.mActivity = (SafewayMainActivity) context;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // Both onAttach overloads assign mActivity, so it is set whichever one the platform calls.
        super.onAttach(activity);
        if (activity instanceof SafewayMainActivity) {
            this.mActivity = (SafewayMainActivity) activity;
        }
    }

    /**
     * Handles failure response
     */
    private void handleFailureResponse() {
        mActivity.mImgMoreOption.setClickable(false);
    }

    /**
     * Handles success response
     */
    private void handleSuccessResponse(String formattedText) {
        // Example: "<Text>A</Text><Text>B</Text>" becomes "A\nB\n". The tags contain no regex
        // metacharacters, so replaceAll matches them literally.
        formattedText = formattedText.replaceAll("<Text>", "");
        formattedText = formattedText.replaceAll("</Text>", "\n");
        mDRBinder.setReceiptDetails(formattedText);
    }

    @Override
    public void onMoreOptionsClicked() {
        // Builds a view descriptor and hands it to the activity's static dispatcher, which adds
        // the screen it identifies; the button is re-enabled for the return.
        ViewInfo viewInfo = new ViewInfo();
        viewInfo.parent_view = 20000000;
        viewInfo.child_view = 21;
        mActivity.mImgMoreOption.setClickable(true);
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
    }
}
