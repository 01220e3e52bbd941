package com.dornerel.coreui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.times

import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.image.PDSImage
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken

import compose.PDSGlobal
import compose.PDSTheme

/**
 * This is used as the default for optional texts, and as the count text when nothing remains.
 */
const val emptyString: String = ""

/**
 * ContextualCard displays a card with a title, subtitle, and an optional icon.
 *
 * @param modifier Modifier to be applied to the card.
 * @param title The title text to be displayed on the card.
 * @param titleColor The color of the title text.
 * @param titleFontSize The font size of the title text.
 * @param titleContentDescription The content description for the title text for accessibility.
 * @param subTitle The subtitle text to be displayed on the card.
 * @param subTitleColor The color of the subtitle text.
 * @param subTitleFontSize The font size of the subtitle text.
 * @param subTitleContentDescription The content description for the subtitle text for accessibility.
 * @param maxLines The maximum number of lines that the title and subtitle can span.
 * @param cardBackgroundColor The background color of the card.
 * @param leadingIcon An optional composable lambda that represents the leading icon on the card.
 * @param verticalSpacing The vertical spacing between the heading and subtitle.
 * @param onClick Optional click listener for the entire card composable.
 */
@Composable
fun ContextualCard(
    modifier: Modifier = Modifier,
    title: String,
    titleColor: HeadingToken.Color = HeadingToken.Color.NeutralHigh,
    titleFontSize: HeadingToken.Size = HeadingToken.Size.XSmall,
    titleContentDescription: String,
    subTitle: String,
    subTitleColor : TextToken.Color = TextToken.Color.NeutralHigh,
    subTitleFontSize: TextToken.Size = TextToken.Size.Small,
    subTitleContentDescription: String,
    maxLines: Int = 1,
    cardBackgroundColor: Color = PDSTheme.colorBackgroundBaseline,
    leadingIcon: (@Composable () -> Unit)? = null,
    verticalSpacing: Dp = PDSGlobal.space100,
    onClick: (() -> Unit)? = null
) {
    UMACard(modifier = modifier, cardBackgroundColor = cardBackgroundColor) {
        // clickable is applied only when onClick is given, so a card without a handler takes no
        // clicks.
        Column(
            modifier = Modifier
                .semantics(mergeDescendants = true) {
                    // The merged node takes titleContentDescription. Children are merged under it,
                    // so the whole card reads as one focusable item.
                    contentDescription = titleContentDescription
                }
                .then(if (onClick != null) Modifier.clickable { onClick() } else Modifier)
                .padding(
                    horizontal = PDSGlobal.space400,
                    vertical = PDSGlobal.space300,
                ),
            verticalArrangement = Arrangement.aligned(Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start
        ) {
            // The heading and the subtitle share the same maxLines value.
            IconWithHeading(title = title,
                color = titleColor,
                fontSize = titleFontSize,
                maxLines = maxLines,
                icon = leadingIcon)
            Spacer(modifier = Modifier.height(verticalSpacing))
            // The description is the subtitle description followed by the subtitle text. For
            // example, "Expires 300pts expire on 8/31". maxLines applies to both the title and the
            // subtitle.
            PDSText( subTitle,
                Modifier.semantics {contentDescription = "$subTitleContentDescription $subTitle"} ,
                subTitleColor,
                subTitleFontSize,
                maxLines = maxLines)
        }
    }
}

@Composable
fun IconWithHeading(
    modifier: Modifier = Modifier,
    title: String,
    color: HeadingToken.Color = HeadingToken.Color.NeutralHigh,
    fontSize: HeadingToken.Size = HeadingToken.Size.XSmall,
    maxLines: Int = 1,
    icon: (@Composable () -> Unit)? = null
) {
    Row(
        modifier,
        horizontalArrangement = Arrangement.spacedBy(
            space = PDSGlobal.space200,
            alignment = Alignment.Start
        ),
        verticalAlignment = Alignment.Top
    ) {
        // With a null icon, only the heading is placed, so spacedBy adds no leading gap.
        icon?.invoke()
        PDSHeading(
            title, color = color, size = fontSize, maxLines = maxLines
        )
    }
}

@Composable
fun DefaultContextualCardIcon(
    leadingIconId: Int,
    iconTint : Color = PDSGlobal.colorGeneralBlackA100,
    size : Dp = PDSGlobal.sizeWidth400
) {
    // The icon has a null description, so it is left out of accessibility. The card's merged
    // description covers it.
    Icon(
        painter = painterResource(id = leadingIconId),
        contentDescription = null,
        modifier = Modifier.size(size),
        tint = iconTint
    )
}

@Composable
private fun UMACard(
    modifier: Modifier = Modifier,
    cardBackgroundColor: Color = PDSTheme.colorBackgroundBaseline,
    shape: Shape = RoundedCornerShape(PDSGlobal.space200),
    elevation: Dp = PDSGlobal.space100,
    content: @Composable () -> Unit,
) {
    // Both cards share this shape and elevation, so their corners and shadow stay the same.
    Card(
        modifier = modifier,
        shape = shape,
        backgroundColor = cardBackgroundColor,
        elevation = elevation,
        content = content
    )
}

/**
 * ContextualCardWithImages displays a card with a title, subtitle, and a list of product images.
 *
 * @param modifier Modifier to be applied to the card.
 * @param title The title text to be displayed on the card.
 * @param titleColor The color of the title text.
 * @param titleFontSize The font size of the title text.
 * @param titleContentDescription The content description for the title text for accessibility.
 * @param subTitle The subtitle text to be displayed on the card.
 * @param subTitleColor The color of the subtitle text.
 * @param subTitleContentDescription The content description for the subtitle text for accessibility.
 * @param maxLines The maximum number of lines that the title can span.
 * @param cardBackgroundColor The background color of the card.
 * @param leadingIcon An optional composable lambda that represents the leading icon on the card.
 * @param imageSizeInDp The size of the product images.
 * @param listOfProduct List of product image URLs and their descriptions.
 * @param totalProductCount Total count of products.
 * @param verticalSpacing The vertical spacing between the heading and the image list.
 * @param onClick Optional click listener for the entire card composable.
 */
@Composable
fun ContextualCardWithImages(
    modifier: Modifier = Modifier,
    title: String,
    titleColor: HeadingToken.Color = HeadingToken.Color.NeutralHigh,
    titleFontSize: HeadingToken.Size = HeadingToken.Size.XSmall,
    titleContentDescription: String,
    subTitle: String = emptyString,
    subTitleColor: TextToken.Color = TextToken.Color.NeutralHigh,
    subTitleContentDescription: String = subTitle,
    maxLines: Int = 1,
    cardBackgroundColor: Color = PDSTheme.colorBackgroundBaseline,
    leadingIcon: (@Composable () -> Unit)? = null,
    imageSizeInDp: Dp = PDSGlobal.sizeWidth600,
    listOfProduct: List<Pair<String, String>>,
    totalProductCount: Int,
    verticalSpacing: Dp = PDSGlobal.space200,
    onClick: (() -> Unit)? = null
) {
    UMACard(modifier = modifier, cardBackgroundColor = cardBackgroundColor) {
        Column(
            modifier = Modifier
                .semantics(mergeDescendants = true) {
                    contentDescription = titleContentDescription
                }
                .then(if (onClick != null) Modifier.clickable { onClick() } else Modifier)
                .padding(
                    horizontal = PDSGlobal.space400,
                    vertical = PDSGlobal.space300
                ),
            verticalArrangement = Arrangement.aligned(Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start
        ) {
            IconWithHeading(title = title,
                color = titleColor, fontSize = titleFontSize,
                maxLines = maxLines,
                icon = leadingIcon)
            Spacer(modifier = Modifier.height(verticalSpacing))
            // The subtitle text is shown only when listOfProduct is empty. Otherwise the count
            // text takes its place.
            ImageListWithText(
                imageSizeInDp = imageSizeInDp,
                listOfProduct = listOfProduct,
                totalProductCount = totalProductCount,
                subTitle = subTitle,
                subTitleColor = subTitleColor,
                subTitleContentDescription  = subTitleContentDescription  ,)
        }
    }
}

/**
 * A composable function that displays a horizontal list of product images along with optional text.
 * If there are more products than can be displayed in the row, the last item in the row is the product count.
 *
 * @param modifier Modifier to be applied to the composable.
 * @param imageSizeInDp The size of product images in dp.
 * @param listOfProduct A list of Pair containing image URLs and corresponding alt texts for products.
 * @param totalProductCount The total number of products available for display.
 * @param subTitle The text displayed when there are no products.
 *
 */
@Composable
fun ImageListWithText(
    modifier: Modifier = Modifier,
    imageSizeInDp: Dp = PDSGlobal.sizeWidth600,
    listOfProduct: List<Pair<String, String>> = emptyList(),
    totalProductCount: Int = 0,
    subTitle: String = emptyString,
    subTitleColor : TextToken.Color = TextToken.Color.NeutralHigh,
    subTitleContentDescription : String  = emptyString,
) {
    BoxWithConstraints(modifier = modifier) {
        // This is the incoming constraint width, and it is what the image fitting is measured
        // against.
        val maxWidth = maxWidth
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            var remainingImageCount = 0
            var countText = ""
            // This stays as the accessibility text only when the list is empty. Otherwise the
            // plural text below replaces it.
            var imageListTitle = subTitleContentDescription

            // Determine which images can fit in the allocated space
            if (listOfProduct.isNotEmpty()) {
                // Room is held back for the text based on totalProductCount, not on the list size.
                // The count text reports products that have no image in the list as well.
                val maxImagesThatCanFit = getMaximumImagesThatCanFit(
                    maxWidth = maxWidth,
                    imageSizeInDp = imageSizeInDp,
                    imageCount = totalProductCount
                )
                // This is capped to the list size so the loop below never indexes past
                // listOfProduct. It also bounds the result when the width is unbounded.
                val limit = maxImagesThatCanFit.coerceAtMost(listOfProduct.size)
                // The remaining count is measured against the total. For example, a total of 20
                // with 5 images shown gives "+15".
                remainingImageCount = (totalProductCount - limit)
                // When every product is shown, the count text is empty and no "+0" is drawn.
                countText = if ((totalProductCount- limit) == 0) {
                    emptyString
                } else {
                    "+$remainingImageCount"
                }

                for (index in 0 until limit) {
                    PDSImage(
                        modifier = Modifier
                            .size(imageSizeInDp)
                            .padding(PDSGlobal.space50),
                        imageUrl = listOfProduct[index].first,
                        altText = "${listOfProduct[index].second}${stringResource(id = R.string.image_title)}"
                    )
                }
            }

            if (listOfProduct.isNotEmpty()){
                // The plural form is chosen by remainingImageCount, and countText is the format
                // argument. When the list is non-empty, this replaces subTitleContentDescription.
                imageListTitle = pluralStringResource(id = R.plurals.more_products_ada, remainingImageCount, countText)
            }

            // With products, this shows countText in SemiBold after a small gap. Without products,
            // it shows subTitle in Regular with no gap.
            PDSText(
                modifier = Modifier
                    .height(PDSGlobal.sizeWidth600)
                    .wrapContentHeight()
                    .padding(start = if (listOfProduct.isNotEmpty()) PDSGlobal.space50 else PDSGlobal.space0)
                    .semantics(mergeDescendants = true) {
                        // This description replaces the visible "+N", so screen readers hear the
                        // plural text instead.
                        contentDescription = imageListTitle
                    },
                text = if (listOfProduct.isNotEmpty()) countText else subTitle,
                color = subTitleColor,
                size = TextToken.Size.Small,
                maxLines = 1,
                weight = if (listOfProduct.isNotEmpty()) TextToken.Weight.SemiBold else TextToken.Weight.Regular,
            )
        }
    }
}

/**
 * A composable function that displays contextual cards in a few scenarios.
 * The cards include a title, subtitle, and a list of images (based on available data).
 *
 */
@Preview
@Composable
fun PreviewIsmCard() {
    // Create a list of URLs and alternate text for image previews
    val urls = ArrayList<Pair<String, String>>()
    // Eleven items are added so the row cannot fit them all, which makes the "+N" count show up.
    repeat(11) {
        urls.add(
            Pair(
                "https://images.media.example/is/image/products/137050452",
                "Lucerne Butter Salted Sweet Cream 4 Quarters - 16 Oz"
            )
        )
    }

    // Container for the scenarios
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Scenario1: Standard Card with Subtitle
        ContextualCard(
            Modifier.wrapContentSize(),
            "348 Points",
            titleContentDescription = "titleContentDescription",
            subTitle = "300pts expire on 8/31",
            subTitleContentDescription = "subTitleContentDescription",
            leadingIcon = {
            },
            verticalSpacing = PDSGlobal.space100
        )

        // Scenario 2: ISM View with products
        ContextualCardWithImages(
            Modifier.wrapContentSize(),
            "348 Points",
            titleContentDescription = "titleContentDescription",
            subTitle = "",
            leadingIcon = {
            },
            listOfProduct = urls,
            totalProductCount = urls.size,
            verticalSpacing = PDSGlobal.space200
        )

        // Scenario 3: ISM View with no Products
        ContextualCardWithImages(
            Modifier.height(PDSGlobal.sizeHeight1500),
            title = "348 Points",
            titleContentDescription = "titleContentDescription",
            subTitle = "Start making a list",
            leadingIcon = {
            },
            listOfProduct = listOf(),
            totalProductCount = 0,
            verticalSpacing = PDSGlobal.space200
        )
    }
}
/**
 * Determines how much space is needed to represent the number of gone products.
 * If there are no gone products, the space required is 0.
 * Adds 1 to account for characters like "+" before the digit count.
 */
