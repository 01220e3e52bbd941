/*
 * Builds one recipe card for a meals carousel. MealsReceipeCardItem turns the ui model and the
 * ProductCardItemWrapper.isRemoveRecipeCardFieldsEnabled switch into content descriptions and
 * visibility flags, then passes them to MealsReceipeCardItemContent inside a clickable, rounded
 * Card. The layout ID constants name the references that mealsReceipeCardConstraintSet positions.
 * That set stacks the sponsored label, image, serving row and description, then places the price
 * beside the original price, with calories, a dot and cooking time below. DotSeperator and
 * MealsReceipeCardLabel emit nothing unless isVisible is true, and the two Modifier extensions
 * style the badge backgrounds.
 */
package com.gg.uma.ui.compose.productcard

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.toFontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import compose.PDSGlobal

@Composable
@Preview
fun MealsReceipeCardPreview() {
    // The preview renders a default model, no sponsored label and a click handler that does
    // nothing.
    MealsReceipeCardItem(MealsRecipeUiModel(), false, {})
}

/**
 * Each ID only takes effect when a child carries the same string as its layoutId, so a rename must
 * change both sides.
 */
const val MEALS_RECEIPE_ORIGINAL_PRICE_LAYOUT_ID = "MEALS_RECEIPE_ORIGINAL_PRICE_LAYOUT_ID"
const val MEALS_RECEIPE_CALORIES_LAYOUT_ID = "MEALS_RECEIPE_CALORIES_LAYOUT_ID"
const val MEALS_RECEIPE_PRICE_LAYOUT_ID = "MEALS_RECEIPE_PRICE_LAYOUT_ID"
const val MEALS_RECEIPE_COOKING_TIME_LAYOUT_ID = "MEALS_RECEIPE_COOKING_TIME_LAYOUT_ID"
const val MEALS_RECEIPE_DOT_SEPERATOR_LAYOUT_ID = "MEALS_RECEIPE_DOT_SEPERATOR_LAYOUT_ID"
const val MEALS_RECEIPE_DESCRIPTION_LAYOUT_ID = "MEALS_RECEIPE_DESCRIPTION_LAYOUT_ID"
const val MEALS_RECEIPE_IMAGE_LAYOUT_ID = "MEALS_RECEIPE_IMAGE_LAYOUT_ID"
const val MEALS_RECEIPE_SERVED_COUNT_LAYOUT_ID = "MEALS_RECEIPE_SERVED_COUNT_LAYOUT_ID"
const val MEALS_RECEIPE_ROOT_CONSTRAINT_LAYOUT_ID = "MEALS_RECEIPE_ROOT_CONSTRAINT_LAYOUT_ID"
const val MEALS_RECEIPE_SPONSORED_LAYOUT_ID = "MEALS_RECEIPE_SPONSORED_LAYOUT_ID"
@Composable
fun MealsReceipeCardItem(
    mealsReceipeUiModel: MealsRecipeUiModel,
    isSponsoredLabelAvailable :Boolean = false,
    onClick: (OnClickRequestModel<*>) -> Unit,
) {
    // These strings are resolved here because stringResource only works during composition. They
    // are filled from the model's digit prices and its recipe time text.
    val estimationPriceContentDesc = stringResource(
        R.string.recipes_estimation_price_per_serving,
        mealsReceipeUiModel.digitPrice
    )
    val originalPriceContentDesc =
        stringResource(
            R.string.recipes_original_price,
            mealsReceipeUiModel.digitBasePrice
        )
    val cookingTimeContentDesc =
        stringResource(
            R.string.cooking_time_content_desc,
            mealsReceipeUiModel.recipeTimeContentDesc()
        )
    // isSponsored follows the caller's flag and only drives the card height. isSponsoredAvailable
    // follows the model and is what the content receives.
    val isSponsored = ProductCardItemWrapper.isRemoveRecipeCardFieldsEnabled && isSponsoredLabelAvailable
    val isSponsoredAvailable =
        ProductCardItemWrapper.isRemoveRecipeCardFieldsEnabled && mealsReceipeUiModel.isSponsored == true
    val isAbTestEnabled = !ProductCardItemWrapper.isRemoveRecipeCardFieldsEnabled
    // A calorie count of zero counts as missing, just like null, so no "0" calorie label is shown.
    val isCaloriesAvailable =
        (!ProductCardItemWrapper.isRemoveRecipeCardFieldsEnabled && (mealsReceipeUiModel.calories != null && mealsReceipeUiModel.calories != 0))
    val isRecipeTimeAvailable =
        (!ProductCardItemWrapper.isRemoveRecipeCardFieldsEnabled && isNotNullOrEmpty(mealsReceipeUiModel.recipeTime))
    // With the switch off, isAbTestEnabled is true, so this is false and the taller
    // sponsor/time/calories height is used. With the switch on and no sponsored label, it is true
    // and recipe_item_height applies.
    val isHeightEnabled = !(isSponsored || isAbTestEnabled)
    // Calories are formatted even when hidden. caloriesContentDesc stays null only when the model
    // has no calorie value.
    val calories = mealsReceipeUiModel.calories?.let { Utils.getFormattedNumber(it) }
    val caloriesContentDesc = calories?.let {
        stringResource(
            R.string.recipes_calories_abbreviation,
            it
        )
    }
    // This one chain, including its width, height and click handler, is applied to both the Card
    // and the inner box. Changing it resizes both.
    val mealsReceipeItemCardModifier = Modifier.width(dimensionResource(id = R.dimen.recipe_item_width))
        .height(height = if (isHeightEnabled) dimensionResource(id = R.dimen.recipe_item_height) else dimensionResource(id = R.dimen.recipe_item_with_sponsor_or_time_calories_height))
        .clickable{
            // The whole ui model travels with the click, tagged MEALS_CAROUSEL_CLICK, so the
            // receiver decides what to open.
            onClick(
                OnClickRequestModel(
                    clickType = ClickType.MEALS_CAROUSEL_CLICK,
                    productModel = mealsReceipeUiModel
                )
            )
        }
    // Only the Card gets the extra start margin, which spaces cards apart in the carousel.
    Card(
        modifier = mealsReceipeItemCardModifier
            .padding(start = dimensionResource(id = com.dornerel.andztp.R.dimen.margin_12)),
        shape = RoundedCornerShape(PDSGlobal.space300),
    ) {
        // Merging descendants makes accessibility services treat the card as one node, with its
        // semantics set by mealsReceipeCardItemSemantics.
        BoxWithConstraints(
            modifier = mealsReceipeItemCardModifier
                .semantics(mergeDescendants = true) {
                    mealsReceipeCardItemSemantics(mealsReceipeUiModel)
                },
        )
        {
            // Argument order matters because the parameters are positional. Note that it passes
            // isSponsoredAvailable, not isSponsored.
            MealsReceipeCardItemContent(mealsReceipeItemCardModifier,mealsReceipeUiModel,estimationPriceContentDesc,originalPriceContentDesc,cookingTimeContentDesc,isRecipeTimeAvailable,isCaloriesAvailable,caloriesContentDesc,isSponsoredAvailable)
        }
    }
}

