package com.gg.uma.feature.zones.datamapper

import android.webkit.URLUtil
import com.gg.uma.api.model.aem_parity.CardItem
import com.gg.uma.api.model.aem_parity.ZoneItems
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings

class AEMZoneDataMapper {
    /**
     * A utility bar has no cards, so its data list is always empty.
     */
    private fun parseUtilityBar(items: ZoneItems, zoneNumber: Int, spot: Int): AEMZoneUiModel {
        return AEMZoneUiModel(
            title = items.title,
            dataList = emptyList(),
            zoneNumber = zoneNumber,
            spot = spot,
            designType = items.designType,
            displayType = items.type,
            layoutId = R.layout.viewholder_aem_utility_bar
        )
    }

    private fun parseCards(
        cardList: List<CardItem?>,
        zoneNumber: Int,
        spot: Int,
        designType: String?,
        dataSource: String? = null,
        dataDriven: String? = null
    ): List<AEMZoneUiModel> {
        // One model is added per entry in input order, including null entries, which yield a model
        // with null fields.
        val cardInfoList: ArrayList<AEMZoneUiModel> = ArrayList(cardList.size)

        cardList.forEachIndexed { cardIndex, cardModel ->
            val title = cardModel?.title
            // Relative image paths are resolved against the banner host
            val imageUrl =
                if (URLUtil.isValidUrl(cardModel?.image)) cardModel?.image else Settings.getBannerHostURL() + cardModel?.image
            val imageAltText = cardModel?.imageAltText
            val ctaLinkType = cardModel?.ctaLinkType
            val ctaUrl = AEMZoneUtil.ctaLinkParse(cardModel?.ctaLink)
            val ctaAltTxt = cardModel?.ctaAltText
            val ctaAccessibilityTxt = cardModel?.ctaLandingPgTitle
            val program = cardModel?.program
            // Only the two collection design types carry an action name; all others send an empty
            // one.
            val actionName =
                if (designType == "collectionTextPlateWithBG" ||
                    designType == "collectionTextPlateWithTransparent"
                ) "collections" else ""

            // Position is 1-based, so the third card in a collection zone is tagged
            // "collections-card-3"; other design types get an empty name.
            val dynamicName = if (designType == "collectionTextPlateWithBG" || designType == "collectionTextPlateWithTransparent") {
                "collections-card-" + (cardIndex + 1)
            } else {
                ""
            }
            // The same attribution id feeds the analytics value and the model's atid, so both stay
            // consistent.
            val attributionId = getAnalyticsTag(cardModel?.analyticsTag)
            val omValue =
                AEMZoneUtil.setAEMZoneAnalytics(
                    zoneIndex = zoneNumber,
                    zoneType = spot,
                    title = title,
                    actionName = actionName,
                    dynamicName = dynamicName,
                    attributionID = attributionId
                )
            val model = AEMZoneUiModel(
                title = title,
                dataList = emptyList(),
                imageUrl = imageUrl,
                imageAltText = imageAltText,
                ctaLinkType = ctaLinkType,
                ctaUrl = ctaUrl,
                ctaAltText = ctaAltTxt,
                ctaAccessibilityText = ctaAccessibilityTxt,
                program = program,
                dataDrivenName = dataDriven,
                omValue = omValue,
                dataSource = dataSource,
                atid = attributionId
            )
            cardInfoList.add(model)
        }
        return cardInfoList
    }
}
