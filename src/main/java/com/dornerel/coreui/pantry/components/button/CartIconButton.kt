/*
 * Draws a transparent, primary icon button showing a cart, with an optional count badge in its
 * top-right corner. Both public overloads turn their count into a badge string or null and call
 * the private CartButton. CartButton builds the button and overlays the badge only when the badge
 * is both wanted and present. The Int form always leaves the button enabled, while the String form
 * always allows the badge and lets the caller disable the button.
 */
package com.dornerel.coreui.pantry.components.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dornerel.coreui.R

/**
 * The header's cart button: the cart icon, and over it (with [enableBadge]) a badge with
 * [cartItemCount] when the cart holds anything. [contentDescription] names the button.
 */
@Composable
fun CartIconButton(
    cartItemCount: Int,
    contentDescription: String?,
    enableBadge: Boolean = true,
    onClick: () -> Unit
) = CartButton(cartItemCount.takeIf { it > 0 }?.toString(), contentDescription, enableBadge, true, onClick)

/** The same button when the count comes as text (blank or "0": no badge); [isEnabled]: tappable. */
@Composable
fun CartIconButton(
    cartItemCount: String,
    cartIconContentDesc: String?,
    isEnabled: Boolean = true,
    onCartClick: () -> Unit
) = CartButton(cartItemCount.takeIf { it.isNotBlank() && it != "0" }, cartIconContentDesc, true, isEnabled, onCartClick)

/**
 * badge arrives as text or null. With the Int form, 0 or -2 gives null and no badge, while 7 gives
 * "7". With the String form, " " or "0" gives null, but "00" is still shown, because only the
 * exact string "0" is filtered.
 */
@Composable
private fun CartButton(badge: String?, description: String?, showBadge: Boolean, enabled: Boolean, onClick: () -> Unit) {
    PDSIconButton(
        onClick = onClick,
        enabled = enabled,
        pdsColor = PDSButtonColor.PRIMARY,
        pdsVariant = PDSButtonVariant.TRANSPARENT,
    ) {
        // The Box sizes to its largest child, normally the icon, so TopEnd pins the badge to the
        // icon's corner.
        Box {
            Icon(painter = painterResource(R.drawable.ic_cart), contentDescription = description)
            if (showBadge && badge != null) {
                // The background is applied before the padding, so the red circle also covers the
                // 4 dp sides. With two digits, such as "12", the text is wider than it is tall,
                // and CircleShape draws a pill.
                Text(
                    text = badge,
                    color = Color.White,
                    fontSize = 10.sp,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .background(Color.Red, CircleShape)
                        .padding(horizontal = 4.dp)
                )
            }
        }
    }
}
