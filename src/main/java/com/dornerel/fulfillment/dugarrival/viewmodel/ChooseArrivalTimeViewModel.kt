/*
 * Drives a screen where the user picks an arrival time from hour and minute pickers and then
 * reports it as an ETA_SHARED event. setupEtaHourPicker must run after dugArrivalOrder is
 * assigned, because the end of the range comes from that order's store last pickup hour. It fills
 * the hour list and the first hour's minutes. hourSelected swaps in another hour's minutes and
 * clears the selection. setSelectedEta turns a picked label into a formatted timestamp and
 * refreshes rectangleButtonsModel. invokeUpdateStatusApiForEtaShare sends that timestamp on the IO
 * dispatcher and posts the outcome to isEtaSharedLiveData.
 */
package com.dornerel.fulfillment.dugarrival.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import com.dornerel.fulfillment.dugarrival.model.DugArrivalStatusUpdateRequest
import com.dornerel.fulfillment.dugarrival.model.DugArrivalStatusUpdateResponse
import com.dornerel.fulfillment.dugarrival.model.ETADataObject
import com.dornerel.fulfillment.dugarrival.model.Event
import com.dornerel.fulfillment.dugarrival.model.RectangleButtonsModel
import com.dornerel.fulfillment.dugarrival.model.UpdateStatusData
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.utils.convertToCalendar
import com.dornerel.fulfillment.dugarrival.utils.convertToDate
import com.dornerel.fulfillment.dugarrival.utils.fillHourMin
import com.dornerel.fulfillment.dugarrival.utils.formatToString
import com.dornerel.fulfillment.dugarrival.utils.getUTCServerString
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChooseArrivalTimeViewModel(
    private var appContext: Application,
    val repository: DugArrivalRepository
) : BaseObservableViewModel() {

    fun isUMAPhase2Enabled(): Boolean = repository.settings?.isUMAPhase2Enabled ?: false

    /**
     * Built on first read; every call to setSelectedEta replaces its content so the bound view
     * follows the current selection.
     */
    val rectangleButtonsModel: ObservableField<RectangleButtonsModel> by lazy {
        ObservableField(
            getUMARectangleButtonsModelData()
            )
    }

    private fun getUMARectangleButtonsModelData(): RectangleButtonsModel {
        return if(isUMAPhase2Enabled()){
                // The share button shows only once a selection has produced a non-empty ETA.
                val showShareArrivalTimeRectButton : Boolean = if(selectedEta.isNotEmpty()) true else false
                val sharedArrivalTimeText : String = appContext.getString(R.string.share_arrival_time_uma)
                val rectangletext : String = appContext.getString(R.string.share_arrival_time)
                RectangleButtonsModel(true,showShareArrivalTimeRectButton,sharedArrivalTimeText,rectangletext)
        }else{
                RectangleButtonsModel()
        }
    }

    private val _minuteList: MutableLiveData<List<String>> = MutableLiveData(emptyList())
    val minuteList: LiveData<List<String>>
        get() = _minuteList

    private val _hourList: MutableLiveData<List<String>> = MutableLiveData()
    val hourList: LiveData<List<String>>
        get() = _hourList

    private val _isViewEnabled: MutableLiveData<Boolean> =
        MutableLiveData(false)
    val isViewEnabled: LiveData<Boolean>
        get() = _isViewEnabled

    private var selectedEta: String = ""
    fun getSelectedEta() = selectedEta
    fun setSelectedEta(value: String) {
        // The label is joined with endDate before parsing, so a pick of "3:30 PM" becomes that
        // start day at 15:30; when parsing yields null the ETA falls back to empty.
        selectedEta = convertToDate("$endDate $value", "yyyy-MM-dd h:mm a")?.let { date ->  date.formatToString() } ?: ""
        rectangleButtonsModel.set(getUMARectangleButtonsModelData())
    }

    private val timeInterval: Int
        get() = repository.settings?.etaTimeIntervalInMinutes ?: 10// Set the default value to 10 in case of null

    val hourListData = ArrayList<ETADataObject>()
    val minuteListData = ArrayList<ETADataObject>()
    // hour label to the list of minute labels available in that hour
    private val etaMap = linkedMapOf<String, List<String>>()
    lateinit var dugArrivalOrder: DugArrivalResponse


    // Starts at the current time rounded up to the next interval, ends at the store's last pickup hour
    fun setupEtaHourPicker(): Map<String, List<String>>? {
        val startTime = getStartTime()
        // Returns null without touching the lists or enabled state when the order has no last
        // pickup hour.
        val endTime = getEndTime(startTime.time) ?: return null

        // The local result shadows the field, while hourSelected later reads minutes from the
        // field etaMap.
        val etaMap = fillHourMin(etaMap, startTime, endTime, timeInterval)
        // Pickers are enabled only when at least one hour slot exists.
        _isViewEnabled.value = etaMap.isNotEmpty()
        if(etaMap.isNotEmpty()) {
            _hourList.value = etaMap.keys.toList()
            // The first hour's minutes are shown by default, matching the first hour label.
            _minuteList.value = etaMap[etaMap.keys.toList().getOrNull(0)]
        }
        return etaMap
    }

    // returns calender for the time when ceiling applied
    private fun getStartTime(): Calendar {
        val calender = Calendar.getInstance()
        // Rounds the current minute up to a multiple of the interval: with interval 10, minute 43
        // gives ceil(4.3) = 5, so 50. Minute 55 gives 60, which the lenient Calendar rolls into
        // minute 0 of the next hour. Seconds are left unchanged.
        calender.set(
            Calendar.MINUTE,
            ceil(
                (calender[Calendar.MINUTE]
                    .toFloat().div(timeInterval)
                ).toDouble()

            ).toFloat().roundToInt() * timeInterval
        )
        return calender
    }

    private fun getEndTime(startTime: Date): Calendar? {
        // The last pickup hour is taken on the start day; "17:30" with a start on that day parses
        // as 17:30 of it.
        return dugArrivalOrder.storeDetails?.store?.lastPickupHour?.let {
            convertToCalendar(
                "${startTime.formatToString("yyyy-MM-dd")} $it",
                "yyyy-MM-dd HH:mm"
            )
        }
    }

    /**
     * Returns an empty string when there is no end time.
     */
    fun getPickUpEndHour(): String {
        return getEndTime(getStartTime().time)?.let { calendar ->
            calendar.time?.let { date ->
                date.formatToString(if (calendar[Calendar.MINUTE] == 0) "h a" else "h:mm a")
            }
        } ?: ""
    }

    /**
     * Builds the view model from both dependencies whatever modelClass is asked for, so the
     * unchecked cast holds only for this class.
     */
    class Factory(
        private val appContext: Application,
        private val dugArrivalRepository: DugArrivalRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            ChooseArrivalTimeViewModel(appContext, dugArrivalRepository) as T
    }


    /**
     * Evaluated once on first use, so every later selection is dated to the day of that first
     * call.
     */
    private val endDate by lazy {
        SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.US
        ).format(getStartTime().time)
    }

    fun hourSelected(selectedHour: String) {
        _minuteList.value = etaMap[selectedHour]
        // Clearing the ETA hides the share button until a minute in the new hour is picked.
        setSelectedEta("")
    }

    fun getFragmentContainer(): Int? {
        return repository.settings?.fragmentContainer
    }

    fun invokeUpdateStatusApiForEtaShare() {
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.updateDugArrivalEventStatus(getUpdateStatusRequest())
            // Success needs a SUCCESS wrapper and a non-null body whose hasErrors is false; a null
            // body counts as failure.
            val isSuccess =
                (response.status == DataWrapper.STATUS.SUCCESS) && ((response.data as DugArrivalStatusUpdateResponse?)?.hasErrors == false)
            // postValue is used because this runs on an IO thread.
            isEtaSharedLiveData.postValue(isSuccess)
        }
    }

    private fun getUpdateStatusRequest(): DugArrivalStatusUpdateRequest {
        val event = Event.ETA_SHARED
        val eventTriggeredTime = getUTCServerString()
        // Each id is null when settings is null, and selectedEta is sent as it stands, possibly
        // empty.
        val fulfillmentOrderId: String? = repository.settings?.fulfillmentOrderId
        val orderId: String? = repository.settings?.orderId
        val storeId: String? = repository.settings?.storeId
        val mobileEventSource: String = repository.getMobileEventSource()
        val data = UpdateStatusData(
            eta = selectedEta,
            feScreenStatus = Event.ETA_SHARED
        )

        return DugArrivalStatusUpdateRequest(
            event = event,
            eventTimeUTC = eventTriggeredTime,
            fulfillmentOrderId = fulfillmentOrderId,
            orderId = orderId,
            eventSource = mobileEventSource,
            storeId = storeId,
            eventData = data
        )
    }

    /**
     * Receives true or false once per share call; observers learn the result of the status update
     * here.
     */
    var isEtaSharedLiveData = MutableLiveData<Boolean>()
}
