/*
 * Backs the on-the-way screen of a pickup-arrival flow: it exposes pickup address, pickup time
 * window, progress text and button models for data binding, and sends arrival events to the
 * server. The screen must set dugArrivalOrder before any bound getter, initGeoFence or arrival
 * call reads it. initGeoFence saves a fence, either a polygon or a single store point, plus a
 * stored ON_THE_WAY request into geoFenceRepository.geoPrefs, then raises startLocationService.
 * Arrival is reported either manually or by a fence break; both build a status request, post it on
 * the IO dispatcher and publish the outcome through arrivedStatusUpdated and the geo prefs.
 */
package com.dornerel.fulfillment.dugarrival.viewmodel

import android.app.Application
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import com.dornerel.fulfillment.dugarrival.model.DugArrivalStatusUpdateRequest
import com.dornerel.fulfillment.dugarrival.model.DugArrivalStatusUpdateResponse
import com.dornerel.fulfillment.dugarrival.model.Event
import com.dornerel.fulfillment.dugarrival.model.Store
import com.dornerel.fulfillment.dugarrival.model.UMAProgressSectionModel
import com.dornerel.fulfillment.dugarrival.model.UpdateStatusData
import com.dornerel.fulfillment.dugarrival.model.VerticalButtonsModel
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.fulfillment.dugarrival.utils.PermissionUtils
import com.dornerel.fulfillment.dugarrival.utils.convertToCalendar
import com.dornerel.fulfillment.dugarrival.utils.convertToDate
import com.dornerel.fulfillment.dugarrival.utils.formatToString
import com.dornerel.fulfillment.dugarrival.utils.getUTCServerString
import com.dornerel.fulfillment.geofence.GeoHelper
import com.dornerel.fulfillment.geofence.repository.GeoFenceRepository
import java.util.Calendar
import java.util.Date
import kotlin.math.ceil
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Built through the nested Factory so that the Application and the repository can be passed in.
 */
