/*
 * Builds the rows of a RecyclerView from a list of BaseUiModel items. Each item's uiType is a
 * layout resource id that picks both the layout to inflate and the view holder class.
 * getItemViewType reports that id, onCreateViewHolder inflates the matching data-binding layout
 * and wraps it in its holder, and onBindViewHolder passes the item at that position to the holder.
 * Every holder gets the shared OnClick listener, and only the review-selected-plan holder also
 * gets the FPBaseViewModel. The list is replaced as a whole through submitList.
 */
package com.gg.uma.feature.fp.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.fp.viewholder.CancelFPViewHolder
import com.gg.uma.feature.fp.viewholder.FPAgreeTermsViewHolder
import com.gg.uma.feature.fp.viewholder.FPChoosePlanOfferViewHolder
import com.gg.uma.feature.fp.viewholder.FPDialogueViewHolder
import com.gg.uma.feature.fp.viewholder.FPEnabledAddNewCardViewHolder
import com.gg.uma.feature.fp.viewholder.FPEnabledSelectedCardViewHolder
import com.gg.uma.feature.fp.viewholder.FPFaqTncViewHolder
import com.gg.uma.feature.fp.viewholder.FPPlanOptionsViewHolder
import com.gg.uma.feature.fp.viewholder.FPPlanRebrandingViewHolder
import com.gg.uma.feature.fp.viewholder.FPPlanViewHolder
import com.gg.uma.feature.fp.viewholder.FPRebrandPlanOptionsViewHolder
import com.gg.uma.feature.fp.viewholder.FPReviewSelectedPlanViewHolder
import com.gg.uma.feature.fp.viewholder.MarketingMessageViewHolder
import com.gg.uma.feature.fp.viewholder.PhoneLineViewHolder
import com.gg.uma.feature.fp.viewholder.WarningMsgViewHolder
import com.gg.uma.feature.fp.viewmodel.FPBaseViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.LayoutFpDialogueBinding
import com.dornerel.mcommerce.android.databinding.ViewholderCancelFpBinding
import com.dornerel.mcommerce.android.databinding.ViewholderFpEnabledAddNewCardBinding
import com.dornerel.mcommerce.android.databinding.ViewholderFpEnabledSelectedCardBinding
import com.dornerel.mcommerce.android.databinding.ViewholderFpFaqTncCardBinding
import com.dornerel.mcommerce.android.databinding.ViewholderFpIAgreeTermsBinding
import com.dornerel.mcommerce.android.databinding.ViewholderFpMarketingMessageBinding
import com.dornerel.mcommerce.android.databinding.ViewholderFpPhoneLineBinding
import com.dornerel.mcommerce.android.databinding.ViewholderFpPlanDataBinding
import com.dornerel.mcommerce.android.databinding.ViewholderFpRebrandPlanOptionsBinding
import com.dornerel.mcommerce.android.databinding.ViewholderFpUnSubscriberOfferCardBinding
import com.dornerel.mcommerce.android.databinding.ViewholderPlanOptionsBinding
import com.dornerel.mcommerce.android.databinding.ViewholderRebrandingReviewSelectedPlanBinding
import com.dornerel.mcommerce.android.databinding.ViewholderReviewSelectedPlanBinding
import com.dornerel.mcommerce.android.databinding.ViewholderWarningMsgViewBinding

/**
 * itemList is a var so submitList can swap it. onClick and fpBaseViewModel are kept for the
 * adapter's lifetime and handed to the holders it creates.
 */
