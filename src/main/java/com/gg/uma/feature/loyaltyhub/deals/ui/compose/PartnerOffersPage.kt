/*
 * Shows a full page of partner promo codes from a view model, or an empty-state view when the list
 * is empty. PartnerOffersPage observes partnerPromosLiveData as Compose state, so each new list
 * posted to it recomposes the page. A header with a back action sits above either state. Back, the
 * empty-state button and the cards all report through the one onClick callback with a
 * PartnerCarouselClickEvent. Back and the empty-state button pass a null model.
 * PartnerOffersEmptyState holds no state and only forwards that callback.
 */
package com.gg.uma.feature.loyaltyhub.deals.ui.compose

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.gg.uma.feature.deals.uimodel.PartnerPromoCode
import com.gg.uma.feature.loyaltyhub.deals.viewmodel.PartnerOffersPageViewModel
import com.gg.uma.ui.compose.deals.PartnerCarouselClickEvent
import com.gg.uma.ui.compose.deals.PartnerOffersCardItem
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.header.PDSL2Header
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal

/**
 * A null pageTitle leaves the header title empty. hideCtaButton and onClick are passed unchanged
 * to every card.
 */
@Composable
fun PartnerOffersPage(
    partnerOffersPageViewModel: PartnerOffersPageViewModel,
    pageTitle: String? = null,
    hideCtaButton: Boolean,
    onClick: (PartnerCarouselClickEvent, model: PartnerPromoCode?) -> Unit,
) {
    // State starts from the LiveData's current value, which is null until a list has been set, and
    // then follows each later update.
    val deals = partnerOffersPageViewModel.partnerPromosLiveData.observeAsState()
    Column {
        // Built on every recomposition, so a null title gives an empty annotated string rather
        // than dropping the header.
        val headerTitle = buildAnnotatedString {
            pageTitle?.let { append(it) }
        }
        // The header is drawn in every state, including before any list arrives, so back
        // navigation is always reachable.
        PDSL2Header(
            title = headerTitle,
            onBackClick = { onClick(PartnerCarouselClickEvent.ON_BACK_BUTTON, null) },
            modifier = Modifier.focusable()
        )
        // Three cases: a null value shows nothing below the header, an empty list shows the empty
        // state, and a non-empty list shows the cards.
        deals.value?.let {
            if (it.isEmpty()) {
                PartnerOffersEmptyState(onClick)
            } else {
                // The list is lazy, so cards are composed only as they scroll into view, with
                // space300 between cards and space400 side padding.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = PDSGlobal.space400),
                    verticalArrangement = Arrangement.spacedBy(PDSGlobal.space300),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Position is 1-based and is sent with the list size. For example, the third
                    // of five promos gets index 3 and offerListSize 5. The cards fill the page's
                    // width (not a carousel's).
                    itemsIndexed(it) { index, item ->
                        PartnerOffersCardItem(
                            index = index + 1,
                            offerListSize = it.size,
                            offerTitle = item.title,
                            offerSubTitle = item.subtitle,
                            offerImage = item.partnerPromoBackgroundImage,
                            hideCtaButton = hideCtaButton,
                            partnerPromoCode = item,
                            isCarousel = false,
                            onClick = onClick
                        )
                    }
                }
            }
        }
    }
}

/**
 * Empty-state column that centers an image, heading, subtitle and button.
 */
@Composable
fun PartnerOffersEmptyState(
    onClick: (PartnerCarouselClickEvent, model: PartnerPromoCode?) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This image is excluded from focus, unlike the texts and button below it. The fixed
        // 142.dp top padding places it below the header.
        PDSImageContainer(
            modifier = Modifier
                .padding(top = 142.dp)
                .height(PDSGlobal.sizeHeight1600)
                .width(PDSGlobal.sizeWidth1600)
                .focusable(enabled = false),
            image = R.drawable.group,
            contentDescription = ""
        )

        // Focusable so the heading can take focus on its own, ahead of the subtitle and button.
        PDSHeading(
            modifier = Modifier
                .padding(top = PDSGlobal.space600)
                .wrapContentSize()
                .focusable(),
            text = stringResource(id = R.string.partner_offer_empty_state_title),
            size = HeadingToken.Size.XSmall
        )

        // The subtitle is centered and padded on the sides, so long text wraps inside the page
        // margins.
        PDSText(
            modifier = Modifier
                .padding(start = PDSGlobal.space400, top = PDSGlobal.space200, end = PDSGlobal.space400)
                .wrapContentSize()
                .focusable(),
            text = stringResource(id = R.string.partner_offer_empty_state_subtitle),
            color = TextToken.Color.NeutralMedium,
            size = TextToken.Size.Large,
            textAlign = TextAlign.Center
        )

        // The only action in the empty state. It sends EMPTY_STATE_VIEW_DEALS_BUTTON with a null
        // model, so the caller decides where it leads.
        PDSButton(
            modifier = Modifier
                .padding(top = PDSGlobal.space600)
                .focusable(),
            text = stringResource(id = R.string.partner_offer_empty_state_cta_button),
            onClick = { onClick(PartnerCarouselClickEvent.EMPTY_STATE_VIEW_DEALS_BUTTON, null) }
        )
    }
}
