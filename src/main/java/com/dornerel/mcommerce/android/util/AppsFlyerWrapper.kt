package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.ui.MainActivity
import com.gg.uma.util.DeepLinkMap
import java.util.Locale

/**
 * Keeps the parameters of a deferred deep link (an attribution conversion or a partner page's
 * link) until the main screen can open it: the section it points to ("pushsection"), whether the
 * screens behind it stay, and the savings sections it opened. The attribution SDK itself is not
 * part of the app; whoever receives a conversion hands its keys to [captureConversionKeys].
 */
class AppsFlyerWrapper {

    /** The parameters of the pending deep link, keys in lower case; null when none waits. */
    var deepLinkDataMap: MutableMap<String, String>? = null
        private set

    /** The section the pending deep link opens. */
    val pushSection: String? get() = deepLinkDataMap?.get(PUSH_SECTION)

    /** The screens behind the linked one stay (a partner page's link asks for it). */
    val isToKeepBackStack: Boolean get() = isToKeepBackStack(deepLinkDataMap)

    /** The link was opened from the home halo navigation. */
    var isFromHaloNav: Boolean = false

    private var rewardsSavingsSection = false
    private var stationFinderSection = false
    private var weeklyAdSavingsSection = false
    private var redeemedRewardsSection = false

    val isRewardsSavingsSection: Boolean get() = rewardsSavingsSection
    val isStationFinderSection: Boolean get() = stationFinderSection
    val isWeeklyAdSavingsSection: Boolean get() = weeklyAdSavingsSection
    val isRedeemedRewardsSection: Boolean get() = redeemedRewardsSection

    fun setRewardsSavingsSection(value: Boolean) {
        rewardsSavingsSection = value
    }

    fun setStationFinderSection(value: Boolean) {
        stationFinderSection = value
    }

    fun setWeeklyAdSavingsSection(value: Boolean) {
        weeklyAdSavingsSection = value
    }

    fun setRedeemedRewardsSection(value: Boolean) {
        redeemedRewardsSection = value
    }

    /** Keeps the keys of a conversion (a deferred deep link) until the main screen opens it. */
    fun captureConversionKeys(data: Map<String, String?>?) {
        if (data.isNullOrEmpty()) return
        val map = HashMap<String, String>()
        data.forEach { (key, value) -> if (value != null) map[key.lowercase(Locale.ROOT)] = value }
        deepLinkDataMap = map
    }

    /** Opens the pending deep link on the main screen, if it is in front. */
    fun handleDelayedDeepLinkWithParams() {
        val data = deepLinkDataMap ?: return
        val activity = Settings.GetSingltone().uiContext as? MainActivity ?: return
        activity.umaDeepLink(data)
    }

    /** Forgets the pending deep link and the sections it opened. */
    fun resetDeepLinkMap() {
        deepLinkDataMap = null
        isFromHaloNav = false
        rewardsSavingsSection = false
        stationFinderSection = false
        weeklyAdSavingsSection = false
        redeemedRewardsSection = false
    }

    fun isToKeepBackStack(data: Map<String, String>?): Boolean =
        data?.get(KEEP_BACK_STACK).equals("true", ignoreCase = true)

    /** The pending link comes from the "alternate pickup person is ready" campaign. */
    fun isAltPickupReadyCampaign(): Boolean {
        val campaign = deepLinkDataMap?.get(CAMPAIGN) ?: return false
        return campaign.lowercase(Locale.ROOT).replace(Regex("[^a-z]"), "").contains(ALT_PICKUP_READY)
    }

    /** The link's section is a pharmacy or health screen (signed-in set). */
    fun isPushSectionPartOfPharmacyModule(data: Map<String, String?>?): Boolean =
        sectionOf(data)?.let { DeepLinkMap.pharmacyDeepLinksMap.containsKey(it) } == true

    /** The link's section is a pharmacy or health screen a guest may open. */
    fun isPushSectionPartOfPharmacyModuleForGuestMode(data: Map<String, String?>?): Boolean =
        sectionOf(data)?.let { DeepLinkMap.pharmacyDeepLinksMapForGuestUsers.containsKey(it) } == true

    private fun sectionOf(data: Map<String, String?>?): String? =
        (data?.get(PUSH_SECTION) ?: data?.get("pushSection"))?.lowercase(Locale.ROOT)

    companion object {
        /** The key of packed extra parameters ("a=1&b=2") in a deep link. */
        const val afdp = "afdp"

        private const val PUSH_SECTION = "pushsection"
        private const val KEEP_BACK_STACK = "is_to_persist_back_stack"
        private const val CAMPAIGN = "campaign"
        private const val ALT_PICKUP_READY = "altpickupready"

        private val instance = AppsFlyerWrapper()

        @JvmStatic
        fun getInstance(): AppsFlyerWrapper = instance

        /** The app was left for the pharmacy screens; read and cleared when a push is handled. */
        @JvmStatic
        var cameFromPharmacy: Boolean = false
    }
}
