package com.dornerel.mcommerce.android.viewmodel

import android.app.Application
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.analytics.model.PagePath
import com.obdaria.core.analytics.audit.logDebug
import com.gg.uma.constants.Constants.Partner
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.checkout.repository.CheckoutRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.mylist.repository.RecentlyViewProductRepository
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.feature.subscriptions.model.ScheduleAndSaveStatus
import com.gg.uma.util.PartnerWebviewHelper
import com.gg.uma.util.Util
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.OptionsItem
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.SnsSubscription
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.analytics.SnsAdobeAnalytics
import java.util.Calendar
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivityViewModel(application: Application) : BaseObservableViewModel(application),
    SSOViewModel, MultiClipRepository, AemWebMobileRepository, DftaUiDataManager, DftaAnalytics {

    private val userPreferences: UserPreferences
    private val recentlyViewProductRepository: RecentlyViewProductRepository

    fun trackSNSAction(
        action: String,
        status: String,
        productId: String,
        snsSubscription: SnsSubscription?
    ) {
        val context = Settings.GetSingltone().appContext
        val userPreference = UserPreferences(context)
        val scheduleAndSaveCache = userPreference.scheduleAndSaveStatusHashMap

        val analyticsMap: HashMap<DataKeys, Any> = hashMapOf()
        analyticsMap[DataKeys.FROM_CART] = true

        // A null or empty cache starts a fresh map. It is always written back at the end, so a
        // subscribe recorded here persists.
        val cachedSnSStatus = scheduleAndSaveCache.takeIf { !it.isNullOrEmpty() } ?: hashMapOf()

        SnsAdobeAnalytics.trackAction(action, analyticsMap.apply {
            put(
                DataKeys.SCREEN_NAME, when (action) {
                    "ar:unsubscribe-schedule-and-save" -> {
                        if (UtilFeatureFlagRetriever.isSnsCartV3Enabled()) {
                            put(DataKeys.USER_MESSAGES, "toast-message|ss-remove")
                        }
                        // An unsubscribe reports the page where the product was first subscribed.
                        // Products not in the cache fall back to "cart".
                        cachedSnSStatus.get(productId)?.fromPage ?: "cart"
                    }
                    else -> "cart"
                }
            )
            put(DataKeys.PRODUCT_ID, productId)
            put(DataKeys.FP_SUBSCRIPTION_STATUS, status)
            put(DataKeys.PDP_FREQUENCY, getAnalyticsSNSFrequency(snsSubscription))
            put(
                DataKeys.SSCUSTOMER_STATUS,
                if (userPreferences.getSnSAllSubscriptionList()?.isNewSnSUser == true) "first" else "returning"
            )
        })

        // Only a subscribe adds a cache entry, tagged as coming from the cart. A later unsubscribe
        // of the same product then reports "cart".
        if (action == "ar:subscribe-schedule-and-save") {
            cachedSnSStatus[productId] = ScheduleAndSaveStatus("cart", true)
        }
        UserPreferences(context).setScheduleAndSaveStatusHashMap(cachedSnSStatus)
    }

    private fun getAnalyticsSNSFrequency(snsSubscription: SnsSubscription?): String {
        var frequency = ""
        if (snsSubscription?.isSnsSub == true) {
            // A subscription with no frequency count is treated as 1 and reported as the singular
            // form. A count of 3 gives "-3-" followed by the weeks text.
            val frequencyValue = snsSubscription.snsFrequency?.count ?: 1
            frequency = if (frequencyValue <= 1) {
                "-${getString(R.string.week_txt)}"
            } else {
                "-$frequencyValue-${getString(R.string.weeks_txt)}"
            }
        } else {
            // When there is no subscription, the first default frequency option is reported. A
            // null count counts as 0, so it also gets the singular form.
            val defaultFrequencyList =
                getAvailableFrequencyDataList()?.filter { it.isDefault == true }

            if (defaultFrequencyList != null && defaultFrequencyList.isNotEmpty()) {
                frequency = if((defaultFrequencyList[0].count ?: 0) > 1) "-${defaultFrequencyList[0].count}-${getString(R.string.weeks_txt)}" else
                    "-${getString(R.string.week_txt)}"
            }
        }
        // Empty when there is no subscription and no default frequency option exists.
        return frequency
    }

    fun isStoreAvailable(): Boolean {
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        // Open from 7:00 through 18:59 in the device's local time zone: hour 7 passes, hour 19
        // fails.
        return !(hour < 7 || hour >= 19)
    }

    fun makeAEMDugRxNWCalls() {
       CheckoutRepository().apply {
            getAEMDugRxMessages()
        }
    }

    fun aemWebMobileApiCall() {
        // Only SUCCESS and FAILED are logged. Other statuses are ignored.
        viewModelScope.launch(Dispatchers.IO) {
            val result = getAemWebMobile()
            if (result.status == DataWrapper.STATUS.SUCCESS) {
                logDebug("MainActivityVM", "WebMobileApiCallSuccess")
            } else if (result.status == DataWrapper.STATUS.FAILED) {
                logDebug("MainActivityVM", "WebMobileApiCallFailed")
            }
        }
    }


    private fun displaySnackBarFromDeepLinkClippedDeals(isSuccess: Boolean = false, view: View?) {
        view?.let {
            CustomSnackbar.make(
                it,
                SpannableStringBuilder().append(
                    getString(if (isSuccess) R.string.toast_message_clipped_deals_success else R.string.toast_message_clipped_deals_failed)
                ),
                type = if (isSuccess) CustomSnackbar.Type.CHECK else CustomSnackbar.Type.ERROR,
                duration = TimeUnit.SECONDS.toMillis(5).toInt(),
                leftImageId = R.drawable.ic_close_without_circle_outline,
                marginLeft = it.resources.getDimensionPixelSize(R.dimen.margin_64),
                marginRight = it.resources.getDimensionPixelOffset(R.dimen.margin_8)
            )?.show()
        }
    }

    fun getTotalCartCount(): String {
        val wineCartCount = getTotalItemInWineCart()
        val marketPlaceItemsCount = getTotalItemInMarketplaceCart()
        // MTO items count toward the total only while the MTO flag is on.
        val mtoItemsCount = if (Utils.isMtoFFEnabled()) getTotalMtoCartCount() else 0
        return (getTotalItemsInCart() + marketPlaceItemsCount + wineCartCount + mtoItemsCount).toString()
    }

    fun getPreparationTime(prepTime: String?, isFromPDP: Boolean = false): String {
        return Util.getPreparationTime(prepTime,isFromPDP)
    }

    fun isProductOutOfStock(product: ProductModel): Boolean {
        return product.isItemOutOfStock
    }
    /**
     * Returns null, never an empty list, when the MTO flag is off or there are no options. Null
     * upcIds are kept as entries.
     */
    fun getModifierOptionUpcList(options: List<OptionsItem>?): ArrayList<String?>? {
        if(!Utils.isMtoFFEnabled()){
            return null
        }
        val list: ArrayList<String?> = ArrayList()
        options?.forEach { option ->
            list.add(option.upcId)
        }
        return if(list.isEmpty()) null else list
    }
    /**
     * With the flag on and sellByWeight "P", display type 3 "P" products get no increment/stepper.
     * In every other case, display type 3 "W" products are excluded instead. The result also needs
     * isToShowStepperViewForList.
     */
    fun isToDisplayIncrementOrStepperForList(product: ProductModel) = if (UtilFeatureFlagRetriever.isSelectWeightForBulkProductEnabled() && product.sellByWeight == "P") {
        !(product.sellByWeight == "P" && product.displayType == 3 && !product.sellByWeight.isNullOrEmpty()) && isToShowStepperViewForList(
            product
        )
    }
    else {
        !(product.sellByWeight == "W" && product.displayType == 3 && !product.sellByWeight.isNullOrEmpty()) && isToShowStepperViewForList(
            product
        )
    }

    /**
     * A price of exactly 0.0 hides the stepper. Restricted products are hidden only while editing
     * with unattended delivery.
     */
    fun isToShowStepperViewForList(product: ProductModel) =
        (product.price != .0 && (!isInEditModeWithUnattendedDelivery() || !product.restricted))

    /**
     * Mirrors the sellByWeight/displayType branching above, so select-weight shows for the type 3
     * products whose stepper is hidden.
     */
    fun isToShowSelectWeightViewForList(product: ProductModel) = if(UtilFeatureFlagRetriever.isSelectWeightForBulkProductEnabled() && product.sellByWeight == "P")
        isToShowStepperViewForList(product) && (product.sellByWeight == "P" && product.displayType == 3)
        else
        isToShowStepperViewForList(product) && (product.sellByWeight == "W" && product.displayType == 3)

    fun insertRecentlyViewProduct(bpnId: String?, title: String?) {
        // Nothing is stored unless both id and title are present.
        if (bpnId == null || title == null)  return
        viewModelScope.launch(Dispatchers.IO) {
            recentlyViewProductRepository.insertRecentlyViewProduct(bpnId, title)
        }
    }

    fun isNewSnSUser() = (userPreferences.getSnSAllSubscriptionList()?.isNewSnSUser == true)
    /**
     * True whenever the new-user flag is present, whether it is true or false.
     */
    fun isNewSNSUserFieldSet() = !(userPreferences.getSnSAllSubscriptionList()?.isNewSnSUser.isNull())

    fun scheduleAndSaveTextVisibility(
        productModel: ProductModel,
        snsVisibilityCheck: Boolean,
        isArProductInProductList: Boolean,
    ): Int {
        // Visible in two cases: an in-stock AR product once the new-user flag is known, or an
        // out-of-stock AR product with an active subscription. Both also require
        // snsVisibilityCheck.
        if ((isNewSNSUserFieldSet() && saveAndScheduleInfoVisibility(productModel) && isArProduct(productModel) && !isProductOutOfStock(
                productModel
            )) ||
            (saveAndScheduleInfoVisibility(productModel) && isArProduct(productModel) && isProductOutOfStock(
                productModel
            ) && productModel.id?.let { getIsSnsSubscriptionActive(it) } == true))  {
            if (snsVisibilityCheck) {
                return View.VISIBLE
            }
        }
        // INVISIBLE keeps the text's layout space for non-AR products in a list that has AR
        // products, and for out-of-stock products. Everything else collapses with GONE.
        return if (saveAndScheduleInfoVisibility(productModel) && isArProductInProductList && !isArProduct(
                productModel
            ) && snsVisibilityCheck ||
            saveAndScheduleInfoVisibility(productModel) && isProductOutOfStock(productModel) && snsVisibilityCheck
        ) {
            View.INVISIBLE
        } else {
            View.GONE
        }
    }

    fun navigationOnSnsUserOrNot(
        productModel: ProductModel,
        bundle: Bundle,
        position: Int,
        isSaveAndScheduleBtnLabel: Boolean,
        isFromMyListBiaFragment: Boolean,
    ) {
        // An active subscription without a next fulfillment date opens the partner webview and
        // returns early. This skips the label and new-user routing and sends no analytics.
        if (isSubscriptionActive(productModel)) {
            val nextFullFillmentDate = getFullFillmentDate(productModel)
            if (nextFullFillmentDate.isNullOrEmpty()) {
                PartnerWebviewHelper.createPartnerWebview(
                    Partner.SCHEDULE_SAVE,
                    isSubscription = true
                )
                return
            }
        }
        // The button label for a returning user goes to the save/schedule CTA. New users go to the
        // product details SnS tab.
        if (isSnsBiaFlowNewUserSnsLabel(isSaveAndScheduleBtnLabel)) {
            saveScheduleCta(bundle, isSaveAndScheduleBtnLabel)
        } else {
            if (isNewSnSUser()) {
                openProductDetails(
                    productModel,
                    position,
                    selectedSnSTabPosition = true
                )
            } else {
                PartnerWebviewHelper.createPartnerWebview(
                    Partner.SCHEDULE_SAVE,
                    isSubscription = true
                )
                val pagePath = if (isFromMyListBiaFragment) {
                    PagePath("my-items", "buy-it-again", "view-all")
                } else {
                    PagePath("home")
                }
                SnsAdobeAnalytics.trackSnsActionToMSI(
                    isNewSnSUser(),
                    productModel,
                    SnsAdobeAnalytics.getMSITrackAction(getFulfillmentTypeText()),
                    pagePath.toString()
                )
            }
        }
    }

    fun isSnsBiaFlowNewUserSnsLabel(isSaveAndScheduleBtnLabel: Boolean) =
        isSaveAndScheduleBtnLabel && !isNewSnSUser()

}
