/*
 * Attaches the zone model's medium-banner description to a modifier's semantics, so a child such
 * as a title reports the banner's text.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel

internal fun Modifier.mediumBannerContentDescription(aemZoneUiModel: AEMZoneUiModel): Modifier = semantics {
    contentDescription = aemZoneUiModel.mediumBannerContentDescription()
}
