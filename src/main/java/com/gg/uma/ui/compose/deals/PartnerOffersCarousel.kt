/*
 * Renders a titled, horizontally scrolling row of partner offer cards and routes every tap to a
 * single callback as a PartnerCarouselClickEvent paired with the PartnerPromoCode involved.
 * PartnerOffersCarousel draws the section header and iterates the list, PartnerOffersCardItem
 * wraps each offer in a bordered card with a screen-reader summary, and PartnerOffersCardContent
 * lays out title, subtitle and the optional CTA button inside it. The hideCtaButton flag is passed
 * down unchanged through all three levels, so it decides card clickability, the CTA button and the
 * content height together. The preview feeds sample offers with missing titles or images to show
 * how absent fields render.
 */
package com.gg.uma.ui.compose.deals

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.facebook.common.internal.ImmutableList
import com.gg.uma.feature.deals.uimodel.PartnerPromoCode
import com.dornerel.andztp.R
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.header.PDSSectionHeader
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.image.v2.PDSImageFit
import com.dornerel.coreui.pantry.components.link.PDSLink
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.util.conditional
import compose.PDSGlobal
import compose.PDSTheme

/**
 * Entry point for the section; the caller receives VIEW_ALL, CARD_CLICK or CTA_CLICK events
 * through onClick and decides what each does.
 */
@Composable
fun PartnerOffersCarousel(
    headerTitle: String,
    offerList: ImmutableList<PartnerPromoCode>,
    hideCtaButton: Boolean,
    onClick: (PartnerCarouselClickEvent, PartnerPromoCode) -> Unit
) {

    // Remembered so the horizontal scroll offset survives recomposition of the carousel.
    val state = rememberScrollState()
    Column {
        PDSSectionHeader(
            modifier = Modifier.semantics {
                // Marks the header as a heading so screen readers can jump between sections.
                heading()
            },
            title = buildAnnotatedString { append(headerTitle) },
            text = headerTitle,
            trailingContent = {
                if (offerList.size > 1) {
                    // Resolved inside the trailing slot because stringResource must be called from
                    // a composable scope.
                    val viewAll = stringResource(id = R.string.view_all)
                    // Both this clickable and the link's own onClick report VIEW_ALL with a
                    // default-constructed PartnerPromoCode, since the event concerns the whole
                    // list rather than one offer.
                    val viewAllModifier = Modifier
                        .clickable(onClickLabel = viewAll, onClick = {
                            onClick(PartnerCarouselClickEvent.VIEW_ALL, PartnerPromoCode())
                        })
                        .semantics {
                            // Overrides what is announced for the view-all control with the
                            // section title.
                            contentDescription = headerTitle
                        }

                    PDSLink(
                        modifier = viewAllModifier,
                        text = viewAll,
                        onClick = { onClick(PartnerCarouselClickEvent.VIEW_ALL, PartnerPromoCode()) }
                    )
                }
            }
        )
        // Padding is applied after horizontalScroll, so it sits inside the scrolling content and
        // the first and last cards keep their inset when scrolled to either end.
        val modifier = Modifier
            .horizontalScroll(state)
            .padding(
                start = PDSGlobal.space400,
                end = PDSGlobal.space400,
                bottom = PDSGlobal.space600
            )
        // Cards are top-aligned so cards of differing heights line up along their top edges.
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space200),
            verticalAlignment = Alignment.Top
        ) {
            // The index is shifted to be 1-based so the card announces positions like "1 of 5"
            // rather than "0 of 5".
            offerList.forEachIndexed { index: Int, offer: PartnerPromoCode ->
                PartnerOffersCardItem(
                    index = index + 1,
                    offerListSize = offerList.size,
                    offerTitle = offer.title,
                    offerSubTitle = offer.subtitle,
                    offerImage = offer.partnerPromoBackgroundImage,
                    hideCtaButton = hideCtaButton,
                    partnerPromoCode = offer,
                    onClick = onClick
                )
            }
        }
    }
}

/**
 * One offer card; isCarousel defaults to true, and only then is the fixed 280.dp width applied
 * through the conditional block.
 */
@Composable
fun PartnerOffersCardItem(
    index: Int,
    offerListSize: Int,
    offerTitle: String? = null,
    offerSubTitle: String? = null,
    offerImage: String? = null,
    hideCtaButton: Boolean,
    partnerPromoCode: PartnerPromoCode,
    isCarousel: Boolean = true,
    onClick: (PartnerCarouselClickEvent, PartnerPromoCode) -> Unit
) {
    // With hideCtaButton true the card gets no click handler at all, so CARD_CLICK is only ever
    // sent when a CTA is shown.
    Card(
        modifier = Modifier
            .conditional(condition = isCarousel) {
                width(280.dp)
            }
            .wrapContentHeight()
            .conditional(condition = !hideCtaButton) {
                clickable(onClick = { onClick(PartnerCarouselClickEvent.CARD_CLICK, partnerPromoCode) })
            }
            .focusable()
            .semantics(mergeDescendants = true) {
                // Announces the card as a button only when it is clickable, matching the
                // conditional clickable above.
                val buttonTxt = if (!hideCtaButton) " button" else ""
                // Merged description reads title, position and role, e.g. title "Dashpass", index
                // 2 of 5 with the CTA shown gives "Dashpass 2 of 5 button"; a null title leaves
                // only the position and role part.
                contentDescription =
                    offerTitle.orEmpty() + " $index of $offerListSize" + buttonTxt
            },
        shape = RoundedCornerShape(PDSGlobal.borderRadius200),
        backgroundColor = PDSTheme.colorBackgroundBaseline,
        border = BorderStroke(1.dp, PDSTheme.colorOutlineNeutralLow),
        elevation = PDSGlobal.borderRadius0
    ) {
        // Traversal group keeps the image and text content together in screen-reader navigation
        // order.
        Column(modifier = Modifier.semantics {
            isTraversalGroup = true
        }) {
            // Image fills the card width at a fixed 122.dp height with COVER scaling; a null image
            // URL becomes an empty string and the dot background placeholder is shown.
            PDSImageContainer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(122.dp),
                image = offerImage.orEmpty(),
                contentDescription = "",
                imageFit = PDSImageFit.COVER,
                placeholder = R.drawable.uma_dot_background
            )
            PartnerOffersCardContent(
                modifier = Modifier
                    .padding(horizontal = PDSGlobal.space400)
                    .padding(top = PDSGlobal.space300, bottom = PDSGlobal.space400),
                offerTitle = offerTitle,
                offerSubTitle = offerSubTitle,
                hideCtaButton = hideCtaButton,
                partnerPromoCode = partnerPromoCode,
                onClick = onClick
            )
        }
    }
}

