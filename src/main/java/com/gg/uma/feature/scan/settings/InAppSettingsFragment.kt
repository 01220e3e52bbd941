/*
 * Shows the in-app settings screen. onCreate builds the screen's own view model through its
 * factory and takes the activity-wide MainActivityViewModel, so both exist before onViewCreated
 * binds them into the layout and asks for the rows with fetchSettings. The cart icon and count in
 * the layout open the cart through MainActivity, and the count's spoken description is rebuilt
 * each time the cart count changes. A back press on a screen reached from a menu item first
 * reopens the drawer's profile view.
 */
package com.gg.uma.feature.scan.settings

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.scan.settings.viewmodel.InAppSettingsViewModel
import com.gg.uma.feature.scan.settings.viewmodel.InAppSettingsViewModelFactory
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentInAppSettingsBinding
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/** The app's in-app settings screen (opened from MainActivity's menu and the profile's "App settings" row). */
class InAppSettingsFragment : BaseFragment(R.layout.fragment_in_app_settings) {

    //region Private properties
    private lateinit var inAppSettingsViewModel: InAppSettingsViewModel
    private lateinit var mainActivityViewModel: MainActivityViewModel
    /**
     * Null until onViewCreated binds the view built from the layout id given to BaseFragment.
     */
    private var binding: FragmentInAppSettingsBinding? = null
    //endregion

    //region Fragment Life Cycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)
        binding?.let {
            it.fragment = this
            it.viewmodel = inAppSettingsViewModel
            it.mainViewModel = mainActivityViewModel
            it.counterContentDescription = mainActivityViewModel.cartItemContentDescription()
            it.lifecycleOwner = viewLifecycleOwner
            it.ivCart.setOnClickListener { (requireActivity() as MainActivity).launchCartFragment(false) }
            it.tvCartCount.setOnClickListener { (requireActivity() as MainActivity).launchCartFragment(false) }
        }
        (requireActivity() as? MainActivity)?.closeDrawer()
        (requireActivity() as? MainActivity)?.supportActionBar?.hide()
        // Rebuilds the rows from the stored settings each time the view is created, so a value
        // changed elsewhere shows up.
        inAppSettingsViewModel.fetchSettings()
        mainActivityViewModel.cartCountLiveData.observe(viewLifecycleOwner) {
            // Only the description is refreshed here; the count itself reaches the layout through
            // mainViewModel and the lifecycle owner set above.
            binding?.counterContentDescription = mainActivityViewModel.cartItemContentDescription()
        }
    }

    private fun initViewModel() {
        context?.let {
            // Scoped to this fragment's store, so the rows outlive configuration changes but not
            // the screen; the factory needs a Context to build the view model.
            inAppSettingsViewModel = ViewModelProvider(viewModelStore, InAppSettingsViewModelFactory(it)).get(InAppSettingsViewModel::class.java)
        }
        // Scoped to the activity, so the cart count here is the one the activity's other screens
        // share.
        mainActivityViewModel = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
    }

    override fun getAnalyticsScreenName(): PagePath? {
        return PagePath("shop", "settings", "app-settings")
    }

    override fun onBackPressed(): Boolean {
        val mainActivity = requireActivity()
        // menuItemClicked marks that this screen was opened from the drawer menu; it is reset so a
        // later back press does not reopen the drawer again.
        if (mainActivity is MainActivity && mainActivity.menuItemClicked) {
            mainActivity.launchDrawerViewOnProfileClick()
            mainActivity.menuItemClicked = false
        }
        return super.onBackPressed()
    }
    //endregion
}
