/*
 * Shows chat messages in a RecyclerView, one cell per message, each bound to a new
 * MessageViewModel built from the shared settings and that message. Bindings are dropped when a
 * cell leaves the window and restored with the same view model when it returns. updateData
 * replaces the list that counts and positions read from.
 */
package com.dornerel.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.chat.ChatSettings
import com.dornerel.chat.R
import com.dornerel.chat.databinding.CellMessageBinding
import com.dornerel.chat.model.ChatMessage
import com.dornerel.chat.viewmodel.MessageViewModel

class MessageAdapter(var chatSettings: ChatSettings) :
    RecyclerView.Adapter<DataViewHolder>() {
    var items: ArrayList<ChatMessage> = ArrayList()

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.cell_message, parent, false
        )
        return DataViewHolder(v)
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        // A position past the end of the list leaves the cell with its previous view model.
        if (position < this.items.size) {
            val item = this.items[position]
            holder.setViewModel(MessageViewModel(chatSettings, item))
        }
    }

    override fun onViewAttachedToWindow(holder: DataViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.bind()
        // A detach unbinds the view model's observers; setting it again observes it anew.
        (holder.binding as? CellMessageBinding)?.vm?.let { holder.setViewModel(it) }
    }

    override fun onViewDetachedFromWindow(holder: DataViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.unbind()
    }

    /**
     * A non-empty list is kept by reference, not copied; null or empty clears the current list in
     * place.
     */
    fun updateData(data: ArrayList<ChatMessage>?) {
        if (data == null || data.isEmpty()) {
            items.clear()
        } else {
            items = data
        }
    }
}
