package com.dornerel.coreui.adapter

import android.view.View
import androidx.databinding.BindingAdapter
import com.dornerel.coreui.customviews.UMAOtpEditText

/*
 * Binding adapters of UMAOtpEditText, the one-time code field.
 */

/** A tap on the code field. */
@BindingAdapter("umaOtpOnClick")
fun setOnClick(view: UMAOtpEditText, listener: View.OnClickListener?) {
    view.setOnFieldClickListener(listener)
}

/** Shows or hides the field's error. */
@BindingAdapter("umaOtpShowError")
fun setUMAShowError(view: UMAOtpEditText, showError: Boolean) {
    view.setShowError(showError)
}

/** The error under the field, read as errorContentDescription when one is given. */
@BindingAdapter(value = ["umaOtpErrorMessage", "umaOtpErrorContentDescription"], requireAll = false)
fun setUmaErrorMessage(view: UMAOtpEditText, message: String?, errorContentDescription: String?) {
    view.setErrorMessage(message, errorContentDescription)
}

/** Shown while visible is true, gone otherwise. */
@BindingAdapter("umaOtpVisible")
fun setVisibility(view: UMAOtpEditText, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}
