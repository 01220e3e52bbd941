package com.gg.uma.feature.shoppinglist.adapters

import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.shoppinglist.model.ContextualCardData
import com.gg.uma.feature.shoppinglist.ui.components.DwellBannerContent
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction

/**
 * The last row of a shopping list's products screen: one Compose row with the dwell banners
 * (delete-list link, the quick list card, clipped deals, weekly ad / meals tiles, import list).
 * Its taps go to [clickAction].
 */
class ShoppingListFooterAdapter(
    private val clickAction: (ShoppingListClickAction) -> Unit
) : RecyclerView.Adapter<ShoppingListFooterAdapter.FooterViewHolder>() {

    // A state, so the row recomposes when the quick list changes.
    private val quickListData = mutableStateOf(ContextualCardData())
    private var productList: List<BaseUiModel>? = null

    /** Shows [quickList] (no quick list card when null) under a list holding [productList]. */
    fun updateData(quickList: ContextualCardData?, productList: List<BaseUiModel>?) {
        quickListData.value = quickList ?: ContextualCardData()
        this.productList = productList
        notifyItemChanged(0)
    }

    override fun getItemCount() = 1

    override fun getItemId(position: Int) = FOOTER_ITEM_ID

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FooterViewHolder {
        val composeView = ComposeView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
        return FooterViewHolder(composeView)
    }

    override fun onBindViewHolder(holder: FooterViewHolder, position: Int) {
        val products = productList
        holder.composeView.setContent {
            DwellBannerContent(quickListData, products, clickAction)
        }
    }

    class FooterViewHolder(val composeView: ComposeView) : RecyclerView.ViewHolder(composeView)

    companion object {
        private const val FOOTER_ITEM_ID = Long.MAX_VALUE
    }
}
