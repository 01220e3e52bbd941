package com.gg.uma.ui.compose.deals

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A lazy column of [items], each drawn in a column, that calls [onRefresh] when pulled down from the top; its indicator shows
 * while [isPullToRefresh] is true or the list is being pulled.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun <T> PullToRefreshLazyColumn(
    modifier: Modifier = Modifier,
    items: List<T>,
    listState: LazyListState,
    isPullToRefresh: Boolean,
    onRefresh: () -> Unit,
    indexedItemContent: @Composable ColumnScope.(index: Int, item: T) -> Unit
) {
    val pullRefreshState = rememberPullRefreshState(refreshing = isPullToRefresh, onRefresh = onRefresh)
    Box(modifier = modifier.pullRefresh(pullRefreshState)) {
        LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
            itemsIndexed(items) { index, item -> Column { indexedItemContent(index, item) } }
        }
        PullRefreshIndicator(isPullToRefresh, pullRefreshState, Modifier.align(Alignment.TopCenter))
    }
}
