package com.dornerel.mcommerce.android.model

import android.os.Parcelable
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.mylist.model.SpaCarouselUiModel
import com.gg.uma.feature.personalization.commons.entities.SmartProductModel
import com.gg.uma.feature.spotlight.ui.SpotlightUiModel
import com.gg.uma.feature.spotlight.ui.VideoContent
import com.dornerel.mcommerce.android.model.marketplace.Seller

/**
 * Every field is mutable and has a default, so an instance made with the empty constructor starts
 * with all values null, false or zero and is filled in afterwards.
 */
class ProductModel() : Parcelable, BaseUiModel {

    enum class ViewType {
        PRODUCT,
        PRODUCT_WITH_CHANNEL_AVAILABILITY,
        CART_ITEM
    }

    var upc: String? = null


    var showBuyItAgain = false


    /*
       shelf and slot coordinates and shelf depth of each product.
    */
    var shelfXcoordinateNbr: String? = null
    var shelfYcoordinateNbr: String? = null
    var slotXcoordinateNbr: String? = null
    var slotYcoordinateNbr: String? = null
    /**
     * Like the shelf and slot coordinates above, the depth is a string, so any arithmetic on these
     * values needs parsing that copes with null or non-numeric text.
     */
    var shelfDimensionDpth: String? = null

    var unitOfMeasure: String? = null


    /*
       substitution value of the product
       */
    var substitutionValue: String? = null


    /***
     * whether the product is SNAP eligible
     */
    var snapEligible: Boolean = false


    /***
     * whether substitution preference set or not (true when user selected substitution preference v2)
     */
    var isSubstitutionV2PreferenceSet = false


    /**
     * substitution preference v2 value
     */
    var substitutionPreferenceV2 : String? = null


    /**
     * holds the list of substitution items for the product
     */
    var substitutionItemList :List<CartItem>? = null


    var viewType: ViewType? = null

    var unitQuantity: String? = null

    var subheader: String? = null

    var snsSub: SnsSubscription? = null

    /**
     * Defaults to 0 until a screen assigns its own type.
     */
    override var uiType: Int = 0

    var selectedWeightType: String? = null

    var weightStepper: Double? = null

    var weightIncrement: Double? = null

    var isWeightAdded: Boolean = false

    var showAddButton: Boolean = false

    var showDivider: Boolean = false

    /**
     * Nullable, so null is a third state apart from false and must be checked before use.
     */
    var showProp65Text: Boolean? = null

    var showProp65Icon: Boolean? = null

    /**
     * This is a Float, unlike the Double weight fields, so mixing it with them widens the result
     * to Double.
     */
    var selectedWeightInProductList: Float  = 0f

    var weightIncrementForProductList: Double = 0.0

    var seller : Seller? = null

    var serviceDeptNum: String? = null

    var temperatureFlag: String? = null

    var unavailableReason: String? = null


    /**
     * For Unified Search Feature
     *
     * isUnifiedSearch: to Identify unified search
     * spotlightUiModel: Spotlight Screen
     * videoContent: Video Content for Spotlight
     * spaCarouselUiModel: Spa Carousel Section
     * */
    var isUnifiedSearch = false

    var spotlightUiModel: SpotlightUiModel? = null

    var videoContent: VideoContent? = null

    var spaCarouselUiModel: SpaCarouselUiModel? = null

    var smartProductModel: SmartProductModel? = null

    var variantDetailsData: VariantDetailsData? =null

    var isToShowBaseVariantPDP = false

    /***
     * whether the product is a wrapper product
     */
    var isWrapperProduct = false

    var sizeTagUnitOfMeasure: String? = null

    // whether to show the shimmer on the product item
    var showShimmer = false

}
