/*
 * Composes the body of one product card from a ProductCardUiModel, handing each sub-model to its
 * own wrapper component in a fixed order from the image down to a closing divider. Every
 * interactive child gets a lambda that calls the single onClick with a ClickType and the card
 * model, so the caller handles all card events in one place. Each lambda is wrapped in remember
 * keyed on onClick and productCardUiModel, so it keeps its identity across recompositions until
 * either input changes. Flags read from ProductCardItemWrapper decide which snap and prep-time
 * labels show and whether a bottom spacer is added.
 */
package com.gg.uma.ui.compose.productcard

import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import com.gg.uma.ui.compose.productcard.uimodel.ProductCardUiModel
import com.gg.uma.ui.compose.productcard.wrapper.AddToCartWrapperComponent
import com.gg.uma.ui.compose.productcard.wrapper.BuyItAgainLabelComponent
import com.gg.uma.ui.compose.productcard.wrapper.CouponWrapperComponent
import com.gg.uma.ui.compose.productcard.wrapper.ImageWrapperComponent
import com.gg.uma.ui.compose.productcard.wrapper.ProductCardAisleComponent
import com.gg.uma.ui.compose.productcard.wrapper.ProductCardDescriptionComponent
import com.gg.uma.ui.compose.productcard.wrapper.ProductCardLabelComponent
import com.gg.uma.ui.compose.productcard.wrapper.ProductCardPriceWrapperComponent
import com.gg.uma.ui.compose.productcard.wrapper.ProductSizePrepTimeMTOWrapperComponent
import com.gg.uma.ui.compose.productcard.wrapper.ProductVariantLabelComponent
import com.gg.uma.ui.compose.productcard.wrapper.RatingWrapperComponent
import com.gg.uma.ui.compose.productcard.wrapper.ScheduleAndSaveLabelComponent
import com.gg.uma.ui.compose.productcard.wrapper.SponsoredLabelComponent
import com.gg.uma.ui.compose.productcard.wrapper.mkpseller.MKPSellerWrapperComponent
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal
import compose.PDSTheme

/**
 * Emits its children without a layout of its own, so the caller's scope arranges them. The two
 * snap labels use opposite conditions on isSnapAndPrepTagEnabled, so at most one shows: with the
 * flag true and snapEligible true only the Info/Bold label appears, and with snapEligible null or
 * false neither does. The prep-time label shows when the snap flag or isVerticalProductCard is set
 * and displayPrepTime is true, and uses an empty string if prepTime is null. The pipe spacer
 * between the two labels is composed whatever the flags are.
 */
