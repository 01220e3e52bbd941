/*
 * Shows the screen for an arrival that has expired or was already picked up, and offers a way
 * back. onCreate records the analytics state. onCreateView builds the preferences from the hosting
 * activity and binds this fragment as both handler and fragment for the layout. onClickBackToHome
 * clears GeoHelper's picked-up state, stores the from-home setting and then triggers a back press.
 */
package com.dornerel.fulfillment.dugarrival.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dornerel.fulfillment.base.ui.BaseFragment
import com.dornerel.fulfillment.base.utils.trackState
import com.dornerel.fulfillment.databinding.FragmentDugPickUpErrorUmaBinding
import com.dornerel.fulfillment.dugarrival.preferences.DugArrivalPreferences
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.utils.DugArrivalSuccessAndErrorClickHandler
import com.dornerel.fulfillment.dugarrival.utils.FulfillmentAnalyticsScreen
import com.dornerel.fulfillment.geofence.GeoHelper

class DugPickUpErrorFragment  : BaseFragment(), DugArrivalSuccessAndErrorClickHandler{
    var preferences: DugArrivalPreferences? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackState(FulfillmentAnalyticsScreen.DUG_ARRIVAL_EXPIRED_OR_PICKED_UP)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The preferences stay null when no activity is attached, and then the from-home setting
        // is silently not stored on exit.
        preferences = activity?.let { DugArrivalPreferences(it) }
        val binding: FragmentDugPickUpErrorUmaBinding = FragmentDugPickUpErrorUmaBinding.inflate(inflater, container, false)

        binding.handler = this
        binding.fragment = this
        // This keeps the shared submit button's label in its written case instead of upper-casing
        // it.
        binding.cardViewButtonLayout.commonSubmitBtn.setAllCaps(false)
        return binding.root
    }

    override fun onClickBackToHome() {
        // Both the live picked-up value and the notification flag are reset before leaving.
        GeoHelper.isOrderPickedUp().value = false
        GeoHelper.setOrderPickedUpFromNotification(false)
        // When the repository has no settings, the value falls back to true, so setFromHome(true)
        // is stored.
        preferences?.setFromHome(DugArrivalRepository.settings?.isFromHome ?: true)
        activity?.onBackPressed()
    }

    /**
     * This screen reports to BaseFragment that no back arrow should be shown.
     */
    override fun showBackArrow(): Boolean {
        return false
    }
}
