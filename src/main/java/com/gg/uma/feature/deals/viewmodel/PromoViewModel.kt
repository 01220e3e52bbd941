/*
 * Loads the deals promo list and turns list taps into UI events for a screen to observe.
 * fetchPromoDataList picks between the deals use case and the partner-offers path by a feature
 * flag. Each path launches one coroutine in viewModelScope, refills the shared promoDataList and
 * publishes it wrapped in RecyclerDataWrapper. promosLoadingState and _showProgressLiveData serve
 * both as UI state and as the in-progress guard read by isApiCallInProgress, so each load sets one
 * of them first and clears both after handling the result. The two onClick overloads route taps to
 * deeplink, promo-details or coupon-copied events.
 */
package com.gg.uma.feature.deals.viewmodel

import android.content.Context
import android.view.View

import androidx.databinding.Bindable
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.obdaria.core.analytics.audit.reportError
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.datamapper.DealsDataMapper
import com.gg.uma.feature.deals.repository.PromoRepository
import com.gg.uma.feature.deals.uimodel.PartnerPromoCode
import com.gg.uma.feature.deals.uimodel.PromoLargeCardUiModel
import com.gg.uma.feature.deals.uimodel.PromoSmallCardUiModel
import com.gg.uma.feature.deals.usecase.DealsUseCase
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.gg.uma.ui.compose.deals.PartnerCarouselClickEvent
import com.gg.uma.util.FPUtils
import com.gg.uma.util.NetworkUtil
import com.gg.uma.util.PartnerPromoOfferType
import com.gg.uma.util.PartnerPromosUtil
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.PromoCode
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.pharmacy.util.isNotNullOrEmpty

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PromoViewModel(
    private val context: Context,
    private val dealsUseCase: DealsUseCase,
    private val promoRepository: PromoRepository,
    private val aemPreferences: AEMAppLoyaltyHubPreference
) :  BaseViewModel(), OnClick<Any>, LifecycleObserver {

    /**
     * Holds the current load coroutine so a new fetch can cancel it before starting another; both
     * fetch paths share it.
     */
    private var promoLoadJob: Job? = null

    /**
     * Set to true only for forced loads. The setter notifies data binding through
     * BR.promosLoadingState on every assignment, even when the value does not change, and
     * isApiCallInProgress reads it as a guard.
     */
    @get:Bindable
    var promosLoadingState: Boolean = false
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.promosLoadingState)
        }

    /**
     * Buffer reused by both fetch paths: it is cleared and refilled in place, and the same
     * instance is handed to every RecyclerDataWrapper.
     */
    private var promoDataList: MutableList<BaseUiModel> = ArrayList()

    /**
     * Carries the copied coupon text so the screen can show a confirmation message.
     */
    private val _showCouponCopiedMessage = SingleLiveEvent<String>()
    val showCouponCopiedMessage: LiveData<String> = _showCouponCopiedMessage

    private val _showPromoDetailsPage = SingleLiveEvent<PromoCode>()
    val showPromoDetailsPage: LiveData<PromoCode> = _showPromoDetailsPage

    private val _promoLiveData = MutableLiveData<RecyclerDataWrapper>()
    val promoLiveData: LiveData<RecyclerDataWrapper>
        get() = _promoLiveData

    private var isApiCallFired = true

    /**
     * Typed Any because, depending on which onClick emitted it, it carries a link value or tag, a
     * PartnerPromoCode, a PartnerCarouselClickEvent or Unit.
     */
    private val _navigateToDeeplinkScreen = SingleLiveEvent<Any>()
    val navigateToDeeplinkScreen: LiveData<Any> = _navigateToDeeplinkScreen

    /**
     * Raised only for non-forced loads, and forms the second half of the in-progress guard.
     */
    protected val _showProgressLiveData = MutableLiveData(false)

    val showProgressLiveData: LiveData<Boolean>
        get() = _showProgressLiveData



    /**
     * Forced loads (true) set only promosLoadingState, and normal loads (false) only raise the
     * progress LiveData. For example, fetchPromoDataList(true) leaves _showProgressLiveData false.
     * With the partner-offers flag on, the call goes to fetchPartnerOffers with the same argument
     * and nothing below runs.
     */
    fun fetchPromoDataList(forceFetchFromNetwork: Boolean = false) {
        if (UtilFeatureFlagRetriever.isPartnerOffersEnabled()) {
            fetchPartnerOffers(forceFetchFromNetwork)
        } else {
            // Connectivity is checked with the injected context here, while the partner path uses
            // the app context from Settings.
            if (NetworkUtil.isNetworkAvailable(context)) {
                try {
                    // Returns silently while a previous load still has either flag set, so
                    // repeated calls during a load are dropped rather than queued.
                    if (isApiCallInProgress())
                        return
                    promoLoadJob?.cancel()
                    promoLoadJob = viewModelScope.launch {
                        try {
                            if (!forceFetchFromNetwork) _showProgressLiveData.value = true
                            promosLoadingState = forceFetchFromNetwork
                            val promos = dealsUseCase.fetchPromoDataList(forceFetchFromNetwork)
                            // The list is replaced only after the fetch returns, so a load that is
                            // cancelled mid-way leaves the previous items in place.
                            promoDataList.clear()
                            promoDataList.addAll(promos)
                            _promoLiveData.value = RecyclerDataWrapper(promoDataList)
                        } catch (e: CancellationException) {
                            e.reportError()
                        }
                        isApiCallFired = false
                        _showProgressLiveData.value = false
                        promosLoadingState = false
                    }

                } catch (e: CancellationException) {
                    isApiCallFired = false
                    promosLoadingState = false
                    _showProgressLiveData.value = false
                    e.reportError()
                }
            } else {
                // When offline, only promosLoadingState is cleared and the not-enabled message is
                // posted to errorMessageLiveData.
                promosLoadingState = false
                errorMessageLiveData.value = context.getString(R.string.internet_not_enabled)
            }
        }
    }

    /**
     * Partner-offers variant of the load: it uses the same guard and flags as fetchPromoDataList,
     * but fetches from promoRepository and maps the response itself. It exits without any state
     * change when Settings has no app context.
     */
    fun fetchPartnerOffers(forceFetchFromApi: Boolean = false) {
        if (isApiCallInProgress()) return
        val appContext = Settings.GetSingltone().appContext ?: return
        if (!NetworkUtil.isNetworkAvailable(appContext)) {
            promosLoadingState = false
            errorMessageLiveData.value = appContext.getString(R.string.internet_not_enabled)
            return
        }
        try {
            promoLoadJob?.cancel()
            promoLoadJob = viewModelScope.launch {
                if (!forceFetchFromApi) _showProgressLiveData.value = true
                 promosLoadingState = forceFetchFromApi
                // Results that are neither Success nor Error reach the empty else branch, which
                // changes nothing but still lets the flags reset below.
                promoRepository.fetchPartnerPromos()?.let { partnerPromoResponse ->
                    when (partnerPromoResponse) {
                        is ApiNetworkResult.Success -> {
                            // The buffer is cleared before the null check on the response, so a
                            // Success with no body empties it without posting a new wrapper.
                            promoDataList.clear()
                            partnerPromoResponse.response?.let { data ->
                                val promoMapper = DealsDataMapper(appContext)
                                // When isFreshPassSubscribed or isFpSuspendedUser is true the type
                                // is B4U_FRESH_PASS, otherwise B4U_DEFAULT. That type picks the
                                // carousel title from the AEM loyalty data and is also passed to
                                // the mapper; a missing title becomes an empty string.
                                val promoType = if(FPUtils.isFreshPassSubscribed() || FPUtils.isFpSuspendedUser()) PartnerPromoOfferType.B4U_FRESH_PASS  else PartnerPromoOfferType.B4U_DEFAULT
                                promoDataList.addAll(
                                    promoMapper.getPartnerPromoDetailsUiModelDetails(
                                        data, PartnerPromosUtil.getPartnerPromoCarouselTitle(aemPreferences.getAEMLoyaltyHubData(), promoType) ?: "", promoType
                                    )
                                )
                                _promoLiveData.value = RecyclerDataWrapper(promoDataList, 0, 12)
                                // Global flag in DealsUtils, set once partner data is posted;
                                // nothing in this class sets it back to false.
                                DealsUtils.isPartnersCarouselEnabled = true
                            }
                        }
                        is ApiNetworkResult.Error -> {
                            LogAdapter.debug(
                                TAG,
                                "ErrorFetchPartnerPromoDataList: ${partnerPromoResponse.errorMsg}",
                                true
                            )
                            // The raw API error text goes only to the debug log; observers of
                            // errorMessageLiveData receive this fixed string instead.
                            errorMessageLiveData.value = "Partner Promo API Error Action"
                        }

                        else -> {}
                    }
                    isApiCallFired = false
                    _showProgressLiveData.value = false
                    promosLoadingState = false
                }
                }
        } catch (e: CancellationException) {
            e.reportError()
            isApiCallFired = false
            _showProgressLiveData.value = false
            promosLoadingState = false
        }
       }

    /**
     * Dispatches taps by the clicked view's id; a null view or an unlisted id does nothing. For
     * the coupon buttons, tag carries the coupon text.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        when (view?.id) {
            R.id.btn_promo_coupon_navigation,
            R.id.btn_promo_small_card_coupon,
            R.id.btn_aem_promo_coupon_navigation -> {
                // AEM banner large cards navigate instead of copying: v2CtaLink is used when it is
                // not null or empty, and otherwise tag becomes the destination. For example, an
                // AEM card with an empty v2CtaLink and tag "SAVE10" emits "SAVE10".
                if(dataModel is PromoLargeCardUiModel && dataModel.isAemBanner) {
                    _navigateToDeeplinkScreen.value = if (dataModel.v2CtaLink.isNotNullOrEmpty()) dataModel.v2CtaLink else tag
                } else {
                    // Every other model, including small cards, shows the copied message and sends
                    // analytics with the same tag.
                    showSnackBarToastMessage(tag)
                    trackActionCouponCopied(tag)
                }

            }
            R.id.iv_promo_banner,
            R.id.iv_promo_banner_small_card,
            R.id.lyt_promo_banner -> {
                // AEM large cards deeplink to v2CtaLink, or to ctaLink if it is empty. Other large
                // cards open details only when promoCode is set, and small cards only when
                // promoCardObject is set; any other model is ignored.
                if (dataModel is PromoLargeCardUiModel) {
                    if(dataModel.isAemBanner)   _navigateToDeeplinkScreen.value = if (dataModel.v2CtaLink.isNotNullOrEmpty()) dataModel.v2CtaLink else dataModel.ctaLink
                    else dataModel.promoCode?.let { navigateToPromoDetailsPage(it) }
                } else
                if (dataModel is PromoSmallCardUiModel) {
                    dataModel.promoCardObject?.let { navigateToPromoDetailsPage(it) }
                }
            }
        }
    }

    // This onClick function is used for partner offers, which does not need trackAction.
    override fun onClick(dataModel: Any) {
        // With the flag off every tap is ignored. With it on, models other than the two partner
        // types still emit Unit, so observers of navigateToDeeplinkScreen receive Unit for them.
        if (UtilFeatureFlagRetriever.isPartnerOffersEnabled()) {
            _navigateToDeeplinkScreen.value = when (dataModel) {
                is PartnerPromoCode, is PartnerCarouselClickEvent -> dataModel
                else -> Unit
            }
        }
    }

    private fun trackActionCouponCopied(tag: String) {
        val data: HashMap<DataKeys, Any?> = HashMap()
        // For example, tag "SAVE10" is tracked as "copied:SAVE10" under PROMO_CODE.
        data[DataKeys.PROMO_CODE] = "copied:$tag"
        LoyaltyAnalytics.trackActionLoyalty(
            "cta:deals:promo|promocode-copy",
            data
        )
    }

    /**
     * Public, unlike the other emitters, so callers outside onClick can open the details page too.
     */
    fun navigateToPromoDetailsPage(promoCode: PromoCode) {
        _showPromoDetailsPage.value = promoCode
    }

    private fun showSnackBarToastMessage(tag: String) {
        _showCouponCopiedMessage.value = tag
    }

    /**
     * True while either a forced load (promosLoadingState) or a normal load (progress LiveData) is
     * running; a null progress value counts as not loading.
     */
    private fun isApiCallInProgress(): Boolean {
        return (promosLoadingState || (showProgressLiveData.value == true))
    }

    companion object {
        private const val TAG = "PromoViewModel"
    }


}
