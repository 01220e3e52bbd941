package com.gg.uma.feature.onboard.aisle.datamapper

import android.content.Context
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.dashboard.home.uimodel.HomeBrowseByAisleUiData
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.gg.uma.room.aisle.AisleDataEntity
import com.gg.uma.room.companion_offer.CompanionOffer
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.AisleObject
import com.dornerel.mcommerce.android.model.CustomAisleObject

/**
 * Mapper class to handle aisle data to UI data operation.
 * */
class AisleDataMapper(private val context: Context) {

    /**
     * Maps an aisle name to its thumbnail drawable resource.
     * */
    val aisleImageMapNew = hashMapOf(
        Pair(context.getString(R.string.aisle_special_offers), R.drawable.thumbnail_special_offers_new),
        Pair(context.getString(R.string.aisle_baby_care), R.drawable.thumbnail_babycare_new),
        Pair(context.getString(R.string.aisle_beverages), R.drawable.thumbnail_beverages_new),
        Pair(context.getString(R.string.aisle_bread_bakery), R.drawable.thumbnail_breadbakery_new),
        Pair(context.getString(R.string.aisle_breakfast_cereal), R.drawable.thumbnail_breakfast_cereal_new),
        Pair(context.getString(R.string.aisle_canned_goods_soup), R.drawable.thumbnail_cannedgoods_soups_new),
        Pair(context.getString(R.string.aisle_condiments_spices), R.drawable.thumbnail_condiments_spice_bake_new),
        Pair(context.getString(R.string.aisle_cookies_snacks_candy), R.drawable.thumbnail_cookies_snacks_candy_new),
        Pair(context.getString(R.string.aisle_dairy_eggs_cheese), R.drawable.thumbnail_dairy_cheese_eggs_new),
        Pair(context.getString(R.string.aisle_deli), R.drawable.thumbnail_deli_new),
        Pair(context.getString(R.string.aisle_flowers_decor), R.drawable.thumbnail_flowers_new),
        Pair(context.getString(R.string.aisle_frozen_foods), R.drawable.thumbnail_frozenfoods_new),
        Pair(context.getString(R.string.aisle_fruits_vegetables), R.drawable.thumbnail_fruits_vegetables_new),
        Pair(
            context.getString(R.string.aisle_grans_pasta_slides), R.drawable.thumbnail_grains_pasta_sides_new),
        Pair(
            context.getString(R.string.aisle_international_cuisine), R.drawable.thumbnail_international_cuisine_new),
        Pair(context.getString(R.string.aisle_meat_seafood), R.drawable.thumbnail_meatseafood_new),
        Pair(context.getString(R.string.aisle_paper_cleaning_home), R.drawable.thumbnail_papergoods_home_new),
        Pair(
            context.getString(R.string.aisle_personal_care_health), R.drawable.thumbnail_personalcarehealth_new),
        Pair(context.getString(R.string.aisle_pet_care), R.drawable.thumbnail_petcare_new),
        Pair(
            context.getString(R.string.aisle_wine_beer_spirits), R.drawable.thumbnail_wine_beer_spirits_new),
        Pair(context.getString(R.string.aisle_dairy_eggs_cheese), R.drawable.thumbnail_dairy_cheese_eggs_new),
        Pair(context.getString(R.string.aisle_tobacco), R.drawable.thumbnail_tobacco)
    )

    /**
     * Function to convert custom aisle objects to aisle data entities, skipping aisles without a name.
     * */
    fun convertToAisleDataEntityListFromCustomAisleObject(customAisleObjectList: ArrayList<CustomAisleObject>): List<AisleDataEntity> {
        // A linked set keeps first-seen order and drops entities that compare equal.
        val aisleDataEntitySet = linkedSetOf<AisleDataEntity>()
        customAisleObjectList.forEach { customAisleObject ->
            (customAisleObject.columnOneAO as? AisleObject)?.let { aisleObject ->
                if (!aisleObject.name.isNullOrEmpty()) {
                    aisleDataEntitySet.add(
                        AisleDataEntity(
                            id = aisleObject.id,
                            name = aisleObject.name ?: "",
                            imageUrl = aisleObject.imageUrl,
                            sortOrder = aisleObject.sortOrder
                        )
                    )
                }
            }
        }
        return aisleDataEntitySet.toList()
    }

