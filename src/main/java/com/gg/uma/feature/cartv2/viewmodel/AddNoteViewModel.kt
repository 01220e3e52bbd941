/*
 * Keeps a bindable character counter for a note field: each note change rebuilds the text from a
 * string resource and tells data binding to refresh it.
 */
package com.gg.uma.feature.cartv2.viewmodel

import android.content.Context

import androidx.databinding.Bindable

import com.gg.uma.base.viewmodel.BaseViewModel
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R

class AddNoteViewModel(val context: Context) : BaseViewModel() {

    @get:Bindable
    var textCount = "0/40"

    fun updateTextCount(notes: String) {
        textCount = context.getString(R.string.cartv2_text_max_count, notes.length)
        notifyPropertyChanged(BR.textCount)
    }
}
