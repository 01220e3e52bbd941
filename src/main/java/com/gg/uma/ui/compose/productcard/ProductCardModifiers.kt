/*
 * Holds the Compose modifiers that place each product card element in a ConstraintLayout. Every
 * element gets a layoutId string, which a constraint set must reference by the same text, and a
 * zIndex that decides which overlapping sibling draws on top. The layout type (horizontal,
 * carousel, vertical, spotlight video) and the snap/prep/size tag flag are read from
 * ProductCardItemWrapper. The top-level vals read those flags once, when the file's class is
 * initialized, while the extension functions read them on every call. So only the functions follow
 * flag changes made later.
 */
package com.gg.uma.ui.compose.productcard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.layoutId
import com.gg.uma.ui.compose.productcard.uimodel.ProductCardUiModel

import compose.PDSGlobal

/**
 * zIndex 1 keeps the sponsored label beneath every other layer set here except the buy-it-again
 * label at 0.
 */
val sponsoredModifier: Modifier = Modifier
    .zIndex(1F)
    .focusable()
    .layoutId("SPONSORED_LAYOUT_ID")
    .padding(end = PDSGlobal.space100)

val aisleModifier: Modifier = Modifier
    .zIndex(2F)
    .focusable()
    .layoutId("AISLE_LAYOUT_ID")

val addToListModifier: Modifier = Modifier
    .zIndex(
        when {
            // Cards that are neither vertical nor carousel draw add-to-list high: 16, or 19 with
            // the tag flag on. With the flag on, 19 sits above the add-to-cart button at 18 but
            // below the tap area at 20. Vertical and carousel cards use 3.
            ProductCardItemWrapper.isVerticalProductCard.not()
                    && ProductCardItemWrapper.isCarouselProductCard.not() -> {
                if (ProductCardItemWrapper.isSnapPrepOrSizeTagFFEnabled)
                    19f else 16F
            }
            else -> {
                3f
            }
        }
    )
    .focusable()
    .layoutId("ADD_TO_LIST_LAYOUT_ID")
    .semantics {
        // Adds an accessibility click action with an empty label whose handler only returns true,
        // reporting the action as handled without running any code here.
        onClick(label = "") { true }
    }

val priceModifier: Modifier = Modifier
    .zIndex(4F)
    .focusable()
    .layoutId("PRODUCT_PRICE_LAYOUT_ID")

val saveAndScheduleModifier: Modifier = Modifier
    .zIndex(5F)
    .layoutId("PRODUCT_S_AND_S_LAYOUT_ID")
    .focusable()

val newSnapModifier: Modifier = Modifier
    .zIndex(7F)
    .focusable()
    .layoutId("SNAP_SINGLE_LINE_LAYOUT_ID")

val snapAndPrepTimePipelineModifier: Modifier = Modifier
    .zIndex(8F)
    .width(PDSGlobal.borderWidth80)
    .height(PDSGlobal.sizeHeight100)
    .background(PDSGlobal.colorGeneralBlue30)
    .layoutId("SNAP_PREP_TIME_PIPE_SINGLE_LINE_LAYOUT_ID")

val newPrepTimeModifier: Modifier = Modifier
    .zIndex(9F)
    .focusable()
    .layoutId("PREP_TIME_SINGLE_LINE_LAYOUT_ID")

val productSizePrepTimeMTOWrapperModifier: Modifier = Modifier
    .zIndex(8F)
    .focusable()
    .layoutId("PRODUCT_SIZE_PREP_TIME_MTO_TAG_WRAPPER_LAYOUT_ID")

/**
 * With the tag flag on, this and several following layers move up by three (7 to 10, 8 to 11, 9 to
 * 12, 12 to 15, 15 to 18), so the snap, pipe and prep-time layers at 7 to 9 stay below them.
 */
val baseVariantModifier: Modifier = Modifier
    .zIndex(
        if (ProductCardItemWrapper.isSnapPrepOrSizeTagFFEnabled)
            10f
        else 7F
    )
    .focusable()
    .layoutId("PRODUCT_BASE_VARIANT_LAYOUT_ID")

val otherBaseVariantModifier: Modifier = Modifier
    .zIndex(
        if (ProductCardItemWrapper.isSnapPrepOrSizeTagFFEnabled)
            11f
        else 8F
    )
    .focusable()
    .layoutId("PRODUCT_OTHER_VARIANT_LAYOUT_ID")

val ratingModifier: Modifier = Modifier
    .zIndex(
        if (ProductCardItemWrapper.isSnapPrepOrSizeTagFFEnabled)
            12f
        else 9F
    )
    .focusable()
    .layoutId("PRODUCT_RATING_LAYOUT_ID")

val oldSnapModifier: Modifier = Modifier
    .zIndex(
        if (ProductCardItemWrapper.isSnapPrepOrSizeTagFFEnabled)
            15f
        else 12F
    )
    .focusable()
    .layoutId("EBT_ELIGIBLE_LAYOUT_ID")

