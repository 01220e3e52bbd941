package com.gg.uma.feature.search.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.gg.uma.feature.search.uimodel.FilterUiModel
import com.dornerel.mcommerce.android.util.Constants

/**
 * The search results' dynamic filter tiles in one horizontally scrolling row: a tile per filter of
 * [horizontalScrollableFilters] showing its text, drawn filled while selected; a tap hands the
 * filter to [onFilterClicked]. Spacer tiles (ui type 3) take no tap. In experience C
 * ([isExperienceC]) the tiles announce their position, as that experience's tiles do.
 */
@Composable
fun HorizontalScrollableFiltersComposable(
    horizontalScrollableFilters: List<FilterUiModel>,
    onFilterClicked: (FilterUiModel) -> Unit,
    isExperienceC: Boolean = false
) {
    val shape = RoundedCornerShape(16.dp)
    Row(
        modifier = Modifier
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        horizontalScrollableFilters.forEach { filter ->
            if (filter.uiType == SPACER_TILE) return@forEach
            val experience = if (isExperienceC) Constants.DynamicFilterTilesExperience.EXP_C
            else Constants.DynamicFilterTilesExperience.EXP_B
            Text(
                text = filter.displayText.orEmpty(),
                color = if (filter.isSelected) Color.White else Color.Black,
                modifier = Modifier
                    .border(BorderStroke(1.dp, Color.Black), shape)
                    .background(if (filter.isSelected) Color.Black else Color.Transparent, shape)
                    .clickable { onFilterClicked(filter) }
                    .semantics { contentDescription = filter.announceTitleWithPosition(0, experience) }
                    .padding(horizontal = 12.dp, vertical = 6.dp)
            )
        }
    }
}

/** Ui type of the empty tile that only keeps the row's spacing. */
private const val SPACER_TILE = 3
