/*
 * Each bind first reports the zone to the flash view model and then sets the compose content to a
 * single clickable title line. The report comes before the title check, so a zone with a blank
 * title is still reported even though nothing is drawn.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.flashv2.viewmodel.FlashV2ViewModel
import com.dornerel.coreui.pantry.theme.legacy.body14Link
import com.dornerel.mcommerce.android.databinding.ViewholderAemUtilityBarBinding
import compose.PDSTheme

/**
 * The AEM utility bar of the home screen: one tappable line with the zone's title. A tap hands the
 * zone to [onClick]; each bind tells [flashV2ViewModel] which bar is shown. A zone without a title
 * draws nothing.
 */
class AEMZoneUtilityBarViewHolder(
    private val binding: ViewholderAemUtilityBarBinding,
    private val onClick: OnClick<BaseUiModel>,
    private val flashV2ViewModel: FlashV2ViewModel
) : BaseViewHolder<BaseUiModel>(binding.root) {

    override fun onBindData(data: BaseUiModel) {
        // Data that is not a zone returns before the report.
        val zone = data as? AEMZoneUiModel ?: return
        flashV2ViewModel.onUtilityBarShown(zone)
        // The title is read once, outside the composition, and the content lambda captures that
        // value.
        val title = zone.titleFromHTML
        binding.composeView.setContent {
            // A null or blank title leaves the compose view empty instead of drawing an empty
            // tappable line.
            if (!title.isNullOrBlank()) {
                // The semantics give the line a button role for accessibility services. Padding
                // comes after clickable, so the padded area is part of the tap target.
                Text(
                    text = title,
                    style = body14Link,
                    color = PDSTheme.colorForegroundPrimary,
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics { role = Role.Button }
                        .clickable { onClick.onClick(zone) }
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                )
            }
        }
        // Applies pending bindings at once, so the row is current before layout.
        binding.executePendingBindings()
    }
}
