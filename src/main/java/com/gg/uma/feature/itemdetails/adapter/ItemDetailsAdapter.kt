/*
 * Shows an item-details screen as one RecyclerView list of BaseUiModel rows. Each row's uiType is
 * a layout resource id, and that id chooses both the layout to inflate and the view holder class.
 * getItemViewType returns the id, and onCreateViewHolder inflates the layout with data binding and
 * wraps it in the matching holder, passing only the listeners and view models that holder takes.
 * onBindViewHolder then hands the row's model to the holder's onBindData. submitData swaps in a
 * new list and redraws every row.
 */
package com.gg.uma.feature.itemdetails.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClickAction
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.itemdetails.utils.TwoWayToolTipListener
import com.gg.uma.feature.itemdetails.viewholder.ChatPrivacyPolicyViewHolder
import com.gg.uma.feature.itemdetails.viewholder.ItemDetailsHeaderViewHolder
import com.gg.uma.feature.itemdetails.viewholder.ItemDetailsOosNoSubsViewHolder
import com.gg.uma.feature.itemdetails.viewholder.ItemDetailsSummaryViewHolder
import com.gg.uma.feature.itemdetails.viewholder.ItemDetailsTwoWayHeaderViewHolder
import com.gg.uma.feature.itemdetails.viewholder.ItemDetailsTwoWaySubstitutionViewHolder
import com.gg.uma.feature.itemdetails.viewholder.OrderItemOrderViewHolder
import com.gg.uma.feature.itemdetails.viewholder.PaymentMethodDetailsViewHolder
import com.gg.uma.feature.itemdetails.viewholder.PaymentMethodViewHolder
import com.gg.uma.feature.itemdetails.viewholder.PaymentMethodViewHolderV2
import com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.EstimatedTotalAdapter
import com.dornerel.mcommerce.android.databinding.ItemDetailsHeaderItemBinding
import com.dornerel.mcommerce.android.databinding.ItemDetailsTwoWayHeaderItemBinding
import com.dornerel.mcommerce.android.databinding.ItemDetailsTwoWaySubstitutionItemBinding
import com.dornerel.mcommerce.android.databinding.LayoutItemDetailsPaymentDetailsSectionBinding
import com.dornerel.mcommerce.android.databinding.LayoutItemDetailsPaymentSectionBinding
import com.dornerel.mcommerce.android.databinding.LayoutItemDetailsSummarySectionBinding
import com.dornerel.mcommerce.android.databinding.LayoutOrderDetailsOosNoSubItemBinding
import com.dornerel.mcommerce.android.databinding.LayoutOrderItemDetailsBinding
import com.dornerel.mcommerce.android.databinding.LayoutYourOrderPaymentSectionBinding
import com.dornerel.mcommerce.android.databinding.LayoutYourOrderPrivacyPolicyBinding
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * itemList is a var so that submitData can replace it. The other parameters are passed on to
 * holders: onClick to five of them, the summary listener to the summary and V2 payment holders,
 * mainActivityViewModel to the order-item, both two-way and the out-of-stock holders,
 * toolTipListener to the two-way substitution and out-of-stock holders, and viewModel only to the
 * two-way substitution holder.
 */
