/*
 * Builds the payment information screen and routes its taps. onCreateView inflates the binding and
 * creates a PaymentInformationViewModel. initUi then wires the buttons, loads the first page of
 * banner cash history into the balance row, opens the FreshPass drawer when the module is
 * freshPass, and turns the view model's events into the ZTP card flow or a drawer. The loaded page
 * is kept in transactions and handed on when the history is opened, and a one-shot Timer runs
 * DirectSpendPayPalToastTask two seconds later and is cancelled together with the view.
 */
package com.android.safeway.andwallet.ui

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.databinding.WalletPaymentInformationFragmentBinding
import com.android.safeway.andwallet.model.bannercash.TransactionHistoryResponse
import com.android.safeway.andwallet.repository.BannerCashRepository
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.viewmodel.BannerCashHistoryViewModel
import com.android.safeway.andwallet.viewmodel.PaymentInformationViewModel
import com.android.safeway.andwallet.viewmodel.PaymentInformationViewModel.CALLBACK
import com.dornerel.andztp.ui.ZTPActivity
import java.util.Timer

/**
 * The wallet's payment information: the banner cash rows (add a gift card, the balance and its
 * history), the payment methods to add (a credit or debit card on the ZTP screens, each other one
 * opens the bottom drawer), and, in the
 * FreshPass flow, the drawer whose link leads to the core wallet.
 */
class PaymentInformationFragment : BaseFragment() {

