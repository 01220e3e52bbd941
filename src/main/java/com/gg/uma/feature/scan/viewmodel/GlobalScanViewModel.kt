package com.gg.uma.feature.scan.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.constants.Constants
import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.feature.deals.datamapper.DealsDataMapper
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.room.buildList.BuildListEntity
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.BuildListRepository
import com.dornerel.mcommerce.android.repository.OfferRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * State of the scan screen (GlobalScanFragment). The camera's barcode tracker hands each code to
 * [onBarcodeDetected]; the screen takes it from [barcodeDetectedLiveData] and, on the deals tab,
 * asks for the code's offers ([fetchUPCOffers] -> [scanDealsResultLiveData], or [scanErrorLiveData]
 * when the code has none), or, on the products tab, shows the product it found
 * ([showScannedProduct] -> [scanProductResultLiveData]). With the "add offers" scan setting on
 * ([isAutoClipOffersEnabled]), the offers found are clipped at once ([clipSuccessLiveData], or
 * [clipErrorDialogLiveData] when a clip fails). A scanned product that is on the in-store build
 * list is checked off there.
 */
class GlobalScanViewModel(
    private val context: Context,
    private val umaSystemPreference: UMASystemPreference,
    private val userPreferences: UserPreferences,
    private val deliveryTypePreferences: DeliveryTypePreferences,
    private val offerRepository: OfferRepository,
    private val offersDBManager: OffersDBManager,
    private val buildListRepository: BuildListRepository,
    private val clipOfferUseCase: ClipOfferUseCase
) : BaseViewModel() {

    private val _barcodeDetectedLiveData = SingleLiveEvent<Pair<String?, Int>>()

    /** The last code the camera read and its barcode format, once per code. */
    val barcodeDetectedLiveData: LiveData<Pair<String?, Int>> get() = _barcodeDetectedLiveData

    private val _loadingStatusLiveData = MutableLiveData<Boolean?>()
    val loadingStatusLiveData: LiveData<Boolean?> get() = _loadingStatusLiveData

    private val _scanDealsResultLiveData = MutableLiveData<List<DealUiModel>>()

    /** The offers of the last code scanned on the deals tab; empty after [clearData]. */
    val scanDealsResultLiveData: LiveData<List<DealUiModel>> get() = _scanDealsResultLiveData

    private val _scanProductResultLiveData = MutableLiveData<List<ProductModel>>()

    /** The product of the last code scanned on the products tab; empty after [clearData]. */
    val scanProductResultLiveData: LiveData<List<ProductModel>> get() = _scanProductResultLiveData

    /** A scanned code had no offers. */
    val scanErrorLiveData = SingleLiveEvent<Any?>()

    /** A code's offers were found. */
    val scanSuccessLiveData = SingleLiveEvent<Any?>()

    /** The offers of a scan were clipped. */
    val clipSuccessLiveData = SingleLiveEvent<Any?>()

    /** A clip failed: the screen shows the clip error dialog. */
    val clipErrorDialogLiveData = SingleLiveEvent<Any?>()

    private val screenNavigationSingleLiveEvent = SingleLiveEvent<ScreenNavigation>()

    /** A screen this one asks to open (clipped deals, one deal), once per request. */
    val screenNavigationSingleLiveEventObserver: LiveData<ScreenNavigation>
        get() = screenNavigationSingleLiveEvent

    /** The last code scanned and its format: looked up again by [refreshOffers] and [refreshTabs]. */
    private var lastBarcode: Pair<String?, Int>? = null

    /** The in-store build list, as read by [fetchBuildList]. */
    private var buildList: List<BuildListEntity> = emptyList()

    /** Called by the barcode tracker (on the camera's thread) for each code read. */
    fun onBarcodeDetected(barcode: String?, barcodeType: Int) {
        _barcodeDetectedLiveData.postValue(barcode to barcodeType)
    }

    fun setLoadingStateLiveData(loading: Boolean) {
        _loadingStatusLiveData.value = loading
    }

    /** Whether the "add offers" scan setting (Scan settings screen) is on. */
    fun isAutoClipOffersEnabled(): Boolean = umaSystemPreference.getBoolean(ADD_OFFER_SETTING)

    /** The shopping mode's display name (Constants.ShoppingMode: Delivery, Pickup or In-Store). */
    fun getUserStoreInfoShoppingMode(): String {
        val deliveryType = deliveryTypePreferences.getSelectedDeliveryPreferenceType()
        return when {
            deliveryType == DeliveryTypePreferences.IN_STORE || userPreferences.getIsmState() ->
                Constants.ShoppingMode.IN_STORE.mode
            deliveryType == DeliveryTypePreferences.DUG -> Constants.ShoppingMode.PICKUP.mode
            else -> Constants.ShoppingMode.DELIVERY.mode
        }
    }

    /** Reads the in-store build list, so that scanned products can be checked off on it. */
    fun fetchBuildList() {
        viewModelScope.launch {
            buildList = withContext(Dispatchers.IO) { buildListRepository.fetchBuildList().orEmpty() }
        }
    }

    /** Looks up the offers of [barcode] among the store's offers kept on the device. */
    fun fetchUPCOffers(barcode: String, barcodeType: Int) {
        lastBarcode = barcode to barcodeType
        viewModelScope.launch {
            setLoadingStateLiveData(true)
            val deals = findDeals(barcode)
            setLoadingStateLiveData(false)
            if (deals.isEmpty()) {
                scanErrorLiveData.call()
                return@launch
            }
            _scanDealsResultLiveData.value = deals
            scanSuccessLiveData.call()
            if (isAutoClipOffersEnabled()) clipDeals(deals)
        }
    }

    /** Looks up the last code's offers again, so their clip state is current (e.g. back from a deal). */
    fun refreshOffers() {
        val barcode = lastBarcode?.first ?: return
        if (_scanDealsResultLiveData.value.isNullOrEmpty()) return
        viewModelScope.launch {
            _scanDealsResultLiveData.value = findDeals(barcode)
        }
    }

    /** Shows the product found for a scanned code, and checks it off the build list. */
    fun showScannedProduct(productObject: CatalogProduct) {
        _scanProductResultLiveData.value = listOf(ProductModel.parse(ProductModel.parse(productObject)).apply { uiType = R.layout.product_item_v2 })
        val bpnId = productObject.bpnId ?: return
        val listed = buildList.firstOrNull { it.bpnId == bpnId && it.isChecked == 0 } ?: return
        val checked = listed.copy(isChecked = 1)
        buildList = buildList.map { if (it.bpnId == bpnId) checked else it }
        viewModelScope.launch(Dispatchers.IO) { buildListRepository.updateProductList(listOf(checked)) }
    }

    /** Drops the results shown, e.g. when the user switches tabs. */
    fun clearData() {
        _scanDealsResultLiveData.value = emptyList()
        _scanProductResultLiveData.value = emptyList()
    }

    /** Hands the last code to the newly selected tab, which looks it up its own way. */
    fun refreshTabs() {
        lastBarcode?.let { _barcodeDetectedLiveData.value = it }
    }

    /** Stops the lookups and clips still running (the screen's view is gone). */
    fun cancelViewModelScope() {
        viewModelScope.coroutineContext.cancelChildren()
    }

    private suspend fun findDeals(barcode: String): List<DealUiModel> {
        val offers = withContext(Dispatchers.IO) {
            offerRepository.getOffersByUpcSuspend(barcode, false, "", "")
                .mapNotNull { offer -> offer.id?.let { offersDBManager.getCompanionOfferById(it) } }
        }
        return DealsDataMapper(context).asDealUiModel("", offers)
    }

    /** Clips the deals not clipped yet; one failure shows the clip error. */
    private suspend fun clipDeals(deals: List<DealUiModel>) {
        var failed = false
        deals.filter { it.isClipped != true }.forEach { deal ->
            val offerId = deal.offerId ?: return@forEach
            if (clipOfferUseCase.clipOffer(offerId, deal).status == Status.SUCCESS) {
                deal.isClipped = true
                withContext(Dispatchers.IO) { offerRepository.updateLocalClipStatus(offerId, true) }
            } else {
                failed = true
            }
        }
        _scanDealsResultLiveData.value = deals
        if (failed) clipErrorDialogLiveData.call() else clipSuccessLiveData.call()
    }

    companion object {
        /** The scan setting "add offers" (written by ScanSettingViewModel). */
        private const val ADD_OFFER_SETTING = "IsAddOfferSetting"
    }
}
