/*
 * ViewModelProvider calls create with the requested class. The check accepts
 * WayFinderLoginViewModelImpl or a supertype such as WayFinderLoginViewModel; any other class
 * throws IllegalArgumentException.
 */
package com.gg.uma.feature.wayfinder.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.wayfinder.usecase.WayFinderLoginUseCase

/** Makes the [WayFinderLoginViewModelImpl] signing in with [loginUseCase]. */
class WayFinderLoginViewModelFactory(
    private val loginUseCase: WayFinderLoginUseCase
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(WayFinderLoginViewModelImpl::class.java)) {
            "Unknown view model $modelClass"
        }
        return WayFinderLoginViewModelImpl(loginUseCase) as T
    }
}
