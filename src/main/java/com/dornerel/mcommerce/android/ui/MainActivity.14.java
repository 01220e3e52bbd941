package com.dornerel.mcommerce.android.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.gg.uma.api.util.Utils;
import com.gg.uma.base.ui.BaseActivity;
import com.gg.uma.common.container.OrderDetailContainerFragment;
import com.gg.uma.common.container.SearchContainerFragment;
import com.gg.uma.feature.dashboard.DashBoardFragment;
import com.gg.uma.feature.divestiture.DivestitureBottomSheetFragment;
import com.gg.uma.feature.ism.ui.IsmHomeFragment;
import com.gg.uma.feature.itemdetails.ui.FindSubstitutionBottomSheetFragment;
import com.gg.uma.feature.itemdetails.ui.TwoWayChatFragment;
import com.gg.uma.feature.productdetail.ui.MTOAddCTABottomSheetFragment;
import com.gg.uma.feature.shoppinglist.model.ShoppingListDataModel;
import com.gg.uma.feature.shoppinglist.ui.ChangeShoppingListFragment;
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens;
import com.gg.uma.feature.wayfinder.WayFinderFragmentContainer;
import com.gg.uma.feature.wayfinder.usecase.WayFinderLoginUseCase;
import com.gg.uma.feature.wayfinder.viewmodel.WayFinderLoginViewModel;
import com.gg.uma.feature.wayfinder.viewmodel.WayFinderLoginViewModelFactory;
import com.gg.uma.feature.wayfinder.viewmodel.WayFinderLoginViewModelImpl;
import com.gg.uma.util.FontScaleUtils;
import com.gg.uma.util.Util;
import com.gg.uma.util.extensions.FontScaleExtensionKt;
import com.dornerel.authenticator.registration.ui.RegistrationActions;
import com.dornerel.authenticator.signin.ui.SignInActions;
import com.dornerel.core.component.ui.OnPartnerWebviewClosed;
import com.dornerel.coreui.customviews.MessageExperience;
import com.dornerel.coreui.pantry.theme.FontSizeKt;
import com.dornerel.fulfillment.base.ui.DugArrivalActionBarListener;
import com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayLocationListener;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.adapters.ProductListener;
import com.dornerel.mcommerce.android.interfaces.MTOBottomSheet;
import com.dornerel.mcommerce.android.model.AppUpdateSetting;
import com.dornerel.mcommerce.android.model.PlottableProductInfo;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.util.AdobeAnalytics;
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;
import com.dornerel.ui.map.abwayfinder.di.Di;
import java.util.List;
import java.util.Map;

