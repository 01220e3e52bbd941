/*
 * Shows the banner cash transaction history, with the banner cash balance and an account credit
 * summary above it. onCreateView builds a BannerCashHistoryViewModel from the activity's settings,
 * application and a BannerCashRepository, then initUI fills the UI from the fragment arguments.
 * The history comes from a serialized TransactionHistoryResponse argument when one is present.
 * Otherwise the view model fetches it, and further pages are fetched when the scroll view reaches
 * its end. Progress and error events come back through viewModel.event. Back press re-shows the
 * fragment tagged "Add_payments_fargment".
 */
package com.android.safeway.andwallet.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.databinding.BannerCashHistoryLayoutBinding
import com.android.safeway.andwallet.model.bannercash.TransactionHistoryResponse
import com.android.safeway.andwallet.repository.BannerCashRepository
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.WalletAnalyticsHelper
import com.android.safeway.andwallet.util.WalletAnalyticsScreen
import com.android.safeway.andwallet.util.isAdaEnabled
import com.android.safeway.andwallet.util.regainAdaFocus
import com.android.safeway.andwallet.viewmodel.BannerCashHistoryViewModel
import com.android.safeway.andwallet.viewmodel.BannerCashHistoryViewModel.CALLBACK
import java.io.Serializable

class BannerCashHistoryFragment : BaseFragment() {
    private val tagName = "BannerCashHistoryFragment"

