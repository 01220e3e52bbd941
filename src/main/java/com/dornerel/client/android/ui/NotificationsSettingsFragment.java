/*
 * Shows one switch that records in PushNotificationPreferences whether the user wants push
 * notifications, and keeps a status label, the switch's accessibility description and a "Show
 * Notifications" link in step with it. Turning the switch on is kept only when the system reports
 * notifications enabled for the app. Otherwise an alert offers to open the system notification
 * settings or to leave the setting off. onResume checks the switch against the system state again,
 * and onStop calls LocalyticsUtils.updatePushSettings before the base class stops.
 */
package com.dornerel.client.android.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.NotificationManagerCompat;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.R;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.libnet.NetworkConnectionHttps;
import com.dornerel.client.android.preferences.PushNotificationPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LocalyticsUtils;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;

public class NotificationsSettingsFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    private static final String TAG = "NotificationSettingsFragment";
    private Switch chkBoxMarketing;
    private TextView push_marketing_notification;
    private ActionBar actionBar;
    /**
     * Set when the user picks the go-to-settings button in the alert; onResume reads and clears
     * it, so only a return from that trip can switch notifications on automatically.
     */
    private boolean isUserNavigatedToSettings;
    private TextView txtPushMessage1, txtshowappmanager;

    private ScrollView mRootView;

    public NotificationsSettingsFragment(ViewInfo viewInfo) {
        super();
        this.viewInfo = viewInfo;
    }

    public NotificationsSettingsFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Casts the host to SafewayMainActivity, so any other host activity throws
        // ClassCastException here.
        actionBar = ((SafewayMainActivity) getActivity()).getSupportActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);

        mainActivity = (SafewayMainActivity) getActivity();
        setCustomActionbarTitle(getString(R.string.notification_title), true,null);
        OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.NOTIFICATION_PREF, "", -1, false);

        // Without a container there is nothing to attach to, so no view is built and the view
        // fields below stay unset.
        if (null == container)
            return null;
        mRootView = (ScrollView) inflater.inflate(
                R.layout.notification_settings_layout, container, false);

        txtshowappmanager = (TextView) mRootView.findViewById(R.id.txtshowappmanager);
        txtshowappmanager.setVisibility(View.GONE);
        InstrumentationCallbacks.setOnClickListenerCalled(txtshowappmanager, this);
        txtshowappmanager.setClickable(true);
        // This makes the link visible again; only the off branch below hides it, so the link ends
        // up shown only when the stored setting is on.
        showApplicationManagerLink();
        txtPushMessage1 = (TextView) mRootView.findViewById(R.id.txtPushMessage1);

        chkBoxMarketing = (Switch) mRootView.findViewById(R.id.switchMoreNotification);


        final PushNotificationPreferences pushNotificationPreferences = new PushNotificationPreferences(GlobalSettings.getSingleton().getAppContext());

        // The listener is attached before the setChecked calls below, so a call that changes the
        // switch's state runs onCheckedChanged, which may write the preference or show the
        // settings alert.
        chkBoxMarketing.setOnCheckedChangeListener(this);
        if (pushNotificationPreferences.getPushSetting()) {
            chkBoxMarketing.setChecked(true);
            txtPushMessage1.setText("Notification On");
            setSwitchContentDescription(true);

        } else {
            txtshowappmanager.setVisibility(View.GONE);
            txtPushMessage1.setText("Notification Off");
            chkBoxMarketing.setChecked(false);
            setSwitchContentDescription(false);
        }

        txtPushMessage1.setTypeface(null, Typeface.BOLD);
        push_marketing_notification = (TextView) mRootView.findViewById(R.id.push_marketing_notification);
        push_marketing_notification.setTypeface(null, Typeface.BOLD);
        mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return mRootView;
    }

    /**
     * Puts the switch, label, link and description into the off state and stores false.
     * setChecked(false) reaches onCheckedChanged only if the switch was on, which calls this
     * method once more and fires the turn-off analytics tag.
     */
    private void switchOffNotificationUI() {
        PushNotificationPreferences pushNotificationPreferences = new PushNotificationPreferences(GlobalSettings.getSingleton().getAppContext());
        txtshowappmanager.setVisibility(View.GONE);
        txtPushMessage1.setText("Notification Off");
        chkBoxMarketing.setChecked(false);
        pushNotificationPreferences.setPushSetting(false);
        setSwitchContentDescription(false);
    }

    /**
     * Builds a fresh ViewInfo on every call and ignores the viewInfo field set by the constructor.
     */
    public ViewInfo getViewInfo() {
        ViewInfo viewInfo = new ViewInfo();
        viewInfo.parent_view = 20000000;
        viewInfo.child_view = 53000000;
        viewInfo.isUpCaretEnabled = true;
        return viewInfo;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Both branches call the base method; the early return only skips refreshing mainActivity
        // while the fragment is not visible.
        if (!isVisible()) {
            super.onActivityCreated(savedInstanceState);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        mainActivity = (SafewayMainActivity) getActivity();
    }


    /**
     * Called after each change of state so screen readers get the string resource paired with the
     * new state.
     */
    private void setSwitchContentDescription(boolean switchButtonState){
        if (switchButtonState){
            chkBoxMarketing.setContentDescription(mainActivity.getString(R.string.notification_switch_description_off));
        }else {
            chkBoxMarketing.setContentDescription(mainActivity.getString(R.string.notification_switch_description_on));
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        if (buttonView.getId() == chkBoxMarketing.getId()) {

            // Turning off always succeeds and is recorded at once.
            if (isChecked == false) {
                switchOffNotificationUI();

                AnalyticsModuleHelper.fireTag("turnoff_notifications");

            } else {
                // Turning on is kept only when system-level notifications are enabled. Otherwise
                // the switch stays checked until the alert is answered: "continue" switches it
                // off, and "go to settings" leaves the decision to onResume.
                if (NotificationManagerCompat.from(getActivity()).areNotificationsEnabled()) {
                    switchOnNotificationUI();
                } else {
                    showAlertToNavigateToSettings();
                }
            }
        }
    }

    /**
     * Mirror of switchOffNotificationUI: stores true and shows the link. setChecked(true) is a
     * no-op when the switch is already on, so it does not loop back through onCheckedChanged.
     */
    private void switchOnNotificationUI() {
        PushNotificationPreferences pushNotificationPreferences = new PushNotificationPreferences(GlobalSettings.getSingleton().getAppContext());
        txtshowappmanager.setVisibility(View.VISIBLE);
        txtPushMessage1.setText("Notification On");
        chkBoxMarketing.setChecked(true);
        pushNotificationPreferences.setPushSetting(true);
        setSwitchContentDescription(true);
    }

    @Override
    public void onStop() {
        LocalyticsUtils.updatePushSettings();
        super.onStop();
    }


    private void showApplicationManagerLink() {
        String setting = mainActivity.getResources().getString(
                R.string.pharmacy_show_application_manager1);
        try {
            txtshowappmanager.setVisibility(View.VISIBLE);
            setting = setting
                    .replace("@filler",
                            "<font color=\"#E41720\"><strong><b>  Show Notifications </b></strong></font>");
            txtshowappmanager.setText(Html.fromHtml(setting));
        } catch (Exception ee) {
            setting = setting.replace("@filler", " Show Notifications ");
            txtshowappmanager.setText(setting);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks from any view other than the link are ignored.
        if (v == txtshowappmanager)
            openPackageInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Sets the action bar title again when the fragment is shown after being hidden, as
        // onCreateView does.
        if(!hidden)
            setCustomActionbarTitle(getString(R.string.notification_title), true,null);
    }

    private void showAlertToNavigateToSettings() {
        try {


            // The dialog is built on the main activity held by GlobalSettings, and @banner in the
            // message becomes the brand name. Because it is not cancelable, the user must pick one
            // of the two buttons.
            AlertDialog.Builder builder = new AlertDialog.Builder(GlobalSettings.getSingleton().getMainActivity());
            String setting = GlobalSettings.getSingleton().getMainActivity().getString(R.string.str_no_notification_permission).replace("@banner", NetworkConnectionHttps.brandName);
            builder.setMessage(setting)
                    .setCancelable(false);
            builder.setPositiveButton(R.string.go_to_settings, (dialog, id) -> {
                dialog.dismiss();
                Intent intent = new Intent();
                // Set before leaving so that onResume, on return, knows to check whether
                // notifications were enabled.
                isUserNavigatedToSettings = true;
                // From API 26 the package is passed in EXTRA_APP_PACKAGE; older versions get the
                // "app_package" and "app_uid" extras instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, GlobalSettings.getSingleton().getMainActivity().getPackageName());
                } else {
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra("app_package", GlobalSettings.getSingleton().getMainActivity().getPackageName());
                    intent.putExtra("app_uid", GlobalSettings.getSingleton().getMainActivity().getApplicationInfo().uid);

                }
                GlobalSettings.getSingleton().getMainActivity().startActivity(intent);
            });

            builder.setNegativeButton(R.string.txt_alert_continue, (dialog, id) -> {
                isUserNavigatedToSettings = false;
                dialog.dismiss();
                // Choosing "continue" undoes the tentative check and stores the setting as off.
                switchOffNotificationUI();
            });
            AlertDialog alert = builder.show();
            TextView message = (TextView) alert.findViewById(android.R.id.message);
            // The message view may not be found, so it is only left-aligned when present.
            if (message != null) {
                message.setGravity(Gravity.START);
            }
        } catch (Exception ex) {
            // Any failure while building or showing the dialog is only logged, and only in
            // developing builds; the switch then stays checked.
            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG, ex.toString());
            }
        }
    }

    @Override
    public void onResume() {

        // The order matters. If a user checks the switch while notifications are blocked, goes to
        // settings and enables them, the first test passes over and the second turns the switch on
        // and stores true. If they return without enabling them, the first test switches it off
        // and the second does nothing. Either way the flag is cleared.
        if (!NotificationManagerCompat.from(getActivity()).areNotificationsEnabled()) {
            switchOffNotificationUI();
        }
        if (isUserNavigatedToSettings) {
            if (NotificationManagerCompat.from(getActivity()).areNotificationsEnabled()) {
                switchOnNotificationUI();
            }
            isUserNavigatedToSettings = false;
        }
        super.onResume();
    }
}
