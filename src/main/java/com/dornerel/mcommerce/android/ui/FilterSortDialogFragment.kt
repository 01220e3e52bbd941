/*
 * Reads its arguments into working copies when the dialog is created: the filter rows, the sort
 * texts, the starting sort index and two selection arrays. One array keeps the starting state and
 * the other takes the user's taps. A recycler adapter flattens the sort options and the visible
 * filter rows into one list, rebuilding it when a group is expanded or a see-more row is opened.
 * Only OK writes the edited selection back into the FilterObjects and reports it with what
 * changed; Cancel leaves their isSelected flags untouched.
 */
package com.dornerel.mcommerce.android.ui

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.FilterType

/**
 * The sort-and-filter sheet of the search and product list screens. Arguments: ARG_FILTER (the
 * filter rows: group titles, values, "see more" rows), ARG_SELECTED_FILTER (a filter to show as
 * chosen), ARG_SORT (the sort option texts) and ARG_SELECTED_SORT (the chosen one's position).
 * Apply reports the chosen filters and sort order to the [FilterSortListener], with what changed
 * ([CHANGED_METHOD]); Cancel leaves the list's selection as it was.
 */
class FilterSortDialogFragment : DialogFragment() {

    /** What the user changed in the sheet (FILTER_SORT: both). */
    enum class CHANGED_METHOD { NONE, FILTER, SORT, FILTER_SORT }

    private var filterSortListener: FilterSortListener? = null
    private var onDismissListener: DialogInterface.OnDismissListener? = null

    private var filters: ArrayList<FilterObject> = ArrayList()
    private var sortOptions: Array<String> = emptyArray()
    private var initialSort = 0
    private var selectedSort = 0
    /**
     * Parallel to filters by index. initialSelection holds each filter's isSelected when the
     * dialog opens, and selection holds the user's edits; apply compares the two.
     */
    private lateinit var initialSelection: BooleanArray
    private lateinit var selection: BooleanArray

