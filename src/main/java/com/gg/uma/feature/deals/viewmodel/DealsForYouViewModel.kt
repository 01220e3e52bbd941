/*
 * Runs the for-you deals tab: at construction it loads the deals list through the inherited
 * DealsViewModel fetch when a network is available, or posts an offline error otherwise, and marks
 * the tab as "uma_add_for_you". The three onClick overrides turn taps on cards, carousels and
 * links into values on inherited LiveData, mostly screenNavigationLiveData with a Bundle carrying
 * the tab name. A few taps navigate directly through the tapped view's NavController. Dismissing
 * the welcome card edits the shared dealsDataList in place and republishes it, so the list and
 * _dealsLiveData must stay in step.
 */
package com.gg.uma.feature.deals.viewmodel

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.feature.dashboard.home.uimodel.FeatureItemUiModel
import com.gg.uma.feature.dashboard.home.uimodel.HomeBrowseByAisleUiData
import com.gg.uma.feature.dashboard.home.uimodel.SavingsUiData
import com.gg.uma.feature.dashboard.home.uimodel.WeeklyAdUiBannerData
import com.gg.uma.feature.dashboard.home.uimodel.WeeklyAdUiData
import com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponCarouselUiModel
import com.gg.uma.feature.dashboard.savings.uimodel.SavingsItemUiData
import com.gg.uma.feature.deals.uimodel.AssociateOffersCarouselUiModel
import com.gg.uma.feature.deals.uimodel.DealsLinksUiModel
import com.gg.uma.feature.deals.uimodel.DealsWelcomeCardUiModel
import com.gg.uma.feature.deals.uimodel.FavouriteDealCarouselUiModel
import com.gg.uma.feature.deals.uimodel.ItemsYouBuyCarouselUiModel
import com.gg.uma.feature.deals.uimodel.ItemsYouMayLikeCarouselUiModel
import com.gg.uma.feature.deals.usecase.DealsUseCase
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.gg.uma.util.NetworkUtil
import com.gg.uma.util.UserUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.analytics.DataKeys

