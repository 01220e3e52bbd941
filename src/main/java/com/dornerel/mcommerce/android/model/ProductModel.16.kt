package com.dornerel.mcommerce.android.model

import android.os.Parcelable
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

class ProductModel : BaseUiModel, Parcelable {
    enum class ViewType {PRODUCT, PRODUCT_WITH_CHANNEL_AVAILABILITY, CART_ITEM}

    private var price:Double=0.0
    private val shelfName: String? = null
    private val bpnId: String? = null
    private val aisleName: String? = null
    private var isItemOutOfStock: Boolean = false
    private var isMtoProduct:String?=null
    private var preparationTime:String?=null
    private var isArProduct:String?=null
    private var inStoreShoppingElig:String?=null
    private var unavailableReason:String?=null

    companion object {
        @JvmStatic
        fun parse(cp: CatalogProduct, viewType: ViewType = ViewType.PRODUCT): ProductObject = cp.let {
            val p = ProductObject()
            p.productId = it.bpnId
            it.priceInfo?.price?.let { price -> p.price = price.toDouble() }
            // The cart lookup is keyed on productId, so productId must be assigned before this
            // line.
            p.quantity = if (p.sellerId.isNullOrEmpty())
                Settings.getCartQtyByProductId(p.productId).toFloat()
            else Settings.getCartQtyForMKPByProductId(p.productId, p.sellerId).toFloat()
            // Upsizes the details image from 100x100 to 200x200 by string swap. It falls back to
            // the catalog imageUrl, then to an empty string, so imageLink is never null.
            val image = p.getImageUrl(ProductObject.ProductImageDimensions.DETAILS)
                ?.replace("100x100", "200x200") ?: it.imageUrl.orEmpty()
            p.imageLink = image.orEmpty()

            p.promoEndDate = ProductParser.Companion.getMonthDateYearFormat(it.promotion?.promoEndDate)
            // promoPrice is taken from basePrice. Missing or unparseable values become 0.0.
            p.promoPrice = it.priceInfo?.basePrice?.toDoubleOrNull() ?: 0.0
            p.pricePer = it.priceInfo?.pricePer?.toDoubleOrNull() ?: 0.0
            p.price = it.priceInfo?.price?.toDoubleOrNull() ?: 0.0
            // Only the first aisle entry is used. An empty or null list leaves aisleLocation null.
            p.aisleLocation = it.aisleInfo?.firstOrNull()?.aisleLocation
            p.displayType = it.displayType?.toIntOrNull() ?: 0
            p.displayUnitQuantityText = it.displayUnitQuantityText
            p.averageWeight = it.priceInfo?.averageWeight
            p.displayEstimateText = it.displayEstimateText
            p.sellByWeight = it.priceInfo?.sellByWeight
            p.maxWeight = it.priceInfo?.maxWeight
            p.promoType = it.promotion?.promoType
            p.promoText = it.promotion?.promoText ?: ""
            p.promoDesc = it.promotion?.promoDescription ?: ""
            p.unitOfMeasure = it.unitOfMeasure
            p.productUpc = it.primaryUpc
            p.bpnId = it.bpnId
            p.aisleId = it.shelf?.id
            p.name = it.name

            p.isItemOutOfStock = it.isItemOutOfStock
            p.deliveryChannelInventory = it.channelInventory?.delivery ?: 0
            p.pickupChannelInventory = it.channelInventory?.pickup ?: 0
            p.instoreChannelInventory = it.channelInventory?.instore ?: 0
            // A missing channelInventory also yields zero counts above, so this flag is what tells
            // "no data" apart from "zero stock".
            p.isChannelInventoryAvailable = it.channelInventory != null
            p.aisleName = it.aisleName()
            p.shelfName = it.shelfName()
            setOffersValues(p, it)
            p.promoType = it.promoType()
            p.productReviewDisplayEligible = it.productReview?.isReviewDisplayEligible()
            p.productReviewWriteEligible = it.productReview?.isReviewWriteEligible()
            p.isMtoProduct = it.isMtoProduct()
            p.preparationTime= it.preparationTime()
            p.isArProduct = it.isArProduct()
            p.serviceDeptNum = it.serviceDeptNum
            p.fulfillmentStartTime = it.fulfillmentStartTime
            p.fulfillmentEndTime = it.fulfillmentEndTime
            p.fulfillmentStartTimeSaturday = it.fulfillmentStartTimeSaturday
            p.fulfillmentEndTimeSaturday = it.fulfillmentEndTimeSaturday
            p.fulfillmentStartTimeSunday = it.fulfillmentStartTimeSunday
            p.fulfillmentEndTimeSunday = it.fulfillmentEndTimeSunday
            p.fulfillmentStartTimeHoliday = it.fulfillmentStartTimeHoliday
            p.fulfillmentEndTimeHoliday = it.fulfillmentEndTimeHoliday
            p.isCustomizable = it.isCustomizableMtoProduct().orEmpty()
            p.inStoreShoppingEligible = it.inStoreShoppingElig().orEmpty()
            p.unavailableReason = it.unavailableReason().orEmpty()
            // A missing maxPurchaseQty becomes 0.
            p.maxPurchaseQty = it.maxPurchaseQty?.toInt() ?: 0
            p.temperatureFlag = it.temperatureFlag
            // A null result counts as tracking enabled.
            p.isProductTrackingDisabled = it.isProductTrackingDisabled() == true
            p.itemPackageQty = it.itemPackageQty
            p.itemPackageUOM = it.itemPackageUOM
            p.itemSizeQty = it.itemSizeQty
            p
        }

        private fun setOffersValues(productObject: ProductModel, baseProduct: BaseProduct) {
            // Offers load on the IO dispatcher in a coroutine that is never awaited, so this
            // returns before the offer fields are filled and callers may first see them unset.
            CoroutineScope(Dispatchers.IO).launch {
                loadOffersValues(baseProduct, productObject)
            }
        }

        private fun setOffersValues(productObject: ProductObject, baseProduct: BaseProduct) {
            CoroutineScope(Dispatchers.IO).launch {
                loadOffersValues(productObject, baseProduct)
            }
        }


        /**
         * Converts each element in order, so an empty list gives an empty list.
         */
        @JvmStatic
        fun parse(
            productList: List<ProductObject>,
            isForMarketplace: Boolean = false,
            viewType: ViewType = ViewType.PRODUCT
        ): List<ProductModel> =
            productList.map { product -> parse(product, isForMarketplace, viewType = viewType) }

    }
}
