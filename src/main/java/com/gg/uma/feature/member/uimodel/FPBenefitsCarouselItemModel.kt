/*
 * Describes one benefits carousel card and builds its subtitle, filling a date into it for two
 * campaign types. For type "dugPilot" with its flag on, or "summerFuel" with its own flag on, both
 * getters replace only the first "%@" in subTitle with a date from the matching banner info. The
 * ADA getter uses the ADA form of that date, so screen readers get their own text.
 */
package com.gg.uma.feature.member.uimodel

import com.gg.uma.api.model.fp.DugPilotBannerInfo
import com.gg.uma.api.model.fp.SummerFuelBannerInfo
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

data class FPBenefitsCarouselItemModel(
    var title: String? = "",
    var subTitle: String? = "",
    var imageUrl: String? = "",
    var type: String? = "",
    var headerTitleText: String? = "",
    val dugPilotBannerInfo: DugPilotBannerInfo? = null,
    val summerFuelBannerInfo : SummerFuelBannerInfo? = null,
    override var uiType: Int = R.layout.layout_fp_carousel_item_type_two
) : BaseUiModel {
    fun isItalic() = type == "italic"
    fun getSubTitleText(): String? {
        return if (type == "dugPilot" && UtilFeatureFlagRetriever.isFpDug5V2()) {
            // A null banner or date puts an empty string in place of "%@", and a null subTitle
            // returns null.
            subTitle?.replaceFirst("%@", dugPilotBannerInfo?.expiration ?: "")
        } else if (type == "summerFuel" && UtilFeatureFlagRetriever.isFpSummerCampaign()){
            subTitle?.replaceFirst("%@", summerFuelBannerInfo?.endShortDate ?: "")
        } else {
            subTitle
        }
    }
    fun getSubTitleADADescription(): String? {
        return if (type == "dugPilot" && UtilFeatureFlagRetriever.isFpDug5V2()) {
            subTitle?.replaceFirst("%@", dugPilotBannerInfo?.expirationADA ?: "")
        } else if (type == "summerFuel" && UtilFeatureFlagRetriever.isFpSummerCampaign()){
            subTitle?.replaceFirst("%@", summerFuelBannerInfo?.endShortDateAda ?: "")
        } else {
            subTitle
        }
    }
}
