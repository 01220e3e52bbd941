/*
 * Renders the FP page for users without a subscription as one RecyclerView mixing twelve kinds of
 * rows, from benefit carousels and price cards to plan options, FAQs and partner offers. Each
 * item's uiType is both the view type and the layout id, so onCreateViewHolder inflates that
 * layout through DataBindingUtil and wraps the binding in the matching holder. Binding data is
 * left entirely to each holder's onBindData. submitList replaces the list wholesale, and the
 * optional FPViewModel reaches only the price card holder.
 */
package com.gg.uma.feature.member.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.deals.viewholder.PartnerOffersCarouselViewHolder
import com.gg.uma.feature.fp.viewholder.FPDialogueViewHolder
import com.gg.uma.feature.fp.viewholder.FPFaqTncViewHolder
import com.gg.uma.feature.fp.viewholder.FPOnePlanCampaignBannerViewHolder
import com.gg.uma.feature.fp.viewholder.FPPlanRebrandingViewHolder
import com.gg.uma.feature.fp.viewholder.FPPriceCardViewHolder
import com.gg.uma.feature.fp.viewholder.FPRebrandPlanOptionsViewHolder
import com.gg.uma.feature.fp.viewholder.FpPlanComponentViewHolder
import com.gg.uma.feature.member.viewholder.FPBenefitsCarouseTypeTwoItemViewHolder
import com.gg.uma.feature.member.viewholder.FPBenefitsDisclaimerItemViewHolder
import com.gg.uma.feature.member.viewholder.FPPerksTitleItemViewHolder
import com.gg.uma.feature.member.viewholder.MoreFpBenefitsCarouselViewHolder
import com.gg.uma.feature.member.viewmodel.FPViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.LayoutFpCarouselItemTypeTwoBinding
import com.dornerel.mcommerce.android.databinding.LayoutFpDialogueBinding
import com.dornerel.mcommerce.android.databinding.LayoutFpPerksTitleItemBinding
import com.dornerel.mcommerce.android.databinding.LayoutFpUnSubcribedPriceCardBinding
import com.dornerel.mcommerce.android.databinding.ViewHolderForUFpDisclaimerItemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderFpFaqTncCardBinding
import com.dornerel.mcommerce.android.databinding.ViewholderFpOneplanCampaignBannerBinding
import com.dornerel.mcommerce.android.databinding.ViewholderFpPlanContainerBinding
import com.dornerel.mcommerce.android.databinding.ViewholderFpRebrandPlanOptionsBinding
import com.dornerel.mcommerce.android.databinding.ViewholderMoreFpBenefitsCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderPartnerPromosOfferCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderRebrandingReviewSelectedPlanBinding

/**
 * itemList is the initial content; viewModel defaults to null, in which case the price card holder
 * receives null.
 */
