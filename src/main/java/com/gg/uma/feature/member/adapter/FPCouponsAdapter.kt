/*
 * Shows a mixed list of coupon credits, perks coupons and deal cards in one RecyclerView, choosing
 * each row's holder from the item's uiType, which is also the layout resource id. Items arrive
 * through submitList, which swaps the whole list and redraws every row. onCreateViewHolder records
 * the parent's context, and onBindViewHolder later uses it to build a spoken description for deal
 * cards before handing the item to the holder. Each created holder is also added to the base
 * adapter's viewHolders collection.
 */
package com.gg.uma.feature.member.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.adapter.BaseRecyclerAdapter
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.deals.viewholder.DealsItemNewViewHolder
import com.gg.uma.feature.member.viewholder.FPCouponCreditsViewHolder
import com.gg.uma.feature.member.viewholder.FPCouponPerksViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.LayoutFpSubscribedUserCreditCouponsBinding
import com.dornerel.mcommerce.android.databinding.LayoutFpSubscribedUserPerksCouponsBinding
import com.dornerel.mcommerce.android.databinding.ViewholderDealCardviewItemNewBinding
import kotlin.properties.Delegates

class FPCouponsAdapter(
        private val onClick: OnClick<BaseUiModel>
) : BaseRecyclerAdapter<BaseUiModel>() {
    /**
     * Starts empty, so the adapter reports zero rows until submitList runs.
     */
    var itemList: List<BaseUiModel> by Delegates.observable(
            listOf<BaseUiModel>()
    ) { _, _, _ -> }

    /**
     * Set from the parent in every onCreateViewHolder call; while it is still null, deal cards get
     * no custom content description.
     */
    var context: Context?=null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {
        context = parent.context
        val inflater = LayoutInflater.from(parent.context)
        // The view type is the item's uiType, so only these three layout ids are accepted; any
        // other value throws IllegalAccessError naming the type.
        val viewHolder: BaseViewHolder<BaseUiModel> = when(viewType) {
            R.layout.layout_fp_subscribed_user_credit_coupons -> FPCouponCreditsViewHolder(
                    LayoutFpSubscribedUserCreditCouponsBinding.inflate(
                            inflater,
                            parent,
                            false
                    ), onClick
            )
            R.layout.layout_fp_subscribed_user_perks_coupons -> FPCouponPerksViewHolder(
                    LayoutFpSubscribedUserPerksCouponsBinding.inflate(
                            inflater,
                            parent,
                            false
                    ), onClick
            )
            R.layout.viewholder_deal_cardview_item_new -> DealsItemNewViewHolder(
                    ViewholderDealCardviewItemNewBinding.inflate(
                            inflater,
                            parent,
                            false
                    ),
                    onClick
            )
            else -> throw IllegalAccessError("DataBinding Error for $viewType")
        }
        // Registers the new holder with the base adapter's viewHolders collection before
        // RecyclerView receives it.
        viewHolders.add(viewHolder)
        return viewHolder
    }

    override fun getItemCount(): Int = itemList.size
    /**
     * uiType must equal one of the layout ids matched in onCreateViewHolder, or creating the row
     * throws.
     */
    override fun getItemViewType(position: Int): Int = itemList[position].uiType
    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        // A DealUiModel is expected to carry the deal card layout as its uiType, because the
        // holder is cast to DealsItemNewViewHolder without a check; any other holder type would
        // throw ClassCastException here.
        if( itemList[position] is DealUiModel) {
            val binding = holder as DealsItemNewViewHolder
            // A new delegate is set on every bind, replacing the one left from the holder's
            // previous item.
            ViewCompat.setAccessibilityDelegate(binding.viewBinding.dealsCardview,object : AccessibilityDelegateCompat(){
                override fun onInitializeAccessibilityNodeInfo(
                        host: View,
                        info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // The text is built when accessibility asks for node info, not at bind time,
                    // so it reads the views' current text and the holder's current position. Name,
                    // price, description and expiry are joined with no separators, then the
                    // formatted position string is appended; for the third of five items the
                    // format receives 3 and 5.
                    context?.let { mContext ->
                        info.contentDescription = (StringBuilder()
                            .append(binding.viewBinding.tvDealName.text.toString())
                            .append(binding.viewBinding.dealPriceStrikeThroughLayout.tvDealPrice.text)
                            .append(binding.viewBinding.tvDealDesc.text)
                            .append(binding.viewBinding.tvDealExpiry.text)
                            .append(
                                String.format(
                                    mContext.getString(R.string.ada_showing_item_from_list),
                                    holder.bindingAdapterPosition + 1,
                                    itemList.size
                                )
                            )).toString()
                    }
                }
            })

        }

        // Runs for every item type, after the deal-only delegate setup.
        holder.onBindData(itemList[position])
    }

    fun submitList(itemList: List<BaseUiModel>) {
        this.itemList = itemList
        // Rebinds every row, since no diff between the old and new lists is computed.
        notifyDataSetChanged()
    }
}
