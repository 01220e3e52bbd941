package com.gg.uma.feature.cartv2.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.common.Resource
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.feature.cartv2.uimodel.CartV2UiModel
import com.gg.uma.feature.cartv2.usecase.CartUseCaseV2
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.checkout.EstimatedItem
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel
import kotlinx.coroutines.launch

/**
 * The cart of a placed order being changed (edit order): the cart as last read ([cartV2UiModel]),
 * the order's estimated total lines, the recommended products that can be added, the progress
 * shown while the cart is read, and the button that takes the changed order to checkout.
 */
class EditCartViewModel(
    private val cartUseCase: CartUseCaseV2,
    private val context: Context
) : BaseObservableViewModel() {

    /** The cart as the screen shows it; each change redraws the bound views. */
    var cartV2UiModel: CartV2UiModel = CartV2UiModel()
        set(value) {
            field = value
            notifyPropertyChanged(BR.cartV2UiModel)
            notifyPropertyChanged(BR.checkoutButtonEnabled)
        }

    /** The estimated total of the changed order, line by line. */
    var estimatedTotalList: List<EstimatedItem> = emptyList()
        set(value) {
            field = value
            notifyPropertyChanged(BR.estimatedTotalList)
        }

    /** Whether the read under way was started by a pull-to-refresh. */
    var isPulledToRefresh: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.pulledToRefresh)
        }

    private val progressBarShown = MutableLiveData(ProgressBarData(false))
    private val _personalizedCarouselProducts = MutableLiveData<List<ProductModel>>()
    private val _apiProgressLiveData = MutableLiveData<Resource<Any?>>()
    private val _screenNavigation = SingleLiveEvent<ScreenNavigation>()

    /** Shown (with its message) while a cart call runs. */
    fun isProgressBarShown(): MutableLiveData<ProgressBarData> = progressBarShown

    /** The recommended products the cart offers to add. */
    val personalizedCarouselProducts: LiveData<List<ProductModel>> get() = _personalizedCarouselProducts

    /** A failed cart read (status ERROR, with the service's message and code). */
    val apiProgressLiveData: LiveData<Resource<Any?>> get() = _apiProgressLiveData

    /** The screens the edit cart asks its fragment to open. */
    val screenNavigationObserver: LiveData<ScreenNavigation> get() = _screenNavigation

    /** The changed order can go to checkout: the service allows it and the cart is not empty. */
    val isCheckoutButtonEnabled: Boolean
        get() = cartV2UiModel.isCheckoutEnabled && cartV2UiModel.cartCount > 0

    fun checkoutButtonCaption(): String = context.getString(R.string.edit_cart_update_order)

    fun setPersonalizedCarouselProducts(products: List<ProductModel>) {
        _personalizedCarouselProducts.value = products
    }

    /** Reads the cart of the order and shows it; a failure goes to [apiProgressLiveData]. */
    fun fetchCartData() {
        progressBarShown.value = ProgressBarData(true, context.getString(R.string.progress_dialog_label))
        viewModelScope.launch {
            val result = cartUseCase.fetchCartData()
            val cart = result.data
            if (result.status == Status.SUCCESS && cart != null) {
                cartV2UiModel = cart
            } else {
                _apiProgressLiveData.value = Resource.error(result.message, result.errorCode, null, result.throwable)
            }
            isPulledToRefresh = false
            progressBarShown.value = ProgressBarData(false)
        }
    }

    /** The checkout button: the changed order goes to checkout. */
    fun launchCheckout() {
        _screenNavigation.value = ScreenNavigation(R.id.navigateToCheckout)
    }
}
