/*
 * Runs a checkout screen where the user picks an annual or a monthly subscription plan, then saves
 * or removes that plan on the cart. updatePlans turns the plans in a SubscriptionPreference into
 * two CheckOutFPPlanOptionsUiModel fields, and onPlanSelected toggles them so that at most one is
 * selected. The data-binding getters expose these fields, partly as FPPlanOptionsUiModel copies.
 * Clicks come in through the two onClick overloads and mostly leave as SingleLiveEvent signals;
 * saveSubscription, removeSubscription and fetchFpPaymentWalletDetails make the repository calls
 * and return their results as LiveData. Callers set shared state before use: benefitsResponse
 * before updatePlans, and hasSubscription, paymentDetails, the last-paid flags and
 * checkoutResponse before any payment or trial text is built.
 */
package com.gg.uma.feature.fp.viewmodel

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.gg.uma.api.model.fp.Benefits
import com.gg.uma.api.model.fp.BenefitsResponse
import com.gg.uma.api.model.fp.Disclaimers
import com.gg.uma.api.util.AllWebviewUrl
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.model.WebviewData
import com.gg.uma.feature.progressiveflow.uimodel.CheckOutFPPlanOptionsUiModel
import com.gg.uma.feature.fp.uimodel.FPFaqTncUiModel
import com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel
import com.gg.uma.feature.member.uimodel.FPBenefitsCarouselItemModel
import com.gg.uma.feature.member.uimodel.FPDisclaimerUiModel
import com.gg.uma.feature.slotselector.ui.CheckoutFpPaymentBottomSheetUiModel
import com.gg.uma.util.FPUtils
import com.gg.uma.util.NetworkUtil
import com.gg.uma.util.SingleLiveEvent
import com.gg.uma.util.Util
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.coreui.customviews.FpSavingsCardView
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.model.FpPaymentApiConfigModel
import com.dornerel.mcommerce.android.model.PaymentWalletDetailsResponse
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.checkout.SubscriptionPlans
import com.dornerel.mcommerce.android.model.checkout.SubscriptionPreference
import com.dornerel.mcommerce.android.model.checkout.savesubscriptionapi.SaveSubscriptionRequest
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.CheckOutPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.FPRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.asClickableSpan
import com.dornerel.mcommerce.android.util.stringDoubleToStringInt
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.Date

/**
 * The context supplies every string resource and the network check; OrderRepository saves and
 * removes the subscription, and FPRepository reads the payment wallet.
 */
