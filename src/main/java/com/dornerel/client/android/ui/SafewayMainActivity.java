package com.dornerel.client.android.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.obdaria.core.analytics.analytics.model.ActivityLifecycleCollector;
import com.google.android.material.tabs.TabLayout;
import com.dornerel.authenticator.resetpassword.model.ResetPasswordResponse;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.model.MultiClipCouponsResponse;
import com.dornerel.client.android.model.ServerPullMessage;
import com.dornerel.client.android.model.hub.HubExperience;
import com.dornerel.client.android.preferences.AdobeTargetPreferences;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.MyListOrderPreferences;
import com.dornerel.client.android.preferences.NavigationPreferences;
import com.dornerel.client.android.preferences.RewardsPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureContextData;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.OmnitureTagKt;
import com.dornerel.client.android.viewmodel.MainActivityViewModel;
import com.dornerel.core.component.data.DataWrapper;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The main tab host. It maps each bottom tab to a ViewStack sub-stack root: 0 to 20000000 (or 28
 * with the hub), 1 to 70000000, 2 to 11000000 or 44400000, 3 to 30000000, and 4 to 22200000.
 */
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

    public static ViewInfo mViewInfo;
    public static boolean isRewardsTabSelected = false;
    public static ArrayList<ServerPullMessage> mListServerPullMessage;
    public static boolean isFullScreenAdImageAvailable = false;
    public static ActionBar actionBar;
    private static ActionBar mActionBar;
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

    private static int[] mylistTabcordinates = null;
    public static boolean showNoNetworkDialog = true;
    public static String OMNITURE_APPLICATION_LAUNCHED_FROM = OmnitureTag.APP_RESUMED_NO_OMNITURE;
    public static ViewTreeObserver.OnGlobalLayoutListener keyboardChangedObserver = null;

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
    private AlertDialog ad = null;
    private int OVERLAY_PERMISSION_REQ_CODE = 999; // overlay permission Request Code
    private int[] grantResults;
    private BitmapDrawable animationImage = null;
    private String previousSelectedItem = "Home";
    private RelativeLayout mainLayout = null;
    private Thread localyticsInboxThread;
    private static LocationManager locationManager;
    private Location mlocation;
    public static boolean enableLocationUpdates = true;
    private boolean isFetchStoreCalled = false;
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
    private TabLayout bottomNavigation;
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
    private StoreInfoPreferences storeInfoPreferences;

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
            // The stack for this tab was just cleared, so onTabSelected rebuilds it from its root.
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

}
