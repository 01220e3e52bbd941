package com.dornerel.pharmacy.pharmacylist.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.coreui.customviews.StepProgressView
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.config.PharmacyConfig
import com.dornerel.pharmacy.listener.ScreenType
import com.dornerel.pharmacy.listener.VaccineListFragmentListener

/**
 * Home of the vaccine appointment flow inside the host app: a step indicator above the container
 * (R.id.pharmacy_fragment_container) in which the flow's steps are shown. The host's
 * VaccineListFragmentListener, set on the module config, configures the action bar and hears of
 * each step moved to.
 */
class PharmacyHomeFragment : Fragment() {

    companion object {
        private const val ARG_MODULE_CONFIG = "ARG_MODULE_CONFIG"
        private const val KEY_CURRENT_SCREEN = "KEY_CURRENT_SCREEN"

        @JvmStatic
        fun newInstance(moduleConfig: ModuleConfig<Parcelable, Parcelable, Any>): PharmacyHomeFragment =
            PharmacyHomeFragment().apply {
                arguments = Bundle().apply { putParcelable(ARG_MODULE_CONFIG, moduleConfig) }
            }
    }

    private var moduleConfig: ModuleConfig<*, *, *>? = null
    private var stepProgressView: StepProgressView? = null
    private var currentScreen = 0

    val callBackListener: VaccineListFragmentListener?
        get() = moduleConfig?.callbackListener as? VaccineListFragmentListener

    /**
     * The user as the host app describes them, or null when the config carries none.
     */
    val pharmacyConfig: PharmacyConfig?
        get() = moduleConfig?.moduleData as? PharmacyConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        @Suppress("DEPRECATION")
        moduleConfig = arguments?.getParcelable(ARG_MODULE_CONFIG)
        currentScreen = savedInstanceState?.getInt(KEY_CURRENT_SCREEN, 0) ?: 0
        // The flow's first step is the back-stack entry named after this fragment: back on it
        // leaves the flow (the host pops its own entry with it).
        if (savedInstanceState == null) {
            parentFragmentManager.beginTransaction().addToBackStack(PharmacyHomeFragment::class.java.simpleName).commit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val steps = StepProgressView(context).apply {
            id = R.id.step_progress_view
            stepsCount = ScreenType.values().size
            currentStep = currentScreen
        }
        stepProgressView = steps
        val skip = TextView(context).apply {
            id = R.id.skip_text
            text = getString(R.string.pharmacy_skip)
            setOnClickListener { moveToNextScreen() }
        }
        val stepContainer = FrameLayout(context).apply {
            id = R.id.pharmacy_fragment_container
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(steps)
            addView(skip)
            addView(
                stepContainer,
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CURRENT_SCREEN, currentScreen)
    }

    override fun onResume() {
        super.onResume()
        callBackListener?.setActionBarSettings(this, null)
    }

    override fun onDestroyView() {
        stepProgressView = null
        super.onDestroyView()
    }

    fun getStepProgressView(): StepProgressView? = stepProgressView

    /**
     * Skip in the host's menu moves on to the next step.
     */
    fun onOptionItemSelected(item: MenuItem) {
        if (item.itemId == R.id.menu_skip) moveToNextScreen()
    }

    /**
     * Back within the flow: the step shown last is closed and the indicator goes back one step.
     */
    fun backPressed() {
        val fragmentManager = activity?.supportFragmentManager ?: return
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
        }
        if (currentScreen > 0) {
            currentScreen--
            stepProgressView?.currentStep = currentScreen
        }
    }

    private fun moveToNextScreen() {
        val screens = ScreenType.values()
        if (currentScreen >= screens.size - 1) return
        currentScreen++
        stepProgressView?.currentStep = currentScreen
        callBackListener?.navigateToNextScreen(screens[currentScreen])
    }
}
