/*
 * A row model for a deal card in the list that can carry the products eligible for the deal. It
 * extends MyListBaseUiModel with deal fields and row state such as expanded, position and a
 * first-eligible flag. It builds a validity string from the start and expiry dates, picks the
 * image URL from the item type and offer proto type, looks up UPCs through OffersDBManager, and
 * can convert itself to MyListDealsUiModel. It implements Parcelable by hand, so writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order.
 */
package com.gg.uma.feature.mylist.model

import android.os.Parcel
import android.os.Parcelable
import com.gg.uma.base.OfferImageDimension
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.gg.uma.util.DateConversionUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

/**
 * The base class gets dealTitle as its title. position defaults to -1, and uiType defaults to the
 * eligible-items card layout.
 */
data class MyListDealsWithEligibleItemsUiModel(
    override val id: String?,
    val dealPrice: String?,
    val dealTitle: String?,
    val dealDetails: String?,
    val dealImageUrl: String?,
    val offerId: String?,
    val offerTs: String? = null,
    val startDate: String? = null,
    val expiryDate: String? = null,
    override val itemType: String? = null,
    override val description: String? = null,
    override val quantity: String? = null,
    override var addedDate: String?,
    override var isSelected: Int?,
    override var categoryName: String?,
    override var sectionTitle: String?,
    var firstEligibleItemHavingDeals: Boolean = false,
    var expanded: Boolean = false,
    var upcs: List<String>? = emptyList(),
    var eligibleProductsList: List<ProductModel>? = null,
    override var position: Int = -1,
    val offerProtoType: String? = null,
    override var uiType: Int = R.layout.viewholder_horizontal_deals_card_with_eligible_items_cta_item
) : MyListBaseUiModel(
    id = id,
    title = dealTitle,
    isSelected = isSelected,
    categoryName = categoryName,
), Parcelable {

    /**
     * Returns an empty string if either converted date is empty. Otherwise it fills the
     * valid-through format with the start date first and the expiry date second.
     */
    fun formattedExperationDate(): String {
        val expirationDate = DateConversionUtils.convertEpochToDate(expiryDate)
        val startDate = DateConversionUtils.convertEpochToDate(startDate)
        return if (startDate.isEmpty() || expirationDate.isEmpty()) "" else String.format(
            BannerUtils.getString(R.string.valid_through_format_string),
            startDate,
            expirationDate
        )
    }

    // Non-CMS weekly-ad offers use the raw image URL; everything else gets the card-sized image.
    fun dealImageUrl(): String? {
        // The comparison is case-sensitive, and a null offerProtoType is not equal to "CMS". So a
        // "WS" item with offerProtoType null or "cms" gets the raw dealImageUrl.
        return if (itemType == OFFER_ITEM_TYPE && !offerProtoType.equals(CMS_OFFER, ignoreCase = false)) dealImageUrl
        else if (UtilFeatureFlagRetriever.isWeeklyAdPznEnabled() && itemType == OFFER_ITEM_TYPE && offerProtoType.equals(CMS_OFFER, ignoreCase = false)) OfferImageDimension.CARD.getImageUrl(dealImageUrl ?: "")
        else OfferImageDimension.CARD.getImageUrl(dealImageUrl ?: "")
    }

    /**
     * Returns null when offerId or offersDBManager is null. It reads from the database each time
     * and never updates the upcs property.
     */
    fun getUpcs(offersDBManager: OffersDBManager?): List<String>? {
        return offerId?.let { offersDBManager?.getUPCsForOffer(it) }
    }

    /**
     * Copies the shared deal fields and uiType. It drops firstEligibleItemHavingDeals, expanded,
     * upcs, eligibleProductsList and position.
     */
    fun mapToMyListDealsUiModel() = MyListDealsUiModel(
        id = id,
        dealPrice = dealPrice,
        dealTitle = dealTitle,
        offerProtoType = offerProtoType,
        dealDetails = dealDetails,
        dealImageUrl = dealImageUrl,
        offerId = offerId,
        offerTs = offerTs,
        startDate = startDate,
        expiryDate = expiryDate,
        itemType = itemType,
        description = description,
        quantity = quantity,
        addedDate = addedDate,
        isSelected = this.isSelected,
        categoryName = categoryName,
        sectionTitle = sectionTitle,
        uiType = uiType
    )

    class Creator : Parcelable.Creator<MyListDealsWithEligibleItemsUiModel> {
        override fun createFromParcel(parcel: Parcel) = MyListDealsWithEligibleItemsUiModel(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.createStringArrayList(),
            if (parcel.readInt() == 0) null else {
                // A presence flag of 1 has just been read, so the next int is the product count
                // that writeToParcel wrote.
                val size = parcel.readInt()
                val list = ArrayList<ProductModel>(size)
                for (i in 0 until size) {
                    // Each product is read with ProductModel.CREATOR, matching the
                    // product.writeToParcel calls on the write side.
                    list.add(ProductModel.CREATOR.createFromParcel(parcel))
                }
                list
            },
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<MyListDealsWithEligibleItemsUiModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyListDealsWithEligibleItemsUiModel> = Creator()

        /**
         * Used only by dealImageUrl() to choose the image URL.
         */
        private const val OFFER_ITEM_TYPE = "WS"
        private const val CMS_OFFER = "CMS"
    }

    /**
     * Returns 0 because nothing in the parcel is a file descriptor.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(dealPrice)
            writeString(dealTitle)
            writeString(dealDetails)
            writeString(dealImageUrl)
            writeString(offerId)
            writeString(offerTs)
            writeString(startDate)
            writeString(expiryDate)
            writeString(itemType)
            writeString(description)
            writeString(quantity)
            writeString(addedDate)
            // Writes a presence flag before the nullable Int so the reader can tell null from a
            // real value. For example, null writes 0, and 3 writes 1 then 3.
            if (isSelected == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(isSelected!!)
            }
            writeString(categoryName)
            writeString(sectionTitle)
            writeInt(if (firstEligibleItemHavingDeals) 1 else 0)
            writeInt(if (expanded) 1 else 0)
            // Parcel writes a marker for a null list, so createStringArrayList gives null back
            // rather than an empty list.
            writeStringList(upcs)
            // Writes a presence flag, then the size, then each product. An empty list writes 1
            // then 0 and reads back as an empty ArrayList.
            if (eligibleProductsList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(eligibleProductsList!!.size)
                for (product in eligibleProductsList!!) {
                    product.writeToParcel(this, flags)
                }
            }
            writeInt(position)
            writeString(offerProtoType)
            // uiType is written last and read by the final readInt in createFromParcel. Any new
            // field must be added at the same place on both sides.
            writeInt(uiType)
        }
    }
}
