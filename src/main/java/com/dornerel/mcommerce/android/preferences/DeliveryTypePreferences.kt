/*
 * Keeps the user's fulfillment choice and what depends on it as entries of one preferences file:
 * addresses, chosen stores, the reserved slot, store details and banner texts. Every accessor
 * reads or writes the store directly, so no value is held in the object itself, and
 * getDeliveryTypePreferences builds a fresh instance each call. Many values have both a property
 * and a get/set function over the same key, with @JvmName renames that keep their JVM names from
 * colliding. Dates, store lists and store details go through JSON. The fulfillment choice is an
 * Int compared with the companion constants by isDugPreference and the related checks.
 */
package com.dornerel.mcommerce.android.preferences

import android.content.Context
import com.dornerel.mcommerce.android.util.Settings
import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.feature.storedetails.model.StoreDetailsResponse

/**
 * How the user shops: delivery, pickup (drive up & go) or in store, with the chosen store, address,
 * reserved slot and the chosen store details. Kept in shared preferences; clear() on sign-out.
 */
class DeliveryTypePreferences(private val context: Context?) {

    /**
     * Every key in this class lives in this one file, which is why clear() can wipe them all at
     * once.
     */
    private val store = PreferenceStore(context, "delivery_type_preferences")

    /** Fulfillment chosen: 6 drive up & go (pickup), 3 in store, 2 delivery, 0 unattended delivery, -1 none yet. */
    @get:JvmName("selectedDeliveryPreferenceTypeValue")
    @set:JvmName("selectedDeliveryPreferenceTypeAssign")
    var selectedDeliveryPreferenceType: Int
        get() = store.int("selected_delivery_preference_type", -1)
        set(value) { store.put("selected_delivery_preference_type", value) }

    /**
     * Same key and default as the property. The property's accessors are renamed so this function
     * and the setter below keep the plain Java names.
     */
    fun getSelectedDeliveryPreferenceType(): Int = store.int("selected_delivery_preference_type", -1)

    fun setSelectedDeliveryPreferenceType(value: Int) { store.put("selected_delivery_preference_type", value) }

    /** Fulfillment chosen before the current one. */
    var oldSelectedDeliveryPreferenceType: Int
        get() = store.int("old_selected_delivery_preference_type", -1)
        set(value) { store.put("old_selected_delivery_preference_type", value) }

    /**
     * Null until an address is chosen, like every nullable string here.
     */
    var deliveryAddressId: String?
        get() = store.stringOrNull("delivery_address_id", null)
        set(value) { store.put("delivery_address_id", value) }

    var deliveryAddressZipCoverage: String?
        get() = store.stringOrNull("delivery_address_zip_coverage", null)
        set(value) { store.put("delivery_address_zip_coverage", value) }

    /** The stores serving the delivery address (kept as JSON), or null when none are saved. */
    var deliveryAddressStores: List<com.dornerel.mcommerce.android.model.profile.Store>?
        get() = store.stringOrNull("delivery_address_stores", null)?.let {
            // Gson parses into an array because a List's element type is erased at run time. A
            // stored JSON null parses to null and stays null through ?.; an empty array gives an
            // empty list. A new Gson is made on every read and write.
            com.google.gson.Gson().fromJson(it, Array<com.dornerel.mcommerce.android.model.profile.Store>::class.java)?.toList()
        }
        set(value) { store.put("delivery_address_stores", value?.let { com.google.gson.Gson().toJson(it) }) }

    /**
     * Only the setter is renamed, because its default JVM name setDeliveryHomeAddress would equal
     * the function below; the getter keeps getDeliveryHomeAddress.
     */
    @set:JvmName("deliveryHomeAddressAssign")
    var deliveryHomeAddress: String?
        get() = store.stringOrNull("delivery_home_address", null)
        set(value) { store.put("delivery_home_address", value) }

    fun setDeliveryHomeAddress(value: String?) { store.put("delivery_home_address", value) }

