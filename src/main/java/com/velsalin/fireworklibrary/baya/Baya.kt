/*
 * Keeps cart and product state shared across the library in a single object: LiveData holders that
 * UI code observes, plus two host-supplied callback interfaces. The host pushes updates through
 * willUseCustomCart, updateCartStatus, updateProductsComplete and the itemsInCart setter. Each of
 * these writes a LiveData value, so it must run on the main thread.
 */
package com.velsalin.fireworklibrary.baya

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.velsalin.fireworklibrary.data.ProductBuilder

object Baya {
    private val _itemCount = MutableLiveData(0)
    var itemCount: MutableLiveData<Int> = _itemCount

    private val _useCustomCart = MutableLiveData(true)
    val useCustomCart: MutableLiveData<Boolean> = _useCustomCart
    fun willUseCustomCart(use: Boolean) {
        _useCustomCart.value = use
    }

    var cartInterface: CartInterface? = null

    var productInterface: ProductInterface? = null

    private val _updateCartStatus = MutableLiveData<UpdateCartStatus>()
    val updateCartStatus: MutableLiveData<UpdateCartStatus> = _updateCartStatus
    fun updateCartStatus(status: UpdateCartStatus) {
        this._updateCartStatus.value = status
    }

    private val _updateVideoProducts = MutableLiveData<Pair<String, List<ProductBuilder>>>()
    val updateVideoProducts: MutableLiveData<Pair<String, List<ProductBuilder>>> = _updateVideoProducts
    fun updateProductsComplete(videoId: String, productBuilderList: List<ProductBuilder>) {
        this._updateVideoProducts.value = Pair(videoId, productBuilderList)
    }

    /**
     * Setting this also writes the new number into _itemCount, so observers of itemCount are
     * notified of every assignment, even when the value has not changed.
     */
    var itemsInCart = 0
        set(value) {
            _itemCount.value = value
            field = value
        }

    interface CartInterface {
        /**
         * The body is empty, so implementers only have to provide updateCart.
         */
        fun cartClicked(activity: Activity) {
        }

        fun updateCart(activity: Activity, productId: String, unitId: String, quantity: Int)
    }

    interface ProductInterface {
        fun hydrateProducts(videoId: String, productBuilderList: List<ProductBuilder>)
        /**
         * The default returns false for every product, whatever IDs or URL are passed.
         */
        fun displayProductInfo(productId: String, unitId: String, productWebUrl: String?): Boolean {
            return false
        }
    }
}
