/*
 * Fetches partner promo codes through the promo repository in the view model's coroutine scope and
 * publishes them as LiveData, shaped for the requested offer type. A failed call instead posts a
 * fixed message to the error LiveData inherited from BaseViewModel.
 */
package com.gg.uma.feature.loyaltyhub.deals.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.deals.repository.PromoRepository
import com.gg.uma.feature.deals.uimodel.PartnerPromoCode
import com.gg.uma.util.PartnerPromoOfferType
import com.gg.uma.util.PartnerPromosUtil
import com.dornerel.android.network.model.ApiNetworkResult
import kotlinx.coroutines.launch

class PartnerOffersPageViewModel (
    private val promoRepository: PromoRepository
): BaseViewModel() {
    //Partner Promos LiveData
    private val _partnerPromosLiveData = MutableLiveData<List<PartnerPromoCode>>()
    val partnerPromosLiveData: LiveData<List<PartnerPromoCode>>
        get() = _partnerPromosLiveData

    /**
     * The offer type only steers the mapping in PartnerPromosUtil, so every call fetches the same
     * repository data.
     */
    fun fetchPartnerPromoOffers(partnerPromoOfferType: PartnerPromoOfferType) {
        viewModelScope.launch {
            val partnerPromoOffersResponse =  promoRepository.fetchPartnerPromos()
            partnerPromoOffersResponse.let {
                if(it is ApiNetworkResult.Success) {
                    val dealsCarouselEntity = it.response
                    // A Success with a null response leaves the LiveData unchanged, and results
                    // that are neither Success nor Error are ignored.
                    dealsCarouselEntity?.let { it1 ->
                        _partnerPromosLiveData.value =
                            PartnerPromosUtil.getPartnerPromoCarouselData(it1,partnerPromoOfferType)
                    }
                }else if(it is ApiNetworkResult.Error) {
                    // A fixed string is posted and any detail carried by the Error result is
                    // dropped.
                    errorMessageLiveData.value = "Partner Promo API Error Action"
                }
            }
        }
    }
}
