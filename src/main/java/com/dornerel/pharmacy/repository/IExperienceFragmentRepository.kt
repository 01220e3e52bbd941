/*
 * Declares suspend fetches for several pieces of pharmacy content: confirmation, vaccine data,
 * COVID testing consent, eligibility by state and immunization consent. Each result is returned in
 * a DataWrapper. Because the interface extends KoinComponent, implementations can look up their
 * dependencies through Koin.
 */
package com.dornerel.pharmacy.repository

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.pharmacy.model.ConfirmationResponse
import com.dornerel.pharmacy.model.CovidTestingNaatConsentResponse
import com.dornerel.pharmacy.model.VaccineDataResponse
import com.dornerel.pharmacy.model.eligibility.EligibilityResponse
import com.dornerel.pharmacy.model.immunizationconsent.ImmunizationConsentModel
import org.koin.core.KoinComponent

interface IExperienceFragmentRepository : KoinComponent {

  suspend fun fetchConfirmation(): DataWrapper<ConfirmationResponse>

  suspend fun fetchVaccineData(): DataWrapper<VaccineDataResponse>

  suspend fun fetchCovidTestingConsent(): DataWrapper<CovidTestingNaatConsentResponse>

  suspend fun fetchEligibilityByState(stateCodeName: String): DataWrapper<EligibilityResponse>

  suspend fun fetchImmunizationConsent(): DataWrapper<ImmunizationConsentModel>
}
