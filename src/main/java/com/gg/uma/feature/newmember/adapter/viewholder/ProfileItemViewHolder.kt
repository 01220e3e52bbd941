/*
 * Binds a profile option row, sometimes appending a notice to the delivery or pickup subtitle
 * before handing the model and click listener to the data-bound layout. The notice is chosen by
 * matching the row's title against localized strings, and the layout's two birthday flags are
 * derived from title and subtitle. The model is changed in place, so appended text stays on it
 * across rebinds.
 */
package com.gg.uma.feature.newmember.adapter.viewholder

import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.newmember.model.ProfileItemUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ItemProfileItemviewBinding
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

/**
 * View holder that binds each profile option item
 */
class ProfileItemViewHolder(
    private val binding: ItemProfileItemviewBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<ProfileItemUiModel>(binding.root) {

    /**
     * Computed on first use and then kept, so later flag changes do not affect an existing holder.
     */
    private val isDivestAndMerger3PExperience: Boolean by lazy {
        UtilFeatureFlagRetriever.isDivestAndMergerEnabled() &&
                UtilFeatureFlagRetriever.isCnsDivestEnabled()
    }
    /**
     * Binds the uiModel data to its specific UI Components in the layout
     * @param data The object that contains the required data for each UI Component in layout
     */
    override fun onBindData(data: ProfileItemUiModel) {
        if (isDivestAndMerger3PExperience){
            when(data.title) {
                BannerUtils.getString(R.string.delivery_address) -> {
                    // The endsWith check keeps a rebind of the same model from appending the
                    // delivery notice a second time.
                    if((data.deliveryAddressStores?.isNotEmpty() == true) && Utils.isAddressHaveAllDivestitureStores(data.deliveryAddressStores)
                        && data.subtitle?.endsWith("\n" + BannerUtils.getString(R.string.delivery_available_via_c_and_s)) != true)
                        data.subtitle = data.subtitle + "\n" + BannerUtils.getString(R.string.delivery_available_via_c_and_s)
                }
                BannerUtils.getString(R.string.pickup_store_address) ->{
                    if(data.isPickupDivestedStore
                        && data.subtitle?.endsWith("\n" + BannerUtils.getString(R.string.pickup_available_via_c_and_s)) != true)
                        data.subtitle = data.subtitle + "\n" + BannerUtils.getString(R.string.pickup_available_via_c_and_s)
                }
            }
        }
        binding.uiModel = data
        binding.listener = onClick
        // On the birthday row exactly one of the navigation button and the info icon is shown,
        // depending on whether the subtitle is still the add-treat prompt.
        binding.birthdayNavButton = data.title == BannerUtils.getString(R.string.birthday) && data.subtitle != BannerUtils.getString(R.string.add_birthday_treat)
        binding.birthdayInfoIcon = data.subtitle == BannerUtils.getString(R.string.add_birthday_treat)
        // Applies the bindings now rather than on the next frame.
        binding.executePendingBindings()
    }
}
