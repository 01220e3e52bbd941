/*
 * Backs a payments screen: it loads the user's accounts, keeps only active ones of the enabled
 * types, orders them ACH first, then prepaid, then cards, and exposes bindable flags and an
 * adapter for the layout. Each user action and network result is reported to the screen as a
 * CALLBACK value on the `event` LiveData, and `errorString` is always set before ERROR is posted.
 * Each repository call returns LiveData that is observed with observeForever, and its handler
 * updates this shared state. fetchGetAllAccounts fills `defaultAccount`, `achFdAccountId`,
 * `svcAccountId` and `prePaidAccountActive`, and later calls such as proceedToAddFundFromBackend
 * and fetchFDTokenDelete read them, so the account load must finish first. The token fetches lead
 * into the payment SDK's update or close-account workflows, which start on the given activity.
 */
package com.dornerel.andztp.viewmodel

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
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
import com.dornerel.andztp.adapter.PaymentsAdapter
import com.dornerel.andztp.model.Account
import com.dornerel.andztp.model.AllAccountsResponse
import com.dornerel.andztp.model.FDTokenRequest
import com.dornerel.andztp.model.FDTokenResponse
import com.dornerel.andztp.model.GetZTPProfileResponse
import com.dornerel.andztp.model.PrePaidPurchaseRequest
import com.dornerel.andztp.model.PrePaidPurchaseResponse
import com.dornerel.andztp.model.PrePaidReloadRequest
import com.dornerel.andztp.model.PrePaidReloadResponse
import com.dornerel.andztp.model.Security
import com.dornerel.andztp.model.UpdatePaymentProfileRequest
import com.dornerel.andztp.model.UpdatePaymentProfileResponse
import com.dornerel.andztp.model.Updates
import com.dornerel.andztp.model.ZTPProfileRequest
import com.dornerel.andztp.model.creditcard.DeleteAccountResponse
import com.dornerel.andztp.preference.ZTPAuthPreferences
import com.dornerel.andztp.repository.CardRepository
import com.dornerel.andztp.repository.GetAllAccountsRepository
import com.dornerel.andztp.repository.GetFDTokenRepositoty
import com.dornerel.andztp.repository.GetZTPProfileRepository
import com.dornerel.andztp.repository.SVCPrePaidPurchaseRepository
import com.dornerel.andztp.repository.SVCPrePaidReloadRepository
import com.dornerel.andztp.repository.UpdatePaymentProfileRepository
import com.dornerel.andztp.util.Utils
import com.dornerel.andztp.util.ZTPAnalyticsHelper
import com.dornerel.andztp.util.ZTPLogger
import com.dornerel.andztp.util.ZTPSettings
import com.dornerel.andztp.util.creditcard.CardUtils
import com.dornerel.core.component.data.DataWrapper
import java.util.NoSuchElementException
import java.util.concurrent.TimeUnit

/**
 * `settings` supplies the guid, store id, banner name and environment keys that every request and
 * SDK configuration below is built from.
 */
class AddPaymentsViewModel(val settings: ZTPSettings, application: Application) : BaseObservableViewModel(application) {

