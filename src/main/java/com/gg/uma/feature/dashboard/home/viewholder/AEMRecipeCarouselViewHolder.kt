/*
 * Each bind sets the layout's model, listener and header flag, draws the compose header when that
 * flag is on, and then hands the view a new carousel under RECIPE_CAROUSEL with the zone's meal
 * list. The single recipeAdapter the holder keeps draws that list, and the carousel's submit step
 * casts the view's generic items back to recipe models. clearCarouselScrollListener only clears
 * the carousel's scroll callback and leaves the list as it is.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.viewholder.compose.AEMRecipeCarouselSectionHeader
import com.gg.uma.feature.dashboard.home.viewholder.compose.ComposeRowAdapter
import com.gg.uma.feature.dashboard.home.viewholder.compose.HomeImageTile
import com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel
import com.dornerel.coreui.customviews.carousel.model.Carousel
import com.dornerel.mcommerce.android.databinding.ViewholderAemRecipeCarouselBinding

/**
 * An AEM recipes zone: its header (the layout's see-all header, or the compose section header
 * when [isDSSectionHeaderEnabled]) and the zone's recipes as a carousel. A recipe tap hands the
 * recipe to [onClick].
 */
class AEMRecipeCarouselViewHolder(
    private val binding: ViewholderAemRecipeCarouselBinding,
    private val onClick: OnClick<BaseUiModel>,
    private val isDSSectionHeaderEnabled: Boolean = false
) : BaseViewHolder<BaseUiModel>(binding.root) {

    /**
     * The adapter is built once per holder, so every bind reuses it. Each tile is passed a width
     * of 160, and a tap sends the recipe model itself to onClick, not the zone.
     */
    private val recipeAdapter = ComposeRowAdapter<MealsRecipeUiModel> { recipe, _ ->
        HomeImageTile(
            imageUrl = recipe.recipeImageUrl,
            title = recipe.mealName,
            subTitle = recipe.cookingTime,
            width = 160,
            onClick = { onClick.onClick(recipe) }
        )
    }

    override fun onBindData(data: BaseUiModel) {
        // Data of any other type returns here and leaves the row as it was last bound.
        val model = data as? AEMZoneUiModel ?: return
        binding.model = model
        binding.listener = onClick
        // The flag is a constructor value, so a holder sets the compose header on every bind or on
        // none.
        binding.newDSSectionHeaderEnabled = isDSSectionHeaderEnabled
        if (isDSSectionHeaderEnabled) {
            binding.sectionHeaderComposeView.setContent { AEMRecipeCarouselSectionHeader(onClick, model) }
        }
        // A null meal list gives an empty carousel. Every bind passes a fresh Carousel with the
        // same id and the same adapter.
        binding.cvRelatedCategories.replaceCarousel(
            Carousel(
                id = RECIPE_CAROUSEL,
                list = model.mealsCarousel.orEmpty(),
                adapterSettings = Carousel.AdapterSettings(recipeAdapter) { adapter, items ->
                    @Suppress("UNCHECKED_CAST")
                    (adapter as ComposeRowAdapter<MealsRecipeUiModel>).submit(items as List<MealsRecipeUiModel>)
                }
            )
        )
        // Applies the pending data-binding changes at once, so the header and model are current
        // before the row is laid out.
        binding.executePendingBindings()
    }

    /** Stops reporting the carousel's scrolling (the row is recycled). */
    fun clearCarouselScrollListener() {
        binding.cvRelatedCategories.onCarouselScrollListener = null
    }

    private companion object {
        const val RECIPE_CAROUSEL = "aem_recipe_carousel"
    }
}
