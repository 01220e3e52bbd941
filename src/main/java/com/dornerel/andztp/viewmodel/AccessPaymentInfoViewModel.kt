/*
 * Backs a data-bound screen that asks the user to allow payment access. It exposes a message with
 * the banner name filled in, a link colour and a description. It turns the allow and terms clicks
 * into values on event, which an observing screen acts on. The companion binding adapter turns the
 * colour resource id held in linkColor into a real colour on a TextView.
 */
package com.dornerel.andztp.viewmodel

import android.app.Application
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.andztp.BR
import com.dornerel.andztp.R
import com.dornerel.andztp.util.ZTPSettings

class AccessPaymentInfoViewModel( val settings: ZTPSettings, application: Application) : BaseObservableViewModel(application) {

    @get:Bindable
    var acceptanceMessage: String = application.getString(R.string.ztp_access_allow_desc).replace("@banner", settings.bannerName.split(" ").joinToString(" ") { it.capitalize() })
        set(value) {
            if(field != value) {field = value}
            // The change check guards only the assignment, so observers are notified on every set,
            // even when the value is unchanged.
            notifyPropertyChanged(BR.acceptanceMessage)
        }

    @get:Bindable
    var linkColor: Int = R.color.ztp_link_color
        set(value) {
            if (field != value) { field = value }
            notifyPropertyChanged(BR.linkColor)
        }

    @get:Bindable
    var description: String = application.getString(R.string.ztp_access_payments_desc)
        set(value) {
            if(field != value) {field = value}
            notifyPropertyChanged(BR.description)
        }

    val event: MutableLiveData<CALLBACK> = MutableLiveData(CALLBACK.NONE)

    fun onAllowClicked() {
        this.event.value = CALLBACK.ALLOW
    }

    fun onTermsClicked() {
        this.event.value = CALLBACK.TERMS
    }


    enum class CALLBACK { NONE, ALLOW, TERMS }

    class Factory(private val settings: ZTPSettings, private val application: Application) :
        ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is ignored and the cast is unchecked, so this factory is only fit for
         * requests for this class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>) = AccessPaymentInfoViewModel(settings, application) as T
    }

    companion object {
        @JvmStatic
        @BindingAdapter(value = ["application", "text_color"], requireAll = true)
        fun setTextColor(view: TextView, application: Application, color: Int) {
            // color is a resource id, as linkColor holds, and is resolved against the application
            // context before it is applied.
            view.setTextColor(ContextCompat.getColor(application, color))
        }
    }

}
