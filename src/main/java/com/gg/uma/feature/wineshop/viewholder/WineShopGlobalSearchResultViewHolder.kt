/*
 * Fills one wine shop global search result row and its nested product carousel. bind sets the item
 * model and listener, writes a delivery date range built from the shipping info, and underlines
 * the click prompt text. It also attaches a WineGlobalSearchCarouselAdapter for the row's wine
 * details, passing along the same click listener and main view model. A row without wine details
 * keeps whatever adapter its RecyclerView already had. All of this happens in bind, because
 * onBindData does nothing.
 */
package com.gg.uma.feature.wineshop.viewholder

import android.text.SpannableString
import android.text.style.UnderlineSpan
import androidx.appcompat.widget.AppCompatTextView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel
import com.gg.uma.feature.wineshop.adapter.WineGlobalSearchCarouselAdapter
import com.gg.uma.feature.wineshop.uimodel.WcShippingInfo
import com.gg.uma.feature.wineshop.uimodel.WineShopGlobalSearchUiModel
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderWineGlobalSearchResultBinding
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import java.util.Calendar

internal class WineShopGlobalSearchResultViewHolder(
    private val binding: ViewholderWineGlobalSearchResultBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<WineShopGlobalSearchUiModel>(binding.root) {

    fun bind(data: WineShopGlobalSearchUiModel, mainViewModel: MainActivityViewModel) {
        binding.run {
            dataModel = data
            listener = onClick
            // An empty string is shown when no range can be built, so the previous row's date text
            // is always overwritten.
            tvDate.text = getWineOrderDate(data.shippingInfo)
            val clickText = binding.tvClickText
            setSpannableText(clickText)
            val wineDetails = data.wineDetails
            // A new adapter is created on each bind that has wine details.
            if (wineDetails != null) {
                rvGlobalSearchResults.adapter =
                    WineGlobalSearchCarouselAdapter(wineDetails, onClick, mainViewModel)
            }
        }
    }

    /**
     * Underlines the whole prompt string and sets a content description from it through
     * Util.getTextAsButton, so accessibility services can announce the text as a button.
     */
    private fun setSpannableText(tvClickText: AppCompatTextView) {
        val spannableString =
            SpannableString(tvClickText.context.getString(R.string.global_search_wine_carousel_click))
        // The span runs from index 0 to the full length with no flags, so every character is
        // underlined.
        spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
        tvClickText.text = spannableString
        tvClickText.contentDescription =
            Util.getTextAsButton(spannableString.toString())
    }

    /* Builds the delivery date range text from the shipping info,
    * or an empty string when either date is missing or blank. */
    private fun getWineOrderDate(shippingInfo : WcShippingInfo?) : String {
        // The Calendar only carries each parsed Date to the formatter, and it is reused for both
        // dates in turn.
        val cal = Calendar.getInstance()
        var deliveryDate: String? = null
        val displayMinArriveBy = shippingInfo?.displayMinArriveByTS
        // Both timestamps must be present, since displayMinArriveByTS becomes the start of the
        // range and displayArriveByTS becomes the end.
        if (shippingInfo != null && displayMinArriveBy != null) {
            shippingInfo.displayArriveByTS?.let {
                if (!displayMinArriveBy.isNullOrBlank() && !it.isNullOrBlank()) {
                    cal.time =
                        CheckoutViewModel.inputDateFormat.parse(displayMinArriveBy)
                    val firstOutputDateString =
                        CheckoutViewModel.outputDateFormatNewCheckout.format(cal.time)
                            .toString()
                    cal.time = CheckoutViewModel.inputDateFormat.parse(it)
                    val secondOutputDateString =
                        CheckoutViewModel.outputDateFormatNewCheckout.format(cal.time)
                            .toString()
                    // The formatted start and end dates fill wine_delivery_date as its first and
                    // second arguments, in that order.
                    deliveryDate =
                        Settings.GetSingltone().appContext.getString(
                            R.string.wine_delivery_date,
                            firstOutputDateString,
                            secondOutputDateString
                        )
                }
            }
        }
        return deliveryDate.orEmpty()
    }

    // Binding is done through bind(), which also needs the main view model.
    override fun onBindData(data: WineShopGlobalSearchUiModel) {
    }
}
