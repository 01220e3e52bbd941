package com.gg.uma.common.anchorLinks

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import java.util.HashMap

interface AnchorLinkHelper {
    // HashMap to store the mapping between anchor link with their index and recycler view item index
    val anchorLinkItemWithPositionHashMap: HashMap<String, Pair<Int, Int>>
    // HashMap to store the items for which anchor link exists, along with item index
    val recyclerViewItemWithPositionHashMap: HashMap<Int, String>

    /**
     * Helper function to get the index of items inside recycler with anchors
     * [itemList] List of [BaseUiModel] representing items in the Adapter.
     */
    fun calculateIndexOfItem(itemList: List<BaseUiModel>) {
        // An empty list clears both maps. With the flag off, the maps are left as they were.
        when {
            itemList.isEmpty() -> {
                anchorLinkItemWithPositionHashMap.clear()
                recyclerViewItemWithPositionHashMap.clear()
            }

            UtilFeatureFlagRetriever.isAnchorLinksEnabled() -> {
                itemList.forEachIndexed { index, item ->
                    if (item is AEMZoneUiModel) {
                        // Entries from earlier calls are kept. An existing tag's item index is
                        // filled only while it is still -1, so the earliest index recorded wins.
                        item.anchorTag?.let { anchorTag ->
                            anchorLinkItemWithPositionHashMap[anchorTag]?.let { pair ->
                                if (pair.first == -1
                                ) anchorLinkItemWithPositionHashMap[anchorTag] =
                                    pair.copy(first = index)
                            } ?: run {
                                // A new tag gets its item index; second stays -1, and
                                // highlightAnchorLinkIfEligible skips tags whose second is -1.
                                anchorLinkItemWithPositionHashMap[anchorTag] =
                                    Pair(index, -1)
                            }
                            // This is the reverse lookup used for highlighting. If two tags share
                            // an index, the later one overwrites.
                            recyclerViewItemWithPositionHashMap[index] = anchorTag
                        }
                    }
                }
            }

            else -> {}
        }
    }

    //This is used for calling the scrolling on recyclerView
    fun smoothScrollToPosition(recyclerView: RecyclerView, position: Int) {
        // -1 means no target, so nothing scrolls. With no layout manager attached, the call below
        // does nothing.
        if (position != -1) {
            val smoothScroller =
                object : LinearSmoothScroller(recyclerView.context) {
                    // Snaps the target item to the top of the list
                    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
                }.also { it.targetPosition = position }
            recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
        }
    }

    /**
     * Highlights the corresponding anchor link in the RecyclerView based on the visible range of items.
     *
     * This function checks the items within the range defined by `firstVisibleItem` and `lastVisibleItem`.
     * If any of these items correspond to an anchor link, it returns the index of the anchor link at the lowest position, ensuring the topmost anchor is highlighted.
     *
     * @return The index of the anchor link to highlight, or -1 if no suitable anchor link is found.
     */
    fun highlightAnchorLinkIfEligible(
        firstVisibleItem: Int, lastVisibleItem: Int
    ): Int = when {
        firstVisibleItem == -1 || lastVisibleItem == -1 || anchorLinkItemWithPositionHashMap.isEmpty() || firstVisibleItem > lastVisibleItem -> {
            -1
        }

        else -> {
            var positionToHighlight = -1 // Default value

            // The scan goes top-down, so the first match is the topmost anchor. Example: visible
            // 3..7, items 5 and 6 tagged with seconds 1 and 2, so the result is 1.
            for (position in firstVisibleItem..lastVisibleItem) {
                val position_ =
                    recyclerViewItemWithPositionHashMap[position]?.takeIf { it.isNotBlank() }
                        ?.let { anchorLinkItemWithPositionHashMap[it]?.second }
                // Tags without an anchor-link index (-1) are skipped so the scan continues to
                // lower items.
                if (position_ != null && position_ != -1) {
                    positionToHighlight = position_
                    break
                }
            }

            positionToHighlight
        }
    }
}
