/*
 * Bundles the results of several member API calls into one value that is passed on as a single
 * parameter, and each field may be null.
 */
package com.gg.uma.feature.member.uimodel

import com.gg.uma.api.model.fp.BenefitsResponse
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.reward.uimodel.RewardUiModel
import com.gg.uma.feature.wallet.model.MyGroceryRewardsUiModel
import com.dornerel.mcommerce.android.model.SubscriptionsDetails
import com.dornerel.mcommerce.android.repository.DataWrapper

data class MemberApiResponseParamModel(
    val rewardSummaryData: RewardUiModel?,
    val fPBenefitResponse: DataWrapper<BenefitsResponse>?,
    val forYouStarbucksUiModel: List<BaseUiModel>?,
    val fPSubscriptionDetails: DataWrapper<SubscriptionsDetails>? = null,
    val myGroceryRewardsData: MyGroceryRewardsUiModel?,
)
