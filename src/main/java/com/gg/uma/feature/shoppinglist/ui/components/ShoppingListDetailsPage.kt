/*
 * Builds the Compose pieces of the shopping list details screen: a sort-and-manage row, a column
 * of navigation cards shown below the list, and the top header with add and cart actions. None of
 * these functions handles an action itself. Each tap is passed back through the caller's lambdas
 * or as a ShoppingListClickAction value. Which texts and cards appear depends on the custom-list
 * feature flag, the store banner checks in Utils and Util, and the data passed in. The only state
 * read here is the quick-list MutableState.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.shoppinglist.model.ContextualCardData
import com.gg.uma.feature.shoppinglist.model.ShoppingListDataModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import com.gg.uma.util.Util
import com.dornerel.coreui.pantry.components.button.CartIconButton
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.button.PDSIconButton
import com.dornerel.coreui.pantry.components.header.PDSL2Header
import com.dornerel.coreui.pantry.components.link.PDSLink
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.compose.getCartCount
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import compose.PDSGlobal
import compose.PDSTheme
import com.dornerel.andztp.R as AndztpR

/**
 * Lays out the sort button at the start of the row and the manage-list icon button at the end,
 * with SpaceBetween pushing them to the two edges. The caller supplies the button label, so this
 * row keeps no sort state of its own.
 */
@Composable
fun SortTypeHeader(
    selectedMyListTypeTextNew: String,
    onSortTypeClick: () -> Unit,
    onManageListClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(PDSTheme.colorBackgroundBaseline)
            .padding(horizontal = PDSGlobal.space300),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The clickable modifier adds an accessibility click label and a Button role, and it calls
        // the same onSortTypeClick as the button's own onClick.
        PDSButton(
            text = selectedMyListTypeTextNew,
            onClick = { onSortTypeClick() },
            size = PDSButtonSize.SMALL,
            variant = PDSButtonVariant.OUTLINED,
            color = PDSButtonColor.NEUTRAL,
            modifier = Modifier
                .clickable(
                    onClickLabel = stringResource(R.string.ada_change_sort_preference),
                    role = Role.Button,
                    onClick = { onSortTypeClick() }
                )
        )

        IconButton(
            onClick = { onManageListClick() }
        ) {
            shoppingListDetailsPageLambda2()
        }

    }
}

/**
 * Stacks the cards in a fixed order: the delete link, the quick-list card, clipped deals, the
 * banner-dependent weekly ad and meals cards, import list, and then a bottom spacer. Each card
 * reports its tap to clickAction as one ShoppingListClickAction, so the caller decides what to do
 * with every card.
 */