class OnTheWayViewModel(private var appContext: Application, val dugArrivalRepository: DugArrivalRepository) :
    BaseObservableViewModel() {

    companion object {

        /**
         * Indices into one coordinate pair of the fence geometry.
         */
        private const val LAT_POSITION_1 = 1
        private const val LONG_POSITION_0 = 0

        /**
         * Geometry type that must match for the coordinates to be used as a polygon fence.
         */
        private const val POLYGON = "Polygon"

        /**
         * Values sent as geofencePolicyType: "advanced" when more than one fence point is saved,
         * otherwise "radial".
         */
        private const val USING_ADVANCE_GEO_FENCE = "advanced"
        private const val USING_RADIAL_GEO_FENCE = "radial"
    }

    /**
     * Must be assigned before any getter, initGeoFence or arrival call runs, or an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var dugArrivalOrder: DugArrivalResponse

    /**
     * Set by the public arrival methods before the request is sent and read later inside the
     * coroutine to decide the stored geo arrival flag.
     */
    private var isGeoEvent: Boolean = false

    /**
     * Receives true only when the call returns SUCCESS and the response has hasErrors == false;
     * any other outcome posts false.
     */
    var arrivedStatusUpdated = MutableLiveData<Boolean>()
    var startLocationService = MutableLiveData<Boolean>(false)

    /**
     * Built lazily, so the settings and resources are read on first access, not at construction.
     */
    val progressModelData: ObservableField<UMAProgressSectionModel> by lazy {
        ObservableField(getUMAOnTheWayProgressSectionModelData())
    }

    val verticalButtonsModel: ObservableField<VerticalButtonsModel> by lazy {
        ObservableField(getUMAVerticalButtonModel())
    }

    val geoFenceRepository: GeoFenceRepository by lazy {
        GeoFenceRepository.init(appContext)
    }

    private fun getStore(): Store? {
        return dugArrivalOrder.storeDetails?.store
    }

    /**
     * A saved list of zero or one point means the fence is a store-centred point, so it counts as
     * radial.
     */
    private fun getGeoFenceType(): String {
        val latLngList = geoFenceRepository.geoPrefs.getGeoFence()
        return if (latLngList.isNullOrEmpty() || latLngList.size <= 1) USING_RADIAL_GEO_FENCE else USING_ADVANCE_GEO_FENCE
    }

    @Bindable
    fun getDuglightArrivalEnabled(): Boolean {
       return dugArrivalOrder.duglightArrivalEnabled
    }

    @Bindable
    fun getPickupAddress(): String {
        return dugArrivalOrder.storeDetails?.store?.let {
            "${it.addressLine1}, ${it.city}, ${it.state} ${it.zip}"
        } ?: ""
    }


    /**
     * The incoming server time string is reformatted on assignment; for example, a value that
     * converts to 14:05 is stored as "2:05 PM", and a value that does not convert becomes "".
     */
    @Bindable
    var pickupTime: String = ""
        set(value) {
            val convertedDate = value.convertToDate()
            field = convertedDate?.let {
                it.formatToString("h:mm a")
            } ?: ""
        }


    /**
     * Falls back to a 10-minute interval when there are no settings or no interval is set.
     */
    private fun getTimeInterval(): Int = dugArrivalRepository.getSettings()?.etaTimeIntervalInMinutes ?: 10


    /**
     * Rounds the current minute up to the next interval boundary: at minute 37 with interval 10,
     * ceil(3.7) = 4, giving minute 40. A minute already on a boundary stays unchanged. At minute
     * 55 the result is 60, which the default lenient Calendar rolls into the next hour.
     */
    private fun getStartTime(): Calendar {
        val calendar = Calendar.getInstance()
        val minute = calendar.get(Calendar.MINUTE).toFloat()
         val interval = getTimeInterval().toFloat()
         val startIntervalMinutes = ceil(minute / interval).roundToInt() * interval
         calendar.set(Calendar.MINUTE, startIntervalMinutes.toInt())
        return calendar
    }

    /**
     * Joins the start date with the store's lastPickupHour and parses the text as "yyyy-MM-dd
     * HH:mm". The result is null when the store or the hour is missing, or when the conversion
     * yields null.
     */
    private fun getEndTime(startTime: Date): Calendar?{
        return dugArrivalOrder.storeDetails?.store?.lastPickupHour?.let {
            "${startTime.formatToString("yyyy-MM-dd")} $it".convertToCalendar("yyyy-MM-dd HH:mm")
        }
    }
    /**
     * Shows "h a" for a whole hour, such as "9 PM", and "h:mm a" otherwise, such as "9:30 PM".
     * Returns "" when no end time is available.
     */
    fun getPickUpEndHour(): String {

        val startTime = getStartTime().time
        val endTime = getEndTime(startTime)
        val pattern = if(endTime?.get(Calendar.MINUTE) == 0) "h a" else "h:mm a"
        val formattedEndTime = endTime?.time?.formatToString(pattern)

        return formattedEndTime ?: ""
    }

    val fragmentContainer: Int?
        get() = dugArrivalRepository.getSettings()?.fragmentContainer

    /**
     * Called on a fence break; the request carries GEO_FENCE_BROKEN.
     */
    fun invokeGeoUpdateStatusApiForIHaveArrived() {
        isGeoEvent = true
        invokeUpdateStatusApiForIHaveArrived(getUpdateStatusRequest(true))

    }

    /**
     * Called on a manual tap; the request carries ARRIVED.
     */
    fun invokeUpdateStatusApiForIHaveArrived() {
        isGeoEvent = false
        invokeUpdateStatusApiForIHaveArrived(getUpdateStatusRequest(false))
    }

    /**
     * The geo-broken flag is saved synchronously, before the network call starts. The call runs on
     * Dispatchers.IO, so the result goes through postValue rather than a main-thread setValue.
     */
    private fun invokeUpdateStatusApiForIHaveArrived(bodyRequest: DugArrivalStatusUpdateRequest) {
        val geoBroken = bodyRequest.event == Event.GEO_FENCE_BROKEN
        geoFenceRepository.geoPrefs.setGeoBrokenOnce(geoBroken)
        viewModelScope.launch(Dispatchers.IO) {
            val updatedStatus = dugArrivalRepository.updateDugArrivalEventStatus(bodyRequest)
            // Null response data makes the hasErrors comparison false, so it counts as a failure.
            val succeeded = (updatedStatus.status == DataWrapper.STATUS.SUCCESS) && (updatedStatus.data as DugArrivalStatusUpdateResponse?)?.hasErrors == false
            arrivedStatusUpdated.postValue(succeeded)
            // Records a geo arrival only when this was a fence-triggered call that succeeded.
            geoFenceRepository.geoPrefs.setGeoArrivalStatusUpdated(isGeoEvent && succeeded)
        }
    }

    /**
     * In advanced mode the payload also carries the current coordinates from GeoHelper. The policy
     * type is included only for a fence break.
     */
    private fun getUpdateStatusRequest(geoBroken: Boolean): DugArrivalStatusUpdateRequest {

        return DugArrivalStatusUpdateRequest(event = getEvent(geoBroken),
            eventTimeUTC = getUTCServerString(),
            fulfillmentOrderId = dugArrivalRepository.getSettings()?.fulfillmentOrderId,
            orderId = dugArrivalRepository.getSettings()?.orderId,
            eventSource = dugArrivalRepository.getMobileEventSource(),
            storeId = dugArrivalRepository.getSettings()?.storeId,
            eventData = if (GeoHelper.useAdvanceGeoFence) UpdateStatusData(
                event = getEvent(geoBroken),
                currentLongitude = GeoHelper.globalLong,
                currentLatitude = GeoHelper.globalLat,
                geofencePolicyType = if(geoBroken) getGeoFenceType() else null
            ) else UpdateStatusData(event = getEvent(geoBroken))
        )
    }

    fun getEvent(geoBroken: Boolean): Event {
        return if (geoBroken) Event.GEO_FENCE_BROKEN else Event.ARRIVED
    }

    /**
     * Does nothing without location permission or while tracking is already active. Only the hour
     * of lastPickupHour is kept as the end time, so "20:30" stores 20.
     */
    fun initGeoFence() {
        if (PermissionUtils.hasLocationPermission(appContext)) {
            with(geoFenceRepository.geoPrefs) {
                if (!isTrackingLocation()) {

                    getStore()?.lastPickupHour?.let { lastPickupHour ->
                        lastPickupHour.convertToCalendar("HH:mm")?.run {
                            setEndTime(get(Calendar.HOUR_OF_DAY))
                        }
                    }

                    val latLngList = mutableListOf<LatLng>()
                    // Only the first fence feature is read, and from it only the first coordinate
                    // ring.
                    val geoCordCoordinates = dugArrivalOrder.geoFencingCoordinates?.firstOrNull()?.geometry?.coordinates
                    val geoCordType = dugArrivalOrder.geoFencingCoordinates?.firstOrNull()?.geometry?.type

                    (geoCordCoordinates?.firstOrNull() ?: emptyList()).run {
                        // A polygon is used only when advanced mode is on, the ring has at least 4
                        // points and the type is "Polygon". Otherwise the store's lat/lng become a
                        // single fence point.
                        if (GeoHelper.useAdvanceGeoFence && size >= 4 && geoCordType == POLYGON)
                            // each polygon point is stored as [longitude, latitude]
                            this.forEach { numbers ->
                                latLngList.add(
                                    LatLng(
                                        numbers[LAT_POSITION_1],
                                        numbers[LONG_POSITION_0]
                                    )
                                )
                            }
                        else{
                            val lat = getStore()?.lat?.toDoubleOrNull()
                            val lng = getStore()?.lng?.toDoubleOrNull()
                            // The point is added only when both values parsed and GeoExt reports
                            // neither as null.
                            if(!GeoExt.isNull(lat) && !GeoExt.isNull(lng)){
                                latLngList.add(LatLng(lat!!,lng!!))
                            }
                        }
                    }



                    // With no usable points, nothing is saved and the location service is not
                    // started.
                    if (latLngList.isNotEmpty()) {
                        setGeoFence(latLngList)
                        // Stores an ON_THE_WAY request, marked with fulfillment location "DUG", in
                        // the geo prefs.
                        setRequestObject(
                            DugArrivalStatusUpdateRequest(event = Event.ON_THE_WAY,
                                eventTimeUTC = getUTCServerString(),
                                fulfillmentOrderId = dugArrivalRepository.getSettings()?.fulfillmentOrderId,
                                orderId = dugArrivalRepository.getSettings()?.orderId,
                                eventSource = dugArrivalRepository.getMobileEventSource(),
                                storeId = dugArrivalRepository.getSettings()?.storeId,
                                eventData = UpdateStatusData(event = Event.ON_THE_WAY, fulfillmentLocation = "DUG"))

                        )
                        // Uses a direct value assignment, so this method has to be called on the
                        // main thread.
                        startLocationService.value = true
                    }
                }
            }
        }
    }

    /**
     * When isUMAPhase2Enabled is true, fills the model with the first-step drawable and texts;
     * otherwise returns the default model.
     */
    private fun getUMAOnTheWayProgressSectionModelData(): UMAProgressSectionModel {
        return if (dugArrivalRepository.getSettings()?.isUMAPhase2Enabled == true) UMAProgressSectionModel(
            AppCompatResources.getDrawable(appContext, R.drawable.ic_progress_bar_1),
            appContext.getString(R.string.dug_arrival_progress_description_step1),
            appContext.getString(R.string.dug_arrival_we_know_you_re_on_the_way),
            appContext.getString(R.string.dug_arrival_we_look_forward_to_serving_you)
        ) else UMAProgressSectionModel()
    }

    /**
     * When isUMAPhase2Enabled is true, shows one visible button with the same arrived label for
     * both text slots and hides the secondary button.
     */
    private fun getUMAVerticalButtonModel(): VerticalButtonsModel {
        return if (dugArrivalRepository.getSettings()?.isUMAPhase2Enabled == true) VerticalButtonsModel(
            true,
            appContext.getString(R.string.dug_arrival_ive_arrived_with_small_a),
            appContext.getString(R.string.dug_arrival_ive_arrived_with_small_a),
            buttonSecondaryVisibility = false
        ) else VerticalButtonsModel()
    }

    /**
     * Ignores modelClass and always returns an OnTheWayViewModel, so it should be requested only
     * for that class.
     */
    class Factory(val appContext: Application, private val dugArrivalRepository: DugArrivalRepository) :
        ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return OnTheWayViewModel(appContext, dugArrivalRepository) as T
        }
    }
}
