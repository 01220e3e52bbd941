package com.dornerel.mcommerce.android.nwhandler

/**
 * Fetches the text of updated terms of use from [urlEndPoint] (the end point the terms-of-use
 * answer names), as plain text.
 */
class HandleGetTermsOfUseUpdatedContent(delegate: ExternalNWDelegate?, urlEndPoint: String?) :
    HandleRepositoryCall<String>(delegate, 0, urlEndPoint.orEmpty(), String::class.java)
