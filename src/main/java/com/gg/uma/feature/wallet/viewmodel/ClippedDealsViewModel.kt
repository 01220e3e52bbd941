/*
 * Loads the logged-in user's clipped deals, grouped by category, and publishes them to the UI
 * through LiveData and bindable flags. The constructor picks one of two loaders: the
 * deals-database path, behind a feature flag, or the shopping-list path. Both follow the same
 * sequence: hide the expand/collapse toggle, show progress, look up a store, and collect a flow
 * whose successful emissions replace the cached list, the published list and the deal count. The
 * cached list also drives the toggle through uiModelListState. Item clicks are turned into
 * screen-navigation events according to their tag, and the clicked position is kept until
 * resetFocusPosition clears it.
 */
package com.gg.uma.feature.wallet.viewmodel

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.deals.usecase.DealsUseCase
import com.gg.uma.feature.mylist.usecase.IShoppingListUseCase
import com.gg.uma.feature.wallet.model.ClippedDealUiModel
import com.gg.uma.util.NetworkUtil
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.ClippedDealsCategoryPreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flowOn

class ClippedDealsViewModel(
    private val context: Context,
    private val shoppingListUseCase: IShoppingListUseCase,
    private val dealsUseCase: DealsUseCase
) : BaseViewModel(),
    OnClick<Any> {
    /**
     * Mirrors the most recent successful emission. Failed emissions leave it unchanged, so an
     * error after a success keeps the old list and leaves the toggle visible.
     */
    private var uiModelList: MutableList<BaseUiModel> = mutableListOf()
    /**
     * Set to the clicked adapter position before navigation, so the caller can read it back later.
     * It stays set until resetFocusPosition restores NO_POSITION.
     */
    var positionToFocus = RecyclerView.NO_POSITION

    // Data binding property ids are passed as raw values
    @get:Bindable
    var clippedDealsLoadingState: Boolean = false
        set(clippedDealsLoadingState) {
            field = clippedDealsLoadingState
            notifyPropertyChanged(261)
        }
    private val _clippedDealsListLiveData = MutableLiveData<List<BaseUiModel>>()
    val clippedDealsListLiveData: LiveData<List<BaseUiModel>> = _clippedDealsListLiveData

    private val _clippedDealCountsLiveData = MutableLiveData<Int>()
    val clippedDealCountsLiveData: LiveData<Int> = _clippedDealCountsLiveData

    private val _hideProgressLiveData = MutableLiveData<Boolean>()
    val hideProgressLiveData: LiveData<Boolean> = _hideProgressLiveData

    @get:Bindable
    var isClippedDealsExpandCollapseVisible: Boolean = false
        set(isClippedDealsExpandCollapseVisible) {
            field = isClippedDealsExpandCollapseVisible
            notifyPropertyChanged(260)
        }

    @get:Bindable
    var isClippedNavigationVisible: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(262)
        }

    /**
     * Read from preferences on every get rather than cached, using the application context from
     * Settings instead of the constructor's context. Nothing in this class calls
     * notifyPropertyChanged for it.
     */
    @get:Bindable
    val isExpandState: Boolean
        get() {
            val context: Context = Settings.GetSingltone().getAppContext()
            return ClippedDealsCategoryPreferences.getInstance(context).isExpandStatus
        }

    init {
        // The loader is chosen once, at construction. A logged-out user triggers no load, so the
        // LiveData fields stay unset until a loader is called directly.
        if (UtilFeatureFlagRetriever.isClippedDealsToDBEnabled() && LoginPreferences(Settings.GetSingltone().getAppContext()).isLoggedIn) {
            getClippedDealsFromDealsDB()
        } else if (LoginPreferences(Settings.GetSingltone().getAppContext()).isLoggedIn) {
            getClippedDeals()
        }
    }

    /**
     * A missing last-synced store id ends the progress and loading state without posting any
     * error.
     */
    fun getClippedDeals() {
        if (NetworkUtil.isNetworkAvailable(context)) {
            isClippedDealsExpandCollapseVisible = false
            _hideProgressLiveData.value = false
            viewModelScope.launch {
                val storeID = shoppingListUseCase.fetchLastSyncedStoreId()
                if (storeID == null) {
                    _hideProgressLiveData.value = true
                    clippedDealsLoadingState = false
                } else {
                    shoppingListUseCase.fetchCategoryClippedDeals(storeID)
                        .flowOn(Dispatchers.IO)
                        .collect {
                            // Progress is hidden on every emission, whatever its status, so a flow
                            // that emits more than once cannot leave the spinner showing.
                            _hideProgressLiveData.value = true
                            when (it.status) {
                                Status.SUCCESS -> {
                                    it.data?.run {
                                        // Clearing before adding makes the cache hold exactly this
                                        // emission. A success whose data is null changes nothing
                                        // except the progress and loading flags.
                                        uiModelList.clear()
                                        uiModelList.addAll(this)
                                        _clippedDealsListLiveData.value = this
                                        _clippedDealCountsLiveData.value =
                                            fetchClippedDealsCount(uiModelList as List<ClippedDealUiModel>)
                                        // The toggle is shown only when at least one category was
                                        // loaded.
                                        isClippedDealsExpandCollapseVisible = !uiModelListState
                                    }
                                }

                                else -> {
                                    isClippedDealsExpandCollapseVisible = !uiModelListState
                                    // Any status other than SUCCESS posts the same fixed error
                                    // text and leaves the earlier list in place.
                                    errorMessageLiveData.value = "Generic Error Action"
                                }
                            }
                            // Cleared after each emission, whether it succeeded or failed.
                            clippedDealsLoadingState = false
                        }
                }
            }
        } else {
            // When offline, no request is made. Progress is hidden and the lists keep their
            // previous values.
            _hideProgressLiveData.value = true
            errorMessageLiveData.value = context.getString(R.string.internet_not_enabled)
        }
    }

    /**
     * forceRefresh is handed to the use case unchanged. Unlike getClippedDeals, this path keys on
     * the selected store's locactionId and re-sorts each category's deals before publishing.
     */
    fun getClippedDealsFromDealsDB(forceRefresh: Boolean = false) {
        if (NetworkUtil.isNetworkAvailable(context)) {
            isClippedDealsExpandCollapseVisible = false
            _hideProgressLiveData.value = false
            viewModelScope.launch {
                val storeInfo = dealsUseCase.fetchSelectedStoreInfo()
                if (storeInfo == null) {
                    _hideProgressLiveData.value = true
                    clippedDealsLoadingState = false
                } else {
                    dealsUseCase.getClippedDealsUiData(storeInfo.locactionId, forceRefresh)
                        .flowOn(Dispatchers.IO)
                        .collect {
                            _hideProgressLiveData.value = true
                            when (it.status) {
                                Status.SUCCESS -> {
                                    it.data?.run {
                                        // Each category object is changed in place before the list
                                        // is cached and published, so observers only ever receive
                                        // sorted lists.
                                        this.forEach { data ->
                                            data as ClippedDealUiModel
                                            try {
                                                // Sort each category's deals by expiry date
                                                data.dealsList =
                                                    (data.dealsList as List<DealUiModel>).sortedBy {
                                                        // Sorts ascending by the parsed "MM/dd/yyyy" date,
                                                        // so a deal expiring in March comes before one
                                                        // expiring in November of the same year. A new
                                                        // formatter is built for every key lookup.
                                                        val formatter = SimpleDateFormat(
                                                            "MM/dd/yyyy",
                                                            Locale.US
                                                        )
                                                        formatter.parse(it.expiry)
                                                    }
                                            } catch (e: Exception) {
                                                // If any expiry string fails to parse, the
                                                // assignment never happens and that category keeps
                                                // its incoming order. Other categories are still
                                                // sorted.
                                                e.printStackTrace()
                                            }
                                        }
                                        uiModelList.clear()
                                        uiModelList.addAll(this)
                                        _clippedDealsListLiveData.value = this
                                        _clippedDealCountsLiveData.value =
                                            fetchClippedDealsCount(uiModelList as List<ClippedDealUiModel>)
                                        isClippedDealsExpandCollapseVisible = !uiModelListState
                                    }
                                }

                                else -> {
                                    isClippedDealsExpandCollapseVisible = !uiModelListState
                                    errorMessageLiveData.value = "Generic Error Action"
                                }
                            }
                            clippedDealsLoadingState = false
                        }
                }
            }
        } else {
            _hideProgressLiveData.value = true
            errorMessageLiveData.value = context.getString(R.string.internet_not_enabled)
        }
    }

    /**
     * Adds up the deal counts across categories, with a null list counting as zero. For example,
     * categories holding 3, null and 2 deals give 5.
     */
    private fun fetchClippedDealsCount(clippedDeals: List<ClippedDealUiModel>): Int =
        clippedDeals.sumOf { it.dealsList?.size ?: 0 }

    /**
     * Dispatches on the tag, and the tag decides which cast is applied to dataModel. Unrecognised
     * tags do nothing.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        with(dataModel) {
            when (tag) {
                "CLIPPED_DEALS_DEPARTMENT_EXPANDED" -> {
                    positionToFocus = pos
                    (this as ClippedDealUiModel).run {
                        val bundle = Bundle().apply {
                            // The bundle carries the ids of every deal in the category along with
                            // the category name.
                            putStringArrayList("CategoryDeals",
                                dealsList?.map { deal -> (deal as DealUiModel).id } as ArrayList<String>)
                            putString("type", this@run.categoryName)
                        }
                        screenNavigationLiveData.value =
                            ScreenNavigation(3003, bundle)
                    }
                }
                "OFFER_CARD_DETAILS" -> {
                    positionToFocus = pos
                    // A non-bonus deal overwrites the shared DealsUtils field with this link
                    // value. A bonus deal leaves whatever value was already there.
                    if (!(this as DealUiModel).isBonusPath)
                        DealsUtils.clippedDealsViewEligibleItemsNav =
                            "cta:deals:clipped-deals|link|offer-details"
                    val bundle = Bundle().apply {
                        putParcelable("data_model", this@with as DealUiModel)
                    }
                    screenNavigationLiveData.value =
                        ScreenNavigation(3002, bundle)
                }
                "CLIP_DEAL_TAG" -> {
                    (this as DealUiModel).run {
                        // The checks run in order. An achieved fresh-pass bonus goes first, then a
                        // behavioral challenge, and only then the details screen used by
                        // OFFER_CARD_DETAILS. This tag never updates positionToFocus.
                        if (isFreshPassBonusPath && isChallengeAchieved)
                            screenNavigationLiveData.value =
                                ScreenNavigation(3094)
                        else if (isBehavioralChallenge) {
                            val bundle = Bundle().apply {
                                putParcelable(
                                    "data_model",
                                    this@with as DealUiModel
                                )
                            }
                            screenNavigationLiveData.value = ScreenNavigation(3079, bundle)
                        } else {
                            if (!isBonusPath)
                                // This uses the button value rather than the link value that
                                // OFFER_CARD_DETAILS writes.
                                DealsUtils.clippedDealsViewEligibleItemsNav =
                                    "cta:deals:clipped-deals|button|view-eligible-items"
                            val bundle = Bundle().apply {
                                // this@with is the same DealUiModel that was cast above, so the
                                // same object is put into the bundle.
                                putParcelable("data_model", this@with)
                            }
                            screenNavigationLiveData.value =
                                ScreenNavigation(3002, bundle)
                        }
                    }
                }
            }
        }
    }

    /**
     * True until the first successful load, and again after a success that returns an empty list.
     */
    val uiModelListState: Boolean
        get() = uiModelList.isEmpty()

    /**
     * Restores the "no position" marker after the caller has used the stored focus.
     */
    fun resetFocusPosition() {
        positionToFocus = RecyclerView.NO_POSITION
    }

}
