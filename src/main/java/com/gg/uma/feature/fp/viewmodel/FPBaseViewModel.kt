/*
 * Base view model shared by the subscription plan screens. It turns repository calls into one-shot
 * LiveData, and maps API responses (created subscription, subscription details, payment wallet,
 * plan lists) into bindable fields and FPPlanOptionsUiModel items, with analytics key maps built
 * alongside. Every bindable setter calls notifyPropertyChanged so data-bound layouts refresh.
 * Several builders read state left by earlier calls. setSubscriptionDetailsData fills renewalDate
 * and currentPlanExpiryDate, which the plan sub-texts format in, and
 * fetchDeliverySubscriptionPlans sets isSheerVerified and sheerPlanHeaderTitle, which
 * getFPPlanOptionsUiModel uses for the plan title. Both should therefore run before plan models
 * are built.
 */
package com.gg.uma.feature.fp.viewmodel

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.model.WebviewData
import com.gg.uma.extension.setFPStatusBarColor
import com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel
import com.gg.uma.feature.fp.uimodel.FPSelectedCardUiModel
import com.gg.uma.feature.member.viewmodel.FPViewModel
import com.gg.uma.util.FPUtils
import com.gg.uma.util.Util
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.coreui.util.CoreUiCardUtils
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.CancelSubscriptionData
import com.dornerel.mcommerce.android.model.CreateDiscountedSubscriptionResponse
import com.dornerel.mcommerce.android.model.CreateSubscriptionRequest
import com.dornerel.mcommerce.android.model.CreateSubscriptionResponse
import com.dornerel.mcommerce.android.model.FPSubscriptionData
import com.dornerel.mcommerce.android.model.FpPaymentApiConfigModel
import com.dornerel.mcommerce.android.model.PaymentWalletDetailsResponse
import com.dornerel.mcommerce.android.model.PlanDetails
import com.dornerel.mcommerce.android.model.SubscriptionPlansResponse
import com.dornerel.mcommerce.android.model.SubscriptionsDetails
import com.dornerel.mcommerce.android.model.SubscriptionsList
import com.dornerel.mcommerce.android.model.UserEnrollmentDetails
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.FPRepository
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Settings
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.asSpannableString
import com.dornerel.mcommerce.android.util.bold
import com.dornerel.mcommerce.android.util.plus
import com.dornerel.mcommerce.android.util.stringDoubleToStringInt
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Open base class. shouldAddSnapPlan checks whether the instance is FPViewModel,
 * FPPrebookPlansViewModel or FPChangePlanViewModel, so behaviour differs by subclass. The OnClick
 * implementation is a no-op that subclasses may override.
 */
