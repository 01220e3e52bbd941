/*
 * Renders one recipe card as a ConstraintLayout of a cropped image and text labels, all positioned
 * by a shared constraint set. Content comes from a MealsRecipeUiModel, while the caller passes the
 * accessibility strings, the cooking-time and calories availability flags, the calories text and
 * the sponsored flag. Each child's layoutId string must match an id in
 * mealsReceipeCardConstraintSet() for it to be placed. Visibility is decided per label through
 * isVisible rather than by leaving children out, so the set of children stays fixed.
 */
package com.gg.uma.ui.compose.productcard

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.stringResource

import com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel
import com.dornerel.coreui.pantry.components.image.PDSImage
import com.dornerel.mcommerce.android.R

import compose.PDSGlobal

/**
 * Cooking-time and calories availability are not derived from the model here, so the caller must
 * keep them consistent with the recipeTime() and calories values. Serving shows only when not
 * blank, and the name only when not null or empty.
 */
@Composable
internal fun MealsReceipeCardItemContent(
    modifier: Modifier,
    mealsReceipeUiModel: MealsRecipeUiModel,
    recipesEstimationPriceContentDesc: String,
    recipeOriginalPriceContentDesc: String,
    cookingTimeContentDesc: String,
    isCookingTimeAvailable: Boolean,
    isCaloriesAvailable: Boolean,
    calories: String?,
    showSponsoredLabel:Boolean
) {
    // Each label gets an increasing zIndex from 1 to 7 so later labels draw above earlier ones
    // where they overlap. The image keeps the default zIndex and therefore sits beneath all of
    // them. Each label is focusable, which makes it a separate focus stop for keyboard and
    // accessibility navigation.
    ConstraintLayout(
        constraintSet = mealsReceipeCardConstraintSet(),
        modifier = modifier
            .padding(
                bottom = PDSGlobal.space300
            )
            .layoutId("MEALS_RECEIPE_ROOT_CONSTRAINT_LAYOUT_ID")
    ) {
        //Image
        PDSImage(
            modifier = Modifier
                .size(dimensionResource(R.dimen.recipe_item_image_size))
                .layoutId("MEALS_RECEIPE_IMAGE_LAYOUT_ID"), url = mealsReceipeUiModel.image.orEmpty(),
            contentDescription = "",
            contentScale = ContentScale.Crop
        )

        //Serving count label
        MealsReceipeCardLabel(
            modifier = Modifier
                    .zIndex(1f)
                    .focusable(true)
                    .layoutId("MEALS_RECEIPE_SERVED_COUNT_LAYOUT_ID")
                .MealsReceipeServingCountModifier(color = colorResource(R.color.recipe_serving_label_bg_color))
            ,text = mealsReceipeUiModel.serving,
            isVisible = !mealsReceipeUiModel.serving.isBlank()
        )

        //Description text
        MealsReceipeCardLabel(
            modifier = Modifier
                .zIndex(2f)
                .focusable(true)
                .layoutId("MEALS_RECEIPE_DESCRIPTION_LAYOUT_ID"),
            text = mealsReceipeUiModel.name.orEmpty(),
            lineCount = integerResource(R.integer.lines_count_3),
            textSize = dimensionResource(R.dimen.text_size_14).value.sp,
            isVisible = !mealsReceipeUiModel.name.isNullOrEmpty()
        )

        //Meals estimation price text
        MealsReceipeCardLabel(
            modifier = Modifier
                .zIndex(3f)
                .focusable(true)
                .layoutId("MEALS_RECEIPE_PRICE_LAYOUT_ID")
                .semantics {
                    // The caller's description replaces the spoken text for this label, while the
                    // visible text stays estDigitPrice or empty. Visibility follows
                    // isPriceAvailable, independently of the original-price flag, so either price
                    // can appear without the other.
                    contentDescription = recipesEstimationPriceContentDesc
                },
            text = mealsReceipeUiModel.estDigitPrice.orEmpty(),
            color = colorResource(R.color.uma_primary_1),
            isVisible = mealsReceipeUiModel.isPriceAvailable
        )

        //Meals base original price text
        MealsReceipeCardLabel(
            modifier = Modifier
                .zIndex(4f)
                .focusable(true)
                .layoutId("MEALS_RECEIPE_ORIGINAL_PRICE_LAYOUT_ID")
                .semantics {
                    // The shown text is digitBasePrice.toString(), and the spoken text is the
                    // caller's description. The label is governed only by
                    // isOriginalPriceAvailable.
                    contentDescription = recipeOriginalPriceContentDesc
                },
            text = mealsReceipeUiModel.digitBasePrice.toString(),
            color = colorResource(R.color.uma_neutral_n700),
            isVisible = mealsReceipeUiModel.isOriginalPriceAvailable
        )

        //cooking time text
        MealsReceipeCardLabel(
            modifier = Modifier
                .zIndex(5f)
                .focusable(true)
                .layoutId("MEALS_RECEIPE_COOKING_TIME_LAYOUT_ID")
                .semantics {
                    // The dot separator below appears only when both cooking time and calories are
                    // shown. For example, if isCookingTimeAvailable is true and
                    // isCaloriesAvailable is false, the time shows with no dot. The calories label
                    // has no semantics override, so it is read by its own text.
                    contentDescription = cookingTimeContentDesc
                },
            text = mealsReceipeUiModel.recipeTime(),
            color = colorResource(R.color.uma_neutral_n700),
            isVisible = isCookingTimeAvailable
        )

        //Dot Separator
        DotSeperator(
            modifier = Modifier
                .layoutId("MEALS_RECEIPE_DOT_SEPERATOR_LAYOUT_ID"),
            color = colorResource(R.color.neutral_coffee_grey_text_color),
            isVisible = isCookingTimeAvailable && isCaloriesAvailable
        )

        //calories text
        MealsReceipeCardLabel(
            modifier = Modifier
                .zIndex(6f)
                .focusable(true)
                .layoutId("MEALS_RECEIPE_CALORIES_LAYOUT_ID"),
            text = calories.orEmpty(),
            color = colorResource(R.color.uma_neutral_n700),
            isVisible = isCaloriesAvailable
        )

        //sponsored text
        MealsReceipeCardLabel(
            modifier = Modifier
                    .zIndex(7f)
                    .focusable(true)
                    .layoutId("MEALS_RECEIPE_SPONSORED_LAYOUT_ID")
                .SponsoredModifier(color = colorResource(R.color.uma_fp_border_color))
            ,text = stringResource(R.string.sponsored),
            color = colorResource(R.color.recipe_ui_sponsored_text_color),
            isVisible = showSponsoredLabel
        )
    }
}
