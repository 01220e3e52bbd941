/*
 * Reusable Compose pieces for the pickup screens: a centered title, centered description text, a
 * description variant whose address is an underlined tappable link followed by an inline icon,
 * filled and outlined pill buttons, and an underlined text button, each with a preview. Sizes and
 * spacing come from PDSGlobal tokens, while colors and fonts come from app resources. The
 * semantics lambdas are file-level values, so every call passes the same instances instead of
 * building new ones on each recomposition.
 */
package com.dornerel.fulfillment.compose.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dornerel.coreui.components.CustomClickableText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.fulfillment.R

import compose.PDSGlobal

/**
 * Marks the title node as a heading, so screen readers can jump between headings.
 */
private val screenTitleSemantics: SemanticsPropertyReceiver.() -> Unit = { heading() }

/**
 * Gives the filled button node the Button role for accessibility services.
 */
private val primaryButtonSemantics: SemanticsPropertyReceiver.() -> Unit = { role = Role.Button }

/**
 * Same role as the primary button, kept as its own value for the outlined variant.
 */
private val secondaryButtonSemantics: SemanticsPropertyReceiver.() -> Unit = { role = Role.Button }

@Composable
fun DugScreenTitle(
    text: String,
    modifier: Modifier = Modifier
) {
    // Padding modifiers stack: the first adds 34.dp above and 12.dp below the text, and the second
    // adds the horizontal space400 inset on each side. Semantics is placed before padding, so the
    // heading node wraps the padded area.
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .semantics(properties = screenTitleSemantics)
            .padding(top = 34.dp, bottom = 12.dp)
            .padding(horizontal = PDSGlobal.space400, vertical = 0.dp),
        color = colorResource(id = R.color.common_color_2A2928),
        fontSize = PDSGlobal.fontSize500,
        fontFamily = FontFamily(Font(R.font.poppins_medium)),
        textAlign = TextAlign.Center
    )
}

@Preview
@Composable
fun PreviewDugScreenTitle() {
    DugScreenTitle(text = stringResource(id = R.string.speed_up_uor_pickup))
}

@Composable
fun DugScreenDescription(
    text: String,
    modifier: Modifier = Modifier
) {
    // Uses the same horizontal inset as the title but no vertical padding and a smaller font size,
    // so it sits directly under a title.
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = PDSGlobal.space400, vertical = 0.dp),
        color = colorResource(id = R.color.common_color_2A2928),
        fontSize = PDSGlobal.fontSize300,
        fontFamily = FontFamily(Font(R.font.nunito_sans_regular)),
        textAlign = TextAlign.Center
    )
}

/**
 * This overload differs from the one above by the addressLine parameter. Because modifier comes
 * first with a default, callers pass text and addressLine by name.
 */
@Composable
fun DugScreenDescription(
    modifier: Modifier = Modifier,
    text: String,
    addressLine: String,
    openMapDirectionOptions: () -> Unit = {}
) {
    // This key ties the placeholder appended below to its entry in inlineContent, so both places
    // must use this same string.
    val divIcn = stringResource(id = R.string.icon_key_for_inline_content)
    // The same string serves as both the annotation tag and its value. The click handler only
    // checks whether any annotation is present.
    val storeAddress = stringResource(id = R.string.store_address)
    val annotatedStringLeft = buildAnnotatedString {
        withStyle(
            SpanStyle(
                fontSize = PDSGlobal.fontSize400,
                fontWeight = TextToken.Weight.Regular.weight,
                fontFamily = FontFamily(Font(R.font.nunito_sans_regular))
            )
        ) {
            append(text)
        }
        // A plain, unstyled space separates the description from the link.
        append(" ")
        withStyle(
            SpanStyle(
                color = colorResource(id = R.color.uma_primary_1),
                fontSize = PDSGlobal.fontSize400,
                fontWeight = TextToken.Weight.Regular.weight,
                fontFamily = FontFamily(Font(R.font.nunito_sans_regular)),
                textDecoration = TextDecoration.Underline
            )
        ) {
            // No pop() follows, so the annotation stays open to the end of the string. It
            // therefore covers both addressLine and the icon placeholder, and a tap on either one
            // counts as a link tap.
            pushStringAnnotation(
                tag = storeAddress,
                annotation = storeAddress
            )
            append(addressLine)
            appendInlineContent(divIcn)
        }

    }
    // The placeholder is fontSize500 wide and tall and is centered on the text line. This keeps
    // the icon scaled to the surrounding sp-sized text.
    val inlineContent = mapOf(
        Pair(
            divIcn,
            InlineTextContent(
                Placeholder(
                    width = PDSGlobal.fontSize500,
                    height = PDSGlobal.fontSize500,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                )
            ) {
                // A null contentDescription makes the icon decorative; the address text carries
                // the meaning for screen readers.
                Icon(
                    painter = painterResource(id = R.drawable.click),
                    contentDescription = null,
                    tint = colorResource(id = R.color.uma_primary_1)
                )
            })
    )
    CustomClickableText(
        value = annotatedStringLeft,
        modifier = modifier.padding(horizontal = PDSGlobal.space400, vertical = 0.dp),
        // Only taps on the annotated address open the map directions
        onClick = { offset ->
            annotatedStringLeft
                .getStringAnnotations(offset, offset)
                .firstOrNull()?.let {
                // getStringAnnotations(offset, offset) returns any annotation covering that
                // character. A tap inside the description text finds none, so nothing is called,
                // while a tap on the address or icon finds the store-address annotation and opens
                // the options.
                openMapDirectionOptions()
            }
        },
        inlineContent = inlineContent
    )
}

