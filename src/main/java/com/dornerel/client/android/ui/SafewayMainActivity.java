package com.dornerel.client.android.ui;

import static com.dornerel.client.android.util.LogAdapter.DEVELOPING;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.obdaria.core.analytics.analytics.model.ActivityLifecycleCollector;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.android.material.tabs.TabLayout;
import com.localytics.android.InboxCampaign;
import com.localytics.android.InboxRefreshListener;
import com.localytics.android.Localytics;
import com.dornerel.authenticator.resetpassword.model.ResetPasswordResponse;
import com.dornerel.authenticator.sso.ui.SSOAccountListFragment;
import com.dornerel.client.android.OneTapAddButton;
import com.dornerel.client.android.R;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.db.CategoryDbManager;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.db.ETInboxDbManager;
import com.dornerel.client.android.libnet.NetworkConnectionHttps;
import com.dornerel.client.android.model.ETInboxItem;
import com.dornerel.client.android.model.MultiClipCouponsResponse;
import com.dornerel.client.android.model.MyRewardPoints;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.ServerPullMessage;
import com.dornerel.client.android.model.hub.HubExperience;
import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.net.ExternalNwTask;
import com.dornerel.client.android.net.ExternalNwTaskScheduler;
import com.dornerel.client.android.net.NWTaskObj;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.preferences.AdobeTargetPreferences;
import com.dornerel.client.android.preferences.AnalyticsPreferences;
import com.dornerel.client.android.preferences.AutoStoreInfoPreference;
import com.dornerel.client.android.preferences.GalleryTimeStampPreferences;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.MyListOrderPreferences;
import com.dornerel.client.android.preferences.NavigationPreferences;
import com.dornerel.client.android.preferences.PermissionPreferences;
import com.dornerel.client.android.preferences.RewardsInfoPreferences;
import com.dornerel.client.android.preferences.RewardsPreferences;
import com.dornerel.client.android.preferences.ScanPreferences;
import com.dornerel.client.android.preferences.ShowTipsPreferences;
import com.dornerel.client.android.preferences.ShutdownMessagingPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.preferences.StoreResolverPreferences;
import com.dornerel.client.android.preferences.SubscriptionsPreferences;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.preferences.ZtpPreferences;
import com.dornerel.client.android.retrofit.RetrofitNetworkUtils;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.AdobeTargetUtils;
import com.dornerel.client.android.util.AppsFlyerWrapper;
import com.dornerel.client.android.util.AutoCompleteDataLoader;
import com.dornerel.client.android.util.CouponStateInfo;
import com.dornerel.client.android.util.CouponsFileImageManager;
import com.dornerel.client.android.util.DebugUtils;
import com.dornerel.client.android.util.DialogButton;
import com.dornerel.client.android.util.LocalyticsUtils;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureContextData;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.OmnitureTagKt;
import com.dornerel.client.android.util.SSOUtils;
import com.dornerel.client.android.util.ScanUtils;
import com.dornerel.client.android.util.UiUtils;
import com.dornerel.client.android.util.Utils;
import com.dornerel.client.android.viewmodel.MainActivityViewModel;
import com.dornerel.core.component.data.DataWrapper;
import com.dornerel.coreui.util.Banners;
import com.dornerel.pharmacy.pharmacylist.ui.PharmacyHomeFragment;
import com.dornerel.pharmacy.ui.ConfirmationFragment;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/**
 * The main tab host. It maps each bottom tab to a ViewStack sub-stack root: 0 to 20000000 (or 28
 * with the hub), 1 to 70000000, 2 to 11000000 or 44400000, 3 to 30000000, and 4 to 22200000.
 *
 * Main screen host. It posts UI work through a static handler, owns the shutdown and
 * server-message dialogs, and forwards menu and tab events to the current fragment.
 *
 * SafewayMainActivity is the Main activity for the Safeway App
 *
 This class is used as container for all other fragments
 and also holds actionBar and Bottom tabNavigation.
 */
