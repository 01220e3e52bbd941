/*
 * Answers questions about the saved store's departments and service hours. Each call reads the
 * store detail response from DeliveryTypePreferences afresh, so the class keeps no state of its
 * own. Department lookups find a department by id and check its service flags. Day lookups pick
 * the DayOfWeek entry whose day matches a name from DateConversionUtils. The hour methods turn
 * that entry's startHour and endHour into display text or pass them to an interval check in the
 * store's time zone.
 */
package com.gg.uma.feature.storedetails.model

import com.gg.uma.util.DateConversionUtils
import com.dornerel.fulfillment.dugarrival.utils.convertToDate
import com.dornerel.fulfillment.dugarrival.utils.formatToString
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.Settings
import java.util.Locale

class StoreDetailsHelper {

    fun isMtoServiceAtDeparmentAvailable(departMentId: String?): Boolean {
        // A missing department yields false, and all four flags must be exactly true, so a null in
        // any of them counts as off.
        return getDepartmentDetailFromPref(departMentId)?.let {
            it.acuview1POrderprep == true && it.serviceDepartEnabled == true && it.pickUpAtCounter == true && it.serviceDeptStatus == true
        } ?: false
    }

    /**
     * get Departments Details From Preference for Store
     */
    fun getDepartmentDetailFromPref(departMentId: String?): DepartmentsDetail? {
        var departmentListForStore: DepartmentsDetail? = null
        // If the saved response or its department list is null, the loop is skipped and null is
        // returned.
        val listOfDept = DeliveryTypePreferences(Settings.GetSingltone().appContext).storeDetailResponse?.store?.departmentsDetail
        listOfDept?.let {
            for (department in listOfDept) {
                when {
                    // A null or empty requested id matches nothing, so every pass continues and
                    // the result stays null; departments without an id are skipped as well.
                    departMentId.isNullOrEmpty() -> continue
                    department.departmentId.isNullOrEmpty() -> continue
                    department.departmentId == departMentId -> {
                        departmentListForStore = department
                        // Stops at the first match, so with duplicate ids the earliest department
                        // wins.
                        break
                    }
                }

            }
        }
        return departmentListForStore

    }

    fun getStoreTimeZone(): String? {
        // Null when no store detail response is saved; checkCurrentTimeWithServiceTime passes this
        // on unchanged, null included.
        return DeliveryTypePreferences(Settings.GetSingltone().appContext).getStoreDetailResponse()?.store?.timezone
    }

    fun checkCurrentTimeWithServiceTime(dayOfWeek: DayOfWeek?): Boolean {
        // A null dayOfWeek gives false without calling the interval check.
        val duration = dayOfWeek?.let {
            // Turns a four-digit hour such as "0930" into "09:30"; a null or shorter value becomes
            // an empty string.
            val startHour = it.startHour?.let { sHour ->
                if (sHour.length < 4) return@let null
                sHour.substring(0, 2) + ":" + sHour.substring(2)
            } ?: ""

            val endHour = it.endHour?.let { sHour ->
                if (sHour.length < 4) return@let null
                sHour.substring(0, 2) + ":" + sHour.substring(2)
            } ?: ""

            // Returns the result of isTimeInBetweenInterval for the store time zone and both
            // formatted hours as is.
            com.gg.uma.util.DateConversionUtils.isTimeInBetweenInterval(getStoreTimeZone(),startHour,endHour)
        } ?: false
        return duration
    }

    //check current day service department is exists in service department list or not if it exists then return the date day of week else null
    fun getDayOfWeek(dayList: List<DayOfWeek>?): DayOfWeek? {
        // The day name is compared case-insensitively. Entries with a null day never match, a null
        // list gives null, and the first matching entry wins.
        return dayList?.firstOrNull {
            val day = it.day
            day != null && day.equals(com.gg.uma.util.DateConversionUtils.getDayOfWeek(), true)
        }
    }

