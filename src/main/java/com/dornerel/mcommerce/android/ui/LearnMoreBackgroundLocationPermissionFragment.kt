/*
 * Shows a full-screen list of background-location "learn more" entries and handles leaving it.
 * onCreateView inflates the binding, and onViewCreated reads the isFromWayFinder argument,
 * registers the system-back callback, sets up the back icon and fills the RecyclerView. The system
 * back button and the icon both go through onBackPressed, which branches on a feature flag. The
 * legacy branch notifies the companion-held listener and pops after a delay. The enhanced branch
 * pops only while the host view model's isIsmHomeActive flag is set.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.extension.setISMStatusBarColor
import com.dornerel.coreui.util.setOnClickWithDebounce
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.LearnMoreAdapter
import com.dornerel.mcommerce.android.databinding.FragmentLearnMoreBackgroundLocationPermissionBinding
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LearnMoreBackgroundLocationPermissionFragment :
    BaseFragment(R.layout.fragment_learn_more_background_location_permission),
    DeeplinkProtocol {
    /**
     * Assigned in onCreateView and cleared in onDestroyView, so code after the view is gone sees
     * null and its safe calls do nothing.
     */
    private var binding: FragmentLearnMoreBackgroundLocationPermissionBinding? = null
    private var isFromWayfinder = false
    private val pushSection: String = MAGICAL_PUSH
    /**
     * Read once when the fragment is constructed, so each initView call hands the adapter this
     * same data.
     */
    private val learnMoreData = AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext).backgroundLocationLearnMoreAemData

    /**
     * Enabled from the start, so it takes system back presses for as long as it stays registered.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_learn_more_background_location_permission,
            container,
            false
        )
        binding?.lifecycleOwner = this
        // The non-null assertion holds because the field was assigned just above.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setISMStatusBarColor(false)
        // A missing bundle or key yields false, which makes the legacy back path restore the
        // status bar color.
        isFromWayfinder = arguments?.getBoolean("isFromWayFinder") ?: false
        // Tying the callback to viewLifecycleOwner unregisters it when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)
        setUpBackButton(binding?.ivBack)
        initView(binding)
    }

    private fun setUpBackButton(imageView: AppCompatImageView?) {
        imageView?.let {
            // Gives the back icon accessibility focus as soon as the screen opens.
            it.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            it.requestFocus()
            it.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            it.setOnClickWithDebounce {
                this@LearnMoreBackgroundLocationPermissionFragment.onBackPressed()

            }
        }
    }

    private fun initView(binding: FragmentLearnMoreBackgroundLocationPermissionBinding?) {
        binding?.let {
            val adapter = LearnMoreAdapter(requireContext(), data = learnMoreData)
            LinearLayoutManager(requireContext()).let { linearLayoutManager ->
                binding.rvLearnMore.layoutManager = linearLayoutManager
                binding.rvLearnMore.adapter = adapter
            }
        }
    }

    override fun onBackPressed(): Boolean {
        if (!UtilFeatureFlagRetriever.isOmniEnhancedLandingPage()) {
            learnMoreBackNavigationListener?.learnMoreBackNavigationListener()
            // Pops the back stack after a short delay
           CoroutineScope(Dispatchers.Main).launch {
                delay(NAVIGATION_DELAY)
                // The activity is read after the delay. If the fragment has detached by then, it
                // is null and nothing is popped or recolored.
                val hostActivity = activity
                (hostActivity as? MainActivity)?.supportFragmentManager?.popBackStackImmediate()
                // The status bar color set to false in onViewCreated is switched back only when
                // the screen was not opened from wayfinder.
                if (!isFromWayfinder)
                    hostActivity?.setISMStatusBarColor(true)
            }

        }
        else{
            // The flag is cleared before popping. If it is already false, this branch pops
            // nothing.
            if ((activity as? MainActivity)?.viewModel?.isIsmHomeActive == true) {
                (activity as? MainActivity)?.viewModel?.isIsmHomeActive = false
                parentFragmentManager.popBackStackImmediate()
            }
        }

        // Every branch returns whatever the base class returns, and popping happens only as a side
        // effect.
        return super.onBackPressed()
    }

    override fun getPushSection(): String = pushSection


    interface LearnMoreBackNavigationListener{
        fun learnMoreBackNavigationListener()
    }

    fun setupLearnMoreBackPressedListener(learnMoreBackPressedListener: LearnMoreBackNavigationListener) {
        learnMoreBackNavigationListener = learnMoreBackPressedListener
    }

    companion object{
        const val TAG = "LearnMoreBackgroundLocationPermissionFragment"
        /**
         * Held in the companion object, so one listener is shared by all instances and stays set
         * until it is replaced.
         */
        var learnMoreBackNavigationListener: LearnMoreBackNavigationListener? = null
        private const val MAGICAL_PUSH = "magicalPush"
        private const val NAVIGATION_DELAY = 100L
    }

    /**
     * Keeps the bottom navigation hidden while this screen is shown.
     */
    override fun shouldShowBottomNavigation(): Boolean {
        return false
    }
}
