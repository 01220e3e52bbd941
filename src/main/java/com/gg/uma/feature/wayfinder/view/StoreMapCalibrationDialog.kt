/*
 * Shows a dialog that either guides the user through manual store-map calibration or tells them
 * they are outside the store, depending on the "showUserNotInStoreDialog" argument. In calibration
 * mode it gets the navigation view model shared with the parent fragment and logs a start event.
 * It also reads calibration data from preferences and watches two flows: calibration progress
 * reaching 1, and an out-of-store navigation event. Either flow closes the dialog. The
 * calibrationComplete flag set by the progress watcher decides what onDismiss reports. In
 * outside-store mode no view model is obtained, so dismissal reports nothing.
 */
package com.gg.uma.feature.wayfinder.view

import android.content.DialogInterface
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.gg.uma.feature.wayfinder.viewmodel.NavFlowEvent
import com.gg.uma.feature.wayfinder.viewmodel.WayFinderNavigationViewModel
import com.gg.uma.feature.wayfinder.viewmodel.WayFinderNavigationViewModelFactory
import com.gg.uma.feature.wayfinder.viewmodel.WayFinderNavigationViewModelImpl
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.DialogStoreMapCalibrationBinding
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.ui.ProductDetailsFragment
import com.dornerel.mcommerce.android.util.Settings

class StoreMapCalibrationDialog : DialogFragment() {

    private lateinit var binding: DialogStoreMapCalibrationBinding
    /**
     * Stays null in outside-store mode, which makes observeCalibrationProgress and onDismiss do
     * nothing there.
     */
    private var navigationViewModel: WayFinderNavigationViewModel? = null
    /**
     * Only the progress collector sets this to true, just before it dismisses. onDismiss reads it
     * to choose between reporting an early dismissal and logging completion.
     */
    var calibrationComplete: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set the dialog to be cancelable
        isCancelable = true
        setStyle(
            STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog_NoActionBar_MinWidth
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout
        binding = DataBindingUtil.inflate<DialogStoreMapCalibrationBinding>(
            inflater, R.layout.dialog_store_map_calibration, container, false
        ).also { it!!.populateUi() }
        return binding.root
    }

    // Shows either the calibration card or the "outside the store" card, depending on the arguments
    private fun DialogStoreMapCalibrationBinding.populateUi() {
        // This static flag is set each time the view is built, in both modes.
        ProductDetailsFragment.IS_FROM_WAYFINDER_FRAGMENT = true
        // With no arguments or no such key, the result is false, so calibration mode is the
        // default.
        val isFromOutsideStoreDialog =
            arguments?.getBoolean("showUserNotInStoreDialog") == true

        dialog?.apply {
            setTitle(R.string.emptySpaceString)
            window?.setBackgroundDrawable(ColorDrawable(0))
            // Outside taps close the dialog only in outside-store mode. In calibration mode it
            // closes through Cancel, Got it, back, or one of the observed flows.
            setCanceledOnTouchOutside(isFromOutsideStoreDialog)
        }

        cvCalibration.visibility = if (isFromOutsideStoreDialog) View.GONE else View.VISIBLE
        cvOutsideTheStore.visibility = if (isFromOutsideStoreDialog) View.VISIBLE else View.GONE

        if (isFromOutsideStoreDialog.not()) {
            // Keying the provider to the parent fragment shares its view model instance. The
            // factory runs only if the parent has none stored yet. requireParentFragment throws if
            // the dialog is not hosted inside a fragment.
            navigationViewModel =
                ViewModelProvider(
                    requireParentFragment(),
                    WayFinderNavigationViewModelFactory(requireContext())
                )[WayFinderNavigationViewModelImpl::class.java].apply {
                    navigationTracker.logManualCalibrationEvent(INITIALISED)
                }
            observeCalibrationProgress()
            setCalibrationData(
                AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)
                    .storeMapCalibrationData
            )
            // OR-ing the flag adds the underline and keeps the existing paint flags.
            txtCancel.paintFlags = txtCancel.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            txtCancel.setOnClickListener { dismiss() }
        }
        // Wired in both modes. In calibration mode it goes through the same onDismiss path as
        // Cancel.
        buttonGotIt.setOnClickListener { dismiss() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        navigationViewModel?.apply {
            // Reached for any close before progress hit 1, such as Cancel, back or an out-of-store
            // event.
            if (!calibrationComplete) {
                calibrationDialogDismissed()
            } else {
                navigationTracker.logManualCalibrationEvent(COMPLETED)
            }
        }
    }

    private fun observeCalibrationProgress() {
        navigationViewModel?.run {
            // Each collector needs its own coroutine, because collecting a SharedFlow does not
            // return, so a second collect in the same block would never start. launchWhenStarted
            // pauses collection while the fragment is below STARTED.
            lifecycleScope.launchWhenStarted {
                calibrationProgress.collect { progress ->
                    if (progress >= 1f) {
                        // For example, 0.95 leaves the dialog open and 1.0 closes it. The flag
                        // must be set before dismiss() so onDismiss logs COMPLETED instead of
                        // reporting an early dismissal.
                        calibrationComplete = true
                        dismiss()
                    }
                }
            }
            lifecycleScope.launchWhenStarted {
                navFlowEvent.collect { event ->
                    if (event is NavFlowEvent.OutOfStore) {
                        dismiss()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Event codes passed to logManualCalibrationEvent, sent at view model setup and on
         * completed dismissal.
         */
        private const val INITIALISED: Byte = 0
        private const val COMPLETED: Byte = 1
    }
}
