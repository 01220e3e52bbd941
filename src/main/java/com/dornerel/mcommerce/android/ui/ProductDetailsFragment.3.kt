package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.common.container.SearchContainerFragment
import com.gg.uma.constants.TooltipConstants
import com.gg.uma.extension.ScreenName
import com.gg.uma.extension.setStatusBarColor
import com.gg.uma.feature.mylist.repository.RecentlyViewProductRepositoryImpl
import com.gg.uma.feature.reviews.AllReviewsViewModel
import com.gg.uma.feature.search.SearchRepositoryImpl
import com.gg.uma.feature.walledgarden.util.WallGuardedPreferences
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.dornerel.coreui.adapter.DebounceOnClickListener
import com.dornerel.coreui.customviews.multipleImages.listener.MultipleImageAnalyticsListener
import com.dornerel.coreui.customviews.multipleImages.model.AssetModel
import com.dornerel.coreui.customviews.multipleImages.ui.ProductImgBottomSheetFragment
import com.dornerel.coreui.customviews.walledgarden.ui.OnBottomSheetClickListener
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentProductDetailsLayoutBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.AEMWebAppMessagesPreference
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.BuildListRepositoryImpl
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DealsRepository
import com.dornerel.mcommerce.android.repository.GoogleAdsRepositoryImpl
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.analytics.pdp.PDPAdobeAnalytics
import com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel
import java.util.ArrayList
import java.util.HashMap

/**
 * Product details screen: it also handles deeplinks, product-list result callbacks and
 * walled-garden bottom sheet clicks.
 */
