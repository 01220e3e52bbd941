/*
 * Holds one dietary preference row: display text, the current and previous choice, and codes
 * carried alongside. Helpers derive subtitle visibility, opt-out state and a spoken description
 * from these fields.
 */
package com.gg.uma.feature.dietarypreferences.uimodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.dietarypreferences.datamapper.DietaryPrefDataMapper
import com.dornerel.mcommerce.android.R
import com.dornerel.pharmacy.util.isNotNullOrEmpty

data class DietaryUiModel(val title: String? = null,
                          val subTitle: String? = null,
                          var selectionChanged: Boolean = false,
                          var choice: String? = null,
                          var lastChoice: String? = null,
                          // Extra fields
                          val preferenceDefId: String? = null,
                          val preferenceCode: String? = null,
                          val categoryCode: String? = null,
                          val subCategoryCode: String? = null,
                          val sequenceNumber: String? = null,
                          override var uiType: Int = R.layout.viewholder_diet_you_shop_item): BaseUiModel {

    fun isSubtitleVisible(): Boolean {
        return subTitle.isNotNullOrEmpty()
    }

    /**
     * True only when choice equals OPT_OUT; a null choice or OPT_IN gives false.
     */
    fun isNotSelected(): Boolean {
        return choice == DietaryPrefDataMapper.OPT_OUT
    }
    /**
     * Joins the title, a space and the subtitle when it is visible, so title Vegan with an empty
     * subtitle gives "Vegan ".
     */
    fun getContentDescription(): String{
        return title + " " + if (isSubtitleVisible()) subTitle else ""
    }
}
