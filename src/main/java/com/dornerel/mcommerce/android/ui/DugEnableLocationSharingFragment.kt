/*
 * Asks the user to turn on location sharing for a pickup order. The OrderDetails in the
 * "order_object" argument is copied into a DugPickupViewModel when it is present. gotItClick uses
 * a preference flag to choose between launching the in-app location request and opening the app's
 * settings screen. Outcomes return through requestLocationPermissionResult, which is public so a
 * caller can pass grant results in, and through onActivityResult matched on REQUEST_CODE. On
 * denial, both routes replace this page with DugPickupLandingFragment and pass the same order
 * argument along.
 */
package com.dornerel.mcommerce.android.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.EnableSharingDugFragmentBinding
import com.dornerel.mcommerce.android.model.order.OrderDetails
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewmodel.DugPickupViewModel

class DugEnableLocationSharingFragment : BaseFragment() {
    lateinit var binding: EnableSharingDugFragmentBinding
    private lateinit var viewModel: DugPickupViewModel
    /**
     * The delegate creates the preferences instance on first access, which happens while the view
     * model factory is built.
     */
    val aemPref: AEMSupportPreferences by lazy {
        AEMSupportPreferences.getInstance(
            Settings
                .GetSingltone().appContext
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.enable_sharing_dug_fragment, container,
            false
        );
        viewModel = ViewModelProviders.of(
            this,
            DugPickupViewModel.Factory(Settings.GetSingltone().appContext, aemPref)
        ).get(DugPickupViewModel::class.java)
        // The nullable cast accepts a missing argument, and the view model is then left without
        // order details.
        val orderDetails = arguments?.getSerializable("order_object") as OrderDetails?
        if (orderDetails != null)
            viewModel.setOrderDetails(orderDetails)

        initViews(binding)
        return binding.root
    }

    fun initViews(binding: EnableSharingDugFragmentBinding) {
        super.initViews(binding.root)
        binding.fragment = this
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val actionBarProperties = ActionBarProperties(
            0,
            8,
            8,
            resources.getString(R.string.pickup_landing_title)
        )
        showCustomActionBar(
            isMainActivity = true,
            fragment = this, onBackBtnPress = null, properties = actionBarProperties
        )
    }

    fun gotItClick() {
        // The first time the permission is requested in-app; afterwards the user is sent to the app settings
        if (aemPref.isFirstTimeLocationEnablePermission) {
            // The flag is cleared before launching, so a second tap goes to the settings screen
            // instead.
            aemPref.isFirstTimeLocationEnablePermission = false
            activity.launchLocation()
        } else {
            val intent = Intent()
            // Opens the app-details settings screen for this package, using "LocationDisableFlow"
            // as the URI fragment.
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", activity.packageName, "LocationDisableFlow")
            // Started with REQUEST_CODE (1234), which onActivityResult below checks for.
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    fun requestLocationPermissionResult(grantResults: IntArray) {
        // An empty results array, as when the request is interrupted, counts as a denial.
        if (grantResults.isNotEmpty() && grantResults.get(0) == PackageManager.PERMISSION_GRANTED) {
            aemPref.setFirstTimeLocationEnablePermission(true)
        } else {
            // Keeps the flag false, so the next gotItClick opens settings instead of asking
            // in-app.
            aemPref.isFirstTimeLocationEnablePermission = false
            navigateToDugPickUpPage()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
            // Checks the permission again instead of using resultCode, because the settings screen
            // does not report what the user changed.
            viewModel.isLocationEnabled = activity.checkLocationPermissions()
            if (!viewModel.isLocationEnabled)
                navigateToDugPickUpPage()
        }
    }

    private fun navigateToArrivedPage() {
        // Refreshes the location state, then marks the arrived page so its Back action returns to
        // the pickup landing page.
        viewModel.isLocationEnabled = activity.checkLocationPermissions()
        val arrivedDugFragment: ArrivedDugFragment = ArrivedDugFragment()
        arrivedDugFragment.fromLocationEnableSharing = true
        addFragmentWithAnimation(
            fragment = arrivedDugFragment,
            currentFragTag = "ArrivedLandingFlow",
            toFragTag = "LocationDisableFlow",
            animateFrom = BaseFragment.FragmentAnimation.RIGHT
        )
    }

    private fun navigateToDugPickUpPage() {
        val bundle = Bundle()
        val dugPickupLandingFragment: DugPickupLandingFragment = DugPickupLandingFragment()
        // Passes the original order argument through unchanged, including null when none was
        // given.
        val orderDetails = arguments?.getSerializable("order_object")
        bundle.putSerializable("order_object", orderDetails)
        dugPickupLandingFragment.arguments = bundle
        replaceFragment(dugPickupLandingFragment, "DugPickupLanding", "LocationDisableFlow")
    }

    companion object {
        const val REQUEST_CODE = 1234
    }
}
