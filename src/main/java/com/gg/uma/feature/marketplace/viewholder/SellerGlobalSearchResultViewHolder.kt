/*
 * Binds one seller global search result row: a product list, a clickable "find more" sentence and
 * a coloured header. The product list is filled through a ProductAdapter, which is reused when one
 * is already attached and new products exist, and otherwise rebuilt. The banner's Marketplace
 * phrase inside findMoreText becomes a link that forwards to the same OnClick listener the binding
 * receives. The item spacing decoration is added once, in init, while all other work repeats on
 * every bind.
 */
package com.gg.uma.feature.marketplace.viewholder

import android.graphics.Rect
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.marketplace.uimodel.SellerGlobalSearchUiModel
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.databinding.ViewholderMkpGlobalSearchResultBinding
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class SellerGlobalSearchResultViewHolder(
    private val binding: ViewholderMkpGlobalSearchResultBinding,
    private val onClick: OnClick<BaseUiModel>,
    val mainActivityViewModel: MainActivityViewModel?
) : BaseViewHolder<SellerGlobalSearchUiModel>(binding.root) {
    override fun onBindData(data: SellerGlobalSearchUiModel) {
        binding.dataModel = data
        binding.listener = onClick
        binding.rvMkpGlobalSearchResults.apply {
            // With animations off, the list is redrawn directly when a reused row gets new
            // products.
            itemAnimator = null

            val productAdapter = adapter
            // If an adapter exists and products are present, the data goes to it. If products are
            // null, a new adapter with no data replaces it, which empties the list. That
            // replacement happens only when the view model is non-null.
            if (productAdapter != null) {
                data.products?.let {
                    val adapter = adapter
                    (adapter as ProductAdapter).setData(it)
                } ?: run {
                    mainActivityViewModel?.let {
                        // The host context must be MainActivity, or the cast throws
                        // ClassCastException.
                        val adapter = ProductAdapter(
                            mainActivityViewModel, (context as MainActivity).productListener, false
                        )
                        data.products?.let { adapter.setData(data.products!!) }
                        this.adapter = adapter
                    }
                }
            }
            else {
                mainActivityViewModel?.let {
                    val adapter = ProductAdapter(
                        mainActivityViewModel, (context as MainActivity).productListener, false
                    )
                    data.products?.let { adapter.setData(data.products!!) }
                    this.adapter = adapter
                }

            }
        }
        // The phrase is the display name plus " Marketplace", which adds 12 characters. For
        // example, a 5-character name gives a span 17 characters long, starting at the phrase's
        // first occurrence.
        val txtBannerName = BannerUtils.getString(Banners.currentBanner.displayName)
        val find_more = txtBannerName + " Marketplace"
        val start = data.findMoreText.indexOf(find_more)
        // A tap passes the whole ui model, so the listener must tell rows apart by the model.
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick.onClick(widget, data)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The link keeps its colour but loses the default underline.
                ds.isUnderlineText = false
            }
        }
        data.findMoreText.setSpan(
            clickableSpan,
            start,
            start + find_more.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.txtFindMore.text = data.findMoreText
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        binding.txtFindMore.movementMethod = LinkMovementMethod.getInstance()
        // "Marketplace" is appended with no separator, and the span then colours the whole header.
        val sb = SpannableString(
            binding.tvMkpHeader.context.getString(R.string.find_more_from_our_partners_via) + "Marketplace"
        );
        sb.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    binding.tvMkpHeader.context, R.color.marketplace_category_heading_color
                )
            ),
            0,
            sb.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvMkpHeader.text = sb
    }

    companion object {
        private const val SPACE_BTW_ITEMS: Float = 8F
    }

    init {
        // The decoration is added in init because bind runs again for each recycled row and would
        // stack offsets.
        binding.rvMkpGlobalSearchResults.addItemDecoration(
            object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Spacing after each item, converted from dp to pixels
                    outRect.right = (SPACE_BTW_ITEMS * view.resources.displayMetrics.density).toInt()
                }
            }
        )
    }
}
