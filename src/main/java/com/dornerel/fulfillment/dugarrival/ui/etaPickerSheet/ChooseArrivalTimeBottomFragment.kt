/*
 * Shows a bottom-sheet dialog where the user picks an arrival hour and minute for an order and
 * then shares that ETA through the view model. onCreate copies the order from the arguments into
 * the view model and may at once close the sheet and route to a store-closed or about-to-close
 * flow. onCreateView binds two lists owned by the view model to the hour and minute adapters, and
 * onViewCreated builds the hour picker and starts observing. Sharing shows a progress dialog and
 * calls the status API, and the observed result either replaces the fragment container with the
 * next screen or offers a retry dialog.
 */
package com.dornerel.fulfillment.dugarrival.ui.etaPickerSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dornerel.coreui.util.AlertDialogClickListener
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.base.ui.BaseDialogFragment
import com.dornerel.fulfillment.base.utils.trackAction
import com.dornerel.fulfillment.databinding.UmaFragmentChooseArrivalTimeBinding
import com.dornerel.fulfillment.dugarrival.adapter.ETAMinutesAdapter
import com.dornerel.fulfillment.dugarrival.adapter.ETAPickerAdapter
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import com.dornerel.fulfillment.dugarrival.model.DugTimeBasedFlow
import com.dornerel.fulfillment.dugarrival.model.ETADataObject
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.ui.NavHolderFragment
import com.dornerel.fulfillment.dugarrival.utils.navigateToNavGraph
import com.dornerel.fulfillment.dugarrival.viewmodel.ChooseArrivalTimeViewModel

