/*
 * Runs the screen for managing payment methods: a bank (ACH) account and a stored-value prepaid
 * card. It ties a data-bound layout to AddPaymentViewModelOld and reacts to the CALLBACK events
 * that the view model emits. On view creation it builds the view model, requests all accounts,
 * then checks connectivity and token expiry. When the token has expired it refreshes it before
 * calling handleFlow. handleFlow fetches the profile for a deep-linked entry and otherwise goes
 * straight to the payment and authentication check. Two bottom sheets, account options and
 * declined transfer, are toggled by events and taps, and their behaviors exist only after initUI
 * has run.
 */
package com.dornerel.andztp.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dornerel.andztp.R
import com.dornerel.andztp.databinding.ZtpAddPaymentFragmentOldBinding
import com.dornerel.andztp.model.FDTokenRequest
import com.dornerel.andztp.model.PrePaidPurchaseRequest
import com.dornerel.andztp.model.PrePaidReloadRequest
import com.dornerel.andztp.model.UpdatePaymentProfileRequest
import com.dornerel.andztp.model.Updates
import com.dornerel.andztp.model.ZTPProfileRequest
import com.dornerel.andztp.preference.ZTPAuthPreferences
import com.dornerel.andztp.util.Utils
import com.dornerel.andztp.util.ZTPAnalyticsHelper
import com.dornerel.andztp.viewmodel.AddPaymentViewModelOld
import com.dornerel.authenticator.token.data.OktaPreferences
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.core.component.data.DataWrapper

class AddPaymentFragmentOld : BaseFragment() {

    /**
     * Used as the tag for the verbose analytics log written when the token refresh fails.
     */
    val tagName = "AddPaymentFragmentOld"
    /**
     * Read once from the "deeplink" argument in onCreateView; handleFlow uses it to decide whether
     * the profile is fetched.
     */
    private var isDeepLinked = false
    /**
     * One sheet serves both the ACH edit content and the SVC add-funds content, chosen by the view
     * model flags. Both behaviors are lateinit and assigned in initUI, so any toggle called before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var bottomSheetAccountOptions: BottomSheetBehavior<CoordinatorLayout>
    private lateinit var bottomSheetSVCTransferDeclined: BottomSheetBehavior<CoordinatorLayout>
    /**
     * Obtained through ViewModelProvider scoped to this fragment, so the same instance is returned
     * across configuration changes while the fragment's ViewModelStore lives.
     */
    lateinit var viewModel: AddPaymentViewModelOld

    companion object {
        @JvmStatic
        fun getInstance(isLoadedFromDeepLink: Boolean = false): AddPaymentFragmentOld {
            val fragment = AddPaymentFragmentOld()
            val args = Bundle()
            args.putBoolean("deeplink", isLoadedFromDeepLink)
            fragment.arguments = args

            return fragment

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With no arguments the field keeps false, and getBoolean also yields false when the key
        // is missing.
        arguments?.getBoolean("deeplink")?.let {
            isDeepLinked = it
        }

        val view: ZtpAddPaymentFragmentOldBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.ztp_add_payment_fragment_old,
            container,
            false
        )
        // Lets the binding observe LiveData from the view model; the token observer below reuses
        // this owner, which is the fragment itself rather than its view lifecycle.
        view.lifecycleOwner = this
        viewModel = ViewModelProvider(
            this, AddPaymentViewModelOld.Factory(
                ztpActivity.settings,
                ztpActivity.application
            )
        )[AddPaymentViewModelOld::class.java]

        view.viewModel = viewModel
        // Issued before initUI, so the accounts request goes out even when there is no network or
        // the token still needs refreshing.
        viewModel.fetchGetAllAccounts()
        initUI(view)
        ZTPAnalyticsHelper.track(pageName = "add-payment")
        return view.root
    }

