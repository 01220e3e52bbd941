package com.dornerel.mcommerce.android.ui

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextAlign
import com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment
import com.gg.uma.api.util.Utils.getCurrentFragment
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.extension.ScreenName
import com.gg.uma.extension.setStatusBarColor
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.Util
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.dornerel.coreui.customviews.walledgarden.ui.OnBottomSheetClickListener
import com.dornerel.coreui.pantry.components.link.LinkToken
import com.dornerel.coreui.pantry.components.link.PDSLink
import com.dornerel.coreui.pantry.components.ratingbar.PDSRatingBar
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentProductDetailsLayoutBinding
import com.dornerel.mcommerce.android.model.BaseVariantDataChildList
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import compose.PDSGlobal

class ProductDetailsFragment : BaseFragment(), OnBottomSheetClickListener, DeeplinkProtocol, ProductListResultsListener {

    /* region VARIABLES */
    private var mPdpApiIsSuccess = false

    private var isProp65Clicked = false
    private var isFromShoppingList = false

    private var isPdpAPISCompleted = 0
    lateinit var viewModel: ProductDetailsViewModel
    private var binding: FragmentProductDetailsLayoutBinding? = null
    private var baseVariantList: java.util.ArrayList<BaseVariantDataChildList>? = null
    private var isFreshnessGuaranteeEnabled: Boolean? = true

    @Composable
    private fun RatingBarWrapper(startRating: Double) {
        val contentDescription = String.format(getString(R.string.pdp_rating_bar_content_description), viewModel.productAvgRating)
        Row(
            modifier = Modifier.focusable(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space100)
        ) {
            // Replaces the stars' own semantics with one description, so screen readers read the
            // rating as a single phrase.
            Box(modifier = Modifier.clearAndSetSemantics { this.contentDescription = contentDescription }) {
                PDSRatingBar(
                    modifier = Modifier,
                    starRating = startRating,
                    currentRating = viewModel.productAvgRating,
                    textToken = TextToken.Size.Small,
                    defaultDrawableResId = R.drawable.star_reviews_outlined_16,
                    filledDrawableResId = R.drawable.star_reviews_filled_16,
                    halfFilledDrawableResId = R.drawable.star_reviews_half_16
                )
            }
            // The count is passed twice: once to pick the plural form and once as the format
            // argument.
            val totalReviewsContentDesc = pluralStringResource(R.plurals.rating_bar_total_reviews, viewModel.productReviewCount, viewModel.productReviewCount)
            PDSLink(text = totalReviewsContentDesc, modifier = Modifier.focusable(), textToken = LinkToken.Size.Small, color = LinkToken.Color.NeutralMedium, textAlign = TextAlign.Center, onClick = {
                reviewClicked()
            })
        }
    }

    private fun <T> handleProductDetailApiResponse(dataWrapper: DataWrapper<T>){
        Utils.dismissAlertDialog()
        // Counts every response, success or failure, so it tracks completed calls, not successful
        // ones.
        isPdpAPISCompleted++
        if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
            handleProductDetailApiOnSuccess()
        } else {
            handleProductDetailApiFailure(dataWrapper.errorCode, dataWrapper.message)
        }
        // The steps from here on run for both success and failure.
        setScheduleAndSaveLayoutVisibility(false)
        isFreshnessGuaranteeEnabled = viewModel.isValidDeptForFreshnessGuarantee(mainActivityViewModel.isEnableFreshnessGuaranteeShaws())
        setGuaranteedFreshnessVisibility()
        trackState()
        // Posting to the view queue ends the progress dialog on a later main-thread pass, after
        // the updates above have been queued.
        binding?.mainLayout?.postDelayed({ endProgressDialog() },1)
    }

    private fun handleProductDetailApiOnSuccess() {
        viewModel.syncProduct()
        viewModel.notifyVariables()
        // The product model is rebuilt from the API response only when none was handed in, or when
        // opened from the shopping list.
        if (mainActivityViewModel.selectedProductModel == null || isFromShoppingList) {
            productModelFromObject = ProductModel.parse(viewModel.getProduct(), false, viewModel.getWineWalledGardenProgram(), null)
        }
        // The sticky CTA is not loaded while isDiverstureStoreEnabled is true.
        if (!Util.isDiverstureStoreEnabled())
            loadStickyCTA()
        mPdpApiIsSuccess = true
        viewModel.setLayoutVisibility(true)

        // The title is set only while this fragment is the current one, or when there is no
        // current fragment and the displayed UMA fragment is this one.
        if((getCurrentFragment(activity as BaseActivity) is ProductDetailsFragment) || (getCurrentFragment(activity as BaseActivity) == null && getCurrentDisplayingUMAFragment(activity as BaseActivity) is ProductDetailsFragment))
        {
            setTitlePage(viewModel.getTitle(), viewModel.getSubTitle())
        }
        setIngredientsAndDetailSection()
        initiateCarousels()

        setProductTextSize()
        // Replays a Prop 65 click that came in before the product data had loaded.
        if (isProp65Clicked) {
            prop65Clicked()
        }
        viewModel.triggerRelevanceApiCallonPdp()
        changeStatusBarColorForPDP()
        addProductInRecentlyViewDB()
        getScheduleAndSaveLayoutVisibility()
        fetchGoogleAds()
        shouldDisplayBaseVariantInPDP()
    }

    private fun shouldDisplayBaseVariantInPDP() {
        // Comparing with true also treats a null experiment flag as off.
        if ((productModelFromObject.isToShowBaseVariantPDP || productModelFromObject.isBaseVariantLinkClicked)
            && ProductCardItemWrapper.isBaseVariantFFEnabled(productModelFromObject) && mainActivityViewModel.isBaseVariantExpBEnabled == true
        ) {
            val variantList = viewModel.getVariantListForPdp(viewModel.getProduct().productId)
            // Kept so the variant list stays available after it is shown.
            baseVariantList = variantList
            showProductBaseVariants(variantList)
        }
    }
    private fun changeStatusBarColorForPDP() {
        // Branches are checked in order, so a seller product takes the seller colour even when it
        // is also wine eligible.
        when {
            isNotNullOrEmpty(viewModel.getProduct().sellerId) && isNotNullOrEmpty(viewModel.getProduct().sellerName) && getCurrentFragment(this.activity as BaseActivity) is ProductDetailsFragment -> {
                requireActivity().setStatusBarColor(ScreenName.SELLER_LANDING_SCREEN)
            }

            // Wine styling applies only in the wine program and when eligibility is "WE" or "ALL",
            // compared ignoring case.
            viewModel.wineWalledGardenProgram && (viewModel.getProduct().wineEligible.equals("WE", true) ||
                    viewModel.getProduct().wineEligible.equals("ALL", true)) -> {
                allReviewsViewModel.setFromWine(true)
                requireActivity().setStatusBarColor(ScreenName.WINESHOP_SEARCH_SCREEN)
            }

            viewModel.isPDPFromMkpDeeplink() -> {
                requireActivity().setStatusBarColor(ScreenName.SELLER_LANDING_SCREEN)
            }
            else -> {
                requireActivity().setStatusBarColor()
            }
        }
    }
}
