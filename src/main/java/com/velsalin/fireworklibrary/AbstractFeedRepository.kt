/*
 * Base class for paged feed repositories that fetch over GraphQL. Subclasses supply parseResponse,
 * and the paging fields feedId, nextCursorId, hasNextPage and feedOver are shared state they
 * update between calls. createAndExecuteFeedRequest builds a POST through buildRequest, runs it on
 * the IO dispatcher and hands the body to parseResponse. A failed response passes null to
 * parseResponse instead.
 */
package com.velsalin.fireworklibrary

import com.velsalin.fireworklibrary.models.FeedResult
import com.velsalin.fireworklibrary.utils.Util
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONException

abstract class AbstractFeedRepository<T> {
    var feedId: String? = null
    var feedOver = false
    var nextCursorId: String? = null
    var hasNextPage = true

    /**
     * Clears only the feed id and cursor, so feedOver and hasNextPage keep their values.
     */
    internal fun resetFeed() {
        feedId = null
        nextCursorId = null
    }

    internal suspend fun createAndExecuteFeedRequest(body: String): FeedResult<T> {
        return coroutineScope {
            val result = async(context = Dispatchers.IO) {
                val request = buildRequest(body)
                // execute blocks the thread, which is why this runs on Dispatchers.IO.
                val response = FwSDK.feedClient.newCall(request).execute()
                if (response.isSuccessful) {
                    return@async parseResponse(response.body?.string())
                }
                // On the success path the body is read by string(), which also closes it; the
                // failure path closes the response explicitly.
                response.close()
                return@async parseResponse(null)
            }

            return@coroutineScope result.await()
        }
    }

    @Throws(JSONException::class)
    abstract fun parseResponse(jsonString: String?): FeedResult<T>

    fun buildRequest(body: String): Request {
        return Request.Builder()
            .url(Util.host + "/fireworql")
            .post(RequestBody.create("application/graphql".toMediaTypeOrNull(), body))
            .apply {
                // Every header in FwSDK.requestHeader is added to each request.
                FwSDK.requestHeader.forEach {
                    addHeader(it.key, it.value)
                }
            }
            .build()
    }
}