class CheckoutFPPlansViewModel(
    private val context: Context,
    val disclaimerPreferences: BannerDisclaimerPreferences,
    private val mOrderRepository: OrderRepository,
    private val fPRepository: FPRepository
) : BaseObservableViewModel(), OnClick<Any> {

    /**
     * True only while one of the two plan models is selected; updatePlans and onPlanSelected
     * recompute it after every change.
     */
    @get:Bindable
    var enableActionBtn: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.enableActionBtn)
        }

    /**
     * The setter also notifies fpExtendedAnnualPlanModel because getFpExtendedAnnualPlanModel is
     * derived from this field; without that second notification, views bound to the copy would
     * show stale data.
     */
    @get:Bindable
    var fpAnnualPlanModel: CheckOutFPPlanOptionsUiModel? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.fpAnnualPlanModel)
            notifyPropertyChanged(BR.fpExtendedAnnualPlanModel)
        }

    /**
     * Mirrors fpAnnualPlanModel: changing it refreshes the derived extended monthly binding as
     * well.
     */
    @get:Bindable
    var fpMonthlyPlanModel: CheckOutFPPlanOptionsUiModel? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.fpMonthlyPlanModel)
            notifyPropertyChanged(BR.fpExtendedMonthlyPlanModel)
        }

    /**
     * This field and the two after it are filled only by setFpSavingsCardData, so they stay null
     * unless the flow-2 flag is on and benefitsResponse was set before updatePlans.
     */
    @get:Bindable
    var fpSavingsCardTitle: SpannableStringBuilder? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.fpSavingsCardTitle)
        }

    @get:Bindable
    var fpSavingsCardDesc: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.fpSavingsCardDesc)
        }

    @get:Bindable
    var fpSavingsSeeAllBenefits: SpannableStringBuilder? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.fpSavingsSeeAllBenefits)
        }

    /**
     * Single-shot event carrying the URL, title and colour for a web view; it is created lazily on
     * first access.
     */
    val freshPassTermsLiveData: SingleLiveEvent<WebviewData> by lazy { SingleLiveEvent() }
    val announceFPBtnState: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
    /**
     * Written by the cancel and not-interested clicks, and exposed read-only through
     * screenNavigationLiveDataObserver.
     */
    protected val screenNavigationLiveData: MutableLiveData<ScreenNavigation> = MutableLiveData()
    val screenNavigationLiveDataObserver: LiveData<ScreenNavigation> get() = screenNavigationLiveData
    val _isAPILoading: MutableLiveData<Boolean> = MutableLiveData()
    val isAPILoading: LiveData<Boolean> get() = _isAPILoading
    /**
     * This event has no payload and only signals that a save is wanted; the request itself is made
     * by saveSubscription.
     */
    private val _callSaveSubscriptionApi: SingleLiveEvent<Any> = SingleLiveEvent()
    val callSaveSubscriptionApi: LiveData<Any> get() = _callSaveSubscriptionApi
    /**
     * The not-interested click fires this event and the cancel click fires the one below, so an
     * observer can tell which button asked for the removal.
     */
    val _removeSubscriptionApi: SingleLiveEvent<Any> = SingleLiveEvent()
    val removeSubscriptionApi: LiveData<Any> get() = _removeSubscriptionApi
    val _removeSubscriptionApiFromCancelButton: SingleLiveEvent<Any> = SingleLiveEvent()
    val removeSubscriptionApiFromCancelButton: LiveData<Any> get() = _removeSubscriptionApiFromCancelButton
    /**
     * Source for the savings card, the benefits carousel and the disclaimers. While it is null,
     * all three are skipped.
     */
    var benefitsResponse: BenefitsResponse? = null

    /**
     * Each call builds a new FPPlanOptionsUiModel from fpAnnualPlanModel, so changing the returned
     * copy never changes the field; a null annual model gives null.
     */
    @Bindable
    fun getFpExtendedAnnualPlanModel() : FPPlanOptionsUiModel? {
        return checkoutModelToFpModel(fpAnnualPlanModel) as? FPPlanOptionsUiModel
    }

    @Bindable
    fun getFpExtendedMonthlyPlanModel() : FPPlanOptionsUiModel? {
        return checkoutModelToFpModel(fpMonthlyPlanModel) as? FPPlanOptionsUiModel
    }

    /**
     * Starts out empty and is replaced by showFreshPassTermsAndConditionText.
     */
    @get:Bindable
    var freshPassTermsAndConditions : SpannableString = SpannableString("")
        set(value) {
            field = value
            notifyPropertyChanged(BR.freshPassTermsAndConditions)
        }

    @get:Bindable
    var freshPassTermsAndConditionsFpFiveCredit : SpannableString = SpannableString("")
        set(value) {
            field = value
            notifyPropertyChanged(BR.freshPassTermsAndConditionsFpFiveCredit)
        }
    /**
     * Payload-free events: the start-button and not-interested text refreshes, a not-interested
     * tap by a user with no subscription, and a request for the add-payment sheet.
     */
    val updateStartButton: SingleLiveEvent<Any> = SingleLiveEvent()
    val updateNotInterestedText: SingleLiveEvent<Any> = SingleLiveEvent()
    val updateImNotInterestedCTAClick: SingleLiveEvent<Any> = SingleLiveEvent()
    val showAddPaymentBottomSheet: SingleLiveEvent<Any> = SingleLiveEvent()

    val scrollToFpPlanBenefits: SingleLiveEvent<Any> = SingleLiveEvent()
    /**
     * Written by setSelectedPlanData as the annual or monthly caption string and the plan's
     * amount; both start as empty strings.
     */
    var selectedPlan = ""
    var selectedPlanAmount = ""
    var checkoutResponse: Checkout? = null
    /**
     * When true, updatePlans keeps the selection that came from the server instead of selecting
     * the annual plan, and the cancel and not-interested clicks remove the subscription.
     */
    var hasSubscription: Boolean = false
    /**
     * Set true only by the not-interested click when a subscription exists; nothing in this class
     * resets it.
     */
    var removePlanClicked: Boolean = false
    var checkoutEditPlanFlow: Boolean = false
    var paymentDetails: PaymentWalletDetailsResponse? = null
    /**
     * Set by callers. The credit-card flag together with a payment method on file lets the
     * start-trial click save directly.
     */
    var lastPaidWithEbtCard: Boolean = false
    var lastPaidWithCreditCard: Boolean = false
    //Fetches payment method with EBT card is added or not
    fun isFpPaymentMethodAdded(): Boolean {
        // Needs both conditions: for example, EBT as the last payment with an empty paymentMethods
        // list gives false.
        return lastPaidWithEbtCard && hasPaymentOnFile
    }
    /**
     * A null paymentDetails, a null list and an empty list all count as no payment on file.
     */
    val hasPaymentOnFile : Boolean get() = !paymentDetails?.paymentMethods.isNullOrEmpty()
    /**
     * Written by updatePlans, where a null returningCustomer counts as false; plan eligibility and
     * the carousel filter both read it.
     */
    var isReturningCustomer = false
    var isFpPlansInOrderSummary: Boolean = false
    /**
     * Filled with postValue, so getBenefitsCarouselItems may run off the main thread.
     */
    var freshUnsubbedBenefitsItemList: MutableLiveData<List<BaseUiModel>> = MutableLiveData()
    /**
     * Compared with the content type ignoring case: newUser cards are hidden from returning
     * customers, and annualPerk cards get the annual header.
     */
    val TYPE_NEW_USER: String = "newUser"
    val TYPE_ANNUAL_PERK: String = "annualPerk"
    /**
     * Together with the involuntary-churn flag, this sends the start-trial click to the payment
     * sheet and switches that sheet to the ineligible texts.
     */
    var isInEligibleForFreshPass: Boolean = false
    fun getWebViewScreenNavigation(url: String, title: String): ScreenNavigation {
        // The WebviewData is stored under the key "url", so whatever reads this bundle must use
        // the same key.
        val bundle = Bundle()
        bundle.putParcelable(
            "url",
            WebviewData(url = url, title = title, com.obrelia.sdk.R.color.white)
        )
        return ScreenNavigation(R.id.umaWebview, bundle)
    }

    /**
     * The flow is: fill the savings card, record returning status, build both plan models, select
     * a default, then refresh the button, carousel and selected-plan data.
     */
    fun updatePlans(isUnSubscribedUser: Boolean, subscriptionPreference: SubscriptionPreference?) {
        if (UtilFeatureFlagRetriever.isFpCheckoutFlow2() && benefitsResponse != null) {
            setFpSavingsCardData()
        }
        // This must come before the models are built, because getCheckoutPlansModel and the
        // carousel filter both read isReturningCustomer.
        isReturningCustomer = subscriptionPreference?.returningCustomer == true
        // When subscriptionPlans is null, the whole block is skipped: the old models, button state
        // and selected plan stay as they were, and no events fire.
        subscriptionPreference?.subscriptionPlans?.let { data ->
            data.find { context.getString(R.string.annual_plan).equals(it.caption, true) }
                ?.let {
                    // find takes the first plan whose caption equals the annual_plan string
                    // ignoring case; with no match, the run branch clears the model.
                    fpAnnualPlanModel = getCheckoutPlansModel(isUnSubscribedUser, it, subscriptionPreference.subscriptionPlans)
                } ?: run {
                fpAnnualPlanModel = null
            }
            data.find { context.getString(R.string.monthly_plan).equals(it.caption, true) }
                ?.let {
                    fpMonthlyPlanModel = getCheckoutPlansModel(isUnSubscribedUser, it, subscriptionPreference.subscriptionPlans)
                } ?: run {
                fpMonthlyPlanModel = null
            }
            // The argument is the annual model itself, so onPlanSelected inverts its own flag when
            // its planType matches the annual_plan string: a plan the server sent unselected
            // becomes selected. A null model changes nothing.
            if (!hasSubscription) {
                onPlanSelected(fpAnnualPlanModel)
            }

            enableActionBtn = fpAnnualPlanModel?.isPlanSelected == true || fpMonthlyPlanModel?.isPlanSelected == true
            updateStartButton.call()
            updateNotInterestedText.call()

            // The carousel is rebuilt after the plans, so it sees the isReturningCustomer value
            // just set.
            if (UtilFeatureFlagRetriever.isFpCheckoutFlow2() && benefitsResponse != null) {
                getBenefitsCarouselItems()
            }

            // When neither plan is selected, the previous selectedPlan and selectedPlanAmount are
            // kept.
            if (
                fpAnnualPlanModel?.isPlanSelected == true ||
                fpMonthlyPlanModel?.isPlanSelected == true
            ) {
                setSelectedPlanData(fpAnnualPlanModel, fpMonthlyPlanModel)
            }
        }
    }

    private fun setFpSavingsCardData() {
        // If headerV1 is null, the card fields keep their old values.
        benefitsResponse?.benefits?.checkoutFlow2?.headerV1?.let {
            fpSavingsCardTitle = Util.getFpSavingsCardTitle(it.title)
            fpSavingsCardDesc = it.subTitle
            // The whole link text becomes clickable, but the span's handler is empty; the scroll
            // to the benefits comes from onClick when the card view reports
            // isSeeAllBenefitsSelected.
            fpSavingsSeeAllBenefits = it.link?.asClickableSpan(it.link, startIndex = 0, aci.menu.R.color.colorPrimary, true) {

            }
        }
    }

    fun getBenefitsCarouselItems() {
        // The list order is: plan benefit cards, more-benefit cards, one FAQ and terms item, then
        // any disclaimer items.
        val resultList = ArrayList<BaseUiModel>()
        resultList.addAll(getPlanBenefitsCarouselItems())
        resultList.addAll(getMoreBenefitsCarouselItems())
        resultList.add(FPFaqTncUiModel(true, false))
        setDisclaimerItem(benefitsResponse?.benefits, resultList)
        freshUnsubbedBenefitsItemList.postValue(resultList)
    }

    private fun getPlanBenefitsCarouselItems(): List<BaseUiModel> {
        val resultList: ArrayList<BaseUiModel> = ArrayList()
        benefitsResponse?.benefits?.newBenefitsCard?.contentV2?.filter {
            // This reduces to: keep every card for new customers, and drop newUser-type cards for
            // returning customers.
            !(isReturningCustomer && (!isReturningCustomer || TYPE_NEW_USER.equals(it.type, true)))
        }?.forEachIndexed { index, content ->
            resultList.add(FPBenefitsCarouselItemModel(
                content.title,
                content.subtitle,
                content.imageUrl,
                content.type,
                if (index == 0) context.getString(R.string.fp_plan_benefits)
                else if (TYPE_ANNUAL_PERK.equals(content.type, true)) context.getString(R.string.annual_un_subscriber_header)
                else ""
            ))
        }
        return resultList
    }

    private fun getMoreBenefitsCarouselItems(): List<BaseUiModel> {
        val resultList: ArrayList<BaseUiModel> = ArrayList()
        // Only the first carousel card gets the more-benefits title; the rest get an empty header.
        benefitsResponse?.benefits?.carouselV1?.forEachIndexed { index, carouselV1 ->  resultList.add(FPBenefitsCarouselItemModel(
            carouselV1.title,
            carouselV1.subtitle,
            carouselV1.imageUrl,
            carouselV1.type,
            if (index == 0) context.getString(R.string.fresh_pass_more_benefits_carousel_title) else ""
        )) }
        return resultList
    }

    fun getCheckoutPlansModel(
        isUnSubscribedUser: Boolean,
        plan: SubscriptionPlans,
        data: List<SubscriptionPlans>? = null
    ): CheckOutFPPlanOptionsUiModel {
        // A monthly caption passes the price unchanged. Any other caption is treated as annual:
        // its price goes through stringDoubleToStringInt and the monthly-cost line is added.
        val planSubText =
            if (context.getString(R.string.monthly_plan).equals(plan.caption, true))
                getPlanSubTextForExtendedDiscount(
                    plan.regularPlanPrice,
                    plan.monthlyCost,
                    false
                ) else getPlanSubTextForExtendedDiscount(
                plan.regularPlanPrice?.stringDoubleToStringInt(),
                plan.monthlyCost,
                true
            )

        // The field captions are matched against different strings: planType against
        // fp_annual_plan, and saveUpTo against annual_plan. So a monthly caption gets a null
        // saveUpTo.
        return CheckOutFPPlanOptionsUiModel(
            isUnSubscribedUser = isUnSubscribedUser,
            planCode = plan.code,
            planType =
            if (plan.caption.equals(
                    getString(R.string.fp_annual_plan), true
                )
            ) getString(R.string.fp_annual_plan) else getString(R.string.fp_monthly_plan),
            planAmount = plan.pricingDetailLine1,
            saveUpTo = if (getString(R.string.annual_plan).equals(
                    plan.caption, true
                )
            ) plan.monthlySavingsPercent else null,
            planSubText = planSubText,
            isPlanSelected = plan.selected == true,
            isFreeTrialEligible = ((isUnSubscribedUser && !isReturningCustomer) || plan.isExtendedTrialDuration == true) && !FPUtils.isNoFreeTrialUser(data),
            freeTrialText = getFreeTrialText(plan),
        )
    }
    override fun onClick(view: View, dataModel: Any?) {
        super.onClick(view, dataModel)
        // A see-all tap on the savings card only scrolls. The flag is cleared so that the card's
        // next click is not taken as see-all again.
        if(view is FpSavingsCardView && view.isSeeAllBenefitsSelected)
        {
            scrollToFpPlanBenefits.call()
            view.isSeeAllBenefitsSelected = false
            return
        }
        when (dataModel) {
            is CheckOutFPPlanOptionsUiModel -> {
                onPlanSelected(dataModel)
            }
            is String -> {
                when(dataModel){
                    "FP_START_TRIAL" -> {
                        if (UtilFeatureFlagRetriever.isFpInvoluntaryChurnV2Enabled() && isInEligibleForFreshPass){
                            showAddPaymentBottomSheet.call()
                        } else if (lastPaidWithCreditCard && hasPaymentOnFile) {
                            _callSaveSubscriptionApi.call()
                        } else {
                            showAddPaymentBottomSheet.call()
                        }
                    }
                    "FRESH_PASS_CANCEL" -> {
                        // A subscribed user who has deselected every plan removes the
                        // subscription; everyone else simply navigates.
                        if (hasSubscription && !enableActionBtn) {
                            _removeSubscriptionApiFromCancelButton.call()
                        } else {
                            screenNavigationLiveData.value =
                                ScreenNavigation(R.id.iv_back_arrow)
                        }
                    }
                    "FP_NOT_INTERESTED" -> {
                       // A subscribed user removes the plan. Otherwise the current time is stored
                       // as the banner timestamp before the event fires and the screen navigates.
                       if (hasSubscription) {
                           removePlanClicked = true
                           _removeSubscriptionApi.call()
                       } else {
                           CheckOutPreferences().setFpCheckoutBannerTimeStamp(Date().time)
                           updateImNotInterestedCTAClick.call()
                           screenNavigationLiveData.value = ScreenNavigation(R.id.iv_back_arrow)
                       }
                    }
                    "FRESH_PASS_TERMS" -> {
                        // Uses postValue, while the tag-based overload uses setValue for the same
                        // case.
                        freshPassTermsLiveData.postValue(
                            WebviewData(
                                url = StringUtils.replaceBannerName(
                                    context,
                                    disclaimerPreferences.getFPCheckOutTrialLink(),
                                    alternateBannerName = true
                                ),
                                title = context.getString(R.string.terms_and_conditions),
                                com.obrelia.sdk.R.color.white
                            )
                        )
                    }
                    "FRESH_PASS_TERMS_FP_FIVE_CREDIT" -> {
                        // Reads the first V2 disclaimer and its first link. Null lists give a null
                        // URL, but an empty list makes get(0) throw.
                        val disclaimers = getDisclaimersV2()?.get(0)
                        freshPassTermsLiveData.postValue(
                            WebviewData(
                                url = StringUtils.replaceBannerName(
                                    context,
                                    disclaimers?.getLinkStr()?.get(0)?.linkTo,
                                    alternateBannerName = true
                                ),
                                title = context.getString(R.string.terms_and_conditions),
                                com.obrelia.sdk.R.color.white
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        LogAdapter.debug("onclick", "tag : $tag")
        // tag is a non-null String, so this block always runs.
        tag?.let {
            when(tag){
                "FRESH_PASS_TERMS" ->{
                    freshPassTermsLiveData.value =
                        WebviewData(
                            url = StringUtils.replaceBannerName(
                                context,
                                AllWebviewUrl.getFPTermsConditionsURL(),
                                alternateBannerName = true
                            ),
                            title = context.getString(R.string.unlimited_delivery_terms_conditions),
                            com.obrelia.sdk.R.color.white
                        )
                }
                "FRESH_PASS_FAQ" -> {
                    // The FAQ page is reached only through this tag-based overload.
                    freshPassTermsLiveData.value = WebviewData(
                        url = StringUtils.replaceBannerName(
                            context,
                            AllWebviewUrl.getFPFaqURL(),
                            alternateBannerName = true
                        ),
                        title = context.getString(R.string.unlimited_delivery_faq),
                        com.obrelia.sdk.R.color.white
                    )
                }
                "FRESH_PASS_TERMS_FP_FIVE_CREDIT" -> {
                    val disclaimers = getDisclaimersV2()?.get(0)
                    freshPassTermsLiveData.postValue(
                        WebviewData(
                            url = StringUtils.replaceBannerName(
                                context,
                                disclaimers?.getLinkStr()?.get(0)?.linkTo,
                                alternateBannerName = true
                            ),
                            title = context.getString(R.string.terms_and_conditions),
                            com.obrelia.sdk.R.color.white
                        )
                    )
                }

                else -> {
                    // A String payload opens the trial terms. An unselected extended plan is
                    // converted back and selected. Tapping an already selected plan does nothing
                    // on this path, so it cannot be deselected here.
                    if (dataModel is String)
                    freshPassTermsLiveData.value = WebviewData(
                        url = StringUtils.replaceBannerName(context, disclaimerPreferences.getFPCheckOutTrialLink(), alternateBannerName = true),
                        title = context.getString(R.string.terms_and_conditions),
                        com.obrelia.sdk.R.color.white
                    )
                    else if (dataModel is FPPlanOptionsUiModel && !dataModel.isPlanSelected){
                        // The converted copy replaces the stored model inside onPlanSelected,
                        // carrying isUnSubscribedUser = true from the earlier conversion.
                        onPlanSelected(checkoutModelToFpModel(fpModel = dataModel) as? CheckOutFPPlanOptionsUiModel)
                    }
                }
            }
        }
    }

    fun onPlanSelected(planUiModel: CheckOutFPPlanOptionsUiModel?) {
        // Toggles the tapped plan and clears the other. For example, with annual selected, tapping
        // annual again gives both false and disables the button; tapping monthly gives monthly
        // true and annual false.
        planUiModel?.let {
            if (context.getString(R.string.annual_plan)
                    .equals(planUiModel.planType, true)
            ) {
                planUiModel.isPlanSelected = fpAnnualPlanModel?.isPlanSelected != true
                fpAnnualPlanModel = planUiModel
                // The model is reassigned even though apply changes it in place, so the setter
                // runs and the monthly and extended monthly bindings refresh.
                fpMonthlyPlanModel = fpMonthlyPlanModel?.apply {
                    if (isPlanSelected) isPlanSelected = false
                }
                // Reports whether the tapped plan ended up selected.
                announceFPBtnState.value = fpAnnualPlanModel?.isPlanSelected == true
            } else {
                planUiModel.isPlanSelected = fpMonthlyPlanModel?.isPlanSelected != true
                fpMonthlyPlanModel = planUiModel
                fpAnnualPlanModel = fpAnnualPlanModel?.apply {
                    if (isPlanSelected) isPlanSelected = false
                }
                announceFPBtnState.value = fpMonthlyPlanModel?.isPlanSelected == true
            }
        }
        enableActionBtn = fpAnnualPlanModel?.isPlanSelected == true || fpMonthlyPlanModel?.isPlanSelected == true
        notifyPropertyChanged(BR.enableActionBtn)
        updateStartButton.call()
        // This always runs, so with nothing selected selectedPlan falls back to the monthly
        // caption.
        setSelectedPlanData(fpAnnualPlanModel, fpMonthlyPlanModel)
    }

    /**
     * The parameters shadow the fields of the same names; callers pass the current fields.
     */
    fun setSelectedPlanData(
        fpAnnualPlanModel: CheckOutFPPlanOptionsUiModel?,
        fpMonthlyPlanModel: CheckOutFPPlanOptionsUiModel?
    ) {
        // Annual wins when selected; otherwise monthly is recorded even if it is unselected. A
        // null planAmount becomes an empty string.
        if (fpAnnualPlanModel?.isPlanSelected == true) {
            selectedPlan = context.getString(R.string.annual_plan)
            selectedPlanAmount = fpAnnualPlanModel.planAmount ?: ""

        } else {
            selectedPlan = context.getString(R.string.monthly_plan)
            selectedPlanAmount = fpMonthlyPlanModel?.planAmount ?: ""
        }
    }

    /**
     * Reads only its argument, not the isReturningCustomer property, so a call with no argument
     * always gets the trial funnel.
     */
    fun getSfSubscriptionFunnel(isReturningCustomer: Boolean = false): String {
        return if (isReturningCustomer) "checkout-freshpass-choose-plan"
        else "checkout-freshpass-trial-choose-plan"
    }

    fun getSfMediaPlacement(isReturningCustomer: Boolean = false): String  {
        return if (isReturningCustomer) "checkout:fulfillment|freshpass"
        else "checkout:fulfillment|freshpass-trial"
    }

    fun showFreshPassTermsAndConditionText(checkout: Checkout?){
        // Without a checkout or a subscription preference, both terms fields keep their previous
        // values.
        val subscriptionPreference = checkout?.subscriptionPreference?: return
        var isExtendedTrialEligibility: Boolean? = null
        var freeTrialDuration : String = ""
        // Only the first plan decides extended-trial eligibility and its duration.
        subscriptionPreference.subscriptionPlans?.firstOrNull()?.let {
            checkout.apply {
                isExtendedTrialEligibility = it.isExtendedTrialDuration == true //Extended Trial Duration
                if(isExtendedTrialEligibility == true) freeTrialDuration = it.trialDuration.toString()
            }
        }
        // Priority order: no free trial, then extended trial, then a known returningCustomer value
        // (re-enrolling text when true, dynamic or plain trial text when false); a null
        // returningCustomer gives no text. For example, an extended plan with trialDuration 30 has
        // its first "%@" replaced by "30".
        val freshPassTermsAndConditionsString = if(FPUtils.isNoFreeTrialUser(subscriptionPreference.subscriptionPlans))
        // Handling no free trial scenario
            disclaimerPreferences.getFPCheckOutNoFreeTrialText()
        else if (isExtendedTrialEligibility == true)
            disclaimerPreferences.getFpCheckoutExtendedTrialDisclaimerText().replaceFirst(
                "%@", freeTrialDuration, true
            )
        else if (subscriptionPreference.returningCustomer != null){
            if(subscriptionPreference.returningCustomer == true)
                disclaimerPreferences.getFPCheckOutReEnrollingText()
            else {
                if (UtilFeatureFlagRetriever.isFpDynamicTrialEnabled()) {  //Dynamic Trial
                    disclaimerPreferences.getFPCheckOutTrialV1Text().replaceFirst(
                        "%@", (subscriptionPreference.subscriptionPlans?.get(0)?.regularTrialDuration?.toString()
                            ?: ""), false)
                }
                else disclaimerPreferences.getFPCheckOutTrialText()
            }
        } else null
        // Every variant makes the same re-enrolling link text clickable. The handler calls the
        // two-argument onClick, which opens the trial terms link.
        val freshPassTermsAndConditionsStringSpannable = freshPassTermsAndConditionsString?.asClickableSpan(
            textToClick = disclaimerPreferences.getFPCheckOutReEnrollingLinkText(),
            startIndex = 0, com.dornerel.andztp.R.color.uma_coreui_default_icon_color, false) {
            onClick(it, "FRESH_PASS_TERMS")
        }
        freshPassTermsAndConditions = SpannableString.valueOf(freshPassTermsAndConditionsStringSpannable)

        // For the FP five credit
        val fpFiveCreditTermName = getDisclaimersV2()?.get(0)?.title
        val freshPassTermsAndConditionsFpfiveCreditSpannable =
            fpFiveCreditTermName?.asClickableSpan(
                textToClick = getDisclaimersV2()?.get(0)?.getLinkStr()?.get(0)?.linkText,
                0,
                R.color.neutral_medium,
                false
            ) {
                onClick(it, "FRESH_PASS_TERMS_FP_FIVE_CREDIT")
            }
        freshPassTermsAndConditionsFpFiveCredit =
            SpannableString.valueOf(freshPassTermsAndConditionsFpfiveCreditSpannable)
    }
    /**
     * The liveData block runs once the result is observed. When offline, an error is shown and
     * nothing is emitted; a null checkout or a plan with no caption match also emits nothing.
     */
    fun saveSubscription(checkoutResponse: Checkout? = null): LiveData<DataWrapper<Checkout>> = liveData {
        if (NetworkUtil.isNetworkAvailable(context)) {
            checkoutResponse?.let {
                // This local shadows the selectedPlan property and is taken from the annual flag
                // alone: annual when selected, monthly otherwise.
                val selectedPlan =
                    if (fpAnnualPlanModel?.isPlanSelected == true) context.getString(R.string.annual_plan)
                    else context.getString(R.string.monthly_plan)
                it.subscriptionPreference?.subscriptionPlans?.find { plan ->
                    selectedPlan.equals(plan.caption, true)
                }?.let { selectedPlan ->
                    emit(mOrderRepository.saveSubscription(it.cartId, SaveSubscriptionRequest(selectedPlan.apply { this.selected = true }, it.subscriptionPreference.term, it.subscriptionPreference.returningCustomer)))
                }
            }
        } else {
            Utils.showNetworkNotAvailableError()
        }
    }

    /**
     * Same offline handling as saveSubscription; a null cartId is passed to the repository
     * unchanged.
     */
    fun removeSubscription(cartId: String? = null): LiveData<DataWrapper<Checkout>> = liveData {
        if (NetworkUtil.isNetworkAvailable(context)) {
            emit(mOrderRepository.removeSubscription(cartId))
        } else {
            Utils.showNetworkNotAvailableError()
        }
    }

    /**
     * No network check is made here. The request is a POST with the customer id and store id read
     * from UserPreferences and the SHOP_FRESH_PASS token category.
     */
    fun fetchFpPaymentWalletDetails(): LiveData<DataWrapper<PaymentWalletDetailsResponse>> =
        liveData { emit(
            fPRepository.fetchDeliverySubscriptionPaymentWalletDetails(
                FpPaymentApiConfigModel(userId = UserPreferences(Settings.GetSingltone().appContext).getSafeCustGuID(), storeId = UserPreferences(Settings.GetSingltone().appContext).getStoreId(),
                    accessTokenCategory = "SHOP_FRESH_PASS",
                    method = NetworkModuleHttpMethods.POST
                )
            )
        )

        }

    /**
     * Fires the save event with none of the payment checks that the start-trial click makes.
     */
    fun onActionButtonClick(){
        _callSaveSubscriptionApi.call()
    }

    /**
     * A checkout model wins when both arguments are given. The forward copy always sets
     * isUnSubscribedUser true and derives isAnnualPlan from planType; the reverse copy has no
     * isAnnualPlan. The result is Any?, so callers cast it with as?.
     */
    private fun checkoutModelToFpModel(checkoutModel: CheckOutFPPlanOptionsUiModel? = null, fpModel : FPPlanOptionsUiModel? = null): Any? {
        return if(checkoutModel != null) FPPlanOptionsUiModel(
            isUnSubscribedUser = true,
            planCode = checkoutModel.planCode,
            planType = checkoutModel.planType,
            saveUpTo = checkoutModel.saveUpTo,
            planAmount = checkoutModel.planAmount,
            planSubText = checkoutModel.planSubText,
            isPlanSelected = checkoutModel.isPlanSelected,
            isFreeTrialEligible = checkoutModel.isFreeTrialEligible,
            freeTrialText = checkoutModel.freeTrialText,
            isAnnualPlan = checkoutModel.planType.equals(getString(R.string.fp_annual_plan), true)
        ) else if (fpModel != null) CheckOutFPPlanOptionsUiModel(
            isUnSubscribedUser = fpModel.isUnSubscribedUser,
            planCode = fpModel.planCode,
            planType = fpModel.planType,
            saveUpTo = fpModel.saveUpTo,
            planAmount = fpModel.planAmount,
            planSubText = fpModel.planSubText,
            isPlanSelected = fpModel.isPlanSelected,
            isFreeTrialEligible = fpModel.isFreeTrialEligible,
            freeTrialText = fpModel.freeTrialText
        ) else null
    }


    /**
     * Plan sub text for extended discount.
     * Joins the price plus tax text, the annual monthly price text and the auto renewal text.
     * @return String of planSubText
     */
    private fun getPlanSubTextForExtendedDiscount(
        regularPlanPrice: String?,
        monthlyCost: String? = "",
        isAnnualPlan: Boolean
    ): String {
        // The text is built as price-plus-tax, then the monthly line (annual only, with
        // monthlyCost filled in), then the auto-renew line with the regular price filled in.
        var planSubText = getString(R.string.fp_rebrand_price_plus_tax)
        val monthlyPricePlusTax = if (isAnnualPlan) {
            String.format(
                getString(R.string.fp_rebrand_annual_price_sub_text),
                monthlyCost
            )
        } else {
            ""
        }
        val autoRenewalMessage =
            getString(
                if (isAnnualPlan) R.string.fp_rebrand_annual_auto_renew_sub_text
                else R.string.fp_rebrand_monthly_auto_renew_sub_text
            )

        val autoRenewalMessageForRegularPrice =
            String.format(autoRenewalMessage, regularPlanPrice)
        planSubText += monthlyPricePlusTax + autoRenewalMessageForRegularPrice
        return planSubText
    }

    /**
     * Get free trial text.
     * Formats the free trial text with the extended or regular trial duration of the plan.
     * @return String of free trial text
     */
    private fun getFreeTrialText(
        subscriptionData: SubscriptionPlans
    ): String {
        // An extended plan uses trialDuration; any other plan uses regularTrialDuration.
        val trialDuration =
            if (subscriptionData.isExtendedTrialDuration == true) subscriptionData.trialDuration else subscriptionData.regularTrialDuration

        return String.format(getString(R.string.fp_extended_free_trail_txt), trialDuration)
    }

    fun getStartTrialText(): String {
        val freeTriaList =
            listOf(getFpExtendedAnnualPlanModel(), getFpExtendedMonthlyPlanModel())

        // The first plan that is both selected and trial-eligible gives the start word, a space
        // and its trial text; with no such plan, the add text is returned.
        freeTriaList.firstOrNull {
            it?.isPlanSelected == true && it.isFreeTrialEligible
        }?.let {
            return getString(R.string.sub_action_start) + " " + it.freeTrialText
        }

        return getString(R.string.add_fp)
    }

    fun isFreeTrialEligible(): Boolean {
        val freeTriaList =
            listOf(getFpExtendedAnnualPlanModel(), getFpExtendedMonthlyPlanModel())
        // The list always holds two entries, so takeIf never yields null. The result is true if
        // either plan model is eligible, selected or not; null models count as false.
        return freeTriaList.takeIf { it.isNotEmpty() }?.let { plans ->
            plans.find { it?.isFreeTrialEligible == true } != null
        } ?: false
    }

    fun getTrialDuration(checkoutResponse: Checkout?): Int {
        // The first extended plan's trialDuration is used; if there is none, or it is null, the
        // first plan's regular duration is used. A null checkout gives 0, while an empty plan list
        // makes first() throw.
        val isExtendedTrialDuration = checkoutResponse
            ?.subscriptionPreference?.subscriptionPlans?.find { it.isExtendedTrialDuration == true }
        return isExtendedTrialDuration?.trialDuration
            ?: checkoutResponse
                ?.subscriptionPreference?.subscriptionPlans?.first()?.regularTrialDuration ?: 0
    }

    fun getCheckoutFpPaymentUiModel(): CheckoutFpPaymentBottomSheetUiModel {
        // The sheet has three states, checked in order: churn-ineligible, an EBT method on file,
        // or no method on file.
        val isInVoluntaryChurnUser = UtilFeatureFlagRetriever.isFpInvoluntaryChurnV2Enabled() && isInEligibleForFreshPass
        val checkoutFpPaymentRelatedStrings = CheckoutFpPaymentBottomSheetUiModel (
            label =  if (isInVoluntaryChurnUser) getString(R.string.fp_ineligible_payment_method)
            else if (isFpPaymentMethodAdded()) getString(R.string.fp_confirm_payment_method)
            else getString(R.string.fp_add_payment_method),
            descriptionText = if (isInVoluntaryChurnUser) getString(R.string.fp_ineligible_payment_method_desc)
            else if (isFpPaymentMethodAdded()) getConfirmPaymentDescText()
            else getAddPaymentDescText(),
            positiveBtnText = if (!isFpPaymentMethodAdded() && !isInVoluntaryChurnUser ) getString(R.string.fp_add_payment_method) else getString(com.dornerel.andztp.R.string.continue_btn),
            negativeBtnText = if (isInVoluntaryChurnUser) getString(R.string.subscribe_later)
            else if (isFpPaymentMethodAdded()) getString(R.string.fp_change_payment_method)
            else getString(R.string.continue_without_freshpass),
            isFpPaymentMethodAdded = isFpPaymentMethodAdded(),
            contentDescriptionText = if (isInVoluntaryChurnUser) getString(R.string.fp_ineligible_payment_method_desc)
            else if (isFpPaymentMethodAdded()) getConfirmPaymentDescText()
            else getAddPaymentDescText()
        )
        return checkoutFpPaymentRelatedStrings
    }

    fun getAddPaymentDescText(): String {
        // The trial length comes from the checkoutResponse field, so that field must be set first.
        return if (isFreeTrialEligible()) String.format(
            getString(R.string.fp_add_payment_method_desc),
            getTrialDuration(checkoutResponse)
        )
        else getString(R.string.fp_add_payment_method_desc_for_non_free_trial)
    }

    fun getNotInterestedText(): String {
        return if (hasSubscription) getString(R.string.fp_remove_plan) else getString(R.string.fp_checkout_not_interested)
    }

    fun getConfirmPaymentDescText(): String {
        // Appends the last four characters of the first payment token to the masking dots. A
        // shorter token is used whole, and no token leaves only the dots.
        return if (isFreeTrialEligible()) String.format(
            getString(R.string.fp_confirm_payment_free_trial_desc), getTrialDuration(checkoutResponse), getString(
                com.dornerel.andztp.R.string.masking_dots
            ) + (paymentDetails?.paymentMethods?.firstOrNull()?.token?.takeLast(4) ?: "")
        )
        else String.format(getString(R.string.fp_confirm_payment_no_free_trial_desc), getString(com.dornerel.andztp.R.string.masking_dots)
                + (paymentDetails?.paymentMethods?.firstOrNull()?.token?.takeLast(4) ?: ""))

    }

    fun getConfirmPaymentContentDescText(): String {
        // The replace applies only to the token part: "1234" becomes " 1 2 3 4 ", so the digits
        // are spaced apart after the card-ending text.
        return if (isFreeTrialEligible()) String.format(
            getString(R.string.fp_confirm_payment_free_trial_desc), getTrialDuration(checkoutResponse), getString(R.string.card_ending) + (paymentDetails?.paymentMethods?.firstOrNull()?.token?.takeLast(4) ?: "").replace("", " ")
        )
        else String.format(getString(R.string.fp_confirm_payment_no_free_trial_desc), getString(R.string.card_ending) + (paymentDetails?.paymentMethods?.firstOrNull()?.token?.takeLast(4) ?: "").replace("", " "))

    }

    private fun setDisclaimerItem(benefits: Benefits?, resultList: MutableList<BaseUiModel>) {
        // With the flow-2 flag on, this adds no disclaimer items to the list.
        if(UtilFeatureFlagRetriever.isFpCheckoutFlow2()) {
            benefits?.newBenefitsCard?.getDisclaimersV3()
        } else
        benefits?.newBenefitsCard?.disclaimersV2?.forEach { disclaimers ->
            val descriptionText = disclaimers.getLinkStr()
            // Rewrites linkTo on each link object, putting the alternative banner name into URL
            // placeholders.
            descriptionText?.forEach { linkStr ->
                linkStr.linkTo = replaceBannerName(linkStr.linkTo, true)
            }
            resultList.add(FPDisclaimerUiModel(disclaimerPrefix = replaceBannerName(disclaimers.title), type =  disclaimers.type, descriptionText = disclaimers.getLinkStr(), layoutRes = R.layout.view_holder_for_u_fp_disclaimer_item))
        }
    }

    private fun replaceBannerName(title: String?, forUrl: Boolean = false): String? {
        // Replaces every "%@" with the alternative banner name for URLs or the display name
        // otherwise. A null title, or one without "%@", is returned unchanged.
        return if (title != null && title.contains("%@"))  {
            title.replace("%@", if (forUrl) Settings.GetSingltone().appContext.getString(Banners.getCurrentBanner().alternativeBannerName) else Settings.GetSingltone().appContext.getString(Banners.getCurrentBanner().displayName))
        } else {
            title
        }
    }

    fun getSfNavValue(): String {
        // Yields "cta:checkout|banner|" followed by the learn-more text for returning customers,
        // or the try-free text with the trial days filled in.
        return String.format(
            "cta:checkout|banner|%s", if (isReturningCustomer) getString(R.string.fp_learn_more) else String.format(getString(
                R.string.fp_try_free_for_xx_days), getTrialDuration(checkoutResponse))
        )
    }

    fun fpSavingsCardVisibility() : Boolean {
        // True only with the flow-2 flag on and a non-empty header title.
        if (UtilFeatureFlagRetriever.isFpCheckoutFlow2()) {
            benefitsResponse?.benefits?.checkoutFlow2?.headerV1?.title?.let {
                if (it.isNotNullOrEmpty()) return true
            }
        }
        return false
    }

    private fun getDisclaimersV2() : List<Disclaimers>? {
        // Returns null whenever benefitsResponse or any step along the path is null.
        return benefitsResponse?.benefits?.newBenefitsCard?.disclaimersV2
    }
}
