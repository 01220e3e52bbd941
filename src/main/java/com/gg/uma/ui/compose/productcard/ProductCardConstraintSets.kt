/*
 * Builds ConstraintLayout ConstraintSets that place the parts of a product card, plus one set for
 * the product list screen. Parts are matched by string layout ids that the composables must carry.
 * productCardConstraint turns a ProductCardUiModel's nullable fields into plain Boolean flags and
 * passes them to one of four builders, chosen by ProductCardItemWrapper's card-type flags:
 * horizontal, vertical, spotlight video, or carousel as the fallback. Each builder marks parts
 * Visible or Gone from those flags. For parts stacked in a column, it picks each top anchor by
 * walking a fixed priority list of the parts that may sit above, so a part links to the lowest one
 * that is actually shown.
 */
package com.gg.uma.ui.compose.productcard

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.gg.uma.ui.compose.productcard.uimodel.ProductCardUiModel
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal
import kotlin.math.roundToInt

/**
 * Both constants hold the same string, so a reference made from either addresses the same element;
 * each builder stretches that element over the whole parent.
 */
const val ROOT_CONSTRAINT_LAYOUT_ID = "root_constraint"
const val CONSTRAINT_LAYOUT_ID = "root_constraint"

/**
 * Each value must equal the layoutId given to the matching card element, because createRefFor
 * finds the element by this exact string.
 */
const val BUY_IT_AGAIN_LAYOUT_ID = "BUY_IT_AGAIN_LAYOUT_ID"
const val MADE_TO_ORDER_LAYOUT_ID = "MADE_TO_ORDER_LAYOUT_ID"
const val PREF_TIME_LAYOUT_ID = "PREF_TIME_LAYOUT_ID"
const val SPONSORED_LAYOUT_ID = "SPONSORED_LAYOUT_ID"
const val PRODUCT_IMAGE_LAYOUT_ID = "PRODUCT_IMAGE_LAYOUT_ID"
const val PRODUCT_PRICE_LAYOUT_ID = "PRODUCT_PRICE_LAYOUT_ID"
const val PRODUCT_NAME_LAYOUT_ID = "PRODUCT_NAME_LAYOUT_ID"
const val PRODUCT_RATING_LAYOUT_ID = "PRODUCT_RATING_LAYOUT_ID"
const val COUPON_VIEW_LAYOUT_ID = "COUPON_VIEW_LAYOUT_ID"
const val EBT_ELIGIBLE_LAYOUT_ID = "EBT_ELIGIBLE_LAYOUT_ID"
const val SIMILAR_ITEM_LAYOUT_ID = "SIMILAR_ITEM_LAYOUT_ID"
const val ADD_TO_CART_LAYOUT_ID = "ADD_TO_CART_LAYOUT_ID"
const val DIVIDER_LAYOUT_ID = "DIVIDER_LAYOUT_ID"
const val ADD_TO_LIST_LAYOUT_ID = "ADD_TO_LIST_LAYOUT_ID"
const val AISLE_LAYOUT_ID = "AISLE_LAYOUT_ID"
const val MKP_SELLER_INFO_LAYOUT_ID = "MKP_SELLER_INFO_LAYOUT_ID"
const val PRODUCT_S_AND_S_LAYOUT_ID = "PRODUCT_S_AND_S_LAYOUT_ID"
const val ADD_TO_CART_V2_LAYOUT_ID = "ADD_TO_CART_V2_LAYOUT_ID"

/**
 * The seller-info spacer is shown only by the vertical set, where it links the text above to the
 * seller label; the horizontal, carousel and spotlight sets keep it Gone.
 */
const val MKP_SELLER_INFO_LAYOUT_TOP_SPACE_LAYOUT_ID = "MKP_SELLER_INFO_LAYOUT_TOP_SPACE_LAYOUT_ID"
const val PRODUCT_BASE_VARIANT_LAYOUT_ID = "PRODUCT_BASE_VARIANT_LAYOUT_ID"
const val PRODUCT_OTHER_VARIANT_LAYOUT_ID = "PRODUCT_OTHER_VARIANT_LAYOUT_ID"
const val ADD_TO_CART_TAP_AREA_LAYOUT_ID = "ADD_TO_CART_TAP_AREA_LAYOUT_ID"
const val VERTICAL_CARD_BOTTOM_SPACE_LAYOUT_ID = "VERTICAL_CARD_BOTTOM_SPACE_LAYOUT_ID"
const val SNAP_PREP_TIME_PIPE_SINGLE_LINE_LAYOUT_ID = "SNAP_PREP_TIME_PIPE_SINGLE_LINE_LAYOUT_ID"
const val SNAP_SINGLE_LINE_LAYOUT_ID = "SNAP_SINGLE_LINE_LAYOUT_ID"
const val PREP_TIME_SINGLE_LINE_LAYOUT_ID = "PREP_TIME_SINGLE_LINE_LAYOUT_ID"

/**
 * Ids for the list screen, used only by productListConstraintSet and never by the card sets.
 */
const val LAZY_CAROUSAL_ROW_CONSTRAINT_LAYOUT_ID = "lazy_carousal_row_constraint"
const val LAZY_VERTICAL_GRID_CONSTRAINT_LAYOUT_ID = "lazy_vertical_grid_constraint"
const val SPINNER_INDICATOR_CONSTRAINT_LAYOUT_ID = "spinner_indicator_constraint"
/**
 * Id of the row that shares the slot under the name with the separate prep time and snap lines;
 * productCardConstraint switches those off whenever this row is on.
 */
const val PRODUCT_SIZE_PREP_TIME_MTO_TAG_WRAPPER_LAYOUT_ID = "PRODUCT_SIZE_PREP_TIME_MTO_TAG_WRAPPER_LAYOUT_ID"



/**
 * Lays out a card as two columns split by a vertical guideline placed guidelineFromStart from the
 * start. The image and aisle go on the left. Price, name, tags, rating, coupon, seller label,
 * similar link and add-to-cart stack on the right, and a full-width divider sits at the bottom. A
 * top band ends at a guideline space300 down and holds the badges and the sponsored label. Every
 * flag defaults to false. Top anchors come from when blocks whose branch order is the stacking
 * order, so a new part in the right column needs a branch in each block for the parts below it.
 */
