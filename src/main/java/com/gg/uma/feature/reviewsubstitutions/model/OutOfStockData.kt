/*
 * Adapts an out-of-stock order item for data binding, deriving display strings for its
 * description, quantity, cart image URL and US-dollar price, and holding two visibility flags
 * whose setters notify bound views.
 */
package com.gg.uma.feature.reviewsubstitutions.model

import androidx.databinding.Bindable
import com.gg.uma.feature.orderdetail.model.Items
import com.gg.uma.util.Util
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.mcommerce.android.model.ProductImageDimension
import java.text.NumberFormat
import java.util.Locale

class OutOfStockData(private val outOfStockData: Items) : BaseObservableViewModel() {
    private val format = NumberFormat.getCurrencyInstance(Locale.US)

    val title: String
        get() = outOfStockData.itemDescription ?: ""

    val titleDescription: String
        get() = Util.productNameDescriptionADA(title)


    val qty: String
        get() = outOfStockData.quantity.toString()

    val originalImageURL: String
        get() {
            // Falls back to an empty string when the item has no bpnNum or when the image lookup
            // returns null.
            outOfStockData.bpnNum?.let { bpnNum ->
                ProductImageDimension.CART.getImageUrl(bpnNum)?.let {
                    return it
                }
            }
            return ""
        }

    // Data-binding property id for buttonApproveVisibility
    @get:Bindable
    var buttonApproveVisibility = 0
        set(value) {
            field = value
            notifyPropertyChanged(136)
        }

    // Data-binding property id for buttonRefundVisibility
    @get:Bindable
    var buttonRefundVisibility = 0
        set(value) {
            field = value
            notifyPropertyChanged(143)
        }

    fun getFormattedPrice(price: String?): String = format.format(price?.toDouble() ?: 0.00)
}
