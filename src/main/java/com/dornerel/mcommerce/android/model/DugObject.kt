/*
 * Models one store entry for the store picker and builds it from several store response types. The
 * companion converters turn ErumsStore, EcomDeliveryStore, Stores, Content and Store lists into
 * DugObject instances. Each converter fills the ids, address parts, banner and the Kroger and
 * divestiture flags its source provides. Instance methods then turn those fields into display text
 * and drawables, reading the application context from the Settings singleton.
 * checkStoreCardInfoIsVisible is shared by several methods: when it returns true, the location
 * type, pharmacy and fuel suffixes are left out of the address text. convertEcomToDugObjects also
 * writes to the shared dp preferences and starts background geocoding that fills the coordinates
 * later.
 */
package com.dornerel.mcommerce.android.model

import android.graphics.drawable.Drawable
import android.location.Geocoder
import android.text.SpannableString
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.obdaria.core.analytics.audit.reportError
import com.android.safeway.andwallet.util.Utils
import com.gg.uma.api.model.store_resolver.Store
import com.gg.uma.api.model.store_resolver.Stores
import com.gg.uma.util.NetworkUtil
import com.gg.uma.util.Util
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.erumsstore.ErumsStore
import com.dornerel.mcommerce.android.model.fulfilment.UnavailableItem
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.AddressUtils
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.DUGUtil
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UnavailableItemsLoadStatus
import com.dornerel.mcommerce.android.util.absoluteSize
import com.dornerel.mcommerce.android.util.asSpannableString
import com.dornerel.mcommerce.android.util.bold
import com.dornerel.mcommerce.android.util.foregroundColor
import com.dornerel.mcommerce.android.util.plus
import java.util.Locale

/**
 * Every field has a default, so each converter creates an empty instance and sets only what its
 * source carries; unset fields stay null, 0, 0.0, false or an empty string.
 */
class DugObject {
    var addressId: Int? = null
    var addressName: String? = null

    var address1: String? = null

    var address2: String? = null

    var city: String? = null

    var state: String? = null
    var zipCode: String? = null
    /**
     * The getter returns the stored value when it is non-empty. Otherwise it returns null when
     * both address lines are empty, or composes text with the five-argument getFullAddress.
     * Example: address2 "12 Main St", city "Boise", state "ID", zip "83702" gives "12 Main
     * St\nBoise, ID 83702".
     */
    var fullAddress: String? = null
        get() = if (!TextUtils.isEmpty(field)) field
        else if (TextUtils.isEmpty(address1) && TextUtils.isEmpty(address2)) null
        else getFullAddress(address1, address2, city, state, zipCode)
    var distance: String? = null
    var serviceTypeName: String? = null
    var serviceTypeDescription: String? = null
    var serviceTypeOrdinal: Int = 0
    /**
     * Non-null; converters fill it with the id text or, for missing ids in the Content and Store
     * mappers, an empty string.
     */
    var roNo: String = ""
    var children: ArrayList<DugObject>? = null
    var externalId: String? = null
    var addressOrExternalId: String? = null

    var longitude: Double = 0.0
    var latitude: Double = 0.0
    var roName: String? = null
    var banner: String? = null
    var isSelected: Boolean = false
    var isPreferedStore: Int = 0
    /**
     * These three flags are nullable, and checkStoreCardInfoIsVisible compares them with true, so
     * null behaves like false.
     */
    var isDivestitureStore: Boolean? = null
    var isKrogerStore:Boolean? = null
    var is1PDivestitureDivision:Boolean? = null
    var isExpanded: Boolean = false
    /**
     * getUnAvailableItemText counts from this list, so the default empty list yields a count of 0.
     */
    var unAvailableItems: List<UnavailableItem> = ArrayList<UnavailableItem>()
    var locationType: String? = null
    var isPickupStore: Boolean = false
    var isEcomDeliveryStore: Boolean = false
    var ecomStore: Boolean = false
    /**
     * Only IN_PROGRESS makes showUnavailableItemsLoadProgressView return true; NOT_LOADED and any
     * other status return false.
     */
    var unavailableItemsLoadStatus: UnavailableItemsLoadStatus = UnavailableItemsLoadStatus.NOT_LOADED
    /**
     * For a Boolean property not starting with "is", the JVM getter would be getHasPharmacy; the
     * annotation exposes it to Java as hasPharmacy() instead.
     */
    @get:JvmName("hasPharmacy")
    var hasPharmacy: Boolean = false
    @get:JvmName("hasFuel")
    var hasFuel: Boolean = false
    var isAutoReplenishmentEnabled: Boolean = false

