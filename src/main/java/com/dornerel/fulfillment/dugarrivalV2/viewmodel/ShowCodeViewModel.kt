package com.dornerel.fulfillment.dugarrivalV2.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.fulfillment.BR

/**
 * State of the pickup show-code screen (fragment_show_code): the four characters of the code that
 * the customer shows the associate, which of its wait lines, illustration and ad banners show, and
 * whether the promised wait time is over.
 */
class ShowCodeViewModel : BaseObservableViewModel() {

    /**
     * Turns true once the wait time is over: the screen then shows its apology for the delay.
     */
    val isWaitTimeOver: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * The pickup code. Its first four characters fill the four code boxes; a shorter code leaves
     * the remaining boxes empty.
     */
    var code: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.firstDigit)
            notifyPropertyChanged(BR.secondDigit)
            notifyPropertyChanged(BR.thirdDigit)
            notifyPropertyChanged(BR.fourthDigit)
        }

    @get:Bindable
    val firstDigit: String
        get() = digitAt(0)

    @get:Bindable
    val secondDigit: String
        get() = digitAt(1)

    @get:Bindable
    val thirdDigit: String
        get() = digitAt(2)

    @get:Bindable
    val fourthDigit: String
        get() = digitAt(3)

    /** The "we will be out with your order shortly" line. */
    @get:Bindable
    var showWaitText: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.showWaitText)
        }

    @get:Bindable
    var showIllustration: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.showIllustration)
        }

    /** The while-you-wait block above the ads. */
    @get:Bindable
    var showWaitLayout: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showWaitLayout)
        }

    @get:Bindable
    var showNonEndemicBanner: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showNonEndemicBanner)
        }

    @get:Bindable
    var showEndemicBanner: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showEndemicBanner)
        }

    @get:Bindable
    var showRoktAd: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showRoktAd)
        }

    private fun digitAt(index: Int): String = code.getOrNull(index)?.toString().orEmpty()
}
