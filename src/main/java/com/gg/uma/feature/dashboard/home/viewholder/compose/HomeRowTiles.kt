/*
 * Compose building blocks for home carousel rows: HomeImageTile draws one tappable tile,
 * HomeTileRow lays tiles out in a horizontal lazy row, and ComposeRowAdapter lets view-based lists
 * host compose rows. The adapter keeps its own item list, which submit replaces as a whole, and
 * each bind sets its ComposeView's content again with the current item and position.
 */
package com.gg.uma.feature.dashboard.home.viewholder.compose

import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import coil.compose.AsyncImage
import com.dornerel.coreui.pantry.theme.legacy.body12
import compose.PDSTheme

/**
 * One tile of a home carousel row: an image (when there is one) over one or two lines of text.
 * A tap calls [onClick]; the tile is read as [contentDescription] (its texts when none is given).
 */
@Composable
fun HomeImageTile(
    imageUrl: String?,
    title: String?,
    subTitle: String? = null,
    contentDescription: String? = null,
    width: Int = 120,
    onClick: () -> Unit
) {
    // With no description given, the spoken text joins the non-null texts, e.g. title "Milk" and
    // subTitle "2 for $5" give "Milk, 2 for $5"; with both null it is empty.
    val spoken = contentDescription ?: listOfNotNull(title, subTitle).joinToString(", ")
    // Merging descendants makes the whole tile one accessibility node, so the image and texts are
    // not read separately.
    Column(
        modifier = Modifier
            .width(width.dp)
            .clickable(onClick = onClick)
            .semantics(mergeDescendants = true) { this.contentDescription = spoken },
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // A null or blank URL skips the image, so the tile shrinks to its texts instead of leaving
        // an empty square.
        if (!imageUrl.isNullOrBlank()) {
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.size(width.dp)
            )
        }
        title?.takeIf { it.isNotBlank() }?.let {
            Text(
                text = it,
                color = PDSTheme.colorForegroundNeutralHigh,
                style = body12,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        }
        subTitle?.takeIf { it.isNotBlank() }?.let {
            Text(
                text = it,
                color = PDSTheme.colorForegroundNeutralMedium,
                style = body12,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/** A horizontal row of [items], each drawn by [tile]. */
@Composable
fun <T> HomeTileRow(items: List<T>, tile: @Composable (T) -> Unit) {
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        items(items) { tile(it) }
    }
}

/**
 * A list adapter (for a RecyclerView, a CarouselView row or a ViewPager2) whose rows are compose
 * views drawn by [content]. [fillParent] makes each row fill its parent, as ViewPager2 pages must.
 */
class ComposeRowAdapter<T>(
    private val fillParent: Boolean = false,
    private val content: @Composable (T, Int) -> Unit
) : RecyclerView.Adapter<ComposeRowAdapter.ComposeRowHolder>() {

    var items: List<T> = emptyList()
        private set

    /**
     * Replaces the list and redraws every row; there is no diffing, so every visible row is bound
     * again on each call.
     */
    fun submit(list: List<T>) {
        items = list
        notifyDataSetChanged()
    }

    class ComposeRowHolder(val composeView: ComposeView) : RecyclerView.ViewHolder(composeView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComposeRowHolder {
        /**
         * Width and height take the same size: MATCH_PARENT for pages, since ViewPager2 needs
         * pages that fill it, and WRAP_CONTENT otherwise.
         */
        val size = if (fillParent) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        val view = ComposeView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(size, size)
            // Keeps the composition alive while the view is recycled or scrolled off, and disposes
            // it only when the hosting lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
        return ComposeRowHolder(view)
    }

    override fun onBindViewHolder(holder: ComposeRowHolder, position: Int) {
        // The item is read outside setContent, so the lambda captures this position's item rather
        // than whatever items holds when it recomposes.
        val item = items[position]
        holder.composeView.setContent {
            // Full-width pages get 16dp side insets; other rows get none and leave the spacing to
            // the host list.
            Column(modifier = Modifier.padding(horizontal = if (fillParent) 16.dp else 0.dp)) {
                content(item, position)
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
