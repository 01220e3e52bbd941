/*
 * Feeds product rows to a RecyclerView from itemList, choosing a buy-it-again row or a general
 * product row by each product's uiType. Assigning itemList hands the old and new lists to
 * autoNotify. The refresh helpers rebind all rows, a visible range, or rows of one item type. Each
 * row's bind wires coupon clipping, offer drawers, and the quantity and weight steppers to the
 * MainActivityViewModel and to the ProductListener taken from the hosting MainActivity. Clips
 * started from a stepper are flagged as auto clips and run only when a single unclipped coupon
 * exists and the feature flag allows it.
 */
package com.gg.uma.feature.mylist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModel
import com.gg.uma.base.adapter.BaseRecyclerAdapter
import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.coreui.customviews.BaseStepperView
import com.dornerel.coreui.customviews.BaseWeightStepperView
import com.dornerel.coreui.customviews.SelectWeightListener
import com.dornerel.coreui.customviews.carousel.utils.autoNotify
import com.dornerel.coreui.util.isVisible
import com.dornerel.coreui.util.setVisible
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductListener
import com.dornerel.mcommerce.android.adapters.ProductV2ViewHolder
import com.dornerel.mcommerce.android.customviews.UMACouponOnClickListener
import com.dornerel.mcommerce.android.customviews.UMACouponViewData
import com.dornerel.mcommerce.android.databinding.BuyItAgainProductItemLayoutBinding
import com.dornerel.mcommerce.android.databinding.ProductItemV2Binding
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel
import kotlin.properties.Delegates

private const val TAG = "BuyItAgainProductsAdapter"

/**
 * viewModel must be a MainActivityViewModel before any row binds, because onBindViewHolder casts
 * it to that type.
 */
