/*
 * Marks the open celebration offer clipped, redraws its pager page, pauses, then closes it as
 * clipped.
 */
package com.gg.uma.feature.newmember.ui

import com.gg.uma.feature.newmember.adapter.CelebrationMomentsAdapter

import kotlinx.coroutines.delay

suspend fun MemberFragmentV2.runClipOfferCelebration() {
    memberViewModelV2.celebrationUiModel?.let {
        it.clipped = true

        val adapter2 = binding.celebrationMoments.celebrationViewpager.adapter as? CelebrationMomentsAdapter
        adapter2?.updateItem(it)

        // A lone celebration pauses 2000 ms before closing; with several, 500 ms.
        if (memberViewModelV2.celebratoryList.value?.size == 1)
            delay(2000)
        else
            delay(500)

        onCelebrationCloseClicked(it, true)
    }
}
