/*
 * Builds GlobalScanViewModel for ViewModelProvider and wires in its preferences, offer sources,
 * build-list repository and clip use case from the given context. The Room database is read once
 * and shared by the deal repository and the build-list repository. The preference instance is
 * shared by the view model and the deal repository. Asking for any other class throws
 * IllegalArgumentException.
 */
package com.gg.uma.feature.scan.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.clip.datamapper.ClipOfferDataMapper
import com.gg.uma.feature.clip.usecase.ClipOfferUseCaseImpl
import com.gg.uma.feature.deals.repository.DealRepositoryImpl
import com.gg.uma.feature.mylist.repository.ShoppingListRepository
import com.gg.uma.room.RoomDataBaseProvider
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.BuildListRepositoryImpl
import com.dornerel.mcommerce.android.repository.OfferRepository

class GlobalScanViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each call builds a new set of repositories and preference wrappers; ViewModelProvider
        // calls create only when its store holds no instance yet.
        if (modelClass.isAssignableFrom(GlobalScanViewModel::class.java)) {
            val umaSystemPreference = UMASystemPreference.getInstance(context)
            val database = RoomDataBaseProvider.getInstance(context).albertsonDataBase
            val dealRepository = DealRepositoryImpl(context, umaSystemPreference, database)
            return GlobalScanViewModel(
                context,
                umaSystemPreference,
                UserPreferences(context),
                DeliveryTypePreferences(context),
                OfferRepository(),
                OffersDBManager(),
                BuildListRepositoryImpl(database),
                ClipOfferUseCaseImpl(ShoppingListRepository.getInstance(context), dealRepository, ClipOfferDataMapper())
            ) as T
        }
        throw IllegalArgumentException("Class not found:$modelClass")
    }
}
