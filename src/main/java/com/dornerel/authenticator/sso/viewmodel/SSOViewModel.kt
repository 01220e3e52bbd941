package com.dornerel.authenticator.sso.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornerel.authenticator.sso.config.SSOSettings
import com.dornerel.authenticator.sso.model.AppsAccount
import com.dornerel.authenticator.sso.repository.SSOAccountRepository
import com.dornerel.authenticator.sso.repository.SSOAppRepository
import com.dornerel.core.component.data.DataWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Cross-banner sign-in for a view model: offers the accounts of the other banners' apps and keeps
 * the local account's email current.
 */
interface SSOViewModel {

    /**
     * Looks up, off the main thread, the accounts the other banners' apps on the device are
     * signed in with. The returned LiveData gets SUCCESS with that list, which is empty when the
     * user is signed in already or no app offers an account, or FAILED when the lookup fails.
     */
    fun initializeSSO(
        ssoAppRepository: SSOAppRepository,
        ssoAccountRepository: SSOAccountRepository,
        ssoSettings: SSOSettings,
        isLoggedIn: Boolean
    ): LiveData<DataWrapper<List<AppsAccount>>> {
        val liveData = MutableLiveData<DataWrapper<List<AppsAccount>>>()
        if (isLoggedIn) {
            liveData.value = DataWrapper(emptyList(), DataWrapper.STATUS.SUCCESS)
            return liveData
        }
        CoroutineScope(Dispatchers.IO).launch {
            val result = try {
                val apps = ssoAppRepository.getSSOApps(ssoSettings)
                DataWrapper(ssoAccountRepository.getAppsAccounts(apps), DataWrapper.STATUS.SUCCESS)
            } catch (e: RuntimeException) {
                DataWrapper<List<AppsAccount>>(null, DataWrapper.STATUS.FAILED, e.message ?: "", "")
            }
            liveData.postValue(result)
        }
        return liveData
    }

    /**
     * After the user changed the email from oldEmail to newEmail, the local account takes the new
     * address when it was stored under the old one.
     */
    fun updateEmailAddresses(
        ssoAppRepository: SSOAppRepository,
        ssoAccountRepository: SSOAccountRepository,
        ssoSettings: SSOSettings,
        oldEmail: String,
        newEmail: String
    ) {
        val localAccount = ssoAccountRepository.localSSOAccount
        if (localAccount != null && localAccount.email.equals(oldEmail, ignoreCase = true)) {
            ssoAccountRepository.setLocalSSOAccountEmail(newEmail)
        }
    }
}