@Composable
fun DwellBannerContent(
    quickListDataList: MutableState<ContextualCardData>,
    productList: List<BaseUiModel>?,
    clickAction: (ShoppingListClickAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(PDSGlobal.space400),
        verticalArrangement = Arrangement.spacedBy(18.dp),
        horizontalAlignment = Alignment.Start
    ) {
        //Show delete this list link view if product list is not empty
        if (!productList.isNullOrEmpty()) {
            // With the custom-list flag on, the link reads as deleting all items; with it off, it
            // reads as deleting this list. Both versions send the same OnDeleteThisListClicked
            // action.
            PDSLink(
                text = stringResource(
                    if (MyListFeatureFlagUtils.isCustomListV1Enabled()) R.string.delete_all_items else R.string.delete_this_list
                ),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                onClick = {
                    clickAction.invoke(ShoppingListClickAction.OnDeleteThisListClicked)
                }
            )
        }

        // Reading .value inside the composition makes this part recompose when the caller swaps
        // the ContextualCardData. An empty productData hides the card completely.
        if (quickListDataList.value.productData.isNotEmpty()) {
            quickListDataList.value.let {
                QuickListContextualCard(
                    data = it
                ) {
                    clickAction.invoke(ShoppingListClickAction.NavigateToQuickList)
                }
            }
        }

        ShoppingListClippedDealsDwellBannerView {
            clickAction.invoke(ShoppingListClickAction.NavigateToMyDeals)
        }

        // When either banner check passes, only the weekly ad card is shown. The meals plan card
        // is left out here, just as it is in the divestiture branch.
        if (Utils.isBalduccisBanner() || Utils.isKingsBanner()) {
            Row(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(
                        top = 4.dp
                    )
                    .fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                // fillMaxWidth(0.5f) limits the single card to half of the row's width. The start
                // and end padding are added inside that half.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .padding(start = 16.dp, end = 9.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    ShoppingListDwellBannerView(
                        title = stringResource(R.string.weekly_ad), imageId = AndztpR.drawable.ads_outlined_24
                    ) {
                        clickAction.invoke(ShoppingListClickAction.NavigateToWeeklyAd)

                    }
                }
            }
        } else {
            // Divestiture stores show only the weekly ad

            if (Util.isDiverstureStoreEnabled()) {
                // This row is laid out the same way as the banner branch above. It is used when
                // the divestiture flag is on and neither banner check matched.
                Row(
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(
                            top = 4.dp
                        )
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.Top
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(0.5f)
                            .padding(start = 16.dp, end = 9.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        ShoppingListDwellBannerView(
                            title = stringResource(R.string.weekly_ad),
                            imageId = AndztpR.drawable.ads_outlined_24
                        ) {
                            clickAction.invoke(ShoppingListClickAction.NavigateToWeeklyAd)
                        }
                    }

                }
            } else {
                // IntrinsicSize.Min makes the row as tall as its taller card's minimum intrinsic
                // height, so both weighted boxes get that height. For example, on a 360dp row the
                // 18dp gap leaves 342dp, and each card gets 171dp.
                Row(
                    modifier = Modifier
                        .height(IntrinsicSize.Min)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(18.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // weight(1f) on both boxes splits the space left after the gap equally between
                    // meals plan and weekly ad.
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.TopStart
                    ) {
                        ShoppingListDwellBannerView(
                            title = stringResource(R.string.meals_plan), imageId = AndztpR.drawable.meals_outlined_24
                        ) {
                            clickAction.invoke(ShoppingListClickAction.NavigateToMealsPlan)
                        }
                    }
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.TopStart
                    ) {
                        ShoppingListDwellBannerView(
                            title = stringResource(R.string.weekly_ad), imageId = AndztpR.drawable.ads_outlined_24
                        ) {
                            clickAction.invoke(ShoppingListClickAction.NavigateToWeeklyAd)

                        }
                    }
                }
            }
        }

        // The import list card is shown in every branch and does not depend on the data or any
        // flag.
        ShoppingListImportListDwellBannerView {
            clickAction.invoke(ShoppingListClickAction.NavigateToImportList)
        }

        //bottom padding
        Spacer(Modifier.padding(PDSGlobal.space400))
    }
}

/**
 * Passes the header texts and actions to PDSL2Header. By default shoppingListDataModel is null,
 * which falls back to the shopping list title with no subtitle. A secondary list changes the
 * header only when the custom-list flag is on.
 */
@Composable
fun HeaderContent(mainActivityViewModel: MainActivityViewModel, clickAction: (ShoppingListClickAction) -> Unit, shoppingListDataModel: ShoppingListDataModel? = null) {

    val headingText = buildAnnotatedString {
        append(
            if (MyListFeatureFlagUtils.isCustomListV1Enabled() && shoppingListDataModel != null && shoppingListDataModel.isSecondaryList) {
                stringResource(R.string.list_details)
            } else {
                stringResource(R.string.shopping_list_title_upper_case)
            }
        )
    }

    // Adds one more condition to the heading check: a non-empty listName. So a secondary list
    // whose name is empty gets the list details heading but a null subtitle.
    val subTitleText = if (MyListFeatureFlagUtils.isCustomListV1Enabled() && shoppingListDataModel != null && shoppingListDataModel.isSecondaryList && shoppingListDataModel.listName.isNotNullOrEmpty()) {
        AnnotatedString.Builder().append(shoppingListDataModel.listName).toAnnotatedString()
    } else {
        null
    }

    // Back maps to OnBackPressed, the plus icon maps to OnAddToListClicked, and the cart maps to
    // OnCartClicked. The cart count and its spoken description are read from mainActivityViewModel
    // each time this header composes.
    PDSL2Header(
        heading = headingText,
        subTitle = subTitleText,
        onBackClick = {
            clickAction.invoke(ShoppingListClickAction.OnBackPressed)
        },
        toolbarActionIcons = {
            PDSIconButton(
                onClick = {
                    clickAction.invoke(ShoppingListClickAction.OnAddToListClicked)
                },
                pdsColor = PDSButtonColor.PRIMARY,
                pdsVariant = PDSButtonVariant.TRANSPARENT,
            ) {
                // The icon's content description comes from a string resource, so a screen reader
                // announces the add-item action for the transparent icon button.
                Icon(
                    painter = painterResource(AndztpR.drawable.add_outlined_24),
                    contentDescription = stringResource(R.string.ada_shopping_list_add_item),
                )
            }

            CartIconButton(
                cartItemCount = mainActivityViewModel.getCartCount(),
                contentDescription = mainActivityViewModel.cartItemContentDescription(),
                enableBadge = true,
                onClick = {
                    clickAction.invoke(ShoppingListClickAction.OnCartClicked)
                }
            )
        }
    )
}
