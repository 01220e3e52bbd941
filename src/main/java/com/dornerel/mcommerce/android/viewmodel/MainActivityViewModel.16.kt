package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.api.util.Utils
import com.gg.uma.feature.aemlandingpage.ui.AemLandingPageFragment
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.setDefaultCarouselTitle
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.ui.ProductDetailsFragment
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivityViewModel(
  private val cartRepository: CartRepository
) :
  BaseObservableViewModel(),
  SSOViewModel,
  MultiClipRepository,
  AemWebMobileRepository,
  DftaUiDataManager,
  DftaAnalytics {
  private var isDftaActive: Boolean = false

  private var uaeCartItemList: List<GetCartResponse> = ArrayList()

  fun updateItemInCart(
    productModelList: MutableList<ProductModel>,
    newQuantity: Int,
    newWeight: Float,
    position: Int,
    swipeRemove: Boolean,
    isFromOrderConfirmation: Boolean,
    productModel: ProductModel?,
    isSettingEVar12and14ForAnalytics: Boolean?,
    setChannelToShop: Boolean?,
    isUndoRemove: Boolean
  ): LiveData<DataWrapper<out Any>> =
    liveData {
      if (com.dornerel.mcommerce.android.util.Utils.isInstanceOfMainActivity()) {
        val mainActivity = Settings.GetSingltone().uiContext as MainActivity
        if(com.dornerel.mcommerce.android.util.Utils.isInstanceOfWine(mainActivity))
          // Use productModel when it is given; otherwise use the list entry at position.
          openWineShopAddToCart(productModel ?: productModelList[position], newQuantity)
      }

      val getProductRequestList = getProductRequestList(
        productModelList,
        position,
        newQuantity,
        newWeight
      )
      // DFTA cart changed from cart page, set to true if quantity or weight changes
      if (UtilFeatureFlagRetriever.isCheckoutPageLoadTimeFixEnabled() && isDftaActive() && isValidIndex(productModelList, position)) {
        // Compare against the model's current weight and quantity, which still hold the values
        // from before this update.
        setCartModifiedFromDFTA(
          productModelList[position].selectedWeight != newWeight || productModelList[position].qty != newQuantity
        )
      }
      val dataWrapper = cartRepository.updateMarketplaceCartItem(
        getProductRequestList,
        getZipCode(),
        isUndoRemove = isUndoRemove
      )

      if (dataWrapper.isSuccess) {
        // for UAE product ~ take the cart id of the cart holding this item and assign it to global
        val uaeCartId = uaeCartItemList.find { it.cartItemsList?.any { cartItem -> cartItem.itemId == productModel?.id?.toInt() } == true }?.cartId

        ServerSideTrackingHelper.setLastCartId(
          uaeCartId
            ?: CartPreferences(Settings.GetSingltone().appContext).cartId
        )
      }

      if (dataWrapper.isSuccess && isValidIndex(productModelList, position)) {
        if (productModelList[position].isForMarketPlace ||
          productModelList[position].isMkpItem ||
          (!productModelList[position].isForMarketPlace && productModelList[position].isMkpItem)
        ) {
          val marketPlaceCart = dataWrapper.data as? MarketplaceCart
          // This is null when the response is not a MarketplaceCart or holds no carts.
          val transactionTotal = marketPlaceCart?.marketPlaceCart?.firstOrNull()?.summary?.transactionTotal
          if (isMarketplaceExperience())
            openMarketplaceAddToCart(
              productModel ?: productModelList[position],
              newQuantity,
              transactionTotal
            )
        }
      }

      if (dataWrapper.isSuccess) {
        // These launches run in viewModelScope, not in the liveData block. They are not awaited
        // before emit, and they can outlive the observer.
        viewModelScope.launch(Dispatchers.IO) {
          trackSuccessfulUpdate(dataWrapper)
        }
      }

      // Refresh this product in related items cache (also refresh in time slot products cache if present)
      if (dataWrapper.isSuccess) {
        viewModelScope.launch(Dispatchers.IO) {
          refreshRelatedItems(
            productModelList,
            position,
            newQuantity,
            getProductRequestList
          )
        }
      }
      // These run whether or not the update succeeded.
      processCartAndEditOrderCoupons(dataWrapper)
      // Analytics are skipped for updates made from order confirmation.
      if (!isFromOrderConfirmation) {
        updateCartAnalytics(
          productModelList,
          newQuantity,
          newWeight,
          position,
          swipeRemove,
          dataWrapper,
          productModel?.setDefaultCarouselTitle(),
          isSettingEVar12and14ForAnalytics,
          setChannelToShop,
          true
        )
      }
      removeOosItemFromCart()

      // Emit only after the out-of-stock removal call returns, so observers wait for that second
      // network request as well.
      emit(dataWrapper)
    }

   /**
    * True only when 0 <= position < size.
    */
   fun isValidIndex(productModelList: List<ProductModel>, position: Int): Boolean =
    productModelList.isEmpty().not() && position >= 0 && position < productModelList.size

  private fun isMarketplaceExperience(): Boolean {
      // This is a safe cast: any other uiContext gives false instead of throwing.
      val mainActivity = Settings.GetSingltone().uiContext as? MainActivity
      if (mainActivity != null) {
          return com.dornerel.mcommerce.android.util.Utils.isInstanceOfMarketplace(mainActivity)
                  || (Utils.getCurrentFragment(mainActivity) as? ProductDetailsFragment)?.viewModel?.isFromMarketplace == true
                  ||(Utils.getCurrentDisplayingUMAFragment(mainActivity) as? AemLandingPageFragment)?.isForMarketPlace == true
      }
      return false
  }

  private suspend fun removeOosItemFromCart() {
    Settings.getOosProductModel()?.let { productModel ->
      val list = getProductRequestListForUnavailableItems(listOf(productModel), 0, 0f)
      val dataWrapper = cartRepository.updateMarketplaceCartItem(
        list,
        getZipCode()
      )
      // The stored product is cleared only on success with non-null data. After any failure the
      // removal is tried again on the next cart update.
      if(dataWrapper.status == DataWrapper.STATUS.SUCCESS && dataWrapper.data != null)
        Settings.clearOosProductModel()
    }
  }
}
