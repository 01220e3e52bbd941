/*
 * Binds one product row of the list-to-cart screen, with a selection checkbox, a quantity or
 * weight stepper, a coupon view and analytics. bind sets up the row on every use. Checking the box
 * enables the stepper through toggleStepper and reports the change to the list-to-cart view model.
 * The stepper listener writes quantity and weight back into the product, and a drop to zero
 * deselects the item. Each product's expanded or collapsed state is kept in the shared
 * stepperFlags map by product id, so a recycled row gets that state back.
 */
package com.gg.uma.feature.mylist.viewholder

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gg.uma.api.util.Utils
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.mylist.viewmodel.MyListToCartViewModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.dornerel.andztp.R
import com.dornerel.coreui.customviews.BaseStepperView
import com.dornerel.coreui.customviews.BaseWeightStepperView
import com.dornerel.coreui.customviews.ButtonAnnouncingTextView
import com.dornerel.coreui.customviews.StepperViewV2
import com.dornerel.coreui.util.setVisible
import com.dornerel.mcommerce.android.customviews.UMACouponOnClickListener
import com.dornerel.mcommerce.android.customviews.UMACouponViewData
import com.dornerel.mcommerce.android.customviews.UMACouponViewNewDesign
import com.dornerel.mcommerce.android.databinding.ViewholderListToCartItemBinding
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import java.util.HashMap

/**
 * stepperFlags belongs to the caller and is shared by all rows; true means that product's stepper
 * was last expanded.
 */
