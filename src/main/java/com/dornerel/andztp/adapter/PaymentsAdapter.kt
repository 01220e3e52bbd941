/*
 * Shows a list of Account objects in a RecyclerView through data binding, and every row is
 * inflated from the single layoutId passed in. Each row's binding gets its Account and the shared
 * AddPaymentsViewModel, so the layout's event handlers can reach the view model. setAccounts only
 * replaces the stored list and does not notify the adapter itself. Until it is called, the adapter
 * reports zero items.
 */
package com.dornerel.andztp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.andztp.BR
import com.dornerel.andztp.model.Account
import com.dornerel.andztp.viewmodel.AddPaymentsViewModel

class PaymentsAdapter(
    private val layoutId: Int,
    private val viewModel: AddPaymentsViewModel
) : RecyclerView.Adapter<PaymentsAdapter.PaymentsViewHolder>() {

    private var accounts: List<Account>? = null


    /**
     * Returns null only while no list has been set, and position must be inside the list because
     * get is not bounds-checked here.
     */
    private fun getObjForPosition(position: Int): Account? {
        return if (accounts != null) accounts?.get(position) else null
    }

    override fun getItemCount(): Int {
        // Gives 0 before setAccounts runs, so the RecyclerView starts out empty.
        return if (accounts != null) accounts?.size ?: 0 else 0
    }


    /**
     * viewType is always layoutId here, and attachToParent is false because RecyclerView adds the
     * row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentsViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )
        return PaymentsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PaymentsViewHolder, position: Int) {
        val obj = getObjForPosition(position)
        obj?.let { holder.bind(it) }

    }

    // The layout id doubles as the view type, which onCreateViewHolder inflates.
    override fun getItemViewType(position: Int): Int {
        return layoutId
    }

    fun setAccounts(items: List<Account>) {
        this.accounts = items
    }

    inner class PaymentsViewHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The layout must declare variables named account and viewModel, and
         * executePendingBindings applies them at once so a recycled row never briefly shows the
         * old account.
         */
        fun bind(obj: Account) {
            binding.setVariable(BR.account, obj)
            binding.setVariable(BR.viewModel, viewModel)
            binding.executePendingBindings()
        }

    }

}
