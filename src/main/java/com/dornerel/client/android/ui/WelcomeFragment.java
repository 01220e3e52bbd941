/*
 * Shows a screen where the user types a location into a search field or taps a button to open the
 * store locator. Both onAttach overloads store the host as mainActivity and hide its action bar
 * items and nav drawer icon, and onCreateView relies on that host being set before it runs. A
 * keyboard submit with non-empty text stores the text in GlobalSettings.storeLastSearch and calls
 * launchLocator(true). A tap on the launchLocator view clears that text and calls
 * launchLocator(false). launchLocator builds a fresh ViewInfo and asks the host activity to add
 * the next screen.
 */
package com.dornerel.client.android.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.R;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.Utils;

/**
 * Welcome screen that lets the user pick a store location.
 */
public class WelcomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Assigned only in onCreateView, so it is still null when the fragment first attaches;
     * onAttach(Context) checks for that.
     */
    private EditText location;

    private static final String TAG = "WelcomeFragment";

    private LayoutInflater layoutInflater;

    private View mRootView;

    private ViewGroup viewGroup;

    private Bundle bundle;

    private ViewInfo viewInfo;

    private TextView signIn;

    private int triggerMore = 0;

    public WelcomeFragment() {
    }

    /**
     * A non-null viewInfo changes launchLocator's parent_view and supplies its locatorCallType;
     * the default constructor leaves it null.
     */
    public WelcomeFragment(ViewInfo viewInfo) {
        this.viewInfo = viewInfo;
    }

    @Override
    public void onActivityCreated(Bundle args) {
        super.onActivityCreated(args);
    }

    @Override
    public void onAttach(Activity activity) {
        // The cast throws ClassCastException if the host activity is not a SafewayMainActivity.
        mainActivity = (SafewayMainActivity) activity;
        mainActivity.hideActionBarItems(true);

        mainActivity.hideNavDrawerIcon();

        super.onAttach(activity);
    }

    @Override
    public void onAttach(Context context) {
        mainActivity = (SafewayMainActivity) context;
        mainActivity.hideActionBarItems(true);

        mainActivity.hideNavDrawerIcon();
        // On a first attach the view has not been built yet, so focus is cleared only when a view
        // from an earlier onCreateView exists.
        if (null != location) {
            location.clearFocus();
        }
        super.onAttach(context);

    }

    @SuppressWarnings("deprecation")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // Keeps the container, saved state and inflater in fields for the fragment's lifetime.
        viewGroup = container;
        bundle = savedInstanceState;
        layoutInflater = inflater;
        mainActivity.setTitle("");
        // The tracking call runs before the container check, so it fires even when no view is
        // returned.
        OmnitureTag.getInstance().trackOmnitureCall(false, mainActivity.getApplicationContext().getString(R.string.enter_location_or_zip), null,
                null,
                null, 10180000, null, null, null, null, null, null, null, null);

        // With no container, the method returns before location is set, so location stays null.
        if (container == null) {
            return null;
        }

        mRootView = inflater.inflate(R.layout.welcome_screen, container, false);
        // When this flag check is true, the layout's description text is replaced with the
        // alternate welcome string.
        if(Utils.isJOBannerWithUmbrellaBrandingFlagDisabled()){
            TextView welcomeScreenMsg = (TextView) mRootView.findViewById(R.id.txtdesc);
            welcomeScreenMsg.setText(GlobalSettings.getSingleton()
                    .getAppContext().getResources()
                    .getString(R.string.welcome_screen_msg_jo));
        }
        if (mRootView != null) {
            // Asks for dark status bar icons, to match the white status bar colour set on the next
            // line.
            mRootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        }
        mainActivity.setStatusBarBgColor(android.R.color.white);

        mainActivity.getSupportActionBar().setBackgroundDrawable(new
                ColorDrawable(ContextCompat.getColor(mainActivity.getApplicationContext(),   android.R.color.white)));

        location = (EditText) mRootView.findViewById(R.id.search_store);

        location.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v,
                    int actionId, KeyEvent event) {

                // Accepts any of four IME actions, or a hardware Enter on key release. The event
                // is null for pure IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE ||
                        actionId == EditorInfo.IME_ACTION_GO
                        || actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                                && event.getAction() == KeyEvent.ACTION_UP)) {

                    // The text is saved even when empty, but the locator opens only for non-empty
                    // input. For example, "94588" plus Search stores "94588" and calls
                    // launchLocator(true). An empty field stores "" and does nothing. Returning
                    // true marks every editor action as handled.
                    GlobalSettings.storeLastSearch = location.getText().toString();
                    if (!TextUtils.isEmpty(GlobalSettings.storeLastSearch)) {
                        launchLocator(true);
                    }
                }
                return true;
            }
        });
        // Registers this fragment as the click listener through the instrumentation wrapper, so
        // taps reach onClick.
        InstrumentationCallbacks.setOnClickListenerCalled(mRootView.findViewById(R.id.launchLocator), this);
        TextView versionTextview = (TextView) mRootView.findViewById(R.id.version);
        if (versionTextview != null) {
            // Replaces the "@@number" placeholder in the layout text with getVersion(). For
            // example, "Version @@number" becomes "Version " followed by that value.
            String version = versionTextview.getText().toString();
            version = version.replace("@@number", getVersion());
            versionTextview.setText(version);
        }
        // Only these two flavors recolour the current-location text; every other flavor keeps the
        // layout's colour.
        if(Utils.isShawsFlavor()){
            ((TextView) mRootView.findViewById(R.id.use_current_loc)).setTextColor(
                    ContextCompat.getColor(mainActivity.getApplicationContext(),R.color.shaws_darkgreen));
        }else if (Utils.isStarMarketFlavor()) {
            ((TextView) mRootView.findViewById(R.id.use_current_loc)).setTextColor(
                    ContextCompat.getColor(mainActivity.getApplicationContext(),R.color.starmarket_green));
        }
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.launchLocator) {
            // Clears any earlier typed search, so the locator opens without a query.
            GlobalSettings.storeLastSearch = "";
            launchLocator(false);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Reads isHidden() rather than the hidden argument. When shown again, the status bar goes
        // back to white, but the action bar uses login_background rather than the white set in
        // onCreateView.
        if(!isHidden()){
            mainActivity.setStatusBarBgColor(android.R.color.white);
            mainActivity.getSupportActionBar().setBackgroundDrawable(new
                    ColorDrawable(ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.login_background)));
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * dontSearchLocation is true only when the user submitted typed text from the editor.
     */
    private void launchLocator(boolean dontSearchLocation) {

        // A new ViewInfo is built so that the one passed to the constructor is never modified.
        final ViewInfo viewInfo = new ViewInfo();
        if (null != this.viewInfo && null != this.viewInfo.locatorCallType) {
            viewInfo.locatorCallType = this.viewInfo.locatorCallType;
        }
        if (null != this.viewInfo) {
            // 10180000 is used when the fragment was built with a ViewInfo, and 10000000
            // otherwise.
            viewInfo.parent_view = 10180000;
        } else {
            viewInfo.parent_view = 10000000;
        }

        viewInfo.child_view = 10190000;
        viewInfo.locatorType = 3;
        viewInfo.isUpCaretEnabled = true;
        viewInfo.addToSubStack = true;
        viewInfo.dontSearchLocation = dontSearchLocation;
        // Requests an ADD of the locator screen on the sub stack with the up caret enabled.
        // Preferences are cleared only after this request.
        mainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD,
                viewInfo);

        GlobalSettings.getSingleton().clearPreferences(true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
