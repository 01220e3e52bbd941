package com.gg.uma.feature.cartv2.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.adapter.BaseRecyclerAdapter
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.common.viewholder.EmptyBaseViewHolder
import com.gg.uma.feature.cartv2.viewholder.BaseCartV2ItemViewHolder
import com.gg.uma.feature.cartv2.viewholder.CartDeptHeadingViewHolder
import com.gg.uma.feature.cartv2.viewholder.CartV2ItemViewHolder
import com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderCartDepartmentHeaderBinding
import com.dornerel.mcommerce.android.databinding.ViewholderCartItemBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * The cart's rows: department headings and product rows (their uiType is the layout they are
 * drawn with). Product rows can be slid to reveal their actions unless that is turned off (while
 * accessibility services run).
 */
class CartV2Adapter(
    private var itemList: List<BaseUiModel>,
    private val onClick: OnClick<BaseUiModel>,
    private val mainActivityViewModel: MainActivityViewModel,
    private val cartViewModelV2: CartViewModelV2
) : BaseRecyclerAdapter<BaseUiModel>() {

    private var isSlideToRevealEnabled = true

    /** The steppers' state shared by the product rows (which stepper shows expanded). */
    private val stepperFlags = mutableMapOf<String, Boolean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.viewholder_cart_item -> CartV2ItemViewHolder(
                ViewholderCartItemBinding.inflate(inflater, parent, false),
                onClick,
                cartViewModelV2.isSubstitutionV2Enabled(),
                mainActivityViewModel,
                cartViewModelV2,
                stepperFlags
            )

            R.layout.viewholder_cart_department_header -> CartDeptHeadingViewHolder(
                ViewholderCartDepartmentHeaderBinding.inflate(inflater, parent, false)
            )

            else -> EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        // The product rows find their own position (and the row to act on) in the cart's products.
        (holder as? BaseCartV2ItemViewHolder)?.setProductList(itemList.filterIsInstance<ProductModel>())
        holder.onBindData(itemList[position])
        (holder as? BaseCartV2ItemViewHolder)?.setSlideToRevealEnabled(isSlideToRevealEnabled)
    }

    override fun getItemCount() = itemList.size

    override fun getItemViewType(position: Int): Int = itemList[position].uiType

    /** Turns sliding of the rows on or off; the caller redraws the rows. */
    fun setSlideToRevealEnabled(enable: Boolean) {
        isSlideToRevealEnabled = enable
    }

    /** Shows [itemList] in place of the current rows. */
    fun refreshItems(itemList: List<BaseUiModel>) {
        this.itemList = itemList
        notifyDataSetChanged()
    }

    /**
     * Brings the product rows in line with the cart as last read (Settings): quantity, selected
     * weight and maximum; only the rows whose values changed are redrawn.
     */
    fun refreshList() {
        itemList.forEachIndexed { index, item ->
            val product = item as? ProductModel ?: return@forEachIndexed
            val qty = Settings.getCartQtyByProductId(product.id)
            val weight = Settings.getCartWeightByProductId(product.id)
            val maxQty = Settings.getMaxQtyByProductId(product.id)
            if (product.qty != qty || product.selectedWeight != weight || product.maxQty != maxQty) {
                product.qty = qty
                product.selectedWeight = weight
                product.maxQty = maxQty
                notifyItemChanged(index)
            }
        }
    }
}
