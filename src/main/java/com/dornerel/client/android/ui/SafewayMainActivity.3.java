package com.dornerel.client.android.ui;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;

import com.obdaria.core.analytics.analytics.model.ActivityLifecycleCollector;
import com.google.android.material.tabs.TabLayout;
import com.dornerel.client.android.R;
import com.dornerel.client.android.db.ETInboxDbManager;
import com.dornerel.client.android.model.ETInboxItem;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.net.ExternalNwTask;
import com.dornerel.client.android.net.ExternalNwTaskScheduler;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.ShutdownMessagingPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.AppsFlyerWrapper;
import com.dornerel.client.android.util.LocalyticsUtils;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.SSOUtils;
import com.dornerel.client.android.util.ScanUtils;
import com.dornerel.client.android.util.UiUtils;
import com.dornerel.client.android.util.Utils;
import com.squareup.picasso.Picasso;
import java.util.HashMap;
import java.util.Map;

/**
 * SafewayMainActivity is the Main activity for the Safeway App
 *
 */
public class SafewayMainActivity extends BaseActivity implements LocationListener,
        ChildFragmentStateListener, DialogInterface.OnClickListener, TabLayout.OnTabSelectedListener,
        FilterSortFragment.onFilterActionInterface, ActivityLifecycleCollector {

    public static String OMNITURE_APPLICATION_LAUNCHED_FROM = OmnitureTag.APP_RESUMED_NO_OMNITURE;
    public static String omnitureValue = "";
    private static ImageView mOfferAnimationImageView;
    public static String ET_M ="";
    public static String ET_OFFER_ID="";
    public static String ET_URL = "";
    public static String ET_CATEGORY = "";
    public static String ET_SORT_BY = "";
    public static String ET_OFFER_TYPE ="";
    public static String ET_SECTION ="";
    public static String ET_CAMPAIGN_ID ="";
    public static boolean IS_ET_NOTIFICATION_DEEP_LINKING_DONE = true;
    String category = "";
    String receiptId = "";
    private int OVERLAY_PERMISSION_REQ_CODE= 999;
    private static Handler main_handler;
    private BitmapDrawable animationImage = null;
    private boolean activityInForeground = false;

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

    private static int[] mylistTabcordinates;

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
}
