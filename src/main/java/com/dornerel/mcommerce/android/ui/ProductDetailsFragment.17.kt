package com.dornerel.mcommerce.android.ui

import android.text.SpannableStringBuilder
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.extension.setStatusBarColor
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.productdetail.adapter.PDPIngredientsDetailListAdapter
import com.gg.uma.feature.subscriptionsall.model.SnsFrequency
import com.gg.uma.ui.compose.productcard.LoadProductListResultsToUi
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.customviews.walledgarden.ui.OnBottomSheetClickListener
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentProductDetailsLayoutBinding
import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Constants

class ProductDetailsFragment : BaseFragment(), OnBottomSheetClickListener, DeeplinkProtocol, ProductListResultsListener {

    private var productDetailsAdapter: PDPIngredientsDetailListAdapter? = null
    private var rvSponsoredProducts: RecyclerView? = null
    private var frequency: String? = null
    private var isToDisplayCarouselProduct = false

    private var isFetchFeaturedItemsFetched : Boolean = false

    private var binding: FragmentProductDetailsLayoutBinding? = null
    private var scheduleAndSaveCtaConstraintLayoutVisibility: Boolean = false
    private var saveAndScheduleButtonVisibility: Boolean = false
    private var textNextScheduledOrderDateVisibility: Boolean = false

    fun setSeparatorViewVisibility() {
        // The separator appears only when there are no offers and the product is not from
        // marketplace. Only then is the carousel pushed down.
        if (getViewModel().sortAndLimitOfferList().size <= 0 && !getViewModel().isFromMarketplace()) {
            val view: View? = binding?.viewSeparatorCtaOffer
            view?.visibility = View.VISIBLE
            getActivity()?.applicationContext?.let {
                // Converts 32dp to pixels. For example, density 2.0 gives 64px and density 2.75
                // gives 88px, since toInt truncates.
                val paddingTopWithSenparatorLine: Int =
                    (32 * it.resources.displayMetrics.density).toInt()
                val constraintParams: ConstraintLayout.LayoutParams =
                    binding?.carouselView?.layoutParams as ConstraintLayout.LayoutParams
                constraintParams.setMargins(
                    0, paddingTopWithSenparatorLine, 0, 0
                )
            }
        } else {
            binding?.viewSeparatorCtaOffer?.visibility = View.GONE
        }
    }

    private fun bindVerticalCarouselComponent(isFeaturedItemCarousel: Boolean = false) {
        binding?.carouselView?.visibility = View.GONE
        binding?.horizontalProductCardComposeView?.visibility = View.VISIBLE
        // The card type depends on whether related feature data exists. A full list load is
        // requested only for the featured-item carousel.
        val isHorizontalScroll =
            getViewModel().get_relatedProductFeatureDataList().isNotEmpty()
        val productCardUIType  = ProductCardItemWrapper.getProductCardType(
            isToDisplayCarouselProduct = isToDisplayCarouselProduct,
            isHorizontalScroll = isHorizontalScroll
        )
        binding?.horizontalProductCardComposeView?.setContent {
            LoadProductListResultsToUi(
                deferProductList = ProductCardItemWrapper.updateLoadProductListResultsConfig(
                    deferProductList = getViewModel().getRelatedProductFeatureDataList(),
                    cardType = productCardUIType,
                    isVerticalList = false,
                    shouldFullListLoad = isFeaturedItemCarousel
                ),
                deferMainActivityViewModel = getMainActivityViewModel(),
                deferProductListener = (getContext() as MainActivity).productListener, this@ProductDetailsFragment
            )
        }
    }

    /**
     * To update the applied offers with the items of the cart.
     *
     */
    fun updateOfferDatabse(cartResponse: GetCartResponse?) {
        // A null response or a null item list leaves the applied offers unchanged.
        cartResponse?.getCartItemsList()?.let {
            getMainActivityViewModel().updateAppliedOffers(
                it,
                CartCategory.isBannerCartCategory(cartResponse.cartCategory)
            )
        }
    }

    /*To display seperator view between offers and carousel items */
    fun setOfferSeperatorVisible(isZeroRelatedProduct: Boolean) {
        // Does nothing once the view has been destroyed.
        if (binding != null) {
            // The offer separator shows only when offers exist and there are no related products.
            // In that case the carousel separator is hidden.
            if (getViewModel().sortAndLimitOfferList().size > 0 && isZeroRelatedProduct) {
                binding?.seperatorOffersProductDetails?.visibility = View.VISIBLE
                binding?.viewSaperatorCarousel?.visibility = View.GONE
            } else {
                binding?.seperatorOffersProductDetails?.visibility = View.GONE
            }
        }
    }

