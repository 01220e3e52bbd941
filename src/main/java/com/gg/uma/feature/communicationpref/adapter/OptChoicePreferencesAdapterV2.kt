package com.gg.uma.feature.communicationpref.adapter

import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.adapters.BindableAdapter
import com.gg.uma.feature.communicationpref.response.NewPreferences
import com.gg.uma.feature.communicationpref.response.OptChoices

/**
 * The channels (email, text ...) of one communication preference, each a switch that is on when
 * the channel is opted in. A tap tells [listener] the new state, the channel's choice, the
 * preference and the channel type. Push has its own switch on the screen, so it is not listed here.
 * Rows come through setData (the layout's data binding hands it the preference's opt choices).
 */
class OptChoicePreferencesAdapterV2(
    private val listener: ItemSelected,
    private val preference: NewPreferences?,
) : RecyclerView.Adapter<OptChoicePreferencesAdapterV2.OptChoiceViewHolder>(), BindableAdapter<List<OptChoices>> {

    private val optChoices: MutableList<OptChoices> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptChoiceViewHolder {
        val switch = SwitchCompat(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return OptChoiceViewHolder(switch)
    }

    override fun getItemCount() = optChoices.size

    override fun onBindViewHolder(holder: OptChoiceViewHolder, position: Int) {
        holder.bind(optChoices[position])
    }

    override fun setData(data: List<OptChoices>) {
        optChoices.clear()
        optChoices.addAll(data.filter { it.channel != PUSH })
        notifyDataSetChanged()
    }

    inner class OptChoiceViewHolder(private val switch: SwitchCompat) : RecyclerView.ViewHolder(switch) {
        fun bind(optChoice: OptChoices) {
            switch.setOnCheckedChangeListener(null)
            switch.text = channelLabel(optChoice.channel)
            switch.isChecked = optChoice.choice == OPT_IN
            switch.setOnCheckedChangeListener { _, isChecked ->
                listener.onItemClicked(isChecked, optChoice, preference, optChoice.channel ?: "")
            }
        }
    }

    interface ItemSelected {
        fun onItemClicked(checked: Boolean, optChoice: OptChoices, preference: NewPreferences?, modifiedChannelType: String)
    }

    companion object {
        private const val PUSH = "PUSH"
        private const val OPT_IN = "OPT_IN"

        /** "EMAIL" -> "Email"; short codes such as "SMS" stay as they are. */
        fun channelLabel(channel: String?): String {
            val code = channel.orEmpty()
            return if (code.length <= 3) code else code.lowercase().replaceFirstChar { it.uppercase() }
        }
    }
}
