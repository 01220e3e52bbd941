/*
 * Builds a screen that shows a pickup code to hand to an associate. ShowCodeComposable stacks a
 * title, a subtitle, the code boxes, a labelled divider row and a full-width image. The
 * isWaitTimeOver flag picks the subtitle: a plain message, or SubTitleWithPhoneNumber with a
 * tappable phone span. CodeFieldComposable splits the code into four boxes, and each box keeps its
 * own remembered state to shrink its font until the character fits. A tap on the phone span passes
 * the unformatted number up through onLinkClick.
 */
package com.dornerel.fulfillment.compose.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.dornerel.coreui.components.CustomClickableText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.compose.common.DugScreenTitle
import com.dornerel.fulfillment.dugarrival.utils.GeoExt

import compose.PDSGlobal

/**
 * The tag that links the annotation pushed in SubTitleWithPhoneNumber to the lookup in its click
 * handler, so both places must use this same value.
 */
private const val KEY_LINK = "link"
private const val LAYOUT_WEIGHT_1 = 1f
/**
 * Fixed box count: characters after the fourth are never shown, and a shorter code leaves the
 * trailing boxes empty.
 */
private const val NUMBER_FOUR = 4

/**
 * Stateless: the caller owns every value, and only isWaitTimeOver changes what is laid out.
 */
@Composable
fun ShowCodeComposable(
    code: String,
    customerCareNumber: String,
    isWaitTimeOver: Boolean = false,
    onLinkClick: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.bottom_sheet_bg_color)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DugScreenTitle(
            text = stringResource(id = R.string.share_the_code_with_associate),
            modifier = Modifier.padding(horizontal = PDSGlobal.space400)
        )
        // When true, the customer care number is shown as a tappable link under the apology text.
        // Otherwise a plain message is shown and customerCareNumber is unused.
        if (isWaitTimeOver) {
            SubTitleWithPhoneNumber(
                subTitle = stringResource(id = R.string.sorry_for_the_delay_text),
                customerCareNumber,
                onLinkClick
            )
        } else {
            Text(
                text = stringResource(R.string.we_will_be_out_with_your_order_shortly),
                modifier = Modifier
                    .padding(horizontal = PDSGlobal.space400, vertical = PDSGlobal.space100),
                color = colorResource(R.color.common_color_2A2928),
                fontSize = PDSGlobal.fontSize300,
                fontFamily = FontFamily(Font(R.font.nunito_sans_regular))
            )
        }
        CodeFieldComposable(code)
        Row(
            modifier = Modifier
                .padding(top = PDSGlobal.space400)
                .padding(horizontal = PDSGlobal.space400),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both dividers take weight 1, so they split the width left over by the text equally
            // and keep the text centred between them.
            Divider(
                modifier = Modifier
                    .weight(LAYOUT_WEIGHT_1)
                    .padding(end = PDSGlobal.space200),
                color = colorResource(R.color.uma_tertiary_3)
            )
            Text(
                text = stringResource(R.string.while_you_wait_text),
                color = colorResource(R.color.uma_coreui_new_edit_text_text_color),
                fontSize = PDSGlobal.fontSize300,
                fontFamily = FontFamily(Font(R.font.nunito_sans_regular))
            )
            Divider(
                modifier = Modifier
                    .weight(LAYOUT_WEIGHT_1)
                    .padding(start = PDSGlobal.space200),
                color = colorResource(R.color.uma_tertiary_3)
            )
        }

        Image(
            painter = painterResource(id = R.drawable.ic_share_code_associate),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = PDSGlobal.space400),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Builds one AnnotatedString with two styled parts, the subtitle and the phone number. Only the
 * phone number part carries the KEY_LINK annotation.
 */
