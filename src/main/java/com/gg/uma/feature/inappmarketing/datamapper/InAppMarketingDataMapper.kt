package com.gg.uma.feature.inappmarketing.datamapper

import android.graphics.Color
import com.gg.uma.feature.inappmarketing.model.InAppMessage
import com.gg.uma.feature.inappmarketing.uimodel.StickyBannerUiModel
import java.util.Locale

/** Turns in-app marketing messages into sticky banners and picks the ones for a screen. */
class InAppMarketingDataMapper {

    /** The screens a message can name. */
    enum class ScreenType(val screenType: String) {
        HOME("home"),
        SEARCH("search"),
        DEALS("deals"),
        CART("cart")
    }

    /** One banner per message that has a title, in the same order. */
    fun transformInAppMarketingMessagesToStickyBannerUiModel(messages: List<InAppMessage>): List<StickyBannerUiModel> =
        messages.filter { !it.title.isNullOrBlank() }.map { message ->
            StickyBannerUiModel(
                promotionId = message.promotionId,
                screens = message.screens.orEmpty().map { it.lowercase(Locale.ROOT) },
                searchTerms = message.searchTerms.orEmpty().map { it.lowercase(Locale.ROOT) },
                eyebrow = message.eyebrow,
                title = message.title,
                ctaText = message.ctaText,
                ctaLinkType = message.ctaLinkType,
                ctaLink = message.ctaLink,
                fontColor = parseColor(message.fontColor),
                backgroundColor = parseColor(message.backgroundColor),
                smallImage = message.smallImage,
                disclaimerUiModel = message.disclaimerText?.takeIf { it.isNotBlank() }?.let {
                    StickyBannerUiModel(
                        promotionId = message.promotionId,
                        ctaText = it,
                        ctaLinkType = message.disclaimerLinkType,
                        ctaLink = message.disclaimerLink
                    )
                }
            )
        }

    /**
     * The banners for [screenType]; on the search screen only those whose search terms hold
     * [searchTerm] (a banner without terms shows for every search).
     */
    fun getBannersForScreen(
        banners: List<StickyBannerUiModel>?,
        screenType: String,
        searchTerm: String = ""
    ): List<StickyBannerUiModel> =
        banners.orEmpty().filter { banner ->
            banner.screens.contains(screenType.lowercase(Locale.ROOT)) &&
                (screenType != ScreenType.SEARCH.screenType || banner.searchTerms.isEmpty() ||
                    banner.searchTerms.contains(searchTerm.lowercase(Locale.ROOT)))
        }

    private fun parseColor(color: String?): Int? =
        color?.takeIf { it.isNotBlank() }?.let {
            try {
                Color.parseColor(if (it.startsWith("#")) it else "#$it")
            } catch (e: IllegalArgumentException) {
                null
            }
        }
}
