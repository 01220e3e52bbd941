/*
 * Backs a payment-method screen: data-bound flags and strings feed the layout, and every user
 * action or request outcome is reported to the UI as a CALLBACK value on the event LiveData.
 * fetchGetAllAccounts fills the bank (ACH) and prepaid fields and ids. The radio handlers copy one
 * of those ids into updateAccountId, and updatePaymentProfile later writes it as the request's
 * defaultCard, so accounts must be loaded and a choice made before an update. Token fetches lead
 * into the CPSDK update-enrollment or close-account workflow, started on the caller's activity.
 * Each repository result is observed with observeForever and mapped to progress, error and event
 * state.
 */
package com.dornerel.andztp.viewmodel

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obrelia.cpsdk.external.ACHConfiguration
import com.obrelia.cpsdk.external.CPConfiguration
import com.obrelia.cpsdk.external.CPSDK
import com.obrelia.cpsdk.external.CPSDKError
import com.obrelia.cpsdk.external.CloseAccount
import com.obrelia.cpsdk.external.CloseAccountRequest
import com.obrelia.cpsdk.external.ConfigurationCallback
import com.obrelia.cpsdk.external.EnrollmentRequest
import com.obrelia.cpsdk.external.UpdateEnrollment
import com.google.gson.Gson
import com.dornerel.andztp.BR
import com.dornerel.andztp.R
import com.dornerel.andztp.model.AllAccountsResponse
import com.dornerel.andztp.model.FDTokenRequest
import com.dornerel.andztp.model.FDTokenResponse
import com.dornerel.andztp.model.GetZTPProfileResponse
import com.dornerel.andztp.preference.ZTPAuthPreferences
import com.dornerel.andztp.repository.GetAllAccountsRepository
import com.dornerel.andztp.repository.GetFDTokenRepositoty
import com.dornerel.andztp.repository.GetZTPProfileRepository
import com.dornerel.andztp.repository.SVCPrePaidPurchaseRepository
import com.dornerel.andztp.repository.SVCPrePaidReloadRepository
import com.dornerel.andztp.repository.UpdatePaymentProfileRepository
import com.dornerel.andztp.util.Utils
import com.dornerel.andztp.util.ZTPLogger
import com.dornerel.andztp.util.ZTPSettings
import com.dornerel.core.component.data.DataWrapper
import java.util.HashMap