@Composable
fun SubTitleWithPhoneNumber(
    subTitle: String,
    customerCareNumber: String,
    onLinkClick: (String) -> Unit
) {
    // Only purely numeric, not yet formatted numbers get formatted for display
    val phoneNumber =
        if (customerCareNumber.none { it.isLetter() } &&
            !customerCareNumber.contains("-")
        ) {
            // For example "3434343434" has no letters and no hyphen, so it is formatted, while
            // "343-434-3434" is shown exactly as given. An empty string also passes the check and
            // is formatted.
            GeoExt.formatNumber(customerCareNumber)
        } else {
            customerCareNumber
        }
    val annotatedString = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                fontSize = PDSGlobal.fontSize400,
                fontWeight = TextToken.Weight.Regular.weight,
                fontFamily = FontFamily(
                    Font(
                        R.font.nunito_sans_regular
                    )
                )
            )
        ) {
            append(subTitle)
            append(" ")
        }

        // The annotation holds the raw customerCareNumber, not the display phoneNumber, so
        // onLinkClick receives the unformatted value.
        pushStringAnnotation(tag = KEY_LINK, annotation = customerCareNumber)
        withStyle(
            style = SpanStyle(
                color = colorResource(R.color.uma_primary_1),
                fontSize = PDSGlobal.fontSize400,
                fontWeight = TextToken.Weight.Regular.weight,
                fontFamily = FontFamily(
                    Font(
                        R.font.nunito_sans_regular
                    )
                ),
                textDecoration = TextDecoration.Underline
            )
        ) {
            append(phoneNumber)
        }
        // Closes the annotation so it covers only the appended phone number, not the subtitle
        // before it.
        pop()
    }
    // The click handler queries annotations at the tapped offset, with start equal to end. A tap
    // inside the subtitle finds no annotation, so firstOrNull yields null and nothing is called.
    CustomClickableText(
        text = annotatedString,
        modifier = Modifier.padding(horizontal = PDSGlobal.space400),
        style = TextStyle(textAlign = TextAlign.Center),
        onClick = { offset ->
            annotatedString.getStringAnnotations(tag = KEY_LINK, start = offset, end = offset)
                .firstOrNull()
                ?.let { annotation ->
                    onLinkClick(annotation.item)
                }
        }
    )
}

/**
 * Renders the first four characters of code, one per square box, and auto-shrinks each glyph to
 * fit its box.
 */
@Composable
fun CodeFieldComposable(code: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .padding(top = PDSGlobal.space400)
            .padding(horizontal = PDSGlobal.space400),
        horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space200)
    ) {
        for (i in 0 until NUMBER_FOUR) {
            // For example, code "49" gives "4", "9", "" and "" across the four boxes.
            val char = if (code.length > i) code[i].toString() else ""

            // Rebuilt on every recomposition, but remember below keeps only the first value built.
            // All later size changes live in fontSizeState.
            val textStyle = MaterialTheme.typography.body1.copy(
                color = colorResource(R.color.show_code_color),
                fontSize = 70.sp,
                fontFamily = FontFamily(Font(R.font.nunito_sans_regular)),
                textAlign = TextAlign.Center
            )

            // Each loop pass calls remember at its own position, so each of the four boxes keeps
            // its own font state.
            val fontSizeState = remember {
                mutableStateOf(textStyle)
            }
            // Starts false so a box stays blank until a layout fits. Nothing resets it, so once
            // true the box draws at its last fitted size.
            val readyToDraw = remember { mutableStateOf(false) }

            // Weight 1 plus aspectRatio 1 makes four equal squares that share the row width minus
            // the spacing.
            Box(
                modifier = Modifier
                    .weight(LAYOUT_WEIGHT_1)
                    .aspectRatio(1f)
                    .background(
                        color = colorResource(R.color.show_code_number_bg),
                        shape = RoundedCornerShape(PDSGlobal.borderRadius200)
                    ),
                contentAlignment = Alignment.Center
            ) {
                // Shrinks the font until the digit fits, drawing only once it does
                Text(
                    text = char,
                    modifier = Modifier.drawWithContent {
                        // Skips drawing while the font is still being shrunk, so oversized
                        // intermediate layouts are never painted.
                        if (readyToDraw.value) drawContent()
                    },
                    onTextLayout = { textLayoutResult ->
                        if (textLayoutResult.didOverflowHeight) {
                            // Each overflow scales the size by 0.9, for example 70sp, then 63sp,
                            // then 56.7sp. The state change triggers a new layout, and this
                            // callback runs again until the text fits the height. The size never
                            // grows back.
                            fontSizeState.value =
                                fontSizeState.value.copy(fontSize = fontSizeState.value.fontSize * 0.9)
                        } else {
                            readyToDraw.value = true
                        }
                    },
                    style = fontSizeState.value
                )
            }
        }
    }
}

/**
 * Uses isWaitTimeOver = true so the preview shows the phone link branch and a full four-character
 * code.
 */
@Preview(showBackground = true)
@Composable
fun ShowCodePreview() {
    ShowCodeComposable(
        code = "4956",
        customerCareNumber = "3434343434",
        isWaitTimeOver = true,
        onLinkClick = {}
    )
}
