package com.dornerel.client.android.ui;

import static com.dornerel.client.android.util.LogAdapter.DEVELOPING;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.obdaria.core.analytics.analytics.model.ActivityLifecycleCollector;
import com.google.android.material.tabs.TabLayout;
import com.dornerel.client.android.R;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.libnet.NetworkConnectionHttps;
import com.dornerel.client.android.model.MyRewardPoints;
import com.dornerel.client.android.model.ServerPullMessage;
import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.NavigationPreferences;
import com.dornerel.client.android.preferences.PermissionPreferences;
import com.dornerel.client.android.preferences.RewardsInfoPreferences;
import com.dornerel.client.android.preferences.RewardsPreferences;
import com.dornerel.client.android.preferences.ShowTipsPreferences;
import com.dornerel.client.android.preferences.ShutdownMessagingPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.AdobeTargetUtils;
import com.dornerel.client.android.util.AutoCompleteDataLoader;
import com.dornerel.client.android.util.CouponStateInfo;
import com.dornerel.client.android.util.CouponsFileImageManager;
import com.dornerel.client.android.util.DebugUtils;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.ScanUtils;
import com.dornerel.client.android.util.UiUtils;
import com.dornerel.client.android.util.Utils;
import com.dornerel.client.android.viewmodel.MainActivityViewModel;
import com.dornerel.coreui.util.Banners;
import com.dornerel.pharmacy.pharmacylist.ui.PharmacyHomeFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

/**
 * Main screen host. It posts UI work through a static handler, owns the shutdown and
 * server-message dialogs, and forwards menu and tab events to the current fragment.
 */
