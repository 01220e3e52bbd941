package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.OfferObject
import com.gg.uma.feature.mylist.MyListDealsUiModel

/**
 * The legacy offer details screen: the offer's title, description, price and validity. The
 * offer is the one handed over ([offerObject]), or the one stored under [offerId], or a deal of
 * the user's list ([offerBundle]).
 */
class OfferDetailsFragment : BaseFragment() {

    var offerId: String? = null
    var offerObject: OfferObject? = null
    var offerBundle: MyListDealsUiModel? = null

    /** Analytics of where the offer was opened from. */
    var offerAnalyticsNavigation: String? = null
    var aemZoneAnalytics: String? = null
    var apptentiveEvent: String? = null

    /** The product the offer was opened from (its image, id) and the offer's time stamp. */
    var productImageUrl: String? = null
    var productId: String? = null
    var offerTs: String? = null

    /** Opened from a Google Ad Manager ad of the in-store mode. */
    var isFromIsmGamAd: Boolean = false

    private var isFromCouponOfAEMDealCarousel = false

    fun setIsFromCouponOfAEMDealCarousel(value: Boolean) {
        isFromCouponOfAEMDealCarousel = value
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        }
        val offer = offerObject ?: offerId?.takeIf { it.isNotBlank() }?.let { OffersDBManager().getOfferDetailsById(it) }
        val deal = offerBundle
        val lines: List<Pair<Int, String?>> = if (offer != null) {
            listOf(
                ID_TITLE to (offer.title ?: offer.ecomDescription),
                ID_DESCRIPTION to (offer.desc ?: offer.forUDescription),
                ID_PRICE to offer.price,
                ID_VALIDITY to offer.endDate?.let { "${getString(com.dornerel.mcommerce.android.R.string.expires_text)} $it" }
            )
        } else {
            listOf(
                ID_TITLE to deal?.dealTitle,
                ID_DESCRIPTION to deal?.dealDetails,
                ID_PRICE to deal?.dealPrice,
                ID_VALIDITY to deal?.expiryDate?.let { "${getString(com.dornerel.mcommerce.android.R.string.expires_text)} $it" }
            )
        }
        lines.filter { !it.second.isNullOrBlank() }.forEach { (id, text) ->
            layout.addView(TextView(context).apply {
                this.id = id
                this.text = text
            })
        }
        return layout
    }

    companion object {
        val ID_TITLE = View.generateViewId()
        val ID_DESCRIPTION = View.generateViewId()
        val ID_PRICE = View.generateViewId()
        val ID_VALIDITY = View.generateViewId()
    }
}
