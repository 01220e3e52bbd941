/*
 * Backs a data-bound screen where the user enters a card's CVV. The card label and last four
 * digits are read lazily from stored checkout or subscription payment details, chosen by
 * launchMode, and are kept in their backing fields once found, so launchMode must be set before
 * the first read. Setting cvv either saves it to PaymentPreferences or turns on suppressErrors,
 * then notifies bindings. It also builds payment URLs for shop and delivery-subscription flows.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.PaymentPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.util.Settings
import com.gg.uma.common.PaymentUrl
import java.security.SecureRandom

class PaymentConfirmCVVViewModel(private val mAccountRepository:AccountRepository) :
        BaseObservableViewModel(), PaymentUrl {

    //launchMode, 1 = checkout, 2 = DS, 0 = no launch
    var launchMode = 0

    // Falls back to the stored checkout or subscription payment details when not set
    @get:Bindable
    var cardType: String? = null
        get() {
            // Starts as an empty string, so an exception during lookup returns "" rather than
            // null.
            var cardTypeText: String? = ""
            try {
                // Lookup runs only while the field is null or blank. With launchMode 0 nothing is
                // assigned, so a null field comes back as null.
                if (field.isNullOrBlank()) {
                    when (launchMode) {
                        // Checkout mode formats the payment's subType. Missing details or a
                        // missing subType fall back to the uppercased card_text string.
                        1 -> PaymentPreferences.getInstance().checkoutPaymentDetails?.let {
                            it.subType?.let {
                                field = PaymentPreferences.getInstance().formatCardType(it)
                            } ?: kotlin.run {
                                field = getString(R.string.card_text).uppercase()
                            }
                        } ?: kotlin.run {
                            field = getString(R.string.card_text).uppercase()
                        }
                        2 -> PaymentPreferences.getInstance().subscriptionPaymentDetails?.let {
                            // Uses the first tender whose primaryPurpose equals
                            // DELIVERY_SUBSCRIPTION exactly, case included. A missing tender or
                            // cardType falls back to card_text.
                            it.tenders?.firstOrNull {
                                        tender -> tender.primaryPurpose.equals(
                                    "DELIVERY_SUBSCRIPTION", false)
                            }?.cardType?.let {
                                field = PaymentPreferences.getInstance().formatCardType(it)

                            } ?: kotlin.run {
                                field = getString(R.string.card_text).uppercase()
                            }
                        } ?: kotlin.run {
                            field = getString(R.string.card_text).uppercase()
                        }
                    }
                }
                cardTypeText = field
            } catch (ex: Exception) {

            }
            return cardTypeText
        }
        set(value) {
            // last4's setter notifies the same two property ids.
            field = value
            notifyPropertyChanged(879)
            notifyPropertyChanged(246)
        }

    fun getPaymentUrlShop(): String{
        return getPaymentUrl(mAccountRepository, "SHOP")
    }

    fun getPaymentUrlDelSub(): String{
        // The result always falls in 1000..9999. It is stored in prand and then read back into the
        // URL.
        var r: Int = SecureRandom().nextInt(9000) + 1000;
        PaymentPreferences.getInstance().prand = r.toString()
        val eRumsURL = Settings.getServerEnv().eRumsEnv.paymentV2Url
        // The paymentV2Url template is filled by position: guid, prand, guid again, "/" plus tid,
        // purpose, session token or "" when absent, then "9999".
        return String.format(
            eRumsURL,
            mAccountRepository.getSafeCustGuid(),
            PaymentPreferences.getInstance().prand,
            mAccountRepository.getSafeCustGuid(),
            "/" + PaymentPreferences.getInstance().tid,
            "DELIVERY_SUBSCRIPTION",
            UserSession.getToken()?.rawValue ?: "",
            "9999"
        )
    }

    @get:Bindable
    var checkoutCVVString: String = ""
        get() = "$cardType ending in $last4"

    @get:Bindable
    var cvv: String = ""
        get() = field
        set(value) {
            field = value
            // With suppressErrors false, "12" makes cvvError true, so suppressErrors turns on and
            // "12" is not stored. "123" passes and is saved.
            if(value.isNullOrEmpty() || cvvError || cvvErrorMessage.isNotEmpty()){
                suppressErrors = true
            } else {
                paymentPreferences().cvv = value
            }
            notifyPropertyChanged(358)
            // Notifies two more property ids after the cvv one.
            update()
        }

    @get:Bindable
    var cvvError = false
        get() = !suppressErrors && cvv.length in 1 until 3

    @get:Bindable
    var cvvErrorMessage: String = ""
        get() {
            // Computed on every read, so it tracks cvvError and is empty when there is no error.
            return if (cvvError) {
                Settings.GetSingltone().getAppContext().getString(R.string.checkout_confirm_cvv_error)
            } else {
                ""
            }
        }

    // Falls back to the stored checkout or subscription payment token when not set
    @get:Bindable
    var last4: String? = null
        get() {
            var last4Text: String? = ""
            try {
                if (field.isNullOrBlank()) {
                    when (launchMode) {
                        1 -> PaymentPreferences.getInstance().checkoutPaymentDetails?.let {
                            // Keeps the token's last four characters, so "abcd1234" gives "1234".
                            // A token shorter than four characters throws, and the getter then
                            // returns "".
                            it.token?.let {
                                field =
                                    it.substring(
                                        it.length - 4
                                    )
                            }
                        }

                        2 -> PaymentPreferences.getInstance().subscriptionPaymentDetails?.let {
                            it.tenders?.firstOrNull {
                                        tender -> tender.primaryPurpose.equals(
                                    "DELIVERY_SUBSCRIPTION", false)
                            }?.token?.let {
                                field = it.substring(it.length - 4)
                            }
                        }
                    }
                }
                last4Text = field
            } catch (ex: Exception) {

            }
            return last4Text
        }
        set(value) {
            field = value
            notifyPropertyChanged(879)
            notifyPropertyChanged(246)
        }

    /**
     * Starts true, so cvvError stays false until something sets this to false.
     */
    var suppressErrors = true

    private fun paymentPreferences(): PaymentPreferences {
        return PaymentPreferences.getInstance()
    }

    fun update() {
        notifyPropertyChanged(359)
        notifyPropertyChanged(361)
    }

    class Factory(private val accountRepository: AccountRepository) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds this view model with the given repository.
            return PaymentConfirmCVVViewModel(accountRepository) as T
        }
    }
}
