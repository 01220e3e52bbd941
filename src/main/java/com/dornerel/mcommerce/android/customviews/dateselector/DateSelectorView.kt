package com.dornerel.mcommerce.android.customviews.dateselector

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The slot selector's date wheel: a horizontal, scrolling row of date cards. The screen gives it
 * the cards' adapter (DateSelectorViewAdapter) like any RecyclerView.
 */
class DateSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }
}