class ProductDetailsFragment : BaseFragment(), OnBottomSheetClickListener,
    DeeplinkProtocol, ProductListResultsListener {

    private var binding: FragmentProductDetailsLayoutBinding? = null

    @JvmField
    var isChecked: Boolean = false

    private var isFromDFTA: Boolean = false

    private var isSNSCBClicked: Boolean = false

    private var isToDisplayCarouselProduct: Boolean = false

    @JvmField
    var maintainCheckBoxState: Boolean = false

    private var sellerId: String? = null

    private var showAddToCartButton: Boolean = false

    /**
     * Feature flags are read once, on first access, and then kept for the life of this fragment
     * instance.
     */
    private val isMkpSfCartTotalEnabled: Boolean by lazy {
        EventsName.fetchFeatureFlagUsingID(Constants.FEATURE_ID_SHOW_CART_TOTAL)
    }

    private val listEnhancedSearchV2Enabled: Boolean by lazy {
        EventsName.fetchFeatureFlagUsingID(Constants.LIST_ENHANCED_SEARCH_V2)
    }

    private val userPreferences by lazy { UserPreferences() }

    private val aemWebAppMessagesPreference by lazy { AEMWebAppMessagesPreference() }

    private val wallGuardedPreferences by lazy { WallGuardedPreferences() }

    private val orderPreferences by lazy { OrderPreferences() }

    private val cartPreferences by lazy { CartPreferences() }

    private val isBaseVariantTestEnabled: Boolean by lazy {
        EventsName.fetchFeatureFlag(Constants.FEATURE_FLAG_BASE_VARIANT_TEST_BOOLEAN)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is a shared static flag, so it stays true for product cards after this screen is
        // created until other code resets it.
        ProductCardItemWrapper.isFromPDP = true
        // sellerId is only assigned when the argument exists and is non-null; otherwise it stays
        // null.
        arguments?.let { bundle ->
            bundle.getString("sellerId")?.let {
                sellerId = it
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        startTimerForPDP()
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_product_details_layout,
            container,
            false
        )
        // The ViewModel is scoped to this fragment. The factory, and the repositories built for
        // it, are only used when no instance exists yet, so a recreated view keeps the existing
        // ViewModel.
        viewModel = ViewModelProviders.of(
            this,
            ProductDetailsViewModel.Factory(
                repository = ProductListRepository(),
                buildListRepository = BuildListRepositoryImpl(
                    RoomDataBaseProvider.getInstance(
                        Settings.GetSingltone().getAppContext()
                    ).getAlbertsonDataBase()
                ),
                cartRepository = CartRepository(),
                dealsRepository = DealsRepository(),
                orderRepository = OrderRepository(),
                offerRepo = OfferRepository(),
                searchRepository = SearchRepositoryImpl(),
                recentlyViewProductRepository = RecentlyViewProductRepositoryImpl(
                    RoomDataBaseProvider.getInstance(
                        Settings.GetSingltone().getAppContext()
                    ).getAlbertsonDataBase().provideRecentlyViewProductDao()
                ),
                googleAdsRepository = GoogleAdsRepositoryImpl()
            )
        ).get(ProductDetailsViewModel::class.java)
        // The product already selected in the shared activity ViewModel wins; the parsed
        // viewModel.product is only a fallback.
        productModelFromObject = mainActivityViewModel.selectedProductModel ?: ProductModel.parse(
            viewModel.product
        )
        // This is scoped to the activity, so the same reviews state is shared with other screens
        // in it.
        allReviewsViewModel = ViewModelProvider(
            requireActivity(),
            AllReviewsViewModel.Factory()
        ).get(AllReviewsViewModel::class.java)
        // viewModel and productModelFromObject must both be set before this point, because the
        // calls below read them.
        mainActivityViewModel.updateDefaultFrequencyValue(productModelFromObject)
        initViews(binding)
        viewModel.updateProductStepper(productModelFromObject)
        if (com.gg.uma.api.util.Utils.saveAndScheduleVisibility()) {
            observeSaveAndScheduledTextChange()
            // The frequency observer is only attached when save-and-schedule is visible and the
            // user is new to it.
            if (mainActivityViewModel.isNewSnSUser) {
                observeSaveAndScheduleSelectedFrequency()
            }
        }

        // This is a one-shot flag. It is cleared here so the add-to-cart button only shows for
        // this one opening.
        if (mainActivityViewModel.isEnhanceListSearchEnabled) {
            mainActivityViewModel.isEnhanceListSearchEnabled = false
            showAddToCartButton = true
        }

        // Marketplace products: restore the seller landing status bar color when returning to this screen
        if (viewModel.isFromMarketplace()){
            fragmentManager?.addOnBackStackChangedListener {
                if (com.gg.uma.api.util.Utils.getCurrentFragment(activity as BaseActivity) is ProductDetailsFragment && isExistenceOfProductDetailAndCart()) {
                    com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(activity as BaseActivity).let { fragment ->
                        if (fragment !is SearchContainerFragment) {
                            activity?.setStatusBarColor(ScreenName.SELLER_LANDING_SCREEN)
                        }
                    }
                }
            }
        }

        return binding?.root
    }


    private fun initViews(binding: FragmentProductDetailsLayoutBinding?) {
        super.initViews(binding?.root)
        // Reset because the activity-scoped reviews ViewModel may still carry the wine state from
        // another screen.
        allReviewsViewModel.isFromWine = false
        binding?.fragment = this
        binding?.viewModel = viewModel
        binding?.mainViewModel = mainActivityViewModel
        setAddCTASelectWeigtCTAListener()
        // These are global tooltip flags, cleared so product-list tooltips don't stay active while
        // the details screen is shown.
        TooltipConstants.PRODUCT_LIST_TOOLTIP_ACTIVE = false
        TooltipConstants.PCP_SCREEN_PRODUCT_LIST_TOOLTIP_ACTIVE = false

        // Observers and the DFTA flags are set before fetchProductDetails, so the fetch runs with
        // the current flow state.
        initObservers()
        checkArgs()
        viewModel.product.pageName = "product-details"
        viewModel.setDftaFlowActive(mainActivityViewModel.isDftaActive())
        viewModel.setFromDfta(isFromDFTA)
        viewModel.updateProductEvar14()
        initQuantity()
        fetchProductDetails()
        setOnScrollChangeListener()
        // The product carousel is hidden for marketplace and wine walled-garden products.
        isToDisplayCarouselProduct =
            !viewModel.isFromMarketplace() && !viewModel.getWineWalledGardenProgram()
        setSaveAndScheduleSubscriptionView(binding)
        binding?.saveAndScheduleButton?.setOnClickListener(DebounceOnClickListener {
            // This is true only when the checkbox is checked and the item is already in the cart.
            // It is captured before the CTA runs.
            isSNSCBClicked = isChecked && viewModel.checkItemisAlreadyInCart()
            mainActivityViewModel.saveScheduleCta(
                bundle,
                binding.saveAndScheduleButton?.text?.contains(
                    mainActivityViewModel.isSubscriptionInActive(true)
                ) ?: false
            )
        })

        binding?.guaranteedFreshLayout?.setOnClickListener {
            com.gg.uma.api.util.Utils.openGuaranteedFreshBottomSheetLayout(context as MainActivity)
            val data = HashMap<DataKeys, Any>()
            data[DataKeys.MODAL_LINK] = "guarantee-fresh-info-pdp|view"
            PDPAdobeAnalytics.pdpTrackAction("modalView", data)
        }
        binding?.scheduleAndSaveCtsView?.tvCheckboxRepeatDelivery?.setOnClickListener(DebounceOnClickListener {
            // Tapping the checkbox label always passes true and keeps the checkbox state.
            maintainCheckBoxState = true
            mainActivityViewModel.saveScheduleCta(bundle, true)
        })
        binding?.multipleImgView?.let { multipleImageView ->
            multipleImageView.setMultipleImageAnalyticsListener(object :
                MultipleImageAnalyticsListener {
                override fun trackAnalyticsForMultipleImages(trackAction: String?) {
                    // A null trackAction matches no branch, so nothing is tracked.
                    if (trackAction.equals("multipleImagesOnClick")) {
                        PDPAdobeAnalytics.pdpTrackAction(
                            "cta:pdp|swipe", HashMap()
                        )
                    } else if (trackAction.equals("MultipleImageOnZoomInAndOut")) {
                        val data = HashMap<DataKeys, Any>()
                        data[DataKeys.SUBSECTION1] = "product-images"
                        PDPAdobeAnalytics.pdpTrackAction("cta:pdp|zoom", data)
                    } else if (trackAction.equals("trackMultipleImgBottomSheet")) {
                        PDPAdobeAnalytics.pdpTrackState(
                            AnalyticsScreen.PDP_MULTIPLE_IMAGES, HashMap()
                        )
                    }
                }

                override fun navigateToProductImgBottomSheet(
                    selectedPosition: Int, imageList: List<AssetModel>,
                    mMultipleImageAnalyticsListener: MultipleImageAnalyticsListener?
                ) {
                    val productImgBottomSheetFragment =
                        ProductImgBottomSheetFragment.getInstance()
                    // This local bundle only carries the image sheet's arguments and is separate
                    // from the fragment's bundle used above.
                    val bundle = Bundle()
                    bundle.putInt("activeImagePosition", selectedPosition)
                    bundle.putParcelableArrayList(
                        "multipleImage",
                        imageList as ArrayList<out Parcelable>
                    )
                    bundle.putBoolean("ARG_KEY_IS_COMING_FROM_REVIEW_PAGE", false)
                    productImgBottomSheetFragment.arguments = bundle
                    productImgBottomSheetFragment.setMultipleImageAnalyticsListener(
                        mMultipleImageAnalyticsListener
                    )
                    // The sheet is shown on the child fragment manager, so it is tied to this
                    // fragment's lifecycle.
                    productImgBottomSheetFragment.show(
                        childFragmentManager,
                        ProductImgBottomSheetFragment::class.simpleName
                    )
                }
            })
        }
        binding?.mkpBannerLayout?.setOnClickListener {
            mkpBannerCTAClicked()
        }
        setSoldAndShippedByTextAndClickEvent()
        setupDietaryRestrictionsInfoLink()
    }
}
