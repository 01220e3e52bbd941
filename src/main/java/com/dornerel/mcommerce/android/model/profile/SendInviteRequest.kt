package com.dornerel.mcommerce.android.model.profile

import com.google.gson.annotations.SerializedName

/** Invitation of a family member, addressed by e-mail or phone number ([userId]). */
class SendInviteRequest {
    @SerializedName("userId")
    var userId: String? = null
}
