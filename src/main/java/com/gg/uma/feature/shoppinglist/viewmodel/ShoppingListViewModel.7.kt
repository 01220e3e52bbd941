package com.gg.uma.feature.shoppinglist.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.mylist.model.AutoCompleteItem
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.model.MyListEmailModel
import com.gg.uma.feature.mylist.model.MyListToolUiModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.feature.mylist.usecase.MyListPersonalizationUseCase
import com.gg.uma.feature.mylist.usecase.ShoppingListUseCase
import com.gg.uma.feature.shoppinglist.model.ShoppingListDataModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.doInIo
import java.util.Locale

class ShoppingListViewModel(
    private val shoppingListUseCase: ShoppingListUseCase,
    val myListSyncProductRepositoryImpl: MyListSyncProductRepositoryImpl,
    private val myListPersonalizationUseCase: MyListPersonalizationUseCase
) : BaseViewModel(), OnClick<BaseUiModel> {

    private val _progressSpinnerStatus: SingleLiveEvent<Boolean> = SingleLiveEvent()

    private val showListToolDialog: SingleLiveEvent<MyListToolUiModel> = SingleLiveEvent()

    private val dismissListToolDialog: SingleLiveEvent<Boolean> = SingleLiveEvent()

    val myListDataList: MutableList<BaseUiModel> = mutableListOf()

    private var shareProductList: Boolean = false

    private val emailMyListLiveData: SingleLiveEvent<MyListEmailModel> = SingleLiveEvent()

    private val _quickAddLiveData: MutableLiveData<List<ProductModel>> = MutableLiveData()

    private var quickAddSuggestionsList: List<ProductModel> = mutableListOf()

    private var isFromProduct: Boolean = false

    private var shoppingListDataModel: ShoppingListDataModel? = null

    internal fun parseOffersIntoMyProductsList(
        listData: List<BaseUiModel>?,
        offers: List<OfferObject>
    ): List<BaseUiModel> {
        val updatedList: MutableList<BaseUiModel> = mutableListOf()
        // An empty or null list, or no offers, returns the input untouched; a null list becomes an
        // empty list.
        if (listData.isNullOrEmpty() || offers.isNullOrEmpty()) return listData ?: updatedList

        // The first element decides the shape. A flat list starts with a MyListBaseUiModel, while
        // a grouped list holds MyListUiModel sections.
        if (listData.first() is MyListBaseUiModel) {//isUnFormattedList
            listData.forEach {
                if (it is MyProductListUiModel) {
                    // Offers match a product only when fromProductTitle equals productTitle
                    // exactly. One offer can attach to several products with the same title.
                    val matchingOffers = offers.filter { offer ->
                        offer.fromProductTitle == (it as MyProductListUiModel).productTitle
                    }

                    val myProductListUiModel = it
                    // setOffers changes the item in place, so callers that still hold listData see
                    // the offers too.
                    myProductListUiModel.setOffers(matchingOffers)
                    updatedList.add(myProductListUiModel)
                } else {
                    updatedList.add(it)
                }
            }
        } else {
            // In grouped form, only MyListUiModel entries reach the result. Any other entry type
            // is left out.
            listData.forEach { myListUiModel ->
                if (myListUiModel is MyListUiModel && offers.isNullOrEmpty().not()) {
                    myListUiModel.itemList.forEachIndexed { index, uiModel ->
                        if (uiModel is MyProductListUiModel) {
                            val matchingOffers = offers.filter { offer ->
                                offer.fromProductTitle == (uiModel as MyProductListUiModel).productTitle
                            }
                            (myListUiModel.itemList[index] as MyProductListUiModel).setOffers(
                                matchingOffers
                            )
                        }
                    }
                    updatedList.add(myListUiModel)
                }
            }
        }
        return updatedList
    }

    private fun getParsedListFromUnformattedProductList(dataList: List<MyListBaseUiModel>): List<BaseUiModel> {
        val uiList: MutableList<BaseUiModel> = mutableListOf()
        var myListUiModel: MyListUiModel? = null
        val specialOffers: MutableList<MyListUiModel> = mutableListOf()
        var specialItems: MyListUiModel? = null
        var checkedItems: MyListUiModel? = null
        var miscItems: MyListUiModel? = null

        // Branch order sets precedence. An out-of-stock product stays in the out-of-stock group
        // even if it is checked. A checked item goes to "Checked" whatever its section title is.
        dataList.forEach { item ->
            when {
                item is MyProductListUiModel && item.isItemOutOfStock -> {
                    if (myListUiModel.isNull()) {
                        myListUiModel = MyListUiModel(
                            "ITEM_OUT_OF_STOCK",
                            true,
                            mutableListOf(item)
                        )
                    } else {
                        myListUiModel?.itemList?.add(item)
                    }
                }
                (item.isSelected == 1) -> {
                    if (checkedItems.isNull()) {
                        checkedItems =
                            MyListUiModel(
                                "Checked",
                                true,
                                mutableListOf(item)
                            )
                    } else {
                        checkedItems?.itemList?.add(item)
                    }
                }
                (item.sectionTitle == "Misc items") -> {
                    if (miscItems.isNull()) {
                        miscItems =
                            MyListUiModel(
                                "Misc items",
                                true,
                                mutableListOf(item)
                            )
                    } else {
                        miscItems?.itemList?.add(item)
                    }
                }
                (item.sectionTitle?.lowercase(Locale.ROOT) ==
                        "Special Offers"
                    .lowercase(Locale.ROOT)) -> {
                    if (specialItems.isNull()) {
                        specialItems =
                            MyListUiModel(
                                "Special Offers",
                                true,
                                mutableListOf(item)
                            )
                    } else {
                        specialItems?.itemList?.add(item)
                    }
                }
                else -> {
                    // Every other title gets its own group, created the first time that title
                    // appears.
                    specialOffers.find { it.sectionTitle == item.sectionTitle }?.apply {
                        this.itemList.add(item)
                    } ?: kotlin.run {
                        specialOffers.add(
                            MyListUiModel(
                                item.sectionTitle,
                                true,
                                mutableListOf(item)
                            )
                        )
                    }
                }
            }
        }

        // Sections come out in a fixed order: out of stock, Special Offers, Misc items, the other
        // sections sorted by title, then checked items last.
        myListUiModel?.let { uiList.add(it) }

        specialItems?.let { uiList.add(it) }

        miscItems?.let { uiList.add(it) }

        if (specialOffers.isNullOrEmpty().not()) {
            uiList.addAll(specialOffers.sortedBy { it.sectionTitle })
        }

        checkedItems?.let { uiList.add(it) }

        return uiList
    }

    fun updateQuickListSuggestions() {
        doInIo {
            // Suggestions are only refreshed once a suggestion list has been loaded.
            if (quickAddSuggestionsList.isNullOrEmpty()) {
                return@doInIo
            }

            // Items already in the synced list, keyed by bpn
            val usersPreAddedToMyListMap =
                myListSyncProductRepositoryImpl.fetchAllFromMyListSyncDB(
                    if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                        getShoppingListDataModel()?.listId
                    } else {
                        null
                    }
                ).associateBy { it.bpn.orEmpty() }

            // This map is used only for its side effect: it flags each suggestion as added or
            // checked before the eligibility filter runs.
            quickAddSuggestionsList.map { productModel ->
                productModel.isAddedToProductList =
                    usersPreAddedToMyListMap.containsKey(productModel.id)
                productModel.isItemCheckedInList =
                    usersPreAddedToMyListMap[productModel.id]?.checked ?: false
            }

            val eligibleQuickListSuggestions: List<ProductModel> =
                myListPersonalizationUseCase.getEligibleQuickListSuggestions(quickAddSuggestionsList)

            setShowQuickBasketBanner(eligibleQuickListSuggestions.isNotEmpty())

            // postValue is used because this block runs on the IO dispatcher.
            _quickAddLiveData.postValue(eligibleQuickListSuggestions)
        }
    }

    private var dataModelListForRetry: List<MyListBaseUiModel>? = null

    private fun getAllOutOfStockItems(): List<MyListBaseUiModel> {
        // Out-of-stock products are collected from every section, not from the out-of-stock group
        // alone.
        val models: List<MyListBaseUiModel> =
            myListDataList.filterIsInstance<MyListUiModel>().map { models ->
                models.itemList.filterIsInstance<MyListBaseUiModel>()
                    .filter { it is MyProductListUiModel && it.isItemOutOfStock }
            }.flatten()

        return models
    }

    fun emailProductList() {
        // The flag is set only by the share tool, so other calls do nothing. It is cleared after
        // one email so a repeat call does not send again.
        if (shareProductList) {
            emailMyListLiveData.postValue(
                shoppingListUseCase.getProductListEmailContent(
                    myListDataList.filterIsInstance<MyListUiModel>()
                )
            )
            shareProductList = false
            _progressSpinnerStatus.postValue(false)
        }
    }

    override fun onClick(view: View, dataModel: BaseUiModel?) {
        // When opened from a product, the active list is saved before any click is handled.
        if (isFromProduct && MyListFeatureFlagUtils.isCustomListV1Enabled()) {
            ShoppingListUtils.setActiveShoppingListInfoInPreferences(shoppingListDataModel)
        }
        when {
            (view.id == R.id.tv_remove_deal_item ||
                    view.id == R.id.tv_remove_my_list_item_card) && dataModel is MyListBaseUiModel -> {
                deleteSelectedListItem(listOf(dataModel))
            }
            view.id == R.id.ivCancelOutOfStock -> {
                val map: HashMap<DataKeys, String> = HashMap()
                ShoppingListAnalyticsHelper.trackActionShoppingList(
                    "my-items|remove-all-oos",
                    HashMap()
                )
                // The out-of-stock set is kept before deletion so the same removal can be retried.
                dataModelListForRetry = getAllOutOfStockItems()
                deleteSelectedMyListSyncItemV2(getAllOutOfStockItems())
                // A single map is reused, so each event carries only the current item's product
                // id.
                getAllOutOfStockItems().forEach { item ->
                    map[DataKeys.PRODUCT_ID] = item.id.orEmpty()

                    ShoppingListAnalyticsHelper.trackActionShoppingList("my-items|products-removed", map)
                }
            }
            view.id == R.id.btn_uncheck_all_from_list -> getUnCheckAllClickEvent().call()
            dataModel is MyListToolUiModel -> {
                when (dataModel.title) {
                    // Tool actions are told apart by their localized title strings, not by an id.
                    BannerUtils.getString(R.string.share_item) -> {
                        _progressSpinnerStatus.postValue(true)
                        shareProductList = true
                        emailProductList()
                        dismissListToolDialog.postValue(true)
                    }

                    BannerUtils.getString(R.string.sync),
                    BannerUtils.getString(R.string.uncheck_all_items),
                    BannerUtils.getString(R.string.delete_checked_items),
                    BannerUtils.getString(R.string.delete_all_items),
                    BannerUtils.getString(R.string.rename_list),
                    BannerUtils.getString(R.string.delete_list),
                    BannerUtils.getString(R.string.email_list),
                        -> {
                        // The menu is dismissed first, and the chosen tool is then passed on for
                        // its own dialog.
                        dismissListToolDialog.postValue(true)
                        showListToolDialog.postValue(dataModel)
                    }
                }
            }
            view.id == R.id.cv_small_banner -> {
                val aemZoneModel = dataModel as? AEMZoneUiModel
                aemZoneModel?.let {
                    it.googleAdObject?.performClick("")
                    handleCommonCTALinkTypeClick(it)
                }
            }
        }

        // Offers
        if (dataModel is AutoCompleteItem) {
            val categoryIds: Array<String> = getCategoryIds()
            val categories: Array<String> = getCategories()

            // categoryIds and categories are parallel arrays. The item's category must be in
            // categories, because indexOf returns -1 and indexing with it throws.
            clipOffer(dataModel, categoryIds[categories.indexOf(dataModel.category)])
        }
    }

}
