package com.dornerel.mcommerce.android.viewmodel

import android.content.Context
import androidx.fragment.app.Fragment
import com.gg.uma.api.util.Utils
import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.common.LegacyLoyaltyScanPreferences
import com.gg.uma.common.LegacyLoyaltyStoreInfoPreferences
import com.gg.uma.common.LegacyLoyaltyUserProfilePreferences
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.constants.PrefConstants
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.google.gson.Gson
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.getUnavailabilityMessage
import com.dornerel.mcommerce.android.model.erumsstore.ZipValidationResponse
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.ui.OfferDetailsFrag
import com.dornerel.mcommerce.android.ui.OfferDetailsFragment
import com.dornerel.mcommerce.android.util.AdScreen
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.doInIo
import kotlinx.coroutines.Job

class MainActivityViewModel : BaseObservableViewModel(), SSOViewModel, MultiClipRepository,
    AemWebMobileRepository, DftaUiDataManager,
    DftaAnalytics {

    /**
     * Must be assigned before validateZipCode or handleZipCodeDataWrapper runs; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var storeRepository: StoreRepository
    /**
     * Must be assigned before any flash method runs, or the read throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var preBookRepository: PreBookRepository

    fun isArProduct(product: ProductModel): Boolean {
        // isArProduct is a string; only "true" in any letter case gives true, and null gives
        // false.
        return product.isArProduct?.equals("true", ignoreCase = true) == true
    }

    /**
     * Weighed items shown with display type 3 use the per-unit price. "P" items count as weighed
     * only while the bulk select-weight flag is on. A null product returns null.
     */
    fun getPricePerUnitOrEach(product: ProductModel?) =
        when {
            ((product?.sellByWeight == "W" || (UtilFeatureFlagRetriever.isSelectWeightForBulkProductEnabled() && product?.sellByWeight == "P")) && product?.displayType == 3) -> product?.pricePer
            else -> product?.price
        }

    fun isToShowPricePerWeight(product: ProductModel) =
        product.weightString != null && isToShowPriceText(product) && isToShowPricePerUnit(product)

    fun isProductPriceSameWithPricePerUnit(product: ProductModel): Boolean {
        return getPricePerUnitOrEach(product) == product.pricePer
    }

    /**
     * The branch picks which sell-by code counts as weighed. With the flag off, a "P" item is not
     * treated as weighed here.
     */
    fun isToShowPriceApprox(product: ProductModel) =
        if (UtilFeatureFlagRetriever.isSelectWeightForBulkProductEnabled() && product.sellByWeight == "P")
            (!(product.sellByWeight == "P" && product.displayType == 3) && !product.displayEstimateText.isNullOrEmpty() && !isToShowStartAtLabel(
                product
            ))
        else
            (!(product.sellByWeight == "W" && product.displayType == 3) && !product.displayEstimateText.isNullOrEmpty() && !isToShowStartAtLabel(
                product
            ))


    fun isToShowStartAtLabel(product: ProductModel): Boolean {
        return product.isMtoCustomizeProduct && product.isWrapperProduct
    }

    fun isToShowSponsoredText(product: ProductModel): Boolean {
        return product.showSponsored && !product.isItemOutOfStock
    }

    fun isTextViewSimilarClickable(product: ProductModel): Boolean {
        // Not clickable only when editing with unattended delivery and the product is restricted
        // and in stock.
        return (!isInEditModeWithUnattendedDelivery() || !product.restricted || product.isItemOutOfStock)
    }

    fun isToShowOfferText(product: ProductModel): Boolean {
        return !isOfferDetailsFragment() && product.offers.isNotEmpty() && product.price > 0.0
                && (!isInEditModeWithUnattendedDelivery() || !product.restricted)
                && (if (UtilFeatureFlagRetriever.oosInBIANewExperience()) !product.isItemOutOfStock && !product.status.equals("inactive")
        else product.getUnavailabilityMessage().isEmpty())
    }

    fun isOfferDetailsFragment(): Boolean {
        val uiContext = Settings.GetSingltone().uiContext
        // The flag decides which offer-details fragment class is checked. Any ui context other
        // than MainActivity gives false.
        return if (isToDisplayNewOfferDetailScreen()) uiContext is MainActivity && Utils.getCurrentFragment(
            uiContext
        ) is OfferDetailsFrag
        else uiContext is MainActivity && Utils.getCurrentFragment(uiContext) is OfferDetailsFragment
    }

    /**
     * Returns null whenever the ui context is not a MainActivity.
     */
    fun getCurrentFragment(): Fragment? {
        val uiContext = Settings.GetSingltone().uiContext
        return if (uiContext is MainActivity) Utils.getCurrentFragment(uiContext)
        else null
    }

    fun isToShowBuyItAgainText(product: ProductModel): Boolean {
        // A null carousel section counts as true. The label is hidden only inside the buy-it-again
        // carousel itself.
        val isModuleNamePresent = product.productModelForAnalytics.carouselSection?.let {
            it != Settings.GetSingltone().appContext.getString(R.string.buy_it_again)
        } ?: true
        return product.showBuyItAgain && !product.isItemOutOfStock && isModuleNamePresent
    }

    fun isToShowStepperView(product: ProductModel): Boolean {
        // A price of exactly 0.0 hides the stepper.
        return product.price != 0.0 && (!isInEditModeWithUnattendedDelivery() || !product.restricted) && product.getUnavailabilityMessage().isEmpty()
    }

    /**
     * Uses the same conditions as the stepper, plus the item must be weighed and have display type
     * 3.
     */
    fun isToShowSelectWeightView(product: ProductModel): Boolean {
        return if (UtilFeatureFlagRetriever.isSelectWeightForBulkProductEnabled() && product.sellByWeight == "P")
            (product.price != 0.0 && (!isInEditModeWithUnattendedDelivery() || !product.restricted) && product.getUnavailabilityMessage().isEmpty() && (product.sellByWeight == "P" && product.displayType == 3))
        else (product.price != 0.0 && (!isInEditModeWithUnattendedDelivery() || !product.restricted) && product.getUnavailabilityMessage().isEmpty() && (product.sellByWeight == "W" && product.displayType == 3))
    }

    fun hideAddButtonShowSelectWeight(product: ProductModel): Boolean {
        return if (UtilFeatureFlagRetriever.isSelectWeightForBulkProductEnabled() && product.sellByWeight == "P")
            ((product.sellByWeight == "P" && product.displayType == 3))
        else ((product.sellByWeight == "W" && product.displayType == 3))
    }

    fun isToDisplayIncrementOrStepper(product: ProductModel) = (isToShowAddButton(product))

    /**
     * Weighed items with display type 3 get the select-weight view instead of an Add button. Every
     * other item follows isToShowStepperView.
     */
    fun isToShowAddButton(product: ProductModel): Boolean {
        return if (UtilFeatureFlagRetriever.isSelectWeightForBulkProductEnabled() && product.sellByWeight == "P") {
            if ((product.sellByWeight == "P" && product.displayType == 3) && !product.sellByWeight.isNullOrEmpty()
            )
                false
            else if (isToShowStepperView(product)) true
            else false
        } else {
            if ((product.sellByWeight == "W" && product.displayType == 3) && !product.sellByWeight.isNullOrEmpty()
            )
                false
            else if (isToShowStepperView(product)) true
            else false
        }
    }

    fun validateZipCode(zipCode: String) {
        storeRepository.validateZipCode(zipCode)
    }

    /**
     * Only a successful wrapper holding a response with isValid true goes further. A null wrapper,
     * a failure, or an isValid of false or null is ignored.
     */
    fun handleZipCodeDataWrapper(
        dataWrapper: DataWrapper<ZipValidationResponse>?,
        validateOnly: Boolean
    ) {
        if (dataWrapper?.status == DataWrapper.STATUS.SUCCESS) {
            dataWrapper.data?.let {
                if (it.isValid == true) {
                    postZipValidation(storeRepository, validateOnly, false, it)
                }
            }
        }
    }

    /**
     * validateOnly makes this do nothing. isDeltaRegistration keeps the zip and store id but still
     * updates the DUG-only status. Missing fields are stored as "" and false.
     */
    private fun postZipValidation(
        storeRepository: StoreRepository,
        validateOnly: Boolean,
        isDeltaRegistration: Boolean,
        response: ZipValidationResponse
    ) {
        if (!validateOnly) {
            if (!isDeltaRegistration) {
                storeRepository.setTemporaryZip(response.zip ?: "")
                storeRepository.setStoreId(response.storeId ?: "")
            }
            storeRepository.setDUGOnlyStatus(response.dugOnly ?: false)
        }
    }

    /**
     * Each file is cleared before it is deleted, so an instance already loaded in memory is also
     * left empty and not only the file on disk.
     */
    private fun clearLegacySharedPreferencesAndDb() {
        for (preference in PrefConstants.preferenceList) {
            with(
                Settings.GetSingltone().appContext.getSharedPreferences(
                    preference,
                    Context.MODE_PRIVATE
                )
            ) {
                edit().clear().apply()
            }
            Settings.GetSingltone().appContext.deleteSharedPreferences(preference)
        }
        Settings.GetSingltone().appContext.deleteDatabase("JustForUDataBase.db")
    }

    fun trackCriteoAdAction(adId: String?) {
        // A null ad id returns before any IO work is launched.
        adId ?: return
        doInIo {
            criteoAdRepo.onAdClicked(adId)
        }
    }

    /**
     * The Job is returned so callers can wait for or cancel the report. A null beaconId is passed
     * through unchanged.
     */
    fun trackSponsoredProductAdViewImpressions(
        beaconId: String?,
        screenName: AdScreen
    ): Job = doInIo {
        criteoAdUseCase.onAdViewed(beaconId, screenName)
    }

    fun trackSponsoredProductAdClick(
        beaconId: String?,
        screenName: AdScreen
    ): Job = doInIo {
        criteoAdUseCase.onAdClicked(beaconId, screenName)
    }

    // Copies the legacy loyalty preferences into the UMA and user preferences
    private fun setSessionToken() {
        val context = Settings.GetSingltone().appContext
        val umaSystemPreference = UMASystemPreference.getInstance(context)
        val userPreferences = UserPreferences(context)
        val legacyLoyaltyUserProfilePreferences = LegacyLoyaltyUserProfilePreferences(context)
        val legacyLoyaltyScanPreferences = LegacyLoyaltyScanPreferences(context)
        val loyaltyStoreInfoPreferences = LegacyLoyaltyStoreInfoPreferences(context)

        // Blank values are skipped so they never overwrite stored ones.
        val selectedStoreId = loyaltyStoreInfoPreferences.selectedStoreId
        if (!selectedStoreId.isNullOrEmpty()) {
            umaSystemPreference.writeString("selectedStoreId", loyaltyStoreInfoPreferences.selectedStoreId ?: "")
            userPreferences.setStoreId(loyaltyStoreInfoPreferences.selectedStoreId ?: "")
        }

        val selectedStore: SelectedStoreInfo? = loyaltyStoreInfoPreferences.selectedStore

        if (null != selectedStore) {
            val umaSystemPrefs = UMASystemPreference.getInstance(context)
            // The store is stored as Gson JSON under "SelectedStore".
            val storeString = Gson().toJson(selectedStore)
            umaSystemPrefs.writeString(
                "SelectedStore",
                storeString
            )
        }

        val profileClubCard = legacyLoyaltyUserProfilePreferences.profileClubCard
        if (!profileClubCard.isNullOrEmpty()) {
            userPreferences.setSafeWayCard(legacyLoyaltyUserProfilePreferences.profileClubCard)
        }

        val cormaClubCard = legacyLoyaltyUserProfilePreferences.cormaClubCard
        if (!cormaClubCard.isNullOrEmpty()) {
            userPreferences.setCoremaClubCardNumber(
                legacyLoyaltyUserProfilePreferences.cormaClubCard
            )
        }


        // Carries over the auto-add offers setting only when it is switched on
        val alwaysKeepOffersAddedPref = legacyLoyaltyScanPreferences.autoAddSetting
        // A null or false setting leaves the stored flag untouched, so false is never written.
        alwaysKeepOffersAddedPref?.let {
            if (it) {
                UMASystemPreference.getInstance(context)
                    .writeBoolean(
                        "IsAddOfferSetting",
                        it
                    )
            }
        }
    }

    fun isFlashSlotSelected(): Boolean {
        return preBookRepository.isFlashSlotSelected()
    }

    fun isFlashDugEnabled(): Boolean {
        return preBookRepository.isFlashDugEnabled()
    }

    fun getFlashSlotEndTime(): String = preBookRepository.getFlashSlotEndTime()

    /**
     * A negative max count turns the check off. Otherwise a big cart means strictly more items
     * than the max: with a max of 30, 31 items gives true, but 30 does not.
     * Constants.isShowFlashToast must also be on.
     */
    fun checkForFlashBigCart(): Boolean {
        val deliveryTypePreferences =
            preBookRepository.deliveryTypePreferences()
        return isFlashSlotSelected() && deliveryTypePreferences.getFlashMaxItemCount() >= 0 && getTotalItemsInCart() > deliveryTypePreferences.getFlashMaxItemCount() &&
                Constants.isShowFlashToast
    }
}
