package com.gg.uma.feature.mergeaccount.viewmodel

import androidx.annotation.DrawableRes
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.mergeaccount.model.MergeAccountStatusResponse

/**
 * State of the merge-in-progress screen (fragment_merge_account_process): its icon, title and
 * subtitle, and the time the merge is estimated to still take, from the merge status polled.
 */
class MergeAccountProcessViewModel : BaseViewModel() {

    @DrawableRes
    var mergeAccountIcon: Int = 0
        set(value) { field = value; notifyChange() }

    var mergeAccountTitleDescription: String? = null
        set(value) { field = value; notifyChange() }

    var mergeAccountSubtitle: String? = null
        set(value) { field = value; notifyChange() }

    /** Minutes the merge is estimated to still take; null while unknown. */
    var remainingMinutes: Int? = null
        private set

    /** The estimate as shown ("About 3 min"); empty while unknown. */
    val estimatedTimeRemaining: String
        get() = remainingMinutes?.let { if (it <= 1) "Less than a minute" else "About $it min" }.orEmpty()

    /** The estimate as screen readers read it. */
    val estimatedTimeRemainingDesc: String
        get() = remainingMinutes?.let {
            if (it <= 1) "Less than a minute remaining" else "About $it minutes remaining"
        }.orEmpty()

    /**
     * Takes a polled merge status: the remaining share of [totalMinutes] (the whole merge's
     * estimate) from its progress; a completed merge has none left.
     */
    fun onMergeStatus(status: MergeAccountStatusResponse, totalMinutes: Int) {
        val progress = if (status.status.equals(STATUS_COMPLETED, ignoreCase = true)) 100
            else (status.progressPercentage ?: 0).coerceIn(0, 100)
        remainingMinutes = Math.ceil(totalMinutes * (100 - progress) / 100.0).toInt()
        notifyChange()
    }

    companion object {
        const val STATUS_COMPLETED = "COMPLETED"
    }
}
