/*
 * Builds the styled shipping lines for a marketplace seller's product card from a ShippingInfo.
 * getShippingInfoText picks one message about the fee, the free-shipping threshold or free
 * shipping, after first checking whether an ETA is present. GetByEtaText builds the companion "get
 * by" or "sold by" line, and its cases fill in the ones the first line leaves out. Each fragment
 * helper appends a colored span to the caller's builder. The helpers call stringResource and read
 * composition locals, so they must run inside composition.
 */
package com.gg.uma.ui.compose.productcard.wrapper.mkpseller

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle

import com.gg.uma.extension.isNotNullOrEmptySafeCheck
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.formatPrice

import compose.PDSTheme

object MkpShippingUiHelper {

    /**
     * A null shippingFee differs from 0.0: null means no fee is known, and 0.0 means free
     * shipping.
     */
    data class ShippingInfo(
        val sellerName: String,
        val shippingFee: Double?,
        val shippingETA: String?,
        val minOrder: Double?,
        val shippingFeeThreshold: Double?
    ) {
        /**
         * A null threshold falls back to 0.0, but callers format this amount only after
         * isShippingFeeThresholdAvailable confirms it is above zero.
         */
        val shippingFeeThresholdAmount: Double
            get() = shippingFeeThreshold ?: 0.0

        val minOrderAmount: Double
            get() = minOrder ?: 0.0

        fun isShippingEtaAvailable(): Boolean {
            return shippingETA.isNotNullOrEmptySafeCheck()
        }

        fun isShippingFeeAvailable(): Boolean {
            // A null, zero or negative fee counts as no fee to show.
            return (shippingFee ?: 0.0) > 0.0
        }

        fun isFreeShipping(): Boolean {
            // Only an exact 0.0 counts as free. A null fee is neither free nor charged, so with no
            // ETA and no threshold, getShippingInfoText returns an empty string.
            return shippingFee == 0.0
        }

        fun isShippingFeeThresholdAvailable(): Boolean {
            return (shippingFeeThreshold ?: 0.0) > 0.0
        }

        fun isMinOrderAvailable(): Boolean {
            return minOrderAmount > 0.0
        }
    }

    @Composable
    fun getShippingInfoText(shippingInfo: ShippingInfo): AnnotatedString = buildAnnotatedString {
        // The case order sets priority. A threshold beats a fee: with fee 5.99 and threshold 35.0,
        // the text reads free shipping with a 35.0 order minimum, and the fee is not shown.
        when {
            shippingInfo.shippingETA.isNotNullOrEmptySafeCheck() -> {
                when {
                    shippingInfo.isShippingFeeThresholdAvailable() -> {
                        FreeShippingText(this)
                        GetSpaceOrNewLine(this)
                        WithOrderMinText(this, shippingInfo.shippingFeeThresholdAmount)
                    }

                    // With an ETA present, the fee line shows the fee alone in the darker color.
                    // GetByEtaText supplies the seller line.
                    shippingInfo.isShippingFeeAvailable() -> ShippingFeeText(
                        this,
                        shippingInfo.shippingFee,
                        color1F1E1E
                    )

                    shippingInfo.isFreeShipping() && shippingInfo.isMinOrderAvailable() -> {
                        FreeShippingText(this)
                        GetSpaceOrNewLine(this)
                        WithOrderMinText(this, shippingInfo.minOrderAmount)
                    }

                    shippingInfo.isFreeShipping() -> FreeShippingText(this)
                    else -> {
                        // Reached when the fee is null or negative and there is no threshold. The
                        // ETA and seller then go into this line, because GetByEtaText emits
                        // nothing for this case.
                        if (!shippingInfo.isShippingFeeAvailable()) {
                            GetByETASellerText(this, shippingInfo.sellerName, shippingInfo.shippingETA.orEmpty())
                        }
                    }
                }
            }

            else -> {
                // Without an ETA there is no separate line for the seller, so the fee and plain
                // free-shipping cases append "sold by" and the seller name here. Any case not
                // matched appends nothing.
                when {
                    shippingInfo.isShippingFeeThresholdAvailable() -> {
                        FreeShippingText(this)
                        GetSpaceOrNewLine(this)
                        WithOrderMinText(this, shippingInfo.shippingFeeThresholdAmount)
                    }

                    shippingInfo.isShippingFeeAvailable() -> {
                        ShippingFeeText(this, shippingInfo.shippingFee, color535250)
                        GetSpaceOrNewLine(this)
                        SoldByText(this)
                        Space(this)
                        SellerNameText(this, shippingInfo.sellerName)
                    }

                    shippingInfo.isFreeShipping() && shippingInfo.isMinOrderAvailable() -> {
                        FreeShippingText(this)
                        GetSpaceOrNewLine(this)
                        WithOrderMinText(this, shippingInfo.minOrderAmount)
                    }

                    shippingInfo.isFreeShipping() -> {
                        FreeShippingText(this)
                        GetSpaceOrNewLine(this)
                        SoldByText(this)
                        Space(this)
                        SellerNameText(this, shippingInfo.sellerName)
                    }
                }
            }
        }
    }

