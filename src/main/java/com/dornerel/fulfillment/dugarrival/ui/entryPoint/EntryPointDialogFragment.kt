/*
 * Shows a bottom sheet where the customer reports, for the order passed in through its arguments,
 * either that they are on the way or that they have arrived. onCreate reads the order into
 * `response` and the view model. The layout binds to this fragment as both click handler and data
 * source. Both actions first check whether the order is late or the store is about to close, and
 * if so they redirect to that flow instead. The arrived action calls the API through the view
 * model, and an observer turns the result into navigation or a retry alert. Success paths close
 * the sheet and put NavHolderFragment into the configured container, adding it to the back stack.
 */
package com.dornerel.fulfillment.dugarrival.ui.entryPoint

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dornerel.coreui.util.AlertDialogClickListener
import com.dornerel.coreui.util.Banners
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.base.ui.BaseDialogFragment
import com.dornerel.fulfillment.base.utils.trackAction
import com.dornerel.fulfillment.databinding.FragmentDugArrivalEntryPointUmaBinding
import com.dornerel.fulfillment.dugarrival.model.ArrivalStatus
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import com.dornerel.fulfillment.dugarrival.model.DugTimeBasedFlow
import com.dornerel.fulfillment.dugarrival.model.VerticalButtonClickListener
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.ui.NavHolderFragment
import com.dornerel.fulfillment.dugarrival.ui.sharelocation.DugShareLocationFragment
import com.dornerel.fulfillment.dugarrival.utils.dugAlternatePickupPersonFlag
import com.dornerel.fulfillment.dugarrival.utils.fromAltPickupCheckInEmailDeeplink
import com.dornerel.fulfillment.dugarrival.utils.navigateToNavGraph
import com.dornerel.fulfillment.dugarrival.utils.PermissionUtils
import com.dornerel.fulfillment.dugarrival.viewmodel.DugArrivalEntryPointViewModel

