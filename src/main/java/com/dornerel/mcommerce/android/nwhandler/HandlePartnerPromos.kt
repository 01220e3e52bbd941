/*
 * Fetches the partners' promotions as a nullable list; the response class passed is null, so
 * getTypeToken supplies the element type.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.gg.uma.feature.deals.repository.PromoRepositoryImpl
import com.gg.uma.feature.deals.uimodel.PartnerPromoCode
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/** Fetches the partners' promotions. */
class HandlePartnerPromos(delegate: ExternalNWDelegate?) :
    HandleRepositoryCall<List<PartnerPromoCode>?>(delegate, 0, PromoRepositoryImpl.PARTNER_PROMOS_END_POINT, null) {

    /**
     * The token names List<PartnerPromoCode> without the nullable mark, since Java types carry
     * none.
     */
    override fun getTypeToken(): Type = object : TypeToken<List<PartnerPromoCode>>() {}.type
}
