package com.gg.uma.feature.mylist.viewmodel

import androidx.databinding.Bindable
import com.gg.uma.base.viewmodel.BaseViewModel
import com.dornerel.mcommerce.android.BR

/**
 * The "add list items to cart" screen: which of the list's products are ticked (their count shows
 * on the sticky add-to-cart button) and whether that button shows its progress.
 * @property fromProductList true when the screen was opened from the product list (its rows then
 * collapse their stepper when unticked)
 */
class MyListToCartViewModel(private val fromProductList: Boolean = false) : BaseViewModel() {

    private val selectedIds = linkedSetOf<String>()

    /** The number of ticked products. */
    @get:Bindable
    val itemsSelectedCount: Int
        get() = selectedIds.size

    /** True while the ticked products are being added to the cart. */
    @get:Bindable
    var showCtaProgress: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showCtaProgress)
        }

    fun isFromProductList(): Boolean = fromProductList

    /** Ticks ([isChecked]) or unticks the product [id] and updates the count. */
    fun updateTotalSelectedCount(isChecked: Boolean, id: String?) {
        id ?: return
        val changed = if (isChecked) selectedIds.add(id) else selectedIds.remove(id)
        if (changed) notifyPropertyChanged(BR.itemsSelectedCount)
    }
}
