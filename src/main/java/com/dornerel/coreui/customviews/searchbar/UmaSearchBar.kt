package com.dornerel.coreui.customviews.searchbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dornerel.coreui.databinding.CoreUiUmaSearchBarBinding

/**
 * The search bar a screen places in its layout: the core_ui_uma_search_bar views (search field,
 * search label and scan icon) inflated as this view's children.
 */
class UmaSearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    val binding: CoreUiUmaSearchBarBinding =
        CoreUiUmaSearchBarBinding.inflate(LayoutInflater.from(context), this, true)
}
