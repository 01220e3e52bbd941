package com.gg.uma.feature.search.datamapper

import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.model.aem_parity.ZoneItems
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.search.SearchResultsViewModel
import com.gg.uma.feature.search.uimodel.PgmMerchBanner
import com.gg.uma.feature.zones.datamapper.AEMZoneDataMapper

/** Maps the AEM content a search answer carries to the rows the search results show. */
class SearchDataMapper {

    /**
     * The merch banner row of the results: [item], the banner's container item, mapped like a
     * flex module card of an AEM zone (the banner sits at [SearchResultsViewModel.MERCH_BANNER_INDEX]
     * of the shop's results). [banner] is the container [item] comes from.
     */
    fun parsePgmMerchBanner(banner: PgmMerchBanner?, item: ZoneItems): AEMZoneUiModel {
        return AEMZoneDataMapper().parseContainerItems(
            containerItemsList = listOf(item),
            zoneItems = item,
            zoneNumber = SearchResultsViewModel.MERCH_BANNER_INDEX,
            spot = 1,
            isFlexModule = true,
            screenName = HandleFetchAEMZone.ScreenName.SHOP
        ).first()
    }
}
