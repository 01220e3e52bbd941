/*
 * Fills three text fields for a marketing banner from string resources, using the FLASH_DUG
 * wording or the delivery wording depending on the assigned model, and records each showing in
 * user preferences. Callers set flashMarketingBannerModel, call setFlashMarketingBannerDetails,
 * then read the title, description, legal text and isFlashDugType. Each call counts as one
 * display, so calling it twice for a single showing counts it twice.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.viewmodel.BaseViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.slot.FlashMarketingBannerModel
import com.dornerel.mcommerce.android.model.slot.FlashMarketingBannerType
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.BannerUtils

/**
 *  Builds the texts of the flash marketing banner and counts how often it has been shown.
 */
class FlashMarketingBannerViewModel(private val userPreferences: UserPreferences, private var bannerDisclaimerPreferences: BannerDisclaimerPreferences) : BaseViewModel() {

    var flashMarketingBannerTitle: String? = null
    var flashMarketingBannerDescription: String? = null
    var flashMarketingBannerLegal: String? = null
    var isFlashDugType = false
    var flashMarketingBannerModel: FlashMarketingBannerModel? = null

    fun setFlashMarketingBannerDetails() {
        // A local copy gives the type check a stable value; a null model falls through to the
        // delivery branch.
        val flashMarketingBannerModel = flashMarketingBannerModel
        if (flashMarketingBannerModel?.bannerType == FlashMarketingBannerType.FLASH_DUG) {
            // Set to true here and cleared on the delivery branch, so a reused instance follows
            // the latest banner.
            isFlashDugType = true
            setMessageForFlashDugMarketingBanner()
            incrementFlashDugMarketingBannerCounter()
        } else {
            isFlashDugType = false
            setMessageForFlashDeliveryMarketingBanner()
            incrementFlashDeliveryMarketingBannerCounter()
        }
    }

    private fun setMessageForFlashDugMarketingBanner() {
        flashMarketingBannerTitle = BannerUtils.getString(R.string.flash_dug_marketing_banner_title)
        flashMarketingBannerLegal = BannerUtils.getString(R.string.flash_dug_marketing_banner_legal)
        // Fresh-pass users get a different description string, and both variants format
        // maxItemCount into the text.
        flashMarketingBannerDescription = if (flashMarketingBannerModel != null && flashMarketingBannerModel!!.isFreshPassUser) {
            String.format(BannerUtils.getString(R.string.flash_dug_fresh_pass_marketing_banner_description), flashMarketingBannerModel?.maxItemCount)
        } else {
            String.format(BannerUtils.getString(R.string.flash_dug_marketing_banner_description), flashMarketingBannerModel?.maxItemCount)
        }
    }

    private fun setMessageForFlashDeliveryMarketingBanner() {
        // The stored flash title is put into both the title and the legal text; null is replaced
        // with an empty string, so a missing title leaves a blank there instead of the text
        // "null".
        var flashStoreTitle = bannerDisclaimerPreferences.flashTitle
        if (flashStoreTitle == null) {
            flashStoreTitle = ""
        }
        flashMarketingBannerTitle = String.format(BannerUtils.getString(R.string.now_delivering_flash), flashStoreTitle)
        flashMarketingBannerLegal = String.format(BannerUtils.getString(R.string.flash_legal), flashStoreTitle)
        flashMarketingBannerDescription = if (flashMarketingBannerModel != null && flashMarketingBannerModel!!.isFreshPassUser) {
            String.format(BannerUtils.getString(R.string.fresh_pass_flash_info_message), flashMarketingBannerModel?.maxItemCount)
        } else {
            String.format(BannerUtils.getString(R.string.flash_info_message), flashMarketingBannerModel?.maxItemCount)
        }
    }

    private fun incrementFlashDugMarketingBannerCounter() {
        // Increments the persisted FLASH_DUG display count and marks the banner as shown for the
        // current session; the delivery counter below uses separate preference fields.
        userPreferences.flashDugMarketingBannerDisplayCount += 1
        userPreferences.hasFlashDugMarketingBannerDisplayedForCurrentSession = true
    }

    private fun incrementFlashDeliveryMarketingBannerCounter() {
        // Delivery displays bump currentFlashSessionCount and set hasDisplayedFlashMarketing,
        // independently of the FLASH_DUG counters.
        userPreferences.currentFlashSessionCount += 1
        userPreferences.hasDisplayedFlashMarketing = true
    }

    class Factory(val context: Context) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Creates new preference objects from the context for each instance and ignores
            // modelClass, so this factory fits only this view model.
            return FlashMarketingBannerViewModel(UserPreferences(context), BannerDisclaimerPreferences(context)) as T
        }
    }
}
