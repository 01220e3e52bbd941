/*
 * Renders a clickable ad banner in a Card. The image, title, call-to-action and optional sponsored
 * label come from the shared AEMZoneGlobalSearchUiModel.data.aemZoneUiModel rather than from
 * parameters. Each child is tagged with one of the layout id constants, and googleAddConstraintSet
 * places the children by those same ids. A tap anywhere on the card goes to the caller as a
 * skinny-banner click request.
 */
package unnamed

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextDecoration
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet

import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneGlobalSearchUiModel
import com.dornerel.coreui.pantry.components.image.PDSImage
import com.gg.uma.ui.compose.productcard.ClickType
import com.gg.uma.ui.compose.productcard.OnClickRequestModel
import com.dornerel.mcommerce.android.model.ProductModel

import compose.PDSGlobal

/**
 * These strings are the only link between each composable's layoutId and its createRefFor in
 * googleAddConstraintSet, so renaming one side alone leaves that child unplaced.
 */
const val GOOGLE_ADD_ROOT_CONSTRAINT_LAYOUT_ID = "google_add_root_constraint"
const val GOOGLE_ADD_IMAGE_BANNER = "google_add_image_banner"
const val GOOGLE_ADD_TITLE = "google_add_title"
const val GOOGLE_ADD_CTA_TEXT = "google_add_cta_text"
const val GOOGLE_ADD_SPONSORED_TEXT = "google_add_sponsored_text"

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GoogleAdViewGlobalSearch(
    onClick: (OnClickRequestModel<*>) -> Unit,
) {
    val aemZoneUiModel = AEMZoneGlobalSearchUiModel.data.aemZoneUiModel
    // The height and an equal minimum height keep the card at the ultra-skinny banner size. A
    // click sends SKINNY_BANNER_CLICK with a ProductModel built from its no-argument constructor.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = PDSGlobal.space300,
                bottom = PDSGlobal.space100,
                start = PDSGlobal.space400,
                end = PDSGlobal.space400
            )
            .height(dimensionResource(id = com.dornerel.mcommerce.android.R.dimen.aem_zone_ultra_skinny_banner_height))
            .defaultMinSize(minHeight = dimensionResource(id = com.dornerel.mcommerce.android.R.dimen.aem_zone_ultra_skinny_banner_height))
            .semantics(mergeDescendants = true) {
                // Merging descendants lets screen readers treat the card as one element carrying
                // this description.
                contentDescription = aemZoneUiModel.mediumBannerContentDescription()
            },
        onClick = {
            val model = OnClickRequestModel(
                clickType = ClickType.SKINNY_BANNER_CLICK,
                productModel = ProductModel(),
            )
            onClick(model)
        }, shape = RoundedCornerShape(dimensionResource(id = com.dornerel.pharmacy.R.dimen.corner_radius_8))
    ) {
        // The inner layout repeats the card's height, so the image's fillMaxHeight and its top and
        // bottom parent links resolve against the banner height.
        ConstraintLayout(constraintSet = googleAddConstraintSet(),
            modifier = Modifier
                .layoutId(GOOGLE_ADD_ROOT_CONSTRAINT_LAYOUT_ID)
                .fillMaxWidth()
                .height(dimensionResource(id = com.dornerel.mcommerce.android.R.dimen.aem_zone_ultra_skinny_banner_height))
                .defaultMinSize(minHeight = dimensionResource(id = com.dornerel.mcommerce.android.R.dimen.aem_zone_ultra_skinny_banner_height))
        ) {
            // A null bannerImage falls back to an empty URL. Both the modifier and the
            // contentDescription argument set the image's description to an empty string.
            PDSImage(
                imageUrl = aemZoneUiModel.bannerImage ?: "",
                modifier = Modifier
                    .layoutId(GOOGLE_ADD_IMAGE_BANNER)
                    .fillMaxHeight()
                    .emptyContentDescription(),
                contentDescription = ""
            )
            // The title also carries the medium-banner description, so its node reports the same
            // text as the card.
            Text(
                text = aemZoneUiModel.titleFromHTML.orEmpty(),
                modifier = Modifier
                    .layoutId(GOOGLE_ADD_TITLE)
                    .mediumBannerContentDescription(aemZoneUiModel)
            )
            Text(
                text = aemZoneUiModel.getCTATextFromHTML().orEmpty(),
                modifier = Modifier.layoutId(GOOGLE_ADD_CTA_TEXT),
                textDecoration = TextDecoration.Underline
            )
            // The label is composed only for sponsored banners, yet the constraint set always
            // defines its placement.
            if (aemZoneUiModel.isSponsoredBanner()) {
                Text(
                    text = stringResource(id = com.dornerel.mcommerce.android.R.string.sponsored),
                    modifier = Modifier.layoutId(GOOGLE_ADD_SPONSORED_TEXT)
                )
            }
        }
    }
}

// Positions the banner image, title, call-to-action and sponsored label inside the ad
fun googleAddConstraintSet(): ConstraintSet = ConstraintSet {
    val imageBanner = createRefFor(GOOGLE_ADD_IMAGE_BANNER)
    val title = createRefFor(GOOGLE_ADD_TITLE)
    val ctaText = createRefFor(GOOGLE_ADD_CTA_TEXT)
    val sponsoredText = createRefFor(GOOGLE_ADD_SPONSORED_TEXT)

    // The image is anchored to the start edge and spans top to bottom, so both text rows begin at
    // its end edge.
    constrain(imageBanner) {
        start.linkTo(parent.start)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }
    constrain(title) {
        start.linkTo(imageBanner.end)
        top.linkTo(parent.top)
    }
    // The call-to-action sits directly below the title, sharing its start at the image's end.
    constrain(ctaText) {
        start.linkTo(imageBanner.end)
        top.linkTo(title.bottom)
    }
    // The sponsored label is pinned to the top end corner, independent of the image and the texts.
    constrain(sponsoredText) {
        end.linkTo(parent.end)
        top.linkTo(parent.top)
    }
}

@Composable
fun GoogleAdViewGlobalSearchPreview() {
    GoogleAdViewGlobalSearch(onClick = {})
}
