/*
 * Shows the scan settings screen and asks its view model to load the settings as soon as the view
 * exists. onCreate builds a fragment-scoped ScanSettingViewModel and an activity-scoped
 * MainActivityViewModel; both lateinit fields must be set there before onViewCreated reads them.
 * onViewCreated binds the already inflated layout, wires the cart and close controls to
 * MainActivity, hides the action bar and keeps the cart content description in step with the cart
 * count. The binding lives only between onViewCreated and onDestroyView.
 */
package com.gg.uma.feature.scan.settings

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.scan.settings.viewmodel.ScanSettingViewModel
import com.gg.uma.feature.scan.settings.viewmodel.ScanSettingViewModelFactory
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentScanSettingBinding
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class ScanSettingFragment : BaseFragment(R.layout.fragment_scan_setting) {


    //region Private properties
    private lateinit var scanSettingViewModel: ScanSettingViewModel
    private lateinit var mainActivityViewModel: MainActivityViewModel
    private var binding: FragmentScanSettingBinding? = null
    //endregion

    //region Fragment Life Cycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // BaseFragment has already inflated the layout, so bind attaches to that view rather than
        // inflating again; the result is nullable.
        binding = DataBindingUtil.bind(view)
        if(binding != null) {
            binding?.viewmodel = scanSettingViewModel
            binding?.mainViewModel = mainActivityViewModel
            binding?.counterContentDescription = mainActivityViewModel.cartItemContentDescription()
            // Using the view's lifecycle, not the fragment's, stops LiveData in the layout from
            // updating a destroyed view.
            binding?.lifecycleOwner = this@ScanSettingFragment.viewLifecycleOwner
            binding?.ivCart?.setOnClickListener { (requireActivity() as MainActivity).launchCartFragment(false) }
            binding?.tvCartCount?.setOnClickListener { (requireActivity() as MainActivity).launchCartFragment(false) }
            binding?.toolbarScanSettings?.setNavigationOnClickListener { requireActivity().onBackPressed() }
            binding?.toolbarScanSettings?.setNavigationContentDescription(com.dornerel.andztp.R.string.close)
        }
        (requireActivity() as? MainActivity)?.closeDrawer()
        (requireActivity() as?MainActivity)?.supportActionBar?.hide()
        getScanSettingData()
        // The description is recomputed on every cart count change, so screen readers announce the
        // current count.
        mainActivityViewModel.cartCountLiveData.observe(viewLifecycleOwner) {
            binding?.counterContentDescription = mainActivityViewModel.cartItemContentDescription()
        }
    }
    private fun initViewModel(){
        context?.let {
            scanSettingViewModel = ViewModelProvider(viewModelStore,ScanSettingViewModelFactory(it)).get(ScanSettingViewModel::class.java)
        }
        // Scoped to the activity, so this instance and its cart state are shared with MainActivity
        // and other fragments.
        mainActivityViewModel = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
    }
    private fun getScanSettingData(){
        scanSettingViewModel.fetchSettingsForScan()
    }
    override fun getAnalyticsScreenName(): PagePath? {
        return PagePath("shop", "settings", "scan-setting")
    }

    /**
     * If the screen was opened from a drawer menu item, going back reopens the drawer and clears
     * the flag, so it happens once, before the default back handling.
     */
    override fun onBackPressed(): Boolean {
        val mainActivity = requireActivity()
        if (mainActivity is MainActivity) {
           if (mainActivity.menuItemClicked) {
                mainActivity.launchDrawerViewOnProfileClick()
                mainActivity.menuItemClicked = false
           }
        }
        return super.onBackPressed()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps the destroyed view hierarchy from being held by the fragment.
        binding = null
    }

    //endregion
    companion object {
        private val TAG = "ScanSettingFragment"
    }
}
