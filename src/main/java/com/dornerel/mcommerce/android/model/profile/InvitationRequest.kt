package com.dornerel.mcommerce.android.model.profile

import com.google.gson.annotations.SerializedName

/** Answer to a family-member invitation; [consent] "A" accepts it. */
class InvitationRequest {
    @SerializedName("consent")
    var consent: String? = null
}