class MyListToCartViewHolder(
    val viewBinding: ViewholderListToCartItemBinding,
    private val mainActivityViewModel: MainActivityViewModel,
    private val mylistToCartViewModel: MyListToCartViewModel,
    private val stepperFlags: MutableMap<String, Boolean>
) : BaseViewHolder<ProductModel>(viewBinding.root) {

    /**
     * Set in bind, and read by the stepper listener, so bind must run before any stepper callback.
     */
    lateinit var stepperViewV2: StepperViewV2
    private var initialQuantity = 0

    companion object {
        val TAG: String = "MyListToCartViewHolder"
    }

    /**
     * Left empty, because the row is set up through bind.
     */
    override fun onBindData(data: ProductModel) {

    }

    fun bind(productModel: ProductModel, position: Int, products: List<ProductModel>) {
        viewBinding.product = productModel
        viewBinding.viewModel = mainActivityViewModel
        initialQuantity = productModel.qty
        viewBinding.mylistToCartViewModel = mylistToCartViewModel

        //region Coupons
        val clippedCoupon = getCouponData(productModel)
        viewBinding.offer.setCouponViewData(clippedCoupon, false, false)
        viewBinding.offer.setOnClickListener(
            CouponClickListener(productModel)
        )
        //endregion

        //region Stepper
        stepperViewV2 = viewBinding.stepperV2

        // Display type 3 is a weighted item and needs the wider collapsed stepper
        viewBinding.stepperV2.collapsedWidth = (
            if (productModel.displayType == 3)
                viewBinding.stepperV2.context.resources.getDimensionPixelSize(R.dimen.dimen_64dp)
            else
                viewBinding.stepperV2.context.resources.getDimensionPixelSize(R.dimen.margin_40)
        )
        // After each nonzero update, the callback copies the stepper's content description onto
        // the overlay, so the overlay announces the current quantity.
        viewBinding.stepperV2.setListener(
            MyListToCartItemStepperListenerV2(
                productModel
            ) {
                viewBinding.stepperOverlay.contentDescription = viewBinding.stepperV2.contentDescription
            }
        )
        //endregion



        viewBinding.tvSelectWeight.text = "${productModel.selectedWeight} lb"
        // A recycled row may still be dimmed, so the label starts fully opaque; toggleStepper
        // below sets the final alpha.
        viewBinding.tvSelectWeight.alpha = 1f

        //region customize the "Select Weight" button
        val addButton = viewBinding.tvSelectWeight
            .findViewById<ButtonAnnouncingTextView>(R.id.addButton)
        // The button is looked up inside the weight label and may be absent; when it is missing,
        // no description is set.
        addButton?.contentDescription = String.format(
            "%s %s",
            viewBinding.root.context.getString(R.string.uma_coreui_add),
            productModel.description
        )
        //endregion

        //region Expand/Collapse
        productModel.id?.let {
            // The restored state comes from onStepperVisibilityChange. A product without an id
            // leaves the stepper as it was.
            if (stepperFlags[it] == true) {
                viewBinding.stepperV2.expand(false)
            } else {
                viewBinding.stepperV2.collapse(false)
            }
        }
        //endregion

        viewBinding.tvSelectWeight.setOnClickListener {
            // The weight picker gets a copy of the product. The chosen weight comes back through
            // the selectWeightStepper listener below.
            mainActivityViewModel.openProductWeightForEligibleItem(
                productModel.copy(),
                viewBinding.selectWeightStepper as BaseWeightStepperView, true
            )
        }

        // Stores the picked weight and relabels the row, so 1.5 shows as "1.5 lb".
        viewBinding.selectWeightStepper.setListener(object : BaseWeightStepperView.StepperListener {
            override fun onWeightUpdate(weight: Float) {
                productModel.selectedWeight = weight
                viewBinding.tvSelectWeight.text = "${productModel.selectedWeight} lb"
            }
        })

        // The box is set before this bind attaches its listener, so the initial state sends no
        // analytics or count update.
        viewBinding.productCheckBox.isChecked = productModel.isItemSelected
        toggleStepper(
            productModel.isItemSelected,
        )

        // Runs in this order: update the model, send analytics, enable or disable the stepper,
        // then adjust the view model's selected count.
        viewBinding.productCheckBox.setOnCheckedChangeListener { _, isChecked ->
            productModel.isItemSelected = isChecked
            callItemCheckedStatusAction(isChecked, productModel)
            toggleStepper(isChecked)
            mylistToCartViewModel.updateTotalSelectedCount(isChecked, productModel.id)
        }

        // Already-added items hide the checkbox, so they cannot be selected again.
        if (productModel.isItemAdded)
            viewBinding.productCheckBox.setVisible(false)

        // Applies the data-binding variables at once, so the row is complete before it is drawn.
        viewBinding.executePendingBindings()
    }

    private fun getCouponData(
        data: ProductModel
    ): UMACouponViewData {

        return UMACouponViewData(
            data.offers,
            data.id
        )
    }

    /**
     * Called with false while the stepper is expanded, which blocks the coupon and checkbox and
     * shows the overlay. The overlay change is posted to run after the current pass.
     */
    fun setClickableProperties(clickable:Boolean){
        with(viewBinding){
            offer.isClickable = clickable
            productCheckBox.isClickable=clickable
            root.post {
                stepperOverlay.setVisible(clickable.not())
            }
        }
    }

    /**
     * The click listener captures isEnabled when this runs, so a disabled stepper ignores clicks
     * until it is toggled again. The weight label drops to 0.2 alpha when disabled.
     */
    fun toggleStepper(isEnabled: Boolean) {
        viewBinding.stepperV2.apply {
            this.isEnabled = isEnabled
            findViewById<ConstraintLayout>(R.id.cl_stepper).apply {
                background = getBackground(isEnabled)
                this.isEnabled = isEnabled
            }
            findViewById<AppCompatTextView>(R.id.tv_stepper_quantity).setTextColor(getTextColor(isEnabled))
            isFocusable = isEnabled
            setOnClickListener {
                if (isEnabled) {
                    expand(true)
                }
            }
        }
        viewBinding.tvSelectWeight.apply {
            if (isEnabled) {
                alpha = 1f
                this.isEnabled = true
            } else {
                alpha = 0.2f
                this.isEnabled = false
            }
        }
    }

    /**
     * Chooses the primary color for a selected row and the disabled stepper color otherwise.
     */
    private fun getTextColor(isChecked: Boolean): Int {
        val context: Context = viewBinding.root.context
        return if (isChecked) {
            context.getColor(aci.menu.R.color.colorPrimary)
        } else {
            context.getColor(R.color.uma_stepper_disabled)
        }
    }

    /**
     * Chooses the normal or disabled stepper background to match the selection.
     */
    private fun getBackground(isChecked: Boolean): Drawable? {
        return if (isChecked) {
            AppCompatResources.getDrawable(viewBinding.root.context, R.drawable.core_ui_uma_stepper_new_view_bg)
        } else {
            AppCompatResources.getDrawable(viewBinding.root.context, R.drawable.core_ui_uma_stepper_new_view_bg_disabled)
        }
    }

    /**
     * Keeps the product model in step with the stepper and records expansion state in
     * stepperFlags.
     */
    private inner class MyListToCartItemStepperListenerV2(
        private val data: ProductModel,
        private val overlayContentDescriptionCallback: () -> Unit
    ) : BaseStepperView.StepperListener {

        override fun onAmountUpdate(
            stepper: BaseStepperView,
            quantity: Int,
            weight: Float
        ) {
            // Treats quantity 0, or weight 0 on a weighted item (type 3), as removal. For example,
            // going from 1 to 0 unchecks the item, resets it to quantity 1, lowers the selected
            // count and collapses the stepper. The collapse is immediate when the view model
            // reports product-list origin, and 1000 ms later otherwise.
            if (quantity == 0 || (weight == 0f && data.displayType == 3)) {
                toggleStepper(isEnabled = false)
                data.qty = 1
                data.isItemSelected = false
                viewBinding.productCheckBox.isChecked = false
                if(mylistToCartViewModel.isFromProductList()){
                    stepperViewV2?.collapse(true)
                }else{
                    stepperViewV2?.postDelayed({
                        stepperViewV2?.collapse(true)
                    }, 1000)
                }
                stepper.quantity = 1
                stepper.total = mainActivityViewModel.getTotalItemsInCart()
                stepper.onApiFinished()
                mylistToCartViewModel.updateTotalSelectedCount(false, data.id)
                // A removed weighted item falls back to its increment weight, ready for the next
                // selection.
                if (data.displayType == 3){
                    data.selectedWeight = data.incrementWeight
                }
                return
            } else {
                // Analytics runs before data.qty is overwritten below, because it compares the old
                // quantity with the new one; going from 2 to 3 logs add_quantity.
                if (data.displayType == 3) {
                    data.selectedWeight = weight
                    stepper.weight = data.selectedWeight
                }
                callStepperAnalyticsAction(data.qty, quantity, data)
            }
            data.qty = quantity
            stepper.quantity = data.qty
            stepper.total = mainActivityViewModel.getTotalItemsInCart()
            stepper.onApiFinished()
            overlayContentDescriptionCallback()
        }

        /**
         * Records visibility by product id so the next bind restores it, and locks the row's other
         * controls while the stepper is open.
         */
        override fun onStepperVisibilityChange(isStepperVisible: Boolean) {
            data.id?.let {
                stepperFlags[it] = isStepperVisible
            }
            setClickableProperties(!isStepperVisible)
        }
    }

    /**
     * Tracks a stepper quantity change in analytics.
     * @param qty Actual upc quantity.
     * @param updatedQuantity Changed value of upc.
     * @param data Product details.
     */
    private fun callStepperAnalyticsAction(
        qty: Int,
        updatedQuantity: Int,
        data: ProductModel
    ) {
        // An increase logs add_quantity. Any other change, such as 3 to 2, logs remove_quantity.
        val appendData = HashMap<DataKeys, Any>()
        appendData[DataKeys.CHANNEL_KEY] = "shop"
        val className = if (qty < updatedQuantity) "list-tools|add_quantity "
        else "list-tools|remove_quantity "
        appendData[DataKeys.PRODUCTS] = Utils.getProductsValue(data, updatedQuantity)
        AdobeAnalytics.trackAction(className, appendData)
    }



    //Sends checked/unchecked item analytics; with multi-list enabled only the first check of an item is sent
    private fun callItemCheckedStatusAction(
        isChecked: Boolean, productModel: ProductModel
    ) {
        val appendData = HashMap<DataKeys, Any>()
        appendData[DataKeys.CHANNEL_KEY] = "shop"

        // For a check, the products string has ";;" collapsed to ";" and a fixed list-origin
        // suffix appended; an uncheck sends the plain value.
        val className = if (isChecked) {
            appendData[DataKeys.PRODUCTS] =
                Utils.getProductsValue(productModel).replace(";;", ";") + "eVar3=my-items|eVar14=my-items:send-list-to-cart#my-list#non-search#not-recommended#r01#s01"
            "list-tools|checked_item "
        } else {
            appendData[DataKeys.PRODUCTS] = Utils.getProductsValue(productModel)
            "list-tools|unchecked_item "
        }


        // With both multi-list flags on, only checks are tracked, and only the first check of each
        // id. previousCheckedItemID lives in ShoppingListUtils and is shared by all rows. A null
        // id becomes the string "null" for the lookup and is never added.
        if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()
            && mainActivityViewModel.isMultiListExpBorCEnabled()
        ) {
            if ((ShoppingListUtils.previousCheckedItemID.isEmpty() || !ShoppingListUtils.previousCheckedItemID.contains(
                    productModel.id.toString()
                )) && isChecked
            ) {
                AdobeAnalytics.trackAction(className, appendData)
                productModel.id?.let { ShoppingListUtils.previousCheckedItemID.add(it) }
            }
        } else {
            AdobeAnalytics.trackAction(className, appendData)
        }
    }

    /**
     * Detaches the checkbox listener, so setting isChecked on reuse does not fire the previous
     * product's listener.
     */
    internal fun onViewRecycled() {
        viewBinding.productCheckBox.setOnCheckedChangeListener(null)
    }

    /**
     * Sends coupon view events to the main view model for this row's product.
     */
    private inner class CouponClickListener(private val data: ProductModel) :
        UMACouponOnClickListener {
        override fun onClicked(offer: OfferObject) {
            openOfferDetailsPage(offer, data)
        }

        /**
         * Logs offer-drawer analytics for the product before opening the multiple-offers view.
         */
        override fun onMultipleClicked() {
            mainActivityViewModel.offerDrawerAnalytics(data)
            mainActivityViewModel.openMultiOffers(data)
        }

        /**
         * Clips only from the UNCLIPPED state, so tapping an already clipped coupon does nothing.
         */
        override fun onClipped(offer: OfferObject) {
            if (viewBinding.offer.currentState == UMACouponViewNewDesign.UMACouponState.UNCLIPPED) {
                clipOffer(offer)
            }
        }

        /**
         * Copies the product's UPC, image and promo end date onto the offer before opening
         * details. For a CMS BOGO offer, the product's description and image also become the
         * offer's title and image.
         */
        private fun openOfferDetailsPage(offerObject: OfferObject, data: ProductModel) {
            mainActivityViewModel.offerDrawerAnalytics()

            offerObject.productUpc = data.upc
            offerObject.productImageUrl = data.imageUrl
            offerObject.cmsBogoEndDate = data.promoEndDate
            if (offerObject.isCMSBogo) {
                offerObject.title = data.description
                offerObject.image = data.imageUrl
            }
            mainActivityViewModel.openOfferDetails(offerObject)
        }

        /**
         * Tags the offer with the product id and passes the row's current adapter position at clip
         * time, then checks it as a box-top offer.
         */
        fun clipOffer(offer: OfferObject, autoClipped: Boolean = false) {
            offer.productId = data.id
            mainActivityViewModel.clipOffer(offer, autoClipped, data, absoluteAdapterPosition, true)
            mainActivityViewModel.checkIfBoxTopOffer(offer)
        }
    }
}
