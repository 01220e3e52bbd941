/*
 * Runs the screen that lists payment methods: it builds the fragment with deep-link and
 * back-navigation flags, binds an AddPaymentsViewModel, starts the accounts fetch and reacts to
 * the view model's CALLBACK events. Events that only touch the UI (bottom sheets, progress
 * dialogs, messages) are handled at once. The rest must first pass a network check and, when the
 * stored access token has expired, a token refresh, before handleInteractionsWithAuth acts on
 * them. handleFlow sets the verification state, either directly or, when deep-linked, after a
 * profile fetch. A snackbar pinned to the top reports each card added or deleted.
 */
package com.dornerel.andztp.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.dornerel.andztp.R
import com.dornerel.andztp.databinding.ZtpAddPaymentFragmentBinding
import com.dornerel.andztp.model.FDTokenRequest
import com.dornerel.andztp.model.ZTPProfileRequest
import com.dornerel.andztp.preference.ZTPAuthPreferences
import com.dornerel.andztp.util.Utils
import com.dornerel.andztp.util.ZTPAnalyticsHelper
import com.dornerel.andztp.viewmodel.AddPaymentsViewModel
import com.dornerel.andztp.viewmodel.AddPaymentsViewModel.CALLBACK
import com.dornerel.authenticator.token.data.OktaPreferences
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.core.component.data.DataWrapper

class AddPaymentsFragment : BaseFragment() {
    private lateinit var binding: ZtpAddPaymentFragmentBinding
    lateinit var viewModel: AddPaymentsViewModel

    /**
     * Both behaviors are lateinit and assigned in initUI, so the expandOrCollapse helpers must not
     * run before onCreateView has called initUI.
     */
    private lateinit var bottomSheetAccountOptions: BottomSheetBehavior<CoordinatorLayout>
    private lateinit var bottomSheetSVCTransferDeclined: BottomSheetBehavior<CoordinatorLayout>

    /**
     * Filled from the "deeplink" argument; when true, handleFlow fetches the profile instead of
     * deciding verification on the spot.
     */
    private var isDeepLinked = false
    /**
     * When true, handleBackPress shows the fragment tagged "wallet" again after the base back
     * handling.
     */
    private var loadWalletOnBack = true
    /**
     * Used as the log tag when a token refresh fails.
     */
    private val tagName = "AddPaymentFragment"

    companion object {

        /**
         * The keys written here must match the ones onCreateView reads; for example
         * getInstance(true) stores deeplink=true and loadWalletOnBack=true.
         */
        @JvmStatic
        fun getInstance(isLoadedFromDeepLink: Boolean = false, loadWalletOnBack : Boolean = true): AddPaymentsFragment =
            AddPaymentsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("deeplink", isLoadedFromDeepLink)
                    putBoolean("loadWalletOnBack", loadWalletOnBack)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With no arguments both fields keep their defaults; a missing "loadWalletOnBack" key also
        // reads as true and a missing "deeplink" as false.
        arguments?.run {
            isDeepLinked = getBoolean("deeplink")
            loadWalletOnBack = getBoolean("loadWalletOnBack", true)
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.ztp_add_payment_fragment,container,false)
        // The binding's owner is the fragment itself, and the token-refresh observers subscribe
        // through binding.lifecycleOwner, so they follow the fragment's lifecycle, not the view's.
        binding.lifecycleOwner = this
        viewModel = ViewModelProvider(this, AddPaymentsViewModel.Factory(ztpActivity.settings, ztpActivity.application))
            .get(AddPaymentsViewModel::class.java)
        binding.viewModel = viewModel
        // The accounts fetch starts before initUI, so it does not wait for the network or token
        // check.
        viewModel.fetchGetAllAccounts()
        initUI()
        ZTPAnalyticsHelper.track(
            fieldValues = "add-payment")
        return binding.root
    }

