package com.gg.uma.feature.deals.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.PromoCode

/**
 * A full-width promotion card of the promos tab: an AEM promotion ([v2Data]) or a promo code
 * deal with an image ([promoCardObject]).
 * @property buttonTitle text of the card's button (the promo code for promo code deals)
 * @property ctaLinkUrl what the button opens (or the code it copies)
 */
data class PromoLargeCardUiModel(
    val tileTitle: String? = null,
    val subTitle: String? = null,
    val buttonTitle: String? = null,
    val imageURL: String? = null,
    val imageAlt: String? = null,
    val ctaLinkUrl: String? = null,
    val ctaDataLinkLabel: String? = null,
    val dealID: String? = null,
    val promoCardObject: PromoCode? = null,
    val v2Data: Boolean = false,
    override var uiType: Int = R.layout.viewholder_promo_big_card,
) : BaseUiModel {
    val header: String? get() = tileTitle
    val subHeader: String? get() = subTitle
    val coupon: String? get() = buttonTitle
    val imageUrl: String? get() = imageURL
    /** The image's text for accessibility. */
    val imageAda: String? get() = imageAlt

    /** An AEM promotion (not a promo code deal). */
    val isAemBanner: Boolean get() = v2Data
    /** The AEM promotion's newer link (preferred when set) and its plain link. */
    val v2CtaLink: String? get() = ctaDataLinkLabel
    val ctaLink: String? get() = ctaLinkUrl
    /** The promo code deal the card shows (null for an AEM promotion). */
    val promoCode: PromoCode? get() = promoCardObject
}
