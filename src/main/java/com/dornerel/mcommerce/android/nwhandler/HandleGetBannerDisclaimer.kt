package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.repository.BannerDisclaimerRepository
import com.google.gson.JsonObject

/** Fetches the banner's disclaimer texts (name to text), as BannerDisclaimerRepository reads them. */
class HandleGetBannerDisclaimer(delegate: ExternalNWDelegate?) :
    HandleRepositoryCall<JsonObject>(delegate, 0, BannerDisclaimerRepository.DISCLAIMERS_END_POINT, JsonObject::class.java)
