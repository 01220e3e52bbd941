/*
 * Builds a new ClipOfferUseCaseImpl on each invoke from a shopping-list repository, a deal
 * repository and a data mapper. Both repositories take the application context from the Settings
 * singleton.
 */
package com.gg.uma.base.viewmodel

import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.clip.datamapper.ClipOfferDataMapper
import com.gg.uma.feature.clip.usecase.ClipOfferUseCaseImpl
import com.gg.uma.feature.deals.repository.DealRepositoryImpl
import com.gg.uma.feature.mylist.repository.ShoppingListRepository
import com.gg.uma.room.RoomDataBaseProvider
import com.dornerel.mcommerce.android.util.Settings

/**
 * As an object that is itself a function type, it can be passed wherever a () ->
 * ClipOfferUseCaseImpl factory is expected.
 */
internal object ClipOfferUseCaseProvider : () -> ClipOfferUseCaseImpl {
    /**
     * DealRepositoryImpl gets the context, the system preference instance and the Room database
     * taken from the database provider.
     */
    override fun invoke(): ClipOfferUseCaseImpl = ClipOfferUseCaseImpl(
        ShoppingListRepository.getInstance(Settings.GetSingltone().appContext),
        DealRepositoryImpl(
            Settings.GetSingltone().appContext,
            UMASystemPreference.getInstance(Settings.GetSingltone().appContext),
            (RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext) as RoomDataBaseProvider).albertsonDataBase,
        ),
        ClipOfferDataMapper(),
    )
}
