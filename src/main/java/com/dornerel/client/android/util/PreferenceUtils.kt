/*
 * Turns hidden-category preferences into category masks and keeps a per-instance list of pending
 * hidden-category toggles. handleCategoryMaskingResponse reads a server preference response and
 * passes the masked category types to CategoryDbManager. preferenceObjectList adds or flips one
 * PreferenceObject per category in the shared list. resetPreferenceObjectList rebuilds that list
 * from the category table, reading it through getCategoriesFromDb. Both of those methods return
 * the same mutable list instance, so a list a caller holds changes on later calls.
 */
package com.dornerel.client.android.util

import android.annotation.SuppressLint
import com.dornerel.client.android.db.CategoryDbManager
import com.dornerel.client.android.model.Category
import com.dornerel.client.android.model.Preference
import com.dornerel.client.android.model.PreferenceObject
import com.dornerel.client.android.model.PreferenceResponse
import com.dornerel.client.android.model.SaveOptChoice
import com.dornerel.client.android.net.ResponseDataWrapper
import com.dornerel.client.android.preferences.GalleryPreferences
import com.dornerel.client.android.settings.GlobalSettings

class PreferenceUtils {

    /**
     * Holds the pending toggles, at most one entry per category that goes through
     * preferenceObjectList, since a match returns before anything is added.
     */
    private val preferenceObjectList = mutableListOf<PreferenceObject>()

    fun handleCategoryMaskingResponse(responseData: ResponseDataWrapper<PreferenceResponse?>){
        val preferenceResponse = responseData.data

        var preferences: List<Preference>? = preferenceResponse?.preferences
        var categoryMaskingList = mutableListOf<String>()
        var categoryDbManager = CategoryDbManager()
        if (preferences !=null) {
            for (preference in preferences) {
                // Only HIDDEN_CATEGORY preferences count, and the type is added once for each
                // "true" choice, so one preference with two "true" choices adds its type twice.
                if (preference.subCategoryCode == "HIDDEN_CATEGORY") {
                    val choices = preference.optChoices
                    if (choices != null) {
                        for (choice in choices) {
                                if (choice.choice == "true") {
                                    categoryMaskingList.add(preference.type.toString())

                                }

                        }
                    }
                }
            }
        }
        // An empty list skips the database update, so a response with no hidden categories leaves
        // the stored masks unchanged.
        if(categoryMaskingList.size > 0) {
            categoryDbManager.updateCategoryMask(categoryMaskingList)
        }
    }

    fun preferenceObjectList(category: Category): MutableList<PreferenceObject>{
        // The first entry whose type equals the category ID has every choice flipped, and the
        // method returns at once. Any value other than "true", null included, becomes "true".
        if (preferenceObjectList.size>0) {
            for (preferenceObject in preferenceObjectList) {
                if (preferenceObject.type == category.categoryID) {
                    val saveOptChoices = preferenceObject.saveOptChoice
                    if (saveOptChoices != null) {
                        for (optChoice in saveOptChoices) {
                            if (optChoice.choice == "true") {
                                optChoice.choice = "false"
                            } else {
                                optChoice.choice = "true"
                            }

                        }
                    }

                    return preferenceObjectList
                }
            }
        }
        // With no entry yet, the choice is the inverse of isSelected: a selected category gets
        // "false" and an unselected one gets "true".
        val saveOptChoices = listOf(SaveOptChoice(choice= if (category.isSelected) "false" else "true"))
        val preferenceObject = PreferenceObject(
            null,"DISPLAY", "HIDDEN_CATEGORY", category.categoryID,
            saveOptChoices
            )

        preferenceObjectList.addAll(listOf(preferenceObject))
        return preferenceObjectList
    }

    fun resetPreferenceObjectList(): MutableList<PreferenceObject>{
        // Earlier toggles are discarded, and each category gets one entry with choice "false", in
        // the sort order getCategoriesFromDb uses.
        preferenceObjectList.clear()
        val categoryList = getCategoriesFromDb()
        for (category in categoryList) {
            val saveOptChoices = listOf(SaveOptChoice(choice= "false"))
            preferenceObjectList.addAll(
                listOf(
                    PreferenceObject(
                        null,"DISPLAY", "HIDDEN_CATEGORY", category.categoryID,
                        saveOptChoices
                    )
                )
            )
        }
        return preferenceObjectList
    }

    /**
     * Reads every category, sorted by the categorySort gallery setting: 0 and unknown values sort
     * by CATEGORY_POSITION, 1 by CATEGORY_SORT_ORDER and 2 by CATEGORIES. A null cursor yields an
     * empty list.
     */
    @SuppressLint("Range")
    private fun getCategoriesFromDb(): ArrayList<Category> {
        var categoryList = ArrayList<Category>()
        val categoryDbManager = CategoryDbManager()
        val glovalSettings = GlobalSettings.getSingleton()
        val categorySortType = GalleryPreferences(glovalSettings.appContext).categorySort
        val order = when (categorySortType) {
            0 -> "CATEGORY_POSITION"
            1 -> "CATEGORY_SORT_ORDER"
            2 -> "CATEGORIES"
            else -> "CATEGORY_POSITION"
        }

        val cursor = categoryDbManager.getCategoriesSortedCursor(order)

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    val category = Category()
                    category.name = (cursor.getString(cursor.getColumnIndex("CATEGORIES")))
                    category.categoryID = (cursor.getString(cursor.getColumnIndex("CATEGORY_ID")))
                    // A category is selected unless CATEGORY_MASK is exactly 1. For example, 0
                    // gives true and 1 gives false. A missing mask column throws here, unlike the
                    // name and ID lookups.
                    category.isSelected = cursor.getInt(
                        cursor.getColumnIndexOrThrow("CATEGORY_MASK")) != 1
                    categoryList.add(category)
                } while (cursor.moveToNext())
            }
            // The cursor is closed only after the whole loop runs, which also covers the case
            // where moveToFirst finds no rows.
            cursor.close()
        }

        return categoryList
    }
}
