package com.dornerel.mcommerce.android.viewmodel

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.view.View
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.mutableStateListOf
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.obdaria.listservices.database.MyListDAO
import com.obdaria.listservices.database.MyListDatabase
import com.obdaria.listservices.database.ShoppingListEntity
import com.obdaria.listservices.model.update.MyListUpdateRequest
import com.obdaria.listservices.model.update.UpdateItemRequest
import com.obdaria.listservices.repo.MyListRepository
import com.gg.uma.base.listener.OnClick
import com.gg.uma.common.Resource
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.dashboard.changestore.repository.SelectedStoreRepositoryImpl
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.util.ClipOfferUtils
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.TempProgressBarModel
import com.dornerel.mcommerce.android.model.offer.ClipOfferResponse
import com.dornerel.mcommerce.android.nwhandler.HandleRepositoryCall
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Companion.SERVICE_UCA
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

/**
 * State of the offer details screen (OfferDetailsFrag and its header bindings): the offer's texts
 * and image, whether it is clipped, applied, a challenge or a weekly-ad ("WS"/CMS) offer, the
 * state of its add-to-list button, the terms container, the challenge progress from the eligible
 * items in the cart, and the clip / add-to-list / remove-from-list calls.
 *
 * Clips go to the offer service ([getMyListClipRequestAndCallAPI]); list changes are written to
 * the local list ([MyListDatabase], unsynced) that the list sync uploads. Every change notifies
 * the bound views ([notifyVariables]).
 */
