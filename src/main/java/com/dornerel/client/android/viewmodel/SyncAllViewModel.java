/*
 * Backs a data-sync screen: it starts the sync requests through the shared SyncAllRepository
 * singleton, keeps per-request success flags for the caller, and decides which screen to show once
 * syncing ends. The fetch methods hand back LiveData that the caller observes, and the caller
 * records outcomes through the success setters, since nothing in this class sets those flags
 * itself. closeSyncFragment runs last. It inspects the incoming ViewInfo's parent_view, from_view
 * and flags, then drives navigation through processFragmentStatus with ADD, REMOVE or LAUNCH.
 * Along the way it reads and changes shared state: the ViewStack singleton, static fields on
 * GlobalSettings and Utils, and the main activity's static mViewInfo.
 */
package com.dornerel.client.android.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.dornerel.client.android.R;
import com.dornerel.client.android.adapter.NavItem;
import com.dornerel.client.android.model.CompanionOfferModel;
import com.dornerel.client.android.model.MultiClipCouponsResponse;
import com.dornerel.client.android.net.ResponseDataWrapper;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.repo.StoreLocatorRepository;
import com.dornerel.client.android.repo.SyncAllRepository;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.SafewayMainActivity;
import com.dornerel.client.android.ui.ViewEvent.ViewAction;
import com.dornerel.client.android.ui.ViewInfo;
import com.dornerel.client.android.ui.ViewStack;
import com.dornerel.client.android.util.ResponseHandlingUtil;
import com.dornerel.client.android.util.UnitTestHelperSuite;
import com.dornerel.client.android.util.Utils;
import com.dornerel.core.component.data.DataWrapper;

