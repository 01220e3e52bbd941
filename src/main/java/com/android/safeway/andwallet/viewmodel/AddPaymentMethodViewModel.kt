/*
 * Collects card details from the form, has the VPProtect client protect the PAN and CVV in
 * embedded mode, then sends the protected values and the stored plain fields to
 * AddPaymentMethodRepository. Progress and outcome are reported through the event LiveData.
 * addPayment must store the plain fields first, because addPaymentMethod later reads cardName,
 * cardBrand, expiry and zipCode from those fields rather than from the SDK result. The SDK result
 * arrives through VPCallBack, which forwards it to an anonymous VPPCallBack that calls
 * chaseSuccess on success or posts ERROR on failure. Observers then see SHOW_PROGRESS,
 * HIDE_PROGRESS, and finally SHOW_PAYMENT_METHODS or ERROR.
 */
package com.android.safeway.andwallet.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.android.safeway.andwallet.repository.AddPaymentMethodRepository
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.core.component.data.DataWrapper
import com.voltage.securedatamobile.sdw.IVPCallback
import com.voltage.securedatamobile.sdw.VPException
import com.voltage.securedatamobile.sdw.VPProtect
import com.voltage.securedatamobile.sdw.VPProtectedCardEmbeddedResult
import com.voltage.securedatamobile.sdw.VPProtectedCardExternalResult
import com.voltage.securedatamobile.sdw.VPProtectedStringResult

import java.util.Properties

class AddPaymentMethodViewModel(
    val settings: WalletSettings,
    application: Application,
    val context: Context
) : BaseObservableViewModel(application) {
    private val addPaymentMethodRepository = AddPaymentMethodRepository(settings)
    private var api: VPProtect? = null
    /**
     * Starts at NONE, so a newly attached observer receives NONE before any payment is attempted.
     */
    var event: MutableLiveData<CALLBACK> = MutableLiveData(CALLBACK.NONE);

    public enum class CALLBACK {
        NONE, ERROR, SHOW_PAYMENT_METHODS, SHOW_PROGRESS, HIDE_PROGRESS
    }
    /**
     * Builds the VPProtect client lazily with double-checked locking on this view model. It reads
     * the service URL and the format/subscriber id from the application.properties asset. Any
     * failure while reading or constructing is rethrown as RuntimeException, and api stays null in
     * that case, so the next call tries again.
     */
    private fun getApi(): VPProtect? {
        if (api == null) {
            synchronized(this) {
                if(api == null) {
                    try {
                        val props = Properties()
                        context.assets.open("application.properties").use { props.load(it) }
                        val serviceUrl = props.getProperty("safetech_page_encryption_url")
                        val formatIdSubscriberId = props.getProperty("format_id_subscriber_id")
                        api = VPProtect(serviceUrl, formatIdSubscriberId)
                    } catch (e: java.lang.Exception) {
                            throw RuntimeException(e)
                    }
                }
            }
        }
        return api
    }

    private var ccNumber: String = ""
    private var cardName: String = ""
    private var cvv: String = ""
    private var expiry: String = ""
    private var zipCode: String = ""
    private var cardBrand: String = ""

    /**
     * Saves the plain fields for the later repository request, then starts protection. The request
     * is sent only when the SDK reports success.
     */
    fun addPayment(cardName: String, cardBrand: String, ccNumber: String, cvv: String, expiry: String, zipCode: String) {
        this.ccNumber = ccNumber
        this.cardName = cardName
        this.cardBrand = cardBrand
        this.cvv = cvv
        this.expiry = expiry
        this.zipCode = zipCode
        encrypt(ccNumber, cvv)
    }

    fun chaseSuccess(integrity: String, pan: String, cvv: String) {
        addPaymentMethod(integrity, pan, cvv)
    }

    /**
     * Requests embedded-mode protection of the PAN and CVV together. A success hands integrity,
     * pan and cvv to chaseSuccess, and a failure posts ERROR from the callback.
     */
    private fun encrypt(pan: String, cvv: String) {
        getApi()!!.discardSettings()
        getApi()!!.protectEmbeddedModeWithPANandCVV(
            pan, cvv,
            VPCallBack(object: VPPCallBack {
                override fun success(integrity: String, pan: String, cvv: String) {
                    chaseSuccess(integrity, pan, cvv)
                }
                override fun failed() {
                    event.postValue(CALLBACK.ERROR)
                }
            })
        )
    }

    /**
     * Sends the protected pan, cvv and integrity along with the plain fields saved by addPayment.
     * The observer maps the repository's DataWrapper status: SUCCESS becomes SHOW_PAYMENT_METHODS,
     * and any other status becomes ERROR.
     */
    private fun addPaymentMethod(integrity: String, pan: String, cvv: String) {
        event.value = CALLBACK.SHOW_PROGRESS
        addPaymentMethodRepository.addPaymentMethod(
            mapOf("cardName" to cardName, "cardBrand" to cardBrand, "pan" to pan, "cvv" to cvv,
                "integrity" to integrity, "expiry" to expiry, "zipCode" to zipCode)
        ).observeForever {
            // HIDE_PROGRESS is set before the outcome, so the progress indicator is closed on both
            // the success path and the error path.
            event.value = CALLBACK.HIDE_PROGRESS
            event.value = if (it.status == DataWrapper.STATUS.SUCCESS) CALLBACK.SHOW_PAYMENT_METHODS else CALLBACK.ERROR
        }
    }

    /**
     * Lets ViewModelProvider build the view model with its settings, application and context.
     * create ignores modelClass and casts the new instance to T.
     */
    class Factory(
        private val settings: WalletSettings,
        private val application: Application,
        private val context: Context
    ) : ViewModelProvider.NewInstanceFactory() {
        @Override
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AddPaymentMethodViewModel(
                settings,
                application,
                context
            ) as T
        }
    }

    /**
     * Adapts IVPCallback to VPPCallBack. Only the embedded-mode success and the failure callback
     * reach callBack; the external-mode result is dropped, and a string result is only printed.
     */
    private class VPCallBack(val callBack: VPPCallBack) : IVPCallback {
        override fun protectCardUsingEmbeddedModeSucceeded(vpProtectedCardEmbeddedResult: VPProtectedCardEmbeddedResult, code: Int) {
            callBack.success(
                vpProtectedCardEmbeddedResult.integrity,
                vpProtectedCardEmbeddedResult.pan,
                vpProtectedCardEmbeddedResult.cvv
            )
        }

        override fun protectCardUsingExternalModeSucceeded(vpProtectedCardExternalResult: VPProtectedCardExternalResult, code: Int) {
        }

        override fun protectStringSucceeded(vpProtectedStringResult: VPProtectedStringResult, code: Int) {
            System.out.print(vpProtectedStringResult)
        }

        override fun protectFailed(e: VPException, code: Int) {
            callBack.failed()
        }
    }
}