    var deliveryHomeAddress1: String?
        get() = store.stringOrNull("delivery_home_address1", null)
        set(value) { store.put("delivery_home_address1", value) }

    var deliveryHomeAddress2: String?
        get() = store.stringOrNull("delivery_home_address2", null)
        set(value) { store.put("delivery_home_address2", value) }

    var deliveryHomeAddressCity: String?
        get() = store.stringOrNull("delivery_home_address_city", null)
        set(value) { store.put("delivery_home_address_city", value) }

    var deliveryHomeAddressState: String?
        get() = store.stringOrNull("delivery_home_address_state", null)
        set(value) { store.put("delivery_home_address_state", value) }

    var deliveryHomeAddressType: String?
        get() = store.stringOrNull("delivery_home_address_type", null)
        set(value) { store.put("delivery_home_address_type", value) }

    /** Zip code of the delivery address. */
    @get:JvmName("homeAddressZipCodeValue")
    var homeAddressZipCode: String?
        get() = store.stringOrNull("home_address_zip_code", null)
        set(value) { store.put("home_address_zip_code", value) }

    /**
     * Reads the same key as homeAddressZipCode, whose getter is renamed so this function keeps the
     * plain name.
     */
    fun getHomeAddressZipCode(): String? = store.stringOrNull("home_address_zip_code", null)

    var deliveryStoreAddress: String?
        get() = store.stringOrNull("delivery_store_address", null)
        set(value) { store.put("delivery_store_address", value) }

    /** Address of the chosen pickup store. */
    var driveUpAndGoAddress: String?
        get() = store.stringOrNull("drive_up_and_go_address", null)
        set(value) { store.put("drive_up_and_go_address", value) }

    /**
     * Both accessors are renamed, so the two functions below own the plain get and set names; all
     * four use one key.
     */
    @get:JvmName("driveUpAndGoShowFlagValue")
    @set:JvmName("driveUpAndGoShowFlagAssign")
    var driveUpAndGoShowFlag: Boolean
        get() = store.boolean("drive_up_and_go_show_flag", false)
        set(value) { store.put("drive_up_and_go_show_flag", value) }

    fun getDriveUpAndGoShowFlag(): Boolean = store.boolean("drive_up_and_go_show_flag", false)

    fun setDriveUpAndGoShowFlag(value: Boolean) { store.put("drive_up_and_go_show_flag", value) }

    var inStoreAddress: String?
        get() = store.stringOrNull("in_store_address", null)
        set(value) { store.put("in_store_address", value) }

    /** Store address shown on product pages. */
    @get:JvmName("storeAddressForPDPValue")
    var storeAddressForPDP: String?
        get() = store.stringOrNull("store_address_for_p_d_p", null)
        set(value) { store.put("store_address_for_p_d_p", value) }

    fun getStoreAddressForPDP(): String? = store.stringOrNull("store_address_for_p_d_p", null)

    @get:JvmName("savedIsmAddressValue")
    var savedIsmAddress: String?
        get() = store.stringOrNull("saved_ism_address", null)
        set(value) { store.put("saved_ism_address", value) }

    fun getSavedIsmAddress(): String? = store.stringOrNull("saved_ism_address", null)

    var selectedDugStoreNumber: String?
        get() = store.stringOrNull("selected_dug_store_number", null)
        set(value) { store.put("selected_dug_store_number", value) }

    @get:JvmName("selectedDugStoreZipValue")
    var selectedDugStoreZip: String?
        get() = store.stringOrNull("selected_dug_store_zip", null)
        set(value) { store.put("selected_dug_store_zip", value) }

    /**
     * Unlike the property, this turns a missing zip into "", so callers always get a non-null
     * String.
     */
    fun getSelectedDugStoreZip(): String = store.stringOrNull("selected_dug_store_zip", null) ?: ""

    var selectedInStoreNo: String?
        get() = store.stringOrNull("selected_in_store_no", null)
        set(value) {
            // The number is written first, then the GUID of whoever is signed in now; a new
            // UserPreferences is built on this context for each set.
            store.put("selected_in_store_no", value)
            // Kept with the customer it was chosen by (see selectedInStoreNoIfGuidMatches).
            store.put("selected_in_store_guid", UserPreferences(context).safeCustGuID)
        }

