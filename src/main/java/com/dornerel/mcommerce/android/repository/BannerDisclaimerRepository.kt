package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.nwhandler.HandleRepositoryCall
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.PreferenceStore
import com.dornerel.mcommerce.android.util.Settings
import com.google.gson.JsonObject

/**
 * The banner's disclaimer and legal texts (subscription, checkout, SNAP links...). They are
 * fetched from the content system and kept where [BannerDisclaimerPreferences] reads them: each
 * text under its key.
 */
class BannerDisclaimerRepository {

    /** Fetches the texts and saves every text value; a failed fetch keeps the saved ones. */
    fun getBannerDisclaimers() {
        HandleRepositoryCall.start(0, DISCLAIMERS_END_POINT, JsonObject::class.java) { result ->
            val texts = result.data ?: return@start
            val store = PreferenceStore(Settings.GetSingltone().appContext, STORE_NAME)
            texts.entrySet().forEach { (key, value) ->
                if (value.isJsonPrimitive) store.put(key, value.asString)
            }
        }
    }

    companion object {
        const val DISCLAIMERS_END_POINT = "/aem/banner-disclaimers"

        /** The preference file of [BannerDisclaimerPreferences]. */
        const val STORE_NAME = "banner_disclaimer_preferences"
    }
}
