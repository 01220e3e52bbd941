package com.gg.uma.feature.aemlandingpage.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.mcommerce.android.R

/**
 * The view model of the AEM landing page (a page built from one home zone, see
 * AemLandingPageFragment): the zone heads the page as its hero banner and the zones it lists are
 * the page's rows. The toolbar's cart and search buttons ask the screen to navigate (by their view
 * id). Zone loading elsewhere (the grid component) logs under this class's companion's name.
 */
class AemLandingPageViewModel : BaseViewModel(), OnClick<BaseUiModel> {

    /** The zone the page was opened with. */
    val landingHeroBanner = MutableLiveData<AEMZoneUiModel>()

    private val _landingLiveData = MutableLiveData<RecyclerDataWrapper>()
    /** The page's rows: the zones the landing zone lists. */
    val landingLiveData: LiveData<RecyclerDataWrapper> get() = _landingLiveData

    /** Shows [zone]; a page opened without a zone stays empty. */
    fun setLandingData(zone: AEMZoneUiModel?) {
        zone ?: return
        landingHeroBanner.value = zone
        _landingLiveData.value = RecyclerDataWrapper(zone.zoneList.orEmpty())
    }

    /** The cart or search button was tapped: the screen navigates for that button's id. */
    override fun onClick(view: View, dataModel: BaseUiModel?) {
        if (view.id == R.id.img_cart || view.id == R.id.img_search) {
            screenNavigationLiveData.value = ScreenNavigation(view.id)
        }
    }

    companion object
}
