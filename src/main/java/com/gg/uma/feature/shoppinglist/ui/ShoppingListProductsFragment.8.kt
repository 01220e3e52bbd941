package com.gg.uma.feature.shoppinglist.ui

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.mylist.utils.MyListScanOCRUtils
import com.gg.uma.feature.shoppinglist.adapters.ShoppingListExpandableAdapter
import com.gg.uma.feature.shoppinglist.bottomsheets.CreateOrEditShoppingListInfoBottomSheetFragment
import com.gg.uma.feature.shoppinglist.model.CreateOrEditShoppingListInfoUiModel
import com.gg.uma.feature.shoppinglist.model.OperationType
import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.dornerel.mcommerce.android.databinding.FragmentShoppingListDetailsBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShoppingListProductsFragment :
    BaseFragment(),
    DeeplinkProtocol {

    val userPreferences: UserPreferences =
        UserPreferences(Settings.GetSingltone().appContext)
    private var analyticsNavData: String? = null
    private var itemsImportedFromList: Int = 0

    var binder: FragmentShoppingListDetailsBinding? = null
    lateinit var mainActivityViewModel: MainActivityViewModel
    lateinit var shoppingListViewModel: ShoppingListViewModel

    suspend fun moveCheckedItem(
        checkedItemDetail: ShoppingListViewModel.CheckedItemDetail
    ) {
        val rvShoppingList = binder?.rvShoppingList
        // Without a ConcatAdapter nothing is moved and the progress indicators are left as they
        // are.
        val concatAdapter = (rvShoppingList?.adapter as? ConcatAdapter) ?: return
        val adapters =
            concatAdapter.adapters.filterIsInstance<ShoppingListExpandableAdapter>()
        val categoryAdapter = findCategoryAdapter(adapters, checkedItemDetail)
        val checkedAdapter = concatAdapter.adapters
            .filterIsInstance<ShoppingListExpandableAdapter>()
            .find { it.sectionName == "Checked" }

        // The adapters are looked up on the calling dispatcher, but every adapter change and
        // progress update runs on Main.
        withContext(Dispatchers.Main) {
            // Sets a default animator so the removal and insertion below animate.
            binder?.rvShoppingList?.itemAnimator = DefaultItemAnimator()
            categoryAdapter?.removeItemFromList(checkedItemDetail.item)
            if (checkedAdapter != null) {
                checkedAdapter.addItemToList(checkedItemDetail.item)
            } else {
                // No "Checked" section yet: create it just before the last adapter
                ShoppingListExpandableAdapter(
                    shoppingListViewModel as OnClick<BaseUiModel>,
                    mainActivityViewModel,
                    shoppingListViewModel.shoppingListDataModel
                ).apply {
                    setHasStableIds(true)

                    updateData(
                        MyListUiModel(
                            sectionTitle = "Checked",
                            isExpanded = true,
                            itemList = mutableListOf(
                                checkedItemDetail.item.apply {
                                    // The item is retagged in place, so the same object now
                                    // reports the "Checked" section and category wherever else it
                                    // is referenced.
                                    sectionTitle = "Checked"
                                    categoryName = "Checked"
                                }
                            )
                        ),
                        true
                    )
                    // Inserting at size - 1 puts the new section just before the current last
                    // adapter; with four adapters it lands at index 3, so the final adapter stays
                    // last.
                    concatAdapter.addAdapter(
                        concatAdapter.adapters.size - 1,
                        this
                    )

                    // The whole concatenated list is redrawn after the new section is added.
                    concatAdapter.notifyDataSetChanged()
                }
            }
            dismissListV2Progress()
            shoppingListViewModel.setMyListProgressBarLoading(false)
        }
    }

    /**
     * The default empty list makes the banner model use its empty-list state.
     */
    private fun updateMemberUiStickyBanner(shoppingItemList: List<BaseUiModel> = emptyList()) {
        binder?.dealsMemberUiModel =
            shoppingListViewModel.getStickyBannerMemberUIModel(shoppingItemList.isEmpty())
    }

    private fun shoppingListDetailsTrackState() {
        val map: HashMap<DataKeys, String> = HashMap()
        map[DataKeys.EXPERIMENT_VARIANT] =
            ShoppingListUtils.getExperimentValue(mainActivityViewModel.listNewFoundationEOTValue)

        // Later writes to NAV override earlier ones: OCR save beats back navigation, and OCR close
        // beats both.
        if (analyticsNavData != null) {
            analyticsNavData?.let {
                map[DataKeys.NAV] = it
                analyticsNavData = null
            }
        } else if (isToastMyListClicked) {
            map[DataKeys.NAV] = "cta:lp-my-list:shopping-list-details|toast-link|my-list"
            isToastMyListClicked = false
        } else if (isToastBiaListClicked) {
            map[DataKeys.NAV] = "cta:lp-my-list:bia-list|toast-link|my-list"
            isToastBiaListClicked = false
        } else if (ShoppingListEntryFragment.isOnboardingGoToListClicked) {
            map[DataKeys.NAV] =
                "cta:onboarding-my-items:shop-easier-with-my-list|button|go-to-my-list"
            ShoppingListEntryFragment.isOnboardingGoToListClicked = false
        }

        ShoppingListUtils.backCtaPressedFrom?.let {
            val nav = when (it) {
                ShoppingListScreens.SHOPPING_LIST_SEARCH_CONTAINER_SCREEN -> {
                    "cta:lp-my-list:shopping-list-details|button|back-arrow"
                }

                ShoppingListScreens.SHOPPING_LIST_FFT_EDIT_SCREEN -> {
                    "cta:lp-my-list:shopping-list-details:edit-product|button|back-arrow"
                }

                ShoppingListScreens.SHOPPING_LIST_FFT_SWAP_SCREEN -> {
                    "cta:lp-my-list:shopping-list-details:product-swap|button|back-arrow"
                }

                ShoppingListScreens.SHOPPING_LIST_VIEW_SIMILAR_SCREEN -> {
                    "cta:lp-my-list:shopping-list-details:view-similar|button|back-button"
                }

                else -> null
            }
            // Cleared even when the screen has no matching label, so it is reported at most once.
            ShoppingListUtils.backCtaPressedFrom = null
            if (nav != null) {
                map[DataKeys.NAV] = nav
            }
        }

        val imp = arrayListOf<String>().apply {
            add("list-ocr-banner")

            // "sp-empt" is added only when the list value exists and is empty; a null value adds
            // nothing.
            if (shoppingListViewModel.myProductListLiveData.value?.isEmpty() == true) {
                add("sp-empt")
            }
        }

        // "list-ocr-banner" is always added, so IMPRESSIONS is always set, e.g.
        // "list-ocr-banner,sp-empt".
        if (!imp.isNullOrEmpty()) {
            map[DataKeys.IMPRESSIONS] = imp.joinToString(separator = ",")
        }

        if (MyListScanOCRUtils.scanOCRReviewItemsSavedCount != 0) {
            map[DataKeys.NAV] = "cta:import-list:review-photo:review-list|button|review-list-save"
            map[DataKeys.USER_MESSAGES] =
                "toast-message|success-${MyListScanOCRUtils.scanOCRReviewItemsSavedCount}-items-were-imported"
            // Each counter and flag is reset right after it is reported, so one event is tracked
            // only once.
            MyListScanOCRUtils.scanOCRReviewItemsSavedCount = 0
        }

        if (MyListScanOCRUtils.isScanOcrReviewItemsScreenClosed) {
            map[DataKeys.NAV] = "cta:import-list:review-photo:review-list|button|review-list-close"

            MyListScanOCRUtils.isScanOcrReviewItemsScreenClosed = false
        }
        // The quick-list count takes precedence over the OCR message and the cart count; the cart
        // count is used only when no quick-list items were added.
        if (ShoppingListEntryFragment.itemsAddedFromQuickList > 0) {
            map[DataKeys.USER_MESSAGES] =
                "toast-message|items-added-${ShoppingListEntryFragment.itemsAddedFromQuickList}"
            ShoppingListEntryFragment.itemsAddedFromQuickList = 0
        } else if (isItemAddedInListToCart > 0) {
            map[DataKeys.USER_MESSAGES] =
                "toast-message|added-$isItemAddedInListToCart-to-cart"
            isItemAddedInListToCart = 0
        }

        ShoppingListAnalyticsHelper.trackStateShoppingList(
            screenName = AnalyticsScreen.SHOPPING_LIST_DETAIL_PAGE,
            channelParams = map
        )
    }

    fun resetImportListValues() {
        MyListScanOCRUtils.scanOCRReviewItemsSavedCount = 0
        itemsImportedFromList = 0
    }

    private fun openCreateOrEditBottomSheet() = CreateOrEditShoppingListInfoBottomSheetFragment
        .newInstance(
            startUpObj = CreateOrEditShoppingListInfoUiModel(
                title = shoppingListViewModel.shoppingListDataModel?.listName ?: "",
                id = shoppingListViewModel.shoppingListDataModel?.listId,
                operationType = OperationType.RENAME
            ),
            onDone = shoppingListViewModel
        ).show(
            childFragmentManager,
            CreateOrEditShoppingListInfoBottomSheetFragment.TAG
        )

    /**
     * These flags are shared by every instance and persist across screens until
     * shoppingListDetailsTrackState clears them.
     */
    companion object {
        var isToastMyListClicked: Boolean = false
        var isToastBiaListClicked: Boolean = false
        var isViewSimilarCalledFromProduct: Boolean = false
        var isItemAddedInListToCart: Int = 0
    }

    override fun getPushSection(): String {
        return "ShoppingListDetailsFragment"
    }
}
