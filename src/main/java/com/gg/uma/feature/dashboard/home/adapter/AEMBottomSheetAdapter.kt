/*
 * Shows one category tile per AEMZoneUiModel, in list order, each bound to the shared click
 * listener; a null list shows no tiles.
 */
package com.gg.uma.feature.dashboard.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderAemCategoryTilesItemBinding

/** The category tiles of an AEM related-categories zone; a tile's tap goes to onClick. */
class AEMBottomSheetAdapter(
    private var dataList: List<AEMZoneUiModel>?,
    private val onClick: OnClick<BaseUiModel>
) : RecyclerView.Adapter<AEMBottomSheetAdapter.TileViewHolder>() {

    class TileViewHolder(val binding: ViewholderAemCategoryTilesItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Only swaps the list reference and makes no notify call, so tiles already on screen redraw
     * only after a separate notify on this adapter.
     */
    fun submitData(list: List<AEMZoneUiModel>) {
        dataList = list
    }

    override fun getItemCount() = dataList?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TileViewHolder(ViewholderAemCategoryTilesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TileViewHolder, position: Int) {
        holder.binding.aemCategoryUiModel = dataList?.get(position)
        holder.binding.itemClickListener = onClick
        // Applies the model and listener at once, so a recycled holder does not show its previous
        // tile for a frame.
        holder.binding.executePendingBindings()
    }
}
