package com.gg.uma.feature.reward.uimodel

import androidx.annotation.FontRes

/** The typefaces the reward cards write their texts in (price, name, description). */
enum class RewardTextStyles(@FontRes val fontRes: Int) {
    NUNITO_SANS_REGULAR(com.dornerel.andztp.R.font.nunito_sans_regular),
    NUNITO_SANS_SEMI_BOLD(com.dornerel.andztp.R.font.nunito_sans_semi_bold)
}
