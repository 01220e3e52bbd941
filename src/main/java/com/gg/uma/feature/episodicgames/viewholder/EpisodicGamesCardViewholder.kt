package com.gg.uma.feature.episodicgames.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.episodicgames.uimodel.EpisodicGamesUIData
import com.dornerel.mcommerce.android.databinding.ViewholderEpisodicgamesCardBinding

/**
 * ViewHolder for displaying episodic game card items in a RecyclerView.
 * Uses data binding to bind the [EpisodicGamesUIData] model to the layout.
 *
 * @property binding The view binding for the episodic games card layout
 */
class EpisodicGamesCardViewholder(
    private val binding: ViewholderEpisodicgamesCardBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Binds episodic game data to the view.
     *
     * @param data The data model containing episodic game information
     */
    fun onBindData(data: BaseUiModel) {
        // The cast throws ClassCastException for any other BaseUiModel, so only
        // EpisodicGamesUIData items may be routed to this view holder.
        binding.model = data as EpisodicGamesUIData
    }
}
