package com.dornerel.mcommerce.android.adapters

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ToggleButton
import com.dornerel.coreui.customviews.BaseStepperView
import com.dornerel.coreui.customviews.BaseWeightStepperView
import com.dornerel.coreui.customviews.SelectWeightListener
import com.dornerel.coreui.util.setVisible
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipData
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.search
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.gg.uma.util.UserUtils

// What the rows of ProductV2ViewHolder do when their steppers, weight buttons and list toggle are
// used, and the tutorials (tooltips) they show.

/**
 * A tap on the weight shown by a weight stepper opens the weight picker: for the product list
 * when the row's add-to-list weight button started it, else for the cart.
 */
internal fun selectWeightListener(
    viewModel: MainActivityViewModel,
    productModel: ProductModel,
    holder: ProductV2ViewHolder
): SelectWeightListener = object : SelectWeightListener {
    override fun onClicked() {
        if (holder.selectWeightBtnClickForAddToList) {
            viewModel.openProductWeightForEligibleItem(productModel, null)
        } else {
            viewModel.openProductWeight(productModel)
        }
    }
}

/**
 * A weight change of the cart weight stepper goes to the screen's listener; after it, a single
 * unclipped coupon of the product is clipped when the user is signed in and auto-clip is on.
 */
internal fun weightStepperListener(
    listener: ProductListener?,
    products: List<ProductModel>,
    productModel: ProductModel,
    position: Int,
    viewModel: MainActivityViewModel
): BaseWeightStepperView.StepperListener = object : BaseWeightStepperView.StepperListener {
    override fun onWeightUpdate(stepper: BaseWeightStepperView, quantity: Int, weight: Float) {
        listener?.onWeightUpdate(stepper, products, productModel, quantity, weight, position)
        val offer = productModel.offers?.singleOrNull() ?: return
        if (listener != null && listener.isSignInRequired() && productModel.hasSingleCoupon() &&
            !offer.isClipped && !UtilFeatureFlagRetriever.isAutoClipDisabled()
        ) {
            offer.productId = productModel.id
            viewModel.clipOffer(offer, true, productModel, position)
            viewModel.checkIfBoxTopOffer(offer)
        }
    }
}

/**
 * When the cart weight stepper reaches zero the product's weight is forgotten and, outside
 * add-to-list mode, the select-weight button comes back where the product is sold by weight.
 */
internal fun emptyWeightAction(
    productModel: ProductModel,
    holder: ProductV2ViewHolder,
    viewModel: MainActivityViewModel,
    showAddToListCTA: Boolean
): () -> Unit = {
    productModel.weightStepper = 0.0
    productModel.maxWeightStepper = 0.0
    productModel.isWeightAdded = false
    holder.itemView.findViewById<View>(R.id.select_weight_button)?.setVisible(
        !showAddToListCTA && viewModel.isToShowSelectWeightView(productModel) &&
            viewModel.hideAddButtonShowSelectWeight(productModel)
    )
}

/**
 * A quantity change of the add-to-list stepper updates the product's quantity in the product
 * list; when the list can't be updated, the stepper goes back to the quantity it had.
 */
internal fun addToListStepperListener(
    listener: ProductListener?,
    productModel: ProductModel,
    holder: ProductV2ViewHolder,
    viewModel: MainActivityViewModel,
    position: Int
): BaseStepperView.StepperListener = object : BaseStepperView.StepperListener {
    override fun onAmountUpdate(stepper: BaseStepperView, quantity: Int, weight: Float) {
        val previousQty = holder.previousQty
        productModel.quantityAddedInProductList = quantity
        productModel.isAddedToProductList = quantity > 0
        listener?.onAmountUpdateForAddToList(stepper, productModel) { success ->
            if (success) {
                holder.previousQty = quantity
                viewModel.updateProductIdsToBeRefreshed(productModel)
            } else {
                productModel.quantityAddedInProductList = previousQty
                productModel.isAddedToProductList = previousQty > 0
                stepper.quantity = previousQty
            }
        }
    }

    override fun enableQuantityUpdate(): Boolean = listener?.isSignInRequired() ?: false
}

/**
 * A weight change of the add-to-list weight stepper updates the product's weight in the product
 * list (with the list's message).
 */
internal fun atlWeightStepperListener(
    productModel: ProductModel,
    listener: ProductListener?,
    holder: ProductV2ViewHolder,
    viewModel: MainActivityViewModel
): BaseWeightStepperView.StepperListener = object : BaseWeightStepperView.StepperListener {
    override fun onWeightUpdate(stepper: BaseWeightStepperView, quantity: Int, weight: Float) {
        productModel.selectedWeightInProductList = weight
        productModel.isAddedToProductList = weight > 0f
        holder.previousWeight = weight
        holder.selectWeightBtnClickForAddToList = false
        listener?.onWeightUpdateForAddToList(stepper, productModel, true)
        viewModel.updateProductIdsToBeRefreshed(productModel)
    }

    override fun enableWeightUpdate(): Boolean = listener?.isSignInRequired() ?: false
}

