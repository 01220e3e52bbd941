// Stands in for the Firework SDK's REST service (served by no registry): the engagement call its callers make.
package com.velsalin.fireworklibrary.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

interface FireworkWebService {
    @POST("videos/{id}/engage")
    fun postEngageVideo(@Path("id") videoId: String, @Body body: String, @HeaderMap headers: Map<String, String>): Call<ResponseBody>
}
