package com.gg.uma.feature.wineshop.model

import com.dornerel.mcommerce.android.model.FilterType

/**
 * The filter fields of a wine shop search answer: the field's key in the answer and in the filter
 * query ([typeValue]), the section [title] and the filter types of the section's title row, of its
 * "see more" row ([seeMore]) and of its value rows ([labelType]).
 */
enum class WineFilterDataType(
    val typeValue: String,
    val title: String,
    val titleType: FilterType,
    val seeMore: FilterType,
    val labelType: FilterType
) {
    DEPARTMENT_NAME(
        "departmentName", "Departments",
        FilterType.FILTER_TITLE_AISLE, FilterType.FILTER_SEE_MORE_AILSE, FilterType.FILTER_AISLE_NAME
    ),
    BRAND("brand", "Brand", FilterType.FILTER_TITLE_BRAND, FilterType.FILTER_SEE_MORE_BRANDS, FilterType.FILTER_BRAND_NAME),
    NUTRITION(
        "nutrition", "Nutrition",
        FilterType.FILTER_TITLE_NUTRITION, FilterType.FILTER_SEE_MORE_NUTRITION, FilterType.FILTER_NUTRITION_NAME
    ),
    WINE_REGION(
        "wineRegion", "Region",
        FilterType.FILTER_TITLE_REGION, FilterType.FILTER_SEE_MORE_REGION, FilterType.FILTER_REGION_NAME
    ),
    WINE_VARIETAL(
        "wineVarietal", "Varietal",
        FilterType.FILTER_TITLE_VARIETAL, FilterType.FILTER_SEE_MORE_VARIETAL, FilterType.FILTER_VARIETAL_NAME
    ),
    NUTRITION_CONTENT(
        "nutritionContent", "Nutrition Content",
        FilterType.FILTER_TITLE_NUTRITION_CONTENT, FilterType.FILTER_SEE_MORE_NUTRITION_CONTENT,
        FilterType.FILTER_NUTRITION_CONTENT_NAME
    ),
    DIET("diet", "Diet", FilterType.FILTER_TITLE_DIET, FilterType.FILTER_SEE_MORE_DIET, FilterType.FILTER_DIET_NAME),
    DIETARY_RESTRICTION(
        "dietaryRestriction", "Dietary Restriction",
        FilterType.FILTER_TITLE_DIET_RESTRICTION, FilterType.FILTER_SEE_MORE_DIET_RESTRICTION,
        FilterType.FILTER_DIET_RESTRICTION_NAME
    );

    companion object {
        /** The field whose key is [key]; null for a key the wine shop has no filter for. */
        fun fromTypeValue(key: String?): WineFilterDataType? = entries.firstOrNull { it.typeValue == key }
    }
}
