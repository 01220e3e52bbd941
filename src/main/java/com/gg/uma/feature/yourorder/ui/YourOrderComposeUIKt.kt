/*
 * Renders the order screen as a pull-to-refresh list over view model state, plus a centred column
 * wrapper for order UI pieces. YourOrderComposeUI remembers the model's list and state holders
 * once, reads their values during composition, and hands the model to each header and row. Pulling
 * calls refreshData on the model.
 */
package com.gg.uma.feature.yourorder.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.gg.uma.base.listener.OnClickAction
import com.gg.uma.feature.shoppinglist.ui.components.CustomPullRefreshIndicator
import com.gg.uma.feature.yourorder.model.BaseItemModel
import com.gg.uma.feature.yourorder.model.ToolTipListener
import com.gg.uma.feature.yourorder.viewmodel.YourOrderViewModel

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
internal fun YourOrderComposeUI(model: YourOrderViewModel? = null) {
    // With no model, an empty list is used so the screen renders empty; remember has no keys, so a
    // later model is not picked up.
    val liveOrderList = remember { model?.liveOrderItemList ?: mutableStateListOf() }
	val isLoading = remember { model?.isLoading }
    var clickActionListener: OnClickAction<Any>? = null
    var toolTipListener: ToolTipListener? = null
    val isRefreshing = remember {
		model?.isRefreshing
	}
    // A missing model or flag counts as not refreshing.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing?.value ?: false,
        onRefresh = { model?.refreshData() })
    val approveSubsItemMap = remember { model?.approveSubsSuccessMap }

    val listState = rememberLazyListState()
    // Keyed on Unit, this runs once on entering composition, so the list opens at the top.
    LaunchedEffect(Unit) {
        listState.animateScrollToItem(0)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState),
        contentAlignment = Alignment.Center
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            state = listState
        ) {
            // The sticky header appears only when the response carries an event, which it
            // receives.
            model?.orderDetailsResponse?.ossClient?.event?.let {
                stickyHeader {
                    YourOrderStickyHeader(model, it)
                }
            }
            // Each item needs a distinct getKey value, as Compose rejects duplicate keys in one
            // lazy list.
            items(
                items = liveOrderList,
                key = { item: BaseItemModel -> item.getKey() }
            ) { item ->
                YourOrderItem(item, model, clickActionListener, toolTipListener, approveSubsItemMap)
            }
        }

        // Drawn after the list, the loader covers it; a missing flag means no loader.
        if (isLoading?.value == true) FullScreenLoader()
        // Drawn last, so the indicator sits above list and loader.
        CustomPullRefreshIndicator(
            refreshing = isRefreshing?.value ?: false,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}
/**
 * Centres content on both axes with the caller's modifier.
 */
@Composable
internal fun BaseYourOrderUIComponent(modifier: Modifier, content: @Composable () -> Unit) {
	Column(
		modifier = modifier,
		verticalArrangement = Arrangement.Center,
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		content()
	}
}
