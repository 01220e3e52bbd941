/*
 * Keeps one shared, mutable snapshot of a scheduled order's choices: fulfillment type, address,
 * slot, payment, profile and store. saveScheduleOrder fills these from a response, and the setters
 * later change single parts. clearAllSnsPreference resets every field to its start value. Being an
 * object, it gives all callers the same copy of this state. The JvmName annotations rename the
 * property accessors on the JVM so they do not clash with the explicit get and set functions
 * below.
 */
package com.gg.uma.feature.scheduleorder.model

import com.dornerel.mcommerce.android.model.profile.Store
import com.dornerel.pharmacy.util.isNotNullOrEmpty

import kotlin.jvm.JvmStatic

object SNSOrderPreference {
    /**
     * Only saveScheduleOrder and clearAllSnsPreference change this, because the setter is private.
     */
    @get:JvmName("savedScheduleOrderValue")
    var savedScheduleOrder: ScheduleOrderResponse? = null
        private set

    var orderType: String? = null
    @get:JvmName("deliveryFulfillmentTypeValue") @set:JvmName("deliveryFulfillmentTypeAssign") var deliveryFulfillmentType: FulfillmentType? = null
    @get:JvmName("deliveryAddressValue") @set:JvmName("deliveryAddressAssign")
    var deliveryAddress: SnsAddress? = null
    private var slotPreference: SlotPreference? = null
    @get:JvmName("paymentsValue") @set:JvmName("paymentsAssign") var payments: Payments? = null
    private var profile: Profile? = null

    @get:JvmName("storeValue") @set:JvmName("storeAssign") var store: Store? = null

    /**
     * JvmStatic exposes this flag's accessors as static methods to Java callers.
     */
    @JvmStatic
    var snsIsInProgress = false
    @get:JvmName("getIsEmailAvailableFirstTime")
    var isEmailAvailableFirstTime = false
        private set

    /**
     * A null response changes nothing. Each field is overwritten only when the response holds a
     * value, so missing parts keep earlier values. For example, an empty addresses list leaves the
     * previous deliveryAddress in place. From each list only the first entry is kept.
     */
    fun saveScheduleOrder(scheduleOrderResponse: ScheduleOrderResponse?) {
        scheduleOrderResponse?.let {
            savedScheduleOrder = it
            it.fulfillmentType?.let { fulfillmentType ->
                deliveryFulfillmentType = fulfillmentType
            }
            it.addresses?.firstOrNull()?.let { address ->
                deliveryAddress = address

            }
            it.slotPreference?.let { slotPreference ->
                this.slotPreference = slotPreference
            }
            it.payments?.firstOrNull()?.let { payment ->
                this.payments = payment
            }
            it.profile?.let { profile ->
                this.profile = profile
            }
            it.stores?.firstOrNull()?.let { store ->
                this.store = store
            }
            // orderType is reset on every non-null response, even though it is not read from the
            // response.
            setIsEmailAvailableFirstTime(it)
            this.orderType = null
        }
    }


    /**
     * The comparison ignores case, so "delivery" also matches, and a null fulfillment type gives
     * false.
     */
    fun isDelivery() = deliveryFulfillmentType?.value.equals("Delivery", true)

    val isSavedCC: Boolean
        get() = payments?.token.isNotNullOrEmpty()

    /**
     * Reads the saved response's profile, not the profile field, so setProfile has no effect on
     * this value.
     */
    @get:JvmName("getIsNameAvailableFirstTime")
    val isNameAvailableFirstTime: Boolean
        get() = savedScheduleOrder?.profile?.name?.firstName.isNotNullOrEmpty()

    private fun setIsEmailAvailableFirstTime(it: ScheduleOrderResponse) {
        // With no profile in the response, the flag keeps its previous value rather than being
        // reset to false.
        if (it.profile != null) {
            isEmailAvailableFirstTime = it.profile?.email?.emailAddress.isNotNullOrEmpty()
        }
    }

    /**
     * Unlike saveScheduleOrder, this also clears snsIsInProgress.
     */
    fun clearAllSnsPreference() {
        snsIsInProgress = false
        deliveryFulfillmentType = null
        deliveryAddress = null
        slotPreference = null
        payments = null
        profile = null
        store = null
        isEmailAvailableFirstTime = false
        savedScheduleOrder = null
        orderType = null
    }

    fun getDeliveryFulfillmentType(): FulfillmentType? = deliveryFulfillmentType

    fun setDeliveryFulfillmentType(fulfillmentType: FulfillmentType) {
        deliveryFulfillmentType = fulfillmentType
    }

    fun getSlotPreference(): SlotPreference? = slotPreference

    fun setSlotPreference(slotPreference: SlotPreference) {
        this.slotPreference = slotPreference
    }

    fun getPayments(): Payments? = payments

    fun setPayments(payments: Payments) {
        this.payments = payments
    }

    fun getProfile(): Profile? = profile

    fun setProfile(profile: Profile) {
        this.profile = profile
    }

    fun getStore(): Store? = store

    fun getSavedScheduleOrder(): ScheduleOrderResponse? = savedScheduleOrder

    fun getDeliveryAddress(): SnsAddress? = deliveryAddress

    /**
     * Unlike the other setters, this one accepts null, which clears the address.
     */
    fun setDeliveryAddress(address: SnsAddress?) {
        deliveryAddress = address
    }

    fun setStore(store: Store) {
        this.store = store
    }
}
