package com.gg.uma.feature.episodicgames.model

import android.graphics.Typeface

/** The text styles of the prizes catalog's texts (Nunito Sans weights) and the typeface style each stands for. */
enum class PrizesCatalogTextStyles(val typefaceStyle: Int) {
    NUNITO_SANS_REGULAR(Typeface.NORMAL),
    NUNITO_SANS_SEMI_BOLD(Typeface.BOLD)
}