// Members used here but declared in other parts of the class:
//   private String getPageNameKey()
//   public void handleBackPressForGlobalToUMA()
//   public void launchUMAHomeSpecificTabFromShop(int selectedItemId)
//   public void launchMultiShoppingListScreen(ShoppingListScreens screenType)
//   public void handleScreenChange(Fragment fragment)
public class MainActivity extends BaseActivity implements
        FragmentManager.OnBackStackChangedListener, SignInActions,
        RegistrationActions, DugArrivalActionBarListener, OnTheWayLocationListener,
        DefaultHardwareBackBtnHandler, PermissionAwareActivity, MTOBottomSheet, OnPartnerWebviewClosed {

    private final String TAG = this.getClass().getSimpleName();

    public FragmentManager fm;

    private String pushSectionAfterSignIn;

    private List<PlottableProductInfo> plottableProductInfo;

    private AppUpdateSetting appUpdateSetting;

    MTOAddCTABottomSheetFragment mtoAddCTABottomSheetFragment;
    DivestitureBottomSheetFragment divestitureBottomSheet;

    private IsmHomeFragment.IsmToHomeBridge ismToHomeBridge;

    private boolean voluntaryIsmEntry;

    private int selectedSortPosition;

    public WayFinderLoginViewModel wayFinderLoginViewModel;

    private final MessageExperience.LinkHandler messageExperienceHandler;

    private final ProductListener productListener;

    public void launchWineLandingFragmentFromCart(Bundle bundle) {
        // Does nothing unless the dashboard is the current fragment in the UMA container.
        Fragment f = Utils.getCurrentFragment(R.id.fragment_uma_container, this);
        if (f instanceof DashBoardFragment) {
            // The ISM dialog is hidden and the screen change handled before navigating, so the
            // destination opens over the dashboard.
            viewModel.hideIsmDialogScreen(true);
            handleScreenChange(f);
            ((DashBoardFragment) f).navigateToWineLandingFromCart(bundle); }
    }

    public void launchQuickBasketFromCart(Bundle bundle) {
        Fragment f = Utils.getCurrentFragment(R.id.fragment_uma_container, this);
        if (f instanceof DashBoardFragment) {
            viewModel.hideIsmDialogScreen(true);
            handleScreenChange(f);
            ((DashBoardFragment) f).navigateToQuickBasketFromCart(bundle);
        }
    }

    public void launchSearchContainerFragmentFromCart(Bundle bundle) {
        Fragment f = Utils.getCurrentFragment(R.id.fragment_uma_container, this);
        if (f instanceof DashBoardFragment) {
            viewModel.hideIsmDialogScreen(true);
            handleScreenChange(f);
            ((DashBoardFragment) f).navigateToSearchContainerFromCart(bundle);
        }
    }

    public void launchAemLandingFragmentFromSearch(Bundle bundle){
        Fragment f = Utils.getCurrentFragment(R.id.fragment_uma_container, this);
        if (f instanceof DashBoardFragment) {
            ((DashBoardFragment) f).navigateToAemLandingPageFromSearch(bundle);
        }
    }
    public void launchMTOLandingFragmentFromSearch() {
        Fragment f = Utils.getCurrentFragment(R.id.fragment_uma_container, this);
        if (f instanceof DashBoardFragment) {
            ((DashBoardFragment) f).getViewModel().navigateToMTOLandingPageFromSearch();
        }
    }

    public void launchWineLandingFragment(String searchTerm) {
        Fragment f = Utils.getCurrentFragment(R.id.fragment_uma_container, this);
        if (f instanceof DashBoardFragment) {
            ((DashBoardFragment) f).navigateToWineLandingFromSearch(searchTerm);
        }
    }

    public void launchWineSearchFragment(String searchTerm) {
        Fragment f = Utils.getCurrentFragment(R.id.fragment_uma_container, this);
        if (f instanceof DashBoardFragment) {
            ((DashBoardFragment) f).navigateToWineSearchFromSearch(searchTerm);
        }
    }

    public void launchWineOnboardingFragment(String model) {
        Fragment f = Utils.getCurrentFragment(R.id.fragment_uma_container, this);
        if (f instanceof DashBoardFragment) {
            ((DashBoardFragment) f).navigateToWineOnboardingFromSearch(model);
        }
    }

    public void launchChangeList(Bundle bundle) {
        Utils.getCurrentFragmentAsBaseFragment(this);
        Utils.checkAndCloseAemCTA(this);

        // An active DFTA view is dismissed before the list screen is shown.
        if (viewModel.isDftaActive())
            viewModel.getDismissDFTALiveData().setValue(true);

        // Reads "SHOPPING_LIST_DATA_MODEL", "product_id" and "listItemId"; bundle must not be
        // null.
        ShoppingListDataModel shoppingListDataModel = bundle.getParcelable("SHOPPING_LIST_DATA_MODEL");
        ChangeShoppingListFragment fragment = ChangeShoppingListFragment.newInstance(shoppingListDataModel, bundle.getString("product_id"), bundle.getString("listItemId"));

        FragmentTransaction transaction = fm.beginTransaction().replace(R.id.fragment_container, fragment, "changeShoppingList");
        // Back-stack name differs from the fragment tag "changeShoppingList"; pops must use
        // "ChangeShoppingListFragment".
        transaction.addToBackStack("ChangeShoppingListFragment").commit();
    }

    public boolean getIsmModeStatus() {
        return viewModel.isInISM();
    }

    public void showModiyOrderView(boolean isShow) {
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Copies the configuration so the override below leaves newBase's own configuration
        // untouched.
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        (new UserPreferences(Settings.GetSingltone().getAppContext())).setUserFontScalePreference(configuration.fontScale);

        FontSizeKt.updateFontScale(configuration.fontScale);

        // Pins view text to the default scale; scaling is then applied through the stored
        // preference and the values loaded below.
        configuration.fontScale = 1.0f; // The font scale is set to 1.0, which represents the default font size
        // Must run before super.attachBaseContext and before any getResources() call, or the
        // override cannot take effect.
        applyOverrideConfiguration(configuration);

        super.attachBaseContext(newBase);
        // Runs after super.attachBaseContext because these loaders use this activity as a context.
        loadUpdatedFontSizeAsFontScale();
    }

    private void loadUpdatedFontSizeAsFontScale() {
        FontScaleExtensionKt.loadFontScaleFor10sp(this);
        FontScaleExtensionKt.loadFontScaleFor12sp(this);
        FontScaleExtensionKt.loadFontScaleFor14sp(this);
        FontScaleExtensionKt.loadFontScaleFor16sp(this);
        FontScaleExtensionKt.loadMaxLines2ForFontScale(this);
        FontScaleExtensionKt.loadMaxLines3ForFontScale(this);

        FontScaleUtils.loadOutOfStockBtnHeight();
        FontScaleUtils.loadProductCardHeightWithCouponWRTFontScale();
        FontScaleUtils.loadProductCardHeightNoCouponWRTFontScale();
        FontScaleUtils.loadDealsCardHeightWRTFontScale();
    }

    /**
     * Does not call super, so nothing is written to outState here.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onPasswordExpired(String email, String oldPassword) {
    }

    @Override
    public void onRegistrationSuccess(String userName, String passWord) {
    }

    @Override
    public void onRegistrationErrorSignInClicked() {
    }

    public void openMtoAddCtaBottomSheetFragment(int qty) {

        // The sheet instance is cached; removeMtoAddCTABottomSheetFragment clears it so the next
        // call builds a new one.
        if (mtoAddCTABottomSheetFragment == null) {
            mtoAddCTABottomSheetFragment = new MTOAddCTABottomSheetFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("MTO_QUANTITY", qty);
        mtoAddCTABottomSheetFragment.setArguments(bundle);

        // Arguments are replaced on every call, but the sheet is shown only when not already
        // visible, so repeated calls do not stack sheets.
        if (!mtoAddCTABottomSheetFragment.isVisible())
            mtoAddCTABottomSheetFragment.show(getSupportFragmentManager(), TAG);
    }

    @Deprecated(since = "This method is deprecated and may be removed in future versions. Use the openDivestitureSheet method from the BaseActivity class instead.")
    public void openDivestitureStoreBottomSheet(Bundle bundle) {
        if (Util.INSTANCE.isDiverstureStoreEnabled()) {
            // Opens only while no sheet is cached; dismissDivestitureStoreBottomSheet resets the
            // field so the sheet can open again.
            if (divestitureBottomSheet == null) {
                openDivestitureStoreBottomSheetWith1Pand3P(bundle);
            }
        }
    }

    @Deprecated(since = "This method is deprecated and may be removed in future versions. Use the openDivestitureSheet1Pand3P method from the BaseActivity class instead.")
    public void openDivestitureStoreBottomSheetWith1Pand3P(Bundle bundle) {
        // Always creates a new sheet and overwrites any cached one without dismissing it.
        divestitureBottomSheet = new DivestitureBottomSheetFragment();
        divestitureBottomSheet.setArguments(bundle);
        divestitureBottomSheet.show(getSupportFragmentManager(), TAG);
    }

    public void dismissDivestitureStoreBottomSheet() {
        if (divestitureBottomSheet != null) {
            divestitureBottomSheet.dismiss();
        }
        // Cleared even when no sheet was cached, so the next open call always proceeds.
        divestitureBottomSheet = null;
    }

    public void removeMtoAddCTABottomSheetFragment() {
        mtoAddCTABottomSheetFragment = null;
    }

    public void wayFinderLogin() {
        if (com.dornerel.mcommerce.android.util.Utils.isStoreLinkAndMapEnabled(viewModel.getUserPreferences().getStoreId())) {
            // Login runs only once per activity; later calls do nothing while the view model is
            // cached.
            if (wayFinderLoginViewModel == null) {
                // Di must be initialized before the login use case is taken from the positioning
                // manager.
                if (!Di.isInitialized())
                    Di.initialize();
                WayFinderLoginUseCase wayFinderLoginUseCase = viewModel.getBackgroundPositionManager().getLoginUseCase();
                // Scoped to this activity's ViewModelStore, so the same instance is returned while
                // that store lives.
                wayFinderLoginViewModel = new ViewModelProvider(getViewModelStore(), new WayFinderLoginViewModelFactory(wayFinderLoginUseCase)).get(WayFinderLoginViewModelImpl.class);
                wayFinderLoginViewModel.wayFinderLogin();
            }
        } else {
            // When store link and map are off for the stored store, positioning is stopped
            // instead.
            viewModel.stopPositioning();
        }
    }

    public void setWayFinderPlottableItems(List<PlottableProductInfo> plottableProductInfo) {
        this.plottableProductInfo = plottableProductInfo;
    }

    public void navigateToGlobalSearchFromWayFinder() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromWayFinder", true);
        fm.beginTransaction().replace(R.id.fragment_container, SearchContainerFragment.class, bundle, "SearchContainerFragment").addToBackStack("SearchContainerFragment").commit();
    }

    public void navigateToWayFinderFragment(Bundle bundle) {
        Fragment navFragment = fm.findFragmentByTag("WayFinderFragmentContainer");

        // An existing container is reloaded with the new bundle and the stack is popped back to
        // its entry; flag 0 keeps that entry itself on the stack.
        if (navFragment instanceof WayFinderFragmentContainer) {
            ((WayFinderFragmentContainer) navFragment).reload(bundle);
            fm.popBackStackImmediate("WayFinderFragmentContainer", 0);
        } else {
            // Tag and back-stack name match the lookup above, so later calls find this instance.
            fm.beginTransaction().replace(R.id.fragment_container, WayFinderFragmentContainer.class, bundle, "WayFinderFragmentContainer").addToBackStack("WayFinderFragmentContainer").commit();
        }
    }

    public interface ApiCallBack {

        void onSuccess();
        void onError(String errorTitle,String errorMessage);
    }


    public void openFindSubstitutionBottomSheet(Boolean isFromOrderDetails) {
        // isFromOrderDetails must not be null; unboxing a null Boolean throws
        // NullPointerException. When false, nothing is shown.
        if(isFromOrderDetails){
            FindSubstitutionBottomSheetFragment.Companion.getInstance().show(fm, FindSubstitutionBottomSheetFragment.Companion.getTAG());
        }
    }

    interface HandleConfig {
        void onOrientationChanged();
    }

    private void setPreviousPageForAnalytics(Map<String, Object> mfaContextData) {

        // Both keys must be present and non-null; otherwise the previous page is left unchanged.
        if (mfaContextData.containsKey("sf.channel") && mfaContextData.get("sf.channel") != null
                && mfaContextData.containsKey(getPageNameKey()) && mfaContextData.get(getPageNameKey()) != null) {
            // Strips everything up to and including the channel plus one separator character, e.g.
            // page name "shop:deals:home" with channel "shop" gives 0 + 4 = 4, and substring(5)
            // yields "deals:home". If the channel text does not occur, indexOf returns -1 and the
            // cut starts at the channel length instead.
            int indexOfChannel = mfaContextData.get(getPageNameKey()).toString().indexOf(mfaContextData.get("sf.channel")
                    .toString()) + mfaContextData.get("sf.channel").toString().length();
            String result = mfaContextData.get(getPageNameKey()).toString().substring(indexOfChannel + 1);
            AdobeAnalytics.setPreviousPage(result);
        }
    }

    /**
     * checked must not be null. Checked sets quantity 1 and weight 1.0; unchecked resets both to
     * zero and clears the added flag.
     */
    final void updateProductModel(Boolean checked, ProductModel model) {
        if (checked) {
            model.setQty(1);
            model.setQuantityAddedInProductList(1);
            model.setSelectedWeightInProductList(1f);
            model.setAddedToProductList(true);
        } else {
            model.setQty(0);
            model.setQuantityAddedInProductList(0);
            model.setAddedToProductList(false);
            model.setSelectedWeightInProductList(0f);
        }
    }

    public void launchTwoWayChat(boolean twoWayChatClosed) {

        // The current UMA fragment can only be found while the UMA container is visible, so return
        // to it first.
        if (appMainBinding.appBarMain.fragmentUmaContainer.getVisibility() != View.VISIBLE) {
            handleBackPressForGlobalToUMA();
        }

        // Arguments for the two-way chat fragment
        Bundle bundle = new Bundle();
        bundle.putBoolean(TwoWayChatFragment.ARG_TWO_WAY_CHAT_GLOBAL, true);
        bundle.putBoolean("TWO_WAY_CHAT_CLOSED", twoWayChatClosed);

        try {
            Fragment f1 = Utils.getCurrentDisplayingUMAFragment(this);
            if(f1 instanceof OrderDetailContainerFragment)
                ((OrderDetailContainerFragment) f1).hideToolTipUI();
            // Any failure here, such as no current UMA fragment or no NavController, is ignored
            // and the screen stays as it was.
            NavHostFragment.findNavController(f1).navigate(R.id.twoWayChatContainerFragment, bundle);

        } catch (Exception ignored) {

        }

    }

    public void navigateToItemDetails(Parcelable orderDetails){
        // Arguments for the item details fragment
        Bundle bundle = new Bundle();
        bundle.putParcelable("orderDetailsObject", orderDetails);

        if (appMainBinding.appBarMain.fragmentUmaContainer.getVisibility() != View.VISIBLE) {
            handleBackPressForGlobalToUMA();
        }
        try {
            Fragment f1 = Utils.getCurrentDisplayingUMAFragment(this);
            // The NavController is looked up from the parent fragment's view; a missing parent
            // throws and is caught below.
            View currentView = f1.getParentFragment().getView();
            // The feature flag selects which destination receives the same bundle.
            if (UtilFeatureFlagRetriever.isRealTimeLiveOrderUpdateEnabled()) {
                Navigation.findNavController(currentView).navigate(R.id.yourOrderFragment, bundle);
            } else {
                Navigation.findNavController(currentView).navigate(R.id.itemDetailsFragment, bundle);
            }
        }catch (Exception ignored){

        }
    }

    public View getRootElement() {
        return appMainBinding.getRoot();
    }

    public void setVoluntaryIsmEntry(boolean voluntaryIsmEntry) {
        this.voluntaryIsmEntry = voluntaryIsmEntry;
    }

    public void setIsmToHomeBridge(IsmHomeFragment.IsmToHomeBridge ismToHomeBridge) {
        this.ismToHomeBridge = ismToHomeBridge;
    }

    public void dismissIsmScreenWhenNavigateFromGamAd() {
        if (ismToHomeBridge != null) {
           // Hides the ISM home only when a bridge was set, the enhanced landing flag is on and
           // the stored ISM state is true.
           if (UtilFeatureFlagRetriever.isOmniEnhancedLandingPage() &&
                    getUserPreferences().getIsmState()) {
                ismToHomeBridge.hideIsmHomeFragment();
           }
        }
    }

    public void navigateFromMealsPlanToList() {
        // The multi-list screen needs both the foundation flag and the B or C experiment;
        // otherwise the My Items tab opens.
        if(MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()
                && viewModel.isMultiListExpBorCEnabled()) {
            launchMultiShoppingListScreen(ShoppingListScreens.SHOPPING_LIST_PRODUCTS_DETAILS_SCREEN);
        } else {
            launchUMAHomeSpecificTabFromShop(R.id.myItemsContainerFragment);
        }
    }

    /**
     * Navigates to the order details screen of the given order.
     */
    public void navigateToOrderDetails(String orderId, String storeId) {
        Fragment f = Utils.getCurrentFragment(R.id.fragment_uma_container, this);
        if (f instanceof DashBoardFragment) {
            ((DashBoardFragment) f).navigateToOrderDetailsFragment(orderId, storeId);
        }
    }

    public AppUpdateSetting getAppUpdateSetting() {
        return appUpdateSetting;
    }

    public IsmHomeFragment.IsmToHomeBridge getIsmToHomeBridge() {
        return ismToHomeBridge;
    }

    public MessageExperience.LinkHandler getMessageExperienceHandler() {
        return messageExperienceHandler;
    }

    public List<PlottableProductInfo> getPlottableProductInfo() {
        return plottableProductInfo;
    }

    public ProductListener getProductListener() {
        return productListener;
    }

    public String getPushSectionAfterSignIn() {
        return pushSectionAfterSignIn;
    }

    public void setPushSectionAfterSignIn(String pushSectionAfterSignIn) {
        this.pushSectionAfterSignIn = pushSectionAfterSignIn;
    }

    public int getSelectedSortPosition() {
        return selectedSortPosition;
    }

    public void setSelectedSortPosition(int selectedSortPosition) {
        this.selectedSortPosition = selectedSortPosition;
    }

}
