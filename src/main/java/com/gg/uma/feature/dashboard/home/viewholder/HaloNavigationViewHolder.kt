/*
 * Binds the halo navigation row: the feature list, the click listener, the hosting HomeFragment
 * when there is one, and a trailing "more" item that points back to the whole model. The
 * background colour depends on whether the first feature is ISM and on the omni enhanced landing
 * page flag.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel
import com.gg.uma.feature.dashboard.home.uimodel.HaloNavUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderHaloNavigationBinding
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

class HaloNavigationViewHolder(private val binding: ViewholderHaloNavigationBinding,
private val onClick: OnClick<BaseUiModel>) : BaseViewHolder<HaloNavUiModel>(binding.root)
{
    override fun onBindData(data: HaloNavUiModel) {
        binding.itemClickListener = onClick
        // Is null when the listener is anything other than a HomeFragment.
        binding.fragment = onClick as? HomeFragment
        binding.dataList = data.listOfFeatures as MutableList<HaloItemUiModel>
        // The "more" item copies its ISM value from the first feature, and an empty list gives
        // false.
        binding.seeMoreModel = HaloItemUiModel(binding.root.resources.getString(
            R.string.more), null, 8, "sheet", data.listOfFeatures.firstOrNull()?.isISM == true).apply {
                parentDataModel = data
        }
        // Example: if the first feature is ISM and the flag is off, the background is primary 500;
        // if the flag is on or the list is empty, it is white. Both branches set a colour, so a
        // recycled view never keeps the previous one.
        if (data.listOfFeatures.firstOrNull()?.isISM == true && !UtilFeatureFlagRetriever.isOmniEnhancedLandingPage()) {
            binding.root.setBackgroundResource(com.dornerel.andztp.R.color.uma_primary_500)
        } else {
            binding.root.setBackgroundResource(com.dornerel.andztp.R.color.uma_white)
        }
        binding.executePendingBindings()
    }

}
