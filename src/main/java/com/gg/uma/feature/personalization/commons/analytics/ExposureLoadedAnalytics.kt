/*
 * Turns personalization experiment identifiers into "exposure loaded" analytics events. Callers
 * pass a single experiment string or a list of zone items. Each path picks an action name, builds
 * a concurrent context-data map and hands it to trackActionPersonalization, which adds action,
 * page name and common parameters before PersonalizationAnalytics tracks it. Zone 0 sends each
 * distinct experiment once with the banner action. Other zones send one event per item, with the
 * action taken from its design or banner type.
 */
package com.gg.uma.feature.personalization.commons.analytics

import com.gg.uma.api.model.aem_parity.ZoneItems
import com.gg.uma.feature.personalization.commons.PersonalizationAnalytics
import com.gg.uma.feature.personalization.commons.PersonalizationAnalyticsInterface
import com.dornerel.mcommerce.android.util.analytics.DataKeys

import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

import kotlin.text.contains

object ExposureLoadedAnalytics : PersonalizationAnalyticsInterface {
    override fun trackActionPersonalization(
        action: String,
        pageName: String?,
        cdata: ConcurrentHashMap<String, Any?>,
        params: HashMap<DataKeys, Any?>,
        segmentId: String?
    ) {
        cdata.apply {
            put("sf.action", action)
            // This put replaces any sf.pagename already placed in the map by the caller.
            put("sf.pagename", PersonalizationAnalytics.generatePageName(pageName))
            PersonalizationAnalytics.addCommonParamsFromAdobeAnalytics(cdata, params)
            PersonalizationAnalytics.trackOneTagExposureLoaded(cdata, segmentId)
        }
    }

    fun sendExperimentExposureLoadedToAnalytics(
        msgExperiment: String?,
        fromPageName: String? = null,
        action: String? = null,
        designType: String? = null,
        segmentId: String? = null
    ) {
        // Empty strings become null, so an empty experiment sends nothing and an empty page name
        // is not added to the map.
        val sanitizedExperiment = msgExperiment?.takeIf { it.isNotEmpty() }
        val sanitizedPageName = fromPageName?.takeIf { it.isNotEmpty() }

        sanitizedExperiment?.let { experiment ->
            val cData = ConcurrentHashMap<String, Any?>().apply {
                put("sf.abtestdetails", experiment)
                sanitizedPageName?.let {
                    put("sf.pagename", it)
                }
            }

            // The order of cases decides precedence. For example, designType "LargeBanner" with
            // action "x" yields "experiment-exposure-loaded-banner", because the banner check runs
            // before the given action.
            val actionName = when {
                isDesignTypeBanner(designType) -> "experiment-exposure-loaded-banner"
                action != null -> action
                else -> "experiment-exposure-loaded"
            }

            trackActionPersonalization(
                action = actionName,
                pageName = fromPageName,
                cdata = cData,
                segmentId = segmentId
            )
        }
    }

    /**
     * Matching ignores case, and a null design type counts as not a banner.
     */
    private fun isDesignTypeBanner(designType: String?): Boolean = designType?.run {
        contains("mediumBanner", true) ||
                contains("largeBanner", true)
    } ?: false

    private fun getAction(zoneItem: ZoneItems?): String {
        // Exact design-type matches win first. The headline substring test below is
        // case-sensitive, and the banner-type test runs only after it.
        return when (zoneItem?.designType) {
            "dealsCarouselWithFullInfo" ->
                "experiment-exposure-loaded-deals"

            "collectionTextPlateWithBG" ->
                "experiment-exposure-loaded-banner-personalized-collections"

            "recipeCarousel" ->
                "experiment-exposure-loaded-recipe"

            "collectionTextPlateWithTransparent" ->
                "experiment-exposure-loaded-banner-personalized-collections"

            "dealsCarousel" ->
                "experiment-exposure-loaded-deals"

            else -> when {
                zoneItem?.designType?.contains("headline") == true ->
                    "experiment-exposure-loaded-headline"

                zoneItem?.bannerType == "p13n-segmented-banners" ->
                    "experiment-exposure-loaded-banner"

                else -> "experiment-exposure-loaded"
            }
        }
    }

    fun handleExposureLoadedForPersonalization(
        zoneItems: List<ZoneItems?>,
        zoneNumber: Int?
    ) {
        // A null zone number takes the per-item branch.
        if (zoneNumber == 0) {
            handleExposureLoadedForZone0(zoneItems)
        } else {
            zoneItems.forEach {
                val msgExperiment = it?.p13NPersonalizationAdobeMetrics?.msgExperiment
                val action = getAction(it)
                // A segment id is sent only for segmented banners.
                val segmentId = if (it?.bannerType == "p13n-segmented-banners") it?.segmentId else null
                // Items whose experiment is null or empty produce no event, because the sender
                // drops them.
                sendExperimentExposureLoadedToAnalytics(msgExperiment = msgExperiment, action = action, segmentId = segmentId)
            }
        }
    }

    private fun handleExposureLoadedForZone0(zoneItems: List<ZoneItems?>) {
        // RSA segmented banners are skipped, null or blank experiments dropped, and duplicates
        // collapsed. For example, two items sharing experiment "A" send one event.
        zoneItems.asSequence()
            .filter { it?.bannerType != PersonalizationConstants.P13N_SEGMENTED_BANNERS_RSA }
            .mapNotNull { it?.p13NPersonalizationAdobeMetrics?.msgExperiment }
            .filterNot { it.isBlank() }
            .distinct()
            .toList()
            .forEach {
                sendExperimentExposureLoadedToAnalytics(
                    msgExperiment = it,
                    action = "experiment-exposure-loaded-banner"
                )
            }
    }
}
