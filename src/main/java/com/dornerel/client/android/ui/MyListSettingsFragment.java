/*
 * Shows one switch that turns the multi-list option on or off. Each toggle writes the choice to
 * SortTypePreferences and updates GlobalSettings flags at once. Database work waits until the user
 * leaves through the action bar back button or a back press: a disabled option deletes all
 * multi-list items, and a newly enabled one copies the checked items into the multi-list. On back
 * press, an analytics event is sent only if the switch ends in a different state than it opened
 * in.
 */
package com.dornerel.client.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import com.dornerel.client.android.R;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.preferences.SortTypePreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.OmnitureTag;

public class MyListSettingsFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "MyListSettingsFragment";
    private SortTypePreferences sortTypePreferences = new SortTypePreferences(null);
    private boolean isMultiListEnabled = false;
    private Switch buildSeparate;
    /**
     * Switch state when the view was built; leaving with the option on copies items only when this
     * was off.
     */
    private boolean originalChoice = false;
    private LayoutInflater mLayoutInflater;
    private View mRootView;
    private static final String mAdobeTrackActionForEnabledState = "shopping_list_enable";
    private static final String mAdobeTrackActionForDisableState = "shopping_list_disable";
    /**
     * Opening state of the switch, compared on back press to decide whether to send the analytics
     * event.
     */
    private boolean mInitialState;

    public MyListSettingsFragment() {
    }

    public MyListSettingsFragment(ViewInfo viewInfo) {
        this.viewInfo = viewInfo;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // With no container no view is inflated, so the switch and its listener are never set up.
        if(container == null){
            return null;
        }
        mLayoutInflater = inflater;

        mRootView = mLayoutInflater.inflate(R.layout.my_list_settings, container, false);

        buildSeparate = (Switch)mRootView.findViewById(R.id.switch_more_mylist);
        isMultiListEnabled = sortTypePreferences.isMultiListEnable();
        originalChoice = isMultiListEnabled;
        buildSeparate.setChecked(isMultiListEnabled);
        setSwitchContentDescription(isMultiListEnabled);
        mInitialState = buildSeparate.isChecked();

        buildSeparate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean buildSeparateChecked) {
                // Every toggle marks the list as changed and writes the preference at once.
                // Turning the option off also clears the added-offers and shopping-list flags,
                // which turning it on does not restore.
                GlobalSettings.isMylistItemUpdated = true;
                if (!buildSeparateChecked) {
                    GlobalSettings.isAddedOffersEnabled = false;
                    GlobalSettings.isShoppingListEnabled = false;
                }
                GlobalSettings.isMylistNavigatedFromBottomBarClick = true;
                isMultiListEnabled = buildSeparateChecked;
                sortTypePreferences.setEnableMultiList(isMultiListEnabled);
                setSwitchContentDescription(isMultiListEnabled);

                AnalyticsModuleHelper.fireTag(isMultiListEnabled ? "multilist_setting_on" : "multilist_setting_off");
            }
        });

        SafewayMainActivity.mViewInfo = viewInfo;
        setCustomActionbarTitle(getString(R.string.mylist_setting), true, this);
        return mRootView;

    }

    @Override
    public void onDestroyView() {
        // Puts the navigation drawer icon back and turns the action bar's title and home display
        // back on before the view goes away.
        SafewayMainActivity.showNavDrawerIcon();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        super.onDestroyView();
    }

    private void setSwitchContentDescription(boolean isMultiListEnabled){
        if (isMultiListEnabled) {
            buildSeparate.setContentDescription(mainActivity.getString(R.string.multi_list_switch_description_off));
        } else {
            buildSeparate.setContentDescription(mainActivity.getString(R.string.multi_list_switch_description_on));
        }
    }

    @Override
    public void onClick(View view) {
        // The back button runs the same database step as onBackPressed, then goes back through the
        // activity.
        switch (view.getId()) {
            case R.id.button_back:
                if(!isMultiListEnabled){
                    new DBQueries().deleteAllMultiListItems();
                }else if(isMultiListEnabled && !originalChoice){
                    new DBQueries().copyCheckedItemsToMultiList();
                }
                    isMultiListEnabled = true;
                    originalChoice = true;
                    mainActivity.onBackPressed();
                break;
            default:
        }
    }

    @Override
    protected boolean onBackPressed() {
        // Example: opened off and switched on, the checked items are copied; switched off, all
        // multi-list items are deleted whatever the opening state.
        if(!isMultiListEnabled){
            new DBQueries().deleteAllMultiListItems();
        }else if(isMultiListEnabled && !originalChoice){
            new DBQueries().copyCheckedItemsToMultiList();
        }
        // Toggling the switch and then toggling it back sends no event, since only the final state
        // is compared with the opening state.
        if (mInitialState != buildSeparate.isChecked()) {
            OmnitureTag.getInstance().omnitureTrackForMyList(true, "", "", "", "", 99000000, OmnitureTag.MY_LIST_MULTI_LIST_SETTINGS, buildSeparate.isChecked() ? mAdobeTrackActionForEnabledState : mAdobeTrackActionForDisableState,"","","");
        }
        return super.onBackPressed();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setCustomActionbarTitle(getString(R.string.mylist_setting), true, this);
        }
    }
}
