/*
 * Binds an AEM zone item to a medium dietary-preference banner layout. On each bind it casts the
 * item to AEMZoneUiModel and picks header, sub-header and action strings from its
 * dietaryBannerMode. It then hands that content, the model and the click listener to the
 * data-binding layout.
 */
package com.gg.uma.feature.zones.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderAemDietaryMediumBannerBinding

/**
 * The click listener goes to the layout unchanged; this holder never invokes it itself.
 */
class AemDietaryMediumBannerViewHolder(
    private val binding: ViewholderAemDietaryMediumBannerBinding,
    private val onClick: OnClick<BaseUiModel>
) :
    BaseViewHolder<BaseUiModel>(binding.root) {

    override fun onBindData(data: BaseUiModel) {
        val context = binding.root.resources
        (data as AEMZoneUiModel).apply {
            // As an expression, this when must cover every state, so a new DietaryPreferenceState
            // constant needs its own branch here; for example, STATE_FEWER_ITEMS yields the
            // edit-preferences texts.
            val content = when (this.dietaryBannerMode) {
                DietaryPreferenceState.STATE_NO_ITEMS -> DietaryPrefMediumBannerContent(
                    header = context.getString(R.string.how_low_can_you_go_low_carb_options),
                    subHeader = context.getString(R.string.set_up_your_customized_preferences),
                    action = context.getString(R.string.set_my_preferences)
                )
                DietaryPreferenceState.STATE_FEWER_ITEMS -> DietaryPrefMediumBannerContent(
                    header = context.getString(R.string.not_find_any_matches),
                    subHeader = context.getString(R.string.dietary_preferences_edit),
                    action = context.getString(R.string.edit_my_preferences)
                )
                DietaryPreferenceState.STATE_REFRESH_ITEMS -> DietaryPrefMediumBannerContent(
                    header = context.getString(R.string.try_again_later),
                    subHeader = context.getString(R.string.dietary_trouble_show_recommendations),
                    action = context.getString(R.string.refresh)
                )
            }
            binding.content = content
            binding.model = this
            binding.listener = onClick
        }
    }
}
