package com.gg.uma.util

import android.content.res.Resources

/**
 * Heights of the product and deal cards at the device's font scale, worked out once when the
 * activity starts or the font scale changes (MainActivity), so that lists keep equal card heights
 * while the texts grow. The base heights are the cards' design heights in dp at font scale 1; the
 * text part grows with the scale (capped at [MAX_FONT_SCALE]). Results are in pixels.
 */
object FontScaleUtils {

    private const val MAX_FONT_SCALE = 1.3f

    private const val OUT_OF_STOCK_BUTTON_DP = 36f
    private const val PRODUCT_CARD_WITH_COUPON_DP = 360f
    private const val PRODUCT_CARD_NO_COUPON_DP = 320f
    private const val DEALS_CARD_DP = 280f

    /** Part of each card height that is text and grows with the font scale. */
    private const val TEXT_SHARE = 0.4f

    var outOfStockBtnHeight: Int = 0
        private set
    var productCardHeightWithCoupon: Int = 0
        private set
    var productCardHeightNoCoupon: Int = 0
        private set
    var dealsCardHeight: Int = 0
        private set

    private fun scaledHeightPx(baseDp: Float, textShare: Float = TEXT_SHARE): Int {
        val resources = Resources.getSystem()
        val scale = resources.configuration.fontScale.coerceIn(1f, MAX_FONT_SCALE)
        val dp = baseDp * (1 - textShare) + baseDp * textShare * scale
        return (dp * resources.displayMetrics.density).toInt()
    }

    @JvmStatic
    fun loadOutOfStockBtnHeight() {
        outOfStockBtnHeight = scaledHeightPx(OUT_OF_STOCK_BUTTON_DP, textShare = 1f)
    }

    @JvmStatic
    fun loadProductCardHeightWithCouponWRTFontScale() {
        productCardHeightWithCoupon = scaledHeightPx(PRODUCT_CARD_WITH_COUPON_DP)
    }

    @JvmStatic
    fun loadProductCardHeightNoCouponWRTFontScale() {
        productCardHeightNoCoupon = scaledHeightPx(PRODUCT_CARD_NO_COUPON_DP)
    }

    @JvmStatic
    fun loadDealsCardHeightWRTFontScale() {
        dealsCardHeight = scaledHeightPx(DEALS_CARD_DP)
    }
}
