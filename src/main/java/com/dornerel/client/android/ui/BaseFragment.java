/*
 * Base class for the app's screen fragments: it holds shared state and helpers, and reaches one
 * hosting main activity through a static field. The attach lifecycle methods capture that
 * activity, lock portrait orientation and decide whether the bottom tab bar is shown, based on the
 * fragment's concrete type and its ViewInfo. Menu preparation wires up the search view, voice
 * search and the barcode-scan button, and recognized speech comes back through onActivityResult as
 * a submitted query. displayServerErrors turns a server error code into a local message, adds
 * clickable dial or sign-in spans, and then either writes the text into a field view or shows a
 * try-again dialog. Many network and navigation hooks are empty defaults that subclasses override.
 */
package com.dornerel.client.android.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.text.Html;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.dornerel.client.android.R;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.customviews.EditTextWithLabel;
import com.dornerel.client.android.customviews.FormattableMessageSpan;
import com.dornerel.client.android.customviews.SearchView;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.map.SafewayMapsPanListener;
import com.dornerel.client.android.model.MobileAds;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.Store;
import com.dornerel.client.android.model.UpcScanOffers;
import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.net.NWTaskObj;
import com.dornerel.client.android.preferences.CCPAPreferences;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.ShowTipsPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.tips.ActionItem;
import com.dornerel.client.android.tips.QuickAction;
import com.dornerel.client.android.util.DeviceUtils;
import com.dornerel.client.android.util.DialogButton;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.ScanUtils;
import com.dornerel.client.android.util.UnitTestHelperSuite;
import com.dornerel.client.android.util.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

/**
 * Implements the map pan listener with an empty onPanned, so a subclass only overrides the
 * callbacks it uses.
 */
public class BaseFragment extends Fragment implements SafewayMapsPanListener {

    /**
     * Static, so every fragment instance shares one main activity reference. onAttach(Context)
     * overwrites it on each attach, onAttach(Activity) only fills it while null, and onStart falls
     * back to the global settings copy. Many helpers below dereference it without a null check, so
     * they assume an attach has already happened.
     */
    protected static SafewayMainActivity mainActivity = null;

    /**
     * Captured in onPrepareOptionsMenu and null until the menu is first prepared;
     * onMenuButtonPressed and handleOverflow check for null before using it.
     */
    protected Menu mOptionsMenu;

    protected static final int VOICE_REQUEST_CODE = 1234; // The request code used to start the voice recognition

    /**
     * The one progress dialog this fragment owns. startProgressDialog dismisses and replaces any
     * existing one, and endProgressDialog dismisses it and nulls the field, so the field is null
     * whenever no dialog is up.
     */
    protected ProgressDialog dialog = null;

    /**
     * Static and public; set to true when the user confirms the store-change alert in
     * showStoreChangeAlertNotice, just before launchToLocatorLite runs.
     */
    public static boolean isSyncOnStoreSelect = false;

    private static final String TAG = "BaseFragment";

    /**
     * Navigation descriptor for this screen. It comes from the ViewInfo constructor, or from the
     * main activity's static mViewInfo in onAttach(Context) when still null. getFromView,
     * showLoginScreen and the sign-in dialog dereference it.
     */
    protected ViewInfo viewInfo = null;

    /**
     * Only the no-arg constructor creates this, so fragments built with the ViewInfo constructor
     * keep it null.
     */
    protected DBQueries db = null;

    protected int actualcount = 0;

    protected int allOffersCount = 0;

    /**
     * Log tag used by hideKeyboard and getVersion. The no-arg constructor sets it to the runtime
     * class name; the ViewInfo constructor leaves it as the empty string.
     */
    protected String tag = "";

    /**
     * While true, endProgressDialog still dismisses the dialog but does not report the progress
     * bar as stopped to the unit-test helper.
     */
    protected boolean bIsOfferStillLoading = false;

    protected boolean isNavDrawerOpen = false;

    /**
     * displayServerErrors takes its own kount parameter, which shadows this field, so a caller
     * must pass the value in and store the returned count back here itself.
     */
    protected int kount = 0;

    protected AlertDialog alertDialog;

    /**
     * Dismissed and cleared by closeErrorDialog.
     */
    protected AlertDialog errorDialog = null;

    /**
     * Created in onAttach(Context) for the current main activity. setFullScreenAd builds its own
     * local instance instead of using this one.
     */
    protected LoginPreferences loginPreferences = null;

    /**
     * True from the moment the store-change tip is shown on the bottom bar until that tip's
     * dismiss listener resets it.
     */
    protected boolean isBottomNavTooltipPresent = false;

    /**
     * Holds the last alertMsg that displayServerErrors computed. It is set even when the dialog
     * path shows the server or generic text instead.
     */
    protected String errorMessageDesc = "";

    protected boolean isCompanionOffersStoreChangeRemotely = false;

    /**
     * Middle part of the string built by getAppVersion, between the brand name and the version
     * name.
     */
    private static String APP_VERSION_STR = "Android App";

    /**
     * Does not chain to the no-arg constructor, so db stays null and tag stays empty for fragments
     * created this way.
     */
    public BaseFragment(ViewInfo viewInfo) {
        this.viewInfo = viewInfo;
    }

    /**
     * Clickable span that displayServerErrors attaches to a phone number found in an error
     * message; a tap opens the dialer.
     */
    protected ClickableSpan phoneSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            try {
                String url = "tel:+15555550100";

                Uri number = Uri.parse(url);
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call. The catch keeps a failed launch, such as a device without a dialer,
                // from crashing the tap handler.
                Intent dial = new Intent(Intent.ACTION_DIAL, number);
                startActivity(dial);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {

            super.updateDrawState(ds);
            // Turns off the span's own underline. Any underline the user sees comes from the
            // separate UnderlineSpan that setClickableSpans adds when isUnderlineNeeded is true.
            ds.setUnderlineText(false);

        }
    };

    /**
     * Used on the registration variant of the RSS01103E/RSS01105E message. A tap calls
     * signInAction, which is empty here, so only subclasses that override it give the link an
     * effect.
     */
    protected ClickableSpan signInSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {

            signInAction();
        }

