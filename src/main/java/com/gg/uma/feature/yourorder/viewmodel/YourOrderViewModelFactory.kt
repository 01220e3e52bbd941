/*
 * Supplies YourOrderViewModel to ViewModelProvider by building its three use cases from the given
 * Context. Each call to create builds a new set of dependencies: a data mapper and preferences for
 * item details, a review-substitution repository, and an order repository. No instances are shared
 * between calls. A request for any class that does not match fails with IllegalArgumentException.
 */
package com.gg.uma.feature.yourorder.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.gg.uma.feature.itemdetails.datamapper.ItemDetailsDataMapper
import com.gg.uma.feature.itemdetails.usecase.ItemDetailsUseCase
import com.gg.uma.feature.itemdetails.usecase.ItemDetailsUseCaseImpl
import com.gg.uma.feature.orderdetail.usecase.OrderDetailsUseCase
import com.gg.uma.feature.orderdetail.usecase.OrderDetailsUseCaseImpl
import com.gg.uma.feature.reviewsubstitutions.repository.ReviewSubstitutionRepositoryImpl
import com.gg.uma.feature.reviewsubstitutions.usecase.ReviewSubstitutionUseCase
import com.gg.uma.feature.reviewsubstitutions.usecase.ReviewSubstitutionUseCaseImpl
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.twowaycomm.utils.TwoWayPreferences

/**
 * Your order view model factory
 */
class YourOrderViewModelFactory constructor(private val context: Context) :
    ViewModelProvider.Factory {

    /**
     * Creates a new instance of the given `Class`.
     * @param modelClass a `Class` whose instance is requested
     * @param <T>        The type parameter for the ViewModel.
     * @return a newly created ViewModel
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true when modelClass is YourOrderViewModel or one of its supertypes,
        // so a request for ViewModel itself also yields this view model.
        if (modelClass.isAssignableFrom(YourOrderViewModel::class.java)) {
            // The item-details use case takes this mapper, built on banner-disclaimer preferences,
            // and a TwoWayPreferences instance as its second argument.
            val dataMapper = ItemDetailsDataMapper(context, BannerDisclaimerPreferences(context))
            val customeFullImageQuery = TwoWayPreferences(context)
            val usecase: ItemDetailsUseCase =
                ItemDetailsUseCaseImpl(dataMapper, customeFullImageQuery)
            val reviewSubstitutionRepository = ReviewSubstitutionRepositoryImpl()
            val reviewSubstitutionUseCase: ReviewSubstitutionUseCase =
                ReviewSubstitutionUseCaseImpl(reviewSubstitutionRepository)
            val orderDetailsUseCase: OrderDetailsUseCase = OrderDetailsUseCaseImpl(
                orderRepository = OrderRepository()
            )
            // The cast to T is unchecked. It holds only because this branch runs when T is
            // YourOrderViewModel or one of its supertypes.
            return YourOrderViewModel(
                usecase,
                reviewSubstitutionUseCase,
                orderDetailsUseCase
            ) as T
        }
        // Any model class outside that check ends up here, including unrelated ViewModel
        // subclasses.
        throw IllegalArgumentException("Not found the view model")
    }
}
