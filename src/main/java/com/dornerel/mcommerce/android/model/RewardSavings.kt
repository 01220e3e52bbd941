package com.dornerel.mcommerce.android.model

/** Answer of the reward-savings call (what the customer saved with rewards); no field of it is read yet. */
class RewardSavings
