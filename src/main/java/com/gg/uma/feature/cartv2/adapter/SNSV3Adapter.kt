package com.gg.uma.feature.cartv2.adapter

import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.subscriptionsall.model.Frequency
import com.gg.uma.feature.subscriptionsall.model.SnsFrequency

/**
 * The delivery frequencies schedule & save offers, in a row of choices: the chosen one shows in
 * bold and is marked selected; a tap chooses another and tells the [Listener].
 */
class SNSV3Adapter(private val listener: Listener) : RecyclerView.Adapter<SNSV3Adapter.ViewHolder>() {

    /** Hears the frequency the shopper chose. */
    interface Listener {
        fun onFrequencySelected(frequencyV2: Frequency)
    }

    class ViewHolder(val label: TextView) : RecyclerView.ViewHolder(label)

    private var frequencies: List<SnsFrequency> = emptyList()
    private var selectedCount: Int? = null

    /** Shows [list], with the frequency of [selected]'s count chosen. */
    fun setData(list: List<SnsFrequency>, selected: SnsFrequency?) {
        frequencies = list
        selectedCount = selected?.count
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = frequencies.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val padding = (12 * parent.resources.displayMetrics.density).toInt()
        return ViewHolder(TextView(parent.context).apply {
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
        })
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val frequency = frequencies[position]
        val chosen = frequency.count != null && frequency.count == selectedCount
        holder.label.apply {
            text = frequency.displayFrequency ?: frequency.count?.toString().orEmpty()
            isSelected = chosen
            setTypeface(null, if (chosen) Typeface.BOLD else Typeface.NORMAL)
            setOnClickListener {
                selectedCount = frequency.count
                notifyDataSetChanged()
                listener.onFrequencySelected(Frequency(frequency.count, frequency.unit))
            }
        }
    }
}
