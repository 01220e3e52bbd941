/*
 * Backs a screen where the customer picks where they are parked and which vehicle they came in,
 * and then tells the store they have arrived. setOrderDetails must run first, because the lateinit
 * order feeds the vehicle preselection, the progress header and the duglightArrivalEnabled flag.
 * Each spot setter clears the competing spot text and then calls updateButtonState. That method
 * recomputes notifyEnabled from the chosen spot mode and the vehicle inputs, and pushes the change
 * to data binding. invokeUpdateStatusApiForNotifyStore builds the request from the same state,
 * sends it on the IO dispatcher and reports success through isStoreNotifiedLiveData.
 */
package com.dornerel.fulfillment.dugarrival.viewmodel

import android.app.Application
import android.widget.RadioGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.fulfillment.BR
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.base.FulfilmentBaseViewModel
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import com.dornerel.fulfillment.dugarrival.model.DugArrivalStatusUpdateRequest
import com.dornerel.fulfillment.dugarrival.model.DugArrivalStatusUpdateResponse
import com.dornerel.fulfillment.dugarrival.model.Event
import com.dornerel.fulfillment.dugarrival.model.UMAProgressSectionModel
import com.dornerel.fulfillment.dugarrival.model.UpdateStatusData
import com.dornerel.fulfillment.dugarrival.model.Vehicles
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.utils.getUTCServerString
import com.dornerel.fulfillment.dugarrival.utils.useDugAuthenticationCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotifyStoreViewModel(
    private var appContext: Application,
    private val dugArrivalRepository: DugArrivalRepository
) : FulfilmentBaseViewModel(appContext) {

    /**
     * Reading this before setOrderDetails throws UninitializedPropertyAccessException, and several
     * lazy and computed members below read it.
     */
    lateinit var dugArrivalOrder: DugArrivalResponse

    private var dugSpotSelected: Boolean = false
    private var otherSpotSelected: Boolean = false
    private var noParkingSpotSelected: Boolean = false
    var isComingFromPreSelectedScreenToAddNew: Boolean = false
    var selectedSpot: SelectedSpot = SelectedSpot.DUG
    private var dugSpot: String = ""
    private var otherSpot: String = ""
    private var noParkingSpot: String = ""
    private var notifyEnabled: Boolean = false
    /**
     * Receives false for any failed call or any response that carries errors, and true only on a
     * clean success.
     */
    var isStoreNotifiedLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Being lazy, the phase-2 setting and duglightArrivalEnabled are read once, on first access,
     * so later changes to either are not reflected.
     */
    val progressModelData: ObservableField<UMAProgressSectionModel> by lazy { ObservableField(getUMAProgressSectionModelData()) }

    // This variable is been initialized in isPreselectedCarDetailsAvailableInResponse
    val selectedVehicleDetails: ObservableField<Vehicles> = ObservableField()

    /* If you have vehicleDetail of last use then it will be assigned to selectedVehicleDetails
     * and it will be our new selected item.
     * If not then first object of list will be selected.
     * If list is empty then 'isAddingNewCar' will be true and layout will get changed to
     * add new car view
     */
    private val isPreselectedCarDetailsAvailableInResponse: Boolean by lazy {
        // A vehicle whose lastUsed is null counts as not last used.
        val vehicleDetail = dugArrivalOrder.customerDetails?.vehicles?.find { it.lastUsed == true }
        if (vehicleDetail != null) {
            selectedVehicleDetails.set(vehicleDetail)
            return@lazy true
        }
        if (dugArrivalOrder.customerDetails?.vehicles?.firstOrNull() != null) {
            selectedVehicleDetails.set(dugArrivalOrder.customerDetails?.vehicles?.firstOrNull())
            return@lazy true
        }
        // Computed once, so a later setOrderDetails with a different response keeps the first
        // result, and selectedVehicleDetails is only filled as a side effect of that first
        // evaluation.
        false

    }

    /**
     * Starts true, so the add-new layout shows until setOrderDetails decides otherwise.
     */
    val isAddingNewCar: ObservableBoolean = ObservableBoolean(true)

    @Bindable
    fun getDugSpotSelected(): Boolean {
        return dugSpotSelected
    }

    fun setDugSpotSelected(_state: Boolean) {
        dugSpotSelected = _state
        notifyPropertyChanged(BR.dugSpotSelected)
    }

    @Bindable
    fun getOtherSpotSelected(): Boolean {
        return otherSpotSelected
    }

    fun setOtherSpotSelected(_state: Boolean) {
        otherSpotSelected = _state
        notifyPropertyChanged(BR.otherSpotSelected)
    }

    @Bindable
    fun getNoParkingSpotSelected(): Boolean {
        return noParkingSpotSelected
    }

    fun setNoParkingSpotSelected(_state: Boolean) {
        noParkingSpotSelected = _state
        notifyPropertyChanged(BR.noParkingSpotSelected)
    }

    @Bindable
    fun getDugSpot(): String {
        return dugSpot
    }

    /**
     * A non-blank value clears the other spot and marks the dug option selected. The nested
     * setOtherSpot("") gets a blank value, so it does not call back into setDugSpot and no loop
     * occurs. The button state is recomputed even when the value is unchanged.
     */
    fun setDugSpot(value: String) {
        if (dugSpot != value) {
            dugSpot = value
            notifyPropertyChanged(BR.dugSpot)

            if (value.isNotBlank()) {
                setOtherSpot("")
                setDugSpotSelected(true)
            }
        }
        updateButtonState()
    }

    @Bindable
    fun getOtherSpot(): String {
        return otherSpot
    }

    fun setOtherSpot(value: String) {
        if (otherSpot != value) {
            otherSpot = value
            notifyPropertyChanged(BR.otherSpot)


            if (value.isNotBlank()) {
                setDugSpot("")
                setOtherSpotSelected(true)
            }
        }

        updateButtonState()
    }


    @Bindable
    fun getNoParkingSpot(): String {
        return noParkingSpot
    }

    fun setNotifyEnabled(value: Boolean) {
        notifyEnabled = value
        notifyPropertyChanged(BR.notifyEnabled)
    }

    @Bindable
    fun getNotifyEnabled(): Boolean {
        return notifyEnabled
    }

    /**
     * Clears both other spot texts, and each of those setters runs updateButtonState as well, so
     * the button state is recomputed several times for one change.
     */
    fun setNoParkingSpot(value: String) {
        if (noParkingSpot != value) {
            noParkingSpot = value
            notifyPropertyChanged(BR.noParkingSpot)

            if (value.isNotBlank()) {
                setDugSpot("")
                setOtherSpot("")
                setNoParkingSpotSelected(true)
            }
        }

        updateButtonState()
    }

    var vehicleTypeSelected: String? = null

    var vehicleColorSelected: String? = null



    private fun getUMAProgressSectionModelData(): UMAProgressSectionModel {
        // Missing settings count as phase 2 being disabled, which yields a default model.
        return if (dugArrivalRepository.getSettings()?.isUMAPhase2Enabled ?: false) {

            UMAProgressSectionModel(
                progressBar = AppCompatResources.getDrawable(appContext, R.drawable.ic_progress_bar_2),
                progressDescription = appContext.getString(R.string.dug_arrival_progress_description_step2),
                progressTitle = appContext.getString(R.string.uma_dug_arrival_arrived_header_title),
                progressSubTitle = appContext.getString(
                    if (duglightArrivalEnabled)
                        R.string.dug_arrival_arrived_header_subtitle_no_parking
                    else
                        R.string.dug_arrival_arrived_header_subtitle
                )
            )
        } else
            UMAProgressSectionModel()

    }


    /**
     * Only the two known radio ids change selectedSpot, and the text of the option just left is
     * cleared. Any other id keeps the current mode but still recomputes the button.
     */
    fun onSpotChanged(group: RadioGroup?, checkedId: Int) {
        if (checkedId == R.id.dugSpotRadio) {
            selectedSpot = SelectedSpot.DUG
            setOtherSpot("")
        } else if (checkedId == R.id.otherSpotRadio) {
            selectedSpot = SelectedSpot.OTHER
            setDugSpot("")
        }
        updateButtonState()
    }

    fun updateButtonState() {
         // With both duglight arrival and phase 2 on, only the no-parking text matters. Otherwise
         // the text of the active mode must be non-blank. For example, OTHER with dugSpot "12" and
         // an empty otherSpot gives false.
         notifyEnabled = if (duglightArrivalEnabled && isUMAPhase2Enabled) {
            noParkingSpot.isNotBlank()
        } else {
            (selectedSpot == SelectedSpot.DUG && !dugSpot.isNullOrBlank()) ||
                    (selectedSpot == SelectedSpot.OTHER && !otherSpot.isNullOrBlank())
        }

        // A new car also needs both a type and a colour chosen before the button can be enabled.
        if (isAddingNewCar.get()) {
            notifyEnabled = notifyEnabled && !vehicleTypeSelected.isNullOrEmpty() && !vehicleColorSelected.isNullOrEmpty()
        } else {
            // A vehicle taken from the response adds no extra condition.
            notifyEnabled = notifyEnabled && true
        }

        // Goes through the setter so the binding is told about BR.notifyEnabled, since the
        // assignments above only change the field.
        setNotifyEnabled(notifyEnabled)
    }

    private fun getUpdateStatusRequest(): DugArrivalStatusUpdateRequest {


        // The outer event is ARRIVED and the nested data is STORE_NOTIFIED. The spot is picked
        // with the same condition as updateButtonState, so the text sent is the one that enabled
        // the button. The authentication code is sent only when useDugAuthenticationCode is set.
        val dugArrivalStatusUpdateRequest = DugArrivalStatusUpdateRequest(
            event = Event.ARRIVED,
            date = getUTCServerString(),
            fulfillmentOrderId = dugArrivalRepository.getSettings()?.fulfillmentOrderId,
            orderId = dugArrivalRepository.getSettings()?.orderId,
            mobileEventSource = dugArrivalRepository.getMobileEventSource(),
            storeId = dugArrivalRepository.getSettings()?.storeId,
            updateStatusData = UpdateStatusData(
                event = Event.STORE_NOTIFIED,
                spotSelected = if (duglightArrivalEnabled && isUMAPhase2Enabled) noParkingSpot else if (selectedSpot == SelectedSpot.DUG) dugSpot else otherSpot,
                vehicleDetails = getVehicleDetailsForStatusUpdateApi(),
                authenticationCode = if (useDugAuthenticationCode) dugArrivalOrder.dugAuthenticationCode else null
            )
        )

        return dugArrivalStatusUpdateRequest
    }

    fun invokeUpdateStatusApiForNotifyStore() {
        // Runs off the main thread, which is why the result is delivered with postValue.
        viewModelScope.launch(Dispatchers.IO) {
            val response = dugArrivalRepository.updateDugArrivalEventStatus(
                getUpdateStatusRequest()
            )
            var isStatusUpdated = false

            // A non-success status, null data, or a null hasErrors all leave isStatusUpdated
            // false.
            if (response.status == DataWrapper.STATUS.SUCCESS) {
                val statusResponse = response.data as DugArrivalStatusUpdateResponse?
                isStatusUpdated = statusResponse?.hasErrors == false
            }

            isStoreNotifiedLiveData.postValue(isStatusUpdated)


        }
    }

    /**
     * Arriving from the preselected screen forces add-new mode and skips the lazy lookup.
     * Otherwise the lazy lookup runs here, filling selectedVehicleDetails and showing the add-new
     * view only when the response has no vehicles.
     */
    fun setOrderDetails(response: DugArrivalResponse, isComingFromPreSelectedScreenToAddNew: Boolean = false) {
        this.isComingFromPreSelectedScreenToAddNew = isComingFromPreSelectedScreenToAddNew
        this.dugArrivalOrder = response
        if (this.isComingFromPreSelectedScreenToAddNew)
            isAddingNewCar.set(true)
        else
            isAddingNewCar.set(!this@NotifyStoreViewModel.isPreselectedCarDetailsAvailableInResponse)

    }

    val isUMAPhase2Enabled get() = dugArrivalRepository.getSettings()?.isUMAPhase2Enabled ?: false

    /**
     * True when saved vehicles exist but the add-new view is showing. Reading it evaluates the
     * lazy lookup, which may set selectedVehicleDetails.
     */
    val isBackPressNeedsToBeHandled get() = isPreselectedCarDetailsAvailableInResponse && isAddingNewCar.get()

    /**
     * Depends on dugArrivalOrder, so it is only valid after setOrderDetails.
     */
    @get:Bindable
    val duglightArrivalEnabled: Boolean
        get() = dugArrivalOrder.duglightArrivalEnabled

    /**
     * Restores a selected flag from whichever text is filled, checking the dug spot first. It
     * never clears a flag.
     */
    fun checkForParkingSpot() {
        if (dugSpot.length > 0) {
            setDugSpotSelected(true)
        } else if (otherSpot.length > 0) {
            setOtherSpotSelected(true)
        }
    }

    /**
     * An existing vehicle is sent as "type-colour" from the display names, with an empty string
     * for any missing part. A new car uses the picked type and colour values joined the same way.
     */
    private fun getVehicleDetailsForStatusUpdateApi(): String {
        return if (!isAddingNewCar.get()) {
            "${selectedVehicleDetails.get()?.vehicleType?.displayName ?: ""}-${selectedVehicleDetails.get()?.vehicleColor?.displayName ?: ""}"
        } else {
            "${vehicleTypeSelected}-${vehicleColorSelected}"
        }
    }

    /**
     * create ignores modelClass and always builds a NotifyStoreViewModel from the stored
     * application and repository.
     */
    class Factory(private val appContext: Application, private val dugArrivalRepository: DugArrivalRepository) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return NotifyStoreViewModel(appContext, dugArrivalRepository) as T
        }
    }
}
