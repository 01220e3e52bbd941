package com.gg.uma.feature.aemlandingpage.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.aemlandingpage.viewmodel.AemLandingPageViewModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentAemLandingPageBinding
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * A landing page built from a home (AEM) zone: the zone comes in the arguments under
 * "aem_landing_page_data"; "is_for_marketplace" marks a marketplace landing page.
 * The zone heads the page and the zones it lists are its rows (see [AemLandingPageViewModel]);
 * the toolbar's back, cart and search buttons leave the page.
 */
class AemLandingPageFragment : BaseFragment(R.layout.fragment_aem_landing_page) {

    val mainActivityViewModel: MainActivityViewModel by activityViewModels(
        factoryProducer = { MainActivityViewModel.Factory() }
    )

    private val aemLandingPageViewModel: AemLandingPageViewModel by viewModels()

    /** The zone this landing page shows, or null without one. */
    fun getDataModel(): AEMZoneUiModel? = arguments?.getParcelable(ARG_DATA)

    val isForMarketPlace: Boolean get() = arguments?.getBoolean(ARG_IS_FOR_MARKETPLACE) ?: false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DataBindingUtil.bind<FragmentAemLandingPageBinding>(view)?.apply {
            lifecycleOwner = viewLifecycleOwner
            fragment = this@AemLandingPageFragment
            activity = activity_2
            mainViewModel = mainActivityViewModel
            aemZoneUiModel = getDataModel()
            aemLandingPageViewModel = this@AemLandingPageFragment.aemLandingPageViewModel
        }
        aemLandingPageViewModel.screenNavigationLiveData.observe(viewLifecycleOwner) { navigation ->
            when (navigation.screenNavigationAction) {
                R.id.img_cart -> launchCartFragment()
                R.id.img_search -> activity_2?.launchSearchFragment(Bundle())
            }
        }
        aemLandingPageViewModel.setLandingData(getDataModel())
    }

    companion object {
        const val ARG_DATA = "aem_landing_page_data"
        const val ARG_IS_FOR_MARKETPLACE = "is_for_marketplace"
    }
}
