package com.gg.uma.feature.mergeaccount.model

import androidx.annotation.DrawableRes
import java.io.Serializable

/**
 * What the merge-account info sheet shows (fragment_merge_account_info): before the merge, its
 * invitation with a continue button and, when [skipBtnVisible], a "do it later" link; once the
 * merge is [isCompleted], the completed body.
 */
data class MergeAccountInfoUiModel(
    val title: String? = null,
    val description: String? = null,
    val buttonText: String? = null,
    val skipText: String? = null,
    val skipBtnVisible: Boolean = false,
    @DrawableRes val avatar: Int = 0,
    val isCompleted: Boolean = false
) : Serializable {

    fun shouldShowCompletedBody(): Boolean = isCompleted
}