    /** The saved in-store number when the signed-in customer chose it (same GUID), else null. */
    val selectedInStoreNoIfGuidMatches: String?
        get() = selectedInStoreNo?.takeIf {
            // Example: a number saved while GUID A was signed in reads null here after signing in
            // as B. selectedInStoreNo still returns that number.
            store.stringOrNull("selected_in_store_guid", null) == UserPreferences(context).safeCustGuID
        }

    @get:JvmName("selectedInStoreZipValue")
    var selectedInStoreZip: String?
        get() = store.stringOrNull("selected_in_store_zip", null)
        set(value) { store.put("selected_in_store_zip", value) }

    /**
     * Same key as the property, whose getter is renamed for this function.
     */
    fun getSelectedInStoreZip(): String? = store.stringOrNull("selected_in_store_zip", null)

    /** Time zone of the chosen store. */
    @get:JvmName("selectedTimezoneValue")
    @set:JvmName("selectedTimezoneAssign")
    var selectedTimezone: String?
        get() = store.stringOrNull("selected_timezone", null)
        set(value) { store.put("selected_timezone", value) }

    fun getSelectedTimezone(): String? = store.stringOrNull("selected_timezone", null)

    /**
     * The property's getter and setter are both renamed, so this pair keeps the plain Java names
     * over the same key.
     */
    fun setSelectedTimezone(value: String?) { store.put("selected_timezone", value) }

    /**
     * Only the setter is renamed, so the function below keeps setFulfillmentTypeDugSelected; Java
     * reads the value through getFulfillmentTypeDugSelected().
     */
    @set:JvmName("fulfillmentTypeDugSelectedAssign")
    var fulfillmentTypeDugSelected: Boolean
        get() = store.boolean("fulfillment_type_dug_selected", false)
        set(value) { store.put("fulfillment_type_dug_selected", value) }

    fun setFulfillmentTypeDugSelected(value: Boolean) { store.put("fulfillment_type_dug_selected", value) }

    var pickUpStoreDivestureFlag: Boolean
        get() = store.boolean("pick_up_store_divesture_flag", false)
        set(value) { store.put("pick_up_store_divesture_flag", value) }

    var isOnlyDUG: Boolean
        get() = store.boolean("is_only_dug", false)
        set(value) { store.put("is_only_dug", value) }

    /** Whether a delivery/pickup slot is reserved. */
    var isDeliverySlotSelected: Boolean
        get() = store.boolean("is_delivery_slot_selected", false)
        set(value) { store.put("is_delivery_slot_selected", value) }

    /** When the reserved slot expires. */
    @get:JvmName("expireDateValue")
    var expireDate: java.util.Date?
        get() = store.json("expire_date", object : com.google.gson.reflect.TypeToken<java.util.Date>() {}.type)
        set(value) { store.putJson("expire_date", value) }

    /**
     * Builds a Date TypeToken and parses the stored JSON on every call; a missing entry gives
     * null. It uses the same key as expireDate.
     */
    fun getExpireDate(): java.util.Date? = store.json("expire_date", object : com.google.gson.reflect.TypeToken<java.util.Date>() {}.type)

    /** End of the reserved slot. */
    var endDate: java.util.Date?
        get() = store.json("end_date", object : com.google.gson.reflect.TypeToken<java.util.Date>() {}.type)
        set(value) { store.putJson("end_date", value) }

    /** Start of the reserved slot, as shown. */
    fun getStartDateString(): String? = store.stringOrNull("start_date_string", null)

    /** Start of the reserved slot. */
    @get:JvmName("startDateValue")
    var startDate: java.util.Date?
        get() = store.json("start_date", object : com.google.gson.reflect.TypeToken<java.util.Date>() {}.type)
        set(value) { store.putJson("start_date", value) }

