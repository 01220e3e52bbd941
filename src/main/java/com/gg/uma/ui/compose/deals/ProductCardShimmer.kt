/*
 * Draws grey placeholder blocks shaped like product cards. The public composable picks a row or a
 * column, then repeats one private item for each requested card. Each item is a padded column
 * holding a tall image block and two bars of different lengths.
 */
package com.gg.uma.ui.compose.deals

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import compose.PDSGlobal

/**
 * Placeholder of [itemCount] product cards while products load: an image block and two text lines
 * each, laid side by side when [isHorizontal], else one under another.
 */
@Composable
fun ProductCardShimmer(itemCount: Int, isHorizontal: Boolean) {
    // In the row each item has weight 1f, so the cards share the width equally; 3 cards each get a
    // third of what is left after the two space100 gaps.
    if (isHorizontal) {
        Row(horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space100)) {
            repeat(itemCount) { Box(modifier = Modifier.weight(1f)) { ProductCardShimmerItem() } }
        }
    } else {
        Column(verticalArrangement = Arrangement.spacedBy(PDSGlobal.space100)) {
            // Items in the column have no weight and keep their own height. An itemCount of 0 or
            // less draws nothing.
            repeat(itemCount) { ProductCardShimmerItem() }
        }
    }
}

@Composable
private fun ProductCardShimmerItem() {
    Column(modifier = Modifier.padding(PDSGlobal.space200)) {
        // The image block is a fixed 120dp high, and the last bar is 60dp wide, so the two text
        // lines differ in length.
        Box(modifier = Modifier.fillMaxWidth().height(120.dp).background(PDSGlobal.colorGeneralGrey30))
        Box(modifier = Modifier.padding(top = PDSGlobal.space200).fillMaxWidth().height(12.dp).background(PDSGlobal.colorGeneralGrey30))
        Box(modifier = Modifier.padding(top = PDSGlobal.space100).width(60.dp).height(12.dp).background(PDSGlobal.colorGeneralGrey30))
    }
}
