/*
 * Turns clicks on the deals categories screen into navigation requests posted to
 * screenNavigationLiveData, and also sets a search flag and sends an analytics report. Adapter
 * item clicks are routed by data model type. View clicks are routed first by view id and then by
 * data model type. Both onClick overloads call super before their own handling, so the inherited
 * DealsViewModel logic runs first. Category data loading is handed to the inherited
 * fetchDealsCategoriesData.
 */
package com.gg.uma.feature.deals.viewmodel

import android.content.Context
import android.os.Bundle
import android.view.View

import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.feature.dashboard.home.uimodel.SavingsUiData
import com.gg.uma.feature.dashboard.savings.uimodel.SavingsItemUiData
import com.gg.uma.feature.deals.uimodel.CategoriesUiModel
import com.gg.uma.feature.deals.usecase.DealsUseCase
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.analytics.DataKeys

class CategoriesViewModel(
    val context: Context,
    private val dealsUseCase: DealsUseCase,
    clipOfferUseCase: ClipOfferUseCase,
) : DealsViewModel(mDealsUseCase = dealsUseCase, clipOfferUseCase, context = context) {

    //This method is used for handle click events for recyclerview adapter item click
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        // The inherited handling runs first, then this method overwrites the navigation value in
        // every branch below.
        super.onClick(dataModel, pos, tag, view)
        when (dataModel) {
            is CategoriesUiModel -> {
                // The category name goes under the "type" key, so the details destination must
                // read that same key.
                screenNavigationLiveData.value = ScreenNavigation(
                    R.id.action_dealsFragment_to_categoryDetailsFragment, Bundle().also
                    { bundle ->
                        bundle.putString("type", (dataModel).categoryName)
                    }
                )
            }

            else -> {
                // Any model other than CategoriesUiModel, including one the parent already
                // handled, ends on the work_in_progress destination.
                screenNavigationLiveData.value = ScreenNavigation(
                    R.id.work_in_progress
                )
            }
        }
    }

    companion object{
        private const val TAG = "CategoriesViewModel"
    }

    override fun onClick(view: View, dataModel: Any?) {
        super.onClick(view, dataModel)
        // Only the search container returns early; every other id, matched or not, still reaches
        // the data model check below.
        when (view.id) {
            R.id.tv_see_all -> {
                // A null model on "see all" is ignored, and no navigation happens.
                dataModel?.let {
                    handleSeeAllClick(it)
                }
            }

            R.id.iv_cancel -> {
                launchScanFromAnywhere()
            }

            R.id.local_search_view_container -> {
                AnalyticsReporter.reportAction(AnalyticsAction.DEALS_SEARCH, AnalyticsReporter.mapWith(DataKeys.SCREEN_NAME, "shop:deals:aisles"))
                this@CategoriesViewModel._navigateToAllDealsLiveData.value = true
                // This return keeps the data model check below from also posting a navigation
                // after the search flag is set.
                return
            }
        }
        // Example: tv_see_all with a SavingsItemUiData first goes through handleSeeAllClick, which
        // does not match it. It then lands here and opens the see-all dialog using its title.
        when (dataModel) {
            is SavingsItemUiData -> {
                screenNavigationLiveData.value =
                    ScreenNavigation(
                        R.id.action_dealsFragment_to_seeAllDialogFragment, Bundle().also
                        { bundle ->
                            bundle.putString("data_model", dataModel.title)
                            bundle.putString("tab_name", "uma_add_for_you")
                        })
            }
        }
    }

    /**
     * Navigates to a destination screen based on the [dataModel] being of a specific type.
     */
    private fun handleSeeAllClick(dataModel: Any) {
        // Only SavingsUiData navigates, with a fixed "SAVINGS_EVENT" value; any other type leaves
        // the navigation unchanged.
        when (dataModel) {
            is SavingsUiData -> {
                screenNavigationLiveData.value =
                    ScreenNavigation(
                        R.id.action_dealsFragment_to_seeAllSavingsFragments,
                        Bundle().also { bundle ->
                            bundle.putString("data_model", "SAVINGS_EVENT")
                            bundle.putString("tab_name", "uma_add_for_you")
                        }
                    )
            }
        }
    }

    /**
     * Fetches and loads deals categories data.
     *
     * Calls the underlying fetch logic to retrieve deals categories data, with an option to force a refresh.
     *
     * @param forceRefresh Whether to force a data refresh. Defaults to `false`.
     */
    fun getDealsCategoriesData(forceRefresh: Boolean = false) {
        fetchDealsCategoriesData(forceRefresh)
    }

}
