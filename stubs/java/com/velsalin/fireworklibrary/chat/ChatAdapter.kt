// Stands in for the Firework SDK's live-chat list adapter (served by no registry): one line per chat message,
// "username: message".
package com.velsalin.fireworklibrary.chat

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsalin.fireworklibrary.chat.data.ChatMessage

class ChatAdapter : ListAdapter<ChatMessage, ChatAdapter.Holder>(object : DiffUtil.ItemCallback<ChatMessage>() {
    override fun areItemsTheSame(a: ChatMessage, b: ChatMessage) = a.id == b.id
    override fun areContentsTheSame(a: ChatMessage, b: ChatMessage) = a == b
}) {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        getItem(position).let { holder.text.text = "${it.username}: ${it.message}" }
    }
}
