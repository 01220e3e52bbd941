/*
 * Holds one checkout response as parsed by Gson, with nested summaries, store and fulfillment
 * flags, delivery slots, seller, tipping and gift data, and it can be passed along through Java
 * serialization. Every constructor parameter has a default, so Kotlin also generates a no-arg
 * constructor, and keys missing from the JSON keep those defaults. A few properties are var, so
 * they can be changed after parsing, and those changes still show up in equals, hashCode and copy.
 * Two helpers reduce the nullable data to non-null values: a flash release reason and an
 * identifier for the cart.
 */
package com.dornerel.mcommerce.android.model.checkout

import com.gg.uma.feature.checkout.model.FlashReleaseCode
import com.gg.uma.feature.checkout.model.MpSlots
import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.CartItem
import com.dornerel.mcommerce.android.model.PickUpFeature
import com.dornerel.mcommerce.android.model.marketplace.Seller
import com.dornerel.mcommerce.android.model.slot.Slots
import com.dornerel.mcommerce.android.util.Utils
import java.io.Serializable

/**
 * Java serialization of an instance works only if each non-null nested object is Serializable as
 * well, and Mtoism below implements it too. isPickupStore and isDriverTipRounded are the only
 * non-null flags, and both default to false. The other flags are nullable, so callers must tell
 * null apart from false.
 */
data class Checkout(
    @SerializedName("itemPreferenceSummary"      ) val itemPreferenceSummary      : ItemPreferenceSummary? = null,
    @SerializedName("orderDeliveryInformation"   ) val orderDeliveryInformation   : OrderDeliveryInformation? = null,
    @SerializedName("orderSummary"               ) val orderSummary               : OrderSummary? = null,
    @SerializedName("wysiwygOrderSummary"        ) val wysiwygOrderSummary        : WysiwygOrderSummary? = null,
    @SerializedName("customerPreferences"        ) val customerPreferences        : CustomerPreferences? = null,
    @SerializedName("serviceType"                ) val serviceType                : String? = null,
    @SerializedName("coaBalance"                 ) val coaBalance                 : Double? = null,
    @SerializedName("cartId"                     ) val cartId                     : String? = null,
    @SerializedName("fulfillmentStoreId"         ) val fulfillmentStoreId         : String? = null,
    @SerializedName("deliveryType"               ) val deliveryType               : String? = null,
    @SerializedName("lastVisitedAccordian"       ) val lastVisitedAccordian       : String? = null,
    @SerializedName("storeId"                    ) val storeId                    : Int? = null,
    @SerializedName("isMFC"                      ) val isMFC                      : Boolean? = null,
    @SerializedName("hasRestrictedItems"         ) val hasRestrictedItems         : Boolean? = null,
    @SerializedName("unAvailableItemsCount"      ) val unAvailableItemsCount      : Int? = null,
    @SerializedName("storeState"                 ) val storeState                 : String? = null,
    @SerializedName("isOversizedCart"            ) val isOversizedCart            : Boolean? = null,
    @SerializedName("isHybridStore"              ) val isHybridStore              : Boolean? = null,
    @SerializedName("isPremiumStore"             ) val isPremiumStore             : Boolean? = null,
    @SerializedName("slots"                      ) val slots                      : Slots? = null,
    @SerializedName("isPaymentV2"                ) val isPaymentV2                : Boolean? = null,
    @SerializedName("zipAddressNotAvailable"     ) val zipAddressNotAvailable     : Boolean? = null,
    @SerializedName("isPickupStore"              ) var isPickupStore                      : Boolean = false,
    @SerializedName("pickupFeature"              ) var pickupFeature                      : PickUpFeature? = null,
    @SerializedName("isTaxEnabled"               ) val isTaxEnabled               : Boolean? = null,
    @SerializedName("isWYSIWYGEnabled"           ) val isWYSIWYGEnabled           : Boolean? =null,
    @SerializedName("showSubscriptionPlans"      ) val showSubscriptionPlans      : Boolean? =null,
    @SerializedName("hasSubscription"            ) val hasSubscription            : Boolean? =false,
    @SerializedName("returningCustomer"          ) val returningCustomer          : Boolean? =null,
    @SerializedName("driverTipInfo"              ) val driverTipInfo              : DriverTipInfo? =null,
    @SerializedName("isDriverTippingEnabled"     ) var isDriverTippingEnabled             : Boolean? =null,
    @SerializedName("cartItems"                  ) val cartItems                  : List<CartItem>? =null,
    @SerializedName("subscriptionPreference"     ) val subscriptionPreference     : SubscriptionPreference? =null,
    @SerializedName("eliteSlots"                 ) val eliteSlots                 : EliteSlots? =null,
    @SerializedName("flashReleaseCode"           ) var flashReleaseCode                   : FlashReleaseCode? =null,
    @SerializedName("seller"                     ) val seller                    :  Seller ?=null,
    @SerializedName("mpslots"                    ) val mpslots                    : MpSlots? =null,
    @SerializedName("cartCategory"               ) val cartCategory               : String? =null,
    @SerializedName("wineShipping"               ) val wineShipping               : WineShipping? =null,
    @SerializedName("isEpeEcomPromoEnabled"      ) val isEpeEcomPromoEnabled      : Boolean? =null,
    @SerializedName("substitutionsAllowed"       ) val substitutionsAllowed       : Boolean? = null,
    @SerializedName("mtoism"                     ) val mtoism                     : Mtoism? = null,
    @SerializedName("snsSubExists"               ) val snsSubExists               : Boolean?  = null,
    @SerializedName("hasBannerCash"              ) val hasBannerCash              : Boolean?  = null,
    @SerializedName("isDriverTipRounded"         ) val isDriverTipRounded        : Boolean = false,
    @SerializedName("bagFeePreference"           ) val bagFeePreference           : BagFeePreference? = null,
   @SerializedName("isGiftEnabled"               ) val isGiftEnabled              : Boolean? = null,
   @SerializedName("gift"                        ) val gift                       : Gift? = null,
   @SerializedName("isGiftRemoved"               ) val isGiftRemoved              : Boolean? = null
) : Serializable {
    // Both times stay as raw strings from the JSON, and nothing here parses them or checks their
    // format. They are var, so they can be replaced after parsing.
    data class Mtoism(
        @SerializedName("pickUpTime"      ) var pickUpTime      : String? = null,
        @SerializedName("maxEstimatedTime") var maxEstimatedTime: String? = null
    ) : Serializable


    // Always returns a non-null code, so callers never need to handle null for the flash release
    // reason.
    fun getFlashReleaseReason(): FlashReleaseCode {
        // flashReleaseCode is a mutable property, so Kotlin cannot smart-cast it after this null
        // check, and the next line needs the non-null assertion.
        return if (flashReleaseCode != null) {
            // valueOf looks the constant up by its own name, so the result is the same constant
            // that is already stored. It is not a mapping to some other value.
            FlashReleaseCode.valueOf(flashReleaseCode!!.name)
        } else {
            // Covers a response with no flashReleaseCode, or one where it was set to null later;
            // both give UNKNOWN.
            FlashReleaseCode.UNKNOWN
        }
    }
    // Seller id, else the cart category, else the banner name
    fun cartIdentifier(): String {
        // Each elvis step skips only null, so an empty sellerId or cartCategory is returned as it
        // is. For example, a seller whose sellerId is null, together with a cartCategory of null,
        // falls through to the banner name. A missing seller with a non-null cartCategory returns
        // that category.
        return seller?.sellerId ?: cartCategory ?: Utils.getBannerName()
    }
}
