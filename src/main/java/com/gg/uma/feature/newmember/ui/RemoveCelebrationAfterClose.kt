/*
 * Removes a closed celebration from the view model's list, first pausing 2000 ms when it is the
 * only one and tracking a close action if the coupon wasn't clipped.
 */
package com.gg.uma.feature.newmember.ui

import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.dornerel.mcommerce.android.util.AdobeAnalytics

import kotlinx.coroutines.delay

suspend fun MemberFragmentV2.removeCelebrationAfterClose(celebrationSize: Int, isCouponClipped: Boolean, celebrationUiModel: DealUiModel) {
        if(celebrationSize == 1)
            delay(2000)

        if(!isCouponClipped){
            AdobeAnalytics.trackAction("member-tab|${celebrationUiModel.celebratoryOfferTitle}-close", hashMapOf())
        }

        memberViewModelV2.removeCelebrationItemFromList(celebrationUiModel)
}
