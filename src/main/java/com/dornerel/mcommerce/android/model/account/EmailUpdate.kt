package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName

/** Body of a profile PATCH that replaces the e-mail address [oldEmailId] with [emailId]. */
class EmailUpdate {
    @SerializedName("emailId")
    var emailId: String? = null

    @SerializedName("oldEmailId")
    var oldEmailId: String? = null
}
