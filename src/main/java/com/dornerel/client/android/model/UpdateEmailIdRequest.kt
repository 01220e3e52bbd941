/*
 * Holds a current and a new email address, both optional.
 */
package com.dornerel.client.android.model

data class UpdateEmailIdRequest(val oldEmailId: String? = null, val emailId: String? = null)
