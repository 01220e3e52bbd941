/*
 * Binds a home zone that shows two cards side by side from the first two container items of an
 * AEMZoneUiModel, and collapses the row when the bound data is any other model. On bind, shimmer
 * flags are cleared on copies when a Google ad banner item is present. The binding then gets both
 * items and the click listener. Each card's text plate is reset to its inflated constraints and
 * padding, then reshaped for any banner item. Last, the first banner item's impression is reported
 * through the listener when it is a HomeFragment and that placement is not yet tracked.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleTwoEqualHorizontalBinding
import com.dornerel.mcommerce.android.util.Settings

class AEMZoneFlexModuleTwoEqualHorizontalViewHolder(
    private val binding: ViewholderAemZoneFlexModuleTwoEqualHorizontalBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<BaseUiModel>(binding.root) {

    /**
     * Model returned by removeShimmerView at the last bind; when any item is a banner this is a
     * copy, not the incoming instance.
     */
    var currentDataModel: BaseUiModel? = null

    /**
     * Each card's text plate (guideline, image size and START link) and image padding as inflated,
     * given back on every bind so a card that showed an ad banner shows a regular card again.
     */
    private val inflatedCards = listOf(
        binding.flexModuleTwoEqualHorizontalLeftCard,
        binding.flexModuleTwoEqualHorizontalRightCard
    ).map { card ->
        Triple(card, ConstraintSet().apply { clone(card.clTextPlate) },
            card.ivCardImage.run { intArrayOf(paddingStart, paddingTop, paddingEnd, paddingBottom) })
    }

    override fun onBindData(data: BaseUiModel) {
        (data as? AEMZoneUiModel)?.let { model ->
            removeShimmerView(model)?.let { nonNullModel ->
                if (currentDataModel != data) {
                    // With a null list or fewer than two items the holder keeps whatever it showed
                    // before; items past the second are not bound here, though
                    // setSponsoredCardParams still walks them.
                    nonNullModel.containerItems?.takeIf { it.size >= 2 }?.let {
                        binding.apply {
                            // Assign left and right models
                            leftModel = nonNullModel.containerItems?.getOrNull(0)
                            rightModel = nonNullModel.containerItems?.getOrNull(1)
                            listener = onClick
                            // Gets the original data; only each item's isGAMBanner flag and
                            // position are read there, so the shimmer-free copy is not needed.
                            setSponsoredCardParams(data)
                        }
                        currentDataModel = nonNullModel

                        // Track Google Ads impression if necessary
                        nonNullModel.containerItems?.firstOrNull { it.isGAMBanner }?.let { googleAdModel ->
                            if ((onClick as? HomeFragment)?.isGoogleAdImpressionNotTracked(
                                    googleAdModel.placement ?: ""
                                ) == true
                            ) {
                                // A banner with no ad object is not reported; a null placement is
                                // checked and reported as an empty string.
                                googleAdModel.googleAdObject?.let { googleAd ->
                                    (onClick as? HomeFragment)?.trackGoogleAdsImpression(
                                        googleAdModel.placement ?: "", googleAd
                                    )
                                }
                            }
                        }
                    }
                }
            }
        } ?: run {
            // Reached only when data is not an AEMZoneUiModel. The row is hidden and its height
            // shrunk so it takes no space in the list.
            binding.flexModuleTwoEqualHorizontalContainer.visibility = View.GONE
            binding.flexModuleTwoEqualHorizontalContainer.layoutParams.height =
                binding.root.context.resources.getDimension(R.dimen.height_0_dp).toInt()
        }
    }

    /**
     * Update sponsored content card parameters.
     */
    private fun setSponsoredCardParams(baseUiModel: BaseUiModel) {
        // A recycled holder may still carry the sponsored layout of the zone it showed before.
        inflatedCards.forEach { (card, plate, padding) ->
            plate.applyTo(card.clTextPlate)
            // Padding is restored in the same start, top, end, bottom order it was captured in.
            card.ivCardImage.setPaddingRelative(padding[0], padding[1], padding[2], padding[3])
        }
        (baseUiModel as? AEMZoneUiModel)?.containerItems?.forEachIndexed { index, model ->
            if (model.isGAMBanner) {
                // Index 0 maps to the left card and every other index to the right card, so a
                // third banner item would reshape the right card again.
                val card = if (index == 0) {
                    binding.flexModuleTwoEqualHorizontalLeftCard
                } else {
                    binding.flexModuleTwoEqualHorizontalRightCard
                }
                card.apply {
                    // Puts the plate's guideline at half its width.
                    glTextPlate.setGuidelinePercent(SPONSORED_GUIDELINE_PERCENT)
                    ivCardImage.layoutParams.width =
                        ivCardImage.context.resources.getDimension(R.dimen.width_0).toInt()
                    ivCardImage.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    val dimen = Settings.GetSingltone().getAppContext().resources

                    // End padding is zero, so the image can reach the plate's end edge.
                    ivCardImage.setPaddingRelative(
                        dimen.getDimension(com.dornerel.andztp.R.dimen.padding_4).toInt(),
                        dimen.getDimension(R.dimen.padding_23).toInt(),
                        0,
                        dimen.getDimension(R.dimen.padding_7).toInt()
                    )
                    // Cloning the plate's current constraints keeps every other link, so only the
                    // image's START moves to the guideline's END and the image sits right of it.
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(clTextPlate)
                    constraintSet.connect(ivCardImage.id, ConstraintSet.START, glTextPlate.id, ConstraintSet.END)
                    constraintSet.applyTo(clTextPlate)
                }
            }
        }
    }

    /**
     * Returns null only for a null input. Without banner items the same instance comes back. With
     * any banner item, every item is copied with showShimmer set to false and wrapped in a new
     * ArrayList inside a copy of the model, so the adapter's own items are left unchanged.
     */
    private fun removeShimmerView(uiModel: AEMZoneUiModel?): AEMZoneUiModel? {
        return uiModel?.let {
            if (uiModel.containerItems?.any { it.isGAMBanner } == true) {
                val containerItems = uiModel.containerItems?.map { item ->
                    item.copy().apply { showShimmer = false }
                }
                uiModel.copy(
                    containerItems = ArrayList(containerItems ?: emptyList())
                )
            } else {
                uiModel
            }
        }
    }

    companion object {
        const val SPONSORED_GUIDELINE_PERCENT = 0.5f
    }
}
