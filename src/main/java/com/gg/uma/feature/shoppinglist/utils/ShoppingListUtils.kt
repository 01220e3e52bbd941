package com.gg.uma.feature.shoppinglist.utils

import android.content.Context
import android.content.SharedPreferences
import com.gg.uma.feature.shoppinglist.model.ShoppingListDataModel
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings

/**
 * State of the shopping-list tab shared between its screens: the active list (the one items are
 * added to, kept in preferences so it survives restarts), the primary list, and the navigation
 * data of the tab.
 */
object ShoppingListUtils {

    private const val PREFERENCES_NAME = "shopping_list_preferences"
    private const val KEY_ACTIVE_LIST_ID = "active_list_id"
    private const val KEY_ACTIVE_LIST_NAME = "active_list_name"
    private const val KEY_ACTIVE_LIST_IS_SECONDARY = "active_list_is_secondary"
    private const val KEY_PRIMARY_LIST_ID = "primary_list_id"
    private const val KEY_PRIMARY_LIST_NAME = "primary_list_name"
    private const val KEY_CUSTOM_LIST_COUNT = "custom_list_count"

    /** Name the primary list is shown under. */
    const val PRIMARY_LIST_NAME = "Shopping list"

    /** Screen to open once the lists tab is shown (consumed by [resetShoppingListNavData]). */
    @JvmField
    var screenTobeLaunched: ShoppingListScreens? = null

    /** Sub screen the user came back from with its back arrow, for analytics. */
    var backCtaPressedFrom: ShoppingListScreens? = null

    /** True while a lists screen other than the entry page is open. */
    var isShoppingListNonEntryScreenLaunched: Boolean = false

    /** Ids of the items checked off on the list-to-cart screen in this session. */
    val previousCheckedItemID: MutableSet<String> = mutableSetOf()

    private val preferences: SharedPreferences
        get() = Settings.GetSingltone().appContext
            .getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    @get:JvmName("activeShoppingListIdValue")
    val activeShoppingListId: String?
        get() = getActiveShoppingListId()

    /** Id of the list items are added to; the primary list when no other one was chosen. */
    fun getActiveShoppingListId(): String? =
        preferences.getString(KEY_ACTIVE_LIST_ID, null) ?: getPrimaryShoppingListId()

    fun getPrimaryShoppingListId(): String? = preferences.getString(KEY_PRIMARY_LIST_ID, null)

    /** The active list as stored, or the primary list when none (null before any list is known). */
    fun getActiveShoppingListDataModelFromPreferences(): ShoppingListDataModel? {
        val prefs = preferences
        val activeId = prefs.getString(KEY_ACTIVE_LIST_ID, null)
        if (activeId != null) {
            return ShoppingListDataModel(
                listId = activeId,
                isSecondaryList = prefs.getBoolean(KEY_ACTIVE_LIST_IS_SECONDARY, false),
                listName = prefs.getString(KEY_ACTIVE_LIST_NAME, null)
            )
        }
        val primaryId = prefs.getString(KEY_PRIMARY_LIST_ID, null) ?: return null
        return ShoppingListDataModel(
            listId = primaryId,
            isSecondaryList = false,
            listName = prefs.getString(KEY_PRIMARY_LIST_NAME, PRIMARY_LIST_NAME)
        )
    }

    /**
     * Makes [dataModel] the active list. A primary (non-secondary) list is remembered as the
     * primary list too. A null model or one without id changes nothing.
     */
    fun setActiveShoppingListInfoInPreferences(dataModel: ShoppingListDataModel?) {
        val listId = dataModel?.listId?.takeIf { it.isNotEmpty() } ?: return
        preferences.edit().apply {
            putString(KEY_ACTIVE_LIST_ID, listId)
            putString(KEY_ACTIVE_LIST_NAME, dataModel.listName)
            putBoolean(KEY_ACTIVE_LIST_IS_SECONDARY, dataModel.isSecondaryList)
            if (!dataModel.isSecondaryList) {
                putString(KEY_PRIMARY_LIST_ID, listId)
                putString(KEY_PRIMARY_LIST_NAME, dataModel.listName ?: PRIMARY_LIST_NAME)
            }
        }.apply()
    }

    /** Remembers the primary list as the list service names it; a null id changes nothing. */
    fun setPrimaryShoppingListInfo(listId: String?, listName: String?) {
        listId?.takeIf { it.isNotEmpty() } ?: return
        preferences.edit()
            .putString(KEY_PRIMARY_LIST_ID, listId)
            .putString(KEY_PRIMARY_LIST_NAME, listName ?: PRIMARY_LIST_NAME)
            .apply()
    }

    /** How many custom lists the user had when the lists were last fetched (0 before that). */
    fun getCustomListCount(): Int = preferences.getInt(KEY_CUSTOM_LIST_COUNT, 0)

    fun setCustomListCount(count: Int) {
        preferences.edit().putInt(KEY_CUSTOM_LIST_COUNT, count).apply()
    }

    /** Makes the primary list the active one again. */
    fun resetActiveShoppingListToPrimaryShoppingList() {
        preferences.edit()
            .remove(KEY_ACTIVE_LIST_ID)
            .remove(KEY_ACTIVE_LIST_NAME)
            .remove(KEY_ACTIVE_LIST_IS_SECONDARY)
            .apply()
    }

    /**
     * A click on a list screen that leads to adding items (search, quick list, weekly ad, deals,
     * meals, import, buy it again, another list) makes the shown list the active one, so the
     * items land in it. [screen] is the screen the click came from.
     */
    fun setActiveListBasedOnClickActions(
        action: ShoppingListClickAction,
        dataModel: ShoppingListDataModel?,
        screen: ShoppingListScreens
    ) {
        when (action) {
            is ShoppingListClickAction.NavigateToProductList -> setActiveShoppingListInfoInPreferences(action.dataModel)
            is ShoppingListClickAction.GoToList -> setActiveShoppingListInfoInPreferences(action.shoppingListDataModel)
            ShoppingListClickAction.NavigateToGlobalSearch,
            ShoppingListClickAction.NavigateToEnhancedListSearch,
            ShoppingListClickAction.NavigateToQuickList,
            ShoppingListClickAction.NavigateToWeeklyAd,
            ShoppingListClickAction.NavigateToMealsPlan,
            ShoppingListClickAction.NavigateToMyDeals,
            ShoppingListClickAction.NavigateToBuyItAgain,
            ShoppingListClickAction.NavigateToImportList,
            ShoppingListClickAction.OnAddToListClicked -> {
                setActiveShoppingListInfoInPreferences(dataModel)
                if (screen != ShoppingListScreens.SHOPPING_LIST_LANDING_SCREEN) {
                    isShoppingListNonEntryScreenLaunched = true
                }
            }
            else -> Unit
        }
    }

    /** Clears the pending screen once it was opened. */
    fun resetShoppingListNavData() {
        screenTobeLaunched = null
    }

    /**
     * Analytics value of the shopping-list experience experiment: "a", "b" or "c"; "a" (the
     * existing experience) when the user is in no variant.
     */
    fun getExperimentValue(experience: Constants.NewShoppingListFoundationUiExperience?): String =
        when (experience) {
            Constants.NewShoppingListFoundationUiExperience.EXP_B -> "b"
            Constants.NewShoppingListFoundationUiExperience.EXP_C -> "c"
            else -> "a"
        }
}
