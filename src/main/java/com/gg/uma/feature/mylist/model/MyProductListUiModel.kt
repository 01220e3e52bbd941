/*
 * Holds one product row of a saved product list as a UI model, and lets it travel between Android
 * components as a Parcelable. writeToParcel writes the fields in a fixed order, and the CREATOR's
 * createFromParcel reads them back in exactly that order. Nullable numbers and aisleInfo are
 * written as an int presence flag (0 for null, or 1 followed by the value), and offers are written
 * as a count followed by each offer. The hand-written equals and hashCode cover every constructor
 * property, in the same order. The helper methods at the end decide visibility and price from
 * sellByWeight, displayType, aisleLocation and price.
 */
package com.gg.uma.feature.mylist.model

import android.os.Parcel
import android.os.Parcelable
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.catalog.AisleInfo
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * id, productTitle, isSelected and categoryName are also passed to the MyListBaseUiModel
 * constructor. Many properties are var and all of them feed equals and hashCode, so changing
 * quantity, selection or prices on an instance kept in a hashed set or map changes its hash while
 * it is stored there.
 */
data class MyProductListUiModel(
    override val id: String?,
    val upc: String?,
    val productTitle: String?,
    val productImageUrl: String?,
    var productQuantity: Int?,
    var maxPurchaseQty: Int? = 20,
    var selectedWeight: String? = null,
    val maxWeight: Float = 0f,
    val weightIncrement: Float = 0f,
    var isItemOutOfStock: Boolean = false,
    override var isSelected: Int?,
    override var categoryName: String?,
    var aisleLocation: String?,
    val displayType: Int?,
    val sellByWeight: String?,
    override var addedDate: String? = null,
    var isItemRemoved: Boolean = false,
    override var uiType: Int = R.layout.viewholder_product_card_for_product_list,
    var offers : List <OfferObject> = emptyList(),
    val bpnId: String? = null,
    var price: Double? = 0.0,
    var basePrice: Double? = 0.0,
    var pricePer: Double? = 0.0,
    var listId: String? = null,
    override var itemId: String? = null,
    override var itemType: String? = null,
    override var sectionTitle: String? = null,
    override var aisleInfo: AisleInfo? = null
) : Parcelable, MyListBaseUiModel(id, productTitle, isSelected, categoryName) {

    /**
     * Returns 0, meaning the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every constructor property is compared, so two rows are equal only when all of them match,
     * including var fields such as productQuantity and isItemRemoved.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyProductListUiModel) return false

        if (id != other.id) return false
        if (upc != other.upc) return false
        if (productTitle != other.productTitle) return false
        if (productImageUrl != other.productImageUrl) return false
        if (productQuantity != other.productQuantity) return false
        if (maxPurchaseQty != other.maxPurchaseQty) return false
        if (selectedWeight != other.selectedWeight) return false
        if (maxWeight.compareTo(other.maxWeight) != 0) return false
        if (weightIncrement.compareTo(other.weightIncrement) != 0) return false
        if (isItemOutOfStock != other.isItemOutOfStock) return false
        if (isSelected != other.isSelected) return false
        if (categoryName != other.categoryName) return false
        if (aisleLocation != other.aisleLocation) return false
        if (displayType != other.displayType) return false
        if (sellByWeight != other.sellByWeight) return false
        if (addedDate != other.addedDate) return false
        if (isItemRemoved != other.isItemRemoved) return false
        if (uiType != other.uiType) return false
        if (offers != other.offers) return false
        if (bpnId != other.bpnId) return false
        // The doubles are cast to Any? so the comparison uses Double.equals. Under that rule NaN
        // equals NaN and 0.0 differs from -0.0, which is the same rule Double.hashCode follows, so
        // equal rows hash equally.
        if ((price as Any?) != (other.price as Any?)) return false
        if ((basePrice as Any?) != (other.basePrice as Any?)) return false
        if ((pricePer as Any?) != (other.pricePer as Any?)) return false
        if (listId != other.listId) return false
        if (itemId != other.itemId) return false
        if (itemType != other.itemType) return false
        if (sectionTitle != other.sectionTitle) return false
        if (aisleInfo != other.aisleInfo) return false

        return true
    }

    override fun hashCode(): Int {
        // Nullable properties hash through Kotlin's Any?.hashCode(), which returns 0 for null, so
        // a null id or upc does not throw. Booleans add 1 or 0. The terms follow the same field
        // order as equals, each step multiplying the running result by 31.
        var result = id.hashCode()
        result = 31 * result + upc.hashCode()
        result = 31 * result + productTitle.hashCode()
        result = 31 * result + productImageUrl.hashCode()
        result = 31 * result + productQuantity.hashCode()
        result = 31 * result + maxPurchaseQty.hashCode()
        result = 31 * result + selectedWeight.hashCode()
        result = 31 * result + maxWeight.hashCode()
        result = 31 * result + weightIncrement.hashCode()
        result = 31 * result + (if (isItemOutOfStock) 1 else 0)
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + categoryName.hashCode()
        result = 31 * result + aisleLocation.hashCode()
        result = 31 * result + displayType.hashCode()
        result = 31 * result + sellByWeight.hashCode()
        result = 31 * result + addedDate.hashCode()
        result = 31 * result + (if (isItemRemoved) 1 else 0)
        result = 31 * result + uiType.hashCode()
        result = 31 * result + offers.hashCode()
        result = 31 * result + bpnId.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + basePrice.hashCode()
        result = 31 * result + pricePer.hashCode()
        result = 31 * result + listId.hashCode()
        result = 31 * result + itemId.hashCode()
        result = 31 * result + itemType.hashCode()
        result = 31 * result + sectionTitle.hashCode()
        result = 31 * result + aisleInfo.hashCode()
        return result
    }

    /**
     * The write order here is the contract with createFromParcel. Adding, removing or moving a
     * field on one side only shifts every later read and corrupts the rebuilt object.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(upc)
        parcel.writeString(productTitle)
        parcel.writeString(productImageUrl)
        // For a nullable Int, a flag comes first and the value second. For example,
        // productQuantity 3 writes 1 and then 3, while null writes only 0, so the reader must
        // check the flag before reading a value.
        if (productQuantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productQuantity!!)
        }
        if (maxPurchaseQty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxPurchaseQty!!)
        }
        parcel.writeString(selectedWeight)
        parcel.writeFloat(maxWeight)
        parcel.writeFloat(weightIncrement)
        parcel.writeInt(if (isItemOutOfStock) 1 else 0)
        if (isSelected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isSelected!!)
        }
        parcel.writeString(categoryName)
        parcel.writeString(aisleLocation)
        if (displayType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(displayType)
        }
        parcel.writeString(sellByWeight)
        parcel.writeString(addedDate)
        parcel.writeInt(if (isItemRemoved) 1 else 0)
        parcel.writeInt(uiType)
        // The count is written first so the reader knows how many OfferObject payloads follow. An
        // empty list writes just 0.
        parcel.writeInt(offers.count())
        offers.forEach { offerObject ->
            offerObject.writeToParcel(parcel, flags)
        }
        parcel.writeString(bpnId)
        // The prices use the same flag scheme as the Ints, followed by an 8-byte double. A price
        // of 0.0 is still written as present (flag 1, then 0.0).
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(price!!)
        }
        if (basePrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(basePrice!!)
        }
        if (pricePer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(pricePer!!)
        }
        parcel.writeString(listId)
        parcel.writeString(itemId)
        parcel.writeString(itemType)
        parcel.writeString(sectionTitle)
        // After flag 1, AisleInfo writes its own payload, which createFromParcel reads back
        // through AisleInfo.CREATOR. The safe call is only reached when aisleInfo is non-null.
        if (aisleInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            aisleInfo?.writeToParcel(parcel, flags)
        }

    }
    
    /** Check box image of the product row: checked when [isSelected] is 1. */
    fun myProductListCheckBoxDrawable(): Int =
        if (isSelected == 1) android.R.drawable.checkbox_on_background
        else android.R.drawable.checkbox_off_background

    /**
     * Returns true only when sellByWeight is exactly "W" and displayType is 3. A null in either
     * field gives false.
     */
    fun getSelectWeightVisibility(): Boolean {
        return (sellByWeight == "W" && displayType == 3)
    }

    /**
     * Returns true when aisleLocation is neither null nor empty, as judged by isNotNullOrEmpty.
     */
    fun getAisleLocationVisibility(): Boolean {
        return (aisleLocation.isNotNullOrEmpty())
    }

    /**
     * The default price of 0.0 hides the price view. A value such as 2.49 shows it, provided
     * GeoExt.isNull does not report the price as null.
     */
    fun isPriceViewVisible(): Boolean {
        return ((!GeoExt.isNull(price)) && price != 0.0)
    }

    /**
     * Returns pricePer for displayType 3 when sellByWeight is "W", or when it is "P" and the bulk
     * select-weight flag is on; otherwise it returns price. For example, "P" with displayType 3
     * and the flag off returns price, while "W" with displayType 2 also returns price.
     */
    fun getPricePerUnitOrEach(): Double? {
        return if ((sellByWeight == "W" ||
            (UtilFeatureFlagRetriever.isSelectWeightForBulkProductEnabled() && sellByWeight == "P"))
            && displayType == 3 ) {
            pricePer
        } else
            price
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyProductListUiModel> = object :
            Parcelable.Creator<MyProductListUiModel> {
            // Kotlin evaluates named arguments in the order they are written. Each read below
            // therefore consumes the parcel in the same sequence writeToParcel produced it, and
            // inside each if the flag is read before the value.
            override fun createFromParcel(parcel: Parcel): MyProductListUiModel {
                return MyProductListUiModel(
                    id = parcel.readString(),
                    upc = parcel.readString(),
                    productTitle = parcel.readString(),
                    productImageUrl = parcel.readString(),
                    productQuantity = if (parcel.readInt() == 0) null else parcel.readInt(),
                    maxPurchaseQty = if (parcel.readInt() == 0) null else parcel.readInt(),
                    selectedWeight = parcel.readString(),
                    maxWeight = parcel.readFloat(),
                    weightIncrement = parcel.readFloat(),
                    isItemOutOfStock = parcel.readInt() != 0,
                    isSelected = if (parcel.readInt() == 0) null else parcel.readInt(),
                    categoryName =  parcel.readString(),
                    aisleLocation =  parcel.readString(),
                    displayType = if (parcel.readInt() == 0) null else parcel.readInt(),
                    sellByWeight = parcel.readString(),
                    addedDate = parcel.readString(),
                    isItemRemoved = parcel.readInt() != 0,
                    uiType = parcel.readInt(),
                    offers = mutableListOf<OfferObject>().apply {
                        // This runs while the argument list is being evaluated, after uiType and
                        // before bpnId, so the count is read at its matching position and exactly
                        // that many offers are taken before the next field.
                        val offersCount = parcel.readInt()
                        for (i in 0 until offersCount) {
                            add(OfferObject.CREATOR.createFromParcel(parcel))
                        }
                    },
                    bpnId = parcel.readString(),
                    price = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    basePrice = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    pricePer = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    listId = parcel.readString(),
                    itemId = parcel.readString(),
                    itemType = parcel.readString(),
                    sectionTitle =  parcel.readString(),
                    aisleInfo =  if (parcel.readInt() == 0) null else AisleInfo.CREATOR.createFromParcel(parcel)
                )
            }

            // Returns an array of the requested size with every slot null, for the framework to
            // fill.
            override fun newArray(size: Int): Array<MyProductListUiModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