fun horizontalConstraintSet(
    isToDisplaySnap: Boolean = false,
    isToDisplaySimilarProducts: Boolean = false,
    isCouponVisible: Boolean = false,
    iAddToListVisible: Boolean = false,
    isReviewRatingVisible: Boolean = false,
    isProductVariantVisible: Boolean = false,
    isMkpSellerLabelVisible: Boolean = false,
    guidelineFromStart: Dp = 148.dp,
    isToShowPriceComponent: Boolean = false,
    isToShowSponsoredLabel: Boolean = false,
    isToShowAisleInfo: Boolean = false,
    isSnapAndPrepTagEnabled: Boolean = false,
    isToDisplayPrepTime: Boolean = false,
    isToDisplaySizePrepTimeMtoWrapperComponent: Boolean = false,
    isSizeTagAndSnapPrepTagFFisEnabled: Boolean = false
): ConstraintSet = ConstraintSet {
    // createRefFor only names an element by id; the element gets rules from this set only through
    // the constrain calls below.
    val rootConstraint = createRefFor(ROOT_CONSTRAINT_LAYOUT_ID)
    val buyItAgainRef = createRefFor(BUY_IT_AGAIN_LAYOUT_ID)
    val madeToOrderRef = createRefFor(MADE_TO_ORDER_LAYOUT_ID)
    val productPrefTimeRef = createRefFor(PREF_TIME_LAYOUT_ID)
    val productSponsoredRef = createRefFor(SPONSORED_LAYOUT_ID)

    val productImageRef = createRefFor(PRODUCT_IMAGE_LAYOUT_ID)
    val productPriceRef = createRefFor(PRODUCT_PRICE_LAYOUT_ID)
    val productNameRef = createRefFor(PRODUCT_NAME_LAYOUT_ID)
    val productRatingRef = createRefFor(PRODUCT_RATING_LAYOUT_ID)
    val couponViewRef = createRefFor(COUPON_VIEW_LAYOUT_ID)
    val ebtEligibleRef = createRefFor(EBT_ELIGIBLE_LAYOUT_ID)
    val similarItemRef = createRefFor(SIMILAR_ITEM_LAYOUT_ID)

    val addToCartRef = createRefFor(ADD_TO_CART_LAYOUT_ID)
    val dividerRef = createRefFor(DIVIDER_LAYOUT_ID)
    val addToListRef = createRefFor(ADD_TO_LIST_LAYOUT_ID)
    val aisleRef = createRefFor(AISLE_LAYOUT_ID)
    val mkpSellerInfoRef = createRefFor(MKP_SELLER_INFO_LAYOUT_ID)
    val mkpSellerInfoLabelTopSpaceRef = createRefFor(MKP_SELLER_INFO_LAYOUT_TOP_SPACE_LAYOUT_ID)
    val productBaseVariantRef = createRefFor(PRODUCT_BASE_VARIANT_LAYOUT_ID)
    val productOtherVariantRef = createRefFor(PRODUCT_OTHER_VARIANT_LAYOUT_ID)

    // Left edge of the text column and right edge of the image column; productCardConstraint
    // passes the margin_148 dimension resource, and the 148.dp default applies only when a caller
    // omits it.
    val startGuideParent = createGuidelineFromStart(guidelineFromStart)

    // Top View (Make to Order, BIA, Pref time, sponsored, snap)
    val endGuideP200 = createGuidelineFromTop(PDSGlobal.space300)

    // top margin of the similar items link
    val topBuyAgain = if (isToDisplaySnap) PDSGlobal.space100 else PDSGlobal.space200
    // The schedule-and-save row, the second add-to-cart and its tap area are placed by the other
    // sets; this layout only sets them Gone so they take no space.
    val productS_AND_S_LayoutRef = createRefFor(PRODUCT_S_AND_S_LAYOUT_ID)
    val addToCartV2Ref = createRefFor(ADD_TO_CART_V2_LAYOUT_ID)
    val addToCartTapAreaRef = createRefFor(ADD_TO_CART_TAP_AREA_LAYOUT_ID)
    val snapPrepTimePipeSingleLineRef = createRefFor(SNAP_PREP_TIME_PIPE_SINGLE_LINE_LAYOUT_ID)
    val snapSingleLineRef = createRefFor(SNAP_SINGLE_LINE_LAYOUT_ID)
    val prepTimeSingleLineRef = createRefFor(PREP_TIME_SINGLE_LINE_LAYOUT_ID)
    val sizePrepTimeMtoWrapperRef = createRefFor(PRODUCT_SIZE_PREP_TIME_MTO_TAG_WRAPPER_LAYOUT_ID)

    // Linked to all four parent edges with fillToConstraints on both axes, the root takes exactly
    // the parent's size.
    constrain(rootConstraint) {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        width = Dimension.fillToConstraints
        height = Dimension.fillToConstraints
    }
    constrain(productS_AND_S_LayoutRef) {
        visibility = Visibility.Gone
    }
    constrain(addToCartV2Ref) {
        visibility = Visibility.Gone
    }
    constrain(addToCartTapAreaRef) {
        visibility = Visibility.Gone
    }
    // Buy-it-again, made-to-order and preferred-time share one anchor, space200 from the top and
    // start, so any of them visible together draw at the same spot; only this set places the
    // preferred-time badge.
    constrain(buyItAgainRef) {
        top.linkTo(parent.top, margin = PDSGlobal.space200)
        start.linkTo(parent.start, margin = PDSGlobal.space200)
    }
    constrain(madeToOrderRef) {
        top.linkTo(parent.top, margin = PDSGlobal.space200)
        start.linkTo(parent.start, margin = PDSGlobal.space200)
    }
    constrain(productPrefTimeRef) {
        top.linkTo(parent.top, margin = PDSGlobal.space200)
        start.linkTo(parent.start, margin = PDSGlobal.space200)
    }
    // Its bottom rests on the top-band guideline and its end sits space200 from the parent end,
    // putting it at the right of the band. productCardConstraint turns it on only for horizontal
    // cards with a non-empty label.
    constrain(productSponsoredRef) {
        visibility = if (isToShowSponsoredLabel) Visibility.Visible else Visibility.Gone
        bottom.linkTo(endGuideP200)
        end.linkTo(parent.end, margin = PDSGlobal.space200)
    }

    // product info
    constrain(productImageRef) {
        // Top at the band guideline, bottom at the aisle text, and sides between the parent start
        // and the column guideline, so a wrap-content image is centred in the left column.
        top.linkTo(endGuideP200)
        bottom.linkTo(aisleRef.top)
        start.linkTo(parent.start)
        end.linkTo(startGuideParent)
    }
    // The aisle hangs space100 under the image, and its bottom links to the add-to-cart bottom, so
    // the left column reaches the same line as the add-to-cart control. When Gone it takes no
    // size, but the image keeps its bottom link to it.
    constrain(aisleRef) {
        visibility = if (isToShowAisleInfo) Visibility.Visible else Visibility.Gone
        top.linkTo(productImageRef.bottom, margin = PDSGlobal.space100)
        start.linkTo(productImageRef.start)
        end.linkTo(productImageRef.end)
        bottom.linkTo(addToCartRef.bottom)
    }
    // Starts at the column guideline and fills to space200 before the parent end; the name takes
    // its start from here, and the parts below take theirs from the name.
    constrain(productPriceRef) {
        visibility = if (isToShowPriceComponent) Visibility.Visible else Visibility.Gone
        top.linkTo(endGuideP200)
        start.linkTo(startGuideParent)
        end.linkTo(parent.end, margin = PDSGlobal.space200)
        width = Dimension.fillToConstraints
    }
    // When the price is Gone, it collapses at its own anchor on the band guideline, so the name
    // moves up to that line.
    constrain(productNameRef) {
        top.linkTo(productPriceRef.bottom, margin = PDSGlobal.space100)
        start.linkTo(productPriceRef.start)
        end.linkTo(parent.end, margin = PDSGlobal.space200)
        width = Dimension.fillToConstraints
    }

    // Needs both the single-line tag flag and snap eligibility. productCardConstraint clears that
    // flag whenever the size/prep/MTO wrapper shows, and clears snap whenever variants show.
    constrain(snapSingleLineRef) {
        visibility = if (isSizeTagAndSnapPrepTagFFisEnabled && isToDisplaySnap) Visibility.Visible else Visibility.Gone
        top.linkTo(productNameRef.bottom, margin = PDSGlobal.space100)
        start.linkTo(productNameRef.start)
    }

    // The separator is vertically centred on the snap line and needs snap and prep time together.
    // For example, with snap on and prep time off, only the snap line appears.
    constrain(snapPrepTimePipeSingleLineRef) {
        visibility = if (isSizeTagAndSnapPrepTagFFisEnabled && isToDisplaySnap && isToDisplayPrepTime) {
            Visibility.Visible
        } else {
            Visibility.Gone
        }
        top.linkTo(snapSingleLineRef.top)
        bottom.linkTo(snapSingleLineRef.bottom)
        start.linkTo(snapSingleLineRef.end, margin = PDSGlobal.space100)
    }

    // Its start follows the pipe's end, giving the row snap line, pipe, prep time. With snap off,
    // the snap line and pipe are Gone, so the prep time line moves back toward the name's start.
    constrain(prepTimeSingleLineRef) {
        visibility = if (isSizeTagAndSnapPrepTagFFisEnabled && isToDisplayPrepTime) Visibility.Visible else Visibility.Gone
        top.linkTo(productNameRef.bottom, margin = PDSGlobal.space100)
        start.linkTo(snapPrepTimePipeSingleLineRef.end, margin = PDSGlobal.space100)
    }

    // Spans the name's width directly below it. Since it uses the same slot as the single-line
    // tags, productCardConstraint never turns both on.
    constrain(sizePrepTimeMtoWrapperRef) {
        visibility = if (isToDisplaySizePrepTimeMtoWrapperComponent) Visibility.Visible else Visibility.Gone
        top.linkTo(productNameRef.bottom, margin = PDSGlobal.space100)
        start.linkTo(productNameRef.start)
        end.linkTo(productNameRef.end)
        width = Dimension.fillToConstraints
    }

    // The two variant parts refer to each other: the base ends at the other's start, and the other
    // begins space100 after the base's end, so they sit side by side under the name.
    constrain(productBaseVariantRef) {
        visibility = if (isProductVariantVisible) Visibility.Visible else Visibility.Gone
        top.linkTo(productNameRef.bottom, margin = PDSGlobal.space100)
        start.linkTo(productNameRef.start)
        end.linkTo(productOtherVariantRef.start)
    }
    constrain(productOtherVariantRef) {
        visibility = if (isProductVariantVisible) Visibility.Visible else Visibility.Gone
        top.linkTo(productNameRef.bottom, margin = PDSGlobal.space100)
        start.linkTo(productBaseVariantRef.end, margin = PDSGlobal.space100)
    }

    // The rating goes under the lowest line below the name: the wrapper first, then the snap line,
    // then the prep time line, else the name itself. Visible variants override that choice. For
    // example, with variants on, productCardConstraint has already forced snap off, and the rating
    // starts space100 below the base variant.
    constrain(productRatingRef) {
        visibility = if (isReviewRatingVisible) Visibility.Visible else Visibility.Gone
        val lastViewBottom = when {
            isToDisplaySizePrepTimeMtoWrapperComponent -> sizePrepTimeMtoWrapperRef.bottom
            isSizeTagAndSnapPrepTagFFisEnabled && isToDisplaySnap -> snapSingleLineRef.bottom
            isSizeTagAndSnapPrepTagFFisEnabled && isToDisplayPrepTime -> prepTimeSingleLineRef.bottom
            else -> productNameRef.bottom
        }
        top.linkTo(
            if (isProductVariantVisible) productBaseVariantRef.bottom else lastViewBottom,
            margin = PDSGlobal.space100
        )
        start.linkTo(productNameRef.start)
    }

    // Uses the same anchor list as the rating but does not consult variants, and starts space100
    // after the rating's end, so it shares the rating's row. With the rating Gone, it starts from
    // the rating's collapsed spot at the name's start.
    constrain(couponViewRef) {
        visibility = if (isCouponVisible) Visibility.Visible else Visibility.Gone
        top.linkTo(
            when {
                isToDisplaySizePrepTimeMtoWrapperComponent -> sizePrepTimeMtoWrapperRef.bottom
                isSizeTagAndSnapPrepTagFFisEnabled && isToDisplaySnap -> snapSingleLineRef.bottom
                isSizeTagAndSnapPrepTagFFisEnabled && isToDisplayPrepTime -> prepTimeSingleLineRef.bottom
                else -> productNameRef.bottom
            },
            margin = PDSGlobal.space100
        )
        start.linkTo(productRatingRef.end, margin = PDSGlobal.space100)
    }

    // Needs snap eligibility with the wrapper off and the raw snap-and-prep flag off. That raw
    // flag is a different parameter from the derived single-line flag, so through
    // productCardConstraint this badge and the snap single line never show together.
    constrain(ebtEligibleRef) {
        visibility = if (!isToDisplaySizePrepTimeMtoWrapperComponent && !isSnapAndPrepTagEnabled && isToDisplaySnap) {
            Visibility.Visible
        } else {
            Visibility.Gone
        }
        when {
            isCouponVisible -> {
                top.linkTo(couponViewRef.top)
                start.linkTo(couponViewRef.end, margin = PDSGlobal.space100)
            }

            isReviewRatingVisible -> {
                top.linkTo(productRatingRef.top)
                start.linkTo(productRatingRef.end, margin = PDSGlobal.space100)
            }

            else -> {
                top.linkTo(productNameRef.bottom, margin = PDSGlobal.space100)
                start.linkTo(productNameRef.start)
            }
        }
    }

    //margin top for the mkp seller info label
    constrain(mkpSellerInfoLabelTopSpaceRef) {
        visibility = Visibility.Gone
    }

    // Goes space100 below the first shown part in this order: coupon, rating, wrapper, snap line,
    // prep time line, variants, else the name. The EBT badge has no branch of its own here.
    constrain(mkpSellerInfoRef) {
        visibility = if (isMkpSellerLabelVisible) Visibility.Visible else Visibility.Gone
        top.linkTo(
            when {
                isCouponVisible -> couponViewRef.bottom
                isReviewRatingVisible -> productRatingRef.bottom
                isToDisplaySizePrepTimeMtoWrapperComponent -> sizePrepTimeMtoWrapperRef.bottom
                isSizeTagAndSnapPrepTagFFisEnabled && isToDisplaySnap -> snapSingleLineRef.bottom
                isSizeTagAndSnapPrepTagFFisEnabled && isToDisplayPrepTime -> prepTimeSingleLineRef.bottom
                isProductVariantVisible -> productBaseVariantRef.bottom
                else -> productNameRef.bottom
            },
            margin = PDSGlobal.space100
        )
        start.linkTo(productNameRef.start)
    }

    // Priority is seller label, EBT badge, coupon, rating, wrapper, snap line, prep time line,
    // variants. The gap is space100 for snap-eligible products and space200 otherwise.
    constrain(similarItemRef) {
        visibility = if (isToDisplaySimilarProducts) Visibility.Visible else Visibility.Gone
        top.linkTo(
            when {
                isMkpSellerLabelVisible -> mkpSellerInfoRef.bottom
                // This condition repeats the EBT visibility rule exactly, so this branch is taken
                // only while the badge is shown; the two must change together.
                !isToDisplaySizePrepTimeMtoWrapperComponent && !isSnapAndPrepTagEnabled && isToDisplaySnap -> ebtEligibleRef.bottom
                isCouponVisible -> couponViewRef.bottom
                isReviewRatingVisible -> productRatingRef.bottom
                isToDisplaySizePrepTimeMtoWrapperComponent -> sizePrepTimeMtoWrapperRef.bottom
                isSizeTagAndSnapPrepTagFFisEnabled && isToDisplaySnap -> snapSingleLineRef.bottom
                isSizeTagAndSnapPrepTagFFisEnabled && isToDisplayPrepTime -> prepTimeSingleLineRef.bottom
                isProductVariantVisible -> productBaseVariantRef.bottom
                else -> mkpSellerInfoRef.bottom
            },
            margin = topBuyAgain
        )
        start.linkTo(productNameRef.start)
    }

    // Add-to-cart goes space200 below the first shown part from the full list, starting with the
    // similar link. For example, with only the coupon on, its top sits space200 below the coupon.
    constrain(addToCartRef) {
        top.linkTo(
            when {
                isToDisplaySimilarProducts -> similarItemRef.bottom
                isMkpSellerLabelVisible -> mkpSellerInfoRef.bottom
                !isToDisplaySizePrepTimeMtoWrapperComponent && !isSnapAndPrepTagEnabled && isToDisplaySnap -> ebtEligibleRef.bottom
                isCouponVisible -> couponViewRef.bottom
                isReviewRatingVisible -> productRatingRef.bottom
                isToDisplaySizePrepTimeMtoWrapperComponent -> sizePrepTimeMtoWrapperRef.bottom
                isSizeTagAndSnapPrepTagFFisEnabled && isToDisplaySnap -> snapSingleLineRef.bottom
                isSizeTagAndSnapPrepTagFFisEnabled && isToDisplayPrepTime -> prepTimeSingleLineRef.bottom
                isProductVariantVisible -> productBaseVariantRef.bottom
                else -> productNameRef.bottom
            },
            margin = PDSGlobal.space200
        )
        start.linkTo(productNameRef.start)
        // Add-to-cart's bottom and the divider's top link to each other, each with a space200
        // margin.
        bottom.linkTo(dividerRef.top, margin = PDSGlobal.space200)
        // With the add-to-list icon on, add-to-cart stops space200 before the icon; otherwise it
        // stops space200 before the parent end.
        end.linkTo(if (iAddToListVisible) addToListRef.start else parent.end, margin = PDSGlobal.space200)
    }

    constrain(dividerRef) {
        top.linkTo(addToCartRef.bottom, margin = PDSGlobal.space200)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        width = Dimension.fillToConstraints
    }

    // Centred vertically on add-to-cart and pinned space200 from the parent end. No visibility is
    // set here, so the add-to-list flag only changes where add-to-cart ends.
    constrain(addToListRef) {
        top.linkTo(addToCartRef.top)
        bottom.linkTo(addToCartRef.bottom)
        end.linkTo(parent.end, margin = PDSGlobal.space200)
    }
}