    /**
     * Cleared at the start of every load response. On success it is replaced with a new filtered,
     * sorted list, which is then handed to the adapter.
     */
    var accounts: MutableList<Account> = mutableListOf()
    lateinit var updates: Updates
    @Bindable
    var defaultAccount: String = ZTPAuthPreferences(getApplication()).defaultPayment?:""
        set(value) {
            // Notifies only on a real change. Most setters below notify on every assignment, even
            // with the same value.
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.defaultAccount)
            }
        }
    /**
     * The single channel from this view model to the screen, starting at NONE. Assignments are
     * synchronous, so each value in a sequence such as HIDE_PROGRESS then ERROR reaches active
     * observers in order.
     */
    var event: MutableLiveData<CALLBACK> = MutableLiveData(CALLBACK.NONE)
    /**
     * These repositories are built once per view model. The profile and card repositories are
     * created fresh on each call instead.
     */
    private val allAccountsRepo: GetAllAccountsRepository = GetAllAccountsRepository(settings)
    private val getFDTokenRepository:GetFDTokenRepositoty=GetFDTokenRepositoty(settings)
    private val updatePaymentProfile=UpdatePaymentProfileRepository(settings)
    private val svcPrePaidPurchaseRepository=SVCPrePaidPurchaseRepository(settings)
    private val svcPrePaidReloadResponse=SVCPrePaidReloadRepository(settings)
    /**
     * Sort keys for the account list: ACH (1) before prepaid (2) before credit cards (3).
     */
    private val priorityOne=1
    private val priorityTwo=2
    private val priorityThree=3
    /**
     * The maximum number of active credit cards kept in the list and the count at which
     * creditCardLimitReached turns true.
     */
    private val cardLimit=3

    /**
     * Message the screen shows on ERROR. deleteCard may put the server's own message here instead
     * of the resource text.
     */
    var errorString = getApplication<Application>().resources.getString(R.string.ztp_service_problem_text)

    @Bindable
    var paymentsAdapter: PaymentsAdapter? = PaymentsAdapter(R.layout.ztp_payment_row, this)
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.paymentsAdapter)
            }
        }

    @Bindable
    var showVerification: Boolean = checkForPaymentAndAuthentication()
        set(value) {
            // The same pattern repeats below: the field is assigned only when it differs, but the
            // notification fires on every set.
            if (field != value) field = value
            notifyPropertyChanged(BR.showVerification)
        }
    /**
     * fdAccountId of the last active, enabled ACH account seen by the load. It is sent as the
     * funding account in purchase and reload requests and is null until the list loads.
     */
    var achFdAccountId: String? = null

    @Bindable
    var accountNumber: String = ""
        set(value) {
            if (field != value) field = value
            notifyPropertyChanged(BR.accountNumber)
        }

    @Bindable
    var svcBalance:String =""
        set(value) {
            if (field != value) field = value
            notifyPropertyChanged(BR.svcBalance)
        }

    /**
     * Text from one of the dollar-amount resources. proceedToAddFundFromBackend strips a leading
     * "$": a value of "$25" becomes 25 for a reload and "25" for a purchase. Reload needs only
     * digits after the prefix because it uses toInt.
     */
    @Bindable
    var selectedAmount: String = ""
        set(value) {
            if (field != value) field = value
            notifyPropertyChanged(BR.selectedAmount)
        }
    @Bindable
    var showDeclineHeader:String=""
        set(value) {
            if (field != value) field = value
            notifyPropertyChanged(BR.showDeclineHeader)
        }
    @Bindable
    var showDeclineBody:String=""
        set(value) {
            if (field != value) field = value
            notifyPropertyChanged(BR.showDeclineBody)
        }
    @Bindable
    var showACHEditBottomSheet: Boolean = false
        set(value) {
            if (field != value) field = value
            notifyPropertyChanged(BR.showACHEditBottomSheet)
        }
    @Bindable
    var showSVCAddFundsBottomSheet: Boolean = false
        set(value) {
            if (field != value) field = value
            notifyPropertyChanged(BR.showSVCAddFundsBottomSheet)
        }
    @Bindable
    var showAchOption:Boolean=true
        set(value) {
            if (field != value) field = value
            notifyPropertyChanged(BR.showAchOption)
        }

    @Bindable
    var showSVCOption:Boolean=true
        set(value) {
            if (field != value) field = value
            notifyPropertyChanged(BR.showSVCOption)
        }

    @Bindable
    var showCardOption:Boolean=true
        set(value) {
            if (field != value) field = value
            notifyPropertyChanged(BR.showCardOption)
        }

    @Bindable
    var paymentAvailable: Boolean = false
        set(value) {
            if (field != value) field = value
            notifyPropertyChanged(BR.paymentAvailable)
        }

    @Bindable
    var achAvailable: Boolean = false
        set(value) {
            if (field != value) field = value
            notifyPropertyChanged(BR.achAvailable)
        }
    @Bindable
    var creditCardLimitReached: Boolean  = false
        set(value) {
            if (field != value) field = value
            notifyPropertyChanged(BR.creditCardLimitReached)
        }

    @Bindable
    var accountForAction: Account? = null
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.accountForAction)
        }
    /**
     * Set by the load when an active, enabled prepaid account exists. It decides reload versus
     * purchase and whether fetchFDTokenDelete stores svcAccountId.
     */
    private var prePaidAccountActive:Boolean=false
    private val tag = "AddPaymentsViewModelNew"
    private var svcAccountId:String?=null
    /**
     * Set when the user taps add funds on a specific account row. Its balance replaces svcBalance
     * in the next reload request.
     */
    var svcAccountSelected:Account?=null
    val bannerCash: String = Utils.getBannerCashName(settings.bannerName)

    /**
     * True only when the user is not authenticated and either the SVC or the ACH flag is set. For
     * example, an unauthenticated user with ACH available gets true; an authenticated user always
     * gets false.
     */
    fun checkForPaymentAndAuthentication():Boolean{
        val zTPAuthPreferences = ZTPAuthPreferences(getApplication())
        var paymentAvailable=false
        if(!zTPAuthPreferences.isAuthenticated &&
            (zTPAuthPreferences.isSVCAvailable||zTPAuthPreferences.isACHAvailable)){
            paymentAvailable=true
        }
        return paymentAvailable
    }

    /**
     * Stores a type label for any non-null account, checking ach first, then prepaid; any other
     * account is labelled as a card. The server default changes only for credit accounts, or for
     * any account once showVerification is false, and only when the id differs from the current
     * default.
     */
    fun checkBoxClicked(account: Account?) {
        account?.let {
            ZTPLogger.debug(tag, "DEFAULT PAYMENT OPTION CHANGED TO :$account")
            val zTPAuthPreferences = ZTPAuthPreferences(getApplication())
            if (account.ach != null){
                zTPAuthPreferences.defaultPayment = "ACH"
            } else if (account.prepaid != null){
                zTPAuthPreferences.defaultPayment = "Store Value Card"
            } else {
                zTPAuthPreferences.defaultPayment = "credit or debit Card"
            }
                if (account.credit != null || !showVerification) {
                    // Skips the request when the tapped account is already the default.
                    if(defaultAccount!=account.fdAccountId) {
                        // A null fdAccountId becomes empty, which sends the same request as
                        // clearing the default.
                        defaultAccount = account.fdAccountId ?:""
                        val updatePaymentProfileRequest =
                            UpdatePaymentProfileRequest(settings.guid, Updates(defaultAccount))
                        updateDefaultPaymentOption(updatePaymentProfileRequest)
                        // Rows re-render against the new defaultAccount so the selection indicator
                        // moves.
                        paymentsAdapter?.notifyDataSetChanged()
                    }
                }
        }
    }

    /**
     * Clears the default both locally and on the server by sending an empty id.
     */
    fun updateDefaultAccountToNone() {
        defaultAccount = ""
        val updatePaymentProfileRequest =
            UpdatePaymentProfileRequest(settings.guid, Updates(""))
        updateDefaultPaymentOption(updatePaymentProfileRequest)
        paymentsAdapter?.notifyDataSetChanged()
    }

    fun addCardClicked() {
        // Cleared so that the next screen gets no existing account for the add-card flow.
        accountForAction = null
        event.value = CALLBACK.ADD_CARD
    }

    fun linkOnClick() {
        event.value = CALLBACK.LINK_CLICK
    }

    fun addFundsSVCOnClick() {
        // Adding funds is offered only after verification. Otherwise the tap is ignored.
        if(!showVerification) {
            event.value = CALLBACK.ADD_FUNDS_SVC_CALL_BOTTOM_SHEET
        }
    }

    fun addFundsClickOnAccountItem(account:Account) {
        if(!showVerification) {
            // Remembers the tapped account so the reload sends its balance rather than the one
            // from the list load.
            svcAccountSelected=account
            event.value = CALLBACK.ADD_FUNDS_SVC_CALL_BOTTOM_SHEET
        }
    }

    fun accountOptionsOnClick(account: Account) {
        accountForAction = account
        event.value = CALLBACK.ACCOUNT_OPTIONS
    }

    /**
     * Each amount button only records the resource text. No request is sent until
     * proceedToAddFundFromBackend runs.
     */
    fun onclickDollar25(){
        makeSelection(getApplication<Application>().getString(R.string.ztp_25_dollar))
    }

    fun onclickDollar50(){
        makeSelection(getApplication<Application>().getString(R.string.ztp_50_dollar))
    }

    fun onclickDollar75(){
        makeSelection(getApplication<Application>().getString(R.string.ztp_75_dollar))
    }

    fun onclickDollar100(){
        makeSelection(getApplication<Application>().getString(R.string.ztp_100_dollar))
    }

    fun onclickClose() {
        event.value = CALLBACK.CLOSE_CLICK
    }

    fun addFund() {
        // Posts ADD_FUND only when an ACH funding account has been found.
        if (achAvailable) {
            event.value = CALLBACK.ADD_FUND
        }
    }

    /**
     * Reloads the existing prepaid account when one is active; otherwise buys a new one. Both
     * requests fund from achFdAccountId and the store from settings.
     */
    fun proceedToAddFundFromBackend(){
        if(prePaidAccountActive) {
            var svcBalanceVar: String = svcBalance
            // When a row was tapped, that account's balance, formatted to two decimals, is sent
            // instead of the balance from the load.
            svcAccountSelected?.let{svc->
                svcBalanceVar = String.format("%.2f",svc.prepaid?.balance?.currentBalance)
                if(svcBalanceVar==null){
                    svcBalanceVar=svcBalance
                }
            }
            fetchSVCPrePaidReload(
                PrePaidReloadRequest(settings.guid,achFdAccountId, svcAccountId,
                    selectedAmount.removePrefix("$").toInt(), settings.storeId,svcBalanceVar))
        }
        else {
            fetchSVCPrePaidPurchase(
                PrePaidPurchaseRequest(settings.guid,achFdAccountId,
                    selectedAmount.removePrefix("$"),settings.storeId))
        }
    }

    /**
     * Loads all accounts and rebuilds the list, the option flags and the default account from the
     * response. It posts SHOW_PROGRESS first and HIDE_PROGRESS on every response, then either
     * GET_ALL_ACCOUNTS_FINISH or ERROR.
     */
    fun fetchGetAllAccounts() {
        event.value = CALLBACK.SHOW_PROGRESS
        allAccountsRepo.fetchGetAllAccounts(
            getApplication()
        ).observeForever(object : Observer<DataWrapper<AllAccountsResponse>> {
            override fun onChanged(allAccountsResponse: DataWrapper<AllAccountsResponse>) {
                event.value = CALLBACK.HIDE_PROGRESS
                // Reset before the status is read, so a failed response leaves an empty list and
                // paymentAvailable false.
                accounts.clear()
                paymentAvailable = false
                if (allAccountsResponse.status == DataWrapper.STATUS.SUCCESS) {
                    val zTPAuthPreferences = ZTPAuthPreferences(getApplication())
                    // Recomputed from preferences on every success, together with the three
                    // per-type enabled flags.
                    showVerification = checkForPaymentAndAuthentication()
                    showAchOption=zTPAuthPreferences.achEnabled
                    showSVCOption=zTPAuthPreferences.prepaidEnabled
                    showCardOption=zTPAuthPreferences.cardEnabled
                   allAccountsResponse.data?.let {
                       // The server's default replaces any local value, and null becomes empty.
                       defaultAccount = it.defaultCard?:""
                       if (it.accounts?.isNotEmpty() == true) {
                           paymentAvailable = showAchOption||showCardOption||showSVCOption
                           var sortingList= mutableListOf<Account>()
                           var defaultCardIsActive=false
                           var count = 0
                           it.accounts.forEach { account ->
                                   if (account.status.equals("ACTIVE")) {
                                       // Latches true once any active account matches the default.
                                       // This check runs before the type filter, so a matching
                                       // active account of a disabled type still counts.
                                       if(!defaultCardIsActive)
                                      defaultCardIsActive = account.fdAccountId == defaultAccount
                                       // With several active ACH accounts, all are listed, but the
                                       // last one sets achFdAccountId and accountNumber.
                                       if (account.type.equals("ACH")&&zTPAuthPreferences.achEnabled) {
                                           achFdAccountId=account.fdAccountId
                                           achAvailable = true
                                           accountNumber = account.ach?.accountNumber?:""
                                           account.sortPriority=priorityOne
                                           sortingList.add(account)
                                       }
                                       else if(account.type.equals("PREPAID")&&zTPAuthPreferences.prepaidEnabled) {
                                           // The last active prepaid account sets svcAccountId and
                                           // svcBalance.
                                           svcAccountId = account.fdAccountId
                                           prePaidAccountActive = true
                                           svcBalance =String.format("%.2f",account.prepaid?.balance?.currentBalance)
                                           account.sortPriority=priorityTwo
                                           sortingList.add(account)
                                       }
                                       else if(account.type.equals("CREDIT")&&zTPAuthPreferences.cardEnabled) {
                                           // Counts only active, enabled credit cards. Cards after
                                           // the third are dropped, so of five cards the first
                                           // three in server order are kept.
                                           count++
                                           if(count<=cardLimit) {
                                               account.sortPriority = priorityThree
                                               sortingList.add(account)
                                               creditCardLimitReached = count == cardLimit
                                           }
                                       }
                                   }
                           }
                            // compareBy on sortPriority gives a stable sort, so accounts with the
                            // same priority keep the server's order.
                            accounts = sortingList.sortedWith(compareBy { num->
                                num.sortPriority
                            }).toMutableList()
                            paymentsAdapter?.setAccounts(accounts)
                            paymentsAdapter?.notifyDataSetChanged()
                           event.value = CALLBACK.GET_ALL_ACCOUNTS_FINISH
                           // Falls back when there is no default or the default is not active. The
                           // first sorted account becomes the default, so an ACH account is chosen
                           // when present, then a prepaid one, then a card.
                           if ((defaultAccount.isBlank() || !defaultCardIsActive) && accounts.isNotEmpty()) {
                               defaultAccount = accounts.first().fdAccountId?:""
                               // defaultAccount already equals this account's id here, so
                               // checkBoxClicked writes only the type label. It sends no server
                               // update unless the id was null.
                               checkBoxClicked(accounts.first())
                           }

                       } else {
                           // For an empty list only the message is logged, and paymentAvailable
                           // stays false.
                           ZTPLogger.print(allAccountsResponse.message)
                       }
                        // Posted for both empty and non-empty lists, after the non-empty branch
                        // has already posted it once.
                        event.value = CALLBACK.GET_ALL_ACCOUNTS_FINISH
                    }
                } else {
                    // HIDE_PROGRESS was already posted at the top of the handler. ERROR follows
                    // with the generic service message.
                    ZTPAnalyticsHelper.appDynamicsLogVerbose(tag, "get all accounts failed!",true)
                    event.value = CALLBACK.HIDE_PROGRESS
                    ZTPLogger.print(allAccountsResponse)
                    errorString = getApplication<Application>().getString(R.string.ztp_service_problem_text)
                    event.value = CALLBACK.ERROR

                }
            }
        })
    }

    /**
     * Buys a new prepaid account. A success whose code is 2000 reloads the accounts and closes the
     * sheet. A success with a null code follows the error path, and a non-success status shows the
     * generic error.
     */
    private fun fetchSVCPrePaidPurchase(prepaidPurchaseRequest: PrePaidPurchaseRequest){
        event.value = CALLBACK.SHOW_PROGRESS
        svcPrePaidPurchaseRepository.fetchSVCPrePaidPurchase(prepaidPurchaseRequest).observeForever(object : Observer<DataWrapper<PrePaidPurchaseResponse>> {
            override fun onChanged(prepaidPurchaseResponse: DataWrapper<PrePaidPurchaseResponse>) {
                if (prepaidPurchaseResponse.status == DataWrapper.STATUS.SUCCESS) {
                    prepaidPurchaseResponse.data?.let {
                        if (prepaidPurchaseResponse.data?.code != null) {
                            if (prepaidPurchaseResponse.data?.code == 2000) {
                                // The load posts SHOW_PROGRESS before CLOSE_CLICK is posted, so
                                // the sheet closes while the list is being fetched.
                                fetchGetAllAccounts()
                                event.value = CALLBACK.CLOSE_CLICK
                            }
                        } else {
                            ZTPAnalyticsHelper.appDynamicsLogVerbose(tag, "SVC purchase failed! prepaidPurchaseResponse.code ="+"null",true)
                            event.value = CALLBACK.HIDE_PROGRESS
                            errorString = getApplication<Application>().getString(R.string.ztp_service_problem_text)
                            event.value = CALLBACK.ERROR
                        }
                    }
                } else {
                    ZTPAnalyticsHelper.appDynamicsLogVerbose(tag, "SVC purchase failed!",true)
                    ZTPLogger.print(prepaidPurchaseResponse)
                    event.value = CALLBACK.HIDE_PROGRESS
                    errorString = getApplication<Application>().getString(R.string.ztp_service_problem_text)
                    event.value = CALLBACK.ERROR
                }
            }
        })
    }

    /**
     * Reloads the existing prepaid account. It uses the same code-2000 success rule as the
     * purchase, but on a non-success status it shows the decline sheet built from the message
     * instead of the generic error.
     */
    private fun fetchSVCPrePaidReload(prepaidReloadRequest: PrePaidReloadRequest){
        event.value = CALLBACK.SHOW_PROGRESS
        svcPrePaidReloadResponse.fetchSVCPrePaidReload(prepaidReloadRequest).observeForever(object : Observer<DataWrapper<PrePaidReloadResponse>> {
            override fun onChanged(prepaidReloadResponse: DataWrapper<PrePaidReloadResponse>) {
                if (prepaidReloadResponse.status == DataWrapper.STATUS.SUCCESS) {
                    prepaidReloadResponse.data?.let {
                        if (prepaidReloadResponse.data?.code != null) {
                            if (prepaidReloadResponse.data?.code == 2000) {
                                fetchGetAllAccounts()
                                event.value = CALLBACK.CLOSE_CLICK
                                ZTPLogger.print("ReloadSuccess")
                            }
                        } else {
                            ZTPAnalyticsHelper.appDynamicsLogVerbose(tag, "SVC purchase failed! prepaidReloadResponse.code ="+"null",true)
                            ZTPLogger.print(prepaidReloadResponse.message)
                            event.value = CALLBACK.HIDE_PROGRESS
                            errorString = getApplication<Application>().getString(R.string.ztp_service_problem_text)
                            event.value = CALLBACK.ERROR
                        }
                    }
                } else {
                    ZTPAnalyticsHelper.appDynamicsLogVerbose(tag, "SVC purchase failed!",true)
                    ZTPLogger.println(prepaidReloadResponse.message)
                    event.value = CALLBACK.HIDE_PROGRESS
                    try {
                        // The decline message carries header and body separated by '#'
                        showDeclineHeader=prepaidReloadResponse.message.toString().split("#").first()
                        showDeclineBody=prepaidReloadResponse.message.toString().split("#").last()
                        event.value = CALLBACK.DISMISS_RELOAD_BOTTOM_SHEET
                    }catch (e:NoSuchElementException){
                        errorString = getApplication<Application>().getString(R.string.ztp_service_problem_text)
                        event.value = CALLBACK.ERROR
                    }
                }
            }
        })
    }

    /**
     * Sends the new default to the server. A success whose data has a null ack is treated as a
     * failure. The local defaultAccount set by the caller is left as it is either way.
     */
    private fun updateDefaultPaymentOption(updatePaymentProfileRequest: UpdatePaymentProfileRequest){
        event.value = CALLBACK.SHOW_PROGRESS
        updatePaymentProfile.fetchUpdatePaymentProfile(updatePaymentProfileRequest).observeForever(object : Observer<DataWrapper<UpdatePaymentProfileResponse>> {
            override fun onChanged(updatePaymentProfileResponse: DataWrapper<UpdatePaymentProfileResponse>) {
                event.value = CALLBACK.HIDE_PROGRESS
                if (updatePaymentProfileResponse.status == DataWrapper.STATUS.SUCCESS) {
                    updatePaymentProfileResponse.data?.let {
                        if (updatePaymentProfileResponse.data?.ack == null) {
                            ZTPAnalyticsHelper.appDynamicsLogVerbose(tag,"Update default payment option failed", true)
                            ZTPLogger.print(updatePaymentProfileResponse.message)
                            errorString = getApplication<Application>().getString(R.string.ztp_service_problem_text)
                            event.value = CALLBACK.ERROR
                        }
                    }
                } else {
                    ZTPAnalyticsHelper.appDynamicsLogVerbose(tag,"Update default payment option failed", true)
                    ZTPLogger.println(updatePaymentProfileResponse.message)
                    errorString = getApplication<Application>().getString(R.string.ztp_service_problem_text)
                    event.value = CALLBACK.ERROR

                }
            }
        })
    }

    /**
     * Fetches a token, then starts the SDK update-enrollment workflow with the returned security
     * data. Missing security data, or a failed call, posts the generic error instead.
     */
    fun fetchFDToken(activity: AppCompatActivity,fdTokenRequest: FDTokenRequest) {
        event.value = CALLBACK.SHOW_PROGRESS
        getFDTokenRepository.fetchFDToken(fdTokenRequest).observeForever(object : Observer<DataWrapper<FDTokenResponse>> {
            override fun onChanged(fdTokenResponse: DataWrapper<FDTokenResponse>) {
                event.value = CALLBACK.HIDE_PROGRESS
                if (fdTokenResponse.status == DataWrapper.STATUS.SUCCESS) {
                    fdTokenResponse.data?.let {
                        if (fdTokenResponse.data?.security != null) {
                            initCPSDKUpdate(activity,fdTokenResponse.data?.security!!)
                        } else {
                            ZTPLogger.print(fdTokenResponse.message)
                            errorString = getApplication<Application>().getString(R.string.ztp_service_problem_text)
                            event.value = CALLBACK.ERROR
                            ZTPAnalyticsHelper.appDynamicsLogVerbose(tag, "fetch fdtoken failed!",true)
                        }
                    }
                } else {
                    ZTPAnalyticsHelper.appDynamicsLogVerbose(tag, "fetch fdtoken failed!",true)
                    ZTPLogger.println(fdTokenResponse.message)
                    errorString = getApplication<Application>().getString(R.string.ztp_service_problem_text)
                    event.value = CALLBACK.ERROR
                }
            }
        })
    }

    /**
     * Same token fetch as fetchFDToken, but it leads into the SDK close-account workflow.
     */
    fun fetchFDTokenDelete(activity: AppCompatActivity,fdTokenRequest: FDTokenRequest) {
        event.value = CALLBACK.SHOW_PROGRESS
        getFDTokenRepository.fetchFDToken(fdTokenRequest).observeForever(object : Observer<DataWrapper<FDTokenResponse>> {
            override fun onChanged(fdTokenResponse: DataWrapper<FDTokenResponse>) {
                event.value = CALLBACK.HIDE_PROGRESS
                if (fdTokenResponse.status == DataWrapper.STATUS.SUCCESS) {
                    fdTokenResponse.data?.let {
                        if (fdTokenResponse.data?.security != null) {
                            initCPSDKRemove(activity ,fdTokenResponse.data?.security!!)
                            // Runs right after initCPSDKRemove returns, while the SDK flow may
                            // still be in progress. The prepaid id is stored only when the load
                            // found an active prepaid account.
                            if(prePaidAccountActive)
                             ZTPAuthPreferences(getApplication()).setUpdateFdAccountId(svcAccountId)
                        } else {
                            ZTPAnalyticsHelper.appDynamicsLogVerbose(tag, "Delete ACH failed! fdTokenResponse.security = null",true)
                            ZTPLogger.print(fdTokenResponse.message)
                            errorString = getApplication<Application>().getString(R.string.ztp_service_problem_text)
                            event.value = CALLBACK.ERROR
                        }
                    }
                } else {
                    ZTPAnalyticsHelper.appDynamicsLogVerbose(tag, "Delete ACH failed!",true)
                    ZTPLogger.println(fdTokenResponse.message)
                    errorString = getApplication<Application>().getString(R.string.ztp_service_problem_text)
                    event.value = CALLBACK.ERROR
                }
            }
        })
    }

    /**
     * Records "delete" as the service type in preferences, then builds the ACH configuration from
     * the environment keys and the token id. The workflow configuration combines the close-account
     * config id with the customer id, token and public key from `security`. The SDK result starts
     * its flow on the given activity.
     */
    private fun initCPSDKRemove(activity: AppCompatActivity, security: Security) {
        ZTPAuthPreferences(getApplication()).setServiceType("delete")

        val apiKeyValue = settings.environment.uPayEnv.connectPayApiKey
        val envValue = settings.environment.uPayEnv.connectPayEnv
        val secretValue = settings.environment.uPayEnv.connectPaySecret
        val subscriberIdValue = settings.environment.uPayEnv.achSubscriberId
        val tokenIdValue = security.tokenID ?: ""
        val paymentConfiguration = ACHConfiguration(apiKeyValue, secretValue, subscriberIdValue,tokenIdValue)

        val sdk = CPSDK(apiKeyValue, envValue, getApplication(), true, paymentConfiguration)
        // This config id is the only thing that selects the close-account workflow rather than the
        // update one.
        val cfgIdValue = settings.environment.uPayEnv.fdConfigID.closeAccount
        val fdCustomerId = security.fdCustomerId?:""
        val customerSessionId =security.publicKey?:""
        val tokenId =security.tokenID?:""
        // The API key is passed again as the unauthenticated token, and the client token is null.
        val unauthenticatedToken=apiKeyValue
        val clientToken = null

        val workflowConfig = CPConfiguration(
            cfgIdValue,
            fdCustomerId,
            tokenId,
            customerSessionId,
            unauthenticatedToken,
            clientToken)

        // Serializing an empty map and parsing it back gives a CloseAccountRequest that Gson
        // creates with no fields taken from input.
        val inputInformation = HashMap<Any, Any>()
        val json = Gson().toJson(inputInformation)
        val inputInfo = Gson().fromJson(json, CloseAccountRequest::class.java)

        // Both callbacks post HIDE_PROGRESS. On error the failure is only logged, and no ERROR
        // event reaches the screen.
        sdk.closeAccount(workflowConfig, inputInfo, object : ConfigurationCallback<CloseAccount>() {
            override fun onSuccess(p0: CloseAccount) {
                p0.start(activity)
                event.value = CALLBACK.HIDE_PROGRESS
            }

            override fun onError(p0: CPSDKError) {
                event.value = CALLBACK.HIDE_PROGRESS
                ZTPAnalyticsHelper.appDynamicsLogVerbose(tag, "connect pay sdk - delete - failed!",true)
                ZTPLogger.print(p0.message + p0.code)
            }
        })
    }

    /**
     * Mirrors initCPSDKRemove, but records "update" as the service type and uses the
     * update-enrollment config id. On error it prints the SDK message and code and logs the
     * failure, without posting ERROR.
     */
    private fun initCPSDKUpdate(activity: AppCompatActivity, security: Security) {
        ZTPAuthPreferences(getApplication()).setServiceType("update")


        val apiKeyValue = settings.environment.uPayEnv.connectPayApiKey
        val envValue = settings.environment.uPayEnv.connectPayEnv
        val secretValue = settings.environment.uPayEnv.connectPaySecret
        val subscriberIdValue = settings.environment.uPayEnv.achSubscriberId
        val tokenIdValue = security.tokenID ?: ""

        val paymentConfiguration = ACHConfiguration(apiKeyValue, secretValue, subscriberIdValue, tokenIdValue)

        val sdk = CPSDK(apiKeyValue, envValue, getApplication(), true, paymentConfiguration)

        val cfgIdValue = settings.environment.uPayEnv.fdConfigID.updateEnrollment
        val fdCustomerId = security.fdCustomerId?:""
        val customerSessionId =security.publicKey?:""
        val tokenId =security.tokenID?:""
        val unauthenticatedToken=apiKeyValue
        val clientToken = null

        val workflowConfig = CPConfiguration(
                cfgIdValue,
                fdCustomerId,
                tokenId,
                customerSessionId,
                unauthenticatedToken,
                clientToken)

        // As in the remove flow, the empty map round trip produces an EnrollmentRequest with no
        // input fields set.
        val inputInformation = HashMap<Any, Any>()
        val json = Gson().toJson(inputInformation)
        val inputInfo = Gson().fromJson(json, EnrollmentRequest::class.java)

        sdk.updateEnrollment(workflowConfig, inputInfo, object : ConfigurationCallback<UpdateEnrollment>() {
            override fun onSuccess(p0: UpdateEnrollment) {
                p0.start(activity)
                event.value = CALLBACK.HIDE_PROGRESS
            }

            override fun onError(p0: CPSDKError) {
                event.value = CALLBACK.HIDE_PROGRESS
                print(p0.message + p0.code)
                ZTPAnalyticsHelper.appDynamicsLogVerbose(tag, "connect pay sdk - update - failed!",true)
            }
        })
    }

    private fun makeSelection(amount: String) {
        selectedAmount = amount
    }

    fun onVerifyClick() {
        event.value = CALLBACK.VERIFY
    }

    /**
     * Uses the blocking progress variant. Success posts PROFILE_SUCCESS without reading the
     * response data, and any other status shows the generic error.
     */
    fun fetchZtpProfile(ztpProfileRequest: ZTPProfileRequest) {
        event.value = CALLBACK.SHOW_PROGRESS_BLOCKED
        val localZTPProfileRepo = GetZTPProfileRepository(settings)
        localZTPProfileRepo.fetchZTPProfile(ztpProfileRequest, getApplication()).observeForever(object : Observer<DataWrapper<GetZTPProfileResponse>> {
            override fun onChanged(getZTPProfileResponse: DataWrapper<GetZTPProfileResponse>) {
                event.value = CALLBACK.HIDE_PROGRESS
                if (getZTPProfileResponse.status == DataWrapper.STATUS.SUCCESS) {
                    event.value = CALLBACK.PROFILE_SUCCESS
                } else {
                    ZTPAnalyticsHelper.appDynamicsLogVerbose(tag, "getZTPProfile call failed!",true)
                    errorString = getApplication<Application>().getString(R.string.ztp_service_problem_text)
                    event.value = CALLBACK.ERROR
                }
            }
        })
    }
    /**
     * Deletes an account by id. If a success response carries a non-null errors list, the first
     * message is logged and nothing reloads. Otherwise the default is cleared when it was the
     * deleted account, and the list is fetched again. A failure shows the server message when
     * present.
     */
    fun deleteCard(accountIdToDelete:String) {
        event.value = CALLBACK.SHOW_PROGRESS
        val localCardRepo = CardRepository(settings)
        localCardRepo.deleteAccount(accountIdToDelete).observeForever(object : Observer<DataWrapper<DeleteAccountResponse>?> {
            override fun onChanged(deleteCardResponse: DataWrapper<DeleteAccountResponse>?) {
                event.value = CALLBACK.HIDE_PROGRESS
                if (deleteCardResponse?.status == DataWrapper.STATUS.SUCCESS) {
                    if (deleteCardResponse?.data?.errors != null) {
                        if (deleteCardResponse?.data?.errors?.isNotEmpty() == true) {
                            ZTPLogger.debug("WalletViewModel", "" + deleteCardResponse?.data?.errors!![0].message)
                            ZTPAnalyticsHelper.appDynamicsLogVerbose(tag, "delete card call error  with success response",true)
                        }
                    }
                    else {
                        // Only local state and the card preferences are cleared here. The next
                        // load then takes the server's defaultCard and, if that is blank or not
                        // active, falls back to the first sorted account.
                        if (accountIdToDelete == defaultAccount) {
                            defaultAccount = ""
                            val zTPAuthPreferences = ZTPAuthPreferences(getApplication())
                            zTPAuthPreferences.setCardPayment(false)
                            zTPAuthPreferences.setCardName("")
                            zTPAuthPreferences.maskedCardNumber =""
                        }
                        // Progress is shown again before the pause, since HIDE_PROGRESS was posted
                        // at the top of this handler.
                        event.value = CALLBACK.SHOW_PROGRESS
                        // Short pause before reloading the account list
                        Thread.sleep(TimeUnit.SECONDS.toMillis(1))
                        fetchGetAllAccounts()
                    }
                } else {
                    ZTPAnalyticsHelper.appDynamicsLogVerbose(tag, "delete card call failed!",true)
                    ZTPLogger.debug("WalletViewModel", "" + deleteCardResponse?.message)
                    // The server's message takes priority, and the resource text is used only when
                    // it is null.
                    errorString = deleteCardResponse?.message
                            ?: getApplication<Application>().getString(R.string.ztp_service_problem_text)
                    event.value = CALLBACK.ERROR
                }
            }
        })
    }


    fun updateProfile() {
        event.value = CALLBACK.UPDATE_ACH
    }

    fun remove() {
        // Anything without a credit field, including a null accountForAction, is routed to the ACH
        // removal path.
        if(accountForAction?.credit!=null) {
            event.value = CALLBACK.REMOVE_CARD
        }else{
            event.value = CALLBACK.REMOVE_ACH
        }
    }
    /**
     * Uses the same precedence as checkBoxClicked: ach, then prepaid, then credit. An account with
     * none of these gets null.
     */
    fun getPaymentImage(account: Account): Drawable? {
        var imgPayment: Drawable? = null
        if (account.ach != null) {
            imgPayment = ContextCompat.getDrawable(getApplication(), R.drawable.ic_bank_active)
        } else if (account.prepaid != null) {
            imgPayment = ContextCompat.getDrawable(getApplication(), R.drawable.ic_safeway_cash_red)
        } else if(account.credit != null) {
            // The card image depends on the credit card's cardType.
            imgPayment = getApplication<Application>().let {
                CardUtils.getCardImage(
                    it, cardType = account.credit!!.cardType)
            }
        }
        return imgPayment
    }

    fun onDeclineClickClose(){
        event.value = CALLBACK.DECLINED_CLOSE_CLICK
    }

    fun onclickGoToFAQS(){
        event.value = CALLBACK.GO_TO_FAQS
    }

    /**
     * Every screen-facing event posted on `event`. The observer reacts to the latest value, and
     * errorString is set before ERROR.
     */
    enum class CALLBACK {
        NONE,
        LINK_CLICK,
        ADD_FUNDS_SVC_CALL_BOTTOM_SHEET,
        ERROR,
        SVC_MAX_VALUE,
        REMOVE_CARD,
        ACCOUNT_OPTIONS,
        SHOW_PROGRESS,
        HIDE_PROGRESS,
        CLOSE_CLICK,
        VERIFY,
        UPDATE_ACH,
        REMOVE_ACH,
        GENERIC_ERROR,
        PROFILE_SUCCESS,
        SHOW_PROGRESS_BLOCKED,
        ADD_CARD,
        GET_ALL_ACCOUNTS_FINISH,
        DECLINED_CLOSE_CLICK,
        DISMISS_RELOAD_BOTTOM_SHEET,
        GO_TO_FAQS,
        ADD_FUND
    }
    /**
     * Needed because the view model takes constructor arguments. It always builds this class with
     * the given settings and application, whatever modelClass is requested.
     */
    class Factory(private val settings: ZTPSettings,private val application: Application) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>) =
                AddPaymentsViewModel(settings,application) as T
    }
}
