/*
 * Builds PartnerOffersPageViewModel for ViewModelProvider and wires its PromoRepositoryImpl
 * entirely from the given context: a DealsDataMapper, the UMASystemPreference instance and the
 * database from RoomDataBaseProvider.
 */
package com.gg.uma.feature.loyaltyhub.deals.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.deals.datamapper.DealsDataMapper
import com.gg.uma.feature.deals.repository.PromoRepositoryImpl
import com.gg.uma.room.RoomDataBaseProvider

class PartnerOffersPageViewModelFactory(
    private val context: Context
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts requests for any supertype of PartnerOffersPageViewModel,
        // and the unchecked cast to T relies on this check.
        if (modelClass.isAssignableFrom(PartnerOffersPageViewModel::class.java)) {
            val dealsDataMapper = DealsDataMapper(context)
            return PartnerOffersPageViewModel(
                PromoRepositoryImpl(
                    context,
                    UMASystemPreference.getInstance(context),
                    dealsDataMapper,
                    RoomDataBaseProvider.getInstance(context).albertsonDataBase,
                )
            ) as T
        }
        // Any other requested class throws, so this factory serves only the one view model.
        throw IllegalArgumentException("Not found the view model:$modelClass")
    }
}
