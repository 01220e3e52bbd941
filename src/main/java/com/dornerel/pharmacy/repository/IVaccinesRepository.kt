/*
 * Declares suspend calls for vaccine data: the configuration, the vaccine list, an OTC offer,
 * COVID vaccine requirement questions and the standard medical questionnaire. Each result comes
 * wrapped in a DataWrapper.
 */
package com.dornerel.pharmacy.repository

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.pharmacy.model.CovidVaccineQuestion
import com.dornerel.pharmacy.model.MedicalQuestion
import com.dornerel.pharmacy.model.OfferResponseData
import com.dornerel.pharmacy.model.VaccineConfig
import com.dornerel.pharmacy.model.VaccineModel
import java.util.ArrayList
import org.koin.core.KoinComponent

interface IVaccinesRepository : KoinComponent {

  suspend fun getVaccineConfig(): DataWrapper<VaccineConfig>

  suspend fun fetchVaccinesList(): DataWrapper<List<VaccineModel>>

  suspend fun getOTCOffer(): DataWrapper<OfferResponseData>

  suspend fun fetchCovidVaccineRequirementQuestions(): DataWrapper<List<CovidVaccineQuestion>>

  /**
   * Returns java.util.ArrayList rather than List, so callers receive a mutable list type.
   */
  suspend fun fetchStandardQuestionnaire(): DataWrapper<ArrayList<MedicalQuestion>>

}
