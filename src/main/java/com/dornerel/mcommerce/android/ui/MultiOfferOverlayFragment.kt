/*
 * Builds a padded vertical list with one text row per offer of productModel; tapping a row stamps
 * the analytics source onto that offer and asks the hosting BaseActivity to open its details. The
 * three properties can be set only through newInstance, so they must be filled before the view is
 * created.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.dornerel.mcommerce.android.model.ProductModel
import com.gg.uma.base.ui.BaseActivity

/**
 * Lists the offers of one product over the screen it was opened from; tapping an offer opens its
 * details. [isFromDashboard] tells the home screen opened it; [aemZoneAnalyticsNav] is the
 * analytics source of the tap.
 */
class MultiOfferOverlayFragment : BaseFragment() {

    var productModel: ProductModel? = null
        private set
    var isFromDashboard: Boolean = false
        private set
    var aemZoneAnalyticsNav: String? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val layout = LinearLayout(context).apply {
            id = ID_OFFER_LIST
            orientation = LinearLayout.VERTICAL
            // 16 dp converted to pixels, e.g. density 2.0 gives 32 px.
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        }
        // A null product or null offers list gives no rows.
        productModel?.offers.orEmpty().forEach { offer ->
            layout.addView(TextView(context).apply {
                // Nulls are dropped: price "$3" with no desc but ecomDescription "Bread" shows "$3
                // Bread"; if all are null the row is empty.
                text = listOfNotNull(offer.price, offer.desc ?: offer.ecomDescription).joinToString(" ")
                setOnClickListener {
                    // Only a non-null source overwrites the offer's existing value.
                    aemZoneAnalyticsNav?.let { source -> offer.aemZoneAnalytics = source }
                    (activity as? BaseActivity)?.openOfferDetails(offer)
                }
            })
        }
        return layout
    }

    override fun onBackPressed() {
        parentFragmentManager.popBackStack()
    }

    companion object {
        /**
         * Generated once when the companion loads, so every instance uses the same id.
         */
        val ID_OFFER_LIST = View.generateViewId()

        @JvmStatic
        fun newInstance(productModel: ProductModel?, isFromDashboard: Boolean, aemZoneAnalyticsNav: String?) =
            MultiOfferOverlayFragment().apply {
                this.productModel = productModel
                this.isFromDashboard = isFromDashboard
                this.aemZoneAnalyticsNav = aemZoneAnalyticsNav
            }
    }
}
