/*
 * Hosts a child navigation graph for the pickup arrival screens and chooses which screen it opens
 * on. Instances come from newInstance, which packs the arrival response, selected ETA and flow
 * type into arguments. onCreate hands the response to the view model, and onViewCreated inflates
 * the graph, sets its start destination and passes a bundle built from the same arguments. The
 * start screen comes from the flow type and, for other flows, from the response's arrival status.
 * Each resume may ask GeoHelper to fetch the order status using the geofence preferences.
 */
package com.dornerel.fulfillment.dugarrival.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.base.ui.BaseFragment
import com.dornerel.fulfillment.dugarrival.model.ArrivalStatus
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import com.dornerel.fulfillment.dugarrival.model.DugTimeBasedFlow
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.utils.dugAlternatePickupPersonFlag
import com.dornerel.fulfillment.dugarrival.utils.isFromAltPickupCheckInEmailDeeplink
import com.dornerel.fulfillment.dugarrival.viewmodel.NavHolderViewModel
import com.dornerel.fulfillment.geofence.GeoHelper
import com.dornerel.fulfillment.geofence.repository.GeoFenceRepository

class NavHolderFragment : BaseFragment() {

    /**
     * The factory receives the DugArrivalRepository object so the view model is built with it;
     * viewModels keeps one instance across configuration changes.
     */
    private val viewModel: NavHolderViewModel by viewModels { NavHolderViewModel.Factory(DugArrivalRepository) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stored here because getStartDestinationForNormalFlow reads the arrival status from the
        // view model; it stays null when the argument is missing.
        viewModel.dugArrivalResponse = arguments?.getParcelable(ARG_DUG_ARRIVAL_OBJECT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_dug_arrival_nav_holder, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpStartDestination()
    }

    private fun setUpStartDestination() = (childFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment)?.let {
        // The start destination is set on the graph before setGraph, so the argument bundle below
        // goes to the chosen start screen.
        it.navController.navInflater.inflate(R.navigation.nav_graph_dug_arrival).also { graph ->
            graph.setStartDestination(getStartDestinationForNormalFlow())
            it.navController.setGraph(graph, initStartDestinationBundle())
        }
    }


    /**
     * A missing response falls back to an empty DugArrivalResponse, so start screens always
     * receive an object. A missing or null ETA becomes an empty string through getString's
     * default.
     */
    private fun initStartDestinationBundle() = bundleOf(
        ARG_DUG_ARRIVAL_OBJECT to (arguments?.getParcelable<DugArrivalResponse>(ARG_DUG_ARRIVAL_OBJECT)
            ?: DugArrivalResponse()),
        ARG_DUG_SELECTED_ETA to arguments?.getString(ARG_DUG_SELECTED_ETA, "")
    )

    override fun onResume() {
        super.onResume()
        val triggeredByDeeplink = dugAlternatePickupPersonFlag && isFromAltPickupCheckInEmailDeeplink
        // The status fetch runs only when pickup is known to be false (a null value skips it), the
        // launch is not the alternate pickup deeplink, and the check flag is set.
        if (GeoHelper.isOrderPickedUp.value == false && !triggeredByDeeplink && GeoHelper.isCheckForOrderPickedUpNeeded) {
            GeoHelper.getOrderStatus(GeoFenceRepository.init(requireContext()).geoPrefs)
        } else if (!GeoHelper.isCheckForOrderPickedUpNeeded) {
            GeoHelper.isCheckForOrderPickedUpNeeded = true
        }
    }

    private fun getStartDestinationForNormalFlow(): Int {
        // reset the OSS message clicked flag if it is set
        val geoPrefs = GeoFenceRepository.init(requireContext()).geoPrefs
        with(geoPrefs) {
            val isOOS = ossMessageClicked
            if (isOOS) {
                setOssMessageClicked(false)
            }
        }

        // The cast is non-null, so the flow type argument must be present; newInstance always
        // supplies it, defaulting to NORMAL_FLOW.
        val type = arguments?.getSerializable(ARG_DUG_ARRIVAL_FLOW_TYPE) as DugTimeBasedFlow
       return when (type) {
            DugTimeBasedFlow.ALT_PICKUP_FORM -> R.id.alternatePickupPersonFragment
            DugTimeBasedFlow.STORE_CLOSED -> R.id.dugPickupErrorFragment
            DugTimeBasedFlow.STORE_ABOUT_TO_CLOSE -> R.id.notifyStoreFragment
            else -> {

            // For NORMAL_FLOW and any other unlisted type, the arrival status decides; for
            // example, STORE_NOTIFIED opens the confirmation code screen.
            val destinationId = when (viewModel.dugArrivalResponse?.customerArrivalStatus) {
                ArrivalStatus.READY, ArrivalStatus.ETA_SHARED, ArrivalStatus.ON_THE_WAY -> {
                    R.id.onTheWayFragment
                }
                ArrivalStatus.ARRIVED, ArrivalStatus.GEO_FENCE_BROKEN -> {
                    R.id.notifyStoreFragment
                }
                ArrivalStatus.STORE_NOTIFIED -> R.id.arrivalConfirmationCodeFragment
                ArrivalStatus.COMPLETE -> R.id.dugPickupFinishedFragment
                else -> null
            }
            // A null or unlisted status, as with an empty response, opens the error screen only
            // when settings allow errors to be shown; otherwise it opens the on the way screen.
            destinationId ?: if (DugArrivalRepository.settings?.canShowError == true) R.id.dugPickupErrorFragment else R.id.onTheWayFragment
            }
        }
    }


    companion object {
        const val BACK_STACK_NAME = "DugArrival"

        private const val ARG_DUG_ARRIVAL_OBJECT = "dug_arrival_object"

        private const val ARG_DUG_ARRIVAL_FLOW_TYPE = "flowType"

        private const val ARG_DUG_SELECTED_ETA = "dug_selected_eta"

        /**
         * Callers that omit flowType get NORMAL_FLOW, so the start screen is then chosen from the
         * response's arrival status.
         */
        @JvmStatic
        fun newInstance(dugArrivalResponse: DugArrivalResponse?, selectedEta: String?, flowType: DugTimeBasedFlow = DugTimeBasedFlow.NORMAL_FLOW) =
            NavHolderFragment().apply {
                arguments = bundleOf(
                    ARG_DUG_ARRIVAL_OBJECT to dugArrivalResponse,
                    ARG_DUG_SELECTED_ETA to selectedEta,
                    ARG_DUG_ARRIVAL_FLOW_TYPE to flowType)
            }
    }
}