    fun getAisleDealsData(offers: List<CompanionOffer>, savedAisleData: List<AisleDataEntity>, isPersonalizedSorting: Boolean = false): BaseUiModel {
        // Step 1: Create map to hold aisles and their entry counts
        val aisleMap = linkedMapOf<String, Int>()
        // Step 1: To Preserve order of inserted items
        val aisleSet = linkedSetOf<AisleUiData>()

        // Offers are walked newest first so that categories from the most recently modified offers
        // enter the linked map first; that order is what the personalized list shows after the
        // saved aisles.
        offers.sortedByDescending {
            it.lastModified // This will enable us to show the latest aisle category on the top of the list
        }.forEach { offer ->
            offer.categories?.forEach { category ->
                val aisleOffers = offers.filter {
                    // The count covers every offer listing the category, not just the current one.
                    // For example, offers A{x, y} and B{x} give x = 2 and y = 1.
                    it.categories?.contains(category) == true
                }
                // getOrDefault keeps the first entry so a repeated category keeps its first
                // insertion position.
                aisleMap[category] = aisleMap.getOrDefault(category, aisleOffers.size)
            }
        }

        // This must run before the loop below, because it removes matched categories from aisleMap
        // so they are not added a second time as plain category tiles.
        aisleSet.addAll(addUserPreferredAisles(savedAisleData, aisleMap, isPersonalizedSorting))

        // Add Deals count aisles first
        aisleMap.forEach { (name, dealCount) ->
            val matchingCatalogAisle = savedAisleData.find { it.name == name }
            // Matching is by exact name, so a category spelled differently from the saved aisle
            // becomes its own tile with no image URL.
            if (matchingCatalogAisle != null) {
                // If the aisle is from saved catalog then use saved data(include deal count) for displaying on the tile
                aisleSet.add(
                    AisleUiData(
                        id = matchingCatalogAisle.id.orEmpty(),
                        name = matchingCatalogAisle.name,
                        false,
                        imageUrl = matchingCatalogAisle.imageUrl,
                        numberOfDeals = context.resources.getQuantityString(R.plurals.category_deals_title, dealCount, dealCount),
                        dealCount = dealCount,
                        layout = R.layout.viewholder_aisle_carousel_category_item,
                        aisleImageResId = getNewAisleImageResId(matchingCatalogAisle.name)
                    )
                )
            } else {
                // If the aisle is not from saved catalog then use deal's category name and deals count for displaying on the tile
                aisleSet.add(
                    AisleUiData(
                        id = name,
                        name = name,
                        false,
                        imageUrl = "",
                        numberOfDeals = context.resources.getQuantityString(R.plurals.category_deals_title, dealCount, dealCount),
                        dealCount = dealCount,
                        layout = R.layout.viewholder_aisle_carousel_category_item,
                        aisleImageResId = getNewAisleImageResId(name)
                    )
                )
            }
        }
        return HomeBrowseByAisleUiData(
            list = if (isPersonalizedSorting) {
                // Insertion order is kept here: saved aisles in savedAisleData order, then the
                // remaining deal categories in recency order.
                aisleSet.toMutableList()
            } else {
                // sortedBy is stable, so tiles with equal names keep their relative order.
                aisleSet.sortedBy {
                    it.name // This will enable us to show the categories sequentially even when the API response changes order
                }
            }
        )
    }

    /**
     * @param aisleName
     * @return If given aisleName is in aisleImageMap, returns matching id value from the map,
     * otherwise returns coming soon resource Id.
     * */
    private fun getNewAisleImageResId(aisleName: String): Int {
        // The lookup is by exact localized string, so any name variant falls back to the coming
        // soon image.
        return aisleImageMapNew[aisleName] ?: R.drawable.product_card_image_coming_soon
    }

    /**
     * Transforms catalog aisles into the home browse-by-aisle UI data
     * */
    fun getAisleDataForHome(catalogAisleList: List<AisleDataEntity>): BaseUiModel {
        // Step 1: To Preserve order of inserted items
        val aisleSet = linkedSetOf<AisleUiData>()

        // No deal counts are attached here; tiles show only catalog data.
        catalogAisleList.forEach { catalogAisle ->
            aisleSet.add(
                AisleUiData(
                    id = catalogAisle.id.orEmpty(),
                    name = catalogAisle.name,
                    false,
                    imageUrl = catalogAisle.imageUrl,
                    layout = R.layout.viewholder_aisle_carousel_category_item
                )
            )
        }

        return HomeBrowseByAisleUiData(
            list = aisleSet.toList()
        )
    }

    /**
     * This mutates dealsMap; every matched category is removed from it.
     */
    private fun addUserPreferredAisles(savedAisleData: List<AisleDataEntity>, dealsMap: LinkedHashMap<String, Int>, isPersonalizedSorting: Boolean = false): List<AisleUiData> {
        val tempResult = mutableListOf<AisleUiData>()
        savedAisleData.forEach { aisle ->
            val aisleName = if (isPersonalizedSorting && !dealsMap.containsKey(aisle.name)) {
                getPersonalizationDeptName(aisle.name, dealsMap)
            }else{
                aisle.name
            }
            // Saved aisles with no matching deal category are skipped entirely.
            if (dealsMap.containsKey(aisleName)) {
                val dealCount = dealsMap[aisleName]  ?: 0
                tempResult.add(
                    AisleUiData(
                        id = aisle.id.orEmpty(),
                        name = aisleName,
                        false,
                        imageUrl = aisle.imageUrl,
                        numberOfDeals = context.resources.getQuantityString(R.plurals.category_deals_title, dealCount, dealCount), // Get actual deals count for the aisle
                        dealCount = dealCount,
                        layout = R.layout.viewholder_aisle_carousel_category_item
                    )
                )
                // Removing the key means a later saved aisle cannot claim the same category.
                dealsMap.remove(aisleName)
            }
        }
        return tempResult
    }

    // Picks the first deal category whose first five characters appear in the aisle name
    private fun getPersonalizationDeptName(name: String, deals: LinkedHashMap<String, Int>): String {
        // The first key in map order (newest offers first) wins. Keys shorter than five characters
        // never match, and the match is case-sensitive. For example, the name "Beverages & Water"
        // matches the key "Beverages" via "Bever".
        val finalKey = deals.keys.firstOrNull { key ->
            key.length >= 5 && (name.contains(key.substring(0, 5)))
        }
        // With no match the aisle name comes back unchanged, which the caller then finds absent
        // and skips.
        return finalKey ?: name
    }

    companion object {
        private const val DEFAULT_MISSING_KEY_VALUE = 0
    }
}
