package com.gg.uma.feature.wallet

import com.gg.uma.base.ui.BaseFragment

/** The wallet tab of the member hub: the user's rewards, clipped deals and cards. */
class WalletFragment : BaseFragment(0)
