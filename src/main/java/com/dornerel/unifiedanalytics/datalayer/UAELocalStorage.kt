package com.dornerel.unifiedanalytics.datalayer

import android.content.Context
import java.util.UUID

/**
 * What the server-side analytics keeps on the device: the attribution token of the last search
 * (the events that follow from it report it) and the visitor id of this installation, made once
 * and sent with every search request.
 */
class UAELocalStorage(context: Context?) {

    private val prefs = (context?.applicationContext ?: context)
        ?.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** Keeps [token], the attribution token of the last search answer. */
    fun persistAttributionToken(token: String) {
        prefs?.edit()?.putString(KEY_ATTRIBUTION_TOKEN, token)?.apply()
    }

    /** The attribution token last kept, or null before the first search. */
    fun fetchAttributionToken(): String? = prefs?.getString(KEY_ATTRIBUTION_TOKEN, null)

    /** This installation's visitor id; made (a random UUID) and kept on the first call. */
    fun fetchAbsVisitorId(): String {
        prefs?.getString(KEY_ABS_VISITOR_ID, null)?.let { return it }
        val id = UUID.randomUUID().toString()
        prefs?.edit()?.putString(KEY_ABS_VISITOR_ID, id)?.apply()
        return id
    }

    private companion object {
        const val PREFS_NAME = "uae_local_storage"
        const val KEY_ATTRIBUTION_TOKEN = "attribution_token"
        const val KEY_ABS_VISITOR_ID = "abs_visitor_id"
    }
}
