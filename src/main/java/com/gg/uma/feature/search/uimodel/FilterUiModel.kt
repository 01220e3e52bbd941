/*
 * Holds one filter chip's display and selection state and builds its spoken accessibility label.
 * announceTitleWithPosition picks one of four phrasings from the display text and selection flag,
 * adds a "position of count" part only when count is positive, and ends each phrasing with the
 * role word from getButtonAnnouncement.
 */
package com.gg.uma.feature.search.uimodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.search.SearchResultsViewModel
import com.dornerel.mcommerce.android.util.Constants

data class FilterUiModel(
    var displayText: String? = null,
    val iconVisible: Boolean = false,
    var isSelected: Boolean = false,
    val persistentFilterType: SearchResultsViewModel.PersistentFilterType? = null,
    override var uiType: Int = 0,
    var queryText: String? = null,
    var position: Int = -1,
    var count: Int = -1
) : BaseUiModel {

    /**
     * Gives an empty role word for EXP_A and "Button" for every other experience, so EXP_A labels
     * end without a spoken role.
     */
    private fun getButtonAnnouncement(dynamicFilterTilesExperience: Constants.DynamicFilterTilesExperience):String {
        var announcement: String = "Button"
        when(dynamicFilterTilesExperience) {
            Constants.DynamicFilterTilesExperience.EXP_A -> {
                announcement = ""
            }
            else -> {
                announcement = "Button"
            }
        }
        return announcement
    }

    fun announceTitleWithPosition(searchCount : Int,
                                  dynamicFilterTilesExperience: Constants.DynamicFilterTilesExperience = Constants.DynamicFilterTilesExperience.EXP_B) : String {
        var announcement = ""
        val queryText = displayText ?: ""
        // With position 2 and count 5 this is "2 of 5"; the default count of -1 leaves it empty.
        val filterCount: String =
            if (count > 0) "$position of $count"
            else ""
        val filterOptionWithPositionAnnouncement: String =
            if (count > 0) "$position of $count ${getButtonAnnouncement(dynamicFilterTilesExperience)}"
            else " ${getButtonAnnouncement(dynamicFilterTilesExperience)}"
        val titleWithPosition: String =
            if (count > 0) "${displayText} $position of $count ${getButtonAnnouncement(dynamicFilterTilesExperience)}"
            else "${displayText}  ${getButtonAnnouncement(dynamicFilterTilesExperience)}"
        // The checks run in order, so the "Filter" chip wins over a "(" prefix, and isSelected is
        // reached only for plain chips; a selected "Price" chip with searchCount 12, position 1
        // and count 3 reads "12 Items Price 1 of 3 Button".
        if(queryText == "Filter") {
            announcement = "Sort and Filter Options  $filterCount ${getButtonAnnouncement(dynamicFilterTilesExperience)}"
        } else if(queryText.startsWith("(")) {
            announcement = "Sort and Filter Option $queryText Selected $filterOptionWithPositionAnnouncement"
        } else if(isSelected) {
            announcement = "$searchCount Items $titleWithPosition"
        } else {
            announcement = titleWithPosition
        }
        return announcement
    }
}