class ItemDetailsAdapter (private var itemList: List<BaseUiModel>,
                          private val onClick: OnClickAction<BaseUiModel>,
                          private val onSummarySectionItemsListener: EstimatedTotalAdapter.Listener,
                          private val mainActivityViewModel: MainActivityViewModel,
                          private val toolTipListener: TwoWayToolTipListener,
                          private val viewModel: ItemDetailsViewModel
) : RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {
    /**
     * Example: for a row whose uiType is R.layout.layout_item_details_summary_section,
     * getItemViewType returns that id. This method then inflates that layout into
     * LayoutItemDetailsSummarySectionBinding and returns an ItemDetailsSummaryViewHolder holding
     * the summary listener, and onBindViewHolder later binds the row to it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {

        val inflater = LayoutInflater.from(parent.context)
        // viewType is passed directly as the layout id to DataBindingUtil.inflate, so each branch
        // inflates exactly the layout it matched. attachToParent is false because RecyclerView
        // attaches the view itself.
        when (viewType) {
            R.layout.item_details_header_item -> {
                val orderHeaderBinding: ItemDetailsHeaderItemBinding? = DataBindingUtil.inflate(inflater, viewType, parent, false)
                orderHeaderBinding?.let {
                    return ItemDetailsHeaderViewHolder(it )
                }
                // Reached only when inflate gives no binding. The row then fails with
                // IllegalAccessError instead of showing an empty view, and every branch below
                // repeats this pattern.
                throw IllegalAccessError("DataBinding Error for $viewType")
            }
            R.layout.layout_order_item_details -> {
                val itemDetailsBinding: LayoutOrderItemDetailsBinding? = DataBindingUtil.inflate(inflater, viewType, parent, false)
                itemDetailsBinding?.let {
                    return OrderItemOrderViewHolder(it,mainActivityViewModel, onClick)
                }
                throw IllegalAccessError("DataBinding Error for $viewType")
            }
            R.layout.item_details_two_way_header_item -> {
                val twoWayHeaderBinding: ItemDetailsTwoWayHeaderItemBinding? = DataBindingUtil.inflate(inflater, viewType, parent, false)
                twoWayHeaderBinding?.let{
                    return ItemDetailsTwoWayHeaderViewHolder (it,mainActivityViewModel)
                }
                throw IllegalAccessError("DataBinding Error for $viewType")
            }
            R.layout.item_details_two_way_substitution_item -> {
                val twoWaySubstitutionsBinding: ItemDetailsTwoWaySubstitutionItemBinding? = DataBindingUtil.inflate(inflater, viewType, parent, false)
                twoWaySubstitutionsBinding?.let {
                    return ItemDetailsTwoWaySubstitutionViewHolder(it,mainActivityViewModel, onClick, toolTipListener, viewModel)
                }
                throw IllegalAccessError("DataBinding Error for $viewType")
            }
            R.layout.layout_order_details_oos_no_sub_item -> {
                val oosNoSubItemsBinding: LayoutOrderDetailsOosNoSubItemBinding? = DataBindingUtil.inflate(inflater, viewType, parent, false)
                oosNoSubItemsBinding?.let {
                    return ItemDetailsOosNoSubsViewHolder(it,mainActivityViewModel,onClick,toolTipListener)
                }
                throw IllegalAccessError("DataBinding Error for $viewType")
            }
            R.layout.layout_your_order_privacy_policy -> {
                val yourPrivacyPolicyBinding: LayoutYourOrderPrivacyPolicyBinding? = DataBindingUtil.inflate(inflater, viewType, parent, false)
                yourPrivacyPolicyBinding?.let {
                    return ChatPrivacyPolicyViewHolder(it, onClick)
                }
                throw IllegalAccessError("DataBinding Error for $viewType")
            }
            R.layout.layout_item_details_summary_section -> {
                val summarySectionBinding: LayoutItemDetailsSummarySectionBinding? = DataBindingUtil.inflate(inflater, viewType, parent, false)
                summarySectionBinding?.let {
                    return ItemDetailsSummaryViewHolder(it, onSummarySectionItemsListener)
                }
                throw IllegalAccessError("DataBinding Error for $viewType")
            }
            // There are two payment layouts: this one builds PaymentMethodViewHolderV2 with the
            // summary listener, while layout_item_details_payment_section below builds
            // PaymentMethodViewHolder with onClick.
            R.layout.layout_your_order_payment_section -> {
                val yourPaymentSectionBinding: LayoutYourOrderPaymentSectionBinding? = DataBindingUtil.inflate(inflater, viewType, parent, false)
                yourPaymentSectionBinding?.let {
                    return PaymentMethodViewHolderV2(it,onSummarySectionItemsListener)
                }
                throw IllegalAccessError("DataBinding Error for $viewType")
            }
            R.layout.layout_item_details_payment_section -> {
                val yourPaymentSectionBinding: LayoutItemDetailsPaymentSectionBinding? = DataBindingUtil.inflate(inflater, viewType, parent, false)
                yourPaymentSectionBinding?.let {
                    return PaymentMethodViewHolder(it,onClick)
                }
                throw IllegalAccessError("DataBinding Error for $viewType")
            }
            // Like the header holder, this holder receives nothing but its binding.
            R.layout.layout_item_details_payment_details_section -> {
                val yourPaymentSectionBinding: LayoutItemDetailsPaymentDetailsSectionBinding? = DataBindingUtil.inflate(inflater, viewType, parent, false)
                yourPaymentSectionBinding?.let {
                    return PaymentMethodDetailsViewHolder(it)
                }
                throw IllegalAccessError("DataBinding Error for $viewType")
            }

        }

        // Any viewType not matched by the ten branches above ends here with
        // IllegalArgumentException, so a BaseUiModel with a new uiType needs its own branch here.
        throw IllegalArgumentException("Invalid View type:$viewType")
    }

    /**
     * Binding is left entirely to the holder, which receives the row model from the same position
     * that getItemViewType used to choose its layout.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        holder.onBindData(item = itemList[position])
    }

    /**
     * Returning uiType means RecyclerView recycles a holder only between rows that use the same
     * layout.
     */
    override fun getItemViewType(position: Int): Int {
        return itemList[position].uiType
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
    /**
     * Keeps the passed list reference without copying it and calls notifyDataSetChanged, so every
     * visible row is rebound and no item animations run. Changing that list later without calling
     * this again leaves the adapter out of step with what it shows.
     */
    fun submitData(itemList: List<BaseUiModel>) {
        this.itemList = itemList
        notifyDataSetChanged()
    }
    companion object{
        /**
         * Because it lives in the companion object, this flag is a single value shared by every
         * ItemDetailsAdapter instance, and it keeps its state after an adapter is discarded for as
         * long as the process lives.
         */
        var isTwoWayChatToolTipShown = false
    }
}