/**
 * Stacks a vertical card in one column. Badges and add-to-list sit in the top corners, then the
 * image, with the add-to-cart control overlapping its lower part. Below come price,
 * schedule-and-save, name, prep/wrapper row, coupon, seller label, similar link, aisle and a
 * bottom spacer. Horizontal-only parts such as rating, EBT, variants, sponsored, the first
 * add-to-cart, divider and the snap lines are set Gone. Text rows span the guidelines space200 in
 * from each side.
 */
fun verticalConstraintSet(
    isCouponVisible: Boolean = false,
    iAddToListVisible: Boolean = false,
    isMkpSellerLabelVisible: Boolean = false,
    isScheduleAndSave: Boolean = false,
    isToShowApproxSponsored: Boolean = false,
    isToShowPriceComponent: Boolean = false,
    isToShowAisleInfo: Boolean = false,
    isToDisplayPrepTime: Boolean = false,
    isToDisplaySimilarProducts: Boolean = false,
    isToDisplaySizePrepTimeMtoWrapperComponent: Boolean = false

): ConstraintSet = ConstraintSet {
    val rootConstraint = createRefFor(ROOT_CONSTRAINT_LAYOUT_ID)
    val buyItAgainRef = createRefFor(BUY_IT_AGAIN_LAYOUT_ID)
    val madeToOrderRef = createRefFor(MADE_TO_ORDER_LAYOUT_ID)
    val productImageRef = createRefFor(PRODUCT_IMAGE_LAYOUT_ID)
    val productPriceRef = createRefFor(PRODUCT_PRICE_LAYOUT_ID)
    val productNameRef = createRefFor(PRODUCT_NAME_LAYOUT_ID)
    val productS_AND_S_LayoutRef = createRefFor(PRODUCT_S_AND_S_LAYOUT_ID)
    val addToCartRef = createRefFor(ADD_TO_CART_LAYOUT_ID)
    val addToListRef = createRefFor(ADD_TO_LIST_LAYOUT_ID)
    val couponViewRef = createRefFor(COUPON_VIEW_LAYOUT_ID)

    // constraint guilds
    val startParent = createGuidelineFromStart(PDSGlobal.space200)
    // Two pairs of insets: space200 for text rows and space100 for the image, so the image is
    // wider than the text by space100 on each side.
    val endParent = createGuidelineFromEnd(PDSGlobal.space200)
    val startParentAddProduct = createGuidelineFromStart(PDSGlobal.space100)
    val endParentAddProduct = createGuidelineFromEnd(PDSGlobal.space100)


    val productSponsoredRef = createRefFor(SPONSORED_LAYOUT_ID)
    val dividerRef = createRefFor(DIVIDER_LAYOUT_ID)
    val verticalCardBottomSpaceRef = createRefFor(VERTICAL_CARD_BOTTOM_SPACE_LAYOUT_ID)

    // A bottom barrier on the image alone, moved up by space400 through the negative margin. The
    // tap area starts at this barrier and so overlaps the image's lower part.
    val bottomOfPImage = createBottomBarrier(productImageRef, margin = -PDSGlobal.space400)
    val productRatingRef = createRefFor(PRODUCT_RATING_LAYOUT_ID)
    val ebtEligibleRef = createRefFor(EBT_ELIGIBLE_LAYOUT_ID)
    val similarItemRef = createRefFor(SIMILAR_ITEM_LAYOUT_ID)
    val mkpSellerInfoRef = createRefFor(MKP_SELLER_INFO_LAYOUT_ID)
    val mkpSellerInfoLabelTopSpaceRef = createRefFor(MKP_SELLER_INFO_LAYOUT_TOP_SPACE_LAYOUT_ID)
    val aisleRef = createRefFor(AISLE_LAYOUT_ID)
    val productBaseVariantRef = createRefFor(PRODUCT_BASE_VARIANT_LAYOUT_ID)
    val productOtherVariantRef = createRefFor(PRODUCT_OTHER_VARIANT_LAYOUT_ID)
    val addToCartTapAreaRef = createRefFor(ADD_TO_CART_TAP_AREA_LAYOUT_ID)
    val addToCartV2Ref = createRefFor(ADD_TO_CART_V2_LAYOUT_ID)
    val snapPrepTimePipeSingleLine = createRefFor(SNAP_PREP_TIME_PIPE_SINGLE_LINE_LAYOUT_ID)
    val snapSingleLine = createRefFor(SNAP_SINGLE_LINE_LAYOUT_ID)
    val prepTimeSingleLine = createRefFor(PREP_TIME_SINGLE_LINE_LAYOUT_ID)
    val sizePrepTimeMtoWrapperRef = createRefFor(PRODUCT_SIZE_PREP_TIME_MTO_TAG_WRAPPER_LAYOUT_ID)




    // Hidden here; this card shows prep time only through the full-width prep line or the wrapper
    // row.
    constrain(snapPrepTimePipeSingleLine) {
        visibility = Visibility.Gone
    }
    constrain(snapSingleLine) {
        visibility = Visibility.Gone
    }
    constrain(productRatingRef) {
        visibility = Visibility.Gone
    }
    constrain(ebtEligibleRef) {
        visibility = Visibility.Gone
    }
    constrain(productBaseVariantRef) {
        visibility = Visibility.Gone
    }
    constrain(productOtherVariantRef) {
        visibility = Visibility.Gone
    }
    constrain(productSponsoredRef) {
        visibility = Visibility.Gone
    }
    constrain(addToCartRef) {
        visibility = Visibility.Gone
    }
    constrain(dividerRef) {
        visibility = Visibility.Gone
    }
    // Shown with the seller label. Its top follows the coupon, wrapper, prep line or name, in that
    // order, with no margin; the seller label then hangs from the spacer's bottom.
    constrain(mkpSellerInfoLabelTopSpaceRef) {
        visibility = if (isMkpSellerLabelVisible) Visibility.Visible else Visibility.Gone
        top.linkTo(
            when {
                isCouponVisible -> couponViewRef.bottom
                isToDisplaySizePrepTimeMtoWrapperComponent -> sizePrepTimeMtoWrapperRef.bottom
                isToDisplayPrepTime -> prepTimeSingleLine.bottom
                else -> productNameRef.bottom
            }
        )
        start.linkTo(startParent)
        end.linkTo(endParent)
        width = Dimension.fillToConstraints
    }
    constrain(mkpSellerInfoRef) {
        visibility = if (isMkpSellerLabelVisible) Visibility.Visible else Visibility.Gone
        top.linkTo(mkpSellerInfoLabelTopSpaceRef.bottom)
        start.linkTo(startParent)
        end.linkTo(endParent)
        width = Dimension.fillToConstraints
    }
    constrain(rootConstraint) {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        width = Dimension.fillToConstraints
        height = Dimension.fillToConstraints
    }
    // Both badges share the corner space100 from the top and start, so visible ones draw at the
    // same spot.
    constrain(buyItAgainRef) {
        top.linkTo(parent.top, margin = PDSGlobal.space100)
        start.linkTo(parent.start, margin = PDSGlobal.space100)
    }
    constrain(madeToOrderRef) {
        top.linkTo(parent.top, margin = PDSGlobal.space100)
        start.linkTo(parent.start, margin = PDSGlobal.space100)
    }
    // Shown only when the icon flag is on, in the top-end corner space100 in from the edges.
    constrain(addToListRef) {
        visibility = if (iAddToListVisible) Visibility.Visible else Visibility.Gone
        top.linkTo(parent.top, margin = PDSGlobal.space100)
        end.linkTo(parent.end, margin = PDSGlobal.space100)
    }

    // Starts space200 from the top and fills between the space100 guidelines.
    constrain(productImageRef) {
        top.linkTo(parent.top, margin = PDSGlobal.space200)
        start.linkTo(startParentAddProduct)
        end.linkTo(endParentAddProduct)
        width = Dimension.fillToConstraints
    }
    // Spans the text guidelines with horizontalBias 1, so it sits against the end guideline.
    // Vertically it is bounded by the tap area's top and the price's top.
    constrain(addToCartV2Ref) {
        top.linkTo(addToCartTapAreaRef.top)
        end.linkTo(endParent)
        start.linkTo(startParent)
        bottom.linkTo(productPriceRef.top)
        horizontalBias = 1f
    }
    // Runs from the image barrier down to the price. The price's top links back to this bottom, so
    // the two are linked to each other.
    constrain(addToCartTapAreaRef) {
        top.linkTo(bottomOfPImage)
        bottom.linkTo(productPriceRef.top)
    }
    // The gap above the price drops to space0 when an approx or sponsored label exists;
    // productCardConstraint sets that flag when either string is non-empty.
    constrain(productPriceRef) {
        visibility = if (isToShowPriceComponent) Visibility.Visible else Visibility.Gone
        top.linkTo(
            addToCartTapAreaRef.bottom,
            margin = if (isToShowApproxSponsored) PDSGlobal.space0 else PDSGlobal.space100
        )
        start.linkTo(startParent)
        end.linkTo(endParent)
        width = Dimension.fillToConstraints
    }

    // Shown only on cards that are not horizontal, as productCardConstraint decides; the name
    // below hangs from it when shown.
    constrain(productS_AND_S_LayoutRef) {
        visibility = if (isScheduleAndSave) Visibility.Visible else Visibility.Gone
        top.linkTo(productPriceRef.bottom)
        start.linkTo(startParent)
        end.linkTo(endParent)
        width = Dimension.fillToConstraints
    }
    constrain(productNameRef) {
        // Without schedule-and-save, the name hangs directly from the price, with no margin in
        // either case.
        top.linkTo(if (isScheduleAndSave) productS_AND_S_LayoutRef.bottom else productPriceRef.bottom)
        start.linkTo(startParent)
        end.linkTo(endParent)
        width = Dimension.fillToConstraints
    }
    // Prep line and wrapper both start space100 under the name. productCardConstraint turns prep
    // time off whenever the wrapper is on, so they never share the spot.
    constrain(prepTimeSingleLine) {
        visibility = if (isToDisplayPrepTime) Visibility.Visible else Visibility.Gone
        top.linkTo(productNameRef.bottom, margin = PDSGlobal.space100)
        start.linkTo(startParent)
        end.linkTo(endParent)
        width = Dimension.fillToConstraints
    }
    constrain(sizePrepTimeMtoWrapperRef) {
        visibility = if (isToDisplaySizePrepTimeMtoWrapperComponent) Visibility.Visible else Visibility.Gone
        top.linkTo(productNameRef.bottom, margin = PDSGlobal.space100)
        start.linkTo(startParent)
        end.linkTo(endParent)
        width = Dimension.fillToConstraints
    }
    // The coupon goes under the wrapper, else the prep line, else the name, always with a space100
    // gap.
    constrain(couponViewRef) {
        visibility = if (isCouponVisible) Visibility.Visible else Visibility.Gone
        top.linkTo(
            when {
                isToDisplaySizePrepTimeMtoWrapperComponent -> sizePrepTimeMtoWrapperRef.bottom
                isToDisplayPrepTime -> prepTimeSingleLine.bottom
                else -> productNameRef.bottom
            },
            margin = PDSGlobal.space100
        )
        start.linkTo(startParent)
        end.linkTo(endParent)
        width = Dimension.fillToConstraints
    }
    // Priority is seller label, coupon, wrapper, prep line, else the name. Only its start is
    // linked, so it keeps its own width from the space200 guideline.
    constrain(similarItemRef) {
        visibility = if (isToDisplaySimilarProducts) Visibility.Visible else Visibility.Gone
        top.linkTo(
            when {
                isMkpSellerLabelVisible -> mkpSellerInfoRef.bottom
                isCouponVisible -> couponViewRef.bottom
                isToDisplaySizePrepTimeMtoWrapperComponent -> sizePrepTimeMtoWrapperRef.bottom
                isToDisplayPrepTime -> prepTimeSingleLine.bottom
                else -> productNameRef.bottom
            },
            margin = PDSGlobal.space100
        )
        start.linkTo(startParent)
    }

    // Goes under the first shown part from similar link down to name. Its start aligns with the
    // name's start, which is the space200 guideline.
    constrain(aisleRef) {
        visibility = if (isToShowAisleInfo) Visibility.Visible else Visibility.Gone
        top.linkTo(
            when {
                isToDisplaySimilarProducts -> similarItemRef.bottom
                isMkpSellerLabelVisible -> mkpSellerInfoRef.bottom
                isCouponVisible -> couponViewRef.bottom
                isToDisplaySizePrepTimeMtoWrapperComponent -> sizePrepTimeMtoWrapperRef.bottom
                isToDisplayPrepTime -> prepTimeSingleLine.bottom
                else -> productNameRef.bottom
            },
            margin = PDSGlobal.space100
        )
        start.linkTo(productNameRef.start)
    }
    // No visibility is set, so the spacer always closes the column under the first shown part:
    // aisle, similar link, seller, coupon, wrapper, prep line, else the name. For example, aisle
    // off and similar link on puts its top at the similar link's bottom.
    constrain(verticalCardBottomSpaceRef) {
        top.linkTo(
            when {
                isToShowAisleInfo -> aisleRef.bottom
                isToDisplaySimilarProducts -> similarItemRef.bottom
                isMkpSellerLabelVisible -> mkpSellerInfoRef.bottom
                isCouponVisible -> couponViewRef.bottom
                isToDisplaySizePrepTimeMtoWrapperComponent -> sizePrepTimeMtoWrapperRef.bottom
                isToDisplayPrepTime -> prepTimeSingleLine.bottom
                else -> productNameRef.bottom
            }
        )
        start.linkTo(startParent)
        end.linkTo(endParent)
        width = Dimension.fillToConstraints
    }
}