public class SyncAllViewModel extends ViewModel {
    private final StoreLocatorRepository storeLocatorRepository = new StoreLocatorRepository();
    public MutableLiveData<DataWrapper<MultiClipCouponsResponse>> multiCouponLiveData = new MutableLiveData<>();
    /**
     * Success flags for each sync request, all false until a caller sets them through the matching
     * setter.
     */
    private boolean isCompanionOffersCallSuccess = false;
    private boolean isMFcouponsCallSuccess = false;
    private boolean isPDCouponsCalllSuccess = false;
    private boolean isMylistSyncCallSuccess = false;
    private boolean isWeeklySpecialsCallSuccess = false;
    private boolean isGroceryGalleryCallSuccess = false;
    private final SyncAllRepository mSyncAllRepository = SyncAllRepository.getInstance();
    /**
     * Read once, when the view model is built, and reused by the MF, PD, companion-offer and
     * grocery-gallery fetches. A store change made later is not seen by those fetches.
     */
    private String mStoreId = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext()).getExternalStoreID();

    public SyncAllRepository getmSyncAllRepository() {
        return mSyncAllRepository;
    }

    public boolean isCompanionOffersCallSuccess() {
        return isCompanionOffersCallSuccess;
    }

    public void setCompanionOffersCallSuccess(boolean companionOffersCallSuccess) {
        isCompanionOffersCallSuccess = companionOffersCallSuccess;
    }

    public boolean isMFcouponsCallSuccess() {
        return isMFcouponsCallSuccess;
    }

    public void setMFcouponsCallSuccess(boolean MFcouponsCallSuccess) {
        isMFcouponsCallSuccess = MFcouponsCallSuccess;
    }

    public boolean isPDCouponsCallSuccess() {
        return isPDCouponsCalllSuccess;
    }

    public void setPDCouponsCalllSuccess(boolean PDCouponsCalllSuccess) {
        isPDCouponsCalllSuccess = PDCouponsCalllSuccess;
    }

    public boolean isMylistSyncCallSuccess() {
        return isMylistSyncCallSuccess;
    }

    public void setMylistSyncCallSuccess(boolean mylistSyncCallSuccess) {
        isMylistSyncCallSuccess = mylistSyncCallSuccess;
    }

    public boolean isWeeklySpecialsCallSuccess() {
        return isWeeklySpecialsCallSuccess;
    }

    public void setWeeklySpecialsCallSuccess(boolean weeklySpecialsCallSuccess) {
        isWeeklySpecialsCallSuccess = weeklySpecialsCallSuccess;
    }

    public boolean isGroceryGalleryCallSuccess() {
        return isGroceryGalleryCallSuccess;
    }

    public void setGroceryGalleryCallSuccess(boolean groceryGalleryCallSuccess) {
        isGroceryGalleryCallSuccess = groceryGalleryCallSuccess;
    }

    public void fetchEmjoServerPreferences() {
        mSyncAllRepository.getEmjoUCAServerPreferences();
    }

    /**
     * Unlike the store-scoped fetches below, this reads the external store ID again from
     * preferences on every call instead of using mStoreId.
     */
    public void fetchCategoryMaskingData() {
        StoreInfoPreferences storeInfoPreference = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext());
        String externalStoreID = storeInfoPreference.getExternalStoreID();
        mSyncAllRepository.updateCategories(externalStoreID);
    }

    /**
     * Each fetch returns the repository's LiveData unchanged; the caller must observe it to get
     * the result.
     */
    public MutableLiveData<ResponseDataWrapper> fetchManufacturingCoupons() {
        return mSyncAllRepository.fetchMFCoupons(mStoreId);
    }

    public MutableLiveData<ResponseDataWrapper> fetchPDCoupons() {
        return mSyncAllRepository.fetchPDCoupons(mStoreId);
    }

    public MutableLiveData<ResponseDataWrapper> fetchCompanionOffers() {
        return mSyncAllRepository.fetchCompanionOffers(mStoreId);
    }

    /**
     * Reports whatever Utils.loadOffersOffline returns when it is given the result of
     * forcePullIfOffersLoadedFromNewAPI(true) and false.
     */
    public boolean isOffersOffline() {
        if(Utils.loadOffersOffline(Utils.forcePullIfOffersLoadedFromNewAPI(true), false)){
            return true;
        }
        return false;
    }

    /**
     * Delegates to the shared handler with false and two null arguments; nothing is returned here.
     */
    public void handleCompanionOffersResponse(CompanionOfferModel companionOfferModel) {
        ResponseHandlingUtil.handleCompanionOffers(companionOfferModel,false,null,null);
    }

    public LiveData<ResponseDataWrapper> renewToken() {
        return mSyncAllRepository.renewToken();
    }

    public void CallUnhandledAPIsToSyncData() {
        mSyncAllRepository.fetchOtherDataUnHandled();
    }

    public MutableLiveData<ResponseDataWrapper> fetchGroceryGalleryData() {
        return mSyncAllRepository.fetchGroceryGalleryData(mStoreId);
    }

    public MutableLiveData<ResponseDataWrapper> fetchWeeklySpecialData() {
        return mSyncAllRepository.fetchWeeklySpecialOffers();
    }

    /**
     * The LiveData built here is passed to fetchStoreInfo but not kept or returned, so callers get
     * no result through this method.
     */
    public void fetchStoreData(String postalCode) {
        MutableLiveData<com.dornerel.core.component.data.DataWrapper<Boolean>> responseDataWrapperLiveData = new MutableLiveData<>();
        storeLocatorRepository.fetchStoreInfo(responseDataWrapperLiveData, postalCode, true,null,  null, false);
    }

    public MutableLiveData<ResponseDataWrapper> fetchShoppingList() {
        return mSyncAllRepository.fetchShoppingListData();
    }

    /**
     * Uses a newly constructed repository rather than mSyncAllRepository. The clip result is
     * posted to multiCouponLiveData, which callers observe.
     */
    public void clipMultiCouponsAfterSignIn(String deepLinkUserId, String offerID) {
        SyncAllRepository repository = new SyncAllRepository();
        repository.clipMultiCoupons(multiCouponLiveData, Utils.getMultiClipRequestObject(deepLinkUserId, offerID));
    }

    /**
     * Chooses the screen to show after sync by checking a fixed sequence of parent_view/from_view
     * cases on viewInfo. Many branches return early, but the finally block always clears the
     * sub-stack when addToSubStack is set, even on early returns and exceptions. Example: with
     * parent_view 10000000 and from_view 30, it calls navigateToZTP, sets from_view to -1, matches
     * the 10000000 check further down, opens the main gallery and returns.
     */
    public void closeSyncFragment(ViewInfo viewInfo) {
        boolean mIsLoggedIn = new LoginPreferences(GlobalSettings.getSingleton().getAppContext()).getIsLoggedIn();
        // When logged in, the main activity's MainActivityViewModel is fetched through its Factory
        // and onCreate runs before any navigation below.
        if (mIsLoggedIn) {
            MainActivityViewModel mainActivityViewModel = ViewModelProviders.of(GlobalSettings.getSingleton().getMainActivity(),
                    new MainActivityViewModel.Factory()).get(MainActivityViewModel.class);
            mainActivityViewModel.onCreate();
        }

        try {
            // The registration flag is cleared before the phone check, so this detour is taken at
            // most once per time the flag is set. With no stored phone number, the
            // 10000000/28200000 view is added and every later case is skipped.
            if(GlobalSettings.isNavigatedFromRegistration){
                GlobalSettings.isNavigatedFromRegistration = false;
                UserProfilePreferences userProfilePreferencesPrefs =
                    new UserProfilePreferences(GlobalSettings.getSingleton().getAppContext());
                boolean isStoredPhoneNumberAvailable = !TextUtils.isEmpty(userProfilePreferencesPrefs.getUserProfile().getPhoneNumber());
                if (!isStoredPhoneNumberAvailable)
                {
                    ViewInfo viewInfo1 = new ViewInfo();
                    viewInfo1.parent_view = 10000000;
                    viewInfo1.child_view = 28200000;
                    SafewayMainActivity.processFragmentStatus(ViewAction.ADD, viewInfo1);
                    return;
                }
            }

            // These deep-link actions do not return. Resetting from_view to -1 keeps them from
            // firing again for the same ViewInfo, and -1 matches none of the later from_view
            // checks, so control goes on to the parent_view 10000000 gallery case below.
            if(viewInfo.parent_view == 10000000){
                if(viewInfo.from_view == 30){
                    Utils.navigateToZTP(null, null,true);
                    viewInfo.from_view = -1;
                } else if(viewInfo.from_view == 31){
                    Utils.handleDeepLinkToJ4uClip(viewInfo.offerId, viewInfo.offerType);
                    viewInfo.from_view = -1;
                } else if(viewInfo.from_view == 32){
                    clipMultiCouponsAfterSignIn(viewInfo.deepLinkUserId, viewInfo.offerId);
                    viewInfo.from_view = -1;
                }
            }

            if(viewInfo.parent_view == 30000000){
                // openScanFragment is not followed by a return, so this path continues to the
                // checks below. With parent_view 30000000 it reaches the final launch/refresh
                // block.
                if(viewInfo.from_view == 80000000){
                    openScanFragment(viewInfo);
                } else if(viewInfo.from_view == 36000000){
                    ViewInfo viewInfo1 = new ViewInfo();
                    viewInfo1.parent_view = 30000000;
                    viewInfo1.child_view = 36200000;
                    viewInfo1.isUpCaretEnabled = true;
                    viewInfo1.currentScreen = viewInfo.currentScreen;
                    viewInfo1.from_view = 36000000;
                    SafewayMainActivity.processFragmentStatus(ViewAction.ADD, viewInfo1);
                    return;
                } else if(viewInfo.from_view == 32100000){
                    ViewInfo viewInfo1 = new ViewInfo();
                    viewInfo1.parent_view = 30000000;
                    viewInfo1.child_view = 32100000;
                    viewInfo1.offerId = viewInfo.offerId;
                    viewInfo1.searchTerm = viewInfo.searchTerm;
                    viewInfo1.title = viewInfo.title;
                    viewInfo1.isRelatedSearchEnabled = true;
                    viewInfo1.isUpCaretEnabled = true;
                    SafewayMainActivity.processFragmentStatus(ViewAction.ADD, viewInfo1);
                    return;
                }
            }

            // Either parent_view brings up the 10600000 root, whatever from_view holds.
            if(viewInfo.parent_view == 10800000 || viewInfo.parent_view == 10600000){
                ViewInfo viewInfo1 = new ViewInfo();
                viewInfo1.child_view = 10600000;
                viewInfo1.parent_view = 10600000;
                SafewayMainActivity.processFragmentStatus(ViewAction.ADD, viewInfo1);
                return;
            }

            if(viewInfo.parent_view == 10000000 || viewInfo.parent_view == 10180000 || viewInfo.parent_view == 97000000
                    || viewInfo.parent_view == 17 || viewInfo.parent_view == 18){
                openMainGallery();
                return;
            }

            // For these two parents, from_view 80000000 reopens scanning using the activity's
            // static mViewInfo, not the passed viewInfo.
            if(viewInfo.parent_view == 70000000 || viewInfo.parent_view == 11000000) {
                if(viewInfo.from_view == 80000000){
                    openScanFragment(SafewayMainActivity.mViewInfo);
                    return;
                }
                // The caller's viewInfo is changed in place to a 70000000 root marked
                // bFromETNotification and added directly.
                if (viewInfo.expandedCategory != null && viewInfo.expandedCategory.equalsIgnoreCase("J4UASSOCIATEOFFER")){
                    viewInfo.parent_view = 70000000;
                    viewInfo.child_view = 70000000;
                    viewInfo.bFromETNotification = true;
                    SafewayMainActivity.processFragmentStatus(ViewAction.ADD, viewInfo);
                    return;
                }
                // Only from_view 81000000 or 81100000 falls through from here. For example,
                // parent_view 70000000 with from_view 81000000 skips the gallery and reaches the
                // launch/refresh block at the end.
                if(viewInfo.from_view != 81100000 && viewInfo.from_view != 81000000){
                    openMainGallery();
                    return;
                }
            } else if(viewInfo.show_notification_screen) {
                ViewInfo viewInfo1 = new ViewInfo();
                viewInfo1.activity = GlobalSettings.getSingleton().getMainActivity();
                viewInfo1.isUpCaretEnabled = true;
                viewInfo1.parent_view = 20000000;
                viewInfo1.child_view = 53000000;
                SafewayMainActivity.processFragmentStatus(ViewAction.ADD, viewInfo1);
                return;
            } else if(viewInfo.parent_view == 44400000) {
                ViewStack.getInstance().clearViewStack(44400000);
                ViewInfo viewInfo1 = new ViewInfo();
                viewInfo1.parent_view = 44400000;
                viewInfo1.child_view = 44400000;
                NavItem ni = new NavItem(GlobalSettings.getSingleton().getAppContext().getResources().getString(R.string.nav_mylist));
                GlobalSettings.getSingleton().getMainActivity().setMyListBadgeCount(ni.getCounter());
                SafewayMainActivity.processFragmentStatus(ViewAction.ADD, viewInfo1);
            } else if(viewInfo.parent_view == 20000000 && !viewInfo.isFromSyncMore) {
                ViewInfo viewInfo1 = ViewStack.getInstance().getCurrentView(viewInfo.parent_view);
                if(viewInfo1 == null){
                    viewInfo1 = new ViewInfo();
                    viewInfo1.parent_view = viewInfo1.child_view = viewInfo.parent_view;
                    SafewayMainActivity.processFragmentStatus(ViewAction.ADD, viewInfo1);
                }else{
                    SafewayMainActivity.processFragmentStatus(ViewAction.REMOVE, viewInfo1);
                    SafewayMainActivity.processFragmentStatus(ViewAction.ADD, viewInfo1);
                }
                return;
            } else if(viewInfo.parent_view == 20000000 && viewInfo.isFromSyncMore) {
                SafewayMainActivity.processFragmentStatus(ViewAction.REMOVE, SafewayMainActivity.mViewInfo);
            }

            // A first removeView is made with viewInfo, and a second with its result if there is
            // one. A fresh 40000000 root is launched whenever either call yields null. If both
            // calls yield a view, nothing is launched. This case always returns.
            if(viewInfo.parent_view == 40000000){
                ViewInfo viewInfo1 = ViewStack.getInstance().removeView(viewInfo.parent_view, viewInfo);
                if(viewInfo1 != null){
                    viewInfo1 = ViewStack.getInstance().removeView(viewInfo1.parent_view, viewInfo1);
                }
                if(viewInfo1 == null){
                    ViewInfo viewInfo2 = new ViewInfo();
                    viewInfo2.child_view = 40000000;
                    viewInfo2.parent_view = 40000000;
                    viewInfo2.isUpCaretEnabled = true;
                    SafewayMainActivity.processFragmentStatus(ViewAction.LAUNCH, viewInfo2);
                }
                return;
            }

            if(viewInfo.parent_view == 10000000 || viewInfo.parent_view == 10180000 || viewInfo.parent_view == 97000000){
                openMainGallery();
                return;
            }

            if(viewInfo.parent_view == 70000000 || viewInfo.parent_view == 11000000) {
                if(viewInfo.from_view == 80000000){
                    openScanFragment(viewInfo);
                    return;
                }
                if(viewInfo.from_view != 81100000 && viewInfo.from_view != 81000000){
                    openMainGallery();
                    return;
                }
            } else if(viewInfo.show_notification_screen){
                ViewInfo viewInfo1 = new ViewInfo();
                viewInfo1.activity = GlobalSettings.getSingleton().getMainActivity();
                viewInfo1.isUpCaretEnabled = true;
                viewInfo1.parent_view = 20000000;
                viewInfo1.child_view = 53000000;
                SafewayMainActivity.processFragmentStatus(ViewAction.ADD, viewInfo1);
            } else if(viewInfo.parent_view == 22200000) {
                ViewStack.getInstance().clearViewStack(22200000);
                ViewInfo viewInfo1 = new ViewInfo();
                viewInfo1.parent_view = 22200000;
                viewInfo1.child_view = 22200000;
                SafewayMainActivity.processFragmentStatus(ViewAction.ADD, viewInfo1);
            } else if(viewInfo.parent_view == 20000000 && !viewInfo.isFromSyncMore) {
                ViewInfo viewInfo1 = ViewStack.getInstance().getCurrentView(viewInfo.parent_view);
                if(viewInfo1 == null){
                    viewInfo1 = new ViewInfo();
                    viewInfo1.parent_view = viewInfo1.child_view = viewInfo.parent_view;
                    SafewayMainActivity.processFragmentStatus(ViewAction.ADD, viewInfo1);
                }else{
                    SafewayMainActivity.processFragmentStatus(ViewAction.LAUNCH, viewInfo1);
                }
                return;
            } else if(viewInfo.parent_view == 20000000 && viewInfo.isFromSyncMore) {
                SafewayMainActivity.processFragmentStatus(ViewAction.REMOVE, SafewayMainActivity.mViewInfo);
            }

            // Both static sync flags are cleared only on paths that reach this point; every early
            // return above leaves them unchanged.
            Utils.ALLOFFERSSYNC = false;
            Utils.J4UOFFERSSYNC = false;
            // Runs only when a main activity exists and either the parent is 30000000 or from_view
            // is 81000000 or 81100000.
            if(GlobalSettings.getSingleton().getMainActivity() != null && (viewInfo.parent_view == 30000000
                    || viewInfo.from_view == 81000000 || viewInfo.from_view == 81100000) ) {
                if(viewInfo.addToSubStack){
                    ViewInfo viewInfo1 = ViewStack.getInstance().getCurrentView(viewInfo.parent_view);
                    // For these two from_view values, the view launched is the result of
                    // removeView on the current view, not the current view itself.
                    if(viewInfo.from_view == 81100000 || viewInfo.from_view == 36320000){
                        viewInfo1 = ViewStack.getInstance().removeView(viewInfo.parent_view, viewInfo1);
                    }
                    SafewayMainActivity.processFragmentStatus(ViewAction.LAUNCH, viewInfo1);
                }else{
                    // Without a sub-stack, the activity refreshes its parent UI in place instead
                    // of launching a view.
                    GlobalSettings.getSingleton().getMainActivity().refreshParentUI();
                }
            }
        }catch(Exception ex){
            // Exceptions are printed and swallowed, so a navigation failure never reaches the
            // caller; the finally block still runs.
            ex.printStackTrace();
        }finally {
            if(viewInfo.addToSubStack){
                ViewStack.getInstance().clearSubStack();
            }
            // Only in unit-testing mode, the test helper's progress-bar status is set to false.
            if(GlobalSettings.is_unit_testing_enabled){
                UnitTestHelperSuite.getInstance().setProgressBarStatus(false);
            }
        }

    }

    /**
     * If the parent's stack has no current view, a new root is added with parent and child both
     * set to parent_view. Otherwise the existing view gets rescanBarcode and the barcode value and
     * type from the argument, and is launched again.
     */
    private void openScanFragment(ViewInfo viewInfo) {
        ViewInfo viewInfo1 = ViewStack.getInstance().getCurrentView(viewInfo.parent_view);
        if(viewInfo1 == null){
            viewInfo1 = new ViewInfo();
            viewInfo1.parent_view = viewInfo1.child_view = viewInfo.parent_view;
            SafewayMainActivity.processFragmentStatus(ViewAction.ADD, viewInfo1);
        }else{
            viewInfo1.rescanBarcode = true;
            viewInfo1.scannedBarcode = viewInfo.scannedBarcode;
            viewInfo1.scannedBarcodeType = viewInfo.scannedBarcodeType;
            SafewayMainActivity.processFragmentStatus(ViewAction.LAUNCH, viewInfo1);
        }
    }

    /**
     * Always adds a new 70000000 root, regardless of what that stack currently holds.
     */
    private void openMainGallery() {
        ViewInfo viewInfo = new ViewInfo();
        viewInfo.child_view = 70000000;
        viewInfo.parent_view = 70000000;
        SafewayMainActivity.processFragmentStatus(ViewAction.ADD, viewInfo);
    }

    /**
     * Hands the raw response string to the shared parser with false.
     */
    public void handleShoppingListResponse(String responseByteString) {
        ResponseHandlingUtil.parseMyLisResponse(responseByteString, false);
    }
}
