// Stands in for the Firework SDK's add-to-cart state: hands the chosen unit to the host's cart (Baya) and relays its status.
package com.velsalin.fireworklibrary.baya

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velsalin.fireworklibrary.Event

class CartViewModel : ViewModel() {
    var label = ""
    var addingToCartLabel = ""
    var attemptAddToCart = false
    val actionButtonEnabled = MutableLiveData(true)
    val cartActionLabel = MutableLiveData<String>()
    val isActionButtonEnabled get() = actionButtonEnabled.value != false
    val useCustomCartLiveData: LiveData<Boolean> get() = Baya.useCustomCart
    val itemsLiveData: LiveData<Int> get() = Baya.itemCount
    private var last = Baya.updateCartStatus.value
    val addingToCartStatus = MediatorLiveData<Event<UpdateCartStatus>>().apply {
        addSource(Baya.updateCartStatus) {
            if (it !== last) {
                last = it
                val loading = it is UpdateCartStatus.Loading
                actionButtonEnabled.value = !loading
                cartActionLabel.value = if (loading) addingToCartLabel else label
                value = Event(it)
            }
        }
    }

    val addToCartActionListener = View.OnClickListener { v ->
        val p = v.tag as PurchasedProduct
        attemptAddToCart = true
        val cart = Baya.cartInterface ?: return@OnClickListener
        Baya.updateCartStatus(UpdateCartStatus.Loading)
        cart.updateCart(v.context.activity()!!, p.productId, p.unitId, p.quantity)
    }

    private tailrec fun Context.activity(): Activity? = this as? Activity ?: (this as? ContextWrapper)?.baseContext?.activity()
}
