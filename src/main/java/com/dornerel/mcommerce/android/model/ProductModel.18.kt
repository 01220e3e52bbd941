package com.dornerel.mcommerce.android.model

import android.os.Parcel
import android.os.Parcelable
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.search.uimodel.SearchUiModel
import com.gg.uma.feature.marketplace.model.MkpCrossSellerSearchProduct
import com.gg.uma.feature.mylist.model.SpaCarouselUiModel
import com.gg.uma.feature.personalization.commons.entities.SmartProductModel
import com.gg.uma.feature.spotlight.ui.SpotlightUiModel
import com.gg.uma.feature.spotlight.ui.VideoContent
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.model.marketplace.Seller
import com.dornerel.mcommerce.android.model.searchentities.EventTracking
import java.io.Serializable

class ProductModel : BaseUiModel, Parcelable {

    private var facets: ProductFacets? = null

    private var seller: Seller? = null

    fun getFacets(): ProductFacets? {
        return facets
    }

    fun setFacets(facets: ProductFacets?) {
        this.facets = facets
    }

    fun getSeller(): Seller? {
        return seller
    }

    fun setSeller(seller: Seller?) {
        this.seller = seller
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductModel> = Creator()

        @JvmStatic
        @JvmOverloads
        fun parse(productObject: ProductObject, isForNewArrivalsScreen: Boolean = false,
                        isHomeDepartmentsScreen: Boolean = false, viewType: ViewType? = null): ProductModel {
            // upc must be an ArrayList at run time, or this cast throws ClassCastException.
            val product = ProductModel(
                productObject.id,
                productObject.productName,
                productObject.retailPrice,
                productObject.packageQuantity,
                productObject.upc as ArrayList<String>,
                productObject.getDepartmentId(),
                productObject.getAisleId(),
                productObject.getCategories(),
                productObject.getAvailability(),
                productObject.displayPrice,
                productObject.getPricePerUnit(),
                productObject.getLimitedTimeOffers(),
                productObject.getBuyOptions(),
                productObject.getOffers(),
                productObject.getOfferExpirationDate(),
                productObject.getOfferMultiple(),
                productObject.getAvailabilityIndicatorName(),
                productObject.getOfferMinPurchaseRequired(),
                productObject.getImageAssets(),
                productObject.getSurchargeValue(),
                productObject.getNationalDescription(),
                productObject.getShelfNumber(),
                productObject.getShelfDescription(),
                productObject.isUnitPricingAvailable(),
                productObject.isTemporary(),
                productObject.getRetailPriceLabel(),
                productObject.controlAttributes,
                productObject.getScanCode(),
                productObject.getImages().toString(),
                departmentName = productObject.getDepartmentName(),
                dhcAttributes = productObject.getDhcAttributes(),
                eligibleCouponsCount = productObject.getEligibleCouponUsageCountForItem(),
                eTag = productObject.eTag,
                structuredStoreHours = productObject.getStructuredStoreHours()
            )
            product.adobeAssortmentAddMethodName = productObject.adobeAssortmentAddMethodName
            product.adobeAddMethodName = productObject.adobeAddMethodName
            product.eBTEligible = productObject.eBTEligible
            product.supportedGS1Types = productObject.supportedGS1Types

            product.brandName = productObject.brandName
            // Missing indexed attributes give empty lists, so later reads such as the refill check
            // never see null.
            product.agreements = productObject.dhcAttributes?.indexed?.agreements ?: arrayListOf()
            product.attributes = productObject.dhcAttributes?.indexed?.attributes ?: arrayListOf()
            product.caroselLastIndex = productObject.caroselLastIndex
            product.luxuryItem = productObject.luxuryItem
            product.restrictionList = productObject.restrictionList
            product.sellingOptions = productObject.sellingOptions
            product.manufacturerName = productObject.manufacturerName
            product.sizeDescription = productObject.sizeDescription
            product.favoriteTag = productObject.favoriteTag
            // This must run after attributes is assigned above, since it reads them. It becomes
            // true when any attribute's displayName equals "Refill", ignoring case.
            product.isOriginRefill = product.getAttributes().any { it.displayName.equals("Refill", ignoreCase = true) }

            // RIGHT maps to index 2, LEFT to 1, and any other position, including null, to 0.
            when (product.productImagePosition) {
                ProductImage.ImagePosition.RIGHT -> {
                    product.imageIndex = 2
                }
                ProductImage.ImagePosition.LEFT -> {
                    product.imageIndex = 1
                }
                else -> {
                    product.imageIndex = 0
                }
            }

            val inventory: AisleValidation? = productObject.getInventory()
            if(inventory != null) {
                // When the flag is on, the channel comes from the first product aisle, falling
                // back to the AnalyticsManager channel type if that is missing. Otherwise the
                // channel is always the fixed "WCOM".
                val channelId: String = if(ConfigurationManager.getInstance().isRemoveAddMethodNotPresent) {
                    productObject.getProductAisle()?.get(0)?.channelId ?: AnalyticsManager.getWalmartChannelType()
                } else {
                    "WCOM"
                }
                val channelAvailability: ChannelAvailability? = inventory.getChannelAvailabilityBy(channelId)
                // The availability flags change only when the chosen channel has an entry.
                // Otherwise they keep whatever values they already held.
                if (channelAvailability != null) {
                    // Only "Y", in any case, counts as available. Any other value, including null,
                    // gives false.
                    product.isOnShelfAvailable = channelAvailability.onShelfAvailability.equals("Y", ignoreCase = true)
                    product.isOnlineAvailable = channelAvailability.onlineAvailability.equals("Y", ignoreCase = true)
                }
            }

            // The tag is allowed when the flag is off, or on the new-arrivals screen, or when
            // search visibility is enabled. The product's own check must also pass.
            val newArrivalTagApplicable = (!ConfigurationManager.getInstance().isRemoveAddMethodNotPresent || isForNewArrivalsScreen
                    ) || ConfigurationManager.getInstance().isNewArrivalTagVisibleForSearch
            product.newArrivalTagApplicable = newArrivalTagApplicable && isNewArrivalApplicable(productObject)
            product.isHomeDepartmentsScreen = isHomeDepartmentsScreen
            product.caption = productObject.caption
            product.favoriteDate = productObject.favoriteDate
            product.rating = productObject.rating
            product.retailLimit = productObject.retailLimit
            product.oszRating = productObject.oszRating
            product.tealiumAttributes = productObject.tealiumAttributes
            product.brandUrl = productObject.brandUrl
            product.viewType = viewType
            return product
        }

        @JvmStatic
        @JvmOverloads
        fun parseProduct(
            productObject: BaseProduct, isForMarketplace: Boolean = false, isForWine: Boolean = false,
            isForDeli: Boolean = false, isFromCartApi: Boolean = false,
            mkpCrossSellerProduct: MkpCrossSellerSearchProduct? = null,
            isUnifiedSearch: Boolean = false,
            viewType: ViewType = ViewType.PRODUCT,
            iterator: ((ProductModel) -> Unit)? = null
        ): ProductModel {

                // Only CartItem, CarouselProduct and ProductItem carry offers here. Every other
                // type contributes an empty list, so the addAll below never receives null.
                val offerObject = when {
                    productObject is CartItem && productObject.offers != null -> productObject.offers?.toMutableList()
                    productObject is CarouselProduct && productObject.offers != null -> productObject.offers?.toMutableList()
                    productObject is ProductItem -> productObject.offers?.toMutableList()
                    else -> null
                } ?: mutableListOf()

                // The product's own transform produces the model, and apply then layers the
                // caller's options on top of it.
                return productObject.transform(isUnifiedSearch)
                    .apply {
                    this.viewType = viewType
                    // Offers from the source are appended to what transform produced, not
                    // substituted for it. If the transformed offers list is null, nothing is
                    // added.
                    this.offers?.addAll(offerObject)
                     mkpCrossSeller = mkpCrossSellerProduct
                    if(isForWine) {
                            whatsGoodText = productObject.whatsGoodText
                    }
                    // A department image URL is only set when decoded department images exist.
                    // Types other than ProductItem and EnterpriseItem get an empty string.
                    if (!productObject.decodedDepartmentImages.isNullOrEmpty()) {
                       departmentImage = if (productObject is ProductItem) productObject.getDepartmentImageUrl(deviceHeightCache)
                       else if (productObject is EnterpriseItem) productObject.getDepartmentImageUrl(deviceHeightCache) else ""
                    }
                    // For marketplace items with a non-blank sellerId, itemId becomes sellerId,
                    // then HYPHEN, then id. For example, seller "12" and id "34" are joined around
                    // HYPHEN. If id is null, itemId is left unchanged.
                    if (isForMarketplace && !productObject.sellerId.isNullOrBlank()) {
                             id?.let {itemId ->
                                 this.itemId =  sellerId.plus(JsonValueConstants.HYPHEN).plus(itemId)
                             }
                    }
                    // The callback runs last, after every field above is set, once for each
                    // product.
                    iterator?.invoke(this)
                }
        }

        @JvmStatic
        @JvmOverloads
        fun parseProducts(
            productList: List<BaseProduct>, isForMarketplace: Boolean = false, isForWine: Boolean = false,
            isForDeli: Boolean = false, isFromCartApi: Boolean = false,
            mkpCrossSellerProduct: MkpCrossSellerSearchProduct? = null,
            isUnifiedSearch: Boolean = false,
            viewType: ViewType = ViewType.PRODUCT,
            iterator: ((ProductModel) -> Unit)? = null
        ): List<ProductModel> {
            // This keeps the input order and produces one model per input entry.
            return productList.map {
                parseProduct(
                    productObject = it, isForMarketplace = isForMarketplace, isForWine = isForWine,
                    isFromCartApi = isFromCartApi,
                    isForDeli = isForDeli,
                    mkpCrossSellerProduct = mkpCrossSellerProduct,
                    isUnifiedSearch = isUnifiedSearch,
                    viewType = viewType,
                    iterator = iterator
                )
            }
        }

        /**
         * This overload builds a ProductObject, not a ProductModel. Its result can be passed to
         * the ProductObject overload of parse.
         */
        @JvmStatic
        @JvmOverloads
        fun parse(cp: CatalogProduct, isFrom: ViewType? = null): ProductObject {
            val newProduct = ProductObject()
            newProduct.id = cp?.getId()
            newProduct.productName = cp?.getProductName()
            newProduct.brandName = cp?.getBrandName()
            newProduct.caption = cp?.getCaption()
            newProduct.favoriteDate = cp?.getFavoriteDate() ?: ""
            newProduct.rating = cp?.getRating() ?: JsonValueConstants.ZEROSTRING
            newProduct.retailLimit = cp?.getRetailLimit()
            newProduct.oszRating = cp?.getOszRating()
            val brandIds = cp?.getBrands()
            // brandUrl is the first brand id, or an empty string when there are no brands.
            newProduct.brandUrl = if (brandIds != null && brandIds?.isNotEmpty()) {
                brandIds?.get(0)
            } else {
                ""
            }

            // A non-empty thumbnail URL is put at the front of the new product's thumbnail list.
            // If that list or its imageAssets is null, nothing is added.
            cp?.getImageAssets()?.getThumbnailUrl()?.let { imageAssets ->
                if(imageAssets.isNotEmpty())
                    newProduct.imageAssets?.getThumbnailUrl()?.add(0, imageAssets)
            }


            // The first shelf location is preferred, and the first regular shelf location is the
            // fallback. When both are null or empty, the shelf fields are not touched.
            if (cp?.getShelfLocations() != null && cp?.getShelfLocations()
                    ?.isNotEmpty()!!
            ) {
                newProduct.shelfStatus = cp?.getShelfLocations()?.get(0)?.getLocationType() ?: EMPTY
                newProduct.shelfDescription = cp?.getShelfLocations()?.get(0)?.getShelfDescription()
                newProduct.shelfNumber = cp?.getShelfLocations()?.get(0)?.getShelfNumber() ?: EMPTY
            } else if (cp?.getRegularShelfLocations() != null && cp?.getRegularShelfLocations()
                    ?.isNotEmpty()!!
            ) {
                newProduct.shelfStatus = cp?.getRegularShelfLocations()?.get(0)?.getLocationType() ?: EMPTY
                newProduct.shelfDescription = cp?.getRegularShelfLocations()?.get(0)?.getShelfDescription()
                newProduct.shelfNumber = cp?.getRegularShelfLocations()?.get(0)?.getShelfNumber() ?: EMPTY
            }
            newProduct.newArrivalDate = cp?.getNewArrivalDate()

            // The pharmacy hours message and drug check are only set when an additional shelf
            // location exists.
            if (cp?.getAdditionalShelfLocation() != null) {
                val additional = cp.getAdditionalShelfLocation()
                newProduct.pharmacyHoursMessage =
                    HoursMessageResponseModel(
                        additional?.hoursMessageResponse?.getIsPhrmacyHourmsgDisplayMobDelv(),
                        additional?.hoursMessageResponse?.getIsPhrmacyHourmsgDisplayBopis(),
                        additional?.hoursMessageResponse?.getPhrmacyBopisShelfMsg(),
                        additional?.hoursMessageResponse?.getPhrmacyBopisCartCheckoutMsg(),
                        additional?.hoursMessageResponse?.getPhrmacyDeliveryCartCheckoutMsg(),
                        additional?.hoursMessageResponse?.getPhrmacyBopmsHourmsgCartCheckoutMsg(),
                        additional?.hoursMessageResponse?.getPhrmacyBopmsNoHourmsgCartCheckoutMsg(),
                        additional?.hoursMessageResponse?.getPhrmacyMoreDetailsMsg(),
                        additional?.hoursMessageResponse?.getParmacyMoreDetailsBtnColor()
                    )
                newProduct.isPharmacyDrugItemCheck = additional?.getPharmacyDrugItemCheck()?.getIsPharmacyDrugItem()
            }
            val pricingAttributes = cp?.getPricingAttributes()
            if (pricingAttributes != null) {
                newProduct.displayPrice = pricingAttributes.getRetailPrice().toString() ?: EMPTY
                var unitPrice = pricingAttributes.getPricePerUnitDetails()?.getPricePerUnit()
                var pricePerUnitValue = EMPTY
                if (unitPrice != null) {
                    pricePerUnitValue = pricingAttributes.getPricePerUnitDetails()?.getPricePerUnit().toString()
                }
                // unitPrice is overwritten with the localized "per" text only after its numeric
                // value has been copied into pricePerUnitValue above. Swapping these two steps
                // would lose the number.
                if (unitPrice != null) {
                    unitPrice =
                        activity.baseContext.getString(
                            R.string.per,
                            pricingAttributes.getPricePerUnitDetails()?.getUnit()
                        )
                }
                // With a unit price, the result is the number, the "per" text and weightUnit
                // joined by single spaces. Without one, it is pricePerUnitValue, which is still
                // EMPTY.
                newProduct.pricePerUnit =
                    if (unitPrice == null) {
                        pricePerUnitValue
                    } else {
                        "$pricePerUnitValue $unitPrice $weightUnit"
                    }
                newProduct.actualSellingPrice = pricingAttributes.getActualSellingPrice()
                newProduct.saveAmount = pricingAttributes.getSaveAmount().toString()
                newProduct.retailPriceLabel = pricingAttributes.getRetailPriceLabel()
                newProduct.lastChanceDate = pricingAttributes.lastChanceValue
            }
            // The value goes through toString on a nullable, so a missing quantity becomes the
            // text "null" rather than null.
            newProduct.quantity = cp?.getQuantity().toString()
            if (cp?.getFavoriteDetails()?.getTag() != null) {
                newProduct.favoriteTag = cp?.getFavoriteDetails()?.getTag()
            } else {
                newProduct.favoriteTag = EMPTY
            }
            newProduct.scanCodes = cp?.getScanCodes()
            newProduct.upc = cp?.getUpc()
            newProduct.offers = cp?.getOffers()
            // Direct-to-cart is decided by the category of the first product aisle, ignoring case.
            // A missing aisle list or category gives false.
            val isDirectToCart =
                cp?.getProductAisle()?.get(0)?.getCategory()?.equals(
                    Constants.DIRECT_TO_CART,
                    true
                ) ?: false
            // Direct-to-cart items take the second availability entry; all others take the first.
            if (isDirectToCart) {
                newProduct.rawProductAvailability = cp?.getProductAvailability()?.get(1)
            } else {
                newProduct.rawProductAvailability = "${cp?.getProductAvailability()?.get(0)}"
            }
            // These are cleared first so they stay null when the catalog product has no
            // availability.
            newProduct.quantityObjectInPound = null
            newProduct.quantityObjectInOunces = null
            newProduct.quantityObjectInGrams = null
            newProduct.quantityObjectInKilograms = null
            val availability = cp?.getAvailability()
            if (availability != null) {
                newProduct.quantityObjectInPound = availability.getQuantityInLbs()
                newProduct.quantityObjectInOunces = availability.getQuantityInOz()
                newProduct.quantityObjectInGrams = availability.quantityInGm
                newProduct.quantityObjectInKilograms = availability.quantityInKG
            }
            newProduct.augmentedReality = cp?.getAugmentedReality()
            newProduct.threeSixty = cp?.getThreeSixty()
            if (isDirectToCart) {
                newProduct.setIsDirectToCart(true)
            } else {
                newProduct.setIsDirectToCart(false)
            }

            newProduct.productAisle = cp?.getProductAisle()
            newProduct.mediaExternal = cp?.getMediaExternal()
            newProduct.sellingOptions = cp?.getSellingOptions()
            newProduct.restrictionList = cp?.getRestrictionList()
            newProduct.maxLimit = cp?.getMaxLimit()
            newProduct.hierarchyPath = cp?.getHierarchyPath()
            newProduct.inventory = cp?.getInventory()
            // Unlike the availability flags, this match is case-sensitive: only exactly "Y" gives
            // true.
            newProduct.isVatApplied = cp?.getIsVatApplied() == "Y"
            newProduct.restrictionMessage = cp?.getRestrictionMessage()
            // A missing minimum limit becomes ZERO.
            newProduct.minLimit = if (cp?.getMinLimit() != null) cp?.getMinLimit() else ZERO
            newProduct.stepQuantity = cp?.getStepQuantity()
            // With no inventory, preorder is never allowed.
            newProduct.isPreorderAllowed =
                if (newProduct.inventory == null) false else newProduct.inventory!!.isPreorderAllowed
            newProduct.beHaviorMap = cp?.getBehaviorMap()
            // activationId is only filled when personalization is enabled. Otherwise it keeps its
            // default.
            if (ConfigurationManager.getInstance().isPersonalizationEnabled) {
                newProduct.activationId = cp?.getPersonalization()?.getActivationId()
            }
            newProduct.sellerItemId = cp?.getSellerItemId()
            // As with quantity, a missing cart quantity is stored as the text "null".
            newProduct.cartQuantity = cp?.getCartQuantity().toString()
            newProduct.targetId = cp?.getTargetId()?.toLong()
            // A missing seller id falls back to DEFAULT_SELLER_ID, so sellerId is never null here.
            newProduct.sellerId =
                if (cp?.getSellerId() == null) AppConfigurationManager.DEFAULT_SELLER_ID else cp?.getSellerId()
            return newProduct
        }

        /**
         * Null entries are skipped, so the result can be shorter than the input. The order of the
         * remaining entries is kept, and isHomeDepartmentsScreen stays at its default of false.
         */
        @JvmStatic
        @JvmOverloads
        fun parse(productList: List<ProductObject?>, isForNewArrivalsScreen: Boolean = false, viewType: ViewType? = null): List<ProductModel> {
            val list: MutableList<ProductModel> = mutableListOf()
            for (p in productList) {
                if (p != null) {
                    list.add(
                        parse(
                            productObject = p, isForNewArrivalsScreen = isForNewArrivalsScreen,
                            viewType = viewType
                        )
                    )
                }
            }
            return list
        }
    }

