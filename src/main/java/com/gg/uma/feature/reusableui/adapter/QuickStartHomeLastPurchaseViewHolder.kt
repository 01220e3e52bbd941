package com.gg.uma.feature.reusableui.adapter

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.LinearLayoutManager
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.buyagain.adapter.ProductItemAdapter
import com.gg.uma.feature.reusableui.uimodel.QuickStartLastPurchaseUiModel
import com.dornerel.coreui.pantry.theme.legacy.h2
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderQuickStartLastPurchaseBinding
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import compose.PDSTheme

/**
 * The home screen's "quick start" row: the products of the user's last purchase as product cards
 * under a "buy it again" title, each to add to the cart again (the cards' own buttons; a card tap
 * goes to [onClick]).
 */
class QuickStartHomeLastPurchaseViewHolder(
    private val binding: ViewholderQuickStartLastPurchaseBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<BaseUiModel>(binding.root) {

    /** The cards need the screen's main view model: the one of the activity the row is shown in. */
    private val productAdapter = ProductItemAdapter(onClick, hostViewModel())

    init {
        binding.rvProducts.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvProducts.adapter = productAdapter
    }

    override fun onBindData(data: BaseUiModel) {
        val model = data as? QuickStartLastPurchaseUiModel ?: return
        val title = binding.root.context.getString(R.string.buy_it_again)
        binding.sectionHeaderComposeView.setContent {
            Text(
                text = title,
                style = h2,
                color = PDSTheme.colorForegroundNeutralHigh,
                modifier = Modifier
                    .semantics { heading() }
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            )
        }
        productAdapter.submitList(model.list)
        binding.executePendingBindings()
    }

    private fun hostViewModel(): MainActivityViewModel? {
        var context: Context? = binding.root.context
        while (context is ContextWrapper && context !is BaseActivity) context = context.baseContext
        return (context as? BaseActivity)?.viewModel
    }
}
