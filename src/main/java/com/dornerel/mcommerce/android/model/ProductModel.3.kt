package com.dornerel.mcommerce.android.model

import android.os.Parcelable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.gg.uma.base.BaseUiModel
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Product shown in lists and carousels, with observable state for quantity,
 * weight, offers and the save-and-schedule label.
 */
@Parcelize
class ProductModel() : Parcelable, BaseUiModel {

    /**
     * Fields marked IgnoredOnParcel are not written to the parcel, so after restore they hold
     * their initial values (0, false, an empty list or string).
     */
    @IgnoredOnParcel
    var qtyState by mutableIntStateOf(0)

    @IgnoredOnParcel
    var maxQtyState by mutableIntStateOf(0)

    @IgnoredOnParcel
    var selectedWeightState by mutableFloatStateOf(0f)

    @IgnoredOnParcel
    var maxWeightState by mutableFloatStateOf(0F)

    @IgnoredOnParcel
    var isAddedToProductListState by mutableStateOf(false)

    @IgnoredOnParcel
    var offersState by mutableStateOf(listOf<OfferObject>())

    @IgnoredOnParcel
    var saveAndScheduleLabel by mutableStateOf("")

    @IgnoredOnParcel
    var saveAndScheduleVisibility by mutableStateOf(false)
    var id: String? = null


    var channelInventory: ChannelInventory? = null

    var displayType: Int = 1

    val sellByWeight: String? = null


    var quantityAddedInProductList: Int = 0


    var selectedWeightInProductList: Float = 0F


    var maxWeightForProductList: Float = 0F


    var maxPurchaseQty: Int? = null


    /**
     * True only when channel 1 is available and delivery is exactly 1. A null inventory or
     * delivery gives false.
     */
    fun isAvailableForDelivery(): Boolean {
        // Channel 1 is delivery
        if (getChannelAvailability(1)) {
            if (null != this.channelInventory
                && (null != this.channelInventory!!.delivery)
            ) {
                if (this.channelInventory!!.delivery == 1) {
                    return true
                }
            }
        }
        return false
    }

    fun isAvailableForPickup(): Boolean {
        // Channel 2 is pickup
        if (getChannelAvailability(2)) {
            if (null != this.channelInventory && (null != this.channelInventory!!.pickup)) {
                if (this.channelInventory!!.pickup == 1) {
                    return true
                }
            }
        }
        return false
    }

    fun isAvailableForInStore(): Boolean {
        // Channel 4 is in-store
        if (getChannelAvailability(4)) {
            if (null != this.channelInventory && (null != this.channelInventory!!.instore)) {
                if (this.channelInventory!!.instore == 1) {
                    return true
                }
            }
        }
        return false
    }

    fun getSelectWeightVisibility(): Boolean {
        return if (this.sellByWeight == "W" && this.displayType == 3) {
            true
        } else {
            false
        }
    }

    fun productDisplayQuantity(): Int {
        // A getter with a side effect: when no cap is set, 20 is stored as maxPurchaseQty, so the
        // field is no longer empty afterwards.
        if (GeoExt.isNull(this.maxPurchaseQty)) {
            this.maxPurchaseQty = 20
        }
        // For example, 25 added with no cap shows 20.
        if (this.quantityAddedInProductList > this.maxPurchaseQty!!) {
            return this.maxPurchaseQty!!
        }
        return this.quantityAddedInProductList
    }


    fun myListProductDisplayWeight(): Float {
        var maxWeight = this.maxWeightForProductList
        // Zero means no cap is set, so the per-product limit from Settings is used instead.
        if (maxWeight == 0F) {
            maxWeight =
                Settings.getMaxWeightByProductId(this.id)
        }
        // For example, 3.5 selected with a max of 2 shows 2.
        val quantity = minOf(this.selectedWeightInProductList, maxWeight)
        return quantity
    }

    enum class ViewType {
        PRODUCT, PRODUCT_WITH_CHANNEL_AVAILABILITY, CART_ITEM
    }


}