    /**
     * Runs the connectivity and token-expiry check once when the view is created, then looks up
     * the two bottom sheets and starts observing view model events.
     */
    private fun initUI() {
        activity?.let { activity ->
            binding.rvPayments.adapter = viewModel.paymentsAdapter
            //Checking Network Connectivity
            if (Utils.isInternetActive(activity)) {
                // check if token is expired
                if (Utils.isTokenExpired(ztpActivity.settings.accessToken)) {
                    // The refresh token is written into OktaPreferences before the repository is
                    // built and asked for a new access token, so both stores hold the same value
                    // for the request.
                    OktaPreferences(ztpActivity).refreshToken =
                        ztpActivity.settings.refreshToken
                    // This progress dialog is passed false and stays up; the failure branch
                    // dismisses it, and on success handleFlow dismisses it only in the
                    // non-deep-linked case.
                    Utils.showProgressDialog(ztpActivity, false)

                    val repository = TokenRepository(ztpActivity)
                    repository.fetchAccessToken(
                        true, Utils.getClientMap(
                            ztpActivity.settings.environment
                        )
                    )

                    // Each expired-token check creates its own repository and observer, so one
                    // refresh result drives exactly one handleFlow call.
                    binding.lifecycleOwner?.let {
                        repository.liveData.observe(
                            it,
                            Observer { renewTokenAPIResponse ->
                                if (renewTokenAPIResponse.status == DataWrapper.STATUS.SUCCESS) {
                                    // A success with no token data stores an empty string as the
                                    // access token.
                                    ztpActivity.settings.accessToken =
                                        renewTokenAPIResponse.data?.rawValue ?: ""
                                    handleFlow()
                                } else {
                                    Utils.dismissProgressDialog()
                                    ZTPAnalyticsHelper.appDynamicsLogVerbose(
                                        tagName,
                                        "Refresh Access Token Failed - ${renewTokenAPIResponse.message}",
                                        true
                                    )

                                    Utils.showMessage(
                                        ztpActivity,
                                         "",
                                        getString(R.string.ztp_token_refresh_failed),
                                        true
                                    )
                                }
                            }
                        )
                    }
                } else {
                    // A valid token skips the refresh and goes straight to the verification
                    // decision.
                    handleFlow();
                }
            } else {
                // When offline only a message is shown, and handleFlow is not called from here.
                Utils.showMessage(
                    ztpActivity,
                    getString(R.string.ztp_no_network_title),
                    getString(R.string.ztp_no_network_description),
                    true
                )
            }
        }

        // This runs outside the activity check, so the sheets are wired even when the network
        // check was skipped.
        bottomSheetAccountOptions = BottomSheetBehavior.from(binding.root.findViewById<CoordinatorLayout>(
            R.id.bottomSheetEditAchPayment
        ))
        bottomSheetSVCTransferDeclined = BottomSheetBehavior.from(binding.root.findViewById<CoordinatorLayout>(
            R.id.bottomSheetSVCDeclinedTransfer
        ))

        // Any event that returns early below never reaches the network and token check at the end
        // of this observer.
        viewModel.event.observe(viewLifecycleOwner) {
            // UI-only events are handled here; the rest go through the network and token checks below
            it?.run {
                when (it) {
                    // Each of the sheet events toggles the account options sheet instead of
                    // forcing one state; the two view model flags are then set so that at most one
                    // of them is true.
                    CALLBACK.CLOSE_CLICK -> {
                        expandOrCollapseAccountOptionsBottomSheet()
                        viewModel.showSVCAddFundsBottomSheet = false
                        viewModel.showACHEditBottomSheet = false
                        return@observe
                    }

                    CALLBACK.ADD_FUNDS_SVC_CALL_BOTTOM_SHEET -> {
                        expandOrCollapseAccountOptionsBottomSheet()
                        viewModel.showSVCAddFundsBottomSheet = true
                        viewModel.showACHEditBottomSheet = false
                        return@observe
                    }

                    CALLBACK.ACCOUNT_OPTIONS -> {
                        expandOrCollapseAccountOptionsBottomSheet()
                        viewModel.showACHEditBottomSheet = true
                        viewModel.showSVCAddFundsBottomSheet = false
                        return@observe
                    }

                    CALLBACK.DECLINED_CLOSE_CLICK -> {
                        expandOrCollapseSVCTransferDeclinedBottomSheet()
                        return@observe
                    }

                    // Toggles both sheets and dismisses any progress dialog, whatever state each
                    // sheet is in.
                    CALLBACK.DISMISS_RELOAD_BOTTOM_SHEET -> {
                        expandOrCollapseAccountOptionsBottomSheet()
                        Utils.dismissProgressDialog()
                        expandOrCollapseSVCTransferDeclinedBottomSheet()
                        return@observe
                    }

                    CALLBACK.GO_TO_FAQS -> {
                        // The FAQ address comes from the environment for the current banner, with
                        // a category query appended, and opens in the web view fragment.
                        loadWebviewFragment(ztpActivity.settings.environment.getFaqUrl(ztpActivity.settings.bannerName)+"?category=%23ca6questions",getString(R.string.ztp_faq))
                        return@observe
                    }

                    CALLBACK.SVC_MAX_VALUE -> {
                        Utils.showMessage(
                            ztpActivity,
                            "",
                            getString(R.string.ztp_max_svc)
                        )
                        return@observe
                    }

                    CALLBACK.SHOW_PROGRESS -> {
                        Utils.showProgressDialog(ztpActivity)
                        return@observe
                    }

                    CALLBACK.HIDE_PROGRESS -> {
                        Utils.dismissProgressDialog()
                        return@observe
                    }

                    // Unlike SHOW_PROGRESS, this passes false, the same argument the token refresh
                    // uses for its blocking dialog.
                    CALLBACK.SHOW_PROGRESS_BLOCKED -> {
                        Utils.showProgressDialog(
                            ztpActivity,
                            false
                        )
                        return@observe
                    }

                    CALLBACK.GENERIC_ERROR -> {
                        Utils.showMessage(
                            ztpActivity,
                            getString(R.string.ztp_service_problem_title),
                            getString(R.string.ztp_service_problem_text),
                            true
                        )
                        return@observe
                    }

                    // Shows viewModel.errorString with an empty title, so the view model must set
                    // that string before emitting ERROR.
                    CALLBACK.ERROR -> {
                        Utils.showMessage(
                            ztpActivity,
                            "",
                            viewModel.errorString
                        )
                        return@observe
                    }

                    CALLBACK.PROFILE_SUCCESS -> {
                        // This is the deep-link counterpart of the non-deep-linked branch of
                        // handleFlow. Verification is decided once the profile has loaded (and again once the accounts list has).
                        viewModel.showVerification = viewModel.checkForPaymentAndAuthentication()
                        return@observe
                    }

                    else -> {
                    }
                }
            }

            // Events the when did not return on, and null events, arrive here; a null event can
            // still trigger a token refresh, but handleInteractionsWithAuth then does nothing with
            // it.
            activity?.let { activity ->
                if (Utils.isInternetActive(activity)) {
                    if (Utils.isTokenExpired(ztpActivity.settings.accessToken)) {
                        OktaPreferences(ztpActivity).refreshToken =
                            ztpActivity.settings.refreshToken
                        Utils.showProgressDialog(ztpActivity, false)

                        val repository = TokenRepository(ztpActivity)
                        repository.fetchAccessToken(
                            true, Utils.getClientMap(
                                ztpActivity.settings.environment
                            )
                        )
                        binding.lifecycleOwner?.let { lifecycleOwner ->
                            repository.liveData.observe(
                                lifecycleOwner,
                                Observer { renewTokenAPIResponse ->
                                    Utils.dismissProgressDialog()
                                    if (renewTokenAPIResponse.status == DataWrapper.STATUS.SUCCESS) {
                                        ztpActivity.settings.accessToken =
                                            renewTokenAPIResponse.data?.rawValue ?: ""
                                        // Here it is the CALLBACK from the outer observe lambda,
                                        // because the inner lambdas name their own parameters; the
                                        // action is replayed once the new token is stored.
                                        handleInteractionsWithAuth(it)
                                    } else {
                                        ZTPAnalyticsHelper.appDynamicsLogVerbose(
                                            tagName,
                                            "Refresh Access Token Failed - ${renewTokenAPIResponse.message}",
                                            true
                                        )

                                        Utils.showMessage(
                                            ztpActivity,
                                            "",
                                            getString(R.string.ztp_token_refresh_failed),
                                            true
                                        )
                                    }
                                }
                            )
                        }
                    } else {
                        handleInteractionsWithAuth(it);
                    }
                } else {
                    Utils.showMessage(
                        ztpActivity,
                        getString(R.string.ztp_no_network_title),
                        getString(R.string.ztp_no_network_description),
                        true
                    )
                }
            }
        }

    }