/**
 * Lays out title, subtitle and optional CTA in a fixed-height constraint box; the fixed height
 * keeps every card in a row the same size regardless of text length.
 */
@Composable
fun PartnerOffersCardContent(
    modifier: Modifier = Modifier,
    offerTitle: String? = null,
    offerSubTitle: String? = null,
    hideCtaButton: Boolean,
    partnerPromoCode: PartnerPromoCode,
    onClick: (PartnerCarouselClickEvent, PartnerPromoCode) -> Unit
) {
    // The extra height when the CTA is shown leaves room for the button pinned to the bottom.
    ConstraintLayout(
        modifier = modifier
            .height(if (hideCtaButton) 63.dp else 105.dp)
    ) {
        // All three references are created even when the button is hidden; btnAdd then simply goes
        // unused.
        val (title, subtitle, btnAdd) = createRefs()
        PDSHeading(
            modifier = Modifier
                .constrainAs(title) {
                    // Title is pinned to the top-left and limited to one line.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .focusable(true)
                .semantics {
                    contentDescription = offerTitle.orEmpty()
                },
            text = buildAnnotatedString { append(offerTitle.orEmpty()) },
            size = HeadingToken.Size.Small,
            maxLines = 1
        )
        // Subtitle is chained under the title and limited to two lines, so long copy is cut off
        // rather than growing the card.
        PDSText(
            modifier = Modifier
                .padding(top = PDSGlobal.space200)
                .constrainAs(subtitle) {
                    top.linkTo(title.bottom)
                    start.linkTo(parent.start)
                }
                .focusable(true)
                .semantics {
                    contentDescription = offerSubTitle.orEmpty()
                },
            text = buildAnnotatedString { append(offerSubTitle.orEmpty()) },
            size = TextToken.Size.Small,
            maxLines = 2
        )

        // Rendering the CTA only when not hidden keeps it consistent with the shorter content
        // height chosen above.
        if (!hideCtaButton) {
            PDSButton(
                modifier = Modifier
                    .padding(top = PDSGlobal.space200)
                    .constrainAs(btnAdd) {
                        // Anchored to the bottom edge so the button stays at the same height
                        // across cards whatever their title or subtitle length.
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                    },
                text = partnerPromoCode.ctaTextMobile.orEmpty(),
                onClick = { onClick(PartnerCarouselClickEvent.CTA_CLICK, partnerPromoCode) },
                size = PDSButtonSize.SMALL,
                variant = PDSButtonVariant.OUTLINED,
                color = PDSButtonColor.NEUTRAL,
                contentDescription = partnerPromoCode.ctaTextMobile.orEmpty() + (offerTitle?.let { " for $it" } ?: "")
            )
        }
    }
}

/**
 * Sample data mixes offers with and without titles and images to preview the null-field fallbacks.
 */
@Preview(showBackground = true)
@Composable
private fun PartnerOffersCardPreview() {
    PartnerOffersCarousel(
        headerTitle = "Partner Offers",
        offerList = ImmutableList.of(
            PartnerPromoCode(
                subtitle = "Lorem ipsum dolor sit amet consectetur. Faucibus semper nibh et cras id lacinia pretium.",
                partnerPromoBackgroundImage = "https://images.grocer-media.example/offers/sample-banner"
            ),
            PartnerPromoCode(
                title = "Dashpass 3 month free trial",
                subtitle = "Lorem ipsum dolor sit amet consectetur. Faucibus semper nibh et cras id lacinia pretium.",
                partnerPromoBackgroundImage = "https://images.grocer-media.example/offers/sample-banner"
            ),
            PartnerPromoCode(
                subtitle = "Lorem ipsum dolor sit amet consectetur. Faucibus semper nibh et cras id lacinia pretium.",
                partnerPromoBackgroundImage = "https://images.grocer-media.example/offers/sample-banner"
            ),
            PartnerPromoCode(
                title = "Dashpass 3 month free trial",
                subtitle = "Lorem ipsum dolor sit amet consectetur. Faucibus semper nibh et cras id lacinia pretium."
            ),
            PartnerPromoCode(
                partnerPromoBackgroundImage = "https://images.grocer-media.example/offers/sample-banner"
            )
        ),
        hideCtaButton = false,
        onClick = { _, _ -> }
    )
}
