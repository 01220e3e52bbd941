/*
 * Reads the saved store id and asks the repository for that store's recipes. Each recipe with a
 * title becomes a MyKitchenCardUIModel. A failed fetch is passed on as an error Resource.
 */
package com.gg.uma.feature.mykitchen.usecase

import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.dashboard.home.uimodel.MyKitchenCardUIModel
import com.gg.uma.feature.mykitchen.model.MyKitchenRecipe
import com.gg.uma.feature.mykitchen.repository.MyKitchenRepository
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings

/** The My Kitchen recipes of the user's store, as home-screen cards. */
class MyKitchenUsecaseImpl(
    private val repository: MyKitchenRepository
) : MyKitchenUsecase {

    override suspend fun fetchMyKitchenData(): Resource<List<MyKitchenCardUIModel>> {
        val storeId = UserPreferences(Settings.GetSingltone().appContext).storeId
        // With no store chosen, no request is made and the result is an empty success, not an
        // error.
        if (storeId.isNullOrBlank()) return Resource.success(emptyList())
        val result = repository.fetchMyKitchenData(storeId)
        return if (result.status == Status.SUCCESS) {
            // A null body or recipe list gives an empty list, and recipes with a null or blank
            // title are dropped: three recipes with one untitled give two cards.
            Resource.success(result.data?.recipes.orEmpty().filter { !it.title.isNullOrBlank() }.map { it.toCard() })
        } else {
            Resource.error(result.message, result.errorCode, null, Throwable(result.message))
        }
    }

    private fun MyKitchenRecipe.toCard() = MyKitchenCardUIModel(
        id = id,
        title = title,
        imageUrl = imageUrl,
        serving = servings,
        calories = calories,
        prepTimeMinutes = prepTimeMinutes,
        recipeUrl = recipeUrl
    )
}
