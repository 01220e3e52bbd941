package com.dornerel.pharmacy.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import com.dornerel.pharmacy.databinding.MedicalQuestionnaireFragmentBinding
import com.dornerel.pharmacy.listener.VaccineListFragmentListener
import com.dornerel.pharmacy.pharmacylist.StepProgressListener

/**
 * The medical questionnaire step of the vaccine flow, opened from its placeholder steps (EmptyFragment). Like
 * them, it sets the host's action bar and puts the step indicator back on its step whenever the menu is prepared.
 */
class MedicalQuestionnaireFragment : PharmacyBaseFragment() {

    private var stepProgressListener: StepProgressListener? = null
    private var stepViewPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        callBackListener?.setActionBarSettings(this, null)
        return MedicalQuestionnaireFragmentBinding.inflate(inflater, container, false).root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        stepProgressListener?.updateCurrentStep(stepViewPosition)
    }

    companion object {
        @JvmStatic
        fun newInstance(
            callback: VaccineListFragmentListener?,
            stepProgressListener: StepProgressListener?,
            stepViewPosition: Int
        ): MedicalQuestionnaireFragment = MedicalQuestionnaireFragment().apply {
            callBackListener = callback
            this.stepProgressListener = stepProgressListener
            this.stepViewPosition = stepViewPosition
        }
    }
}