@SuppressWarnings("deprecation")
@SuppressLint("NewApi")
public class SafewayMainActivity extends BaseActivity implements LocationListener, ChildFragmentStateListener,
        DialogInterface.OnClickListener, TabLayout.OnTabSelectedListener,
        FilterSortFragment.onFilterActionInterface, ActivityLifecycleCollector {

    /**
     * onTabSelected calls this when My List opens while the receipts flow is marked active.
     */
    public interface MyListClickedFromReceipt {
        void onMyListClicked();
    }

    /**
     * Whether these listener fields are non-null decides the receipts navigation flag in
     * onTabSelected.
     */
    public interface MoreOptionsListener {
        void onMoreOptionsClicked();
    }

    public ImageView mImgMoreOption;

    private static final String TAG = "SafewayMainActivity";

    public static final String CURRENT_FRAGMENT = "current_fragment_tag";
    public static final String CURRENT_CHILD_FRAGMENT = "current_child_fragment_tag";
    public static final String ISPRVFRAGMENT_WS = "ISPRVFRAGMENT_WS";
    public static final int ON_LAUNCH_SPLASHSCREEN = 1;
    public static final int MY_LIST_ITEM_ANIMATION = 2;
    public static final int ON_BARCODE_SCANNED = 3;
    public static final int MY_CARD_ITEM = 8;
    public static final int MY_LIST_ITEM = 9;

    public static final String CUSTOM_DEEPLINK_USER_ID = "deeplinkuid";
    private static final String CUSTOM_DEEP_LINK_J4U_ASSOCIATE_OFFER_PUSH_SECTION = "j4uAssociateOffer";
    private static final String CUSTOM_DEEP_LINK_J4U_CLIP_PUSH_SECTION = "j4u";
    private static final String CUSTOM_DEEP_LINK_J4U_MULTI_CLIP_PUSH_SECTION = "j4uMultiClip";
    public static final String CUSTOM_DEEP_LINK_PARAMETER = "af_dp";
    public static final String CUSTOM_DEEP_LINK_PUSH_SECTION = "pushsection";
    private static final String CUSTOM_DEEP_LINK_RESET_PASSWORD_PUSH_SECTION = "resetpwd";
    public static final String CUSTOM_KEY_BIG_PIC = "et_big_pic";
    public static final String CUSTOM_KEY_CAMPAIGN_ID = "pushCampaign";
    public static final String CUSTOM_KEY_CATEGORY = "pushCategory";
    public static final String CUSTOM_KEY_CLOUD_URL = "pushCloudPageUrl";
    public static final String CUSTOM_KEY_ID = "_m";
    public static final String CUSTOM_KEY_LINK_TYPE = "linkType";
    public static final String CUSTOM_KEY_OFFER_ID = "pushOfferID";
    public static final String CUSTOM_KEY_OFFER_TYPE = "pushOfferType";
    public static final String CUSTOM_KEY_SECTION = "pushSection";
    /**
     * Lower-case twin of CUSTOM_KEY_SECTION, with the same value as CUSTOM_DEEP_LINK_PUSH_SECTION.
     * Keys differing only in case are kept as separate constants.
     */
    public static final String CUSTOM_KEY_SECTION_L = "pushsection";
    public static final String CUSTOM_KEY_SORT_BY = "pushSort";
    public static final String CUSTOM_KEY_URL = "pushURL";
    public static final String CUSTOM_MULTICLIP_OFFER_ID = "OfferID";
    public static final String CUSTOM_OFFER_ID = "offerID";
    public static final String CUSTOM_OFFER_TYPE = "offerType";
    public static final String CUSTOM_RECOVERY_TOKEN = "ct";

    /**
     * These deep-link values are static, so they are shared across instances and start empty on
     * each process start.
     */
    /**
     * These pending launch values are static and shared. clearData resets them, except
     * omnitureValue and OMNITURE_APPLICATION_LAUNCHED_FROM.
     */
    public static String CLOUD_URL = "";
    public static String ET_CAMPAIGN_ID = "";
    public static String ET_CATEGORY = "";
    public static String ET_M = "";
    public static String ET_OFFER_ID = "";
    public static String ET_OFFER_TYPE = "";
    public static String ET_PUSH_ID = "";
    public static String ET_SECTION = "";
    public static String ET_SORT_BY = "";
    public static String ET_URL = "";
    public static String LINK_TYPE = "";

    private static final String HANDPICKED_JUST_FOR_U = "Handpicked just for U";

    private static final int SHOW_TOAST = 0;
    private static final int SHOW_APP_UPGRADE = 1;
    protected static final int UI_EVENT = 3;
    protected static final int SHOW_REWARDS = 4;
    protected static final int SHOW_SERVER_MESSAGE = 6;
    protected static final int OPEN_DRAWER = 7;
    protected static final int CLOSE_DRAWER = 8;
    protected static final int SHOW_SHUTDOWN_MESSAGE = 9;
    private static final int REFRESH_DRAWER = 10;
    private static final int SELECT_STOREONDRAWER = 11;
    private static final int SHOW_APP_INBOX_BADGE = 12;

    public static boolean isCameraFeatureAvailable = true;

    /**
     * Static, so it is shared by every instance of this activity and outlives recreation while the
     * process lives.
     */
    public static ViewInfo mViewInfo;
    public static boolean isRewardsTabSelected = false;
    public static ArrayList<ServerPullMessage> mListServerPullMessage;
    public static boolean isFullScreenAdImageAvailable = false;
    /**
     * Static, so all helpers below use the last ActionBar assigned; they dereference it without a
     * null check.
     */
    public static ActionBar actionBar;
    private static ActionBar mActionBar;
    /**
     * This value is shown as the counter on the "Messages" nav item when the handler receives code
     * 12.
     */
    public static int mAppInboxCounter;
    public static boolean isScanProgressDialogShown = false;

    public static boolean isShowUpCaret;

    public static String omnitureValue = "";

    public static boolean IS_ET_NOTIFICATION_DEEP_LINKING_DONE = true;

    public boolean isShowRewardsReminderTooltip() {
        return showRewardsReminderTooltip;
    }

    public void setShowRewardsReminderTooltip(boolean showRewardsReminderTooltip) {
        this.showRewardsReminderTooltip = showRewardsReminderTooltip;
    }

    public void setShowMyListCompanionOfferReminderTooltip(boolean showMyListCompanionOfferReminderTooltip) {
        this.showMyListCompanionOfferReminderTooltip = showMyListCompanionOfferReminderTooltip;
    }

    public boolean isShowMyListCompanionOfferReminderTooltip() {
        return showMyListCompanionOfferReminderTooltip;
    }

    public static Map<Integer, Boolean> myListCheckStatus;

    /**
     * Last on-screen [x, y] of the My List tab icon.
     */
    private static int[] mylistTabcordinates = null;
    public static boolean showNoNetworkDialog = true;
    public static String OMNITURE_APPLICATION_LAUNCHED_FROM = OmnitureTag.APP_RESUMED_NO_OMNITURE;
    public static ViewTreeObserver.OnGlobalLayoutListener keyboardChangedObserver = null;

    /**
     * Static and shared. It is set to null when an animation ends, so the next playback builds a
     * new view.
     */
    private static ImageView mOfferAnimationImageView;
    private static ViewGroup mOfferAnimationViewGroup;

    private CharSequence mTitle, mDrawerTitle, mLastTitle;
    private TextView mTxtTitle;
    private ImageView mImgBack;
    private TextView mActionBarTitle;
    private String[] mOffers;
    private String[] mMyStuff;
    private int mPreviousNavPosition = 0;
    private NavigationPreferences mNavPrefs;
    private boolean isDrawerOpened = false;
    private int myListCount = 0;
    private boolean isOnPauseCalled = false;
    /**
     * Non-null while a shutdown dialog is on screen. onClick sets it back to null.
     */
    private AlertDialog ad = null;
    /**
     * Request code for the overlay settings screen. It must stay distinct from the other request
     * codes this activity uses.
     */
    private int OVERLAY_PERMISSION_REQ_CODE = 999; // overlay permission Request Code
    /**
     * Holds the grant results of request 3 while the overlay permission check is pending.
     */
    private int[] grantResults;
    private BitmapDrawable animationImage = null;
    private String previousSelectedItem = "Home";
    private RelativeLayout mainLayout = null;
    private Thread localyticsInboxThread;
    private static LocationManager locationManager;
    private Location mlocation;
    public static boolean enableLocationUpdates = true;
    private boolean isFetchStoreCalled = false;
	//localytics inbox thread
	private boolean isLocalyticsFetchingInbox = false;
    public boolean IS_ET_EMAIL_DEEP_LINKING = false;

    private static final int FROM_DRAWER = -1;
    private boolean showRewardsReminderTooltip = true;
    private boolean showMyListCompanionOfferReminderTooltip = true;
    public boolean isListUpdatedFromWeeklyAd = false;
    public boolean isLoggingInFromWeeklyAd = false;
    public String itemDetailURL = "";
    private String recoveryToken;
    private ProgressDialog mDialog = null;
    private ViewInfo mViewInfoForSSO = null;
    private ViewInfo scanViewInfo;
    private TabLayout bottomNavigation;  /*for bottom tab fragments changes */
    public MyListClickedFromReceipt mMyListClickedFromReceipt;
    public MoreOptionsListener digitalReceiptDetailFragmentListenr;
    public MoreOptionsListener digitalReceiptFragmentListener;
    private static Handler main_handler;
    RewardsPreferences rewardsPreferences;

    private TextView tvMyListBadge;

    private boolean activityInForeground = false;
    String category = "";
    String receiptId = "";
    private boolean clipCall = false;
    private ViewInfo mPendingViewInfo = null;

    private MainActivityViewModel mainActivityViewModel;
    private StoreInfoPreferences storeInfoPreferences; //declare shared preference object

    // this listener handles the state token response for a reset password recovery token
    private Observer<DataWrapper<ResetPasswordResponse>> resetPasswordObserver = resetPasswordResponseDataWrapper -> {
        // A null wrapper skips both branches, but the progress dialog is still dismissed on every
        // path.
        if (resetPasswordResponseDataWrapper != null) {
            // SUCCESS with null data counts as a failure and shows the expired screen.
            if (resetPasswordResponseDataWrapper.getStatus() == DataWrapper.STATUS.SUCCESS && resetPasswordResponseDataWrapper.getData() != null) {
                // Success retrieval of state token
                LogAdapter.verbose(TAG, "Native Reset Password -State Token is " + resetPasswordResponseDataWrapper.getData().getStateToken());
                ViewInfo viewInfo = new ViewInfo();
                // The new view keeps the current parent_view, so the reset screen is pushed onto
                // the sub-stack of the screen now showing.
                viewInfo.parent_view = mViewInfo.parent_view;
                viewInfo.child_view = 310000000;
                viewInfo.addToSubStack = true;

                // State token
                viewInfo.recoveryToken = recoveryToken;
                viewInfo.stateToken = resetPasswordResponseDataWrapper.getData().getStateToken();
                viewInfo.expiresAt = resetPasswordResponseDataWrapper.getData().getExpiresAt();

                Fragment frag = ViewManager.getInstance().getCurrentFragment();
                // No view is added when there is no current fragment, or when the reset helper is
                // already in front. This stops a second copy from stacking.
                if (frag != null && !(frag instanceof ResetPasswordSignInHelperFragment)) {
                    processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
                }
            } else {
                // Failure
                LogAdapter.error(TAG, "Native Reset Password - Fetch State token from recovery token Failed or Expired- " + resetPasswordResponseDataWrapper.getMessage());
                callResetExpiredScreen();
            }
        }
        // Runs for success, failure and null alike.
        dismissProgressDialog();
    };

    public Observer<DataWrapper<MultiClipCouponsResponse>> multiCouponObserver = multiCouponResponseDataWrapper -> {
        if (multiCouponResponseDataWrapper != null) {
            if (multiCouponResponseDataWrapper.getStatus() == DataWrapper.STATUS.SUCCESS
                    && multiCouponResponseDataWrapper.getData() != null && multiCouponResponseDataWrapper.getData().getItems() != null) {
                // The badge shows the count of successfully clipped coupons, not the count
                // requested. A result of zero changes nothing except closing the dialog.
                List<?> listInstance = mainActivityViewModel.getSuccessfulClippedCoupons(multiCouponResponseDataWrapper.getData().getItems());

                if (listInstance.size() > 0) {
                    int totalClippedInstances = listInstance.size();
                    setMyListBadgeCount(totalClippedInstances);
                    Fragment fragment = ViewManager.getInstance().getCurrentFragment();
                    // Only a J4U screen already in front is refreshed. Other screens pick up the
                    // change through the sync flag below.
                    if (fragment instanceof JustForUFragment) {
                        JustForUFragment firstFragment = ((JustForUFragment) fragment);
                        firstFragment.refreshUi();
                    }
                    new MyListOrderPreferences(SafewayMainActivity.this).setMyListSyncOffersAfterDeeplink(true);
                }
            }
        }
        // Runs whether or not any coupon was clipped.
        dismissProgressDialog();
    };

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        //Reset the variable to false
        if (GlobalSettings.isRewardsFromMyStore) {
            GlobalSettings.isRewardsFromMyStore = false;
            ViewStack.getInstance().clearViewStack(20000000);
        }

        LoginPreferences loginPreferences = new LoginPreferences(this);
        try {
            if (LogAdapter.DEVELOPING) {
                LogAdapter.debug(TAG, tab.getText() + " onTabSelected " + tab.getPosition());
            }


            ViewInfo viewInfo = null;
            ViewEvent.ViewAction action = ViewEvent.ViewAction.LAUNCH;

            if (tab.getPosition() != 0) {
                setSelectBottomTab(0, false);
            }

            // The saved nav mode is the tab position, and getLaunchFragment reads it, so the next
            // launch opens the last selected tab. It is stored before the early returns below, so
            // it persists even when no fragment change happens.
            mNavPrefs.setNavMode(tab.getPosition());

            switch (tab.getPosition()) {
                case 0:
                    if (GlobalSettings.isHubEnabled()) {
                        OmnitureContextData contextData = new OmnitureContextData();
                        contextData.setDefaultValues(null, null, OmnitureTag.MOBILE_HUB,
                                null, null, null, OmnitureTag.MOBILE_HUB_BOTTOM_TAB_CLICK);
                        OmnitureTagKt.getInstance().trackActionOrStateCall(true, contextData);
                        showActionBar(false);
                        // The hub reads the same 20000000 sub-stack as My Store. It only falls
                        // back to adding view 28 when that stack is empty.
                        viewInfo = ViewStack.getInstance().getCurrentView(20000000);

                        if (viewInfo == null) {
                            viewInfo = new ViewInfo();
                            viewInfo.parent_view = 28;
                            viewInfo.child_view = 28;
                            action = ViewEvent.ViewAction.ADD;
                        }

                        if (!TextUtils.isEmpty(getApptentiveTagforHub())) {
                            AnalyticsModuleHelper.fireTag(getApptentiveTagforHub());
                        }
                    } else {
                        OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.MY_STORE, "", -1, false);
                        setShowMyStoreBadge(0);
                        // Set flag isNavigatingFromReceipts
                        if (digitalReceiptFragmentListener != null || digitalReceiptDetailFragmentListenr != null) {
                            GlobalSettings.isNavigatingFromReceipts = true;
                        } else {
                            GlobalSettings.isNavigatingFromReceipts = false;
                        }
                        viewInfo = ViewStack.getInstance().getCurrentView(20000000);

                        if (viewInfo == null) {
                            viewInfo = new ViewInfo();
                            viewInfo.parent_view = 20000000;
                            viewInfo.child_view = 20000000;
                            action = ViewEvent.ViewAction.ADD;
                        }
                        AnalyticsModuleHelper.fireTag("home_my_store");
                    }
                    break;
                case 1:
                    AnalyticsModuleHelper.startScreenTimer("LoadingTimeJ4UGallery");
                    // Create/Retain and add a view to the board
                    GlobalSettings.isNavigatingFromReceipts = false;
                    viewInfo = ViewStack.getInstance().getCurrentView(70000000);

                    if (viewInfo == null) {
                        viewInfo = new ViewInfo();
                        viewInfo.parent_view = 70000000;
                        viewInfo.child_view = 70000000;
                        action = ViewEvent.ViewAction.ADD;
                    }
                    AnalyticsModuleHelper.fireTag("j4u_home");
                    boolean isOnBoardingView = false;
                    Fragment currentFragment = ViewManager.getInstance().getCurrentFragment();
                    if (currentFragment != null) {
                        if (currentFragment instanceof GRIntroductionFragment) {
                            isOnBoardingView = true;
                        }
                    }
                    // When child view 10000000 is current and the user is logged in, selection
                    // stops here. The analytics tag and the nav mode are already recorded by this
                    // point. The onboarding screen is the exception and still navigates.
                    if (mViewInfo.child_view == 10000000 && loginPreferences.getIsLoggedIn() && !isOnBoardingView) {
                        return;
                    }
                    break;

                case 2:
                    OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.WEEKLY_AD, "", -1, false);

                    // On this branch the old weekly ad stack is dropped and a fresh 44400000 view
                    // is always added, never reused. The other branch reuses the top of 11000000.
                    if (GlobalSettings.checkStoreWeeklyAd()) {
                        AnalyticsModuleHelper.startScreenTimer("LoadingTimeWeeklyAd");
                        ViewStack.getInstance().clearViewStack(11000000);
                        viewInfo = new ViewInfo();
                        viewInfo.parent_view = 44400000;
                        viewInfo.child_view = 44400000;

                        action = ViewEvent.ViewAction.ADD;
                        AnalyticsModuleHelper.fireTag("weeklyad_home");
                        GlobalSettings.isNavigatedFromTabBar = true;
                    } else {
                        AnalyticsModuleHelper.startScreenTimer("LoadingTimeWeeklyAd");
                        GlobalSettings.isNavigatingFromReceipts = false;
                        viewInfo = ViewStack.getInstance().getCurrentView(11000000);
                        if (viewInfo == null) {
                            viewInfo = new ViewInfo();
                            viewInfo.parent_view = 11000000;
                            viewInfo.child_view = 11000000;
                            action = ViewEvent.ViewAction.ADD;
                        }
                        AnalyticsModuleHelper.fireTag("weeklyad_home");
                        // Mirrors the J4U check with the opposite login state. Here child view
                        // 10000000 stops the switch only when the user is logged out.
                        if (mViewInfo.child_view == 10000000 && !loginPreferences.getIsLoggedIn()) {
                            return;
                        }
                    }
                    break;
                case 3:
                    AnalyticsModuleHelper.startScreenTimer("LoadingTimeMyList");
                    GlobalSettings.isMylistNavigatedFromBottomBarClick = true;
                    // Opening My List clears its badge, so counts from earlier clips no longer
                    // show.
                    setMyListBadgeCount(0);
                    viewInfo = ViewStack.getInstance().getCurrentView(30000000);

                    if (viewInfo == null) {
                        viewInfo = new ViewInfo();
                        viewInfo.parent_view = 30000000;
                        viewInfo.child_view = 30000000;
                        action = ViewEvent.ViewAction.ADD;
                    }
                    AnalyticsModuleHelper.fireTag("mylist_home");
                    break;
                case 4:
                    OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.REWARDS, "", -1, false);
                    // Create/Retain and add a view to the board
                    GlobalSettings.isNavigatingFromReceipts = false;
                    viewInfo = ViewStack.getInstance().getCurrentView(22200000);

                    if (viewInfo == null) {
                        viewInfo = new ViewInfo();
                        viewInfo.parent_view = 22200000;
                        viewInfo.child_view = 22200000;
                        action = ViewEvent.ViewAction.ADD;
                        boolean isLoggedIn = loginPreferences.getIsLoggedIn();
                    }
                    setShowRewardsBadge(0);
                    AnalyticsModuleHelper.fireTag("rewards_home");
                    GlobalSettings.isNavigatedFromTabBar = true;
                    break;
            }

            // Only child_view is compared. A tab whose view is already on screen is left alone, so
            // processFragmentStatus never re-adds a duplicate.
            if (viewInfo != null) {
                if (mViewInfo != null && mViewInfo.child_view == viewInfo.child_view) {
                    // Do nothing. Just return. View is already launched and in screen
                    return;
                }

                processFragmentStatus(action, viewInfo);
                if (tab.getPosition() == 3) {
                    // This reads the flag set by an earlier tab-0 selection, because case 3 never
                    // touches it. It is cleared before the callback runs, so the receipt listener
                    // fires once per visit.
                    if (GlobalSettings.isNavigatingFromReceipts) {
                        if (mMyListClickedFromReceipt != null) {
                            GlobalSettings.isNavigatingFromReceipts = false;
                            mMyListClickedFromReceipt.onMyListClicked();
                        }
                    }
                }
            }

        } catch (Exception pE) {
            pE.printStackTrace();
        }

    }


    @Override
    public void onTabReselected(TabLayout.Tab tab) {

        //if the tabs are hidden
        if (bottomNavigation.getVisibility() != View.VISIBLE) {
            return;
        }
        Fragment currentFragment = ViewManager.getInstance().getCurrentFragment();
        if (currentFragment != null) {
            // Any list screen in front is reset first, whether or not the stack is cleared
            // afterwards.
            if (currentFragment instanceof ListRefreshListener) {
                currentFragment.setHasOptionsMenu(true);
                ((ListRefreshListener) currentFragment).resetView(); // Reset the view
            }
        }

        // Reselecting J4U during onboarding drops the J4U stack and runs selection again.
        if (currentFragment != null && currentFragment instanceof GRIntroductionFragment && tab.getPosition() == 1) {
            ViewStack.getInstance().clearViewStack(70000000);
            onTabSelected(tab);
            return;
        }

        // Clear the tab's stack unless the tab's root screen is already shown
        if (ViewStack.getInstance().getSubStackSize(tab.getPosition()) > 1
                || !((ViewStack.getInstance().getSubStackSize(tab.getPosition()) < 0
                || (currentFragment instanceof MyStoreFragment && !GlobalSettings.isHubEnabled())
                || (currentFragment instanceof HubFragment && GlobalSettings.isHubEnabled()))
                || currentFragment instanceof WeeklyAdFragmentOld
                || currentFragment instanceof JustForUFragment || currentFragment instanceof MyListFragment
                || currentFragment instanceof RewardsFragment
                || currentFragment instanceof GroceryRewardsFragment)) {
            mNavPrefs.setNavMode(tab.getPosition());

            switch (tab.getPosition()) {
                case 0:
                    ViewStack.getInstance().clearViewStack(20000000);
                    Fragment currentF = ViewManager.getInstance().getCurrentFragment();
                    if (currentF != null) {
                        if (currentF instanceof DigitalReceiptsFragment || currentF instanceof DigitalReceiptDetailsFragment
                                || currentF instanceof SendEmailFragment) {
                            setCustomActionbarForReceipts();
                        }
                    }
                    break;
                case 1:
                    ViewStack.getInstance().clearViewStack(70000000);
                    break;
                case 2:
                    ViewStack.getInstance().clearViewStack(11000000);
                    break;
                case 3:
                    ViewStack.getInstance().clearViewStack(30000000);
                    break;
                case 4:
                    setShowRewardsBadge(0);
                    ViewStack.getInstance().clearViewStack(22200000);
                    break;
            }
            // The stack for this tab was just cleared, so onTabSelected rebuilds it from its root
            // (the cleared view is no longer the one on screen).
            mViewInfo = new ViewInfo();
            onTabSelected(tab);
        } else if (tab.getPosition() == 4 && !GlobalSettings.getSingleton().getIsLoggedIn()) {

            BaseFragment baseFragment = (BaseFragment) ViewManager.getInstance().getCurrentFragment();
            if (baseFragment instanceof WebViewFragment) {
                if (((WebViewFragment) baseFragment).canWebViewGoBack()) {
                    ViewStack.getInstance().clearViewStack(22200000);
                    onTabSelected(tab);
                }
            }
        }
    }

    /**
     * Unknown hub types return an empty string. The caller skips firing on empty, so no tag is
     * sent.
     */
    private String getApptentiveTagforHub() {
        String currentHub = "";
        switch (GlobalSettings.HUB_TYPE) {
            case SIMPLE:
                currentHub = "simple_hub";
                break;
            case SIMPLE_IMAGE:
                currentHub = "simple_hub_with_images";
                break;
            case COMPLEX:
                currentHub = "complex_hub";
                break;
            default:
                break;
        }
        return currentHub;
    }

    private int getLaunchFragment() {
        // A forced hub landing is shown once, then remembered as a repeat visit
        if (GlobalSettings.isHubEnabled() && !GlobalSettings.HUB_LANDING_TYPE_IS_REPEAT
                && GlobalSettings.HUB_LANDING_TYPE == HubExperience.LandingType.FORCED) {
            // The repeat preference is written before returning, so this forced branch is taken
            // only until that preference marks the landing as a repeat.
            new AdobeTargetPreferences(GlobalSettings.getSingleton().getAppContext()).setRepeat(true);
            return 28;
        }

        // Nav mode values are tab positions. Position 1 and any unknown value open the J4U root,
        // 70000000. Example: a saved mode of 0 with the hub on returns 28.
        switch (mNavPrefs.getNavMode()) {
            case 0:
                return GlobalSettings.isHubEnabled() ? 28 : 20000000;
            case 2:
                return 44400000;
            case 3:
                return 30000000;
            case 4:
                return 22200000;
            default:
                return 70000000;
        }
    }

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
                    ShowTipsPreferences tipsPreferences = new ShowTipsPreferences(GlobalSettings.getSingleton().getAppContext());
                    tipsPreferences.disableTips();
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
        Banners.setCurrentBanner(this,AllURLs.getProperBannerName());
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

    private void checkIntent(){
        // Runs only for an intent with extras that is not yet marked OLD_NOTIFICATION_INTENT and
        // carries a message, a data URI or a pushCampaign extra.
        if(this.getIntent()!=null && this.getIntent().getExtras()!= null  && !this.getIntent().hasExtra("OLD_NOTIFICATION_INTENT") && (this.getIntent().hasExtra("message") || this.getIntent().getData() != null || this.getIntent().getExtras().get("pushCampaign")!=null)){
            if(LogAdapter.DEVELOPING){
                LogAdapter.debug("SafewayMainActivity", " ********************* PUSH MESSAGE BUNDLE START **************** \n");
                LogAdapter.debug("SafewayMainActivity", " ********************* PUSH MESSAGE BUNDLE FINISH **************** \n");
            }
            // The marker is set before any handling, so a later onResume that sees this same
            // intent skips all of it.
            this.getIntent().putExtra("OLD_NOTIFICATION_INTENT", true);
            initializePushAttributes();
            if(LogAdapter.DEVELOPING){
                LogAdapter.debug("SafewayMainActivity", "MESSAGE_ID :: "+ET_M);
                LogAdapter.debug("SafewayMainActivity", "OFFER ID :: "+ET_OFFER_ID);
                LogAdapter.debug("SafewayMainActivity", "OFFER TYPE :: "+ET_OFFER_TYPE);
                LogAdapter.debug("SafewayMainActivity", "OFFER URL :: "+ET_URL);
                LogAdapter.debug("SafewayMainActivity", "ET_CATEGORY :: "+ET_CATEGORY);
                LogAdapter.debug("SafewayMainActivity", "ET_SECTION :: "+ET_SECTION);
                LogAdapter.debug("SafewayMainActivity", "ET_CAMPAIGN_ID :: "+ET_CAMPAIGN_ID);
            }

            if(!TextUtils.isEmpty(ET_OFFER_TYPE)){
                // This assigns rather than appends, so the offer type always starts the string;
                // for example, type "WS" and id "123" give "Offer WS:123 \n".
                omnitureValue = "Offer "+ET_OFFER_TYPE+":";
            }
            if(!TextUtils.isEmpty(ET_OFFER_ID)){
                omnitureValue += ET_OFFER_ID+" \n";
            }
            if(!TextUtils.isEmpty(ET_URL)){
                omnitureValue += "URL "+ET_URL+" \n";
            }

            if(!TextUtils.isEmpty(ET_SECTION)){
                omnitureValue += "Section "+ET_SECTION+" \n";
            }
            if(!TextUtils.isEmpty(ET_CATEGORY)){
                omnitureValue += "Category "+ET_CATEGORY+" \n";
            }
            if(!TextUtils.isEmpty(ET_SORT_BY)){
                omnitureValue += "Sortby "+ET_SORT_BY;
            }
            // A ZTP target takes precedence over any campaign; both fields are nulled afterwards
            // so the next pass skips it, since TextUtils.isEmpty treats null as empty.
            if(!(TextUtils.isEmpty(category) && TextUtils.isEmpty(receiptId))) {
                Utils.navigateToZTP(category, receiptId, false);
                category = null;
                receiptId = null;
            }else if(!TextUtils.isEmpty(ET_CAMPAIGN_ID)) {
                // The inbox database is updated off the main thread while navigation continues
                // below; the campaign is marked read, and a new item is inserted when none exists.
                new Thread(() -> {
                    ETInboxDbManager inboxDbManager = new ETInboxDbManager();
                    ETInboxItem item = getItemFromList(inboxDbManager.getInboxItems(), ET_CAMPAIGN_ID);
                    if (item == null) {
                        item = new ETInboxItem();
                        item.setCampaignID(ET_CAMPAIGN_ID);
                        item.setReadStatus(1);
                        // The expiry is the current time in milliseconds plus a fixed offset.
                        item.setMessageExpiryDate(System.currentTimeMillis() + 889032704L);
                        inboxDbManager.insertInboxItem(item);

                    } else {
                        item.setReadStatus(1);
                        inboxDbManager.updateInboxItem(item);
                    }
                }).start();
                // A campaign with no deep-link fields only continues to onSplashComplete when the
                // app was started from the icon.
                if (TextUtils.isEmpty(ET_OFFER_ID) && TextUtils.isEmpty(ET_OFFER_TYPE) && TextUtils.isEmpty(ET_URL) && TextUtils.isEmpty(ET_SECTION) && TextUtils.isEmpty(ET_CATEGORY) && TextUtils.isEmpty(ET_SORT_BY)){
                    if(OMNITURE_APPLICATION_LAUNCHED_FROM.equals(OmnitureTag.APP_START_FROM_ICON)) {
                        onSplashComplete();
                    }
                }
                else{
                    // Queued views are dropped so the deep link starts from an empty stack.
                    ViewStack.getInstance().clearAllQueues();
                    StoreInfoPreferences storeInfoPreferences = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext());
                    // With no external store ID, the deep link is held back: the flag goes false
                    // and view 96000000 is launched with the action bar hidden.
                    if (TextUtils.isEmpty(storeInfoPreferences.getExternalStoreID())) {
                        IS_ET_NOTIFICATION_DEEP_LINKING_DONE = false;
                        setStatusBarBgColor(android.R.color.white);
                        getSupportActionBar().hide();
                        ViewInfo viewInfo = new ViewInfo();
                        viewInfo.child_view = 96000000;

                        viewInfo.child_view = 96000000;
                        processFragmentStatus(ViewEvent.ViewAction.LAUNCH, viewInfo);
                    } else {
                        launchETNotificationFragment();
                    }
                }
            }else if ((ET_M != null && ET_M.length() > 0) || TextUtils.isEmpty(ET_CAMPAIGN_ID)){
                    ViewInfo viewInfo = new ViewInfo();
                    viewInfo.parent_view = 10000000;
                    viewInfo.child_view = 10500000;
                    viewInfo.isUpCaretEnabled = true;
                    processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
                    OmnitureTag.getInstance().sendPageViewNotifError(OmnitureTag.NOTIFICATION_SORRY_SCREEN, "", -1, false, 1, null);

            }
            // Unless the launch came from the web, a fresh start becomes START_FROM_NOTIFICATION
            // and a resume becomes RESUME_FROM_NOTIFICATION; both values keep the launch thread in
            // onResume from sending an app-launch hit.
            if (!TextUtils.isEmpty(ET_CAMPAIGN_ID) && OMNITURE_APPLICATION_LAUNCHED_FROM != OmnitureTag.APP_START_FROM_WEB) {
                if (!OMNITURE_APPLICATION_LAUNCHED_FROM.equals(OmnitureTag.APP_RESUMED_NO_OMNITURE) && !OMNITURE_APPLICATION_LAUNCHED_FROM.equals(OmnitureTag.APP_RESUME_FROM_NOTIFICATION)) {
                    OMNITURE_APPLICATION_LAUNCHED_FROM = OmnitureTag.APP_START_FROM_NOTIFICATION;
                } else {
                    OMNITURE_APPLICATION_LAUNCHED_FROM = OmnitureTag.APP_RESUME_FROM_NOTIFICATION;

                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityInForeground = true;
        if (LogAdapter.DEVELOPING) {
            LogAdapter.verbose("SafewayMainActivity", "####### called on onResume");
        }
        AppsFlyerWrapper.getInstance().handleDelayedDeepLink();
        SSOUtils.ssoHandshakeOnUpgrade();
        LoginPreferences loginPreferences = new LoginPreferences(GlobalSettings.getSingleton().getAppContext());
        GlobalSettings.forceFetchStoreDataOnAppResume = true;
        getRewardPoints(false);
        // After returning from a scan, the config is fetched again only if the shutdown popup has
        // not been shown; otherwise it is always fetched.
        if (ScanUtils.isBackFromScan) {
            ScanUtils.isBackFromScan = false;
            if (!ScanUtils.isShutdownPopupShownBefore) {
                getConfig();
            }
        } else {
            getConfig();
        }

        StoreInfoPreferences storeInfoPreferences = new StoreInfoPreferences(this);
        storeInfoPreferences.setSelectedStore(storeInfoPreferences.getSelectedStore(), false);

        try {
            // An inbox-scheme URI whose host is "action" opens the app inbox, and the intent is
            // not checked for campaigns.
            if (this.getIntent() != null && this.getIntent().getData() != null
                    && this.getIntent().getData().getScheme() != null
                    && this.getIntent().getData().getHost() != null
                    && this.getIntent().getData().getScheme().equals(getString(R.string.inbox_scheme))
                    && this.getIntent().getData().getHost().equals("action")) {
                handleAppInbox();
            } else if (this.getIntent() != null && this.getIntent().getExtras() != null && loginPreferences.getIsLoggedIn()) {
                String campaign = this.getIntent().getExtras().getString("pushCampaign");
                String uniqueNotificationId = this.getIntent().getExtras().getString("_m");
                String deeplinkcampaign = "";
                if (this.getIntent().getData() != null) {
                    deeplinkcampaign = this.getIntent().getData().getQueryParameter("pushCampaign");
                    // A URI with no host throws here; the catch below still updates the
                    // preferences.
                    if (this.getIntent().getData().getHost().equals(getString(R.string.app_link))) {
                        OMNITURE_APPLICATION_LAUNCHED_FROM = OmnitureTag.APP_START_FROM_WEB;
                    }
                }
                if ((uniqueNotificationId
                        == null || TextUtils.isEmpty(uniqueNotificationId) || campaign == null
                        || TextUtils.isEmpty(campaign)) && (deeplinkcampaign == null || TextUtils
                        .isEmpty(deeplinkcampaign))) {
                    NetUtils.updatePreferences(this, null);
                }
            } else if (this.getIntent() != null && this.getIntent().getExtras() != null) {
                String campaign = this.getIntent().getExtras().getString("pushCampaign");
                String deeplinkcampaign = "";
                if (this.getIntent().getData() != null) {
                    deeplinkcampaign = this.getIntent().getData().getQueryParameter("pushCampaign");
                    if (this.getIntent().getData().getHost().equals(getString(R.string.app_link))) {
                        OMNITURE_APPLICATION_LAUNCHED_FROM = OmnitureTag.APP_START_FROM_WEB;
                    }
                }
                if ((campaign == null || TextUtils.isEmpty(campaign)) && (deeplinkcampaign == null || TextUtils
                        .isEmpty(deeplinkcampaign))) {
                    NetUtils.updatePreferences(this, null);
                }
            } else {
                if (this.getIntent().getData() != null
                        && this.getIntent().getData().getHost().equals(getString(R.string.app_link))) {
                    OMNITURE_APPLICATION_LAUNCHED_FROM = OmnitureTag.APP_START_FROM_WEB;
                }
                NetUtils.updatePreferences(this, null);
            }
        } catch (Exception e) {

            // Any failure in the intent checks falls back to the same preference update, so a bad
            // intent does not skip it.
            NetUtils.updatePreferences(this, null);

        }
        new Thread() {
            @Override
            public void run() {
                LocalyticsUtils.setAllAttributesToLocalytics();
                LocalyticsUtils.tagForegroundEvent();

            }
        }.start();
        // apiCallsOnLaunch is called here only when the user is logged out.
        if (!loginPreferences.getIsLoggedIn()) {
            apiCallsOnLaunch();
        }

        GlobalSettings.readAppConfiguration();
        // HG is disabled for the Shaws, Star Market and Acme flavors.
        GlobalSettings.is_hg_enabled = !(com.dornerel.client.android.util.Utils.isShawsFlavor() || com.dornerel.client.android.util.Utils.isStarMarketFlavor() || com.dornerel.client.android.util.Utils.isAcmeMarketFlavor());

        ShutdownMessagingPreferences shutdownMessagingPreferences = new ShutdownMessagingPreferences(GlobalSettings.getSingleton().getAppContext());

        // Only message types "3" and "4" open the shutdown dialog on resume.
        if (!shutdownMessagingPreferences.getMessageType().isEmpty() && (shutdownMessagingPreferences.getMessageType().equalsIgnoreCase("3") || shutdownMessagingPreferences.getMessageType().equalsIgnoreCase("4"))) {
            showShutdownMessagingDialog(shutdownMessagingPreferences.getMessageType(), shutdownMessagingPreferences.getMessage());
        }

        checkForResetPasswordIntent();
        clearScanAutoAdd();

        // Cleared before checkIntent because checkIntent appends to it; without the reset, text
        // from an earlier notification would carry over.
        omnitureValue = "";

        checkIntent();

        ScanUtils.OmnitureOnAppLaunchLogAfterScan = false;
        // This must run after checkIntent, which may move the launch source to a notification
        // state that suppresses the hit.
        new Thread() {
            @Override
            public void run() {
                if (!OMNITURE_APPLICATION_LAUNCHED_FROM.equals(OmnitureTag.APP_RESUMED_NO_OMNITURE) && !OMNITURE_APPLICATION_LAUNCHED_FROM
                        .equals(OmnitureTag.APP_RESUME_FROM_NOTIFICATION) && !OMNITURE_APPLICATION_LAUNCHED_FROM
                        .equals(OmnitureTag.APP_START_FROM_NOTIFICATION)) {
                    OmnitureTag.getInstance()
                            .sendAppLaunch(OMNITURE_APPLICATION_LAUNCHED_FROM, omnitureValue, ET_M, ET_CAMPAIGN_ID, -1, true, true);
                    // Resetting after the send keeps the next onResume from reporting the same
                    // launch again.
                    OMNITURE_APPLICATION_LAUNCHED_FROM = OmnitureTag.APP_RESUMED_NO_OMNITURE;
                }
            }
        }.start();

    }

    /**
     * Returns the flag that onResume sets to true.
     */
    public boolean isInForeground(){
        return activityInForeground;
    }

    @Override
    public Map<String, Object> getOnResumeContextMap() {
        Map<String, Object> pageContext = OmnitureTag.getInstance().getCurrentContextData();
        if (pageContext == null) {
            pageContext = new HashMap<>();
        }
        // Add custom attributes here which are not generic and specific to this
        // page.
        pageContext.put("myapp.category", omnitureValue);
        return pageContext;
    }

    public void launchETNotificationFragment() {
        // The deep-link-done flag is set to the login state in the same statement.
        boolean isLoggedIn = IS_ET_NOTIFICATION_DEEP_LINKING_DONE = new LoginPreferences(GlobalSettings.getSingleton()
                .getAppContext()).getIsLoggedIn();
        // A logged-out user with an offer ID gets view 10800000 unless the offer type is "WS"; an
        // empty type counts as not "WS". Every other case gets 10600000.
        if (!TextUtils.isEmpty(ET_OFFER_ID) && !isLoggedIn
                && (TextUtils.isEmpty(ET_OFFER_TYPE) || !ET_OFFER_TYPE.equalsIgnoreCase("WS"))) {
            ViewInfo viewInfo = new ViewInfo();
            viewInfo.parent_view = 10800000;
            viewInfo.child_view = 10800000;
            processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
            return;
        }
        ViewInfo viewInfo = new ViewInfo();
        viewInfo.parent_view = 10600000;
        viewInfo.child_view = 10600000;
        processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    break;

                // The list loaders are restarted only when a MyListFragment is the fragment in the
                // container.
                case 2:
                    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                    if (fragment != null && fragment instanceof MyListFragment) {
                        MyListFragment myListFragment = (MyListFragment) fragment;
                        myListFragment.restartDataLoaders(false);
                    }

                    break;
            }

        }

        // This is checked whatever the resultCode is; the permission state is read back from
        // Settings.canDrawOverlays.
        if (requestCode == OVERLAY_PERMISSION_REQ_CODE) {
            if (Settings.canDrawOverlays(this))
                handleCameraPermissionResponse();
        }
    }

    public void playOfferAnimation(final Fragment fragment, Offer offer, int[] cordinates, boolean isStarMarked) {
        if (mOfferAnimationImageView != null) {
            mOfferAnimationImageView.setImageBitmap(null);
        }
        int offerType = offer.getOfferTypeInt();
        String imageURL = offer.getImageLink();
        try {
            initAnimatedOfferImage(fragment instanceof BaseScanFragment);

            // The image comes from the offer URL when no drawable was captured from the clipped
            // view, or when the caller is a scan fragment; otherwise the captured drawable is
            // reused.
            if (animationImage == null || fragment instanceof BaseScanFragment) {
                if (offerType == 11) {
                    Utils.getYCSImageURL(offer.getOfferId());
                }
                try {
                    Picasso.with(getApplicationContext())
                            .load(imageURL)
                            .into(mOfferAnimationImageView, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError() {
                                    if (mOfferAnimationImageView != null) {
                                        mOfferAnimationImageView.setImageResource(R.drawable.noimage);
                                    }
                                }
                            });
                } catch (Exception e) {
                    if (mOfferAnimationImageView != null) {
                        mOfferAnimationImageView.setImageResource(R.drawable.noimage);
                    }
                }
            } else if (mOfferAnimationImageView != null) {
                mOfferAnimationImageView.setImageDrawable(animationImage);
            }
            Animation scale = AnimationUtils.loadAnimation(getApplicationContext(),
                    R.anim.image_offer_animation);
            setMylistTabcordinates();
            // The image moves from the clipped view's position to the My List tab, ending 100dp
            // above it; for example, with the tab at y=1800 and 100dp equal to 300px, it stops at
            // y=1500. cordinates needs at least two entries.
            TranslateAnimation translate = new TranslateAnimation(cordinates[0], mylistTabcordinates[0],
                    cordinates[1],
                    mylistTabcordinates[1]
                            - UiUtils.dipsToPixels(this, 100));
            translate.setDuration(1000);
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.addAnimation(scale);
            animationSet.addAnimation(translate);
            animationSet.setAnimationListener(new ClipAnimationHandler(fragment,
                    mOfferAnimationImageView, offer, isStarMarked));

            mOfferAnimationImageView.setAnimation(animationSet);
            animationSet.startNow();
        } catch (OutOfMemoryError e) {
            LogAdapter.verbose("SafewayMainActivity", "error: " + e.getMessage());
            e.printStackTrace();
            clearWindowManager();
        } catch (Exception e) {
            e.printStackTrace();
            LogAdapter.verbose("SafewayMainActivity", "error: " + e.getMessage());
            clearWindowManager();
        }
    }

    /**
     * Plays animation for the offers added in my_list.
     *
     * @param selectedView the view of the offer that has been clipped.
     */
    public void playOfferAnimation(final Fragment fragment, Offer offer, View
            selectedView, boolean isStarMarked) {
        if (selectedView == null) {
            return;
        }

        int[] location = new int[2];
        selectedView.getLocationOnScreen(location);
        // Reset so a drawable from an earlier clip is never reused.
        animationImage = null;
        try {
            ImageView imageView = (ImageView) selectedView.findViewById(R.id
                    .offer_image);
            if (imageView == null) {
                imageView = (ImageView) selectedView.findViewById(R.id
                        .offer_image_1);
            }
            if (imageView != null) {
                // A drawable that is not a BitmapDrawable throws here; animationImage then stays
                // null and the image is loaded from the URL instead.
                animationImage = (BitmapDrawable) imageView.getDrawable();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        playOfferAnimation(fragment, offer, location, isStarMarked);
    }

    /**
     * Known error codes replace the caller's message: 103 is no network, 301, 404 and 304–308 are
     * connection trouble, and 500–511, 598 and 599 are server trouble. Any other code keeps the
     * text passed in.
     */
    public void showToastMessage(String message, int err_code, String category, String receiptId) {
        Message msg = new Message();
        msg.what = 0;
        switch (err_code) {
            case 103:
                message = "Network not available. Please check your network connection & try later!";
                break;
            case 301:
            case 404:
            case 304:
            case 305:
            case 306:
            case 307:
            case 308:
                message = "Unable to connect to the network.  If you are using Wi-Fi attempt to troubleshoot or turn your Wi-Fi connection off.";
                break;
            case 598:
            case 599:
            case 500:
            case 501:
            case 502:
            case 503:
            case 504:
            case 505:
            case 506:
            case 507:
            case 508:
            case 509:
            case 510:
            case 511:
                message = "Server Not Reachable" +
                        "Unable to connect to the server, please try again later.";
                break;
            default:
                break;
        }
        msg.obj = message;
        // The message is dropped without notice if no handler is set.
        if (main_handler != null) {
            main_handler.sendMessage(msg);
        }
    }

    public void getServerPullMessaging() {
        try {
            ExternalNwTask pullMessagingTask = new ExternalNwTask(23);
            // Marked high priority for the scheduler.
            pullMessagingTask.setisHighPriority(true);
            ExternalNwTaskScheduler.getInstance().addTask(pullMessagingTask);
        } catch (Exception e) {
            // Failures are logged only in developer builds; otherwise they are ignored.
            if (LogAdapter.DEVELOPING) {
                LogAdapter.error("SafewayMainActivity", LogAdapter.stack2string(e));
            }
        }
    }

    public void getRewardPoints(boolean forceToLoad) {
        // The flag is set even when the user is logged out and no fetch happens.
        GlobalSettings.isRewardsFetchFromMainActivity = true;
        LoginPreferences loginPreferences;
        loginPreferences = new LoginPreferences(getApplicationContext());
        if (loginPreferences.getIsLoggedIn()) {
            NetUtils.fetchXAPIRewardPoints(forceToLoad, true, null, -1, null);
        }
    }

    public void showRewardsDialog() {
        // Message 4 is sent only when a handler exists and store rewards are enabled.
        if (main_handler != null && GlobalSettings.isStore_rewardsEnabled) {
            main_handler.sendEmptyMessage(4);
        }

    }

    /**
     * Asks the main handler to show the server message.
     */
    public void handleShowServerMessage() {
        if (main_handler != null) {
            main_handler.sendEmptyMessage(6);
        }
    }

    /**
     * Message 9 carries the type and text under the keys messageType and messageText.
     */
    public void handleShowShutdownMessage(String mType, String mText) {
        Message msg = new Message();
        msg.what = 9;
        Bundle msgBundle = new Bundle();
        msgBundle.putString("messageType", mType);
        msgBundle.putString("messageText", mText);
        msg.setData(msgBundle);

        if (main_handler != null) {
            main_handler.sendMessage(msg);
        }
    }

    // function to open "google store"/browser to upgrade app
    public void doAppUpgrade() {
        final Context uiContext = GlobalSettings.getSingleton().getUiContext();
        final AlertDialog.Builder alert = new AlertDialog.Builder(uiContext);
        alert.setTitle("App Upgrade");
        // Not cancelable, so the dialog closes only through Yes or No.
        alert.setMessage("New Version of the App available. Do you want to upgrade now?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String appId = uiContext.getApplicationContext()
                                .getPackageName();
                        try {
                            startActivity(new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id="
                                            + appId)));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id="
                                            + appId)));
                        }

                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        // Create AlertDialog:

        alert.show();
    }


    // Back button logic
    @Override
    public void onBackPressed() {
        final Fragment fragment = getSupportFragmentManager().findFragmentById(
                R.id.fragment_container);

        // With an empty back stack, the pharmacy screen falls through to the generic handling at
        // the end.
        if (fragment instanceof PharmacyHomeFragment
                && getSupportFragmentManager().getBackStackEntryCount() > 0) {
            Fragment pharmacyChildFragment = getSupportFragmentManager().findFragmentById(R.id
                    .pharmacy_fragment_container);

            if (getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager()
                    .getBackStackEntryCount() - 1).getName().equalsIgnoreCase(PharmacyHomeFragment
                    .class.getSimpleName())) {
                final FragmentManager fm = getSupportFragmentManager();
                // The flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the entry with this
                // name is popped together with every entry above it. handleBack() then runs
                // against the stack that is left.
                fm.popBackStack(ViewManager.getInstance().getFragmentTAG(mViewInfo), 1);
                handleBack();
            } else if (pharmacyChildFragment instanceof ConfirmationFragment) {

                ConfirmationFragment confirmationFragment = (ConfirmationFragment)
                        pharmacyChildFragment;
                // Once the thank-you view shows, back leaves the whole pharmacy stack instead of
                // stepping back inside it.
                if (confirmationFragment.viewModel.getShowThankYouView()) {
                    final FragmentManager fm = getSupportFragmentManager();
                    fm.popBackStack(ViewManager.getInstance().getFragmentTAG(mViewInfo), 1);
                    handleBack();
                } else {
                    ((PharmacyHomeFragment) fragment).backPressed();
                }

            } else {
                ((PharmacyHomeFragment) fragment).backPressed();
            }
        } else if (fragment != null && (fragment instanceof SSOAccountListFragment
                || fragment instanceof WelcomeFragment)) {
            ViewInfo viewInfo = new ViewInfo();
            viewInfo.child_view = 98000000;
            viewInfo.parent_view = 96000000;
            viewInfo.isUpCaretEnabled = true;
            viewInfo.addToSubStack = true;
            processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
            // The ADD event is posted from another thread, so this reset normally runs before the
            // handler processes that event.
            ViewManager.getInstance().reset();
        } else {
            String fragmentTAG = ViewManager.getInstance().getFragmentTAG(mViewInfo);

            Fragment fragmentPostAddingToBackStack = getSupportFragmentManager()
                    .findFragmentByTag(fragmentTAG);

            new LoginPreferences(GlobalSettings.getSingleton().getAppContext());

            boolean isGRTnCScreen = fragmentPostAddingToBackStack instanceof MyGroceryRewardsFragment
                    && fragmentPostAddingToBackStack.isVisible();
            boolean isGrIntroduction = fragmentPostAddingToBackStack != null
                    && fragmentPostAddingToBackStack instanceof GRIntroductionFragment;

            if (isGrIntroduction) {
                // Deselect the tab at index 4 before going back
                if (!invokeFragmentBackPressedEvent()) {
                    ViewManager.getInstance().reset();
                    // Assumes the bottom bar has at least five tabs and that tab 4 has a custom
                    // view.
                    bottomNavigation.getTabAt(4).getCustomView().setSelected(false);
                    handleBack();
                }
            } else if (isGRTnCScreen) {
                handleBack();

            } else if (!invokeFragmentBackPressedEvent()) {
                handleBack();
            }
        }


    }

    /**
     * Returns the fragment tagged for mViewInfo only if it is a visible BaseFragment, otherwise
     * null. Callers check mViewInfo for null first.
     */
    private BaseFragment getFragmentForInvocation() {
        BaseFragment fragment = null;
        String fragmentTAG = ViewManager.getInstance().getFragmentTAG(mViewInfo);

        Fragment fragmentPostAddingToBackStack = getSupportFragmentManager()
                .findFragmentByTag(fragmentTAG);

        if (fragmentPostAddingToBackStack != null && fragmentPostAddingToBackStack instanceof BaseFragment
                && fragmentPostAddingToBackStack.isVisible()) {
            fragment = (BaseFragment) fragmentPostAddingToBackStack;
        }
        return fragment;
    }

    private boolean invokeFragmentOnKeyboardShown() {
        if (mViewInfo != null) {

            BaseFragment fragment = getFragmentForInvocation();

            if (fragment != null) {
                return fragment.onKeyboardShown();
            }
        }
        return false;
    }

    private boolean invokeFragmentOnKeyboardHidden() {
        if (mViewInfo != null) {

            BaseFragment fragment = getFragmentForInvocation();

            if (fragment != null) {
                return fragment.onKeyboardHidden();
            }
        }
        return false;
    }

    /**
     * Returns true only when a visible BaseFragment consumed back. It returns false when mViewInfo
     * is null or there is no such fragment.
     */
    private boolean invokeFragmentBackPressedEvent() {
        if (mViewInfo != null) {

            BaseFragment fragment = getFragmentForInvocation();

            if (fragment != null) {
                return fragment.onBackPressed();
            }
        }
        return false;
    }

    public static void sendOpenDrawerMsg() {
        // This runs on a separate thread like sendMessage, and is dropped the same way when
        // main_handler is unset. The what value 7 keeps it apart from view events, which use 3.
        Thread thread = new Thread(new Runnable() {

            public void run() {
                try {
                    Message msg = new Message();
                    msg.what = 7;
                    main_handler.sendMessage(msg);
                } catch (Exception e) {
                }
            }
        });

        thread.start();
    }

    // function for sending message.

    public static void sendMessage(final ViewEvent object) {
        // Each call starts its own thread, so two events sent back to back may reach the handler
        // in either order. If main_handler is not yet set, the exception is swallowed and the
        // event is dropped.
        Thread thread = new Thread(new Runnable() {

            public void run() {
                try {
                    Message msg = new Message();
                    msg.what = 3;
                    msg.obj = object;
                    main_handler.sendMessage(msg);
                } catch (Exception e) {
                }
            }
        });

        thread.start();
    }

    //navigation view
    public static void processFragmentStatus(ViewEvent.ViewAction action, ViewInfo info) {
        ViewEvent event = new ViewEvent();
        event.setParent_view(info.parent_view);
        event.setChild_view(info.child_view);
        event.setViewInfo(info);
        switch (action) {
            case ADD:
                event.setAction(ViewEvent.ViewAction.ADD);
                break;
            case REMOVE:
                event.setAction(ViewEvent.ViewAction.REMOVE);
                break;
            case LAUNCH:
                event.setAction(ViewEvent.ViewAction.LAUNCH);
                break;
            case SKIP_ADD:
                event.setAction(ViewEvent.ViewAction.SKIP_ADD);
                break;
            default:
                break;
        }
        sendMessage(event);
    }

    /**
     * Needs both mActionBar and actionBar assigned, because hideNavDrawerIcon uses the latter.
     */
    public static void showUpCaretIcon() {

        if (LogAdapter.DEVELOPING) {
            LogAdapter.verbose("SafewayMainActivity", "showUpCaretIcon");
        }
        mActionBar.setHomeAsUpIndicator(R.drawable.ic_action_up);
        mActionBar.setDisplayShowTitleEnabled(true);
        mActionBar.setDisplayHomeAsUpEnabled(true);
        hideNavDrawerIcon();

    }

    public static void showNavDrawerIcon() {

        mActionBar.setDisplayHomeAsUpEnabled(false);
        mActionBar.setDisplayShowHomeEnabled(false);
        mActionBar.setDisplayUseLogoEnabled(false);

    }

    /**
     * mViewInfo is set right away, before the event reaches the handler. Back and keyboard
     * handling therefore look up the new view even while the LAUNCH event is still queued.
     */
    public static void launchFragmentWithInfo(ViewEvent.ViewAction action, final ViewInfo viewInfo) {
        mViewInfo = viewInfo;
        ViewEvent event = new ViewEvent();
        event.setParent_view(viewInfo.parent_view);
        event.setChild_view(viewInfo.child_view);
        event.setAction(ViewEvent.ViewAction.LAUNCH);
        event.setViewInfo(viewInfo);
        sendMessage(event);
        return;
    }

    public static void hideActionBarItems(boolean isChild_view) {
        if (isChild_view) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
        } else {
            // Home-as-up is not restored here. Callers re-enable it separately if needed.
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * setShowHideAnimationEnabled is a restricted API. With animation off, show and hide take
     * effect immediately.
     */
    @SuppressLint("RestrictedApi")
    public void showActionBar(boolean showActionBar) {
        actionBar.setShowHideAnimationEnabled(false);
        if (showActionBar) {
            actionBar.show();
        } else {
            actionBar.hide();
        }
    }

    public static void hideHomeButton() {
        hideHomeButton(true);
    }

    public static void hideHomeButton(boolean isHideHome) {
        actionBar.setDisplayShowHomeEnabled(!isHideHome);
        actionBar.setDisplayHomeAsUpEnabled(!isHideHome);
    }

    public static void hideNavDrawerIcon() {
        if (LogAdapter.DEVELOPING) {
            LogAdapter.verbose("SafewayMainActivity", "hideNavDrawerIcon");
        }

        try {
            // A failure here is only logged, and the logo is still disabled below.
            actionBar.setIcon(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        actionBar.setDisplayUseLogoEnabled(false);

    }

    public void setNavItemCounter(String item, boolean fromZTP, boolean increment) {
        // Only "My List", compared case-insensitively and coming from ZTP, changes the badge. It
        // passes 1 when incrementing and -1 otherwise.
        if (item.equalsIgnoreCase("My List")) {
            if (fromZTP) {
                if (increment) {
                    setMyListBadgeCount(1);
                } else {
                    setMyListBadgeCount(-1);
                }
            }

        }
    }

    public void setNavItemCounter(String storeName, boolean counter_show, int storeCount) {
        if (counter_show) {
            setShowMyStoreBadge(storeCount);
        } else {
            //reset
            setShowMyStoreBadge(0);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
        Localytics.onNewIntent(this, intent);
    }

    private void handleIntent(Intent intent) {
        if (LogAdapter.DEVELOPING) {
            LogAdapter.verbose("SafewayMainActivity", "---::handleIntent " + intent);
        }

        // Stored even when the action is empty, so later getIntent() calls see this intent.
        setIntent(intent);
        if (TextUtils.isEmpty(intent.getAction())) {
            return;
        }

        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {

            Fragment fragment = getSupportFragmentManager().findFragmentById(
                    R.id.fragment_container);

            if (fragment != null && fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).onNewIntent(intent);
            }
        } else if (intent.getData() != null) {
            Uri data = intent.getData();

            if (data != null) {
                Uri deepLinkUri = Uri.parse(data.toString());
                String sectionType = null;
                // Uri.getQueryParameter matches names case-sensitively, so the lowercase spelling
                // is tried when "pushSection" is absent.
                if (deepLinkUri.getQueryParameter("pushSection") == null) {
                    sectionType = deepLinkUri.getQueryParameter("pushSection".toLowerCase());
                } else {

                    sectionType = deepLinkUri.getQueryParameter("pushSection");
                }
                // binding push scheme to page
                if (sectionType != null) {
                    handleUriPushScheme(sectionType);
                }
            }
        }
    }

    public void openSection(final Map<String, String> attributionData) {
        String deepLinkUrl = attributionData.get("af_dp");
        // When af_dp is absent, Uri.EMPTY is used. It is hierarchical, so the query lookups below
        // return null instead of throwing.
        Uri deepLinkUri = deepLinkUrl != null ? getUriFromAfDp(deepLinkUrl) : Uri.EMPTY;
        String pushOfferID = attributionData.get("pushOfferID");
        String pushOfferType = attributionData.get("pushOfferType");
        if (pushOfferID == null) {
            pushOfferID = deepLinkUri.getQueryParameter("pushOfferID");
        }
        if (pushOfferType == null) {
            pushOfferType = deepLinkUri.getQueryParameter("pushOfferType");
        }
        // Precedence is: an af_dp link containing lowercase "pushsection", then a "pushSection"
        // key, then a "pushsection" key, then an offer id plus type. String.contains is
        // case-sensitive, so an af_dp link that only has "pushSection" falls through.
        if (deepLinkUrl != null && deepLinkUrl.contains("pushsection")) {
            handleAppsFlyerDeepLinking(deepLinkUrl, attributionData);
        } else if (attributionData.get("pushSection") != null) {
            String sectionType = attributionData.get("pushSection");
            handleUriPushScheme(sectionType);

        } else if (attributionData.get("pushsection") != null) {
            String sectionType = attributionData.get("pushsection");
            handleUriPushScheme(sectionType);

        } else if (pushOfferID != null && pushOfferType != null) {
            ET_OFFER_ID = pushOfferID;
            ET_OFFER_TYPE = pushOfferType;

            ET_M = attributionData.get("_m") != null ? attributionData.get("_m")
                    : deepLinkUri.getQueryParameter("_m");
            ET_CAMPAIGN_ID = attributionData.get("pushCampaign") != null
                    ? attributionData.get("pushCampaign")
                    : deepLinkUri
                            .getQueryParameter("pushCampaign");

            // Applies when _m is null or empty. For example, with no _m and pushCampaign "abc",
            // ET_M becomes "abc" and the link is flagged as email deep linking.
            if (TextUtils.isEmpty(ET_M)) {
                IS_ET_EMAIL_DEEP_LINKING = true;
                ET_M = ET_CAMPAIGN_ID;
            }
            launchETNotificationFragment();
        }
    }

    private void handleMultiClipCoupon(String sectionType, String deepLinkOfferId, String deepLinkUserId) {
        LoginPreferences mLoginPreferences = new LoginPreferences(this);

        // A logged-in user gets the section view and the clip request together. Otherwise sign-in
        // is opened, carrying the offer and user ids.
        if (mLoginPreferences.getIsLoggedIn()) {
            handleUriPushScheme(sectionType);
            showLoadingProgressDialog();
            mainActivityViewModel.clipMultiCoupon(Utils.getMultiClipRequestObject(deepLinkUserId, deepLinkOfferId));
        } else {
            openSignInForDeeplinking(32, deepLinkOfferId, "",
                    deepLinkUserId);
        }

    }
    private Uri getUriFromAfDp(String deeplinkUrl) {
        Uri deepLinkUri;
        if (deeplinkUrl.indexOf("performaction" + "?") == -1
                && deeplinkUrl.indexOf("performaction") != -1) {
            deeplinkUrl = deeplinkUrl.replace("performaction", "performaction" + "?");
            deepLinkUri = Uri.parse(deeplinkUrl);

        } else if (deeplinkUrl.indexOf("?") == -1) {
            deeplinkUrl = deeplinkUrl.replace("//", "//?");
            deepLinkUri = Uri.parse(deeplinkUrl);

        } else {

            deepLinkUri = Uri.parse(deeplinkUrl);

        }
        return deepLinkUri;
    }
    private void handleAppsFlyerDeepLinking(String deeplinkUrl, final Map<String, String> attributionData) {
        Uri deepLinkUri = getUriFromAfDp(deeplinkUrl);
        String sectionType = deepLinkUri.getQueryParameter("pushsection");
        // The caller only checks that the URL text contains "pushsection". This assumes the parsed
        // link carries that parameter.
        if (sectionType.toLowerCase().contains("resetpwd")) {

            // The token in the attribution data wins over the "ct" query parameter. If both are
            // empty, the expired screen is shown instead of validating.
            recoveryToken = attributionData.get("ct");

            if (TextUtils.isEmpty(recoveryToken)) {
                recoveryToken = deepLinkUri.getQueryParameter("ct");
            }
            if (TextUtils.isEmpty(recoveryToken)) {
                callResetExpiredScreen();
            } else {
                showLoadingProgressDialog();
                handleNativeResetPassword();
            }
        } else if (sectionType.equals("j4uMultiClip")) {
            String deepLinkOfferId = attributionData.get("OfferID");
            String deepLinkUserId = attributionData.get("deeplinkuid");

            deepLinkOfferId = deepLinkOfferId == null
                    ? deepLinkUri.getQueryParameter("OfferID")
                    : deepLinkOfferId;
            deepLinkUserId = deepLinkUserId == null
                    ? deepLinkUri.getQueryParameter("deeplinkuid")
                    : deepLinkUserId;

            handleMultiClipCoupon(sectionType, deepLinkOfferId, deepLinkUserId);

        } else if (sectionType.toLowerCase().contains("j4u")) {
            String deepLinkOfferId = attributionData.get("offerID");
            String deepLinkOfferType = attributionData.get("offerType");


            deepLinkOfferId = deepLinkOfferId == null
                    ? deepLinkUri.getQueryParameter("offerID")
                    : deepLinkOfferId;
            deepLinkOfferType = deepLinkOfferType == null
                    ? deepLinkUri.getQueryParameter("offerType")
                    : deepLinkOfferType;

            MyListOrderPreferences prefs = new MyListOrderPreferences(this);
            // This is set before the offer check, so it also applies when the link falls back to
            // plain section navigation.
            prefs.setMyListSyncOffersAfterDeeplink(true);

            if (!TextUtils.isEmpty(deepLinkOfferId) && !TextUtils.isEmpty(deepLinkOfferType)) {
                LoginPreferences mLoginPreferences = new LoginPreferences(this);

                if (!mLoginPreferences.getIsLoggedIn()) {
                    openSignInForDeeplinking(31, deepLinkOfferId,
                            deepLinkOfferType, "");
                } else {
                    showLoadingProgressDialog();
                    // Cleared again in handleClipCallResult.
                    clipCall = true;
                    Utils.handleDeepLinkToJ4uClip(deepLinkOfferId, deepLinkOfferType);
                }
            } else {
                handleUriPushScheme(sectionType);

            }

        } else {
            handleUriPushScheme(sectionType);
        }
    }
    /**
     * A status of 1 means success. An open J4U screen is refreshed only on success. Any other
     * screen moves to the J4U view whatever the status.
     */
    public void handleClipCallResult(int status, String errorCode, String errorMessage) {
        dismissProgressDialog();
        clipCall = false;

        if (status == 1) {
            if (LogAdapter.DEVELOPING) {
                LogAdapter.debug("SafewayMainActivity", "Deep linking offer clip success");
            }
            // Success - bump the My List badge
            setNavItemCounter("My List", true, true);
        } else {
            if (LogAdapter.DEVELOPING) {
                LogAdapter.error("SafewayMainActivity", "Deep linking offer clip failed with error " + errorCode + ": " + errorMessage);
            }
        }

        Fragment currentFragment = ViewManager.getInstance().getCurrentFragment();

        if (currentFragment instanceof JustForUFragment) {
            if (status == 1) {
                ((JustForUFragment) currentFragment).refreshUi();
            }
        } else {
            ViewInfo viewInfo = new ViewInfo();
            viewInfo.child_view = 70000000;
            viewInfo.parent_view = 70000000;

            processFragmentStatus(ViewEvent.ViewAction.SKIP_ADD, viewInfo);
        }
    }


    /**
     * Callers pass 31 for a single J4U offer and 32 for multi-clip. An empty offer type or user id
     * leaves the ViewInfo default in place.
     */
    private void openSignInForDeeplinking(int fromView, String deepLinkOfferId, String pushOfferType,
                                          String deepLinkUserId) {
        ViewInfo viewInfo = new ViewInfo();
        viewInfo.parent_view = 10000000;
        viewInfo.child_view = 97000000;
        viewInfo.from_view = fromView;
        viewInfo.offerId = deepLinkOfferId;
        if (!TextUtils.isEmpty(pushOfferType)) {
            viewInfo.offerType = pushOfferType;
        }
        if (!TextUtils.isEmpty(deepLinkUserId)) {
            viewInfo.deepLinkUserId = deepLinkUserId;
        }

        viewInfo.addToSubStack = true;
        processFragmentStatus(ViewEvent.ViewAction.SKIP_ADD, viewInfo);
    }

    /**
     * An unknown section opens the home child under the current parent, so mViewInfo must be set.
     * Known sections are opened with SKIP_ADD.
     */
    public void handleUriPushScheme(String sectionType) {
        ViewInfo viewInfo = Utils.getSectionType_ForETPush(sectionType);
        if (viewInfo == null) {
            ViewInfo homeView = new ViewInfo();

            homeView.parent_view = mViewInfo.parent_view;// should be current
            // parent view.
            homeView.child_view = 10000000;
            processFragmentStatus(ViewEvent.ViewAction.ADD, homeView);
        } else { //If the deep link is to jump to a section
            if(sectionType.equalsIgnoreCase("REWARDS")) {
                GlobalSettings.isNavigatedFromTabBar = true;
            }
            // A logged-in user goes straight to ZTP. Otherwise the section view is replaced with
            // the sign-in view, and from_view 30 records where sign-in came from.
            if (sectionType.equalsIgnoreCase("ztpAddPayment")) {
                LoginPreferences prefs = new LoginPreferences(this);
                if (prefs.getIsLoggedIn()) {
                    Utils.navigateToZTP(null, null, true);
                    return;
                } else {
                    viewInfo = new ViewInfo();
                    viewInfo.parent_view = 10000000;
                    viewInfo.child_view = 97000000;
                    viewInfo.from_view = 30;
                }
            }

            if ((sectionType.equalsIgnoreCase("J4UASSOCIATEOFFER"))) {
                viewInfo.sortType = ViewInfo.SortType.CATEGORY;

                viewInfo.expandedCategory = "J4UASSOCIATEOFFER";

            } else if ((sectionType.equalsIgnoreCase("J4UMULTICLIP"))) {
                ET_SORT_BY = "PURCHASED";
            }
            processFragmentStatus(ViewEvent.ViewAction.SKIP_ADD, viewInfo);

        }

    }


    private void handleNativeResetPassword() {
        mainActivityViewModel.validateRecoveryTokenForNativePasswordReset(recoveryToken);
        // The observer is attached after validation starts. LiveData hands the latest value to a
        // newly active observer, so a result that arrives first is still delivered.
        mainActivityViewModel.getValidateRecoveryTokenLiveData().observe(this,
                resetPasswordObserver);
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        if (LogAdapter.DEVELOPING) {
            LogAdapter.debug("SafewayMainActivity", "onCreatePanelMenu");
        }

        return super.onCreatePanelMenu(featureId, menu);
    }

    // We are overriding this menu button functionality here.
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // The menu key counts as consumed only when a BaseFragment is in the container. Otherwise
        // default handling runs.
        if (keyCode == KeyEvent.KEYCODE_MENU) {

            Fragment fragment = getSupportFragmentManager().findFragmentById(
                    R.id.fragment_container);

            if (fragment != null && fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).onMenuButtonPressed();
                return true;
            }
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onLocationChanged(Location location) {
        // A last-known location from getLocation() already covers the lookup, so updates stop at
        // the first callback. The location passed in is still stored and used.
        if (mlocation != null) {
            clearLocationManager();
        }
        if (location != null) {
            AutoStoreInfoPreference preference = new AutoStoreInfoPreference(GlobalSettings
                    .getSingleton().getAppContext());
            preference.setCurrentLatitude(Double.toString(location.getLatitude()));
            preference.setCurrentLongitude(Double.toString(location.getLongitude()));
            // The store lookup takes longitude first, then latitude, which is the reverse of the
            // preference writes above.
            getStoreByLocation(Double.valueOf(location.getLongitude()).toString(),
                    Double.valueOf(location.getLatitude()).toString());
            clearLocationManager();
        }

    }

    private void getLocation() {
        try {

            // Without fine-location permission, no updates are requested and the stored auto store
            // is left unchanged.
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // Setup Location monitoring
                Localytics.setLocationMonitoringEnabled(true);

                AnalyticsModuleHelper.appDynamicsLogVerbose("SafewayMainActivity", "Setup Location manager", true);

                locationManager = (LocationManager) getApplication().getSystemService(
                        Context.LOCATION_SERVICE);
                // minTime and minDistance of 0 ask for every update. onLocationChanged removes the
                // listener after the first usable fix.
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, (LocationListener) this);
                mlocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

                if (mlocation != null) {
                    AutoStoreInfoPreference preference = new AutoStoreInfoPreference(GlobalSettings
                            .getSingleton().getAppContext());
                    preference.setCurrentLatitude(Double.toString(mlocation.getLatitude()));
                    preference.setCurrentLongitude(Double.toString(mlocation.getLongitude()));
                } else {
                    AutoStoreInfoPreference.clearAutoStore();
                }
            }

            AnalyticsModuleHelper.appDynamicsLogVerbose("SafewayMainActivity", "Finished getLocations", true);
        } catch (Exception exception) {
            AnalyticsModuleHelper.appReportError(exception);

        }
    }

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

	/**
	 * Clip success animation handler
	 */
	class ClipMyOfferAnimationHandler implements Animation.AnimationListener {

		public ClipMyOfferAnimationHandler() {
		}

		@Override
		public void onAnimationEnd(Animation arg0) {
			// Clears the shared static image so its bitmap is released once the animation ends.
			if (mOfferAnimationImageView != null) {
				mOfferAnimationImageView.setVisibility(View.GONE);
				mOfferAnimationImageView.setImageBitmap(null);
			}
			mOfferAnimationImageView = null;
		}

		@Override
		public void onAnimationRepeat(Animation arg0) {
		}

		@Override
		public void onAnimationStart(Animation arg0) {
			// The static image view must be assigned before the animation starts.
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

	private void handleCameraPermissionResponse() {
		try {
			Fragment fragment = ViewManager.getInstance().getCurrentFragment();
			if (fragment != null && fragment instanceof StoreLocatorFragment) {
				enableLocationUpdates = false;
			}
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				if (fragment != null && fragment instanceof MyListFragment) {
					showCustomCameraPermissionDialog(30000000);
				} else {
					launchScanFragment();
				}
			} else {
				Utils.showMessage(this,
						getString(R.string.scan_problem_title),
						getString(R.string.no_scan_permission_msg,
								getString(R.string.app_name)), null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void checkUpdateSubscriptions() {
		SubscriptionsPreferences subscriptionsPreferences = new SubscriptionsPreferences();
		if (subscriptionsPreferences.getSubscriptionCodes() == null) {
			setDefaultSubCodes(subscriptionsPreferences);
		} else {
			Set<String> codes = subscriptionsPreferences.getSubscriptionCodes();
			if (codes.contains("JFUR") || codes.contains("JFURECALLS")) {
				subscriptionsPreferences.setSubscriptionCodes(null);
				setDefaultSubCodes(subscriptionsPreferences);
			}
		}
	}

	private void setDefaultSubCodes(final SubscriptionsPreferences subscriptionsPreferences) {
		final Set<String> defaultCodes = new HashSet<>();

		switch (NetworkConnectionHttps.brandName.toLowerCase()) {
			case "obdaria":
			case "vons":
			case "safeway":
			case "pavilions":
			case "randalls":
			case "tomthumb":
				defaultCodes.add("GroceryDel");
				defaultCodes.add("EmailSave");
				defaultCodes.add("J4U");
				defaultCodes.add("ProdRecall");
				break;
			default:
				break;
		}

		if (Utils.isNAIBanner()) {
			if (Utils.isJOBannerWithUmbrellaBrandingFlagDisabled()) {
				defaultCodes.add("MM");
			} else {
				defaultCodes.add("J4U");
			}
			defaultCodes.add("EmailSave");
		}
		if (Utils.isJewelOscoFlavor()) {
			defaultCodes.add("GroceryDel");
		}

		if (defaultCodes.size() > 0) {
			subscriptionsPreferences.setSubscriptionCodes(defaultCodes);
		}
	}

	private void checkForResetPasswordIntent() {
		Intent intent = getIntent();
		if (intent == null)
			return;
		Uri data = intent.getData();
		if (data == null) {
			return;
		}

		String path = data.getPath();
		if (path.contains("changepassword")) {
			LoginPreferences loginPreferences = new LoginPreferences(GlobalSettings.getSingleton().getAppContext());
			if (loginPreferences.getIsLoggedIn()) {
				setTitle("");
				ViewStack.getInstance().clearAllQueuesExcept(10000000);
				loginPreferences.clear();
			}

			String userId = data.getQueryParameter("uid");
			if (TextUtils.isEmpty(userId)) {
				return;
			}

			String tempPassword = data.getQueryParameter("temppass");
			if (TextUtils.isEmpty(tempPassword)) {
				return;
			}

			ViewInfo viewInfo = new ViewInfo();
			viewInfo.parent_view = 10000000;
			viewInfo.child_view = 10200000;
			viewInfo.isHomeSearch = false;
			viewInfo.isTempPasswordIntent = true;
			viewInfo.emailPwdForReset = userId;
			viewInfo.tempPassword = tempPassword;
			processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
			setIntent(null);
		}
	}

	private void launchScanFragment() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (scanViewInfo != null) {
                    if (scanViewInfo.parent_view != 30000000 && scanViewInfo.parent_view != 80000000) {
                        AnalyticsModuleHelper.fireTag("search_scan");
                    }
                    processFragmentStatus(ViewEvent.ViewAction.ADD, scanViewInfo);
                }
            }
        }, 200);
	}

	public void showJustForUnotAvailableDialog() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow()
				.setBackgroundDrawableResource(android.R.color.transparent);
		dialog.setContentView(R.layout.justforu_notavailable_dialog);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);

		Button btnOK = (Button) dialog.findViewById(R.id.dialogButtonOK);
		ImageView imgPayment = (ImageView) dialog.findViewById(R.id.jfulogo);
		LinearLayout.LayoutParams layParams = new LinearLayout.LayoutParams(imgPayment.getLayoutParams());
		layParams.gravity = Gravity.CENTER;
		layParams.setMargins(0, 0, 0, 0);
		imgPayment.setPadding(0, 0, 0, 0);
		imgPayment.setLayoutParams(layParams);

		if(btnOK!=null){
			btnOK.setOnClickListener(new View.OnClickListener() {

				public void onClick(View view) {
		            dialog.dismiss();
		       }
			});
		}

		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialogInterface) {
           try{
        	   dialogInterface.dismiss();
           }catch(Exception ex){
        	   ex.printStackTrace();
           }
			}
		});


	 dialog.show();
	StoreInfoPreferences storeInfo = new StoreInfoPreferences(
				getApplicationContext());
	OmnitureTag.getInstance().sendPageViewOnly(
				OmnitureTag.J4U_NOT_AVAILABLE,storeInfo.getSelectedStoreId(),-1,false);
	}

	private boolean doSkipAd(){
        boolean doSkip = false;
        try {
            if(getIntent() != null) {
                Intent intent=getIntent();
                Uri data = intent.getData();
                boolean hasData = false;
                if(data != null) {
                    // the result is not used: any intent data skips the ad
                    TextUtils.isEmpty(data.getQueryParameter("pushCampaign"));
                    hasData = true;
                }
                Bundle bundle = getIntent().getExtras();
                if(bundle != null){
                    if(!TextUtils.isEmpty(getIntent().getExtras().getString("_m"))){
                        return true;
                    }
                }
                doSkip = hasData;
            }
        } catch(Exception e){
        }

        return doSkip;
    }
	public static ETInboxItem getItemFromList(ArrayList<ETInboxItem> eventList, String campaignId){

		if(eventList != null && !TextUtils.isEmpty(campaignId)){
			for (ETInboxItem eventItem : eventList) {
				if(eventItem.getCampaignID().equalsIgnoreCase(campaignId)){
					return eventItem;
				}
			}
		}
		return null;
	}

	private void initializePushAttributes() {
		try {
			ET_CAMPAIGN_ID = "";
			ET_OFFER_ID = "";
			ET_OFFER_TYPE = "";
			ET_URL = "";
			ET_SECTION = "";
			ET_CATEGORY = "";
			ET_SORT_BY = "";
			ET_M = "";

			Intent intent = null;
			Uri data = null;
			if (getIntent() != null) {
				intent = getIntent();
				data = intent.getData();
				if (data != null) {
					ET_CAMPAIGN_ID = data.getQueryParameter("pushCampaign");
					ET_OFFER_ID = data.getQueryParameter("pushOfferID");
					ET_OFFER_TYPE = data.getQueryParameter("pushOfferType");
					ET_URL = data.getQueryParameter("pushURL");
					ET_M = data.getQueryParameter("_m");
					ET_CATEGORY = data.getQueryParameter("pushCategory");
					ET_SECTION = data.getQueryParameter("pushSection");
					ET_SORT_BY = data.getQueryParameter("pushSort");
					ET_PUSH_ID = data.getQueryParameter("pushId");
					if(TextUtils.isEmpty(ET_M)){
						IS_ET_EMAIL_DEEP_LINKING = true;
						ET_M = ET_CAMPAIGN_ID;
					}
				}
				if (getIntent().getExtras() != null) {
                    category = getIntent().getExtras().getString("category");
                    receiptId = getIntent().getExtras().getString("id");

					if(TextUtils.isEmpty(ET_OFFER_ID)){
						ET_OFFER_ID = getIntent().getExtras().getString("pushOfferID");
					}
					if(TextUtils.isEmpty(ET_OFFER_TYPE)){
						ET_OFFER_TYPE = getIntent().getExtras().getString("pushOfferType");
					}
					if(TextUtils.isEmpty(ET_URL)){
						ET_URL = getIntent().getExtras().getString("pushURL");
					}
					if(TextUtils.isEmpty(CLOUD_URL)){
						CLOUD_URL = getIntent().getExtras().getString("pushCloudPageUrl");
					}
					if(TextUtils.isEmpty(LINK_TYPE)){
						LINK_TYPE = this.getIntent().getExtras().getString("linkType");
					}
					if(TextUtils.isEmpty(ET_M)){
						ET_M = getIntent().getExtras().getString("_m");
						if(TextUtils.isEmpty(ET_M))
							ET_M = "no_campaign_id";
					}
					if(TextUtils.isEmpty(ET_CATEGORY)){
						ET_CATEGORY = getIntent().getExtras().getString("pushCategory");
					}
					
					if(TextUtils.isEmpty(ET_SECTION)){
						ET_SECTION = getIntent().getExtras().getString("pushSection");
					}
					if(TextUtils.isEmpty(ET_CAMPAIGN_ID)){
						ET_CAMPAIGN_ID = getIntent().getExtras().getString("pushCampaign");
					}
					if(TextUtils.isEmpty(ET_SORT_BY)){
						ET_SORT_BY = getIntent().getExtras().getString("pushSort");
					}
					if(TextUtils.isEmpty(ET_PUSH_ID)){
						ET_PUSH_ID = getIntent().getExtras().getString("pushId");
					}
				}
			}
			ET_OFFER_TYPE = TextUtils.isEmpty(ET_OFFER_TYPE) ? "" : ET_OFFER_TYPE.trim();
			ET_OFFER_ID = TextUtils.isEmpty(ET_OFFER_ID) ? "" : ET_OFFER_ID.trim();
			ET_URL = TextUtils.isEmpty(ET_URL) ? "" : ET_URL.trim();
			ET_SECTION = TextUtils.isEmpty(ET_SECTION) ? "" : ET_SECTION.trim();
			ET_CATEGORY = TextUtils.isEmpty(ET_CATEGORY) ? "" : ET_CATEGORY.trim();
			ET_SORT_BY = TextUtils.isEmpty(ET_SORT_BY) ? "" : ET_SORT_BY.trim();
			ET_CAMPAIGN_ID = TextUtils.isEmpty(ET_CAMPAIGN_ID) ? "" : ET_CAMPAIGN_ID.trim();
			CLOUD_URL =  TextUtils.isEmpty(CLOUD_URL) ? "" : CLOUD_URL.trim();
			LINK_TYPE =  TextUtils.isEmpty(LINK_TYPE) ? "" : LINK_TYPE.trim();

            if (GlobalSettings.isNotificationOpened) {
                GlobalSettings.isNotificationOpened = false;
				new Thread(()->OmnitureTag.getInstance().sendAppLaunch(
						OmnitureTag.APP_START_FROM_NOTIFICATION, omnitureValue,
						ET_PUSH_ID, ET_CAMPAIGN_ID, -1, true, true)
				).start();
            }

			if(!TextUtils.isEmpty(CLOUD_URL) && !TextUtils.isEmpty(LINK_TYPE) && isWebUrl(Uri.parse(CLOUD_URL))){
				Intent intentToOpenURL = new Intent(Intent.ACTION_VIEW, Uri.parse(CLOUD_URL));
				intentToOpenURL.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				try {
					startActivity(intentToOpenURL);
				} catch (Exception e) {
					LogAdapter.error("SafewayMainActivity", "Exception while opening pushCloudUrl");
					AnalyticsModuleHelper.appReportError(e);
				}

			}

			if(IS_ET_EMAIL_DEEP_LINKING){
				if(getIntent().getData()!=null && TextUtils.isEmpty(ET_CAMPAIGN_ID)) {
					IS_ET_EMAIL_DEEP_LINKING = false;
					intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(getIntent().getData().toString()));
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setPackage("com.android.chrome");
					try {
						startActivity(intent);
					} catch (Exception e) {
						try{
							intent.setPackage("org.mozilla.firefox");
							startActivity(intent);
						} catch (Exception ee) {
							try{
								intent.setPackage(null);
								startActivity(intent);
							} catch (Exception eee) {
							}
						}
					}


				}
			}
		} catch (Exception e) {
		}
	}

	private static boolean isWebUrl(Uri uri) {
		String scheme = uri.getScheme();
		return "https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme);
	}

	public void showCustomCameraPermissionDialog(final int fragment) {
		try {
			if (checkCallingOrSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
				final ViewInfo viewInfoscan = new ViewInfo();
				viewInfoscan.parent_view = fragment;
				if (fragment == 30000000) {
					viewInfoscan.child_view = 36300000;
				} else {
					if (fragment == -1){
						viewInfoscan.parent_view = 80000000;
					}
					viewInfoscan.child_view = 80000000;
				}
				scanViewInfo = viewInfoscan;
				if(!Settings.canDrawOverlays(this)){
					grantResults = new int[]{PackageManager.PERMISSION_GRANTED};
					Intent permintent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
							Uri.parse("package:" + getPackageName()));
					startActivityForResult(permintent, OVERLAY_PERMISSION_REQ_CODE);
				} else {
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (fragment != 30000000 && fragment != 80000000) {
								AnalyticsModuleHelper.fireTag("search_scan");
							}
							processFragmentStatus(ViewEvent.ViewAction.ADD,
									viewInfoscan);
						}
					}, 200);
				}
			} else {
				boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA);
				PermissionPreferences permissionPreferences = new PermissionPreferences(getApplicationContext());
				if (!showRationale && !permissionPreferences.getCheckForCameraRationale()) {
					Utils.showMessage(this,
							getString(R.string.scan_problem_title),
							getString(R.string.no_scan_permission_msg,
									getString(R.string.app_name)), null);
				} else {

					final Dialog dialog = new Dialog(this);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.camera_msg);
					dialog.setCancelable(true);
					dialog.setCanceledOnTouchOutside(false);
					dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					final Button okBtn = (Button) dialog.findViewById(R.id.dialogButtonOK);
					TextView noBtn = (TextView) dialog.findViewById(R.id.btn_nothanks);
					if (okBtn != null) {
						okBtn.setTypeface(null, Typeface.NORMAL);
						okBtn.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								checkScanPermissions(fragment);
								try{
									dialog.dismiss();
								}catch(Exception ex){
									ex.printStackTrace();
								}
							}
						});
					}
					if (noBtn != null) {
						okBtn.setTypeface(null, Typeface.NORMAL);
						noBtn.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								try{
									dialog.dismiss();
								}catch(Exception ex){
									ex.printStackTrace();
								}
							}
						});
					}
					dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialogInterface) {
							try{
								dialogInterface.dismiss();
							}catch(Exception ex){
								ex.printStackTrace();
							}
						}
					});
					dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialog) {
						}
					});
					dialog.show();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}


	}

	private void checkScanPermissions(final int fragment) {
		final ViewInfo viewInfoscan = new ViewInfo();
		viewInfoscan.parent_view = fragment;
		if (fragment == 30000000) {
			viewInfoscan.child_view = 36300000;
		} else {
			viewInfoscan.child_view = 80000000;
		}
		scanViewInfo = viewInfoscan;

		if (ContextCompat.checkSelfPermission(this,
				Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (fragment != 30000000 && fragment != 80000000) {
						AnalyticsModuleHelper.fireTag("search_scan");
					}
					processFragmentStatus(ViewEvent.ViewAction.ADD,
							viewInfoscan);
				}
			}, 200);
		} else {
			// Camera permission has not been granted yet. Request it directly.
			ActivityCompat.requestPermissions(SafewayMainActivity.this,
					new String[]{Manifest.permission.CAMERA},
					3);
			AnalyticsModuleHelper.fireTag("scan_permission");
		}
	}

	public void setStatusBarBgColor(int color) {
		Window window = getWindow();
		window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(),color));
	}
	private void populateBottomNavigationView() {
		bottomNavigation = findViewById(R.id.bottom_nav_bar);
		if(bottomNavigation != null){
			bottomNavigation.addOnTabSelectedListener(this);

			for(int index =0;index < 5; index++){
				createTabLayout(index);
			}
			final View myListTabView = bottomNavigation.getTabAt(3).getCustomView();
			tvMyListBadge = myListTabView.findViewById(R.id.counter);
			myListTabView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					if(setMylistTabcordinates()) {
						myListTabView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					}
				}
			});
		}
	}

    private void createTabLayout(int position)
    {
        int iconRes,label;
        // -1 marks a position outside 0 to 4, which leaves the tab untouched.
        iconRes = label = -1;
        switch (position) {
            case 0:
                iconRes = R.drawable.bnb_home;
                label = R.string.my_home;
                break;
           case 1:
               iconRes = Utils.isJOBannerWithUmbrellaBrandingFlagDisabled() ? R.drawable.bnb_jfu_jo : R.drawable.bnb_jfu;
               label = Utils.isJOBannerWithUmbrellaBrandingFlagDisabled() ? R.string.nav_just4u_jo :
                       R.string.nav_just4u;
                break;
           case 2:
                iconRes = R.drawable.bnb_weeklyad;
                label = R.string.nav_weekly_ad;
                break;
           case 3:
               iconRes = R.drawable.bnb_mylist;
               label = R.string.nav_mylist;
               break;
            case 4:
              // Umbrella or NAI branding wins. Otherwise the fuel icon is used unless the flavor
              // has grocery rewards and the store has grocery, or grocery and gas, enabled.
              iconRes =Utils.isJOwithUmbrellaBrandingFlagEnabledOrOtherNAI() ? R.drawable.bnb_rewards_nai :
                    (!Utils.isGrEnabledFlavor() || (!storeInfoPreferences.isStoreGroceryEnabledOnly() && !storeInfoPreferences.isStoreGroceryAndGasEnabled())) ? R.drawable.bnb_fuel :  R.drawable.bnb_rewards ;
              label = R.string.cardview_rewards_2;
                break;
          default:
                break;
        }
        if (label != -1) {
            // The tab must already exist at this position; getTabAt is dereferenced directly.
            View customView = bottomNavigation.getTabAt(position).setCustomView(R.layout.bottom_tab_item).getCustomView();
            TextView labelTextView = customView.findViewById(R.id.bottom_tab_title);
            labelTextView.setText(label);
            ImageView iconImageView = customView.findViewById(R.id.bottom_tab_icon);
            iconImageView.setImageResource(iconRes);
        }
    }

    public void hideBottomTabLayout() {
        if (bottomNavigation != null) {
            bottomNavigation.setVisibility(View.GONE);
        }
    }

    public void showBottomTabLayout() {
            LogAdapter.debug(getClass().getSimpleName(), "***&***onHiddenChanged");
            if (bottomNavigation != null) {
                bottomNavigation.setVisibility(View.VISIBLE);
            }
    }

    public void showBottomTabLayoutAfterVerify() {
        LogAdapter.debug(getClass().getSimpleName(), "***&***onHiddenChanged" + " + showBottomTabLayoutAfterVerifying");
        if (bottomNavigation != null) {
            if(bottomNavigation != null && bottomNavigation.getVisibility() != View.VISIBLE) {
                bottomNavigation.setVisibility(View.VISIBLE );
            }
        }
    }

    /**
     * The rewards icon is recomputed on every selection because the store flags can change after
     * the tabs are built.
     */
    public  void setSelectBottomTab(int position)
    {
        if(bottomNavigation != null)
        {
            if(bottomNavigation.getSelectedTabPosition() != position) {
                bottomNavigation.getTabAt(bottomNavigation.getSelectedTabPosition()).getCustomView().setSelected(false);
            }
            View customView =   bottomNavigation.getTabAt(4).getCustomView();
            ImageView iconImageView = customView.findViewById(R.id.bottom_tab_icon);
            if(Utils.isJOwithUmbrellaBrandingFlagEnabledOrOtherNAI()){
                iconImageView.setImageResource(R.drawable.bnb_rewards_nai);
            }else if(storeInfoPreferences.isStoreGroceryEnabledOnly() || storeInfoPreferences.isStoreGroceryAndGasEnabled()){
                iconImageView.setImageResource(R.drawable.bnb_rewards);
            }else{
                iconImageView.setImageResource(R.drawable.bnb_fuel);
            }
            bottomNavigation.getTabAt(position).getCustomView().setSelected(true);
        }
    }

    /**
     * Marks the navigation item at a drawer position as selected. This version reaches its
     * sections from the bottom tabs, which mark themselves when chosen, so there is no drawer row
     * left to mark.
     */
    public void selectItem(int position) {
    }

    /**
     * Opens the pharmacy module over the screen fromView (its ViewManager entry, child view 33),
     * as the store screen opens it.
     */
    public void launchPharmacyDialog(int fromView) {
        ViewInfo info = new ViewInfo();
        info.parent_view = fromView;
        info.child_view = 33;
        processFragmentStatus(ViewEvent.ViewAction.ADD, info);
    }

    public void selectBottomTab(int position)
    {
        bottomNavigation.getTabAt(position).select();
    }

    /**
     * Skipping the current tab avoids a reselect callback.
     */
    public void selectBottomTabAfterVerify(int position) {

        if (bottomNavigation.getSelectedTabPosition() != position) {
            bottomNavigation.getTabAt(position).select();
        }
    }

    public TabLayout getBottomTab() {
        return bottomNavigation;
    }

    public TabLayout.Tab getBottomTab(int pos) {
        return bottomNavigation.getTabAt(pos);
    }

    public int getSelectedTabIndex() {
        return bottomNavigation.getSelectedTabPosition();
    }

    /**
     * The argument is a change to add to the running total, not the total itself. From 2, a call
     * with 3 gives 5 and shows "5". Any call with 0, or a total that drops below 1 (5 then -5),
     * resets the count to 0 and hides the badge. Errors, such as tab 3 having no custom view, are
     * printed and swallowed.
     */
    public void setMyListBadgeCount(int number_of_items) {

        try{
            if(tvMyListBadge == null) {
                View customView =  bottomNavigation.getTabAt(3).getCustomView();
                tvMyListBadge = customView.findViewById(R.id.counter);
            }
            myListCount+=number_of_items;
            if(number_of_items != 0 && myListCount >= 1) {
                tvMyListBadge.setText(Integer.toString(myListCount));
                tvMyListBadge.setVisibility(View.VISIBLE);
                tvMyListBadge.setContentDescription(Integer.toString(myListCount) + " items " + "added in");
                Utils.sendAccessibilityMessage(Integer.toString(myListCount) + " items " + "added in My list tab");
            } else {
                myListCount = 0;
                tvMyListBadge.setText("");
                tvMyListBadge.setVisibility(View.GONE);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /** The mark setNavDrawerIcon puts on the navigation when offers went onto the list. */
    public static final int PLUS_BADGE = 1;

    /**
     * Clears the counter of a row of the older screens' navigation drawer (8 My Card, 9 My List, the
     * positions their home tiles select). Both counted what was clipped or listed, which this version
     * counts on the My List tab's badge; other rows had no counter.
     */
    public void clearCounter(int drawerPosition) {
        if (drawerPosition == 8 || drawerPosition == 9) {
            setMyListBadgeCount(0);
        }
    }

    /**
     * Marks the navigation of the older screens: PLUS_BADGE shows the My List tab's badge (its count, or
     * "+" when there is none) to tell that offers went onto the list; any other value takes an empty
     * mark away.
     */
    public static void setNavDrawerIcon(int badge) {
        SafewayMainActivity main = GlobalSettings.getSingleton().getMainActivity();
        if (main == null || main.tvMyListBadge == null) {
            return;
        }
        if (badge == PLUS_BADGE) {
            main.tvMyListBadge.setText(main.myListCount > 0 ? Integer.toString(main.myListCount) : "+");
            main.tvMyListBadge.setVisibility(View.VISIBLE);
        } else if (main.myListCount < 1) {
            main.tvMyListBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Takes an absolute count; below 1 hides the badge.
     */
    public void setShowRewardsBadge(int count) {

        try{
            View customView =  bottomNavigation.getTabAt(4).getCustomView();
            TextView rewardsCount = customView.findViewById(R.id.counter);
            if(count < 1) {
                rewardsCount.setText("");
                rewardsCount.setVisibility(View.GONE);
            } else {
                rewardsCount.setText(Integer.toString(count));
                rewardsCount.setVisibility(View.VISIBLE);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public void setShowMyStoreBadge(int count) {

        try{
            // The home badge is shown only when the hub is disabled.
            if(!GlobalSettings.isHubEnabled()) {
                View customView =  bottomNavigation.getTabAt(0).getCustomView();
                TextView myStoreCount = customView.findViewById(R.id.counter);
                if (count < 1) {
                    myStoreCount.setText("");
                    myStoreCount.setVisibility(View.GONE);
                } else {
                    myStoreCount.setText(Integer.toString(count));
                    myStoreCount.setVisibility(View.VISIBLE);
                }
            }
        }catch(Exception e){
            LogAdapter.error("SafewayMainActivity", "Exception when settings messages count: "+e.getMessage());
        }
    }

    /**
     * Sets the custom layout on actionbar
     * @param layoutId- layout id to be set on action bar
     */
    public View setCustomActionBarLayout(int layoutId){
        actionBar.setCustomView(layoutId);
        actionBar.setDisplayShowCustomEnabled(true);
        return actionBar.getCustomView();
    }

    public void setCustomActionBarLayout(View view){
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(view);
        actionBar.setDisplayShowCustomEnabled(true);
    }

    public void setCustomActionBarTitle(String title, View.OnClickListener listener)
    {

        View view = setCustomActionBarLayout(R.layout.action_bar_title);
        ImageView backImage = view.findViewById(R.id.button_back);
        backImage.setVisibility(View.VISIBLE);
        backImage.setOnClickListener(listener);
        setActionBarTitle(title);
        showActionBar(true);
        setStatusBarBgColor(R.color.safeway_standard_red);

    }

    public void setCustomActionBarTitle(String title, View.OnClickListener listener, @DrawableRes int icon)
    {

        View view = setCustomActionBarLayout(R.layout.action_bar_title);
        ImageView backImage = view.findViewById(R.id.button_back);
        backImage.setImageDrawable(getResources().getDrawable(icon, null));
        // LayoutParams width is in pixels, not dp.
        backImage.getLayoutParams().width = 50;
        backImage.setVisibility(View.VISIBLE);
        backImage.setOnClickListener(listener);
        setActionBarTitle(title);
        showActionBar(true);
        setStatusBarBgColor(R.color.safeway_standard_red);

    }

    /**
     * Expects a custom view containing action_bar_title, such as the action_bar_title layout.
     */
    public void setActionBarTitle(String title)
    {

        View view = actionBar.getCustomView();
        TextView titleView = view.findViewById(R.id.action_bar_title);
        titleView.setText(title);

    }

    public void disableCustomActionBar(){
        actionBar.setDisplayShowCustomEnabled(false);
    }

    /**
     * Order matters here. A reset-password helper fragment takes the result and nothing else runs.
     * A required store locator clears the stored store and returns. A pending SSO sign-in is
     * handled next. Otherwise a forced refresh after app resume, or else the visible fragment,
     * gets the result.
     */
    public void onNetworkResultGetPreferredStore(int flag, String ResultMsg, String elapsedTime, boolean isStorePage, boolean isStoreLocatorRequired)
    {
        // The progress dialog stays open while a clip call is in progress.
        if(!clipCall)
            dismissProgressDialog();

        Fragment currentFragment = ViewManager.getInstance().getCurrentFragment();
        if(currentFragment instanceof ResetPasswordSignInHelperFragment){
            ((ResetPasswordSignInHelperFragment) (currentFragment)).onNetworkResultGetPreferredStore(isStoreLocatorRequired);
            return;
        }
        if(isStoreLocatorRequired){
            clearAndNavigateToStoreLocator();
            return;
        }
        if(mViewInfoForSSO != null) {
            // This local shadows the field of the same name.
            StoreInfoPreferences storeInfoPreferences = new StoreInfoPreferences(null);
            if(TextUtils.isEmpty(storeInfoPreferences.getExternalStoreID()) ||
                    (!Utils.isPreferredStoreIsOfCurrentBanner(storeInfoPreferences.getBrandId()) &&
                            Utils.isNAIBanner())){
                mDialog.dismiss();
                mainActivityViewModel.onCreate();
                clearAndNavigateToStoreLocator();
            }else if(SSOUtils.getShowSyncAll()) {
                SSOUtils.showSyncAllScreen(mViewInfoForSSO);
                SSOUtils.setShowSyncAll(false);
            }
            // Cleared on every SSO path, so the sync-all screen appears at most once per sign-in.
            SSOUtils.setShowSyncAll(false);
            // Cleared after one result, so later results take the non-SSO branch.
            mViewInfoForSSO = null;
            OmnitureTag.getInstance().trackOmnitureCall(true, null, null, null, null, 7, "app-to-app-landing", "cross-banner-signin", null, null, null, null, null, null);
        } else {
            SSOUtils.setShowSyncAll(false);
            BaseFragment currentVisibleFragment  = getSupportFragmentManager()
                    .findFragmentById(R.id.fragment_container) instanceof BaseFragment ? (BaseFragment)
                    getSupportFragmentManager().findFragmentById(R.id.fragment_container) : null;
            if(GlobalSettings.forceFetchStoreDataOnAppResume){
                // One-shot flag, cleared before the refetch, so only the first result after resume
                // triggers the full reload.
                GlobalSettings.forceFetchStoreDataOnAppResume = false;
                if (currentVisibleFragment != null) {
                    currentVisibleFragment.endProgressDialog();
                }
                if (currentVisibleFragment != null) {
                    currentVisibleFragment.endProgressDialog();
                }
                if (GlobalSettings.isHubEnabled()) {
                    if(isStorePage){
                        new GalleryTimeStampPreferences(GlobalSettings.getSingleton().getAppContext()).resetGalleriesTs();
                        new StoreResolverPreferences(GlobalSettings.getSingleton().getAppContext()).setDeliveryDugValueExists(false);
                    }
                    // An empty zip code skips the pickup or delivery support check.
                    String zipCode = storeInfoPreferences.getSelectedStore().getZipCode();
                    if(!TextUtils.isEmpty(zipCode))
                        mainActivityViewModel.fetchIsDugOrDeliverySupported(zipCode, false);
                }
                if (isStorePage){
                    new GalleryTimeStampPreferences(GlobalSettings.getSingleton().getAppContext()).resetGalleriesTs();
                    new ZtpPreferences(GlobalSettings.getSingleton().getAppContext()).setZtpValueExists(false);
                }
                // A store page loads the newly chosen preferred store; otherwise the currently
                // selected store is refreshed.
                NetUtils.getStoreInfo(mainActivityViewModel, this, null
                        , isStorePage, (!isStorePage) ? storeInfoPreferences.getSelectedStore().getStoreId() : storeInfoPreferences.getNewPreferredStoreId());
                apiCallsOnLaunch();
                GlobalSettings.readAppConfiguration();
                // HG is off only for the Shaws, Star Market and Acme flavors.
                GlobalSettings.is_hg_enabled = !(Utils.isShawsFlavor() || Utils.isStarMarketFlavor() || Utils.isAcmeMarketFlavor());
                if(!(ViewManager.getInstance().getCurrentFragment() instanceof RewardsFragment) &&
                        !(ViewManager.getInstance().getCurrentFragment() instanceof GroceryRewardsFragment)) {
                    setSelectBottomTab(4, false);
                }
            }else if(currentVisibleFragment != null && !isFinishing()) {
                currentVisibleFragment.onNetworkResultGetPreferredStore(flag, ResultMsg, elapsedTime, isStorePage, isStoreLocatorRequired);
            }

            if (currentVisibleFragment != null && !currentVisibleFragment.isCompanionOffersStoreChangeRemotely){
                currentVisibleFragment.endProgressDialog();
            }


            if(currentVisibleFragment!= null){
                if(!currentVisibleFragment.isCompanionOffersStoreChangeRemotely){
                    currentVisibleFragment.endProgressDialog();
                }

                // The remote-change flag only keeps the progress dialog open for this one result.
                currentVisibleFragment.isCompanionOffersStoreChangeRemotely = false;
            }

            if(currentVisibleFragment!= null){
                currentVisibleFragment.isCompanionOffersStoreChangeRemotely = false;
            }

            // A signed-in user on an NAI banner whose preferred store belongs to another banner is
            // sent to the store locator, unless already on the store locator or sign-in screen.
            if( !Utils.isPreferredStoreIsOfCurrentBanner(storeInfoPreferences.getBrandId().trim()) && GlobalSettings.checkUserLoginState() &&
                    Utils.isNAIBanner() && (currentFragment == null || (!(currentFragment instanceof StoreLocatorFragment)
                    && !(currentFragment instanceof SignInFragment)))) {
                GlobalSettings.isStoreLocatorLoadedForCrossBannerStore = true;
                Utils.navigateToStoreLocator(mViewInfo);
            }
        }

    }

    /**
     * Stored store info and every view queue are cleared before navigating, so no screen built for
     * the old store remains reachable.
     */
    public void clearAndNavigateToStoreLocator(){
        new StoreInfoPreferences(this).clear();
        ViewStack.getInstance().clearAllQueues();
        GlobalSettings.isStoreLocatorLoadedForCrossBannerStore = true;
        Utils.navigateToStoreLocator(mViewInfo);
    }

    /**
     * Returns true only when the My List icon is where it was on the previous call. It stores the
     * new position and returns false on the first call, after a move, while the bar is hidden, or
     * on error.
     */
    public boolean setMylistTabcordinates(){
        if(bottomNavigation!= null && bottomNavigation.getVisibility() == View.VISIBLE){
            int[] location  = new int[2];

            try {
                View customView = bottomNavigation.getTabAt(3).getCustomView();
                customView.findViewById(R.id.bottom_tab_icon).getLocationOnScreen(location);
                if(mylistTabcordinates != null && mylistTabcordinates[0] == location[0] && mylistTabcordinates[1] == location[1]) {
                    return true;
                }
                mylistTabcordinates = new int[2];
                mylistTabcordinates[0] = location[0];
                mylistTabcordinates[1] = location[1];
                return false;
            }
            catch(Exception e){
                e.printStackTrace();
            }
        }
        return false;

    }

    private void setStoreStatus(){
        StoreInfoPreferences myPreferences = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext());
        GlobalSettings.isStore_rewardsEnabled = myPreferences.getGasRewards_AvailableStatus();
        GlobalSettings.isStore_deliveryEnabled = myPreferences.getDelivery_AvailableStatus();
        GlobalSettings.isStore_deliveryEnabled_forAds = myPreferences.getDelivery_AvailableStatusForAds();
        GlobalSettings.isStore_showJustforUIcon = myPreferences.getJ4U_IconStatus();
        // A program ID starting with "6" maps to flag set 12 and one starting with "5" to 13. An
        // empty or other ID leaves the GR flags unchanged.
        if(!TextUtils.isEmpty(myPreferences.getGRrewards_ProgramID()) && myPreferences.getGRrewards_ProgramID().startsWith("6")){
            Utils.setUpGRFlags(12);
        }else if(!TextUtils.isEmpty(myPreferences.getGRrewards_ProgramID()) && myPreferences.getGRrewards_ProgramID().startsWith("5")){
            Utils.setUpGRFlags(13);
        }
    }

    public void dimActivity() {

        try {
            ViewGroup v = (ViewGroup) getWindow().getDecorView().getRootView();
            applyDim(v, 0.5f);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void unDimActivity() {

        try {
            ViewGroup v = (ViewGroup) getWindow().getDecorView().getRootView();
            clearDim(v);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The overlay draws over every child without affecting layout. Bounds are fixed at the current
     * size, and a dimAmount of 0.5 gives alpha (int) 127.5 = 127.
     */
    public static void applyDim(@NonNull ViewGroup parent, float dimAmount) throws Exception {
        Drawable dim = new ColorDrawable(Color.BLACK);
        dim.setBounds(0, 0, parent.getWidth(), parent.getHeight());
        dim.setAlpha((int) (255 * dimAmount));

        ViewGroupOverlay overlay = parent.getOverlay();
        overlay.add(dim);

    }

    /**
     * Removes every drawable in the overlay, not only the dim.
     */
    public static void clearDim(@NonNull ViewGroup parent) throws Exception {
        ViewGroupOverlay overlay = parent.getOverlay();
        overlay.clear();
    }


        /**
         * start and end are pixel offsets from the image view's own position, as
         * TranslateAnimation uses them. The animation starts at once without waiting for the
         * image. An empty URL or a failed load shows the noimage placeholder instead.
         */
        public void playMyOffersAnimation(String imageUrl, int[] start, int[] end, ClipMyOfferAnimationHandler
        listener) {

        try {
            if (mOfferAnimationImageView != null ) {
                mOfferAnimationImageView.setImageBitmap(null);
            } else {
                initAnimatedOfferImage(false);
            }

            if (TextUtils.isEmpty(imageUrl)) {
                if (mOfferAnimationImageView != null) {
                    mOfferAnimationImageView.setImageResource(R.drawable.noimage);
                }
            } else {
                try {
                    Picasso.with(getApplicationContext()).load(imageUrl).into(mOfferAnimationImageView, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                            if (mOfferAnimationImageView != null)
                                mOfferAnimationImageView.setImageResource(R.drawable.noimage);
                        }
                    });
                } catch (Exception ex) {
                    if (mOfferAnimationImageView != null)
                        mOfferAnimationImageView.setImageResource(R.drawable.noimage);
                }
            }
            Animation Animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.image_offer_animation);

            // Called only to refresh the cached tab position; the result is ignored.
            setMylistTabcordinates();
            // Stops 100 dp above the target. At a density of 2 that is 200 px above end[1].
            int endY = end[1] - UiUtils.dipsToPixels(this, 100);
            Animation anim2 = new TranslateAnimation(start[0], end[0], start[1], endY);
            anim2.setDuration(800);

            AnimationSet animSet = new AnimationSet(true);
            animSet.addAnimation(Animation);
            animSet.addAnimation(anim2);
            animSet.setAnimationListener(listener);
            mOfferAnimationImageView.setAnimation(animSet);
            animSet.startNow();

        }catch ( OutOfMemoryError ex){
            ex.printStackTrace();
            clearWindowManager();

        } catch (Exception ex){
            ex.printStackTrace();
            clearWindowManager();
        }

    }

    /**
     * Applies the global layout listener to detect keyboard up and down events
     */
    protected void addKeyboardUpListener(final View contentView) {

        // The field is static, so this removes the listener added by any earlier call and keeps
        // one active listener.
        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardChangedObserver);

        keyboardChangedObserver =  new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                contentView.getWindowVisibleDisplayFrame(r);
                int screenHeight = contentView.getRootView().getHeight();

                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                int keypadHeight = screenHeight - r.bottom;
                // Treats the keyboard as shown when the hidden strip is over 15% of the root
                // height. With a height of 2000 and r.bottom at 1400, 600/2000 = 0.30 counts as
                // shown. A 100 px navigation bar gives 0.05 and counts as hidden. This runs on
                // every layout pass, so the shown and hidden callbacks repeat.
                double percentage = keypadHeight * 1.0 / screenHeight;
               if (percentage > 0.15){
                    onKeyboardShown();
                } else {
                    onKeyboardHidden();
                }
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardChangedObserver);
    }

    /**
     * The fragment gets the first chance; the bar is hidden only if it does not handle the event.
     */
    protected void onKeyboardShown() {
        if (!invokeFragmentOnKeyboardShown()) {
        hideBottomTabLayout();
    }
    }

    protected void onKeyboardHidden() {
        if(!invokeFragmentOnKeyboardHidden()){
        final Fragment fragment = ViewManager.getInstance().getCurrentFragment();
            if(fragment instanceof BaseFragment) {
                // Posting runs the check after the current layout pass rather than inside it.
                Handler handler = new Handler();
                int delay = 50; // 1000 milliseconds == 1 second
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((BaseFragment) fragment).checkBottomTabLayout();
                    }
                }, delay);
            }
        }
    }

	public void setCustomActionbarForReceipts() {
		try {

			hideActionBarItems(true);
			@SuppressLint("InflateParams") View mDynamicLayout = LayoutInflater.from(this).inflate(
					R.layout.action_bar_receipts, null);

			setCustomActionBarLayout(mDynamicLayout);

			mImgMoreOption = mDynamicLayout.findViewById(R.id.more_option);

			// Captured once to choose the initial icon and title. The click handlers read the
			// current fragment again each time.
			final Fragment fragment = ViewManager.getInstance().getCurrentFragment();

			// Forwarded only when the digital receipts list is current and a listener has been
			// set.
			InstrumentationCallbacks.setOnClickListenerCalled(mImgMoreOption, new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {

					Fragment fragment = ViewManager.getInstance().getCurrentFragment();
					if (fragment != null && fragment instanceof DigitalReceiptsFragment) {
						if (digitalReceiptFragmentListener != null) {
							digitalReceiptFragmentListener.onMoreOptionsClicked();
						}

					}
					mImgMoreOption.setClickable(true);


				}
			});

			mImgBack = mDynamicLayout.findViewById(R.id.button_back);

			InstrumentationCallbacks.setOnClickListenerCalled(mImgBack, new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {

					// Back runs first, so the fragment read next is the one now shown, and the
					// action bar is restyled for it.
					SafewayMainActivity.this.onBackPressed();

					Fragment fragment = ViewManager.getInstance().getCurrentFragment();

					if (null != fragment && fragment instanceof SendEmailFragment) {

						mImgMoreOption.setVisibility(View.GONE);

						mImgMoreOption.setImageResource(R.drawable.email_receipts_icon);
						mTxtTitle.setText(getResources().getString(R.string.text_digital_receipts));

					} else if (null != fragment && fragment instanceof DigitalReceiptDetailsFragment) {

						mImgMoreOption.setVisibility(View.VISIBLE);
						mTxtTitle.setText(getResources().getString(R.string.text_digital_receipts));
						mImgMoreOption.setImageResource(R.drawable.twocolumn);

					} else {
						// Leaving the receipt screens clears the receipts navigation flag.
						GlobalSettings.isNavigatingFromReceipts = false;
					}

				}
			});

			mTxtTitle = mDynamicLayout.findViewById(R.id.action_bar_title_receipts);
			mTxtTitle.setText(getResources().getString(R.string.text_digital_receipts));

			if (null != fragment && fragment instanceof DigitalReceiptsFragment)  {
				mImgMoreOption.setImageResource(R.drawable.twocolumn);

			}  else if (null != fragment && fragment instanceof DigitalReceiptDetailsFragment)  {
				mImgMoreOption.setImageResource(R.drawable.email_receipts_icon);
				mImgMoreOption.setVisibility(View.INVISIBLE);

			} else if (null != fragment && fragment instanceof SendEmailFragment){

				mImgMoreOption.setVisibility(View.INVISIBLE);
				mTxtTitle.setText(getResources().getString(R.string.text_digital_receipts_send_email));

			}

		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	/**
	 * This method will check whether Full Banner Ad Image is available
	 */
	private void checkFullBannerAdIsAvailable() {
		ImageView adImage = new ImageView(getApplicationContext());
		try {
			// Both memory and network caching are disabled, so each check downloads the image
			// again. The flag keeps its previous value until a callback arrives.
			Picasso.with(getApplicationContext()).load(AllURLs.getFullScreenAdsImageUrl()).
					memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(adImage,
					new Callback() {
						@Override
						public void onSuccess() {
							isFullScreenAdImageAvailable = true;
						}

						@Override
						public void onError() {
							isFullScreenAdImageAvailable = false;
						}
					});

		} catch (Exception ex) {
			AnalyticsModuleHelper.appReportError(ex);
		}
	}

	/**
	 * With the drawer open, or while finishing, the default back handling runs. Otherwise the
	 * current mViewInfo is removed, and default handling is used only when there is none.
	 */
	private void handleBack() {

		if (!isFinishing()) {
			if (this.isDrawerOpened) {
				super.onBackPressed();
			} else {
				if (mViewInfo != null) {
					processFragmentStatus(ViewEvent.ViewAction.REMOVE, mViewInfo);
				} else {
					super.onBackPressed();
				}
			}
		} else {
			super.onBackPressed();
		}
	}

	public void fetchStoreData() {
		// Marks that a store fetch was requested, then loads the currently selected store by id.
		isFetchStoreCalled = true;
		StoreInfoPreferences storeInfoPreferences = new StoreInfoPreferences(this);
		NetUtils.getStoreInfo(mainActivityViewModel, this, null, false, storeInfoPreferences.getSelectedStore().getStoreId());
	}



	/**
	 * Select the bottom navigation tab
	 *
	 * @param tabIndex
	 */
	public void setSelectBottomTab(int tabIndex, boolean isToSelect) {

		if (bottomNavigation == null) {
			populateBottomNavigationView();
		}
		// Checked again after population. Nothing is updated if the view is still null.
		if (bottomNavigation != null) {


			// The previous tab's view is deselected only when moving to a different tab with
			// isToSelect true.
			if(bottomNavigation.getSelectedTabPosition() != tabIndex && isToSelect)
			bottomNavigation.getTabAt(bottomNavigation.getSelectedTabPosition()).getCustomView().setSelected(false);

			//set bottom navigation title based on location
			TabLayout.Tab rewTab = bottomNavigation.getTabAt(4);
			ImageView icon = rewTab.getCustomView().findViewById(R.id.bottom_tab_icon);

			// Tab 4's icon depends on branding first, then on whether the selected store offers
			// grocery.
			if(Utils.isJOwithUmbrellaBrandingFlagEnabledOrOtherNAI()){
				icon.setImageResource(R.drawable.bnb_rewards_nai);
			}else {
				if(storeInfoPreferences.isStoreGroceryEnabledOnly() || storeInfoPreferences.isStoreGroceryAndGasEnabled()) {
					icon.setImageResource(R.drawable.bnb_rewards);
				} else {
					icon.setImageResource(R.drawable.bnb_fuel);
				}
			}

			bottomNavigation.getTabAt(tabIndex).getCustomView().setSelected(isToSelect);
		}
	}

	/**
	 * Adds the user id to the AppDynamics session when the user is logged in
	 */
	public void enableAppDynamics() {
		LoginPreferences loginPreferences = new LoginPreferences(this);
		UserProfilePreferences userProfilePreferences = new UserProfilePreferences(this);
		// A user session is added only when logged in, using the stored GUID as "UserId".
		if (loginPreferences.getIsLoggedIn()) {
			AnalyticsModuleHelper.addUserSession("UserId", userProfilePreferences.getSafewayGUID());
		}
	}


	/**
	 * Users unread messages to add badge on store tab
	 * Once the notification count received updating the UI
	 */
	public void fetchInboxUnreadMessages() {
		// Shows the last known unread count at once. The value is refreshed once Localytics
		// reports back.
		if (this.getSelectedTabIndex() != 0) {
			setShowMyStoreBadge(mAppInboxCounter);
		}
		if (!this.isLocalyticsFetchingInbox) {
			Localytics.refreshInboxCampaigns(new InboxRefreshListener() {
				@Override
				public void localyticsRefreshedInboxCampaigns(List<InboxCampaign> campaigns) {
					localyticsInboxThread = new Thread() {
						@Override
						public void run() {
							// Read on a worker thread into the static counter, which the UI
							// runnable then applies to the badge.
							mAppInboxCounter = Localytics.getInboxCampaignsUnreadCount();

							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									//set the inbox message to store tab
									if (getSelectedTabIndex() != 0) {
										setShowMyStoreBadge(mAppInboxCounter);
									}
									isLocalyticsFetchingInbox = false;
								}
							});
						}
					};
					localyticsInboxThread.start();
				}
			});
			// Set right after the refresh is requested and cleared only in the UI runnable below.
			// While a refresh is pending, further calls just repaint the badge from the cached
			// counter.
			isLocalyticsFetchingInbox = true;
		}

	}

	/**
	 * Handling application inbox events
	 */
	private void handleAppInbox() {
		//For App Inbox
		String inboxTarget = getIntent().getData().getQueryParameter("name");
		if (!TextUtils.isEmpty(inboxTarget) && inboxTarget.equals("location")) {
			//for tracking location off cta click
			OmnitureTag.getInstance().trackLocalyticsInboxMessgeCTAClickEvent();
			//send the user to App edit setting screen
			Intent intent = new Intent();
			intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			Uri uri = Uri.fromParts("package", getPackageName(), null);
			intent.setData(uri);
			startActivity(intent);
		} else if (!TextUtils.isEmpty(inboxTarget) && inboxTarget.equals("notif")) {
			//for tracking notification off cta click
			OmnitureTag.getInstance().trackLocalyticsInboxMessgeCTAClickEvent();
			// The target view ids depend on login state. Only the logged-out path adds to the sub
			// stack.
			ViewInfo viewInfo = new ViewInfo();
			viewInfo.activity = this;
			viewInfo.isUpCaretEnabled = true;
			LoginPreferences loginPreferences = new LoginPreferences(this);
			if (!loginPreferences.getIsLoggedIn()) {
				viewInfo.parent_view = 20000000;
				viewInfo.child_view = 51000000;
				viewInfo.show_notification_screen = true;
				viewInfo.addToSubStack = true;
				processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
			} else {
				viewInfo.parent_view = 20000000;
				viewInfo.child_view = 53000000;
				viewInfo.show_notification_screen = true;
				processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
			}
		}

		//removes the <data> from the intent after processing
		getIntent().setData(null);
	}

	@Override
	public void onFilterAction(int position, ViewInfo mViewInfo) {

		List<Fragment> fragments = getSupportFragmentManager().getFragments();
		for (int i = 0; i < fragments.size(); i++) {
			Fragment childFragment = fragments.get(i);
			// filterFor picks the target fragment. Only the first fragment that matches is acted
			// on, and the loop stops there.
			if (childFragment instanceof JustForUFragment && mViewInfo.filterFor == 1) {
				((JustForUFragment) childFragment).updateResultBasisOnFilter(position);
				break;
			} else if (childFragment instanceof WeeklyAdFragmentOld && mViewInfo.filterFor == 2) {
				((WeeklyAdFragmentOld) childFragment).filterResult(position);
				break;
			} else if (childFragment instanceof MyListFragment && mViewInfo.filterFor == 3) {


				// For My List, positions 0 to 4 map to uncheck all, delete, delete all, email and
				// sync. Any other position does nothing but still ends the loop.
				switch (position) {

					case 0:
						((MyListFragment) childFragment).uncheckAllAction();
						break;
					case 1:
						((MyListFragment) childFragment).deleteAction();
						break;
					case 2:
						((MyListFragment) childFragment).deleteAllAction();
						break;
					case 3:
						((MyListFragment) childFragment).emailListAction();
						break;
					case 4:
						((MyListFragment) childFragment).syncAction();
						break;
				}
				break;
			} else if (childFragment instanceof DigitalReceiptsFragment && mViewInfo.filterFor == 4) {
				((DigitalReceiptsFragment) childFragment).filterResult(position);
				break;
			}

		}
	}

	/**
	 * Without the super call nothing is written to outState, so neither view nor fragment state is
	 * saved into the bundle.
	 */
	@SuppressLint("MissingSuperCall")
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}

	public void reduceMyListBadgeCount(int count) {

		try {

			// The badge view is looked up lazily on tab 3. Any failure here is caught and only
			// printed.
			if (tvMyListBadge == null)
				tvMyListBadge = (TextView) bottomNavigation.getTabAt(3).getCustomView().findViewById(R.id.counter);

			// Never lets the count go negative. Example: 5 items minus 2 leaves 3 and the badge
			// shows "3". 5 minus 7 sets both values to 0, so the badge is hidden.
			if (myListCount >= count)
				myListCount = myListCount - count;
			else {
				myListCount = 0;
				count = 0;
			}

			// A count of 0 always lands here, so a zero reduction also hides the badge and resets
			// the stored count.
			if (count != 0 && myListCount >= 1) {
				tvMyListBadge.setText(Integer.toString(myListCount));
				tvMyListBadge.setVisibility(View.VISIBLE);
				tvMyListBadge.setContentDescription(Integer.toString(myListCount) + " items added in");
				Utils.sendAccessibilityMessage(Integer.toString(myListCount) + " items added in My list tab");
			} else {
				myListCount = 0;
				tvMyListBadge.setText("");
				tvMyListBadge.setVisibility(View.GONE);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/*notifies the source fragment once the clip animation ends*/
	private class ClipAnimationHandler implements Animation.AnimationListener {

		private Offer mClippedOffer;

		private boolean mIsMyCardCall;

		private Fragment mSourceFragment;

		private ImageView mAnimatedOfferImage;

		public ClipAnimationHandler(Fragment source, ImageView image, Offer clippedOffer, boolean isMyCardCall) {

			mSourceFragment = source;

			mClippedOffer = clippedOffer;

			mIsMyCardCall = isMyCardCall;

			mAnimatedOfferImage = image;

		}

		@Override
		public void onAnimationEnd(Animation arg0) {

			mAnimatedOfferImage.setVisibility(View.GONE);

			if (mOfferAnimationImageView != null) {
				mOfferAnimationImageView.setImageBitmap(null);

			}
			mOfferAnimationImageView = null;

			// Without a source fragment only the image cleanup above takes place.
			if (mSourceFragment == null) {
				return;
			}

			try {

				boolean instanceMapped = true;

				if (mSourceFragment instanceof WeeklyAdFragmentOld) {

					((WeeklyAdFragmentOld) mSourceFragment).offerAnimationFinished(SafewayMainActivity.this,
							mClippedOffer, mIsMyCardCall);

				} else if (mSourceFragment instanceof AllOffersFragment) {

					((AllOffersFragment) mSourceFragment).offerAnimationFinished(SafewayMainActivity.this,
							mClippedOffer, mIsMyCardCall);

				} else if (mSourceFragment instanceof JustForUFragment) {

					((JustForUFragment) mSourceFragment).offerAnimationFinished(SafewayMainActivity.this, mClippedOffer,
							mIsMyCardCall);

				} else if (mSourceFragment instanceof OfferItemDetailsFragment) {

					((OfferItemDetailsFragment) mSourceFragment).offerAnimationFinished(SafewayMainActivity.this,
							mClippedOffer, mIsMyCardCall);
				} else if (mSourceFragment instanceof ScanDetailsFragment) {

					((ScanDetailsFragment) mSourceFragment).offerAnimationFinished(SafewayMainActivity.this,
							mClippedOffer, mIsMyCardCall);
				} else if (mSourceFragment instanceof UpcOffersFragment) {

					((UpcOffersFragment) mSourceFragment).offerAnimationFinished(SafewayMainActivity.this, mClippedOffer,
							mIsMyCardCall);

				} else if (mSourceFragment instanceof RecentPurchasesFragment) {

					((RecentPurchasesFragment) mSourceFragment).offerAnimationFinished(SafewayMainActivity.this,
							mClippedOffer, mIsMyCardCall);

				}else if (mSourceFragment instanceof BaseScanFragment) {

					((BaseScanFragment) mSourceFragment).offerAnimationFinished(SafewayMainActivity.this,
							mClippedOffer, mIsMyCardCall);

				}else {
					// Unknown source fragments clear the window manager and skip the navigation
					// icon handling below.
					instanceMapped = false;
					clearWindowManager();

				}

				// The empty branch means no further action when the add button is a
				// OneTapAddButton and parent_view is 30000000.
				if (GlobalSettings.addButton instanceof OneTapAddButton
						&& mViewInfo.parent_view == 30000000) {
				} else if (instanceMapped) {
					switch (mViewInfo.child_view) {

					case 23000000:
					case 36000000:
					case 36110000:
					case 36200000:
					case 36210000:
					case 36220000:
						hideNavDrawerIcon();

						// Of the listed child views, only these three also reset the My List badge
						// to 0.
						if (mViewInfo.child_view == 36200000 || mViewInfo.child_view == 36210000 || mViewInfo.child_view == 36220000) {
							setMyListBadgeCount(0);
						}

						break;

					}

				}

			} catch (Exception e) {

				// Exceptions are swallowed and only logged in developing builds.
				if (LogAdapter.DEVELOPING) {

					LogAdapter.error("InstanceMapFailed", LogAdapter.stack2string(e));

				}
			}

		}

		@Override
		public void onAnimationRepeat(Animation arg0) {

		}

		@Override
		public void onAnimationStart(Animation arg0) {

			mAnimatedOfferImage.setVisibility(View.VISIBLE);
		}

	}

	public interface OfferAnimationListener {
		public void offerAnimationFinished(SafewayMainActivity activity);
	}

	@Override
	public void onProviderDisabled(String arg0) {

	}

	@Override
	public void onProviderEnabled(String arg0) {

	}

	@Override
	public void onStatusChanged(String arg0, int arg1, Bundle arg2) {

	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {

	}

	@Override
	public boolean onSearchRequested() {

		return true;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

	}

	/**
	 * Show progress dialog
	 */
	public void showLoadingProgressDialog() {

		mDialog = ProgressDialog.show(this, "", "Loading", true);

		mDialog.show();

	}

	public void renewAccessTokenAndAuthenticate(ViewInfo viewInfo) {

		RetrofitNetworkUtils.renewExpiredTokenFromAPI().observe(this, responseWrapperApimTokenResponse -> {
			// Any status below 300 counts as a successful token renewal.
			if (responseWrapperApimTokenResponse.getStatus() < 300) {

				// proceed through SSOUtils and run sync all when it is requested
				mViewInfoForSSO = SSOUtils.proceedAfterAuthenticate(viewInfo);

				// Sync runs off the main thread. This branch does not dismiss the progress dialog.
				if(SSOUtils.getShowSyncAll()){
					new Thread() {
						@Override
						public void run() {
							SSOUtils.syncAll(SafewayMainActivity.this, mViewInfoForSSO);
						}
					}.start();

				} else {
					dismissProgressDialog();
				}
			} else {
				dismissProgressDialog();

				AnalyticsModuleHelper.appDynamicsLogVerbose("SafewayMainActivity", "Access Token refresh failed after SSO login", true);

				if (LogAdapter.DEVELOPING) {
					LogAdapter.debug("SafewayMainActivity", "Access Token refresh failed after SSO login");
				}
			}
		});
	}

	public void dismissProgressDialog() {

		// Does nothing when no dialog was created or it is already hidden.
		if (mDialog != null) {

			if (mDialog.isShowing()) {

				mDialog.dismiss();

			}

		}

	}

	public void resetNavMode() {
		//reseting the  navigation mode to 1
		mNavPrefs.setNavMode(1);
	}

	public void callPasswordResetSentScreen() {
		// Opens view 300000000 under parent 10000000, with 320000000 recorded as the view it came
		// from.
		ViewInfo viewInfo = new ViewInfo();
		viewInfo.parent_view = 10000000;
		viewInfo.child_view = 300000000;
		viewInfo.isUpCaretEnabled = true;
		viewInfo.addToSubStack = true;
		viewInfo.from_view = 320000000;
		processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
	}

	/**
	 * Starts Reset passward
	 * Expired flow
	 */
	public void callResetExpiredScreen() {
		ViewInfo viewInfo = new ViewInfo();
		viewInfo.parent_view = 10000000;
		viewInfo.child_view = 320000000;
		viewInfo.addToSubStack = true;
		processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);

	}
}
