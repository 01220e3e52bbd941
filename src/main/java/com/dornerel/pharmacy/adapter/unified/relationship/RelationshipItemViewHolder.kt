/*
 * Shows one relationship as a list row and reports which one the user tapped. The holder inflates
 * its row into the RecyclerView parent without attaching it, and each bind sets the row's text and
 * tap handler to the given relationship.
 */
package com.dornerel.pharmacy.adapter.unified.relationship

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.pharmacy.databinding.RelationshipItemBinding
import com.dornerel.pharmacy.model.Relationship

/** Told which relationship the user picked. */
interface RelationshipSelectedListener {
    fun onRelationshipSelected(relationship: Relationship)
}

/** One relationship row: its name; a tap picks it. */
class RelationshipItemViewHolder(parent: ViewGroup, private val listener: RelationshipSelectedListener) :
    RecyclerView.ViewHolder(RelationshipItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {

    /**
     * The row's root view must be a TextView, or the cast throws. Rebinding a recycled row
     * replaces its text and listener, so a tap always reports the relationship bound last.
     */
    fun bindModelToView(relationship: Relationship) {
        (itemView as TextView).text = relationship.name
        itemView.setOnClickListener { listener.onRelationshipSelected(relationship) }
    }
}
