/*
 * Holds one store department's settings, all nullable: service flags, buffer estimate and per-day
 * hours.
 */
package com.gg.uma.feature.storedetails.model

/**
 * The helpers treat a null Boolean flag as off; only true counts.
 */
data class DepartmentsDetail(val departmentName: String?,
                             val departmentId: String?,
                             val serviceDepartmentType: String?,
                             val serviceDepartEnabled: Boolean?,
                             val acuview1POrderprep: Boolean?,
                             val pickUpAtCounter: Boolean?,
                             val bufferEstTime: String?,
                             val serviceDeptStatus: Boolean?,
                             val dayOfWeek: List<DayOfWeek>?
)
