/*
 * Lists every entry of a halo navigation model in a bottom sheet whose views are built in code: a
 * close icon above one row per entry. The sheet is its own OnClick listener, so both the rows and
 * the close icon go through onClick. A click that carries a HaloItemUiModel closes the sheet and
 * hands the entry's push section to the deep link map from the currently displayed fragment. Any
 * other click, including the close icon's null model, only dismisses the sheet.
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
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel
import com.gg.uma.feature.dashboard.home.uimodel.HaloNavUiModel
import com.gg.uma.util.DeepLinkMap
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The "More" sheet of the home screen's halo navigation: every entry of the halo nav model given
 * under "data_model". Tapping an entry closes the sheet and opens its section the way the deep
 * link map opens a halo nav entry; the close control (a click with no model) only closes it.
 */
class SeeAllHaloNavFragment : BottomSheetDialogFragment(), OnClick<BaseUiModel> {

    /**
     * This is read from the arguments on each access; a missing model leaves the list empty.
     */
    private val dataModel: HaloNavUiModel?
        get() = arguments?.getParcelable(ARG_DATA_MODEL)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val close = ImageView(context).apply {
            setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            contentDescription = context.getString(android.R.string.cancel)
            // Passing a null model makes onClick only dismiss the sheet, so the close icon shares
            // the rows' path.
            setOnClickListener { onClick(it, null) }
        }
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // The fragment itself is the adapter's listener, so a row tap arrives in onClick with
            // the row's item.
            adapter = HaloItemsAdapter(dataModel?.listOfFeatures.orEmpty(), this@SeeAllHaloNavFragment)
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(close)
            addView(list)
        }
    }

    /**
     * The sheet is dismissed before any navigation, and the activity is captured before
     * dismissing. The safe cast turns the null from the close icon, or any model that is not a
     * halo entry, into an early return.
     */
    override fun onClick(view: View, dataModel: BaseUiModel?) {
        val item = dataModel as? HaloItemUiModel
        val activity = activity
        dismissAllowingStateLoss()
        if (item == null || activity == null) return
        val current = Utils.getCurrentDisplayingUMAFragment(activity) ?: return
        // The "isFromHaloNavCarousel" flag in the extra bundle tells the opened section that it
        // was reached from the halo navigation.
        DeepLinkMap.deepLinkNavigation(
            item.pushSection,
            view,
            current,
            HomeFragment.dashBoardFragment,
            mapOf("extraBundle" to bundleOf("isFromHaloNavCarousel" to true))
        )
    }

    /** One row per halo entry, showing its name; a tap goes to the sheet. */
    private class HaloItemsAdapter(
        private val items: List<HaloItemUiModel>,
        private val listener: OnClick<BaseUiModel>
    ) : RecyclerView.Adapter<HaloItemsAdapter.Row>() {

        class Row(val text: TextView) : RecyclerView.ViewHolder(text)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row =
            Row(TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                /**
                 * Converts 16 dp to pixels, truncating. For example, a density of 1.5 gives 24 px
                 * of padding.
                 */
                val padding = (16 * parent.resources.displayMetrics.density).toInt()
                setPadding(padding, padding, padding, padding)
            })

        override fun onBindViewHolder(holder: Row, position: Int) {
            val item = items[position]
            holder.text.text = item.name
            // Screen readers announce the alt text when the entry has one, otherwise its name.
            holder.text.contentDescription = item.altText ?: item.name
            // The tapped view and this entry go back to the sheet's onClick.
            holder.text.setOnClickListener { listener.onClick(it, item) }
        }

        override fun getItemCount(): Int = items.size
    }

    companion object {
        const val TAG = "SeeAllHaloNavFragment"
        const val ARG_DATA_MODEL = "data_model"
    }
}