    /**
     * Passes null as address1, so the text has only the address2 line, the city line and, when
     * allowed, a bold location type line.
     */
    fun getBranchAddress(): SpannableString? {
        return getFullAddress(null, address2, city, state, zipCode,locationType,isDivestitureStore,isKrogerStore, is1PDivestitureDivision);
    }
    /**
     * Plain-text form used by addressContentDescription. Unlike getBranchAddress, it never appends
     * location type.
     */
    fun getBranchAddressV2(): String {
        return getFullAddressV2(null, address2, city, state, zipCode);
    }

    /**
     * Same condition that getFullAddress and getNewCheckoutFullAddress use before appending the
     * location type line, so this reports whether that line will be shown.
     */
    fun getLocationTypeAvailable(): Boolean {
        return !locationType.isNullOrEmpty() && !checkStoreCardInfoIsVisible(isDivestitureStore,isKrogerStore,is1PDivestitureDivision)
    }

    /**
     * Styled variant for checkout that can also append pharmacy and fuel markers after the
     * location type.
     */
    fun getNewCheckoutBranchAddress(): SpannableString? {
        return getNewCheckoutFullAddress(null, address2, city, state, zipCode, locationType, hasPharmacy, hasFuel, isDivestitureStore, isKrogerStore, is1PDivestitureDivision);
    }

    fun showUnavailableItemsLoadProgressView() : Boolean {
        return unavailableItemsLoadStatus == UnavailableItemsLoadStatus.IN_PROGRESS
    }

    /**
     * Single-line "city, state zip" with no street line.
     */
    fun superDugAddress(): String {
        return city + ", " + state + " " + zipCode
    }

    /**
     * Returns null when the Settings singleton has no application context; otherwise the drawable
     * follows isSelected.
     */
    fun itemBackground(): Drawable? {
        val requireContext = Settings.GetSingltone().getAppContext()
        return requireContext?.let {
            ContextCompat.getDrawable(
                it,
                if (isSelected) R.drawable.store_item_rectangle_selected else R.drawable.store_item_rectangle_unselected,
            )
        }
    }

    /**
     * Compares the current banner's alternativeBannerName (through BannerUtils.getString) with
     * this object's banner to pick the same-banner or different-banner text. The text is then
     * formatted with the display name of this object's banner. When banner is null, the lookup
     * uses the text of R.string.safeway. Returns null without an app context.
     */
    fun getMessageBody(): String? {
        val context = Settings.GetSingltone().getAppContext()
        return context?.getString(
            if (BannerUtils.getString(Banners.getCurrentBanner().alternativeBannerName) == banner)
                R.string.delivery_body_same_banner else R.string.delivery_body_different_banner,
            BannerUtils.getString(
                Banners.findByBannerName(
                    context, banner ?: context.getString(R.string.safeway)
                ).displayName
            )
        )
    }

    /**
     * Counts items whose itemType is not 201. Example: three items with one of type 201 formats
     * the string with 2.
     */
    fun getUnAvailableItemText(): String? {
        val unavailableItemList : MutableList<UnavailableItem> = mutableListOf()
        for (unAvailableItem in unAvailableItems)  {
            if (unAvailableItem.itemType != 201) {
                unavailableItemList.add(unAvailableItem)
            }
        }
        val context = Settings.GetSingltone().getAppContext()
        return context?.getString(R.string.cart_items_unavailable_v2, unavailableItemList.size);
    }

    fun addressContentDescription(): String? {
        return AddressUtils.getContentDescriptionForAddress(getBranchAddressV2())
    }

