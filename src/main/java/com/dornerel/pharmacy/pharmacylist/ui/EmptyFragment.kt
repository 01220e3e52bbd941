/*
 * Placeholder step fragment in a chain of pharmacy flow screens. newInstance puts only the banner
 * into the arguments Bundle and sets the listeners and positions directly as fields. Each button
 * click adds the next screen to the pharmacy container: another EmptyFragment with fragPosition
 * one higher, or MedicalQuestionnaireFragment from position 3, and nothing from position 5 up.
 * When the fragment becomes visible again or its options menu is prepared, it pushes its stored
 * stepViewPosition to the step progress listener.
 */
package com.dornerel.pharmacy.pharmacylist.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dornerel.core.component.utils.addFragment
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.listener.VaccineListFragmentListener
import com.dornerel.pharmacy.pharmacylist.StepProgressListener
import com.dornerel.pharmacy.pharmacylist.viewmodel.EmptyViewModel
import com.dornerel.pharmacy.ui.MedicalQuestionnaireFragment

/**
 * Placeholder step fragment whose button opens the next step in the flow
 */
class EmptyFragment : Fragment() {

    private lateinit var viewModel: EmptyViewModel

    /**
     * Starts as an empty string; onCreate replaces it with the argument value, which may be null.
     */
    private var banner: String? = ""
    var callBackListener: VaccineListFragmentListener? = null
    var stepProgressListener: StepProgressListener? = null
    var stepViewPosition: Int? = null
    /**
     * Index within the EmptyFragment chain that decides what the button opens; defaults to 0.
     */
    var fragPosition: Int = 0

    companion object {
        private const val ARG_BANNER = "banner"

        /**
         * New instance
         *
         * @param banner
         * @return Empty Fragment
         */
        fun newInstance(
            banner: String,
            callback: VaccineListFragmentListener?,
            stepProgressListener: StepProgressListener?,
            stepViewPosition: Int,
            fragPosition: Int
        ): EmptyFragment {
            val fragment = EmptyFragment()

            callback?.let { fragment.callBackListener = it }
            // Only the banner goes through arguments; the other values are plain fields set on
            // this instance.
            fragment.arguments = Bundle().apply {
                putString(ARG_BANNER, banner)
            }
            fragment.stepViewPosition = stepViewPosition
            fragment.stepProgressListener = stepProgressListener
            fragment.fragPosition = fragPosition

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onPrepareOptionsMenu runs, which re-syncs the step indicator.
        setHasOptionsMenu(true)

        arguments?.let {
            banner = it.getString(ARG_BANNER)
        }
    }

    /**
     * Inflates the placeholder layout
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dummy_fragment, container, false)
        view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(EmptyViewModel::class.java)

        val button = view!!.findViewById<Button>(R.id.button)
        button?.setOnClickListener {

            // Positions 5 and above are the end of the chain, so the click does nothing there.
            if (fragPosition < 5) {
                val newFragmentPos = fragPosition + 1
                // Based on the listener's current step rather than this fragment's
                // stepViewPosition; with no listener the next step is 1.
                val newStepViewPosition = (stepProgressListener?.getCurrentStep() ?: 0) + 1
                // Position 3 opens the questionnaire instead of a position-4 EmptyFragment, so
                // positions 4 and 5 are only reached when the chain starts past 3.
                if (fragPosition == 3) {
                    activity?.addFragment(
                        MedicalQuestionnaireFragment.newInstance(
                            callBackListener,
                            stepProgressListener,
                            newStepViewPosition
                        ),
                        MedicalQuestionnaireFragment::class.java.simpleName, EmptyFragment::class.java.simpleName + fragPosition,
                        R.id.pharmacy_fragment_container
                    )
                } else {
                    // Example: fragPosition 2 with current step 4 creates fragPosition 3 and
                    // stepViewPosition 5, passing a null banner on as "".
                    val fragment = Companion.newInstance(
                        banner?:"",
                        callBackListener,
                        stepProgressListener,
                        newStepViewPosition,
                        newFragmentPos
                    )
                    // The names come from the class name plus a position, for example
                    // "EmptyFragment3" for the new fragment and "EmptyFragment2" for this one.
                    activity?.addFragment(
                        fragment,
                        EmptyFragment::class.java.simpleName + newFragmentPos, EmptyFragment::class.java.simpleName + fragPosition,
                        R.id.pharmacy_fragment_container
                    )
                }
            }

        }

    }

    /**
     * Func to run whenever this fragment is in visible from background
     *
     * @param hidden
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only on becoming visible again, which puts the indicator back to this screen's step
        // after later screens changed it.
        if (!hidden) {
            val stepViewPos = stepViewPosition
            stepViewPos?.let {
                stepProgressListener?.updateCurrentStep(it)
            }
        }
    }

    /**
     * On Prepare options menu, to update step position
     *
     * @param menu
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Re-applies this screen's step whenever the menu is prepared; does nothing if either
        // value is null.
        stepViewPosition?.let {
            stepProgressListener?.updateCurrentStep(it)
        }
    }
}