class ChooseArrivalTimeBottomFragment : BaseDialogFragment(), EtaPickerClickHandler,
    ETAPickerAdapter.ItemSelected,
    ETAMinutesAdapter.MinutesItemSelected {

    /**
     * The view model is scoped to this fragment and created lazily on first access, so its
     * factory's requireActivity() call only works once the fragment is attached.
     */
    private val etaViewModel: ChooseArrivalTimeViewModel by viewModels {
        ChooseArrivalTimeViewModel.Factory(

            appContext = requireActivity().application,
            dugArrivalRepository = DugArrivalRepository
        )
    }
    private lateinit var binding: UmaFragmentChooseArrivalTimeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before isStoreClosedOrAboutToClose, which reads the order. A missing
        // parcelable becomes an empty DugArrivalResponse, and with no arguments at all the view
        // model's existing order is kept.
        arguments?.let {
            etaViewModel.dugArrivalOrder =
                it.getParcelable(ARG_DUG_ARRIVAL_OBJECT) ?: DugArrivalResponse()
        }
        trackAction(
            "modalView",
            null,
            "dug-notification-choose-arrival-time|view"
        )
        // The Boolean result is ignored here; only the close-and-navigate side effects matter.
        isStoreClosedOrAboutToClose()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UmaFragmentChooseArrivalTimeBinding.inflate(inflater, container, false)
        binding.fragment = this
        binding.lifecycleOwner = this
        binding.handler = this
        binding.viewModel = etaViewModel
        // The adapters get the view model's own mutable lists, so the observers in addObservers
        // refill these same instances and call notifyDataSetChanged instead of creating new
        // adapters.
        binding.rvHour.adapter =
            ETAPickerAdapter(this, etaViewModel.hourListData)
        binding.rvMinute.adapter =
            ETAMinutesAdapter(this, etaViewModel.minuteListData)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        etaViewModel.setupEtaHourPicker()
        addObservers()
    }

    /**
     * If store is closed or if store is about to close then just show a informational screen.
     */
    private fun isStoreClosedOrAboutToClose(): Boolean {

        // A late order goes to the closed flow without the order, while an about-to-close store
        // passes the order along. If settings are null, the interval falls back to 10, so the call
        // becomes isStoreAboutToClose(10).
        if (etaViewModel.dugArrivalOrder.isLateOrder) {
            closeBottomSheet()
            navigateToNavGraph(requireActivity(), null, DugTimeBasedFlow.STORE_CLOSED)

            return true   //True implies store is closed.
        } else if (etaViewModel.dugArrivalOrder.isStoreAboutToClose(etaViewModel.repository.getSettings()?.etaTimeIntervalInMinutes ?: 10)) {
            closeBottomSheet()
            navigateToNavGraph(requireActivity(), etaViewModel.dugArrivalOrder, DugTimeBasedFlow.STORE_ABOUT_TO_CLOSE)
            return true //true implies store is about to close
        }
        return false //store is neither closed nor about to close.
    }

    override fun etaSelected() {
        trackAction(
            "modalClick",
            null,
            "dug-notification-choose-arrival-time|share-arrival-time"
        )
        // This second event adds the chosen ETA as an extra argument.
        trackAction(
            "modalClick",
            null,
            "dug-notification-choose-arrival-time| ", etaViewModel.getSelectedEta()
        )
        // isLateOrder is checked again at share time, and a late order skips the API call and goes
        // to the closed flow.
        if (etaViewModel.dugArrivalOrder.isLateOrder) {
            closeBottomSheet()
            navigateToNavGraph(requireActivity(), null, DugTimeBasedFlow.STORE_CLOSED)
        } else {
            invokeUpdateStatusApi()
        }
    }

    private fun invokeUpdateStatusApi() {
        // The isEtaSharedLiveData observer hides this dialog on both success and failure.
        CoreUIUtils.showProgressDialog(
            context,
            null,
            getString(R.string.dug_arrival_progress_dialog_message)
        )
        etaViewModel.invokeUpdateStatusApiForEtaShare()
    }

    private fun showApiErrorAlertDialog() {
        CoreUIUtils.showAlertDialog(context,
            getString(R.string.dug_arrival_common_error_title),
            getString(R.string.dug_arrival_common_error_message),
            getString(android.R.string.ok),
            getString(R.string.try_again),
            object : AlertDialogClickListener {
                // The negative button, labelled with try_again, calls the API again and so shows
                // the progress dialog again.
                override fun onClickNegativeButton() {
                    invokeUpdateStatusApi()

                }
            })
    }

    private fun addObservers() {
        // Removing observers first keeps a single observer per view lifecycle owner if
        // addObservers runs more than once.
        etaViewModel.isEtaSharedLiveData.removeObservers(viewLifecycleOwner)
        etaViewModel.isEtaSharedLiveData.observe(viewLifecycleOwner, Observer {
            CoreUIUtils.hideProgressDialog()
            if (it) {
                navigateToNextScreen()
            } else {
                showApiErrorAlertDialog()
            }
        })
        // The hour and minute lists are observed only when the phase 2 flag is on; when it is off,
        // nothing here refills hourListData or minuteListData.
        if (etaViewModel.isUMAPhase2Enabled()) {
            etaViewModel.hourList.removeObservers(viewLifecycleOwner)
            etaViewModel.minuteList.removeObservers(viewLifecycleOwner)
            etaViewModel.hourList.observe(viewLifecycleOwner, Observer { list ->
                etaViewModel.hourListData.clear()
                list.forEach {
                    etaViewModel.hourListData.add(ETADataObject(it))
                }
                if (etaViewModel.hourListData.isNotEmpty()) {
                    // Only the first hour starts out selected: for values [a, b, c], a is marked
                    // selected. No minute is marked selected by the minute observer.
                    etaViewModel.hourListData.first().isSelected = true // select first hour
                }
                binding.rvHour.adapter?.notifyDataSetChanged()
            })
            etaViewModel.minuteList.observe(viewLifecycleOwner, Observer { list ->
                etaViewModel.minuteListData.clear()
                list.forEach {
                    etaViewModel.minuteListData.add(ETADataObject(it))
                }
                binding.rvMinute.adapter?.notifyDataSetChanged()
                // This expands the sheet fully once the minutes load. BottomSheetBehavior.from
                // throws IllegalArgumentException unless the fragment view's parent has
                // BottomSheetBehavior layout params.
                var sheetBehavior = BottomSheetBehavior.from(requireView().parent as View)
                sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            })
        }
    }

    /**
     * Replaces the fragment container with the arrival navigation flow,
     * passing the order and the selected ETA.
     */
    private fun navigateToNextScreen() {
        closeBottomSheet()
        // If no container id is returned or the activity is gone, nothing is shown, even though
        // the sheet was already closed. The new fragment reuses this fragment's tag and joins the
        // back stack as "DugArrival".
        etaViewModel.getFragmentContainer()?.let {
            activity?.let { activity ->
                activity.supportFragmentManager.beginTransaction()
                    .replace(
                        it,
                        NavHolderFragment.newInstance(etaViewModel.dugArrivalOrder,etaViewModel.getSelectedEta()),
                        tag
                    ).addToBackStack("DugArrival").commit()
            }
        }
    }

    override fun close() {
        closeBottomSheet()
    }

    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment ChooseArrivalTimeBottomFragment.
         */
        @JvmStatic
        fun newInstance(dugArrivalResponse: DugArrivalResponse?) =
            ChooseArrivalTimeBottomFragment().apply {
                arguments = Bundle().apply {
                    // A null response is allowed here because onCreate turns it into an empty
                    // DugArrivalResponse.
                    putParcelable(ARG_DUG_ARRIVAL_OBJECT, dugArrivalResponse)
                }
            }

        private const val ARG_DUG_ARRIVAL_OBJECT = "dug_arrival_object"
    }

    override fun getTheme(): Int {
        // Reading the flag creates the view model when the dialog asks for its theme.
        return if (etaViewModel.isUMAPhase2Enabled()) {
            R.style.AppBottomSheetRoundedCornerDialogTheme
        } else {
            super.getTheme()
        }
    }

    override fun onItemHourClick(etaDataObject: ETADataObject) {
        // The view model is updated only when the item has text. A selected hour moves
        // accessibility focus to the first minute row; otherwise focus returns to the tapped hour.
        etaDataObject.selectedEtaText?.let {
            etaViewModel.hourSelected(it)
        }
        if (etaDataObject.isSelected) {
            // post defers the work until after layout so the view holders can exist. If row 0
            // isn't laid out yet, findViewHolderForAdapterPosition returns null and nothing
            // happens.
            binding.rvMinute.post {
                binding.rvMinute.findViewHolderForAdapterPosition(0)?.itemView?.requestFocus()
                binding.rvMinute.findViewHolderForAdapterPosition(0)?.itemView?.performAccessibilityAction(
                    AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null
                )
            }
        } else {
            var position = etaViewModel.hourListData.indexOf(etaDataObject)
            binding.rvHour.post {
                binding.rvHour.findViewHolderForAdapterPosition(position)?.itemView?.requestFocus()
                binding.rvHour.findViewHolderForAdapterPosition(position)?.itemView?.performAccessibilityAction(
                    AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null
                )
                // The announced position is 1-based. For example, the third of five hours passes
                // position 2, so the string gets 3 and 5.
                view?.announceForAccessibility(
                    resources.getString(
                        R.string.tab_selected_text,
                        etaDataObject.selectedEtaText, position + 1, etaViewModel.hourListData.size
                    )
                )
            }

        }
    }

    override fun onItemMinuteClick(etaDataObject: ETADataObject) {
        // A selected minute sends focus to the share button; otherwise focus returns to the tapped
        // minute and its text is announced.
        etaDataObject.selectedEtaText?.let {
            etaViewModel.setSelectedEta(it)
        }
        if (etaDataObject.isSelected) {
            // The button's handler is used to queue the focus request until the current click has
            // finished being handled.
            binding.btnShareEtaRoot.commonSubmitBtn.handler.post {
                binding.btnShareEtaRoot.commonSubmitBtn.run {
                    requestFocus()
                    performAccessibilityAction(
                        AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null
                    )

                }
            }
        } else {
            var position = etaViewModel.minuteListData.indexOf(etaDataObject)
            binding.rvMinute.post {
                binding.rvMinute.findViewHolderForAdapterPosition(position)?.itemView?.requestFocus()
                binding.rvMinute.findViewHolderForAdapterPosition(position)?.itemView?.performAccessibilityAction(
                    AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null,
                )
                view?.announceForAccessibility(
                    resources.getString(
                        R.string.selected_min,
                        resources.getString(R.string.selected_text),
                        etaDataObject.selectedEtaText
                    )
                )
            }
        }
    }
}
