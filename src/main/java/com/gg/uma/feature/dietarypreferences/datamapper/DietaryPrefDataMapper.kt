/*
 * Converts dietary preference records from the server into UI row models, and UI row models back
 * into a response object. parseItems sends each record through parseItem, which reads only the
 * first opt choice of a record. transformUiModelToDietaryPreferencesResponse rebuilds records from
 * UI models, each with exactly one opt choice. The class holds no state, so calls can come in any
 * order.
 */
package com.gg.uma.feature.dietarypreferences.datamapper

import com.gg.uma.feature.dietarypreferences.model.DietOptChoices
import com.gg.uma.feature.dietarypreferences.model.DietaryPreferences
import com.gg.uma.feature.dietarypreferences.model.DietaryPreferencesResponse
import com.gg.uma.feature.dietarypreferences.uimodel.DietaryUiModel

class DietaryPrefDataMapper {

    companion object {
        @JvmStatic
        val OPT_IN = "OPT_IN"
        val OPT_OUT = "OPT_OUT"
        val DIETARY_PREFERENCE = "DIETARY_PREFERENCE"
        val DIETARY_RESTRICTION = "DIETARY_RESTRICTION"
    }

    /**
     * A null list yields an empty list, and input order is kept, so a list of three records gives
     * three models in the same order.
     */
    fun parseItems(list: List<DietaryPreferences>?): List<DietaryUiModel> {
        val items = mutableListOf<DietaryUiModel>()
        list?.let {
            it.forEach { dietPref ->
                items.add(parseItem(dietPref))
            }
        }
        return items
    }

    /**
     * The title becomes name and the subTitle becomes description. Choice and lastChoice are
     * packed into a single DietOptChoices, so any extra choices that parseItem dropped are not
     * restored.
     */
    fun transformUiModelToDietaryPreferencesResponse(items: List<DietaryUiModel>): DietaryPreferencesResponse {
        val dietaryList = mutableListOf<DietaryPreferences>()
        items.forEach { uiModel ->
            dietaryList.add(
                DietaryPreferences(
                    preferenceDefId = uiModel.preferenceDefId,
                    preferenceCode = uiModel.preferenceCode,
                    sequenceNumber = uiModel.sequenceNumber,
                    name = uiModel.title,
                    subCategoryCode = uiModel.subCategoryCode,
                    categoryCode = uiModel.categoryCode,
                    optChoices = listOf(
                        DietOptChoices(
                            choice = uiModel.choice,
                            lastChoice = uiModel.lastChoice
                        )
                    ),
                    description = uiModel.subTitle
                )
            )
        }
        return DietaryPreferencesResponse(dietaryList)
    }

    fun parseItem(dietaryPreferences: DietaryPreferences?): DietaryUiModel {

        // This is null when the record is null or its optChoices list is null or empty, and then
        // both choice fields come out null.
        val optChoice = dietaryPreferences?.optChoices?.firstOrNull()
        // Falls back to the current choice when no last choice is recorded
        val optChoiceState = optChoice?.lastChoice ?: optChoice?.choice
        // A null record still yields a model, with every field null.
        return DietaryUiModel(
            title = dietaryPreferences?.name,
            subTitle = dietaryPreferences?.description,
            choice = optChoice?.choice,
            lastChoice = optChoiceState,
            preferenceDefId = dietaryPreferences?.preferenceDefId,
            preferenceCode = dietaryPreferences?.preferenceCode,
            categoryCode = dietaryPreferences?.categoryCode,
            subCategoryCode = dietaryPreferences?.subCategoryCode,
            sequenceNumber = dietaryPreferences?.sequenceNumber
        )
    }
}