@Preview
@Composable
fun PreviewDugScreenDescription() {
    // Renders the text-only overload, which has no link or icon.
    DugScreenDescription(text = stringResource(id = R.string.speed_up_uor_pickup_desc))
}

@Preview
@Composable
fun PreviewDugScreenDescriptionWithAddress() {
    // Renders the address overload with a fixed address, so the underlined link and the trailing
    // icon both appear.
    DugScreenDescription(
        text = stringResource(id = R.string.park_by_pickup_sign_desc),
        addressLine = "100 Sample Street!"
    )
}

@Composable
fun DugPrimaryButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // RoundedCornerShape clamps the 200.dp radius to half the smaller side, which gives fully
    // rounded ends at the token height.
    Button(
        onClick = onClick,
        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.uma_primary_1)),
        modifier = modifier
            .height(PDSGlobal.sizeHeightMinH1100)
            .semantics(properties = primaryButtonSemantics),
        shape = RoundedCornerShape(200.dp)
    )
    {
        Text(
            text = text,
            color = TextToken.Color.OnPrimary.color,
            fontSize = PDSGlobal.fontSize300,
            fontFamily = FontFamily(Font(resId = R.font.nunito_sans_semi_bold)),
        )
    }
}

@Composable
fun DugSecondaryButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Reverses the primary colors: a colorOnPrimary fill with a uma_primary_1 border and text, at
    // the same height and shape as the primary button.
    Button(
        onClick = onClick,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(
                id = R.color.colorOnPrimary
            )
        ),
        modifier = modifier
            .height(PDSGlobal.sizeHeightMinH1100)
            .semantics(properties = secondaryButtonSemantics),
        shape = RoundedCornerShape(200.dp),
        border = BorderStroke(
            width = PDSGlobal.borderWidth100,
            color = colorResource(id = R.color.uma_primary_1)
        )
    ) {
        Text(
            text = text,
            color = TextToken.Color.Primary.color,
            fontSize = PDSGlobal.fontSize300,
            fontFamily = FontFamily(Font(resId = R.font.nunito_sans_semi_bold)),
        )
    }
}

@Preview
@Composable
fun DugPrimaryButtonPreview() {
    // Fills the width so the preview shows the button as it usually stretches across a screen.
    DugPrimaryButton(
        "Continue",
        Modifier.fillMaxWidth()
    ) {}
}

@Composable
fun DugTextButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // This is a Text made tappable with clickable. Unlike the two Button-based composables, it
    // sets no fixed height and no Button role.
    Text(
        text = text,
        modifier = modifier.clickable { onClick() },
        color = colorResource(id = R.color.uma_primary_1),
        fontSize = PDSGlobal.fontSize300,
        fontWeight = FontWeight.SemiBold,
        fontFamily = FontFamily(Font(R.font.nunito_sans_semi_bold)),
        textDecoration = TextDecoration.Underline,
    )
}


@Preview
@Composable
fun DugTextButtonPreview() {
    // A no-op handler is enough to render the underlined link style.
    DugTextButton("Continue") {}
}
