/*
 * Settings screen with one switch that turns emailed digital receipts on or off in the user's
 * profile. initUI sets the switch from the cached profile and then listens for changes, queuing an
 * external network task that sends "EMAIL" or "N". The result comes back through
 * onUpdateUserProfile. Status 1 stores the new value in the cached profile and refreshes analytics
 * attributes. Status -2 flips the switch back and shows the error. Because flipping the switch in
 * code fires its listener again, mCallUpdateAPI and mChangeCounter are set first so that the
 * programmatic change sends no request and shows no dialog.
 */
package com.dornerel.client.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.dornerel.client.android.R;
import com.dornerel.client.android.model.UserProfile;
import com.dornerel.client.android.net.ExternalNwTask;
import com.dornerel.client.android.net.ExternalNwTaskScheduler;
import com.dornerel.client.android.net.NWTaskObj;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LocalyticsUtils;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class DigitalReceiptsSettingsFragmentOld extends BaseFragment {

    private static final String TAG = DigitalReceiptsFragment.class.getSimpleName();
    /**
     * Profile value meaning on; "N" means off. A null value or any value other than "EMAIL",
     * compared ignoring case, shows the switch as off.
     */
    private static final String RECEIPT_STATUS_EMAIL = "EMAIL";
    private static final String RECEIPT_STATUS_EMAIL_NO = "N";
    private SwitchCompat mToggleEmail;
    private SafewayMainActivity mActivity;
    private ViewInfo mViewInfo;
    private View mRootView;
    /**
     * Error text from the last -2 update result, shown again by showErrorMessage on later toggles.
     */
    private String mError;
    /**
     * While false, toggling sends no request and goes to showErrorMessage instead. It is set false
     * around programmatic reverts.
     */
    private boolean mCallUpdateAPI = true;
    /**
     * Lets the first listener call after a revert pass without a dialog.
     */
    private int mChangeCounter = 0;

    public DigitalReceiptsSettingsFragmentOld() {
        super();
    }

    public DigitalReceiptsSettingsFragmentOld(ViewInfo viewInfo) {
        this.mViewInfo = viewInfo;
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
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (container == null) {
            return null;
        }
        SafewayMainActivity.mViewInfo = mViewInfo;
        mRootView = inflater.inflate(R.layout.digital_receipts_settings_old, container, false);
        mActivity.setTitle(R.string.text_digital_receipts);
        setCustomActionbarTitle(getString(R.string.text_digital_receipts));
        initUI();
        OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.MY_RECEIPT_SETTINGS_LANDING, "", -1, false);
        return mRootView;
    }

    private void initUI() {
        TextView descText = (TextView) mRootView.findViewById(R.id.txt_description);
        // The description is replaced only when this flag is disabled; otherwise the layout's text
        // stays.
        if (Utils.isJOBannerWithUmbrellaBrandingFlagDisabled()) {
            descText.setText(getString(R.string.text_digital_receipts_desc_jo));
        }
        UserProfilePreferences preferences = new UserProfilePreferences(mainActivity);
        UserProfile userProfile = preferences.getUserProfile();
        mToggleEmail = (SwitchCompat) mRootView.findViewById(R.id.toggleButton1);
        // The checked state is set before the listener is attached, so showing the stored value
        // does not send an update.
        if (userProfile.getmDigitalReceipt() != null && userProfile.getmDigitalReceipt().equalsIgnoreCase(RECEIPT_STATUS_EMAIL)) {
            mToggleEmail.setChecked(true);
        } else {
            mToggleEmail.setChecked(false);
        }
        mToggleEmail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    OmnitureTag.getInstance().trackLinks("MyReceipts ON", "the last setting that gets saved");
                    if (mCallUpdateAPI) {
                        updateDigitalReceiptOnProfile(RECEIPT_STATUS_EMAIL);
                    } else {
                        showErrorMessage();
                    }
                } else {
                    OmnitureTag.getInstance().trackLinks("MyReceipts OFF", "the last setting that gets saved");
                    if (mCallUpdateAPI) {
                        updateDigitalReceiptOnProfile(RECEIPT_STATUS_EMAIL_NO);
                    } else {
                        showErrorMessage();
                    }
                }
            }
        });
    }

    private void showErrorMessage() {
        // Example: a revert sets the counter to 0, and the listener call it triggers shows nothing
        // and raises it to 1. A later user toggle while mCallUpdateAPI is false then shows mError.
        if (mChangeCounter != 0) {
            Utils.showMessage(mActivity, "", mError, null);
        }
        mChangeCounter++;
    }

    private void updateDigitalReceiptOnProfile(String receiptValue) {
        // The dialog opens before the network check; it is closed right away when offline, or
        // later in onUpdateUserProfile.
        startProgressDialog();
        if (!Utils.isNetworkActive(GlobalSettings.getSingleton().getUiContext())) {
            String title = getString(R.string.no_network_title_label);
            String description = getString(R.string.no_network_description_label);
            alertDialog = Utils.showMessage(mainActivity, title, description, null);
            endProgressDialog();
            // Revert the toggle without sending another request, since nothing was saved
            mCallUpdateAPI = false;
            mChangeCounter = 0;
            // The negation always changes the state, so the listener fires once and only bumps
            // mChangeCounter before mCallUpdateAPI is restored to true.
            mToggleEmail.setChecked(!mToggleEmail.isChecked());
            mCallUpdateAPI = true;
        } else {
            JSONObject jsonObj = new JSONObject();
            try {
                // Set before queuing the request and cleared when onUpdateUserProfile runs.
                GlobalSettings.isUpdateCalledForDRUpdateFragment = true;
                jsonObj.put("digitalReceipt", receiptValue);
                NWTaskObj nwt = new NWTaskObj();
                nwt.setRequestJsonBody(jsonObj.toString());
                nwt.setPullUserProfileFlag(true);
                // The result of the profile update comes back to this fragment through onUpdateUserProfile.
                nwt.setFragment(this);
                nwt.setHandler(new Handler());
                ExternalNwTask mNWTask = new ExternalNwTask(31);
                mNWTask.setObj(nwt);
                ExternalNwTaskScheduler.getInstance().addTask(mNWTask);
            } catch (JSONException e) {
                // If building the body fails, nothing is queued.
                e.printStackTrace();
            }
        }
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
        super.onAttach(activity);
        if (activity instanceof SafewayMainActivity) {
            this.mActivity = (SafewayMainActivity) activity;
        }
    }

    @Override
    public void onUpdateUserProfile(int status, String data, String error) {
        // Status 1 saves the change and status -2 reverts it. Any other status only closes the
        // dialog and clears the update flag.
        endProgressDialog();
        GlobalSettings.isUpdateCalledForDRUpdateFragment=false;
        Log.i(TAG, "Status : " + status);
        if (status == 1) {
            UserProfilePreferences profilePreferences = new UserProfilePreferences(GlobalSettings.getSingleton().getAppContext());
            UserProfile userProfile = profilePreferences.getUserProfile();
            // The stored value is read from the switch's current state, which still holds the
            // user's choice because a successful request does not flip it.
            if (mToggleEmail.isChecked()) {
                userProfile.setmDigitalReceipt(RECEIPT_STATUS_EMAIL);
            } else {
                userProfile.setmDigitalReceipt(RECEIPT_STATUS_EMAIL_NO);
            }
            // The cached profile is saved before analytics attributes are refreshed.
            profilePreferences.setUserProfile(userProfile);
            LocalyticsUtils.setAllAttributesToLocalytics();
        } else if (status == -2) {
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    dialog.dismiss();
                }
            };
            // mCallUpdateAPI is not restored in this branch, so after a -2 result later toggles on
            // this screen show the stored error instead of sending a request.
            mCallUpdateAPI = false;
            mChangeCounter = 0;
            // Revert the toggle to its previous state since the update failed
            if (mToggleEmail.isChecked()) {
                mToggleEmail.setChecked(false);
            } else {
                mToggleEmail.setChecked(true);
            }
            mError = error;
            Utils.showMessage(mActivity, "", error, null);
        }
    }
}