class OffersDetailsViewModel(
    private val offerRepository: OfferRepository,
    private val myListRepository: MyListRepository,
    private val selectedStoreRepository: SelectedStoreRepositoryImpl
) : BaseObservableViewModel(), OnClick<Any?> {

    /** State of the add-to-list button of the header. */
    enum class AddToListType { ADD_TO_LIST, ADDED_TO_LIST, REMOVE_FROM_LIST, NOT_APPLICABLE }

    /** The offer shown, once the screen has chosen it. */
    var offerObject: OfferObject? = null

    /** true is posted when [offerObject] is set; the screen then calls [setButtonState]. */
    val offerObjectSet = MutableLiveData<Boolean>()

    private val _apiProgressLiveData = MutableLiveData<Resource<Any>>()

    /** Progress of a clip / list call: loading, success, or error with the service's code. */
    val apiProgressLiveData: LiveData<Resource<Any>> get() = _apiProgressLiveData

    private val _screenNavigationLiveData = MutableLiveData<ScreenNavigation>()
    val screenNavigationLiveDataObserver: LiveData<ScreenNavigation> get() = _screenNavigationLiveData

    private val _updateBtnStatusLiveData = MutableLiveData<Boolean>()

    /** true after a clip of this screen went through. */
    val updateBtnStatusLiveData: LiveData<Boolean> get() = _updateBtnStatusLiveData

    private val _updateOfferClipLiveData = MutableLiveData<OfferObject>()

    /** The offer just clipped, for the product lists to show it. */
    val updateOfferClipLiveData: LiveData<OfferObject> get() = _updateOfferClipLiveData

    var aemZoneAnalytics: String? = null
    var isFromCouponOfAEMDealCarousel: Boolean = false

    /** Whether an order is being modified (the "view list" link is then disabled). */
    @get:JvmName("getEditingOrder")
    var isEditingOrder: Boolean = false

    /** First eligible item of the page shown (paging of the eligible items). */
    var startIndex: Int = 0

    /** The offer's eligible products, as last given with the cart totals. */
    var _eligibleItemsStateList: SnapshotStateList<ProductModel>? = mutableStateListOf()

    var isClippable: Boolean = false
    var isFreshPassOffer: Boolean = false
    var isChallenge: Boolean = false
    var isChallengeAchieved: Boolean = false
    var challengeProgress: String? = null
    var challengeTarget: String? = null

    /** Percentage (0-100) of the challenge reached, counting eligible items in the cart. */
    var challengePercentage: Double? = null
        private set

    /** A weekly ad / CMS offer: added to the list, not clipped. */
    @set:JvmName("assignFlippWS")
    var isFlippWS: Boolean = false

    var offerAddedToListButton: AddToListType = AddToListType.NOT_APPLICABLE
        set(value) {
            field = value
            setButtonState()
        }

    @set:JvmName("assignOfferTitle")
    var offerTitle: String? = null

    @set:JvmName("assignOfferDesc")
    var offerDesc: String? = null

    @set:JvmName("assignExpiryDate")
    var expiryDate: String? = null

    var offerTypeText: String? = null

    /** The HTML text of the terms container. */
    var dealsDetailText: String? = ""

    /** The offer was opened from a deals ad: the terms then list type and conditions. */
    var dealsAd: Boolean = false

    private var image: String? = null
    val offerImage: String? get() = image

    private var price: String? = null
    val offerPrice: String? get() = price

    private var applied = false
    val offerApplied: Boolean get() = applied

    private var clipped = false
    val offerClipped: Boolean get() = clipped

    private var expanded = false
    val expandDealsContainer: Boolean get() = expanded

    private var termsShown = false
    val hideShowTermsConditions: Boolean get() = termsShown

    private var bogo = false
    val cmsBogo: Boolean get() = bogo

    private var offerDisclaimer: String? = null
    val disclaimer: String? get() = offerDisclaimer

    private var usageType: String? = null
    private var healthCoupon = false
    private var dftaFlow = false
    private var addOrRemoveFlow = false
    private var offerL2Text: String? = null

    /** The offer's type (program), shown in the terms of a deals ad. */
    val offerType: String? get() = offerObject?.getType()

    val weeklyAdOffer: Boolean
        get() = isFlippWS || offerObject?.isFlippWS == true ||
            (offerTypeText != null && offerTypeText == getString(R.string.weekly_ad_text))

    /** Text of the add-to-list / clip button, set by [setButtonState]. */
    var buttonText: String? = null
        private set
    var backgroundDrawable: Drawable? = null
        private set
    var buttonTextColorPrimary: Boolean = false
        private set

    val offerClippedInfoText: String?
        get() = when {
            !clipped -> null
            !applied && !offerL2Text.isNullOrEmpty() -> offerL2Text
            else -> getString(R.string.clipped_offer)
        }

    val showClippedText: Boolean get() = clipped && !isFlippWS && !isChallenge
    val showClippedAndAddedText: Boolean
        get() = clipped && offerAddedToListButton == AddToListType.ADDED_TO_LIST
    val showAnimation: Boolean get() = addOrRemoveFlow

    /**
     * Whether the offer's end date (epoch milliseconds, or a yyyy-MM-dd day that ends at its
     * midnight) has passed; null when no end date is known.
     */
    val offerEnded: Boolean?
        get() = offerObject?.endDate?.trim()?.takeIf { it.isNotEmpty() }?.let { end ->
            (end.toLongOrNull()
                ?: TimeUtil.getTimeInLongFromString(end.take(10), "yyyy-MM-dd")
                    .takeIf { it > 0L }?.plus(TimeUnit.DAYS.toMillis(1) - 1))
                ?.let { it < System.currentTimeMillis() }
        }

    /** Aisle of the offer's row in the list at the selected store, from [fetchAisleInfoV2]. */
    var offerAisleInfo: String? = null
        private set
    var storeInfo: SpannableString? = null
        private set

    val offerTypeIcon: Int get() = if (weeklyAdOffer) R.drawable.ic_dash_weekly_ad else 0
    val arrowDrawable: Int get() = if (expanded) R.drawable.ic_up_arrow else R.drawable.ic_down_arrow
    val offerDetailsTextColor: Int
        get() = ContextCompat.getColor(Settings.GetSingltone().appContext, R.color.black)

    val eligibleProductsText: String?
        get() = if (getTotalPodsCount() > 0) getString(R.string.eligible_items_cta_text) else null

    /** The terms as plain text, announced when the container opens or closes. */
    val offerTCContentDescription: String?
        get() = dealsDetailText?.let {
            HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        }

    /** Offer ids on the user's list (not deleted), read once from the local list. */
    private val listOfferIds = mutableSetOf<String>()

    init {
        viewModelScope.launch {
            val ids = withContext(Dispatchers.IO) {
                runCatching { myListDao()?.getShoppingListOfferIds() }.getOrNull().orEmpty()
            }
            listOfferIds.addAll(ids)
            offerObject?.getId()?.let { id ->
                if (offerAddedToListButton == AddToListType.ADD_TO_LIST && id in listOfferIds) {
                    offerAddedToListButton = AddToListType.ADDED_TO_LIST
                    notifyVariables()
                }
            }
        }
    }

    fun setOfferTitle(title: String?) { offerTitle = title; notifyVariables() }
    fun setOfferDesc(desc: String?) { offerDesc = desc; notifyVariables() }
    fun setExpiryDate(date: String?) { expiryDate = date; notifyVariables() }
    fun setOfferImage(url: String?) { image = url; notifyVariables() }
    fun setOfferPrice(text: String?) { price = text; notifyVariables() }
    fun setOfferApplied(isApplied: Boolean) { applied = isApplied; notifyVariables() }
    fun setOfferClipped(isClipped: Boolean) { clipped = isClipped; setButtonState() }
    fun setFlippWS(flippWS: Boolean) { isFlippWS = flippWS; notifyVariables() }
    fun setExpandDealsContainer(expand: Boolean) { expanded = expand; notifyVariables() }
    fun setHideShowTermsConditions(show: Boolean) { termsShown = show; notifyVariables() }
    fun setCmsBogo(isBogo: Boolean) { bogo = isBogo; notifyVariables() }
    fun setDisclaimer(text: String?) { offerDisclaimer = text; notifyVariables() }
    fun setUsageType(type: String?) { usageType = type }
    fun setHealthCoupon(isHealthCoupon: Boolean) { healthCoupon = isHealthCoupon }
    fun setDftaFlow(isDfta: Boolean) { dftaFlow = isDfta }
    fun setAddOrRemoveFlow(flow: Boolean) { addOrRemoveFlow = flow; notifyVariables() }
    fun setOfferL2Text(text: String?) { offerL2Text = text; notifyVariables() }

    /** Number of eligible products of the offer. */
    fun getTotalPodsCount(): Int = _eligibleItemsStateList?.size ?: 0

    override fun notifyVariables() {
        notifyChange()
    }

    /**
     * Sets the add-to-list button from [offerAddedToListButton] and the clip state: a clippable
     * offer not clipped yet shows the clip text; ADD_TO_LIST is the filled button, the others the
     * bordered one.
     */
    fun setButtonState() {
        buttonText = when {
            !clipped && isClippable && !isFlippWS && offerAddedToListButton != AddToListType.REMOVE_FROM_LIST ->
                getString(R.string.clip_deal_txt)
            offerAddedToListButton == AddToListType.ADDED_TO_LIST -> getString(R.string.added_to_my_list)
            offerAddedToListButton == AddToListType.REMOVE_FROM_LIST -> getString(R.string.remove_from_mylist)
            else -> getString(R.string.add_to_list)
        }
        val filled = offerAddedToListButton == AddToListType.ADD_TO_LIST || buttonText == getString(R.string.clip_deal_txt)
        backgroundDrawable = ContextCompat.getDrawable(
            Settings.GetSingltone().appContext,
            if (filled) R.drawable.addtolistbutton_bg else R.drawable.bordered_button_disabled
        )
        buttonTextColorPrimary = !filled
        notifyVariables()
    }

    /** The stored offer [offerId], or null. */
    fun getOfferDetailsById(offerId: String): OfferObject? =
        runCatching { OffersDBManager().getOfferDetailsById(offerId) }.getOrNull()

    fun isOfferPresentInMyList(offerId: String): Boolean = offerId in listOfferIds

    /**
     * Recomputes the challenge progress of [offerObject] with what of its eligible items is in the
     * cart: items, pounds or dollars after the offer's units. [eligibleItemModel] becomes the
     * eligible items list.
     */
    fun setProgressBarForEligibleItems(
        offerObject: OfferObject?,
        eligibleItemsAdded: Double,
        eligibleWeightAdded: Double,
        eligiblePriceAdded: Double,
        fromCartModification: Boolean,
        tempProgressbarModel: TempProgressBarModel,
        eligibleItemModel: List<ProductModel>?
    ) {
        eligibleItemModel?.let { items ->
            val list = _eligibleItemsStateList ?: mutableStateListOf<ProductModel>().also { _eligibleItemsStateList = it }
            list.clear()
            list.addAll(items)
        }
        val offer = offerObject ?: return
        if (!isChallenge) {
            notifyVariables()
            return
        }
        val units = offer.getUnits().orEmpty().lowercase()
        val inCart = when {
            units.contains("lb") || units.contains("pound") -> eligibleWeightAdded
            units.contains("$") || units.contains("dollar") -> eligiblePriceAdded
            else -> eligibleItemsAdded
        }
        val progress = (offer.getProgressVal()?.toDoubleOrNull() ?: 0.0) + inCart.coerceAtLeast(0.0)
        val target = offer.getTargetVal()?.toDoubleOrNull() ?: 0.0
        challengeProgress = DealsUtils.setChallengeFormat2(progress, offer.getUnits())
        challengePercentage = if (target > 0) (progress / target * 100).coerceAtMost(100.0) else 0.0
        if (fromCartModification && tempProgressbarModel.getAddEligibleItem() == true) addOrRemoveFlow = true
        notifyVariables()
    }

    /** Reads the aisle of [offerObject]'s row in the local list and the current shopping mode. */
    fun fetchAisleInfoV2(offerObject: OfferObject) {
        val offerId = offerObject.getId() ?: return
        viewModelScope.launch {
            val aisle = withContext(Dispatchers.IO) {
                runCatching {
                    val dao = myListDao() ?: return@runCatching null
                    val moduleId = dao.getShoppingListForOfferId(offerId).aisleModuleId
                    dao.getAisleList().firstOrNull { it.aisleModuleId == moduleId }?.aisleName
                }.getOrNull()
            }
            offerAisleInfo = aisle
            storeInfo = aisle?.let { SpannableString(selectedStoreRepository.getCurrentShoppingMode().orEmpty()) }
            notifyVariables()
        }
    }

    /** The list item of [offerObject] (a clipped / CMS offer). */
    fun getMyListRequestItem(offerObject: OfferObject): MyListUpdateRequest =
        MyListUpdateRequest(listOf(UpdateItemRequest(UNCHECKED, offerObject.getId(), offerObject.getOfferPgm())))

    /** The list item of the weekly-ad offer [offerObject] at store [storeId]. */
    fun getMyListWSRequestItem(storeId: String?, offerObject: OfferObject): MyListUpdateRequest =
        MyListUpdateRequest(listOf(UpdateItemRequest(UNCHECKED, offerObject.getId(), ITEM_TYPE_WEEKLY_AD)))
            .also { offerObject.getId()?.let { id -> storeIdsOfItems[id] = storeId } }

    /** Store of each weekly-ad list item built by [getMyListWSRequestItem], by offer id. */
    private val storeIdsOfItems = mutableMapOf<String, String?>()

    /**
     * Adds [offerObject] to the user's list (the items of [request], else the offer itself), as
     * unsynced rows of the local list; with [showProgress] the call reports through
     * [apiProgressLiveData].
     */
    @JvmOverloads
    fun addOfferToList(
        context: Context,
        offerObject: OfferObject,
        request: MyListUpdateRequest?,
        showProgress: Boolean = true
    ) {
        val items = (request ?: getMyListRequestItem(offerObject)).items.orEmpty()
        val userStoreId = UserPreferences(context).storeId
        if (showProgress) _apiProgressLiveData.value = Resource.loading(null)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                runCatching {
                    val dao = myListDao() ?: error("The list is not open")
                    items.forEach { item ->
                        val id = item.id ?: return@forEach
                        dao.insertShoppingList(
                            ShoppingListEntity(
                                shoppingItemId = id,
                                offerId = id,
                                offerTitle = offerObject.getTitle(),
                                itemStatus = MyListDAO.UNCHECKED_STATUS,
                                storeId = storeIdsOfItems[id] ?: userStoreId,
                                isSynced = false
                            )
                        )
                    }
                }
            }
            if (result.isSuccess) {
                items.mapNotNullTo(listOfferIds) { it.id }
                offerAddedToListButton =
                    if (weeklyAdOffer) AddToListType.REMOVE_FROM_LIST else AddToListType.ADDED_TO_LIST
                addOrRemoveFlow = true
                if (showProgress) _apiProgressLiveData.value = Resource.success(Unit)
                notifyVariables()
            } else if (showProgress) {
                _apiProgressLiveData.value = Resource.error(result.exceptionOrNull()?.message, null, null, result.exceptionOrNull())
            }
        }
    }

    /** Marks [offerObject]'s row of the local list deleted (unsynced, for the list sync). */
    fun removeOfferFromListV2(context: Context, offerObject: OfferObject) {
        val offerId = offerObject.getId() ?: return
        val storeId = UserPreferences(context).storeId.orEmpty()
        _apiProgressLiveData.value = Resource.loading(null)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                runCatching {
                    val dao = myListDao() ?: error("The list is not open")
                    val row = dao.getShoppingListForOfferId(offerId)
                    dao.updateMyListItemStatusDeleted(listOf(row.id), MyListDAO.DELETE_STATE_TRUE, storeId, false)
                }
            }
            if (result.isSuccess) {
                listOfferIds.remove(offerId)
                offerAddedToListButton = AddToListType.ADD_TO_LIST
                addOrRemoveFlow = true
                _apiProgressLiveData.value = Resource.success(Unit)
                notifyVariables()
            } else {
                _apiProgressLiveData.value = Resource.error(result.exceptionOrNull()?.message, null, null, result.exceptionOrNull())
            }
        }
    }

    /**
     * Clips [offerObject] for the user at the selected store. On success the offer is stored as
     * clipped, the product lists are told ([updateOfferClipLiveData]) and the offer is added to
     * the list; an error reports the service's code through [apiProgressLiveData].
     */
    fun getMyListClipRequestAndCallAPI(offerObject: OfferObject, context: Context) {
        val offerId = offerObject.getId() ?: return
        val storeId = UserPreferences(context).storeId.orEmpty()
        _apiProgressLiveData.value = Resource.loading(null)
        viewModelScope.launch {
            val result = HandleRepositoryCall.await(
                SERVICE_UCA, "/offers/$offerId/clip", ClipOfferResponse::class.java,
                NetworkModuleHttpMethods.POST, null, listOf("storeId" to storeId)
            )
            if (result.status == DataWrapper.STATUS.SUCCESS) {
                updateOfferStatus(offerObject, true)
                ClipOfferUtils.updateClipStateForLocalOffer(context, offerId, true)
                offerObject.setStatus(OfferRepository.STATUS_CLIPPED)
                addOrRemoveFlow = true
                _apiProgressLiveData.value = Resource.success(Unit)
                _updateBtnStatusLiveData.value = true
                _updateOfferClipLiveData.value = offerObject
                if (!isOfferPresentInMyList(offerId) && !isChallenge) addOfferToList(context, offerObject, null, false)
            } else {
                _apiProgressLiveData.value = Resource.error(result.message, result.errorCode, null, null)
            }
        }
    }

    /** Records whether [offerObject] is clipped, here and in the stored offers. */
    fun updateOfferStatus(offerObject: OfferObject, isClipped: Boolean) {
        offerObject.getId()?.let { id ->
            runCatching { offerRepository.updateLocalClipStatus(id, isClipped) }
        }
        if (offerObject.getId() == this.offerObject?.getId()) setOfferClipped(isClipped)
    }

    /** Reports the tap on the "my list" link of the header. */
    fun callAnalyticEventForMyListLink() {
        AdobeAnalytics.trackAction(
            "offer-detail:my-list-link",
            mapOf(DataKeys.NAV to "offer-detail", DataKeys.OFFER_ID to offerObject?.getId())
        )
    }

    /** A tap on the header's fresh-pass line: start shopping, or browse once the offer is clipped. */
    override fun onClick(view: View, dataModel: Any?) {
        if (isFreshPassOffer) {
            _screenNavigationLiveData.value = ScreenNavigation(if (clipped) NAV_BROWSE else NAV_FRESH_PASS)
        }
    }

    private fun myListDao(): MyListDAO? =
        runCatching { MyListDatabase.getInstanceOfDB().myListDao() }.getOrNull()

    /** Builds the view model with its repositories. */
    class Factory(
        private val offerRepository: OfferRepository,
        private val myListRepository: MyListRepository,
        private val selectedStoreRepository: SelectedStoreRepositoryImpl
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            OffersDetailsViewModel(offerRepository, myListRepository, selectedStoreRepository) as T
    }

    private companion object {
        /** UpdateItemRequest.checked of a new row. */
        const val UNCHECKED = "false"
        const val ITEM_TYPE_WEEKLY_AD = "WS"
        /** Screen actions OfferDetailsFrag handles: fresh pass plans, browse. */
        const val NAV_FRESH_PASS = 3094
        const val NAV_BROWSE = 3098
    }
}
