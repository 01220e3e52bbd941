/*
 * Builds the shopping-list landing screen in Compose from the view model's list data and the
 * activity's cart state. The custom lists are observed as state, with the single shopping list
 * card as the fallback, and each list becomes one contextual card. Fixed tiles and banners follow
 * in one scrolling column below a header that does not scroll. The page navigates nowhere itself:
 * each tap becomes a ShoppingListClickAction or one of the two icon callbacks, and the caller acts
 * on it.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.gg.uma.api.util.Utils
import com.gg.uma.feature.shoppinglist.model.ContextualCardData
import com.gg.uma.feature.shoppinglist.ui.ShoppingListEntryFragment
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.gg.uma.util.Util
import com.dornerel.coreui.pantry.components.button.CartIconButton
import com.dornerel.coreui.pantry.components.button.PDSIconButton
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.header.PDSL2Header
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.compose.getCartCount
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.andztp.R as AndztpR
import compose.PDSGlobal

/**
 * The shopping list landing page: a header with search and cart, a card per list (the primary
 * list and the custom lists; a tap opens the list, its add-item link opens the list search),
 * create/import list buttons, the clipped deals, weekly ad / meals plan and buy-it-again tiles,
 * the import list banner and the Google ad. The loading state shows a progress dialog on top.
 * Every tap ends in [clickAction], except search ([searchIconOnClick]) and cart ([cartIconOnClick]).
 */
