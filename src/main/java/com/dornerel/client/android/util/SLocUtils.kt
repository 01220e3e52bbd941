/*
 * Maps a store-locator response onto the app's Store model and saves it to StoreInfoPreferences.
 * mapSLocResponseToLegacyPref calls parseSLocContentToStore, which fills address, identity,
 * pharmacy, fuel and brand-dependent flags, and formats opening hours through
 * getStoreHoursAsString. The saved-store step compares the new store ID with the previously saved
 * one to decide whether to raise a store-change tip. checkStoreEligibility and getSLocHeaders
 * stand alone and serve callers that decide which stores count and how to call the service.
 */
package com.dornerel.client.android.util

import com.dornerel.client.android.model.Store
import com.dornerel.client.android.model.sloc.Content
import com.dornerel.client.android.model.sloc.Hours
import com.dornerel.client.android.model.sloc.SLocGetStoreResponse
import com.dornerel.client.android.net.AllURLs
import com.dornerel.client.android.preferences.ShowTipsPreferences
import com.dornerel.client.android.preferences.StoreInfoPreferences
import com.dornerel.client.android.settings.GlobalSettings

object SLocUtils {

    /**
     * Always returns a Store, even though the return type is nullable. When the address is null,
     * all four address fields are set to "".
     */
    @JvmStatic
    fun parseSLocContentToStore(content: Content): Store? {
        val brandId = content.brand?.brandId.orEmpty()
        var store = Store()

        content.address?.let { address ->
            store.setAddress(Utils.toCamelCase(address.line1?.trim() ?: ""))
            store.setCity(Utils.toCamelCase(address.city?.trim() ?: ""))
            store.setState(address.state?.trim() ?: "")
            store.setZipCode(address.zipcode?.trim() ?: "")
        } ?: run {
            store.setAddress("")
            store.setCity("")
            store.setState("")
            store.setZipCode("")
        }

        store.apply {
            setDistance("" + content.distance)
            setExternalStoreId(content.locationId)
            // The same locationId serves as both the external and the internal store ID.
            setStoreId(content.locationId)
            setBrandId(brandId)
            setLatitude(content.latitude)
            setLongitude(content.longitude)
            setName(content.storeName)
            setPhoneNumber(content.phone)
            setClosed(content.isClosed ?: false)
            setZtpStore(content.isZTPStore ?: false)
            setDetails(content.services?.joinToString(", ") ?: "")
            setStandardHours(getStoreHoursAsString(content.hours))
        }

        val pharmacyId = content.associatedPharmacyStoreId

        // A null or blank pharmacy ID hands off to Utils.setNoPharmacyData. Otherwise HasPharmacy
        // is "1", and hours, phone and fax are set only when the associated pharmacy object is
        // present.
        if (pharmacyId.isNullOrBlank()) {
            Utils.setNoPharmacyData(store)
        } else {
            store.setMetadata("HasPharmacy", "1")
            content.storeAssociatedPharmacy?.let { pharmacyStore ->
                store.setMetadata("PharmacyHours", getStoreHoursAsString(pharmacyStore.hours))
                store.setMetadata("PharmacyPhone", pharmacyStore.phone)
                store.setMetadata("PharmacyFax", pharmacyStore.fax)
            }
        }

        val fuelId = content.associatedFuelStationId
        // With a fuel ID, the phone comes from the associated station, or "" when that station is
        // null. Without one, HasFuel is "0" and the phone is "".
        val fuelPhone = if (!fuelId.isNullOrBlank()) {
            store.setMetadata("HasFuel", "1")
            content.storeAssociatedFuelStation?.phone.orEmpty()
        } else {
            store.setMetadata("HasFuel", "0")
            ""
        }

        store.apply {
            setMetadata("FuelStationPhone", fuelPhone)
            setFuelID(content.fuelId)
            setProgramID(content.rewardsId)

            val isFuel = fuelId.isNullOrBlank().not()

            // Only brand "66" takes just-for-U from the content (false when null), hides its icon
            // and ties both fuel flags to the presence of a fuel ID. Every other brand gets all
            // four flags set to true.
            if(store.getBrandId() == "66") {
                setJ4uAvailable(content.justForU ?: false)
                setShowJustForUIcon(false)

                setFuelStationAvailable(isFuel)
                setFuelParticipating(isFuel)
            } else{
                setJ4uAvailable(true)
                setShowJustForUIcon(true)
                setFuelStationAvailable(true)
                setFuelParticipating(true)
            }
            setDeliveryAvailable(content.hasGroceryDelivery ?: false)
            // The ads delivery flag copies the delivery value just set, so both always match.
            setDeliveryAvailableForAds(store.getDeliveryAvailable())
        }

        return store
    }

    @JvmStatic
    fun checkStoreEligibility(content: Content): Boolean {
        val brandId = content.brand?.brandId.orEmpty()
        return (Utils.isNAIBanner() || brandId == "1" || brandId == "2" ||
                brandId == "66" || brandId == "8" ||
                brandId == "5" || brandId == "6" ||
                brandId == "4" || brandId == "23" || brandId == "89")
    }

