/*
 * Loads a fixed list of recipes into a recipe carousel adapter when called as an adapter-and-list
 * callback.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel
import com.gg.uma.feature.productdetail.adapter.RecipeCarouselAdapter

class OrderConfirmationRecipeCarouselSettings(private val limitedDataList: List<MealsRecipeUiModel>):
    (RecyclerView.Adapter<*>, List<*>) -> Unit {
    /**
     * The list argument is ignored, and the adapter must be a RecipeCarouselAdapter or the cast
     * throws.
     */
    override fun invoke(adapter: RecyclerView.Adapter<*>, list: List<*>) {
        (adapter as RecipeCarouselAdapter).setRecipesList(limitedDataList)
    }
}