/**
 * Builds the carousel card: the same single column as the vertical set, with these differences.
 * The similar link and seller spacer are Gone, and the seller label keeps a space100 margin
 * instead of the spacer. The prep line also needs the snap-and-prep flag. The price hangs from the
 * second add-to-cart control rather than from the tap area. Top anchors for coupon, aisle, bottom
 * spacer and seller label are computed once, before any constrain call.
 */
fun carouselConstraintSet(
    isCouponVisible: Boolean = false,
    iAddToListVisible: Boolean = false,
    isMkpSellerLabelVisible: Boolean = false,
    isScheduleAndSave: Boolean = false,
    isToShowApproxSponsored: Boolean = false,
    isToShowPriceComponent: Boolean = false,
    isSnapAndPrepTagEnabled: Boolean = false,
    isToDisplayPrepTime: Boolean = false,
    isToShowAisleInfo: Boolean = false,
    isToDisplaySizePrepTimeMtoWrapperComponent: Boolean = false

): ConstraintSet = ConstraintSet {
    val rootConstraint = createRefFor(ROOT_CONSTRAINT_LAYOUT_ID)
    val buyItAgainRef = createRefFor(BUY_IT_AGAIN_LAYOUT_ID)
    val madeToOrderRef = createRefFor(MADE_TO_ORDER_LAYOUT_ID)
    val productImageRef = createRefFor(PRODUCT_IMAGE_LAYOUT_ID)
    val productPriceRef = createRefFor(PRODUCT_PRICE_LAYOUT_ID)
    val productNameRef = createRefFor(PRODUCT_NAME_LAYOUT_ID)
    val productS_AND_S_LayoutRef = createRefFor(PRODUCT_S_AND_S_LAYOUT_ID)
    val addToCartRef = createRefFor(ADD_TO_CART_LAYOUT_ID)
    val addToListRef = createRefFor(ADD_TO_LIST_LAYOUT_ID)
    val couponViewRef = createRefFor(COUPON_VIEW_LAYOUT_ID)

    // constraint guilds
    val startParent = createGuidelineFromStart(PDSGlobal.space200)
    // As in the vertical set, text rows use the space200 insets and the image uses the space100
    // insets.
    val endParent = createGuidelineFromEnd(PDSGlobal.space200)
    val startParentAddProduct = createGuidelineFromStart(PDSGlobal.space100)
    val endParentAddProduct = createGuidelineFromEnd(PDSGlobal.space100)


    val productSponsoredRef = createRefFor(SPONSORED_LAYOUT_ID)
    val dividerRef = createRefFor(DIVIDER_LAYOUT_ID)
    val verticalCardBottomSpaceRef = createRefFor(VERTICAL_CARD_BOTTOM_SPACE_LAYOUT_ID)

    // The barrier sits space400 above the image's bottom, and the tap area starts there.
    val bottomOfPImage = createBottomBarrier(productImageRef, margin = -PDSGlobal.space400)
    val productRatingRef = createRefFor(PRODUCT_RATING_LAYOUT_ID)
    val ebtEligibleRef = createRefFor(EBT_ELIGIBLE_LAYOUT_ID)
    val similarItemRef = createRefFor(SIMILAR_ITEM_LAYOUT_ID)
    val mkpSellerInfoRef = createRefFor(MKP_SELLER_INFO_LAYOUT_ID)
    val mkpSellerInfoLabelTopSpaceRef = createRefFor(MKP_SELLER_INFO_LAYOUT_TOP_SPACE_LAYOUT_ID)
    val aisleRef = createRefFor(AISLE_LAYOUT_ID)
    val productBaseVariantRef = createRefFor(PRODUCT_BASE_VARIANT_LAYOUT_ID)
    val productOtherVariantRef = createRefFor(PRODUCT_OTHER_VARIANT_LAYOUT_ID)
    val addToCartTapAreaRef = createRefFor(ADD_TO_CART_TAP_AREA_LAYOUT_ID)
    val addToCartV2Ref = createRefFor(ADD_TO_CART_V2_LAYOUT_ID)
    val snapPrepTimePipeSingleLine = createRefFor(SNAP_PREP_TIME_PIPE_SINGLE_LINE_LAYOUT_ID)
    val snapSingleLine = createRefFor(SNAP_SINGLE_LINE_LAYOUT_ID)
    val prepTimeSingleLine = createRefFor(PREP_TIME_SINGLE_LINE_LAYOUT_ID)
    val sizePrepTimeMtoWrapperRef = createRefFor(PRODUCT_SIZE_PREP_TIME_MTO_TAG_WRAPPER_LAYOUT_ID)

    // bottom of the last visible view above the coupon, aisle, bottom space and seller label
    val couponTopAnchor = if (isToDisplaySizePrepTimeMtoWrapperComponent) {
        sizePrepTimeMtoWrapperRef.bottom
    } else if (isSnapAndPrepTagEnabled && isToDisplayPrepTime) {
        prepTimeSingleLine.bottom
    } else {
        productNameRef.bottom
    }
    // For the aisle: seller label, then coupon, then wrapper, else the name; the prep line has no
    // branch in this list.
    val aisleTopAnchor = if (isMkpSellerLabelVisible) {
        mkpSellerInfoRef.bottom
    } else if (isCouponVisible) {
        couponViewRef.bottom
    } else if (isToDisplaySizePrepTimeMtoWrapperComponent) {
        sizePrepTimeMtoWrapperRef.bottom
    } else {
        productNameRef.bottom
    }
    // For the bottom spacer: seller label, coupon, wrapper, prep line (only with the flag), else
    // the name. The aisle has no branch here, unlike in the vertical set.
    val bottomSpaceTopAnchor = if (isMkpSellerLabelVisible) {
        mkpSellerInfoRef.bottom
    } else if (isCouponVisible) {
        couponViewRef.bottom
    } else if (isToDisplaySizePrepTimeMtoWrapperComponent) {
        sizePrepTimeMtoWrapperRef.bottom
    } else if (isSnapAndPrepTagEnabled && isToDisplayPrepTime) {
        prepTimeSingleLine.bottom
    } else {
        productNameRef.bottom
    }
    // For the seller label: coupon, then wrapper, else the name.
    val mkpSellerTopAnchor = if (isCouponVisible) {
        couponViewRef.bottom
    } else if (isToDisplaySizePrepTimeMtoWrapperComponent) {
        sizePrepTimeMtoWrapperRef.bottom
    } else {
        productNameRef.bottom
    }

    constrain(snapPrepTimePipeSingleLine) {
        visibility = Visibility.Gone
    }
    constrain(snapSingleLine) {
        visibility = Visibility.Gone
    }
    constrain(productRatingRef) {
        visibility = Visibility.Gone
    }
    constrain(ebtEligibleRef) {
        visibility = Visibility.Gone
    }
    constrain(similarItemRef) {
        visibility = Visibility.Gone
    }
    // Starting at the parent start plus space200 lines the aisle up with the startParent
    // guideline.
    constrain(aisleRef) {
        visibility = if (isToShowAisleInfo) Visibility.Visible else Visibility.Gone
        top.linkTo(aisleTopAnchor, margin = PDSGlobal.space100)
        start.linkTo(parent.start, margin = PDSGlobal.space200)
    }
    constrain(productBaseVariantRef) {
        visibility = Visibility.Gone
    }
    constrain(productOtherVariantRef) {
        visibility = Visibility.Gone
    }
    constrain(productSponsoredRef) {
        visibility = Visibility.Gone
    }
    constrain(addToCartRef) {
        visibility = Visibility.Gone
    }
    constrain(mkpSellerInfoLabelTopSpaceRef) {
        visibility = Visibility.Gone
    }
    constrain(dividerRef) {
        visibility = Visibility.Gone
    }
    // With the spacer Gone in this set, a space100 margin gives the gap above the seller label.
    constrain(mkpSellerInfoRef) {
        visibility = if (isMkpSellerLabelVisible) Visibility.Visible else Visibility.Gone
        top.linkTo(mkpSellerTopAnchor, margin = PDSGlobal.space100)
        start.linkTo(startParent)
        end.linkTo(endParent)
        width = Dimension.fillToConstraints
    }
    constrain(rootConstraint) {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        width = Dimension.fillToConstraints
        height = Dimension.fillToConstraints
    }
    constrain(buyItAgainRef) {
        top.linkTo(parent.top, margin = PDSGlobal.space100)
        start.linkTo(parent.start, margin = PDSGlobal.space100)
    }
    constrain(madeToOrderRef) {
        top.linkTo(parent.top, margin = PDSGlobal.space100)
        start.linkTo(parent.start, margin = PDSGlobal.space100)
    }
    constrain(addToListRef) {
        visibility = if (iAddToListVisible) Visibility.Visible else Visibility.Gone
        top.linkTo(parent.top, margin = PDSGlobal.space100)
        end.linkTo(parent.end, margin = PDSGlobal.space100)
    }

    constrain(productImageRef) {
        top.linkTo(parent.top, margin = PDSGlobal.space200)
        start.linkTo(startParentAddProduct)
        end.linkTo(endParentAddProduct)
        width = Dimension.fillToConstraints
    }
    // Sits against the end guideline through horizontalBias 1, between the tap area's top and the
    // price's top.
    constrain(addToCartV2Ref) {
        top.linkTo(addToCartTapAreaRef.top)
        end.linkTo(endParent)
        start.linkTo(startParent)
        bottom.linkTo(productPriceRef.top)
        horizontalBias = 1f
    }
    // Only its top is constrained, at the image barrier, so it overlaps the image's lower part.
    constrain(addToCartTapAreaRef) {
        top.linkTo(bottomOfPImage)
    }
    // The price links to the add-to-cart control's bottom, whose own bottom links back to the
    // price's top. The gap is space0 when an approx or sponsored label exists.
    constrain(productPriceRef) {
        visibility = if (isToShowPriceComponent) Visibility.Visible else Visibility.Gone
        top.linkTo(
            addToCartV2Ref.bottom,
            margin = if (isToShowApproxSponsored) PDSGlobal.space0 else PDSGlobal.space100
        )
        start.linkTo(startParent)
        end.linkTo(endParent)
        width = Dimension.fillToConstraints
    }

    constrain(productS_AND_S_LayoutRef) {
        visibility = if (isScheduleAndSave) Visibility.Visible else Visibility.Gone
        top.linkTo(productPriceRef.bottom)
        start.linkTo(startParent)
        end.linkTo(endParent)
        width = Dimension.fillToConstraints
    }
    constrain(productNameRef) {
        // The name hangs from schedule-and-save when shown, else from the price.
        top.linkTo(if (isScheduleAndSave) productS_AND_S_LayoutRef.bottom else productPriceRef.bottom)
        start.linkTo(startParent)
        end.linkTo(endParent)
        width = Dimension.fillToConstraints
    }

    // Needs both the snap-and-prep flag and prep time, unlike the vertical set, where prep time
    // alone is enough.
    constrain(prepTimeSingleLine) {
        visibility = if (isSnapAndPrepTagEnabled && isToDisplayPrepTime) Visibility.Visible else Visibility.Gone
        top.linkTo(productNameRef.bottom, margin = PDSGlobal.space100)
        start.linkTo(startParent)
        end.linkTo(endParent)
        width = Dimension.fillToConstraints
    }

    constrain(sizePrepTimeMtoWrapperRef) {
        visibility = if (isToDisplaySizePrepTimeMtoWrapperComponent) Visibility.Visible else Visibility.Gone
        top.linkTo(productNameRef.bottom, margin = PDSGlobal.space100)
        start.linkTo(startParent)
        end.linkTo(endParent)
        width = Dimension.fillToConstraints
    }

    // For example, with the wrapper off and the flag plus prep time on, the coupon starts space100
    // below the prep line.
    constrain(couponViewRef) {
        visibility = if (isCouponVisible) Visibility.Visible else Visibility.Gone
        top.linkTo(couponTopAnchor, margin = PDSGlobal.space100)
        start.linkTo(startParent)
        end.linkTo(endParent)
        width = Dimension.fillToConstraints
    }

    // No visibility is set, so the spacer always closes the column under its computed anchor.
    constrain(verticalCardBottomSpaceRef) {
        top.linkTo(bottomSpaceTopAnchor)
        start.linkTo(startParent)
        end.linkTo(endParent)
        width = Dimension.fillToConstraints
    }
}