private fun getTextComponentWidth(remainingImages: Int): Dp {
    // When nothing is left over, no width is held back, so every image that fits in maxWidth is
    // kept.
    val textWidth = if (remainingImages == 0) {
        // No gone  products to indicate
        PDSGlobal.space0
    } else {
        // Multiply text length (with +) by character width
        val characterWidth = PDSGlobal.space200
        // The extra 1 is the width of the "+" sign. For example, 12 remaining gives "12" (2
        // characters) + 1 = 3, so 3 × space200.
        val textLength = remainingImages.toString().length + 1
        characterWidth * textLength
    }
    return textWidth
}


/**
 * Calculates the maximum number of images that can fit in a row without exceeding the specified width.
 */
private fun getMaximumImagesThatCanFit(
    maxWidth: Dp,
    imageSizeInDp: Dp,
    imageCount: Int
): Int {
    // Dividing Dp by Dp gives a Float, and toInt() drops the fraction. For example, a 300dp row
    // with 48dp images gives 6.25, so 6 images. If the width is unbounded, the result is
    // Int.MAX_VALUE, which the caller caps to the list size.
    var maxImagesThatCanFit = (maxWidth / imageSizeInDp).toInt()

    // Remove one image at a time until there's enough space for the text component
    while (maxImagesThatCanFit > 0) {
        val availableSpace = getSpaceAvailableForCountText(maxWidth, maxImagesThatCanFit, imageSizeInDp)

        val requiredSpace = getSpaceNeededToShowCountText(
            imageCount = imageCount,
            maxImagesThatCanFit = maxImagesThatCanFit
        )

        if (availableSpace >= requiredSpace) {
            break
        } else {
            maxImagesThatCanFit--
        }
    }

    // The loop stops at 0 at the lowest, so this only keeps the result from going negative.
    return maxImagesThatCanFit.coerceAtLeast(0)
}

private fun getSpaceNeededToShowCountText(imageCount: Int, maxImagesThatCanFit: Int): Dp {
    val remainCount = imageCount - maxImagesThatCanFit
    return getTextComponentWidth(remainCount)
}

private fun getSpaceAvailableForCountText(maxWidth: Dp,maxImagesThatCanFit : Int ,imageSizeInDp : Dp): Dp {
    return maxWidth - (maxImagesThatCanFit * imageSizeInDp)
}
