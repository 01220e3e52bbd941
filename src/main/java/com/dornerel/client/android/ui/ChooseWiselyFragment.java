/*
 * Shows an entry screen with browse-as-guest, sign-in and create-account buttons, sets the shared
 * action bar and status bar to white, and logs a page view. Button clicks reach onClick, which
 * builds a ViewInfo and passes it to the main activity's static processFragmentStatus.
 * Create-account and browse-as-guest first check whether an external store id is saved and open a
 * different screen when none is. When LogAdapter.DEVELOPING is set, the icon opens an extra screen
 * after five taps or one long press. Back finishes the hosting activity.
 */
package com.dornerel.client.android.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.safeway.SafewayAndroidApp;
import com.dornerel.client.android.R;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.store_locator.StoreLocatorViewModel;
import com.dornerel.client.android.store_locator.StoreLocatorViewModelFactory;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;

public class ChooseWiselyFragment extends BaseFragment implements View.OnClickListener {

    private View parentView;
    /**
     * Counts icon taps; reset when the view is created and on a long press.
     */
    private short clickCounter = 0;

    /**
     * The default view info uses 98000000 for both parent and child, the same parent id given to
     * the screens launched from here.
     */
    public ChooseWiselyFragment() {
        super();
        viewInfo = new ViewInfo();
        viewInfo.child_view = 98000000;
        viewInfo.parent_view = 98000000;
    }

