/*
 * Backs a pickup screen through data binding: the store phone text, the store address, the latest
 * pending order, a customer message with its send button state, and the hour, AM/PM and minute
 * choices for a pickup time. addHrToList fills the hour and AM/PM lists, and updateMinuteList
 * fills the minute list and notifies observers itself. addHrToList treats a minute of 60 as the
 * start of the next hour; getNear10Minute returns 60 for inputs 50 to 59. The Factory ignores the
 * requested class.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.order.OrderDetails
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences

class DugPickupViewModel(private val mContext: Context,
                         private val aemSupportPreferences: AEMSupportPreferences) : BaseObservableViewModel() {

    /**
     * Notifies only when the value actually changes, so repeated sets from customerMessage do not
     * refresh the binding each time.
     */
    @get:Bindable
    var sendButtonEnabled = false
        set(enabled) {
            if (field != enabled) {
                field = enabled
                notifyPropertyChanged(BR.sendButtonEnabled)
            }
        }

    /**
     * Built fresh on each read. The whole text is bold, and the first occurrence of the stored
     * phone number inside the formatted string gets the link color.
     */
    @get:Bindable
    val storePhoneNumber: SpannableString
        get() {
            val number: String = aemSupportPreferences.dugStorePhoneNumber
            val description: String = mContext.getString(R.string.please_call_store, number)
            val spannableString = SpannableString(description)

            spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    description.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )

            spannableString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.standard_link_color)),
                    description.indexOf(number),
                    description.indexOf(number) + number.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )

            return spannableString
        }

    @get:Bindable
    var storeAddress: String? = ""

    /**
     * Data binding drops the is prefix from the getter, so the id for this property is
     * BR.locationEnabled.
     */
    @get:Bindable
    var isLocationEnabled = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.locationEnabled)
            }
        }

    @get:Bindable
    var hourList = mutableListOf<String>()

    @get:Bindable
    var amPmList = mutableListOf<String>()

    @get:Bindable
    var minuteList = mutableListOf<String>()

    /**
     * Every set notifies, and the button state follows the text: any non-empty text enables
     * sending, and an empty string disables it.
     */
    @get:Bindable
    var customerMessage: String = ""
        set(value) {
            field = value
            sendButtonEnabled = value.isNotEmpty()
            notifyPropertyChanged(BR.customerMessage)
        }

    @get:Bindable
    var showCustomerMessageSent = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showCustomerMessageSent)
        }


    /**
     * Appends to hourList and amPmList without clearing them, and sends no notification. PM gives
     * hr up to 8, and for hr 12 adds 12 and then 1 to 8. AM gives hr to 12, then 1 to 8, and adds
     * AM before PM. A min of 60 skips hr itself. Example: AM, hr 11, min 60 gives hours 12 and 1
     * to 8, with AM and PM.
     */
    fun addHrToList(hr: Int, min: Int, time: String) {
        if (time.equals("PM", ignoreCase = true)) {
            if (min == 60) {
                for (i in hr + 1..8) {
                    hourList.add(i.toString())
                }
            } else {
                for (i in hr..8) {
                    hourList.add(i.toString())
                }
            }
            if (hr == 12) {
                if (min != 60) hourList.add((hr).toString())
                for (i in 1..8) {
                    hourList.add(i.toString())
                }
            }
        }
        if (time.equals("AM", ignoreCase = true)) {
            if (min == 60) {
                for (i in hr + 1..12) {
                    hourList.add(i.toString())
                }
            } else {
                for (i in hr..12) {
                    hourList.add(i.toString())
                }
            }
            for (i in 1..8) {
                hourList.add(i.toString())
            }
            if (hourList.size > 0) {
                amPmList.add("AM")
            }
        }
        if (hourList.size > 0) {
            amPmList.add("PM")
        }

    }

    /**
     * When currenthour is true, lists the ten-minute marks from the current one onward; otherwise
     * it lists all six from 00. Example: minute 34 gives 30, 40, 50, and a minute of 60 or more
     * gives an empty list.
     */
    fun updateMinuteList(minute: Int, currenthour: Boolean) {
        minuteList.clear()
        var j = minute / 10
        if (!currenthour)
            j = 0
        while (j < 6) {
            if(j==0)
                minuteList.add("00")
            else
                minuteList.add((j * 10).toString())
            j++
        }
        notifyPropertyChanged(BR.minuteList)
    }

    fun updateMinuteList() {
        minuteList.clear()
        minuteList.add("00")
        notifyPropertyChanged(BR.minuteList)
    }

    /**
     * Moves to the next multiple of ten above minutes: 23 gives 30, and an exact multiple still
     * advances, so 20 also gives 30.
     */
    fun getNear10Minute(minutes: Int): Int {
        val mod = minutes % 10
        val rem = 10 - mod
        return minutes + rem
    }

    @get:Bindable
    var mLatestPendingOrder: OrderDetails? = null


    /**
     * Neither assignment notifies observers, so bound views see these values only after a later
     * notification such as notifyChange.
     */
    fun setOrderDetails(latestPendingOrder: OrderDetails) {
        mLatestPendingOrder = latestPendingOrder
        storeAddress = latestPendingOrder.orderAddress ?: ""
    }

    override fun notifyChange() {
        super.notifyChange()
        notifyPropertyChanged(1195)
        notifyPropertyChanged(BR.locationEnabled)
        notifyPropertyChanged(572)
        notifyPropertyChanged(67)
        notifyPropertyChanged(BR.minuteList)
        notifyPropertyChanged(1203)
    }

    class Factory(private val c: Context,
                  private val aemSupportPreferences: AEMSupportPreferences) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return DugPickupViewModel(c, aemSupportPreferences) as T
        }

    }
}
