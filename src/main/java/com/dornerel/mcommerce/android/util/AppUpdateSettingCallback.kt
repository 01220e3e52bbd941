package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.AppUpdateSetting
import com.dornerel.mcommerce.android.model.AppUpdateVersion
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError

/**
 * Receives the app-update versions from the server: the first version that matches this app
 * (see [AppUpdateAdvisor.evaluateSingleAppSetting]) gives the setting, none gives the default
 * (no update). The result is stored and handed to [delegate]. A failed request hands over the
 * default without storing it, so the next request asks again.
 */
class AppUpdateSettingCallback(
    private val delegate: AppUpdateAdvisor.AppUpdateDelegate,
    private val advisor: AppUpdateAdvisor
) : NWHandlerBaseNetworkModule.Delegate<List<AppUpdateVersion>> {

    override fun onSuccess(response: List<AppUpdateVersion>) {
        val setting: AppUpdateSetting = response.firstNotNullOfOrNull { advisor.evaluateSingleAppSetting(it) }
            ?: AppUpdateAdvisor.DEFAULT_SETTING
        AppUpdateSettingStorage.storeSettings(setting)
        delegate.settingCallback(setting)
    }

    override fun onError(error: NetworkError?) {
        delegate.settingCallback(AppUpdateAdvisor.DEFAULT_SETTING)
    }
}
