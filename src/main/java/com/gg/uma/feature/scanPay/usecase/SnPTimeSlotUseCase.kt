package com.gg.uma.feature.scanPay.usecase

import com.gg.uma.constants.Constants
import com.gg.uma.feature.scanPay.model.Day
import com.gg.uma.feature.scanPay.model.SnPTimeSlotModel
import com.gg.uma.feature.scanPay.model.StoreInfo
import com.gg.uma.feature.scanPay.model.StoreTime
import com.gg.uma.util.DateConversionUtils
import com.google.gson.Gson
import com.dornerel.mcommerce.android.util.AssetUtils
import com.dornerel.mcommerce.android.util.Settings

class SnPTimeSlotUseCase {
    /**
     * Entries persist between calls. When storeInfo or its hours is null, the entries from earlier
     * calls stay in place.
     */
    var timeSlotMap: HashMap<String, Day?>

    companion object {
        private const val SCAN_PAY = "Scan & Pay" // Not localized
        private const val STORE_HOURS = "Store hours" // Not localized
        private const val MONDAY = "Monday" // Not localized
        private const val TUESDAY = "Tuesday" // Not localized
        private const val WEDNESDAY = "Wednesday" // Not localized
        private const val THURSDAY = "Thursday" // Not localized
        private const val FRIDAY = "Friday" // Not localized
        private const val SATURDAY = "Saturday" // Not localized
        private const val SUNDAY = "Sunday" // Not localized
    }

    init {
        timeSlotMap = HashMap()
    }

    /**
     * @return a list of SnPTimeSlotModel built from the bundled store hours
     * @description reads the store hours from the StoreHour.json asset
     */
    fun fetchStoreData(): List<SnPTimeSlotModel>? {
        val gson = Gson()
        val json: String? =
            AssetUtils.getJsonDataFromAsset(
                Settings.GetSingltone().appContext,
                "StoreHour.json"
            )
        // Gson returns null for a null json string, and pareIntoStoreTimeSlots accepts a null
        // storeInfo.
        val storeInfo = gson.fromJson(json, StoreInfo::class.java)
        return pareIntoStoreTimeSlots(storeInfo)
    }

    /**
     * @param storeInfo: The store information
     * @return a list with the Scan & Pay hours and the store hours
     */
    fun pareIntoStoreTimeSlots(storeInfo: StoreInfo?): List<SnPTimeSlotModel>? {
        val slots: MutableList<SnPTimeSlotModel> = java.util.ArrayList<SnPTimeSlotModel>()
        // Always two entries, Scan & Pay first, and both are built from the same hours.
        slots.add(SnPTimeSlotModel(getHoursList(storeInfo), SCAN_PAY))
        slots.add(SnPTimeSlotModel(getHoursList(storeInfo), STORE_HOURS))
        return slots
    }

    /**
     * @param storeInfo : The store information
     * @return returns list of StoreTime for each day of the week that has hours
     */
    fun getHoursList(storeInfo: StoreInfo?): List<StoreTime> {
        val hoursList = java.util.ArrayList<StoreTime>()
        val dayList = Constants.DAYS_OF_WEEK
        for (day in dayList) {
            // Only names equal to the day constants are stored. A null Day is still put, so its
            // key exists and its slot becomes "".
            if (storeInfo != null && storeInfo.hours != null) when (day) {
                MONDAY -> timeSlotMap.put(
                    day,
                    storeInfo.hours.monday
                )
                TUESDAY -> timeSlotMap.put(
                    day,
                    storeInfo.hours.tuesday
                )
                WEDNESDAY -> timeSlotMap.put(
                    day,
                    storeInfo.hours.wednesday
                )
                THURSDAY -> timeSlotMap.put(
                    day,
                    storeInfo.hours.thursday
                )
                FRIDAY -> timeSlotMap.put(
                    day,
                    storeInfo.hours.friday
                )
                SATURDAY -> timeSlotMap.put(
                    day,
                    storeInfo.hours.saturday
                )
                SUNDAY -> timeSlotMap.put(
                    day,
                    storeInfo.hours.sunday
                )
                else -> {}
            }
        }
        // Iterates dayList rather than the HashMap so the result keeps the DAYS_OF_WEEK order.
        for (day in dayList) {
            if (timeSlotMap.containsKey(day)) {
                hoursList.add(getStoreTime(day, timeSlotMap))
            }
        }
        return hoursList
    }

    /**
     * @param day : the day for which time slot to be parsed
     * @param timeSlotMap : Map of days and the corresponding hours for these days
     * @return returns the StoreTime for the required day
     */
    fun getStoreTime(day: String, timeSlotMap: HashMap<String, Day?>): StoreTime {
        return StoreTime(
            day,
            getSlots(timeSlotMap[day])
        )
    }

    /**
     * @param inputDay : Day for which the time has to be parsed
     * @return this returns the slots for the individual day
     */
    fun getSlots(inputDay: Day?): String {
        // Only the first open interval is shown, formatted as "<start> - <end>". A null day or
        // null intervals gives "".
        return if (inputDay != null && inputDay.openIntervals != null) {
            (DateConversionUtils.getFormattedTime(inputDay.openIntervals[0].start) + ' ' + '-'
                    + ' ' + DateConversionUtils.getFormattedTime(inputDay.openIntervals[0].end))
        } else {
            ""
        }
    }
}