/**
 * Flag off gives 13 and flag on gives 16; the condition is negated, unlike its neighbours, so the
 * branches read in the reverse order.
 */
val mkpSellerModifier: Modifier = Modifier
    .zIndex(
        if (ProductCardItemWrapper.isSnapPrepOrSizeTagFFEnabled.not()) 13f
        else 16F
    )
    .focusable()
    .layoutId("MKP_SELLER_INFO_LAYOUT_ID")

/**
 * A spacer of space100 above the seller info on non-horizontal cards and zero height on horizontal
 * cards, chosen once at initialization.
 */
val mkpSellerTopSpaceModifier: Modifier =
    Modifier
        .layoutId("MKP_SELLER_INFO_LAYOUT_TOP_SPACE_LAYOUT_ID")
        .height(
            if (ProductCardItemWrapper.isHorizontalProductCard.not()) PDSGlobal.space100
            else PDSGlobal.space0
        )

val hpcAddCtaModifier: Modifier = Modifier
    .layoutId("ADD_TO_CART_LAYOUT_ID")
    .zIndex(
        if (ProductCardItemWrapper.isSnapPrepOrSizeTagFFEnabled)
            18f
        else 15F
    )
    .focusable()

/**
 * At 20 and 21, this tap area and the carousel/grid add button draw above every other layer set in
 * this file.
 */
val invisibleTapAreaModifier: Modifier = Modifier
    .zIndex(20F)
    .focusable()
    .layoutId("ADD_TO_CART_TAP_AREA_LAYOUT_ID")

val carouselOrGridAddCtaModifier: Modifier = Modifier
    .zIndex(21F)
    .focusable()
    .layoutId("ADD_TO_CART_V2_LAYOUT_ID")
    .padding(end = PDSGlobal.space100)

val verticalCardBottomSpaceModifier: Modifier = Modifier
    .layoutId("VERTICAL_CARD_BOTTOM_SPACE_LAYOUT_ID")
    .height(PDSGlobal.space100)

/**
 * Builds the card root: full width, the root_constraint id and a click that reports
 * ClickType.ITEM_CLICK with this card's model. The when takes the first true layout flag, so
 * horizontal wins over carousel and spotlight if several are set.
 */
fun Modifier.productCardModifier(
    productCardUiModel: ProductCardUiModel,
    onClick: (ClickType, ProductCardUiModel) -> Unit
): Modifier {
    val baseModifier = this
        .fillMaxWidth()
        .layoutId("root_constraint")
        .clickable(
            onClick = { onClick.invoke(ClickType.ITEM_CLICK, productCardUiModel) },
        )
    return when {
        ProductCardItemWrapper.isHorizontalProductCard -> {
            baseModifier.defaultMinSize(
                minHeight = PDSGlobal.sizeHeight1700
            ).fillMaxWidth()
        }
        ProductCardItemWrapper.isCarouselProductCard -> {
            // defaultMinSize only applies when the parent leaves that dimension unconstrained, so
            // a carousel card is at least 280dp tall, fills the height it is given and is fixed at
            // 150dp wide.
            baseModifier.defaultMinSize(
                minHeight = 280.dp
            ).fillMaxHeight()
                .width(150.dp)
        }
        ProductCardItemWrapper.isSpotlightVideoProductCard -> {
            baseModifier.fillMaxSize()
        }
        else -> baseModifier
    }
}

fun Modifier.productCardBackgroundModifier(
    isProductInFeaturedPastCarousel: Boolean = false,
    contentDescForProductCard: String,
): Modifier {
    return this
        .semantics(mergeDescendants = true) {
            contentDescription = contentDescForProductCard
        }
        .fillMaxWidth()
        .defaultMinSize(
            minHeight = PDSGlobal.sizeHeight1700
        )
        .applyIf(isProductInFeaturedPastCarousel) {
            this.background(PDSGlobal.colorGeneralGrey10)
        }
}

/**
 * The opt-in is needed for invisibleToUser; clearAndSetSemantics also drops any semantics inside
 * the image, and focusable(false) keeps it out of focus traversal.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.productCardImageModifier(): Modifier {
    val baseImageModifier = this
        .clearAndSetSemantics { invisibleToUser() }
        .focusable(false)
        .layoutId("PRODUCT_IMAGE_LAYOUT_ID")
    return when {
        ProductCardItemWrapper.isHorizontalProductCard -> {
            baseImageModifier.width(PDSGlobal.sizeWidth1750)
                .height(PDSGlobal.sizeHeight1750)
                .padding(horizontal = PDSGlobal.space100)
        }
        ProductCardItemWrapper.isCarouselProductCard -> {
            baseImageModifier.padding(PDSGlobal.space100)
        }
        ProductCardItemWrapper.isSpotlightVideoProductCard -> {
            // Spotlight video images fill the space left after an uneven inset, with the largest
            // padding at the bottom.
            baseImageModifier
                .padding(start = PDSGlobal.space200,
                    top = PDSGlobal.space50,
                    end = PDSGlobal.space200,
                    bottom = PDSGlobal.space400)
                .fillMaxSize()
        }
        else -> {
            baseImageModifier.width(PDSGlobal.sizeWidth1750)
                .height(PDSGlobal.sizeHeight1750)
        }
    }
}

/**
 * Draws at zIndex 0, the lowest here. Because padding comes before background, the coloured shape
 * is drawn inside the horizontal padding. Its colour comes from getLabelBgColor using the
 * made-to-order and buy-it-again flags.
 */
