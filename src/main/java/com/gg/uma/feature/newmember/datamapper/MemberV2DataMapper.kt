package com.gg.uma.feature.newmember.datamapper

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.FPSubscriptionData.SubscriptionStatusTypes
import com.dornerel.mcommerce.android.model.FPSubscriptionData.SubscriptionType
import com.dornerel.mcommerce.android.model.SubscriptionsDetails
import com.dornerel.mcommerce.android.model.account.Savings
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.BannerUtils

/** Turns the member tab's answers into what the tab shows, and keeps the savings read last. */
class MemberV2DataMapper(private val userPreferences: UserPreferences) {

    /** Keeps [savings] as the user's last read savings and gives them back. */
    fun mapSavings(savings: Savings?): Savings? {
        savings?.let { userPreferences.getSavings = it }
        return savings
    }

    /**
     * The FreshPass tile's subtitle and error: (subtitle, "") on an answer - the plan for an
     * active-like subscription, the renew text for a suspended one, "" otherwise - and ("", the
     * error code or message) when the call failed.
     */
    fun mapFreshPassStatus(response: DataWrapper<SubscriptionsDetails>?): Pair<String, String> {
        if (response?.isSuccess != true) {
            return Pair("", response?.errorCode ?: response?.message ?: FRESH_PASS_ERROR)
        }
        val data = response.data?.getData()
        val subtitle = when (data?.getStatus()) {
            SubscriptionStatusTypes.ACTIVE,
            SubscriptionStatusTypes.TRIAL,
            SubscriptionStatusTypes.PENDING_ACTIVATION,
            SubscriptionStatusTypes.PENDING_CANCELLATION -> when (data.getSubscriptionType()) {
                SubscriptionType.MONTHLY_PLAN -> BannerUtils.getString(R.string.new_member_fresh_pass_subtitle_monthly)
                SubscriptionType.ANNUAL_PLAN -> BannerUtils.getString(R.string.new_member_fresh_pass_subtitle_annual)
                else -> ""
            }

            SubscriptionStatusTypes.SUSPENDED -> BannerUtils.getString(
                R.string.new_member_fresh_pass_subtitle_suspended,
                BannerUtils.getString(R.string.new_member_fresh_pass_renew)
            )

            else -> ""
        }
        return Pair(subtitle, "")
    }

    private companion object {
        const val FRESH_PASS_ERROR = "ERROR"
    }
}