    fun setFilterSortListener(listener: FilterSortListener?) {
        filterSortListener = listener
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        onDismissListener = listener
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private fun readArguments() {
        val args = arguments ?: Bundle()
        // A null entry is dropped, which shifts the indexes of later rows. A missing or wrongly
        // typed argument gives no filters.
        filters = (args.getSerializable(ARG_FILTER) as? ArrayList<FilterObject?>)
            ?.filterNotNull()?.let { ArrayList(it) } ?: ArrayList()
        sortOptions = (args.getSerializable(ARG_SORT) as? Array<String>) ?: emptyArray()
        // A missing or out-of-range position falls back to 0; for example, 5 with three sort texts
        // gives 0.
        initialSort = (args.getSerializable(ARG_SELECTED_SORT) as? Int)
            ?.takeIf { it in sortOptions.indices } ?: 0
        selectedSort = initialSort
        val preset = args.getSerializable(ARG_SELECTED_FILTER) as? FilterObject
        initialSelection = BooleanArray(filters.size) { filters[it].isSelected }
        // A preset equal to one of the rows starts checked even when its isSelected was false.
        // Because initialSelection leaves it out, apply reports it as a filter change even if the
        // user touched nothing.
        selection = BooleanArray(filters.size) { i ->
            initialSelection[i] || (preset != null && filters[i] == preset)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The arguments are read first because the adapter's rows and the selection arrays are
        // built from them.
        readArguments()
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_sort_filter_layout, null)
        val recyclerView = view.findViewById<RecyclerView>(R.id.filterSortRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = RowAdapter()
        return AlertDialog.Builder(requireContext())
            .setView(view)
            .setPositiveButton(android.R.string.ok) { _, _ -> apply() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    private fun apply() {
        // Compared index by index, so a row toggled twice is back at its start and counts as no
        // change.
        val filterChanged = selection.indices.any { selection[it] != initialSelection[it] }
        // The FilterObjects passed in are updated in place before the listener receives them.
        filters.forEachIndexed { i, filter -> filter.isSelected = selection[i] }
        // For example, one filter toggled and the sort moved from 0 to 2 gives FILTER_SORT; only
        // the sort moved gives SORT.
        val changed = when {
            filterChanged && selectedSort != initialSort -> CHANGED_METHOD.FILTER_SORT
            filterChanged -> CHANGED_METHOD.FILTER
            selectedSort != initialSort -> CHANGED_METHOD.SORT
            else -> CHANGED_METHOD.NONE
        }
        filterSortListener?.onFilterSortSaved(filters, selectedSort, changed)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Forwards every dismissal to the host's listener, after OK as well as after Cancel.
        onDismissListener?.onDismiss(dialog)
    }

    /** One shown row: a sort option (index into sortOptions) or a filter row (index into filters). */
    private data class Row(val sortIndex: Int = -1, val filterIndex: Int = -1, val header: String? = null)

    private inner class RowAdapter : RecyclerView.Adapter<RowAdapter.Holder>() {

        /**
         * Built once with the adapter and rebuilt only by refresh, so sort and value taps redraw
         * the rows without rebuilding the list.
         */
        private var rows: List<Row> = buildRows()

        inner class Holder(val text: CheckedTextView) : RecyclerView.ViewHolder(text)

        /**
         * Sort options first, then the filter groups: a group's values show while its title is
         * expanded and the value is visible (the rows past the first few stay hidden until the
         * group's "see more" row is tapped).
         */
        private fun buildRows(): List<Row> {
            val list = ArrayList<Row>()
            if (sortOptions.isNotEmpty()) {
                list.add(Row(header = getString(R.string.sort_by)))
                sortOptions.indices.forEach { list.add(Row(sortIndex = it)) }
            }
            // Filter rows before the first title count as expanded.
            var groupExpanded = true
            filters.forEachIndexed { i, filter ->
                when {
                    filter.type.isTitle() -> {
                        // A title row is always listed. Its isExpanded decides whether the values
                        // and see-more rows after it, up to the next title, are listed.
                        groupExpanded = filter.isExpanded
                        list.add(Row(filterIndex = i))
                    }
                    // Values and see-more rows with isVisible false are skipped.
                    groupExpanded && filter.isVisible -> list.add(Row(filterIndex = i))
                }
            }
            return list
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            // Sort rows use the single-choice layout. Headers and filter rows use the
            // multiple-choice one, and their check mark is hidden by alpha where it is not wanted.
            val layout = if (viewType == TYPE_SORT) android.R.layout.simple_list_item_single_choice
            else android.R.layout.simple_list_item_multiple_choice
            val view = LayoutInflater.from(parent.context).inflate(layout, parent, false) as CheckedTextView
            return Holder(view)
        }

        /**
         * A header row has sortIndex -1, so it takes the filter view type.
         */
        override fun getItemViewType(position: Int): Int =
            if (rows[position].sortIndex >= 0) TYPE_SORT else TYPE_FILTER

        override fun getItemCount(): Int = rows.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val row = rows[position]
            val text = holder.text
            // Views are recycled, so the bold text, hidden check mark and click listener left by
            // an earlier row are reset before binding.
            text.setTypeface(null, Typeface.NORMAL)
            text.checkMarkDrawable?.alpha = 255
            text.setOnClickListener(null)
            when {
                row.header != null -> {
                    text.text = row.header
                    text.setTypeface(null, Typeface.BOLD)
                    text.isChecked = false
                    text.checkMarkDrawable?.alpha = 0
                }
                row.sortIndex >= 0 -> {
                    text.text = sortOptions[row.sortIndex]
                    text.isChecked = row.sortIndex == selectedSort
                    text.setOnClickListener {
                        selectedSort = row.sortIndex
                        // Every row is redrawn so that the previously checked option clears.
                        notifyDataSetChanged()
                    }
                }
                else -> bindFilter(text, row.filterIndex)
            }
        }

        private fun bindFilter(text: CheckedTextView, index: Int) {
            val filter = filters[index]
            when {
                filter.type.isTitle() -> {
                    text.text = filter.name
                    text.setTypeface(null, Typeface.BOLD)
                    text.isChecked = false
                    text.checkMarkDrawable?.alpha = 0
                    text.setOnClickListener {
                        // Flips the flag on the FilterObject itself, so the expanded state remains
                        // after Cancel.
                        filter.isExpanded = !filter.isExpanded
                        refresh()
                    }
                }
                filter.type.isSeeMore() -> {
                    text.text = SEE_MORE_TEXT
                    text.isChecked = false
                    text.checkMarkDrawable?.alpha = 0
                    text.setOnClickListener {
                        // Changes the visibility flags first; refresh then rebuilds the rows from
                        // them.
                        showRestOfGroup(index)
                        refresh()
                    }
                }
                else -> {
                    // A non-null count is shown in brackets, for example "Red (12)".
                    text.text = filter.count?.let { "${filter.name} ($it)" } ?: filter.name
                    text.isChecked = selection[index]
                    text.setOnClickListener {
                        // Only the working selection changes here; the FilterObject is written on
                        // apply.
                        selection[index] = !selection[index]
                        notifyDataSetChanged()
                    }
                }
            }
        }

        private fun refresh() {
            rows = buildRows()
            notifyDataSetChanged()
        }
    }

    /** Shows every value of the group after the "see more" row at [seeMoreIndex] and hides that row. */
    private fun showRestOfGroup(seeMoreIndex: Int) {
        // The see-more row hides itself. The loop stops at the next title or see-more row, so only
        // this group's values show; for example, see-more at 4 with a title at 9 reveals rows 5 to
        // 8.
        filters[seeMoreIndex].isVisible = false
        for (i in seeMoreIndex + 1 until filters.size) {
            val type = filters[i].type
            if (type.isTitle() || type.isSeeMore()) break
            filters[i].isVisible = true
        }
    }

    companion object {
        const val ARG_FILTER = "ARG_FILTER"
        const val ARG_SELECTED_FILTER = "ARG_SELECTED_FILTER"
        const val ARG_SORT = "ARG_SORT"
        const val ARG_SELECTED_SORT = "ARG_SELECTED_SORT"
        private const val TYPE_SORT = 0
        private const val TYPE_FILTER = 1
        private const val SEE_MORE_TEXT = "See more"

        /**
         * Row kinds are told apart by the enum constant's name prefix. A null type is neither a
         * title nor a see-more row, so it is bound as a value.
         */
        private fun FilterType?.isTitle(): Boolean = this?.name?.startsWith("FILTER_TITLE_") == true
        private fun FilterType?.isSeeMore(): Boolean = this?.name?.startsWith("FILTER_SEE_MORE_") == true
    }
}