class EntryPointDialogFragment : BaseDialogFragment(),EntryPointClickHandler, VerticalButtonClickListener {
    private lateinit var binding: FragmentDugArrivalEntryPointUmaBinding
    /**
     * Assigned only in onCreate, and only when arguments exist; newInstance always sets them.
     * navigateToNavGraph reads it.
     */
    lateinit var response: DugArrivalResponse
    /**
     * Created lazily on first access through a factory that is given the application and the
     * repository object.
     */
    private val viewModel: DugArrivalEntryPointViewModel by viewModels {
        DugArrivalEntryPointViewModel.Factory(
            requireActivity().application,
            DugArrivalRepository
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Falls back to an empty DugArrivalResponse when the bundle has no parcelable under
            // the key.
            response = it.getParcelable<DugArrivalResponse>(ARG_DUG_ARRIVAL_OBJECT) ?: DugArrivalResponse()
            viewModel.dugArrivalOrder = response
        }
        trackAction("modalView",null,"dug-notification-arrival-time|view",null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentDugArrivalEntryPointUmaBinding.inflate(inflater, container, false)
        // The layout calls back into this fragment through `handler` for its clicks and reads
        // state from `viewModel`.
        binding.fragment = this
        binding.handler = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).let {
            // The dialog content's parent is the bottom sheet, and forcing STATE_EXPANDED opens it
            // at full height.
            BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Observers are attached before any button can start the arrived call, so its result is
        // never missed.
        addObservers()
        viewModel.setupVerticalButtons()
        if (viewModel.showAddAltCta) setupAltPickupCTA()
    }

    private fun setupAltPickupCTA() {
        with(binding.includedLayoutAddress.addAltPickupCta) {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener {
                closeBottomSheet()
                navigateToNavGraph(requireActivity(), null, DugTimeBasedFlow.ALT_PICKUP_FORM)
            }
        }
    }

    /**
     * Returns true once it has closed the sheet and started a redirect, and callers then stop. The
     * late check comes first, so a late order goes to STORE_CLOSED even if it is also near
     * closing. The closing window defaults to 10 minutes when settings or the interval is null.
     */
    private fun isStoreClosedOrAboutToClose(): Boolean {
        return when {
            viewModel.dugArrivalOrder.isLateOrder -> {
                closeBottomSheet()
                navigateToNavGraph(requireActivity(), null, DugTimeBasedFlow.STORE_CLOSED)
                return true

            }

            viewModel.dugArrivalOrder.isStoreAboutToClose(
                viewModel.dugArrivalRepository.settings?.etaTimeIntervalInMinutes ?: 10
            ) -> {
                closeBottomSheet()
                navigateToNavGraph(requireActivity(), viewModel.dugArrivalOrder,DugTimeBasedFlow.STORE_ABOUT_TO_CLOSE)
                return true
            }

            else -> false
        }
    }

    override fun onTheWayClicked() {
        if (isStoreClosedOrAboutToClose()) {
            return
        }
        // Does nothing when the fragment is not attached to an activity.
        val fm = activity?.supportFragmentManager ?: return
        // There are three outcomes. With permission and the device location provider on, it
        // navigates. With permission but the provider off, it shows an alert. Without permission,
        // it opens the share-location sheet.
        if (isLocationPermissionEnabled()) {
            if (PermissionUtils.isDeviceLevelLocationProviderEnabled(requireContext())) {
                navigateToNavGraph()
            } else {
                // Show the error alert for device level location not enabled.
                showAlertForDeviceLevelLocationNotEnabled()
            }
        } else {
            closeBottomSheet()
            DugShareLocationFragment.newInstance(viewModel.dugArrivalOrder).show(fm, tag)
        }

    }

    override fun onStop() {
        // Clears the deep-link flag each time the fragment stops, so it only affects the visit
        // that set it.
        fromAltPickupCheckInEmailDeeplink = false
        super.onStop()
    }

    override fun close() {
        trackAction("modalClick",null,"dug-notification-arrival-time|close",null)
        closeBottomSheet()
    }

    override fun getAlternativeButtonColor() : Int? {
        // Returns null when detached; otherwise it resolves the current banner's primary button
        // color resource.
        return context?.let {
            ContextCompat.getColor(
                it,
                Banners.getCurrentBanner().primaryButtonColor
            )
        }
    }

    override fun iHaveArrivedClicked() {
       invokeUpdateStatusApi()
    }

    private fun invokeUpdateStatusApi() {
        // Skip when the store is closed or about to close
        if (isStoreClosedOrAboutToClose()) {
            return
        }
        // This progress dialog is hidden in the arrivedStatusUpdated observer, on success and on
        // failure alike.
        CoreUIUtils.showProgressDialog(
            context, null,
            getString(R.string.dug_arrival_progress_dialog_message)
        )
        viewModel.invokeUpdateStatusApiForIHaveArrived()
    }

    private fun addObservers() {
        // Clears earlier observers first, so a repeated call for the same lifecycle owner does not
        // handle each result twice.
        viewModel.arrivedStatusUpdated.removeObservers(viewLifecycleOwner)
        viewModel.arrivedStatusUpdated.observe(viewLifecycleOwner) {
            CoreUIUtils.hideProgressDialog()
            if (it)
                navigateToNextScreen()
            else
                showApiErrorAlertDialog()
        }
    }

    private fun navigateToNextScreen() {
        closeBottomSheet()
        // The order is marked ARRIVED before it is handed to NavHolderFragment. No ETA is passed
        // here, unlike navigateToNavGraph.
        viewModel.dugArrivalOrder.customerArrivalStatus = ArrivalStatus.ARRIVED
        // When settings or the container id is null, no transaction happens, although the sheet
        // has already closed.
        DugArrivalRepository.settings?.fragmentContainer?.let {
            activity?.supportFragmentManager?.beginTransaction()?.replace(
                it,
                NavHolderFragment.newInstance(viewModel.dugArrivalOrder, null),
                tag
            )?.addToBackStack("DugArrival")
                ?.commit()
        }
    }

    private fun showApiErrorAlertDialog() {
        CoreUIUtils.showAlertDialog(
            context,
            getString(R.string.dug_arrival_common_error_title),
            getString(R.string.dug_arrival_common_error_message),
            getString(android.R.string.ok),
            getString(R.string.try_again),
            object : AlertDialogClickListener {
                override fun onClickPositiveButton() {
                    super.onClickPositiveButton()
                }

                override fun onClickNegativeButton() {
                    // The "try again" button reruns the whole flow, including the store-closed
                    // check and the progress dialog.
                    invokeUpdateStatusApi()
                }

            }
        )
    }

    override fun onClickPrimaryButton() {
        // With the alternate-pickup flag on and check-in progress visible, the primary button
        // sends the arrived update instead of the on-the-way flow.
        if (dugAlternatePickupPersonFlag && viewModel.isCheckInInProgressVisible) {
            invokeUpdateStatusApi()
        } else {
            trackAction("modalClick", null, "dug-notification-arrival-time|im-on-the-way", null)
            onTheWayClicked()
        }
    }

    override fun onClickSecondaryButton() {
        trackAction("modalClick",null,"dug-notification-arrival-time|i-have-arrived",null)
        invokeUpdateStatusApi()
    }

    override fun getTheme():Int{
        // The rounded theme applies only when the setting is exactly true; null settings fall back
        // to the base theme.
        return if (viewModel.dugArrivalRepository.settings?.isUMAPhase2Enabled == true) {
            R.style.AppBottomSheetRoundedCornerDialogTheme
        } else{
            super.getTheme()
        }
    }

    private fun showAlertForDeviceLevelLocationNotEnabled() {
        // The negative label is empty. The positive "dismiss" button still continues to the nav
        // graph, so the user proceeds without the device provider.
        CoreUIUtils.showAlertDialog(
            context,
            getString(R.string.location_access_provider_dialog_title),
            getString(R.string.location_access_provider_dialog_description),
            getString(R.string.dismiss),
            "",
            object : AlertDialogClickListener {
                override fun onClickNegativeButton() {
                    super.onClickNegativeButton()
                }

                override fun onClickPositiveButton() {
                    super.onClickPositiveButton()
                    navigateToNavGraph()
                }
            })
    }

    private fun navigateToNavGraph() {
        closeBottomSheet()
        DugArrivalRepository.settings?.fragmentContainer?.let {
            // Uses `response` and its ETA rather than viewModel.dugArrivalOrder.
            requireActivity().supportFragmentManager.beginTransaction().replace(
                it,
                NavHolderFragment.newInstance(response, response.eta),
                tag
            )?.addToBackStack("DugArrival")
                ?.commit()
        }
    }

    companion object {
        private const val ARG_DUG_ARRIVAL_OBJECT = "dug_arrival_object"

        //Creating an instance of our class
        @JvmStatic
        fun newInstance(dugArrivalOrder: DugArrivalResponse): EntryPointDialogFragment {
            // Stores the order as a parcelable under ARG_DUG_ARRIVAL_OBJECT, which onCreate reads
            // back.
            val args = bundleOf(ARG_DUG_ARRIVAL_OBJECT to dugArrivalOrder)
            return EntryPointDialogFragment().apply {
                arguments = args
            }
        }
    }
}
