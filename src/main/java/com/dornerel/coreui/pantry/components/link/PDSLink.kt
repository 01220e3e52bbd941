package com.dornerel.coreui.pantry.components.link

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

/**
 * The design system's text link: underlined [text] in the link colour, size and weight chosen by
 * [LinkToken]; a tap runs [onClick]. The link is announced as a button.
 */
@Composable
fun PDSLink(
    text: String,
    modifier: Modifier = Modifier,
    color: LinkToken.Color = LinkToken.Color.Primary,
    size: LinkToken.Size = LinkToken.Size.Medium,
    weight: LinkToken.Weight = LinkToken.Weight.SemiBold,
    textAlign: TextAlign? = null,
    onClick: () -> Unit
) {
    Text(
        text = text,
        modifier = modifier.clickable(role = Role.Button, onClick = onClick),
        style = TextStyle(
            color = color.color,
            fontSize = size.fontSize,
            fontWeight = weight.fontWeight,
            lineHeight = size.lineHeight,
            textAlign = textAlign ?: TextAlign.Unspecified,
            textDecoration = TextDecoration.Underline
        )
    )
}
