/*
 * Creates TwoWayCommChatViewModel for ViewModelProvider from the given context, a new
 * TwoWayCommUseCaseImpl and TwoWayPreferences built from that context, and rejects any other
 * class.
 */
package com.dornerel.twowaycomm.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.twowaycomm.usecase.TwoWayCommUseCaseImpl
import com.dornerel.twowaycomm.utils.ContextSettings
import com.dornerel.twowaycomm.utils.TwoWayPreferences
import java.lang.ref.WeakReference

class TwoWayCommChatViewModelFactory(private val context: Context) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts any supertype of TwoWayCommChatViewModel, such as
        // ViewModel itself.
        if (modelClass.isAssignableFrom(TwoWayCommChatViewModel::class.java)) {
            // Only set when nothing is stored yet, so later calls keep the existing weak
            // reference, even with another context.
            if (ContextSettings.appContext == null) {
                ContextSettings.appContext = WeakReference(context)
            }
            val twoWayPreferences = TwoWayPreferences(context)
            return TwoWayCommChatViewModel(
                context,
                TwoWayCommUseCaseImpl(),
                twoWayPreferences
            ) as T
        }

        throw IllegalArgumentException("View model not found:$modelClass")
    }
}
