/*
 * Binds the savings carousel row: a horizontal list of savings items laid out by
 * SlidingLinearLayoutManager and, for short lists, a row of radio-button dots that follow the
 * first visible item. The init block wires the list's layout manager, adapter, padding and
 * idle-scroll listener once per holder. onBindData rebuilds items and dots only when the incoming
 * list differs from the held one. Snapping with LinearSnapHelper stays on only while accessibility
 * is off, switched by a listener on the system AccessibilityManager. Dots, items and adapter
 * positions share indices.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.extension.ViewExtension
import com.gg.uma.feature.dashboard.home.adapter.SlidingLinearLayoutManager
import com.gg.uma.feature.dashboard.home.uimodel.SavingsUiData
import com.gg.uma.feature.dashboard.savings.adapter.SavingsItemAdapter
import com.gg.uma.feature.dashboard.savings.uimodel.SavingsItemUiData
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderSavingsBinding
import com.dornerel.mcommerce.android.util.Utils

class SavingsViewHolder(
    private val binding: ViewholderSavingsBinding,
    private val onClick: OnClick<BaseUiModel>,
) : BaseViewHolder<SavingsUiData>(binding.root) {
    private var linearLayout: LinearLayout? = null
    /**
     * Null until a snap helper is first attached; when accessibility turns on it is detached but
     * still held, and a new one is made when snapping returns.
     */
    private var snapHelper: LinearSnapHelper? = null
    private val layoutManager = SlidingLinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
    /**
     * Dot layouts in item order, so index i is the dot for adapter position i; each carries its
     * SavingsItemUiData as tag.
     */
    private val inflatedList = mutableListOf<LinearLayout>()
    /**
     * The same list instance the adapter was built with, so it is changed in place and never
     * reassigned.
     */
    private var itemDataList = mutableListOf<SavingsItemUiData>()
    private val inflater = binding.root.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private var adapter: SavingsItemAdapter = SavingsItemAdapter(itemDataList, onClick)
    private var isAccessibilityEnabled: Boolean = false
    /**
     * True when the bound list has fewer than THRESHOLD_FOR_DISPLAYING_INDICATOR items; gates both
     * the dots and the scroll listener.
     */
    private var isIndicatorActive = false

    init {
        binding.root.findViewById<RecyclerView>(R.id.rv_savings_item_list)
            .setLayoutManager(layoutManager)
        binding.root.findViewById<RecyclerView>(R.id.rv_savings_item_list).adapter = adapter
        ViewExtension.setHorizontalPadding(binding.root.findViewById(R.id.rv_savings_item_list), VIEW_PADDING)
        binding.root.findViewById<RecyclerView>(R.id.rv_savings_item_list).addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // With no dots in use, inflatedList may still hold dots from an earlier bind,
                    // so the listener stops here.
                    if (!isIndicatorActive)
                        return

                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Example: when scrolling settles with item 2 first visible, dot 2 is
                        // checked, every other dot is unchecked, and only item 2 is marked
                        // highlighted.
                        val pos = layoutManager.findFirstVisibleItemPosition()
                        Log.d(TAG, "$pos")
                        for (i in 0 until inflatedList.count()) {
                            inflatedList[i].findViewById<RadioButton>(R.id.hyphen_rb).isChecked = pos == i
                            (inflatedList[i].tag as? SavingsItemUiData)?.isHighlighted = pos == i
                        }
                    }
                }
            },
        )
        isAccessibilityEnabled = Utils.isAccessibilityEnabled(binding.root.context)
        (binding.root.context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)?.let {
            // Turning accessibility on detaches the snap helper so the list scrolls freely;
            // turning it off reattaches one in a posted task unless the list already has a fling
            // listener, since attaching over an existing one throws.
            val accessibilityListener = AccessibilityManager.AccessibilityStateChangeListener { isEnabled ->
                isAccessibilityEnabled = isEnabled
                if (isEnabled) {
                    snapHelper?.let { snapHelper -> snapHelper.attachToRecyclerView(null) }
                } else {
                    binding.root.findViewById<RecyclerView>(R.id.rv_savings_item_list).post {
                        if (binding.root.findViewById<RecyclerView>(R.id.rv_savings_item_list).onFlingListener == null) {
                            snapHelper = LinearSnapHelper()
                            snapHelper?.attachToRecyclerView(binding.root.findViewById(R.id.rv_savings_item_list))
                        }
                    }
                }
            }
            it.addAccessibilityStateChangeListener(accessibilityListener)
            // The system service holds its listeners, so the row's listener is let go while its view
            // is off the window and taken back when it returns.
            binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    it.addAccessibilityStateChangeListener(accessibilityListener)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    it.removeAccessibilityStateChangeListener(accessibilityListener)
                }
            })
        }
    }

    override fun onBindData(data: SavingsUiData) {
        binding.apply {
            listener = onClick
            model = data
        }
        // Example: six items get dots; seven or more get none.
        isIndicatorActive = data.savingsList.count() < THRESHOLD_FOR_DISPLAYING_INDICATOR
        var scrollTo = INVALID_POS
        // Lists are compared by element equality, so rebinding equal data skips the rebuild, the
        // scroll and the rescale.
        if (itemDataList != data.savingsList) {
            itemDataList.clear()
            // Clearing the pool keeps cached views of the old items from being reused for the new
            // list.
            binding.rvSavingsItemList.recycledViewPool.clear()
            itemDataList.addAll(data.savingsList)
            if (isIndicatorActive)
                scrollTo = inflateIndicators(itemList = data.savingsList)
            // The posted block runs later on the UI thread, refreshing the adapter, attaching the
            // snap helper and restoring the highlighted position.
            binding.root.findViewById<RecyclerView>(R.id.rv_savings_item_list).post {
                (binding.root.findViewById<RecyclerView>(R.id.rv_savings_item_list).adapter as SavingsItemAdapter).notifyDataSetChanged()
                if (!isAccessibilityEnabled) {
                    // LinearSnapHelper installs itself as the fling listener, so a non-null one
                    // means snapping is already on.
                    if (binding.root.findViewById<RecyclerView>(R.id.rv_savings_item_list).onFlingListener == null) {
                        snapHelper = LinearSnapHelper()
                        snapHelper?.attachToRecyclerView(binding.root.findViewById(R.id.rv_savings_item_list))
                    }
                }
                if (scrollTo != INVALID_POS) {
                    // A highlighted first item gets a 25 pixel nudge instead of a scroll to
                    // position; any other index is brought into view with scrollToPosition.
                    if (scrollTo == 0) {
                        binding.root.findViewById<RecyclerView>(R.id.rv_savings_item_list)
                            .scrollBy(25, 0)
                    } else {
                        binding.root.findViewById<RecyclerView>(R.id.rv_savings_item_list)
                            .scrollToPosition(scrollTo)
                    }
                    // Rescales items for the new position; with no highlighted item or no dots,
                    // both the scroll and this rescale are skipped.
                    layoutManager.updateChildrenState() // update item scale levels
                }
            }
        }
        binding.executePendingBindings()
    }

    /**
     * Rebuilds one dot per item and returns the index of the last highlighted item, or INVALID_POS
     * if none; for example, highlights at 1 and 3 return 3.
     */
    private fun inflateIndicators(itemList: List<SavingsItemUiData>): Int {
        var scrollTo = INVALID_POS
        inflatedList.clear()
        binding.hyphenContainer.removeAllViews()
        for (i in 0 until itemList.count()) {
            // Inflated with no parent, so layout params are supplied when the dot is added below.
            linearLayout = inflater.inflate(R.layout.hyphen, null) as LinearLayout
            linearLayout?.findViewById<RadioButton>(R.id.hyphen_rb)
                ?.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
            linearLayout?.findViewById<RadioButton>(R.id.hyphen_rb)?.isChecked =
                itemList[i].isHighlighted
            if (itemList[i].isHighlighted) {
                binding.root.findViewById<RecyclerView>(R.id.rv_savings_item_list)
                    .scrollToPosition(i)
                scrollTo = i
            }
            // The tag lets the scroll listener write isHighlighted back to the item.
            linearLayout?.tag = itemList[i]
            linearLayout?.let {
                inflatedList.add(it)
            }

            binding.hyphenContainer.addView(
                linearLayout,
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT),
            )
        }
        return scrollTo
    }

    companion object {
        private val TAG = SavingsViewHolder::class.simpleName

        private const val VIEW_PADDING = 50

        private const val THRESHOLD_FOR_DISPLAYING_INDICATOR = 7

        private const val INVALID_POS = -1
    }
}
