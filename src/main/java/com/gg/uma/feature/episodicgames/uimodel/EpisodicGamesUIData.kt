package com.gg.uma.feature.episodicgames.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * Data model for displaying episodic games content in the UI.
 * Implements [BaseUiModel] to be used as a view model type in RecyclerView adapters.
 *
 * @property image Image of the episodic game
 * @property description Text description of the episodic game
 * @property uiType Layout resource ID for the view holder
 */
class EpisodicGamesUIData(
    var image: String = "",
    var description: String = "",
    override var uiType: Int = R.layout.viewholder_episodicgames_card
) : BaseUiModel