    companion object {
        /**
         * Built once when the companion is first initialized, from the Settings application
         * context, so that context must exist before any companion member is touched.
         */
        var dp: DeliveryTypePreferences = DeliveryTypePreferences(
            Settings.GetSingltone().appContext
        )
        /**
         * Wraps the plain address as a SpannableString and adds "\n" plus the location type in
         * bold as an extra line. This happens only when the location type is non-empty and store
         * card info is hidden.
         */
        private fun getFullAddress(address1: String?, address2: String?, city: String?, state: String?, zipCode: String?,
                                   locationType: String?,
                                   isDivestitureStore: Boolean?,isKrogerStore:Boolean?, is1PDivestitureDivision: Boolean?
        ): SpannableString {
            val fullAddress = getFullAddress(address1,address2, city,state,zipCode).asSpannableString()
            val isStoreCardInfoVisible = checkStoreCardInfoIsVisible(isDivestitureStore, isKrogerStore, is1PDivestitureDivision)
            return if (!TextUtils.isEmpty(locationType) && !isStoreCardInfoVisible) {
                fullAddress.plus(("\n"+locationType).asSpannableString().bold())
            } else {
                fullAddress
            }
        }
        /**
         * The base address is coloured with colorPrimaryVariant. Up to three suffixes follow in
         * colorSecondaryVariant with absoluteSize(12, true): the location type on a new line, then
         * "  •  " plus the pharmacy text, then "  •  " plus the fuel text. The pharmacy and fuel
         * suffixes stay on the same line. All three suffixes are skipped when store card info is
         * visible.
         */
        private fun getNewCheckoutFullAddress(address1: String?, address2: String?, city: String?, state: String?, zipCode: String?,
                                   locationType: String?,
                                   hasPharmacy: Boolean,
                                   hasFuel: Boolean,
                                   isDivestitureStore: Boolean?,
                                   isKrogerStore:Boolean?, is1PDivestitureDivision: Boolean?
        ): SpannableString {
            var fullAddress = getFullAddress(address1,address2, city,state,zipCode)
                .foregroundColor(Settings.GetSingltone().appContext.getColor(R.color.colorPrimaryVariant)).asSpannableString()
            val isStoreCardInfoVisible = checkStoreCardInfoIsVisible(isDivestitureStore, isKrogerStore, is1PDivestitureDivision)
            if (!TextUtils.isEmpty(locationType) && !isStoreCardInfoVisible) {
                fullAddress =
                    fullAddress.plus(("\n"+locationType).absoluteSize(12,true).foregroundColor(
                        Settings.GetSingltone().appContext.getColor(R.color.colorSecondaryVariant)
                    ))
            }
            if (hasPharmacy && !isStoreCardInfoVisible) {
                fullAddress =
                    fullAddress.plus(("  •  "+Settings.GetSingltone().appContext.getString(R.string.store_picker_pharmacy))
                        .absoluteSize(12, true)
                        .foregroundColor(
                            Settings.GetSingltone().appContext.getColor(R.color.colorSecondaryVariant)
                        ))
            }
            if (hasFuel && !isStoreCardInfoVisible) {
                fullAddress =
                    fullAddress.plus(("  •  "+Settings.GetSingltone().appContext.getString(R.string.store_picker_fuel))
                        .absoluteSize(12,true).foregroundColor(
                            Settings.GetSingltone().appContext.getColor(R.color.colorSecondaryVariant)
                        ))
            }
            return fullAddress
        }

        /**
         * Empty address lines are skipped, but the city line is always appended. Example: address1
         * "Suite 4", address2 empty, city "Reno", state "NV", zip "89501" gives "Suite 4\nReno, NV
         * 89501".
         */
        private fun getFullAddress(address1: String?, address2: String?, city: String?, state: String?, zipCode: String?): String {
            var text = ""
            if (!TextUtils.isEmpty(address1)) {
                text = "$address1\n"
            }
            if (!TextUtils.isEmpty(address2)) {
                text += "$address2\n"
            }
            text += "$city, $state $zipCode"
            return text
        }

        /**
         * Always inserts the newline, so a null address2 yields text that starts with "\n"
         * followed by the city line.
         */
        private fun getFullAddressV2(address1: String?, address2: String?, city: String?, state: String?, zipCode: String?): String {
            return (address2 ?: "") +"\n"+ city + ", " + state + " " + zipCode
        }

        /**
         * Null input returns null, and an empty list returns an empty list. storeId becomes
         * addressId, and its text becomes addressName and roNo. serviceTypeName "DriveUp" is the
         * value mKrogerAndDivestitureStoreCardInfo matches for pickup text.
         */
        fun convertToDugObjects(stores: List<ErumsStore>?): List<DugObject?>? {
            if (stores == null) return null
            var dugObjects: MutableList<DugObject?> = java.util.ArrayList<DugObject?>()
            if (!stores.isEmpty()) {
                for (store in stores) {
                    val obj = DugObject()
                    obj.addressId = store.storeId
                    obj.addressName = store.storeId.toString() + ""
                    obj.roNo = store.storeId.toString() + ""
                    obj.address2 = store.address?.addressLine1
                    obj.city = store.address?.city
                    obj.state = store.address?.state
                    obj.zipCode = store.address?.zip
                    obj.distance = store.distance.toString() + ""
                    obj.serviceTypeName = "DriveUp"
                    obj.banner = store.banner
                    dugObjects.add(obj)
                }
            }
            return dugObjects
        }

        /**
         * Same null and empty handling as convertToDugObjects. An empty or null storeId maps to
         * -1; any other value goes through toInt(), which throws NumberFormatException for
         * non-numeric text and is not caught in this method.
         */
        fun convertEcomToDugObjects(stores: List<EcomDeliveryStore>?): List<DugObject?>? {
            if (stores == null) return null
            var dugObjects: MutableList<DugObject?> = java.util.ArrayList<DugObject?>()
            if (!stores.isEmpty()) {
                for (store in stores) {
                    val obj = DugObject()
                    obj.addressId = if(store.storeId == null || store.storeId!!.isEmpty()) -1 else store.storeId!!.toInt()
                    obj.addressName = store.storeId.toString() + ""
                    obj.roNo = store.storeId.toString() + ""
                    obj.address2 = store.address?.addressLine1
                    obj.city = store.address?.city
                    obj.state = store.address?.state
                    obj.zipCode = store.address?.zip
                    obj.serviceTypeName = "Delivery"
                    obj.banner = store.banner
                    obj.isEcomDeliveryStore = true
                    obj.isKrogerStore = store.isKrogerStore
                    obj.isDivestitureStore = store.isDivestitureStore
                    // Kotlin's nullable equals returns true for two nulls, so a missing division
                    // matches only when the divestiture division code is also null.
                    obj.is1PDivestitureDivision = (store.division?.divisionCode.equals(Util.getDivestitureStoreDivisionCode()))
                    // dp.deliveryStoreAddress is overwritten for every store, so after the loop it
                    // holds the address of the last store in the list.
                    val storeAddress = store.address?.addressLine1 + ", " + store.address?.city + ", " + store.address?.state + " " + store.address?.zip
                    dp.deliveryStoreAddress = storeAddress
                    // Geocoding runs on its own thread, so latitude and longitude may still be 0.0
                    // when the list is returned.
                    getLatLngFromAddress(obj, storeAddress)
                    dugObjects.add(obj)
                }
            }
            return dugObjects
        }

        /**
         * Null input gives an empty list, not null. No address fields are set here, so fullAddress
         * stays null for these objects.
         */
        fun convertStoresToDugObjects(stores: List<Stores>?): List<DugObject?>? {
            val dugObjects: MutableList<DugObject?> = java.util.ArrayList<DugObject?>()
            stores?.forEach { store ->
                val obj = DugObject()
                obj.addressId = if(store.locationId == null || store.locationId!!.isEmpty()) -1 else store.locationId!!.toInt()
                obj.addressName = store.locationId.toString() + ""
                obj.roNo = store.locationId.toString() + ""
                obj.serviceTypeName = "Delivery"
                obj.banner = store.polarisBannerName
                obj.isEcomDeliveryStore = true
                obj.isDivestitureStore = store.isDivestitureStore
                obj.isKrogerStore = store.isKrogerStore()
                obj.is1PDivestitureDivision = (store.division?.number.equals(Util.getDivestitureStoreDivisionCode()))
                dugObjects.add(obj)
            }
            return dugObjects
        }

        /**
         * The check store.storeId?.isEmpty() != false is true for both null and empty ids, so both
         * map to -1.
         */
        fun convertEcomStoresToDugObjects(stores: List<EcomDeliveryStore>?): List<DugObject?>? {
            val dugObjects: MutableList<DugObject?> = java.util.ArrayList<DugObject?>()
            stores?.forEach { store ->
                val obj = DugObject()
                obj.addressId = if(store.storeId?.isEmpty() != false) -1 else store.storeId!!.toInt()
                obj.addressName = store.storeId.toString() + ""
                obj.roNo = store.storeId.toString() + ""
                obj.serviceTypeName = "Delivery"
                obj.banner = store.banner
                obj.isEcomDeliveryStore = true
                obj.isDivestitureStore = store.isDivestitureStore
                obj.isKrogerStore = store.isKrogerStore
                obj.is1PDivestitureDivision = (store.division?.divisionCode.equals(Util.getDivestitureStoreDivisionCode()))
                dugObjects.add(obj)
            }
            return dugObjects
        }

        /**
         * Does nothing when the network is unavailable or the address is null. Otherwise each call
         * starts a new thread that writes the coordinates into obj when it finishes; nothing waits
         * for that thread.
         */
        fun getLatLngFromAddress(obj: DugObject, strAddress: String?) {
            val context = Settings.GetSingltone().appContext
            if (NetworkUtil.isNetworkAvailable(context) && strAddress != null) {
                val addressThread = Thread {
                    // getFromLocationName is a blocking lookup, which is why it runs on this
                    // thread and not the caller's. It asks for at most one result and uses the US
                    // locale.
                    val coder = Geocoder(Settings.GetSingltone().getAppContext(), Locale.US)
                    try {
                        val address = coder.getFromLocationName(strAddress, 1)
                        // Uses the first match, if the geocoder returned any
                        if (address != null && !address.isEmpty()) {
                            val location = address[0]
                            obj.latitude = location.latitude
                            obj.longitude = location.longitude
                        }
                    } catch (ex: Exception) {
                        // Any geocoder exception leaves the coordinates unchanged.
                        System.out.print(ex.message)
                    }
                }
                addressThread.start()
            }
        }

        /**
         * Null or empty input returns null. Each entry is mapped inside its own try block: a
         * NullPointerException or NumberFormatException, for example from a non-numeric
         * locationId, is reported and logged, and that entry is skipped. The result can therefore
         * be shorter than the input.
         */
        fun convertStoresContentToDugObjects(dugStoreContent: List<Content>?): List<DugObject?>? {
            if (dugStoreContent == null || dugStoreContent.isEmpty()) return null
            val dugObjects: MutableList<DugObject?> = java.util.ArrayList<DugObject?>()
            for (content in dugStoreContent) {
                try {
                    val obj = DugObject()
                    // A null locationId leaves addressId null, while roNo falls back to an empty
                    // string.
                    obj.addressId = content.locationId?.toInt()
                    obj.addressName = content.locationId
                    obj.roNo = content.locationId ?: ""
                    obj.address2 = content.address?.addressLine1
                    obj.city = content.address?.city
                    obj.state = content.address?.state
                    obj.zipCode = content.address?.zip
                    obj.distance = "" + content.distance
                    obj.serviceTypeName = "DriveUp"
                    obj.banner = content.polarisBannerName
                    obj.latitude = content.latitude ?: 0.0
                    obj.longitude = content.longitude
                    obj.hasPharmacy = content.hasPharmacy ?: false
                    obj.hasFuel = content.hasFuelStation ?: false
                    obj.isKrogerStore = content.isKrogerStore ?: false
                    obj.isDivestitureStore = content.isDivestitureStore ?: false
                    obj.is1PDivestitureDivision = (content.division?.number.equals(Util.getDivestitureStoreDivisionCode()))
                    obj.isPickupStore = content.ecomStore?.isPickupStore ?: false
                    obj.isAutoReplenishmentEnabled = content.ecomStore?.storeFeatures?.isAutoReplenishmentEnabled == true
                    // The location type is derived only when the source has a pickup config.
                    content.ecomStore?.pickupFeature?.pickupConfig?.let { pickupConfig ->
                        obj.locationType = DUGUtil.getLocationType(pickupConfig)
                    }

                    // Falls back to the driveup_n_go string resource, so every object returned by
                    // this converter has a non-empty location type.
                    if (obj.locationType.isNullOrEmpty()) {
                        obj.locationType = Settings.GetSingltone().appContext.resources
                            .getString(R.string.driveup_n_go)
                    }
                    dugObjects.add(obj)

                } catch (ex: NullPointerException) {
                    reportError(ex)
                    LogAdapter.warning("DugObject", "Couldn't map this dug object: $content")
                    continue
                } catch (ex: NumberFormatException) {
                    reportError(ex)
                    LogAdapter.warning("DugObject", "Couldn't map this dug object: $content")
                    continue
                }
            }
            return dugObjects
        }

        /**
         * Maps like convertStoresContentToDugObjects but sets no serviceTypeName and no location
         * type. Entries with a null banner or a banner in the exclusion list are mapped but not
         * added. The same exceptions are caught, reported and skipped.
         */
        fun convertStoresContentToIsmObjects(dugStoreContent: List<Content>?): List<DugObject?>? {
            if (dugStoreContent == null || dugStoreContent.isEmpty()) return null
            val dugObjects: MutableList<DugObject?> = java.util.ArrayList<DugObject?>()
            // Banners left out of the returned stores
            var exceptionBannerArray:ArrayList<String> = java.util.ArrayList<String>()
            exceptionBannerArray.add("balduccis")
            exceptionBannerArray.add("kings")
            exceptionBannerArray.add("haggen")
            exceptionBannerArray.add("andronicos")
            for (content in dugStoreContent) {
                try {
                    val obj = DugObject()
                    obj.addressId = content.locationId?.toInt()
                    obj.addressName = content.locationId
                    obj.roNo = content.locationId ?: ""
                    obj.address2 = content.address?.addressLine1
                    obj.city = content.address?.city
                    obj.state = content.address?.state
                    obj.zipCode = content.address?.zip
                    obj.distance = "" + content.distance
                    obj.isKrogerStore = content.isKrogerStore ?: false
                    obj.isDivestitureStore = content.isDivestitureStore ?: false
                    obj.is1PDivestitureDivision = (content.division?.number.equals(Util.getDivestitureStoreDivisionCode()))
                    // Adds the object only when the banner is non-null and not in the list. Banner
                    // and coordinates are set only for the objects that are kept.
                    if((exceptionBannerArray.contains(content.polarisBannerName) || content.polarisBannerName == null) == false){
                        obj.banner = content.polarisBannerName
                        obj.latitude = content.latitude ?: 0.0
                        obj.longitude = content.longitude
                        dugObjects.add(obj)
                    }
                } catch (ex: NullPointerException) {
                    reportError(ex)
                    LogAdapter.warning("DugObject", "Couldn't map this dug object: $content")
                    continue
                } catch (ex: NumberFormatException) {
                    reportError(ex)
                    LogAdapter.warning("DugObject", "Couldn't map this dug object: $content")
                    continue
                }
            }
            return dugObjects
        }

        /**
         * The result is never null despite the nullable return type. A null locationId maps to -1,
         * but a non-numeric one throws from toInt() because nothing here catches it.
         */
        fun convertStoreToDugObject(store: Store, serviceType: String, locationTypeValue: String? = null): DugObject? {
            var obj: DugObject? = DugObject()
            obj?.serviceTypeName = serviceType
            obj?.city = store.address?.city
            obj?.state = store.address?.state
            obj?.zipCode = store.address?.zipcode

            obj?.address2 = store.address?.line1
            // Sets the backing field directly, so the fullAddress getter returns this single-line
            // form instead of composing the multi-line address.
            obj?.fullAddress = store.address?.line1 + " " + store.address?.city + ", " + store.address?.state + " " + store.address?.zipcode
            obj?.distance = store.distance?.toString()
            obj?.addressId = store.locationId?.toInt() ?: -1
            obj?.banner = store.polarisBannerName
            // roNo comes from storeRewards, not from the location id, and is empty when
            // storeRewards is missing.
            obj?.roNo = store.storeRewards?.storeId ?: ""
            obj?.ecomStore = store.ecomStore
            obj?.isDivestitureStore = store.isDivestitureStore
            obj?.isKrogerStore = store.isKrogerStore
            obj?.is1PDivestitureDivision = (store.division?.number.equals(Util.getDivestitureStoreDivisionCode()))
            obj?.locationType = locationTypeValue
            return obj
        }

        /**
         * Kroger is checked first: with the merger enabled and a Kroger store, it returns
         * kroger_store_card_info with the capitalized banner, or the current banner name when
         * banner is null. Otherwise the divestiture checks apply in order, keyed by
         * serviceTypeName. Example: 3P experience on, isDivestitureStore true and serviceTypeName
         * "Delivery" gives the delivery text. A null or other service type falls to the final
         * branch, which returns the instore text. Returns null without an app context.
         */
        @JvmStatic
        fun mKrogerAndDivestitureStoreCardInfo(dugObj: DugObject): String? {
            val appContext = Settings.GetSingltone().getAppContext()
            return if(Util.isKrogerMergerEnabled() && dugObj.isKrogerStore == true) {
                appContext?.getString(
                    R.string.kroger_store_card_info, Utils.capitalized(
                        dugObj.banner ?: BannerUtils.getBannerName()
                    )
                )
            } else {
                if (Util.isDivestAndMerger3PExperience() && dugObj.isDivestitureStore == true &&
                    dugObj.serviceTypeName != null && dugObj.serviceTypeName == "DriveUp") {
                    appContext?.getString(R.string.divestiture_store_card_info_pick_up)
                } else if (Util.isDivestAndMerger1PExperience() && dugObj.is1PDivestitureDivision == true &&
                    dugObj.serviceTypeName != null && dugObj.serviceTypeName == "DriveUp") {
                    appContext?.getString(R.string.divestiture_store_card_info_instore)
                } else if (Util.isDivestAndMerger3PExperience() && dugObj.isDivestitureStore == true &&
                    dugObj.serviceTypeName != null && dugObj.serviceTypeName == "Delivery") {
                    appContext?.getString(R.string.divestiture_store_card_info_delivery)
                } else if (Util.isDivestAndMerger1PExperience() && dugObj.is1PDivestitureDivision == true &&
                    dugObj.serviceTypeName != null && dugObj.serviceTypeName == "Delivery") {
                    appContext?.getString(R.string.divestiture_store_card_info_instore)
                } else {
                    appContext?.getString(R.string.divestiture_store_card_info_instore)
                }
            }
        }

        /**
         * True when at least one feature check pairs with its flag being true: 3P with a
         * divestiture store, 1P with a divestiture division, or Kroger merger with a Kroger store.
         * Null flags count as false.
         */
        @JvmStatic
        fun checkStoreCardInfoIsVisible(
            isDivestitureStore: Boolean?,
            isKrogerStore: Boolean?,
            isDivisionForDivesture1PExperience: Boolean?
        ): Boolean {
            val isDivestAndMerger3PExperience = Util.isDivestAndMerger3PExperience()
            return (isDivestAndMerger3PExperience && isDivestitureStore == true) || (Util.isDivestAndMerger1PExperience() && isDivisionForDivesture1PExperience == true) || (Util.isKrogerMergerEnabled() && isKrogerStore == true)
        }
    }

}