    /*Refresh the save and schedule views when the button text changes*/
    fun observeSaveAndScheduledTextChange() {
        getMainActivityViewModel().getSaveScheduledButtonTextChangeOberver().observe(viewLifecycleOwner) {
            setSaveAndScheduleSubscriptionView(binding)
            // The flags must be recomputed here first, because the next call reads only these
            // cached fields.
            getScheduleAndSaveLayoutVisibility()
            setScheduleAndSaveLayoutVisibility(true)
        }
    }

    private fun setGuaranteedFreshnessVisibility() {
        val validDeptForFreshnessGuarantee = getViewModel()
            .isValidDeptForFreshnessGuarantee(getMainActivityViewModel().isEnableFreshnessGuaranteeShaws())
        if (getViewModel().adobeNotificationForFreshnessGuaranteeShaws(
                getMainActivityViewModel().isNotificationEnabledForFreshnessGuaranteeShaws()
            )
        ) {
            // The Adobe notification is sent independently of whether the freshness layout is
            // shown.
            ABTestingHelper.performAdobeTargetNotification(
                listOf(ABTestingHelper.PrefetchLocation.PREFETCH_FRESHNESS_GUARANTEE_SHAWS.campaignId)
            )
        }
        binding?.guaranteedFreshLayout?.visibility =
            if (validDeptForFreshnessGuarantee) View.VISIBLE else View.GONE
    }

    private fun setScheduleAndSaveLayoutVisibility(saveAndScheduledTextChange: Boolean) {
        binding?.let {
            it.scheduleAndSaveCtaConstraintLayout.visibility =
                if (scheduleAndSaveCtaConstraintLayoutVisibility) View.VISIBLE else View.GONE
            it.saveAndScheduleButton.visibility = if (saveAndScheduleButtonVisibility) View.VISIBLE else View.GONE
            // When the date flag is true, exactly one of the two date views shows, chosen by the
            // PDS integration flag.
            it.textNextScheduledOrderDate.visibility =
                if (textNextScheduledOrderDateVisibility && !getMainActivityViewModel().isSnsPDSIntegrationEnabled()) View.VISIBLE else View.GONE
            it.textNextScheduledOrderDatePds.visibility =
                if (textNextScheduledOrderDateVisibility && getMainActivityViewModel().isSnsPDSIntegrationEnabled()) View.VISIBLE else View.GONE
            // The subscribed and unsubscribed views are swapped only when the call comes from a
            // button text change. A null subscribed value counts as not subscribed.
            if (saveAndScheduledTextChange) {
                if (getViewModel().getSubscribedViewVisibility().value == true) {
                    it.scheduleAndSaveCtsView.saveAndScheduleView.visibility = View.GONE
                    it.scheduleAndSaveCtsView.productScheduledView.visibility = View.VISIBLE
                    it.scheduleAndSaveCtsView.tvScheduleLabel.text = getViewModel().getPickUpAndDeliveryText()
                    it.scheduleAndSaveCtsView.tvScheduleLabel.contentDescription =
                        getViewModel().getNextPickUpAndDelivery()
                    if (getMainActivityViewModel().isSnsPDSIntegrationEnabled()) {
                        context?.let { context ->
                            val color = context.getColor(R.color.colorPrimary)
                            binding?.scheduleAndSaveCtsView?.imageRepeat1?.setColorFilter(color)
                        }
                    }
                } else {
                    it.scheduleAndSaveCtsView.saveAndScheduleView.visibility = View.VISIBLE
                    it.scheduleAndSaveCtsView.productScheduledView.visibility = View.GONE
                }
            }
        }
    }

    private fun getScheduleAndSaveLayoutVisibility() {
        scheduleAndSaveCtaConstraintLayoutVisibility = scheduleAndSaveCtaConstraintLayoutVisibility()
        saveAndScheduleButtonVisibility = saveAndScheduleButtonVisibility()
        textNextScheduledOrderDateVisibility = textNextScheduledOrderDateVisibility()
    }

    /*In the DFTA flow the scroll layout is no longer constrained to the top of the bottom views*/
    private fun handleUiForDFTAFlow() {
        if (getMainActivityViewModel().isDftaActive()) {
            val params = binding?.rootScrollLayout?.layoutParams as ConstraintLayout.LayoutParams
            // Dropping the bottom-to-top constraint lets the scroll view extend past the bottom
            // views. Reassigning the params makes the view apply the change.
            params.bottomToTop = ConstraintLayout.LayoutParams.UNSET
            binding?.rootScrollLayout?.layoutParams = params
        }
    }

