package com.dornerel.mcommerce.android.viewmodel

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dornerel.coreui.customviews.carousel.model.Carousel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.BaseVariantDataChildList
import com.dornerel.mcommerce.android.model.CartConstants
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.SnsSubscription
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.BuildListRepositoryImpl
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.DealsRepository
import com.dornerel.mcommerce.android.repository.GoogleAdsRepositoryImpl
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.feature.mylist.repository.RecentlyViewProductRepositoryImpl
import com.gg.uma.feature.mylist.utils.MyListSyncRepositoryHelper
import com.gg.uma.feature.productdetail.model.ProductDetailResponseV2
import com.gg.uma.feature.reviews.model.SummaryItem
import com.gg.uma.feature.reviews.repository.ReviewsRepositoryImpl
import com.gg.uma.feature.reviews.usecase.ReviewsUseCaseImpl
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.feature.search.SearchRepositoryImpl
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.feature.subscriptionsall.model.SnsFrequency
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.room.marketplace.CartCountEntity
import com.gg.uma.room.wineshop.WineCartCountEntity
import com.gg.uma.ui.compose.productcard.CarouselUiModel
import com.gg.uma.util.SingleLiveEvent
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import com.gg.uma.util.Util
import java.util.Locale
import com.dornerel.core.component.data.DataWrapper as CoreDataWrapper

/**
 * The state of the product details page (ProductDetailsFragment, layout
 * fragment_product_details_layout): the product shown ([product], filled from the fragment's
 * arguments and then from the catalogue), its offers, related and sponsored ("featured")
 * products, ratings, the list ("My List") and Schedule & Save state, and the marketplace / wine
 * shop cart counts. The fragment observes the LiveData members and reads the rest directly.
 */
