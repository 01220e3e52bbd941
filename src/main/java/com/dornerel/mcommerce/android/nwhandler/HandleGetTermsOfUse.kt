package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.JsonObject

/** Fetches the terms of use the user accepts: their version and the end point of their content. */
class HandleGetTermsOfUse(delegate: ExternalNWDelegate?) :
    HandleRepositoryCall<JsonObject>(delegate, 0, END_POINT, JsonObject::class.java) {

    companion object {
        const val END_POINT = "/aem/terms-of-use"
    }
}
