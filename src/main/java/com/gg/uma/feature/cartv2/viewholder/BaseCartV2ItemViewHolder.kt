/*
 * Gives cart-row view holders shared behaviour: a subclass sets its row's product in productModel
 * and the whole cart in setProductList, and getItemPosition finds the row's index in that list.
 * Stepper, remove, TalkBack and coupon callbacks pass that list and index on, either to the
 * productListener of the MainActivity that getMainActivityInstance resolves or to
 * MainActivityViewModel. Under accessibility, a removal or amount change first stores the affected
 * product on CartViewModelV2 with a view id and position, so focus can be restored later. Stepper
 * visibility is recorded in the shared stepperFlags map and switches the row's clickability.
 */
package com.gg.uma.feature.cartv2.viewholder

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.databinding.ViewDataBinding
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.extension.isAdaEnabled
import com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2
import com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel
import com.dornerel.coreui.customviews.BaseStepperView
import com.dornerel.coreui.customviews.UMASlideToRevealLayout
import com.dornerel.mcommerce.android.customviews.UMACouponOnClickListener
import com.dornerel.mcommerce.android.customviews.UMACouponViewData
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.isMTOCartItem
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

abstract class BaseCartV2ItemViewHolder(
    private val viewBinding: ViewDataBinding,
    private val mainActivityViewModel: MainActivityViewModel,
    private val cartViewModelV2: CartViewModelV2? = null,
    protected val stepperFlags: MutableMap<String, Boolean>? = null,
) : BaseViewHolder<BaseUiModel>(viewBinding.root) {
    protected val stepperReFocusDelay = 50L

    protected val productList = mutableListOf<ProductModel>()
    protected var productModel: ProductModel? = null

    abstract fun regainAdaFocus(viewId: Int?)

    /**
     * Moves both input focus and accessibility focus to the slide layout. It then wires the
     * layout's context-menu action to remove this row and to store the product for refocusing.
     */
    fun bindCartTalkBack(umaSlideToRevealLayout: UMASlideToRevealLayout) {
        umaSlideToRevealLayout.requestFocus()
        umaSlideToRevealLayout.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        umaSlideToRevealLayout.setAdaContextMenuClickListener(object : UMASlideToRevealLayout.OnContextMenuClick {
            override fun onActionClicked(label: String) {
                // delete item from cart
                if (getMainActivityInstance() is MainActivity) {
                    (getMainActivityInstance() as MainActivity).productListener?.onItemRemoved(productList, getItemPosition(), true)
                }
                // The focus target is the row root together with the row's index, so focus can
                // return near where the removed row was.
                cartViewModelV2?.adaFocusProductModel = productList[getItemPosition()]?.apply {
                    adaFocusViewId = viewBinding.root.id
                    adaFocusRequire = true
                    adaFocusPosition = getItemPosition()
                }
            }
        })
    }

    open fun setSlideToRevealEnabled(enable: Boolean) {}

    abstract fun setClickableProperties(clickable: Boolean)

    fun setProductList(products: List<ProductModel>) {
        this.productList.clear()
        this.productList.addAll(products)
    }

    protected fun setRemoveItemCardListener(view: View) {
        view.setOnClickListener {
            if (getMainActivityInstance() is MainActivity) {
                (getMainActivityInstance() as MainActivity).productListener?.onItemRemoved(productList, getItemPosition(), true)
            }
        }
    }

    /**
     * Connects one product's stepper to the activity's product listener and handles the refocus
     * bookkeeping for accessibility.
     */
    protected inner class CartItemStepperListener(
        private val data: ProductModel,
        private val overlayContentDescriptionCallback: () -> Unit
    ) : BaseStepperView.StepperListener{
        /**
         * Allows updates only when the context resolves to MainActivity and its listener's
         * isSignInRequired returns true. A null listener gives false.
         */
        override fun enableQuantityUpdate() =
            getMainActivityInstance() is MainActivity &&
                    (getMainActivityInstance() as MainActivity).productListener?.isSignInRequired() ?: false

        override fun onAmountUpdate(stepper: BaseStepperView, quantity: Int, weight: Float) {
            if (isAdaEnabled(stepper.context)) {
                cartViewModelV2?.adaFocusProductModel = (data as? ProductModel)?.apply {
                    // For displayType 3 the weight decides, and for other types the quantity
                    // decides. For example, quantity 0 on a type 1 row focuses the row root and
                    // keeps the position. Quantity 2 focuses the last pressed stepper button and
                    // sets the position to null.
                    adaFocusViewId = if ((data.displayType == 3 && weight == 0f) ||
                        (data.displayType != 3 && quantity == 0)
                    ) {
                        viewBinding.root.id
                    } else {
                        stepper.lastPressedButtonId
                    }
                    adaFocusRequire = true
                    adaFocusPosition = if ((data.displayType == 3 && weight != 0f) ||
                        (data.displayType != 3 && quantity != 0)
                    ) {
                        null
                    } else {
                        getItemPosition()
                    }
                }
            }
            if (getMainActivityInstance() is MainActivity) {
                (getMainActivityInstance() as MainActivity).productListener?.onAmountUpdate(
                    stepper,
                    productList,
                    data as? ProductModel ?: throw ClassCastException(
                        "${CartItemStepperListener::class.java.simpleName} requires data of type " +
                            "${ProductModel::class.simpleName} but ${data.javaClass.simpleName} was provided"
                    ),
                    quantity,
                    weight,
                    getItemPosition()
                )
            }
            // Runs last, and it runs even when the context is not a MainActivity and nothing was
            // forwarded.
            overlayContentDescriptionCallback()
        }

        override fun onStepperVisibilityChange(isStepperVisible: Boolean) {
            // MTO items are keyed by their entryId string and other items by id. A null id records
            // nothing, and a null map skips recording but the clickability below still changes.
            stepperFlags?.let { flags ->
                if (data.isMTOCartItem()) {
                    flags[data.entryId.toString()] = isStepperVisible
                } else {
                    data.id?.let { flags[it] = isStepperVisible }
                }
            }
            // While the stepper is shown, the row's other views are made non-clickable.
            setClickableProperties(!isStepperVisible)
        }

        /**
         * Acts only when cartViewModelV2 is a MarketplaceViewModel. postValue lets the flag be set
         * from any thread.
         */
        override fun onMtoCartLimitReached() {
            (cartViewModelV2 as? MarketplaceViewModel)?.isMtoCartItemReached?.postValue(true)
        }
    }

    /**
     * Returns the context itself when it is a MainActivity, or the base context of a
     * ContextThemeWrapper, which may still not be a MainActivity. That is why callers check with
     * is before casting.
     */
    fun getMainActivityInstance(): Context? {
        return viewBinding.root.context?.let { context ->
            when (context) {
                is MainActivity -> {
                    context
                }
                is ContextThemeWrapper -> {
                    context.baseContext
                }
                else -> null
            }
        }
    }

    private fun openOfferDetailsPage(offerObject: OfferObject, data: ProductModel) {
        mainActivityViewModel.offerDrawerAnalytics()
        // When the BXGY deals flag is on, details from the local offers database are merged into
        // the offer before it is opened.
        if(UtilFeatureFlagRetriever.isDealsBXGYEnabled()){
            offerObject.id?.let {  id ->
                val offer = OffersDBManager().getOfferDetailsById(id)
                offer?.let { offerObject.blendOfferDetails(it) }
            }
        }
        mainActivityViewModel.openOfferDetails(offerObject.apply {
            productUpc = data.upc
            productImageUrl = data.imageUrl
            cmsBogoEndDate = data.promoEndDate
            // CMS BOGO offers also take their title and image from the product.
            if(offerObject.isCMSBogo){
                title = data.description
                image = data.imageUrl
            }
        })
    }

    // MTO cart items are matched by entry id as well as by product id
    protected fun getItemPosition(): Int {
        // Gives -1 when no entry matches. With duplicate matches the first one wins, and a null
        // productModel matches entries whose id is null.
        return if(productModel?.isMTOCartItem() == true){
            productList.indexOfFirst { it.id == productModel?.id && it.entryId == productModel?.entryId }
        } else {
            productList.indexOfFirst { it.id == productModel?.id }
        }
    }

    protected fun getCouponData(data:ProductModel) :UMACouponViewData{
        // Keeps only clipped or applied offers, one per offer id. A null offers list gives an
        // empty coupon list.
        return UMACouponViewData(data.offers.orEmpty().filter { it.isClipped || it.isApplied }.distinctBy { it.id }, data.id)
    }

    protected inner class CouponClickListener(private val data: ProductModel):
    UMACouponOnClickListener {
        override fun onClipped(offer: OfferObject) {
            // The offer is tagged with this product's id before clipping, and the row index goes
            // along with it.
            offer.productId = data.id
            mainActivityViewModel.clipOffer(offer, false, product = data, position = getItemPosition())
            mainActivityViewModel.checkIfBoxTopOffer(offer)
        }

        override fun onClicked(offer: OfferObject) {
            openOfferDetailsPage(offer, data)
        }

        override fun onMultipleClicked() {
            mainActivityViewModel.offerDrawerAnalytics(data)
            mainActivityViewModel.openMultiOffers(data)
        }
    }
}