class AddPaymentViewModelOld(
    val settings: ZTPSettings,
    application: Application
) : BaseObservableViewModel(application) {

    /**
     * Set only by bankAccountOnclick, achPref and svcOnclick, and read only by
     * updatePaymentProfile. It stays null until one of them runs.
     */
    private var updateAccountId: String? = null

    lateinit var updates: com.dornerel.andztp.model.Updates

    /**
     * Filled by fetchGetAllAccounts from the PREPAID entry. fetchFDTokenDelete also copies it into
     * ZTPAuthPreferences.updateFdAccountId when a prepaid account is active.
     */
    var svcAccountId: String? = null
    /**
     * Taken from accounts[0] whenever fetchGetAllAccounts finds that entry is the ACH account.
     */
    var fdAccountId: String? = null

    /**
     * Single channel from this view model to the UI, starting at NONE. postValue calls can run on
     * any thread, but values posted close together may merge, so the observer sees only the last
     * one. The setValue calls (event.value) must run on the main thread and deliver each value in
     * order.
     */
    var event = MutableLiveData<CALLBACK>(CALLBACK.NONE)

    /**
     * Not bindable and never notified. It starts as the ztp_no_receipts text and is replaced by
     * the service-problem text on any failure, so the UI must read it after showError changes.
     */
    var errorString = ""

    /**
     * Each bindable setter in this block stores the value only when it differs, but calls
     * notifyPropertyChanged on every assignment. Setting the same value again still refreshes the
     * bound views.
     */
    @get:Bindable
    var showVerify = false
        set(v) {
            if (field != v) {
                field = v
            }
            notifyPropertyChanged(BR.showVerify)
        }
    /**
     * Filled from the ACH entry's ach.accountNumber. It becomes "" when that part of the response
     * is missing.
     */
    @get:Bindable
    var accountNumber = ""
        set(v) {
            if (field != v) {
                field = v
            }
            notifyPropertyChanged(BR.accountNumber)
        }
    /**
     * Two-decimal text of the prepaid current balance, built with String.format in the default
     * locale. For example, 12.5 gives "12.50". A null balance gives "null".
     */
    @get:Bindable
    var svcBalance = ""
        set(v) {
            if (field != v) {
                field = v
            }
            notifyPropertyChanged(BR.svcBalance)
        }
    /**
     * fetchGetAllAccounts keeps this and showInactiveAccount opposite: true when an ACH entry is
     * found, false when the account list is empty. bankAccountOnclick ignores taps while it is
     * false.
     */
    @get:Bindable
    var showActiveAccount = false
        set(v) {
            if (field != v) {
                field = v
            }
            notifyPropertyChanged(BR.showActiveAccount)
        }
    @get:Bindable
    var showInactiveAccount = false
        set(v) {
            if (field != v) {
                field = v
            }
            notifyPropertyChanged(BR.showInactiveAccount)
        }
    /**
     * Set true only when fetchGetAllAccounts sees a PREPAID entry. It gates svcOnclick and decides
     * whether fetchFDTokenDelete stores svcAccountId.
     */
    @get:Bindable
    var prePaidAccountActive = false
        set(v) {
            if (field != v) {
                field = v
            }
            notifyPropertyChanged(BR.prePaidAccountActive)
        }
    /**
     * Each selection handler sets this and bankAccountRadioSelection to opposite values.
     * fetchGetAllAccounts sets them from the account's defaultCard.
     */
    @get:Bindable
    var svcRadioSelection = false
        set(v) {
            if (field != v) {
                field = v
            }
            notifyPropertyChanged(BR.svcRadioSelection)
        }
    @get:Bindable
    var bankAccountRadioSelection = false
        set(v) {
            if (field != v) {
                field = v
            }
            notifyPropertyChanged(BR.bankAccountRadioSelection)
        }
    /**
     * Separate from the SHOW_PROGRESS and HIDE_PROGRESS events. It is set true only by
     * updatePaymentProfile and the two token fetches, and cleared when their results, or an
     * accounts result, arrive.
     */
    @get:Bindable
    var showProgress = false
        set(v) {
            if (field != v) {
                field = v
            }
            notifyPropertyChanged(BR.showProgress)
        }

    @get:Bindable
    var showError = false
        set(v) {
            if (field != v) {
                field = v
            }
            notifyPropertyChanged(BR.showError)
        }

    /**
     * Holds the display text of the tapped amount's string resource, not a parsed number.
     */
    @get:Bindable
    var selectedAmount = ""
        set(v) {
            if (field != v) {
                field = v
            }
            notifyPropertyChanged(BR.selectedAmount)
        }

    /**
     * Filled only by a failed reload, from the part of the message before the first '#'.
     */
    @get:Bindable
    var showDeclineHeader = ""
        set(v) {
            if (field != v) {
                field = v
            }
            notifyPropertyChanged(BR.showDeclineHeader)
        }

    @get:Bindable
    var showDeclineBody = ""
        set(v) {
            if (field != v) {
                field = v
            }
            notifyPropertyChanged(BR.showDeclineBody)
        }

    @get:Bindable
    var showSVCAddFundsBottomSheet = false
        set(v) {
            if (field != v) {
                field = v
            }
            notifyPropertyChanged(BR.showSVCAddFundsBottomSheet)
        }

    @get:Bindable
    var showACHEditBottomSheet = false
        set(v) {
            if (field != v) {
                field = v
            }
            notifyPropertyChanged(BR.showACHEditBottomSheet)
        }

    /**
     * Computed once at construction from settings.bannerName.
     */
    val bannerCash = Utils.getBannerCashName(settings.bannerName)

    private val tag = "AddPaymentViewModel"

    private val getFDTokenRepository = GetFDTokenRepositoty(settings)

    private val updatePaymentProfile = UpdatePaymentProfileRepository(settings)

    private val svcPrePaidPurchaseRepository = SVCPrePaidPurchaseRepository(settings)

    /**
     * Holds the reload repository used by fetchSVCPrePaidReload.
     */
    private val svcPrePaidReloadResponse = SVCPrePaidReloadRepository(settings)

    init {
        // Gives errorString its initial text. Property initializers above run first, in
        // declaration order.
        errorString = application.getString(R.string.ztp_no_receipts)
    }

    // A fresh repository on every access
    private val allAccounts: GetAllAccountsRepository
        get() = GetAllAccountsRepository(settings)

    /**
     * Does nothing until an ACH account has been loaded (showActiveAccount). Otherwise it selects
     * the bank radio, takes fdAccountId as the pending default, and posts SELECT_ACH.
     */
    fun bankAccountOnclick() {
        if (showActiveAccount) {
            bankAccountRadioSelection = true
            svcRadioSelection = false
            updateAccountId = fdAccountId
            event.postValue(CALLBACK.SELECT_ACH)
        }
    }

    /**
     * Same effect as bankAccountOnclick but without the showActiveAccount check. If called before
     * accounts load, updateAccountId becomes a null fdAccountId.
     */
    fun achPref() {
        bankAccountRadioSelection = true
        svcRadioSelection = false
        updateAccountId = fdAccountId
        event.postValue(CALLBACK.SELECT_ACH)
    }

    /**
     * Ignored unless a prepaid account was loaded. Otherwise it switches the radios to prepaid and
     * makes svcAccountId the pending default.
     */
    fun svcOnclick() {
        if (prePaidAccountActive) {
            bankAccountRadioSelection = false
            svcRadioSelection = true
            updateAccountId = svcAccountId
            event.postValue(CALLBACK.SELECT_SVC)
        }
    }

    fun linkOnClick() {
        event.postValue(CALLBACK.LINK_CLICK)
    }
    fun addFundsSVCOnClick() {
        event.postValue(CALLBACK.ADD_FUNDS_SVC_CALL_BOTTOM_SHEET)
    }

    fun accountOptionsOnClick() {
        event.postValue(CALLBACK.ACCOUNT_OPTIONS)
    }

    /**
     * The four amount handlers differ only in which string resource they pass to makeSelection.
     */
    fun onclickDollar25() {
        makeSelection(getApplication<Application>().getString(R.string.ztp_25_dollar))
    }
    fun onclickDollar50() {
        makeSelection(getApplication<Application>().getString(R.string.ztp_50_dollar))
    }
    fun onclickDollar75() {
        makeSelection(getApplication<Application>().getString(R.string.ztp_75_dollar))
    }
    fun onclickDollar100() {
        makeSelection(getApplication<Application>().getString(R.string.ztp_100_dollar))
    }
    fun onclickClose() {
        event.postValue(CALLBACK.CLOSE_CLICK)
    }
    fun onDeclineClickClose() {
        event.postValue(CALLBACK.DECLINED_CLOSE_CLICK)
    }
    fun onclickAddFundsBtn() {
        event.postValue(CALLBACK.ADD_FUNDS_SVC_BTN)
    }

    fun onclickGoToFAQS() {
        event.postValue(CALLBACK.GO_TO_FAQS)
    }

    /**
     * Sets the account fields from the response's account list and defaultCard. It is called
     * directly and again after a successful purchase or reload to refresh the balance.
     */
    fun fetchGetAllAccounts() {
        event.postValue(CALLBACK.SHOW_PROGRESS)

        allAccounts.fetchGetAllAccounts(getApplication()).observeForever(object : Observer<DataWrapper<AllAccountsResponse>> {
            override fun onChanged(response: DataWrapper<AllAccountsResponse>) {
                // Cleared before the status check, so it is false on every outcome. On SUCCESS
                // with null data no event is posted, so any HIDE_PROGRESS must come from
                // elsewhere.
                showProgress = false
                if (response.status == DataWrapper.STATUS.SUCCESS) {
                    response.data?.let {
                        if (!(it.accounts.isNullOrEmpty())) {

                            // The branches are checked in order and each reads fixed positions.
                            // For example, [ACH] takes the first branch, [ACH, PREPAID] the second
                            // (ACH from index 0, prepaid from index 1), and [PREPAID] the third
                            // (index 0). Any other mix leaves every account field unchanged.
                            if (it.accounts.last().type == "ACH") {
                                fdAccountId = it.accounts[0].fdAccountId
                                accountNumber = it.accounts[0].ach?.accountNumber ?: ""
                                showActiveAccount = true
                                showInactiveAccount = false
                            } else if (it.accounts.first().type == "ACH" && it.accounts.last().type == "PREPAID") {
                                fdAccountId = it.accounts[0].fdAccountId
                                accountNumber = it.accounts[0].ach?.accountNumber ?: ""
                                showActiveAccount = true
                                showInactiveAccount = false
                                prePaidAccountActive = true
                                svcAccountId = it.accounts[1].fdAccountId
                                svcBalance = java.lang.String.format("%.2f", it.accounts[1].prepaid?.balance?.currentBalance)
                            } else if (it.accounts.last().type == "PREPAID") {
                                prePaidAccountActive = true
                                svcAccountId = it.accounts[0].fdAccountId
                                svcBalance = java.lang.String.format("%.2f", it.accounts[0].prepaid?.balance?.currentBalance)
                            }
                            // defaultCard is compared only with the first and last ids. For [ACH
                            // a1, PREPAID p1] with defaultCard p1, the third branch selects the
                            // prepaid radio. Any unmatched id clears both radios.
                            if (it.defaultCard == it.accounts.first().fdAccountId && it.accounts.first().type == "ACH") {
                                bankAccountRadioSelection = true
                            } else if (it.defaultCard == it.accounts.first().fdAccountId && it.accounts.first().type == "PREPAID") {
                                svcRadioSelection = true
                            } else if (it.defaultCard == it.accounts.last().fdAccountId && it.accounts.last().type == "PREPAID") {
                                svcRadioSelection = true
                            } else {
                                bankAccountRadioSelection = false
                                svcRadioSelection = false
                            }

                            event.postValue(CALLBACK.HIDE_PROGRESS)
                        } else {
                            // An empty or null account list is treated as a service problem: the
                            // inactive layout and the error are shown together.
                            showActiveAccount = false
                            showInactiveAccount = true
                            ZTPLogger.debug(tag, "ERROR1_getAllAccounts")
                            ZTPLogger.print(response.message)
                            showError = true

                            event.postValue(CALLBACK.HIDE_PROGRESS)
                            errorString = (getApplication<Application>().getString(R.string.ztp_service_problem_text))
                        }
                    }
                } else {
                    // Any non-SUCCESS status shows the generic service-problem error. The response
                    // is logged but not shown.
                    event.postValue(CALLBACK.HIDE_PROGRESS)
                    ZTPLogger.debug(tag, "ERROR2_getAllAccounts")
                    ZTPLogger.print(response)
                    showError = true

                    errorString = (getApplication<Application>().getString(R.string.ztp_service_problem_text))
                }
            }
        })
    }

    fun fetchSVCPrePaidPurchase(prepaidPurchaseRequest: com.dornerel.andztp.model.PrePaidPurchaseRequest) {
        // Uses setValue, unlike the other fetches, so this must be called on the main thread.
        event.setValue(CALLBACK.SHOW_PROGRESS)

        svcPrePaidPurchaseRepository.fetchSVCPrePaidPurchase(prepaidPurchaseRequest).observeForever(object : Observer<DataWrapper<com.dornerel.andztp.model.PrePaidPurchaseResponse>> {
            override fun onChanged(response: DataWrapper<com.dornerel.andztp.model.PrePaidPurchaseResponse>) {

                if (response.status == DataWrapper.STATUS.SUCCESS) {
                    response.data?.let {
                        if (it.code != null) {
                            // Only code 2000 refreshes the accounts and posts CLOSE_CLICK. Because
                            // both post to event, the SHOW_PROGRESS from fetchGetAllAccounts may
                            // merge into CLOSE_CLICK. Any other non-null code only logs and posts
                            // no further event.
                            if (it.code == 2000) {
                                fetchGetAllAccounts()
                                event.postValue(CALLBACK.CLOSE_CLICK)
                                ZTPLogger.print("PurchaseSuccess")
                            }
                            ZTPLogger.debug(tag, "PurchaseSuccess")
                        } else {
                            ZTPLogger.debug(tag, "ERROR1")
                            event.postValue(CALLBACK.HIDE_PROGRESS)
                            showError = true

                            errorString = (getApplication<Application>().getString(R.string.ztp_service_problem_text))
                        }
                    }
                } else {
                    ZTPLogger.debug(tag, "ERROR2")
                    ZTPLogger.print(response)
                    event.postValue(CALLBACK.HIDE_PROGRESS)
                    showError = true

                    errorString = (getApplication<Application>().getString(R.string.ztp_service_problem_text))
                }
            }
        })
    }

    fun fetchSVCPrePaidReload(prepaidReloadRequest: com.dornerel.andztp.model.PrePaidReloadRequest) {
        event.postValue(CALLBACK.SHOW_PROGRESS)

        // Follows the purchase flow on success. On failure it also fills the decline texts from
        // the message.
        svcPrePaidReloadResponse.fetchSVCPrePaidReload(prepaidReloadRequest).observeForever(object : Observer<DataWrapper<com.dornerel.andztp.model.PrePaidReloadResponse>> {
            override fun onChanged(response: DataWrapper<com.dornerel.andztp.model.PrePaidReloadResponse>) {

                if (response.status == DataWrapper.STATUS.SUCCESS) {
                    response.data?.let {
                        if (it.code != null) {
                            if (it.code == 2000) {
                                fetchGetAllAccounts()
                                event.postValue(CALLBACK.CLOSE_CLICK)
                                ZTPLogger.print( "ReloadSuccess")
                            }
                            ZTPLogger.debug(tag, "reloadResponse")
                        } else {
                            ZTPLogger.debug(tag, "ERROR1")
                            ZTPLogger.print(response.message)
                            event.postValue(CALLBACK.HIDE_PROGRESS)
                            showError = true

                            errorString = (getApplication<Application>().getString(R.string.ztp_service_problem_text))
                        }
                    }
                } else {
                    event.postValue(CALLBACK.HIDE_PROGRESS)
                    // The message carries "header#body"
                    val message = response.message
                    // Example: "Declined#Use another card" gives header "Declined" and body "Use
                    // another card". With no '#', both get the whole message, and a null message
                    // gives "null" for both.
                    showDeclineHeader =  message.toString().split("#").first()
                    showDeclineBody =  message.toString().split("#").last()
                    ZTPLogger.debug(tag, "ERROR2")
                    ZTPLogger.print(response)
                    ZTPLogger.println(response.message)
                    // Posted right after HIDE_PROGRESS, so an observer that only receives the last
                    // posted value sees just this one.
                    event.postValue(CALLBACK.DISMISS_RELOAD_BOTTOMSHEET)
                    showError = true

                    errorString = (getApplication<Application>().getString(R.string.ztp_service_problem_text))
                }
            }
        })
    }

    /**
     * Call after a selection handler has run, because defaultCard is overwritten with
     * updateAccountId. Without one, it is set to null.
     */
    fun updatePaymentProfile(updatePaymentProfileRequest: com.dornerel.andztp.model.UpdatePaymentProfileRequest) {
        // Uses a safe call, so a request whose updates is null is sent unchanged, without a
        // defaultCard.
        updatePaymentProfileRequest.updates?.defaultCard = updateAccountId
        event.postValue(CALLBACK.SHOW_PROGRESS)
        showProgress = true

        updatePaymentProfile.fetchUpdatePaymentProfile(updatePaymentProfileRequest).observeForever(object : Observer<DataWrapper<com.dornerel.andztp.model.UpdatePaymentProfileResponse>> {
            override fun onChanged(response: DataWrapper<com.dornerel.andztp.model.UpdatePaymentProfileResponse>) {
                showProgress = false
                if (response.status == DataWrapper.STATUS.SUCCESS) {
                    response.data?.let {
                        // A non-null ack is the only success signal, and success only hides
                        // progress. The account fields are not refreshed.
                        if (it.ack != null) {
                            event.postValue(CALLBACK.HIDE_PROGRESS)
                        } else {
                            ZTPLogger.print(response.message)
                            ZTPLogger.println(response)
                            ZTPLogger.print("ERROR1")
                            showError = true

                            errorString = (getApplication<Application>().getString(R.string.ztp_service_problem_text))
                            event.postValue(CALLBACK.HIDE_PROGRESS)
                        }
                    }
                } else {
                    ZTPLogger.print(response)
                    ZTPLogger.println(response.message)
                    ZTPLogger.print("ERROR2")
                    showError = true

                    errorString = (getApplication<Application>().getString(R.string.ztp_service_problem_text))
                    event.postValue(CALLBACK.HIDE_PROGRESS)
                }
            }
        })
    }

    /**
     * Gets security data from the token repository and, when present, hands it to initCPSDKUpdate
     * with the same activity. A missing security block shows the generic error.
     */
    fun fetchFDToken(activity: AppCompatActivity, request : FDTokenRequest) {
        event.postValue(CALLBACK.SHOW_PROGRESS)
        showProgress = true

        getFDTokenRepository.fetchFDToken(request).observeForever(object : Observer<DataWrapper<FDTokenResponse>> {
            override fun onChanged(response: DataWrapper<FDTokenResponse>) {
                showProgress = false
                if (response.status == DataWrapper.STATUS.SUCCESS) {
                    response.data?.let {
                        if (it.security != null) {
                            initCPSDKUpdate(activity, it.security)
                            ZTPLogger.debug(tag, "MoveToPayFragment")
                            ZTPLogger.print("message " + "TEST")
                        } else {
                            ZTPLogger.print(response.message)
                            ZTPLogger.println(response)
                            ZTPLogger.print("ERROR1")
                            showError = true

                            errorString = (getApplication<Application>().getString(R.string.ztp_service_problem_text))
                        }
                    }
                } else {
                    ZTPLogger.print(response)
                    ZTPLogger.println(response.message)
                    ZTPLogger.print("ERROR2")
                    showError = true

                    errorString = (getApplication<Application>().getString(R.string.ztp_service_problem_text))
                }
            }
        })
    }

    /**
     * Uses the same token request as fetchFDToken but continues into the close-account workflow.
     * When a prepaid account is active, it then records svcAccountId in preferences.
     */
    fun fetchFDTokenDelete(activity: AppCompatActivity, request : FDTokenRequest) {
        event.postValue(CALLBACK.SHOW_PROGRESS)
        showProgress = true

        getFDTokenRepository.fetchFDToken(request).observeForever(object : Observer<DataWrapper<FDTokenResponse>> {
            override fun onChanged(response: DataWrapper<FDTokenResponse>) {
                showProgress = false
                if (response.status == DataWrapper.STATUS.SUCCESS) {
                    response.data?.let {
                        if (it.security != null) {
                            initCPSDKRemove(activity, it.security)
                            ZTPLogger.debug(tag, "MoveToPayFragment")
                            ZTPLogger.print("message " + "TEST")
                            // Runs right after initCPSDKRemove returns, without waiting for the
                            // SDK callback, so the preference is set whatever the close workflow's
                            // outcome.
                            if (prePaidAccountActive) {
                                ZTPAuthPreferences(getApplication()).updateFdAccountId = svcAccountId
                            }
                        } else {
                            ZTPLogger.print(response.message)
                            ZTPLogger.println(response)
                            ZTPLogger.print("ERROR1")
                            showError = true

                            errorString = (getApplication<Application>().getString(R.string.ztp_service_problem_text))
                        }
                    }
                } else {
                    ZTPLogger.print(response)
                    ZTPLogger.println(response.message)
                    ZTPLogger.print("ERROR2")
                    showError = true

                    errorString = (getApplication<Application>().getString(R.string.ztp_service_problem_text))
                }
            }
        })
    }

    /**
     * Writes serviceType "delete" to preferences before building the SDK. That value then tells
     * code reading ZTPAuthPreferences which workflow was started.
     */
    private fun initCPSDKRemove(activity: AppCompatActivity, fdTokenResponse: com.dornerel.andztp.model.Security) {
        ZTPAuthPreferences(getApplication()).serviceType = "delete"

        // The ACH configuration is built from the environment's keys, secret and subscriber id
        // plus the token id. A missing token id becomes "".
        val cpsdk = CPSDK(settings.environment.uPayEnv.connectPayApiKey, settings.environment.uPayEnv.connectPayEnv, getApplication(),
            true, ACHConfiguration(settings.environment.uPayEnv.connectPayApiKey,
                settings.environment.uPayEnv.connectPaySecret, settings.environment.uPayEnv.achSubscriberId, fdTokenResponse.tokenID ?: ""))

        // Only the configuration id differs from initCPSDKUpdate: closeAccount here,
        // updateEnrollment there.
        val configurationID = settings.environment.uPayEnv.fdConfigID.closeAccount

        // Missing customer id, token id or public key fall back to "", so the SDK call is made
        // even with an incomplete token.
        val cpConfiguration = CPConfiguration(configurationID, fdTokenResponse.fdCustomerId ?: "", fdTokenResponse.tokenID ?: "", fdTokenResponse.publicKey ?: "", settings.environment.uPayEnv.connectPayApiKey, null)

        // Empty request built through a Gson round trip of an empty map
        val map: Map<String, Any> = HashMap()

        // On success, the returned workflow is started on the passed activity before progress is
        // hidden. On error, progress is hidden and the SDK message and code are logged.
        cpsdk.closeAccount(cpConfiguration, Gson().fromJson(Gson().toJson(map), CloseAccountRequest::class.java), object : ConfigurationCallback<CloseAccount>() {

            override fun onSuccess(workflow: CloseAccount) {
                workflow.start(activity)
                event.postValue(CALLBACK.HIDE_PROGRESS)
            }

            override fun onError(sdkError: CPSDKError) {
                event.postValue(CALLBACK.HIDE_PROGRESS)
                ZTPLogger.print(sdkError.message + sdkError.code)
            }
        })
    }

    /**
     * Mirrors initCPSDKRemove with serviceType "update" and the update-enrollment workflow.
     */
    private fun initCPSDKUpdate(activity: AppCompatActivity, fdTokenResponse: com.dornerel.andztp.model.Security) {
        ZTPAuthPreferences(getApplication()).serviceType = "update"

        val cpsdk = CPSDK(settings.environment.uPayEnv.connectPayApiKey, settings.environment.uPayEnv.connectPayEnv, getApplication(),
            true, ACHConfiguration(settings.environment.uPayEnv.connectPayApiKey,
                settings.environment.uPayEnv.connectPaySecret, settings.environment.uPayEnv.achSubscriberId, fdTokenResponse.tokenID ?: ""))

        val configurationID = settings.environment.uPayEnv.fdConfigID.updateEnrollment

        val cpConfiguration = CPConfiguration(configurationID, fdTokenResponse.fdCustomerId ?: "", fdTokenResponse.tokenID ?: "", fdTokenResponse.publicKey ?: "", settings.environment.uPayEnv.connectPayApiKey, null)

        // Empty request built through a Gson round trip of an empty map
        val map: Map<String, Any> = HashMap()

        cpsdk.updateEnrollment(cpConfiguration, Gson().fromJson(Gson().toJson(map), EnrollmentRequest::class.java), object : ConfigurationCallback<UpdateEnrollment>() {

            override fun onSuccess(workflow: UpdateEnrollment) {
                workflow.start(activity)
                event.postValue(CALLBACK.HIDE_PROGRESS)
            }

            override fun onError(sdkError: CPSDKError) {
                event.postValue(CALLBACK.HIDE_PROGRESS)
                // Prints the SDK message and code to standard output instead of going through
                // ZTPLogger.
                System.out.print(sdkError.message + sdkError.code)
            }
        })
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun onVerifyClick() {
        event.value = CALLBACK.VERIFY
    }

    fun onQuestionsClicked() {
        event.value = CALLBACK.QUESTIONS
    }

    /**
     * Returns a new AddPaymentViewModelOld whatever modelClass asks for. The unchecked cast only
     * holds when the request is for this class or a supertype.
     */
    class Factory(private val settings: ZTPSettings, private val application: Application) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = AddPaymentViewModelOld(settings, application) as T
    }

    /**
     * Builds a new profile repository on each call. Progress is shown with the
     * SHOW_PROGRESS_BLOCKED event rather than SHOW_PROGRESS.
     */
    fun fetchZtpProfile(ztpProfileRequest: com.dornerel.andztp.model.ZTPProfileRequest) {
        event.value = CALLBACK.SHOW_PROGRESS_BLOCKED
        val repository = GetZTPProfileRepository(settings)

        repository.fetchZTPProfile(ztpProfileRequest, getApplication()).observeForever(object : Observer<DataWrapper<GetZTPProfileResponse>> {
            override fun onChanged(ztpResponse: DataWrapper<GetZTPProfileResponse>) {
                // LiveData calls onChanged on the main thread, so these setValue calls are
                // delivered in order. The observer sees HIDE_PROGRESS before PROFILE_SUCCESS or
                // ERROR.
                event.value = CALLBACK.HIDE_PROGRESS
                if (ztpResponse.status == DataWrapper.STATUS.SUCCESS) {
                    event.value = CALLBACK.PROFILE_SUCCESS

                } else {
                    event.value = CALLBACK.ERROR
                }
            }
        })
    }

    /**
     * The only writer of selectedAmount. It goes through the bindable setter so the amount views
     * refresh.
     */
    private fun makeSelection(amount: String) {
        selectedAmount = amount
    }

    /**
     * The values posted on event. NONE is only the starting value and is never posted by this
     * class.
     */
    enum class CALLBACK {
        NONE, LINK_CLICK, ADD_FUNDS_SVC_CALL_BOTTOM_SHEET, ADD_FUNDS_SVC_BTN, UPDATE_CLICK,
        SELECT_SVC, SELECT_ACH, DELETE_CLICK, ACCOUNT_OPTIONS, SHOW_PROGRESS, HIDE_PROGRESS, CLOSE_CLICK, DECLINED_CLOSE_CLICK,  VERIFY, QUESTIONS, ERROR, PROFILE_SUCCESS,
        SHOW_PROGRESS_BLOCKED, DISMISS_RELOAD_BOTTOMSHEET, GO_TO_FAQS
    }
}