    /**
     * Carries out the actions that need a network connection and a valid token; the event observer
     * calls it only after those checks pass, and it ignores null and unlisted events.
     */
    internal fun handleInteractionsWithAuth(it: CALLBACK?) {

        val preferences = ZTPAuthPreferences(ztpActivity)
        it?.run {
            when (it) {
                CALLBACK.LINK_CLICK -> {
                    loadOtpAuthFragment(goToAddPayment = false, addPayment = true, widget = false)
                }

                CALLBACK.VERIFY -> {
                    // Missing ACH details in ZTPAuthPreferences are passed on as empty strings.
                    loadAccessPaymentInfoFragment(
                        preferences.achAccountNumber ?: "",
                        preferences.achSource ?: ""
                    )
                }

                CALLBACK.REMOVE_CARD -> {
                    expandOrCollapseAccountOptionsBottomSheet()
                    // The sheet is toggled before the deletion, and a missing accountForAction
                    // becomes an empty account id.
                    viewModel.deleteCard(viewModel.accountForAction?.fdAccountId ?: "")
                }

                CALLBACK.ADD_CARD -> {
                    loadAddCardFragment()
                    // Only a fragment registered under this exact tag is hidden; if none is found,
                    // nothing is hidden. When it is shown again, onHiddenChanged fetches the
                    // accounts again.
                    activity?.supportFragmentManager?.findFragmentByTag("Add_payments_fargment")
                        ?.also {
                            activity?.supportFragmentManager?.beginTransaction()?.hide(it)?.commit()
                        }
                }

                CALLBACK.REMOVE_ACH -> {
                    expandOrCollapseAccountOptionsBottomSheet()
                    // REMOVE_ACH and UPDATE_ACH both toggle the sheet first and build the same
                    // FDTokenRequest from achFdAccountId and the user guid; they differ only in
                    // the view model call.
                    viewModel.fetchFDTokenDelete(
                        ztpActivity as AppCompatActivity, FDTokenRequest(
                            viewModel.achFdAccountId, ztpActivity.settings.guid
                        )
                    )

                }

                CALLBACK.UPDATE_ACH -> {
                    expandOrCollapseAccountOptionsBottomSheet()
                    viewModel.fetchFDToken(
                        ztpActivity as AppCompatActivity, FDTokenRequest(
                            viewModel.achFdAccountId, ztpActivity.settings.guid
                        )
                    )
                }

                CALLBACK.ADD_FUND -> {
                    viewModel.proceedToAddFundFromBackend()
                }

                // A pending added card wins over a deletion; for example, if both
                // getCreditCardInfo() and accountForAction.credit are set, only the "added"
                // snackbar shows and accountForAction stays unchanged.
                CALLBACK.GET_ALL_ACCOUNTS_FINISH -> {

                    // The stored card info is cleared after the snackbar, so a later accounts
                    // refresh does not announce the same card again.
                    if (Utils.getCreditCardInfo() != null) {
                        showSnackBarNotification(
                            true,
                            Utils.getCreditCardInfo()?.cardType ?: "",
                            Utils.getCreditCardInfo()?.alias ?: ""
                        )
                        // card added
                        Utils.setCreditCardInfo(null)
                    } else if (viewModel.accountForAction?.credit != null) {
                        // The snackbar is built from the card in accountForAction, which should
                        // still describe the card being deleted at this point.
                        showSnackBarNotification(
                            false,
                            viewModel.accountForAction?.credit?.cardType ?: "",
                            viewModel.accountForAction?.credit?.alias ?: ""
                        )
                        // card deleted
                        // if no accounts are left, reset the default account to none

                        if (viewModel.accounts.isEmpty()) {
                            viewModel.updateDefaultAccountToNone()
                        }

                        // Cleared so that the next accounts refresh shows no second deletion
                        // notice.
                        viewModel.accountForAction = null
                    }
                }

                else -> {
                }
            }
        }
    }