    public ChooseWiselyFragment(ViewInfo viewInfo) {
        this.viewInfo = viewInfo;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState ) {
        this.parentView = inflater.inflate(R.layout.choose_wisely_fragment,
                container, false);

        if (parentView != null) {
            // The light status bar flag gives dark status icons over the white background set
            // below.
            parentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        mainActivity.showActionBar(true);
        // no title here: the screen shown before may have left its own on the action bar
        mainActivity.disableCustomActionBar();
        mainActivity.setStatusBarBgColor(android.R.color.white);
        mainActivity.getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mainActivity.getApplicationContext(), android.R.color.white)));
        OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.CHOOSE_WISELY, null, -1, false);
        // Joins the app name and banner-image strings, with no separator, as the icon's
        // accessibility description.
        parentView.findViewById(R.id.icon).setContentDescription(getActivity().getResources().getString(R.string.app_name)+getActivity().getResources().getString(R.string.banner_image));

            // With DEVELOPING set, taps on the icon are counted in onClick, and a long press opens
            // the extra screen at once; returning false leaves the long press unconsumed.
            if (LogAdapter.DEVELOPING) {
                clickCounter = 0;
                InstrumentationCallbacks.setOnClickListenerCalled(parentView.findViewById(R.id.icon), this);
                parentView.findViewById(R.id.icon).setOnLongClickListener(new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View arg0) {
                        clickCounter = 0;
                        showMore();
                        return false;
                    }
                });

            }


        // These three buttons and the icon are the views onClick handles.
        InstrumentationCallbacks.setOnClickListenerCalled(parentView.findViewById(R.id.btn_browse_as_guest), this);
        InstrumentationCallbacks.setOnClickListenerCalled(parentView.findViewById(R.id.sign_in), this);
        InstrumentationCallbacks.setOnClickListenerCalled(parentView.findViewById(R.id.create_account), this);

        parentView.findViewById(R.id.btn_browse_as_guest).setVisibility(View.VISIBLE);
        parentView.findViewById(R.id.sign_in).setVisibility(View.VISIBLE);
        parentView.findViewById(R.id.create_account).setVisibility(View.VISIBLE);

        // Re-reads the app configuration each time the view is created.
        GlobalSettings.readAppConfiguration();
        return parentView;
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        SafewayMainActivity.hideActionBarItems(true);
        SafewayMainActivity.hideNavDrawerIcon();
        SafewayAndroidApp app = (SafewayAndroidApp)getActivity().getApplication();
        StoreLocatorViewModel storeLocatorViewModel = ViewModelProviders.of(this, new StoreLocatorViewModelFactory(app.getStoreLocatorRepo())).get(StoreLocatorViewModel.class);
        storeLocatorViewModel.fetchBannerSubscriptions();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }



    @Override
    public void onHiddenChanged(boolean hidden) {
        // Tests isHidden() instead of the hidden argument; when shown again the action bar
        // background uses login_background, not the white set in onCreateView.
        if (!isHidden()) {
            mainActivity.disableCustomActionBar();
            mainActivity.setStatusBarBgColor(android.R.color.white);
            mainActivity.getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.login_background)));

        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void launchNextScreen(int viewID) {
        launchNextScreen(viewID, null);
    }

    /**
     * Adds a screen with child id viewID under parent 98000000, with the up caret and the
     * sub-stack enabled; locatorCallType is set only when it is non-null, so otherwise ViewInfo
     * keeps its own value.
     */
    private void launchNextScreen(int viewID, ViewInfo.LocatorCallType locatorCallType) {
        ViewInfo viewInfo = new ViewInfo();
        viewInfo.parent_view = 98000000;
        viewInfo.child_view = viewID;
        viewInfo.isUpCaretEnabled = true;
        viewInfo.addToSubStack = true;
        if (locatorCallType != null){
            viewInfo.locatorCallType = locatorCallType;
        }
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD,
                viewInfo);
    }
    /**
     * Adds the screen with ids 11000000, switches the status bar and action bar to the standard
     * red colour resource, then clears the sub-stack.
     */
    private void launchWeeklyAd() {
        ViewInfo viewInfo = new ViewInfo();
        viewInfo.parent_view = 11000000;
        viewInfo.child_view = 11000000;

        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD,
                viewInfo);
        mainActivity.setStatusBarBgColor(R.color.safeway_standard_red);
        mainActivity.getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.safeway_standard_red)));
        //Empty stack
        ViewStack.getInstance().clearSubStack();

    }

     @Override
    protected boolean onBackPressed() {
         mainActivity.finish();
        return super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.icon:
                // The counter is only reset on view creation or a long press, so taps 1–4 do
                // nothing and tap 5 and every later tap (5 > 4) call showMore.
                clickCounter++;
                if (clickCounter > 4) {
                    showMore();
                }
                break;
            case R.id.sign_in:
                launchNextScreen(97000000);
                break;
            case R.id.create_account:
                // With no saved external store id, opens screen 10180000 with the REGISTER locator
                // type; otherwise sets this fragment's own parent_view to 10180000 and calls
                // launchSignUpFragment.
                StoreInfoPreferences pref = new StoreInfoPreferences(null);
                if(TextUtils.isEmpty(pref.getExternalStoreID())){
                     launchNextScreen(10180000, ViewInfo.LocatorCallType.REGISTER);
                }
                else {
                    viewInfo.parent_view = 10180000;
                    launchSignUpFragment();
                }
                break;
            case R.id.btn_browse_as_guest:
                // Logs the guest page view, then opens screen 10180000 without a locator type when
                // no store id is saved, or calls launchWeeklyAd when one is.
                OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.BROWSE_AS_GUEST, "", -1, false);
                StoreInfoPreferences preferences = new StoreInfoPreferences(null);
                if(TextUtils.isEmpty(preferences.getExternalStoreID())){
                    launchNextScreen(10180000);
                }
                else {
                    launchWeeklyAd();
                }
                break;
        }
    }
    /**
     * Checks LogAdapter.DEVELOPING again, so the call does nothing when it is unset; it uses
     * SKIP_ADD where the other launches use ADD.
     */
    private void showMore(){
        if (LogAdapter.DEVELOPING) {
            ViewInfo viewInfo = new ViewInfo();
            viewInfo.parent_view = 98000000;
            viewInfo.child_view = 50000000;
            SafewayMainActivity.processFragmentStatus(
                    ViewEvent.ViewAction.SKIP_ADD, viewInfo);
        }
    }
}
