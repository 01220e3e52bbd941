/*
 * Settings read by Gson for the preference feature: the service host, HTTP method, headers, banner
 * style and request body, plus a logging switch.
 */
package com.example.andpreference.categorypreference.config

import com.example.andpreference.categorypreference.model.PreferenceObject
import com.google.gson.annotations.SerializedName
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.coreui.util.Banners

data class CategoryPreferenceConfig(
    @field:SerializedName("serviceHost")
    val serviceHost: String? = null,

    @field:SerializedName("httpMethods")
    val httpMethods: NetworkModuleHttpMethods? = null,

    @field:SerializedName("serviceHeaders")
    val serviceHeaders: List<Pair<String, String?>?>? = null,

    @field:SerializedName("uiConfig")
    val uiConfig: Banners = Banners.SAFEWAY,

    @field:SerializedName("requestData")
    var requestData: List<PreferenceObject>? = null,

    @field:SerializedName("logging")
    var logging: Boolean = false
)
