package com.android.safeway.andwallet.util.configurations

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the host app hands the wallet when it opens it from shopping (checkout, FreshPass): the
 * order being placed (service type, subtotal, date, cart, seller, delivery address, stores) and
 * which shop page the wallet leads to (shopDeeplinkType, e.g. "SHOP_FRESH_PASS").
 */
@Parcelize
data class ShopSettings(
    val serviceType: String? = null,
    val subTotal: String? = null,
    val orderDateInWallet: String? = null,
    val cartId: String? = null,
    val sellerId: String? = null,
    val deliveryAddress: String? = null,
    val isFreshPassTermsAndConditionsPage: Boolean = false,
    val storeId: String? = null,
    val deliveryWindow: String? = null,
    val shopDeeplinkType: String? = null,
    val fulfillmentStoreId: String? = null,
    val orderId: String? = null
) : Parcelable
