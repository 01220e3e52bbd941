/*
 * Fetches the in-store mode's JSON settings file with a GET from the settings CMS base URL. When a
 * result has content, it stores the filtered awareness campaigns and the background-location
 * onboarding texts in the AEM preferences.
 */
package com.gg.uma.feature.ism.configuration

import com.gg.uma.util.UserUtils
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.Settings

/**
 * Loads the in-store mode's settings and keeps them in the AEM preferences: the awareness
 * campaigns that can still be shown, and the background-location onboarding texts.
 */
class IsmConfiguration : NWHandlerBaseNetworkModule<IsmConfigurationResponse>() {

    /**
     * The file name is appended to the base URL as it is, leading slash included.
     */
    override fun getUrl(): String = Settings.GetSingltone().baseSettingsCMSURL + ISM_CONFIGURATION_FILE

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET

    override fun getResponseType(): Class<IsmConfigurationResponse> = IsmConfigurationResponse::class.java

    /**
     * This tag labels the errors this module reports.
     */
    override fun getErrorLabelName(): String = TAG

    override fun returnResult(res: BaseNetworkResult<IsmConfigurationResponse>) {
        // A result without parsed content returns here and leaves both stored values as they were.
        val configuration = res.outputContent ?: return
        val preferences = AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)
        // Each part is written only when the response holds it, so a missing key keeps what an
        // earlier load stored. The campaigns are passed through UserUtils.filterAwarenessData
        // before they are saved.
        configuration.awarenessCampaignData?.let {
            preferences.awarenessCampaignDataAemData = UserUtils.filterAwarenessData(it)
        }
        configuration.backgroundLocationOnboarding?.let {
            preferences.backgroundLocationOnboardingAemData = it
        }
    }

    companion object {
        private const val TAG = "IsmConfiguration"
        private const val ISM_CONFIGURATION_FILE = "/ismconfiguration.json"
    }
}
