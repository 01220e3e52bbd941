package com.dornerel.mcommerce.android.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.feature.scheduleorder.model.SNSOrderPreference
import com.gg.uma.feature.scheduleorder.model.ScheduleOrderResponse
import com.gg.uma.feature.subscriptions.model.AvailableFrequency
import com.gg.uma.feature.subscriptions.model.GetSubscriptionPreferenceRes
import com.gg.uma.feature.subscriptionsall.model.SnsFrequency
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.core.component.data.Event
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.doInIo
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

class MainActivityViewModel() : BaseObservableViewModel(),
    SSOViewModel,
    MultiClipRepository,
    AemWebMobileRepository,DftaUiDataManager,DftaAnalytics {

    private lateinit var userPreferences: UserPreferences
    private lateinit var _subscriptionApiStatusLiveData: MutableLiveData<DataWrapper<Any>>
    private lateinit var _availableFrequencyList: MutableLiveData<List<AvailableFrequency>>
    private lateinit var _featureFlagsRefreshed: MutableLiveData<Event<Boolean>>

    private var saveScheduleFrequencySelectedUnit: String? = null
    private var saveScheduleFrequencySelectedCount: Int = 0


    /**
     * Builds the label from the subscribed item whose BPN matches the product id. An active item
     * with DUG fulfillment gets pickup text, one with delivery gets delivery text, and any other
     * case falls back to isSubscriptionInActive.
     */
    fun saveAndScheduleBtnLabel(product: ProductModel, isFromPDP: Boolean): String {
        var buttonText: String? = null
        val isDUG = userPreferences.snSAllSubscriptionList?.fulfillment?.fulfillmentType.equals(
                    Settings.GetSingltone().appContext.resources.getString(R.string.fulfillment_type_dug),
                    true
                )
        val recommendation= userPreferences.snSAllSubscriptionList?.fulfillment?.fulfillmentType.equals(
            Settings.GetSingltone().appContext.resources.getString(R.string.service_type_delivery),
            true
        )
        userPreferences.snSAllSubscriptionList?.itemsSubscribed?.find {
            it.productBpn.equals(product.id,false)
        }?.let {
            // Reformats the date from "yyyy-MM-dd" to "MMM. d", so a day of 05 shows as 5.
            val dateStemp = it.nextFulfillmentDate?.let {
                TimeUtil.getFormattedDate(
                    it,
                    "yyyy-MM-dd",
                    "MMM. d"
                )
            }
            buttonText =  if(it.isActiveSubscription ==true && isDUG){
                Settings.GetSingltone().appContext.resources.getString(getSaveAndScheduleText(true,product), dateStemp)
            }else if(it.isActiveSubscription ==true && recommendation){
                Settings.GetSingltone().appContext.resources.getString(getSaveAndScheduleText(false,product), dateStemp)
            }else(isSubscriptionInActive(isFromPDP))
        }
        // This covers a null subscription list or a product with no matching item.
        if(buttonText == null){
            buttonText  =  isSubscriptionInActive(isFromPDP)
        }
        return buttonText!!
    }
    /**
     * Buy-it-again products with no fulfillment date get the "manage" strings, and those with a
     * date get the BIA strings. All other products get the cnc strings.
     */
    private fun getSaveAndScheduleText(
        isPickup: Boolean,
        product: ProductModel
    ) = if (product.isFromBuyItAgain()) {
        val fulFillDate = getFullFillmentDate(product)
        if (TextUtils.isEmpty(fulFillDate)) {
            if (isPickup) R.string.manage_scheduled_pickup
            else R.string.manage_scheduled_delivery
        } else {
            if (isPickup) R.string.product_scheduled_for_bia_pickup
            else R.string.product_scheduled_for_bia_delivery
        }
    } else {
        if (isPickup) R.string.product_scheduled_for_pickup_cnc
        else R.string.product_scheduled_for_delivery_cnc
    }

    /**
     * Starts the preference request at once. The schedule-order call runs only when the stored
     * flag is missing or "false", and it is awaited before the preference result is checked, so
     * any flag it writes is in place first.
     */
    fun getSubscriptionDetails(productId: String):Job{
       return  doInIo {
            val _userPreferences = UserPreferences(Settings.GetSingltone().appContext)
            val subscriptionStatusRes1 = async { subscriptionPreferenceResult(productId = productId) }
            // The flag is stored as the text "true" or "false" and compared without regard to
            // case.
            if (_userPreferences.arSubscribedUser.isNull() || (_userPreferences.arSubscribedUser != null && _userPreferences.arSubscribedUser!!.equals("false",true))) {
                val scheduleOrderRes = async { scheduleOrderResult() }
                updateIsArSubscribedToPreference(scheduleOrderRes.await())
            }
            val subscriptionStatusRes = subscriptionStatusRes1.await()
            // This counts as success only if the call succeeded and the flag is set. Anything else
            // posts FAILED with the message (empty if null) and the error code as text.
            if (subscriptionStatusRes.status == Status.SUCCESS && _userPreferences.arSubscribedUser!=null) {
                updateAvailableFrequency(subscriptionStatusRes.data as GetSubscriptionPreferenceRes?)
                _subscriptionApiStatusLiveData.apply {
                    postValue(
                        DataWrapper(
                            status = DataWrapper.STATUS.SUCCESS,
                            message = ""
                        )
                    )
                }
            } else {
                val message = subscriptionStatusRes.message ?: ""
                val code = subscriptionStatusRes.errorCode.toString()
                _subscriptionApiStatusLiveData.apply {
                    postValue(
                        DataWrapper(
                            status = DataWrapper.STATUS.FAILED,
                            message = message,
                            errorCode = code
                        )
                    )
                }
            }

        }
    }

    fun startSaveAndScheduleTimer(isSaveAndScheduleLabel: Boolean) {
        if (isSaveAndScheduleLabel)
            startTimer(
                "SnS Product Information View Metric",
                TimerType.APPDYNAMICS_NAME_ONLY
            )
    }

    /**
     * Returns false when the list is null or empty or no item matches. The first match decides.
     */
    fun getIsSubscriptionActive(productId: String): Boolean {
        val _userPreferences = UserPreferences(Settings.GetSingltone().appContext)
        val saveScheduleSubList = _userPreferences.saveScheduleSubscriptionList
        val listItem = saveScheduleSubList?.subscribedItems
        if (listItem?.isNotEmpty() == true) {
            val sub = listItem.firstOrNull { it.productId == productId }
            return sub?.subscriptionActive == true
        }
        return false
    }

    /**
     * Returns "" for new SnS users or a null frequency. A count of 1 shows the unit alone, for
     * example "week". Any other count is prefixed, for example "2 week". A null count leaves a
     * leading space.
     */
    fun getRecommendedTextLabel(snsFrequency: SnsFrequency?): String {
        var freqRecommendedLabel = ""
        if (!isNewSnSUser && snsFrequency != null) {
            val frequencyUnit =
                (if (snsFrequency.count == 1) snsFrequency.unit else "${snsFrequency.count ?: ""} ${snsFrequency.unit}")?.run {
                    if (isNewSnSUser) {
                        String.format(
                            snsFrequencyText + Settings.GetSingltone().appContext
                                .getString(R.string.scheduled_every_txt),
                            toLowerCase(),
                            ""
                        )
                    } else {
                        String.format(
                            Settings.GetSingltone().appContext
                                .getString(R.string.repeat_every_txt), toLowerCase(),
                            ""
                        )
                    }
                }
            frequencyUnit.run {
                freqRecommendedLabel = this?:""
            }
        }
        return freqRecommendedLabel
    }

    /**
     * Wrapped in Event so observers handle each refresh once. postValue allows calls off the main
     * thread.
     */
    fun onFeatureFlagsRefreshed(forIsm: Boolean) {
        _featureFlagsRefreshed.postValue(Event(forIsm))
    }


    fun updateIsArSubscribedToPreference(scheduleOrderRes: Resource<ScheduleOrderResponse>?) {
        if (scheduleOrderRes?.status == Status.SUCCESS) {
            // Stored SnS preferences are cleared before the new response is saved, so old entries
            // never mix with it. Nothing changes unless the status is SUCCESS.
            SNSOrderPreference.clearAllSnsPreference()
            SNSOrderPreference.saveScheduleOrder(response = scheduleOrderRes.data)
            val _userPreferences = UserPreferences(Settings.GetSingltone().appContext)
            // A null isArSubscribed is stored as "false".
            _userPreferences.setArSubscribedUser(if(scheduleOrderRes.data?.isArSubscribed == true) "true" else "false")
            snsOrderResponseFilter(scheduleOrderRes.data)
        }
    }

    /**
     * Every entry marked default overwrites the selection, so the last one wins. A null count
     * keeps the previous count.
     */
    private fun updateDefaultFrequency(frequencyList: List<SnsFrequency>?) {
        frequencyList?.map {
            if (it?.isDefault == true) {
                recommendedText = getRecommendedTextLabel(it)
                saveScheduleFrequencySelectedUnit = it.unit.toString()
                if (it.count != null) {
                    saveScheduleFrequencySelectedCount = it.count
                }
            }
        }

    }

    private fun updateAvailableFrequency(subscriptionPreferenceResult: GetSubscriptionPreferenceRes?) {
        val defaultFrequency = subscriptionPreferenceResult?.defaultFrequency
        defaultFrequency?.let { defaultFrequency ->
            saveScheduleFrequencySelectedUnit = defaultFrequency.unit
            saveScheduleFrequencySelectedCount = defaultFrequency.count
        }


        val availableFrequencyList = subscriptionPreferenceResult?.availableFrequencies
        defaultFrequency?.let { defaultFrequency ->
            saveScheduleFrequencySelectedUnit = defaultFrequency.unit
            saveScheduleFrequencySelectedCount = defaultFrequency.count
        }

        // An empty SnsFrequency is passed, so the label comes from its default fields.
        recommendedText = getRecommendedTextLabel(SnsFrequency())
        // The next fulfillment date is shown as "MMM. dd, yyyy", or "" when it is absent.
        saveScheduleFullFillmentDate =
            subscriptionPreferenceResult?.nextOrderInfo?.fulfillmentDate?.let {
                TimeUtil.getFormattedDate(
                    it,
                    "yyyy-MM-dd",
                    "MMM. dd, yyyy"
                )
            } ?: ""

        /* Marking the frequency that matches the default one as default */
        val componentFrequencyList: MutableList<AvailableFrequency>? =
            availableFrequencyList?.toMutableList()
        // Only count is compared, so entries with the same count but different units are all
        // marked. toMutableList copies only the list, so the marked items are the same objects as
        // in the response.
        componentFrequencyList?.forEach {
            if (defaultFrequency != null && it.count == defaultFrequency.count) {
                it.setDefault(true)
            }
        }
        // Posts null when the response has no available frequencies.
        _availableFrequencyList.postValue(componentFrequencyList)
    }

}
