/*
 * Maps response preferences to database entities. Each type becomes the category id, and the
 * sub-category code plus the first option choice yield an integer mask.
 */
@file:JvmName("PreferenceResponseKt")

package com.example.andpreference.categorypreference.model

import com.example.andpreference.categorypreference.database.PreferenceEntity

fun List<Preference>.asDatabaseModel(): List<PreferenceEntity> {
    return this.map {
        var categoryMask = getCategoryMask(it.subCategoryCode, it.optChoices)
        PreferenceEntity(categoryId = it.type ?: "", categoryMask = categoryMask ?: 0)
    }
}

// Only the first opt choice decides whether the hidden category is set.
fun getCategoryMask(subCategoryCode: String?, optChoices: List<OptChoice>?): Int? {
    return if (subCategoryCode.equals("HIDDEN_CATEGORY", ignoreCase = true)){
        // This check is case-sensitive, so "true" gives 1 and "TRUE" gives 0, while the code match
        // above ignores case.
        if(optChoices?.firstOrNull()?.choice.equals("true")) 1
        else 0
    }
    else 0
}
