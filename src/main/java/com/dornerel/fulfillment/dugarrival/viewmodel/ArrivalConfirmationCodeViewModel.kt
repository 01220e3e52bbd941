/*
 * Drives the screen shown after a customer's arrival is confirmed. It supplies the code to
 * display, reveals a button once the configured wait has passed since confirmation, and polls
 * order details for a completed arrival. Settings are read from the repository on each access,
 * with fallbacks of 5 minutes for the wait and 30 seconds between polls. init must run before
 * getLastFourDigits, and callApi must run before cancelJobAndChannel, because both rely on
 * lateinit fields. The confirmation time is stored in the repository, so a later countdown resumes
 * from the remaining wait.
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
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.base.FulfilmentBaseViewModel
import com.dornerel.fulfillment.dugarrival.model.ArrivalStatus
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import com.dornerel.fulfillment.dugarrival.model.UMAProgressSectionModel
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.utils.useDugAuthenticationCode
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch

class ArrivalConfirmationCodeViewModel(
    private var appContext: Application,
    val repository: DugArrivalRepository,
) : FulfilmentBaseViewModel(appContext) {

    /**
     * create ignores modelClass and always returns this view model, so the unchecked cast only
     * holds for this class.
     */
    class Factory(
        private val appContext: Application,
        private val repository: DugArrivalRepository
    ) :
        ViewModelProvider.NewInstanceFactory() {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ArrivalConfirmationCodeViewModel(appContext, repository) as T
        }
    }

    lateinit var job: Job
    lateinit var tickerChannel: ReceiveChannel<Any>

    /**
     * Set once the wait has elapsed, either at start from the stored timestamp or by the timer,
     * and never reset here.
     */
    var isSevenMinutesOver = false

    @Bindable
    var isButtonVisible = MutableLiveData(false)

    var completedStatusUpdated: MutableLiveData<Boolean> = MutableLiveData(false)

    val waitMinutes: Int
        get() = repository.getSettings()?.customerArrivedWaitTimeInMinutes ?: 5

    /**
     * Poll period in minutes: 30 seconds gives 0.5, which becomes 30000 ms in callApiPeriodically.
     */
    val callingPeriod: Double
        get() = (repository.getSettings()?.apiCallFrequencyInSeconds
            ?: 30).toDouble() / 60

    @Bindable
    fun getLastFourDigits(): String {

        // Uses the last four characters of the order ID when there is no authentication code or
        // the flag is off, and an empty string when there are no settings or no order ID.
        return if (dugArrivalResponse.dugAuthenticationCode.isNullOrEmpty() || !useDugAuthenticationCode) {
            repository.getSettings()?.orderId?.takeLast(4) ?: ""
        } else
            dugArrivalResponse.dugAuthenticationCode  ?: ""
    }

    @Bindable
    fun getWaitMinutesText(): String {
        return waitMinutes.toString()
    }

    val minuteInMiliSeconds: Long
        get() = 60000L

    lateinit var dugArrivalResponse: DugArrivalResponse

    fun init(response: DugArrivalResponse?) {
        dugArrivalResponse = response ?: DugArrivalResponse()
    }


    internal fun startCountDownToUpdateButtonStatus() {

        var waitTime = (waitMinutes * minuteInMiliSeconds)

        val arrivedCompleted =
            repository.getOrderConfirmedTimestamp()

        // Zero means no confirmation time is stored yet, so now is recorded and the full wait
        // applies.
        if (arrivedCompleted == 0L) {
            repository.updateOrderTimestamp(Date().time)
        } else {

            val currentTime = Date().time
            // Example: a 5 minute wait is 300000 ms, and a confirmation 120000 ms ago leaves
            // 180000 ms.
            val difference = currentTime - arrivedCompleted

            // remaining wait time since the order was confirmed
            waitTime -= difference

            if (waitTime <= 0) {
                isSevenMinutesOver = true
            }

        }

        if (isSevenMinutesOver || waitTime <= 0) {
            isButtonVisible.postValue(true)
        } else {
            // The one-shot task runs on the timer's own thread, hence postValue rather than
            // setValue.
            Timer("MakeButtonVisible", false).schedule(object : TimerTask() {
                override fun run() {
                    isButtonVisible.postValue(true)
                    isSevenMinutesOver = true
                }
            }, waitTime)
        }
    }

    internal fun callApi() {
        job = viewModelScope.launch(Dispatchers.IO) {
            callApiPeriodically()
        }
    }

    internal suspend fun callApiPeriodically() {
        tickerChannel = ticker(
            delayMillis = (callingPeriod * minuteInMiliSeconds).toLong(),
            initialDelayMillis = 0
        )

        // With an initial delay of 0, the first fetch happens at once, and the loop ends only when
        // the channel or job is cancelled.
        for (event in tickerChannel) {
            invokeGetOrderDetailsForCompletedStatus()
        }

    }


    internal fun invokeGetOrderDetailsForCompletedStatus() {
        // Each tick launches its own coroutine, so a slow request can overlap the next one.
        viewModelScope.launch(Dispatchers.IO) {

            repository.getSettings()

            val response = DugArrivalRepository.getOrderDetails()

            // Failures and non-complete statuses post false, so observers receive a value on every
            // tick.
            completedStatusUpdated.postValue(
                response.status == DataWrapper.STATUS.SUCCESS &&
                        response.data?.customerArrivalStatus == ArrivalStatus.COMPLETE
            )


        }
    }

    /**
     * Throws if callApi has not run, because job and tickerChannel are still uninitialized.
     */
    fun cancelJobAndChannel() {
        job.cancel()
        tickerChannel.cancel()
    }

    /**
     * Built on first access from the settings at that moment, and not rebuilt afterwards.
     */
    val progressModelData: ObservableField<UMAProgressSectionModel> by lazy {
        ObservableField(getUMAProgressSectionModelData())
    }

    private fun getUMAProgressSectionModelData(): UMAProgressSectionModel {
        // Phase 2 shows the step-three drawable and texts. Missing settings fall to the default
        // model.
        return if (repository.getSettings()?.isUMAPhase2Enabled == true) {
            UMAProgressSectionModel(
                progressBar = AppCompatResources.getDrawable(
                    appContext,
                    R.drawable.ic_progress_bar_step_3
                ),
                progressDescription = appContext.getString(R.string.dug_arrival_progress_description_step3),
                progressTitle = appContext.getString(R.string.dug_arrival_associate_getting_your_order),
                progressSubTitle = appContext.getString(R.string.dug_arrival_we_appreciate_your_patience)
            )
        } else { //Send default value
            UMAProgressSectionModel()
        }

    }


}
