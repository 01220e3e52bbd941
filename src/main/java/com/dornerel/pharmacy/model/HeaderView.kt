/*
 * Mutable header settings: divider and resize flags, an optional layout resource, and an optional
 * callback that receives a data binding.
 */
package com.dornerel.pharmacy.model

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

data class HeaderView(
    var showDivider: Boolean = false,
    var resize: Boolean = true,
    @LayoutRes
    var layoutRes: Int? = null,
    var binder: ((binding: ViewDataBinding) -> Unit)? = null
)