    /**
     * Delegates to startDate, whose getter is renamed so this function can take the plain name.
     */
    fun getStartDate(): java.util.Date? = startDate

    /** Id, delivery type (ATTENDED/UNATTENDED) and window (ONEHR, TWOHR, FOURHR) of the reserved slot. */
    var slotId: String?
        get() = store.stringOrNull("slot_id", null)
        set(value) { store.put("slot_id", value) }

    /**
     * Kept as the raw text given; nothing here checks that it is ATTENDED or UNATTENDED.
     */
    var deliveryType: String?
        get() = store.stringOrNull("delivery_type", null)
        set(value) { store.put("delivery_type", value) }

    /**
     * Also kept as given, with no check against the window names.
     */
    var selectedWindow: String?
        get() = store.stringOrNull("selected_window", null)
        set(value) { store.put("selected_window", value) }

    /** Checkout-by time of the reserved slot. */
    var displayCheckoutByTimeTS: String?
        get() = store.stringOrNull("display_checkout_by_time_t_s", null)
        set(value) { store.put("display_checkout_by_time_t_s", value) }

    /** Kind of the reserved slot (EliteSlotType name). */
    var slotType: String?
        get() = store.stringOrNull("slot_type", null)
        set(value) { store.put("slot_type", value) }

    /**
     * A separate key from slotType; setting one does not change the other.
     */
    var isPremiumSlotSelected: Boolean
        get() = store.boolean("is_premium_slot_selected", false)
        set(value) { store.put("is_premium_slot_selected", value) }

    /** Whether the cart holds items the chosen store or slot restricts. */
    var isCartRestricted: Boolean
        get() = store.boolean("is_cart_restricted", false)
        set(value) { store.put("is_cart_restricted", value) }

    /** Most items a flash slot takes; -1 without a limit. */
    fun getFlashMaxItemCount(): Int = store.int("flash_max_item_count", -1)

    /**
     * A Boolean named isDeliveryZipFiltered would get the JVM getter isDeliveryZipFiltered(), the
     * same as the function below, hence the rename.
     */
    @get:JvmName("isDeliveryZipFilteredValue")
    var isDeliveryZipFiltered: Boolean
        get() = store.boolean("is_delivery_zip_filtered", false)
        set(value) { store.put("is_delivery_zip_filtered", value) }

    fun isDeliveryZipFiltered(): Boolean = store.boolean("is_delivery_zip_filtered", false)

    /**
     * Non-null: reads "" when never set, unlike the nullable zips above.
     */
    var filteredZip: String
        get() = store.string("filtered_zip", "")
        set(value) { store.put("filtered_zip", value) }

    /** Details of the chosen store as last read. */
    @get:JvmName("storeDetailResponseValue")
    var storeDetailResponse: StoreDetailsResponse?
        get() = store.json("store_detail_response", object : com.google.gson.reflect.TypeToken<StoreDetailsResponse>() {}.type)
        set(value) { store.putJson("store_detail_response", value) }

    fun getStoreDetailResponse(): StoreDetailsResponse? = store.json("store_detail_response", object : com.google.gson.reflect.TypeToken<StoreDetailsResponse>() {}.type)

    /**
     * Its own key, separate from previousSelectedStoreInfo; nothing in this class copies one into
     * the other.
     */
    var oldSelectedStoreInfo: SelectedStoreInfo?
        get() = store.json("old_selected_store_info", object : com.google.gson.reflect.TypeToken<SelectedStoreInfo>() {}.type)
        set(value) { store.putJson("old_selected_store_info", value) }

    @get:JvmName("previousSelectedStoreInfoValue")
    var previousSelectedStoreInfo: SelectedStoreInfo?
        get() = store.json("previous_selected_store_info", object : com.google.gson.reflect.TypeToken<SelectedStoreInfo>() {}.type)
        set(value) { store.putJson("previous_selected_store_info", value) }

    fun getPreviousSelectedStoreInfo(): SelectedStoreInfo? = store.json("previous_selected_store_info", object : com.google.gson.reflect.TypeToken<SelectedStoreInfo>() {}.type)

