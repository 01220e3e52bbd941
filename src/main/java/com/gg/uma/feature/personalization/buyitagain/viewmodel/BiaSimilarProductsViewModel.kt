/*
 * Loads the products similar to one bought product for a sheet. fetchSimilarProducts builds a
 * substitution request from the product and the stored preferences, raises the loading flag, and
 * calls the use case in viewModelScope. It then clears the flag and publishes the list. The sheet
 * fetches only while productListLiveData has no value, so once a list is published (even an empty
 * one), a rebuilt view reuses it.
 */
package com.gg.uma.feature.personalization.buyitagain.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.cartv2.model.ProductSubstitutionRequest
import com.gg.uma.feature.personalization.buyitagain.usecase.BIASimilarProductsUseCase
import com.gg.uma.feature.personalization.buyitagain.usecase.BIASimilarProductsUseCaseImpl
import com.gg.uma.feature.personalization.commons.p13nconstants.PersonalizationPlacement
import com.gg.uma.feature.personalization.remoteservices.pdreco.SubstitutionRepository
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Utils
import kotlinx.coroutines.launch

/**
 * The "similar products" sheet of a bought product: the products the recommendation service's
 * "buy it again" placement answers for it, and whether that call is still running.
 */
class BiaSimilarProductsViewModel(
    private val biaSimilarProductsUseCase: BIASimilarProductsUseCase = BIASimilarProductsUseCaseImpl(SubstitutionRepository()),
) : BaseViewModel() {

    private val _productListLiveData = MutableLiveData<List<ProductModel>>()
    /**
     * Read-only view of the list; only this model sets it.
     */
    val productListLiveData: LiveData<List<ProductModel>> = _productListLiveData

    private val _isApiLoading = MutableLiveData(false)
    val isApiLoading: LiveData<Boolean> = _isApiLoading

    /** Asks for the products similar to [product] in the user's store and shopping mode. */
    fun fetchSimilarProducts(context: Context, product: ProductModel) {
        // Store and household id are read from preferences on each call, and missing ones are sent
        // as empty strings.
        val userPreferences = UserPreferences(context)
        val request = ProductSubstitutionRequest(
            bpn = product.id.orEmpty(),
            storeId = userPreferences.storeId.orEmpty(),
            hhid = userPreferences.HHID.orEmpty(),
            channel = Utils.getChannelType(DeliveryTypePreferences(context).selectedDeliveryPreferenceType).lowercase(),
            placement = PersonalizationPlacement.BIA.value
        )
        _isApiLoading.value = true
        viewModelScope.launch {
            val result = biaSimilarProductsUseCase.getSubSubstitutionForItem(request)
            // The flag is cleared before the list is set, so observers see loading end first.
            _isApiLoading.value = false
            // The status is not checked, so any result without data publishes an empty list.
            _productListLiveData.value = result.data.orEmpty()
        }
    }
}
