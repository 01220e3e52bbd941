// Stands in for the Firework SDK's product-sheet state: the video's products, the chosen product and unit, the screen stack.
package com.velsalin.fireworklibrary.baya

import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velsalin.fireworklibrary.data.Product
import com.velsalin.fireworklibrary.data.ProductUnit
import kotlin.math.abs

class ProductListFragmentViewModel : ViewModel() {
    var products: List<Product>? = null
    var selectedProductIndex = 0
    var checkingInventoryIndex = 0
    val nextScreen = MutableLiveData<Screen>()
    val popScreen = MutableLiveData<Unit>()
    val expanded = MutableLiveData(false)
    val selectedProduct = MutableLiveData<Product>()
    val selectedProductUnit = MutableLiveData<ProductUnit>()
    val selectedProduct_2: Product? get() = selectedProduct.value
    val selectedProductUnit_2: ProductUnit? get() = selectedProductUnit.value
    private var downY = 0f

    /** A swipe up on the panel expands the sheet, a swipe down collapses it. */
    val expandOnTouchListener = View.OnTouchListener { _, e ->
        if (e.action == MotionEvent.ACTION_DOWN) downY = e.rawY
        else if (e.action == MotionEvent.ACTION_UP && abs(e.rawY - downY) > 50) expanded.value = e.rawY < downY
        false
    }
    val expandTextOnTouchListener = View.OnTouchListener { _, e ->
        if (e.action == MotionEvent.ACTION_UP && expanded.value != true) expanded.value = true
        false
    }
    val panelOnClickListener = View.OnClickListener { expanded.value = expanded.value != true }

    /** With a product given the sheet opens on its details, else on the list. */
    fun setProducts(map: Map<String, Product>?, selected: Product?) {
        products = map?.values?.toList()
        val i = products?.indexOf(selected) ?: -1
        if (i >= 0) onProductClicked(i) else nextScreen.value = Screen.PRODUCT_LIST
    }

    fun updateSelectedProduct(map: Map<String, Product>?) {
        products = map?.values?.toList()
        products?.find { it.id == selectedProduct.value?.id }?.let { select(it, selectedProductUnit.value?.id) }
    }

    fun getProduct(index: Int) = products?.getOrNull(index)

    fun getAttributes(index: Int): List<String>? = getProduct(index)?.options

    fun onProductClicked(index: Int) {
        selectedProductIndex = index
        select(getProduct(index) ?: return, null)
        nextScreen.value = Screen.PRODUCT_OPTIONS
    }

    fun onProductAttributeClicked(position: Int) {
        checkingInventoryIndex = position
        nextScreen.value = Screen.PRODUCT_OPTION_LIST
    }

    fun onBackClicked(v: View) {
        popScreen.value = Unit
    }

    /** A value is available when a unit has it with the chosen unit's other option values. */
    fun isAvailable(value: String) = unitIndex(value) != null

    fun productOptionVariantSelected(attribute: String, value: String) {
        val p = selectedProduct.value ?: return
        selectedProductUnit.value = p.productUnits[unitIndex(value, attribute) ?: throw NoSuchElementException("$attribute $value")]
        popScreen.value = Unit
    }

    // The product's unitMap keys units by their option values joined in option order.
    private fun unitIndex(value: String, attribute: String? = selectedProduct.value?.options?.getOrNull(checkingInventoryIndex)): Int? {
        val p = selectedProduct.value ?: return null
        val unit = selectedProductUnit.value
        return p.unitMap[p.options.orEmpty().joinToString("") { if (it == attribute) value else "${unit?.optionMap?.get(it)}" }]
    }

    private fun select(p: Product, unitId: String?) {
        selectedProduct.value = p
        (p.productUnits.find { it.id == unitId } ?: p.productUnits.firstOrNull())?.let { selectedProductUnit.value = it }
    }
}
