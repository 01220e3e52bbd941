/*
 * Shows a bottom sheet confirming a scheduled order, filled from the fragment arguments with the
 * product title, image and a reformatted scheduled date. The framework calls onCreate first to set
 * the theme, then onCreateDialog, whose show listener expands the sheet and attaches a hide
 * callback. After that, onCreateView binds the arguments, may start a subscription-list fetch with
 * a spinner, obtains the activity-scoped flow view model and logs an analytics action. Closing by
 * drag, by button or by dismissal reports back to that flow view model and to the main activity's
 * view model. On dismiss, the enclosing schedule-and-save container is removed from the activity.
 */
package com.gg.uma.feature.saveandschedule.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.common.container.ScheduleAndSaveContainerFragment
import com.gg.uma.feature.scheduleorder.ui.viewmodel.ScheduleOrderFlowViewModel
import com.gg.uma.feature.scheduleorder.ui.viewmodel.ScheduleOrderFlowViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.databinding.FragmentSaveAndScheduleConfirmationBinding
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.TimeUtil

class ScheduleConfirmationFragment : BottomSheetDialogFragment(), View.OnClickListener {
    lateinit var bottomSheetDialog: BottomSheetDialog
    private var binding: FragmentSaveAndScheduleConfirmationBinding? = null
    private lateinit var scheduleOrderFlowViewModel: ScheduleOrderFlowViewModel
    /**
     * Resolved on first use by casting the host context, so the fragment must be shown from
     * MainActivity or the cast throws.
     */
    private val nMainActivityViewModel by lazy {
        (context as MainActivity).viewModel
    }
    /**
     * Dragging the sheet fully down counts as going back in the scheduling flow, and the fragment
     * is dismissed along with it.
     */
    private val mBottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    scheduleOrderFlowViewModel.onBackPressed()
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.dornerel.andztp.R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSaveAndScheduleConfirmationBinding.inflate(inflater, container, false)
        binding?.apply {
            productTitle = arguments?.getString(PRODUCT_TITLE).orEmpty()
            productImageUrl = arguments?.getString(PRODUCT_IMAGE).orEmpty()
            // The argument is expected in yyyy-MM-dd form and is rewritten as weekday, abbreviated
            // month and day. A missing argument gives an empty string.
            scheduledDate =
                arguments?.getString(PRODUCT_SCHEDULED_DATE)
                    ?.let { TimeUtil.getFormattedDate(it, "yyyy-MM-dd", "EEEE, MMM dd") }
                    ?: run { "" }
            onClickListener = this@ScheduleConfirmationFragment
        }
        // These calls only touch the main activity's view model, so they can run before
        // initViewModel. The flow view model is needed only once the user acts on the sheet.
        callSaveScheduleSubscriptionListApi()
        initViewModel()
        trackAction()
        return binding?.root
    }

    private fun initViewModel() {
        // Scoped to the activity, so this sheet shares one flow view model with the other screens
        // of the schedule flow.
        scheduleOrderFlowViewModel = ViewModelProvider(
            requireActivity(),
            ScheduleOrderFlowViewModelFactory()
        )[ScheduleOrderFlowViewModel::class.java]
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet's frame exists only once the dialog is shown, so it is looked up here rather
        // than in onCreateDialog.
        bottomSheetDialog.setOnShowListener { dialogInterface ->
            val d = dialogInterface as? BottomSheetDialog
            val bottomSheet = d?.findViewById<FrameLayout>(com.obrelia.sdk.R.id.design_bottom_sheet)
            bottomSheet?.let { setupBottomSheetHeight(it) }
        }
        return bottomSheetDialog
    }

    /**
     * Forces the sheet fully open and registers the hide callback, so a drag to hidden closes the
     * flow instead of leaving a collapsed sheet.
     */
    internal fun setupBottomSheetHeight(bottomSheet: View) {
        val behavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        bottomSheet.layoutParams = layoutParams
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        behavior?.addBottomSheetCallback(mBottomSheetBehaviorCallback)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            com.dornerel.andztp.R.id.btnClose, com.dornerel.mcommerce.android.R.id.continue_shopping -> {
                // bottomSheetDialog is lateinit and set only in onCreateDialog, so the dismiss is
                // skipped if it never ran.
                if (this::bottomSheetDialog.isInitialized)
                    bottomSheetDialog.dismiss()
                // Posting false tells the main activity's observers to reset the save-scheduled
                // button text. If the observer is null, nothing is posted.
                nMainActivityViewModel.saveScheduledButtonTextChangeOberver?.postValue(false)
                scheduleOrderFlowViewModel.onClosePressed()
            }

            // Closes the sheet, leaves the current flow through the activity's back handling,
            // opens the account screen, then reports back to the flow view model.
            com.dornerel.mcommerce.android.R.id.visit_account -> {
                if (this::bottomSheetDialog.isInitialized) {
                    bottomSheetDialog.dismiss()
                }
                (activity as MainActivity).handleBackPressForGlobalToUMAWithOutDelay()
                (context as MainActivity).launchMyAccountFragment()
                scheduleOrderFlowViewModel.onBackPressed()
            }
        }
    }

    fun trackAction() {
        AdobeAnalytics.trackAction("ar:scheduled-success|view", hashMapOf())
    }

    fun callSaveScheduleSubscriptionListApi() {
        // The fetch runs only when the caller put true under this key; an absent key reads as
        // false.
        if (arguments?.getBoolean(IS_CALL_GET_SUBSCRIPTION_LIST_API, false) == true) {
            binding?.umaProgressDialog?.isVisible = true
            nMainActivityViewModel.fetchSaveScheduleSubscriptionList()
            observeScheduleSubscriptionListApi()
        }
    }

    fun observeScheduleSubscriptionListApi() {
        // Tied to this fragment's lifecycle, and any emission hides the spinner whatever the
        // result.
        nMainActivityViewModel.saveScheduleSubscriptionListApiOberver.observe(this) {
            binding?.umaProgressDialog?.isVisible = false
        }
    }

    companion object {
        val TAG = "ScheduleConfirmationFragment"
        const val PRODUCT_TITLE = "PRODUCT_TITLE"
        const val PRODUCT_IMAGE = "PRODUCT_IMAGE"
        const val PRODUCT_SCHEDULED_DATE = "PRODUCT_SCHEDULED_DATE"
        const val IS_CALL_GET_SUBSCRIPTION_LIST_API = "IS_CALL_GET_SUBSCRIPTION_LIST_API"
        /**
         * Returns a bare instance; the caller must attach the argument bundle keyed by the
         * constants above.
         */
        fun getInstance(): ScheduleConfirmationFragment {
            return ScheduleConfirmationFragment()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val scheduleRescheduleFragment = this.parentFragment
        // The container is removed only when it is this sheet's grandparent. State loss is allowed
        // so the removal still commits after the activity has saved its state.
        if (scheduleRescheduleFragment?.parentFragment is ScheduleAndSaveContainerFragment) {
            scheduleRescheduleFragment.onHiddenChanged(false)
            val containerFragment =
                scheduleRescheduleFragment.parentFragment as ScheduleAndSaveContainerFragment
            activity?.apply {
                supportFragmentManager.beginTransaction()
                    .remove(containerFragment)
                    .commitAllowingStateLoss()
            }
        }
    }
}
