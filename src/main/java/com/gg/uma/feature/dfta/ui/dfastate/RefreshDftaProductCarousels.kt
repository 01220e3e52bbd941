/*
 * Callback that refreshProductCarousels invokes to rebuild the DFTA product carousels.
 */
package com.gg.uma.feature.dfta.ui.dfastate

interface RefreshDftaProductCarousels {
    fun onRefreshDeftaProductCarousels()
}
