package com.dornerel.client.android.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationListener;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.obdaria.core.analytics.analytics.model.ActivityLifecycleCollector;
import com.google.android.material.tabs.TabLayout;
import com.dornerel.client.android.R;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.preferences.GalleryTimeStampPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.preferences.StoreResolverPreferences;
import com.dornerel.client.android.preferences.ZtpPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.SSOUtils;
import com.dornerel.client.android.util.UiUtils;
import com.dornerel.client.android.util.Utils;
import com.dornerel.client.android.viewmodel.MainActivityViewModel;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 This class is used as container for all other fragments
 and also holds actionBar and Bottom tabNavigation.
 */

public class SafewayMainActivity extends BaseActivity  implements LocationListener, ChildFragmentStateListener, DialogInterface.OnClickListener, TabLayout.OnTabSelectedListener, FilterSortFragment.onFilterActionInterface, ActivityLifecycleCollector {

    /**
     * Static, so all helpers below use the last ActionBar assigned; they dereference it without a
     * null check.
     */
    public static ActionBar actionBar;

    /**
     * Static and shared. It is set to null when an animation ends, so the next playback builds a
     * new view.
     */
    private static ImageView mOfferAnimationImageView;
    /**
     * Last on-screen [x, y] of the My List tab icon.
     */
    private static int[] mylistTabcordinates;
    private int myListCount = 0;
    public static ViewInfo mViewInfo;
    private TextView tvMyListBadge;
    private MainActivityViewModel mainActivityViewModel;
    private ProgressDialog mDialog = null;
    private ViewInfo mViewInfoForSSO = null;
    private boolean clipCall = false;

    private TabLayout bottomNavigation;  /*for bottom tab fragments changes */

    public static ViewTreeObserver.OnGlobalLayoutListener keyboardChangedObserver = null;
    private StoreInfoPreferences storeInfoPreferences; //declare shared preference object

    class ClipMyOfferAnimationHandler implements Animation.AnimationListener {

        public ClipMyOfferAnimationHandler() {}

        public void onAnimationEnd(Animation animation) {
                mOfferAnimationImageView.setVisibility(View.GONE);
                if(mOfferAnimationImageView!=null)

                mOfferAnimationImageView.setImageBitmap(null);
                mOfferAnimationImageView = null;
        }

        public void onAnimationRepeat(Animation animation) {}

        public void onAnimationStart(Animation animation) {
            mOfferAnimationImageView.setVisibility(View.VISIBLE);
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
}
