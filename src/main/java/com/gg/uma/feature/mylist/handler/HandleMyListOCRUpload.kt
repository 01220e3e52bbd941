/*
 * Posts a multipart form to the list-sync OCR upload path and fills a BaseNetworkResult with
 * either the parsed MyListOCRUploadResponse or a BaseNetworkError. The URL, headers and error
 * label come from MyListSyncHandlerBase. executeNetworkRequest builds and runs the OkHttp call
 * itself, on one lazily built client that every instance shares. HTTP, empty-body, I/O and runtime
 * failures all end up as errors on the same result object.
 */
package com.gg.uma.feature.mylist.handler

import com.gg.uma.feature.mylist.model.ocr.MyListOCRUploadResponse
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Uploads a photo of a paper shopping list for text recognition. The body is multipart: the
 * [data] part (JSON describing the upload) followed by the [parts] given by the caller (the
 * image). The answer carries the id to poll with [HandleMyListOCRGetStatus].
 */
class HandleMyListOCRUpload(
    private val data: String,
    private val parts: List<MultipartBody.Part>,
    delegate: NWHandlerBaseNetworkModule.Delegate<MyListOCRUploadResponse>
) : MyListSyncHandlerBase<MyListOCRUploadResponse>(delegate) {

    override val servicePath: String get() = "/dapi/occl/ocr/upload"

    override val method: NetworkModuleHttpMethods get() = NetworkModuleHttpMethods.POST

    override fun getResponseType(): Class<MyListOCRUploadResponse> = MyListOCRUploadResponse::class.java

    /** Sends the multipart request itself: the shared request builder only sends text bodies. */
    override fun executeNetworkRequest(logging: Boolean): BaseNetworkResult<MyListOCRUploadResponse> {
        val result = BaseNetworkResult<MyListOCRUploadResponse>()
        result.setTag(getErrorLabelName())
        try {
            val body = MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                // The JSON part goes first, with no file name and no media type of its own; the
                // caller's parts follow in the order given.
                addFormDataPart(DATA_PART, null, data.toRequestBody(null))
                parts.forEach { addPart(it) }
            }.build()
            // Every header from getHeaders except content-type, matched in any letter case, is
            // copied, so the subscription key and the access token still go out.
            val request = Request.Builder().url(getUrl()).apply {
                // The multipart body brings its own content type.
                getHeaders().filterNot { it.first.equals("content-type", ignoreCase = true) }
                    .forEach { addHeader(it.first, it.second) }
            }.post(body).build()
            // execute blocks the calling thread until the reply arrives or the 60-second call
            // timeout fires; use closes the response afterwards.
            client.newCall(request).execute().use { response ->
                val text = response.body?.string().orEmpty()
                result.setHttpStatusCode(response.code)
                when {
                    // For a non-2xx reply the error text is the body, or, when the body is empty,
                    // the code and reason, e.g. "500 Internal Server Error".
                    !response.isSuccessful -> result.setError(error(text.ifEmpty { "${response.code} ${response.message}" }, response.code))
                    text.isBlank() -> result.setError(error(BaseNetworkError.EMPTY_RESPONSE, response.code))
                    else -> result.setOutputContent(Gson().fromJson(text, MyListOCRUploadResponse::class.java))
                }
            }
        } catch (e: IOException) {
            result.setError(error(e.message ?: BaseNetworkError.UNKNOWN_ERROR, BaseNetworkError.UNKNOWN_ERROR_CODE, e))
        } catch (e: RuntimeException) {
            // A Gson parse failure is a runtime exception, so it lands here. Both branches keep
            // the exception as the cause.
            result.setError(error(e.message ?: BaseNetworkError.UNKNOWN_ERROR, BaseNetworkError.UNKNOWN_ERROR_CODE, e))
        }
        return result
    }

    private fun error(text: String, status: Int, cause: Throwable? = null) =
        BaseNetworkError(text, status).apply {
            setTag(getErrorLabelName())
            setCause(cause)
        }

    private companion object {
        const val DATA_PART = "data"
        /**
         * Built on first use and then shared by all upload handlers.
         */
        val client: OkHttpClient by lazy {
            OkHttpClient.Builder().callTimeout(60, TimeUnit.SECONDS).build()
        }
    }
}
