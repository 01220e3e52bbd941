/*
 * Wraps a celebration close click as a no-argument function that calls the holder's listener with
 * this deal and false.
 */
package com.gg.uma.feature.newmember.adapter.viewholder

import com.gg.uma.feature.deals.uimodel.DealUiModel

class CelebrationCloseAction(private val holder: CelebrationMomentsViewHolder,private val data: DealUiModel) : () -> Unit {
    override fun invoke() {
        holder.listener.onCelebrationCloseClicked(data,false)
    }
}