class ProductDetailsViewModel(
    private val repository: ProductListRepository,
    private val buildListRepository: BuildListRepositoryImpl,
    private val cartRepository: CartRepository,
    private val dealsRepository: DealsRepository,
    private val orderRepository: OrderRepository,
    private val offerRepo: OfferRepository,
    private val searchRepository: SearchRepositoryImpl,
    private val recentlyViewProductRepository: RecentlyViewProductRepositoryImpl,
    private val googleAdsRepository: GoogleAdsRepositoryImpl
) : BaseObservableViewModel() {

    class Factory(
        private val repository: ProductListRepository,
        private val buildListRepository: BuildListRepositoryImpl,
        private val cartRepository: CartRepository,
        private val dealsRepository: DealsRepository,
        private val orderRepository: OrderRepository,
        private val offerRepo: OfferRepository,
        private val searchRepository: SearchRepositoryImpl,
        private val recentlyViewProductRepository: RecentlyViewProductRepositoryImpl,
        private val googleAdsRepository: GoogleAdsRepositoryImpl
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ProductDetailsViewModel(
                repository, buildListRepository, cartRepository, dealsRepository, orderRepository,
                offerRepo, searchRepository, recentlyViewProductRepository, googleAdsRepository
            ) as T
    }

    companion object {
        /** Offers shown inline on the page; more than this shows "see all". */
        private const val MAX_OFFERS_SHOWN = 3
        private const val DEFAULT_MAX_ITEMS_IN_CART = 99
        private const val PAGE_TYPE_PDP = "pdp"
        private const val RELATED_PRODUCTS_MBOX = "pdp-similar-products"
        private const val GAM_TEMPLATE_PDP = "pdp"
        /** The offer program whose offers the redesigned header lists. */
        private const val NDO_PROGRAM = "NDO"
    }

    private val context get() = Settings.GetSingltone().appContext

    // ---- the product -------------------------------------------------------------------------

    /** The product shown; the fragment writes the argument values into it in place. */
    @get:JvmName("productObject")
    var product: ProductObject = ProductObject()

    fun getProduct(): ProductObject = product

    val productName: String get() = product.name.orEmpty()

    val productImageUrl: String get() = product.imageLink

    val productPrice: Double get() = product.price

    /** The regular price, before any promotion. */
    val productBasePrice: Double get() = product.price

    val displayUnitTypeMeasure: String get() = product.unitOfMeasure.orEmpty()

    val maxItemInCart: Int
        get() = Settings.getMaxQtyByProductId(product.productId).takeIf { it > 0 } ?: DEFAULT_MAX_ITEMS_IN_CART

    /** The quantity the add button puts in the cart: one, or the smallest sellable weight. */
    val quantityToAdd: Float get() = 1f

    @get:JvmName("quantityFromCartValue")
    val quantityFromCart: Double get() = getQuantityFromCart()

    /** This product's quantity (or weight) in the cart of the page's seller: marketplace, wine or grocery. */
    fun getQuantityFromCart(): Double = when {
        isFromMarketplace -> Settings.getCartQtyForMKPByProductId(product.productId, sellerId).toDouble()
        wineWalledGardenProgram -> Settings.getCartQtyForWineByProductId(product.productId).toDouble()
        else -> Settings.getCartWeightByProductId(product.productId).takeIf { it > 0f }?.toDouble()
            ?: Settings.getCartQtyByProductId(product.productId).toDouble()
    }

    fun checkItemisAlreadyInCart(): Boolean = getQuantityFromCart() > 0.0

    var programmaticallyUpdateQty = false
    var topOrBottomStickyClicked = false
    var isRemoveCartItemCallFromPDP = false
    var pageUid: String? = null
    var analyticsProductRowSlotPosition: String? = null
    var analyticsCarouselType: String? = null
    var analyticsSearchTerm: String? = null
    var scrollToMealsRecipe = false

    private var fromDfta = false
    private var layoutVisibility = false
    private var qtyIncDecValue = 0

    fun setFromDfta(value: Boolean) {
        fromDfta = value
    }

    private var dftaFlow = false
    @set:JvmName("assignDftaFlowActive")
    var dftaFlowActive: Boolean
        get() = dftaFlow
        set(value) { dftaFlow = value }

    fun setDftaFlowActive(value: Boolean) {
        dftaFlow = value
    }

    /** The page body shows once the product's details are in. */
    fun getLayoutVisibility(): Boolean = layoutVisibility

    fun setLayoutVisibility(value: Boolean) {
        layoutVisibility = value
        notifyChange()
    }

    fun getQtyIncDecValue(): Int = qtyIncDecValue

    /** +1 when the stepper went up, -1 when it went down; added to the stored seller cart count. */
    fun setQtyIncDecValue(value: Int) {
        qtyIncDecValue = value
    }

    // ---- marketplace and wine shop -------------------------------------------------------------

    var fromMarketplace = false

    @get:JvmName("isFromMarketplaceValue")
    val isFromMarketplace: Boolean get() = fromMarketplace || isPDPFromMkpDeeplink

    fun isFromMarketplace(): Boolean = isFromMarketplace

    var productIdFromMkpDeeplink: String = ""

    private var pdpFromMkpDeeplink = false

    @get:JvmName("isPDPFromMkpDeeplinkValue")
    val isPDPFromMkpDeeplink: Boolean get() = pdpFromMkpDeeplink

    fun isPDPFromMkpDeeplink(): Boolean = pdpFromMkpDeeplink

    fun setPDPFromMkpDeeplink(value: Boolean) {
        pdpFromMkpDeeplink = value
    }

    private var fromWineShop = false

    @get:JvmName("wineWalledGardenProgramValue")
    val wineWalledGardenProgram: Boolean get() = fromWineShop

    fun getWineWalledGardenProgram(): Boolean = fromWineShop

    fun setWineWalledGardenProgram(value: Boolean) {
        fromWineShop = value
    }

    @get:JvmName("sellerIdValue")
    val sellerId: String get() = product.sellerId.orEmpty()

    fun getSellerId(): String = sellerId

    @get:JvmName("sellerNameValue")
    val sellerName: String get() = product.sellerName.orEmpty()

    fun getSellerName(): String = sellerName

    fun getSellerLogo(): String? = SellerDataHelper.selectedSellerItemUiModel?.takeIf { it.sellerId == sellerId }?.logoUrl

    /** Items of this seller in the marketplace cart (analytics). */
    val marketPlaceCartItem: Int get() = cartRepository.getTotalItemsInMarketplaceCart()

    private val _cartCount = MutableLiveData<Int>()
    /** The stored item count of this product's seller, read by [fetchCartCountBySellerId]. */
    val cartCount: LiveData<Int> get() = _cartCount

    private val _wineShopCartCount = MutableLiveData<Int>()
    /** The number of bottles in the wine cart, read by [fetchCartCountByWineShopId]. */
    val wineShopCartCount: LiveData<Int> get() = _wineShopCartCount

    private val database get() = RoomDataBaseProvider.getInstance(context).getAlbertsonDataBase()

    fun fetchCartCountBySellerId() {
        viewModelScope.launch(Dispatchers.IO) {
            val entity = database.provideCartCountDao().getCountBySellerId(sellerId).firstOrNull()
            _cartCount.postValue(entity?.items ?: 0)
        }
    }

    fun updateCartCount(cartCountEntity: CartCountEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            database.provideCartCountDao().insertOrUpdate(cartCountEntity)
        }
    }

    fun fetchCartCountByWineShopId() {
        viewModelScope.launch(Dispatchers.IO) {
            _wineShopCartCount.postValue(database.provideWineCartCountDao().getWineCartCount())
        }
    }

    /** Stores this wine's new bottle count (its cart count plus the stepper change). */
    fun postWineShopCartCountValue() {
        val productId = product.productId ?: return
        val count = (getQuantityFromCart().toInt() + qtyIncDecValue).coerceAtLeast(0)
        viewModelScope.launch(Dispatchers.IO) {
            val dao = database.provideWineCartCountDao()
            if (count == 0) dao.deleteCountByWineId(productId)
            else dao.insertOrUpdate(WineCartCountEntity(productId, count.toString()))
        }
    }

    fun getWineShopProductCount(): Int = cartRepository.getTotalItemsInWineCart()

    fun deleteAllWineProduct() {
        viewModelScope.launch(Dispatchers.IO) {
            database.provideWineCartCountDao().deleteAllWineProduct()
        }
    }

    /** The marketplace cart total after [action] for analytics, as "sellerId:total". */
    fun calculateMkpCartValue(action: AnalyticsAction): String {
        val quantity = when (action) {
            AnalyticsAction.CART_REMOVE_ITEM_NEW -> 0.0
            else -> product.quantity.toDouble()
        }
        val total = quantity * product.price
        return "$sellerId:" + String.format(Locale.US, "%.2f", total)
    }

    fun getPFMValueForMarketPlacePDP(): String = "marketplace:$sellerName".lowercase(Locale.getDefault())

    // ---- title -----------------------------------------------------------------------------------

    fun getTitle(): String = when {
        isFromMarketplace -> sellerName
        else -> productName
    }

    fun getSubTitle(): String = when {
        isFromMarketplace -> ""
        else -> product.aisleName?.substringBefore("|").orEmpty()
    }

    // ---- fetches ---------------------------------------------------------------------------------

    private val _productDetailsLiveData = MutableLiveData<DataWrapper<CatalogProduct>>()
    val productDetailsLiveData: LiveData<DataWrapper<CatalogProduct>> get() = _productDetailsLiveData

    private val _productDetailsV2LiveData = MutableLiveData<DataWrapper<ProductDetailResponseV2>>()
    val productDetailsV2LiveData: LiveData<DataWrapper<ProductDetailResponseV2>> get() = _productDetailsV2LiveData

    /**
     * Loads the catalogue data of [product] (of seller [sellerId] when [isMkpItem]); false when
     * there is no product id or no store to ask, so the caller shows no progress.
     */
    fun fetch(sellerId: String, isMkpItem: Boolean): Boolean {
        val productId = product.productId
        if (productId.isNullOrBlank() || !repository.storeIdExists()) return false
        if (isMkpItem && sellerId.isNotBlank()) product.sellerId = sellerId
        repository.getProductDetailsById(_productDetailsLiveData, productId, "", isMkpItem || isFromMarketplace)
        return true
    }

    /** The marketplace deeplink carries only the product id: fetch it as that seller's product. */
    fun fetchProductDetailsIfFromMkpPDPDeeplink(sellerId: String): Boolean {
        if (productIdFromMkpDeeplink.isBlank()) return false
        product.productId = productIdFromMkpDeeplink
        product.sellerId = sellerId
        repository.getProductDetailsById(_productDetailsLiveData, productIdFromMkpDeeplink, "", true)
        return true
    }

    private val _productOffersLiveData = MutableLiveData<DataWrapper<List<OfferObject>>>()
    val productOffersLiveData: LiveData<DataWrapper<List<OfferObject>>> get() = _productOffersLiveData

    /** The offers of the product, as last loaded. */
    var offers: List<OfferObject> = emptyList()
        private set

    fun fetchOffersSuspend() {
        val upc = product.productUpc
        if (upc.isNullOrBlank()) return
        viewModelScope.launch {
            try {
                val result = offerRepo.getOffersByUpcSuspend(
                    upc, true, product.promoText, product.promoDesc, product.name, product.bpnId
                )
                offers = result
                product.offers = result
                _productOffersLiveData.value = DataWrapper(result, DataWrapper.STATUS.SUCCESS)
            } catch (e: Exception) {
                _productOffersLiveData.value = DataWrapper(null, DataWrapper.STATUS.FAILED, e.message)
            }
        }
    }

    /** Clipped offers first, then the rest in their order, at most [MAX_OFFERS_SHOWN]. */
    fun sortAndLimitOfferList(): List<OfferObject> =
        offers.sortedByDescending { "C".equals(it.status, ignoreCase = true) }.take(MAX_OFFERS_SHOWN)

    /** How many of the product's offers are clipped, for the header. */
    var clippedOffersCount = 0
        private set

    fun updateClippedOffersCount() {
        clippedOffersCount = offers.count { "C".equals(it.status, ignoreCase = true) }
        notifyChange()
    }

    private val _productsRelatedLiveData = MutableLiveData<DataWrapper<List<ProductModel>>>()
    val productsRelatedLiveData: LiveData<DataWrapper<List<ProductModel>>> get() = _productsRelatedLiveData

    /** Similar products of this one; false when there is no product id or store. */
    fun fetchRelatedProducts(): Boolean {
        val productId = product.productId
        if (productId.isNullOrBlank() || !repository.storeIdExists()) return false
        repository.fetchAdobeRecsCarousel(_productsRelatedLiveData, productId, RELATED_PRODUCTS_MBOX)
        return true
    }

    private val _sponsoredProductsLiveData = MutableLiveData<DataWrapper<List<ProductModel>>>()
    val sponsoredProductsLiveData: LiveData<DataWrapper<List<ProductModel>>> get() = _sponsoredProductsLiveData

    /** The "featured items" carousel: sponsored products for this page; false without a store. */
    fun fetchFeaturedItems(): Boolean {
        if (!repository.storeIdExists()) return false
        viewModelScope.launch { repository.getSponsoredProducts(_sponsoredProductsLiveData, PAGE_TYPE_PDP) }
        return true
    }

    var sponsoredProductsList: List<ProductModel>? = null
    var sponsoredAdsTracker: List<ProductModel>? = null

    /** Positions of the featured list whose view impression was already reported. */
    private val viewedSponsoredPositions = HashSet<Int>()

    fun isSponsoredAdNotViewed(position: Int): Boolean {
        val item = sponsoredAdsTracker?.getOrNull(position) ?: return false
        return item.showSponsored && position !in viewedSponsoredPositions
    }

    fun trackSponsoredAdImpression(position: Int) {
        val item = sponsoredAdsTracker?.getOrNull(position) ?: return
        if (item.showSponsored) {
            viewedSponsoredPositions.add(position)
            item.onViewBeaconCalled = true
        }
    }

    fun resetSponsoredTrackMap() {
        viewedSponsoredPositions.clear()
    }

    /** Marks the sponsored products whose load beacon is sent now. */
    fun trackOnLoadBeacons(items: List<ProductModel>?) {
        loadBeaconsSent.addAll(items.orEmpty().filter { it.showSponsored }.mapNotNull { it.id })
    }

    private val loadBeaconsSent = HashSet<String>()

    val featuredItemMutableStateList: SnapshotStateList<ProductModel?> = mutableStateListOf()
    val relatedProductMutableStateList: SnapshotStateList<ProductModel?> = mutableStateListOf()

    /** The related / featured / meals carousels of the compose page, kept sorted by position. */
    val _relatedProductFeatureDataList: SnapshotStateList<CarouselUiModel<*>> = mutableStateListOf()
    val relatedProductFeatureDataList: List<CarouselUiModel<*>> get() = _relatedProductFeatureDataList

    // ---- carousels -------------------------------------------------------------------------------

    fun getCarousel(
        id: String,
        title: String,
        list: List<Any?>,
        isDeallist: Boolean,
        isLocal: Boolean,
        adapterSettings: Carousel.AdapterSettings,
        action: () -> Unit
    ): Carousel = Carousel(
        id = id,
        title = title,
        viewAllVisible = !isLocal && !isDeallist && list.isNotEmpty(),
        viewAllAction = action,
        list = list.filterNotNull(),
        adapterSettings = adapterSettings,
        status = Carousel.Status.DONE
    )

    fun getMealsCarousel(
        id: String,
        title: String,
        list: List<MealsRecipeUiModel>,
        adapterSettings: Carousel.AdapterSettings
    ): Carousel = Carousel(
        id = id,
        title = title,
        list = list,
        adapterSettings = adapterSettings,
        status = Carousel.Status.DONE
    )

    /** An empty carousel shown while [id]'s items load. */
    fun getCarouselPlaceholder(id: String): Carousel = Carousel(
        id = id,
        loadingSettings = Carousel.LoadingSettings(),
        status = Carousel.Status.LOADING
    )

    // ---- meals recipes ------------------------------------------------------------------------------

    private val _recipeLiveData = MutableLiveData<RecyclerDataWrapper>()
    /** Recipes that use this product (meals carousel); an empty list removes the carousel. */
    val recipeLiveData: LiveData<RecyclerDataWrapper> get() = _recipeLiveData

    /** The recipes found for this product; the page shows none until a recipe source answers. */
    private val mealsRecipes = mutableListOf<MealsRecipeUiModel>()

    fun fetchMealsRecipeDetails() {
        _recipeLiveData.value = RecyclerDataWrapper(mealsRecipes.toMutableList())
    }

    // ---- ratings -----------------------------------------------------------------------------------

    var reviewsEnabled = false
    var productReviewCount: Int = 0
    var productAvgRating: String = ""

    private val _productRatingLiveData = MutableLiveData<CoreDataWrapper<List<SummaryItem>>>()
    val productRatingLiveData: LiveData<CoreDataWrapper<List<SummaryItem>>> get() = _productRatingLiveData

    private val reviewsUseCase by lazy { ReviewsUseCaseImpl(ReviewsRepositoryImpl()) }

    /** The rating summary of the product (one [SummaryItem], none when it has no reviews yet). */
    fun fetchProductRatingDetails(productBpnId: String, productUpcId: String, bannerId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = reviewsUseCase.fetchProductReviews(
                bannerId, product.productId.orEmpty(), productUpcId, productBpnId, isFromMarketplace
            )
            _productRatingLiveData.postValue(
                CoreDataWrapper(
                    listOfNotNull(result.data?.summary),
                    result.status,
                    result.message,
                    result.errorCode
                )
            )
        }
    }

    // ---- My List -----------------------------------------------------------------------------------

    @set:JvmName("assignAddedToProductList")
    var addedToProductList = false

    @get:JvmName("isAddedToProductListValue")
    @set:JvmName("assignIsAddedToProductList")
    var isAddedToProductList: Boolean
        get() = addedToProductList
        set(value) { addedToProductList = value }

    fun isAddedToProductList(): Boolean = addedToProductList

    fun setAddedToProductList(value: Boolean) {
        addedToProductList = value
        notifyChange()
    }

    @get:JvmName("isCustomListV1EnabledValue")
    val isCustomListV1Enabled: Boolean get() = UtilFeatureFlagRetriever.isCustomListV1Enabled()

    fun isCustomListV1Enabled(): Boolean = isCustomListV1Enabled

    private val _myListSyncApiResponse = SingleLiveEvent<CoreDataWrapper<Any>>()
    val myListSyncApiResponse: LiveData<CoreDataWrapper<Any>> get() = _myListSyncApiResponse

    private val _deleteItemFrmListLiveData = MutableLiveData<CoreDataWrapper<Resource<Any>>>()
    val deleteItemFrmListLiveData: LiveData<CoreDataWrapper<Resource<Any>>> get() = _deleteItemFrmListLiveData

    /**
     * Puts the product on the list (it shows as added at once): the active list with custom lists, else the shopping
     * list, at the list service as the other list buttons do; reports the sync result.
     */
    fun addToProductList() {
        setAddedToProductList(true)
        viewModelScope.launch(Dispatchers.IO) {
            val entity = MyListSyncRepositoryHelper().convertProductModelToListSyncEntity(
                ProductModel.parse(product, false, wineWalledGardenProgram, null), myListSyncMapData = null,
                listId = if (isCustomListV1Enabled) ShoppingListUtils.getActiveShoppingListId() else null
            )
            val result = MyListSyncProductRepositoryImpl().addOrUpdateBPNToMyListSync(entity)
            _myListSyncApiResponse.postValue(CoreDataWrapper<Any>(result.data, result.status, result.message))
        }
    }

    /**
     * Takes the product off the list (it shows as removed at once); on success the page has the
     * activity drop it from the synced list database (deleteToMyListSyncDB).
     */
    fun deleteFromProductList() {
        setAddedToProductList(false)
        val productId = product.productId
        _deleteItemFrmListLiveData.value = if (productId.isNullOrBlank()) {
            CoreDataWrapper(null, CoreDataWrapper.STATUS.FAILED, "The product has no id")
        } else {
            CoreDataWrapper(Resource.success<Any>(productId), CoreDataWrapper.STATUS.SUCCESS)
        }
    }

    // ---- Schedule & Save -----------------------------------------------------------------------------

    val isScheduleAndSaveChecked = MutableLiveData(false)
    val subscribedViewVisibility = MutableLiveData(false)
    val snsFrequencyDefaultVal = MutableLiveData<SnsFrequency>()

    private val _isSnsSub = MutableLiveData<Boolean>()
    @get:JvmName("isSnsSubLiveData")
    val isSnsSub: MutableLiveData<Boolean> get() = _isSnsSub

    fun isSnsSub(): MutableLiveData<Boolean> = _isSnsSub

    private val _isPDSSnsChecked = MutableLiveData(false)
    val isPDSSnsChecked: LiveData<Boolean> get() = _isPDSSnsChecked

    fun setPDSSnsChecked(value: Boolean) {
        _isPDSSnsChecked.value = value
    }

    /** The Schedule & Save state of this product in the cart; null when it isn't in the cart. */
    val snsSubForProductFromCart: SnsSubscription?
        get() = if (checkItemisAlreadyInCart()) productModel?.snsSub else null

    var pickUpAndDeliveryText: String = ""
    var nextPickUpAndDelivery: String = ""

    val nextSnSRecurringOrderDateText: String
        get() = context.getString(R.string.pdp_sns_next_order_date_text)

    val saveAndSchedulePDPInfoTitle: String get() = context.getString(R.string.about_schedule_save_text)

    val saveAndSchedulePDPDescriptionDetail: String
        get() = context.getString(R.string.schedule_save_learn_more_detail_description)

    @get:JvmName("saveAndSchedulePDPDescriptionCTATextValue")
    val saveAndSchedulePDPDescriptionCTAText: String
        get() = context.getString(R.string.pdp_sns_learn_more_cta_text)

    fun getSaveAndSchedulePDPDescriptionCTAText(): String = saveAndSchedulePDPDescriptionCTAText

    /** Schedule & Save is offered for grocery items that the catalogue marks subscribable. */
    fun getsaveAndScheduleVisibility(): Boolean =
        !isFromMarketplace && !wineWalledGardenProgram && productModel?.isSNSProduct == true

    // ---- ingredients / warnings ------------------------------------------------------------------------

    val lastOpenedWarningTitle = MutableLiveData("")
    val marketingTitlesForWine: ArrayList<com.dornerel.mcommerce.android.model.catalog.MarketingTitlesModel> = arrayListOf()
    val productIngredientAndDetailList: ArrayList<com.dornerel.mcommerce.android.model.ProductDetail> = arrayListOf()
    val nutritionFacts: ArrayList<String> = arrayListOf()

    /** Wellness tags of the product (from the catalogue's details); none are known yet. */
    private val wellnessTags = mutableListOf<com.dornerel.mcommerce.android.model.catalog.HealthClaimsAndAllergens>()

    fun getWellNessTagsList(): List<com.dornerel.mcommerce.android.model.catalog.HealthClaimsAndAllergens> = wellnessTags

    fun getWellNessTagsVisibility(): Boolean = getWellNessTagsList().isNotEmpty()

    /** Freshness guarantee applies to fresh departments, when [isEnabled] for the banner. */
    fun isValidDeptForFreshnessGuarantee(isEnabled: Boolean): Boolean =
        isEnabled && !product.departmentId.isNullOrBlank() && !isFromMarketplace && !wineWalledGardenProgram

    fun hasValidAisleCoordinates(): Boolean = !product.aisleLocation.isNullOrBlank()

    fun hasValidAisleDepartments(): Boolean = !product.aisleName.isNullOrBlank()

    fun getAisleInfo(): Parcelable? = Bundle().apply {
        putString("aisleId", product.aisleId)
        putString("aisleName", product.aisleName)
        putString("aisleLocation", product.aisleLocation)
    }

    fun getProductCardDetails(): Parcelable? = Bundle().apply {
        putString("productId", product.productId)
        putString("productName", product.name)
        putString("imageUrl", product.imageLink)
        putString("upc", product.productUpc)
    }

    /** The other variants (size, flavour) of the product [productId], as loaded with its details. */
    private val baseVariants = ArrayList<BaseVariantDataChildList>()

    fun getVariantListForPdp(productId: String?): ArrayList<BaseVariantDataChildList>? =
        baseVariants.takeIf { it.isNotEmpty() }

    // ---- Google ad ----------------------------------------------------------------------------------

    private val _googleAdResponseReceived = MutableLiveData<NativeCustomFormatAd?>()
    val googleAdResponseReceived: LiveData<NativeCustomFormatAd?> get() = _googleAdResponseReceived

    /** Loads the page's ad for [departmentName]/[aisleName]; none for products not to be tracked. */
    fun fetchAdsFromGoogleAdManagerSDK(departmentName: String?, aisleName: String?, isProductTrackingDisabled: Boolean) {
        if (isProductTrackingDisabled) return
        val adUnit = listOfNotNull(context.getString(R.string.apptopb1), departmentName, aisleName)
            .filter { it.isNotBlank() }.joinToString("/")
        viewModelScope.launch {
            val result = googleAdsRepository.fetchAdsFromGoogleAdManagerSDK(PAGE_TYPE_PDP, adUnit, GAM_TEMPLATE_PDP)
            if (result.status == Status.SUCCESS) _googleAdResponseReceived.value = result.data
        }
    }

    // ---- cart ---------------------------------------------------------------------------------------

    private val _cartV2Response = MutableLiveData<DataWrapper<Any>>()
    val cartV2Response: LiveData<DataWrapper<Any>> get() = _cartV2Response

    /**
     * Sends the product's new quantity (set on [product] by the stepper) to the cart, with the
     * [substitution] choice ("true"/"false"; null keeps the cart's default).
     */
    fun marketplaceAddToCart(substitution: String?) {
        val model = ProductModel.parse(product).apply { quantity = product.quantity }
        viewModelScope.launch {
            _cartV2Response.value = cartRepository.updateCartItem(model, substitution ?: "true", null)
        }
    }

    fun updateProductSubstitution() {
        notifyChange()
    }

    fun updateProductWeight(weight: Float) {
        product.quantity = weight
        product.actionName = when {
            weight <= 0f -> "remove_cart"
            getQuantityFromCart() <= 0.0 -> "cart_add"
            weight > getQuantityFromCart() -> "add_quantity"
            else -> "remove_quantity"
        }
        marketplaceAddToCart(null)
    }

    /** The product card model of the page (Schedule & Save data, stepper quantity). */
    private var productModel: ProductModel? = null

    fun updateProductStepper(productModel: ProductModel) {
        this.productModel = productModel
        notifyChange()
    }

    /** The recently viewed list and the relevance service learn of this view. */
    fun triggerRelevanceApiCallonPdp() {
        val bpnId = product.bpnId ?: return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                recentlyViewProductRepository.insertRecentlyViewProduct(bpnId, product.name.orEmpty())
            } catch (e: Exception) {
                // the recently viewed list is a convenience; the page works without it
            }
        }
    }

    /** Re-reads the cart quantity of the product. */
    fun syncProduct() {
        product.quantity = getQuantityFromCart().toFloat()
    }

    override fun notifyVariables() {
        notifyChange()
    }

    // ---- analytics ---------------------------------------------------------------------------------

    fun updateProductEvar14() {
        product.pageName = "product-details"
    }

    fun pdpTracking(screen: String) {
        if (!product.isProductTrackingDisabled) AdobeAnalytics.trackState("pdp", screen)
    }

    fun productTrackAction(actionType: String, action: String, frequency: String?, isProductTrackingDisabled: Boolean) {
        if (isProductTrackingDisabled) return
        val data = HashMap<DataKeys, Any?>()
        data[DataKeys.ACTION] = action
        frequency?.let { data[DataKeys.PDP_FREQUENCY] = it }
        AdobeAnalytics.trackAction(actionType, data)
    }

    fun trackReviewClickAction() {
        if (!product.isProductTrackingDisabled) AdobeAnalytics.trackAction("pdp:reviews", HashMap())
    }

    fun trackActionisItemOutOfStock(product: ProductObject) {
        if (product.isItemOutOfStock && !product.isProductTrackingDisabled) {
            AdobeAnalytics.trackAction("pdp:out-of-stock", HashMap())
        }
    }

    /** Product pages opened from "view all related" are tracked by the list, not as a page. */
    fun shouldTrackPDPPage(isViewAllRelatedProduct: Boolean): Boolean = !isViewAllRelatedProduct

    fun shouldAllowPreviousBackState(): Boolean = !analyticsSearchTerm.isNullOrBlank() || !analyticsCarouselType.isNullOrBlank()

    /** Names the shown variants in the page's analytics when the product has any. */
    fun addBaseVariantAnalytics(
        productMap: HashMap<DataKeys, Any?>,
        productModel: ProductModel?,
        baseVariantList: ArrayList<BaseVariantDataChildList>?
    ) {
        if (baseVariantList.isNullOrEmpty() || productModel == null) return
        productMap[DataKeys.EXPERIMENT_VARIANT] = "base-variant:${baseVariantList.size}"
    }

    /**
     * Whether the freshness guarantee's Adobe Target notification goes out: the banner enables it
     * ([isNotificationEnabled]) and the product is one the guarantee covers.
     */
    fun adobeNotificationForFreshnessGuaranteeShaws(isNotificationEnabled: Boolean): Boolean =
        isNotificationEnabled && isValidDeptForFreshnessGuarantee(true)

    /** Reports the error [message] the reviews call ended with. */
    fun trackReviewApiErrorMessage(message: String?) {
        AdobeAnalytics.trackError(message)
    }

    /** Forgets what the page showed (sponsored items, carousels) when its view goes away. */
    fun resetValues() {
        sponsoredProductsList = null
        sponsoredAdsTracker = null
        featuredItemMutableStateList.clear()
        relatedProductMutableStateList.clear()
        _relatedProductFeatureDataList.clear()
    }

    /** Records the product on show as recently viewed (its BPN and name). */
    fun insertRecentlyViewProduct() {
        val bpnId = product.bpnId ?: product.productId ?: return
        viewModelScope.launch(Dispatchers.IO) {
            recentlyViewProductRepository.insertRecentlyViewProduct(bpnId, product.name.orEmpty())
        }
    }

    // ---- redesigned header (product_detail_header_redesign) and ingredient rows ------------------

    /** The product's offers of the NDO program, listed under the price (at most three rows). */
    private val ndoOffers: List<OfferObject>
        get() = offers.filter { NDO_PROGRAM.equals(it.offerPgm, ignoreCase = true) }

    private fun ndoDescription(index: Int): String =
        ndoOffers.getOrNull(index)?.let { it.forUDescription ?: it.desc ?: it.title }.orEmpty()

    fun getNdoDescription1(): String = ndoDescription(0)

    fun getNdoDescription2(): String = ndoDescription(1)

    fun getNdoDescription3(): String = ndoDescription(2)

    /** Opens the details of the NDO offer in row [index] (0-based). */
    fun mNDOClicked(mainViewModel: MainActivityViewModel?, index: Int) {
        ndoOffers.getOrNull(index)?.let { mainViewModel?.openOfferDetails(it) }
    }

    /** The product's deal (promotion) text and its description. */
    fun getProductDeal(): String = product.promoText

    fun getDealDescription(): String = product.promoDesc

    /** The estimate note of an item priced by estimated weight (null: none). */
    fun getEstText(): String? = product.displayEstimateText?.takeIf { it.isNotBlank() }

    /** A made-to-order product's preparation time, spelled out ("1 hour 30 minutes"). */
    fun getPreparationTime(): String = Util.getPreparationTime(product.preparationTime, true)

    fun getMtoProduct(): Boolean =
        product.isMtoProduct.equals("true", ignoreCase = true) || product.isMtoProduct.equals("Y", ignoreCase = true)

    /** The price per unit of measure ("2.99/lb"), empty when the product has none. */
    fun getProductPricePerUnit(): String =
        if (product.pricePer > 0.0) {
            String.format(Locale.US, "%.2f", product.pricePer) +
                (product.unitOfMeasure?.takeIf { it.isNotBlank() }?.let { "/$it" } ?: "")
        } else ""

    /** What screen readers say for the price per unit. */
    fun getProductPricePerUnitDesc(): String =
        if (product.pricePer > 0.0) {
            "$" + String.format(Locale.US, "%.2f", product.pricePer) +
                (product.unitOfMeasure?.takeIf { it.isNotBlank() }?.let { " per " + Util.getUnitOfMeasureContentDescription(it) } ?: "")
        } else ""

    /** The price per unit is not repeated when it equals the price. */
    fun checkProductPriceSamePricePerUnit(): Boolean = product.pricePer == product.price

    /** A sold-by-weight item shows "select weight" instead of the add button. */
    fun hideAddButtonShowSelectWeight(): Boolean =
        product.sellByWeight.equals("W", ignoreCase = true) && product.displayType == CartConstants.DISPLAY_TYPE_EST

    /** An item priced by estimated weight shows its price as approximate. */
    fun showApproxBasedFromDisplayType(): Boolean = product.displayType == CartConstants.DISPLAY_TYPE_EST

    fun getProductOutOfStock(): Boolean = product.isItemOutOfStock

    /** The rating row shows when reviews are on and the product has reviews. */
    fun getProductRatingVisibility(): Boolean = reviewsEnabled && productReviewCount > 0

    fun getDisplayUnitQuantityText(): String? = product.displayUnitQuantityText

    /** The seller row shows only for a marketplace product while the marketplace is on. */
    fun isMarketPlaceEnableAndIsFromMarketPlace(): Boolean =
        UtilFeatureFlagRetriever.isMarketplaceEnabled() && isFromMarketplace

    /** The ingredient rows hold the cookware chemical-disclosure warning. */
    fun isCookwareChemicalWarnMsgAvailable(): Boolean {
        val cookware = context.getString(R.string.chemical_disclosure_cookware)
        return productIngredientAndDetailList.any { it.title == cookware }
    }

    /** Some ingredient row carries a warning (text with its icon). */
    fun getWarningTextAndIconVisibility(): Boolean = productIngredientAndDetailList.any { it.isWarningIconEnabled }

    /** A row's text shows only when it has any. */
    fun getDetailContentTextVisibility(detail: com.dornerel.mcommerce.android.model.ProductDetail?): Boolean =
        !detail?.content.isNullOrBlank()

    // ---- fragment_product_details_layout: images, carousels, the seller's banner and returns ----

    /** The product's images of the details answer, shown in the multiple-image view. */
    val multipleImageList: List<com.dornerel.coreui.customviews.multipleImages.model.MultipleImgModel>
        get() = productDetailsLiveData.value?.data?.productImages.orEmpty()

    /** More than one image: the redesign's image pager (with its dots) replaces the single image. */
    val pdpRedesignMultipleImagesVisibility: Boolean get() = multipleImageList.size > 1

    val pdpRedesignDotIndicatorVisibility: Boolean get() = multipleImageList.size > 1

    /** Related products (or featured items) were found: their carousel and its separator show. */
    val carouselViewVisibility: Boolean
        get() = relatedProductMutableStateList.isNotEmpty() || featuredItemMutableStateList.isNotEmpty()

    val viewSeparateCarouselVisibility: Boolean get() = carouselViewVisibility

    /** The ingredients and details list shows when the product has any rows. */
    val productDetailsIngredientList: Boolean get() = productIngredientAndDetailList.isNotEmpty()

    val freshnessGuaranteedLabel: String get() = context.getString(R.string.guaranteed_fresh_title)

    /** The marketplace seller's banner: its name, logo and what it sells through the store. */
    val bannerTitle: String get() = sellerName

    val mkpPdpBannerSubTitle: String get() = if (isFromMarketplace && sellerName.isNotBlank()) "Sold and shipped by $sellerName" else ""

    val bannerImage: String? get() = getSellerLogo()

    /** A marketplace item that goes back to its seller when returned (set from the seller's policy). */
    var requiresReturn: Boolean = false

    val contentDescriptionForReturns: String
        get() = com.gg.uma.util.Util.getTextAsButton(
            if (requiresReturn) "Returns: send the item back to ${sellerName.ifBlank { "the seller" }}" else "Returns"
        )
}
