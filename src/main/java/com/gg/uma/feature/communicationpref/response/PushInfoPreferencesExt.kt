package com.gg.uma.feature.communicationpref.response

/**
 * The preferences of a push-notification info answer in the form the communication preference
 * screens list (NewPreferences): id, code and each channel's choice; the fields that answer does
 * not carry (type, category, names) stay null.
 */
fun List<PushInfoPreferences>.convertToNewPreferencesResponse(): List<NewPreferences> =
    map { preference ->
        NewPreferences(
            preferenceDefId = preference.preferenceDefId,
            preferenceCode = preference.preferenceCode,
            optChoices = ArrayList(
                preference.optChoices.orEmpty().map { OptChoices(channel = it.channel, choice = it.choice) }
            )
        )
    }