    /**
     * Public, because the drawer actions and the toast task reach the binding and the view model
     * through the fragment; both are set only in onCreateView.
     */
    lateinit var binding: WalletPaymentInformationFragmentBinding
    lateinit var viewModel: PaymentInformationViewModel
    private var timer: Timer? = null
    /**
     * Null until the first history page arrives; until then openBannerCashHistory passes no page
     * and no balance.
     */
    private var transactions: TransactionHistoryResponse? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WalletPaymentInformationFragmentBinding.inflate(inflater, container, false)
        // A new view model is made on every onCreateView rather than shared through
        // ViewModelProvider.
        viewModel = PaymentInformationViewModel(walletActivity.settings, walletActivity.application)
        binding.viewModel = viewModel
        // Needed so that LiveData used by the layout's expressions updates the views while the
        // view lives.
        binding.lifecycleOwner = viewLifecycleOwner
        initUi()
        return binding.root
    }

    private fun initUi() {
        val isFreshPassModule = viewModel.walletSettings.module == FRESH_PASS
        binding.toolbarTitle.setText(R.string.payment_information)
        binding.addPaymentMethodHeader.setText(R.string.wallet_add_payment_method)
        // Shown only when FreshPassGoToWalletAction opened this screen with
        // isNavigatedFromFreshPass true; a missing argument hides it.
        binding.backArrow.isVisible = arguments?.getBoolean("isNavigatedFromFreshPass") == true
        binding.backArrow.setOnClickListener { handleBackPress() }
        binding.btnCross.setOnClickListener { walletActivity.finish() }
        binding.viewAddGiftCardLayout.setOnClickListener { Utils.navigateToFragment(walletActivity, AddGiftCardFragment()) }
        binding.viewBalanceHistoryLayout.setOnClickListener { openBannerCashHistory() }
        // The drawer offers nothing to continue to: the add screens of these methods are not part of the wallet.
        binding.btnContinueDrawer.isVisible = false
        binding.btnCancel.setOnClickListener { viewModel.removeSubstitutionsButtonDrawer() }
        binding.btnCloseBottomDrawer.setOnClickListener { viewModel.removeSubstitutionsButtonDrawer() }
        // Without LinkMovementMethod, the ClickableSpans set by spannableString would not react to
        // taps.
        binding.tvDrawerText.movementMethod = LinkMovementMethod.getInstance()

        // The customer's guid is sent as fdCustomerId; a response without data leaves the balance
        // text and the kept page unchanged.
        BannerCashRepository(viewModel.walletSettings).getTransactions(1, viewModel.walletSettings.guid)
            .observe(viewLifecycleOwner) { response ->
                response.data?.let {
                    transactions = it
                    binding.viewBalanceHistoryDescription.text =
                        getString(R.string.wallet_balance, money(it.balance))
                }
            }

        if (isFreshPassModule) {
            showDrawer(
                R.string.wallet_fresh_pass, spannableString(
                    R.string.wallet_fresh_pass_note,
                    R.string.wallet_go_to_wallet to FreshPassGoToWalletAction(isFreshPassModule, this),
                    R.string.close_bottom_drawer to CloseFreshPassDrawerAction(this)
                )
            )
        }
        viewModel.event.observe(viewLifecycleOwner) {
            when (it) {
                CALLBACK.CREDIT_DEBIT_FLOW -> addCreditOrDebitCard()
                CALLBACK.PAYPAL_FLOW -> methodDrawer(R.string.paypal, ClosePayPalDrawerAction(this))
                CALLBACK.EBT_FLOW -> methodDrawer(R.string.ebt_btn, CloseEbtDrawerAction(this))
                CALLBACK.DIRECT_SPEND_FLOW -> methodDrawer(R.string.directspend, CloseDirectSpendDrawerAction(this))
                CALLBACK.FSA_HSA_FLOW -> methodDrawer(R.string.fsa_hsa, CloseFsaHsaDrawerAction(this))
                CALLBACK.REMOVE_SUBSTITUTIONS_DRAWER -> binding.overlayLayout.visibility = View.GONE
                else -> {}
            }
        }
        // Runs once, on the Timer's own thread; onDestroyView cancels it, so a task still waiting
        // does not run after the view is gone.
        timer = Timer().apply { schedule(DirectSpendPayPalToastTask(this@PaymentInformationFragment), DS_TOAST_DELAY_MS) }
    }

    /** Closes the drawer the FreshPass flow opened. */
    fun removeFreshPassDrawer() {
        binding.overlayLayout.visibility = View.GONE
    }

    /** A credit or debit card is added on the ZTP screens (add card, then the one-time code), for the customer the host handed on. */
    private fun addCreditOrDebitCard() = viewModel.walletSettings.ztpSettings?.let {
        // With no ztpSettings the let is skipped and nothing opens.
        startActivity(Intent(walletActivity, ZTPActivity::class.java).putExtra(ZTPActivity.ARG_SETTINGS, it).putExtra("deeplink", "Add_payment_fargment"))
    }

    /**
     * Gives the drawer one link, the close word, which runs the given close action.
     */
    private fun methodDrawer(@StringRes method: Int, close: () -> Unit) =
        showDrawer(method, spannableString(R.string.wallet_method_not_here, R.string.close_bottom_drawer to close))

    private fun showDrawer(@StringRes heading: Int, text: CharSequence) {
        binding.tvHeading.setText(heading)
        binding.tvDrawerText.text = text
        binding.overlayLayout.visibility = View.VISIBLE
    }

    /** The text with each link word (its format arguments, in order) running its action when tapped. */
    private fun spannableString(@StringRes text: Int, vararg links: Pair<Int, () -> Unit>): SpannableString {
        val words = links.map { getString(it.first) }
        val spannableString = SpannableString(getString(text, *words.toTypedArray()))
        // Each span goes on the first place its word appears: with the note formatted as "... Go
        // to wallet ... Close", the first link covers "Go to wallet", but a word that also occurs
        // earlier in the text gets its span there instead.
        links.forEachIndexed { i, (_, action) ->
            val start = spannableString.indexOf(words[i])
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = action()
            }, start, start + words[i].length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }

    private fun openBannerCashHistory() {
        // The page may still be null here; the account credit part then falls back to "0.0", so
        // the argument is always a string.
        val args = bundleOf(
            BannerCashHistoryViewModel.fdCustomerId to viewModel.walletSettings.guid,
            BannerCashHistoryViewModel.TRANSACTION_RESPONSE to transactions,
            BannerCashHistoryViewModel.ACCOUNT_CREDIT_GROUP_BALANCE to (transactions?.accountCreditGroupBalance ?: 0.0).toString()
        )
        // The balance argument is put only once a page has loaded.
        transactions?.let { args.putString(BannerCashHistoryViewModel.BALANCE, money(it.balance)) }
        Utils.navigateToFragment(walletActivity, BannerCashHistoryFragment().apply { arguments = args })
    }

    /**
     * For 5.0, this formats "5.0" through Utils and puts "$" in front.
     */
    private fun money(amount: Double) = "$" + Utils.getValueUptoTwoDecimalDigits(amount.toString())

    override fun onDestroyView() {
        timer?.cancel()
        super.onDestroyView()
    }

    private companion object {
        const val FRESH_PASS = "freshPass"
        /**
         * Delay in milliseconds before the DirectSpend and PayPal toast task runs.
         */
        const val DS_TOAST_DELAY_MS = 2000L
    }
}
