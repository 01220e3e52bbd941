/*
 * Supplies the button content for the share-location screen, choosing between a filled two-button
 * model and a default VerticalButtonsModel based on the repository's settings. The model is built
 * lazily on the first read of verticalButtonsModel and wrapped in an ObservableField for binding.
 * The nested Factory passes the application and repository to the constructor, because
 * ViewModelProvider cannot supply them itself.
 */
package com.dornerel.fulfillment.dugarrival.viewmodel

import android.app.Application

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.base.FulfilmentBaseViewModel
import com.dornerel.fulfillment.dugarrival.model.VerticalButtonsModel
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository

class DugShareLocationViewModel(
    var appContext: Application,
    val dugArrivalRepository: DugArrivalRepository
) : FulfilmentBaseViewModel(appContext) {

    /**
     * Vertical Buttons Data
     */
    val verticalButtonsModel: ObservableField<VerticalButtonsModel> by lazy {
        // The settings are evaluated once here, and the value stays fixed unless the field is set
        // again.
        ObservableField(getUMAVerticalButtonModel())
    }

    class Factory(
        val appContext: Application,
        private val dugArrivalRepository: DugArrivalRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return DugShareLocationViewModel(
                appContext,
                dugArrivalRepository
            ) as T
        }
    }

    private fun getUMAVerticalButtonModel(): VerticalButtonsModel {
        val umaConfigState = dugArrivalRepository.settings

        // A missing settings object is handled like a disabled flag, so the fallback is the
        // default VerticalButtonsModel().
        return if (umaConfigState != null && umaConfigState.isUMAPhase2Enabled) {
            // Each description uses the same string resource as its button text, so labels and
            // descriptions match. Visibility of both the model and the secondary button is set
            // explicitly to true.
            VerticalButtonsModel(
                isVisible = true,
                buttonPrimaryText = appContext.getString(
                    R.string.dug_arrival_allow_access_uma
                ),
                buttonPrimaryDescription = appContext.getString(
                    R.string.dug_arrival_allow_access_uma
                ),
                buttonSecondaryText = appContext.getString(
                    R.string.dug_arrival_not_now_uma
                ),
                buttonSecondaryDescription = appContext.getString(
                    R.string.dug_arrival_not_now_uma
                ),
                buttonSecondaryVisibility = true,
            )
        } else VerticalButtonsModel()
    }
}
