package com.gg.uma.feature.menu.ui

import android.os.Bundle
import com.gg.uma.base.ui.BaseFragment

/**
 * A meal-project menu (a set of recipes to shop for) opened from a push, a deep link or a product
 * page. [pushSection] names the menu, [navData] carries the analytics navigation and [recipeId]
 * the recipe to show first.
 */
class ProjectMenuFragment @JvmOverloads constructor(
    pushSection: String? = null,
    navData: String? = null,
    recipeId: String? = null
) : BaseFragment(0) {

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

    /**
     * Handles back inside the menu: a recipe opened on top of the menu is closed first. Returns
     * false when there was nothing to close, so the host closes the menu itself.
     */
    fun invokeDefaultOnBackPressed(): Boolean {
        if (!isAdded) return false
        val children = childFragmentManager
        if (children.backStackEntryCount > 0) {
            children.popBackStack()
            return true
        }
        return false
    }

    companion object {
        private const val ARG_PUSH_SECTION = "pushSection"
        private const val ARG_NAV_DATA = "navData"
        private const val ARG_RECIPE_ID = "recipeId"
    }
}
