package com.gg.uma.feature.communicationpref.response

/**
 * The preferences of a push-notification info answer in the form the communication preference
 * screens list (NewPreferences): id, code, type, sub-category, name and each channel's choice and
 * description (the profile's communication card sorts its rows by sub-category and type, titles
 * them by name and lists each opted-in channel by its description).
 */
fun List<PushInfoPreferences>.convertToNewPreferencesResponse(): List<NewPreferences> =
    map { preference ->
        NewPreferences(
            preferenceDefId = preference.preferenceDefId,
            preferenceCode = preference.preferenceCode,
            type = preference.type,
            subCategory = preference.subCategory,
            displayName = preference.displayName,
            optChoices = ArrayList(
                preference.optChoices.orEmpty().map {
                    OptChoices(channel = it.channel, choice = it.choice, channelDescription = it.channelDescription)
                }
            )
        )
    }
