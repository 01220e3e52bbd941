package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.feature.marketplace.model.ShipMethodsResponse
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.feature.subscriptions.model.CreateSnsAddSubscriptionRequest
import com.gg.uma.feature.subscriptions.model.FrequencyReq
import com.gg.uma.feature.subscriptions.model.SubscriptionItemReq
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.featureFlags.repository.FeaturesFlagRepository
import com.dornerel.coreui.customviews.ContentExperience
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AEMAppMessagesRepository
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class MainActivityViewModel(
    private val storeRepository: StoreRepository,
    private val preBookRepository: PreBookRepository,
    private val aemAppMessagesRepository: AEMAppMessagesRepository
) : BaseObservableViewModel(), SSOViewModel,
    MultiClipRepository, AemWebMobileRepository, DftaUiDataManager, DftaAnalytics {

    private val aemAppMessagesResponse: MutableLiveData<Map<String, ContentExperience>> =
        MutableLiveData()
    private lateinit var featureFlagRepository: FeaturesFlagRepository

    internal fun createRequestSnSAddSubscriptions(
        quantity: Int?, productId: String?, productDesc: String?, originalPrice: String?
    ): CreateSnsAddSubscriptionRequest {
        val userPreferences = UserPreferences(appContext = Settings.GetSingltone().getAppContext())

        val isNewSnSUser = userPreferences.snSAllSubscriptionList?.isNewSnSUser

        // The AR store id takes precedence over the regular store id when present
        val storeId = if (userPreferences.getArStoreId()
                .isNotNullOrEmpty()
        ) userPreferences.getArStoreId() else userPreferences.getStoreId()

        val customerOrderFulfillmentDate =
            userPreferences.snSAllSubscriptionList?.fulfillment?.nextOrderFulfillmentDate

        // Looks up the UPC of the already subscribed item whose BPN matches productId. It is empty
        // when there is no match or no subscription list.
        val upc = userPreferences.snSAllSubscriptionList?.itemsSubscribed?.firstOrNull {
            it.productBpn == productId
        }?.productUpc ?: ""

        // Frequency count and unit come from the current schedule selection and are null when
        // nothing is selected. A null quantity stays null after conversion.
        val subscriptionItemList = arrayListOf(
            SubscriptionItemReq(
                productId,
                upc,
                quantity?.toDouble(),
                customerOrderFulfillmentDate,
                true,
                FrequencyReq(
                    saveScheduleSelectedFrequencyValue.value?.count,
                    saveScheduleSelectedFrequencyValue.value?.unit
                ),
                productDesc,
                originalPrice
            )
        )
        return CreateSnsAddSubscriptionRequest(
            isNewSnSUser,
            storeId,
            "",
            subscriptionItemList
        )
    }

    fun getMessageExperiences(vararg pageNames: String): LiveData<Map<String, ContentExperience>> {
        // Every call fills the same LiveData, so all callers observe the latest result.
        return aemAppMessagesRepository.getExperienceList(aemAppMessagesResponse, pageNames = *pageNames)
    }

    fun fetchFeatureFlags(resultCallBack: ((isSuccess: Boolean) -> Unit)? = null) {
        val module = Utils.getCoreComponentModuleConfig()
        val context = Settings.GetSingltone().getAppContext()
        // A new repository is built on every call. Because the field is lateinit, any use before
        // the first call throws.
        featureFlagRepository = FeaturesFlagRepository(module, context)
        doInIo {
            featureFlagRepository.fetchFeaturesFlag(
                userPreferences.storeId,
                resultCallBack
            )
        }
    }

    /**
     * Both names are trimmed, stripped of non-word characters and compared ignoring case, so "
     * Safe-Way " matches "Safeway". A null banner gives false.
     */
    fun accountIsForCurrentBanner(userBanner: String?) = userBanner?.trim()
        ?.replace(Regex("\\W"), "")
        ?.equals(
            Settings.GetSingltone().getAppContext().getString(R.string.safeway)
                .trim()
                .replace(Regex("\\W"), ""), true
        ) ?: false

    @Bindable
    fun getPreferenceSelected(): Int {
        val deliveryTypePreferences = preBookRepository.deliveryTypePreferences()
        // Types 6 and 3 map to 0 and every other type maps to 1.
        val isPickupOrDelivery =
            deliveryTypePreferences.selectedDeliveryPreferenceType != 6 && deliveryTypePreferences.selectedDeliveryPreferenceType != 3
        return if (isPickupOrDelivery) 1 else 0
    }

    fun getZipCode(): String {
        // Tries the zip for the current fulfillment type first, then the temporary zip, then an
        // empty string. An unrecognised fulfillment string goes straight to the temporary zip.
        val currentZip: String = run {
            val deliveryTypeUserPreference: DeliveryTypePreferences =
                preBookRepository.deliveryTypePreferences()
            val preferences = preBookRepository.userPreferences()
            when (Utils.getFulfillment()) {
                "Delivery" -> deliveryTypeUserPreference.getHomeAddressZipCode()
                "In-Store" -> deliveryTypeUserPreference.getSelectedInStoreZip()
                "Pickup" -> deliveryTypeUserPreference.getSelectedDugStoreZip()
                else -> null
            } ?: preferences.getTemporaryZip() ?: ""
        }
        return currentZip
    }

    /**
     * Fetches the seller shipping methods only when they are not loaded yet and a zip code is known.
     */
    fun fetchSellerShippingMethod() {
        if (UtilFeatureFlagRetriever.isMkpShippingReturnUpdateEnabled()) {
            val shippingMethods = SellerDataHelper.getSellerShippingMethodList()
            val zipCode = getZipCode()

            // Fetches only when nothing is cached yet and there is a zip to query with, so an
            // empty zip never reaches the repository.
            if ((shippingMethods.isNullOrEmpty()) && zipCode.isNotEmpty()) {
                getSellerShippingMethod(zipCode)
            }
        }
    }

    fun getSellerShippingMethod(zipCode: String) {
        doInIo {
            val response = storeRepository.shippingMethod(zipCode)

            // The cached seller methods are overwritten only by a successful, non-empty response.
            // A failure or an empty list leaves the previous value in place.
            if (response.status == DataWrapper.STATUS.SUCCESS && response.data?.shipMethods.isNullOrEmpty().not()) {
                Settings.GetSingltone().getAppContext()
                    ?.let {
                        AEMSupportPreferences.getInstance(it).sellerShipMethods =
                            response.data as ShipMethodsResponse?
                    }
            }
        }
    }
}
