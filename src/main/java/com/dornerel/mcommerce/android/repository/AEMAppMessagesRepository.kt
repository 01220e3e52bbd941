package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.dornerel.coreui.customviews.ContentExperience
import com.dornerel.mcommerce.android.nwhandler.HandleRepositoryCall

/**
 * The in-app messages of the content system: one message ("experience") per screen, keyed by the
 * screen's page name.
 */
class AEMAppMessagesRepository {

    /** Every screen's message by page name; empty when the content system can't be reached. */
    suspend fun callAEMAppMessagesApi(): Map<String, ContentExperience> {
        val result = HandleRepositoryCall.await(0, APP_MESSAGES_END_POINT, Array<ContentExperience>::class.java)
        return result.data.orEmpty()
            .filter { !it.pageName.isNullOrBlank() }
            .associateBy { it.pageName.orEmpty() }
    }

    /** The messages of [pageNames] out of [messages], as they change. */
    fun getExperienceList(
        messages: LiveData<Map<String, ContentExperience>>,
        vararg pageNames: String
    ): LiveData<Map<String, ContentExperience>> =
        messages.map { all -> all.filterKeys { it in pageNames } }

    companion object {
        const val APP_MESSAGES_END_POINT = "/aem/app-messages"
    }
}
