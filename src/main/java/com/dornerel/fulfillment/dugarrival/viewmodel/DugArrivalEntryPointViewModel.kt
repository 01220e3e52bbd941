/*
 * Backs the pickup arrival entry screen: bindable getters turn the order held in dugArrivalOrder
 * into titles, times, the address and visibility flags, and setupVerticalButtons picks which
 * buttons to show. invokeUpdateStatusApiForIHaveArrived sends an ARRIVED event built from the
 * repository settings and posts the outcome to arrivedStatusUpdated. dugArrivalOrder must be
 * assigned before any getter or button setup runs. Reading pickupTitle or the button logic can
 * also set a flag on the shared repository through isFromAltPickupCheckInDeeplink. Factory builds
 * the view model from the app context and repository.
 */
package com.dornerel.fulfillment.dugarrival.viewmodel

import android.app.Application

import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.base.FulfilmentBaseViewModel
import com.dornerel.fulfillment.dugarrival.model.AltPersonCheckInStatus
import com.dornerel.fulfillment.dugarrival.model.ArrivalStatus
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import com.dornerel.fulfillment.dugarrival.model.DugArrivalStatusUpdateRequest
import com.dornerel.fulfillment.dugarrival.model.Event
import com.dornerel.fulfillment.dugarrival.model.UpdateStatusData
import com.dornerel.fulfillment.dugarrival.model.VerticalButtonsModel
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.utils.convertToDate
import com.dornerel.fulfillment.dugarrival.utils.dugAlternatePickupPersonFlag
import com.dornerel.fulfillment.dugarrival.utils.formatToString
import com.dornerel.fulfillment.dugarrival.utils.getUTCServerString
import com.dornerel.fulfillment.dugarrival.utils.isFromAltPickupCheckInEmailDeeplink

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DugArrivalEntryPointViewModel(
    val appContext: Application,
    val dugArrivalRepository: DugArrivalRepository
) : FulfilmentBaseViewModel(appContext) {

    /**
     * Must be assigned before any getter, setupVerticalButtons or
     * isCustomerAlreadyCheckedBeforeAltPickupPerson runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dugArrivalOrder: DugArrivalResponse
    /**
     * True only when the status call returns SUCCESS and its data has hasErrors exactly false; any
     * other outcome posts false.
     */
    var arrivedStatusUpdated: MutableLiveData<Boolean> = MutableLiveData()
    var verticalButtonsModel = ObservableField<VerticalButtonsModel>()
    /**
     * Leaves verticalButtonsModel unchanged when the repository has no settings or
     * isUMAPhase2Enabled is false. Otherwise the checks run in order and the first match wins.
     */
    internal fun setupVerticalButtons() {
        dugArrivalRepository.settings?.let { setting ->
            if (setting.isUMAPhase2Enabled) {
                // The alternate person has already checked in and has an email, so the model gets
                // only the arrived label, with null second-button texts and a trailing false.
                if (dugAlternatePickupPersonFlag && dugArrivalOrder.altPersonCheckedIn == AltPersonCheckInStatus.Y && dugArrivalOrder.altPersonInfo?.altEmail != null) {
                    verticalButtonsModel.set(VerticalButtonsModel(true,
                        appContext.getString(R.string.dug_arrival_ive_arrived_with_small_a),
                        appContext.getString(R.string.dug_arrival_ive_arrived_with_small_a),
                        null,
                        null,
                        false))
                } else if (dugAlternatePickupPersonFlag && dugArrivalOrder.altPersonCheckedIn == AltPersonCheckInStatus.N && isFromAltPickupCheckInEmailDeeplink() && isCustomerAlreadyCheckedBeforeAltPickupPerson()) {
                    // Reached when the alternate person has not checked in yet, the screen came
                    // from the alternate pickup email deeplink, and the customer is already
                    // ON_THE_WAY or ETA_SHARED. It builds the same single arrived button as above.
                    verticalButtonsModel.set(VerticalButtonsModel(true,
                        appContext.getString(R.string.dug_arrival_ive_arrived_with_small_a),
                        appContext.getString(R.string.dug_arrival_ive_arrived_with_small_a),
                        null,
                        null,
                        false))
                } else {
                    // The default two-step setup: the on-my-way label first, then the arrived
                    // label.
                    verticalButtonsModel.set(
                        VerticalButtonsModel(
                        true,
                        appContext.getString(R.string.dug_arrival_i_am_on_my_way),
                        appContext.getString(R.string.dug_arrival_i_am_on_my_way),
                        appContext.getString(R.string.dug_arrival_ive_arrived_with_small_a),
                        appContext.getString(R.string.dug_arrival_ive_arrived_with_small_a))
                    )
                }
            }
        }
    }

    @get:Bindable
    val pickupTime: String
        get() {
            // Parses lastPickupHour with the pattern "HH:mm" and formats it again with "h a". Any
            // null store, hour, parse or format result falls through to the empty string.
            dugArrivalOrder.storeDetails?.store?.lastPickupHour?.let { pickUpTime ->
                pickUpTime.convertToDate("HH:mm")?.let { date ->
                    date.formatToString("h a")?.let {
                        return it
                    }
                }
            }
            return ""
        }

    @get:Bindable
    val pickupAddress: String
        get() {
            dugArrivalOrder.storeDetails?.store?.let { store ->
                return "${store.addressLine1}, ${store.city}, ${store.state} ${store.zip}"
            }
            return ""
        }

    @get:Bindable
    val pickupTitle: String
        get() {
            // The name is used only when the view came from the alternate pickup deeplink and the
            // customer first name is not empty. Trailing whitespace is trimmed before the name
            // goes into the string.
            var customerName: String? = ""
            if(isFromAltPickupCheckInDeeplink() && !dugArrivalOrder.orderDetails?.customer?.name?.firstName.isNullOrEmpty()){
                customerName = dugArrivalOrder.orderDetails?.customer?.name?.firstName
            }
            // This repeats the condition above, so the deeplink helper runs twice per read and may
            // set the repository flag each time.
            return if(isFromAltPickupCheckInDeeplink() && !dugArrivalOrder.orderDetails?.customer?.name?.firstName.isNullOrEmpty()){
                appContext.getString(R.string.dug_arrival_your_pick_up_order_is_ready_with_customer_name, customerName?.trimEnd())
            }else{
                appContext.getString(R.string.dug_arrival_your_pick_up_order_is_ready)
            }
        }

    // Also marks the repository so the arrival status is sent for the alternate pickup person
    private fun isFromAltPickupCheckInDeeplink(): Boolean{
        // True only when the alternate pickup feature flag is on and the entry came from the
        // check-in email deeplink.
        val isFromDeepLink = dugAlternatePickupPersonFlag && isFromAltPickupCheckInEmailDeeplink()
        if(isFromDeepLink){
            // Within this class the flag is only ever set to true and never cleared.
            dugArrivalRepository.updateArrivalStatusWithAltPickupPerson = true
        }
        return isFromDeepLink
    }

    /**
     * Besides returning the result, calling this can set the repository flag through the deeplink
     * helper. It returns false for any arrival status other than ON_THE_WAY or ETA_SHARED.
     */
    fun isCustomerAlreadyCheckedBeforeAltPickupPerson(): Boolean{
        return isFromAltPickupCheckInDeeplink() && (dugArrivalOrder.customerArrivalStatus == ArrivalStatus.ON_THE_WAY || dugArrivalOrder.customerArrivalStatus == ArrivalStatus.ETA_SHARED)
    }

    @get:Bindable
    val showAddAltCta: Boolean
        get() {
            // A null isAltPickUpEnabled counts as false. Only a null alternate email, not an empty
            // one, allows the add action.
            return if (dugAlternatePickupPersonFlag && dugArrivalOrder.altPersonInfo?.altEmail == null && dugArrivalOrder.isAltPickUpEnabled == true) {
                true
            } else {
                false
            }
        }


    @get:Bindable
    val isCheckInInProgressVisible: Boolean
        get() {
            // Needs a check-in signal (the alternate person checked in, or the customer already on
            // the way through the deeplink) and an enabled alternate pickup that has an email.
            return if ((dugArrivalOrder.altPersonCheckedIn == AltPersonCheckInStatus.Y || isCustomerAlreadyCheckedBeforeAltPickupPerson()) && (dugAlternatePickupPersonFlag && dugArrivalOrder.altPersonInfo?.altEmail != null && dugArrivalOrder.isAltPickUpEnabled == true)) {
                true
            } else {
                false
            }
        }

    @get:Bindable
    val showAltPickupInfo: Boolean
        get() {
            // Unlike showAddAltCta, this treats an empty email as absent. It stays hidden when the
            // screen was opened from the alternate pickup deeplink.
            return if (dugAlternatePickupPersonFlag && dugArrivalOrder.isAltPickUpEnabled == true && dugArrivalOrder.altPersonInfo?.altEmail.isNullOrEmpty().not() && isFromAltPickupCheckInEmailDeeplink().not()) {
                true
            } else {
                false
            }
        }

    @get:Bindable
    val altPickerName: String
        get() {
            dugArrivalOrder.altPersonInfo?.let {
                return "${it.altFirstName} ${it.altLastName}"
            }
            return ""
        }

    @get:Bindable
    val pickupSubtitle: String
        get() {
            // The order of checks matters. With the flag on, no deeplink, an alternate email set,
            // pickup enabled and status ON_THE_WAY, the add check fails first and the post-checkin
            // text is chosen. The same order with any other status gives the pre-checkin text.
            return if (dugAlternatePickupPersonFlag && isFromAltPickupCheckInEmailDeeplink().not()) {
                if (showAddAltCta) {
                    appContext.getString(R.string.dug_arrival_let_us_know_when_you_are_leaving_for_the_store)
                } else if (showAltPickupInfo && dugArrivalOrder.customerArrivalStatus == ArrivalStatus.ON_THE_WAY) {
                    appContext.getString(R.string.dug_arrival_you_added_an_alt_pickup_post_checkin)
                } else if (showAltPickupInfo) {
                    appContext.getString(R.string.dug_arrival_you_added_an_alt_pickup_person_pre_checkin)
                } else {
                    appContext.getString(R.string.dug_arrival_let_us_know_when_you_are_leaving_for_the_store)
                }
            } else {
                appContext.getString(R.string.dug_arrival_let_us_know_when_you_are_leaving_for_the_store)
            }
        }

    fun invokeUpdateStatusApiForIHaveArrived() {
        // Runs on the IO dispatcher, so the result is sent with postValue instead of setValue.
        viewModelScope.launch(Dispatchers.IO) {
            val request = getUpdateStatusRequest()
            val res = dugArrivalRepository.updateDugArrivalEventStatus(request)
            var response = false
            if (res.status == DataWrapper.STATUS.SUCCESS) {
                // Null data on a successful status keeps response false.
                res.data?.let {
                    response =
                        it.hasErrors == false
                }

            }
            arrivedStatusUpdated.postValue(response)
        }
    }

    /**
     * Builds an ARRIVED event stamped with the current UTC server time. The order, fulfillment and
     * store ids are null when the repository has no settings.
     */
    private fun getUpdateStatusRequest(): DugArrivalStatusUpdateRequest {
        val event = Event.ARRIVED

        val timeStamp = getUTCServerString()
        val setting = dugArrivalRepository.settings
        val fulfillmentOrderId = setting?.fulfillmentOrderId
        val orderId = setting?.orderId
        val storeId = setting?.storeId
        val source = dugArrivalRepository.getMobileEventSource()

        // The screen status in the event data repeats the same ARRIVED event.
        val data =
            UpdateStatusData(feScreenStatus = event)
        return DugArrivalStatusUpdateRequest(
            event = event,
            eventTimeUTC = timeStamp,
            fulfillmentOrderId = fulfillmentOrderId,
            orderId = orderId,
            eventSource = source,
            storeId = storeId,
            eventData = data
        )
    }

    class Factory(
        private val appContext: Application,
        private val dugArrivalRepository: DugArrivalRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Always builds this view model with the stored app context and repository, whatever
         * modelClass is asked for, and casts the result to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return DugArrivalEntryPointViewModel(
                appContext,
                dugArrivalRepository
            ) as T
        }

    }

}
