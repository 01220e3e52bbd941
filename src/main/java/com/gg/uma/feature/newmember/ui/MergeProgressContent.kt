/*
 * Shows the merge-account progress bar with the in-progress message, redrawn as the view model's
 * merge progress value changes and starting at 0 before any value.
 */
package com.gg.uma.feature.newmember.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState

import com.gg.uma.feature.mergeaccount.components.MergeProgressBar
import com.dornerel.mcommerce.android.R

@Composable
fun MemberFragmentV2.MergeProgressContent() {
    val progressPercentage: Int by memberViewModelV2.mergeProgressValue.observeAsState(0)
    MergeProgressBar(circularText = getString(R.string.merge_account_in_progress_msg), progressValue = progressPercentage)
}