@Composable
fun ShoppingListEntryPage(
    shoppingListViewModel: ShoppingListViewModel,
    mainActivityViewModel: MainActivityViewModel,
    searchIconOnClick: () -> Unit,
    cartIconOnClick: () -> Unit,
    clickAction: (ShoppingListClickAction) -> Unit
) {
    // observeAsState recomposes the page whenever customListDataFromXAPI emits. The fallback below
    // applies while the custom lists are null or empty. The fallback reads
    // shoppingListDataFromXAPI.value directly, not as observed state, so a change to that value
    // alone does not recompose the page.
    val customLists by shoppingListViewModel.customListDataFromXAPI.observeAsState()
    // The custom lists (the primary one among them) when the list APIs gave them, else the single
    // shopping list card.
    val lists: List<ContextualCardData> =
        customLists?.takeIf { it.isNotEmpty() } ?: listOf(shoppingListViewModel.shoppingListDataFromXAPI.value)

    // The outer Box stacks its children, so the progress dialog added after the column draws over
    // the whole page.
    Box(modifier = Modifier.fillMaxSize()) {
        // Only the inner column gets verticalScroll, so the header stays pinned while the cards
        // and tiles scroll under it.
        Column(modifier = Modifier.fillMaxSize()) {
            PDSL2Header(
                heading = AnnotatedString(stringResource(R.string.shopping_list_title_upper_case)),
                toolbarActionIcons = {
                    PDSIconButton(
                        onClick = searchIconOnClick,
                        variant = PDSButtonVariant.TRANSPARENT,
                        content = shoppingListEntryPageLambda1
                    )
                    CartIconButton(
                        cartItemCount = mainActivityViewModel.getCartCount(),
                        contentDescription = mainActivityViewModel.cartItemContentDescription(),
                        enableBadge = true,
                        onClick = cartIconOnClick
                    )
                }
            )
            // The padding comes after verticalScroll in the modifier chain, so it scrolls with the
            // content. Every child is separated by 18dp.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(PDSGlobal.space400),
                verticalArrangement = Arrangement.spacedBy(18.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The add-item link shows only on an empty list. For example, totalItemCount 0
                // shows the link, and 3 shows just the card. Both callbacks turn the card back
                // into a ShoppingListDataModel through getShoppingListDataModel. The card tap sets
                // the fragment's isDwellButtonClicked flag before the navigation action is sent.
                lists.forEach { customList ->
                    ShoppingListContextualCard(
                        data = customList,
                        showAddItemLink = customList.totalItemCount == 0,
                        onShowAddItemClicked = {
                            // The active list is stored before the list search opens.
                            ShoppingListUtils.setActiveShoppingListInfoInPreferences(shoppingListViewModel.getShoppingListDataModel(customList))
                            clickAction(ShoppingListClickAction.NavigateToEnhancedListSearch)
                        },
                        onContextualCardClick = {
                            ShoppingListEntryFragment.isDwellButtonClicked = true
                            clickAction(ShoppingListClickAction.NavigateToProductList(shoppingListViewModel.getShoppingListDataModel(customList)))
                        }
                    )
                }

                // Create and import both go through clickAction. Import is also reachable from the
                // import banner further down.
                UtilityView(
                    createListClickAction = { clickAction(ShoppingListClickAction.NavigateToCreateList) },
                    importListClickAction = { clickAction(ShoppingListClickAction.NavigateToImportList) }
                )

                // The trailing lambda is the banner's click handler.
                ShoppingListClippedDealsDwellBannerView {
                    clickAction(ShoppingListClickAction.NavigateToMyDeals)
                }

                // Banners without meal plans (and divestiture stores) show the weekly ad alone, at
                // half the width; the others show meals plan and weekly ad side by side.
                if (Utils.isBalduccisBanner() || Utils.isKingsBanner() || Util.isDiverstureStoreEnabled()) {
                    // The lone weekly ad tile takes half the width, close to the size of one tile
                    // in the two-tile row below.
                    Box(modifier = Modifier.fillMaxWidth(0.5f), contentAlignment = Alignment.TopStart) {
                        ShoppingListDwellBannerView(
                            title = stringResource(R.string.weekly_ad), imageId = AndztpR.drawable.ads_outlined_24
                        ) {
                            clickAction(ShoppingListClickAction.NavigateToWeeklyAd)
                        }
                    }
                } else {
                    // Each tile gets weight 1f, so the two split the width left after the 18dp gap
                    // equally.
                    Row(
                        modifier = Modifier
                            .height(IntrinsicSize.Min)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(18.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                            ShoppingListDwellBannerView(
                                title = stringResource(R.string.meals_plan), imageId = AndztpR.drawable.meals_outlined_24
                            ) {
                                clickAction(ShoppingListClickAction.NavigateToMealsPlan)
                            }
                        }
                        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                            ShoppingListDwellBannerView(
                                title = stringResource(R.string.weekly_ad), imageId = AndztpR.drawable.ads_outlined_24
                            ) {
                                clickAction(ShoppingListClickAction.NavigateToWeeklyAd)
                            }
                        }
                    }
                }

                // Buy it again is always a half-width tile, on every banner.
                Box(modifier = Modifier.fillMaxWidth(0.5f), contentAlignment = Alignment.TopStart) {
                    ShoppingListDwellBannerView(
                        title = stringResource(R.string.buy_it_again), imageId = R.drawable.ic_reorder_normal
                    ) {
                        clickAction(ShoppingListClickAction.NavigateToBuyItAgain)
                    }
                }

                // Sends the same NavigateToImportList action as the import button in UtilityView.
                ShoppingListImportListDwellBannerView {
                    clickAction(ShoppingListClickAction.NavigateToImportList)
                }

                // The ad response is passed as a lambda, so GoogleAdsView reads the current value
                // when it needs it. The view model itself handles ad taps. Impression checks are
                // delegated back to the view model.
                GoogleAdsView(
                    googleAdResponse = { shoppingListViewModel.googleAdResponseReceived.value },
                    onCLick = shoppingListViewModel,
                    checkGoogleAdImpression = { shoppingListViewModel.checkGoogleAdViewImpression() }
                )

                // Leaves empty space below the last banner at the end of the scroll.
                Spacer(Modifier.padding(PDSGlobal.space400))
            }
        }
        // The loading state is read on each recomposition. The dialog is the last child of the
        // Box, so it covers the header and the column while loading.
        if (shoppingListViewModel.shoppingListScreenLoadingState.value == ShoppingListViewModel.ScreenLoadingState.Loading) {
            ShowProgressDialog()
        }
    }
}
