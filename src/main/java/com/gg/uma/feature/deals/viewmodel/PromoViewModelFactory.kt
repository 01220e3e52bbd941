/*
 * Builds PromoViewModel with its full dependency graph for ViewModelProvider. Every create call
 * constructs new repositories, mappers and use cases from the stored context, wiring
 * DealsUseCaseImpl with deal, promo, BOGO, aisle, feature and rewards dependencies. One
 * PromoRepositoryImpl is made per call and passed both into the use case and directly to the view
 * model. Both fetch paths in PromoViewModel therefore reach the same repository object.
 */
package com.gg.uma.feature.deals.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.dashboard.home.datamapper.FeatureDataMapper
import com.gg.uma.feature.deals.datamapper.DealsDataMapper
import com.gg.uma.feature.deals.repository.BogoDealsRepositoryImpl
import com.gg.uma.feature.deals.repository.DealRepositoryImpl
import com.gg.uma.feature.deals.repository.PromoRepository
import com.gg.uma.feature.deals.repository.PromoRepositoryImpl
import com.gg.uma.feature.deals.usecase.DealsUseCaseImpl
import com.gg.uma.feature.onboard.aisle.datamapper.AisleDataMapper
import com.gg.uma.feature.onboard.aisle.repository.AisleDataRepositoryImpl
import com.gg.uma.feature.reward.datamapper.RewardDataMapper
import com.gg.uma.feature.reward.repository.GalleryOfferRewardRepoImpl
import com.gg.uma.feature.reward.repository.RewardSummaryRepoImpl
import com.gg.uma.feature.reward.usecase.RewardsUseCaseImpl
import com.gg.uma.room.RoomDataBaseProvider
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference

/**
 * The single context given here is reused for every dependency in every create call.
 */
class PromoViewModelFactory(private val context: Context) :
    ViewModelProvider.Factory {
    /**
     * Accepts PromoViewModel or any class it is assignable to, such as a supertype like ViewModel.
     * Any other class throws IllegalArgumentException naming that class. The built object is cast
     * to T without a check.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PromoViewModel::class.java)) {
            // The same repository instance backs both the use case and the view model
            val promoRepository: PromoRepository = PromoRepositoryImpl(
                context,
                UMASystemPreference.getInstance(context),
                DealsDataMapper(context),
                RoomDataBaseProvider.getInstance(context).getAlbertsonDataBase()
            )
            // RoomDataBaseProvider.getInstance and UMASystemPreference.getInstance are called once
            // per dependency rather than cached in locals, so each repository receives the result
            // of its own call.
            return PromoViewModel(
                context,
                DealsUseCaseImpl(
                    DealRepositoryImpl(
                        context,
                        UMASystemPreference.getInstance(context),
                        RoomDataBaseProvider.getInstance(context).getAlbertsonDataBase()),
                    promoRepository,
                    BogoDealsRepositoryImpl(
                        context,
                        RoomDataBaseProvider.getInstance(context).getAlbertsonDataBase(),
                        UMASystemPreference.getInstance(context)
                    ),
                    DealsDataMapper(context),
                    AisleDataMapper(context),
                    AisleDataRepositoryImpl(RoomDataBaseProvider.getInstance(context)
                        .getAlbertsonDataBase()),
                    FeatureDataMapper(context),
                    RewardsUseCaseImpl(
                        RewardDataMapper(
                            context
                        ),
                        GalleryOfferRewardRepoImpl(
                            context,
                            RoomDataBaseProvider.getInstance(context).getAlbertsonDataBase(),
                            UMASystemPreference.getInstance(context)
                        ),
                        RewardSummaryRepoImpl(
                            context,
                            RoomDataBaseProvider.getInstance(context).getAlbertsonDataBase(),
                        )
                    )
                ), promoRepository, AEMAppLoyaltyHubPreference(context)
            ) as T
        } else throw IllegalArgumentException("Not found the view model:" + modelClass)
    }
}
