package com.dornerel.coreui.customviews.horizontalScrollViewButtonsGroup

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import com.dornerel.coreui.customviews.horizontalScrollViewButtonsGroup.model.PopularPickItemRowModel

/**
 * The "popular picks": a title over rows of buttons that scroll sideways together. Tapping a
 * button tells the [PopularPickListener] the pick's name (the screen puts it on the list).
 */
class PopularPickComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView = TextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f) }
    private val rowsContainer = LinearLayout(context).apply { orientation = VERTICAL }
    private var popularPickListener: PopularPickListener? = null

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(HorizontalScrollView(context).apply { addView(rowsContainer) })
    }

    fun setPopularPickItemClickListener(listener: PopularPickListener?) {
        popularPickListener = listener
    }

    fun setTitleText(title: String?) {
        titleView.text = title
    }

    fun setPopularPickArray(rows: ArrayList<PopularPickItemRowModel>?) {
        rowsContainer.removeAllViews()
        rows.orEmpty().forEach { row ->
            val rowView = LinearLayout(context).apply { orientation = HORIZONTAL }
            row.itemNames.forEach { name ->
                rowView.addView(Button(context).apply {
                    text = name
                    isAllCaps = false
                    setOnClickListener { popularPickListener?.updatePopularPickItemToDb(it, name) }
                })
            }
            rowsContainer.addView(rowView)
        }
    }
}
