/*
 * Fetches the promotion list from the deals end point without parameters; the response class
 * passed is null and getTypeToken gives the list type.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.PromoCode
import com.dornerel.mcommerce.android.repository.DealsRepository
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/** Fetches the promotions (promo codes) the app shows. */
class HandleGetPromos(delegate: ExternalNWDelegate?) :
    HandleRepositoryCall<List<PromoCode>>(delegate, 0, DealsRepository.PROMOS_END_POINT, null) {

    /**
     * The anonymous subclass keeps List<PromoCode> at run time, which a Class value can't express.
     */
    override fun getTypeToken(): Type = object : TypeToken<List<PromoCode>>() {}.type
}
