/*
 * Holds the state for a checkout screen where the shopper picks an annual or monthly subscription
 * plan, and sends the chosen plan to the order repository. updatePlans builds the annual and
 * monthly models from a SubscriptionPreference. Clicks from either onClick overload reach
 * onPlanSelected, which toggles one plan, clears the other and recomputes enableActionBtn. The two
 * extended getters rebuild FPPlanOptionsUiModel copies from those models, so each plan setter
 * notifies both properties. When saveSubscription runs, it reads fpAnnualPlanModel's selection to
 * choose the plan it sends, so the selection must be settled first.
 */
package com.gg.uma.feature.progressiveflow

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.gg.uma.base.listener.OnClick
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.model.WebviewData
import com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel
import com.gg.uma.feature.progressiveflow.uimodel.CheckOutFPPlanOptionsUiModel
import com.gg.uma.util.NetworkUtil
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.checkout.SubscriptionPlans
import com.dornerel.mcommerce.android.model.checkout.SubscriptionPreference
import com.dornerel.mcommerce.android.model.checkout.savesubscriptionapi.SaveSubscriptionRequest
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.asClickableSpan
import com.dornerel.mcommerce.android.util.stringDoubleToStringInt
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel

class CheckoutFPPlansViewModel(
    private val context: Context,
    val disclaimerPreferences: BannerDisclaimerPreferences,
    private val mOrderRepository: OrderRepository,
) : BaseObservableViewModel(), OnClick<Any> {

    /**
     * True only while at least one of the two plan models is selected; recomputed at the end of
     * updatePlans and onPlanSelected.
     */
    @get:Bindable
    var enableActionBtn: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.enableActionBtn)
        }

    @get:Bindable
    var fpAnnualPlanModel: CheckOutFPPlanOptionsUiModel? = null
        set(value) {
            // Also notifies fpExtendedAnnualPlanModel because that getter is derived from this
            // field; without it, bindings to the extended model would keep the old plan.
            field = value
            notifyPropertyChanged(BR.fpAnnualPlanModel)
            notifyPropertyChanged(BR.fpExtendedAnnualPlanModel)
        }

    @get:Bindable
    var fpMonthlyPlanModel: CheckOutFPPlanOptionsUiModel? = null
        set(value) {
            // Same pairing as the annual setter: the extended monthly getter reads this field.
            field = value
            notifyPropertyChanged(BR.fpMonthlyPlanModel)
            notifyPropertyChanged(BR.fpExtendedMonthlyPlanModel)
        }

    /**
     * Built fresh on every read through checkoutModelToFpModel, so edits to the returned object
     * never reach fpAnnualPlanModel; null while fpAnnualPlanModel is null.
     */
    @get:Bindable
    val fpExtendedAnnualPlanModel: FPPlanOptionsUiModel?
        get() = checkoutModelToFpModel(checkoutModel = fpAnnualPlanModel) as? FPPlanOptionsUiModel

    @get:Bindable
    val fpExtendedMonthlyPlanModel: FPPlanOptionsUiModel?
        get() = checkoutModelToFpModel(checkoutModel = fpMonthlyPlanModel) as? FPPlanOptionsUiModel

    /**
     * Terms web-view event, posted from both onClick overloads with the banner-adjusted
     * fpCheckOutTrialLink.
     */
    val freshPassTermsLiveData: SingleLiveEvent<WebviewData> by lazy { SingleLiveEvent() }

    protected val screenNavigationLiveData = MutableLiveData<ScreenNavigation>()

    val screenNavigationLiveDataObserver: LiveData<ScreenNavigation>
        get() = screenNavigationLiveData

    val _isAPILoading = MutableLiveData<Boolean>()
    val isAPILoading: LiveData<Boolean>
        get() = _isAPILoading


    /**
     * Fired with no payload by onActionButtonClick; whoever observes callSaveSubscriptionApi is
     * what starts the save.
     */
    private val _callSaveSubscriptionApi = SingleLiveEvent<Any>()
    val callSaveSubscriptionApi: LiveData<Any>
        get() = _callSaveSubscriptionApi

    /**
     * Packs the WebviewData under the "url" key with a white title colour, aimed at the umaWebview
     * destination.
     */
    fun getWebViewScreenNavigation(url: String, title: String): ScreenNavigation {
        val bundle = Bundle()
        bundle.putParcelable("url", WebviewData(url, title, R.color.white))
        return ScreenNavigation(R.id.umaWebview, bundle)
    }

    @get:Bindable
    var freshPassTermsAndConditions: SpannableString = SpannableString("")
        set(value) {
            field = value
            notifyPropertyChanged(BR.freshPassTermsAndConditions)
        }

    /**
     * Read by getCheckoutPlansModel for free-trial eligibility.
     */
    var isReturningCustomer: Boolean = false

    fun updatePlans(
        isUnSubscribedUser: Boolean,
        subscriptionPreference: SubscriptionPreference?
    ) {
        // Set before any model is built, because getCheckoutPlansModel reads it; a null preference
        // or null flag gives false.
        isReturningCustomer = subscriptionPreference?.returningCustomer == true
        // A null preference or plan list leaves both models and the button state unchanged. Plans
        // are matched by caption, ignoring case, and the first match wins; a missing caption
        // leaves that model null.
        subscriptionPreference?.subscriptionPlans?.let {
            fpAnnualPlanModel =
                it.find { context.getString(R.string.annual_plan).equals(it.caption, true) }
                    ?.let { getCheckoutPlansModel(isUnSubscribedUser, it) }
            fpMonthlyPlanModel =
                it.find { context.getString(R.string.monthly_plan).equals(it.caption, true) }
                    ?.let { getCheckoutPlansModel(isUnSubscribedUser, it) }
            enableActionBtn = fpAnnualPlanModel?.isPlanSelected == true ||
                    fpMonthlyPlanModel?.isPlanSelected == true
        }
    }

    /**
     * Any plan whose caption is not the monthly caption takes the annual branch of the sub text,
     * whatever its caption is.
     */
    fun getCheckoutPlansModel(
        isUnSubscribedUser: Boolean,
        plan: SubscriptionPlans
    ): CheckOutFPPlanOptionsUiModel {
        val planSubText = if (context.getString(R.string.monthly_plan).equals(plan.caption, true)) {
            // With the flag on, the monthly price is passed as given; only the annual branch runs
            // regularPlanPrice through stringDoubleToStringInt.
            if (Features.FP_EXTENDED_DISCOUNTS) {
                getPlanSubTextForExtendedDiscount(
                    regularPlanPrice = plan.regularPlanPrice,
                    monthlyCost = plan.monthlyCost, isAnnualPlan = false
                )
            } else {
                context.getString(R.string.fp_monthly_plan_billed_monthly)
            }
        } else {
            if (Features.FP_EXTENDED_DISCOUNTS) {
                getPlanSubTextForExtendedDiscount(
                    regularPlanPrice = plan.regularPlanPrice?.stringDoubleToStringInt(),
                    monthlyCost = plan.monthlyCost, isAnnualPlan = true
                )
            } else {
                // With the flag off, the annual text takes regularPlanPrice without that
                // conversion.
                String.format(getString(R.string.fp_discounts_renewal_annual_price), plan.regularPlanPrice)
            }
        }
        // planType compares the caption against fp_annual_plan, and saveUpTo compares it against
        // annual_plan. Eligibility example: an unsubscribed, non-returning user is eligible; a
        // returning customer is eligible only when isExtendedTrialDuration is true; a subscribed
        // user with no extended trial is not.
        return CheckOutFPPlanOptionsUiModel(
            isUnSubscribedUser = isUnSubscribedUser,
            planCode = plan.code,
            planType = if (plan.caption.equals(
                    getString(R.string.fp_annual_plan),
                    ignoreCase = true
                )
            ) getString(R.string.fp_annual_plan) else getString(R.string.fp_monthly_plan) ,
            saveUpTo = if (getString(R.string.annual_plan).equals(
                    plan.caption,
                    ignoreCase = true
                )
            ) plan.monthlySavingsPercent else null,
            planAmount = plan.pricingDetailLine1,
            planSubText = planSubText,
            isPlanSelected = plan.selected == true,
            isFreeTrialEligible = (isUnSubscribedUser && !isReturningCustomer) || plan.isExtendedTrialDuration == true,
            freeTrialText = getFreeTrialText(plan)
        )
    }

    /**
     * A String model opens the terms link. An FPPlanOptionsUiModel is converted back to a checkout
     * model and then selected. Other model types are ignored.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        LogAdapter.debug("onclick", "tag : $tag")
        when(dataModel) {
            is String -> {
                // postValue lets this run off the main thread; the URL is fpCheckOutTrialLink
                // after replaceBannerName.
                freshPassTermsLiveData.postValue(
                    WebviewData(
                        url = StringUtils.replaceBannerName(
                            context,
                            disclaimerPreferences.fpCheckOutTrialLink,
                            true
                        ),
                        title = context.getString(R.string.terms_and_conditions),
                        screenTitleColor = R.color.white
                    )
                )
            }
            is FPPlanOptionsUiModel -> {
                onPlanSelected(planUiModel = checkoutModelToFpModel(fpModel = dataModel) as? CheckOutFPPlanOptionsUiModel)
            }
        }
    }

    /**
     * A checkout model is selected as is. The strings "FRESH_PASS_CANCEL" and "FRESH_PASS_TERMS"
     * are commands, and any other string is ignored.
     */
    override fun onClick(view: View, dataModel: Any?) {
        super.onClick(view, dataModel)
        if (dataModel is CheckOutFPPlanOptionsUiModel) {
            onPlanSelected(dataModel)
        } else if (dataModel is String) {
            when (dataModel) {
                "FRESH_PASS_CANCEL" -> {
                    // Assigned with setValue, so this branch must run on the main thread.
                    screenNavigationLiveData.value =
                        ScreenNavigation(R.id.iv_back_arrow)
                }

                "FRESH_PASS_TERMS" -> {
                    // Same terms event as the String branch of the other overload; the clickable
                    // span built in showFreshPassTermsAndConditionText lands here.
                    freshPassTermsLiveData.postValue(
                        WebviewData(
                            url = StringUtils.replaceBannerName(
                                context,
                                disclaimerPreferences.fpCheckOutTrialLink,
                                true
                            ),
                            title = context.getString(R.string.terms_and_conditions),
                            screenTitleColor = R.color.white
                        )
                    )

                }
            }
        }
    }

    /**
     * Toggles the chosen plan against the stored one's state. Example: annual selected and annual
     * tapped gives annual false, the button disabled. Monthly tapped while annual is selected
     * gives monthly true, annual cleared, the button enabled.
     */
    fun onPlanSelected(planUiModel: CheckOutFPPlanOptionsUiModel?) {
        planUiModel?.let {
            // Routes by planType against annual_plan; any other planType is handled as monthly.
            if (context.getString(R.string.annual_plan)
                    .equals(planUiModel.planType, ignoreCase = true)
            ) {
                planUiModel.isPlanSelected = fpAnnualPlanModel?.isPlanSelected != true
                // The passed object replaces the stored model, so later reads see this instance.
                fpAnnualPlanModel = planUiModel

                // Reassigned even when unchanged so its setter fires notifications for both
                // monthly properties.
                fpMonthlyPlanModel = fpMonthlyPlanModel?.apply {
                    if (isPlanSelected) isPlanSelected = false
                }
            } else {
                planUiModel.isPlanSelected = fpMonthlyPlanModel?.isPlanSelected != true
                fpMonthlyPlanModel = planUiModel
                fpAnnualPlanModel = fpAnnualPlanModel?.apply {
                    if (isPlanSelected) isPlanSelected = false
                }
            }
        }
        // Runs even when planUiModel is null, so it also just resyncs the button.
        enableActionBtn = fpAnnualPlanModel?.isPlanSelected == true ||
                fpMonthlyPlanModel?.isPlanSelected == true
    }

    /**
     * Funnel label: returning customers get the choose-plan name, everyone else the trial variant.
     */
    fun getSfSubscriptionFunnel(isReturningCustomer: Boolean = false): String =
        if (isReturningCustomer) {
            "checkout-freshpass-choose-plan"
        } else {
            "checkout-freshpass-trial-choose-plan"
        }

    fun getSfMediaPlacement(isReturningCustomer: Boolean = false): String =
        if (isReturningCustomer) {
            "checkout:fulfillment|freshpass"
        } else {
            "checkout:fulfillment|freshpass-trial"
        }

    /**
     * Picks a disclaimer. With the flag on and the annual plan on an extended trial, the extended
     * text is used with its first "%@" replaced by that plan's trialDuration. Otherwise
     * returningCustomer chooses the re-enrolling or trial text, and a null returningCustomer gives
     * null text.
     */
    fun showFreshPassTermsAndConditionText(checkout: Checkout?) {
        checkout?.let {
            it.subscriptionPreference?.apply {
                // Stays empty unless the annual plan has an extended trial, and the extended text
                // is only used in that case.
                var trialDuration = ""
                val isExtendedTrialDay = subscriptionPlans?.find {
                    context.getString(R.string.annual_plan).equals(
                        it.caption,
                        true
                    )
                }?.let {
                    if (it.isExtendedTrialDuration == true) {
                        trialDuration = it.trialDuration.toString()
                        true
                    } else false
                }

                val text =
                    if (Features.FP_EXTENDED_DISCOUNTS && isExtendedTrialDay == true)
                        disclaimerPreferences.fpCheckoutExtendedTrialDisclaimerText.replaceFirst(
                            oldValue = "%@",
                            newValue = trialDuration,
                            ignoreCase = true
                        )
                    else
                        returningCustomer?.let {
                            if (it) disclaimerPreferences.fpCheckOutReEnrollingText
                            else disclaimerPreferences.fpCheckOutTrialText
                        }

                // Makes fpCheckOutReEnrollingLinkText clickable; a tap calls the View overload of
                // onClick with "FRESH_PASS_TERMS".
                freshPassTermsAndConditions = SpannableString.valueOf(
                    text?.asClickableSpan(
                        clickableString = disclaimerPreferences.fpCheckOutReEnrollingLinkText,
                        enabledColor = R.color.uma_coreui_default_icon_color
                    ) {
                        onClick(it, "FRESH_PASS_TERMS")
                    }
                )
            }
        }
    }

    /**
     * Offline, it shows the network error and emits nothing. Online, it emits only when checkout,
     * preference, plan list and a matching plan all exist. The annual plan is sent only if
     * fpAnnualPlanModel is selected; otherwise the monthly plan is looked up, even when neither is
     * selected.
     */
    fun saveSubscription(checkoutResponse: Checkout? = null): LiveData<DataWrapper<Checkout>> =
        liveData {
            with(NetworkUtil.isNetworkAvailable(context)) {
                if (this) {
                    val request = checkoutResponse?.let {
                        checkoutResponse.subscriptionPreference?.let {
                            it.subscriptionPlans?.let {
                                val plan = if (fpAnnualPlanModel?.isPlanSelected == true) {
                                    it.find {
                                        context.getString(R.string.annual_plan)
                                            .equals(it.caption, true)
                                    }
                                } else {
                                    it.find {
                                        context.getString(R.string.monthly_plan)
                                            .equals(it.caption, true)
                                    }
                                }

                                plan?.let {
                                    // Changes the plan object inside checkoutResponse itself,
                                    // marking it selected before it goes into the request.
                                    it.selected = true
                                    SaveSubscriptionRequest(
                                        subscriptionPlan = it,
                                        term = checkoutResponse.subscriptionPreference?.term,
                                        returningCustomer = checkoutResponse.subscriptionPreference?.returningCustomer
                                    )
                                }
                            }
                        }
                    }

                    request?.apply {
                        // Suspends inside the liveData builder's coroutine; its result is emitted
                        // unchanged, wrapper and all.
                        val response = mOrderRepository.saveSubscription(
                            cartId = checkoutResponse?.cartId,
                            saveSubscriptionRequest = request
                        )
                        emit(response)
                    }
                } else Utils.showNetworkNotAvailableError()
            }
        }

    /**
     * Uses the same network gate as saveSubscription; a null cartId is passed to the repository as
     * given.
     */
    fun removeSubscription(
        cartId: String? = null
    ): LiveData<DataWrapper<Checkout>> = liveData {
        with(NetworkUtil.isNetworkAvailable(context))
        {
            if (this) {
                val response = mOrderRepository.removeSubscription(cartId)
                emit(response)
            } else Utils.showNetworkNotAvailableError()
        }


    }

    /**
     * Only raises the event; the save itself waits for the observer to call saveSubscription.
     */
    fun onActionButtonClick() {
        _callSaveSubscriptionApi.call()

    }

    // Converts a checkout plan model to an FP plan model, or an FP plan model back to a checkout plan model.
    private fun checkoutModelToFpModel(
        checkoutModel: CheckOutFPPlanOptionsUiModel? = null,
        fpModel: FPPlanOptionsUiModel? = null
    ): Any? {
        // When both arguments are given, the checkout model wins. This direction always sets
        // isUnSubscribedUser to true and subPlanAmount to null, and derives isAnnualPlan from
        // planType against fp_annual_plan. The return type is Any?, so callers narrow it with as?.
        checkoutModel?.apply {
            return FPPlanOptionsUiModel(
                isUnSubscribedUser = true,
                planCode = planCode,
                planType = planType,
                saveUpTo = saveUpTo,
                planAmount = planAmount,
                planSubText = planSubText,
                subPlanAmount = null,
                isPlanSelected = isPlanSelected,
                isFreeTrialEligible = isFreeTrialEligible,
                freeTrialText = freeTrialText,
                isAnnualPlan = checkoutModel.planType.equals(
                    getString(R.string.fp_annual_plan),
                    true
                )
            )
        }

        // The reverse direction drops subPlanAmount and isAnnualPlan and keeps the model's own
        // isUnSubscribedUser.
        fpModel?.apply {
            return  CheckOutFPPlanOptionsUiModel(
                isUnSubscribedUser = isUnSubscribedUser,
                planCode = planCode,
                planType = planType,
                saveUpTo = saveUpTo,
                planAmount = planAmount,
                planSubText = planSubText,
                isPlanSelected = isPlanSelected,
                isFreeTrialEligible = isFreeTrialEligible,
                freeTrialText = freeTrialText

            )
        }

        // Reached only when both arguments are null.
        return null
    }

    private fun getPlanSubTextForExtendedDiscount(
        regularPlanPrice: String? /* billed amount of selected plan*/,
        monthlyCost: String? = "",
        isAnnualPlan: Boolean
    ): String {
         // Joins the price-plus-tax text, an annual-only sentence filled with monthlyCost, and an
         // auto-renew sentence filled with regularPlanPrice. An annual plan gets three pieces and
         // a monthly plan two.
         return "" +
                 getString(R.string.fp_rebrand_price_plus_tax) +
                 (if (isAnnualPlan) String.format(getString(R.string.fp_rebrand_annual_price_sub_text), monthlyCost) else "") +
                 String.format(
                     if (isAnnualPlan) getString(R.string.fp_rebrand_annual_auto_renew_sub_text)
                     else getString(R.string.fp_rebrand_monthly_auto_renew_sub_text),
                     regularPlanPrice
                 )
    }

    private fun getFreeTrialText(subscriptionData: SubscriptionPlans): String {
        // With the flag on, the day count is trialDuration for extended trials and
        // regularTrialDuration otherwise, placed into the extended trial text. With the flag off,
        // a fixed text is returned with no day count.
        if (Features.FP_EXTENDED_DISCOUNTS) {
            val days = if (subscriptionData.isExtendedTrialDuration == true)
                subscriptionData.trialDuration else subscriptionData.regularTrialDuration
            return String.format(
                getString(R.string.fp_extended_free_trail_txt),
                days
            )
        } else
            return getString(R.string.fp_un_subscriber_day_free_trail_txt)
    }

}
