/*
 * Shows the substitution review list as two kinds of rows, picked per item by its type: a review
 * row with approve and refund buttons, or an out-of-stock row. Binding looks views up by id on the
 * row's root, so both layouts need a TextView with the review_sub_original id. Only rows with data
 * get the buttons. A tap writes the chosen status onto the item's data object, which the view
 * model shares. It then redraws the selection and passes the view to onClick, so the caller
 * already sees the new status.
 */
package com.gg.uma.feature.reviewsubstitutions.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.reviewsubstitutions.viewmodel.SubstitutionViewItem
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ItemOutOfStockBinding
import com.dornerel.mcommerce.android.databinding.ItemReviewSubstitutionBinding
import com.dornerel.mcommerce.android.util.Constants.SubstitutionItemStatus

/** Substitutions to approve or refund, then the out-of-stock items; [onClick] hears each answer. */
class ReviewSubstitutionsAdapter(
    private val items: List<SubstitutionViewItem>,
    private val onClick: (View) -> Unit
) : RecyclerView.Adapter<ReviewSubstitutionsAdapter.Holder>() {

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int) = items[position].type

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than TYPE_REVIEW gets the out-of-stock layout.
        return Holder(if (viewType == SubstitutionViewItem.TYPE_REVIEW) ItemReviewSubstitutionBinding.inflate(inflater, parent, false)
        else ItemOutOfStockBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val root = holder.binding.root
        root.findViewById<TextView>(R.id.review_sub_original).text = item.name
        // Out-of-stock rows carry no data and stop here, once their name is set.
        val data = item.data ?: return
        root.findViewById<TextView>(R.id.review_sub_substitute).text = data.substituteName
        val approve = root.findViewById<View>(R.id.btn_approve)
        val refund = root.findViewById<View>(R.id.btn_refund)
        // At most one button shows as selected: approve for APPROVED, refund for REJECTED. With
        // null or any other status, neither is selected.
        fun show() {
            approve.isSelected = data.updatedSubstitutionStatus == SubstitutionItemStatus.APPROVED.value
            refund.isSelected = data.updatedSubstitutionStatus == SubstitutionItemStatus.REJECTED.value
        }
        show()
        // Both buttons share one listener, which tells them apart by id, so any view other than
        // btn_approve records REJECTED.
        val listener = View.OnClickListener { v ->
            data.updatedSubstitutionStatus =
                (if (v.id == R.id.btn_approve) SubstitutionItemStatus.APPROVED else SubstitutionItemStatus.REJECTED).value
            show()
            onClick(v)
        }
        approve.setOnClickListener(listener)
        refund.setOnClickListener(listener)
    }
}