    private fun configureApiProgressAndErrorObserver() {
        allReviewsViewModel.getApiStatusLiveData().observe(viewLifecycleOwner) { response ->
            hideLoading()
            // Removes every observer this owner holds on this LiveData, so only the first status
            // after subscribing is handled.
            allReviewsViewModel.getApiStatusLiveData().removeObservers(
                getViewLifecycleOwner()
            )
            // Non-null data opens the reviews screen. Otherwise the message is shown in a snackbar
            // and tracked.
            if (!GeoExt.isNull(response.getData())) {
                val allReviewsFragment = AllReviewsFragment()
                addFragment(allReviewsFragment, "allreviewsfragment", "productdetail")
            } else {
                view?.let { view ->
                    CustomSnackbar.make(
                        view, SpannableStringBuilder().append(
                            response.getMessage()
                        ), CustomSnackbar.Type.ERROR,
                        iconDrawableCompat = R.drawable.ic_close_without_circle_outline,
                        marginHorizontal = view.getResources()
                            .getDimensionPixelOffset(R.dimen.margin_8)
                    )?.show()
                }
                getViewModel().trackReviewApiErrorMessage(response.getMessage())
            }
        }
    }


    override fun onDestroyView() {

        // Falls back to an empty page name when the key is absent.
        val product = AdobeAnalytics.getCurrentPageName().getOrDefault("sf.pagename", "")
        DealsUtils.trackBatchCouponClip(product)

        rvSponsoredProducts=null
        toolBarView=null
        productDetailsAdapter=null
        getMainActivityViewModel().updateDefaultFrequencyValue(getProductModelFromObject())
        activity = null
        actionBar = null
        // The null is cast so the call resolves to the NestedScrollView listener overload rather
        // than the View one. It must run before binding is cleared, because the scroll view is
        // unreachable afterwards.
        binding?.rootScrollLayout?.setOnScrollChangeListener(null as? NestedScrollView.OnScrollChangeListener)
        binding = null
        getViewModel().resetValues()
        Constants.ERROR_TRACKING_UPDATE_CART = ""
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        activity?.setStatusBarColor()
        // Reset on stop, so the next start treats featured items as not yet fetched and the
        // product card leaves PDP mode.
        isFetchFeaturedItemsFetched = false
        ProductCardItemWrapper.setFromPDP(false)
    }

    /**
     * Observe the changes in the Save and Schedule selected frequency
     *
     */
    fun observeSaveAndScheduleSelectedFrequency() {
        getMainActivityViewModel().getSaveScheduleSelectedFrequencyValue().observe(viewLifecycleOwner) {
            // A null emission throws here, so the frequency LiveData must never be set to null.
            updateScheduleAndSaveRepeatFrequencyText(it!!)
        }
    }

    /*To update the repeat delivery text of Product detail save and schedule with
    * the selected save and schedule frequency value*/
    fun updateScheduleAndSaveRepeatFrequencyText(value: SnsFrequency) {
        // Stores the count as text; for example, a count of 2 becomes "2".
        frequency = value.count.toString()
        getViewModel().getSnsFrequencyDefaultVal().value = value
        if (getMainActivityViewModel().isSnsPDSIntegrationEnabled()) {
            setPDSLinkSnsRepeatDelivery(getMainActivityViewModel().getSelectedFrequencyValueText(value))
        } else {
            binding?.scheduleAndSaveCtsView?.tvCheckboxRepeatDelivery?.text =
                getMainActivityViewModel().getSelectedFrequencyValueText(value)
        }
        // Applies pending binding changes immediately instead of on the next frame.
        binding?.executePendingBindings()

        /*Add or update the item once the selected frequency is saved */
        if (getMainActivityViewModel().isFromSetFrequencySave()) {
            // The flag is cleared before the cart call, so a later frequency emission does not
            // repeat the add. Only items already in the cart are updated.
            getMainActivityViewModel().setFromSetFrequencySave(false)
            if (getViewModel().checkItemisAlreadyInCart()) {
                //Calling API in SnS to update the product
                if (getViewModel().isSnsSub().value == true) startTimer("SnS add to cart view Metric", TimerType.APPDYNAMICS_NAME_ONLY)
                getViewModel().marketplaceAddToCart(null)
            }
        }

    }

    fun addProductInRecentlyViewDB() {
        // Recently viewed records skip wine and marketplace products and require the enhanced
        // search flag.
        if (getListEnhancedSearchV2Enabled() && !getProductModelFromObject().isForWine
            && !getProductModelFromObject().isForMarketPlace
        ) {
            getViewModel().insertRecentlyViewProduct()
        }
    }

}