    @JvmStatic
    fun mapSLocResponseToLegacyPref(sLocResponse: SLocGetStoreResponse?) {
        if (sLocResponse != null) {
            val content = sLocResponse.store
            if (content != null) {
                val store = parseSLocContentToStore(content)

                if (store != null) {
                    val storeInfoPreference: StoreInfoPreferences =
                        StoreInfoPreferences(GlobalSettings.getSingleton().appContext)
                    var prevStoreID = storeInfoPreference.externalStoreID

                    if(store.isClosed()){
                        StoreInfoPreferences(GlobalSettings.getSingleton().appContext).clear()
                    }else if (prevStoreID.isNotBlank() && store.externalStoreId != prevStoreID) {
                        storeInfoPreference.setSelectedStore(store,true)
                        ShowTipsPreferences(GlobalSettings.getSingleton().appContext)
                            .setTipsBooleanValue("tipStoreChangeLiloStatus", true)
                        // Also reports the store change to the unit-test helper when unit testing
                        // is enabled.
                        if (GlobalSettings.is_unit_testing_enabled) {
                            UnitTestHelperSuite.getInstance().setStoreChangeLiloStatus(true)
                        }
                    }else{
                        storeInfoPreference.setSelectedStore(store, false)
                    }
                }
            }
        }
    }

    @JvmStatic
    fun getStoreHoursAsString(hours: Hours?): String? {

            if (hours == null) return ""

            val strWeekDays: StringBuilder = StringBuilder()

            strWeekDays.append("Sunday ")

            if (hours.sunday?.isClosed == true) strWeekDays.append("Closed<br/>")

            hours.sunday?.openIntervals?.forEach { (firstTime, secondTime) ->
                strWeekDays.append(Utils.getAMOrPM(secondTime) + " - " + Utils.getAMOrPM(firstTime))
                strWeekDays.append("<br/>")
            }

            strWeekDays.append("Monday ")

            if (hours.monday?.isClosed == true) strWeekDays.append("Closed<br/>")

            hours.monday?.openIntervals?.forEach { (firstTime, secondTime) ->
                strWeekDays.append(Utils.getAMOrPM(secondTime) + " - " + Utils.getAMOrPM(firstTime))
                strWeekDays.append("<br/>")
            }

            strWeekDays.append("Tuesday ")

            if (hours.tuesday?.isClosed == true) strWeekDays.append("Closed<br/>")

            hours.tuesday?.openIntervals?.forEach { (firstTime, secondTime) ->
                strWeekDays.append(Utils.getAMOrPM(secondTime) + " - " + Utils.getAMOrPM(firstTime))
                strWeekDays.append("<br/>")
            }

            strWeekDays.append("Wednesday ")

            if (hours.wednesday?.isClosed == true) strWeekDays.append("Closed<br/>")

            hours.wednesday?.openIntervals?.forEach { (firstTime, secondTime) ->
                strWeekDays.append(Utils.getAMOrPM(secondTime) + " - " + Utils.getAMOrPM(firstTime))
                strWeekDays.append("<br/>")
            }

            strWeekDays.append("Thursday ")

            if (hours.thursday?.isClosed == true) strWeekDays.append("Closed<br/>")

            hours.thursday?.openIntervals?.forEach { (firstTime, secondTime) ->
                strWeekDays.append(Utils.getAMOrPM(secondTime) + " - " + Utils.getAMOrPM(firstTime))
                strWeekDays.append("<br/>")
            }

            strWeekDays.append("Friday ")

            if (hours.friday?.isClosed == true) strWeekDays.append("Closed<br/>")

            hours.friday?.openIntervals?.forEach { (firstTime, secondTime) ->
                strWeekDays.append(Utils.getAMOrPM(secondTime) + " - " + Utils.getAMOrPM(firstTime))
                strWeekDays.append("<br/>")
            }

            strWeekDays.append("Saturday ")

            if (hours.saturday?.isClosed == true) strWeekDays.append("Closed<br/>")

            hours.saturday?.openIntervals?.forEach { (firstTime, secondTime) ->
                strWeekDays.append(Utils.getAMOrPM(secondTime) + " - " + Utils.getAMOrPM(firstTime))
                strWeekDays.append("<br/>")
            }

            return strWeekDays.toString()

    }

    @JvmStatic
    fun getSLocHeaders(): List<Pair<String, String>> {
        val sLocHeaders = mutableListOf<Pair<String, String>>()
        sLocHeaders.apply {
            add(Pair("Content-Type", "application/json"))
            add(Pair("Ocp-Apim-Subscription-Key", AllURLs.SLOC_APIM_SUBSCRIPTION_KEY))
            add(Pair("banner", "safeway"))
            add(Pair("appversion", "10.9.0"))
            add(Pair("platform", "Android"))
        }
        return sLocHeaders
    }
}
