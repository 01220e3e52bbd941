package com.dornerel.fulfillment.dugarrival.ui.onTheWay

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.observe
import com.dornerel.coreui.util.AlertDialogClickListener
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.base.ui.BaseDialogFragment
import com.dornerel.fulfillment.base.utils.trackAction
import com.dornerel.fulfillment.databinding.FragmentDialogGeoFenceBrokenUmaBinding
import com.dornerel.fulfillment.dugarrival.model.ArrivalStatus
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import com.dornerel.fulfillment.dugarrival.model.VerticalButtonClickListener
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.ui.NavHolderFragment
import com.dornerel.fulfillment.dugarrival.viewmodel.OnTheWayViewModel

class GeoFenceBrokenDialogFragment : BaseDialogFragment(), OnTheWayDialogClickHandler,
    VerticalButtonClickListener {
    // region Members
    private val viewModel by viewModels<OnTheWayViewModel> {
        OnTheWayViewModel.Factory(
            requireActivity().application,
            DugArrivalRepository
        )
    }
    /**
     * Read once from the arguments; when the argument is missing, a default DugArrivalResponse is
     * used, so the value is never null.
     */
    private val arrivalResponse by lazy {
        arguments?.getParcelable(ARG_DUG_ARRIVAL_OBJECT)
            ?: DugArrivalResponse()
    }
    // endregion

    // region Life cycle methods

    /** lifecycle method */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        trackAction("modalView", null, "dug-notification-customer-close|view", null)
        // The prompted flag is set on attach, before any view exists or the status call runs.
        viewModel.geoFenceRepository.geoPrefs.userPrompted = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order is handed to the view model here so it is in place before onViewCreated sends
        // the update and before navigation copies it.
        viewModel.dugArrivalOrder = arrivalResponse
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // compose the dialog UI
        val binding = FragmentDialogGeoFenceBrokenUmaBinding.inflate(inflater, container, false)
        binding.fragment = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is attached before the request is sent; each emission hides the progress
        // dialog the request opened.
        observerArrivedStatus()
        invokeUpdateStatusApi()

    }

    /**
     * The rounded bottom-sheet theme is used only when settings exist and the phase-2 flag is
     * true; null settings fall back to the base theme.
     */
    override fun getTheme(): Int = viewModel.dugArrivalRepository.let {
        if (it.settings?.isUMAPhase2Enabled == true)
            R.style.AppBottomSheetRoundedCornerDialogTheme
        else
            super.getTheme()
    }
    // endregion

    // region Click handlers
    override fun ivArrivedClicked() {
        navigateToNextScreen()
    }

    override fun close() {
        closeBottomSheet()
    }
    // endregion

    // region UI methods
    /**
     * invoke update status API for i have arrived
     */
    private fun invokeUpdateStatusApi() {
        CoreUIUtils.showProgressDialog(
            context, null,
            getString(R.string.dug_arrival_progress_dialog_message)
        )
        // The result comes back through arrivedStatusUpdated rather than a return value.
        viewModel.invokeGeoUpdateStatusApiForIHaveArrived()
    }

    /**
     * show common error alert dialog
     */
    private fun showApiErrorAlertDialog() {
        CoreUIUtils.showAlertDialog(
            context,
            getString(R.string.dug_arrival_common_error_title),
            getString(R.string.dug_arrival_common_error_message),
            getString(android.R.string.ok),
            getString(R.string.try_again),
            object : AlertDialogClickListener {
                // The negative button, labelled "try again", resends the update and shows the
                // progress dialog again; the existing observer handles the new result.
                override fun onClickNegativeButton() {
                    invokeUpdateStatusApi()
                }
            }
        )
    }
    // endregion

    // region Observer methods
    /**
     * observer status update response
     */
    private fun observerArrivedStatus() = viewModel.arrivedStatusUpdated
        .run {
            // Earlier observers for this view owner are removed so repeated calls never stack
            // duplicate handlers.
            removeObservers(this@GeoFenceBrokenDialogFragment.viewLifecycleOwner)
            observe(this@GeoFenceBrokenDialogFragment.viewLifecycleOwner) {
                CoreUIUtils.hideProgressDialog()
                // A true result only dismisses the progress dialog; false also shows the error
                // alert.
                if (!it) {
                    showApiErrorAlertDialog()
                }
            }
        }

    /**
     * Navigate to next screen
     */
    private fun navigateToNextScreen() {
        close()
        // Nothing is replaced when the container id is null or there is no activity, though the
        // dialog is already closed.
        viewModel.fragmentContainer?.let {
            activity?.supportFragmentManager?.beginTransaction()?.let { fm ->
                fm.replace(
                    it, NavHolderFragment.newInstance(viewModel.dugArrivalOrder.copy(ArrivalStatus.GEO_FENCE_BROKEN), null),
                    tag
                ).addToBackStack("DugArrival").commit()
            }
        }
    }
// endregion

    // companion object
    companion object {

        @JvmStatic
        fun newInstance(dugArrivalResponse: DugArrivalResponse) =
            GeoFenceBrokenDialogFragment().apply {
                // Stored under the same key that arrivalResponse reads back.
                arguments = bundleOf(
                    ARG_DUG_ARRIVAL_OBJECT to dugArrivalResponse
                )
            }

        // region Private Members
        private const val ARG_DUG_ARRIVAL_OBJECT = "dug_arrival_object"
        // endregion
    }

    override fun onClickPrimaryButton() {
        // The click is tracked first, then navigation runs through ivArrivedClicked.
        trackAction("modalClick", null, "dug-notification-customer-close|i-have-arrived", null)
        ivArrivedClicked()
    }

    override fun onClickSecondaryButton() {
       // no implementation yet

    }
}