/**
 * When the add-to-list weight stepper reaches zero the product's list weight is forgotten; the
 * row shows its select-weight button again on the next bind.
 */
internal fun atlEmptyWeightAction(
    productModel: ProductModel,
    holder: ProductV2ViewHolder,
    viewModel: MainActivityViewModel
): () -> Unit = {
    productModel.selectedWeightInProductList = 0f
    productModel.isAddedToProductList = false
    holder.previousWeight = 0f
    holder.selectWeightBtnClickForAddToList = false
    viewModel.updateProductIdsToBeRefreshed(productModel)
}

/**
 * The list toggle of a row: a signed-in user adds the product to the product list, or removes it
 * when it is listed; the toggle shows the outcome. From the search results an add also sends the
 * search's engagement event.
 */
internal fun addProductToList(
    viewModel: MainActivityViewModel,
    listener: ProductListener?,
    productModel: ProductModel,
    isProductListSearch: Boolean,
    toggleButton: ToggleButton
) {
    if (listener == null || !listener.isSignInRequired()) {
        toggleButton.isChecked = productModel.isAddedToProductList
        return
    }
    productModel.name?.let { viewModel.selectedItemNameFromProductAdapter = it }
    val add = !productModel.isAddedToProductList
    listener.onAddToProductListClicked(add, productModel, toggleButton) { success ->
        if (success) {
            productModel.isAddedToProductList = add
            if (add && isProductListSearch) triggerApptentiveEventForGlobalSearchATL(productModel.search)
        }
        toggleButton.isChecked = productModel.isAddedToProductList
    }
}

/**
 * The tutorial of a row's aisle (or store map) link; once acknowledged or dismissed it is not
 * shown again, and the list toggle's tutorial follows when the product is not listed yet.
 */
internal fun generateToolTip(
    context: Context,
    targetId: Int,
    targetView: View,
    isAddedToProductList: Boolean,
    toggleButtonId: Int,
    toggleButtonView: View,
    mapLinkTooltip: Boolean
) {
    val activity = context as? Activity ?: return
    val tooltipData = TooltipData(
        description = if (mapLinkTooltip) R.string.product_list_tooltip_storemap_message else R.string.pdp_tooltip_message,
        arrowOrientation = targetId,
        arrowView = targetView,
        showNextButton = true,
        acknowledgeText = context.getString(R.string.common_text_got_it),
        arrowEnabled = true,
        arrowMargin = 5,
        xMargin = -20,
        yMargin = 20,
        arrowColor = com.obrelia.sdk.R.color.white,
        elevation = true
    )
    val done = {
        if (mapLinkTooltip) UserUtils.disableShowProductListMapLinkTutorials(context)
        else UserUtils.disableShowProductListTutorials(context)
        if (!isAddedToProductList && UserUtils.shouldShowProductCardsListIconTutorial(context)) {
            productListToolTip(context, toggleButtonId, toggleButtonView)
        }
    }
    TooltipPopup(activity, arrayListOf(tooltipData)).apply {
        setListener(TooltipPopup.OnToolTipActionDoneClick { done() })
        setDismissListener(TooltipPopup.OnToolTipActionOutsideClick { done() })
        setOverlayContentDescription(context.getString(R.string.exit_tooltip_message))
        show()
    }
}

/** The tutorial of a row's add-to-list toggle; once acknowledged or dismissed it is not shown again. */
internal fun productListToolTip(context: Context, toggleButtonId: Int, toggleButtonView: View) {
    val activity = context as? Activity ?: return
    val tooltipData = TooltipData(
        description = R.string.product_list_tooltip_message,
        arrowOrientation = toggleButtonId,
        arrowView = toggleButtonView,
        showNextButton = true,
        acknowledgeText = context.getString(R.string.common_text_got_it),
        arrowEnabled = true,
        showGotItButton = true,
        arrowMargin = 14,
        xMargin = -110,
        yMargin = 110,
        arrowColor = com.obrelia.sdk.R.color.white,
        elevation = true
    )
    TooltipPopup(activity, arrayListOf(tooltipData)).apply {
        setListener(TooltipPopup.OnToolTipActionDoneClick { UserUtils.disableShowProductCardsListIconTutorials(context) })
        setDismissListener(TooltipPopup.OnToolTipActionOutsideClick { UserUtils.disableShowProductCardsListIconTutorials(context) })
        setOverlayContentDescription(context.getString(R.string.exit_tooltip_message))
        show()
    }
}
