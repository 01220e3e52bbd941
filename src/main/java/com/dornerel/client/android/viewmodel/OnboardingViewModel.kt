/*
 * Onboarding view model that, when constructed, builds the SSO account and app repositories from
 * the given context. It then gets ssoLiveData from initializeSSO, passing the SSO setting and the
 * stored login state. The Factory keeps the context so the provider can construct the model with
 * it.
 */
package com.dornerel.client.android.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.authenticator.sso.model.AppsAccount
import com.dornerel.authenticator.sso.repository.SSOAccountRepository
import com.dornerel.authenticator.sso.repository.SSOAppRepository
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.client.android.preferences.LoginPreferences
import com.dornerel.client.android.util.SSOHeaders
import com.dornerel.core.component.data.DataWrapper

class OnboardingViewModel(context: Context) : BaseObservableViewModel(), SSOViewModel {
    private val ssoAccountRepository: SSOAccountRepository
    private val ssoAppRepository: SSOAppRepository
    var ssoLiveData: LiveData<DataWrapper<List<AppsAccount>>>

    init {
        ssoAccountRepository = SSOAccountRepository(context)
        ssoAppRepository = SSOAppRepository(context)
        val ssoSetting = SSOHeaders.getSSOSetting()
        val isLoggedIn = LoginPreferences(context).isLoggedIn
        ssoLiveData =
            initializeSSO(ssoAppRepository, ssoAccountRepository, ssoSetting, isLoggedIn)
    }

    /**
     * Ignores modelClass and passes the held context to each new OnboardingViewModel.
     */
    class Factory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return OnboardingViewModel(context) as T
        }
    }
}
