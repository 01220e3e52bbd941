/*
 * Shows the pickup landing screen for an order passed in the "order_object" argument. onCreateView
 * inflates the data-bound layout, gets a DugPickupViewModel and hands it the order, then initViews
 * binds this fragment and the view model to the layout and records which analytics screen applies.
 * The open handlers use the location flag stored at setup to either show a progress dialog or push
 * a follow-up fragment that gets the same "order_object" argument. Going back clears a stored SMS
 * flag and returns home.
 */
package com.dornerel.mcommerce.android.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.DugPickupLandingFragmentBinding
import com.dornerel.mcommerce.android.model.order.OrderDetails
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewmodel.DugPickupViewModel

class DugPickupLandingFragment: BaseFragment() {
    private lateinit var binding: DugPickupLandingFragmentBinding
    private lateinit var viewModel: DugPickupViewModel

    /**
     * Lazy, so the preferences instance is first fetched when onCreateView builds the view model
     * factory, and that same instance is reused on back press.
     */
    private val aemPreferencesFragment: AEMSupportPreferences by lazy {
        AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dug_pickup_landing_fragment, container, false)

        // Scoped to this fragment, so an existing view model is returned on recreation and the
        // factory is only used the first time.
        viewModel = ViewModelProviders.of(
                this,
                DugPickupViewModel.Factory(
                        Settings.GetSingltone().appContext,
                        aemPreferencesFragment
                )
        ).get(DugPickupViewModel::class.java)
        (arguments?.getSerializable("order_object") as? OrderDetails)?.let {
            viewModel.setOrderDetails(it)
        }
        // Must run after viewModel is assigned, because initViews binds it and writes its location
        // flag.
        initViews(binding)

        return binding.root
    }

    fun initViews(binding: DugPickupLandingFragmentBinding) {
        super.initViews(binding.root)
        binding.fragment = this
        binding.viewModel = viewModel
        // This flag is read only at setup, so openEnableLocationSharingPage acts on the permission
        // state from when the view was created, not the current one.
        viewModel.isLocationEnabled = activity.checkLocationPermissions()
        if(viewModel.isLocationEnabled){
            AnalyticsReporter.trackState(AnalyticsScreen.DUG_PICK_UP_LANDING_SCREEN)
        }
        else{
            AnalyticsReporter.trackState(AnalyticsScreen.ENABLE_LOCATION_SHARING_DUG)
        }
    }

    fun openEnableLocationSharingPage(){
        if(viewModel.isLocationEnabled) {
            startProgressDialog("Please wait...", activity as Context)
        }
        else { // open EnableLocation Screen
            val dugEnableLocationSharingFragment = DugEnableLocationSharingFragment().apply {
                arguments = Bundle().apply {
                    // Forwards the raw argument rather than the parsed order, so a missing order
                    // is passed on as null.
                    putSerializable("order_object", this@DugPickupLandingFragment.arguments?.getSerializable("order_object"))
                }
            }
            addFragmentWithAnimation(dugEnableLocationSharingFragment, "LocationDisableFlow", "DugPickupLanding", FragmentAnimation.RIGHT)
        }
    }

    fun openShareETAManuallyPage(){
        val manualEtaSharingFragment = ManualEtaSharingFragment().apply {
            arguments = Bundle().apply {
                putSerializable("order_object", this@DugPickupLandingFragment.arguments?.getSerializable("order_object"))
            }
        }
        addFragmentWithAnimation(manualEtaSharingFragment, "NavFlowLManualETASharingFlow", "DugPickupLanding", FragmentAnimation.RIGHT)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Reset before launching home so the stored flag no longer reports that the app was opened
        // from the arrival SMS.
        aemPreferencesFragment.setDugArrivalSMSOpenedApp(false)
        activity.launchHomeFragment()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Safe calls skip any of these items that are absent from the current menu.
        menu.findItem(R.id.menu_cart)?.isVisible = false
        menu.findItem(R.id.menu_search)?.isVisible = false
        menu.findItem(R.id.menu_scan)?.isVisible = false
        showCustomActionBar(
            true,
            this,
            null,
            ActionBarProperties(
                View.VISIBLE,
                View.GONE,
                View.GONE,
                resources.getString(R.string.pickup_landing_title)
            )
        )
    }
}