/**
 * Builds a minimal card: the image, then add-to-cart with its tap area, then the sponsored label,
 * price and name in one column. Every other card id gets a Gone rule at the end of the block.
 */
fun spotlightVideoProductCardConstraintSet(
    isToShowPriceComponent: Boolean = false,
    isToShowSponsoredLabel: Boolean = false
): ConstraintSet = ConstraintSet {
    val rootConstraint = createRefFor(ROOT_CONSTRAINT_LAYOUT_ID)
    val productImageRef = createRefFor(PRODUCT_IMAGE_LAYOUT_ID)
    val addToCartV2Ref = createRefFor(ADD_TO_CART_V2_LAYOUT_ID)
    val addToCartTapAreaRef = createRefFor(ADD_TO_CART_TAP_AREA_LAYOUT_ID)
    val productSponsoredRef = createRefFor(SPONSORED_LAYOUT_ID)
    val productPriceRef = createRefFor(PRODUCT_PRICE_LAYOUT_ID)
    val productNameRef = createRefFor(PRODUCT_NAME_LAYOUT_ID)

    // Text runs from the very start to space100 from the end, while the image sits between the
    // space200 guidelines.
    val startGuildP0 = createGuidelineFromStart(PDSGlobal.space0)
    val endGuildP100 = createGuidelineFromEnd(PDSGlobal.space100)

    val startGuildP200 = createGuidelineFromStart(PDSGlobal.space200)
    val endGuildP200 = createGuidelineFromEnd(PDSGlobal.space200)

    constrain(rootConstraint) {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        width = Dimension.fillToConstraints
        height = Dimension.fillToConstraints
    }
    constrain(productImageRef) {
        top.linkTo(parent.top, margin = PDSGlobal.space200)
        start.linkTo(startGuildP200)
        end.linkTo(endGuildP200)
        width = Dimension.fillToConstraints
    }
    // Both the tap area and the add-to-cart control start right at the image's bottom, so unlike
    // the vertical and carousel sets they do not overlap the image.
    constrain(addToCartTapAreaRef) {
        top.linkTo(productImageRef.bottom)
    }
    constrain(addToCartV2Ref) {
        top.linkTo(productImageRef.bottom)
        end.linkTo(endGuildP100)
    }
    // Both the sponsored label and the add-to-cart control end at the space100 guideline, and the
    // label sits under the tap area. When Gone, the price moves up to the label's collapsed spot.
    constrain(productSponsoredRef) {
        visibility = if (isToShowSponsoredLabel) Visibility.Visible else Visibility.Gone
        top.linkTo(addToCartTapAreaRef.bottom)
        end.linkTo(endGuildP100)
    }
    constrain(productPriceRef) {
        visibility = if (isToShowPriceComponent) Visibility.Visible else Visibility.Gone
        top.linkTo(productSponsoredRef.bottom)
        start.linkTo(startGuildP0)
        end.linkTo(endGuildP100)
        width = Dimension.fillToConstraints
    }
    constrain(productNameRef) {
        top.linkTo(productPriceRef.bottom)
        start.linkTo(startGuildP0)
        end.linkTo(endGuildP100)
        width = Dimension.fillToConstraints
    }
    // createRefFor finds the element by id, so a fresh reference is enough to attach a Gone rule
    // to each part this card does not use.
    constrain(createRefFor(PRODUCT_RATING_LAYOUT_ID)) { visibility = Visibility.Gone }
    constrain(createRefFor(COUPON_VIEW_LAYOUT_ID)) { visibility = Visibility.Gone }
    constrain(createRefFor(EBT_ELIGIBLE_LAYOUT_ID)) { visibility = Visibility.Gone }
    constrain(createRefFor(SIMILAR_ITEM_LAYOUT_ID)) { visibility = Visibility.Gone }
    constrain(createRefFor(ADD_TO_CART_LAYOUT_ID)) { visibility = Visibility.Gone }
    constrain(createRefFor(BUY_IT_AGAIN_LAYOUT_ID)) { visibility = Visibility.Gone }
    constrain(createRefFor(MADE_TO_ORDER_LAYOUT_ID)) { visibility = Visibility.Gone }
    constrain(createRefFor(PREF_TIME_LAYOUT_ID)) { visibility = Visibility.Gone }
    constrain(createRefFor(ADD_TO_LIST_LAYOUT_ID)) { visibility = Visibility.Gone }
    constrain(createRefFor(DIVIDER_LAYOUT_ID)) { visibility = Visibility.Gone }
    constrain(createRefFor(AISLE_LAYOUT_ID)) { visibility = Visibility.Gone }
    constrain(createRefFor(MKP_SELLER_INFO_LAYOUT_ID)) { visibility = Visibility.Gone }
    constrain(createRefFor(PRODUCT_S_AND_S_LAYOUT_ID)) { visibility = Visibility.Gone }
    constrain(createRefFor(MKP_SELLER_INFO_LAYOUT_TOP_SPACE_LAYOUT_ID)) { visibility = Visibility.Gone }
    constrain(createRefFor(VERTICAL_CARD_BOTTOM_SPACE_LAYOUT_ID)) { visibility = Visibility.Gone }

    constrain(createRefFor(PRODUCT_BASE_VARIANT_LAYOUT_ID)) { visibility = Visibility.Gone }
    constrain(createRefFor(PRODUCT_OTHER_VARIANT_LAYOUT_ID)) { visibility = Visibility.Gone }

    constrain(createRefFor(SNAP_PREP_TIME_PIPE_SINGLE_LINE_LAYOUT_ID)) { visibility = Visibility.Gone }
    constrain(createRefFor(SNAP_SINGLE_LINE_LAYOUT_ID)) { visibility = Visibility.Gone }
    constrain(createRefFor(PREP_TIME_SINGLE_LINE_LAYOUT_ID)) { visibility = Visibility.Gone }
}