@Composable
fun ProductCardItemContent(
    productCardUiModel: ProductCardUiModel,
    onClick: (ClickType, ProductCardUiModel) -> Unit
) {

    // ImageUiModel
    ImageWrapperComponent(productCardUiModel.imageUiModel)

    // BuyItAgainPrepTimeSubscribedUiModel
    BuyItAgainLabelComponent(productCardUiModel.buyItAgainPrepTimeSubscribedUiModel)

    //SponsoredUiModel
    SponsoredLabelComponent(productCardUiModel.sponsoredLabel)

    //AisleUiModel
    val aisleUiModel = productCardUiModel.aisleUiModel
    // An aisle tap is reported as ClickType.AISLE_TAG with the full card model. Because the
    // remember keys include the model, a new model or handler replaces the cached lambda, so the
    // tap never reports an earlier card's data.
    ProductCardAisleComponent(
        aisleUiModel = aisleUiModel,
        onClick = remember(onClick, productCardUiModel) {
            { onClick(ClickType.AISLE_TAG, productCardUiModel) }
        }
    )

    // PriceUiModel
    ProductCardPriceWrapperComponent(productCardUiModel.priceUiModel)

    // ProductDescriptionUiModel
    ProductCardDescriptionComponent(productCardUiModel.productDescription)

    // Productcard Label Snap Component
    ProductCardLabelComponent(
        text = stringResource(R.string.pdp_snap_label),
        modifier = newSnapModifier,
        color = TextToken.Color.Info,
        fontWeight = TextToken.Weight.Bold,
        isVisible = ProductCardItemWrapper.isSnapAndPrepTagEnabled && productCardUiModel.snapEligible == true
    )
    // Snap and prep time pipe
    Spacer(modifier = snapAndPrepTimePipelineModifier)

    // Productcard Label PrepTime Component
    ProductCardLabelComponent(
        text = productCardUiModel.prepTime ?: "",
        modifier = newPrepTimeModifier,
        color = TextToken.Color.Info,
        fontWeight = TextToken.Weight.Bold,
        isVisible = (ProductCardItemWrapper.isSnapAndPrepTagEnabled || ProductCardItemWrapper.isVerticalProductCard) && productCardUiModel.displayPrepTime == true
    )

    // Snap and Prep time piple Mto label
    ProductSizePrepTimeMTOWrapperComponent(productCardUiModel.productSizePrepTimeMtoWrapperUiModel)

    // This is called directly in the composable body, so it runs on every composition of the card,
    // just before the variant label. The with block brings ProductCardItemWrapper into scope so
    // that its member extension can be called on the model.
    with(ProductCardItemWrapper) { productCardUiModel.sendBaseVariantNotification() }
    
    // VariantDataUiModel
    val variantDataUiModel = productCardUiModel.variantDataUiModel
    // A variant click reports ClickType.PRODUCT_VARIANT_CLICK together with the whole card model, not just the
    // variant data.
    ProductVariantLabelComponent(
        variantDataUiModel = variantDataUiModel,
        onVariantClick = remember(onClick, productCardUiModel) {
            { onClick(ClickType.PRODUCT_VARIANT_CLICK, productCardUiModel) }
        }
    )

    //RatingUiModel
    RatingWrapperComponent(productCardUiModel.ratingUiModel)

    // CouponUiModel
    val couponUiModel = productCardUiModel.couponUiModel
    // The coupon child picks the click type itself. Its second argument is ignored, and the
    // unchanged card model is sent in its place.
    CouponWrapperComponent(
        couponUiModel,
        remember(onClick, productCardUiModel) {
            { clickType, _ -> onClick(clickType, productCardUiModel) }
        }
    )

    // Snap label shown when the snap and prep time tags are disabled
    ProductCardLabelComponent(
        text = stringResource(R.string.pdp_snap_label),
        modifier = oldSnapModifier,
        color = TextToken.Color.NeutralHigh,
        fontWeight = TextToken.Weight.SemiBold,
        isVisible = !ProductCardItemWrapper.isSnapAndPrepTagEnabled && productCardUiModel.snapEligible == true,
    )

    // ProductMarketplaceSeller
    val mkpSellerUiModel = productCardUiModel.mkpSellerUiModel
    // A seller click always reports ClickType.MKP_SELLER.
    MKPSellerWrapperComponent(
        mkpSellerUiModel,
        remember(onClick, productCardUiModel) {
            { onClick(ClickType.MKP_SELLER, productCardUiModel) }
        }
    )
    // Spacer
    Spacer(modifier = mkpSellerTopSpaceModifier)

    // Similar Product Label Component
    ProductCardLabelComponent(
        text = stringResource(R.string.similar_products),
        fontWeight = TextToken.Weight.SemiBold,
        color = TextToken.Color.Primary,
        textDecoration = TextDecoration.Underline,
        isVisible = productCardUiModel.similarProductUiModel?.isToShowSimilarProductLink == true,
        modifier = Modifier.similarProductModifier(
            isSimilarItemClickable = productCardUiModel.similarProductUiModel?.similarItemIsClickable == true,
            similarProductContentDescription = stringResource(id = R.string.similar_products_content_description),
            onClickEvent = remember(onClick, productCardUiModel) {
                { onClick(ClickType.SIMILAR_ITEM, productCardUiModel) }
            },
        )
    )

    // Schedule And Save View
    ScheduleAndSaveLabelComponent(productCardUiModel.saveAndScheduleLabel)

    // AddToCartUiModel
    val addCtaUiModel = productCardUiModel.addCtaUiModel
    // The add-to-cart child chooses the click type. Its quantity and weight are dropped, and the
    // card model is sent instead, with the add model that the child wrote them on.
    AddToCartWrapperComponent(
        addCtaUiModel,
        remember(onClick, productCardUiModel) {
            { clickType, cartModel, _, _ -> onClick(clickType, productCardUiModel.copy(addCtaUiModel = cartModel)) }
        }
    )

    //Add To List view
    val addToListUiModel = productCardUiModel.addToListUiModel
    // An add-to-list tap reports ClickType.ADD_TO_LIST with the whole card model. The list model
    // is not passed back on its own.
    AddToListButton(
        model = addToListUiModel,
        addToListClick = remember(onClick, productCardUiModel) {
            { onClick(ClickType.ADD_TO_LIST, productCardUiModel) }
        }
    )

    // Divider
    Divider(
        modifier = Modifier.dividerModifier(),
        color = PDSTheme.colorOutlineNeutralLow,
        thickness = PDSGlobal.borderWidth80
    )
    // Bottom View
    if (ProductCardItemWrapper.isCarouselProductCard) {
        // Only carousel cards get this extra space below the divider. All other cards end at the
        // divider.
        Spacer(modifier = verticalCardBottomSpaceModifier)
    }
}
