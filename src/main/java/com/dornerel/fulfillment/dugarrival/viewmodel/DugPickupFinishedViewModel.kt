/*
 * Builds the progress-section content for the finished-pickup screen from the repository's
 * settings. The model is computed once, on the first read of progressModelData, and wrapped in an
 * ObservableField for data binding. Because the view model takes constructor arguments, the nested
 * Factory supplies the application and repository when a ViewModelProvider asks for an instance.
 */
package com.dornerel.fulfillment.dugarrival.viewmodel

import android.app.Application

import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.base.FulfilmentBaseViewModel
import com.dornerel.fulfillment.dugarrival.model.UMAProgressSectionModel
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository

class DugPickupFinishedViewModel(
    private var appContext: Application,
    val repository: DugArrivalRepository
) : FulfilmentBaseViewModel(appContext) {

    /**
     * The settings are read only on first access, so later changes to repository.settings do not
     * rebuild this value unless someone sets the field again.
     */
    val progressModelData: ObservableField<UMAProgressSectionModel> by lazy {
        ObservableField(getUMAProgressSectionModelData())
    }

    class Factory(
        private val appContext: Application,
        private val repository: DugArrivalRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return DugPickupFinishedViewModel(
                appContext,
                repository
            ) as T
        }
    }

    private fun getUMAProgressSectionModelData(): UMAProgressSectionModel {
        val umaSettings = repository.settings

        // Null settings take the same path as a disabled flag, and both yield a default
        // UMAProgressSectionModel().
        return if (umaSettings != null && umaSettings.isUMAPhase2Enabled) {
            // When enabled, the model holds the step-4 progress drawable and the completion texts
            // from string resources.
            UMAProgressSectionModel(
                progressBar = AppCompatResources.getDrawable(
                    appContext,
                    R.drawable.ic_progress_bar_step_4
                ),
                progressDescription = appContext.getString(R.string.dug_arrival_progress_description_step4),
                progressTitle = appContext.getString(R.string.dug_arrival_your_order_is_complete),
                progressSubTitle = appContext.getString(R.string.dug_arrival_we_look_forward_to_serving_you_again),
            )
        } else UMAProgressSectionModel()
    }
}
