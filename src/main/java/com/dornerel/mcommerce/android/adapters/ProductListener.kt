package com.dornerel.mcommerce.android.adapters

import android.widget.RadioGroup
import android.widget.ToggleButton
import com.dornerel.coreui.customviews.BaseStepperView
import com.dornerel.coreui.customviews.BaseWeightStepperView
import com.dornerel.mcommerce.android.model.ProductModel

/**
 * What a product card asks of the screen hosting it (MainActivity): changes of quantity or
 * weight in the cart, adding to and removing from the shopping list, save & schedule, substitution
 * choices for out-of-stock items, and whether a sign-in is needed first.
 */
interface ProductListener {

    fun onAddItemToProductList(productModels: List<ProductModel>, position: Int, productModel: ProductModel)

    fun onWeightedItemSelectedForOOS(baseWeightStepperView: BaseWeightStepperView, productModel: ProductModel, qty: Int)

    fun onItemSelectedForOOS(baseStepperView: BaseStepperView, productModel: ProductModel, qty: Int)

    /** Save & schedule was switched for a product: subscribed or not, with the frequency. */
    fun onScheduleAndSaveStatusUpdate(
        entityId: String,
        isFirstTimeSnsSub: Boolean?,
        isSnsSub: Boolean?,
        orderForType: String?,
        orderQuantity: Int?,
        pos: Int?,
        snsFrequency: String? = null,
        configurationId: String? = null
    )

    fun onMkpFaqSkinnyBannerClicked(productModel: ProductModel)

    fun onAddToProductListClicked(status: Boolean, productModel: ProductModel, view: ToggleButton?, onResponse: (Boolean) -> Unit)

    fun onAmountUpdateForAddToList(stepper: BaseStepperView, productModel: ProductModel, onResponse: (Boolean) -> Unit)

    fun onSwapItemAddToList(stepper: BaseStepperView, productModel: ProductModel)

    fun onWeightUpdateForAddToList(baseWeightStepperView: BaseWeightStepperView, selectedProductModel: ProductModel, shouldShowToastMessage: Boolean)

    fun onWeightUpdate(
        baseWeightStepperView: BaseWeightStepperView?,
        productModels: List<ProductModel>,
        selectedProductModel: ProductModel,
        quantity: Int,
        weight: Float,
        adapterPosition: Int
    )

    fun onNoSubsValueChange(noSub: Boolean, selectedProductModel: ProductModel, onResponse: (Boolean) -> Unit)

    fun onSaveNotes(radioGroup: RadioGroup, selectedProductModel: ProductModel, text: String, onSuccess: () -> Unit)

    /** The quantity of a product in the cart changed on its stepper. */
    fun onAmountUpdate(
        baseStepperView: BaseStepperView?,
        productModels: List<ProductModel>,
        selectedProductModel: ProductModel,
        quantity: Int,
        weight: Float,
        adapterPosition: Int,
        setChannelTypeToShop: Boolean = false
    )

    fun onItemRemoved(productModels: List<ProductModel>, adapterPosition: Int, isSwipeRemove: Boolean = false)

    /** Whether the user must sign in before changing the cart. */
    fun isSignInRequired(): Boolean

    /** A tap on the offers of the product card at [position]: they are opened. */
    fun onOfferClick(productModel: ProductModel, products: List<ProductModel>, position: Int)
}