        @Override
        public void updateDrawState(TextPaint ds) {

            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }

    };

    /**
     * A tap opens this app's system settings details screen through openPackageInfo; underline is
     * removed the same way as the other spans.
     */
    protected ClickableSpan packageSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            openPackageInfo();
        }

        @Override
        public void updateDrawState(TextPaint ds) {

            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }

    };
    /**
     * Uses the runtime subclass name as the tag, so log lines name the concrete screen, not this
     * base class.
     */
    public BaseFragment() {
        db = new DBQueries();
        tag = getClass().getName();
    }

    /**
     * Swallows a failing dismiss, for example when the window is already gone, and always clears
     * the field, so repeated calls are no-ops.
     */
    protected void closeErrorDialog() {
        if (errorDialog != null) {
            try {
                errorDialog.dismiss();
            } catch (Exception e) {
            }
            errorDialog = null;
        }
    }

    /**
     * This method will be called when an object of this class i.e, BaseFragment
     * is attached to the hosting activity.
     */
    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);

        if (LogAdapter.DEVELOPING) {
            LogAdapter.verbose(getClass().getSimpleName(), "---::onAttach ");
        }

        // Only takes the activity when no fragment has stored one yet; unlike onAttach(Context),
        // this overload never replaces an existing reference.
        if (mainActivity == null) {
            if (activity instanceof SafewayMainActivity) {
                mainActivity = (SafewayMainActivity) activity;
                // we want only portrait mode no landscape mode when orientation
                // changed.
                try {
                    // Forces portrait on every attach, so the activity is not recreated on
                    // rotation. A failure is printed and ignored.
                    mainActivity
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs after the activity reference is set, because it calls into mainActivity to show or
        // hide the bottom tab bar.
        checkBottomTabLayout();
    }

    /**
     * Parses a JSON array of ad entries and sorts it by numeric rank in ascending order. It
     * returns null for an empty string or a JSON parse failure; parse errors are reported to
     * analytics, not thrown. Because ranks compare as integers, "10" sorts after "9"; for example,
     * ranks "3", "10", "9" end up as 3, 9, 10. A non-numeric rank stops the sort, the error is
     * reported, and the list comes back without a guaranteed order.
     */
    public ArrayList<MobileAds> getAEMADSModelFromJson(String aemJson) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the ArrayList<MobileAds> element type, which
        // generic erasure would otherwise drop, so Gson builds MobileAds objects and not maps.
        Type type = new TypeToken<ArrayList<MobileAds>>() {
        }.getType();

        ArrayList<MobileAds> AEMArray = null;
        if (aemJson.isEmpty()) {
            AnalyticsModuleHelper.appDynamicsLogVerbose(TAG,
                    "JSON String from stored preference is empty(aemJson)", true);
        } else {
            try {
                AEMArray = gson.fromJson(aemJson, type);
            } catch (JsonParseException exception) {
                AnalyticsModuleHelper.appReportError(exception);
            }
            if (AEMArray != null) {
                try {
                    Collections.sort(AEMArray, (mobileAds, t1) -> Integer.valueOf(mobileAds.getRank()).
                            compareTo(Integer.valueOf(t1.getRank())));
                } catch (NumberFormatException exception) {
                    AnalyticsModuleHelper.appReportError(exception);
                }
            }
        }
        return AEMArray;
    }
    /**
     * This method will be called when an object of this class i.e, BaseFragment
     * is destroyed and it finally removed from the heap.
     */
    @Override
    public void onDestroy() {

        super.onDestroy();

        // Dismisses any progress dialog still open, so it does not outlive the fragment that
        // started it.
        endProgressDialog();
    }

    /**
     * This method will be called when an object of this class i.e, BaseFragment
     * is attached to the context and called instead of
     * {@link #onAttach(Activity)} above API Level 23
     */
    @Override
    public void onAttach(Context context) {

        super.onAttach(context);

        // Every fragment opts into options-menu callbacks here, which is what lets
        // onCreateOptionsMenu clear the menu and onPrepareOptionsMenu wire the search view.
        setHasOptionsMenu(true);

        if (LogAdapter.DEVELOPING) {
            LogAdapter.verbose(getClass().getSimpleName(), "---::onAttach ");
        }

        if (context instanceof SafewayMainActivity) {
            // Always overwrites the shared static, so the most recently attached fragment decides
            // which activity instance every fragment uses.
            mainActivity = (SafewayMainActivity) context;

            // Fragments made with the no-arg constructor have no ViewInfo, so they borrow the
            // descriptor the main activity currently holds.
            if (viewInfo == null) {
                viewInfo = SafewayMainActivity.mViewInfo;
            }
        }

        // we want only portrait mode no landscape mode when orientation
        // changed.
        try {
            // The catch also absorbs the NullPointerException raised when the context was not the
            // main activity and no reference had been stored before.
            mainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        checkBottomTabLayout();

        // Built after mainActivity is resolved because it needs that activity as its context.
        loginPreferences = new LoginPreferences(mainActivity);
    }

    /**
     * This method will be called when an object of this class i.e, BaseFragment
     * is started.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (mainActivity == null) {
            // Fills the shared reference from global settings when no attach stored one, for
            // example when the host was not the main activity.
            mainActivity = GlobalSettings.getSingleton().getMainActivity();
        }

        // Refreshes the static myStoreId on every start, so all fragments see the external store
        // ID saved most recently.
        StoreInfoPreferences save = new StoreInfoPreferences(null);
        myStoreId = save.getExternalStoreID();
    }

    /**
     * This method will be called when an object of this class i.e, BaseFragment
     * is stopped.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * This method will be called when an object of this class i.e, BaseFragment
     * is paused.
     */
    @Override
    public void onPause() {
        // Hides the soft keyboard whenever the fragment leaves the foreground, while getView still
        // has a window token.
        hideKeyboard();
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            hideKeyboard();
        } else {
            checkBottomTabLayout();
            mainActivity.fetchInboxUnreadMessages();
        }
    }

    @Override
    public void onPanned(double mapCenterLatitude, double mapCenterLongitude) {

    }

    /**
     * This and the other network callback overloads below are default hooks: here they only
     * return, so calling one has no effect unless a subclass overrides it.
     */
    public void onNetworkResult(int nType,
                                Offer.OfferType filter,
                                boolean bResTw,
                                int requestID,
                                String szResponse,
                                String jsonData) {
        if (!isAdded()) {
            return;
        }
    }

    public void onNetworkResult(int nType,
                                Offer.OfferType filter,
                                boolean bResTw,
                                int requestID,
                                String szResponse,
                                String jsonData,
                                boolean dbPersistent,
                                int from) {
        if (!isAdded()) {
            return;
        }
    }

    public void onNetworkResult(int nType,
                                ArrayList<Offer> alOffers,
                                boolean bResTw,
                                int requestID,
                                String szResponse,
                                String jsonData) {
        if (!isAdded()) {
            return;
        }
    }

    protected void setFullScreenAd(boolean isFullScreenAd) {
        // Uses a local preferences object that shadows the field, so it works even before
        // onAttach(Context) has created the field.
        LoginPreferences loginPreferences = new LoginPreferences(mainActivity);
        loginPreferences.setIsShowFullScreenAd(isFullScreenAd);
    }

    protected void onActionBarToggle(boolean opened) {
        // Records the drawer state for subclasses; nothing in this class reads it.
        this.isNavDrawerOpen = opened;
    }

    protected void onMenuButtonPressed() {
        // Acts as if the overflow item was tapped. It does nothing until onPrepareOptionsMenu has
        // stored the menu.
        if (mOptionsMenu != null)
            mOptionsMenu.performIdentifierAction(R.id.mi_overflow, 0);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The menu is stored first and the interceptor runs next, because the interceptor assigns
        // searchView, which the block below needs.
        mOptionsMenu = menu;
        addMenuItemIntercepter(mOptionsMenu);

        if (searchView != null) {

            // The voice button is wired on every menu preparation; a tap starts speech
            // recognition, whose result returns through onActivityResult.
            InstrumentationCallbacks.setOnClickListenerCalled((ImageView) searchView.findViewById(R.id.search_voice_btn), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startVoiceRecognitionActivity();
                }
            });

            ImageButton search_barcode_scan_btn = (ImageButton) searchView.findViewById(R.id.ib_scan);

            // The scan button shows only when both the button exists and the activity reports a
            // camera feature. A tap asks the main activity to show its camera-permission dialog
            // for this screen's parent view; without a camera the button is set to GONE.
            if (search_barcode_scan_btn != null && SafewayMainActivity.isCameraFeatureAvailable) {
                search_barcode_scan_btn.setVisibility(View.VISIBLE);
                InstrumentationCallbacks.setOnClickListenerCalled(search_barcode_scan_btn, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        mainActivity.showCustomCameraPermissionDialog(BaseFragment.this.viewInfo.parent_view);
                    }
                });
            } else if (search_barcode_scan_btn != null) {
                UserProfilePreferences userProfilePreferences = new UserProfilePreferences(GlobalSettings.getSingleton().getAppContext());
                if (userProfilePreferences.getUserProfile() != null) {
                    AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, "Customer GuId : " + userProfilePreferences.getUserProfile().getSafeCustGuID(), true);
                    AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, "HHId : " + userProfilePreferences.getUserProfile().getHhid(), true);
                }
                // do not show the barcode scan if camera feature is not available
                search_barcode_scan_btn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds a free-form speech recognition request with an on-screen prompt and starts it for
     * result under VOICE_REQUEST_CODE.
     */
    protected void startVoiceRecognitionActivity() {
        Intent voiceRecognitionIntent = new Intent(
                RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        voiceRecognitionIntent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

        voiceRecognitionIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.what_item_would_you_like_to_add));
        // Verify that there's a voice recognition API available
        if ((DeviceUtils.isIntentCallable(getActivity(), voiceRecognitionIntent))) {
            // Cleared before leaving for the recognizer, so the scan-resume logic elsewhere does
            // not treat the coming resume as a return from a scan.
            ScanUtils.isCalledResumeAfterScan = false;
            try {
                // A NullPointerException from the launch is swallowed, so the tap has no effect in
                // that case.
                startActivityForResult(voiceRecognitionIntent, VOICE_REQUEST_CODE);
            } catch (NullPointerException e) {
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == VOICE_REQUEST_CODE) {
            // Only a successful result is used, and only while a search view exists; cancelled
            // recognition leaves the query unchanged.
            if (resultCode == Activity.RESULT_OK && searchView != null) {
                ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                // The recognizer lists its matches with the most likely first, so the first entry
                // becomes the query.
                if (matches.size() > 0) {
                    // Offer screens, except recent purchases, rebuild their search layout before
                    // the query is set, so the submitted query lands in a prepared layout.
                    if (this instanceof OfferBaseFragment && !(this instanceof RecentPurchasesFragment)) {
                        ((OfferBaseFragment) this).initSearchLayout();
                    }
                    // The true flag submits the query right away, as if the user had pressed
                    // search.
                    searchView.setQuery(matches.get(0), true);
                    searchView.requestFocus();
                }
            }
        }
    }

    /**
     * Walks every menu item. An item whose action view is the custom SearchView gets the search
     * view configured; every other item gets the no-op click listener.
     */
    private void addMenuItemIntercepter(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            View actionView = MenuItemCompat.getActionView(item);

            if (actionView instanceof SearchView) {
                // Looks up the search view by the action_search ID, not from the item being
                // iterated, so the search item must carry that ID.
                searchView = (SearchView) MenuItemCompat
                        .getActionView(menu.findItem(R.id.action_search));
                SearchManager searchManager = (SearchManager) getActivity().getApplicationContext()
                        .getSystemService(Context.SEARCH_SERVICE);
                searchView.setSearchableInfo(searchManager
                        .getSearchableInfo(getActivity().getComponentName()));
                // Allows the expanded search field to grow to the full screen width instead of the
                // default maximum.
                searchView.setMaxWidth(mainActivity.getResources().getDisplayMetrics().widthPixels);
                searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
                searchView.setIconifiedByDefault(false);

                AutoCompleteTextView textView = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
                // Requests no suggestions from the keyboard, using the visible-password variation
                // together with the no-suggestions flag.
                textView.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                        | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                textView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Consumes the keyboard's search action after hiding the keyboard; any
                        // other action returns false so default handling continues.
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            hideKeyboard();
                            return true;
                        }
                        return false;
                    }
                });

                ImageView searchButton = (ImageView) searchView.findViewById(R.id.search_button);
                ImageView searchIcon = (ImageView) searchView.findViewById(R.id.search_mag_icon);
                ImageView searchCloseButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
                ImageView audioButton = (ImageView) searchView.findViewById(R.id.search_voice_btn);
                ImageView searchBarcodeScanButton = (ImageView) searchView.findViewById(R.id.ib_scan);

                // Replaces the stock search widget icons with the app's own drawables; the close
                // button gets the no_image drawable.
                searchButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_search));
                searchIcon.setImageDrawable(getResources().getDrawable(R.drawable.ico_search));
                audioButton.setImageDrawable(getResources().getDrawable(R.drawable.ico_audio));
                searchCloseButton.setImageDrawable(getResources().getDrawable(R.drawable.no_image));
                searchBarcodeScanButton.setImageDrawable(getResources().getDrawable(R.drawable.ico_scan));

                textView.setTextColor(getResources().getColor(R.color.actionbar_edit_search));
                textView.setHintTextColor(getResources().getColor(R.color.actionbar_edit_hint));

            } else {
                item.setOnMenuItemClickListener(mMenuClickLister);
            }
        }
    }

    /**
     * Click handler for a search entry. On a visible MyStoreFragment it either opens sign-in,
     * setting the static hasLoggedIn flag, or starts a progress dialog and fetches coupons. It
     * then resets the item position when the search term is empty, hides the overflow item and
     * fires the search analytics tag.
     */
    private View.OnClickListener mSearchClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {
            if (isVisible() && BaseFragment.this instanceof MyStoreFragment) {
                LoginPreferences pref = new LoginPreferences(mainActivity.getApplicationContext());
                if (!pref.getIsLoggedIn()) {
                    hasLoggedIn = true;
                    showLoginScreen();
                } else {
                    startProgressDialog();
                    fetchCouponData(false, true, false);
                }
            }

            if (TextUtils.isEmpty(viewInfo.searchTerm)) {
                viewInfo.item_position = -1;
            }
            handleOverflow(false);

            AnalyticsModuleHelper.fireTag("search_enter");
        }
    };

    /**
     * Returning false tells the menu framework the click was not handled here, so the item's
     * normal selection callback still runs.
     */
    private MenuItem.OnMenuItemClickListener mMenuClickLister = new MenuItem.OnMenuItemClickListener() {

        @Override
        public boolean onMenuItemClick(MenuItem arg0) {
            return false;
        }
    };

    /**
     * Opens the system app-details screen for this package through a package: URI, from which the
     * user can change the app's permissions.
     */
    protected void openPackageInfo() {
        String packageName = getActivity().getPackageName();
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", packageName, null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Shows or hides the overflow item; it does nothing when the menu was never prepared or has no
     * overflow item.
     */
    private void handleOverflow(boolean isShow) {

        if (mOptionsMenu != null) {

            MenuItem item = mOptionsMenu.findItem(R.id.mi_overflow);

            if (item != null) {
                if (isShow) {
                    item.setVisible(true);
                } else {
                    item.setVisible(false);
                }
            }
        }
    }

    public void onNetworkResult(int nType,
                                int requestID,
                                String szResponse,
                                String jsonData,
                                String szData1,
                                String szData2) {
        if (!isAdded()) {
            return;
        }
    }

    /**
     * Do not hide the keyboard if there is a view present as a NULL
     */
    protected void hideKeyboard() {
        try {
            InputMethodManager imm = ((InputMethodManager) mainActivity
                    .getSystemService(Context.INPUT_METHOD_SERVICE));
            // Requires a window token from the fragment's view, so before the view is attached, or
            // after it is gone, the call is skipped.
            if (imm != null && getView() != null && getView().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
            }
        } catch (Exception e) {
            if (LogAdapter.DEVELOPING) {
                // debug
                LogAdapter.warn(tag, LogAdapter.stack2string(e));
            }
        } catch (Error e) {
            if (LogAdapter.DEVELOPING) {
                // debug
                LogAdapter.warn(tag, LogAdapter.stack2string(e));
            }
        }
    }

    public void startProgressDialog() {
        // Unlike the two-argument overload, this one reads the label from mainActivity without a
        // null check.
        startProgressDialog(mainActivity.getString(R.string.progress_dialog_label));
    }

    /**
     * Does nothing when no main activity has been captured. Any exception while showing the dialog
     * is printed and leaves no dialog on screen.
     */
    public void startProgressDialog(String message, DialogInterface.OnCancelListener listener) {
        if (mainActivity != null) {
            try {
                if (dialog != null) {
                    try {

                        dialog.dismiss();
                    } catch (Exception e) {
                    }
                    dialog = null;
                }
                // Empty title and indeterminate spinner. Back can cancel the dialog, but a touch
                // outside cannot, and the optional listener hears the cancel.
                dialog = ProgressDialog.show(mainActivity, "", message, true);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                if (listener != null) {
                    dialog.setOnCancelListener(listener);
                }
                if (LogAdapter.DEVELOPING) {
                    LogAdapter.detailedverbose("SOURCE", "Unit Test:----->>--inside start dialog");
                }
                // Under unit testing, the helper suite is told a progress bar is showing, so tests
                // can wait for endProgressDialog.
                if (GlobalSettings.is_unit_testing_enabled) {
                    UnitTestHelperSuite.getInstance().setProgressBarStatus(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected SearchView searchView = null;
    protected String searchTerm = "";
    protected int searchCount = 0;
    /**
     * Static, so once set by the search click listener it stays true for every fragment until some
     * code resets it.
     */
    protected static boolean hasLoggedIn = false;
    /**
     * Static store ID shared by all fragments; onStart refreshes it from store preferences.
     */
    protected static String myStoreId;

    public void startProgressDialog(String message) {

        startProgressDialog(message, null);
    }

    public void endProgressDialog() {

        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
            }
            dialog = null;
        }
        // The unit-test progress status stays true while offers are still loading, even though the
        // dialog itself is gone.
        if (!bIsOfferStillLoading) {
            if (GlobalSettings.is_unit_testing_enabled) {
                UnitTestHelperSuite.getInstance().setProgressBarStatus(false);
            }
        }
    }

    public void onNetworkResultUserProfile(int nType,
                                           String tagName,
                                           String szResponse) {
        if (!isAdded()) {
            return;
        }
    }

    /**
     * Not created in this class; it holds whatever was passed to setHandler and is null until
     * then.
     */
    protected Handler handler;

    /**
     * Returns the installed versionName, or the empty string when the package lookup fails.
     */
    protected final String getVersion() {
        String version = "";
        try {
            PackageInfo packageInfo = mainActivity.getPackageManager().getPackageInfo(
                    mainActivity.getPackageName(), PackageManager.GET_META_DATA);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            if (LogAdapter.DEVELOPING) {
                LogAdapter.warn(tag, "Unable to get package info. Setting version to default.");
            }
        }
        return version;
    }

    /**
     * Joins brand, platform label and version with spaces; for example, brand "Brand" and version
     * "1.0" give "Brand Android App 1.0". A failed version lookup leaves a trailing space: "Brand
     * Android App ".
     */
    protected String getAppVersion() {
        final String brandText = getResources().getString(R.string.offer_details_brand_name);
        final String version = getVersion();
        final String app_version = brandText + " " + APP_VERSION_STR + " " + version;

        return app_version;
    }

    public void onNetworkResultAisleSync(int nType, int requestID, String szResponse, String jsonData, String certificate_bytes) {
        if (!isAdded()) {
            return;
        }
    }

    public void onNetworkResultAisleStoreAvailability(int nType, int responseCode, String aszResponseHdr, String szResponse) {
        if (!isAdded()) {
            return;
        }
    }

    public void onNetworkResultScan(int nType, int resCode, String aszMessage, String aszResponse, UpcScanOffers upcScanOffers, boolean dbPersistent, String jsonData) {
        if (!isAdded()) {
            return;
        }
    }

    public void onNetworkResultRecentlyShopped(int nType) {
        if (!isAdded()) {
            return;
        }
    }

    public void onNetworkResultSavings(int nType) {
        if (!isAdded()) {
            endProgressDialog();
        }
    }

    /**
     * Opens the rewards info web page as a new screen, with the caller's parent and child view IDs
     * and an up caret. It sends a page-view tag and an analytics tag before asking the main
     * activity to add the fragment.
     */
    public void showRewardsInfoScreen(int party, int child) {
        ViewInfo info = new ViewInfo();
        info.parent_view = party;
        info.child_view = child;
        info.viewId = R.id.rewards_header_layout;
        info.webUrl = AllURLs.getRewardWebPageURL();
        info.isUpCaretEnabled = true;

        OmnitureTag.getInstance().sendPageViewOnly(
                OmnitureTag.REWARDS_INFO,
                "",
                party, false
        );
        AnalyticsModuleHelper.fireTag("fuel_program_details_home");
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, info);
    }


    /**
     * Shows the bottom tab bar unless the fragment is one of the listed sign-in, registration,
     * scan, onboarding, store-locator or settings screens, or its ViewInfo turns the bar off. A
     * null ViewInfo counts as showing the bar.
     */
    public void checkBottomTabLayout() {
        // GRIntroductionFragment hides the bar only with child view 17 while the marketing screen
        // has not been shown. Short-circuiting means the activity's rewards preferences are read
        // only in that case.
        if ((!(this instanceof OnboardingFragment)
                && !(this instanceof SignInFragment)
                && !(this instanceof RegisterFormFragment)
                && !(this instanceof RegisterPhoneFragment)
                && !(this instanceof FindEmailFragment)
                && !(this instanceof StoreLocatorFragment)
                && !(this instanceof ChooseWiselyFragment)
                && !(this instanceof WelcomeFragment)
                && !(this instanceof SyncAllFragment)
                && !(this instanceof ScanFragment)
                && !(this instanceof ScanFragment2)
                && !(this instanceof ScanDetailsFragment)
                && !(this instanceof PwdResetFragment )
                && !(this instanceof EmailPwdResetFragment)
                && !(this instanceof NoOfferFoundFragment))
                &&!((this instanceof GRIntroductionFragment) && viewInfo != null && viewInfo.child_view == 17 &&  !mainActivity.rewardsPreferences.isMarketingScreenShown())
                && !(this instanceof DigitalReceiptsSettingsFragment)
                && !(this instanceof DigitalReceiptsSettingsFragmentOld)
                && !(this instanceof MyListSettingsFragment)
                && (viewInfo == null || viewInfo.isBottomNavShown)) {
            mainActivity.showBottomTabLayout();
        } else {
            mainActivity.hideBottomTabLayout();
        }
    }

    public void onUpdateUserProfile(int requestID, String szTagName, String szResponse) {
        // do nothing for now

    }

    /**
     * Passes kount 0 and discards the result, so an RSS01026E code always gets the first-attempt
     * text through this overload.
     */
    protected void displayServerErrors(final String errorcode, String alertMsg, View view, DialogInterface.OnClickListener tryAgainListener, DialogInterface.OnClickListener cancelListener) {
        displayServerErrors(errorcode, alertMsg, view, tryAgainListener, cancelListener, 0, null);
    }

    /**
     * Returns the updated attempt count; callers keep it and pass it back on the next error for
     * the same flow.
     */
    protected int displayServerErrors(final String errorcode, String alertMsg, View view, DialogInterface.OnClickListener tryAgainListener, DialogInterface.OnClickListener cancelListener, int kount) {
        return displayServerErrors(errorcode, alertMsg, view, tryAgainListener, cancelListener, kount, null);
    }

    /**
     * Turns a server error into user-facing text in two steps: a code string maps to a status
     * number, and the status picks a local string, often chosen by the tag of the field view. It
     * then either shows the text inline on that view or shows a try-again dialog. It returns -1
     * and does nothing when the fragment is not added; otherwise it returns kount, which only the
     * RSS01026E case increments.
     */
    protected int displayServerErrors(String errorcode, String alertMsg, View view, DialogInterface.OnClickListener tryAgainListener, DialogInterface.OnClickListener cancelListener, int kount, ClickableSpan clickableSpan) {
        if (!isAdded()) {
            return -1;
        }
        // message as received; compared below to tell whether a local message replaced it
        String serverMsg = alertMsg;
        // A null message becomes empty so the string calls below cannot fail, while serverMsg
        // stays null. In that case alertMsg can never equal serverMsg, so the dialog falls back to
        // the generic problem text.
        if (alertMsg == null) {
            alertMsg = "";
        }
        int status = -1;

        // errorcode must not be null: a switch on a null String throws NullPointerException. Codes
        // not listed, including IACUA0005, leave status at -1 and keep the server's message.
        switch (errorcode) {
            case "RSS01000E":
                status = 25;
                break;
            case "RSS01010E":
                status = 12;
                break;
            case "RSS01021E":
                status = 16;
                break;
            case "RSS01022E":
                status = 17;
                break;
            case "RSS01023E":
                status = 18;
                break;
            case "RSS01024E":
                status = 28;
                break;
            case "RSS01025E":
                status = 15;
                break;
            case "RSS01026E":
                status = 14;
                break;
            case "RSS01027E":
                status = 19;
                break;
            case "RSS01031E":
                status = 22;
                break;
            case "RSS01032E":
                status = 23;
                break;
            case "RSS01033E":
                status = 24;
                break;
            case "RSS01060E":
                status = 0;
                break;
            case "RSS01100E":
                status = 1;
                break;
            case "RSS01101E":
                status = 2;
                break;
            case "RSS01102E":
                status = 3;
                break;
            case "RSS01103E":
                status = 20;
                break;
            case "RSS01104E":
                status = 4;
                break;
            case "RSS01105E":
                status = 21;
                break;
            case "RSS01106E":
                status = 27;
                break;
            case "RSS01108E":
                status = 26;
                break;
            case "RSS01112E":
                status = 11;
                break;
            case "WSDP0098E":
                status = 9;
                break;
            case "WSDP001E":
                status = 5;
                break;
            case "WSDP002E":
                status = 6;
                break;
            case "WSDP003E":
                status = 7;
                break;
            case "WSDP004E":
                status = 8;
                break;
            case "WSDP099E":
                status = 10;
                break;
            case "IACUA0019":
                status = 13;
                break;
            case "ServiceError":
                status = 29;
                break;
            default:
                break;
        }

        SpannableString spannableString = null;

        List<FormattableMessageSpan> spans = null;
        // Tags are matched case-insensitively against the view's tag text; a view with no tag gets
        // the general variant of each message.
        switch (status) {
            case 0: // RSS01060E

                if (view == null || view.getTag() == null || !view.getTag().toString().equalsIgnoreCase("changePassword")) {
                    alertMsg = getString(R.string.RSS01060E);
                } else {
                    alertMsg = getString(R.string.RSS01060E_CHANGE_PASSWORD);
                }
                break;
            case 1: // RSS01100E
            case 2: // RSS01101E
            case 3: // RSS01102E
            case 4: // RSS01104E
            case 5: // WSDP001E
            case 6: // WSDP002E
            case 7: // WSDP003E
            case 8: // WSDP004E
            case 9: // WSDP0098E
            case 10: // WSDP099E
                alertMsg = getString(R.string.service_error);
                break;
            case 11: // RSS01112E
                alertMsg = getString(R.string.RSS01010E_PASSWORD);
                break;
            case 12: // RSS01010E
                if (view != null && view.getTag() != null && view.getTag().toString().equalsIgnoreCase("clubCardNumber")) {
                    if (Utils.isNAIBanner()) {
                        alertMsg = getString(R.string.invalid_FOB_number);
                    } else {
                        alertMsg = getString(R.string.RSS01010E_CLUBCARD);
                    }
                } else if (view != null && view.getTag() != null && view.getTag().toString().equalsIgnoreCase("password")) {

                    if (this instanceof PwdResetFragment) {
                        alertMsg = getString(R.string.RSS01010E_RESET_PASSWORD);
                    } else {
                        alertMsg = getString(R.string.RSS01010E_PASSWORD);
                    }

                } else if (view != null && view.getTag() != null && view.getTag().toString().equalsIgnoreCase("confPwd")) {

                    alertMsg = getString(R.string.RSS01010E_RESET_PASSWORD);

                } else if (view != null && view.getTag() != null && view.getTag().toString().equalsIgnoreCase("userId")) {
                    alertMsg = getString(R.string.RSS01010E_EMAIL);

                } else if (view != null && view.getTag() != null && view.getTag().toString().equalsIgnoreCase("changePassword")) {
                    alertMsg = getString(R.string.RSS01010E_RESET_PASSWORD);

                } else if (view != null && view.getTag() != null && (view.getTag().toString().equalsIgnoreCase("firstName")
                        || view.getTag().toString().equalsIgnoreCase("lastName"))) {

                    if (view.getTag().toString().equalsIgnoreCase("firstName")) {
                        alertMsg = getString(R.string.reg_invalid_first_name);
                    } else {
                        alertMsg = getString(R.string.reg_invalid_last_name);

                    }
                    // Emptying serverMsg makes the local name message differ from it, which sends
                    // this case to the inline field error even if the server text was identical.
                    serverMsg = "";
                } else {
                    alertMsg = getString(R.string.RSS01010E);
                }
                break;
            case 13: // IACUA0019
                if (view != null && view.getTag() != null && view.getTag().toString().equalsIgnoreCase("clubCardNumber")) {
                    if (Utils.isNAIBanner()) {
                        alertMsg = getString(R.string.invalid_FOB_number);
                    } else {
                        alertMsg = getString(R.string.IACUA0019_CLUBCARD);
                    }
                } else if (view != null && view.getTag() != null && view.getTag().toString().equalsIgnoreCase("password")) {

                    if (this instanceof PwdResetFragment) {
                        alertMsg = getString(R.string.IACUA0019_RESET_PASSWORD);
                    } else {
                        alertMsg = getString(R.string.IACUA0019_PASSWORD);
                    }

                } else if (view != null && view.getTag() != null && view.getTag().toString().equalsIgnoreCase("confPwd")) {

                    alertMsg = getString(R.string.IACUA0019_RESET_PASSWORD);

                } else if (view != null && view.getTag() != null && view.getTag().toString().equalsIgnoreCase("userId")) {
                    alertMsg = getString(R.string.IACUA0019_EMAIL);

                } else if (view != null && view.getTag() != null && view.getTag().toString().equalsIgnoreCase("changePassword")) {
                    alertMsg = getString(R.string.IACUA0019_RESET_PASSWORD);

                } else if (view != null && view.getTag() != null && (view.getTag().toString().equalsIgnoreCase("firstName")
                        || view.getTag().toString().equalsIgnoreCase("lastName"))) {


                    if (view.getTag().toString().equalsIgnoreCase("firstName")) {
                        alertMsg = getString(R.string.reg_invalid_first_name);
                    } else {
                        alertMsg = getString(R.string.reg_invalid_last_name);

                    }
                    serverMsg = "";
                } else {
                    alertMsg = getString(R.string.IACUA0019);
                }
                break;
            case 14: // RSS01026E
                // Example: the first RSS01026E call with kount 0 shows the "a" text and returns 1;
                // the caller passes 1 back next time and gets the "b" text, and the count keeps
                // rising after that.
                alertMsg = kount != 0 ? getString(R.string.RSS01026Eb) : getString(R.string.RSS01026Ea);
                ++kount;
                break;
            case 15: // RSS01025E
                alertMsg = getString(R.string.RSS01025E);
                break;
            case 16: // RSS01021E
                alertMsg = getString(R.string.RSS01021E);
                break;
            case 17: // RSS01022E
                alertMsg = getString(R.string.RSS01022E);
                break;
            case 18: // RSS01023E
                // Only userId and changePassword views get a local text here. Any other view keeps
                // the server text, which then equals serverMsg and leads to the dialog with that
                // text.
                if (view != null && view.getTag() != null && view.getTag().toString().equalsIgnoreCase("userId")) {
                    alertMsg = getString(R.string.RSS01023E_EMAIL);
                } else if (view != null && view.getTag() != null && view.getTag().toString().equalsIgnoreCase("changePassword")) {
                    alertMsg = getString(R.string.RSS01023E_EMAIL);
                }
                break;
            case 19: // RSS01027E
                alertMsg = getString(R.string.RSS01027E);
                break;
            case 20: // RSS01103E
            case 21: // RSS01105E
                alertMsg = getString(R.string.RSS01103E);
                // Both codes share one message. Only the phone-registration screen swaps in its
                // own text with a sign-in link.
                spannableString = null;
                spans = new ArrayList<>();
                if (this instanceof RegisterPhoneFragment) {
                    alertMsg = getString(R.string.RSS01103E_REG);
                    // The registration string must contain the exact phrase "Try signing in". If
                    // it does not, lastIndexOf returns -1 and setSpan rejects the negative start.
                    spans.add(new FormattableMessageSpan(signInSpan, alertMsg.lastIndexOf("Try signing in"), alertMsg.lastIndexOf("Try signing in") + "Try signing in".length()));
                    spannableString = setClickableSpans(spannableString, alertMsg, spans, true, true);
                }
                break;
            case 22: // RSS01031E
                alertMsg = Utils.isNAIBanner() ? getString(R.string.FOB_number_not_found) : getString(R.string.RSS01031E);
                break;
            case 23: // RSS01032E
                alertMsg = Utils.isNAIBanner() ? getString(R.string.FOB_number_already_registered) : getString(R.string.RSS01032E);
                break;
            case 24: // RSS01033E
                alertMsg = Utils.isNAIBanner() ? getString(R.string.FOB_number_already_registered) : getString(R.string.RSS01033E);
                break;
            case 25: // RSS01000E
                if (this instanceof PwdResetFragment) {
                    alertMsg = getString(R.string.RSS01010E_RESET_PASSWORD);
                } else if (view != null && view.getTag() != null && view.getTag().toString().equalsIgnoreCase("clubCardNumber")) {
                    if (Utils.isNAIBanner()) {
                        alertMsg = getString(R.string.invalid_FOB_number);
                    } else {
                        alertMsg = getString(R.string.RSS01000E_CLUBCARD);
                    }
                } else if (view != null && view.getTag() != null && view.getTag().toString().equalsIgnoreCase("changePassword")) {

                    alertMsg = getString(R.string.RSS01000E_CHANGE_PASSWORD);
                } else {
                    alertMsg = getString(R.string.RSS01000E);
                }
                break;
            case 26: // RSS01108E
            case 27: // RSS01106E
                if (view != null && view.getTag() != null && view.getTag().toString().equalsIgnoreCase("userId")) {
                    alertMsg = getString(R.string.RSS01108E_EMAIL);
                } else {
                    alertMsg = getString(R.string.RSS01108E);
                }
                break;
            case 28: // RSS01024E
                if (view != null && view.getTag() != null && view.getTag().toString().equalsIgnoreCase("changePassword")) {
                    alertMsg = getString(R.string.RSS01024E_CHANGE_PASSWORD);
                } else {
                    alertMsg = getString(R.string.RSS01024E);
                }
                break;
            case 29: // ServiceError
                // Clearing both values makes the dialog show only the generic problem text, with
                // no code suffix.
                errorcode = "";
                alertMsg = "";
                break;
            default:
                break;
        }

        // Adds a dial link to a message that contains a digit and a '1' with at least 13
        // characters after it. The reset-password text is skipped even if it contains digits. Any
        // sign-in span already collected is kept, and setClickableSpans rebuilds the text with
        // both.
        if (alertMsg.matches(".*\\d+.*") && !alertMsg.equals(getString(R.string.RSS01010E_RESET_PASSWORD))
                && alertMsg.lastIndexOf("1") >= 0 && alertMsg.lastIndexOf("1") + 14 <= alertMsg.length()) {
            spans = spans != null ? spans : new ArrayList<FormattableMessageSpan>();
            // The dial link starts at the last '1' in the message and always spans 14 characters.
            // A message like "call 1-xxx-xxx-xxxx" gets the link on "1-xxx-xxx-xxxx", which is
            // exactly 14 characters. A message without a '1' followed by at least 13 characters
            // gets no link.
            spans.add(new FormattableMessageSpan(phoneSpan, alertMsg.lastIndexOf("1"), alertMsg.lastIndexOf("1") + 14));
            spannableString = setClickableSpans(spannableString, alertMsg, spans, true, true);
        }

        // First inline case: the server text came through unchanged for IACUA0005, on the
        // registration, change-email or update-phone screens. Since IACUA0005 has no status,
        // alertMsg still equals serverMsg here unless it was null.
        if (alertMsg.equals(serverMsg) && errorcode.equals("IACUA0005")
                && (this instanceof RegisterPhoneFragment
                || this instanceof RegisterFormFragment || this instanceof ChangeEmailFragment || this instanceof UpdatePhoneNumberFragment)) {
            setViewsWithErrors(view, spannableString, alertMsg);
        } else if (!alertMsg.trim().equals("") && !alertMsg.equals(serverMsg) && !alertMsg.equals(getString(R.string.service_error))
                && view != null) {
            setViewsWithErrors(view, spannableString, alertMsg);
        } else {
            // The dialog never shows the local alertMsg. It shows the server text when nothing
            // replaced it, and otherwise the generic problem text. Example: WSDP001E maps to the
            // service error string, which fails the inline test, so the dialog shows the generic
            // text followed by "(#WSDP001E)". Any clickable spans built above are not used on this
            // path.
            if (!alertMsg.equals(serverMsg)) {
                serverMsg = mainActivity.getString(R.string.service_problem_text);
            }
            SpannableString spannableString3 = null;
            if (errorcode != null && !errorcode.trim().equals("")) {
                String errorMsg = serverMsg + "\n" + "(#" + errorcode + ")";
                spannableString3 = new SpannableString(errorMsg);
                // The suffix added after serverMsg is grayed. It is "\n(#" + code + ")", which is
                // the code length plus 4.
                spannableString3.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.custom_gray_3)), errorMsg.length() - (errorcode.length() + 4), errorMsg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            String title = mainActivity.getString(R.string.service_problem_title);
            // Prefers the text with the code suffix, then the server text, then the generic text
            // when both are empty.
            CharSequence message = TextUtils.isEmpty(spannableString3) ? (TextUtils.isEmpty(serverMsg) ? mainActivity.getString(R.string.service_problem_text) : serverMsg) : spannableString3;
            DialogButton btnTryAgain = new DialogButton(mainActivity.getString(R.string.tryagain_placeholder), tryAgainListener);
            DialogButton btnCancel = new DialogButton(mainActivity.getString(R.string.cancel_placeholder), cancelListener);
            Utils.showMessageDialog(title, message, btnTryAgain, btnCancel, null, 3);
        }
        // Records the local message even on the dialog path, where the user saw different text.
        errorMessageDesc = alertMsg;
        return kount;
    }

    /**
     * Writes the error onto the field view. The labelled edit text is checked first and gets its
     * left label set and its error state on. A plain TextView gets the text, is made visible and
     * is announced for accessibility. Other view types are left unchanged.
     */
    private void setViewsWithErrors(View view, SpannableString spannableString, String alertMsg) {

        if (view == null) {
            return;
        }
        if (view instanceof EditTextWithLabel) {
            EditTextWithLabel layout = (EditTextWithLabel) view;
            layout.setLeftLabelText(spannableString != null ? spannableString : alertMsg);
            layout.toggleError(true);
            if (null != spannableString) {
                // A ClickableSpan only receives taps when the TextView has LinkMovementMethod; the
                // transparent highlight hides the press highlight on the link.
                layout.getLeftLabel().setMovementMethod(LinkMovementMethod.getInstance());
                layout.getLeftLabel().setHighlightColor(Color.TRANSPARENT);
            }
        } else if (view instanceof TextView) {
            TextView textViewTemp = (TextView) view;
            textViewTemp.setText(spannableString != null ? spannableString : alertMsg);
            if (null != spannableString) {
                textViewTemp.setMovementMethod(LinkMovementMethod.getInstance());
                textViewTemp.setHighlightColor(Color.TRANSPARENT);
            }
            if (view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
            Utils.sendAccessibilityMessage(alertMsg);
        }
    }

    public void onNetworkResultSecurityAnswer(int nType, String tagName, String szResponse) {
        if (!isAdded()) {
            return;
        }

    }


    public void onNetworkResultAccountRegistration(int id, JSONArray services) {
        if (!isAdded()) {
            return;
        }

    }

    public void onNetworkResult(int nType, String tagName, String szResponse, String clipCoupon) {
        if (!isAdded()) {
            return;
        }

    }

    public void onNetworkResultChangePwdQA(int nType, JSONArray services) {
        if (!isAdded()) {
            return;
        }
    }

    public void onNetworkResultSecurityAnswer(int nType, String tagName, String szResponse, String aszFailureResponse) {
        if (!isAdded()) {
            return;
        }
    }

    /**
     * Builds a fresh SpannableString from message when it is non-empty, and otherwise reuses the
     * one passed in. It returns null when both are empty. Each entry gets its clickable span, a
     * color span (the error color when isForTextColorNeeded, the link color otherwise) and an
     * optional underline over the same start and end. Offsets beyond the text length make setSpan
     * throw.
     */
    protected SpannableString setClickableSpans(SpannableString spannableString, String message, List<FormattableMessageSpan> spans, boolean isUnderlineNeeded, boolean isForTextColorNeeded) {

        if (!TextUtils.isEmpty(message)) {
            spannableString = new SpannableString(message);

        } else if (null == spannableString) {
            return null;
        }

        for (FormattableMessageSpan span : spans) {
            spannableString.setSpan(span.getType(), span.getStart(), span.getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (isForTextColorNeeded) {
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.clickable_span_error)), span.getStart(), span.getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.clickable_span_link)), span.getStart(), span.getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (isUnderlineNeeded) {
                UnderlineSpan underlineSpan = new UnderlineSpan();
                spannableString.setSpan(underlineSpan, span.getStart(), span.getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }


    /**
     * Empty hook called by signInSpan; subclasses override it to react to the sign-in link in
     * error messages.
     */
    protected void signInAction() {

    }


    public String[] getLocation() {
        return null;
    }


    public void onClipCall(int nType, String szResponse, String jsonData) {

    }

    public void onClipCall(int nType, String szResponse, String jsonData, Utils.TagObject tagObject) {

    }

    public void onNetworkResultUpdatePassword(int nType, String szTagName, String szResponse) {
        if (!isAdded()) {
            return;
        }
    }

    public void onGasStoreNetworkResult(ArrayList<Store> mStoreList) {

    }

    public void onNetworkResult(int nType, int requestID) {
        if (!isAdded()) {
            return;
        }

    }

    public void onNetworkResult(int nType, int requestID, ArrayList<Offer> alOffers) {
        if (!isAdded()) {
            return;
        }
    }

    public void onNetworkResultGetPreferredStore(int nType, String szResponse, String jsonData, boolean resCode, boolean This_Address_Is_Preferred) {
        if (!isAdded()) {
            return;
        }

    }


    public void onLocationResult(NWTaskObj mTaskObj) {
        // Only location awared fragment will implement this method

    }

    public void onNetworkResultChangePassword(int nType, String szResponse, String aszFailureResponse) {
        if (!isAdded()) {
            return;
        }
    }

    public void onAuthenticationResult(boolean isSuccess, int requestID) {

    }

    public void onAuthenticationResult(boolean isSuccess, int requestID, String szResponse) {

    }

    public boolean isAlertDialogShowing() {
        if (alertDialog != null && alertDialog.isShowing()) {
            return true;
        }
        return false;
    }

    public boolean isProgressDialogShowing() {
        if (dialog != null && dialog.isShowing()) {
            return true;
        }
        return false;
    }

    protected boolean onBackPressed() {
        return false;
    }

    protected boolean onKeyboardShown() {
        return false;
    }

    protected boolean onKeyboardHidden() {
        return false;
    }

    protected void onNewIntent(Intent i) {
    }

    public Handler getHandler() {
        return handler;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void onStoreDetailsClick(Store store) {

    }

    protected void launchToLocatorLite() {

    }

    /**
     * Cached action bar views reused by setCustomActionbarTitle. backButton stays null when the
     * MyListFragment layout was inflated, because that branch never looks it up.
     */
    View titleLayout;
    TextView titleView;
    View backButton;


    /**
     * Inflates a new action bar title layout through the main activity and caches its title and
     * back views; MyListFragment gets its own layout without a back button lookup.
     */
    protected View setCustomActionbarTitle() {

        if (this instanceof MyListFragment) {

            titleLayout = mainActivity.setCustomActionBarLayout(R.layout.action_bar_title_mylist);
        } else {

            titleLayout = mainActivity.setCustomActionBarLayout(R.layout.action_bar_title);
            backButton = titleLayout.findViewById(R.id.button_back);
        }
        titleView = (TextView) titleLayout.findViewById(R.id.action_bar_title);

        return titleLayout;
    }

    protected View setCustomActionbarTitle(String title) {
        return setCustomActionbarTitle(title, true, null);
    }

    /**
     * Hides the home button, shows the action bar and sets the activity title. It then reuses the
     * cached layout when both cached views exist, so the layout is inflated once per fragment. Any
     * exception is printed and the method returns null.
     */
    protected View setCustomActionbarTitle(String title, boolean setBackButtonVisible, final View.OnClickListener clickListener) {
        try {
            SafewayMainActivity.hideHomeButton();
            mainActivity.showActionBar(true);
            mainActivity.setTitle(title);
            View layout = null;

            // So that it is not created if it is already created.
            if (titleLayout != null && titleView != null) {

                mainActivity.setCustomActionBarLayout(titleLayout);
                layout = titleLayout;
            } else {
                layout = setCustomActionbarTitle();
            }
            // titleView can still be null if the inflated layout lacks the title ID, in which case
            // the custom title text is left unset.
            if (title != null && titleView != null) {
                setCustomTitleViewText(title);
            }

            // pass null(no override) for the default backbutton click behavior
            // override it for any specific back buttons (eg: on home screen)
            if (setBackButtonVisible) {
                if (backButton != null) {
                    backButton.setVisibility(View.VISIBLE);
                    // The old listener is cleared first, so the back button never keeps a handler
                    // from an earlier call; without an override it calls the activity's back
                    // handling.
                    InstrumentationCallbacks.setOnClickListenerCalled(backButton, null);
                    if (clickListener != null) {
                        InstrumentationCallbacks.setOnClickListenerCalled(backButton, clickListener);
                    } else {
                        InstrumentationCallbacks.setOnClickListenerCalled(backButton, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mainActivity.onBackPressed();
                            }
                        });
                    }

                }
            } // otherwise only clear the back button listener
            else if (backButton != null) {
                // With the back button not requested, only the listener is cleared; the button's
                // visibility is left as it was.
                InstrumentationCallbacks.setOnClickListenerCalled(backButton, null);
            }
            return layout;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Shows a one-item tooltip over the first bottom tab's icon, but only for the listed parent
     * views and only when that icon is visible. It then stores the store-change tip flag as false
     * and sets the rewards tab icon by banner and store type. Nothing happens while the activity
     * is finishing.
     */
    protected void showStoreChange_LiloMessageTip_onBottomNav() {
        if (!mainActivity.isFinishing()) {
            // The shared QuickAction is dismissed and reset first, so the new tooltip does not
            // carry items from an earlier one.
            QuickAction.getInstance(mainActivity).dismiss();
            QuickAction.reset();
            View fpush = null;
            if (viewInfo != null) {
                switch (viewInfo.parent_view) {
                    case 28:
                    case 10000000:
                    case 11000000:
                    case 20000000:
                    case 22200000:
                    case 30000000:
                    case 70000000:
                        fpush = mainActivity.getBottomTab(0).getCustomView().findViewById(R.id.bottom_tab_icon);
                        break;
                    default:
                        break;
                }
            }

            if (fpush != null && fpush.getVisibility() == View.VISIBLE) {
                isBottomNavTooltipPresent = true;
                // The dismiss listener resets isBottomNavTooltipPresent; tapping the arrow
                // dismisses the tooltip and so clears the flag too.
                QuickAction mQuickAction = QuickAction.getInstance(mainActivity);
                ActionItem nextItem = new ActionItem();
                nextItem.setTitle(mainActivity.getResources().getString(R.string.tips_storechange_lilo_msg));
                mQuickAction.addActionItem(nextItem);

                InstrumentationCallbacks.setOnClickListenerCalled(mQuickAction.getArrowUp(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mQuickAction.dismiss();
                        mQuickAction.getActionItem(0);
                    }
                });

                mQuickAction.setOnDismissListener(new QuickAction.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        isBottomNavTooltipPresent = false;
                    }
                });

                mQuickAction.show(fpush, mainActivity.getResources().getString(R.string.tips_storechange_lilo_msg));
                ShowTipsPreferences save = new ShowTipsPreferences(mainActivity);
                save.setTipsBooleanValue("tipStoreChangeLiloStatus", false);
                StoreInfoPreferences storeInfoPreferences = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext());
                ImageView rewardsView = (ImageView) mainActivity.getBottomTab(4).getCustomView().findViewById(R.id.bottom_tab_icon);
                // The rewards tab icon depends on banner and store type: the banner-specific
                // rewards icon first, then the rewards icon for grocery stores, and the fuel icon
                // otherwise.
                if (Utils.isNAIBanner()) {
                    rewardsView.setImageResource(R.drawable.bnb_rewards_nai);
                } else if (storeInfoPreferences.isStoreGroceryEnabledOnly() || storeInfoPreferences.isStoreGroceryAndGasEnabled()) {
                    rewardsView.setImageResource(R.drawable.bnb_rewards);
                } else {
                    rewardsView.setImageResource(R.drawable.bnb_fuel);
                }
            }
        }
    }

    /**
     * Shows a one-time tooltip on the fifth bottom tab's icon when it is visible, and stores the
     * first-access tip flag as false. Unlike the store-change tip, it does not check whether the
     * activity is finishing.
     */
    protected void showGR_MessageTip_onBottomNav() {
        QuickAction.getInstance(mainActivity).dismiss();
        QuickAction.reset();
        View fpush = null;
        fpush = mainActivity.getBottomTab(4).getCustomView().findViewById(R.id.bottom_tab_icon);
        if (fpush != null && fpush.getVisibility() == View.VISIBLE) {
            final QuickAction mQuickAction = QuickAction.getInstance(mainActivity);
            ActionItem nextItem = new ActionItem();
            nextItem.setTitle(mainActivity.getResources().getString(R.string.tips_gr_first_time));
            mQuickAction.addActionItem(nextItem);

            InstrumentationCallbacks.setOnClickListenerCalled(mQuickAction.getArrowUp(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mQuickAction.dismiss();
                    mQuickAction.getActionItem(0);
                }
            });

            mQuickAction.show(fpush, mainActivity.getResources().getString(R.string.tips_gr_first_time));
            ShowTipsPreferences save = new ShowTipsPreferences(mainActivity);
            save.setTipsBooleanValue("tipGrFirstAccess", false);
        }
    }

    protected void setCustomTitleViewText(String title) {
        if (this.titleView != null) {
            titleView.setText(title);
            // Appends the localized heading word to the content description, so screen readers
            // announce the title as a heading.
            titleView.setContentDescription(title + getActivity().getResources().getString(R.string.heading));


            if (backButton != null) {
                final View superRootView = mainActivity.getWindow().getDecorView().findViewById(android.R.id.content);
                // One-shot layout listener: it removes itself on the first layout pass and checks
                // only once whether the title and back button overlap.
                superRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {

                                superRootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                                // keep the title to the right of the back button if they overlap
                                if (Utils.isViewOverlapping(titleView, backButton)) {
                                    if (backButton.getVisibility() == View.VISIBLE) {

                                        // The new WRAP_CONTENT params replace the title's existing
                                        // layout rules, so only right-of-back-button and vertical
                                        // centering remain.
                                        RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams
                                                (RelativeLayout.LayoutParams.WRAP_CONTENT,
                                                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                                        textViewParams.addRule(RelativeLayout.RIGHT_OF, backButton.getId());
                                        textViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
                                        titleView.setLayoutParams(textViewParams);
                                    }
                                }
                            }
                        });
            }
        }
    }

    protected boolean isCustomTitleViewNull() {
        return titleView == null;
    }

    /**
     * Opens the sign-up screen. It carries over this screen's registration fields,
     * temporary-password state and any scanned barcode, and derives from_view through getFromView.
     * Without a ViewInfo it uses fixed view IDs and copies nothing. The sub-stack flag is copied
     * from the current ViewInfo.
     */
    protected void launchSignUpFragment() {
        ViewInfo info = new ViewInfo();
        if (viewInfo != null) {
            info.parent_view = viewInfo.parent_view;
            info.child_view = Utils.getChildViewForSignUp(viewInfo.parent_view);
            info.regPhone = viewInfo.regPhone;
            info.regEmail = viewInfo.regEmail;
            info.regSecQ = viewInfo.regSecQ;
            info.regOffers = viewInfo.regOffers;
            info.regTerms = viewInfo.regTerms;
            info.regCard = viewInfo.regCard;
            info.regSecA = viewInfo.regSecA;
            info.regPwd = viewInfo.regPwd;
            info.isTempPasswordRoutine = viewInfo.isTempPasswordRoutine;
            info.isTempPasswordIntent = viewInfo.isTempPasswordIntent;
            info.emailPwdForReset = viewInfo.emailPwdForReset;
            info.tempPassword = viewInfo.tempPassword;
            info.regPwd = viewInfo.regPwd;
            // The barcode comes from the static scan state, not from this screen's ViewInfo, so it
            // reflects the most recent scan anywhere in the app.
            info.scannedBarcode = ScanUtils.barcode;
            info.scannedBarcodeType = ScanUtils.barcodeType;
            info.from_view = getFromView();
        } else {
            info.parent_view = 10180000;
            info.child_view = 7;
        }
        info.isUpCaretEnabled = true;
        if (viewInfo != null)
            info.addToSubStack = viewInfo.addToSubStack;
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, info);
    }

    /**
     * Opens sign-in, always on the sub-stack, with the child view derived from this screen's
     * parent and child. It needs a non-null viewInfo, which it dereferences.
     */
    protected void showLoginScreen() {
        ViewInfo viewInfo_Signin = new ViewInfo();
        viewInfo_Signin.activity = mainActivity;
        viewInfo_Signin.parent_view = this.viewInfo.parent_view;
        viewInfo_Signin.child_view = Utils.getChildViewForSignin(viewInfo_Signin.parent_view, this.viewInfo.child_view);
        viewInfo_Signin.scannedBarcode = ScanUtils.barcode;
        viewInfo_Signin.scannedBarcodeType = ScanUtils.barcodeType;
        viewInfo_Signin.addToSubStack = true;
        viewInfo_Signin.from_view = getFromView();
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo_Signin);
    }

    /**
     * Chooses the from_view recorded on sign-in and sign-up screens. Scan fragments return a fixed
     * ID, and the listed parent and child pairs return the child view itself. Otherwise the
     * existing from_view is passed through. Example: parent 30000000 with child 36320000 returns
     * 36320000, while the same parent with any other child returns viewInfo.from_view.
     */
    private int getFromView() {
        if (this instanceof BaseScanFragment) {
            return 80000000;
        } else if (this.viewInfo.parent_view == 30000000
                && (this.viewInfo.child_view == 36320000
                || this.viewInfo.child_view == 36310000)) {
            return this.viewInfo.child_view;
        } else if ((this.viewInfo.parent_view == 70000000
                || this.viewInfo.parent_view == 11000000)
                && (this.viewInfo.child_view == 81000000
                || this.viewInfo.child_view == 81100000)) {
            return this.viewInfo.child_view;
        } else {
            return this.viewInfo.from_view;
        }
    }

    /**
     * Shows a custom sign-up prompt with create-account, later and sign-in actions. Every way of
     * closing it also dismisses the optional calling DialogFragment, through the dismiss listener.
     */
    public void showSignInDialog(final DialogFragment callingDialog) {
        final Dialog dialog = new Dialog(mainActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.signup_msg);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final Button createIDButton = (Button) dialog.findViewById(R.id.signup_msg_create_id);
        final TextView msg_later = (TextView) dialog.findViewById(R.id.signup_msg_later_id);
        final TextView msg_signin = (TextView) dialog.findViewById(R.id.signup_msg_signin_id);

        if (Utils.isShawsFlavor()) {
            msg_later.setTextColor(ContextCompat.getColor(mainActivity.getApplicationContext(),
                    R.color.shaws_darkgreen));
            msg_signin.setTextColor(ContextCompat.getColor(mainActivity.getApplicationContext(),
                    R.color.shaws_darkgreen));
        } else if (Utils.isStarMarketFlavor()) {

            msg_later.setTextColor(ContextCompat.getColor(mainActivity.getApplicationContext(),
                    R.color.starmarket_green));
            msg_signin.setTextColor(ContextCompat.getColor(mainActivity.getApplicationContext(),
                    R.color.starmarket_green));
        }

        if (createIDButton != null) {
            createIDButton.setTypeface(null, Typeface.NORMAL);
            InstrumentationCallbacks.setOnClickListenerCalled(createIDButton, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sub-stack flag is raised only for the duration of launchSignUpFragment,
                    // which copies it into the new ViewInfo, and is then restored to false. This
                    // needs a non-null viewInfo.
                    viewInfo.addToSubStack = true;
                    launchSignUpFragment();
                    viewInfo.addToSubStack = false;
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }
        if (msg_later != null) {
            msg_later.setTypeface(null, Typeface.NORMAL);
            InstrumentationCallbacks.setOnClickListenerCalled(msg_later, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        if (msg_signin != null) {
            msg_signin.setTypeface(null, Typeface.NORMAL);
            InstrumentationCallbacks.setOnClickListenerCalled(msg_signin, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoginScreen();
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                try {
                    dialogInterface.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (callingDialog != null) {
                    callingDialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    public void showSignInDialog() {
        this.showSignInDialog(null);
    }

    /**
     * Empty hook called by the search click listener; subclasses override it to load coupons.
     */
    protected void fetchCouponData(final boolean isReload, final boolean isMySavingsSearch, final boolean isTypeFilter) {

    }

    @Override
    public void onResume() {
        // Refreshes the unread inbox count on every resume; this needs mainActivity already set.
        mainActivity.fetchInboxUnreadMessages();
        CCPAPreferences save = new CCPAPreferences(getContext());
        boolean isFirstLaunch = save.getCcpaAlertFirstLaunchStatus();
        // The first-launch flag is cleared before the alert is shown, so the CCPA alert appears on
        // one resume only.
        if (isFirstLaunch) {
            save.setCcpaAlertFirstLaunchStatus(false);
            Utils.showCCPAAlert();
        }
        super.onResume();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        // Clears the menu for every fragment except the three listed types, so other screens start
        // from an empty menu when creating their own items.
        if (!(this instanceof JustForUFragment) && !(this instanceof WeeklyAdFragmentOld) &&
                !(this instanceof ETNotificationFragment)) {
            menu.clear();
        }
    }

    protected void showStoreChangeAlertNotice() {
        // Shows a non-cancelable HTML store-change notice. OK stores the current selected store as
        // the old store in global settings, raises the sync flag and calls launchToLocatorLite,
        // which is empty here. Cancel fires an analytics tag and cancels the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        String title1 = getString(R.string.ycs_dialog_title);
        String msg1 = getString(R.string.ycs_dialog_message);
        builder.setTitle(Html.fromHtml(title1));
        builder.setMessage(Html.fromHtml(msg1))
                .setCancelable(false)
                .setPositiveButton(R.string.ok_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        Store aet = new StoreInfoPreferences(getActivity()).getSelectedStore();
                        GlobalSettings.setOldStore(aet);
                        isSyncOnStoreSelect = true;
                        launchToLocatorLite();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        AnalyticsModuleHelper.fireTag("change_store_cancel");
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.show();
        // The message view exists only after show, so left alignment is applied after the builder
        // has displayed the dialog.
        TextView messageText = (TextView) alert.findViewById(android.R.id.message);
        if (messageText != null) {
            messageText.setGravity(Gravity.START);
        }
    }

    /**
     * Opens the program details screen under the given parent view, with a fixed child view ID.
     */
    public void showProgramDetailsScreen(int parent_view) {
        ViewInfo info = new ViewInfo();
        info.activity = getActivity();
        info.parent_view = parent_view;
        info.child_view = 25;
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, info);
    }
}
