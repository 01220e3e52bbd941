package com.gg.uma.feature.wallet.ui

import com.gg.uma.base.ui.BaseFragment
import com.dornerel.mcommerce.android.R

/**
 * The member's redeemed rewards history (fragment_redeemed_history). The all-rewards screen opens
 * it under R.id.redeemedHistoryFragment unless it is the screen already shown.
 */
class RedeemedHistoryFragment : BaseFragment(R.layout.fragment_redeemed_history)