    // Horizontal cards keep the text on one line, other cards break it.
    @Composable
    fun GetSpaceOrNewLine(builder: AnnotatedString.Builder) {
        // Reads shared card-type state, so the same ShippingInfo can lay out differently depending
        // on which card type is set during composition.
        if (ProductCardItemWrapper.isHorizontalProductCard) {
            Space(builder)
        } else {
            NewLine(builder)
        }
    }

    @Composable
    fun GetByEtaText(shippingInfo: ShippingInfo) = buildAnnotatedString {
        when {
            shippingInfo.shippingETA.isNotNullOrEmptySafeCheck() -> {
                when {
                    // This condition is the exact complement of the else branch in
                    // getShippingInfoText's ETA case, so the ETA and seller text appears exactly
                    // once across the two strings.
                    shippingInfo.isShippingFeeAvailable() || shippingInfo.isFreeShipping() || shippingInfo.isShippingFeeThresholdAvailable() ->
                        GetByETASellerText(this, shippingInfo.sellerName, shippingInfo.shippingETA.orEmpty())
                }
            }

            else -> {
                when {
                    // && binds tighter than ||, so this reads as (free and minimum order) or
                    // threshold. These are the no-ETA cases where getShippingInfoText omitted the
                    // seller. The fee and plain free cases already include it, so they yield an
                    // empty string here.
                    shippingInfo.isFreeShipping() && shippingInfo.isMinOrderAvailable() || shippingInfo.isShippingFeeThresholdAvailable() -> {
                        SoldByText(this)
                        Space(this)
                        SellerNameText(this, shippingInfo.sellerName)
                    }
                }
            }
        }
    }

    @Composable
    fun FreeShippingText(builder: AnnotatedString.Builder) {
        builder.withStyle(style = SpanStyle(color = color0C7D50)) {
            append(stringResource(R.string.marketplace_free_shipping_text))
        }
    }

    @Composable
    fun ShippingFeeText(builder: AnnotatedString.Builder, shippingFee: Double?, textColor: Color) {
        builder.withStyle(SpanStyle(color = textColor)) {
            // Only reached when the fee is above zero, even though the parameter is nullable.
            append(stringResource(R.string.marketplace_seller_shipping_fee, shippingFee.formatPrice()))
        }
    }

    @Composable
    fun Space(builder: AnnotatedString.Builder) {
        builder.append(" ")
    }

    @Composable
    fun NewLine(builder: AnnotatedString.Builder) {
        builder.append("\n")
    }

    @Composable
    fun Comma(builder: AnnotatedString.Builder) {
        builder.append(",")
    }

    @Composable
    fun GetByETASellerText(builder: AnnotatedString.Builder, sellerName: String, shippingETA: String) {
        GetByText(builder)
        Space(builder)
        ShippingEtaText(builder, shippingETA)
        // Horizontal cards get "Get by <ETA>, Sold by <seller>" on one line. Other cards drop the
        // comma and break the line instead.
        if (ProductCardItemWrapper.isHorizontalProductCard) Comma(builder)
        GetSpaceOrNewLine(builder)
        SoldByText(builder)
        Space(builder)
        SellerNameText(builder, sellerName)
    }

    @Composable
    fun GetByText(builder: AnnotatedString.Builder) {
        builder.withStyle(style = SpanStyle(color = color2A2928)) {
            append(
                stringResource(
                    R.string.seller_landing_header_order_order_get_by
                )
            )
        }
    }

    @Composable
    fun ShippingEtaText(builder: AnnotatedString.Builder, shippingETA: String) {
        // The ETA is appended as given, in bold, with no date formatting.
        builder.withStyle(style = SpanStyle(color = color2A2928, fontWeight = FontWeight.Bold)) {
            append(shippingETA)
        }
    }

    @Composable
    fun SoldByText(builder: AnnotatedString.Builder) {
        builder.withStyle(style = SpanStyle(color = color2A2928)) {
            append(stringResource(R.string.txt_sold_by))
        }
    }

    @Composable
    fun SellerNameText(builder: AnnotatedString.Builder, sellerName: String) {
        // The seller name is underlined in the theme's primary foreground color, not one of the
        // fixed colors below.
        builder.withStyle(
            style = SpanStyle(
                color = PDSTheme.colorForegroundPrimary,
                textDecoration = TextDecoration.Underline
            )
        ) {
            append(sellerName)
        }
    }

    @Composable
    fun WithOrderMinText(builder: AnnotatedString.Builder, minOrder: Double) {
        builder.withStyle(style = SpanStyle(color = color2A2928)) {
            append(stringResource(R.string.marketplace_seller_with_order_min, minOrder.formatPrice()))
        }
    }

    /**
     * Fixed opaque ARGB colors. They do not follow the theme, unlike the seller name's color.
     */
    val color0C7D50 = Color(0xFF0C7D50)
    val color2A2928 = Color(0xFF2A2928)
    val color1F1E1E = Color(0xFF1F1E1E)
    val color535250 = Color(0xFF535250)
}
