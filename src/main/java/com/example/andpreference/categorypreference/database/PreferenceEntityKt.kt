/*
 * Converts stored rows to domain preferences. It keeps the category identifier as the type and
 * turns every mask value other than 1 into false.
 */
@file:JvmName("PreferenceEntityKt")

package com.example.andpreference.categorypreference.database

import com.example.andpreference.categorypreference.domain.PreferenceDomain

fun List<PreferenceEntity>.asDomainModel(): List<PreferenceDomain> {
    return map {
        PreferenceDomain(
          choice = it.categoryMask == 1,//optedin if 1
            type = it.categoryId,
        )
    }

}