@Composable
fun DotSeperator(
    modifier: Modifier = Modifier,
    color: Color,
    isVisible : Boolean = false
){
    // drawCircle with only a color fills a circle centred in the canvas, with a radius of half the
    // shorter side, so the dot is space100 across.
    if(isVisible){
        Canvas(modifier = modifier.size(PDSGlobal.space100),onDraw = {drawCircle(color) })
    }
}

@Composable
fun MealsReceipeCardLabel(
        text :String = "",
        modifier: Modifier = Modifier,
        lineCount :Int = 2,
        color :Color = colorResource(R.color.recipe_text_color),
        textSize : TextUnit = dimensionResource(id = com.dornerel.andztp.R.dimen.text_size_12).value.sp,
        fontFamily:FontFamily = Font(com.dornerel.andztp.R.font.nunito_sans_semi_bold).toFontFamily(),
        isVisible: Boolean = false
    )
{
    // isVisible defaults to false, so a caller that omits it gets no text at all. Visible text is
    // cut to lineCount lines, two by default, and ends in an ellipsis.
    if(isVisible){
        Text(
            text = text,
            modifier = modifier,
            style = TextStyle(
                color = color,
                fontSize = textSize,
                fontFamily = fontFamily
            ),
            maxLines = lineCount,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * A new set is built on each call. The margins are fixed 12.dp or 6.dp values, except for the
 * PDSGlobal spacing around the dot.
 */
fun mealsReceipeCardConstraintSet(): ConstraintSet {
    return ConstraintSet {
        val margin12 = 12.dp
        val rootLayout = createRefFor(MEALS_RECEIPE_ROOT_CONSTRAINT_LAYOUT_ID)
        val servedCountAddToCartLayout =
            createRefFor(MEALS_RECEIPE_SERVED_COUNT_LAYOUT_ID)
        val descriptionLayout = createRefFor(MEALS_RECEIPE_DESCRIPTION_LAYOUT_ID)
        val imageLayout = createRefFor(MEALS_RECEIPE_IMAGE_LAYOUT_ID)
        val priceLayout = createRefFor(MEALS_RECEIPE_PRICE_LAYOUT_ID)
        val originalPriceLayout = createRefFor(MEALS_RECEIPE_ORIGINAL_PRICE_LAYOUT_ID)
        val caloriesLayout = createRefFor(MEALS_RECEIPE_CALORIES_LAYOUT_ID)
        val cookingTimeLayout = createRefFor(MEALS_RECEIPE_COOKING_TIME_LAYOUT_ID)
        val dotSeperatorLayout = createRefFor(MEALS_RECEIPE_DOT_SEPERATOR_LAYOUT_ID)
        val sponsoredLayout = createRefFor(MEALS_RECEIPE_SPONSORED_LAYOUT_ID)
        // The dot is centred vertically on the calories text and sits horizontally between the end
        // of the calories and the start of the cooking time.
        constrain(dotSeperatorLayout) {
            top.linkTo(caloriesLayout.top)
            bottom.linkTo(caloriesLayout.bottom)
            start.linkTo(caloriesLayout.end)
            end.linkTo(cookingTimeLayout.start)
        }
        constrain(sponsoredLayout) {
            top.linkTo(parent.top, margin = margin12)
            start.linkTo(parent.start)
        }
        // Only the top of the image is constrained, so its horizontal position comes from the
        // ConstraintLayout default.
        constrain(imageLayout) {
            top.linkTo(sponsoredLayout.bottom, margin = margin12)
        }

        constrain(servedCountAddToCartLayout) {
            top.linkTo(imageLayout.bottom, margin = margin12)
            height = Dimension.fillToConstraints
            width = Dimension.fillToConstraints
        }
        constrain(descriptionLayout) {
            top.linkTo(servedCountAddToCartLayout.bottom, margin = margin12)
            start.linkTo(servedCountAddToCartLayout.start, margin = margin12)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
        // Price and original price link to each other's edges, forming a horizontal chain. With
        // both set to fillToConstraints, they share the row width, with a 6.dp gap on each side of
        // the join.
        constrain(priceLayout) {
            top.linkTo(descriptionLayout.bottom, margin = margin12)
            start.linkTo(servedCountAddToCartLayout.start, margin = margin12)
            end.linkTo(originalPriceLayout.start, margin = 6.dp)
            width = Dimension.fillToConstraints
            // Anchoring the price to the parent bottom is what pins this row, and the rows below
            // it, toward the card bottom.
            bottom.linkTo(parent.bottom, margin = margin12)
        }
        constrain(originalPriceLayout) {
            top.linkTo(priceLayout.top)
            start.linkTo(priceLayout.end, margin = 6.dp)
            end.linkTo(servedCountAddToCartLayout.end, margin = margin12)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
        constrain(caloriesLayout) {
            top.linkTo(originalPriceLayout.bottom)
            start.linkTo(priceLayout.start)
            // Calories fill up to the dot start, while cooking time keeps its own width,
            // so a long calorie text shrinks first.
            end.linkTo(dotSeperatorLayout.start, margin = PDSGlobal.space100)
            width = Dimension.fillToConstraints
        }
        // Cooking time keeps its wrapped width and ends 12.dp inside the original price's end.
        constrain(cookingTimeLayout) {
            top.linkTo(originalPriceLayout.bottom)
            start.linkTo(dotSeperatorLayout.end, margin = PDSGlobal.space100)
            end.linkTo(originalPriceLayout.end, margin = margin12)
            height = Dimension.fillToConstraints
            width = Dimension.wrapContent
        }

        // The root wraps its content but is linked on all four sides, so it is centred in the
        // parent with 12.dp margins.
        constrain(rootLayout) {
            top.linkTo(parent.top, margin = margin12)
            start.linkTo(parent.start, margin = margin12)
            bottom.linkTo(parent.bottom, margin = margin12)
            end.linkTo(parent.end, margin = margin12)
            height = Dimension.wrapContent
            width = Dimension.wrapContent
        }
    }
}

/**
 * Only the left corners are rounded. The vertical padding uses a border width token, which keeps
 * the badge thin.
 */
fun Modifier.MealsReceipeServingCountModifier(color :Color): Modifier {
    return this
        .background(
            color = color,
            shape = RoundedCornerShape(topStart=PDSGlobal.space100,bottomStart=PDSGlobal.space100),
        )
        .padding(horizontal = PDSGlobal.space100,vertical=PDSGlobal.borderWidth100)
}

/**
 * All four corners are rounded, with more horizontal padding (space200) than vertical padding
 * (space100).
 */
fun Modifier.SponsoredModifier(color :Color): Modifier {
    return this
        .background(
            color = color,
            shape = RoundedCornerShape(topStart=PDSGlobal.space100,topEnd=PDSGlobal.space100,bottomEnd=PDSGlobal.space100, bottomStart = PDSGlobal.space100),
        )
        .padding(horizontal = PDSGlobal.space200,vertical=PDSGlobal.space100)
}