    private lateinit var binding: BannerCashHistoryLayoutBinding
    private lateinit var viewModel: BannerCashHistoryViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.banner_cash_history_layout, container, false)
        // The binding observes the view model's LiveData with the fragment as owner, while the
        // event observer in initUI uses viewLifecycleOwner.
        binding.lifecycleOwner = this
        viewModel =
            ViewModelProvider(
                this,
                BannerCashHistoryViewModel.Factory(
                    walletActivity.settings, walletActivity.application,BannerCashRepository(walletActivity.settings)
                )
            )[BannerCashHistoryViewModel::class.java]

        // Set before initUI, because initUI may call getBannerCashHistory right away.
        viewModel.fdCustomerId = arguments?.getString("fdCustomerId")

        initUI()
        WalletAnalyticsHelper.trackWalletEvents(
            eventName = "screenLoad",
            screenName = WalletAnalyticsScreen.BANNER_CASH_HISTORY_SCREEN
        )
        // initUI has already called regainAdaFocus with the toolbar title id, so this call with
        // the btnCross id is the last one made.
        if (binding.toolbarTitle.context.isAdaEnabled()) {
            binding.regainAdaFocus(binding.btnCross.id)

        }
        return binding.root
    }

    private fun initUI() {
        binding.viewModel = viewModel

        // RecyclerView Adapter
        binding.bannerCashHistoryList.adapter =
            viewModel.bannerCashHistoryAdapter as RecyclerView.Adapter<*>?


        val transaction =
            arguments?.getSerializableCompat(
                "TRANSACTION_RESPONSE",
                TransactionHistoryResponse::class.java
            )
        // toString on the nullable result always stores a String, which is the text "null" when
        // the argument is missing.
        viewModel.accountCreditGroupBalance =
            arguments?.getString("ACCOUNT_CREDIT_GROUP_BALANCE").toString()
        // A passed-in response fills the adapter directly with no fetch. Without one, the default
        // page is requested.
        if (transaction != null) {
            viewModel.setBannerCashHistoryAdapter(transaction)
        } else {
            viewModel.getBannerCashHistory()
        }

        val bannerCashText =
            binding.bannerCashBalanceLayout.findViewById<TextView>(R.id.banner_cash_text)
        bannerCashText.text =
            getString(
                R.string.banner_cash,
                Utils.bannerStringUpdate(viewModel.settings.bannerName)
            )

        val balance = arguments?.getString("BALANCE")
        // The balance text is replaced only when the argument is present. Otherwise the layout
        // keeps whatever text it already has.
        if (balance != null) {
            val bannerBalanceTV =
                binding.bannerCashBalanceLayout.findViewById<TextView>(R.id.banner_cash_current_balance)
            bannerBalanceTV.text = balance
        }

        val imageView =
            binding.bannerCashBalanceLayout.findViewById<ImageView>(R.id.banner_cash_icon)
        // The icon's description is the banner cash label with " icon" appended, so it follows the
        // banner name.
        imageView.contentDescription = bannerCashText.text.toString() + " icon"

        if (binding.toolbarTitle.context.isAdaEnabled()) {
            binding.regainAdaFocus(binding.toolbarTitle.id)
        }

        binding.bannerCashBalanceLayout
            .setBackgroundResource(R.drawable.wallet_top_round_rectangle_white)

        //Banner Cash Summary Layout
        binding.bannerCashSummaryLayout.accountAmount.text =
            "$" + Utils.getValueUptoTwoDecimalDigits(viewModel.accountCreditGroupBalance.toString())
        binding.bannerCashSummaryLayout.accountType.text =
            getString(R.string.account_credit)

        binding.btnCross.setOnClickListener {
            Utils.navigateToFragment(walletActivity, PaymentInformationFragment())
        }

        val accountCreditLayout = binding.bannerCashSummaryLayout.accountCreditLayout
        val giftCardLayout = binding.bannerCashSummaryLayout.giftCardLayout
        if (accountCreditLayout.context.isAdaEnabled()) {
            accountCreditLayout.contentDescription =
                getString(R.string.account_credit) + " " + binding.bannerCashSummaryLayout.accountAmount.text
        }

        if (giftCardLayout.context.isAdaEnabled()) {
            // accountAmountGift is not set in this fragment, so the description uses whatever the
            // layout already holds.
            giftCardLayout.contentDescription =
                getString(R.string.gift_card) + " " + binding.bannerCashSummaryLayout.accountAmountGift.text
        }

        binding.accountCreditTextMessage.text =
            getString(
                R.string.banner_cash_history_description_new,
                Utils.bannerStringUpdate(viewModel.settings.bannerName)
            )
        // OnScrollListener for Nested ScrollView
        binding.nestedScrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            val view: View =
                binding.nestedScrollView.getChildAt(binding.nestedScrollView.childCount - 1)
            // Zero means the last child's bottom is exactly at the visible bottom edge. For
            // example, a bottom of 2400, a height of 1600 and a scrollY of 800 give 0, so the next
            // page is requested.
            val diff: Int =
                view.bottom - (binding.nestedScrollView.height + binding.nestedScrollView.scrollY)
            if (diff == 0) {
                // Only a positive nextPage starts a request. Each scroll event that lands on the
                // end with a positive value makes another call.
                if (viewModel.nextPage > 0) {
                    viewModel.getBannerCashHistory(viewModel.nextPage)
                }
            }
        }

        //         handle UI callback from ViewModel
        viewModel.event.observe(viewLifecycleOwner) {
            // Only the progress and error events change the UI. Any other CALLBACK value is
            // ignored.
            when (it) {
                CALLBACK.SHOW_PROGRESS -> Utils.showProgressDialog(walletActivity, false)
                CALLBACK.HIDE_PROGRESS -> Utils.dismissProgressDialog()
                CALLBACK.ERROR ->  Utils.showMessage(
                    walletActivity,
                    getString(R.string.ztp_service_problem_title),
                    getString(R.string.ztp_service_problem_text)
                )
                else -> {

                }
            }
        }

    }

    /**
     * On API 33 and above, the typed getSerializable overload is used. Below that, the untyped
     * call is cast to T without a check.
     */
    fun <T : Serializable> Bundle.getSerializableCompat(key: String, clazz: Class<T>): T? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getSerializable(key, clazz)
        } else {
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            getSerializable(key) as T?
        }
    }
    /**
     * After the base handling, the fragment found by tag is shown again in a new transaction.
     * Nothing happens when the activity or that fragment is absent.
     */
    override fun handleBackPress() {
        super.handleBackPress()
        (activity?.supportFragmentManager?.findFragmentByTag("Add_payments_fargment"))?.let {
            activity?.supportFragmentManager?.beginTransaction()
                ?.show(it)
                ?.commit()
        }
    }

}
