/*
 * Builds DashboardViewModel for a ViewModelProvider, which calls create only when its store holds
 * none yet.
 */
package com.gg.uma.feature.dashboard.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Builds the activity-scoped [DashboardViewModel]. */
class DashboardViewModelFactory(private val context: Context) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class DashboardViewModel can be assigned to passes, such as ViewModel itself; every
        // other class throws.
        if (modelClass.isAssignableFrom(DashboardViewModel::class.java)) {
            return DashboardViewModel() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