fun Modifier.buyItAgainLabelModifier(
    label: String,
    isShowBuyItAgain: Boolean,
    isToShowMadeToOrderLabel: Boolean,
): Modifier {
    return this
        .layoutId("BUY_IT_AGAIN_LAYOUT_ID")
        .padding(horizontal = PDSGlobal.space100)
        .zIndex(0f)
        .focusable()
        .semantics {
            contentDescription = label
        }.then(
            Modifier
                .background(
                    color = ProductCardItemWrapper.getLabelBgColor(
                        isToShowMadeToOrderLabel,
                        isShowBuyItAgain
                    ),
                    shape = when {
                        // Horizontal cards round only the bottom-end corner; all other layouts
                        // round every corner.
                        ProductCardItemWrapper.isHorizontalProductCard -> RoundedCornerShape(
                            bottomEnd = PDSGlobal.space100
                        )

                        else -> RoundedCornerShape(PDSGlobal.space100)
                    }
                )
        )
}

/**
 * Unlike most neighbours, the title's zIndex stays at 6 whatever the tag flag is, so with the flag
 * on it falls below the variant and rating layers.
 */
fun Modifier.productCardTitleModifier(): Modifier {
    return this
        .zIndex(6f)
        .focusable()
        .semantics {
            onClick(label = "") { true }
        }
        .layoutId("PRODUCT_NAME_LAYOUT_ID")
        .applyIf(ProductCardItemWrapper.isHorizontalProductCard) {
            this.padding(
                top = PDSGlobal.space100,
                end = PDSGlobal.space300,
                bottom = PDSGlobal.space0
            )
        }
}

fun Modifier.productCardCouponModifier(couponLabel: String): Modifier {
    // width behaviour is built on a fresh Modifier and appended after the semantics
    val widthModifier = if (
        (ProductCardItemWrapper.isCarouselProductCard
                || ProductCardItemWrapper.isVerticalProductCard).not()
    ) {
        // Cards that are neither carousel nor vertical hug the coupon content at the start edge;
        // carousel and vertical cards stretch it across the full width.
        Modifier.wrapContentWidth(align = Alignment.Start)
    } else {
        Modifier.fillMaxWidth()
    }
    return this
        .zIndex(
            if (ProductCardItemWrapper.isSnapPrepOrSizeTagFFEnabled) 14f
            else 11F
        )
        .focusable()
        .clearAndSetSemantics {
            contentDescription = couponLabel
        }
        .then(widthModifier)
        .layoutId("COUPON_VIEW_LAYOUT_ID")
        .applyIf(ProductCardItemWrapper.isHorizontalProductCard) {
            this.padding(top = PDSGlobal.space200, end = PDSGlobal.space300)
        }
}

fun Modifier.similarProductModifier(
    isSimilarItemClickable: Boolean = false,
    similarProductContentDescription: String = "",
    onClickEvent: (() -> Unit)? = null
): Modifier {
    // zIndex is 14, or 17 with the tag flag on, three below the add-to-cart button in both cases.
    return this
        .zIndex(
            if (ProductCardItemWrapper.isSnapPrepOrSizeTagFFEnabled) 17f
            else 14F
        )
        .focusable()
        .layoutId("SIMILAR_ITEM_LAYOUT_ID")
        .wrapContentSize()
        .clearAndSetSemantics {
            contentDescription = similarProductContentDescription
        }
        .clickable(enabled = isSimilarItemClickable, onClick = { onClickEvent?.invoke() })
}

fun Modifier.dividerModifier(): Modifier {
    // layoutId is called on the receiver, so the divider keeps any modifiers chained before this
    // call.
    val baseModifier = layoutId("DIVIDER_LAYOUT_ID")
    return when {
        // Carousel dividers set only width, vertical ones both dimensions, and horizontal ones
        // only height; the dimension left unset is decided by the layout.
        ProductCardItemWrapper.isCarouselProductCard -> {
            baseModifier.width(PDSGlobal.borderWidth100)
        }
        ProductCardItemWrapper.isVerticalProductCard -> {
            baseModifier.height(PDSGlobal.borderWidth100)
                .width(PDSGlobal.borderWidth100)
        }
        ProductCardItemWrapper.isHorizontalProductCard -> {
            baseModifier.height(PDSGlobal.borderWidth100)
        }
        else -> baseModifier
    }
}
