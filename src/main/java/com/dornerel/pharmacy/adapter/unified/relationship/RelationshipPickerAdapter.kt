/*
 * Feeds Relationship items to a RecyclerView through RelationshipItemViewHolder, and all rows
 * share one RelationshipSelectedListener. setData copies the list into an observable property, and
 * each assignment calls notifyDataSetChanged so every visible row is rebound.
 */
package com.dornerel.pharmacy.adapter.unified.relationship

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.adapter.BindableAdapter
import com.dornerel.pharmacy.model.Relationship
import kotlin.properties.Delegates

class RelationshipPickerAdapter constructor(private val relationshipSelectedListener: RelationshipSelectedListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<List<Relationship>> {
    // Refreshes the list whenever new relationships are assigned
    var relationshipList: List<Relationship> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RelationshipItemViewHolder {
        // Each holder gets the listener when it is built, so binding passes only the model.
        return RelationshipItemViewHolder(parent, relationshipSelectedListener)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RelationshipItemViewHolder).bindModelToView(relationshipList[position])
    }

    override fun getItemCount(): Int = relationshipList.size

    override fun setData(data: List<Relationship>) {
        // The copy keeps later edits to the caller's list out of view until the next setData.
        this.relationshipList = ArrayList(data)
    }
}
