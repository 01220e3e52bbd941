/*
 * Shows the finished-pickup screen, recorded as analytics stage 4, with its state drawn from a
 * view model for the layout. The view model is built from the application and
 * DugArrivalRepository. Here the preferences are created in onCreate, before the view.
 * onClickBackToHome runs the same steps as the error screen: it clears GeoHelper's picked-up
 * state, stores the from-home setting and then triggers a back press.
 */
package com.dornerel.fulfillment.dugarrival.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.dornerel.fulfillment.base.ui.BaseFragment
import com.dornerel.fulfillment.base.utils.trackState
import com.dornerel.fulfillment.databinding.FragmentDugPickupFinishedUmaBinding
import com.dornerel.fulfillment.dugarrival.preferences.DugArrivalPreferences
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.utils.DugArrivalSuccessAndErrorClickHandler
import com.dornerel.fulfillment.dugarrival.utils.FulfillmentAnalyticsScreen
import com.dornerel.fulfillment.dugarrival.viewmodel.DugPickupFinishedViewModel
import com.dornerel.fulfillment.geofence.GeoHelper

class DugPickupFinishedFragment : BaseFragment(), DugArrivalSuccessAndErrorClickHandler {
    var preferences: DugArrivalPreferences? = null
    /**
     * The view model is created lazily on first access, which is the binding assignment in
     * onCreateView. requireActivity throws if that first access happens while the fragment is
     * detached.
     */
    private val viewModel: DugPickupFinishedViewModel by viewModels {
        DugPickupFinishedViewModel.Factory(requireActivity().application,DugArrivalRepository)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackState(FulfillmentAnalyticsScreen.DUG_ARRIVAL_STAGE4)
        // If no activity is attached at creation, preferences stays null and the from-home setting
        // is skipped on exit.
        preferences = activity?.let { DugArrivalPreferences(it) }
    }
    override fun onCreateView(
        inflater: LayoutInflater,container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentDugPickupFinishedUmaBinding.inflate(inflater, container, false)

        binding.handler = this
        binding.fragment = this
        binding.viewModel = viewModel
        binding.cardViewButtonLayout.commonSubmitBtn.setAllCaps(false)

        return binding.root
    }

    override fun onClickBackToHome() {
        // The picked-up flags are cleared before the back press, so the state read after leaving
        // is not-picked-up.
        GeoHelper.isOrderPickedUp().value = false
        GeoHelper.setOrderPickedUpFromNotification(false)
        // When the repository settings are null, the stored value defaults to true.
        preferences?.setFromHome(DugArrivalRepository.settings?.isFromHome?:true)
        activity?.onBackPressed()
    }

    override fun showBackArrow(): Boolean {
        return false
    }
}
