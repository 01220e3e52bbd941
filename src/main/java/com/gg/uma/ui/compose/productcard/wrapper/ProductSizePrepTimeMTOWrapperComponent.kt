/*
 * Renders one row of a product card that shows package quantity, size or weight, an optional
 * prep-time tag and a SNAP label, with dividers between the labels, inside a PDSWrapperComponent.
 * The composable reads a nullable UI model and lowercases its labels. It then decides which tags
 * appear from the card-orientation flags on ProductCardItemWrapper. The whole row gets one content
 * description from ProductCardItemWrapper.getPackageSizeWeightQtyTagContentDesc. The regex
 * constants turn abbreviated prep times into spoken words for that description, and a preview
 * renders a sample model.
 */
package com.gg.uma.ui.compose.productcard.wrapper

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.layoutId

import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.productSizePrepTimeMTOWrapperModifier
import com.gg.uma.ui.compose.productcard.uimodel.ProductSizePrepTimeMtoWrapperUiModel
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.pantry.components.wrappercomponents.PDSWrapperComponent
import com.dornerel.mcommerce.android.R
import com.dornerel.pharmacy.util.isNotNullOrEmpty

import compose.PDSGlobal

/**
 * Matches "hr" or "hrs" only as a whole word, so letters inside a longer word are untouched; "1
 * hr" becomes "1 hours".
 */
val HOURS_REGEX = "\\bhr(?:s)?\\b".toRegex()
/**
 * Matches "min" or "mins" as a whole word; "30 mins" becomes "30 minutes".
 */
val MIN_REGEX = "\\bmin(?:s)?\\b".toRegex()
val HOURS = "hours"
val MINUTES = "minutes"
/**
 * Removed as a plain substring, not a regex, so it is stripped wherever it occurs in the prep-time
 * text.
 */
val PREP = "prep"

