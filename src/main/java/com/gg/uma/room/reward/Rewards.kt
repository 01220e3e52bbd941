package com.gg.uma.room.reward

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The member's rewards scorecard as the rewards service sends it and as it is stored (one row):
 * the rewards available, the points collected towards the next reward, the rewards that expire
 * soon and when, and the dollar value of a reward.
 */
@Entity(tableName = "rewards_scorecard")
data class Rewards(
    @SerializedName("asOfDate") var asOfDate: String? = null,
    @SerializedName("programType") var programType: String? = null,
    @SerializedName("rewardBalance") var rewardBalance: Int = 0,
    @SerializedName("points") var rewardPoints: Int = 0,
    @SerializedName("willExpire") var willExpire: Int = 0,
    @SerializedName("expiryDate") var expiryDate: String? = null,
    @SerializedName("dollar") var dollar: Double? = null
) {
    /** The one stored scorecard's key. */
    @PrimaryKey
    var id: Int = SCORECARD_ID

    /** The rewards that expire soon. */
    val rewardsExpiring: Int
        get() = willExpire

    companion object {
        const val SCORECARD_ID = 1
    }
}
