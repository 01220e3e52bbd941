package com.gg.uma.feature.menu.ui

import aci.menu.MenuFragment
import android.os.Bundle

/**
 * A meal-project menu (a set of recipes to shop for) opened from a push, a deep link or a product
 * page. [pushSection] names the menu, [navData] carries the analytics navigation and [recipeId]
 * the recipe to show first. The menu is the menu SDK's screen ([MenuFragment]); Back goes to its own screens first.
 */
class ProjectMenuFragment @JvmOverloads constructor(
    pushSection: String? = null,
    navData: String? = null,
    recipeId: String? = null
) : MenuFragment() {

    init {
        if (pushSection != null || navData != null || recipeId != null) {
            arguments = Bundle().apply {
                putString(ARG_PUSH_SECTION, pushSection)
                putString(ARG_NAV_DATA, navData)
                putString(ARG_RECIPE_ID, recipeId)
            }
        }
    }

    val pushSection: String? get() = arguments?.getString(ARG_PUSH_SECTION)
    val navData: String? get() = arguments?.getString(ARG_NAV_DATA)
    val recipeId: String? get() = arguments?.getString(ARG_RECIPE_ID)

    companion object {
        private const val ARG_PUSH_SECTION = "pushSection"
        private const val ARG_NAV_DATA = "navData"
        private const val ARG_RECIPE_ID = "recipeId"
    }
}
