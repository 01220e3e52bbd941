/*
 * Each bind gives the layout the model and listener, draws the compose section header when
 * isDsSectionHeadersPart1Enabled holds, and then hands the carousel view a new carousel under
 * MY_KITCHEN_CAROUSEL with the model's cards. Those cards are drawn by the single cardAdapter the
 * holder keeps, and the submit step casts the view's generic items back to card models.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.MyKitchenCardUIModel
import com.gg.uma.feature.dashboard.home.uimodel.MyKitchenCarouselUIModel
import com.gg.uma.feature.dashboard.home.viewholder.compose.ComposeRowAdapter
import com.gg.uma.feature.dashboard.home.viewholder.compose.HomeImageTile
import com.gg.uma.feature.dashboard.home.viewholder.compose.MyKitchenCarouselSectionHeader
import com.dornerel.coreui.customviews.carousel.model.Carousel
import com.dornerel.mcommerce.android.databinding.ViewholderMykitchenCarouselBinding
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

/**
 * The "my kitchen" recipes carousel: the section header and one card per recipe (image, name,
 * cooking time). A card tap hands its recipe to [onClick]; the header's "view all" the whole row.
 */
class MyKitchenCarouselViewHolder(
    private val binding: ViewholderMykitchenCarouselBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<BaseUiModel>(binding.root) {

    /**
     * Built once per holder and reused on each bind. Each tile is passed a width of 160. The
     * subtitle and the content description come from the card's own methods, and a tap sends the
     * card, not the row, to onClick.
     */
    private val cardAdapter = ComposeRowAdapter<MyKitchenCardUIModel> { card, _ ->
        HomeImageTile(
            imageUrl = card.imageUrl,
            title = card.title,
            subTitle = card.recipeTime(),
            contentDescription = card.getContentDescription(),
            width = 160,
            onClick = { onClick.onClick(card) }
        )
    }

    override fun onBindData(data: BaseUiModel) {
        // Data of any other type returns here and leaves the row as last bound.
        val model = data as? MyKitchenCarouselUIModel ?: return
        binding.model = model
        binding.listener = onClick
        // The flag is read on every bind, not fixed for the holder.
        if (UtilFeatureFlagRetriever.isDsSectionHeadersPart1Enabled()) {
            binding.sectionHeaderComposeView.setContent { MyKitchenCarouselSectionHeader(onClick, model) }
        }
        // The carousel gets the model's cards as they are, with the same id and adapter on every
        // bind.
        binding.cvMyKitchen.replaceCarousel(
            Carousel(
                id = MY_KITCHEN_CAROUSEL,
                list = model.cards,
                adapterSettings = Carousel.AdapterSettings(cardAdapter) { adapter, items ->
                    @Suppress("UNCHECKED_CAST")
                    (adapter as ComposeRowAdapter<MyKitchenCardUIModel>).submit(items as List<MyKitchenCardUIModel>)
                }
            )
        )
        // Applies pending bindings at once, before layout.
        binding.executePendingBindings()
    }

    /**
     * The id names this carousel within the carousel view.
     */
    private companion object {
        const val MY_KITCHEN_CAROUSEL = "my_kitchen_carousel"
    }
}