    /**
     * The ISM location flag and the division id and name are write-only here: no getter in this
     * class reads these keys.
     */
    fun setISMLocationServiceEnabled(value: Boolean) { store.put("is_i_s_m_location_service_enabled", value) }

    fun setSelectedStoreDivisionId(value: String?) { store.put("selected_store_division_id", value) }

    fun setSelectedStoreDivisionName(value: String?) { store.put("selected_store_division_name", value) }

    /** Location of the chosen store (0.0 when the store named none). */
    @set:JvmName("storeLatitudeAssign")
    var storeLatitude: Double
        get() = store.double("store_latitude", 0.0)
        set(value) { store.put("store_latitude", value) }

    /**
     * Only the setter is renamed, so setStoreLongitude below keeps its name; both write the same
     * key.
     */
    @set:JvmName("storeLongitudeAssign")
    var storeLongitude: Double
        get() = store.double("store_longitude", 0.0)
        set(value) { store.put("store_longitude", value) }

    /** Whether the chosen store refills regular orders on its own (auto-replenishment). */
    @set:JvmName("autoReplenishmentEnabledAssign")
    var isAutoReplenishmentEnabled: Boolean
        get() = store.boolean("is_auto_replenishment_enabled", false)
        set(value) { store.put("is_auto_replenishment_enabled", value) }

    /** Delivery-window texts (one, two, four hours) the banner shows for the chosen store. */
    @get:JvmName("bannerDeliveryStoreOneHourTextValue")
    @set:JvmName("bannerDeliveryStoreOneHourTextAssign")
    var bannerDeliveryStoreOneHourText: String?
        get() = getBannerDeliveryStoreOneHourText()
        set(value) = setBannerDeliveryStoreOneHourText(value)

    /**
     * The getter reads the key directly while the setter goes through
     * setBannerDeliveryStoreTwoHourText; both use banner_delivery_store_two_hour_text.
     */
    @set:JvmName("bannerDeliveryStoreTwoHourTextAssign")
    var bannerDeliveryStoreTwoHourText: String?
        get() = store.stringOrNull("banner_delivery_store_two_hour_text", null)
        set(value) = setBannerDeliveryStoreTwoHourText(value)

    @set:JvmName("bannerDeliveryStoreFourHourTextAssign")
    var bannerDeliveryStoreFourHourText: String?
        get() = store.stringOrNull("banner_delivery_store_four_hour_text", null)
        set(value) = setBannerDeliveryStoreFourHourText(value)

    fun setStoreLatitude(value: Double) { store.put("store_latitude", value) }

    fun setStoreLongitude(value: Double) { store.put("store_longitude", value) }

    fun setAutoReplenishmentEnabled(value: Boolean) { store.put("is_auto_replenishment_enabled", value) }

    /**
     * This flag has plain functions only, no property, and defaults to false.
     */
    fun getIsDeliveryPreferenceEnabled(): Boolean = store.boolean("is_delivery_preference_enabled", false)

    fun setDeliveryPreferenceEnabled(value: Boolean) { store.put("is_delivery_preference_enabled", value) }

    /**
     * The one-hour banner property above reads and writes only through this function and the
     * setter below.
     */
    fun getBannerDeliveryStoreOneHourText(): String? = store.stringOrNull("banner_delivery_store_one_hour_text", null)

    fun setBannerDeliveryStoreOneHourText(value: String?) { store.put("banner_delivery_store_one_hour_text", value) }

    fun setBannerDeliveryStoreTwoHourText(value: String?) { store.put("banner_delivery_store_two_hour_text", value) }

    fun setBannerDeliveryStoreFourHourText(value: String?) { store.put("banner_delivery_store_four_hour_text", value) }

    /**
     * Write-only here, like the division setters.
     */
    fun setDugLightArrivalEnabled(value: Boolean) { store.put("is_dug_light_arrival_enabled", value) }