public class SafewayMainActivity extends BaseActivity implements LocationListener,
        ChildFragmentStateListener, android.content.DialogInterface.OnClickListener,
        TabLayout.OnTabSelectedListener, FilterSortFragment.onFilterActionInterface, ActivityLifecycleCollector {

    /**
     * This value is shown as the counter on the "Messages" nav item when the handler receives code
     * 12.
     */
    public static int mAppInboxCounter;

    private static Handler main_handler;
    private static ImageView mOfferAnimationImageView;
    private static ActionBar mActionBar;
    private static ViewGroup mOfferAnimationViewGroup;
    public static ViewInfo mViewInfo = null;
    public static ArrayList<ServerPullMessage> mListServerPullMessage;
    public static ActionBar actionBar;
    public static String OMNITURE_APPLICATION_LAUNCHED_FROM = OmnitureTag.APP_RESUMED_NO_OMNITURE;
    public static boolean isCameraFeatureAvailable = true;
    RewardsPreferences rewardsPreferences;
    private CharSequence mDrawerTitle;
    private CharSequence mTitle;
    private TextView mActionBarTitle;
    private CharSequence mLastTitle;
    private boolean isDrawerOpened = false;
    private boolean isOnPauseCalled = false;
    private StoreInfoPreferences storeInfoPreferences;

    /**
     * Non-null while a shutdown dialog is on screen. onClick sets it back to null.
     */
    private AlertDialog ad = null;

    private RelativeLayout mainLayout = null;

    private NavigationPreferences mNavPrefs;
    private MainActivityViewModel mainActivityViewModel;
    private boolean activityInForeground = false;

    /**
     * Setting isOnPauseCalled here stops showServerPullMessagingDialog from showing its dialog.
     */
    @Override
    protected void onPause() {
        clearData();
        super.onPause();

        if (DEVELOPING) LogAdapter.verbose("SafewayMainActivity", "####### called on onPause");
        activityInForeground = false;
        isOnPauseCalled = true;
    }

    @Override
    protected void onDestroy () {
        if (DEVELOPING) {
            LogAdapter.verbose("SafewayMainActivity", "####### called on desteroy");
        }
        // The timestamp is written only while it is still 0, so the first destroy records the time
        // and later ones keep it.
        PermissionPreferences permissionPreferences = new PermissionPreferences(this);
        if (permissionPreferences.getGeoFencePermissionTimestamp() == 0) {
            permissionPreferences.setGeoPermissionTimestamp((new Date()).getTime());
        }

        clearData();
        clearScanAutoAdd();
        clearLocationManager();
        // In developing builds only, the database is copied to external storage. A failed copy is
        // just logged.
        if (DEVELOPING) {
            String path = "/data/data/" + getApplicationContext().getPackageName() + "/databases/JustForUDataBase.db";
            String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            if (DEVELOPING) {
                LogAdapter.verbose("TabsFragmentActivity", "onDestroy path: " + path + "\tsdPath: " + sdPath);
            }
            try {
                File f1 = new File(path);
                File f2 = new File(sdPath + "/" + NetworkConnectionHttps.appName + "JustForUDataBase.db");
                Utils.copy(f1, f2);
            } catch (Exception e) {
                e.printStackTrace();
                if (DEVELOPING) LogAdapter.verbose("TabsFragmentActivity", "Exception : " + e.toString());
            }
        }
        // Static and singleton references to this activity are cleared so they do not outlive it.
        ViewManager.getInstance().reset();
        GlobalSettings.getSingleton().setUiContext(null);
        mViewInfo = null;
        isOnPauseCalled = false;
        super.onDestroy();
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    protected void onCreate(Bundle savedInstanceState) {
        // This must come before any content is set. Android rejects window features requested
        // after that.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        enableAppDynamics();
        // onCreate uses three separate try blocks, so a failure in one still lets the later ones
        // run. Each failure is logged and reported.
        try {
            mNavPrefs = new NavigationPreferences(this);
            AnalyticsModuleHelper.appDynamicsLogVerbose("SafewayMainActivity", "Starting SafewayMainActivity", true);

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            if (DEVELOPING) {
                LogAdapter.verbose("SafewayMainActivity", "####### called on onCreate");
            }

            OMNITURE_APPLICATION_LAUNCHED_FROM = OmnitureTag.APP_START_FROM_ICON;
            GlobalSettings.getSingleton().setUiContext(this);
            GlobalSettings.getSingleton().setAppVersion();
            mainActivityViewModel = ViewModelProviders.of(this, new MainActivityViewModel.Factory()).get(MainActivityViewModel.class);
            mainActivityViewModel.onCreate();

            AdobeTargetUtils.getAllAdobeTargetContents();

            initializePushAttributes();

            if (DEVELOPING) {
                AllURLs.setUrlPrefix(DebugUtils.getEnvironment(getApplicationContext()));
            }

            if (DEVELOPING) {
                bypassSSL();
            }
        } catch (Exception e) {
            AnalyticsModuleHelper.appDynamicsLogVerbose("SafewayMainActivity", "MainActivity: Exception in onCreate first try catch", true);
            AnalyticsModuleHelper.appReportError(e);
        }

        try {
            AnalyticsModuleHelper.appDynamicsLogVerbose("SafewayMainActivity", "Check for bannerAd", true);
            checkFullBannerAdIsAvailable();

            GlobalSettings.readAppConfiguration();

            //get previous values of current store.
            storeInfoPreferences = new StoreInfoPreferences(getApplicationContext());
            rewardsPreferences = new RewardsPreferences(getApplicationContext());
            setUpGrMarketingScreenForNai();

            // fire QP Pixel Tracking
            if (GlobalSettings.getSingleton().getisAppFirstLaunch()) {
                NetUtils.sendQuotientPixelTracking();
            }
        } catch (Exception e) {
            AnalyticsModuleHelper.appDynamicsLogVerbose("SafewayMainActivity", "MainActivity: Exception in onCreate second try catch", true);
            AnalyticsModuleHelper.appReportError(e);
        }

        try {
            PackageManager packageManager = this.getApplicationContext().getPackageManager();
            if (packageManager != null) {
                // If the package manager is null, the flag keeps its default of true.
                isCameraFeatureAvailable = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
            }

            // The hg flag is off for the Shaws, Star Market and Acme flavors and on for all
            // others.
            GlobalSettings.is_hg_enabled = !Utils.isShawsFlavor() && !Utils.isStarMarketFlavor() && !Utils.isAcmeMarketFlavor();

            // The theme is set before setContentView so the inflated views pick it up.
            setTheme(R.style.J4UTheme);

            if (com.dornerel.client.android.settings.GlobalSettings.is_unit_testing_enabled) {
                if (DEVELOPING) {
                    ShowTipsPreferences test = new ShowTipsPreferences(GlobalSettings.getSingleton().getAppContext());
                    test.disableTips();
                }
            }

            initializeMasking();
            // Set the content page
            setContentView(R.layout.activity_main_drawer);
            populateBottomNavigationView();
            //main bgcolor to header bgcolor
            setStatusBarBgColor(R.color.safeway_standard_red);
            AnalyticsModuleHelper.appDynamicsLogVerbose("SafewayMainActivity", "Set content view and populate nav view", true);

            mActionBar = getSupportActionBar();
            mainLayout = (RelativeLayout) findViewById(R.id.main_root_layout);

            unDimActivity();

            if (mActionBar != null) {
                mActionBar.setElevation(0);
            }

            getLocation();

            ViewManager.getInstance().setMainActivity(this);
            // Set the api key
            NetworkConnectionHttps.SWY_MOBILE_API_KEY = "API_KEY_PLACEHOLDER."
                    + getString(R.string.brand_name).toLowerCase() + ".j4u.android";

            CouponsFileImageManager
                    .init("/data/data/" + getApplicationContext().getPackageName() + "/coupons");

            // Message codes: 0 toast (obj is a CharSequence), 1 upgrade, 3 ViewEvent, 4 rewards, 6
            // server messages, 9 shutdown dialog (Bundle), 12 inbox counter. Any other code is
            // ignored. The no-arg Handler binds to the looper of the thread running onCreate.
            main_handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 0:
                            try {
                                // A non-CharSequence obj throws ClassCastException here, and the
                                // empty catch swallows it so the handler keeps running.
                                Toast.makeText(getApplicationContext(), (CharSequence) msg.obj,
                                        Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                            }
                            break;
                        case 1:
                            doAppUpgrade();
                            break;
                        case 3:
                            ViewEvent event = (ViewEvent) msg.obj;
                            ViewManager.getInstance().handleViewAction(event);
                            // After every view action, the receipt screens get their custom action
                            // bar back.
                            checkAndSetReceiptActionBar();
                            break;
                        case 4:
                            checkForRewards();
                            break;
                        case 9:
                            Bundle bundle = msg.getData();
                            // Both Bundle keys must be set. showShutdownMessagingDialog calls
                            // isEmpty on them, so a missing key throws.
                            showShutdownMessagingDialog(bundle.getString("messageType"), bundle.getString("messageText"));
                            break;
                        case 6:
                            showServerPullMessagingDialog();
                            break;
                        case 12:
                            String name="Messages";
                            setNavItemCounter(name, true, mAppInboxCounter);
                            break;
                        default:
                            break;
                    }
                }
            };
            // This needs the action bar, so it must run after setContentView.
            initializeDrawer();

            CouponStateInfo.initializeOfferId();

            onSplashComplete();

            AnalyticsModuleHelper.appDynamicsLogVerbose("SafewayMainActivity", "MainActivity splash complete", true);

            initAnimatedOfferImage(false);
            checkUpdateSubscriptions();
            GlobalSettings.isNavigatedFromTabBar = false;

            AnalyticsModuleHelper.appDynamicsLogVerbose("SafewayMainActivity", "MainActivity onCreate complete", true);
        } catch (Exception e) {
            AnalyticsModuleHelper.appDynamicsLogVerbose("SafewayMainActivity", "MainActivity: Exception in onCreate third try catch", true);
            AnalyticsModuleHelper.appReportError(e);
        }
        mainActivityViewModel.getMultiCouponLiveData().observe(this, multiCouponObserver);
        Banners.INSTANCE.setCurrentBanner(this,AllURLs.getProperBannerName());
    }

    /**
     * Under the NAI flag, the marketing screen is always marked as shown. The program info screens
     * are marked only for logged-in users.
     */
    private void setUpGrMarketingScreenForNai() {
        if (Utils.isJOwithUmbrellaBrandingFlagEnabledOrOtherNAI()) {
            rewardsPreferences.setMarkettingInfoShownFirstTime(true);
            LoginPreferences loginPref = new LoginPreferences(
                    GlobalSettings.getSingleton().getAppContext());
            boolean islogged = loginPref.getIsLoggedIn();
            if (islogged) {
                rewardsPreferences.setProgramInfoShownFirstTime(true);
                rewardsPreferences.setProgramInfoShownFirstTimeForGroceryOnly(true);
            }
        }
    }

    private void checkAndSetReceiptActionBar() {
        Fragment fragment = ViewManager.getInstance().getCurrentFragment();
        if (fragment != null
                && (fragment instanceof DigitalReceiptsFragment
                || fragment instanceof DigitalReceiptDetailsFragment
                || fragment instanceof SendEmailFragment)) {

            setCustomActionbarForReceipts();
        }
    }

    public void showShutdownMessagingDialog(String messageType, String messageText) {
        // Shows only when both strings are non-empty and no shutdown dialog is open, so repeated
        // posts cannot stack dialogs. A non-numeric messageType makes Integer.valueOf throw, and
        // the catch swallows it, so no dialog appears.
        if (!messageType.isEmpty() && !messageText.isEmpty() && ad==null) {
            try {
                AlertDialog.Builder languageAlert = new AlertDialog.Builder(this);
                languageAlert.setMessage("\n" + messageText + "\n");
                languageAlert.create();
                languageAlert.setCancelable(false);
                // 1 gives OK only, 2 gives Later plus Update, 3 gives Update plus Close app, and 4
                // gives Close app only. Other numbers add no button.
                switch (Integer.valueOf(messageType)) {
                    case 1:
                        languageAlert.setPositiveButton(R.string.ok_text, this);
                        break;
                    case 2:
                        languageAlert.setNeutralButton(R.string.later, this);
                        languageAlert.setPositiveButton(R.string.update_now, this);
                        break;
                    case 3:
                        languageAlert.setPositiveButton(R.string.update_now, this);
                        languageAlert.setNegativeButton(R.string.close_app, this);
                        break;
                    case 4:
                        languageAlert.setNegativeButton(R.string.close_app, this);
                        break;
                }
                ad = languageAlert.show();
                // The message view exists only after show(), which is why centering comes after
                // it.
                TextView textView = (TextView) ad.findViewById(android.R.id.message);
                textView.setGravity(Gravity.CENTER);
                ad.show();
            } catch (Exception e) {}
        }
    }

    @Override
    public void onClick(DialogInterface alertDialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                ShutdownMessagingPreferences pref = new ShutdownMessagingPreferences(GlobalSettings.getSingleton().getAppContext());
                ScanUtils.isShutdownPopupShownBefore = true;
                alertDialog.dismiss();
                ad = null;

                // This reads the type stored in preferences, not the type passed to the dialog.
                // Type "1" is a plain notice; any other type opens the Play Store listing.
                if (!TextUtils.equals(pref.getMessageType(), "1")) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                }
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                ScanUtils.isShutdownPopupShownBefore = true;
                alertDialog.dismiss();
                ad = null;
                // Close app ends this activity.
                finish();
                break;
            case DialogInterface.BUTTON_NEUTRAL:
                ScanUtils.isShutdownPopupShownBefore = true;
                alertDialog.dismiss();
                ad = null;
                break;
            default:
                break;
        }
    }

    /**
     * Creates a 64dp square offer image. With false it goes into the activity content frame. With
     * true it goes into a full-screen translucent overlay window.
     */
    private void initAnimatedOfferImage(boolean onWindowManager) {
        mOfferAnimationImageView = null;
        mOfferAnimationImageView = new ImageView(this);

        int width = UiUtils.dipsToPixels(getApplicationContext(), 64);
        int height = UiUtils.dipsToPixels(getApplicationContext(), 64);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);

        mOfferAnimationImageView.setLayoutParams(params);
        mOfferAnimationImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        if (!onWindowManager) {
            ((ViewGroup) findViewById(android.R.id.content)).addView(mOfferAnimationImageView);
        } else {
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            mOfferAnimationViewGroup = (ViewGroup) li.inflate(R.layout.scan_clip_container, null, false);
            mOfferAnimationViewGroup.addView(mOfferAnimationImageView);
            WindowManager.LayoutParams p = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_PHONE, 8, PixelFormat.TRANSLUCENT);
            windowManager.addView(mOfferAnimationViewGroup, p);
        }
    }

    /**
     * Only the overlay path creates the view group, so this does nothing after the in-layout path.
     */
    public void clearWindowManager() {
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (mOfferAnimationViewGroup != null){
            windowManager.removeView(mOfferAnimationViewGroup);
        }
    }

    public void initializeDrawer() {
        SafewayMainActivity.actionBar = this.getSupportActionBar();
        if (SafewayMainActivity.actionBar != null) {
            mTitle = mDrawerTitle = SafewayMainActivity.actionBar.getTitle();
        }
        // These calls run even if getSupportActionBar returned null, so this method expects the
        // theme to supply an action bar.
        SafewayMainActivity.actionBar.setHomeButtonEnabled(true);
        SafewayMainActivity.actionBar.setDisplayUseLogoEnabled(false);

        setStoreStatus();
    }

    /**
     * Passing false leaves the action bar unchanged.
     */
    private void enableCustomActionBar(boolean isCustomActionBar) {
        if (isCustomActionBar) {
            LayoutInflater inflator = (LayoutInflater) this
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflator.inflate(R.layout.ab_title, null);

            mActionBarTitle = ((TextView) v.findViewById(R.id.title));
            //assign the view to the actionbar
            this.getSupportActionBar().setCustomView(v);
        }

    }

    /**
     * Adds one 17sp TextView per message, with a separator between messages but none after the
     * last. For example, 3 messages give separators after the first and second. A null list shows
     * nothing.
     */
    public void showServerPullMessagingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LayoutInflater inflater;
        inflater = LayoutInflater.from(this);
        @SuppressLint("InflateParams") View longMessageDialog = inflater.inflate(R.layout.pull_server_message_dialog, null);
        LinearLayout main_view = (LinearLayout) longMessageDialog.findViewById(R.id.main_view);
        if (mListServerPullMessage != null) {

            int count = mListServerPullMessage.size();
            for (ServerPullMessage msg : mListServerPullMessage) {
                --count;
                TextView tv = new TextView(SafewayMainActivity.this);
                tv.setText(msg.getMessage());
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                main_view.addView(tv);
                if (count > 0) {
                    main_view.addView(LayoutInflater.from(this).inflate(R.layout.line, null));
                }
            }
            builder.setView(longMessageDialog).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });

            builder.create();
            // Shown only while the activity is not finishing, has not been paused and has at least
            // one message.
            if (!isFinishing() && !isOnPauseCalled && !mListServerPullMessage.isEmpty()){
                builder.show();
            }
        }
    }

    /**
     * The badge is set only when earned rewards rise above the stored previous value. Storing the
     * current value as previous means the badge appears once per increase. Errors are logged only
     * in developing builds.
     */
    protected void checkForRewards() {
        try {
            if (GlobalSettings.is_rp_enabled) {
                // Check for reward points
                RewardsInfoPreferences preferences = new RewardsInfoPreferences(SafewayMainActivity.this);

                MyRewardPoints earnedRewards = preferences.getMyRewardPoints();

                MyRewardPoints previousRewards = preferences.getMyPreviousRewardPoints();
                if (earnedRewards.getEarnedReward() > previousRewards.getEarnedReward()) {
                    preferences.setMyPreviousRewardPoints(preferences.getMyRewardPoints());
                    setShowRewardsBadge(earnedRewards.getEarnedReward());
                }
            }
        } catch (Exception e) {
            if (DEVELOPING)
                LogAdapter.error("SafewayMainActivity Error: ", e.getStackTrace().toString());
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitle = title;
        mLastTitle = mTitle;
        // While the drawer is open the app name is shown. mTitle still keeps the requested title.
        if (isDrawerOpened) {
            getSupportActionBar().setTitle(getString(R.string.app_name));
        } else {
            getSupportActionBar().setTitle(mTitle);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Asset loading for autocomplete runs on a worker thread, off the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                new AutoCompleteDataLoader(SafewayMainActivity.this.getApplicationContext()).loadItemsFromAssets();
            }
        }).start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_skip:
                Fragment myFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                // Skip is forwarded only to PharmacyHomeFragment, but the event is consumed either
                // way.
                if (myFragment != null && myFragment instanceof PharmacyHomeFragment) {
                    PharmacyHomeFragment fragment = (PharmacyHomeFragment) myFragment;
                    fragment.onOptionItemSelected(item);
                }
                return true;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart () {
        super.onStart();
        if (DEVELOPING) LogAdapter.verbose("SafewayMainActivity", "####### called on onStart");
        // The keyboard listener is attached to the content view on every start.
        addKeyboardUpListener(getWindow().getDecorView().findViewById(android.R.id.content));
    }

    /**
     * Makes the api calls needed on launch.
     */
    private void apiCallsOnLaunch () {
        // call store info api
        setStoreStatus();
        NetUtils.fetchAggregatedCategorySortOrder(false);
        NetUtils.fetchPersonalizedContent();

        // call shopping list if logged in
        LoginPreferences pref = new LoginPreferences(GlobalSettings.getSingleton().getAppContext());
        // The shopping list is fetched only for a logged-in user.
        if (pref.getIsLoggedIn()) {
            NetUtils.fetchShoppingList(false, null, null, false, false);
        }
    }
}
