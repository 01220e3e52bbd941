package com.gg.uma.feature.wayfinder.viewmodel

import androidx.lifecycle.viewModelScope
import com.gg.uma.feature.wayfinder.usecase.WayFinderLoginUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Signs the in-store map in through [loginUseCase], off the main thread. */
class WayFinderLoginViewModelImpl(
    private val loginUseCase: WayFinderLoginUseCase
) : WayFinderLoginViewModel() {

    override fun wayFinderLogin() {
        viewModelScope.launch(Dispatchers.IO) {
            loginUseCase.login()
        }
    }
}
