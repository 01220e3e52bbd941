package com.obdaria.core.analytics.medallia

import android.util.Log
import com.obdaria.core.analytics.AnalyticsModule

/*
 * Feedback surveys of the analytics module. Custom parameters (store, user...) go with every form
 * shown; a form is shown by its survey id. No survey service is linked into this build, so a form
 * request is only recorded (and logged when logging is on).
 */

private val customParameters = HashMap<String, Any>()

/** Parameters sent with the forms shown from now on; a key set again takes the new value. */
fun setCustomParamsToMedallia(parameters: HashMap<String, Any>) {
    synchronized(customParameters) { customParameters.putAll(parameters) }
}

/** Asks for the survey form surveyId, with the custom parameters set so far. */
fun showMedalliaForm(surveyId: String) {
    val parameters = synchronized(customParameters) { HashMap(customParameters) }
    if (AnalyticsModule.isLoggingEnabled) {
        Log.d("Medallia", "form $surveyId requested with ${parameters.keys}")
    }
}
