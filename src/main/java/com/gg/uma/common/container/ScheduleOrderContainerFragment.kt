/*
 * Shows the schedule-order flow as a bottom sheet that hosts its own navigation graph.
 * onCreateView gets a ScheduleOrderFlowViewModel from the activity's store. onViewCreated loads
 * the schedule-order graph into the child NavHostFragment, passing this fragment's arguments, and
 * then listens for back and close events from that view model. Both events dismiss the sheet, and
 * close also removes an enclosing ScheduleAndSaveContainerFragment. The dialog's show listener
 * sizes the sheet to 95% of the window height and expands it, and every dismissal clears the
 * SNSOrderPreference in-progress flag.
 */
package com.gg.uma.common.container

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.gg.uma.feature.scheduleorder.model.SNSOrderPreference
import com.gg.uma.feature.scheduleorder.ui.viewmodel.ScheduleOrderFlowViewModel
import com.gg.uma.feature.scheduleorder.ui.viewmodel.ScheduleOrderFlowViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.databinding.FragmentBottomSheetBinding
import com.dornerel.mcommerce.android.util.LogAdapter

class ScheduleOrderContainerFragment : BottomSheetDialogFragment() {

    /**
     * Stays null until the dialog is shown and its design_bottom_sheet view is found, so every use
     * goes through a safe call.
     */
    private var mBehavior: BottomSheetBehavior<View>? = null
    lateinit var binding: FragmentBottomSheetBinding
    private lateinit var viewModel: ScheduleOrderFlowViewModel
    private lateinit var navHostFragment: NavHostFragment
    private lateinit var navController: NavController

    companion object {
        val TAG: String = "ScheduleOrderContainerFragment"

        @JvmStatic
        fun newInstance(bundle: Bundle? = null): ScheduleOrderContainerFragment =
            ScheduleOrderContainerFragment().apply {
                // The bundle, which may be null, is not read here; onViewCreated passes it
                // unchanged as the start arguments of the nested graph.
                arguments = bundle
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate because onCreateDialog runs after it and builds the
        // dialog with this theme.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    private val mBottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // No action needed on slide
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        LogAdapter.debug(TAG, "AccessReserveTime", true)
        binding = FragmentBottomSheetBinding.inflate(inflater, container, false)
        // The view model is stored on the activity, not this fragment, so anything asking the same
        // activity for this class gets the same instance and can raise the back and close events.
        viewModel = ViewModelProvider(requireActivity(), ScheduleOrderFlowViewModelFactory())[ScheduleOrderFlowViewModel::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize NavController for internal navigation
        navHostFragment =
            childFragmentManager.findFragmentById(com.dornerel.mcommerce.android.R.id.progressive_container) as NavHostFragment
        navController = navHostFragment.navController
        // The start destination is set in code before setGraph, so the sheet opens on
        // scheduleOrderFragment whatever the graph file declares.
        val navGraph =
            navController.navInflater.inflate(com.dornerel.mcommerce.android.R.navigation.nav_graph_schedule_order).apply {
                // Set ScheduleOrderFragment as the start destination
                setStartDestination(com.dornerel.mcommerce.android.R.id.scheduleOrderFragment)
            }
        // Apply the graph to the NavController with args
        navController.setGraph(navGraph, arguments)
        // Observers are attached only after the graph is set, and they use the fragment itself as
        // the lifecycle owner.
        setObservers()
    }

    private fun setObservers() {
        viewModel.onBackPressed.observe(this) {
            handleOnBackPress()
        }
        viewModel.onClosePressed.observe(this) {
            handleOnClosePress()
        }
    }

    private fun handleOnClosePress() {
        dismiss()
        // Check whether the grandparent fragment is a ScheduleAndSaveContainerFragment
        val scheduleAndSaveContainerFragment = parentFragment?.parentFragment
        // The close path expects this sheet's parent to sit inside a
        // ScheduleAndSaveContainerFragment; when the grandparent is some other type, closing only
        // dismisses the sheet.
        if (scheduleAndSaveContainerFragment is ScheduleAndSaveContainerFragment) {
            // Notify the parent fragment and remove the ScheduleAndSaveContainerFragment
            parentFragment?.onHiddenChanged(false)
            (parentFragment?.parentFragment as? ScheduleAndSaveContainerFragment)?.let { fragment ->
                activity?.supportFragmentManager?.beginTransaction()
                    ?.remove(fragment)
                    ?.commitAllowingStateLoss()
            }
        }
    }

    private fun handleOnBackPress() {
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // The behavior is set up in the show listener because the internal bottom sheet view is
        // looked up only once the dialog is showing.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as? BottomSheetDialog
            val bottomSheetInternal =
                bottomSheetDialog?.findViewById<FrameLayout>(com.obrelia.sdk.R.id.design_bottom_sheet)
            if (bottomSheetInternal != null) {
                mBehavior = BottomSheetBehavior.from(bottomSheetInternal)
                setupBottomSheetHeight(bottomSheetInternal)
                mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                // With the sheet expanded and skipCollapsed set, dragging it down skips the
                // collapsed stop and hides it.
                mBehavior?.skipCollapsed = true
                mBehavior?.isDraggable = true
                mBehavior?.addBottomSheetCallback(mBottomSheetBehaviorCallback)
            }
        }
        return dialog
    }

    private fun setupBottomSheetHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = getBottomSheetDialogDefaultHeight()
        bottomSheet.layoutParams = layoutParams
    }

    /**
     * The multiplication comes before the division to keep integer precision; for example, a 2000
     * px window gives 2000 * 95 / 100 = 1900 px.
     */
    private fun getBottomSheetDialogDefaultHeight(): Int =
        getWindowHeight() * 95 / 100

    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        // If the activity is null, the metrics keep their zero default and the sheet height
        // becomes 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    /**
     * Called when the bottom sheet is dismissed.
     * Marks the schedule-and-save flow as no longer in progress.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal, whether from the back event, the close event or a swipe,
        // because each of them ends here.
        SNSOrderPreference.snsIsInProgress = false
    }
}