class DealsForYouViewModel(
    private val context: Context,
    dealsUseCase: DealsUseCase,
    clipOfferUseCase: ClipOfferUseCase
) : DealsViewModel(dealsUseCase, clipOfferUseCase) {

    companion object{
        private const val TAG = "DealsForYouViewModel"
    }
    /**
     * Runs once per instance, so the first fetch starts as soon as the factory builds the model.
     * When offline nothing is fetched and only the error string is posted, leaving
     * refreshDealsForYou as the later way to load; setTabName runs in both cases.
     */
    init {
        if (NetworkUtil.isNetworkAvailable(context)) {
            fetchDealsData()
        } else {
            errorMessageLiveData.value = context.getString(R.string.internet_not_enabled)
        }
        setTabName("uma_add_for_you")
    }

    /**
     * The base handler runs first and this override only adds for-you routing, so model types not
     * matched below get just the base behaviour.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        super.onClick(dataModel, pos, tag, view)
        when (dataModel) {
            is AisleUiData -> {
                // The aisle name goes in as "type" next to the fixed tab name, and the category
                // details destination reads both from the Bundle.
                screenNavigationLiveData.value = ScreenNavigation(R.id.categoryDetailsFragment, Bundle().apply {
                    putString("type", dataModel.aisleName)
                    putString("tab_name", "uma_add_for_you")
                })
            }

            is WeeklyAdUiData -> {
                LogAdapter.debug(TAG, "AccessWeeklyAdBanner", true)
                navigateToWeeklyAds()
            }

            is WeeklyAdUiBannerData -> {
                // Direct navigation needs a view to find its NavController, so a null view makes
                // this tap do nothing.
                view?.let { safeView ->
                    Navigation.findNavController(safeView)
                        .navigate(R.id.action_homeFragment_to_flippListContainer, bundleOf("ARG_IS_FROM_DEAL_FOR_YOU" to true))
                }
            }

            is FeatureItemUiModel -> {
                // Only a feature tile tagged exactly "Weekly Ad" navigates; any other tag, or a
                // null view, is ignored.
                if (tag == "Weekly Ad" && view != null) {
                    Navigation.findNavController(view).navigate(R.id.action_homeFragment_to_flippListContainer)
                }
            }
        }
    }

    /**
     * Three independent checks run in order (model type, view id, then model type again), so one
     * tap can trigger more than one of them unless the search branch returns early.
     */
    override fun onClick(view: View, dataModel: Any?) {
        super.onClick(view, dataModel)
        when(dataModel){
            is DealsWelcomeCardUiModel ->{
                handleWelcomeCardActions(view)
            }
            is DealsLinksUiModel ->{
                handleDealsLinksClick(view)
            }
        }
        when(view.id){
            R.id.iv_cancel ->{
                launchScanFromAnywhere()
            }
            R.id.local_search_view_container -> {
                val shopDealsSearchAttr = AnalyticsReporter.mapWith(DataKeys.SCREEN_NAME, "shop:deals:for-you")
                LoyaltyAnalytics.trackActionLoyalty("deals-search", shopDealsSearchAttr)
                // Returning here skips the SavingsItemUiData check below, so a search-container
                // tap only opens all deals.
                _navigateToAllDealsLiveData.value = true
                return
            }
            R.id.tv_see_all ->{
                // A null model is skipped; a non-null one goes through the same mapping as the
                // single-argument onClick.
                dataModel?.let { handleSeeAllClick(it) }
            }
        }
        when(dataModel){
            is SavingsItemUiData ->{
                // Unlike the carousel cases in handleSeeAllClick, the key sent here is the item's
                // own title rather than a fixed section name.
                screenNavigationLiveData.value =  ScreenNavigation(R.id.action_dealsFragment_to_seeAllDialogFragment,Bundle().apply {
                    putString("data_model",dataModel.title)
                    putString("tab_name", "uma_add_for_you")
                })
            }
        }
    }

    private fun handleWelcomeCardActions(view: View){
        when(view.id){
            R.id.view_welcome_card_got_it ->{
                // The scan covers the whole list and keeps the last index holding a welcome card;
                // if none is found, id stays null and nothing is removed or saved.
                var id:Int? = null
                dealsDataList.forEachIndexed { index, any ->
                    if(any is DealsWelcomeCardUiModel){
                        id = index
                    }
                }
                id?.let {
                    dealsDataList.removeAt(it)
                    // The removed index is sent with the list so observers can update that
                    // position. The preference then stores false for showing the welcome card.
                    _dealsLiveData.value = RecyclerDataWrapper(dealsDataList, it, 11)
                    UserUtils.setShouldShowDealsWelcomeCard(view.context,false)
                }
            }
            R.id.tv_welcome_card_action_clip ->{
                // These actions post the tapped view's own id as the navigation target rather than
                // a destination id, leaving the observer to act on it.
                screenNavigationLiveData.value = ScreenNavigation(R.id.tv_welcome_card_action_clip)
            }
            R.id.tv_welcome_card_action_shop ->{
                screenNavigationLiveData.value = ScreenNavigation(R.id.layout_see_all_browse_category)
            }
            R.id.tv_welcome_card_action_view ->{
                Navigation.findNavController(view).navigate(R.id.action_homeFragment_to_flippListContainer)
            }
        }
    }
    private fun handleDealsLinksClick(view: View){
        when(view.id){
            // The button and its container lead to the same outcome, so either tap posts the same
            // id.
            R.id.btn_browse_deals_category,R.id.cl_CategoriesLink ->{
                screenNavigationLiveData.value = ScreenNavigation(R.id.cl_CategoriesLink)
            }
            R.id.btn_browse_all_deals,R.id.cl_AllDealsLink ->{
                screenNavigationLiveData.value = ScreenNavigation(R.id.cl_AllDealsLink)
            }
        }
    }

    /**
     * Unlike the other overrides, this one skips the base onClick and only handles see-all taps.
     */
    override fun onClick(dataModel: Any) {
        handleSeeAllClick(dataModel)
    }
    /**
     * Maps each carousel type to a fixed data_model key for the see-all dialog; savings go to
     * their own destination and aisles post a view id. For example, an ItemsYouBuyCarouselUiModel
     * posts ITEMS_YOU_BUY with tab uma_add_for_you. Types not listed do nothing.
     */
    private fun handleSeeAllClick(dataModel: Any){
        when (dataModel) {
            is WeeklyCouponCarouselUiModel -> {
                screenNavigationLiveData.value =
                    ScreenNavigation(R.id.action_dealsFragment_to_seeAllDialogFragment, Bundle().apply {
                        putString("data_model", "WEEKLY_COUPON")
                        putString("tab_name", "uma_add_for_you")
                    })
            }

            is SavingsUiData -> {
                screenNavigationLiveData.value =
                    ScreenNavigation(R.id.action_dealsFragment_to_seeAllSavingsFragments, Bundle().apply {
                        putString("data_model", "SAVINGS_EVENT")
                        putString("tab_name", "uma_add_for_you")
                    })
            }

            is HomeBrowseByAisleUiData -> {
                screenNavigationLiveData.value = ScreenNavigation(R.id.layout_see_all_browse_category)
            }

            is FavouriteDealCarouselUiModel -> {
                screenNavigationLiveData.value =
                    ScreenNavigation(R.id.action_dealsFragment_to_seeAllDialogFragment, Bundle().apply {
                        putString("data_model", "PERSONALIZED_DEALS")
                        putString("tab_name", "uma_add_for_you")
                    })
            }

            is AssociateOffersCarouselUiModel -> {
                screenNavigationLiveData.value =
                    ScreenNavigation(R.id.action_dealsFragment_to_seeAllDialogFragment, Bundle().apply {
                        putString("data_model", "ASSOCIATE_OFFERS")
                        putString("tab_name", "uma_add_for_you")
                    })
            }
            is ItemsYouBuyCarouselUiModel ->{
                screenNavigationLiveData.value =
                    ScreenNavigation(R.id.action_dealsFragment_to_seeAllDialogFragment, Bundle().apply {
                        putString("data_model", "ITEMS_YOU_BUY")
                        putString("tab_name", "uma_add_for_you")
                    })
            }
            is ItemsYouMayLikeCarouselUiModel -> {
                screenNavigationLiveData.value =
                    ScreenNavigation(R.id.action_dealsFragment_to_seeAllDialogFragment, Bundle().apply {
                        putString("data_model", "ITEMS_YOU_MAY_LIKE")
                        putString("tab_name", "uma_add_for_you")
                    })
            }
        }
    }
    /**
     * Fetches again only when the base reports stale data or the caller forces it, and in either
     * case only with a network. Unlike init, being offline here posts no error, and the fetch
     * passes true where init uses the default.
     */
    fun refreshDealsForYou(forceRefresh: Boolean = false) {
        if ((shouldRefreshData() || forceRefresh) && NetworkUtil.isNetworkAvailable(context)) {
            fetchDealsData(true)
        }
    }
}
