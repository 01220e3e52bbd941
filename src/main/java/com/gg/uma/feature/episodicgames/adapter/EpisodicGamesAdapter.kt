/*
 * Feeds a list of EpisodicGamesUIData into a RecyclerView as game cards. Each item's uiType is
 * used as its view type and must equal the card layout resource id, or onCreateViewHolder throws.
 * Binding hands each item to EpisodicGamesCardViewholder.onBindData, and submitData replaces the
 * whole list at once.
 */
package com.gg.uma.feature.episodicgames.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.episodicgames.uimodel.EpisodicGamesUIData
import com.gg.uma.feature.episodicgames.viewholder.EpisodicGamesCardViewholder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderEpisodicgamesCardBinding

class EpisodicGamesAdapter(var gamesCarouselItemList: List<EpisodicGamesUIData>):
    RecyclerView.Adapter<EpisodicGamesCardViewholder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): EpisodicGamesCardViewholder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The view type is a layout resource id taken from uiType, so only
        // viewholder_episodicgames_card is accepted; any other value ends in
        // IllegalArgumentException.
        when (viewType) {
            R.layout.viewholder_episodicgames_card -> {
                // attachToParent is false because RecyclerView attaches the view itself; a null
                // binding throws instead of returning a holder.
                val view = DataBindingUtil.inflate<ViewholderEpisodicgamesCardBinding>(
                    layoutInflater,
                    R.layout.viewholder_episodicgames_card,
                    parent, false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                return EpisodicGamesCardViewholder(view)
            }

            else -> {
                throw IllegalArgumentException("Invalid View type: $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: EpisodicGamesCardViewholder, position: Int) {
        holder.onBindData(gamesCarouselItemList[position])
    }

    override fun getItemViewType(position: Int): Int {
        // For example, an item with uiType R.layout.viewholder_episodicgames_card gets that value
        // as its view type, which onCreateViewHolder then matches.
        return gamesCarouselItemList[position].uiType
    }

    override fun getItemCount(): Int {
        return gamesCarouselItemList.size
    }

    fun submitData(data: List<EpisodicGamesUIData>){
        gamesCarouselItemList = data
        // There is no diffing, so every visible card rebinds and no item animations run.
        notifyDataSetChanged()
    }
}
