/*
 * Composable content lambda that shows the zone's call-to-action text. The text is small, regular
 * weight, primary colour and start-aligned, with at most two lines. It has space400 padding at the
 * start and end and space200 padding at the top and bottom.
 */
package com.gg.uma.feature.personalization.aemsmartbasket.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import compose.PDSGlobal

internal class SmartBasketBannerCtaText(private val uiModel: AEMZoneUiModel) :
    Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {

        PDSText(
            text = uiModel.ctaText ?: "",
            modifier = Modifier.padding(
                start = PDSGlobal.space400,
                top = PDSGlobal.space200,
                end = PDSGlobal.space400,
                bottom = PDSGlobal.space200
            ),
            color = TextToken.Color.Primary,
            style = TextToken.Size.Small,
            textAlign = TextAlign.Start,
            maxLines = 2,
            fontWeight = TextToken.Weight.Regular
        )

    }

}
