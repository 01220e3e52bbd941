package com.dornerel.coreui.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.dornerel.coreui.BR

/**
 * The state of one form field bound to a layout: the entered text (label) and the error shown
 * under it. Each new text is checked with regex, which answers whether it is invalid and the
 * error text to show; callback then lets the owner react (enable a button...).
 */
class FormEditTextModel(
    private val callback: (() -> Unit)? = null,
    private val regex: ((String) -> Pair<Boolean, String>)? = null
) : BaseObservable() {

    @get:Bindable
    var label: String = ""
        set(value) {
            if (field == value) return
            field = value
            notifyPropertyChanged(BR.label)
            validate(value)
            callback?.invoke()
        }

    @get:Bindable
    var errorMessage: String = ""
        private set(value) {
            field = value
            notifyPropertyChanged(BR.errorMessage)
        }

    @get:Bindable
    var showError: Boolean = false
        private set(value) {
            field = value
            notifyPropertyChanged(BR.showError)
        }

    private fun validate(text: String) {
        val (invalid, message) = regex?.invoke(text) ?: (false to "")
        errorMessage = message
        showError = invalid
    }
}