class FPAdapter(
    private var itemList: List<BaseUiModel>,
    private val onClick: OnClick<BaseUiModel>,
    private val fpBaseViewModel: FPBaseViewModel
) : RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {

    /**
     * Replaces the list reference and redraws every row instead of working out item-level changes;
     * the lint suppression covers the warning about that full refresh. An empty list leaves the
     * RecyclerView with no rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(itemList: List<BaseUiModel>) {
        this.itemList = itemList
        notifyDataSetChanged()
    }

    /**
     * viewType is the value from getItemViewType, so it is a layout id, and the same id is passed
     * to DataBindingUtil.inflate. Each branch's binding class therefore has to match the layout it
     * names. attachToParent is false because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.viewholder_fp_faq_tnc_card -> {
                val binding = DataBindingUtil.inflate<ViewholderFpFaqTncCardBinding>(inflater, viewType, parent, false)
                // run builds the holder only when the binding is non-null; a null binding ends in
                // IllegalAccessError carrying the layout id, and every branch below repeats this
                // pattern.
                binding?.run {
                    FPFaqTncViewHolder(this, onClick)
                } ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }

            R.layout.viewholder_fp_un_subscriber_offer_card -> {
                val binding = DataBindingUtil.inflate<ViewholderFpUnSubscriberOfferCardBinding>(inflater, viewType, parent, false)
                binding?.run {
                    FPChoosePlanOfferViewHolder(this, onClick)
                } ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }

            R.layout.viewholder_fp_marketing_message -> {
                val binding = DataBindingUtil.inflate<ViewholderFpMarketingMessageBinding>(inflater, viewType, parent, false)
                binding?.run {
                    MarketingMessageViewHolder(this, onClick)
                } ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }

            R.layout.layout_fp_dialogue -> {
                val binding = DataBindingUtil.inflate<LayoutFpDialogueBinding>(inflater, viewType, parent, false)
                binding?.run {
                    // Inside run, this is the binding, so the listener is qualified with the
                    // adapter. An unqualified onClick would resolve to a binding member of that
                    // name first, if one existed.
                    FPDialogueViewHolder(this, this@FPAdapter.onClick)
                } ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }

            R.layout.viewholder_fp_i_agree_terms -> {
                val binding = DataBindingUtil.inflate<ViewholderFpIAgreeTermsBinding>(inflater, viewType, parent, false)
                binding?.run {
                    FPAgreeTermsViewHolder(this, onClick)
                } ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }

            R.layout.viewholder_warning_msg_view -> {
                val binding = DataBindingUtil.inflate<ViewholderWarningMsgViewBinding>(inflater, viewType, parent, false)
                binding?.run {
                    WarningMsgViewHolder(this, onClick)
                } ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }

            R.layout.viewholder_fp_enabled_add_new_card -> {
                val binding = DataBindingUtil.inflate<ViewholderFpEnabledAddNewCardBinding>(inflater, viewType, parent, false)
                binding?.run {
                    FPEnabledAddNewCardViewHolder(this, onClick)
                } ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }

            R.layout.viewholder_fp_enabled_selected_card -> {
                val binding = DataBindingUtil.inflate<ViewholderFpEnabledSelectedCardBinding>(inflater, viewType, parent, false)
                binding?.run {
                    FPEnabledSelectedCardViewHolder(this, onClick)
                } ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }

            R.layout.viewholder_cancel_fp -> {
                val binding = DataBindingUtil.inflate<ViewholderCancelFpBinding>(inflater, viewType, parent, false)
                binding?.run {
                    CancelFPViewHolder(this, onClick)
                } ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }

            R.layout.viewholder_fp_plan_data -> {
                val binding = DataBindingUtil.inflate<ViewholderFpPlanDataBinding>(inflater, viewType, parent, false)
                binding?.run {
                    FPPlanViewHolder(this, onClick)
                } ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }

            R.layout.viewholder_plan_options -> {
                val binding = DataBindingUtil.inflate<ViewholderPlanOptionsBinding>(inflater, viewType, parent, false)
                binding?.run {
                    FPPlanOptionsViewHolder(this, onClick)
                } ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }

            R.layout.viewholder_fp_phone_line -> {
                val binding = DataBindingUtil.inflate<ViewholderFpPhoneLineBinding>(inflater, viewType, parent, false)
                binding?.run {
                    PhoneLineViewHolder(this, onClick)
                } ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }

            R.layout.viewholder_fp_rebrand_plan_options -> {
                val binding = DataBindingUtil.inflate<ViewholderFpRebrandPlanOptionsBinding>(inflater, viewType, parent, false)
                binding?.run {
                    FPRebrandPlanOptionsViewHolder(this, onClick)
                } ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }

            R.layout.viewholder_review_selected_plan -> {
                val binding = DataBindingUtil.inflate<ViewholderReviewSelectedPlanBinding>(inflater, viewType, parent, false)
                binding?.run {
                    // This is the only holder that receives the view model, as a third argument.
                    FPReviewSelectedPlanViewHolder(this, onClick, fpBaseViewModel)
                } ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }

            R.layout.viewholder_rebranding_review_selected_plan -> {
                val binding = DataBindingUtil.inflate<ViewholderRebrandingReviewSelectedPlanBinding>(inflater, viewType, parent, false)
                binding?.run {
                    // The holder is cast to BaseViewHolder<BaseUiModel> so this branch yields the
                    // same type as the other branches and as the declared return type.
                    FPPlanRebrandingViewHolder(this, onClick) as BaseViewHolder<BaseUiModel>
                } ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }

            else -> {
                // Any uiType that is not one of the layout ids above makes row creation throw
                // here, for example a model type added without a matching branch.
                throw IllegalArgumentException("Invalid View type:$viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        // The holder at this position was created for this item's uiType, so the item and the
        // holder's layout line up; the holder does the field binding itself.
        holder.onBindData(itemList[position])
    }

    override fun getItemViewType(position: Int): Int {
        // The layout id doubles as the view type, so models that share a uiType also share
        // recycled holders.
        return itemList[position].uiType
    }

    /**
     * The count follows whichever list was last given to the constructor or to submitList.
     */
    override fun getItemCount() = itemList.size
}