    private fun initUI(view: ZtpAddPaymentFragmentOldBinding) {


        // When the fragment has no activity, the whole connectivity and token block is skipped,
        // but the sheets and the event observer below are still set up.
        activity?.let {
            if (Utils.isInternetActive(it)) {

                if (Utils.isTokenExpired(
                        (ztpActivity as ZTPActivity).settings.accessToken
                    )
                ) {
                    // The stored refresh token is written before the repository is created and
                    // asked for a new access token.
                    OktaPreferences(ztpActivity as Context).refreshToken =
                        (ztpActivity as ZTPActivity).settings.refreshToken

                    // Uses the same call and flag as SHOW_PROGRESS_BLOCKED; the dialog stays up
                    // until handleFlow or the failure branch dismisses it.
                    Utils.showProgressDialog(ztpActivity as Context, false)

                    val tokenRepository = TokenRepository(ztpActivity as Context)
                    tokenRepository.fetchAccessToken(
                        true,
                        Utils.getClientMap((ztpActivity as ZTPActivity).settings.environment)
                    )
                    // On success the new raw token, or an empty string when the response carries
                    // no data, replaces the access token in settings before the flow continues. On
                    // failure the dialog is dismissed, the message is logged and an error is
                    // shown, and handleFlow is never reached.
                    view.lifecycleOwner?.let { owner ->
                        tokenRepository.liveData.observe(owner) { renewTokenAPIResponse ->
                            if (renewTokenAPIResponse.status == DataWrapper.STATUS.SUCCESS) {
                                (ztpActivity as ZTPActivity).settings.accessToken =
                                    renewTokenAPIResponse.data?.rawValue.orEmpty()

                                // On the non-deep-linked path handleFlow dismisses the progress
                                // dialog shown above.
                                handleFlow()
                            } else {
                                Utils.dismissProgressDialog()
                                ZTPAnalyticsHelper.appDynamicsLogVerbose(
                                    tagName,
                                    "Refresh Access Token Failed - " + renewTokenAPIResponse.message,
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
                    }
                } else {
                    handleFlow()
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

        // BottomSheetBehavior.from throws IllegalArgumentException unless the view is a child of a
        // CoordinatorLayout with a BottomSheetBehavior set, so the layout must provide both sheets
        // that way.
        bottomSheetAccountOptions =
            BottomSheetBehavior.from(view.root.findViewById<CoordinatorLayout>(R.id.bottomSheetEditAchPayment))


        bottomSheetSVCTransferDeclined =
            BottomSheetBehavior.from(view.root.findViewById<CoordinatorLayout>(R.id.bottomSheetSVCDeclinedTransfer))

        view.ivBankAccountOptions.setOnClickListener {
            expandOrCollapseAccountOptionsBottomSheet()
        }

        // Created once here and captured by the SELECT_SVC, SELECT_ACH and VERIFY branches of the
        // observer below.
        val ztpAuthPreferences = ZTPAuthPreferences(ztpActivity as Context)


        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed; any
        // CALLBACK value not matched below falls to the else branch and is ignored.
        viewModel.event.observe(viewLifecycleOwner) { event ->
            when (event) {
                AddPaymentViewModelOld.CALLBACK.LINK_CLICK -> {
                    loadOtpAuthFragment(
                        false,
                        true,
                        false
                    )
                }
                // The sheet is toggled first, then the two flags are set as opposites so that only
                // one kind of sheet content is selected.
                AddPaymentViewModelOld.CALLBACK.ACCOUNT_OPTIONS -> {
                    expandOrCollapseAccountOptionsBottomSheet()
                    viewModel.showACHEditBottomSheet = true
                    viewModel.showSVCAddFundsBottomSheet = false
                }
                AddPaymentViewModelOld.CALLBACK.ADD_FUNDS_SVC_CALL_BOTTOM_SHEET -> {
                    expandOrCollapseAccountOptionsBottomSheet()
                    viewModel.showSVCAddFundsBottomSheet = true
                    viewModel.showACHEditBottomSheet = false
                }
                AddPaymentViewModelOld.CALLBACK.ADD_FUNDS_SVC_BTN -> {


                    // Stays 0.0 when the balance text is not a number, which sends the flow to a
                    // purchase. For example, "12.50" parses to 12.5 and, with an active prepaid
                    // account, leads to a reload, while text such as "N/A" is reported and leads
                    // to a purchase.
                    var parseSVCBalance = 0.0

                    try {
                        parseSVCBalance = viewModel.svcBalance.toDouble()
                    } catch (e: NumberFormatException) {
                        ZTPAnalyticsHelper.appReportError(e)
                    }

                    // An active prepaid card with a balance is reloaded, otherwise a new one is purchased
                    if (viewModel.prePaidAccountActive && parseSVCBalance != 0.0
                    ) {
                        // The reload request takes the amount as an Int after dropping a leading
                        // "$", so "$25" becomes 25, while the purchase request below keeps it as
                        // the string "25".
                        viewModel.fetchSVCPrePaidReload(
                            PrePaidReloadRequest(
                                ztpActivity.settings.guid,
                                viewModel.fdAccountId,
                                viewModel.svcAccountId,
                                viewModel.selectedAmount.removePrefix("$")
                                    .toInt(),
                                ztpActivity.settings.storeId,
                                viewModel.svcBalance
                            )
                        )
                    } else {

                        viewModel.fetchSVCPrePaidPurchase(
                            PrePaidPurchaseRequest(
                                ztpActivity.settings.guid,
                                viewModel.fdAccountId,
                                viewModel.selectedAmount.removePrefix("$"),
                                ztpActivity.settings.storeId,
                            )
                        )
                    }
                }
                AddPaymentViewModelOld.CALLBACK.SHOW_PROGRESS -> {
                    Utils.showProgressDialog(ztpActivity as Context)
                }
                AddPaymentViewModelOld.CALLBACK.HIDE_PROGRESS -> {

                    val ztpPreference =
                        ZTPAuthPreferences(ztpActivity.application as Context)
                    if (ztpPreference.updateACH){
                        viewModel.achPref()
                        ztpPreference.updateACH = false
                    }

                    Utils.dismissProgressDialog()
                }
                AddPaymentViewModelOld.CALLBACK.SELECT_SVC -> {
                    // SELECT_SVC and SELECT_ACH send the same request, built from the guid and a
                    // default Updates(). They differ only in the label stored locally as the
                    // default payment.
                    viewModel.updatePaymentProfile(
                        UpdatePaymentProfileRequest(
                            (ztpActivity as ZTPActivity).settings.guid,
                            Updates()
                        )
                    )
                    ztpAuthPreferences.setDefaultPayment("Store Value Card")
                }
                AddPaymentViewModelOld.CALLBACK.SELECT_ACH -> {
                    viewModel.updatePaymentProfile(
                        UpdatePaymentProfileRequest(
                            (ztpActivity as ZTPActivity).settings.guid,
                            Updates()
                        )
                    )
                    ztpAuthPreferences.setDefaultPayment("ACH")
                }
                AddPaymentViewModelOld.CALLBACK.CLOSE_CLICK -> {

                    // This is a toggle, not a forced collapse, so it closes the sheet only when
                    // the sheet is currently expanded.
                    expandOrCollapseAccountOptionsBottomSheet()
                    viewModel.showSVCAddFundsBottomSheet = false
                    viewModel.showACHEditBottomSheet = false
                }
                AddPaymentViewModelOld.CALLBACK.DECLINED_CLOSE_CLICK -> {
                    expandOrCollapseSVCTransferDeclinedBottomSheet()
                }

                AddPaymentViewModelOld.CALLBACK.UPDATE_CLICK -> {
                    // UPDATE_CLICK and DELETE_CLICK build the same FDTokenRequest from the account
                    // id and guid; only the view model method they call differs.
                    viewModel.fetchFDToken(
                        ztpActivity as AppCompatActivity,
                        (FDTokenRequest(
                            viewModel.fdAccountId,
                            (ztpActivity as ZTPActivity).settings.guid
                        ))
                    )
                }
                AddPaymentViewModelOld.CALLBACK.DELETE_CLICK -> {
                    viewModel.fetchFDTokenDelete(
                        ztpActivity as AppCompatActivity,
                        (FDTokenRequest(
                            viewModel.fdAccountId,
                            (ztpActivity as ZTPActivity).settings.guid
                        ))
                    )
                }
                AddPaymentViewModelOld.CALLBACK.VERIFY -> {
                    // Missing stored values become empty strings before they reach the next
                    // screen.
                    val accountNumber = ztpAuthPreferences.achAccountNumber ?: ""
                    val source = ztpAuthPreferences.achSource ?: ""
                    loadAccessPaymentInfoFragment(
                        accountNumber,
                        source
                    )

                }
                AddPaymentViewModelOld.CALLBACK.QUESTIONS -> {
                    loadWebviewFragment(
                        (ztpActivity as ZTPActivity).settings.environment.getFaqUrl((ztpActivity as ZTPActivity).settings.bannerName),
                        getString(R.string.ztp_faq)
                    )
                }
                AddPaymentViewModelOld.CALLBACK.ERROR -> {
                    Utils.showMessage(
                        ztpActivity,
                        getString(R.string.ztp_service_problem_title),
                        getString(R.string.ztp_service_problem_text),
                        true
                    )

                }
                AddPaymentViewModelOld.CALLBACK.PROFILE_SUCCESS -> {
                    // Reached after the deep-linked profile fetch succeeds, so both entry paths
                    // end in the same payment and authentication check.
                    checkForPaymentAndAuthentication()
                }
                AddPaymentViewModelOld.CALLBACK.SHOW_PROGRESS_BLOCKED -> {
                    Utils.showProgressDialog(ztpActivity as Context, false)
                }
                AddPaymentViewModelOld.CALLBACK.DISMISS_RELOAD_BOTTOMSHEET -> {
                    // Flips both sheets and hides the dialog: the account-options sheet is
                    // expected to go from expanded to collapsed, and the declined-transfer sheet
                    // from collapsed to expanded.
                    expandOrCollapseAccountOptionsBottomSheet()
                    Utils.dismissProgressDialog()
                    expandOrCollapseSVCTransferDeclinedBottomSheet()
                }
                AddPaymentViewModelOld.CALLBACK.GO_TO_FAQS -> {
                    // Appended directly to the FAQ address, so the address returned by getFaqUrl
                    // is expected to carry no query string of its own.
                    val faqUrlPartater = "?category=%23ca6questions"
                    loadWebviewFragment((ztpActivity as ZTPActivity).settings.environment.getFaqUrl((ztpActivity as ZTPActivity).settings.bannerName) + faqUrlPartater,getString(R.string.ztp_faq))

                }
                else -> Unit
            }
        }


        // These buttons call the same view model methods as the DELETE_CLICK and UPDATE_CLICK
        // events, with the same request built from fdAccountId and guid.
        view.bottomSheetEditAchPayment.btnRemoveAccount.setOnClickListener {
            //REMOVE CARD TAPPED
            viewModel.fetchFDTokenDelete(
                ztpActivity as AppCompatActivity,
                (FDTokenRequest(
                    viewModel.fdAccountId,
                    (ztpActivity as ZTPActivity).settings.guid
                ))
            )
        }

        view.bottomSheetEditAchPayment.btnUpdateProfile.setOnClickListener {
            //UPDATE CARD TAPPED
            viewModel.fetchFDToken(
                ztpActivity as AppCompatActivity,
                (FDTokenRequest(
                    viewModel.fdAccountId,
                    (ztpActivity as ZTPActivity).settings.guid
                ))
            )

        }

        view.bottomSheetEditAchPayment.btnUpdateProfile.setOnClickListener {
            //UPDATE CARD TAPPED
            viewModel.fetchFDToken(
                ztpActivity as AppCompatActivity,
                (FDTokenRequest(
                    viewModel.fdAccountId,
                    (ztpActivity as ZTPActivity).settings.guid
                ))
            )
        }


    }

    /**
     * Called only once the access token is known to be valid or has just been refreshed. A
     * deep-linked entry fetches the profile first, and its PROFILE_SUCCESS event later runs the
     * payment check; any other entry dismisses the dialog and runs the check at once.
     */
    internal fun handleFlow() {
        if (isDeepLinked) {
            viewModel.fetchZtpProfile(
                ZTPProfileRequest(
                    (ztpActivity as ZTPActivity).settings.guid,
                    (ztpActivity as ZTPActivity).settings.clubCardNumber, "", ""
                )
            )
        } else {
            Utils.dismissProgressDialog()
            checkForPaymentAndAuthentication()
        }
    }

    override fun handleBackPress() {
        super.handleBackPress()
        // After the base handling, the fragment tagged "wallet" is shown again if it exists;
        // commit schedules the transaction rather than running it immediately.
        val walletFragment = activity?.supportFragmentManager?.findFragmentByTag("wallet")
        if (walletFragment != null)
            activity?.supportFragmentManager?.beginTransaction()?.show(walletFragment)?.commit()
    }

    private fun checkForPaymentAndAuthentication() {
        val ztpAuthPreferences = ZTPAuthPreferences(ztpActivity as Context)
        // showVerify is only ever set to true here, when a payment method exists but the user is
        // not authenticated; nothing in this fragment resets it.
        if (ztpAuthPreferences.isPaymentAvailable && !ztpAuthPreferences.isAuthenticated)
            viewModel.showVerify = true
    }

    private fun expandOrCollapseAccountOptionsBottomSheet() {
        // Every state other than expanded, including collapsed, hidden, dragging or settling,
        // leads to expanded; only expanded leads to collapsed.
        if (bottomSheetAccountOptions.state != (BottomSheetBehavior.STATE_EXPANDED)) {
            bottomSheetAccountOptions.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            bottomSheetAccountOptions.state = BottomSheetBehavior.STATE_COLLAPSED
        }

    }


    private fun expandOrCollapseSVCTransferDeclinedBottomSheet() {
        // Same toggle rule as the account-options sheet, applied to the declined-transfer sheet.
        if (bottomSheetSVCTransferDeclined.state != (BottomSheetBehavior.STATE_EXPANDED)) {
            bottomSheetSVCTransferDeclined.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            bottomSheetSVCTransferDeclined.state = BottomSheetBehavior.STATE_COLLAPSED
        }

    }
}
