package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.doInIo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MainActivityViewModel(private val cartRepository: CartRepository) : BaseObservableViewModel(), SSOViewModel,
    MultiClipRepository, AemWebMobileRepository, DftaUiDataManager, DftaAnalytics {

    /**
     * Reporting runs off the main thread, and the returned Job lets callers wait for or cancel it.
     */
    fun offerDrawerAnalytics(product: ProductModel?): Job = doInIo {
        AnalyticsReporter.trackOfferDrawer(product)
    }

    fun enableQuantityUpdate(): Boolean = cartRepository.canAddToCart()

    fun isStoreMFC(): Boolean = cartRepository.isStoreMFC()

    fun updateItemInCart(
        product: ProductModel,
        newComment: String?,
        newSubstitutionValue: String,
        newSubPref: String? = null
    ): LiveData<DataWrapper<out Any>> =
        liveData {
            // The repository takes the substitution value before the comment, unlike this method's
            // parameter order.
            emit(cartRepository.updateCartItem(product, newSubstitutionValue, newComment, newSubPref))
        }

    fun updateItemInCart(products: List<ProductRequest>): LiveData<DataWrapper<out Any>> =
        liveData {
            emit(cartRepository.updateMarketplaceCartItem(products, getZipCode()))
        }

    fun updateItemInCart(
        products: List<ProductRequest>,
        apiCallBack: MainActivity.ApiCallBack
    ) {
        // Both callbacks are invoked on an IO thread, not the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            cartRepository.updateMarketplaceCartItem(products, getZipCode()).also {
                // Coupons are processed before either callback fires, whatever the outcome.
                processCartAndEditOrderCoupons(it)
                // Any status other than FAILED or SUCCESS with non-null data calls neither
                // callback. A null payload counts as an error even when the status is SUCCESS.
                if (it.status == DataWrapper.STATUS.FAILED || it.data == null)
                    apiCallBack.onError(it.errorCode, it.message)
                else if (it.status == DataWrapper.STATUS.SUCCESS && it.data != null)
                    apiCallBack.onSuccess()
            }
        }
    }

    fun addProductsToOrderFromRecipe(orderId: String, items: List<ProductRequest>,
                                     apiCallBack: BaseActivity.AddToOrderApiCallBack?) {
        CoroutineScope(Dispatchers.IO).launch {
            cartRepository.addToOrderFromRecipe(orderId, items).also {
                if (it.status == com.dornerel.core.component.data.DataWrapper.STATUS.FAILED)
                    // With a null callback, the result is dropped.
                    apiCallBack?.onError(it.errorCode, it.message)
                else {
                    val data: EditOrder? = it.data
                    if (data != null && apiCallBack != null)
                        // A missing order summary or item count is reported as -1.
                        apiCallBack.onSuccess(data.storeId, data.wysiwygOrderSummary?.modifiedItemCount ?: -1)
                    else
                        // Without order data, success is reported with no store id and an unknown item count
                        apiCallBack?.onSuccess("", -1)
                }
            }
        }
    }

}