@Composable
fun ProductSizePrepTimeMTOWrapperComponent(sizePrepTimeMtoWrapperUiModel: ProductSizePrepTimeMtoWrapperUiModel?) {
    // A null model renders nothing.
    sizePrepTimeMtoWrapperUiModel?.run {
        // A null flag still shows the row; only an explicit false hides it.
        if (displaySizePrepTimeMTOWrapperComponent != false) {
            // Null labels become empty strings so the presence checks below treat null and empty
            // alike.
            val packageItemQty = packageItemQtyLabel?.lowercase() ?: ""
            val sizeWeight = sizeWeightLabel?.lowercase() ?: ""
            val showMTOPrepTime = isToShowPrefTime == true
            // Spells out hour/minute abbreviations for the accessibility description
            val finalPrepTime = ((prepTime ?: "").replace(HOURS_REGEX, HOURS)).replace(MIN_REGEX, MINUTES).replace(PREP, "")
            // Worked example: "1 hr prep" becomes "1 hours prep" and then "1 hours " before being
            // formatted into the description. This runs even when the tag itself is hidden.
            val prepTimeContentDescription = stringResource(R.string.prepTimeContentDesc, finalPrepTime)
            val snapLabelContentDescription = stringResource(R.string.pdp_snap_label)
            // The visible tag keeps the original abbreviated text. It is empty when the MTO flag
            // is off, which makes isCategoryEnablePrepTime false.
            val prepTimeTag = if (showMTOPrepTime) (prepTime ?: "") else ""
            val isPackageItemQtyPresent = packageItemQty.isNotNullOrEmpty()
            val isSizeWeightPresent = sizeWeight.isNotNullOrEmpty()
            val isCategoryEnablePrepTime = prepTimeTag.isNotNullOrEmpty()
            // Shadows the model's own flag, so every later use already includes the rule that SNAP
            // applies only to horizontal cards.
            val isSnapEligible = isSnapEligible == true && ProductCardItemWrapper.isHorizontalProductCard
            // Horizontal cards show prep time whenever there is text. Vertical and carousel cards
            // show it only when quantity or size is missing. For example, a vertical card with
            // "2", "2 lb" and "1 hr" hides the prep tag, while the same card without "2" shows it.
            val shouldDisplayPrepTimeTag =
                (ProductCardItemWrapper.isHorizontalProductCard && isCategoryEnablePrepTime) ||
                        ((ProductCardItemWrapper.isVerticalProductCard || ProductCardItemWrapper.isCarouselProductCard)
                                && ((!isPackageItemQtyPresent || !isSizeWeightPresent)
                                && isCategoryEnablePrepTime))
            // SNAP needs a horizontal card, eligibility, and at least one of quantity, size or
            // prep text to be absent. The check uses prep-text presence rather than
            // shouldDisplayPrepTimeTag, so a horizontal card with all three values hides SNAP.
            val shouldDisplaySnapTag = ProductCardItemWrapper.isHorizontalProductCard && ((!isPackageItemQtyPresent || !isSizeWeightPresent || !isCategoryEnablePrepTime) && isSnapEligible)
            // The semantics lambda is remembered with the model, both display flags and both
            // description strings as keys, so it is rebuilt only when one of them changes.
            PDSWrapperComponent(
                modifier = productSizePrepTimeMTOWrapperModifier
                    .semantics(
                        properties = remember<SemanticsPropertyReceiver.() -> Unit>(
                            sizePrepTimeMtoWrapperUiModel,
                            shouldDisplayPrepTimeTag,
                            shouldDisplaySnapTag,
                            prepTimeContentDescription,
                            snapLabelContentDescription
                        ) {
                            {
                                // One description covers the whole row and is chosen from the same
                                // flags that control the labels, so screen-reader text follows the
                                // visible tags.
                                contentDescription = ProductCardItemWrapper.getPackageSizeWeightQtyTagContentDesc(
                                    sizePrepTimeMtoWrapperUiModel,
                                    shouldDisplayPrepTimeTag,
                                    shouldDisplaySnapTag,
                                    prepTimeContentDescription,
                                    snapLabelContentDescription
                                )
                            }
                        }
                    )
                    .layoutId("PRODUCT_SIZE_PREP_TIME_MTO_TAG_WRAPPER_LAYOUT_ID"),
                content = {
                    ProductCardLabelComponent(
                        text = packageItemQty,
                        layoutModifier = Modifier,
                        emphasis = TextToken.Color.Info,
                        size = TextToken.Size.XSmall,
                        weight = TextToken.Weight.Bold,
                        isToDisplay = isPackageItemQtyPresent
                    )

                    if (isPackageItemQtyPresent && isSizeWeightPresent)
                        Divider(
                            modifier = Modifier
                                .width(PDSGlobal.borderWidth80)
                                .height(PDSGlobal.sizeHeight100)
                                .align(Alignment.CenterVertically)
                                .background(PDSGlobal.colorGeneralBlue30)
                        )

                    ProductCardLabelComponent(
                        text = sizeWeight,
                        layoutModifier = Modifier,
                        emphasis = TextToken.Color.Info,
                        size = TextToken.Size.XSmall,
                        weight = TextToken.Weight.Bold,
                        isToDisplay = isSizeWeightPresent
                    )

                    if ((isPackageItemQtyPresent || isSizeWeightPresent) && shouldDisplayPrepTimeTag)
                        Divider(
                            modifier = Modifier
                                .width(PDSGlobal.borderWidth80)
                                .height(PDSGlobal.sizeHeight100)
                                .align(Alignment.CenterVertically)
                                .background(PDSGlobal.colorGeneralBlue30)
                        )

                    ProductCardLabelComponent(
                        text = prepTimeTag,
                        layoutModifier = Modifier,
                        emphasis = TextToken.Color.Info,
                        size = TextToken.Size.XSmall,
                        weight = TextToken.Weight.Bold,
                        isToDisplay = shouldDisplayPrepTimeTag
                    )

                    if ((isPackageItemQtyPresent || isSizeWeightPresent || isCategoryEnablePrepTime) && shouldDisplaySnapTag)
                        Divider(
                            modifier = Modifier
                                .width(PDSGlobal.borderWidth80)
                                .height(PDSGlobal.sizeHeight100)
                                .align(Alignment.CenterVertically)
                                .background(PDSGlobal.colorGeneralBlue30)
                        )

                    ProductCardLabelComponent(
                        text = snapLabelContentDescription,
                        layoutModifier = Modifier,
                        emphasis = TextToken.Color.Info,
                        size = TextToken.Size.XSmall,
                        weight = TextToken.Weight.Bold,
                        isToDisplay = shouldDisplaySnapTag
                    )
                }
            )
        }
    }
}

/**
 * The model is built from positional arguments, so their order must match the constructor's
 * parameter order.
 */
@Preview
@Composable
fun ProductSizePrepTimeMTOWrapperComponentPreview() {
    ProductSizePrepTimeMTOWrapperComponent(
        ProductSizePrepTimeMtoWrapperUiModel(
            true,
            "2", "lb", "2 lb", true, "1 hr", true,
        )
    )
}
