package com.dornerel.client.android.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.obdaria.core.analytics.analytics.model.ActivityLifecycleCollector;
import com.google.android.material.tabs.TabLayout;
import com.localytics.android.Localytics;
import com.dornerel.client.android.R;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.db.CategoryDbManager;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.net.ExternalNwTask;
import com.dornerel.client.android.net.ExternalNwTaskScheduler;
import com.dornerel.client.android.net.NWTaskObj;
import com.dornerel.client.android.preferences.AnalyticsPreferences;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.PermissionPreferences;
import com.dornerel.client.android.preferences.RewardsPreferences;
import com.dornerel.client.android.preferences.ScanPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.DialogButton;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.Utils;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class SafewayMainActivity extends  BaseActivity
        implements LocationListener, ChildFragmentStateListener,
        DialogInterface.OnClickListener, TabLayout.OnTabSelectedListener,
        FilterSortFragment.onFilterActionInterface, ActivityLifecycleCollector {

    /**
     * Static, so it is shared by every instance of this activity and outlives recreation while the
     * process lives.
     */
    public static ViewInfo mViewInfo;

    private static LocationManager locationManager;

    private StoreInfoPreferences storeInfoPreferences;

    /**
     * These pending launch values are static and shared. clearData resets them, except
     * omnitureValue and OMNITURE_APPLICATION_LAUNCHED_FROM.
     */
    public static String CLOUD_URL = "";

    public static String ET_OFFER_ID = "";
    public static String ET_OFFER_TYPE = "";
    public static String ET_SECTION = "";
    public static String ET_URL = "";
    public static String ET_M = "";
    public static String ET_CATEGORY = "";
    public static String ET_SORT_BY = "";
    public static String ET_CAMPAIGN_ID = "";
    public static String omnitureValue = "";
    public static String LINK_TYPE = "";
    public static String OMNITURE_APPLICATION_LAUNCHED_FROM = OmnitureTag.APP_RESUMED_NO_OMNITURE;
    RewardsPreferences rewardsPreferences;


    /**
     * Note the argument order: longitude, then latitude. The task runs at high priority and gets
     * the application context, so it holds no reference to this activity.
     */
    private void getStoreByLocation(String longitude, String latitude) {
        if (LogAdapter.DEVELOPING) {
            LogAdapter.debug("SafewayMainActivity", "#####longitude:##### " + longitude);
            LogAdapter.debug("SafewayMainActivity", "#####latitude:##### " + latitude);
        }
        ExternalNwTask nwTask = new ExternalNwTask(25);
        NWTaskObj taskObj = new NWTaskObj();
        taskObj.setLatitude(latitude);
        taskObj.setLongitude(longitude);
        taskObj.setObject(getApplicationContext());
        nwTask.setObj(taskObj);
        nwTask.setisHighPriority(true);
        ExternalNwTaskScheduler.getInstance().addTask(nwTask);
    }

    private void clearLocationManager() {
        try {
            if (locationManager != null) {
                // removeUpdates runs only when fine location is granted. The static reference is
                // cleared either way, and any exception is ignored.
                if (ContextCompat.checkSelfPermission(getApplicationContext(),
                        "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                    locationManager.removeUpdates(this);
                }
                locationManager = null;
            }
        } catch (Exception e) {
        }
    }

    public void onSplashComplete() {
        getServerPullMessaging();

        ViewInfo viewInfo = new ViewInfo();
        viewInfo.parent_view = 10000000;
        StoreInfoPreferences storeInfoPreferences = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext());
        ViewEvent viewEvent = new ViewEvent();
        LoginPreferences loginPreferences = new LoginPreferences(this);
        if (TextUtils.isEmpty(storeInfoPreferences.getExternalStoreID())) {
            if (loginPreferences.getIsLoggedIn()) {
                ViewStack.getInstance().clearSubStack();
                viewInfo.parent_view = 97000000;
                viewInfo.child_view = 40000000;
                viewInfo.locatorType = 3;
                viewInfo.isUpCaretEnabled = true;
                viewInfo.addToSubStack = false;
                // Child 40000000 is not in the list checked further down, so this is the only
                // processFragmentStatus call on this path.
                processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
            }else{
                setStatusBarBgColor(android.R.color.white);
                getSupportActionBar().hide();
                viewInfo.child_view = 96000000;
                // Child 96000000 is in that list, so the event is still processed, with SKIP_ADD
                // instead of ADD.
                viewEvent.setAction(ViewEvent.ViewAction.SKIP_ADD);
                ViewStack.getInstance().clearSubStack();
            }
        } else {
            // This reads the storeInfoPreferences and rewardsPreferences fields, not the local
            // created above. Setting the flag below means this branch runs once, and later
            // launches take the else branch.
            if(Utils.isJOwithUmbrellaBrandingFlagEnabledOrOtherNAI() && (!this.storeInfoPreferences.isStoreGroceryEnabledOnly() || this.storeInfoPreferences.isStoreGroceryAndGasEnabled()) && !rewardsPreferences.isMarkettingInfoShownFirstTime()){
                viewInfo.child_view = 17;
                viewInfo.parent_view = 17;
                viewEvent.setAction(ViewEvent.ViewAction.ADD);
                rewardsPreferences.setMarkettingInfoShownFirstTime(true);
            }else{
                viewInfo.child_view = 10000000;
                viewEvent.setAction(ViewEvent.ViewAction.ADD);
                // The chained assignment replaces the 10000000 set above, so parent and child both
                // become the launch fragment.
                viewInfo.parent_view = viewInfo.child_view = getLaunchFragment();
            }
        }
        // Runs on every path, before the view event is filled in.
        if(Utils.isJewelOscoFlavor()){// for Jewel
            loginPreferences.setIsAppUpgraded(false);
            loginPreferences.setIsShowFullScreenAd(true);
        }
        viewEvent.setParent_view(viewInfo.parent_view);
        viewEvent.setChild_view(viewInfo.child_view);
        viewEvent.setViewInfo(viewInfo);


        // Only these child views reach processFragmentStatus below. View 10000000 qualifies only
        // when no ET_ offer type, offer id, section or URL is pending. Any other view, or 10000000
        // with one of those set, shows nothing from this method.
        if((viewInfo.child_view==28) || (viewInfo.child_view==70000000) || (viewInfo.child_view==44400000) || (viewInfo.child_view==30000000) || (viewInfo.child_view==22200000) || (viewInfo.child_view==20000000) || (viewInfo.child_view==11000000) || (viewInfo.child_view==10180000) || (viewInfo.child_view==96000000) || (viewInfo.child_view==17)
                || ((viewInfo.child_view==10000000) && TextUtils.isEmpty(SafewayMainActivity.ET_OFFER_TYPE) && TextUtils.isEmpty(SafewayMainActivity.ET_OFFER_ID) && TextUtils.isEmpty(SafewayMainActivity.ET_SECTION) && TextUtils.isEmpty(SafewayMainActivity.ET_URL))){
            // Skip the default fragment when the launch came from a push notification.
            try{
                if(getIntent().getExtras() != null){
                    LoginPreferences loginPref = new LoginPreferences(this);

                    String pushCID = getIntent().getExtras().getString("pushCampaign");
                    String pushM = getIntent().getExtras().getString("_m");
                    String pushSection = getIntent().getExtras().getString("pushSection");


                    // A logged-in user with non-empty "pushCampaign" and "_m" extras gets no
                    // default fragment. A logged-out user also needs "pushSection" to equal
                    // "WEEKLYAD", ignoring case. If reading the extras throws, the error is
                    // printed and the default fragment is still shown.
                    if (loginPref.getIsLoggedIn()){
                        if( (pushCID != null && pushCID.length() >0) && (pushM != null && pushM.length() >0)){
                            return;
                        }
                    }else{
                        if(pushSection != null){
                            if( (pushCID != null && pushCID.length() >0) && (pushM != null && pushM.length() >0)){
                                if(!TextUtils.isEmpty(pushSection) && pushSection.equalsIgnoreCase("WEEKLYAD")){
                                    return;
                                }
                            }
                        }
                    }
                }
            }catch(Exception ex){
                ex.printStackTrace();
            }
            processFragmentStatus(viewEvent.getAction(), viewInfo);
        }
    }


    private void getConfig() {
        try {

            AnalyticsModuleHelper.appDynamicsLogVerbose("SafewayMainActivity", "Get configurations in MainActivity", true);

            ExternalNwTask nwTask =
                    new ExternalNwTask(20);
            ExternalNwTaskScheduler.getInstance().addTask(nwTask);

        } catch (Exception e) {
            AnalyticsModuleHelper.appReportError(e);
        }
    }

    /**
     * The database reads run off the main thread. maskedcategories is never left null; a missing
     * value becomes an empty string.
     */
    private void initializeMasking() {
        new Thread(new Runnable() {

            public void run() {

                DBQueries dbQueries = new DBQueries();
                GlobalSettings.maskedcategories = dbQueries.getMaskedCategoriesString();
                if (GlobalSettings.maskedcategories == null) {
                    GlobalSettings.maskedcategories = "";
                }

                if (GlobalSettings.getSingleton().categoriesMapping != null) {

                    // The old mapping is emptied and dropped before the new one is read, so the
                    // field is null until the query returns.
                    GlobalSettings.getSingleton().categoriesMapping.clear();
                    GlobalSettings.getSingleton().categoriesMapping = null;
                }
                GlobalSettings.getSingleton().categoriesMapping = dbQueries.getCategoryInfo();

                // Log the stored install referrer.
                if (GlobalSettings.is_cr_enabled) {
                    try {

                        AnalyticsModuleHelper.appDynamicsLogVerbose("SafewayMainActivity", "Install Tracker " +new AnalyticsPreferences(null).getInstallReferrer(),true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (Error e) {
                        e.printStackTrace();
                    }
                }

                if (LogAdapter.DEVELOPING) {
                    LogAdapter.verbose("SafewayMainActivity", "GlobalSettings.getSingleton().categoriesMapping: "
                            + GlobalSettings.getSingleton().categoriesMapping);
                }
            }
        }).start();
    }

    public static void checkToExpandHandPickedOffers() {
        LoginPreferences loginPreferences = new LoginPreferences(GlobalSettings.getSingleton().getAppContext());
        // The flag is cleared first, so a logged-in user passes here once per time it is set. A
        // logged-out user passes on every call.
        if (GlobalSettings.isFirstTimeAccessingJ4UFromHome || !loginPreferences.getIsLoggedIn()) {
            GlobalSettings.isFirstTimeAccessingJ4UFromHome = false;
            CategoryDbManager categoryDbManager = new CategoryDbManager();
            // If the update touches no rows, the category is inserted and the same update is
            // applied again.
            if (categoryDbManager.updateCategoryState(70000000, 1,
                    "Handpicked just for U", false) <= 0) {
                categoryDbManager.insertCategoryToDb("Handpicked just for U");
                categoryDbManager.updateCategoryState(70000000, 1, "Handpicked just for U", false);
            }
        }

    }

    void launchPharmaApp(int comingFromView) {
        try {

            String packageName = getString(R.string.pharmacy_classname);
            if (!getString(R.string.app_name).equals(getString(R.string.banner_obdaria))) {
                // Keeps everything before the last ".com.". For example, "a.b.com.c.Main" becomes
                // "a.b". Without the marker, lastIndexOf gives -1, substring throws, and the catch
                // below ends the launch silently.
                packageName = packageName.substring(0,
                        getString(R.string.pharmacy_classname).lastIndexOf(".com."));
            }


            if (getString(R.string.app_name).equals(getString(R.string.banner_obdaria))) {
                packageName = getString(R.string.pharmacy_classname_obdaria);
            }

            // Checked last, so for this flavor it overrides both banner choices above.
            if(Utils.isJewelOscoFlavor()){
                packageName = getString(R.string.home_grocery_classname);
            }

            if (isPackageInstalled(packageName, this)) {
                startActivity(getPackageManager().getLaunchIntentForPackage(packageName));
                OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.RX_LINK, "", comingFromView, false, true);
            } else {
                // When the package is missing, its store page opens instead. The last tag argument
                // records whether the app was installed.
                startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.RX_LINK, "", comingFromView, false, false);

            }
        } catch (Exception e) {
            if (LogAdapter.DEVELOPING) {
                LogAdapter.error("launchPharmaApp", LogAdapter.stack2string(e));
            }
        }

    }

    /**
     * Launch the Delivery App
     *
     * @param comingFromView
     */
    void launchDeliveryApp(int comingFromView) {
        try {

            String packageName = getString(R.string.home_grocery_package);

            String appName = getString(R.string.app_name);

            if (isPackageInstalled(packageName, this)) {
                // This can return null for an installed package with no launcher activity.
                // putExtras then throws, and the catch below absorbs it.
                Intent homedeliveryintent = getPackageManager().getLaunchIntentForPackage(packageName);
                Bundle data = new Bundle();

                // Passed to the delivery app as an extra, only when it is already installed.
                data.putString("eVar2", "ecom_ad_space_placement");
                homedeliveryintent.putExtras(data);

                startActivity(homedeliveryintent);


                OmnitureTag.getInstance().sendPageViewOnly(
                        OmnitureTag.HOME_GROCERY_LINK, "", comingFromView, false, true);
            } else {

                startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                OmnitureTag.getInstance().sendPageViewOnly(
                        OmnitureTag.HOME_GROCERY_LINK, "", comingFromView, false, false);

                // Fired only on the store-page path.
                AnalyticsModuleHelper.fireTag("grocery_delivery_launch");

            }
        } catch (Exception e) {
            if (LogAdapter.DEVELOPING) {
                LogAdapter.error("launchDeliveryApp", LogAdapter.stack2string(e));
            }
        }

    }

    /**
     * dialogType is a string resource id used as a selector. Only pharmacy_classname and
     * home_grocery_classname are handled; any other value gives an empty title and message.
     */
    public void dialogBeforeLaunchingOtherApp(
            final int comingFromView, final int dialogType) {
        DialogInterface.OnClickListener okListener =
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (dialogType == R.string.pharmacy_classname) {
                            launchPharmaApp(comingFromView);
                        } else if (dialogType == R.string.home_grocery_classname) {
                            // In this dialog, grocery opens the shop link instead of calling
                            // launchDeliveryApp.
                            Intent intenticaApp = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.appsflyer_shop_link)));
                            try {
                                startActivity(intenticaApp);
                            } catch (Exception e) {
                                AnalyticsModuleHelper.appReportError(e);
                            }
                        }
                        // Open, Cancel and Back all remove the notification fragment, whatever
                        // launch result.
                        removeETNotificationFragment();
                    }
                };
        DialogInterface.OnClickListener cancelListener =
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        removeETNotificationFragment();
                    }
                };
        DialogInterface.OnKeyListener keyListener =
                new DialogInterface.OnKeyListener() {
                    // Returning true consumes every key while the dialog shows. Only Back
                    // dismisses it.
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            dialog.dismiss();
                            removeETNotificationFragment();
                        }
                        return true;
                    }
                };

        String message = "";
        String title = "";
        if (dialogType == R.string.pharmacy_classname) {
            message = getString(R.string.pharmacy_dialog_message_desc);
            title = getString(R.string.pharmacy_dialog_title);
        } else if (dialogType == R.string.home_grocery_classname) {
            message = getString(R.string.home_grocery_dialog_message_desc);
            title = getString(R.string.home_grocery_dialog_title);
        }

        String bannerString = getString(R.string.app_name);

        // replaceFirst reads "@@banner" as a regex and the app name as a replacement string. A '$'
        // or '\' in the name would be treated as a group reference or escape.
        message = message.replaceFirst("@@banner", bannerString);
        title = title.replaceFirst("@@banner", bannerString);

        Utils.showMessageDialog(
                title,
                message,
                new DialogButton("Open", okListener),
                new DialogButton("Cancel", cancelListener),
                keyListener,
                3);
    }

    private void removeETNotificationFragment() {
        Fragment fragmentItem = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragmentItem != null) {
            if (fragmentItem instanceof ETNotificationFragment) {
                ViewInfo viewInfo = new ViewInfo();
                viewInfo.parent_view = 10600000;
                viewInfo.child_view = 10600000;
                processFragmentStatus(ViewEvent.ViewAction.REMOVE, viewInfo);
            }
        }

    }


    /**
     * Same dialog as above, with three differences: grocery goes through launchDeliveryApp, Cancel
     * also navigates back, and Back only dismisses.
     */
    public void dialogBeforeLaunchingOtherAppOnAd(
            final int comingFromView, final int dialogType) {
        DialogInterface.OnClickListener okListener =
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (dialogType == R.string.pharmacy_classname) {
                            launchPharmaApp(comingFromView);
                        } else if (dialogType == R.string.home_grocery_classname) {
                            launchDeliveryApp(comingFromView);
                        }
                    }
                };
        DialogInterface.OnClickListener cancelListener =
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                        // Cancel leaves the current screen too, not just the dialog.
                        SafewayMainActivity.this.onBackPressed();
                    }
                };
        DialogInterface.OnKeyListener keyListener =
                new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            dialog.dismiss();
                        }
                        return true;
                    }
                };

        String message = "";
        String title = "";
        if (dialogType == R.string.pharmacy_classname) {
            message = getString(R.string.pharmacy_dialog_message_desc);
            title = getString(R.string.pharmacy_dialog_title);
        } else if (dialogType == R.string.home_grocery_classname) {
            message = getString(R.string.home_grocery_dialog_message_desc);
            title = getString(R.string.home_grocery_dialog_title);
        }

        String bannerString = getString(R.string.app_name);

        message = message.replaceFirst("@@banner", bannerString);
        title = title.replaceFirst("@@banner", bannerString);

        Utils.showMessageDialog(
                title,
                message,
                new DialogButton("Open", okListener),
                new DialogButton("Cancel", cancelListener),
                keyListener,
                3);
    }

    @SuppressLint("NewApi")
    public static boolean isPackageInstalled(String packageName, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

    }
    @Override
    public void refreshParentUI() {
        try {
            // Looks the fragment up by the tag of the shared static mViewInfo, so it follows the
            // most recently stored view.
            String TAG = ViewManager.getInstance().getFragmentTAG(mViewInfo);
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG);


            if (fragment != null && fragment instanceof ListRefreshListener) {
                if (fragment.isHidden()) {
                    // commitAllowingStateLoss lets this run after the state is saved without
                    // throwing. The show is not kept if the state is restored.
                    getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
                }
                fragment.setHasOptionsMenu(true);
                ((ListRefreshListener) fragment).refreshUi();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Resets every pending ET_ value, LINK_TYPE and CLOUD_URL. omnitureValue and
     * OMNITURE_APPLICATION_LAUNCHED_FROM keep their values.
     */
    public void clearData() {
        ET_OFFER_ID = "";
        ET_OFFER_TYPE = "";
        ET_URL = "";
        ET_M = "";
        ET_CATEGORY = "";
        ET_SECTION = "";
        ET_SORT_BY = "";
        ET_CAMPAIGN_ID = "";
        LINK_TYPE = "";
        CLOUD_URL = "";
    }

    // reset Scan based values when not logged in
    public void clearScanAutoAdd() {
        if(!GlobalSettings.getSingleton().getIsLoggedIn()) {
            new ScanPreferences(this).clear();
        }
    }

    class ClipMyOfferAnimationHandler implements Animation.AnimationListener {

        public ClipMyOfferAnimationHandler() {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            mOfferAnimationImageView.setVisibility(View.GONE);
            // onAnimationEnd clears the image and the reference. onAnimationStart uses the image
            // view directly, so a new handler is needed for each animation.
            if (mOfferAnimationImageView != null) {
                mOfferAnimationImageView.setImageBitmap(null);
            }
            mOfferAnimationImageView = null;

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationStart(Animation animation) {
            mOfferAnimationImageView.setVisibility(View.VISIBLE);
        }

    }

    public ClipMyOfferAnimationHandler getClipMyOfferAnimationHandler() {
        return new ClipMyOfferAnimationHandler();
    }

    // Installs a default socket factory that uses the platform's trust managers.
    private void bypassSSL() {
        SSLContext sc = null;

        try {
            sc = SSLContext.getInstance("TLS");
            sc.init(null, null, null);
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {
        }

    }

    /**
     * Holds the grant results of request 3 while the overlay permission check is pending.
     */
    private int[] grantResults;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {

            // The launch is reported whatever the grant result.
            case 1:
                OmnitureTag.getInstance().sendAppLaunch(OMNITURE_APPLICATION_LAUNCHED_FROM,
                        omnitureValue, ET_M, ET_CAMPAIGN_ID, -1, true, true);
                break;

            case 2:
                Fragment currentFragment = ViewManager.getInstance().getCurrentFragment();
                // An empty result array, as after a cancelled request, counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted!
                    if (currentFragment != null) {

                        if (currentFragment instanceof StoreLocatorFragment) {
                            ((StoreLocatorFragment) currentFragment).requestLocation();
                        } else if (currentFragment instanceof RewardsFragment) {
                            ((RewardsFragment) currentFragment).requestLocation();
                        } else if (currentFragment instanceof MyStoreFragment) {
                            MyStoreFragment myStoreFragment = (MyStoreFragment) currentFragment;
                            myStoreFragment.requestLocationUpdates();
                        } else if (currentFragment instanceof JustForUFragment) {
                            OmnitureTag.getInstance().trackLinkForGeoFencingPopup(OmnitureTag.GEO_POP_PERMISSION_ALLOW);
                            AnalyticsModuleHelper.fireTag("geo_allow");
                        }
                    }
                    // This runs only after a grant. When no rationale is pending, the geofence
                    // dialog is turned off and location monitoring is turned on in the analytics
                    // SDK.
                    if (!shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")) {
                        new PermissionPreferences(this).setGeoFenceDialogPermissionEnabled(false);
                        Localytics.setLocationMonitoringEnabled(true);
                    }

                } else {
                    // Permission denied.
                    int fragment_name = -1;

                    if (currentFragment != null) {

                        if (currentFragment instanceof StoreLocatorFragment) {
                            if (mViewInfo != null) {
                                fragment_name = mViewInfo.child_view;
                            }
                        } else if (currentFragment instanceof RewardsFragment) {
                            ((RewardsFragment) currentFragment).hideMapViewProgressbar();
                        } else if (currentFragment instanceof MyStoreFragment) {
                            MyStoreFragment myStoreFragment = (MyStoreFragment) currentFragment;
                            myStoreFragment.showLocatorProblemDialog();
                        } else if (currentFragment instanceof JustForUFragment) {
                            OmnitureTag.getInstance().trackLinkForGeoFencingPopup(OmnitureTag.GEO_POP_PERMISSION_DENY);
                            AnalyticsModuleHelper.fireTag("geo_deny");

                        }
                    }

                    // After a denial with no rationale pending, the geofence dialog is turned off,
                    // but monitoring is not enabled.
                    if (!shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")) {
                        new PermissionPreferences(this).setGeoFenceDialogPermissionEnabled(false);
                    }
                }
                break;
            case 3:
                new PermissionPreferences(getApplicationContext()).setCheckForCameraRationale(false);

                // Kept because the camera result may only be handled after the overlay settings
                // screen returns.
                this.grantResults = grantResults;

                // Settings.canDrawOverlays exists from API 23 on. Without overlay permission, the
                // camera response is deferred until the settings activity returns with
                // OVERLAY_PERMISSION_REQ_CODE.
                if (!Settings.canDrawOverlays(this)) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, OVERLAY_PERMISSION_REQ_CODE);
                } else {

                    handleCameraPermissionResponse();

                }
                break;
            default:
                break;
        }
    }

    /**
     * Request code for the overlay settings screen. It must stay distinct from the other request
     * codes this activity uses.
     */
    private int OVERLAY_PERMISSION_REQ_CODE = 999;

}
