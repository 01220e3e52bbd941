package com.gg.uma.feature.marketplace.ui

import com.gg.uma.base.ui.BaseFragment

/** The marketplace onboarding screen; the sellers list pops back past it. */
class MarketPlaceOnBoardingFragment : BaseFragment(0)
