/*
 * Groups the balance, reward items, an expiring-rewards number and a mutable from-shortcut flag.
 */
package com.gg.uma.feature.reward.uimodel

data class SeeAllRewardUiModel(
	val balance: Int = 0,
	val rewardList: List<RewardsItemUiData> = listOf(),
	val expiringRewards: Int = 0,
	var isFromShortcut: Boolean = false
)
