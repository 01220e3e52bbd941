package com.gg.uma.feature.scan

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.dornerel.mcommerce.android.databinding.DialogGlobalScanTutorialBinding
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.constants.PrefConstants

/**
 * The scanner's one-time tutorial, shown over the scan screen ([GlobalScanFragment]) before the
 * camera starts. Closing it marks the tutorial as shown and tells the screen (its
 * DialogInterface.OnDismissListener), which then goes on with the camera.
 */
class GlobalScanTutorialDialog : DialogFragment() {

    private var binding: DialogGlobalScanTutorialBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val tutorialBinding = DialogGlobalScanTutorialBinding.inflate(inflater, container, false)
        binding = tutorialBinding
        tutorialBinding.btnGotIt.setOnClickListener { dismiss() }
        tutorialBinding.ivClose.setOnClickListener { dismiss() }
        return tutorialBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        context?.let {
            UMASystemPreference.getInstance(it).writeBoolean(PrefConstants.IS_GLOBAL_SCAN_TUTORIAL_SHOWN, true)
        }
        super.onDismiss(dialog)
        (parentFragment as? DialogInterface.OnDismissListener)?.onDismiss(dialog)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        const val TAG = "GlobalScanTutorialDialog"

        fun newInstance(): GlobalScanTutorialDialog = GlobalScanTutorialDialog()
    }
}
