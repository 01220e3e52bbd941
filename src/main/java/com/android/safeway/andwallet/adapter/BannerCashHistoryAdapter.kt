/*
 * Turns a flat list of history entries into two kinds of rows. getItemViewType picks the kind from
 * the entry's class, onCreateViewHolder inflates the matching binding, and onBindViewHolder passes
 * the entry through the model variable that both layouts share.
 */
package com.android.safeway.andwallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.android.safeway.andwallet.BR
import com.android.safeway.andwallet.databinding.WalletBannerCashHistoryCreditBinding
import com.android.safeway.andwallet.databinding.WalletBannerCashHistoryTimeBinding
import com.android.safeway.andwallet.model.BannerCashHistoryTime
import com.android.safeway.andwallet.model.BannerCashItem

/**
 * The banner cash history list: a date header row (wallet_banner_cash_history_time) for each
 * [BannerCashHistoryTime] and a transaction row (wallet_banner_cash_history_credit) for each
 * transaction. Setting [items] redraws the whole list.
 */
class BannerCashHistoryAdapter(items: List<BannerCashItem>) :
    RecyclerView.Adapter<BannerCashHistoryAdapter.ViewHolder>() {

    var items: List<BannerCashItem> = items
        set(value) {
            field = value
            // notifyDataSetChanged gives RecyclerView no per-row detail, so every visible row is
            // rebound and no item animations run.
            notifyDataSetChanged()
        }

    /**
     * Typed as the general ViewDataBinding so that one holder serves both row layouts.
     */
    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    /**
     * Anything that is not a BannerCashHistoryTime becomes a credit row; for example, [time,
     * credit, credit] gives types 0, 1, 1.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position] is BannerCashHistoryTime) TYPE_TIME else TYPE_CREDIT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(
            if (viewType == TYPE_TIME) {
                WalletBannerCashHistoryTimeBinding.inflate(inflater, parent, false)
            } else {
                WalletBannerCashHistoryCreditBinding.inflate(inflater, parent, false)
            }
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setVariable(BR.model, items[position])
        // Applies the entry now instead of on the next frame, so a recycled row does not briefly
        // show its old entry.
        holder.binding.executePendingBindings()
    }

    private companion object {
        const val TYPE_TIME = 0
        const val TYPE_CREDIT = 1
    }
}
