/*
 * Carries nullable savings, scorecard and freshPassData string pair as one value; each may be
 * null.
 */
package com.gg.uma.feature.newmember.model

import com.gg.uma.api.model.reward.Scorecard
import com.dornerel.mcommerce.android.model.account.Savings

data class MemberV2ApiResponseParamModel (
    val savings: Savings?,
    val scorecard:Scorecard?,
    val freshPassData: Pair<String,String>?
)
