package com.gg.uma.feature.search.model

import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.FilterObject.FilterObjectBuilder
import com.dornerel.mcommerce.android.model.FilterType
import com.dornerel.mcommerce.android.model.searchentities.DynamicFacets

/**
 * The refine sheet's entries for the search service's dynamic facets: per facet with values, a
 * group title, then its values, of which the first [minSizeForFilterGroup] show and the rest
 * follow a "see more" entry. Every entry carries its facet (facetId) and group name.
 */
class DynamicFacetModel(private val minSizeForFilterGroup: Int) {

    fun getDynamicFilterList(dynamicFacets: MutableList<DynamicFacets>): List<FilterObject> {
        val filterList = ArrayList<FilterObject>()
        dynamicFacets.filter { !it.values.isNullOrEmpty() }.forEach { facet ->
            val groupName = facet.displayName ?: facet.name
            filterList.add(
                FilterObjectBuilder(groupName, FilterType.FILTER_TITLE_DYNAMIC, false).facetId(facet.name).build().apply {
                    setVisible(true)
                    setExpanded(true)
                    setGroupName(groupName)
                }
            )
            facet.values.orEmpty().forEachIndexed { index, value ->
                if (index == minSizeForFilterGroup) {
                    filterList.add(
                        FilterObjectBuilder(null, FilterType.FILTER_SEE_MORE_DYNAMIC, false).facetId(facet.name).build().apply {
                            setVisible(true)
                            setGroupName(groupName)
                        }
                    )
                }
                filterList.add(
                    FilterObjectBuilder(value.name, FilterType.FILTER_DYNAMIC_NAME, false)
                        .count(value.count)
                        .facetId(facet.name)
                        .build()
                        .apply {
                            setVisible(index < minSizeForFilterGroup)
                            setGroupName(groupName)
                        }
                )
            }
        }
        return filterList
    }
}
