/*
 * Turns automatic adding on or off and stores the choice in ScanPreferences;
 * ScanOfferDialogFragment reads that setting to pick its opening state. onCreateView publishes
 * this screen's ViewInfo to the main activity, inflates the layout and calls initViews. initViews
 * builds the linked message and then seeds the switch from the stored setting before attaching the
 * change listener.
 */
package com.dornerel.client.android.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.dornerel.client.android.R;
import com.dornerel.client.android.customviews.FormattableMessageSpan;
import com.dornerel.client.android.preferences.ScanPreferences;
import com.dornerel.client.android.settings.AutoAdd;

import java.util.ArrayList;
import java.util.List;

/**
 * Scan settings screen with the auto-add switch.
 */

public class ScanSettingsFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {
    private static final String TAG = "ScanSettingsFragment";
    private LayoutInflater mLayoutInflater;
    private View mRootView;
    private Switch scanSwitch;
    private TextView scanMsg;
    private View scanDivider;
    private ViewInfo mViewInfo;
    private ScanPreferences scanPref;

    public ScanSettingsFragment() {

    }

    public ScanSettingsFragment(ViewInfo viewInfo) {
        this.mViewInfo = viewInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {

        // With no container, nothing is inflated and the fragment has no view.
        if (container == null) {
            return null;
        }
        // The main activity's static ViewInfo is set to this screen's; it is null when the
        // fragment was built through the empty constructor.
        SafewayMainActivity.mViewInfo = mViewInfo;

        mLayoutInflater = inflater;
        mRootView = mLayoutInflater.inflate(R.layout.scan_settings_root, container, false);
        scanPref = new ScanPreferences(mainActivity);
        setCustomActionbarTitle(getString(R.string.more_scan_title), true, null);
        initViews();
        return mRootView;
    }

    private void initViews() {
        scanSwitch = (Switch) mRootView.findViewById(R.id.more_scan_switch);
        scanDivider = mRootView.findViewById(R.id.more_scan_divider);
        scanMsg = (TextView) mRootView.findViewById(R.id.more_scan_msg2);
        showPermissionsLink();
        initSwitch();
    }

    /**
     * Makes the last occurrence of the phrase clickable, using the inherited packageSpan. If the
     * phrase is not in the message, lastIndexOf gives -1 and the range becomes -1 to 17, because
     * the phrase has 18 characters.
     */
    private void showPermissionsLink() {

        String fullMessage = mainActivity.getString(R.string.more_scan_msg2);
        List<FormattableMessageSpan> links =new ArrayList<FormattableMessageSpan>();

        //add the link to the camera permissions
        String targetWord = "Camera Permissions";

        int linkStartIndex = fullMessage.lastIndexOf(targetWord);
        int linkEndIndex = linkStartIndex+targetWord.length();

        links.add(new FormattableMessageSpan(packageSpan, linkStartIndex, linkEndIndex));

        SpannableString policyToDisplay = setClickableSpans(null, fullMessage, links, false, false);
        scanMsg.setText(policyToDisplay);
        scanMsg.setMovementMethod(LinkMovementMethod.getInstance());
        //Need to clear the background highlight color on click of the link
        scanMsg.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * setChecked runs before the listener is attached, so seeding the switch does not fire
     * onCheckedChanged or write the setting back.
     */
    private void initSwitch() {
        AutoAdd val = scanPref.getAutoAddSetting();
        scanSwitch.setChecked(val.equals(AutoAdd.YES));
        // This pairing of setting and description matches the one in onCheckedChanged; the two
        // must change together.
        if (val.equals(AutoAdd.YES)) {
            scanSwitch.setContentDescription(mainActivity.getString(R.string.scan_auto_add_description_off));
        } else {
            scanSwitch.setContentDescription(mainActivity.getString(R.string.scan_auto_add_description_on));
        }
        scanSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AutoAdd switchSetting;
        if (isChecked) {
            switchSetting = AutoAdd.YES;
        } else {
            switchSetting = AutoAdd.NO;
        }
        // Each toggle is saved immediately; there is no separate save step.
        scanPref.setAutoAddSetting(switchSetting);
        if (switchSetting.equals(AutoAdd.YES)) {
            scanSwitch.setContentDescription(mainActivity.getString(R.string.scan_auto_add_description_off));
        } else {
            scanSwitch.setContentDescription(mainActivity.getString(R.string.scan_auto_add_description_on));
        }
    }

    /**
     * The action-bar title is restored when the screen is shown again after being hidden, since
     * onCreateView does not run again then.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setCustomActionbarTitle(getString(R.string.more_scan_title), true, null);
        }
    }
}
