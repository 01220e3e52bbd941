/*
 * Shows every category tile of a zone in a bottom sheet whose views are built in code: a close
 * icon, the zone's title and a list with one row per tile. The zone model is read from the
 * arguments on each access, so nothing is cached between calls. Each row tap goes through
 * openTile, which closes the sheet first and then passes the tile's link type to the deep link
 * map, with the tile bundled as the link's model. The close icon only dismisses the sheet.
 */
package com.gg.uma.feature.dashboard.aembottomsheet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.api.util.Utils
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.util.DeepLinkMap
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The "see all" sheet of a related-categories zone (category tiles): every tile of the zone given
 * under "data_model". Tapping a tile closes the sheet and opens the tile's link the way the deep
 * link map opens a zone link (its link type, with the tile as the link's model); the close
 * control only closes it.
 */
class SeeAllAemCategoryTilesFragment : BottomSheetDialogFragment() {

    /**
     * Without arguments or a model under ARG_DATA_MODEL, this is null, so the title is empty and
     * the list has no rows.
     */
    private val dataModel: AEMZoneUiModel?
        get() = arguments?.getParcelable(ARG_DATA_MODEL)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val close = ImageView(context).apply {
            setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            contentDescription = context.getString(android.R.string.cancel)
            setOnClickListener { dismissAllowingStateLoss() }
        }
        val title = TextView(context).apply { text = dataModel?.title.orEmpty() }
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // openTile is passed as a function reference, so every row tap reaches the same
            // fragment method with the tapped view and tile.
            adapter = TilesAdapter(dataModel?.categoryExploreItemsList.orEmpty(), ::openTile)
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(close)
            addView(title)
            addView(list)
        }
    }

    /**
     * The activity is read before the sheet is dismissed and that reference is used afterwards.
     * Dismissing comes first, so the sheet closes even when no activity or displayed fragment is
     * found and nothing opens.
     */
    private fun openTile(view: View, tile: AEMZoneUiModel) {
        val activity = activity
        dismissAllowingStateLoss()
        if (activity == null) return
        val current = Utils.getCurrentDisplayingUMAFragment(activity) ?: return
        // The tile is bundled under the same key as this sheet's arguments and sent inside the
        // "extraBundle" extra, so the opened screen gets the tile as its model.
        DeepLinkMap.deepLinkNavigation(
            tile.ctaLinkType,
            view,
            current,
            HomeFragment.dashBoardFragment,
            mapOf("extraBundle" to bundleOf(ARG_DATA_MODEL to tile))
        )
    }

    /** One row per tile, showing its name; a tap opens the tile's link. */
    private class TilesAdapter(
        private val tiles: List<AEMZoneUiModel>,
        private val onTile: (View, AEMZoneUiModel) -> Unit
    ) : RecyclerView.Adapter<TilesAdapter.Row>() {

        class Row(val text: TextView) : RecyclerView.ViewHolder(text)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row =
            Row(TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                /**
                 * Converts 16 dp to pixels, truncating. For example, a density of 2.75 gives 44 px
                 * on each side.
                 */
                val padding = (16 * parent.resources.displayMetrics.density).toInt()
                setPadding(padding, padding, padding, padding)
            })

        override fun onBindViewHolder(holder: Row, position: Int) {
            val tile = tiles[position]
            // Uses the tile name, falling back to the zone-style title when the tile has no name.
            val name = tile.tileName ?: tile.title
            holder.text.text = name
            // Screen readers announce the image alt text when one is set, otherwise the same name
            // shown in the row.
            holder.text.contentDescription = tile.imageAltText ?: name
            holder.text.setOnClickListener { onTile(it, tile) }
        }

        override fun getItemCount(): Int = tiles.size
    }

    companion object {
        const val TAG = "SeeAllAemCategoryTilesFragment"
        /**
         * This key is used both to read this sheet's own model and to pass the tapped tile on.
         */
        const val ARG_DATA_MODEL = "data_model"
    }
}