    //check next day service department is exists in service department list or not if it exists then return the date day of week else null
    fun getNextDayOfWeek(dayList: List<DayOfWeek>?): DayOfWeek? {
        // Works the same way, matched against DateConversionUtils.getNextDayOfWeek() instead.
        return dayList?.firstOrNull {
            it.day?.let { day ->
                day.equals(com.gg.uma.util.DateConversionUtils.getNextDayOfWeek(), true)
            } ?: false
        }
    }

    fun openHourInterval(dayOfWeek: DayOfWeek?): String? {

        return dayOfWeek?.let {
            it.startHour
                ?.takeIf { it.isNotBlank() }?.let {
                    val stringBuilder = StringBuilder(it)
                    stringBuilder.insert(2, ":")
                    val startTime = stringBuilder.toString()
                    startTime.convertToDate("HH:mm")?.formatToString("h:mm a")
                }
        }
    }

    /**
     * Formats the hour only: "1300" becomes "13:00" and then "1 PM". A start hour shorter than
     * four characters is parsed as an empty string.
     */
    fun openHourIntervalForProduct(dayOfWeek: DayOfWeek?): String? {
        return dayOfWeek?.let {
            it.startHour
                ?.let { sHour ->
                    sHour.takeIf { hour -> hour.length >= 4 }
                        ?.let { hour -> hour.substring(0, 2) + ":" + hour.substring(2) }
                        .orEmpty()
                        .convertToDate("HH:mm")?.formatToString("h a")
                }
        }
    }

    fun openHourIntervalFromStartToEnd(dayOfWeek: DayOfWeek?, isFromMtoLandingScreen: Boolean?): String? {
        val startTime: String?
        val endTime: String?
        if (isFromMtoLandingScreen == true) {
            // Both ends go through convertMtoStartTimeFormat, are trimmed and upper-cased, then
            // joined with " - ".
            startTime = dayOfWeek?.startHour?.let { DateConversionUtils.convertMtoStartTimeFormat(it) }?.trim()?.uppercase(Locale.ROOT)
            endTime = dayOfWeek?.endHour?.let { DateConversionUtils.convertMtoStartTimeFormat(it) }?.trim()?.uppercase(Locale.ROOT)
            return "$startTime" + " - " + "$endTime"
        } else {
            // Unlike the formatters above, these hours are parsed as given against "HH:mm", with
            // no colon inserted.
            startTime = dayOfWeek?.startHour?.convertToDate("HH:mm")?.formatToString("h a")
            endTime = dayOfWeek?.endHour?.convertToDate("HH:mm")?.formatToString("h a")

            var start = startTime
            var end = endTime
            // When both ends share AM, the start drops its suffix: "8 AM" and "11 AM" give "8-11
            // AM".
            if (start != null) {
                if (start.contains("AM", true)) {
                    if (end != null) {
                        if (end.contains("AM", true)) {
                            start = start.replace("AM", "", true).trim()
                        }
                    }
                }
            }

            // The same applies to PM. After an AM strip the start has no suffix, so mixed times
            // keep both, as in "9 AM-5 PM".
            if (start != null) {
                if (start.contains("PM", true)) {
                    if (end != null) {
                        if (end.contains("PM", true)) {
                            start = start.replace("PM", "", true).trim()
                        }
                    }
                }
            }
            // If either end failed to parse, no partial range is shown.
            return if (start != null && end != null) {
                "${start}-${end}"
            } else {
                null
            }
        }
    }

    fun getSelectedStoreDepartmentName(deptId: String?): String {
        // Stays an empty string, never null, when the list is missing, deptId is null or empty, no
        // id matches, or the match has no name.
        var deptName = ""
        val listOfDept = DeliveryTypePreferences(Settings.GetSingltone().appContext).getStoreDetailResponse()?.store?.departmentsDetail

        listOfDept?.let {
            val departmentDetail: DepartmentsDetail? = listOfDept.firstOrNull { departmentDetails ->
                !deptId.isNullOrEmpty() && departmentDetails.departmentId == deptId
            }
            departmentDetail?.departmentName?.let {
                deptName = it
            }
        }
        return deptName
    }

}
