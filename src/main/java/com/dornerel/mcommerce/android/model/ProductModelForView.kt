package com.dornerel.mcommerce.android.model

import androidx.databinding.ViewDataBinding
import java.io.Serializable

/**
 * How a product row is drawn in a list: its layout (instead of the row type's own), whether the
 * view may be recycled, whether a divider follows, whether the image resizes, and a [binder]
 * that fills a custom layout.
 */
class ProductModelForView : Serializable {
    var layoutRes: Int? = null
    var recyclable: Boolean = true
    var showDivider: Boolean = false

    @Transient
    var binder: ((ViewDataBinding?) -> Unit)? = null

    private var resize: Boolean = true

    fun setResize(value: Boolean) {
        resize = value
    }

    fun isResize(): Boolean = resize
}