    /** The store id the stored details belong to. */
    fun setStoreDetailResponse(response: StoreDetailsResponse?, storeId: String?) {
        // Saves the details through the property, then the store id under its own key; no getter
        // in this class reads the id back.
        storeDetailResponse = response
        store.put("store_detail_store_id", storeId)
    }

    fun savePreviousSelectedStoreInfo(info: SelectedStoreInfo?) {
        // Same as assigning previousSelectedStoreInfo; the overload below converts a profile Store
        // first.
        previousSelectedStoreInfo = info
    }

    /** The same from a store of the customer's profile (its id, use, address line, zip code, banner, services). */
    fun savePreviousSelectedStoreInfo(store: com.dornerel.mcommerce.android.model.profile.Store?) {
        // A null store saves null. isPickup and isDelivery are compared with true, so a null flag
        // becomes false. Example: isPickup = null and isDelivery = true give isDugStore = false
        // and isDeliveryStore = true.
        savePreviousSelectedStoreInfo(store?.let {
            // The address fields are read through ?., so a store without an address saves null for
            // both the line and the zip.
            SelectedStoreInfo(
                storeId = it.id, storePreference = it.storePreference, addressLineOne = it.address?.address1,
                zipCode = it.address?.zipCode, banner = it.banner, isDugStore = it.isPickup == true,
                isDeliveryStore = it.isDelivery == true
            )
        })
    }

    /**
     * Named getIsOnlyDUG because the property's own JVM getter is isOnlyDUG(), so the two names
     * don't clash.
     */
    fun getIsOnlyDUG(): Boolean = isOnlyDUG

    /**
     * Same reason as getIsOnlyDUG: the property's JVM getter is isDeliverySlotSelected().
     */
    fun getIsDeliverySlotSelected(): Boolean = isDeliverySlotSelected

    /** Pickup (drive up & go) is the chosen fulfillment. */
    @get:JvmName("isDugPreferenceValue")
    val isDugPreference: Boolean
        get() = selectedDeliveryPreferenceType == DUG

    /**
     * The property's getter is renamed isDugPreferenceValue because its default JVM name would
     * equal this function. Example: a stored type of 6 gives true; a stored 2 gives false.
     */
    fun isDugPreference(): Boolean = isDugPreference

    /** Shopping in store is the chosen fulfillment. */
    @get:JvmName("isInStorePreferenceValue")
    val isInStorePreference: Boolean
        get() = selectedDeliveryPreferenceType == IN_STORE

    /**
     * Same rename pattern as isDugPreference; true only when the stored type is 3.
     */
    fun isInStorePreference(): Boolean = isInStorePreference

    /** Attended delivery is chosen (0 is unattended delivery). */
    val isAttendedDeliverySelected: Boolean
        get() = selectedDeliveryPreferenceType == DELIVERY

    /** Whether the chosen pickup store has walk-up pickup spots (a "WUG" store). */
    var isWUGStore: Boolean
        get() = store.boolean("is_wug_store", false)
        set(value) { store.put("is_wug_store", value) }

    /** The name of the chosen pickup store's kind of walk-up pickup, e.g. "Pickup Counter". */
    val wugType: String?
        get() = store.stringOrNull("wug_type", null)

    /**
     * The only writer of wugType in this class, since the property is read-only.
     */
    fun setWUGType(value: String?) { store.put("wug_type", value) }

    /**
     * Codes stored in selectedDeliveryPreferenceType. The default -1 has no constant, so every
     * preference check reads false until a choice is saved.
     */
    companion object {
        /**
         * Distinct from DELIVERY, so isAttendedDeliverySelected is false for it.
         */
        const val UNATTENDED_DELIVERY = 0
        const val DELIVERY = 2
        const val IN_STORE = 3
        const val DUG = 6

        /** The preferences of the running program (Settings' application context). */
        @JvmStatic
        fun getDeliveryTypePreferences(): DeliveryTypePreferences =
            DeliveryTypePreferences(Settings.GetSingltone().appContext)
    }

    /** Forgets everything stored here (sign-out). */
    fun clear() = store.clear()

}

