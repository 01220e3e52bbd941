/*
 * Keeps its own copy of the aisle tiles, which setData replaces wholesale before redrawing every
 * row. Each tile is a plain TextView built in code and labelled with the aisle's name. Taps go to
 * the OnClick listener along with TAG, so a listener shared by several lists can tell where the
 * tap came from.
 */
package com.gg.uma.feature.browse.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.setPadding
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData

/**
 * The row of third-level aisle (category) tiles above a product list; a tap on a tile is handed to
 * the listener with the tile and its position.
 */
class AisleL3Adapter : RecyclerView.Adapter<AisleL3Adapter.AisleViewHolder>() {

    private val aisles = ArrayList<AisleUiData>()
    private var onClick: OnClick<BaseUiModel>? = null

    class AisleViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    fun setData(data: List<AisleUiData>?) {
        aisles.clear()
        /**
         * A null list leaves the row empty.
         */
        data?.let { aisles.addAll(it) }
        notifyDataSetChanged()
    }

    fun setOnClickListener(listener: OnClick<BaseUiModel>?) {
        onClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AisleViewHolder {
        val textView = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // 8dp is turned into pixels on every side; at density 2.75 this gives 22px.
            setPadding((8 * parent.resources.displayMetrics.density).toInt())
        }
        return AisleViewHolder(textView)
    }

    override fun onBindViewHolder(holder: AisleViewHolder, position: Int) {
        val aisle = aisles[position]
        holder.textView.text = aisle.name
        // The position is read when the tap happens, not when the tile is bound, so it stays
        // correct after the rows shift.
        holder.textView.setOnClickListener { view ->
            onClick?.onClick(aisle, holder.bindingAdapterPosition, TAG, view)
        }
    }

    override fun getItemCount(): Int = aisles.size

    companion object {
        const val TAG = "AisleL3Adapter"
    }
}
