/*
 * Draws a banner from an AEMZoneUiModel: a row holding the banner image, then a column with the
 * title and an underlined call-to-action text, plus an optional sponsored label. The label is
 * emitted beside the row rather than inside it, and every child is tagged with a layoutId, so the
 * parent layout decides where each piece lands. Resources, fonts and LocalTextStyle are all read
 * during composition, so invoke must run inside a composable context. Both texts take their color
 * from the model's fontColor when it is set, and from a shared color resource otherwise.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.coreui.pantry.components.image.PDSImage

/**
 * Holds only the model. Every dimension, color and string is resolved when invoke runs, so the
 * values follow the current configuration.
 */
class GoogleAdBannerContent(
    private val aemZoneUiModel: AEMZoneUiModel
) {

    /**
     * As an operator invoke, an instance is called like a composable, e.g.
     * GoogleAdBannerContent(model)().
     */
    @Composable
    operator fun invoke() {
        // The width wraps the image and texts, while the height takes the parent's maximum height
        // constraint.
        Row(
            modifier =
            Modifier
                .wrapContentWidth()
                .fillMaxHeight()
                .layoutId("google_add_image_banner"),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // A null bannerImage is passed on as an empty URL, and what is then drawn is left to
            // PDSImage. The image has no start padding, so it sits flush with the row's leading
            // edge. It is kept out of focus and given an empty description, leaving the two texts
            // as the focusable parts.
            PDSImage(
                imageUrl = aemZoneUiModel.bannerImage ?: "",
                modifier = Modifier.Companion
                    .padding(
                        start =
                        0.dp, top = dimensionResource(com.dornerel.pharmacy.R.dimen.padding_2),
                        end = dimensionResource(com.dornerel.andztp.R.dimen.padding_4),
                        bottom = dimensionResource(com.dornerel.pharmacy.R.dimen.padding_2)
                    )
                    .wrapContentWidth()
                    .fillMaxHeight()
                    .focusable(false)
                    .semantics(mergeDescendants = false) {},
                contentDescription = "",
                contentScale = ContentScale.Fit
            )
            // Stacks the title above the call-to-action, both aligned top-start.
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title is converted from the model's HTML form to plain text. With maxLines
                // set to Int.MAX_VALUE there is no line cap, so the text wraps freely. The font
                // size reuses the dimension resource's number as sp, so a 12dp dimension becomes
                // 12sp and follows the user's font scale.
                androidx.compose.material.Text(
                    text = aemZoneUiModel.titleFromHTML.toString(),
                    modifier = Modifier
                        .padding(
                            start = 0.dp,
                            top = dimensionResource(com.dornerel.pharmacy.R.dimen.padding_2),
                            end = 0.dp,
                            bottom = 0.dp
                        )
                        .wrapContentSize()
                        .focusable(true)
                        .layoutId("google_add_title"),
                    style =
                    LocalTextStyle.current.copy(
                        color =
                        if (aemZoneUiModel.fontColor != null) {
                            // This branch is used only when fontColor is non-null.
                            Color(aemZoneUiModel.fontColor)
                        } else {
                            // Fallback color used when the model gives no fontColor; the
                            // call-to-action text uses the same fallback.
                            colorResource(id = com.dornerel.andztp.R.color.uma_primary_2)
                        },
                        fontSize = dimensionResource(com.dornerel.andztp.R.dimen.text_size_12).value.sp
                    ),
                    overflow = TextOverflow.Ellipsis,
                    fontFamily = FontFamily(Font(com.dornerel.andztp.R.font.nunito_sans_semi_bold)),
                    maxLines = Int.MAX_VALUE
                )
                // The call-to-action shares the title's color rules and size, and adds an
                // underline.
                androidx.compose.material.Text(
                    text = aemZoneUiModel.getCTATextFromHTML().toString(),
                    modifier = Modifier
                        .padding(
                            start = 0.dp,
                            top = dimensionResource(com.dornerel.pharmacy.R.dimen.padding_2),
                            end = 0.dp,
                            bottom = 0.dp
                        )
                        .wrapContentSize()
                        .semantics {
                            // The spoken description appends a fixed phrase to the helper's text,
                            // so a helper result of "Shop now" is read as "Shop now, clickable
                            // element,".
                            contentDescription =
                                "${Utils.getCTATextDescription(aemZoneUiModel)}," +
                                        " clickable element,"
                        }
                        .focusable(true)
                        .layoutId("google_add_cta_text"),
                    style =
                    LocalTextStyle.current.copy(
                        color =
                        if (aemZoneUiModel.fontColor != null) {
                            Color(aemZoneUiModel.fontColor)
                        } else {
                            colorResource(id = com.dornerel.andztp.R.color.uma_primary_2)
                        },
                        textDecoration = TextDecoration.Underline,
                        fontSize = dimensionResource(com.dornerel.andztp.R.dimen.text_size_12).value.sp
                    ),
                    overflow = TextOverflow.Ellipsis,
                    fontFamily = FontFamily(Font(com.dornerel.andztp.R.font.nunito_sans_semi_bold)),
                    maxLines = Int.MAX_VALUE
                )
            }
        }
        // The sponsored label sits beside the row and is positioned through its layout id
        if (aemZoneUiModel.isSponsoredBanner) {
            // The label text is read from a string resource, so it follows the device locale.
            val sponsoredText = stringResource(id = com.dornerel.pharmacy.R.string.sponsored)
            // The background is applied before the padding, so the colored area also covers the
            // padding. Only the top-start corner is rounded, and the parent positions the label
            // through its layoutId.
            androidx.compose.material.Text(
                text = sponsoredText,
                modifier = Modifier
                    .focusable(true)
                    .background(
                        color = colorResource(id = com.dornerel.mcommerce.android.R.color.n_300_coffee_light),
                        shape = RoundedCornerShape(
                            topStart =
                            dimensionResource(com.dornerel.andztp.R.dimen.padding_4),
                            topEnd = 0.dp,
                            bottomEnd = 0.dp,
                            bottomStart = 0.dp
                        )
                    )
                    .padding(
                        start =
                        dimensionResource(com.dornerel.andztp.R.dimen.padding_4),
                        top = 0.dp,
                        end =
                        dimensionResource(com.dornerel.andztp.R.dimen.padding_4),
                        bottom =
                        dimensionResource(com.dornerel.pharmacy.R.dimen.padding_2)
                    )
                    .layoutId("google_add_sponsored_text")
                    .wrapContentWidth(),
                style = LocalTextStyle.current.copy(
                    color = colorResource(id = com.dornerel.mcommerce.android.R.color.custom_dark_gray),
                    fontSize = dimensionResource(com.dornerel.pharmacy.R.dimen.text_size_11).value.sp
                )
            )
        }
    }
}
