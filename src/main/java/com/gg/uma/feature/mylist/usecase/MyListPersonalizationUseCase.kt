package com.gg.uma.feature.mylist.usecase

import com.gg.uma.common.Status
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.feature.personalization.products.repository.P13NProductsRepositoryImpl
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Personalised product suggestions for the shopping list (quick list starter, list suggestions):
 * fetched for a placement, then kept only where the product is not on the list yet.
 */
class MyListPersonalizationUseCase(
    private val myListSyncProductRepository: MyListSyncProductRepositoryImpl
) {

    /**
     * The suggested products of [placement] for the user's store ([excludeCartItems]: leave out
     * what the cart holds), without the products already on the list [listId] (every list when
     * null). SUCCESS with the products, or FAILED with the service's message.
     */
    suspend fun callPersonalizationProductAPI(
        placement: String,
        excludeCartItems: Boolean,
        listId: String?
    ): DataWrapper<List<ProductModel>> {
        val context = Settings.GetSingltone().appContext
        val response = P13NProductsRepositoryImpl(context, UMASystemPreference.getInstance(context))
            .fetchPersonalizationCarousel(
                orderId = null,
                placement = placement,
                excludeCartItems = excludeCartItems,
                storeId = UserPreferences(context).storeId,
                uiPageSize = null,
                modelConfigurationId = null
            )
        if (response.status != Status.SUCCESS) {
            return DataWrapper(null, DataWrapper.STATUS.FAILED, response.message)
        }
        val products = ProductModel.parseProducts(response.data?.productsinfo.orEmpty())
        return DataWrapper(withContext(Dispatchers.IO) { withoutListed(products, listId) }, DataWrapper.STATUS.SUCCESS)
    }

    /** The suggestions whose product is on none of the user's lists. */
    fun getEligibleQuickListSuggestions(products: List<ProductModel>): List<ProductModel> =
        withoutListed(products, null)

    private fun withoutListed(products: List<ProductModel>, listId: String?): List<ProductModel> {
        val listed = myListSyncProductRepository.fetchAllFromMyListSyncDB(listId).mapNotNull { it.bpn }.toSet()
        return products.filter { it.id !in listed }
    }
}