class BuyItAgainProductsAdapter(
    private val viewModel: ViewModel? = null
) : BaseRecyclerAdapter<ProductModel>() {

    /** The screen that opens a product's similar products. */
    interface BiaSimilarProductListener : com.gg.uma.feature.personalization.buyitagain.BiaSimilarProductListener

    var similarProductListener: BiaSimilarProductListener? = null
    var biaViewModel: BIAViewModel? = null

    /** As the buy-it-again screens build it: rows bound with [mainActivityViewModel]. */
    constructor(
        mainActivityViewModel: MainActivityViewModel?,
        similarProductListener: BiaSimilarProductListener?,
        screenViewModel: ViewModel?,
        biaViewModel: BIAViewModel? = null
    ) : this(mainActivityViewModel) {
        // Keeps the listener and the BIA view model as public properties; the main activity view
        // model was already handed to the primary constructor as viewModel, which is what rows
        // bind against.
        this.similarProductListener = similarProductListener
        this.biaViewModel = biaViewModel
    }

    /** The rows shown. */
    val productItems: List<ProductModel> get() = itemList

    /**
     * Rebinds every row in place through a range change rather than a full data set invalidation.
     */
    fun refreshList() = notifyItemRangeChanged(0, itemCount)

    fun refreshBuyItAgainList() = refreshList()

    /** Rebinds the visible rows only; with no visible range, all rows. */
    fun refreshBuyItAgainAdapterListWithAnrFix(firstVisiblePos: Int, lastVisiblePos: Int) {
        // Example: first 3 and last 7 rebind five rows starting at 3. A first of -1, which
        // RecyclerView reports when no item is visible, or a last below first rebinds all rows.
        if (firstVisiblePos < 0 || lastVisiblePos < firstVisiblePos) refreshList()
        else notifyItemRangeChanged(firstVisiblePos, lastVisiblePos - firstVisiblePos + 1)
    }

    /** Rebinds the sponsored carousel's row (item type 24). */
    fun refreshSpaCarouselAdapter() {
        // Scans the whole list, so every matching index is notified, not just the first.
        itemList.forEachIndexed { index, product -> if (product.itemType == 24) notifyItemChanged(index) }
    }

    /**
     * Each assignment passes the old and new lists to autoNotify, comparing items with equals.
     */
    var itemList: List<ProductModel> by Delegates.observable(listOf()) { _, old, new ->
        autoNotify(old, new) { o, n -> o == n }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ProductModel> {
        // View types are layout resource ids taken from uiType. The buy-it-again layout id picks
        // that row, and every other value falls back to the general product row.
        return if (viewType == R.layout.buy_it_again_product_item_layout) {
            val binding: BuyItAgainProductItemLayoutBinding = BuyItAgainProductItemLayoutBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            BuyItAgainProductViewHolder(binding)
        } else {
            val binding: ProductItemV2Binding =
                ProductItemV2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            ProductV2ViewHolder(binding)
        }
    }

    override fun getItemViewType(position: Int): Int = itemList[position].uiType

    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(
        holder: BaseViewHolder<ProductModel>,
        position: Int
    ) {
        // Both holder types get the same arguments. The listener comes from the hosting
        // MainActivity and is null under any other context. In BuyItAgainProductViewHolder a null
        // listener stops coupon clips, stepper forwarding and auto clips.
        when (holder) {
            is ProductV2ViewHolder -> {
                val listener =
                    (holder.itemView.context as? MainActivity)?.productListener
                holder.bind(
                    viewModel = viewModel as MainActivityViewModel,
                    listener = listener,
                    showDivider = false,
                    productModel = itemList[position],
                    products = itemList,
                    position = position
                )
            }
            is BuyItAgainProductViewHolder -> {
                val listener =
                    (holder.itemView.context as? MainActivity)?.productListener
                holder.bind(
                    viewModel = viewModel as MainActivityViewModel,
                    listener = listener,
                    showDivider = false,
                    productModel = itemList[position],
                    products = itemList,
                    position = position
                )
            }
        }
    }

    fun updateData(
        products: List<ProductModel>?
    ) {
        // A null list keeps the current rows. Products priced exactly 0.0 are dropped; for
        // example, prices 1.99, 0.0 and 3.5 leave two rows. The assignment runs autoNotify, and
        // the call after it still redraws everything.
        products?.let { products ->
            this.itemList = products.filter { !(it.price == 0.0 && it.price == 0.0) }
        }
        notifyDataSetChanged()
    }

    /**
     * Binds one buy-it-again product row through data binding, with coupon, stepper and weight
     * handlers created fresh on each bind.
     */
    class BuyItAgainProductViewHolder(
        private val binding: BuyItAgainProductItemLayoutBinding
    ) : BaseViewHolder<ProductModel>(binding.root) {

        companion object {
            private fun clipOffer(
                model: MainActivityViewModel,
                productModel: ProductModel,
                position: Int,
                offer: OfferObject,
                isAutoClip: Boolean = false
            ) {
                // The offer gets the product's id before the view model's clipOffer receives it,
                // and checkIfBoxTopOffer runs after the clip request.
                offer.productId = productModel.id
                model.clipOffer(offer, isAutoClip, productModel, position)
                model.checkIfBoxTopOffer(offer)
            }
        }

        fun bind(
            viewModel: MainActivityViewModel,
            listener: ProductListener?,
            showDivider: Boolean,
            productModel: ProductModel,
            products: List<ProductModel>,
            position: Int,
            canScrollHorizontally: Boolean = false
        ) {
            // expandCard stays true unless canScrollHorizontally is set. In that case it is true
            // only when some product in the list has offers. This adapter's calls leave that flag
            // false.
            var showViewOfferContainer = true
            if (canScrollHorizontally) {
                showViewOfferContainer = false
                for (model in products) {
                    if (!model.offers.isNullOrEmpty())
                        showViewOfferContainer = true
                }
            }

            // Divider visibility is carried on the product's view data, not set directly on the
            // binding.
            with(productModel.productModelForView) {
                this.showDivider = showDivider
            }

            binding.product = productModel
            binding.position = position
            binding.viewModel = viewModel
            binding.expandCard = showViewOfferContainer

            // Listeners are replaced on every bind, so a recycled row acts on the product it
            // currently shows.
            binding.offer.setOnClickListener(object : UMACouponOnClickListener {
                override fun onClipped(offer: OfferObject) {
                    // Clipping goes ahead only when a listener exists and its isSignInRequired()
                    // returns true; otherwise the tap does nothing.
                    if (listener != null && listener.isSignInRequired()) {
                        // Start for Citrus Ads
                        if (productModel.showSponsored) {
                            val sponsoredLabel = binding.offer.findViewById<TextView>(R.id.umaClippedTv)
                            // The ad action is tracked only while the clipped label is hidden, so
                            // tapping a sponsored coupon that already shows as clipped is not
                            // counted again.
                            if (!sponsoredLabel.isVisible)
                                viewModel.trackCriteoAdAction(productModel.adId)
                        }
                        // End for Citrus Ads
                        viewModel.checkEmailPresent.call()
                        // Compares the coupon view's state by name, so only an UNCLIPPED coupon
                        // sends a clip request.
                        if (binding.offer.getCurrentState().name == "UNCLIPPED") {
                            clipOffer(viewModel, productModel, position, offer)
                        }
                    }
                }

                override fun onClicked(offer: OfferObject) {
                    viewModel.offerDrawerAnalytics()
                    // The offer details screen gets the product image, UPC and promo end date. CMS
                    // BOGO offers also take the product description as title and the product image
                    // as image.
                    offer.productImageUrl = productModel.imageUrl
                    offer.productUpc = productModel.upc
                    offer.cmsBogoEndDate = productModel.promoEndDate
                    if (offer.isCMSBogo) {
                        offer.title = productModel.description
                        offer.image = productModel.imageUrl
                    }
                    viewModel.openOfferDetails(offer)
                }

                // Unlike onClipped, the sponsored ad action is tracked here whenever the product
                // is sponsored, with no label check. Analytics and the multi-offer view then
                // receive the whole product.
                override fun onMultipleClicked() {
                    // Start for Citrus Ads
                    if (productModel.showSponsored)
                        viewModel.trackCriteoAdAction(productModel.adId)
                    // End for Citrus Ads
                    viewModel.offerDrawerAnalytics(productModel)
                    viewModel.openMultiOffers(productModel)
                }
            })

            binding.offer.apply {
                // Coupon data is rebuilt from the product's offers and id on each bind.
                val offerData = UMACouponViewData(productModel.offers, productModel.id)
                setCouponViewData(offerData)
            }

            binding.selectWeightStepper.selectWeightListener = object :
                SelectWeightListener {
                override fun onClicked() {
                    viewModel.openProductWeight(productModel, binding.selectWeightStepper)
                }
            }

            // The stepper gets the cart's total item count from the view model.
            binding.stepperV2.total = viewModel.getTotalItemsInCart()

            binding.stepperV2.setListener(object : BaseStepperView.StepperListener {
                override fun onAmountUpdate(
                    stepper: BaseStepperView,
                    amount: Int,
                    amountWeight: Float
                ) {
                    // The listener receives the full product list and the row position along with
                    // the new amount; the auto clip check runs after it.
                    listener?.onAmountUpdate(
                        stepper,
                        products,
                        productModel,
                        amount,
                        amountWeight,
                        position
                    )
                    // Auto clip needs a listener whose isSignInRequired() is true, a single
                    // coupon, a first offer whose isClipped is exactly false, and auto clip not
                    // disabled by the feature flag. Null offers or a null isClipped skip it. The
                    // condition already found a first offer, so offers is not null on the next
                    // line.
                    if (
                        listener != null && listener.isSignInRequired() && productModel.hasSingleCoupon() &&
                        productModel.offers?.firstOrNull()?.isClipped == false && !UtilFeatureFlagRetriever.isAutoClipDisabled()
                    ) {
                        clipOffer(viewModel, productModel, position, productModel.offers!!.first(), true)
                    }
                }
            })

            binding.selectWeightStepper.setListener(object : BaseWeightStepperView.StepperListener {
                override fun onWeightUpdate(
                    stepper: BaseWeightStepperView,
                    amount: Int,
                    amountWeight: Float
                ) {
                    // Same flow as the quantity stepper: forward the weight change, then try an
                    // auto clip of the single coupon.
                    listener?.onWeightUpdate(
                        stepper,
                        products,
                        productModel,
                        amount,
                        amountWeight,
                        position
                    )
                    if (
                        listener != null && listener.isSignInRequired() && productModel.hasSingleCoupon() &&
                        productModel.offers?.firstOrNull()?.isClipped == false && !UtilFeatureFlagRetriever.isAutoClipDisabled()
                    ) {
                        clipOffer(viewModel, productModel, position, productModel.offers!!.first(), true)
                    }
                }
            })

            binding.selectWeightButton.setOnClickListener {
                viewModel.openProductWeight(productModel, binding.selectWeightStepper)
            }

            // Emptying the weight clears the product's weight state. With isWeightAdded now false,
            // the select weight button shows only when both isToShowSelectWeightView and
            // hideAddButtonShowSelectWeight return true.
            binding.selectWeightStepper.onEmptyWeight = {
                productModel.weightStepper = 0.0
                productModel.maxWeightStepper = 0.0
                productModel.isWeightAdded = false
                binding.selectWeightButton.setVisible(viewModel.isToShowSelectWeightView(productModel) && !productModel.isWeightAdded && viewModel.hideAddButtonShowSelectWeight(productModel))
            }

            // Applies the bound variables now rather than on the next frame, so the row's views
            // show this product before it is drawn.
            binding.executePendingBindings()
        }

        /**
         * Rows are bound through bind, which needs the view model, listener and list; this generic
         * hook does nothing.
         */
        override fun onBindData(data: ProductModel) {

        }
    }
}
