package com.dornerel.pharmacy.api

import com.dornerel.pharmacy.model.FeatureFlagApiInput
import com.dornerel.pharmacy.model.FeatureFlagResponse
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The pharmacy service's feature flag endpoint. The full address of the request is given with
 * each call (it comes from the module's configuration).
 */
class FeatureFlagService {

    internal interface FeatureFlagApi {
        @POST
        suspend fun getFeatureFlagStatus(
            @Url url: String,
            @Body input: FeatureFlagApiInput?,
            @HeaderMap headers: Map<String, String>
        ): Response<List<FeatureFlagResponse>>
    }

    class UsersService internal constructor(private val api: FeatureFlagApi) {
        /**
         * Asks url for the flags of input's vertical, with the given headers (entries with a null
         * name or value are left out); the answer lists each flag and whether it is on.
         */
        suspend fun getFeatureFlagStatus(
            url: String,
            input: FeatureFlagApiInput?,
            headers: Map<String?, String?>?
        ): Response<List<FeatureFlagResponse>> {
            val cleanHeaders = HashMap<String, String>()
            headers?.forEach { (name, value) ->
                if (name != null && value != null) cleanHeaders[name] = value
            }
            return api.getFeatureFlagStatus(url, input, cleanHeaders)
        }
    }

    fun getUsersService(): UsersService = UsersService(retrofit.create(FeatureFlagApi::class.java))

    private companion object {
        /** Placeholder base; every call passes its absolute address with @Url. */
        const val UNUSED_BASE_URL = "http://localhost/"

        val retrofit: Retrofit by lazy {
            Retrofit.Builder()
                .baseUrl(UNUSED_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
    }
}
