/*
 * Binds one ProductModel into a spotlight banner card: it fills the binding variables, sets
 * accessibility text, and wires the quantity and weight steppers. User changes from the steppers
 * go to the ProductListener, while the weight entry points open the picker through the view model.
 * The add button's width is animated between a collapsed and an expanded dimension, first from the
 * bound quantity and then from each quantity change. Every listener captures the bound data, so
 * each onBindData call replaces the earlier closures with ones for the new product.
 */
package com.gg.uma.feature.spotlight.viewholder

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.android.safeway.andwallet.util.requestVoiceOver
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.util.Util
import com.dornerel.andztp.R
import com.dornerel.coreui.customviews.BaseStepperView
import com.dornerel.coreui.customviews.BaseWeightStepperView
import com.dornerel.coreui.customviews.SelectWeightListener
import com.dornerel.coreui.customviews.UMAStepperView
import com.dornerel.mcommerce.android.adapters.ProductListener
import com.dornerel.mcommerce.android.databinding.ProductSpotlightBannerBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class SpotlightItemViewHolder(val binding: ProductSpotlightBannerBinding,
                              private val onClick: OnClick<BaseUiModel>?,
                              val productListener: ProductListener?,
                              val viewModel: MainActivityViewModel
) : BaseViewHolder<ProductModel>(binding.root) {

    override fun onBindData(data: ProductModel) {
        binding?.setProduct(data)
        binding?.setListener(onClick)
        binding?.setViewModel(viewModel)
        binding?.setDisplayShopOnCsStoreBtn(Util.isDiverstureStoreEnabled())
        binding?.apply {
            // The stepper total is the view model's cart item count at the moment of binding.
            btnAddProduct.total = this@SpotlightItemViewHolder.viewModel.getTotalItemsInCart()
            requestVoiceOver(lytSpotlightBanner, getCardContentDescription(data), true)
            // The add button is found inside the stepper by id, and its description stays null
            // when the product has no name.
            btnAddProduct.findViewById<View>(R.id.addButton).contentDescription =
                data.name?.let { this@SpotlightItemViewHolder.viewModel.addButtonContentDesc(it) }
        }

        // This is one of three routes to openProductWeight, along with the weight button click and
        // onEmptyWeight below, and all three pass the same weight stepper.
        binding?.selectSpotlightWeightStepper?.selectWeightListener = (object : SelectWeightListener {
            override fun onClicked() {
                viewModel.openProductWeight(data, binding.selectSpotlightWeightStepper)
            }
        })
        // A quantity above zero starts expanded at the stepper padding width and zero starts
        // collapsed at 80dp; a negative quantity matches neither branch and leaves the current
        // width untouched.
        if(data.qty > 0){
            binding?.apply {
                expandCollapseAddButton(btnAddProduct, Settings.GetSingltone().uiContext.resources.getDimension(com.dornerel.mcommerce.android.R.dimen.product_stepper_start_padding).toInt())
            }
        } else {
            if(data.qty == 0){
                binding?.apply {
                    expandCollapseAddButton(btnAddProduct,  Settings.GetSingltone().uiContext.resources.getDimension(com.dornerel.pharmacy.R.dimen.dimen_80_dp).toInt())
                }
            }
        }
        binding?.apply {
            btnAddProduct.setListener(object : BaseStepperView.StepperListener{
                // Returns the listener's sign-in requirement, or false when no listener was given.
                override fun enableQuantityUpdate(): Boolean {
                    return productListener?.isSignInRequired() ?: false
                }

                // Forwards the change as a one-item list with the product's stored selectedWeight
                // and position 0, rather than the weight argument or the adapter position.
                override fun onAmountUpdate(stepper: BaseStepperView, quantity: Int, weight: Float) {
                    productListener?.onAmountUpdate(
                        stepper,
                        listOf(data),
                        data,
                        quantity,
                        data.selectedWeight,
                        0
                    )
                    // Reads the stepper's quantity after forwarding: going from 1 to 0 collapses
                    // the button, 0 to 1 expands it, and a move such as 2 to 3 keeps the width
                    // already reached.
                    when (btnAddProduct.quantity) {
                        0 -> {
                            expandCollapseAddButton(
                                btnAddProduct,
                                Settings.GetSingltone().uiContext.resources.getDimension(
                                    com.dornerel.pharmacy.R.dimen.dimen_80_dp
                                )
                                    .toInt()
                            )
                        }
                        1 -> {
                            expandCollapseAddButton(
                                btnAddProduct,
                                Settings.GetSingltone().uiContext.resources.getDimension(
                                    com.dornerel.mcommerce.android.R.dimen.product_stepper_start_padding
                                )
                                    .toInt()
                            )
                        }
                    }
                }
            })
            selectSpotlightWeightStepper?.setListener(object :
                BaseWeightStepperView.StepperListener {
                override fun onWeightUpdate(
                    stepper: BaseWeightStepperView,
                    quantity: Int,
                    weight: Float
                ) {
                    // Unlike the amount path, weight changes report the holder's
                    // absoluteAdapterPosition.
                    productListener?.onWeightUpdate(
                        stepper, listOf(data),
                        data, quantity, weight, absoluteAdapterPosition
                    )
                }
            })
            selectSpotlightWeightButton.setOnClickListener {
                this@SpotlightItemViewHolder.viewModel.openProductWeight(data, binding.selectSpotlightWeightStepper)
            }
            selectSpotlightWeightStepper?.onEmptyWeight = {
                this@SpotlightItemViewHolder.viewModel.openProductWeight(data, binding.selectSpotlightWeightStepper)
            }
        }

        binding?.executePendingBindings()
    }

    /**
     * Builds the text in order: the product description, then an attended-delivery note when
     * editing with unattended delivery on a restricted item, then the button text, and finally
     * either the out-of-stock text or the card hint after a line break.
     */
    private fun getCardContentDescription(data: ProductModel): String {
        val context = Settings.GetSingltone().appContext
        var contentDescription = if (viewModel?.isInEditModeWithUnattendedDelivery() == true && data.restricted) {
            data.description + " " +
                    context.getString(
                        com.dornerel.mcommerce.android.R.string.available_only_with_attended_delivery_desc
                    ) + " "
        } else {
            data.description
        }
        if (data.isItemOutOfStock) {
            contentDescription += " " + context.getString(
                com.dornerel.mcommerce.android.R.string.button_description
            ) + " " + context
                .getString(com.dornerel.mcommerce.android.R.string.out_of_stock_product)
        } else {
            contentDescription += " " + context.getString(
                com.dornerel.mcommerce.android.R.string.button_description
            ) + " \n " + context
                .getString(com.dornerel.mcommerce.android.R.string.spotlight_products_card_content_description)
        }
        return contentDescription
    }


    /**
     * Animates from the view's current measured width to the target over 100 ms; before the first
     * layout that width is 0, so the button grows from nothing.
     */
    private fun expandCollapseAddButton(btnAddProduct: UMAStepperView, width: Int) {
        val anim = ValueAnimator.ofInt(
            btnAddProduct.getWidth(),
            width
        )
        anim.addUpdateListener {
            // requestLayout is called on every frame because changing layoutParams alone does not
            // trigger a re-measure.
            btnAddProduct.layoutParams.width = it.animatedValue as Int
            btnAddProduct.requestLayout()
        }
        anim.duration = 100
        anim.interpolator = AccelerateDecelerateInterpolator()
        anim.start()
    }
}