    /**
     * The Creator restores these by name through valueOf, so a name that is not defined fails when
     * read back.
     */
    enum class ViewType {
        PRODUCT,
        PRODUCT_WITH_CHANNEL_AVAILABILITY,
        CART_ITEM
    }

    class Creator : Parcelable.Creator<ProductModel> {
        /**
         * Every read here must match the order and type of the matching write in writeToParcel,
         * because a Parcel has no field names. Nullable values are read as an int flag first,
         * where 0 means null and anything else means a value follows. Booleans are stored as ints,
         * where any non-zero value reads as true.
         */
        override fun createFromParcel(parcel: Parcel): ProductModel = ProductModel(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            parcel.readDouble(),
            parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            ArrayList<OfferObject>().also { list ->
                repeat(parcel.readInt()) {
                    // Offers are stored as a count followed by that many OfferObject entries.
                    list += OfferObject.CREATOR.createFromParcel(parcel)
                }
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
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
            parcel.readString(),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else ViewType.valueOf(parcel.readString()!!),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readValue(ProductModel::class.java.classLoader) as ProductModelForAnalytics?,
            parcel.readValue(ProductModel::class.java.classLoader) as ProductModelForView?,
            if (parcel.readInt() == 0) null else ArrayList<Serializable>().also { list ->
                repeat(parcel.readInt()) {
                    // Serializable lists have a presence flag, then a count, then each element.
                    list += parcel.readSerializable() as Serializable
                }
            },
            if (parcel.readInt() == 0) null else ArrayList<Serializable>().also { list ->
                repeat(parcel.readInt()) {
                    list += parcel.readSerializable() as Serializable
                }
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(ProductModel::class.java.classLoader) as ProductFacets?,
            parcel.readInt() != 0,
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readValue(ProductModel::class.java.classLoader) as ChannelInventory?,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(ProductModel::class.java.classLoader) as SnsSubscription?,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else ArrayList<Serializable>().also { list ->
                repeat(parcel.readInt()) {
                    list += parcel.readValue(ProductModel::class.java.classLoader) as Serializable
                }
            },
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else EventTracking.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readSerializable() as Seller?,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readDouble(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt() != 0,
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
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else ArrayList<Any>().also { list ->
                repeat(parcel.readInt()) {
                    list += parcel.readValue(ProductModel::class.java.classLoader) as Any
                }
            },
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else SmartProductModel.CREATOR.createFromParcel(parcel),
            parcel.readSerializable() as MkpCrossSellerSearchProduct?,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else AEMZoneUiModel.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else SpotlightUiModel.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else VideoContent.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else SpaCarouselUiModel.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else VariantDetailsData.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0) null else SearchUiModel.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<ProductModel?> = arrayOfNulls(size)
    }
}
