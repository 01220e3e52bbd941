/*
 * Binds a headline section header from an AEMZoneUiModel through data binding. It then gives the
 * eyebrow, title and subtitle views extra top and bottom padding whenever their text carries HTML
 * formatting. Binding runs only when the model differs from the last one bound.
 * isHeadlineComponentVisible lets callers ask whether the header container is on screen.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.util.ViewVisibilityChecker
import com.dornerel.andztp.R
import com.dornerel.coreui.util.fromHtml
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneHeadlineSectionHeaderBinding

class AEMZoneHeadlineSectionHeaderViewHolder(private val binding: ViewholderAemZoneHeadlineSectionHeaderBinding) :
    BaseViewHolder<AEMZoneUiModel>(
        binding.root
    ) {
    /**
     * Last model bound; an equal model skips the whole bind, including the padding changes.
     */
    var currentData: AEMZoneUiModel? = null

    override fun onBindData(data: AEMZoneUiModel) {
        if (currentData != data) {
            currentData = data
            binding.apply {
                model = data

                with(data) {
                    // To detect if an eyebrow has HTML formatting or not
                    eyebrow?.let {
                        // Text counts as formatted when rendering it as HTML changes it:
                        // "<b>Deals</b>" renders to "Deals" and counts, plain "Deals" does not.
                        // Only top and bottom padding are set; start and end keep their current
                        // values, and unformatted text leaves the padding as it already is.
                        if (hasHtmlFormatting(it)) { // String with HTML formatting
                            tvEyebrow.setPadding(
                                tvEyebrow.paddingStart,
                                container.context.resources.getDimension(R.dimen.padding_1).toInt(),
                                tvEyebrow.paddingEnd,
                                container.context.resources.getDimension(com.dornerel.pharmacy.R.dimen.padding_2).toInt()
                            )
                        }
                    }

                    // To detect if title has HTML formatting or not
                    title?.let {
                        // Same rule as the eyebrow, with the title's own top and bottom
                        // dimensions.
                        if (hasHtmlFormatting(it)) { // String with HTML formatting
                            tvHeadlineTitle.setPadding(
                                tvHeadlineTitle.paddingStart,
                                container.context.resources.getDimension(R.dimen.padding_5).toInt(),
                                tvHeadlineTitle.paddingEnd,
                                container.context.resources.getDimension(com.dornerel.mcommerce.android.R.dimen.padding_7).toInt()
                            )
                        }
                    }

                    // To detect if subTitle has HTML formatting or not
                    subTitle?.let {
                        // Same rule again for the subtitle, with its own top dimension and the
                        // title's bottom one.
                        if (hasHtmlFormatting(it)) { // String with HTML formatting
                            tvHeadlineSubtitle.setPadding(
                                tvHeadlineSubtitle.paddingStart,
                                container.context.resources.getDimension(com.dornerel.pharmacy.R.dimen.padding_2).toInt(),
                                tvHeadlineSubtitle.paddingEnd,
                                container.context.resources.getDimension(com.dornerel.mcommerce.android.R.dimen.padding_7).toInt()
                            )
                        }
                    }
                }
            }
        }
    }

    // The text is formatted when rendering it as HTML changes it
    private fun hasHtmlFormatting(input: String): Boolean = input.fromHtml().toString() != input

    /**
     * Delegates to ViewVisibilityChecker with the whole container and the threshold 75, so the
     * answer covers the header as a unit.
     */
    fun isHeadlineComponentVisible(): Boolean = ViewVisibilityChecker.isVisible(binding.container, 75)
}