    /**
     * Decides the verification state: for a deep link it requests the profile, and PROFILE_SUCCESS
     * later sets showVerification; otherwise it dismisses the progress dialog and sets it at once.
     */
    internal fun handleFlow() {
        if (isDeepLinked) {
            //Add Payment is procced with deeplink then check verification
            //Call Profile API call to check verification
            viewModel.fetchZtpProfile(
                ZTPProfileRequest(
                    ztpActivity.settings.guid,
                    ztpActivity.settings.clubCardNumber,
                    "",
                    ""
                )
            )
        } else {
            Utils.dismissProgressDialog()
            viewModel.showVerification = viewModel.checkForPaymentAndAuthentication()
        }
    }

    /**
     * Any state other than expanded, including hidden, dragging or settling, leads to expanded;
     * only an expanded sheet collapses.
     */
    internal fun expandOrCollapseSVCTransferDeclinedBottomSheet() {
        if (bottomSheetSVCTransferDeclined.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetSVCTransferDeclined.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            bottomSheetSVCTransferDeclined.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    internal fun expandOrCollapseAccountOptionsBottomSheet() {
        if (bottomSheetAccountOptions.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetAccountOptions.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            bottomSheetAccountOptions.state = BottomSheetBehavior.STATE_COLLAPSED
            // Collapsing the account options sheet also clears the selected SVC account, so the
            // next opening starts with no selection.
            viewModel.svcAccountSelected = null
        }
    }

    /**
     * The base handling runs first; the wallet fragment is shown only if loadWalletOnBack is true
     * and a fragment tagged "wallet" exists.
     */
    override fun handleBackPress() {
        super.handleBackPress()
        if(loadWalletOnBack) {
            val walletFragment = activity?.supportFragmentManager?.findFragmentByTag("wallet")
            walletFragment?.also {
                activity?.supportFragmentManager?.beginTransaction()?.show(it)?.commit()
            }
        }
    }

    private fun showSnackBarNotification(
        isCardAdded: Boolean,
        cardType: String,
        cardNumber: String
    ) {

        // Only the first four characters of the value are kept, e.g. "VISA1234" becomes "VISA",
        // and a value of four or fewer characters is used whole.
        val cardNumberAbbreviation =
            if (cardNumber.length > 4) cardNumber.substring(0, 4) else cardNumber

        val message =
            if (isCardAdded) ztpActivity.getString(R.string.ztp_card_added) else ztpActivity.getString(
                R.string.ztp_card_deleted
            )

        // Both placeholders are replaced ignoring case, so "#Type" or "#NUMBER" in the string
        // resource are filled as well.
        val snackbar = Snackbar.make(
            binding.root,
            message.replace("#type", cardType, true)
                .replace("#number", cardNumberAbbreviation, true), Snackbar.LENGTH_LONG
        )
        val view = snackbar.view
        snackbar.view.setBackgroundColor(ztpActivity.getColor(R.color.ztp_notification_blue))
        // The cast expects the parent that Snackbar.make finds from binding.root to be a
        // CoordinatorLayout; setting gravity to TOP then pins the bar to the top of that parent.
        val params = view.layoutParams as CoordinatorLayout.LayoutParams
        params.gravity = Gravity.TOP
        view.layoutParams = params
        val textView =
            view.findViewById(com.google.android.material.R.id.snackbar_text) as TextView;
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_blue, 0, 0, 0);
        textView.gravity = Gravity.CENTER_VERTICAL;
        snackbar.animationMode = BaseTransientBottomBar.ANIMATION_MODE_SLIDE;
        textView.compoundDrawablePadding =
            resources.getDimensionPixelOffset(R.dimen.margin_5)
        snackbar.show()
    }

    /**
     * isHidden already reflects the new state after super, so the accounts are fetched again each
     * time the fragment becomes visible, for example after the add card flow hid it.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!isHidden) {
            viewModel.fetchGetAllAccounts()
        }
    }
}
