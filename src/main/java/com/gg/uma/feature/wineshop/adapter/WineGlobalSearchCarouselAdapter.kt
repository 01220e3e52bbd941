package com.gg.uma.feature.wineshop.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.wineshop.uimodel.WineShopProductUiModel
import com.gg.uma.feature.wineshop.viewholder.WineShopGlobalSearchCarouselViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderWineGlobalSearchCarouselItemBinding
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * The wine carousel of the global search results: a card per wine and, last, the "view more"
 * tile; a tap on either goes to [onClick] with the tile's model.
 */
internal class WineGlobalSearchCarouselAdapter(
    private val wineDetails: List<WineShopProductUiModel>,
    private val onClick: OnClick<BaseUiModel>,
    private val mainViewModel: MainActivityViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int = wineDetails[position].uiType

    override fun getItemCount(): Int = wineDetails.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == R.layout.viewholder_wine_global_search_carousel_item) {
            WineShopGlobalSearchCarouselViewHolder(
                ViewholderWineGlobalSearchCarouselItemBinding.inflate(inflater, parent, false), onClick
            )
        } else {
            ViewMoreViewHolder(inflater.inflate(viewType, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = wineDetails[position]
        when (holder) {
            is WineShopGlobalSearchCarouselViewHolder -> holder.bind(model, mainViewModel)
            is ViewMoreViewHolder -> holder.itemView.setOnClickListener { onClick.onClick(model) }
        }
    }

    /** The "view more" tile: a plain view, its tap handled by the adapter. */
    private class ViewMoreViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
