/*
 * Declares the suspend fetch of Hep B vaccine additional-question content, wrapped in a
 * DataWrapper with its status.
 */
package com.dornerel.pharmacy.repository

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.pharmacy.model.HepBVaccineQuestion
import org.koin.core.KoinComponent

interface IHepBAdditionalInfoRepository : KoinComponent {
  suspend fun fetchHepBAdditionalInfo(): DataWrapper<HepBVaccineQuestion>
}
