/*
 * Hosts the wallet's fragments and its add-payment flow. onCreate reads the WalletSettings,
 * finishes at once if they are missing, shows the first screen and sends back presses to the
 * current BaseFragment. One AddPaymentMethodViewModel, created lazily from the settings, serves
 * the add gift card form's button, and its events drive the progress dialog, the return to the
 * previous screen and the inline error on the current screen.
 */
package com.android.safeway.andwallet.ui

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.databinding.WalletActivityHomeBinding
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.android.safeway.andwallet.viewmodel.AddPaymentMethodViewModel
import com.android.safeway.andwallet.viewmodel.AddPaymentMethodViewModel.CALLBACK

/**
 * Home of the wallet's screens. The host opens it with the WalletSettings under "SETTINGS"; it
 * starts on the payment information screen.
 */
class WalletActivity : AppCompatActivity() {

    companion object {
        const val ARG_SETTINGS = "SETTINGS"
        /**
         * The type passed with each gift card added from the form.
         */
        const val GIFT_CARD = "GIFT_CARD"
    }

    lateinit var settings: WalletSettings
        private set

    /**
     * Lazy, because the factory needs settings, which exist only after onCreate has read them.
     */
    private val addPaymentMethodViewModel by lazy {
        ViewModelProvider(this, AddPaymentMethodViewModel.Factory(settings, application, application))[AddPaymentMethodViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extra: WalletSettings? = intent.getParcelableExtra(ARG_SETTINGS)
        if (extra == null) {
            finish()
            return
        }
        settings = extra
        setContentView(WalletActivityHomeBinding.inflate(layoutInflater).root)
        // Only on a fresh start; after recreation, the fragment manager restores the screens
        // itself.
        if (savedInstanceState == null) Utils.navigateToFragment(this, PaymentInformationFragment())
        // With no BaseFragment in wallet_container, back closes the activity.
        onBackPressedDispatcher.addCallback(this) {
            (supportFragmentManager.findFragmentById(R.id.wallet_container) as? BaseFragment)?.handleBackPress() ?: finish()
        }
        addPaymentMethodViewModel.event.observe(this) {
            when (it) {
                CALLBACK.SHOW_PROGRESS -> Utils.showProgressDialog(this, false)
                CALLBACK.HIDE_PROGRESS -> Utils.dismissProgressDialog()
                // Goes back one screen, to the one shown before the form.
                CALLBACK.SHOW_PAYMENT_METHODS -> supportFragmentManager.popBackStack()
                // Each ?. lets a screen without these views skip the error.
                CALLBACK.ERROR -> currentScreen()?.let { screen ->
                    screen.findViewById<TextView>(R.id.inlineError)?.setText(R.string.gift_card_not_added)
                    screen.findViewById<View>(R.id.inlineErrorLayout)?.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
    }

    /**
     * The card scanner (Dyneti's SDK) is not part of this build: the gift card's number and PIN are
     * typed into the add gift card form, whose button sends them to be protected and added.
     */
    fun launchDynetiForCardScanning() {
        // With no fragment view in the container, no listener is set.
        val form = currentScreen() ?: return
        form.findViewById<View>(R.id.btnAddCard).setOnClickListener {
            // Each tap hides any earlier error before sending again; the number and PIN are
            // trimmed, and the last two arguments are empty.
            form.findViewById<View>(R.id.inlineErrorLayout).visibility = View.GONE
            addPaymentMethodViewModel.addPayment(
                getString(R.string.gift_card), GIFT_CARD,
                form.findViewById<EditText>(R.id.cardNumberEditText).text.toString().trim(),
                form.findViewById<EditText>(R.id.cardPinEditText).text.toString().trim(), "", ""
            )
        }
    }

    private fun currentScreen(): View? = supportFragmentManager.findFragmentById(R.id.wallet_container)?.view
}
