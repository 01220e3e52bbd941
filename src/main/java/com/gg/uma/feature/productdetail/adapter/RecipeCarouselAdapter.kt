package com.gg.uma.feature.productdetail.adapter

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel
import com.gg.uma.ui.compose.productcard.MealsReceipeCardItem

/**
 * The recipe tiles of a classic carousel (the product page's "meals recipes", the order
 * confirmation's recipes). A tap on a tile hands its recipe to [onRecipeClick]. [isSponsored]
 * sizes the tiles for the sponsored label; [isFromPdp] marks the product page's carousel.
 */
class RecipeCarouselAdapter(
    private val onRecipeClick: (MealsRecipeUiModel) -> Unit,
    recipes: List<MealsRecipeUiModel>,
    val isSponsored: Boolean = false,
    val isFromPdp: Boolean = false
) : RecyclerView.Adapter<RecipeCarouselAdapter.RecipeViewHolder>() {

    private var recipes: List<MealsRecipeUiModel> = recipes

    /** Replaces the tiles with [list]. */
    fun setRecipesList(list: List<MealsRecipeUiModel>) {
        recipes = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipeViewHolder {
        val view = ComposeView(parent.context).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
        return RecipeViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecipeViewHolder, position: Int) {
        val recipe = recipes[position]
        holder.composeView.setContent {
            MealsReceipeCardItem(recipe, isSponsored) { onRecipeClick(recipe) }
        }
    }

    override fun getItemCount(): Int = recipes.size

    class RecipeViewHolder(val composeView: ComposeView) : RecyclerView.ViewHolder(composeView)
}
