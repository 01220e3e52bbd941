package com.dornerel.mcommerce.android.viewmodel

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.api.util.Utils
import com.dornerel.mcommerce.android.model.account.Subscriptions
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.UcaNetworkFactory
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Settings

/**
 * State of CommunicationPreferencesFragment: the customer's e-mail subscriptions (code -> "S"/"U")
 * read from and saved to the profile service, and the device's push notification state.
 */
class CommunicationPreferencesViewModel : BaseObservableViewModel() {

    private var context: Context? = null
    private val status = LinkedHashMap<String, String?>()

    /** The banner named in the Just for U texts. */
    @JvmField
    val banner: String? = Settings.GetSingltone().appBanner.displayName

    var isGetApiError = false

    fun injectContext(context: Context) {
        this.context = context
    }

    private val customerId get() = UserPreferences(context).getSafeCustUuID() ?: ""

    /** Reads the subscriptions; the answer's codes and states fill the switches. */
    fun getSubscriptions(): LiveData<DataWrapper<Subscriptions>> = call { fetchSubscriptionsData(customerId) }

    private fun call(handler: UcaNetworkFactory.() -> NWHandlerBaseNetworkModule<Subscriptions>) =
        MutableLiveData<DataWrapper<Subscriptions>>().apply {
            UcaNetworkFactory().setCallBack(object : NWHandlerBaseNetworkModule.Delegate<Subscriptions> {
                override fun onSuccess(response: Subscriptions) {
                    response.subscriptionDetails?.forEach { status[it.subscriptionCode ?: ""] = it.subscriptionStatusCode }
                    postValue(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                }

                override fun onError(error: NetworkError) {
                    postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
                }
            }).handler().startNwConnection()
        }

    private fun visible(code: String) = status.containsKey(code)
    private fun on(code: String) = status[code] == "S"

    /** Saves a switch's new state when it differs from the stored one; a failed save restores it. */
    private fun change(code: String, checked: Boolean) {
        if (!visible(code) || on(code) == checked) return
        status[code] = if (checked) "S" else "U"
        call { updateSubscriptionsData(customerId, code, checked) }.observeForever(object : androidx.lifecycle.Observer<DataWrapper<Subscriptions>> {
            override fun onChanged(value: DataWrapper<Subscriptions>) {
                if (value.status != DataWrapper.STATUS.SUCCESS) {
                    status[code] = if (checked) "U" else "S"
                    isGetApiError = true
                    notifyChange()
                }
            }
        })
    }

    fun isJ4UVisible() = visible(J4U)
    fun isJ4USwitch() = on(J4U)
    fun isWeeklySpecialsVisible() = visible(WEEKLY_SPECIALS)
    fun isWeeklySpecialsSwitch() = on(WEEKLY_SPECIALS)
    fun isGroceryDeliveryVisible() = visible(GROCERY_DELIVERY)
    fun isGroceryDeliverySwitch() = on(GROCERY_DELIVERY)
    fun isJ4URecallsSwitch() = on(PRODUCT_RECALLS)

    fun onJ4UCheckedChanged(button: CompoundButton, checked: Boolean) = change(J4U, checked)
    fun onWeeklySpecialsCheckedChanged(button: CompoundButton, checked: Boolean) = change(WEEKLY_SPECIALS, checked)
    fun onGroceryDeliveryCheckedChanged(button: CompoundButton, checked: Boolean) = change(GROCERY_DELIVERY, checked)
    fun onJ4URecallsCheckedChanged(button: CompoundButton, checked: Boolean) = change(PRODUCT_RECALLS, checked)

    /** Push notifications follow the device's setting for the app. */
    fun isPushSwitch() = context?.let { NotificationManagerCompat.from(it).areNotificationsEnabled() } ?: false

    /** A switch the user turned away from the device state opens the app's notification settings. */
    fun onPushSwitchChanged(button: CompoundButton) {
        if (button.isPressed && button.isChecked != isPushSwitch()) Utils.openInAppNotificationSettings(button, button.context)
    }

    /** Dragging the thumb does not toggle the switch; taps do. */
    fun onPushSwitchClick(view: View) {
        view.setOnTouchListener { _, event -> event.actionMasked == MotionEvent.ACTION_MOVE }
    }

    /** Back from the device settings: the switch shows their state again. */
    fun updatePushNotification() = notifyChange()

    override fun notifyVariables() = notifyChange()

    companion object {
        const val J4U = "J4U"
        const val WEEKLY_SPECIALS = "EmailSave"
        const val GROCERY_DELIVERY = "GroceryDel"
        const val PRODUCT_RECALLS = "ProdRecall"
    }
}