/**
 * Lays out the list screen: a carousel row across the top at its own height, a grid filling the
 * rest down to the bottom, and a spinner over the whole area.
 */
fun productListConstraintSet(): ConstraintSet {
    return ConstraintSet {
        val lazyCarousalRowRef = createRefFor(LAZY_CAROUSAL_ROW_CONSTRAINT_LAYOUT_ID)
        val lazyVerticalGridRef = createRefFor(LAZY_VERTICAL_GRID_CONSTRAINT_LAYOUT_ID)
        val spinnerIndicatorRef = createRefFor(SPINNER_INDICATOR_CONSTRAINT_LAYOUT_ID)

        constrain(lazyCarousalRowRef) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        }
        // With fillToConstraints on both axes, the grid takes exactly the space between the row's
        // bottom and the parent's bottom.
        constrain(lazyVerticalGridRef) {
            top.linkTo(lazyCarousalRowRef.bottom)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
        // Linked to all four parent edges without a fill size, the spinner is centred and overlaps
        // the row and grid instead of stacking with them.
        constrain(spinnerIndicatorRef) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}


/**
 * Composable because dimensionResource needs the composition's resources; each call builds a new
 * ConstraintSet from the model.
 */
@Composable
fun productCardConstraint(productCardUiModel: ProductCardUiModel): ConstraintSet {
    // Nullable models are read with == true, so a null model or null field counts as false.
    val isProductVariantVisible = productCardUiModel.variantDataUiModel?.displayProductVariant == true
    val isToDisplaySizePrepTimeMtoWrapperComponent = productCardUiModel.productSizePrepTimeMtoWrapperUiModel?.displaySizePrepTimeMTOWrapperComponent == true
    // Snap is dropped whenever variants show, so in the horizontal anchor lists the snap branches
    // fail and the variant branch is reached instead.
    val isToDisplaySnap = (productCardUiModel.snapEligible == true) && !isProductVariantVisible
    val hasReviewCount = productCardUiModel.ratingUiModel?.productReviewCount.orEmpty().let {
        it.trim().isNotEmpty() && (it.toDouble().roundToInt() > 0)
    }

    // The seller label needs both its visibility flag and a non-empty seller name.
    val isMkpSellerLabelVisible = (productCardUiModel.mkpSellerUiModel?.mkpSellerInfoLabelVisibility == true) && !productCardUiModel.mkpSellerUiModel?.sellerName.isNullOrEmpty()
    val isToShowPriceComponent = productCardUiModel.priceUiModel?.displayPrice == true
    val isReviewRatingVisible = (productCardUiModel.ratingUiModel?.displayRating == true) && hasReviewCount
    val iAddToListVisible = productCardUiModel.addToListUiModel?.isAddToListIconVisible == true
    val hasSponsoredLabel = !productCardUiModel.sponsoredLabel.isNullOrEmpty()

    // The sponsored label goes to the horizontal set only on horizontal cards; the spotlight set
    // is given hasSponsoredLabel directly.
    val isToShowSponsoredLabel = hasSponsoredLabel && ProductCardItemWrapper.isHorizontalProductCard
    // True when either the approx label or the sponsored label is non-empty. It removes the gap
    // above the price in the vertical and carousel sets.
    val isToShowApproxSponsored = !productCardUiModel.priceUiModel?.approxLabel.isNullOrEmpty() || !productCardUiModel.sponsoredLabel.isNullOrEmpty()
    // Schedule-and-save is never requested on horizontal cards, and the horizontal set hides that
    // row anyway.
    val isScheduleAndSave = (productCardUiModel.saveAndScheduleVisibility == true) && !ProductCardItemWrapper.isHorizontalProductCard
    val isToDisplaySimilarProducts = productCardUiModel.similarProductUiModel?.isToShowSimilarProductLink == true
    val isToShowAisleInfo = productCardUiModel.aisleUiModel?.isToShowAisleInformation == true
    val isCouponVisible = productCardUiModel.couponUiModel?.displayCoupon == true
    // Prep time is turned off while the wrapper shows, because both occupy the spot directly under
    // the name.
    val isToDisplayPrepTime = (productCardUiModel.displayPrepTime == true) && !isToDisplaySizePrepTimeMtoWrapperComponent
    // The derived single-line flag is the global snap-and-prep flag, turned off while the wrapper
    // shows. The horizontal set also gets the raw flag, which its EBT badge and similar and
    // add-to-cart anchors test.
    val isSizeTagAndSnapPrepTagFFisEnabled = !isToDisplaySizePrepTimeMtoWrapperComponent && ProductCardItemWrapper.isSnapAndPrepTagEnabled

    // The card-type flags are checked in order: horizontal first, then vertical, then spotlight,
    // with carousel when none match.
    return when {
        ProductCardItemWrapper.isHorizontalProductCard -> {
            horizontalConstraintSet(
                isToDisplaySnap = isToDisplaySnap,
                isToDisplaySimilarProducts = isToDisplaySimilarProducts,
                isCouponVisible = isCouponVisible,
                iAddToListVisible = iAddToListVisible,
                isReviewRatingVisible = isReviewRatingVisible,
                isProductVariantVisible = isProductVariantVisible,
                isMkpSellerLabelVisible = isMkpSellerLabelVisible,
                guidelineFromStart = dimensionResource(id = R.dimen.margin_148),
                isToShowPriceComponent = isToShowPriceComponent,
                isToShowSponsoredLabel = isToShowSponsoredLabel,
                isToShowAisleInfo = isToShowAisleInfo,
                isSnapAndPrepTagEnabled = ProductCardItemWrapper.isSnapAndPrepTagEnabled,
                isToDisplayPrepTime = isToDisplayPrepTime,
                isToDisplaySizePrepTimeMtoWrapperComponent = isToDisplaySizePrepTimeMtoWrapperComponent,
                isSizeTagAndSnapPrepTagFFisEnabled = isSizeTagAndSnapPrepTagFFisEnabled
            )
        }

        ProductCardItemWrapper.isVerticalProductCard -> {
            // The first eight arguments are positional and every parameter is Boolean, so
            // reordering verticalConstraintSet's parameters would still compile but swap flags.
            verticalConstraintSet(
                isCouponVisible,
                iAddToListVisible,
                isMkpSellerLabelVisible,
                isScheduleAndSave,
                isToShowApproxSponsored,
                isToShowPriceComponent,
                isToShowAisleInfo,
                isToDisplayPrepTime,
                isToDisplaySimilarProducts = isToDisplaySimilarProducts,
                isToDisplaySizePrepTimeMtoWrapperComponent = isToDisplaySizePrepTimeMtoWrapperComponent
            )
        }

        ProductCardItemWrapper.isSpotlightVideoProductCard -> {
            spotlightVideoProductCardConstraintSet(
                isToShowPriceComponent = isToShowPriceComponent,
                isToShowSponsoredLabel = hasSponsoredLabel
            )
        }

        else -> {
            // Arguments are mostly positional. The raw snap-and-prep flag fills
            // carouselConstraintSet's isSnapAndPrepTagEnabled slot, and a reorder there would also
            // swap flags without a compile error.
            carouselConstraintSet(
                isCouponVisible,
                iAddToListVisible,
                isMkpSellerLabelVisible,
                isScheduleAndSave,
                isToShowApproxSponsored = isToShowApproxSponsored,
                isToShowPriceComponent,
                ProductCardItemWrapper.isSnapAndPrepTagEnabled,
                isToDisplayPrepTime,
                isToShowAisleInfo,
                isToDisplaySizePrepTimeMtoWrapperComponent
            )
        }
    }
}
