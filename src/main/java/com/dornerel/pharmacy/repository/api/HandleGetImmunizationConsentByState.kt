/*
 * Fetches one state's immunization consent content by naming a per-state JSON file, so
 * stateCodeName "TX" gives "/consent/consent-TX.caas.json". Everything else is inherited from
 * ExperienceFragmentHandlerBase.
 */
package com.dornerel.pharmacy.repository.api

import android.os.Parcelable

import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.pharmacy.model.immunizationconsent.ImmunizationConsentModel

class HandleGetImmunizationConsentByState(
    networkConfig: NetworkConfig<Parcelable>, suspendedDelegate: SuspendedDelegate<ImmunizationConsentModel>,
    private val stateCodeName: String,
) : ExperienceFragmentHandlerBase<ImmunizationConsentModel>(networkConfig, suspendedDelegate) {

    override fun getResponseType(): Class<ImmunizationConsentModel> = ImmunizationConsentModel::class.java

    override fun getEndPoint(): String = "/consent/consent-$stateCodeName.caas.json"
}
