package com.gg.uma.feature.shoppinglist.viewmodel

import android.os.Bundle
import androidx.compose.runtime.MutableState
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.extension.replaceMultipleWhiteSpaces
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.loyaltyhub.deals.model.DealsMemberCodeUIModel
import com.gg.uma.feature.mylist.MyListItemUiModel
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.mylist.usecase.ShoppingListUseCase
import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.HashMap

class ShoppingListViewModel(
    private val userPreferences: UserPreferences,
    private val aemPreferences: AEMSupportPreferences,
    private val shoppingListUseCase: ShoppingListUseCase
) : BaseViewModel(), OnClick<BaseUiModel> {
    private var minDisplayDays: Int = 0

    private var isTrackStateTriggered = false

    private val triggerTrackStateAnalytics = SingleLiveEvent<Boolean>()

    enum class MyListTypes {
        CATEGORY,
        STORE_AISLES,
        MOST_RECENT
    }

    private var totalUncheckedBPNAndFFTCount = 0

    private var selectedMyListType: MyListTypes = MyListTypes.CATEGORY

    private lateinit var googleAdResponseReceived: MutableState<AEMZoneUiModel?>

    private var trackActionListPerIds = hashMapOf<String, MutableList<String>>()

    private fun handleCommonCTALinkTypeClick(dataModel: AEMZoneUiModel) {
        val navigateToNextScreen = getNavigateToNextScreen()
        val bundle = Bundle()
        // This match is case-sensitive, unlike the "appscreen" check below, which ignores case.
        if (dataModel.ctaLinkType.equals("aisles")) {
            // if ctaLandingPgTitle not set, then add a custom title
            if (dataModel.ctaLandingPgTitle.isNullOrEmpty()) {
                dataModel.ctaLandingPgTitle =
                    Settings.GetSingltone().appContext.getString(R.string.shop_by_aisle_title)
            }
        }
        // For appscreen links the push section is the link's query. Otherwise it is the link type
        // itself. A null value in either case becomes an empty string.
        bundle.putString(
            "pushsection",
            if (dataModel.ctaLinkType.equals("appscreen", true)) {
                dataModel.ctaLink?.query ?: ""
            } else {
                dataModel.ctaLinkType ?: ""
            }
        )

        val googleBannerTitle = dataModel.title?.replaceMultipleWhiteSpaces()
            ?.lowercase()
            ?.removeSpecialCharWithSpace()

        bundle.putParcelable("productModel", dataModel)
        bundle.putString("aemZoneAnalytics", dataModel.aemZoneAnalytics)
        bundle.putString("google_banner_title", googleBannerTitle)
        bundle.putParcelable("aem_landing_page_data", dataModel)
        bundle.putString(
            "selectedStoreId", UserPreferences(
                Settings.GetSingltone().appContext
            ).storeId
        )
        bundle.putString("aemZoneAnalyticsValue", dataModel.aemZoneAnalytics)
        bundle.putString("data_model", dataModel.ctaLink?.query)
        bundle.putString("tab_name", "uma_add_all_coupons")

        // If the title is null, the template writes the literal text "null" into the nav data.
        val navData = "cta:lp-my-list|linkclick|${googleBannerTitle}"
        bundle.putString("NAV_DATA", navData)

        // The flag and the deeplink analytics map are set before the navigation is posted.
        Constants.IS_FROM_SHOPPING_LIST = true

        val referralMap: HashMap<String?, String> =
            hashMapOf(
                "sf.nav" to navData,
                "sf.mediaplacement" to "small-banner#sponsored#[ROW]#[SLOT]",
                "sf.action" to "screenLoad"
            )
        AdobeAnalytics.setDeeplinkAnalyticsMap(referralMap)
        navigateToNextScreen.postValue(
            ScreenNavigation(
                R.id.navigate_using_deeplink_map,
                bundle
            )
        )
    }

    /**
     * googleAdResponseReceived is lateinit, so calling this before it is assigned throws
     * UninitializedPropertyAccessException. A null placement is checked and tracked as an empty
     * string.
     */
    fun checkGoogleAdViewImpression() {
        googleAdResponseReceived.value?.apply {
            if (isGoogleAdImpressionNotTracked(placement.orEmpty())) {
                trackGoogleAdsImpression(placement.orEmpty(), googleAdObject)
            }
        }
    }

    /**
     * Deletes every character that is not an ASCII letter, digit or hyphen, spaces included. After
     * lowercasing, "Big Deals!" becomes "bigdeals".
     */
    private fun String.removeSpecialCharWithSpace() = replace("[^a-zA-Z0-9-]".toRegex(), "")

    fun shouldListSuggestionsBeShown(firstTimeListSuggestionsShownDate: String?): Boolean {
        // A missing or empty first-shown date means suggestions were never shown, so they are
        // shown.
        return if (firstTimeListSuggestionsShownDate.isNullOrEmpty()) {
            true
        } else {
            TimeUtil.showListSuggestionSinceLastShown(
                firstTimeListSuggestionsShownDate,
                System.currentTimeMillis().toString(),
                minDisplayDays.toString()
            )
        }
    }

    fun isMinimumListCount(): Boolean {
        // Strict comparison: with a minimum of 3, exactly 3 unchecked items returns false.
        return (totalUncheckedBPNAndFFTCount < aemPreferences.minListItemCount)
    }

    fun getStickyBannerMemberUIModel(isListEmpty: Boolean = true): DealsMemberCodeUIModel {
        val phoneNumberUsedInStore = getPhoneNumberUsedInStore()
        val isPhoneNumberLinkedToObdariaAccount = phoneNumberUsedInStore.isNotNullOrEmpty()
        val phoneNumberFormatted = DealsMemberCodeUIModel().getHyphenFormatPhoneNumber(
            phoneNumberUsedInStore,
        )
        // The title uses the formatted phone number when there is one, otherwise the QR code
        // title. The subtitle below formats the raw number instead.
        val bannerTitle = if (phoneNumberFormatted.isNotNullOrEmpty()) {
            String.format(
                Settings.GetSingltone().appContext.getString(R.string.deals_member_banner_phone_title),
                phoneNumberFormatted
            )
        } else {
            Settings.GetSingltone().appContext.getString(R.string.deals_member_banner_qr_code_title)
        }
        val bannerSubTitle = String.format(
            Settings.GetSingltone().appContext.getString(R.string.deals_member_banner_phone_title),
            phoneNumberUsedInStore
        )

        // The banner is expanded only when the preference is set and the list has items. The
        // default isListEmpty = true keeps it collapsed.
        val isExpanded = userPreferences.ismState && !isListEmpty

        val bannerCollapsedTitle = String.format(
            Settings.GetSingltone().appContext.getString(R.string.product_detail_collapsed),
            bannerSubTitle
        )

        return DealsMemberCodeUIModel(
            isExpanded = isExpanded,
            isLinkedToPhoneNumber = isPhoneNumberLinkedToObdariaAccount,
            phoneNumberFormatted = phoneNumberFormatted,
            bannerTitle = bannerTitle,
            bannerCollapsedTitle = bannerCollapsedTitle
        )
    }

    private fun trackCheckUncheckAction(myListBaseUiModel: MyListBaseUiModel?, isChecked: Boolean = false) {
        val dataMap = HashMap<DataKeys, Any>()
        val id = myListBaseUiModel?.id
        // Only product items send PRODUCTS. A model of neither type sends an empty map.
        if (myListBaseUiModel is MyProductListUiModel) {
            dataMap[DataKeys.USER_MESSAGES] = "my-items|product"
            dataMap[DataKeys.PRODUCTS] = ";$id;;;;"
        }
        if (myListBaseUiModel is MyListItemUiModel) {
            dataMap[DataKeys.USER_MESSAGES] = "my-items|free-form-text"
        }
        // Each of checked and unchecked fires at most once per id. A null id tracks nothing.
        if (id != null) {
            if (isChecked) {
                if (!isAnalyticsTriggeredForIds(id, "list-tools|checked_item")) {
                    addActionTriggeredToList(id, "list-tools|checked_item")
                    ShoppingListAnalyticsHelper.trackActionShoppingList(
                        "list-tools|checked_item",
                        dataMap,
                        AnalyticsScreen.SHOPPING_LIST_DETAIL_PAGE
                    )
                }
            } else {
                if (!isAnalyticsTriggeredForIds(id, "list-tools|unchecked_item")) {
                    addActionTriggeredToList(id, "list-tools|unchecked_item")
                    ShoppingListAnalyticsHelper.trackActionShoppingList(
                        "list-tools|unchecked_item",
                        dataMap,
                        AnalyticsScreen.SHOPPING_LIST_DETAIL_PAGE
                    )
                }
            }
        }
    }

    private fun trackSwipeToDelete(myListBaseUiModel: MyListBaseUiModel?) {
        val dataMap = HashMap<DataKeys, Any>()
        // Without an id nothing is tracked, because the once-only guard is keyed by id.
        val id = myListBaseUiModel?.id ?: return
        if (!isAnalyticsTriggeredForIds(id, "remove_item_from_list_swipe")) {
            dataMap[DataKeys.PRODUCTS] = ";$id;;;;"
            if (myListBaseUiModel is MyListItemUiModel) {
                dataMap[DataKeys.USER_MESSAGES] = "my-items|free-form-text"
            } else if (myListBaseUiModel is MyProductListUiModel) {
                dataMap[DataKeys.USER_MESSAGES] = "my-items|product"
            }

            addActionTriggeredToList(id, "remove_item_from_list_swipe")
            ShoppingListAnalyticsHelper.trackActionShoppingList(
                "remove_item_from_list_swipe",
                dataMap,
                AnalyticsScreen.SHOPPING_LIST_DETAIL_PAGE
            )
        }
    }

    fun isAnalyticsTriggeredForIds(id: String, actionType: String): Boolean {
        // An id with no recorded actions falls back to an empty list, so this returns false for
        // ids never seen.
        return trackActionListPerIds[id]?.contains(actionType) ?: emptyList<String>().contains(
            actionType
        )
    }

    /**
     * Records that an action fired for an id. Together with the check above, each action fires at
     * most once per id until clearTrackActions runs.
     */
    fun addActionTriggeredToList(id: String, actionType: String) {
        if (trackActionListPerIds.containsKey(id)) {
            trackActionListPerIds[id]?.add(actionType)
        } else {
            trackActionListPerIds[id] = mutableListOf(actionType)
        }
    }

    /**
     * Resets the once-only guards for per-id actions and for the track-state event, so both can
     * fire again.
     */
    internal fun clearTrackActions() {
        trackActionListPerIds.clear()
        isTrackStateTriggered = false
    }

    fun trackStateOnApplyingSort() {
        val dataMap = HashMap<DataKeys, Any>()
        // Joins the non-null subsections with ":", e.g. subsections "a" and "b" give
        // "cta:a:b|button|apply".
        dataMap[DataKeys.NAV] = java.lang.String.format(
            "cta:%s|button|apply", listOfNotNull(
                AnalyticsScreen.SHOPPING_LIST_DETAIL_PAGE.adobeName?.subsection1,
                AnalyticsScreen.SHOPPING_LIST_DETAIL_PAGE.adobeName?.subsection2,
                AnalyticsScreen.SHOPPING_LIST_DETAIL_PAGE.adobeName?.subsection3,
                AnalyticsScreen.SHOPPING_LIST_DETAIL_PAGE.adobeName?.subsection4
            ).joinToString(":")
        )
        // The when is exhaustive over MyListTypes, so adding a type requires a mapping here.
        dataMap[DataKeys.SHOPPING_LIST_SORT_SELECTION] = when (selectedMyListType) {
            MyListTypes.CATEGORY -> "category"
            MyListTypes.STORE_AISLES -> "store-aisle"
            MyListTypes.MOST_RECENT -> "most-recent"
        }
        ShoppingListAnalyticsHelper.trackStateShoppingList(
            AnalyticsScreen.SHOPPING_LIST_DETAIL_PAGE, dataMap
        )
    }

    fun triggerTrackStateAnalytics() {
        // Posts at most once until clearTrackActions resets the flag.
        if (!isTrackStateTriggered) {
            triggerTrackStateAnalytics.postValue(true)
            isTrackStateTriggered = true
        }
    }

    fun errorTrackAction(
        errorActionName: String,
        errorId: String?,
        errorFeature: String?,
        errorMessage: String?
    ) {
        // Null error fields are left out of the map rather than sent as empty values.
        val dataMap = HashMap<DataKeys, Any>().apply {
            errorFeature?.let { put(DataKeys.ERROR_FEATURE, it) }
            errorMessage?.let { put(DataKeys.ERROR_MESSAGE, it) }
            errorId?.let { put(DataKeys.ERROR_ID, it) }
        }
        ShoppingListAnalyticsHelper.trackActionShoppingList(
            errorActionName,
            dataMap
        )
    }

    private fun setUncheckAllTrackAction(checkedList: List<MyListBaseUiModel>) {
        val dataMap: HashMap<DataKeys, Any> = HashMap()
        // The tracking work runs on the IO dispatcher, using the map created here.
        doInIo { uncheckAllTrackActionFunction(checkedList, dataMap) }
    }

    fun getDealsItemTypeForAnalytics(myListBaseUiModel: MyListBaseUiModel): String {
        // Checks run in order and the first match wins. An unmatched item type yields an empty
        // string.
        return when {
            shoppingListUseCase.isClippedDeals(myListBaseUiModel.itemType) -> "clipped-deals"
            shoppingListUseCase.isWeeklyAds(myListBaseUiModel.itemType) -> "weekly-ad"
            shoppingListUseCase.isRewards(myListBaseUiModel.itemType) -> "grocery-rewards"
            else -> ""
        }
    }

}