class MemberFPUnSubbedAdapter(
        private var itemList: List<BaseUiModel>,
        private val onClick: OnClick<BaseUiModel>,
        private val viewModel: FPViewModel? = null
) : RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {

        // Built from the parent's context, so inflated rows use that context's theme.
        val inflater = LayoutInflater.from(parent.context)

        // viewType is passed straight to DataBindingUtil.inflate as the layout resource, which
        // works only because each branch's constant equals that value. Each branch throws
        // IllegalAccessError naming the type if inflation yields no binding, while a type outside
        // these twelve falls to the IllegalArgumentException at the end.
        return when (viewType) {
            // The type-two benefits carousel holder takes only its binding and gets no click
            // listener.
            R.layout.layout_fp_carousel_item_type_two -> FPBenefitsCarouseTypeTwoItemViewHolder(
                    DataBindingUtil.inflate<LayoutFpCarouselItemTypeTwoBinding>(
                            inflater,
                            viewType,
                            parent,
                            false
                    ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
            )
            // The dialogue holder is the first to receive the adapter's onClick alongside its
            // binding.
            R.layout.layout_fp_dialogue -> FPDialogueViewHolder(
                    DataBindingUtil.inflate<LayoutFpDialogueBinding>(
                            inflater,
                            viewType,
                            parent,
                            false
                    ) ?: throw IllegalAccessError("DataBinding Error for $viewType"),
                    onClick
            )
            // The perks title holder also takes only its binding, with no listener.
            R.layout.layout_fp_perks_title_item -> FPPerksTitleItemViewHolder(
                    DataBindingUtil.inflate<LayoutFpPerksTitleItemBinding>(
                            inflater,
                            viewType,
                            parent,
                            false
                    ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
            )
            // The only holder given the view model; it receives null when the adapter was built
            // without one.
            R.layout.layout_fp_un_subcribed_price_card -> FPPriceCardViewHolder(
                    DataBindingUtil.inflate<LayoutFpUnSubcribedPriceCardBinding>(
                            inflater,
                            viewType,
                            parent,
                            false
                    ) ?: throw IllegalAccessError("DataBinding Error for $viewType"),
                    viewModel
            )
            // This and every later branch share the adapter's single onClick, typed to
            // BaseUiModel, so clicks from all these rows reach one listener that must tell them
            // apart by the model it receives.
            R.layout.view_holder_for_u_fp_disclaimer_item -> FPBenefitsDisclaimerItemViewHolder(
                    DataBindingUtil.inflate<ViewHolderForUFpDisclaimerItemBinding>(
                            inflater,
                            viewType,
                            parent,
                            false
                    ) ?: throw IllegalAccessError("DataBinding Error for $viewType"),
                    onClick
            )
            R.layout.viewholder_fp_faq_tnc_card -> FPFaqTncViewHolder(
                    DataBindingUtil.inflate<ViewholderFpFaqTncCardBinding>(inflater,
                            viewType,
                            parent,
                            false
                    ) ?: throw IllegalAccessError("DataBinding Error for $viewType"),
                    onClick
            )
            R.layout.viewholder_fp_oneplan_campaign_banner -> FPOnePlanCampaignBannerViewHolder(
                    DataBindingUtil.inflate<ViewholderFpOneplanCampaignBannerBinding>(
                            inflater,
                            viewType,
                            parent,
                            false
                    ) ?: throw IllegalAccessError("DataBinding Error for $viewType"),
                    onClick
            )
            // The plan container, rebrand plan options and both carousel rows below follow the
            // same pattern; only the binding class and holder change.
            R.layout.viewholder_fp_plan_container -> FpPlanComponentViewHolder(
                    DataBindingUtil.inflate<ViewholderFpPlanContainerBinding>(
                            inflater,
                            viewType,
                            parent,
                            false
                    ) ?: throw IllegalAccessError("DataBinding Error for $viewType"),
                    onClick
            )
            R.layout.viewholder_fp_rebrand_plan_options -> FPRebrandPlanOptionsViewHolder(
                    DataBindingUtil.inflate<ViewholderFpRebrandPlanOptionsBinding>(
                            inflater,
                            viewType,
                            parent,
                            false
                    ) ?: throw IllegalAccessError("DataBinding Error for $viewType"),
                    onClick
            )
            R.layout.viewholder_more_fp_benefits_carousel -> MoreFpBenefitsCarouselViewHolder(
                    DataBindingUtil.inflate<ViewholderMoreFpBenefitsCarouselBinding>(
                            inflater,
                            viewType,
                            parent,
                            false
                    ) ?: throw IllegalAccessError("DataBinding Error for $viewType"),
                    onClick
            )
            R.layout.viewholder_partner_promos_offer_carousel -> PartnerOffersCarouselViewHolder(
                    DataBindingUtil.inflate<ViewholderPartnerPromosOfferCarouselBinding>(
                            inflater,
                            viewType,
                            parent,
                            false
                    ) ?: throw IllegalAccessError("DataBinding Error for $viewType"),
                    onClick
            )
            // The cast to BaseViewHolder<BaseUiModel> lets this branch match the type the when
            // expression must return.
            R.layout.viewholder_rebranding_review_selected_plan -> FPPlanRebrandingViewHolder(
                    DataBindingUtil.inflate<ViewholderRebrandingReviewSelectedPlanBinding>(
                            inflater,
                            viewType,
                            parent,
                            false
                    ) ?: throw IllegalAccessError("DataBinding Error for $viewType"),
                    onClick) as BaseViewHolder<BaseUiModel>
            else -> throw IllegalArgumentException("Invalid View type:$viewType")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        // Only delegates; all row-specific work happens in the holder, which must accept the item
        // whose uiType chose its layout.
        holder.onBindData(itemList[position])
    }

    /**
     * Must return a layout id handled in onCreateViewHolder; position is assumed to be within
     * itemList.
     */
    override fun getItemViewType(position: Int) = itemList[position].uiType

    override fun getItemCount(): Int = itemList.size

    /**
     * Replaces the reference, not the contents, so the list passed earlier is left untouched.
     */
    fun submitList(itemList: List<BaseUiModel>) {
        this.itemList = itemList
        // Full refresh: RecyclerView treats every item as changed and rebinds each visible row,
        // with no per-item change animations.
        notifyDataSetChanged()
    }
}