open class FPBaseViewModel constructor(
    internal val fPRepository: FPRepository,
    private val mAccountRepository: AccountRepository
) : BaseObservableViewModel(), OnClick<Any> {


    /**
     * Backing list for the screen items. The LiveData below starts out holding this same list
     * instance, so changing the list alters what observers later read. Observers are only notified
     * when the LiveData's value is set again.
     */
    val fPDataList: MutableList<BaseUiModel> = ArrayList()
    val _fPListLiveData = MutableLiveData<List<BaseUiModel>>(fPDataList)
    /**
     * Read-only view of the item list for fragments. Writes go through _fPListLiveData.
     */
    val FPLiveData: LiveData<List<BaseUiModel>>
        get() {
            return _fPListLiveData
        }

    /**
     * Protected so subclasses can post error text. Views observe it through
     * errorMessageLiveDataObserver.
     */
    protected val errorMessageLiveData = MutableLiveData<String>()
    val errorMessageLiveDataObserver: LiveData<String>
        get() {
            return errorMessageLiveData
        }

    /**
     * Subclasses post navigation targets here. Views observe them through
     * screenNavigationLiveDataObserver and navigate.
     */
    protected val screenNavigationLiveData = MutableLiveData<ScreenNavigation>()
    val screenNavigationLiveDataObserver: LiveData<ScreenNavigation>
        get() {
            return screenNavigationLiveData
        }

    /**
     * Public mutable loading flag. This class never sets it, so callers or subclasses drive it
     * around their requests.
     */
    val _isAPILoading = MutableLiveData<Boolean>()
    val isAPILoading: LiveData<Boolean>
        get() = _isAPILoading

    // Variable to hold subscription PlanId value
    var subscriptionPlanId = ""
        set(value) {
            // Filled by setCreateSubscriptionData and setSubscriptionDetailsData.
            // deliverySubscriptionChangePlanDetails sends its current value as the request key, so
            // it must be set before that LiveData is observed.
            field = value
            notifyPropertyChanged(BR.subscriptionPlanId)
        }
        @Bindable
        get

    // Variable to hold Subscription Type
    var subscriptionPlanType = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.subscriptionPlanType)
        }
        @Bindable
        get

    // Variable to hold Subscription amount
    var subscriptionPlanAmount: String? = ""
        set(value) {
            // For details data this holds a dollar-prefixed string built in
            // setSubscriptionDetailsData.
            field = value
            notifyPropertyChanged(BR.subscriptionPlanAmount)
        }
        @Bindable
        get

    // Variable to hold Subscription Renewal date
    var subscriptionPlanDate: String? = ""
        set(value) {
            // Holds the trial-end or renewal sentence chosen in setSubscriptionDetailsData, not a
            // bare date.
            field = value
            notifyPropertyChanged(BR.subscriptionPlanDate)
        }
        @Bindable
        get

    // Variable to hold change plan option visibility
    var isChangePlanOptionAvailable = true

    // Variable to hold Subscription status
    var subscriptionStatus = ""
        set(value) {
            // Raw status text from the API, for example "TRIAL", "Suspended" or "CANCELLED".
            // Comparisons elsewhere ignore case.
            field = value
            notifyPropertyChanged(BR.subscriptionStatus)
        }
        @Bindable
        get

    // Variable to hold Subscription plan name
    var subscriptionHeader = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.subscriptionHeader)
        }
        @Bindable
        get

    //variable to hold payment card details
    var cardDetails = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.cardDetails)
        }
        @Bindable
        get

    //variable to hold sub header message
    var subHeaderMessage: CharSequence = ""
        set(value) {
            // CharSequence rather than String so that spans (the bolded date from bold()) survive
            // into the bound view.
            field = value
            notifyPropertyChanged(BR.subHeaderMessage)
        }
        @Bindable
        get

    //variable to hold plan tax type
    var subscriptionPlanTaxType: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.subscriptionPlanTaxType)
        }
        @Bindable
        get

    //variable to hold plan user registered message
    var showUserRegisteredMessage: Boolean? = false
        set(value) {
            // Nullable Boolean. setCreateSubscriptionData sets it to true whenever it processes a
            // response.
            field = value
            notifyPropertyChanged(BR.showUserRegisteredMessage)
        }
        @Bindable
        get

    //variable to hold toolbar background color
    var toolbarBackground: Int? = null
    /**
     * The getter ignores the stored field and recomputes on every read. The header-title flow or
     * member tab V2 wins first (white); review or manage flow gives green; anything else is white.
     * The setter therefore only matters for its notification. The isReviewPlanScreen and
     * isManagePlanFlow setters notify this id, so the colour follows those flags.
     */
    @Bindable
    get() {
        return if(FPUtils.isHeaderTitleBackgroundFlow() || Util.isFromMemberTabV2())
            ContextCompat.getColor(Settings.GetSingltone().appContext, R.color.white)
        else if(isReviewPlanScreen || isManagePlanFlow)
            ContextCompat.getColor(Settings.GetSingltone().appContext, R.color.fresh_pass_color_green_tea)
        else
            ContextCompat.getColor(Settings.GetSingltone().appContext, R.color.white)
    }
    set(value) {
        field = value
        notifyPropertyChanged(BR.toolbarBackground)
    }

    //variable to hold title text color
    var titleTextColor: Int? = null
    /**
     * Computed in the same order as toolbarBackground: header-title flow or member tab V2 first,
     * then review or manage flow (white text), else the primary colour. The assigned value is
     * never returned.
     */
    @Bindable
    get() {
        return  if(FPUtils.isHeaderTitleBackgroundFlow() || Util.isFromMemberTabV2())
            ContextCompat.getColor(Settings.GetSingltone().appContext, R.color.fp_plan_txt_color)
        else if(isReviewPlanScreen || isManagePlanFlow)
            ContextCompat.getColor(Settings.GetSingltone().appContext, R.color.white)
        else
            ContextCompat.getColor(Settings.GetSingltone().appContext, R.color.uma_primary_2)
    }
    set(value) {
        field = value
        notifyPropertyChanged(BR.titleTextColor)
    }

    //variable to hold toolbar navigation icon
    var toolbarNavigationIcon: Drawable? = null
    /**
     * isChangePlanConfirmScreen takes priority and hides the navigation icon by returning null.
     * Otherwise the icon follows the same flow order as the toolbar colours. The setter's value is
     * never returned.
     */
    @Bindable
    get() {
        return if(isChangePlanConfirmScreen)
            null
        else if(FPUtils.isHeaderTitleBackgroundFlow() || Util.isFromMemberTabV2())
            ContextCompat.getDrawable(Settings.GetSingltone().appContext, R.drawable.ic_back_schedule_save)
        else if(isReviewPlanScreen || isManagePlanFlow)
            ContextCompat.getDrawable(Settings.GetSingltone().appContext, R.drawable.ic_back_white)
        else
            ContextCompat.getDrawable(Settings.GetSingltone().appContext, R.drawable.ic_back_button_long_dark)
    }
    set(value) {
        field = value
        notifyPropertyChanged(BR.toolbarNavigationIcon)
    }

    /**
     * Delegates to FPUtils so all screens share one title size.
     */
    fun titleTextSize(): Float {
        return FPUtils.fpTitleTextSize()
    }

    /**
     * Delegates to FPUtils for the header text style resource.
     */
    fun fPHeaderTextStyle(): Int {
        return FPUtils.fPHeaderTextStyle()
    }

    //variable to hold one campaign availability
    var isFpOnePlanCampaignAdded = ObservableBoolean(false)

    //variable to hold flow type
    var flowType: String? = ""

    //variable to hold prebook flow value
    var isPrebookFlow = false

    //variable to hold one plan campaign availability
    var isOneCampaignAvailable = false

    //variable to hold snap gov verification success value
    var isSnapGovVerificationSuccess = false

    //variable to hold sheer verification success value
    var isSheerVerified = false

    //variable to hold fp gov verification text value
    var fpGovVerificationText: String? = ""

    //variable to hold the info weather user has discounted annual price
    var isDiscountedPrice : Boolean? = false

    //variable to hold the info weather user has discounted annual price
    var isAnnualDiscountedUser : Boolean? = false

    //variable to hold the plans which has discount
    var isAnnualOrMonthlyDiscounted : Boolean? = false

    enum class PRIMARYPURPOSE {
        DELIVERY_SUBSCRIPTION,
        SHOP
    }


    /**
     * Funnel and status string pairs for analytics, plus plan type keys, fixed request values and
     * date patterns. inputDateFormat has no time zone part, so parsed times use the device zone.
     */
    companion object {
        const val NONE = -1
        const val FP_SUB_FUNNEL_MONTHLY = "freshpass-monthly"
        const val FP_SUB_STATUS_MONTHLY_SUCCESS = "freshpass|monthly-success"
        const val FP_SUB_FUNNEL_TRAIL_MONTHLY = "freshpass-trial-monthly"
        const val FP_SUB_STATUS_TRAIL_MONTHLY_SUCCESS = "freshpass|trial-monthly-success"

        const val FP_SUB_FUNNEL_ANNUAL = "freshpass-annual"
        const val FP_SUB_STATUS_ANNUAL_SUCCESS = "freshpass|annual-success"
        const val FP_SUB_FUNNEL_TRAIL_ANNUAL = "freshpass-trial-annual"
        const val FP_SUB_STATUS_TRAIL_ANNUAL_SUCCESS = "freshpass|trial-annual-success"

        const val FP_SUB_FUNNEL_MONTHLY_TO_ANNUAL = "freshpass-monthly-to-annual"
        const val FP_SUB_STATUS_MONTHLY_TO_ANNUAL_SUCCESS = "freshpass|monthly-to-annual-success"
        const val FP_SUB_FUNNEL_TRAIL_MONTHLY_TO_ANNUAL = "freshpass-trial-monthly-to-trial-annual"
        const val FP_SUB_STATUS_TRAIL_MONTHLY_TO_ANNUAL_SUCCESS = "freshpass|trial-monthly-to-trial-annual-success"

        const val FP_SUB_FUNNEL_ANNUAL_TO_MONTHLY = "freshpass-annual-to-monthly"
        const val FP_SUB_STATUS_ANNUAL_TO_MONTHLY_SUCCESS = "freshpass|annual-to-monthly-success"
        const val FP_SUB_FUNNEL_TRAIL_ANNUAL_TO_MONTHLY = "freshpass-trial-annual-to-trial-monthly"
        const val FP_SUB_STATUS_TRAIL_ANNUAL_TO_MONTHLY_SUCCESS = "freshpass|trial-annual-to-trial-monthly-success"

        /**
         * Fixed store id sent in the payment wallet request config.
         */
        const val storeIdValue = "9999"
        /**
         * Upper-case plan keys. annual is matched case-insensitively with contains() in the
         * cancel-screen getters.
         */
        const val ANNUAL_PLAN = "ANNUALPLAN"
        const val MONTHLY_PLAN = "MONTHLYPLAN"
        const val annual = "ANNUAL"
        const val AT_SIGN = "%@"

        /**
         * Lower-case plan words, kept separate from the upper-case keys above.
         */
        const val ANNUAL = "annual"
        const val MONTHLY = "monthly"

        /**
         * Output patterns: short month or full month name, then day and year. Both are applied
         * through TimeUtil.formattedDate to values in inputDateFormat.
         */
        val outputTimeFormat = "MMM dd, yyyy"
        val outputTimeFormat_with_month = "MMMM dd, yyyy"
        val inputDateFormat = "yyyy-MM-dd'T'HH:mm:ss"

        //prebook share action navigation constants
        const val PHONE_DAILER_NAV_ACTION_ID = 10001

        //flow type for change and cancel
        const val CHANGE_PLAN = "CHANGE_PLAN"
        /**
         * Flow type markers for the change and cancel plan paths.
         */
        const val CANCEL_PLAN = "CANCEL_PLAN"
    }

    /**
     * Click handler for the binding layout. It fires the lazily created shopNowOnClick event,
     * which the hosting view observes.
     */
    fun shopNowClicked() {
        shopNowOnClick.call()
    }

    /**
     * Fires updatePaymentClick for the hosting view to open payment editing.
     */
    fun updatePaymentClicked() {
        updatePaymentClick.call()
    }


    /**
     * Lazy delegates create each event on first access, so a click that arrives before any
     * observer still finds an instance.
     */
    val shopNowOnClick: SingleLiveEvent<Any> by lazy {
        SingleLiveEvent<Any>()
    }

    val updatePaymentClick: SingleLiveEvent<Any> by lazy {
        SingleLiveEvent<Any>()
    }

    val fpWalletSelectCardPaymentClick: SingleLiveEvent<Any> by lazy {
        SingleLiveEvent<Any>()
    }

    /**
     * Read once per view model instance. A flag change during the instance's life is not seen
     * here, whereas setSubscriptionDetailsData and getFPPlanOptionsUiModel query
     * UtilFeatureFlagRetriever.isFpSnapV1() on every call.
     */
    private val isFpSnapV1FlagEnabled: Boolean by lazy {
        UtilFeatureFlagRetriever.isFpSnapV1()
    }

    /**
     * Empty hook for subclasses to handle their primary button.
     */
    open fun onActionButtonClick() {
    }

    /**
     * Each call returns a new LiveData. Its block runs the request once that LiveData becomes
     * active and reads subscriptionPlanId at that moment.
     */
    fun deliverySubscriptionChangePlanDetails(): LiveData<DataWrapper<SubscriptionsList>> = liveData {
        val response = fPRepository.fetchDeliverySubscriptionChangePlan(subscriptionPlanId)
        emit(response)
    }

    /**
     * Fires changePlanSubscriptionClick for the view.
     */
    fun clickChangePlanSubscription() {
        changePlanSubscriptionClick.call()
    }

    val changePlanSubscriptionClick: SingleLiveEvent<Any> by lazy {
        SingleLiveEvent<Any>()
    }

    /**
     * Builds the renewal sentence. With a null subType or null renewalDate the result is "".
     * Otherwise the date is parsed with inputDateFormat in US locale into a Calendar, so
     * renewalDate must match that pattern. The plan word is annual when subType contains the
     * localized annual text (ignoring case), otherwise monthly. Arguments go in this order: plan
     * word, full month name, unpadded day, year, fee or "", period word. A day of 5 is passed as
     * "5", not "05".
     */
    private fun setSubscriptionRenewalDetails(
        renewalDate: String?,
        fee: String?,
        subType: String?
    ): String {
        var res = ""
        res = if (subType != null) {
            if (renewalDate != null) {
                val sdf = SimpleDateFormat(inputDateFormat, Locale.US)
                val dateObj = sdf.parse(renewalDate)
                val calendar = Calendar.getInstance()
                // If parsing yields null the Calendar keeps the current time, so the sentence
                // shows today's date parts.
                if(dateObj != null){
                    calendar.setTime(dateObj)
                }
                // Calendar.MONTH is zero-based, which matches the index of the months array, so
                // index 0 gives the first month name.
                val monthName = DateFormatSymbols(Locale.US).months[calendar.get(Calendar.MONTH)]
                val day = calendar.get(Calendar.DATE).toString()
                val year = calendar.get(Calendar.YEAR).toString()
                Settings.GetSingltone().getAppContext().getResources().getString(
                    R.string.susbcription_details_text,
                    if (subType.contains(
                            getString(R.string.annual_text),
                            ignoreCase = true
                        )
                    ) getString(R.string.annual_text) else getString(
                        R.string.monthly_text
                    ),
                    monthName,
                    day,
                    year,
                    fee ?: "",
                    if (subType.contains(
                            getString(R.string.annual_text),
                            ignoreCase = true
                        )
                    ) getString(R.string.year_text) else getString(R.string.month_text)
                ) ?: ""
            } else {
                ""
            }
        } else {
            // A null subType reaches here and .orEmpty() turns it into "". The function therefore
            // never returns null.
            null
        }.orEmpty()
        return res

    }

    /**
     * While true, setCreateSubscriptionData ignores create responses unless they are a plan
     * switch.
     */
    var subbedUserLandingMode: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.subbedUserLandingMode)
        }
        @Bindable
        get

    /**
     * Applies a create or switch response to the bindable fields. Nothing happens when res or its
     * root is null, or when subbedUserLandingMode is on and this is not a switch. For a switch,
     * the pending code and pending fee are used and the header and sub-header take the change-plan
     * wording. Otherwise the active subscription code and fee are used.
     */
    fun setCreateSubscriptionData(res: CreateSubscriptionResponse?, isSwitchPlan: Boolean? = false) {
        if (!subbedUserLandingMode || isSwitchPlan == true) {
            res?.getCreateSubscriptionRoot()?.let { createSubscriptionRoot ->
                subscriptionPlanId =
                    if (isSwitchPlan == true) createSubscriptionRoot.pendingSubsCode ?: "" else createSubscriptionRoot.subscriptionCode
                        ?: ""
                subscriptionPlanType = createSubscriptionRoot.subscriptionType ?: ""
                // showChange feeds getCurrentSubscriptionPlanClickable.
                showChange = createSubscriptionRoot.isPlanChangeAvailable ?: false
                // Picks the card logo from the tender card type. An unrecognised type clears
                // creditCardDrawable.
                handleCreditCardTypeDrawable(createSubscriptionRoot.cwmsTenders?.cardType)
                subscriptionStatus = createSubscriptionRoot.status ?: ""
                createSubscriptionRoot.cwmsTenders?.let {
                    // Shows card type plus the last four characters of the token. A 16-character
                    // token gives substring(12), its final four. A null token passes null as the
                    // format argument.
                    cardDetails = String.format(
                        getString(R.string.subscription_card_details),
                        it.cardType,
                        it.token?.substring(it.token.length - 4)
                    )
                }

                // Status "trial" in any case counts as trial. That flag chooses the plan title
                // here and also steers the cancel-screen getters and
                // getAnnualToMonthlyChangeSubText.
                isSubscriptionStatusTrial = subscriptionStatus.equals("TRIAL", true)
                currentSubscriptionPlanTitle =
                    if (isSubscriptionStatusTrial)
                        getString(R.string.subscription_trail_users_plan_title)
                    else
                        getString(R.string.subscription_active_users_title)
                showUserRegisteredMessage = true
                subscriptionRenewalDetails = setSubscriptionRenewalDetails(
                    createSubscriptionRoot.renewalDate, if(isSwitchPlan == true)
                        createSubscriptionRoot.pendingFee else createSubscriptionRoot.fee,
                        createSubscriptionRoot.subscriptionType
                )
                subscriptionHeader = if(isSwitchPlan == true)
                    getString(R.string.subscription_change_plan_header)
                else getString(R.string.you_are_all_set)
                // Precedence: a payment update message first, then the switch message with the old
                // plan's expiry date appended in bold, then the thank-you text. With no expiry
                // date the bold part is just " .".
                subHeaderMessage = if(isPaymentUpdated) {
                    getString(R.string.payment_update_msg)
                } else if(isSwitchPlan == true) {
                    val dateDetails = createSubscriptionRoot.curentPlanExpiryDate?.let {
                        TimeUtil.formattedDate(
                            it,
                            inputDateFormat,
                            outputTimeFormat_with_month
                        )
                    } ?: ""
                   asSpannableString(getString(R.string.subscription_change_plan_text)) +
                            bold(" $dateDetails.")
                } else {
                    getString(R.string.thank_you_registering_msg)
                }
            }
        }
    }

    /**
     * Fetches plans and rewrites the response's subscription list before emitting it. Plans are
     * sorted by caption. If shouldAddSnapPlan is true, a synthetic gov-assisted plan built from
     * the first promotion plan is appended last. Observers therefore receive the sorted list with
     * any extra plan at the end.
     */
    fun fetchDeliverySubscriptionPlans(): LiveData<DataWrapper<SubscriptionPlansResponse>> {
        return liveData {
            val response = fPRepository.fetchDeliverySubscriptionPlans()
            val subscriptionList: MutableList<SubscriptionsList> = response.data?.plansDetails?.subscriptions?.sortedBy {
                it.caption }?.toMutableList() ?: mutableListOf()

            // Only under the flag. It stores isSheerVerified and the header title that
            // getFPPlanOptionsUiModel later uses, so this response has to arrive before plan
            // models are built for the title to be right.
            if (isFpSnapV1FlagEnabled) {
                isSheerVerified =
                    response.data?.plansDetails?.let { Util.isSheerVerified(it) } ?: false
                sheerPlanHeaderTitle = String.format(
                    getString(R.string.select_fp_plan),
                    response.data?.plansDetails?.title?.lowercase() ?: ""
                )
            }
            // Only the first promotion plan is used. If there is none, or its planDetails is null,
            // nothing is added.
            if (shouldAddSnapPlan()) {
                response.data?.plansDetails?.promotionPlans?.firstOrNull()?.planDetails?.let {
                    subscriptionList.add(getSnapSubscriptionPlan(it))
                }
            }
            // Clearing is only possible because subscriptionList is a separate copy made by
            // toMutableList. Clearing first and then adding all avoids duplicates in the emitted
            // list.
            response.data?.plansDetails?.subscriptions?.clear()
            response.data?.plansDetails?.subscriptions?.addAll(subscriptionList)
            emit(response)
        }
    }
    /**
     * True only when the instance-level flag is on and this is one of the three named subclasses.
     * Other subclasses never get the appended gov-assisted plan.
     */
    fun shouldAddSnapPlan(): Boolean {
        return (isFpSnapV1FlagEnabled &&
                (this is FPViewModel || this is FPPrebookPlansViewModel || this is FPChangePlanViewModel))
    }

    /**
     * Synthesises a plan entry. The caption is the title followed by " plans", isGovAssistedPlan
     * is true and discountedPrice is false. This makes getGovAssistedPlan find it, keeps it from
     * counting in isDiscountedPriceUser, and makes getFPPlanOptionsUiModel show its
     * discountDisclaimer as the sub-text. Its trial duration comes from the first available plan's
     * regular duration.
     */
    fun getSnapSubscriptionPlan(snapPlans: PlanDetails): SubscriptionsList {
        return SubscriptionsList(
            caption = snapPlans.title + " plans",
            pricingDetailLine1 = snapPlans.discountText,
            discountedPrice = false,
            discountText = snapPlans.discountText,
            trialDuration = snapPlans.availablePlans?.get(0)?.regularTrialDuration,
            discountDisclaimer = snapPlans.discountDisclaimer ?: "",
            verificationDisplayText = snapPlans.verificationDisplayText ?: "",
            isGovAssistedPlan = true
        )
    }

    /**
     * Payment methods for the current customer, requested with the config from
     * getFpPaymentApiConfigModel.
     */
    fun fetchDeliverySubscriptionPaymentWalletDetails(): LiveData<DataWrapper<PaymentWalletDetailsResponse>> =
        liveData {
            val response =
                fPRepository.fetchDeliverySubscriptionPaymentWalletDetails(getFpPaymentApiConfigModel())
            emit(response)
        }

    /**
     * Customer GUID from user preferences, the fixed store id, a fixed program key and the GET
     * method, bundled by Util into the payment request config.
     */
    fun getFpPaymentApiConfigModel(): FpPaymentApiConfigModel {
        val userPreferences = UserPreferences(Settings.GetSingltone().getAppContext())
        return Util.getFpPaymentApiConfigModel(
            userPreferences.getSafeCustGuID(),
            storeIdValue,
            "FRESH_PASS",
            NetworkModuleHttpMethods.GET
        )
    }

    /**
     * Sent as the terms id in every create, reinstate and discounted-create request. It stays 0
     * unless a screen sets it first.
     */
    var subscriptionTermsId = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.subscriptionTermsId)
        }
        @Bindable
        get

    /**
     * activationType is matched against the enum names "CREATE" and "REINSTATE". Any other string,
     * including an empty one, takes the create path. Reinstate builds the request with only plan,
     * terms id and customer GUID, while create passes the trailing three arguments explicitly as
     * null.
     */
    fun createOrReinstateSubscription(
        planId: String?,
        activationType: String,
        flowType: String? = "",
    ): LiveData<DataWrapper<CreateSubscriptionResponse>> =
        liveData {
            val userPreferences = UserPreferences(Settings.GetSingltone().getAppContext())
            val response = when (activationType) {
                ActivationType.CREATE.toString() ->
                    fPRepository.createSubscription(
                        CreateSubscriptionRequest(
                            planId, subscriptionTermsId, userPreferences.getSafeCustGuID(), null,null, null
                        ), flowType
                    )

                ActivationType.REINSTATE.toString() ->
                    fPRepository.reinstateSubscription(
                        CreateSubscriptionRequest(
                            planId, subscriptionTermsId, userPreferences.getSafeCustGuID()
                        ), flowType
                    )

                else ->
                    fPRepository.createSubscription(
                        CreateSubscriptionRequest(
                            planId, subscriptionTermsId, userPreferences.getSafeCustGuID(), null,null, null
                        ), flowType
                    )
            }
            emit(response)
        }

    /**
     * Its toString() values are the strings createOrReinstateSubscription compares against.
     */
    enum class ActivationType {
        CREATE, REINSTATE
    }

    /**
     * Enrollment details for the given plan id, emitted once when observed.
     */
    fun fetchUserEnrollmentDetails(planId: String): LiveData<DataWrapper<UserEnrollmentDetails>> =
        liveData {
            val response =
                fPRepository.fetchUserEnrollmentDetails(planId)
            emit(response)
        }

    /**
     * Fires cancelSubscriptionClick for the view.
     */
    fun clickCancelSubscription() {
        cancelSubscriptionClick.call()
    }

    val cancelSubscriptionClick: SingleLiveEvent<Any> by lazy {
        SingleLiveEvent<Any>()
    }

    /**
     * Setting this also notifies cancelConfirmationPage, because getCancelConfirmationPage is
     * derived from whether this field is null.
     */
    @get:Bindable
    var cancelSubscriptionData: CancelSubscriptionData? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.cancelSubscriptionData)
            notifyPropertyChanged(BR.cancelConfirmationPage)
        }

    var switchPlanConfirmation = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.switchPlanConfirmation)
        }
        @Bindable
        get

    /**
     * The cancel confirmation page is shown exactly when cancel data is present. The plan-row
     * clickability check uses this too.
     */
    @Bindable
    fun getCancelConfirmationPage(): Boolean {
        return cancelSubscriptionData != null
    }

    /**
     * Null without cancel data. Trial users get an annual or monthly trial header depending on
     * whether subscriptionType contains "ANNUAL" (ignoring case); everyone else gets the
     * active-user header.
     */
    @Bindable
    fun getCcSubscriptionHeader(): String? {
        return cancelSubscriptionData?.let {
            if (isSubscriptionStatusTrial) {
                if (it.subscriptionType?.contains(annual, true) == true)
                    getString(R.string.subscription_trail_users_header)
                else
                    getString(R.string.subscription_month_trail_users_header)
            } else {
                getString(R.string.subscription_active_users_header)
            }
        }
    }

    /**
     * Null without cancel data. Trial users get the trial-end message formatted with the expiry
     * date. Others get the cancel message with the expiry date appended in bold, shown as " ."
     * when no date is present.
     */
    @Bindable
    fun getSubscriptionCancelMessage(): CharSequence? {
        return cancelSubscriptionData?.let {
            if (isSubscriptionStatusTrial) {
                val dateExpiry = it.curentPlanExpiryDate?.let { expiryDate ->
                    TimeUtil.formattedDate(
                        expiryDate,
                        inputDateFormat,
                        outputTimeFormat_with_month
                    )
                }
                asSpannableString(String.format(
                    getString(R.string.free_trials_end_message),
                    dateExpiry
                ))
            } else {
                val dateDetails = it.curentPlanExpiryDate?.let { expiryDate ->
                    TimeUtil.formattedDate(
                        expiryDate,
                        inputDateFormat,
                        outputTimeFormat_with_month
                    )
                } ?: ""
                val suffix = " $dateDetails."
                asSpannableString(getString(R.string.subscription_cancel_message)) +
                        bold(suffix)
            }
        }
    }

    /**
     * Same trial/active split as the title set in setCreateSubscriptionData, but derived for the
     * cancel page.
     */
    @Bindable
    fun getCcCurrentSubscriptionPlanTitle(): String? {
        return cancelSubscriptionData?.let {
            if (isSubscriptionStatusTrial) {
                getString(R.string.subscription_trail_users_plan_title)
            } else {
                getString(R.string.subscription_active_users_title)
            }
        }
    }

    @Bindable
    fun getCcSubscriptionRenewalDetails(): String? {
        return cancelSubscriptionData?.let {
            Settings.GetSingltone().getAppContext().getString(R.string.cancel_subscription_end_text,

                getString(
                    if (it.subscriptionType?.contains(annual, ignoreCase = true) == true)
                        R.string.annual_text
                    else
                        R.string.monthly_text
                ),
                it.curentPlanExpiryDate?.let { expiryDate ->
                    TimeUtil.formattedDate(
                        expiryDate,
                        inputDateFormat,
                        outputTimeFormat_with_month
                    )
                },
                it.fee?.toDouble(),
                getString(
                    if (it.subscriptionType?.contains(annual, ignoreCase = true) == true)
                        R.string.year_text
                    else
                        R.string.month_text
                )

            )
        }
    }

    /**
     * Trial or active plan title, set by setCreateSubscriptionData.
     */
    var currentSubscriptionPlanTitle = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.currentSubscriptionPlanTitle)
        }
        @Bindable
        get

    /**
     * Result of setSubscriptionRenewalDetails; an empty string when data was missing.
     */
    var subscriptionRenewalDetails: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.subscriptionRenewalDetails)
        }
        @Bindable
        get

    /**
     * Holds the renewal date already formatted as "MMMM dd, yyyy", not the raw API value. The
     * change-plan sub-text builders format it into their strings.
     */
    var renewalDate: String? = ""

    /**
     * Notifies only when the text actually changes. Any non-empty value keeps
     * updateConfirmButtonStatus from enabling the button.
     */
    var genericErrorMessage: String = ""
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.genericErrorMessage)
            }
        }
        @Bindable
        get

    /**
     * Its getter is bindable but setting it sends no notification. onPaymentSuccess decides its
     * value.
     */
    var isReinstateApiCallRequired = false
        @Bindable
        get

    /**
     * Data binding drops the "is" prefix for Boolean properties, so the id is
     * BR.subscriptionStatusTrial.
     */
    var isSubscriptionStatusTrial = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.subscriptionStatusTrial)
        }
        @Bindable
        get

    var isConfirmScreenFirstLaunch = false

    /**
     * Notifies only on an actual change. While true, toolbarNavigationIcon returns null.
     */
    var isChangePlanConfirmScreen = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.changePlanConfirmScreen)
            }
        }
        @Bindable
        get

    /**
     * Besides its own id, it notifies the three toolbar ids because their getters read this flag.
     */
    var isReviewPlanScreen = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.reviewPlanScreen)
                notifyPropertyChanged(BR.titleTextColor)
                notifyPropertyChanged(BR.toolbarBackground)
                notifyPropertyChanged(BR.toolbarNavigationIcon)
            }
        }
        @Bindable
        get

    /**
     * Also overwritten on every getFPPlanOptionsUiModel call from that call's argument, which
     * refreshes the toolbar styling when the value changes.
     */
    var isManagePlanFlow = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.managePlanFlow)
                notifyPropertyChanged(BR.titleTextColor)
                notifyPropertyChanged(BR.toolbarBackground)
                notifyPropertyChanged(BR.toolbarNavigationIcon)
            }
        }
        @Bindable
        get

    /**
     * Rows are not clickable when accessibility is on, presumably so that explicit buttons handle
     * the action instead.
     */
    @Bindable
    fun isFieldClickable(): Boolean {
        return !Utils.isAccessibilityEnabled(Settings.GetSingltone().getAppContext())
    }

    /**
     * Clickable only when accessibility is off, the status is not "Suspended" in any case, the
     * cancel page is not shown and showChange is true. A "SUSPENDED" status alone makes it false.
     */
    @Bindable
    fun getCurrentSubscriptionPlanClickable(): Boolean {
        return isFieldClickable() && !subscriptionStatus.equals("Suspended", true) &&
                !getCancelConfirmationPage() && showChange
    }


    /**
     * Nullable flags filled from the payment method in onPaymentSuccess. They are always compared
     * with == true, so null acts as false.
     */
    var cardExpired: Boolean? = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.cardExpired)
        }
        @Bindable
        get

    var cardInvalid: Boolean? = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.cardInvalid)
        }
        @Bindable
        get

    var defaultAccount: Boolean? = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.defaultAccount)
        }
        @Bindable
        get

    var displayCVV: Boolean? = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.displayCVV)
        }
        @Bindable
        get


    /**
     * First match wins: ineligible card (only with the churn V2 flag on and a model given),
     * expired, invalid, then CVV confirmation, which needs both displayCVV and defaultAccount.
     * Expired plus invalid therefore yields the expired message, and with no match the result is
     * null.
     */
    fun getCardErrorStatusMsg(selectedCardUiModel: FPSelectedCardUiModel?): String? {
        val isFpInvoluntaryChurnV2Enabled = UtilFeatureFlagRetriever.isFpInvoluntaryChurnV2Enabled()
        return if (isFpInvoluntaryChurnV2Enabled && selectedCardUiModel != null && selectedCardUiModel.isInEligibleForFreshPass)
            getString(R.string.ineligible_for_fp)
        else if (cardExpired == true)
            getString(R.string.fp_card_expired)
        else if (cardInvalid == true)
            getString(R.string.fp_invalid_card)
        else if (displayCVV == true && defaultAccount == true)
            getString(R.string.fp_confirm_cvv)
        else
            null
    }

    /**
     * Reads the last four characters of ccToken together with ccType. ccToken must already hold at
     * least four characters, as onPaymentSuccess sets it.
     */
    fun getCardContentDescription(cardErrorStatus: String): String {
        val cardDetailsContentDescription =  String.format(getString(R.string.fresh_pass_card_content_desc), ccType, ccToken.substring(ccToken.length - 4), cardErrorStatus)
        return cardDetailsContentDescription
    }


    @get:Bindable
    var disclaimerChecked : Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.disclaimerChecked)
        }

    /**
     * Not recomputed automatically. Call updateConfirmButtonStatus after changing any of its
     * inputs.
     */
    @get:Bindable
    var enableActionBtn: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.enableActionBtn)
        }

    /**
     * Last card model produced by onPaymentSuccess, which may be null.
     */
    var fPSelectedCardUiModel : FPSelectedCardUiModel? = null

    /**
     * Taken from the subscription's campaign rules in setSubscriptionDetailsData; false when
     * absent.
     */
    var disableChangePlan : Boolean = false

    var isFreeTrialEligible : Boolean? = false

    var freeTrialText: String? = ""

    var planSubText: String? = ""

    var isReturningCustomer : Boolean? = false

    var isExtendedTrialDuration : Boolean? = false

    /**
     * When it is true on the settings screen, onPaymentSuccess marks a reinstate as needed and
     * resets it to false.
     */
    var isAddNewCardShown = false

    // The review is a member without a plan subscribing
    var unsubscribedUser = false

    /** The terms the member agrees to on the plan review. */
    fun getFreshPassDisclaimerText(): String = getString(R.string.fresh_pass_disclaimer_text)

    /**
     * Reads only the first payment method. If the list is empty, the first entry is null or its
     * token is null, nothing changes and null is returned. Otherwise it decides whether a
     * reinstate call is needed, copies the card fields into the bindable properties, computes
     * invalidCardTextEnabled and builds a card model when the method has a type.
     */
    fun onPaymentSuccess(
        res: DataWrapper<PaymentWalletDetailsResponse>,
        isFpSettingsScreen: Boolean = false
    ): FPSelectedCardUiModel? {
        val paymentMethods = res.data?.paymentMethods
        val userPreferences = UserPreferences(Settings.GetSingltone().getAppContext())
        var selectedCardUiModel: FPSelectedCardUiModel? = null
        if (!paymentMethods.isNullOrEmpty()) {
            paymentMethods[0]?.let { paymentMethod ->
                paymentMethod.token?.let { token ->
                    // A newly added or changed card on the settings screen requires the reinstate call
                    if (isFpSettingsScreen && isAddNewCardShown ||
                        isFpSettingsScreen && userPreferences.existingCcToken != token) {
                        isAddNewCardShown = false
                        isReinstateApiCallRequired = true
                    } else {
                        // Outside the settings case a reinstate is needed only if a token was
                        // already held and the new one differs. On first load ccToken is "", so
                        // the result is false.
                        isReinstateApiCallRequired = ccToken.isNotEmpty() && token != ccToken
                    }
                    // Persisting the token only from the settings screen is what lets the next
                    // settings visit detect a changed card.
                    if (isFpSettingsScreen) {
                        userPreferences.existingCcToken = token
                    }
                    // Must run after the comparison above, which needs the previous token.
                    ccToken = token
                    tenderId = paymentMethod.id ?: ""
                    customerFullName = paymentMethod.holderName ?: ""
                    ccType = paymentMethod.cardType ?: ""
                    ccExpiryDate = paymentMethod.expiryDate ?: ""
                    ccZipCode = paymentMethod.postalCode ?: ""
                    cardExpired = paymentMethod.cardExpired ?: false
                    cardInvalid = paymentMethod.inactive ?: false
                    displayCVV = paymentMethod.displayCVV ?: false
                    defaultAccount = paymentMethod.defaultAccount ?: false
                    // Turns on the invalid-card text for expired, inactive or CVV-required cards,
                    // or for ineligible cards when the churn V2 flag is on. Unlike
                    // getCardErrorStatusMsg, displayCVV counts here even when the card is not the
                    // default account.
                    invalidCardTextEnabled = cardExpired == true || cardInvalid == true || displayCVV == true ||
                            (UtilFeatureFlagRetriever.isFpInvoluntaryChurnV2Enabled() &&
                                    paymentMethod.isInEligibleForFreshPass == true)
                    // Without a payment type no model is built. fPSelectedCardUiModel is then set
                    // to null below.
                    if (paymentMethod.type != null) {
                        selectedCardUiModel = FPSelectedCardUiModel(
                            CoreUiCardUtils.getCardImage(paymentMethod.cardType),
                            paymentMethod.token,
                            paymentMethod.cardType,
                            "",
                            isInEligibleForFreshPass = paymentMethod.isInEligibleForFreshPass ?: false
                        )
                    }
                    fPSelectedCardUiModel = selectedCardUiModel
                }
            }
        }
        return selectedCardUiModel
    }



    /**
     * Maps the subscription details response into the display fields; it does nothing for null. It
     * also stores renewalDate, currentPlanExpiryDate and disableChangePlan, which later plan
     * sub-texts and screens read.
     */
    fun setSubscriptionDetailsData(res: FPSubscriptionData?) {
        res?.let { fPSubscriptionData ->
            fpGovVerificationText = fPSubscriptionData.promoInfo ?: ""
            // Counts as verified only when isSheerVerified is true, the promo is explicitly not
            // expired (a null isPromoExpired fails), the flag is on and the promo text is
            // non-empty.
            isSnapGovVerificationSuccess =
                fPSubscriptionData.isSheerVerified == true && fPSubscriptionData.isPromoExpired == false && UtilFeatureFlagRetriever.isFpSnapV1() && isNotNullOrEmpty(fpGovVerificationText)
            isSubscriptionStatusTrial =
                (fPSubscriptionData.status?.optStatus == "TRIAL")
            // Defaults to "Active" when the status is missing, so the plan row stays clickable.
            subscriptionStatus =
                fPSubscriptionData.status?.subscriptionStatus ?: "Active"
            subscriptionPlanType =
                if (fPSubscriptionData.subscriptionType?.type == "ANNUAL")
                    getString(R.string.fp_annual_plan) else
                    getString(R.string.fp_monthly_plan)
            // Dollar sign, then fee, a space and the pricing detail. Fee 9 with detail "x" gives
            // "$9 x". Because of string concatenation, a null part appears as "null".
            subscriptionPlanAmount = String.format(
                "\$%s",
                fPSubscriptionData.fee + " " + fPSubscriptionData.pricingDetail
            )
            subscriptionPlanTaxType =
                if (fPSubscriptionData.subscriptionType?.type == "ANNUAL")
                    getString(R.string.fp_yearly_tax) else getString(
                    R.string.fp_monthly_tax
                )
            // Expiry and renewal dates are reformatted with the full month name, the same pattern
            // as outputTimeFormat_with_month.
            val expiryDate = fPSubscriptionData.curentPlanExpiryDate?.let {
                TimeUtil.formattedDate(
                    it,
                    inputDateFormat,
                    "MMMM dd, yyyy"
                )
            }

            val renewalDateDetails = fPSubscriptionData.renewalDate?.let {
                TimeUtil.formattedDate(
                    it,
                    inputDateFormat,
                    "MMMM dd, yyyy"
                )
            }


            // Trial users see the expiry date: annual with a discount end date uses the
            // discounted-trial text, annual without it the plain annual-trial text, and monthly
            // the monthly-trial text. Non-trial users see the renewal date, with the discounted
            // text only for annual plans that have a discount end date.
            subscriptionPlanDate = if (isSubscriptionStatusTrial) {
                if (fPSubscriptionData.subscriptionType?.type == "ANNUAL") {
                    if(isNotNullOrEmpty(fPSubscriptionData.discountEndDate)){
                        String.format(
                            getString(R.string.fp_annual_freetrail_discounted_end_date),
                            expiryDate
                        )
                    }else{
                        String.format(
                            getString(R.string.fp_annual_freetrail_end_date),
                            expiryDate
                        )
                    }

                } else {
                    String.format(getString(R.string.fp_monthly_freetrail_end_date), expiryDate)
                }
            } else {
                if (fPSubscriptionData.subscriptionType?.type == "ANNUAL" && isNotNullOrEmpty(fPSubscriptionData.discountEndDate)) {
                    String.format(getString(R.string.fp_annual_discounted_text), renewalDateDetails)
                } else {
                    String.format(
                        getString(R.string.fp_annual_monthly_end_date),
                        renewalDateDetails
                    )
                }
            }
            subscriptionPlanId = fPSubscriptionData.subscriptionCode ?: ""
            // let is called without a safe call, so a null optStatus reaches the lambda and passes
            // both checks, leaving change plan available. This reads subscriptionStatus.optStatus,
            // while the trial check above reads status.optStatus.
            isChangePlanOptionAvailable =
                fPSubscriptionData.subscriptionStatus?.optStatus.let {
                    (it != "PENDING_ACTIVATION" && it != "SUSPENDED")
                }
            renewalDate = renewalDateDetails
            currentPlanExpiryDate = expiryDate
            disableChangePlan = fPSubscriptionData.campaignRules?.disableChangePlan ?: false
        }
    }

    /**
     * The button is enabled only when the disclaimer is checked, there is no card error, no
     * generic error message and no invalid-card text.
     */
    fun updateConfirmButtonStatus() {
        enableActionBtn = disclaimerChecked && !cardError && genericErrorMessage.isEmpty() && !invalidCardTextEnabled
    }

    /**
     * Formatted expiry date. getAnnualToMonthlyChangeSubText uses it for trial users.
     */
    var currentPlanExpiryDate : String? = ""
    var actionBtnText : String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.actionBtnText)
        }
        @Bindable
        get
    /**
     * Spannable counterpart of actionBtnText, for button labels that need styled parts.
     */
    var actionBtnSpannableText : SpannableStringBuilder = SpannableStringBuilder("")
        set(value) {
            field = value
            notifyPropertyChanged(BR.actionBtnSpannableText)
        }
        @Bindable
        get
    var showActionBtn = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showActionBtn)
        }
        @Bindable
        get
    /**
     * Plain price holders. setPlansData fills the annual and monthly values. planPrice and
     * regularPlanPrice are not assigned in this class.
     */
    var annualPlanPrice : String? = null
    var monthlySavingsPercent : String? = null
    var monthlyCost : String? = null
    var monthlyPlanPrice : String? = null
    var planPrice : String? = null
    var regularPlanPrice : String? = null
    /**
     * Set from the create response's isPlanChangeAvailable and read by
     * getCurrentSubscriptionPlanClickable.
     */
    var showChange : Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showChange)
        }
        @Bindable
        get

    //variable to hold trial duration
    var trialDuration : Int? = null

    /**
     * No-op; subclasses may override.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {}

    /**
     * Token of the card currently shown. onPaymentSuccess compares the incoming token against it
     * before overwriting it.
     */
    var ccToken : String = ""
        @Bindable
        get
        set(value) {
            field = value
            notifyPropertyChanged(BR.ccToken)
        }
    var customerFullName : String = ""
        @Bindable
        get
        set(value) {
            field = value
            notifyPropertyChanged(BR.customerFullName)
        }
    var ccType : String = ""
        @Bindable
        get
        set(value) {
            field = value
            notifyPropertyChanged(BR.ccType)
        }
    var ccExpiryDate: String = ""
        @Bindable
        get
        set(value) {
            field = value
            notifyPropertyChanged(BR.ccExpiryDate)
        }
    var ccZipCode: String = ""
        @Bindable
        get
        set(value) {
            field = value
            notifyPropertyChanged(BR.ccZipCode)
        }


    /**
     * Payment method id from the wallet response, or "" when absent.
     */
    @get:Bindable
    var tenderId: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.tenderId)
        }

    /**
     * Bindable but assigning it sends no notification. setCreateSubscriptionData checks it first
     * when choosing the sub-header message.
     */
    var isPaymentUpdated = false
        @Bindable
        get

    /**
     * Data binding drops the "is" prefix, so the id is BR.updatingPaymentDetails.
     */
    var isUpdatingPaymentDetails = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.updatingPaymentDetails)
        }
        @Bindable
        get

    /**
     * Notifies only when the value changes. It is an input to updateConfirmButtonStatus.
     */
    @get:Bindable
    var invalidCardTextEnabled = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.invalidCardTextEnabled)
            }
        }

    var cvvTextVisibility = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.cvvTextVisibility)
            }
        }
        @Bindable
        get

    /**
     * Change-guarded card error flag. A true value keeps the action button disabled.
     */
    var cardError: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.cardError)
            }
        }
        @Bindable
        get

    var creditCardDrawable: Drawable? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.creditCardDrawable)
        }
        @Bindable
        get

    /**
     * A missing or unrecognised card type yields null, which clears any previous logo.
     */
    private fun handleCreditCardTypeDrawable(cardType : String?){
        creditCardDrawable = CardView.fromValue(cardType)?.let {
            Settings.GetSingltone().getAppContext().getDrawable(it)
        }
    }


    /**
     * Maps card type names to logo drawables by enum constant name.
     */
    enum class CardView (var drawableId: Int) {
        UPAY(R.drawable.ic_icons_credit_provider_logo_u_pay),
        DISCOVER(R.drawable.ic_icons_credit_provider_logo_discover),
        MASTERCARD(R.drawable.ic_icons_credit_provider_logo_mastercard),
        VISA(R.drawable.ic_icons_credit_provider_logo_visa),
        AMEX(R.drawable.ic_icons_credit_provider_logo_amex),
        APPLEPAY(R.drawable.ic_icons_credit_provider_logo_apple_pay);

        companion object {
            /**
             * Keyed by the exact constant name, so lookups are case-sensitive.
             */
            private val map = CardView.values().associateBy { it.name }

            /**
             * "VISA" returns the visa logo, while "Visa", an unknown name or null returns null.
             */
            fun fromValue(type: String?): Int? {
                return type?.let { map[it]?.drawableId }
            }
        }
    }


    /**
     * Builds the navigation to the web view screen for the given url and title.
     *
     * @return web view screen navigation.
     */
    fun getWebViewScreenNavigation(url : String, title: String): ScreenNavigation {
        // The destination reads the WebviewData parcel under the key "url", so both sides must use
        // the same key. The colour argument is fixed to white.
        val bundle = Bundle()
        bundle.putParcelable(
            "url", WebviewData(
                url,
                title,
                R.color.white
            )
        )
        return ScreenNavigation(
            R.id.umaWebview,
            bundle
        )
    }

    /**
     * Subscription details from the V2 endpoint, emitted once when observed.
     */
    fun fetchDeliverySubscriptionLiveData(): LiveData<DataWrapper<SubscriptionsDetails>> = liveData {
        val response = fPRepository.fetchDeliverySubscriptionDetailsV2()
        emit(response)
    }

    /**
     * Same request shape as create, but the discount code goes in the last slot and the
     * discounted-create endpoint is called.
     */
    fun createDiscountedSubscription(planId: String?, discountCode: String?, flowType: String? = ""): LiveData<DataWrapper<CreateDiscountedSubscriptionResponse>> =
        liveData {
            val userPreferences = UserPreferences(Settings.GetSingltone().getAppContext())
            val response =
                fPRepository.createDiscountSubscription(
                    CreateSubscriptionRequest(
                        planId, subscriptionTermsId,
                        userPreferences.getSafeCustGuID(),null,null, discountCode
                    ), flowType
                )
            emit(response)
        }

    /**
     * True as soon as any plan has discountedPrice == true; false for a null or empty list.
     */
    fun isDiscountedPriceUser(response: ArrayList<SubscriptionsList>?): Boolean {
        response?.forEach { cartItem ->
            if (cartItem.discountedPrice == true) {
                return true
            }
        }
        return false
    }

    /**
     * Only an annual plan (caption matched ignoring case) that is discounted sets the field to
     * true. This method never sets it back to false, so a true from an earlier call carries over
     * to the result.
     */
    fun isAnnualDiscountedUser(response: ArrayList<SubscriptionsList>?): Boolean {
        response?.forEach { cartItem ->
            if (getString(R.string.fp_annual_plan).equals(cartItem.caption ?: "", ignoreCase = true)) {
                if(cartItem.discountedPrice == true) {
                    isAnnualDiscountedUser = true
                }
            }
        }
        return isAnnualDiscountedUser ?: false
    }

    /**
     * The direction of the change comes from the first plan's caption: monthly first means
     * monthly-to-annual, annual first means annual-to-monthly. The model is built as for a
     * subscribed user with the credit pod allowed, title, landing and sign-up flags off, and
     * manage-plan flow on.
     */
    fun getDiscountedPlansUiModel(response: DataWrapper<SubscriptionPlansResponse>, subscriptionObject: SubscriptionsList): FPPlanOptionsUiModel {
        val isMonthlyToAnnualChange = getString(R.string.fp_monthly_plan).equals(response.data?.plansDetails?.subscriptions?.get(0)?.caption, true)
        val isAnnualToMonthlyChange = getString(R.string.fp_annual_plan).equals(response.data?.plansDetails?.subscriptions?.get(0)?.caption, true)
        val isDiscountedPriceUser = isDiscountedPriceUser(response.data?.plansDetails?.subscriptions)
        val isAnnualDiscountedUser = isAnnualDiscountedUser(response.data?.plansDetails?.subscriptions)
        return getFPPlanOptionsUiModel(subscriptionObject, false, true,
            isMonthlyToAnnualChange, isAnnualToMonthlyChange, isDiscountedPriceUser, false, false, false, true, isAnnualDiscountedUser)
    }

    /**
     * Builds one plan card. Side effects: this.isManagePlanFlow is set from the argument,
     * isOneCampaignAvailable is updated, and in manage flow the status bar is recoloured. The
     * title uses sheerPlanHeaderTitle when verified, the flag is on and this is not prebook;
     * otherwise plan details for a one-plan campaign, else select plan.
     */
    fun getFPPlanOptionsUiModel(subscriptionObject: SubscriptionsList, isUnSubscribedUser: Boolean, showMonthlyCreditValuePod: Boolean,
                                isMonthlyToAnnualChange: Boolean = false, isAnnualToMonthlyChange: Boolean = false, isDiscountedPriceUser: Boolean = false,
                                isPlanTitleVisible: Boolean = false, isFpLandingScreen: Boolean = false, isFpSignUpFlow: Boolean = false, isManagePlanFlow: Boolean = false, isAnnualDiscountedUser: Boolean = false, isFpNoFreeTrial: Boolean = false): FPPlanOptionsUiModel {

        this.isManagePlanFlow = isManagePlanFlow

        // Gov-verified pricing applies when the plan is verified or gov-assisted and the flag is
        // currently on. It changes which price and texts getPlanSubText uses.
        val isFpSnapV1 =( subscriptionObject.isSheerVerified == true || subscriptionObject.isGovAssistedPlan)&& UtilFeatureFlagRetriever.isFpSnapV1()

        if (isManagePlanFlow) {
            val uiContext = Settings.GetSingltone().getUiContext()
            if (uiContext is MainActivity) {
                uiContext.setFPStatusBarColor(true, false)
            }
        }

        // For a monthly-to-annual change the monthly card shows the renewal date and the annual
        // card uses the change sub-text. For annual-to-monthly the monthly card shows its plan
        // price and the other card uses the annual-to-monthly text. Otherwise getPlanSubText
        // builds it, treating every non-monthly caption as annual.
        val planSubText = if (isMonthlyToAnnualChange) {
            if (getString(R.string.fp_monthly_plan).equals(subscriptionObject.caption, true)) {
                String.format(getString(R.string.fp_annual_monthly_end_date), renewalDate)
            } else getMonthlyToAnnualChangeSubText(subscriptionObject, isAnnualDiscountedUser)
        } else if (isAnnualToMonthlyChange) {
            if (getString(R.string.fp_monthly_plan).equals(subscriptionObject.caption, true)) {
                String.format(getString(R.string.fp_discounts_monthly_plan_pod_sub_text), subscriptionObject.planPrice)
            } else getAnnualToMonthlyChangeSubText(subscriptionObject, isAnnualDiscountedUser)
        } else getPlanSubText(
            subscriptionObject.planPrice,
            subscriptionObject.regularPlanPrice,
            subscriptionObject.monthlyCost,
            if (getString(R.string.fp_monthly_plan).equals(subscriptionObject.caption, true)) false else true,
            isUnSubscribedUser, isFpSnapV1
        )

        // Subscribed users see current plan, an upgrade label for annual, or select-plan with the
        // monthly name. Unsubscribed users see current plan or select-plan with the card's own
        // caption.
        val actionBtnText = if (!isUnSubscribedUser)
                            if (subscriptionObject.selected == true)
                                getString(R.string.fp_ada_current_plan_btn)
                            else if (getString(R.string.fp_annual_plan).equals(subscriptionObject.caption, true))
                                getString(R.string.fp_ada_upgrade_to_annual_plan)
                            else String.format(getString(R.string.fp_ada_select_plan_button), getString(R.string.fp_monthly_plan))
                        else {
                            if (subscriptionObject.selected == true) getString(R.string.fp_ada_current_plan_btn)
                            else String.format(getString(R.string.fp_ada_select_plan_button), subscriptionObject.caption)
                        }

        isOneCampaignAvailable = Util.isFpOnePlanCampaignAvailable(subscriptionObject)
        // Hidden for cancelled subscriptions (any case); otherwise shown only for unsubscribed
        // users.
        val isShowChange = if ("CANCELLED".equals(subscriptionStatus, true)) false else isUnSubscribedUser

        // The savings badge is the campaign savings for a one-plan campaign, the monthly savings
        // percent for the annual card, and nothing otherwise. Gov-assisted cards replace the
        // computed sub-text with their discount disclaimer.
        return FPPlanOptionsUiModel(isShowChange,
            subscriptionObject.code, subscriptionObject.caption,
            if (isOneCampaignAvailable) subscriptionObject.campaignSavings else if(getString(R.string.fp_annual_plan).equals(subscriptionObject.caption, true)) subscriptionObject.monthlySavingsPercent else null,
            subscriptionObject.pricingDetailLine1,
            if (subscriptionObject.isGovAssistedPlan) subscriptionObject.discountDisclaimer else planSubText,
            subscriptionObject.selected == true,
            subscriptionObject.pricingDetailLine2,
            actionBtnText,
            title = if (isSheerVerified && isFpSnapV1FlagEnabled && !isPrebookFlow) sheerPlanHeaderTitle else if (isOneCampaignAvailable) getString(R.string.plan_details) else getString(R.string.select_plan),
            showMonthlyCreditValuePod = showMonthlyCreditValuePod && subscriptionObject.caption.equals(getString(R.string.fp_annual_plan), true),
            regularPlanPrice = subscriptionObject.regularPlanPrice,
            isPlanTitleVisible = (isOneCampaignAvailable ||  getString(R.string.fp_annual_plan).equals(subscriptionObject.caption, true)) && isPlanTitleVisible,
            isFpLandingScreen = isFpLandingScreen,
            isFpSignUpFlow = isFpSignUpFlow,
            isDiscountedPriceUser = isDiscountedPriceUser,
            isAnnualDiscountedUser = isAnnualDiscountedUser,
            discountedPrice = subscriptionObject.discountedPrice,
            showFreeTrial = isUnSubscribedUser && isReturningCustomer == false && !isFpNoFreeTrial,
            freeTrialText = getFreeTrialText(subscriptionObject, isManagePlanFlow),
            showExtendedFreeTrial = (isUnSubscribedUser && isReturningCustomer == false || subscriptionObject.isExtendedTrialDuration == true) && !isFpNoFreeTrial,
            showHalfExtendedFreeTrial = isManagePlanFlow,
            trialDuration = if (subscriptionObject.isExtendedTrialDuration != true) {
                // Without an extended trial, a trial duration of 0 is kept as 0 and any other
                // value is replaced by the regular duration: 0 gives 0, 14 gives
                // regularTrialDuration. With an extended trial the trialDuration is used as-is.
                if (subscriptionObject.trialDuration == 0) subscriptionObject.trialDuration else subscriptionObject.regularTrialDuration
            } else subscriptionObject.trialDuration,
            isPrebookFlow = isPrebookFlow,
            isHalfExtendedTrialPlan = isReturningCustomer == true && subscriptionObject.isExtendedTrialDuration == true && !isFpNoFreeTrial,
            nonExtTrialDuration = subscriptionObject.trialDuration,
            isExtendedTrialDuration = subscriptionObject.isExtendedTrialDuration ?: false,
            isAnnualOneCampaignAvailable =  isOneCampaignAvailable,
            isGovAssistedPlan = subscriptionObject.isGovAssistedPlan,
            govAssistedPlanButtonText = subscriptionObject.govAssistedPlanButtonText,
            isSheerVerified = subscriptionObject.isSheerVerified ?: false,
            planPrice = subscriptionObject.planPrice ?: "",
            planPriceDetail = subscriptionObject.planPriceDetail ?: ""
        )
    }

    /**
     * Subscribed users on annual get a fixed sub-text. Otherwise the text is the price-plus-tax
     * prefix, then the monthly-cost text (annual without gov pricing), then the auto-renew text
     * formatted with the price, then the re-verification note under gov pricing. The price is
     * planPrice under gov pricing, the regular price passed through stringDoubleToStringInt for
     * annual, or the raw regular price for monthly.
     */
    fun getPlanSubText(planPrice : String? = "", regularPlanPrice : String?, monthlyCost : String? = "", isAnnualPlan : Boolean, isUnSubscribedUser: Boolean = false, sheerVerifiedWithFlagEnabled: Boolean = false ): String{
        if (!isUnSubscribedUser && isAnnualPlan) {
            return getString(R.string.fp_annual_plan_pod_sub_text_)
        }

        val price = if (sheerVerifiedWithFlagEnabled) planPrice
        else if (isAnnualPlan) regularPlanPrice?.let { stringDoubleToStringInt(it) } else regularPlanPrice

        // This local shadows the monthlyCost parameter. It holds the formatted annual cost
        // sentence, or "" when not annual or under gov pricing.
        val monthlyCost = if (isAnnualPlan && sheerVerifiedWithFlagEnabled.not())
            String.format(getString(R.string.fp_rebrand_annual_price_sub_text), monthlyCost)
        else ""
        // Under gov pricing, annual plans get no auto-renew text and monthly plans get the monthly
        // text lower-cased.
        val priceText = if (sheerVerifiedWithFlagEnabled && isAnnualPlan) ""
        else if (sheerVerifiedWithFlagEnabled && !isAnnualPlan) getString(R.string.fp_rebrand_monthly_auto_renew_sub_text).lowercase()
        else if (!sheerVerifiedWithFlagEnabled && isAnnualPlan) getString(R.string.fp_rebrand_annual_auto_renew_sub_text)
        else getString(R.string.fp_rebrand_monthly_auto_renew_sub_text)

        val priceSufixText = getString(R.string.fp_rebrand_price_plus_tax)
        val reverificationSubtext =  if (sheerVerifiedWithFlagEnabled) getString(R.string.fp_sheer_verified_re_verification_subtext) else ""
        return priceSufixText.plus(monthlyCost).plus(String.format(priceText, price)).plus(reverificationSubtext)
    }

    /**
     * An extended trial uses trialDuration. A gov-assisted plan with button text in manage flow
     * shows no trial text. Anything else uses regularTrialDuration. A chosen null gives ""; a
     * value such as 30 is formatted into the free-trial string.
     */
    protected fun getFreeTrialText(subscriptionData: SubscriptionsList, isManagePlanFlow: Boolean = false): String {
        val planText = when {
            subscriptionData.isExtendedTrialDuration == true -> subscriptionData.trialDuration
            subscriptionData.isGovAssistedPlan && isNotNullOrEmpty(subscriptionData.govAssistedPlanButtonText) && isManagePlanFlow -> null
            else -> subscriptionData.regularTrialDuration
        }
        return planText?.let {
            String.format(getString(R.string.fp_extended_free_trail_txt), planText)
        } ?: ""
    }

    /**
     * Filled by fetchDeliverySubscriptionPlans under the flag and used as the card title for
     * verified users.
     */
    private var sheerPlanHeaderTitle = ""


    /**
     * Discounted annual users see the regular annual price they will renew at; everyone else sees
     * the renewal date.
     */
    fun getMonthlyToAnnualChangeSubText(subscriptionObject: SubscriptionsList, isAnnualDiscountedUser: Boolean): String {
        return if (isAnnualDiscountedUser) {
            String.format(getString(R.string.fp_discounts_renewal_annual_price), subscriptionObject.regularPlanPrice)
        }else {
            String.format(getString(R.string.fp_discounts_renew_date), renewalDate)
        }
    }

    /**
     * Discounted annual trial users get the expiry date and regular price; discounted active users
     * get the regular price and renewal date; others get the renewal date only.
     */
    fun getAnnualToMonthlyChangeSubText(subscriptionObject: SubscriptionsList, isAnnualDiscountedUser: Boolean): String {
        return if (isAnnualDiscountedUser && isSubscriptionStatusTrial) {
            String.format(getString(R.string.fp_discounts_free_trial_user_sub_text), currentPlanExpiryDate, subscriptionObject.regularPlanPrice)
        } else if(isAnnualDiscountedUser && !isSubscriptionStatusTrial) {
            String.format(getString(R.string.fp_discounts_active_user_sub_text), subscriptionObject.regularPlanPrice, renewalDate)
        } else {
            String.format(getString(R.string.fp_annual_monthly_end_date), renewalDate)
        }
    }

    /**
     * Builds landing cards in a fixed order (annual, monthly, gov-assisted), skipping any that are
     * absent. Each is built for an unsubscribed user with title, landing and sign-up flags on.
     * Manage flow is left false, which also resets this.isManagePlanFlow.
     */
    fun getFpPlans(subscriptionPlans: ArrayList<SubscriptionsList>? = null): List<BaseUiModel> {
        return mutableListOf<BaseUiModel>().apply {
            subscriptionPlans?.let {
                getAnnualPlan(it)?.let { annualPlan ->
                    add(getFPPlanOptionsUiModel(annualPlan, true, true,
                        isMonthlyToAnnualChange =  false, isAnnualToMonthlyChange = false, isDiscountedPriceUser(it) ,true,true, true, isAnnualDiscountedUser = isAnnualDiscountedUser(subscriptionPlans), isFpNoFreeTrial = Util.isFpNoFreeTrial(it)))
                }
                getMonthlyPlan(it)?.let { monthlyPlan ->
                    add(getFPPlanOptionsUiModel(monthlyPlan, true, true,
                        isMonthlyToAnnualChange =  false, isAnnualToMonthlyChange = false, isDiscountedPriceUser(it) ,true,true, true, isAnnualDiscountedUser = isAnnualDiscountedUser(subscriptionPlans), isFpNoFreeTrial = Util.isFpNoFreeTrial(it)))
                }
                getGovAssistedPlan(it)?.let { govtAssistedPlan ->
                    add(getFPPlanOptionsUiModel(govtAssistedPlan, true, true,
                        isMonthlyToAnnualChange =  false, isAnnualToMonthlyChange = false, isDiscountedPriceUser(it) ,true,true, true, isAnnualDiscountedUser = isAnnualDiscountedUser(subscriptionPlans), isFpNoFreeTrial = Util.isFpNoFreeTrial(it)))
                }
            }
        }
    }

    /**
     * Copies savings, monthly cost and price from the first annual-caption plan and the price from
     * the first monthly-caption plan, matching captions ignoring case. Fields for a missing plan
     * keep their previous values.
     */
    fun setPlansData(subscriptions: ArrayList<SubscriptionsList>?) {
        subscriptions?.let {
            it.firstOrNull { it.caption.equals(getString(R.string.fp_annual_plan), true) }?.let { annualPlan ->
                monthlySavingsPercent = annualPlan.monthlySavingsPercent
                monthlyCost = annualPlan.monthlyCost
                annualPlanPrice = annualPlan.planPrice
            }
        }
        subscriptions?.let {
            it.firstOrNull { it.caption.equals(getString(R.string.fp_monthly_plan), true) }?.let { monthlyPlan ->
                monthlyPlanPrice = monthlyPlan.planPrice
            }
        }
    }

    /**
     * First plan whose caption equals the localized annual name ignoring case; null when none
     * matches or the list is null.
     */
    fun getAnnualPlan(plans : ArrayList<SubscriptionsList>?): SubscriptionsList? {
        return plans?.firstOrNull {
            getString(R.string.fp_annual_plan).equals(it.caption, true)
        }
    }


    /**
     * Same lookup as getAnnualPlan, but against the localized monthly name.
     */
    fun getMonthlyPlan(plans : ArrayList<SubscriptionsList>?): SubscriptionsList? {
        return plans?.firstOrNull {
            getString(R.string.fp_monthly_plan).equals(it.caption, true)
        }
    }


    /**
     * First entry flagged gov-assisted, such as the synthetic plan appended by
     * fetchDeliverySubscriptionPlans.
     */
    fun getGovAssistedPlan(plans : ArrayList<SubscriptionsList>?): SubscriptionsList? {
        return plans?.firstOrNull { it.isGovAssistedPlan }
    }

    /**
     * Both the funnel and status keys receive the same trial funnel string for the plan type. The
     * impressions key is added only when the churn V2 flag is on.
     */
    fun trackStateForTrialUser(isAnnualPlan: Boolean) : HashMap<DataKeys, Any>{
        val keys = HashMap<DataKeys, Any>()
        keys[DataKeys.FP_SUBSCRIPTION_FUNNEL] =
            if(isAnnualPlan) FP_SUB_FUNNEL_TRAIL_ANNUAL else FP_SUB_FUNNEL_TRAIL_MONTHLY

        keys[DataKeys.FP_SUBSCRIPTION_STATUS] = if (!isAnnualPlan)
            FP_SUB_FUNNEL_TRAIL_MONTHLY else FP_SUB_FUNNEL_TRAIL_ANNUAL

        if (UtilFeatureFlagRetriever.isFpInvoluntaryChurnV2Enabled()){
            keys[DataKeys.IMPRESSIONS] = "fp-cc-dc"
        }
        return keys
    }

    /**
     * Embeds the current trialDuration. An annual plan with 60 gives
     * "prebook:freshpass-60-extd-trial-annual" for both keys, and a null duration is written as
     * "null".
     */
    fun trackStateForExtTrialUser(isAnnualPlan: Boolean) : HashMap<DataKeys, Any>{
        val keys = HashMap<DataKeys, Any>()
        keys[DataKeys.FP_SUBSCRIPTION_FUNNEL] =
            "prebook:freshpass-$trialDuration-" + if(isAnnualPlan) "extd-trial-annual" else "extd-trial-monthly"

        keys[DataKeys.FP_SUBSCRIPTION_STATUS] = "prebook:freshpass-$trialDuration-" + if (!isAnnualPlan)
            "extd-trial-monthly" else "extd-trial-annual"

        if (UtilFeatureFlagRetriever.isFpInvoluntaryChurnV2Enabled()){
            keys[DataKeys.IMPRESSIONS] = "fp-cc-dc"
        }
        return keys
    }

    /**
     * Non-trial funnel string for both keys, plus impressions under the churn V2 flag.
     */
    fun trackStateForNonTrialUser(isAnnualPlan: Boolean) : HashMap<DataKeys, Any>{
        val keys = HashMap<DataKeys, Any>()
        keys[DataKeys.FP_SUBSCRIPTION_FUNNEL] =
            if(isAnnualPlan) FP_SUB_FUNNEL_ANNUAL else FP_SUB_FUNNEL_MONTHLY

        keys[DataKeys.FP_SUBSCRIPTION_STATUS] = if (!isAnnualPlan)
            FP_SUB_FUNNEL_MONTHLY else FP_SUB_FUNNEL_ANNUAL

        if (UtilFeatureFlagRetriever.isFpInvoluntaryChurnV2Enabled()){
            keys[DataKeys.IMPRESSIONS] = "fp-cc-dc"
        }
        return keys
    }
    /**
     * Confirmation-step keys for trial users; no impressions key is added here.
     */
    fun trackFPConfirmationForTrialUser(isAnnualPlan: Boolean) : HashMap<DataKeys, Any>{
        val keys = HashMap<DataKeys, Any>()
        keys[DataKeys.FP_SUBSCRIPTION_FUNNEL] =
            if(isAnnualPlan) "freshpass-trial-annual-confirmation" else "freshpass-trial-monthly-confirmation"

        keys[DataKeys.FP_SUBSCRIPTION_STATUS] = if (!isAnnualPlan)
            "freshpass-trial-monthly-confirmation" else "freshpass-trial-annual-confirmation"
        return keys
    }

    /**
     * Same prefix as trackStateForExtTrialUser with a confirmation suffix, for example
     * "prebook:freshpass-60-extd-trial-monthly-confirmation".
     */
    fun trackFPConfirmationForExtTrialUser(isAnnualPlan: Boolean) : HashMap<DataKeys, Any>{
        val keys = HashMap<DataKeys, Any>()
        keys[DataKeys.FP_SUBSCRIPTION_FUNNEL] =
            "prebook:freshpass-$trialDuration-" + if(isAnnualPlan) "extd-trial-annual-confirmation" else "extd-trial-monthly-confirmation"

        keys[DataKeys.FP_SUBSCRIPTION_STATUS] = "prebook:freshpass-$trialDuration-" + if (!isAnnualPlan)
            "extd-trial-monthly-confirmation" else "extd-trial-annual-confirmation"


        return keys
    }

    /**
     * Confirmation-step keys for non-trial users, with the same value under both keys.
     */
    fun trackFPConfirmationForNonTrialUser(isAnnualPlan: Boolean) : HashMap<DataKeys, Any>{
        val keys = HashMap<DataKeys, Any>()
        keys[DataKeys.FP_SUBSCRIPTION_FUNNEL] =
            if(isAnnualPlan) "freshpass-annual-confirmation" else "freshpass-monthly-confirmation"

        keys[DataKeys.FP_SUBSCRIPTION_STATUS] = if (!isAnnualPlan)
            "freshpass-monthly-confirmation" else "freshpass-annual-confirmation"
        return keys
    }


}
