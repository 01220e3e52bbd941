/*
 * Declares the suspend fetch of static COVID-19 test scheduling content, returned in a DataWrapper
 * with its status.
 */
package com.dornerel.pharmacy.repository

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.pharmacy.model.Covid19TestScheduleStaticInfoModel
import org.koin.core.KoinComponent

interface ICovidTestInfoRepository : KoinComponent {
  suspend fun fetchCovidTestInfo(): DataWrapper<Covid19TestScheduleStaticInfoModel>
}
