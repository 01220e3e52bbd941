package com.dornerel.mcommerce.android.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.extension.removeSpecialCharacters
import com.gg.uma.extension.replaceMultipleWhiteSpaces
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.marketplace.uimodel.aemSupportPreferences
import com.gg.uma.feature.zones.datamapper.AEMZoneDataMapper
import com.gg.uma.ui.compose.pdp.PDPStickyCTAComponent
import com.gg.uma.ui.compose.productcard.ClickType
import com.gg.uma.ui.compose.productcard.OnClickRequestModel
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.ui.compose.productcard.stepper.PDSStepperType
import com.gg.uma.util.Util
import com.dornerel.coreui.adapter.DebounceOnClickListener
import com.dornerel.coreui.customviews.walledgarden.ui.OnBottomSheetClickListener
import com.dornerel.coreui.pantry.components.link.LinkToken
import com.dornerel.coreui.pantry.components.link.PDSLink
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentProductDetailsLayoutBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import compose.PDSGlobal

class ProductDetailsFragment : BaseFragment(), OnBottomSheetClickListener, DeeplinkProtocol,
    ProductListResultsListener {

    /**
     * Nullable, so every view access is a safe call and does nothing while no view is bound.
     */
    private var binding: FragmentProductDetailsLayoutBinding? = null

    private fun setupDietaryRestrictionsInfoLink() {
        binding?.productDetailHeaderRedesign?.dietaryRestrictionComposeView?.setContent {
            val dietaryRestrictionContentDescription = stringResource(R.string.pds_link_content_description)
            val learnMoreContentDescription = stringResource(R.string.learn_more_about_dietary_restrictions)
            val learnMoreText = stringResource(R.string.learn_more_about_dietary_restrictions)
            PDSLink(
                text = learnMoreText,
                modifier = Modifier
                    .padding(top = PDSGlobal.space300)
                    .semantics {
                        // The label and the link hint are read as one spoken phrase.
                        contentDescription = "$learnMoreContentDescription $dietaryRestrictionContentDescription"
                    },
                color = LinkToken.Color.NeutralHigh,
                size = LinkToken.Size.Small,
                onClick = ::openDietaryRestrictionsInfo
            )
        }
    }

    private fun setSoldAndShippedByTextAndClickEvent() {
        val soldByString = SpannableStringBuilder()
        val soldAndShippedByString = SpannableStringBuilder()
        context?.let {
            val color1 = ContextCompat.getColor(it, R.color.marketplace_category_heading_color)
            val colorSpan1 = ForegroundColorSpan(color1)
            val startLength = soldAndShippedByString.length
            Util.font(
                soldAndShippedByString,
                ResourcesCompat.getFont(it, R.font.nunito_sans_regular)
            ) {
                append(getString(R.string.marketplace_pdp_sold_and_shipped_by))
            }
            // The range runs from the start of the builder to its end, so the colour covers all of
            // the appended label.
            soldAndShippedByString.setSpan(colorSpan1, startLength, soldAndShippedByString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        // SpannedString keeps the font and colour spans of the label when it is appended. If
        // context is null, both parts stay empty.
        soldByString.append(SpannedString(soldAndShippedByString))

        val sellerNameString = SpannableStringBuilder()
        context?.let {
            val color = ContextCompat.getColor(it, R.color.uma_primary_1)
            val colorSpan = ForegroundColorSpan(color)
            val startLength = sellerNameString.length
            Util.font(
                sellerNameString,
                ResourcesCompat.getFont(it, R.font.nunito_sans_semi_bold)
            ) {
                // The leading space separates the name from the label that comes before it.
                append(" " + viewModel.sellerName)
            }
            sellerNameString.setSpan(colorSpan, startLength, sellerNameString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        // Append the second string
        soldByString.append(SpannedString(sellerNameString))

        // Third span - clickable, over the seller name
        val startIndex = soldByString.indexOf(viewModel.sellerName)
        // The clickable range covers only the seller name, not the leading space or the label, so
        // only the name reacts to taps. startIndex is the first match of the name in the combined
        // text.
        soldByString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                soldAndFulfilledByClicked()
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Keeps the seller name underlined however the base class draws it.
                ds.isUnderlineText = true
            }
        }, startIndex, startIndex + viewModel.sellerName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding?.mkpSoldAndShippedByText?.text = soldByString
        binding?.mkpSoldAndShippedByText?.let {
            // A ClickableSpan gets no taps unless the TextView uses LinkMovementMethod.
            it.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    @SuppressLint("AppDynamicsPrivateApiUsage")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        googleAdsResponseObserver()
        if (Util.isDiverstureStoreEnabled()) {
            hideAddCtaViewForDiverstureStore()
            // Both CS store buttons open the same sheet with the same tracking bundle.
            binding?.shopOnCsStoreBtn?.setOnClickListener(DebounceOnClickListener {
                activity.openDivestitureStoreBottomSheet(
                    bundleOf(
                        "TRACK_ACTION_MODAL_VIEW_LINK" to "c-and-s-pdp|view",
                        "TRACK_ACTION_MODAL_VIEW_CLICK" to "c-and-s-pdp|continue-to-c-and-s"
                    )
                )
            })
            binding?.bottomShopOnCsStoreBtn?.setOnClickListener(DebounceOnClickListener {
                activity.openDivestitureStoreBottomSheet(
                    bundleOf(
                        "TRACK_ACTION_MODAL_VIEW_LINK" to "c-and-s-pdp|view",
                        "TRACK_ACTION_MODAL_VIEW_CLICK" to "c-and-s-pdp|continue-to-c-and-s"
                    )
                )
            })
        }

        // Clears the flag once this screen's view exists; setting it to false unconditionally
        // would do the same.
        if(DealsUtils.isOfferDetailsLaunched) {
            DealsUtils.isOfferDetailsLaunched = false
        }
    }

    private fun loadStickyCTA() {
        binding?.stickyCTA?.setContent {
            PDPStickyCTAComponent(
                productDetails = productModelFromObject,
                isFromMarketplace = viewModel.isFromMarketplace || viewModel.wineWalledGardenProgram,
                isScheduleAndSave = viewModel.isScheduleAndSaveChecked.value,
                stepperChanged = ::handleDedounceAction
            )
        }
        binding?.stickyCTA?.isVisible = true
    }

    private fun callOnWeightUpdate(weight: Float) {
        // This global tag is set before the cart update so that errors from the update are tracked
        // under "product-details".
        Constants.ERROR_TRACKING_UPDATE_CART = "product-details"
        viewModel.updateProductWeight(weight)
        // The one product is passed both as a one-item list and as the item itself, at position 0.
        listener.onWeightUpdate(null, listOf(productModelFromObject), productModelFromObject, 0, weight, 0)
    }

    /**
     * Handles the debounced click actions of the product stepper and list toggle.
     */
    fun handleDedounceAction(onClickAction: OnClickRequestModel<ProductModel>) {
        when (onClickAction.clickType) {
            ClickType.ADD_TO_CART -> {
                // The stepper quantity is copied onto productModelFromObject first, because
                // addItemToCart gets no quantity argument.
                productModelFromObject.qtyState = onClickAction.quantity
                addItemToCart(null, null)
            }
            ClickType.MINUS -> {
                // Weighted items change by weight, not by count, so quantity is not touched on
                // this path.
                if(onClickAction.pdsStepperType == PDSStepperType.WEIGHTED) {
                    callOnWeightUpdate(onClickAction.weight.toFloat())
                } else {
                    productModelFromObject.qtyState = onClickAction.quantity
                    onMinusButtonClick()
                }
            }
            ClickType.PLUS -> {
                if(onClickAction.pdsStepperType == PDSStepperType.WEIGHTED) {
                    // On PLUS the selected weight is copied before the update; on MINUS it is not.
                    productModelFromObject.selectedWeightState = onClickAction.productModel.selectedWeightState
                    callOnWeightUpdate(onClickAction.weight.toFloat())
                } else {
                    productModelFromObject.qtyState = onClickAction.quantity
                    onPlusButtonClick()
                }
            }
            ClickType.ADD_TO_LIST -> {
                // A null list state counts as not added.
                if(onClickAction.isAddedToProductList?.value == true) {
                    handleToggleClick(null, true)
                }else{
                    handleToggleClick(null, false)
                }
            }
            else -> {}
        }
    }

    private fun googleAdsResponseObserver() {
        // Bound to viewLifecycleOwner, so the observer goes away with the view, not with the
        // fragment.
        viewModel.googleAdResponseReceived.observe(viewLifecycleOwner) {
            // Null responses are skipped. The impression is recorded before the ad is shown.
            it?.let {
                it.recordImpression()
                displayGoogleAd(
                    AEMZoneDataMapper().copyGoogleAdResponseToUiModel(
                        adResponse = it,
                        AEMZoneUiModel(
                            zoneList = emptyList(),
                            adUnitName = Settings.GetSingltone().appContext.getString(R.string.apptopb1)
                        )
                    )
                )
            }
        }
    }
    fun hideAddCtaViewForDiverstureStore() {
        // Missing AEM values become empty strings, so the buttons and texts show blank rather than
        // null.
        val ctaProductCardPDP =  aemSupportPreferences.ctaUpdates?.ctaProductCardPDP.orEmpty()
        val informativeTooltip = aemSupportPreferences.pdpScreen?.contentBlock.orEmpty()
        binding?.apply {
                shopOnCsStoreBtn.visibility = View.VISIBLE
                shopOnCsStoreBtn.text = ctaProductCardPDP
                bottomShopOnCsStoreBtn.text = ctaProductCardPDP
                divestureStoreContentBlock.visibility = View.VISIBLE
                divestureStoreContentBlockChild.contentDescription = informativeTooltip
                divestureStoreContentBlockInfo.text = informativeTooltip

        }
    }

    /**
     * A null input gives null. Otherwise special characters are removed, runs of whitespace are
     * collapsed, and the result is lowercased, in that order.
     */
    private fun formatStringForGAMAdUnitID(input: String?): String? {
        val result = input?.removeSpecialCharacters()?.replaceMultipleWhiteSpaces()?.lowercase()
        return result
    }
}
